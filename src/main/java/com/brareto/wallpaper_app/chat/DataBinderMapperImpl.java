/*
 * Maps the chat module's layout resources to their binding classes for the data binding framework.
 * getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag string and builds the matching BindingImpl. getLayoutId runs the
 * reverse direction, from tag string back to resource id, via InnerLayoutIdLookup, and
 * convertBrIdToString names bindable ids via InnerBrLookup. collectDependencies supplies the
 * mappers of the libraries and modules this one builds on.
 */
package com.brareto.wallpaper_app.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.databinding.ChatActivityContentBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateContentBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateHistoryBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateResultBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatDialogFastMessageBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentCreateHomeBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentCreateHomeSubBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentHomeBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemContentBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemCreateHistoryBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemCreateLabBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemFaseMessageBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemHomeCreateBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemMessageBindingImpl;
import com.brareto.wallpaper_app.chat.databinding.ChatItemRobotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_CHATACTIVITYCONTENT = 1;

  private static final int LAYOUT_CHATACTIVITYCREATECONTENT = 2;

  private static final int LAYOUT_CHATACTIVITYCREATEHISTORY = 3;

  private static final int LAYOUT_CHATACTIVITYCREATERESULT = 4;

  private static final int LAYOUT_CHATDIALOGFASTMESSAGE = 5;

  private static final int LAYOUT_CHATFRAGMENTCREATEHOME = 6;

  private static final int LAYOUT_CHATFRAGMENTCREATEHOMESUB = 7;

  private static final int LAYOUT_CHATFRAGMENTHOME = 8;

  private static final int LAYOUT_CHATITEMCONTENT = 9;

  private static final int LAYOUT_CHATITEMCREATEHISTORY = 10;

  private static final int LAYOUT_CHATITEMCREATELAB = 11;

  private static final int LAYOUT_CHATITEMFASEMESSAGE = 12;

  private static final int LAYOUT_CHATITEMHOMECREATE = 13;

  private static final int LAYOUT_CHATITEMMESSAGE = 14;

  private static final int LAYOUT_CHATITEMROBOT = 15;

  /**
   * Sized for the 15 layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity_content, LAYOUT_CHATACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity_create_content, LAYOUT_CHATACTIVITYCREATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity_create_history, LAYOUT_CHATACTIVITYCREATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_activity_create_result, LAYOUT_CHATACTIVITYCREATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_dialog_fast_message, LAYOUT_CHATDIALOGFASTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment_create_home, LAYOUT_CHATFRAGMENTCREATEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment_create_home_sub, LAYOUT_CHATFRAGMENTCREATEHOMESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment_home, LAYOUT_CHATFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_content, LAYOUT_CHATITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_create_history, LAYOUT_CHATITEMCREATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_create_lab, LAYOUT_CHATITEMCREATELAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_fase_message, LAYOUT_CHATITEMFASEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_home_create, LAYOUT_CHATITEMHOMECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message, LAYOUT_CHATITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_robot, LAYOUT_CHATITEMROBOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.chat_item_robot gives 15 and reaches the last case. A layout id from
    // another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is set on the root of every data binding layout when it is inflated. Without it,
      // the view did not come from such a layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATACTIVITYCONTENT: {
          // The expected tag is "layout/" plus the layout name plus "_0". Any other string for a
          // known layout throws IllegalArgumentException quoting the received tag.
          if("layout/chat_activity_content_0".equals(tag)) {
            return new ChatActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITYCREATECONTENT: {
          if("layout/chat_activity_create_content_0".equals(tag)) {
            return new ChatActivityCreateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_create_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITYCREATEHISTORY: {
          if("layout/chat_activity_create_history_0".equals(tag)) {
            return new ChatActivityCreateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_create_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATACTIVITYCREATERESULT: {
          if("layout/chat_activity_create_result_0".equals(tag)) {
            return new ChatActivityCreateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_create_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATDIALOGFASTMESSAGE: {
          if("layout/chat_dialog_fast_message_0".equals(tag)) {
            return new ChatDialogFastMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_dialog_fast_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTCREATEHOME: {
          if("layout/chat_fragment_create_home_0".equals(tag)) {
            return new ChatFragmentCreateHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_create_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTCREATEHOMESUB: {
          if("layout/chat_fragment_create_home_sub_0".equals(tag)) {
            return new ChatFragmentCreateHomeSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_create_home_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATFRAGMENTHOME: {
          if("layout/chat_fragment_home_0".equals(tag)) {
            return new ChatFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMCONTENT: {
          if("layout/chat_item_content_0".equals(tag)) {
            return new ChatItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMCREATEHISTORY: {
          if("layout/chat_item_create_history_0".equals(tag)) {
            return new ChatItemCreateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_create_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMCREATELAB: {
          if("layout/chat_item_create_lab_0".equals(tag)) {
            return new ChatItemCreateLabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_create_lab is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMFASEMESSAGE: {
          if("layout/chat_item_fase_message_0".equals(tag)) {
            return new ChatItemFaseMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_fase_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMHOMECREATE: {
          if("layout/chat_item_home_create_0".equals(tag)) {
            return new ChatItemHomeCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_home_create is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMESSAGE: {
          if("layout/chat_item_message_0".equals(tag)) {
            return new ChatItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMROBOT: {
          if("layout/chat_item_robot_0".equals(tag)) {
            return new ChatItemRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_robot is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the data binding framework that this mapper has no binding for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only a missing tag throws. For every layout
      // listed here, a view array still yields null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings that getDataBinder compares, so adding a layout means
    // updating both tables.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id with no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the 11 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The list holds the base adapters library, the adapter library, and the project's own
    // architecture, player, engine, picture, music selector, UI, wallpaper and common modules,
    // plus the image picker library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.engine.avu.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.simple_music_selector.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper.DataBinderMapperImpl());
    result.add(new com.brareto.wallpaper_app.common.DataBinderMapperImpl());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Lazily initialised holder: the map is filled the first time getLayoutId reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/chat_activity_content_0", R.layout.chat_activity_content);
      sKeys.put("layout/chat_activity_create_content_0", R.layout.chat_activity_create_content);
      sKeys.put("layout/chat_activity_create_history_0", R.layout.chat_activity_create_history);
      sKeys.put("layout/chat_activity_create_result_0", R.layout.chat_activity_create_result);
      sKeys.put("layout/chat_dialog_fast_message_0", R.layout.chat_dialog_fast_message);
      sKeys.put("layout/chat_fragment_create_home_0", R.layout.chat_fragment_create_home);
      sKeys.put("layout/chat_fragment_create_home_sub_0", R.layout.chat_fragment_create_home_sub);
      sKeys.put("layout/chat_fragment_home_0", R.layout.chat_fragment_home);
      sKeys.put("layout/chat_item_content_0", R.layout.chat_item_content);
      sKeys.put("layout/chat_item_create_history_0", R.layout.chat_item_create_history);
      sKeys.put("layout/chat_item_create_lab_0", R.layout.chat_item_create_lab);
      sKeys.put("layout/chat_item_fase_message_0", R.layout.chat_item_fase_message);
      sKeys.put("layout/chat_item_home_create_0", R.layout.chat_item_home_create);
      sKeys.put("layout/chat_item_message_0", R.layout.chat_item_message);
      sKeys.put("layout/chat_item_robot_0", R.layout.chat_item_robot);
    }
  }

  private static class InnerBrLookup {
    /**
     * Entries run from 0 to 22, 23 in all, matching the initial capacity, and are read only by
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "channel");
      sKeys.put(3, "contentStr");
      sKeys.put(4, "curMode");
      sKeys.put(5, "dialog");
      sKeys.put(6, "editMode");
      sKeys.put(7, "effectId");
      sKeys.put(8, "engineViewModel");
      sKeys.put(9, "info");
      sKeys.put(10, "initRadio");
      sKeys.put(11, "isDefaultParamValue");
      sKeys.put(12, "layer");
      sKeys.put(13, "leftBtnStr");
      sKeys.put(14, "mainViewModel");
      sKeys.put(15, "mode");
      sKeys.put(16, "model");
      sKeys.put(17, "param");
      sKeys.put(18, "rightBtnStr");
      sKeys.put(19, "titleStr");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vm");
      sKeys.put(22, "wallpaperViewModel");
    }
  }
}

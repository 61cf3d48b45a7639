/*
 * Resolves Android layout resource ids and view tags to the matching binding classes for this
 * module's sixteen music-selector layouts. A resource id is first narrowed through a sparse table
 * to a small local number from 1 to 16. The view's tag is then checked against the one expected
 * tag string for that layout, and the binding is created only on a match. getLayoutId runs the
 * other way, from tag string back to resource id, and convertBrIdToString turns binding variable
 * ids into names. collectDependencies returns the mappers of four other libraries, and both lookup
 * tables are filled once in static initializers and only read afterwards.
 */
package com.brareto.simple_music_selector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.databinding.MusicSelectorActLocalMusicBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorActSelectMusicBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorDialogDownloadMusicByUrlBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorDialogMusicWithCutBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragLocalMusicSelectBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragLocalMusicSelectFuncBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragMusicWithCutBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragOnlineMusicSelect2BindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragOnlineMusicSelectBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragSelectLocalMusicBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorItemMusicSelect2BindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorItemMusicSelectBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorItemMusicSelectNewBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorLayoutVideoMusicItemBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorMusicLayoutBindingImpl;
import com.brareto.simple_music_selector.databinding.MusicSelectorVideoExtractMusicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * can mean "not a layout of this module"; each number selects one case of the switch in
   * getDataBinder.
   */
  private static final int LAYOUT_MUSICSELECTORACTLOCALMUSIC = 1;

  private static final int LAYOUT_MUSICSELECTORACTSELECTMUSIC = 2;

  private static final int LAYOUT_MUSICSELECTORDIALOGDOWNLOADMUSICBYURL = 3;

  private static final int LAYOUT_MUSICSELECTORDIALOGMUSICWITHCUT = 4;

  private static final int LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECT = 5;

  private static final int LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECTFUNC = 6;

  private static final int LAYOUT_MUSICSELECTORFRAGMUSICWITHCUT = 7;

  private static final int LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT = 8;

  private static final int LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT2 = 9;

  private static final int LAYOUT_MUSICSELECTORFRAGSELECTLOCALMUSIC = 10;

  private static final int LAYOUT_MUSICSELECTORITEMMUSICSELECT = 11;

  private static final int LAYOUT_MUSICSELECTORITEMMUSICSELECT2 = 12;

  private static final int LAYOUT_MUSICSELECTORITEMMUSICSELECTNEW = 13;

  private static final int LAYOUT_MUSICSELECTORLAYOUTVIDEOMUSICITEM = 14;

  private static final int LAYOUT_MUSICSELECTORMUSICLAYOUT = 15;

  private static final int LAYOUT_MUSICSELECTORVIDEOEXTRACTMUSIC = 16;

  /**
   * Maps R.layout ids to the local numbers above; it is sized for exactly the sixteen entries put
   * in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled at class initialization, before any getDataBinder call can read the table; a layout
    // added here also needs a matching constant, switch case and tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_act_local_music, LAYOUT_MUSICSELECTORACTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_act_select_music, LAYOUT_MUSICSELECTORACTSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_dialog_download_music_by_url, LAYOUT_MUSICSELECTORDIALOGDOWNLOADMUSICBYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_dialog_music_with_cut, LAYOUT_MUSICSELECTORDIALOGMUSICWITHCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_local_music_select, LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_local_music_select_func, LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECTFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_music_with_cut, LAYOUT_MUSICSELECTORFRAGMUSICWITHCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_online_music_select, LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_online_music_select2, LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_frag_select_local_music, LAYOUT_MUSICSELECTORFRAGSELECTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_item_music_select, LAYOUT_MUSICSELECTORITEMMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_item_music_select_2, LAYOUT_MUSICSELECTORITEMMUSICSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_item_music_select_new, LAYOUT_MUSICSELECTORITEMMUSICSELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_layout_video_music_item, LAYOUT_MUSICSELECTORLAYOUTVIDEOMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_music_layout, LAYOUT_MUSICSELECTORMUSICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_selector_video_extract_music, LAYOUT_MUSICSELECTORVIDEOEXTRACTMUSIC);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. It throws if the view has no tag or if its tag does not match the layout, so a view
   * inflated from one layout cannot be bound with another layout's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0. Example: R.layout.music_selector_music_layout yields 15, which
    // selects the LAYOUT_MUSICSELECTORMUSICLAYOUT case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A missing tag on a known layout throws instead of returning null, so callers never get
      // null for a layout this module owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_MUSICSELECTORACTLOCALMUSIC: {
          // Each expected tag is "layout/" plus the layout name plus "_0"; equals is called on the
          // constant, so a non-null tag of any other value or type fails the match.
          if ("layout/music_selector_act_local_music_0".equals(tag)) {
            return new MusicSelectorActLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_act_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORACTSELECTMUSIC: {
          if ("layout/music_selector_act_select_music_0".equals(tag)) {
            return new MusicSelectorActSelectMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_act_select_music is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORDIALOGDOWNLOADMUSICBYURL: {
          if ("layout/music_selector_dialog_download_music_by_url_0".equals(tag)) {
            return new MusicSelectorDialogDownloadMusicByUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_dialog_download_music_by_url is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORDIALOGMUSICWITHCUT: {
          if ("layout/music_selector_dialog_music_with_cut_0".equals(tag)) {
            return new MusicSelectorDialogMusicWithCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_dialog_music_with_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECT: {
          if ("layout/music_selector_frag_local_music_select_0".equals(tag)) {
            return new MusicSelectorFragLocalMusicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_local_music_select is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGLOCALMUSICSELECTFUNC: {
          if ("layout/music_selector_frag_local_music_select_func_0".equals(tag)) {
            return new MusicSelectorFragLocalMusicSelectFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_local_music_select_func is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGMUSICWITHCUT: {
          if ("layout/music_selector_frag_music_with_cut_0".equals(tag)) {
            return new MusicSelectorFragMusicWithCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_music_with_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT: {
          if ("layout/music_selector_frag_online_music_select_0".equals(tag)) {
            return new MusicSelectorFragOnlineMusicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_online_music_select is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGONLINEMUSICSELECT2: {
          if ("layout/music_selector_frag_online_music_select2_0".equals(tag)) {
            return new MusicSelectorFragOnlineMusicSelect2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_online_music_select2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORFRAGSELECTLOCALMUSIC: {
          if ("layout/music_selector_frag_select_local_music_0".equals(tag)) {
            return new MusicSelectorFragSelectLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_frag_select_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORITEMMUSICSELECT: {
          if ("layout/music_selector_item_music_select_0".equals(tag)) {
            return new MusicSelectorItemMusicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_item_music_select is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORITEMMUSICSELECT2: {
          if ("layout/music_selector_item_music_select_2_0".equals(tag)) {
            return new MusicSelectorItemMusicSelect2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_item_music_select_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORITEMMUSICSELECTNEW: {
          if ("layout/music_selector_item_music_select_new_0".equals(tag)) {
            return new MusicSelectorItemMusicSelectNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_item_music_select_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORLAYOUTVIDEOMUSICITEM: {
          if ("layout/music_selector_layout_video_music_item_0".equals(tag)) {
            return new MusicSelectorLayoutVideoMusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_layout_video_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORMUSICLAYOUT: {
          if ("layout/music_selector_music_layout_0".equals(tag)) {
            return new MusicSelectorMusicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_music_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICSELECTORVIDEOEXTRACTMUSIC: {
          if ("layout/music_selector_video_extract_music_0".equals(tag)) {
            return new MusicSelectorVideoExtractMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_selector_video_extract_music is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table; every known id either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; a null or empty array yields null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id narrowing as the single-view overload, with 0 meaning the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for presence; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so a known id with a tagged first view still
      // reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/music_selector_music_layout_0" becomes
   * R.layout.music_selector_music_layout. A null tag, or one not in the table, gives 0, the same
   * value the forward table uses for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so a missing key cannot throw here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; SparseArray.get gives null for any id without an
   * entry, which here is every id except 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of four new mapper instances on each call, so layouts and variables that
   * belong to those libraries can be resolved by their own mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.dkplayer.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built only when convertBrIdToString first touches it,
   * by Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also initialized lazily, on the first getLayoutId call with a non-null tag; it holds the same
   * sixteen tag strings that getDataBinder compares against, each pointing back to its R.layout
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must stay identical to the tag strings in getDataBinder, or a tag accepted there
      // would map to 0 here.
      sKeys.put("layout/music_selector_act_local_music_0", R.layout.music_selector_act_local_music);
      sKeys.put("layout/music_selector_act_select_music_0", R.layout.music_selector_act_select_music);
      sKeys.put("layout/music_selector_dialog_download_music_by_url_0", R.layout.music_selector_dialog_download_music_by_url);
      sKeys.put("layout/music_selector_dialog_music_with_cut_0", R.layout.music_selector_dialog_music_with_cut);
      sKeys.put("layout/music_selector_frag_local_music_select_0", R.layout.music_selector_frag_local_music_select);
      sKeys.put("layout/music_selector_frag_local_music_select_func_0", R.layout.music_selector_frag_local_music_select_func);
      sKeys.put("layout/music_selector_frag_music_with_cut_0", R.layout.music_selector_frag_music_with_cut);
      sKeys.put("layout/music_selector_frag_online_music_select_0", R.layout.music_selector_frag_online_music_select);
      sKeys.put("layout/music_selector_frag_online_music_select2_0", R.layout.music_selector_frag_online_music_select2);
      sKeys.put("layout/music_selector_frag_select_local_music_0", R.layout.music_selector_frag_select_local_music);
      sKeys.put("layout/music_selector_item_music_select_0", R.layout.music_selector_item_music_select);
      sKeys.put("layout/music_selector_item_music_select_2_0", R.layout.music_selector_item_music_select_2);
      sKeys.put("layout/music_selector_item_music_select_new_0", R.layout.music_selector_item_music_select_new);
      sKeys.put("layout/music_selector_layout_video_music_item_0", R.layout.music_selector_layout_video_music_item);
      sKeys.put("layout/music_selector_music_layout_0", R.layout.music_selector_music_layout);
      sKeys.put("layout/music_selector_video_extract_music_0", R.layout.music_selector_video_extract_music);
    }
  }
}

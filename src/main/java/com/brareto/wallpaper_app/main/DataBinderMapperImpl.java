/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id and a
 * root view's tag select the matching generated ViewDataBinding class, and tags or BR ids are
 * turned back into layout ids or property names. A layout resource id first passes through a
 * sparse table that maps it to a local number from 1 to 34, and a switch on that number checks the
 * tag and builds the binding. Two nested holder classes keep the reverse tables, and the class
 * also lists the mappers of the libraries and modules it builds on.
 */
package com.brareto.wallpaper_app.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.databinding.MainActivityCaseDetailBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityCourseDetailBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityDelAccountBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityFeedbackBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityHomeBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityPreviewBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivitySettingBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityTtBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainActivityUserBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogConfirmBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogCourseDetailBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogDownloadBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogDraftActionBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogDraftsActionBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogEnterBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogInputBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogPrivacyBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogScoreBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainDialogUpdateBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseListBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentCaseSubTagBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentCourseVideoBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentMake2BindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentMakeBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentMineBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentSchoolBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainFragmentSchoolListBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainItemCaseBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainItemClassBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainItemDraftBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainItemExpDraftBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainItemMenuBindingImpl;
import com.brareto.wallpaper_app.main.databinding.MainMakeBannerItem2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table is static and filled in static initializers, so no method depends on earlier
 * calls and instances hold no state of their own. A layout must appear in four places that stay in
 * step: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. If one is left out, that layout returns
 * null, fails its tag check, or maps to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward with no gaps. 0 stays free because SparseIntArray.get returns 0
   * for a missing key, and the methods below treat a local id of 0 as a layout this module does
   * not own.
   */
  private static final int LAYOUT_MAINACTIVITYCASEDETAIL = 1;

  private static final int LAYOUT_MAINACTIVITYCOURSEDETAIL = 2;

  private static final int LAYOUT_MAINACTIVITYDELACCOUNT = 3;

  private static final int LAYOUT_MAINACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_MAINACTIVITYHOME = 5;

  private static final int LAYOUT_MAINACTIVITYPREVIEW = 6;

  private static final int LAYOUT_MAINACTIVITYSETTING = 7;

  private static final int LAYOUT_MAINACTIVITYTT = 8;

  private static final int LAYOUT_MAINACTIVITYUSER = 9;

  private static final int LAYOUT_MAINDIALOGCONFIRM = 10;

  private static final int LAYOUT_MAINDIALOGCOURSEDETAIL = 11;

  private static final int LAYOUT_MAINDIALOGDOWNLOAD = 12;

  private static final int LAYOUT_MAINDIALOGDRAFTACTION = 13;

  private static final int LAYOUT_MAINDIALOGDRAFTSACTION = 14;

  private static final int LAYOUT_MAINDIALOGENTER = 15;

  private static final int LAYOUT_MAINDIALOGINPUT = 16;

  private static final int LAYOUT_MAINDIALOGPRIVACY = 17;

  private static final int LAYOUT_MAINDIALOGSCORE = 18;

  private static final int LAYOUT_MAINDIALOGUPDATE = 19;

  private static final int LAYOUT_MAINFRAGMENTCASE = 20;

  private static final int LAYOUT_MAINFRAGMENTCASELIST = 21;

  private static final int LAYOUT_MAINFRAGMENTCASESUBTAG = 22;

  private static final int LAYOUT_MAINFRAGMENTCOURSEVIDEO = 23;

  private static final int LAYOUT_MAINFRAGMENTMAKE = 24;

  /**
   * MAKE2 comes right after MAKE, so local ids follow the alphabetical order of layout names
   * rather than the order of the imports above.
   */
  private static final int LAYOUT_MAINFRAGMENTMAKE2 = 25;

  private static final int LAYOUT_MAINFRAGMENTMINE = 26;

  private static final int LAYOUT_MAINFRAGMENTSCHOOL = 27;

  private static final int LAYOUT_MAINFRAGMENTSCHOOLLIST = 28;

  private static final int LAYOUT_MAINITEMCASE = 29;

  private static final int LAYOUT_MAINITEMCLASS = 30;

  private static final int LAYOUT_MAINITEMDRAFT = 31;

  private static final int LAYOUT_MAINITEMEXPDRAFT = 32;

  private static final int LAYOUT_MAINITEMMENU = 33;

  /**
   * The highest local id, 34, equals the number of layouts and the initial capacity given to this
   * table and to InnerLayoutIdLookup's map.
   */
  private static final int LAYOUT_MAINMAKEBANNERITEM2 = 34;

  /**
   * Keyed by R.layout resource id and valued by local id. Resource ids are large integers, so a
   * sparse array holds them, while the switch below works on the dense range 1 to 34.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one layout resource with its local constant, in the same order as the
    // constants. A repeated resource key would overwrite the earlier value rather than fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_case_detail, LAYOUT_MAINACTIVITYCASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_course_detail, LAYOUT_MAINACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_del_account, LAYOUT_MAINACTIVITYDELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_feedback, LAYOUT_MAINACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_home, LAYOUT_MAINACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_preview, LAYOUT_MAINACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_setting, LAYOUT_MAINACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_tt, LAYOUT_MAINACTIVITYTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_user, LAYOUT_MAINACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_confirm, LAYOUT_MAINDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_course_detail, LAYOUT_MAINDIALOGCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_download, LAYOUT_MAINDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_draft_action, LAYOUT_MAINDIALOGDRAFTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_drafts_action, LAYOUT_MAINDIALOGDRAFTSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_enter, LAYOUT_MAINDIALOGENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_input, LAYOUT_MAINDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_privacy, LAYOUT_MAINDIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_score, LAYOUT_MAINDIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_update, LAYOUT_MAINDIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_case, LAYOUT_MAINFRAGMENTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_case_list, LAYOUT_MAINFRAGMENTCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_case_sub_tag, LAYOUT_MAINFRAGMENTCASESUBTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_course_video, LAYOUT_MAINFRAGMENTCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_make, LAYOUT_MAINFRAGMENTMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_make2, LAYOUT_MAINFRAGMENTMAKE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_mine, LAYOUT_MAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_school, LAYOUT_MAINFRAGMENTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_school_list, LAYOUT_MAINFRAGMENTSCHOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_case, LAYOUT_MAINITEMCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_class, LAYOUT_MAINITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_draft, LAYOUT_MAINITEMDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_exp_draft, LAYOUT_MAINITEMEXPDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_menu, LAYOUT_MAINITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_make_banner_item2, LAYOUT_MAINMAKEBANNERITEM2);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's layouts, so a caller holding several mappers can try another one. For a
   * layout it owns, the root must carry a tag equal to the exact expected string; otherwise an
   * exception stops the binding instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local id. For example, R.layout.main_item_menu yields 33,
    // while any resource id not put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be owned here, so views of other
      // modules' layouts are never inspected.
      final Object tag = view.getTag();
      // A missing tag is rejected with a RuntimeException for every owned layout, before the
      // switch looks at which layout it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of another value or type, even a
      // non-String object, fails the test and reaches the throw. Every case either returns or
      // throws, so none falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYCASEDETAIL: {
          // Only the tag ending in _0 is accepted. InnerLayoutIdLookup holds the same string,
          // which lets getLayoutId map this tag back to the same layout.
          if ("layout/main_activity_case_detail_0".equals(tag)) {
            return new MainActivityCaseDetailBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch, such as another layout's tag
          // reaching this case, shows which value arrived.
          throw new IllegalArgumentException("The tag for main_activity_case_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCOURSEDETAIL: {
          if ("layout/main_activity_course_detail_0".equals(tag)) {
            return new MainActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYDELACCOUNT: {
          if ("layout/main_activity_del_account_0".equals(tag)) {
            return new MainActivityDelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_del_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYFEEDBACK: {
          if ("layout/main_activity_feedback_0".equals(tag)) {
            return new MainActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYHOME: {
          if ("layout/main_activity_home_0".equals(tag)) {
            return new MainActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYPREVIEW: {
          if ("layout/main_activity_preview_0".equals(tag)) {
            return new MainActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSETTING: {
          if ("layout/main_activity_setting_0".equals(tag)) {
            return new MainActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYTT: {
          if ("layout/main_activity_tt_0".equals(tag)) {
            return new MainActivityTtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_tt is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYUSER: {
          if ("layout/main_activity_user_0".equals(tag)) {
            return new MainActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGCONFIRM: {
          if ("layout/main_dialog_confirm_0".equals(tag)) {
            return new MainDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGCOURSEDETAIL: {
          if ("layout/main_dialog_course_detail_0".equals(tag)) {
            return new MainDialogCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGDOWNLOAD: {
          if ("layout/main_dialog_download_0".equals(tag)) {
            return new MainDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGDRAFTACTION: {
          if ("layout/main_dialog_draft_action_0".equals(tag)) {
            return new MainDialogDraftActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_draft_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGDRAFTSACTION: {
          if ("layout/main_dialog_drafts_action_0".equals(tag)) {
            return new MainDialogDraftsActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_drafts_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGENTER: {
          if ("layout/main_dialog_enter_0".equals(tag)) {
            return new MainDialogEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGINPUT: {
          if ("layout/main_dialog_input_0".equals(tag)) {
            return new MainDialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGPRIVACY: {
          if ("layout/main_dialog_privacy_0".equals(tag)) {
            return new MainDialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGSCORE: {
          if ("layout/main_dialog_score_0".equals(tag)) {
            return new MainDialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_score is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGUPDATE: {
          if ("layout/main_dialog_update_0".equals(tag)) {
            return new MainDialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTCASE: {
          if ("layout/main_fragment_case_0".equals(tag)) {
            return new MainFragmentCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_case is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTCASELIST: {
          if ("layout/main_fragment_case_list_0".equals(tag)) {
            return new MainFragmentCaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_case_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTCASESUBTAG: {
          if ("layout/main_fragment_case_sub_tag_0".equals(tag)) {
            return new MainFragmentCaseSubTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_case_sub_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTCOURSEVIDEO: {
          if ("layout/main_fragment_course_video_0".equals(tag)) {
            return new MainFragmentCourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMAKE: {
          if ("layout/main_fragment_make_0".equals(tag)) {
            return new MainFragmentMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_make is invalid. Received: " + tag);
        }
        // The make2 layout has its own tag and binding class. A view tagged
        // "layout/main_fragment_make_0" that reaches this case fails the test and throws.
        case  LAYOUT_MAINFRAGMENTMAKE2: {
          if ("layout/main_fragment_make2_0".equals(tag)) {
            return new MainFragmentMake2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_make2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMINE: {
          if ("layout/main_fragment_mine_0".equals(tag)) {
            return new MainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSCHOOL: {
          if ("layout/main_fragment_school_0".equals(tag)) {
            return new MainFragmentSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_school is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSCHOOLLIST: {
          if ("layout/main_fragment_school_list_0".equals(tag)) {
            return new MainFragmentSchoolListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_school_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMCASE: {
          if ("layout/main_item_case_0".equals(tag)) {
            return new MainItemCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_case is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMCLASS: {
          if ("layout/main_item_class_0".equals(tag)) {
            return new MainItemClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_class is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMDRAFT: {
          if ("layout/main_item_draft_0".equals(tag)) {
            return new MainItemDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMEXPDRAFT: {
          if ("layout/main_item_exp_draft_0".equals(tag)) {
            return new MainItemExpDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_exp_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMMENU: {
          if ("layout/main_item_menu_0".equals(tag)) {
            return new MainItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_menu is invalid. Received: " + tag);
        }
        // This is the last case. With the 34 cases above it, every local id stored in the table
        // has a case, so for owned layouts control never leaves the switch without returning or
        // throwing.
        case  LAYOUT_MAINMAKEBANNERITEM2: {
          if ("layout/main_make_banner_item2_0".equals(tag)) {
            return new MainMakeBannerItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_make_banner_item2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch returns or throws.
    return null;
  }

  /**
   * Array form for a layout that inflates to several root views. It returns null for a null or
   * empty array and for any layout this module does not own. For an owned layout it still requires
   * a tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so a result of 0 again means the layout is not
    // owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any owned layout with a tagged first view, control drops
      // through to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Given a tag string, it returns the R.layout id the
   * tag names, or 0 for a null or unknown tag, so 0 again means not this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup loads that holder class, which fills its map on first use. For
    // example, "layout/main_dialog_input_0" gives R.layout.main_dialog_input, while
    // "layout/main_dialog_input_1" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing of the Integer; without it, an unknown tag would throw a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its property name through InnerBrLookup. An id outside 0 to 25 has no
   * entry, so SparseArray.get returns null, which is passed straight back. For example, 13 gives
   * "item" and 26 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of the binder mappers of the libraries and modules this one builds on, so
   * their layouts and BR ids can be resolved too. Each call builds fresh mapper instances, and
   * nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of add calls below, so the list never needs to grow
    // while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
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

  /**
   * Keeps the BR id to name table in a nested class, so it is built only when convertBrIdToString
   * first runs. Java class initialization runs that static block once.
   */
  private static class InnerBrLookup {
    /**
     * Holds 26 entries with ids 0 to 25; after the first, the names are in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is the "_all" name, which data binding uses to stand for every property. The other
      // ids follow the names alphabetically; for example, 16 is mainViewModel and 17 is makeModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "channel");
      sKeys.put(3, "config");
      sKeys.put(4, "contentStr");
      sKeys.put(5, "curMode");
      sKeys.put(6, "dialog");
      sKeys.put(7, "editMode");
      sKeys.put(8, "effectId");
      sKeys.put(9, "engineViewModel");
      sKeys.put(10, "info");
      sKeys.put(11, "initRadio");
      sKeys.put(12, "isDefaultParamValue");
      sKeys.put(13, "item");
      sKeys.put(14, "layer");
      sKeys.put(15, "leftBtnStr");
      sKeys.put(16, "mainViewModel");
      sKeys.put(17, "makeModel");
      sKeys.put(18, "mode");
      sKeys.put(19, "model");
      sKeys.put(20, "param");
      sKeys.put(21, "rightBtnStr");
      sKeys.put(22, "titleStr");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "vm");
      sKeys.put(25, "wallpaperViewModel");
    }
  }

  /**
   * Holds the tag to layout id map read by getLayoutId. Like InnerBrLookup, it is built when this
   * nested class is first touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals that getDataBinder compares against. Values are full R.layout
     * resource ids, not the local ids 1 to 34.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the one tag form the single-view
      // getDataBinder accepts for that layout.
      sKeys.put("layout/main_activity_case_detail_0", com.brareto.wallpaper_app.main.R.layout.main_activity_case_detail);
      sKeys.put("layout/main_activity_course_detail_0", com.brareto.wallpaper_app.main.R.layout.main_activity_course_detail);
      sKeys.put("layout/main_activity_del_account_0", com.brareto.wallpaper_app.main.R.layout.main_activity_del_account);
      sKeys.put("layout/main_activity_feedback_0", com.brareto.wallpaper_app.main.R.layout.main_activity_feedback);
      sKeys.put("layout/main_activity_home_0", com.brareto.wallpaper_app.main.R.layout.main_activity_home);
      sKeys.put("layout/main_activity_preview_0", com.brareto.wallpaper_app.main.R.layout.main_activity_preview);
      sKeys.put("layout/main_activity_setting_0", com.brareto.wallpaper_app.main.R.layout.main_activity_setting);
      sKeys.put("layout/main_activity_tt_0", com.brareto.wallpaper_app.main.R.layout.main_activity_tt);
      sKeys.put("layout/main_activity_user_0", com.brareto.wallpaper_app.main.R.layout.main_activity_user);
      sKeys.put("layout/main_dialog_confirm_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_confirm);
      sKeys.put("layout/main_dialog_course_detail_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_course_detail);
      sKeys.put("layout/main_dialog_download_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_download);
      sKeys.put("layout/main_dialog_draft_action_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_draft_action);
      sKeys.put("layout/main_dialog_drafts_action_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_drafts_action);
      sKeys.put("layout/main_dialog_enter_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_enter);
      sKeys.put("layout/main_dialog_input_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_input);
      sKeys.put("layout/main_dialog_privacy_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_privacy);
      sKeys.put("layout/main_dialog_score_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_score);
      sKeys.put("layout/main_dialog_update_0", com.brareto.wallpaper_app.main.R.layout.main_dialog_update);
      sKeys.put("layout/main_fragment_case_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_case);
      sKeys.put("layout/main_fragment_case_list_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_case_list);
      sKeys.put("layout/main_fragment_case_sub_tag_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_case_sub_tag);
      sKeys.put("layout/main_fragment_course_video_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_course_video);
      sKeys.put("layout/main_fragment_make_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_make);
      sKeys.put("layout/main_fragment_make2_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_make2);
      sKeys.put("layout/main_fragment_mine_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_mine);
      sKeys.put("layout/main_fragment_school_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_school);
      sKeys.put("layout/main_fragment_school_list_0", com.brareto.wallpaper_app.main.R.layout.main_fragment_school_list);
      sKeys.put("layout/main_item_case_0", com.brareto.wallpaper_app.main.R.layout.main_item_case);
      sKeys.put("layout/main_item_class_0", com.brareto.wallpaper_app.main.R.layout.main_item_class);
      sKeys.put("layout/main_item_draft_0", com.brareto.wallpaper_app.main.R.layout.main_item_draft);
      sKeys.put("layout/main_item_exp_draft_0", com.brareto.wallpaper_app.main.R.layout.main_item_exp_draft);
      sKeys.put("layout/main_item_menu_0", com.brareto.wallpaper_app.main.R.layout.main_item_menu);
      sKeys.put("layout/main_make_banner_item2_0", com.brareto.wallpaper_app.main.R.layout.main_make_banner_item2);
    }
  }
}

/*
 * Turns an inflated layout root view into the generated binding class for one of this module's ten
 * account layouts, and maps layout tag strings and variable ids back to layout resources and
 * names. A resource layout id is first translated through a sparse table into a small local
 * number, and that number picks a switch branch that checks the view's tag before constructing the
 * binding. The tag and variable-name tables live in nested holder classes, so each is filled only
 * when first read. collectDependencies lists the mapper of every library module whose layouts may
 * also need binding.
 */
package com.brareto.wallpaper_app.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.databinding.AccountActivityEmailLoginBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityLoginBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityPreferentialInputBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityPreferentialPayBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityVip2BindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityVip3BindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountActivityVipBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountItemPrivilegeBindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountItemVip2BindingImpl;
import com.brareto.wallpaper_app.account.databinding.AccountItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because the lookup table returns 0 for an unknown resource id,
   * and 0 must stay free to mean "not this module's layout".
   */
  private static final int LAYOUT_ACCOUNTACTIVITYEMAILLOGIN = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYVIP = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYVIP2 = 6;

  private static final int LAYOUT_ACCOUNTACTIVITYVIP3 = 7;

  private static final int LAYOUT_ACCOUNTITEMPRIVILEGE = 8;

  private static final int LAYOUT_ACCOUNTITEMVIP = 9;

  private static final int LAYOUT_ACCOUNTITEMVIP2 = 10;

  /**
   * Sized for the ten layouts registered below; maps a layout resource id to its local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_email_login, LAYOUT_ACCOUNTACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_preferential_input, LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_preferential_pay, LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_vip, LAYOUT_ACCOUNTACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_vip2, LAYOUT_ACCOUNTACTIVITYVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_vip3, LAYOUT_ACCOUNTACTIVITYVIP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_privilege, LAYOUT_ACCOUNTITEMPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip, LAYOUT_ACCOUNTITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip2, LAYOUT_ACCOUNTITEMVIP2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that was never registered, SparseIntArray.get returns 0, which fails the
    // check below and leads to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a recognised layout, so a foreign layout with no tag yields null
      // rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a binding or throws, so only an unregistered layout reaches
      // the final null. Example: R.layout.account_activity_vip maps to 5, and a root tagged
      // "layout/account_activity_vip_0" yields an AccountActivityVipBindingImpl; any other tag
      // throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACTIVITYEMAILLOGIN: {
          if ("layout/account_activity_email_login_0".equals(tag)) {
            return new AccountActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if ("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT: {
          if ("layout/account_activity_preferential_input_0".equals(tag)) {
            return new AccountActivityPreferentialInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_preferential_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY: {
          if ("layout/account_activity_preferential_pay_0".equals(tag)) {
            return new AccountActivityPreferentialPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_preferential_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIP: {
          if ("layout/account_activity_vip_0".equals(tag)) {
            return new AccountActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIP2: {
          if ("layout/account_activity_vip2_0".equals(tag)) {
            return new AccountActivityVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_vip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIP3: {
          if ("layout/account_activity_vip3_0".equals(tag)) {
            return new AccountActivityVip3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_vip3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMPRIVILEGE: {
          if ("layout/account_item_privilege_0".equals(tag)) {
            return new AccountItemPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIP: {
          if ("layout/account_item_vip_0".equals(tag)) {
            return new AccountItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIP2: {
          if ("layout/account_item_vip2_0".equals(tag)) {
            return new AccountItemVip2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip2 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Variant for layouts that have several root views: a null or empty array returns null at once,
   * and for a recognised layout the first view must carry a tag or a RuntimeException is thrown.
   * No switch follows, so once those checks pass the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a layout tag back to its resource id, returning 0 when the tag is null or not listed in
   * InnerLayoutIdLookup. Example: "layout/account_item_vip_0" returns R.layout.account_item_vip,
   * while "layout/other_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so a missing key cannot throw a
    // NullPointerException here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name that InnerBrLookup stores under the given id, or null when that id
   * has no entry there.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one fresh mapper instance per dependent module; the
   * initial capacity of 11 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Nested holder class, so its table is built on the first call to convertBrIdToString and not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 24 entries, ids 0 through 23, each mapped to a variable name string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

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
      sKeys.put(12, "item");
      sKeys.put(13, "layer");
      sKeys.put(14, "leftBtnStr");
      sKeys.put(15, "mainViewModel");
      sKeys.put(16, "mode");
      sKeys.put(17, "model");
      sKeys.put(18, "param");
      sKeys.put(19, "rightBtnStr");
      sKeys.put(20, "titleStr");
      sKeys.put(21, "viewModel");
      sKeys.put(22, "vm");
      sKeys.put(23, "wallpaperViewModel");
    }
  }

  /**
   * Nested holder class, so its map is built on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder checks against view tags, and
     * values are the matching layout resource ids, so getLayoutId and getDataBinder agree on which
     * tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/account_activity_email_login_0", com.brareto.wallpaper_app.account.R.layout.account_activity_email_login);
      sKeys.put("layout/account_activity_login_0", com.brareto.wallpaper_app.account.R.layout.account_activity_login);
      sKeys.put("layout/account_activity_preferential_input_0", com.brareto.wallpaper_app.account.R.layout.account_activity_preferential_input);
      sKeys.put("layout/account_activity_preferential_pay_0", com.brareto.wallpaper_app.account.R.layout.account_activity_preferential_pay);
      sKeys.put("layout/account_activity_vip_0", com.brareto.wallpaper_app.account.R.layout.account_activity_vip);
      sKeys.put("layout/account_activity_vip2_0", com.brareto.wallpaper_app.account.R.layout.account_activity_vip2);
      sKeys.put("layout/account_activity_vip3_0", com.brareto.wallpaper_app.account.R.layout.account_activity_vip3);
      sKeys.put("layout/account_item_privilege_0", com.brareto.wallpaper_app.account.R.layout.account_item_privilege);
      sKeys.put("layout/account_item_vip_0", com.brareto.wallpaper_app.account.R.layout.account_item_vip);
      sKeys.put("layout/account_item_vip2_0", com.brareto.wallpaper_app.account.R.layout.account_item_vip2);
    }
  }
}

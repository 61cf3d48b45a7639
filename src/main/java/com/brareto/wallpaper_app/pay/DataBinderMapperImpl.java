/*
 * Maps the pay module's layout resource ids to their binding classes. getDataBinder turns a layout
 * id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * names the same layout, and constructs the matching BindingImpl; layouts not in the table yield
 * null. getLayoutId goes the other way, from a tag string to a layout id. convertBrIdToString
 * turns a variable id into its name, and collectDependencies returns the mappers of the libraries
 * and modules listed there.
 */
package com.brareto.wallpaper_app.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.pay.databinding.PayActivityBillBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayActivityWalletBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayDialogCoinPayBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayDialogCoinRechargeBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayDialogPaymentBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayDialogSubscribeRuleBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayItemBillBindingImpl;
import com.brareto.wallpaper_app.pay.databinding.PayItemCoinProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, so 0, which SparseIntArray returns for a missing key, can mean an
   * unknown layout.
   */
  private static final int LAYOUT_PAYACTIVITYBILL = 1;

  private static final int LAYOUT_PAYACTIVITYWALLET = 2;

  private static final int LAYOUT_PAYDIALOGCOINPAY = 3;

  private static final int LAYOUT_PAYDIALOGCOINRECHARGE = 4;

  private static final int LAYOUT_PAYDIALOGPAYMENT = 5;

  private static final int LAYOUT_PAYDIALOGSUBSCRIBERULE = 6;

  private static final int LAYOUT_PAYITEMBILL = 7;

  private static final int LAYOUT_PAYITEMCOINPRODUCT = 8;

  /**
   * Sized for the eight layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_bill, LAYOUT_PAYACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_wallet, LAYOUT_PAYACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_coin_pay, LAYOUT_PAYDIALOGCOINPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_coin_recharge, LAYOUT_PAYDIALOGCOINRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_payment, LAYOUT_PAYDIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_subscribe_rule, LAYOUT_PAYDIALOGSUBSCRIBERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_bill, LAYOUT_PAYITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_coin_product, LAYOUT_PAYITEMCOINPRODUCT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module is absent, so get returns 0 and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // Each binding root carries a tag that names its layout. A root without a tag cannot be
      // checked, so it causes an exception instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYACTIVITYBILL: {
          // The tag must be the layout name with a "layout/" prefix and a "_0" suffix. Any other
          // tag, such as one naming a different layout, throws an exception that includes the tag
          // in its message.
          if ("layout/pay_activity_bill_0".equals(tag)) {
            return new PayActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYWALLET: {
          if ("layout/pay_activity_wallet_0".equals(tag)) {
            return new PayActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGCOINPAY: {
          if ("layout/pay_dialog_coin_pay_0".equals(tag)) {
            return new PayDialogCoinPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_coin_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGCOINRECHARGE: {
          if ("layout/pay_dialog_coin_recharge_0".equals(tag)) {
            return new PayDialogCoinRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_coin_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGPAYMENT: {
          if ("layout/pay_dialog_payment_0".equals(tag)) {
            return new PayDialogPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGSUBSCRIBERULE: {
          if ("layout/pay_dialog_subscribe_rule_0".equals(tag)) {
            return new PayDialogSubscribeRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_subscribe_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMBILL: {
          if ("layout/pay_item_bill_0".equals(tag)) {
            return new PayItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMCOINPRODUCT: {
          if ("layout/pay_item_coin_product_0".equals(tag)) {
            return new PayItemCoinProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_coin_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout every path still ends in null,
      // because no case here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id; a tag not in the map gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, since SparseArray.get returns null for missing
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eleven mappers added below; each one covers the layouts of one
    // dependency, so their layouts can be resolved too.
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

  private static class InnerBrLookup {
    /**
     * Holds the names for ids 0 to 23, one per key put below.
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

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the root tags checked in getDataBinder and the values are the layout resource
     * ids, so this map is the inverse of those tag checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/pay_activity_bill_0", R.layout.pay_activity_bill);
      sKeys.put("layout/pay_activity_wallet_0", R.layout.pay_activity_wallet);
      sKeys.put("layout/pay_dialog_coin_pay_0", R.layout.pay_dialog_coin_pay);
      sKeys.put("layout/pay_dialog_coin_recharge_0", R.layout.pay_dialog_coin_recharge);
      sKeys.put("layout/pay_dialog_payment_0", R.layout.pay_dialog_payment);
      sKeys.put("layout/pay_dialog_subscribe_rule_0", R.layout.pay_dialog_subscribe_rule);
      sKeys.put("layout/pay_item_bill_0", R.layout.pay_item_bill);
      sKeys.put("layout/pay_item_coin_product_0", R.layout.pay_item_coin_product);
    }
  }
}

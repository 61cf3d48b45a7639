/*
 * Resolves the email login layout's views by id and keeps no data bindings. The constructor has
 * mapBindings fill a ten-slot array from the id table, with slot 0 the root LinearLayout, and
 * passes the slots to the parent's view fields. Dirty tracking is reduced to one bit that
 * invalidateAll sets and executeBindings clears without writing to any view.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;

public class AccountActivityEmailLoginBindingImpl extends AccountActivityEmailLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array mapBindings returns; nine ids plus the root in slot 0
    // give the count of 10 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_rl, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.header_text, 3);
    sViewsWithIds.put(R.id.et_email, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
    sViewsWithIds.put(R.id.ll_attention, 7);
    sViewsWithIds.put(R.id.cb_already_reading, 8);
    sViewsWithIds.put(R.id.tv_attention, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public AccountActivityEmailLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AccountActivityEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, since nothing is bound to data; each index must match the table, e.g.
    // bindings[8] is cb_already_reading and bindings[1] is title_rl.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to place the root in slot 0, then setRootTag records this
    // binding on the root view so a later bind call can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this layout uses, meaning everything must be rebound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing anything, since the class holds no
    // variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock; there is nothing to apply afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Field initializers run after the super constructor, so this all-ones value is replaced by 0x1
   * when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

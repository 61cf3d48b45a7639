/*
 * Exposes the draft-import layout through two views, a TextView named btnImport and an EditText
 * named etDraftUrl. Factories inflate or bind R.layout.wallpaper_frg_import_draft using the
 * default binding component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_frg_import_draft.
 */
public abstract class WallpaperFrgImportDraftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnImport;

  @NonNull
  public final android.widget.EditText etDraftUrl;

  /**
   * Stores the views the Impl found by id; both stay fixed for the binding's life.
   */
  protected WallpaperFrgImportDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnImport, android.widget.EditText etDraftUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.etDraftUrl = etDraftUrl;
  }

  @NonNull
  public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag go straight to inflateInternal.
    return ViewDataBinding.<WallpaperFrgImportDraftBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_draft, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WallpaperFrgImportDraftBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_draft, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgImportDraftBinding bind(@NonNull View view) {
    // Needs a view inflated from wallpaper_frg_import_draft.
    return (WallpaperFrgImportDraftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_import_draft);
  }
}

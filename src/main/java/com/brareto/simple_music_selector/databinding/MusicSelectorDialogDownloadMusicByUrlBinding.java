/*
 * Holds typed references to the URL input and two text views of one dialog layout, and offers
 * static factories that build them. Every inflate overload ends in inflateInternal with the same
 * layout id, which produces a subclass that fills the fields; bind wraps a view tree that was
 * already inflated. Each field is set once in the constructor and never changes.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.simple_music_selector.R;

/**
 * Holds the views of R.layout.music_selector_dialog_download_music_by_url.
 */
public abstract class MusicSelectorDialogDownloadMusicByUrlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etUrl;

  @NonNull
  public final android.widget.TextView tvImport;

  @NonNull
  public final android.widget.TextView tvTips;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0, as nothing here is
   * observed.
   */
  protected MusicSelectorDialogDownloadMusicByUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etUrl, android.widget.TextView tvImport, android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUrl = etUrl;
    this.tvImport = tvImport;
    this.tvTips = tvTips;
  }

  @NonNull
  public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads funnel here, so the layout id appears only in this call and in bind.
    return ViewDataBinding.<MusicSelectorDialogDownloadMusicByUrlBinding>inflateInternal(inflater, R.layout.music_selector_dialog_download_music_by_url, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorDialogDownloadMusicByUrlBinding bind(@NonNull View view) {
    // The view is expected to be the root of this dialog layout; the cast holds because the lookup
    // is keyed by this layout id.
    return (MusicSelectorDialogDownloadMusicByUrlBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_dialog_download_music_by_url);
  }
}

/*
 * Shows a bottom-sheet dialog with three pager pages whose fragments all report a pick through one
 * shared listener, which passes the track's path and type to the caller and then closes the
 * dialog. Reading external storage must be granted first; the pages, tab switching and video
 * button are wired only after that. The video button opens a single-video picker, extracts audio
 * from the chosen file, then switches to the LocalMusicListFragment page and adds the extracted
 * file there.
 */
package com.brareto.simple_music_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.brareto.simple_music_selector.databinding.MusicSelectorMusicLayoutBinding;
import com.brareto.simple_music_selector.ui.fragment.LocalMusicListFragment;
import com.brareto.simple_music_selector.ui.fragment.OnlineMusicSelectFragment;
import com.brareto.simple_music_selector.ui.fragment.SoundEffectFragment;
import com.brareto.simple_music_selector.util.MediaUtils;
import com.brareto.ui.adapter.FragmentAdapter;
import com.brareto.ui.dialog.BindingBottomDialog;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.ScreenUtils;
import com.brareto.utils_standard.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicDialog extends BindingBottomDialog<MusicSelectorMusicLayoutBinding> {

  /**
   * Bundle key for the starting page index; its value must follow the radio group's child order,
   * which the TYPE_ constants match (0, 1, 2).
   */
  public static final String ARG_INT_TYPE = "position";
  /**
   * Request code passed to the video picker and checked in onActivityResult.
   */
  public static final int REQ_VIDEO = 1;
  public static final int TYPE_ONLINE = 0;
  public static final int TYPE_LOCAL = 1;
  public static final int TYPE_SOUND_EFFECT = 2;
  private LoadingDialogHolder loadingDialog;

  public static SelectMusicDialog getInstance(OnMusicSelectListener listener) {
    return getInstance(TYPE_ONLINE, listener);
  }

  /**
   * The listener is kept in a field, not in the arguments bundle, and the stored height is 60% of
   * the screen: a 2000 px screen gives 1200.
   */
  public static SelectMusicDialog getInstance(int defaultPosition, OnMusicSelectListener listener) {
    Bundle args = new Bundle();
    args.putInt(ARG_INT_TYPE, defaultPosition);
    args.putInt("height", (int) (ScreenUtils.getScreenHeight() * 0.6f));
    SelectMusicDialog dialog = new SelectMusicDialog();
    dialog.listener = listener;
    dialog.setArguments(args);
    return dialog;
  }

  private OnMusicSelectListener listener;

  @Override
  protected int getLayoutId() {
    return R.layout.music_selector_music_layout;
  }

  @Override
  protected void bindView() {
    // Everything in init depends on the permission result; a refusal or an error dismisses the
    // dialog without wiring any view.
    new RxPermissions(this)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(new DisposableObserver<Boolean>() {
          @Override
          public void onNext(Boolean aBoolean) {
            if (aBoolean) {
              init();
            } else {
              ToastUtils.showLong("请给与权限以读取本地音乐列表");
              SelectMusicDialog.this.dismiss();
            }
          }

          @Override
          public void onError(Throwable e) {
            SelectMusicDialog.this.dismiss();
          }

          @Override
          public void onComplete() {
          }
        });
  }

  private void init() {
    if(getContext() == null) {
      return;
    }
    loadingDialog = new LoadingDialogHolder(getContext(), this);

    binding.close.setOnClickListener(v -> dismiss());
    // Wraps the caller's listener so a pick on any page reaches the caller, if one is still set,
    // and always closes the dialog.
    OnMusicSelectListener onMusicSelectListener = (path, type) -> {
      if (listener != null) {
        listener.onMusicSelect(path, type);
      }
      dismiss();
    };

    List<Pair<String, Fragment>> list = new ArrayList<>();
    // Page order 0, 1, 2 must match the TYPE_ constants and the radio ids handled below, since
    // both index the pager by position.
    list.add(Pair.create("推荐", OnlineMusicSelectFragment.getInstance(onMusicSelectListener)));
    list.add(Pair.create("本地", LocalMusicListFragment.getInstance(onMusicSelectListener)));
    list.add(Pair.create("音效", SoundEffectFragment.getInstance(onMusicSelectListener)));

    binding.viewPager.setOffscreenPageLimit(list.size());
    binding.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), list));

    binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      if(checkedId == R.id.onlineMusic) {
        binding.viewPager.setCurrentItem(0);
      } else if(checkedId == R.id.localMusic) {
        binding.viewPager.setCurrentItem(1);
      } else if(checkedId == R.id.soundEffect) {
        binding.viewPager.setCurrentItem(2);
      }
    });

    binding.videoExtract.setOnClickListener(v -> videoExtract());

    if(getArguments() == null) {
      return;
    }
    // The stored value is used as a child index of the radio group, so it must name an existing
    // RadioButton; a change of checked button fires the listener above and moves the pager.
    RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(getArguments().getInt(ARG_INT_TYPE));
    radioButton.setChecked(true);
  }

  private void videoExtract() {
    // The button is turned back on 1000 ms later, so repeated taps in that window cannot launch
    // the picker twice.
    binding.videoExtract.setEnabled(false);
    // Exactly one video can be chosen; the result comes back through onActivityResult with
    // REQ_VIDEO.
    Matisse.from(this)
        .choose(MimeType.ofVideo())
        .showSingleMediaType(true)
        .countable(true)
        .maxSelectable(1)
        .minSelectable(1)
        .thumbnailScale(0.85f)
        .originalEnable(false)
        .imageEngine(new GlideEngine())
        .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
        .forResult(REQ_VIDEO);
    binding.videoExtract.postDelayed(() -> binding.videoExtract.setEnabled(true), 1000);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes are ignored.
    if(requestCode != REQ_VIDEO || resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    List<String> mSelected = Matisse.obtainPathResult(data);
    if(mSelected == null || mSelected.isEmpty()) {
      return;
    }
    startVideoExtract(mSelected.get(0));
  }

  private void startVideoExtract(String videoPath) {
    if(getContext() == null) {
      return;
    }
    loadingDialog.showProgressDialog(false);
    // Success hands off to extractAudioFromVideoSuccess, which also hides the progress dialog;
    // failure only hides it and leaves the dialog open.
    MediaUtils.videoExtract(getContext(), videoPath, new MediaUtils.OnVideoExtractAudioListener() {
      @Override
      public void onSuccess(String videoSource, String outFilePath) {
        extractAudioFromVideoSuccess(outFilePath);
      }

      @Override
      public void onFailed() {
        loadingDialog.dismissProgressDialog();
      }
    });
  }

  private void extractAudioFromVideoSuccess(String filePath) {
    loadingDialog.dismissProgressDialog();
    // Checking the local button triggers the radio listener, which moves the pager to page 1; the
    // fragment at that index is then fetched after a 100 ms delay and given the new file.
    binding.radioGroup.check(R.id.localMusic);
    binding.viewPager.postDelayed(() -> {
      FragmentAdapter adapter = (FragmentAdapter) binding.viewPager.getAdapter();
      if(adapter != null) {
        LocalMusicListFragment musicListFragment = (LocalMusicListFragment) adapter.getItem(1);
        musicListFragment.addNewMusic(filePath);
      }
    }, 100);
  }

  /**
   * Clearing the listener makes the wrapper in init skip the caller for any pick that arrives
   * after destruction.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    listener = null;
  }

  /**
   * Receives the picked file's path and a type string supplied by the page that made the pick.
   */
  public interface OnMusicSelectListener {
    void onMusicSelect(String path, String type);
  }

  public interface OnMusicSelectListener2 {
    void onMusicSelect(String type);
  }
}

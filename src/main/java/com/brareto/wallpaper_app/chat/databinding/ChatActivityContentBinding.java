/*
 * Gives typed access to the views of the chat_activity_content layout through Android Data
 * Binding. Every static inflate and bind overload passes this layout's resource id to
 * ViewDataBinding and returns a ChatActivityContentBinding. Its final fields point at the message
 * list, the recommendation strip, the bottom input bar and the included title bar. The class is
 * abstract, so each returned object is a concrete subclass. It declares no bindable variables,
 * only view references.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class ChatActivityContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final BLEditText etContent;

    @NonNull
    public final ImageView ivFastMessage;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final ConstraintLayout rlRecommend;

    @NonNull
    public final RecyclerView rvMessage;

    /**
     * Unlike the other fields, this is a nested binding for the included title bar layout rather
     * than a View, so callers reach its views through its own fields.
     */
    @NonNull
    public final CommonLayoutTitlebarBinding titleBar;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvRecommendText;

    @NonNull
    public final BLTextView tvSend;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged and tells it how many observable
     * local fields the concrete binding watches; the view arguments are stored exactly as given.
     */
    protected ChatActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBottom, BLEditText etContent, ImageView ivFastMessage,
            LinearLayout llRecommend, ConstraintLayout rlRecommend, RecyclerView rvMessage,
            CommonLayoutTitlebarBinding titleBar, TextView tvRecommend, TextView tvRecommendText,
            BLTextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.etContent = etContent;
        this.ivFastMessage = ivFastMessage;
        this.llRecommend = llRecommend;
        this.rlRecommend = rlRecommend;
        this.rvMessage = rvMessage;
        this.titleBar = titleBar;
        this.tvRecommend = tvRecommend;
        this.tvRecommendText = tvRecommendText;
        this.tvSend = tvSend;
    }

    @NonNull
    public static ChatActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; the result is
        // the same as calling the four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatActivityContentBinding>inflateInternal(inflater, R.layout.chat_activity_content, root, attachToRoot, component);
    }

    @NonNull
    public static ChatActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ChatActivityContentBinding>inflateInternal(inflater, R.layout.chat_activity_content, null, false, component);
    }

    public static ChatActivityContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating one; the cast holds only when the
        // view came from chat_activity_content, since the layout id selects the binding type.
        return (ChatActivityContentBinding)bind(component, view, R.layout.chat_activity_content);
    }
}

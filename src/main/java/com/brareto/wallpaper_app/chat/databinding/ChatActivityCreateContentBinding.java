/*
 * Gives typed access to the views of chat_activity_create_content and carries an
 * AiCreateContentViewModel as its one bindable variable. The static inflate and bind overloads
 * pass this layout's resource id to ViewDataBinding and return a concrete subclass. On that
 * subclass, setVm supplies the model that getVm later reads back. The stored fields reference a
 * back image, a right-hand button, a scroll view with its inner linear layout, a post text view, a
 * bottom card and a title container.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentViewModel;

public abstract class ChatActivityCreateContentBinding extends ViewDataBinding {
    @NonNull
    public final CardView bottomMenu;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView post;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final RelativeLayout titleRl;

    @Bindable
    protected AiCreateContentViewModel mVm;

    protected ChatActivityCreateContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView bottomMenu, ImageView btnBack, Button btnRight,
            LinearLayout llContent, TextView post, ScrollView svContent, RelativeLayout titleRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.btnBack = btnBack;
        this.btnRight = btnRight;
        this.llContent = llContent;
        this.post = post;
        this.svContent = svContent;
        this.titleRl = titleRl;
    }

    /**
     * Left to the concrete binding; this class never writes mVm itself, so getVm returns only
     * whatever that implementation stores.
     */
    public abstract void setVm(@Nullable AiCreateContentViewModel vm);

    @Nullable
    public AiCreateContentViewModel getVm() {
        // May return null, for example when called before any setVm.
        return mVm;
    }

    @NonNull
    public static ChatActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chat_activity_create_content ties the inflated tree to this binding type;
        // the other inflate overloads all end here or in the two-argument form below.
        return ViewDataBinding.<ChatActivityCreateContentBinding>inflateInternal(inflater, R.layout.chat_activity_create_content, root, attachToRoot, component);
    }

    @NonNull
    public static ChatActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatActivityCreateContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned root view must be added to a
        // container by the caller.
        return ViewDataBinding.<ChatActivityCreateContentBinding>inflateInternal(inflater, R.layout.chat_activity_create_content, null, false, component);
    }

    public static ChatActivityCreateContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatActivityCreateContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing view hierarchy rather than inflating one; the cast holds only when the
        // view was inflated from chat_activity_create_content.
        return (ChatActivityCreateContentBinding)bind(component, view, R.layout.chat_activity_create_content);
    }
}

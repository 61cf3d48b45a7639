/*
 * Fills the fields of a view object that carry @Presenter by reflection, then returns a small
 * builder that runs the view's setup callbacks and routes clicks to it. bindPresenter walks the
 * view's own declared fields through instanceValClass, which asks a CallValue for each field's
 * value and writes any non-null result. newClass supplies those values by calling a public
 * constructor. The optional PresenterCallBack runs only after the fields are filled, so it can
 * already use the presenters. The builder keeps the bound view so click listeners added later can
 * reach it.
 */
package com.syrira.common.mvpmodule.helper;

import android.content.Context;
import android.view.View;

import com.syrira.common.mvpmodule.anotion.Presenter;
import com.syrira.common.mvpmodule.impl.BaseViewImpl;
import com.syrira.common.mvpmodule.impl.PresenterCallBack;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * Model view presenter helper for automatically coupling MVP relationship
 */
@Deprecated
public class MVPHelper {

    private MVPHelper() {
    }

    /**
     * getConstructor finds only public constructors. The argument form is used only when both
     * arrays are present and equal in length; otherwise the no-argument constructor is used. Any
     * reflection failure is printed and yields null; for example, a field whose type is an
     * interface has no constructor and gets null.
     */
    private static <T> T newClass(Class<T> paramClass, Class<?>[] paramTypes, Object... params) {
        if (paramClass == null) {
            return null;
        }
        try {
            if (paramTypes != null && params != null && paramTypes.length == params.length) {
                Constructor<T> constructor = paramClass.getConstructor(paramTypes);
                return constructor.newInstance(params);
            } else {
                Constructor<T> constructor = paramClass.getConstructor();
                return constructor.newInstance();
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * param value with calling anonymous class
     */
    private static synchronized <T> void instanceValClass(T target, CallValue<T> callValue) {
        if (target != null) {
            // getDeclaredFields covers only fields of the runtime class, not inherited ones, so a
            // @Presenter field declared in a superclass is not filled.
            Field[] fields = target.getClass().getDeclaredFields();
            for (Field field : fields
            ) {
                if (callValue != null) {
                    Object o = callValue.value(target, field);
                    if (o != null) {
                        // Needed because such fields are usually private; a null value skips this
                        // and leaves the field as it was.
                        field.setAccessible(true);
                        try {
                            field.set(target, o);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding presenter with corresponding view instance
     * <br/>使用注册 @Presenter 注解的自动绑定Presenter
     */
    public static <T> MVPBuilder bindPresenter(T view, PresenterCallBack presenterCallBack) {
        instanceValClass(view, (target, field) -> {
            Object o = null;
            if (field.getAnnotation(com.syrira.common.mvpmodule.anotion.Presenter.class) != null) {
                // paramTypes is null here, so newClass always takes the no-argument path.
                o = newClass(field.getType(),
                        null, (Object) null);
            }
            return o;
        });
        if (presenterCallBack != null) {
            presenterCallBack.initialPresenter();
        }
        return new MVPBuilder();
    }

    /**
     * 手动绑定
     */
    public static MVPBuilder bindPresenter() {
        return new MVPBuilder();
    }

    public static class MVPBuilder {
        private BaseViewImpl baseView;
        private Context context;

        public MVPBuilder bindView(BaseViewImpl baseView) {
            // initView and then initData run before the view is stored in the builder.
            baseView.initView();
            baseView.initData();
            this.baseView = baseView;
            return this;
        }

        public MVPBuilder attach(Context context) {
            this.context = context;
            return this;
        }

        public MVPBuilder addClicker(View view) {
            // baseView is read when the click happens, so a view registered before bindView
            // reaches the bound view afterwards; until then its clicks do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (baseView != null) {
                        baseView.initClickListener(v);
                    }
                }
            });
            return this;
        }
    }

    public interface CallValue<T> {
        Object value(T t, Field field);
    }

}

/*
 * Runtime-retained field marker that MVPHelper.bindPresenter finds by reflection to fill the field
 * with a new instance.
 */
package com.syrira.common.mvpmodule.anotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Presenter {
}

/*
 * Builds property delegates for IElementData implementations. Each write is forwarded to
 * onNotifyDataChange with the field name and the new value.
 */
@file:JvmName("IElementDataKt")

package com.brareto.engine.base.element

import com.brareto.engine.extens.AutoNotifyProperty

inline fun <T> notifyValue(defaultValue: T, canNotifySameValue: Boolean = false) =
    AutoNotifyProperty<IElementData, T>(defaultValue, canNotifySameValue) { thisRef, fieldName, value ->
        thisRef.onNotifyDataChange(fieldName, value)
    }

/**
 * This variant takes no default, so the property starts at null cast to T, which is why the
 * unchecked warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> notifyValue(canNotifySameValue: Boolean = false) =
    AutoNotifyProperty<IElementData, T>(null as T, canNotifySameValue) { thisRef, fieldName, value ->
        thisRef.onNotifyDataChange(fieldName, value)
    }

/*
 * Shows the dialog with a bottom slide animation and suspends until a button resumes it with true
 * or false.
 */
@file:JvmName("DoubleDialogKt")

package com.brareto.wallpaper_app.common.ui

import androidx.fragment.app.FragmentManager
import com.brareto.wallpaper_app.common.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun DoubleDialog.showAndWaitResult(fm: FragmentManager): Boolean? {
    val tran = fm.beginTransaction().setCustomAnimations(R.anim.common_anim_translate_bottom_in, R.anim.common_anim_translate_bottom_out)
    // commitAllowingStateLoss lets the dialog show even after the host state is saved.
    tran.add(this, this::class.java.simpleName).commitAllowingStateLoss()
    val result = runCatching {
        // The dialog's buttons and its onDestroy resume this wait, and onDestroy's exception makes
        // this function return null.
        suspendCancellableCoroutine<Boolean?> { continuation = it }
    }
    // On failure the dialog is dismissed; cancellation is rethrown, other failures return null.
    if (result.isFailure) {
        dismissAllowingStateLoss()
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }
    return result.getOrNull()

}

/*
 * Suspends until privacy is agreed, checking every three seconds. It then shows the enter dialog
 * on the fragment's parent fragment manager under the tag "EnterDialog".
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.main.EnterDialogData
import com.brareto.wallpaper_app.main.ui.dialog.EnterDialog
import kotlinx.coroutines.delay

suspend fun showEnterDialog(enterDialogData: EnterDialogData, fragment: MakeFragment2) {
    // Wait until the user has agreed to the privacy policy
    while (true) {
        if (CommonKVOwner.isAgreePrivacy) {
            break
        }
        // Cancelling the coroutine ends the wait here.
        delay(3000)
    }
    enterDialogData.let {
        EnterDialog.create(it).show(fragment.parentFragmentManager, "EnterDialog")
    }
}

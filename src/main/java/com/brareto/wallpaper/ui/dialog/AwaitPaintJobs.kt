/*
 * Waits for both paint jobs in order, then hides the loading indicator.
 */
package com.brareto.wallpaper.ui.dialog

import kotlinx.coroutines.Deferred

suspend fun SelectMattingPicDialogNew.awaitPaintJobs(
    job: Deferred<Unit>,
    job2: Deferred<Unit>,
) {
    job.await()
    job2.await()
    listener?.showLoading(false)
}

package com.brareto.wallpaper_app.main.ui.fragment

/**
 * Stateless singleton used as the rename dialog's cancel callback; deliberately empty.
 */
internal object DraftRenameCancel : Function0<Unit> {
    override fun invoke() {
        // No action on cancel
    }
}

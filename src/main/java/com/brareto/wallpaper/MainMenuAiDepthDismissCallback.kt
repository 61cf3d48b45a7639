/*
 * Clears the view model's createDepthEffect flag, which ends the pending depth-creation state
 * without applying a depth image.
 */
package com.brareto.wallpaper

internal class MainMenuAiDepthDismissCallback(
    private val menu: WallpaperMainMenu,
) : () -> Unit {
    override fun invoke() {
        menu.viewModel.createDepthEffect.value = false
    }
}

/*
 * Forwards a received depth image path unchanged to the menu's addDepth routine.
 */
package com.brareto.wallpaper

internal class MainMenuAiDepthPathCallback(
    private val menu: WallpaperMainMenu,
) : (String) -> Unit {
    override fun invoke(path: String) {
        menu.addDepth(path)
    }
}

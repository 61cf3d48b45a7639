/*
 * Subclasses FileProvider with no changes of its own.
 */
package com.brareto.wallpaper_app.export

import androidx.core.content.FileProvider

class MyProvider : FileProvider() {
}

/*
 * Declares a bare class with no supertype, constructor parameters or body.
 */
package com.brareto.wallpaper_app.chat.ui

class FaceTimeHomeFragment

/*
 * Declares a class with no members or state.
 */
package com.brareto.wallpaper_app.erase.bean

class EmptyBean  {

}

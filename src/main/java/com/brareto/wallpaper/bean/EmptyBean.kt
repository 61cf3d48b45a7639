/*
 * Declares a class with no members, fields or state.
 */
package com.brareto.wallpaper.bean

class EmptyBean

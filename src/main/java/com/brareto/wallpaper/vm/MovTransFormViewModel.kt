/*
 * Declares an empty class with no members or base type.
 */
package com.brareto.wallpaper.vm

class MovTransFormViewModel

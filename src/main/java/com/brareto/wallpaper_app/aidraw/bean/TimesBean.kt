/*
 * Holds a name, a VIP flag and a count, each nullable with a default.
 */
package com.brareto.wallpaper_app.aidraw.bean

data class TimesBean(val name:String? ="",val isVip:Boolean?=false,val times:Int?=0)

/*
 * Holds non-null size strings, defaulting to "1:1" with zero height and width.
 */
package com.brareto.wallpaper_app.aidraw.bean

class SubmitSizeBean {
    var view:String = "1:1"
    var height:String="0"
    var width:String = "0"
}

/*
 * Paged wrapper holding a nullable list of T, status fields, and the page index, page size and
 * total page count.
 */
package com.brareto.wallpaper_app.erase.bean

data class BasePageBean<T>(


	var data : ArrayList<T>? = null,
	val code : String = "",
	var message : String? = "",
	val status : String = "",
	val version : Int = 0,
	val page_index : Int = 0,
	val page_size : Int = 0,
	val size : String = "",
	val total_page : Int = 0,
)

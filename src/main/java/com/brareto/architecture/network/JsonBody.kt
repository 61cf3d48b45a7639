/*
 * OkHttp request body built from a Gson JSON tree, which starts as an empty object. setParam
 * replaces the whole tree and putParam adds fields to an object tree. The bytes, length and string
 * form are rebuilt from the current tree on every call.
 */
package com.brareto.architecture.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class JsonBody: RequestBody() {

    private val gson: Gson = Gson()

    private var jsonElement: JsonElement = JsonObject()

    fun setParam(param: Any): JsonBody {
        jsonElement = gson.toJsonTree(param)
        return this
    }

    /**
     * Throws when setParam turned the tree into an array or primitive; a repeated name replaces
     * the earlier value.
     */
    fun putParam(name: String?, value: Any?): JsonBody {
        val element = gson.toJsonTree(value)
        if (jsonElement.isJsonObject) {
            (jsonElement as JsonObject).add(name, element)
        } else {
            throw IllegalArgumentException("不允许在Array里添加键值对")
        }
        return this
    }

    override fun contentType(): MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        sink.write(jsonElement.toString().toByteArray())
    }

    /**
     * Counts UTF-8 bytes, matching writeTo, not characters: {"a":"é"} is 9 characters but 10
     * bytes.
     */
    override fun contentLength(): Long = jsonElement.toString().toByteArray().size.toLong()

    override fun toString(): String = jsonElement.toString()

}

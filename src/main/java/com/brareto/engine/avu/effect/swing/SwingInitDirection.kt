/*
 * Lists the two starting swing senses with Chinese and English labels; the companion joins
 * "label:ordinal" pairs, e.g. "CW:0,CCW:1".
 */
package com.brareto.engine.avu.effect.swing

enum class SwingInitDirection(val nameStr: String, val nameStrEn: String) {
    CW("顺时针", "CW"),
    CCW("逆时针", "CCW");

    fun toStr(): String = nameStr + ":" + this.ordinal

    fun toStrEn(): String = nameStrEn + ":" + this.ordinal

    companion object {
        fun toJsonStr() = values().joinToString(",") { it.toStr() }
        fun toJsonStrEn() = values().joinToString(",") { it.toStrEn() }
    }
}

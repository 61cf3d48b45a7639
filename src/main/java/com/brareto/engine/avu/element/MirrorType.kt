/*
 * Flip modes, each stored as an integer code from 0 through 3.
 */
package com.brareto.engine.avu.element

/**
 * 翻转方式
 * */
enum class MirrorType(val type: Int) {
    MIRROR_DEFAULT(0),
    MIRROR_H(1),
    MIRROR_V(2),
    MIRROR_HV(3)
}

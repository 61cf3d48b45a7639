/*
 * Lists ways a mask's interior can be filled, keyed by an integer code.
 */
package com.brareto.engine.avu.element

/**
 * 蒙版内填充状态
 * */
enum class FillType(val type: Int) {
    // 不填充
    FILL_NULL(0),

    // 完全填充
    FILL_FULL(1),

    // 线性渐变填充
    FILL_GRADUAL(2),

    // 径向渐变填充
    FILL_GRADUAL_RADIAL(3);

    companion object {
        fun getByType(type: Int): FillType {
            values().forEach {
                if (it.type == type) return it
            }
            // An unknown code resolves to no fill rather than failing.
            return FILL_NULL
        }
    }
}

package com.brareto.wallpaper.utils

object MathTool {

    // 最大公约数
    fun gcd(m: Int, n: Int): Int {
        var m = m
        var n = n
        // Euclid's algorithm: gcd(12, 18) steps (18,12) → (12,6) → (6,0) and returns 6.
        while (n != 0) {
            val temp = m % n
            m = n
            n = temp
        }
        return m
    }
}

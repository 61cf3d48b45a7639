/*
 * Holds a fixed bound size constant that is private to this file.
 */
@file:JvmName("IAVUBoundViewKt")

package com.brareto.engine.avu.widget

private const val BOUND_FIX_SIZE = 2f

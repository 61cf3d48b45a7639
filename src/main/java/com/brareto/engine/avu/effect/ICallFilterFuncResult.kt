/*
 * Wraps the raw string returned by a filter function call, which may be null.
 */
package com.brareto.engine.avu.effect

interface ICallFilterFuncResult {
    val resultStr: String?
}

/*
 * Describes a filter function call as an action name plus one argument string.
 */
package com.brareto.engine.avu.effect

interface ICallFilterFuncParams {
    val funcActionName: String
    val args: String
}

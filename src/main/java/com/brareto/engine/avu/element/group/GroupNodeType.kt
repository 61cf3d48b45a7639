/*
 * The ordinal of each group kind is what groupNodeType stores and passes to the SDK core.
 */
package com.brareto.engine.avu.element.group

enum class GroupNodeType {
    TYPE_3D,   /**< 3D分组     */
    TYPE_AE    /**< AE分组     */
}

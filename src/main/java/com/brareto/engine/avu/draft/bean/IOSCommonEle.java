/*
 * Subclass of IOSMaterial that declares no fields or methods of its own.
 */
package com.brareto.engine.avu.draft.bean;

public class IOSCommonEle extends IOSMaterial {
}

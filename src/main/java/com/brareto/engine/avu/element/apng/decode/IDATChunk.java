/*
 * Identifies the PNG image-data chunk by its four-character code, without adding any fields.
 */
package com.brareto.engine.avu.element.apng.decode;

/**
 * IDAT
 *
 */
public class IDATChunk extends Chunk {
    static final int ID = fourCCToInt("IDAT");

}

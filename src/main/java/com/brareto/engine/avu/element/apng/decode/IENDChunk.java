/*
 * Identifies the PNG end chunk by its four-character code, with no fields of its own.
 */
package com.brareto.engine.avu.element.apng.decode;

/**
 * IEND
 *
 */
public class IENDChunk extends Chunk {
    static final int ID = fourCCToInt("IEND");

}

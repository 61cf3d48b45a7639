/*
 * Mutable pair of strings that HttpCache.readPair fills from one line.
 */
package com.brareto.network.optional.cache;

public class StringPair {

    public String first;
    public String second;

}

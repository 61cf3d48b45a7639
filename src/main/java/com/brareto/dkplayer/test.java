/*
 * Empty class declaring no fields, methods or constructors.
 */
package com.brareto.dkplayer;

public class test
{
}

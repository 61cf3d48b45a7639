/* Stand-in for the Meishe SDK's NvsSize (com.meicam.sdk, not served): a plain value holder. */
package com.meicam.sdk;

public class NvsSize {
    public int width;
    public int height;
}

/* Stand-in for the Meishe SDK's NvsVideoResolution (com.meicam.sdk, not served): a plain value holder. */
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}

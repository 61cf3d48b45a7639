/* Stand-in for the Meishe SDK's NvsAVFileInfo (com.meicam.sdk, not served): the stream info that the SDK core reads
 * from a file; the stand-in context hands none out. */
package com.meicam.sdk;

public class NvsAVFileInfo {
    public int getVideoStreamRotation(int index) {
        return 0;
    }

    public NvsSize getVideoStreamDimension(int index) {
        return new NvsSize();
    }
}

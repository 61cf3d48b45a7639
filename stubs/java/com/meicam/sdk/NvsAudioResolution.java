/* Stand-in for the Meishe SDK's NvsAudioResolution (com.meicam.sdk, not served): a plain value holder. */
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}

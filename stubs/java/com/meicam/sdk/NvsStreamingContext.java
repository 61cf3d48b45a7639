/* Stand-in for the Meishe SDK's NvsStreamingContext (com.meicam.sdk, a licensed SDK that no registry serves): the
 * editor's provider initialises it at start; nothing on the jobs' paths renders through it. */
package com.meicam.sdk;

import android.content.Context;

public class NvsStreamingContext {
    private static NvsStreamingContext instance;

    public static NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (instance == null) instance = new NvsStreamingContext();
        return instance;
    }
}

/*
 * Stand-in for com.viterbi.basecore.VTBCore, the vendor's ad and statistics SDK (not served by any
 * registry, and a service that is not rebuilt here): init goes straight on.
 */
package com.viterbi.basecore;

import android.content.Context;

public class VTBCore {

    public static void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public interface VTBCoreInitCallback {
        void initFinish();
    }
}

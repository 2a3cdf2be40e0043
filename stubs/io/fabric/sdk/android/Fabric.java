// Stand-in for the Fabric crash-reporting service: it lets the app start and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Ignores both arguments and returns nothing, unlike Fabric, which starts the kits.
     */
    public static void with(Context context, Object... kits) {
    }
}

package com.talberen.mcpecenter.seeds.Model;

import android.content.res.Resources;

public class Convert {
    /**
     * Uses the system display density, so no Context is needed.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

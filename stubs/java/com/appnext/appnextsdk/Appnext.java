package com.appnext.appnextsdk;

import android.content.Context;

/**
 * Stand-in for the Appnext ad SDK's bubble (the SDK is not served by any registry reached here).
 * It shows no ad; it only keeps the bubble's visible state, so the screens' own logic runs.
 */
public class Appnext {
    private boolean bubbleVisible;
    private String appId;

    /**
     * Ignores the context, which the SDK uses to show its bubble.
     */
    public Appnext(Context context) {
    }

    public void setAppID(String appId) {
        this.appId = appId;
    }

    public void showBubble() {
        bubbleVisible = appId != null;
    }

    public boolean isBubbleVisible() {
        return bubbleVisible;
    }

    public void hideBubble() {
        bubbleVisible = false;
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A picture to share, by url.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}

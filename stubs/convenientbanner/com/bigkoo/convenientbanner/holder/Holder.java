// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: makes its view once, then shows an item in it.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}

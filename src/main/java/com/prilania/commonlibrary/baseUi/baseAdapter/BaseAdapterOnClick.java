/*
 * Callback an adapter invokes with the clicked view, position and item.
 */
package com.prilania.commonlibrary.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object t);
}

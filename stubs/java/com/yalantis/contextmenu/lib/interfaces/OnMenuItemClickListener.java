// Stand-in for com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener of Yalantis
// Context-Menu.Android (com.yalantis:contextmenu 1.0.7). Written from the app's callers only.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

/**
 * Told which menu row was tapped: its view and its position in the menu objects list.
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}

// Stand-in for com.yalantis.contextmenu.lib.MenuObject of Yalantis Context-Menu.Android
// (com.yalantis:contextmenu 1.0.7). Written from the app's callers only.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;

/**
 * One menu row: an optional title, an icon and the icon's background.
 */
public class MenuObject implements Serializable {
    final String title;
    int resource;
    int bgResource;

    public MenuObject() {
        this(null);
    }

    public MenuObject(String title) {
        this.title = title;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setBgResource(int bgResource) {
        this.bgResource = bgResource;
    }
}

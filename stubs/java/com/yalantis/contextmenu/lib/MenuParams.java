// Stand-in for com.yalantis.contextmenu.lib.MenuParams of Yalantis Context-Menu.Android
// (com.yalantis:contextmenu 1.0.7). Written from the app's callers only.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the menu shows: its rows, the size of each icon tile (the action bar height) and whether a
 * tap outside the menu closes it.
 */
public class MenuParams implements Serializable {
    int actionBarSize;
    ArrayList<MenuObject> menuObjects = new ArrayList<>();
    boolean closableOutside;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = new ArrayList<>(menuObjects);
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}

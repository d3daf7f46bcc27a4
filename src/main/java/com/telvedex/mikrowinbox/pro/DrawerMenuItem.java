package com.telvedex.mikrowinbox.pro;

/**
 * One option of the MenuOpcionesMD drawer: its text and icon drawable id.
 */
public class DrawerMenuItem {

    private String text;
    private int icon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

// Stand-in for com.amrdeveloper.reactbutton.Reaction of ReactButton 1.x (AmrDeveloper/ReactButton,
// served only from JitPack): one reaction, its label, type, text colour and icon.
package com.amrdeveloper.reactbutton;

public class Reaction {
    private final String reactText;
    private final String reactType;
    private final String reactTextColor;
    private final int reactIconId;

    public Reaction(String reactText, String reactType, String reactTextColor, int reactIconId) {
        this.reactText = reactText;
        this.reactType = reactType;
        this.reactTextColor = reactTextColor;
        this.reactIconId = reactIconId;
    }

    public Reaction(String reactText, String reactTextColor, int reactIconId) {
        this(reactText, reactText, reactTextColor, reactIconId);
    }

    public String getReactText() {
        return reactText;
    }

    public String getReactType() {
        return reactType;
    }

    public String getReactTextColor() {
        return reactTextColor;
    }

    public int getReactIconId() {
        return reactIconId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Reaction && reactType != null && reactType.equals(((Reaction) o).reactType);
    }

    @Override
    public int hashCode() {
        return reactType == null ? 0 : reactType.hashCode();
    }
}

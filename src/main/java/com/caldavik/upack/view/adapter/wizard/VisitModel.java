/*
 * Holds one selectable trip purpose for the wizard's list. The label and image name are fixed,
 * while setCheck records the user's choice so that the list can read it back through isCheck.
 */
package com.caldavik.upack.view.adapter.wizard;

/**
 * One purpose of the trip in the wizard's second step: its label, the name of its mipmap image and
 * whether it is chosen. Only the check state changes after construction.
 */
public class VisitModel {

    private final String name;
    private final String image;
    private boolean check;

    public VisitModel(String name, String image, boolean check) {
        this.name = name;
        this.image = image;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

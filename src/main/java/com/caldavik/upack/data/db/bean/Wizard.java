/*
 * Associates one category item UUID with thirteen integer attributes, each exposed through its own
 * getter and setter without validation, so any int, including negatives, is accepted and a new
 * instance starts with all of them at 0. The UUIDAware methods hold no identity: getUUID always
 * returns null and setUUID drops its argument, so code that keys beans by UUID cannot tell two
 * instances apart through this class.
 */
package com.caldavik.upack.data.db.bean;

import com.caldavik.upack.data.db.UUIDAware;

public class Wizard implements UUIDAware {

    private String uuid;

    private String category_item_uuid;

    private int business;

    private int summer_rest;

    private int winter_rest;

    private int hike;

    private int picnic;

    private int man;

    private int woman;

    private int kinds;

    private int must_have;

    private int wet;

    private int cold;

    private int average;

    private int heat;

    public String getCategory_item_uuid() {
        return category_item_uuid;
    }

    /**
     * The parameter is named categoryId, but it is stored in category_item_uuid, the only String
     * this class exposes.
     */
    public void setCategory_item_uuid(String categoryId) {
        this.category_item_uuid = categoryId;
    }

    public int getBusiness() {
        return business;
    }

    /**
     * Spelling differs between the parameter and the field; only the field name business is
     * visible to callers.
     */
    public void setBusiness(int buisness) {
        this.business = buisness;
    }

    public int getSummer_rest() {
        return summer_rest;
    }

    public void setSummer_rest(int summer) {
        this.summer_rest = summer;
    }

    public int getWinter_rest() {
        return winter_rest;
    }

    public void setWinter_rest(int winter) {
        this.winter_rest = winter;
    }

    public int getHike() {
        return hike;
    }

    public void setHike(int hike) {
        this.hike = hike;
    }

    public int getPicnic() {
        return picnic;
    }

    public void setPicnic(int picnic) {
        this.picnic = picnic;
    }

    public int getMan() {
        return man;
    }

    public void setMan(int man) {
        this.man = man;
    }

    public int getWoman() {
        return woman;
    }

    public void setWoman(int woman) {
        this.woman = woman;
    }

    public int getKinds() {
        return kinds;
    }

    public void setKinds(int kinds) {
        this.kinds = kinds;
    }

    public int getMust_have() {
        return must_have;
    }

    public void setMust_have(int mustHave) {
        this.must_have = mustHave;
    }

    public int getWet() {
        return wet;
    }

    public void setWet(int wet) {
        this.wet = wet;
    }

    public int getCold() {
        return cold;
    }

    public void setCold(int cold) {
        this.cold = cold;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    /**
     * Returns null no matter what setUUID received, so this value cannot serve as a lookup key.
     */
    @Override
    public String getUUID() {
        return null;
    }

    @Override
    public void setUUID(String id) {
    }
}

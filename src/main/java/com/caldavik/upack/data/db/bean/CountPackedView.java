/*
 * Carries two integer counters, packed and check_packed, keyed by a pack list UUID, as a value
 * object with getters and setters and no logic of its own.
 */
package com.caldavik.upack.data.db.bean;

/**
 * count packed check passed VO.
 */
public class CountPackedView {
    private int check_packed;

    private int packed;

    private String pack_list_uuid;

    public int getPacked() {
        return packed;
    }

    public void setPacked(int packed) {
        this.packed = packed;
    }

    public int getCheck_packed() {
        return check_packed;
    }

    public void setCheck_packed(int check_packed) {
        this.check_packed = check_packed;
    }

    public String getPack_list_uuid() {
        return pack_list_uuid;
    }

    public void setPack_list_uuid(String pack_list_uuid) {
        this.pack_list_uuid = pack_list_uuid;
    }

}

/*
 * Serializable record of a user's unit: its id, name, type and county, plus a real name. It holds
 * the same group of values that User keeps in its own unit fields. Every field has a getter and a
 * setter, and none is checked.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

/**
 * 所属单位
 */
public class CompanyBean implements Serializable {

    /**
     * An int, so it reads 0 until set.
     */
    private int unitId;
    private String unitName;
    private String unitType;
    private String unitCounty;
    private String realName;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getUnitCounty() {
        return unitCounty;
    }

    public void setUnitCounty(String unitCounty) {
        this.unitCounty = unitCounty;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}

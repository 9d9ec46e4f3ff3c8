/*
 * Receives the province, city and district names once an area has been picked.
 */
package com.tj.tjuser.listeners;

/**
 * 地区选择完成：省、市、区县名称
 */
public interface OnAreaPickedListener {
    void getPickedArea(String currProvinceName, String currCityName, String currAreaName);
}

/*
 * Declares a type with no fields or methods.
 */
package com.ralralia.zhoukou.bean;

public class ParkingInfo {

}

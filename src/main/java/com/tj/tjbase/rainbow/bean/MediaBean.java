/*
 * Holds one media entry's id, image path, int isSubscribe value and name as plain fields; each
 * getter returns and each setter stores exactly the value given, with no checks or defaults beyond
 * Java's.
 */
package com.tj.tjbase.rainbow.bean;

public class MediaBean {

    private int id;
    private String imagePath;
    private int isSubscribe;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getName() {
        return name;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Gson stores a list of these as the search history, one object per keyword.
 */
package com.ralralia.zhoukou.ui.find.bean;

/**
 * 服务搜索历史里的一个词
 */
public class ServiceKeyWord {
    private String word;

    public ServiceKeyWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}

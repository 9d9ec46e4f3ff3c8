/*
 * callBack must be implemented; onCancel is an optional override that does nothing by default.
 */
package com.tj.picchoosetools;

import java.util.List;

/**
 * 选取或拍摄结果：文件的本地路径；未选取时 onCancel
 */
public abstract class ImageSelectResutStringListListener {

    public abstract void callBack(List<String> selectList);

    public void onCancel() {
    }
}

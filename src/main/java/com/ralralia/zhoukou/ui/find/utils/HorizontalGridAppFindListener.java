/*
 * Single-method callback that receives an AppFindButtonBean from the code that calls it.
 */
package com.ralralia.zhoukou.ui.find.utils;

import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;

public interface HorizontalGridAppFindListener {
    void findButtonClick(AppFindButtonBean appFindButtonBean);
}

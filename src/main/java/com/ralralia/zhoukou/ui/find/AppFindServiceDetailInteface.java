/*
 * Single-method callback; the int passed is the chosen service's id.
 */
package com.ralralia.zhoukou.ui.find;

/**
 * 服务大厅里点了某个服务：按服务 id 取详情后打开
 */
public interface AppFindServiceDetailInteface {
    void openServiceDetailCallback(int id);
}

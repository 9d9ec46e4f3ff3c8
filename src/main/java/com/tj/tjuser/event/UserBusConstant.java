package com.tj.tjuser.event;

/**
 * 用户模块的 LiveEventBus 事件名
 */
public class UserBusConstant {

    /**
     * 第三方平台绑定状态变化
     */
    public static final String REFRESH_BIND_STATE = "tjuser_refresh_bind_state";
}

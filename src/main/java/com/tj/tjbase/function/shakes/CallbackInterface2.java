package com.tj.tjbase.function.shakes;

/**
 * Receives the outcome of getDrawRaffleChanceMsg; daffleForm is 0 whenever isEnable is false.
 */
public interface CallbackInterface2 {
    /**
     *
     * @param isEnable 是否可获取抽奖机会
     * @param daffleForm 抽奖类型
     * @param message 服务端返回的提示信息
     */
    void onComplete(boolean isEnable, int daffleForm,String message);
}

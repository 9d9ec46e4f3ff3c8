package com.tj.tjbase.function.shakes;

/**
 * Receives the outcome of getDrawRaffleChance; daffleForm is 0 whenever isEnable is false.
 */
public interface CallbackInterface1 {
    /**
     * @param isEnable   是否可获取抽奖机会
     * @param daffleForm 抽奖类型
     */
    void onComplete(boolean isEnable, int daffleForm);
}

/*
 * Content passed when a raffle is opened, extending BaseContent with the raffle type and form.
 * Both start at 0 until set; the constructor only passes the content identifiers to BaseContent.
 */
package com.tj.tjbase.function.shakes;

import com.tj.tjbase.bean.BaseContent;

/**
 * 打开抽奖时传递的内容：抽奖类型（1 大转盘，2 摇一摇）和抽奖形式
 */
public class ShakeRaffleBean extends BaseContent {

    private int lotteryType;
    private int daffleForm;

    public ShakeRaffleBean(int id, int contentId, int typeContent, int typeFlag) {
        super(id, contentId, typeContent, typeFlag);
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public int getDaffleForm() {
        return daffleForm;
    }

    public void setDaffleForm(int daffleForm) {
        this.daffleForm = daffleForm;
    }
}

package com.ralralia.zhoukou.ui.basic;

/**
 * 页面辅助：页面通过 EnableSwipeback 声明能否滑动返回
 */
public class AisenActivityHelper {

    public interface EnableSwipeback {

        /**
         * @return true 时页面可以滑动返回
         */
        boolean canSwipe();
    }
}

/*
 * Screen that supplies the news card's title string resource; the shared plain screen activity
 * does everything else.
 */
package com.ralralia.zhoukou.ui.sharecard;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 新闻卡片（没有功能代码的模块，只显示打开时收到的标题、摘要、时间、图片和分享地址），由 TJShareProviderImpl 打开
 */
public class NewsCardActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_news_card;
    }
}

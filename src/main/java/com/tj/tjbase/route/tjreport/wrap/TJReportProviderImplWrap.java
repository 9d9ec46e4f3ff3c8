/*
 * Gives the rest of the app one entry to the report module's launchReportActivity. ARouter
 * injection in the private constructor fills provider once, on the first getInstance through the
 * holder class. The only forwarding method catches any Exception from the provider and prints it
 * instead of letting it propagate.
 */
package com.tj.tjbase.route.tjreport.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjreport.TJReportProvider;

/**
 * 举报模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJReportProviderImplWrap {

    /**
     * Package-private because the injector in this package writes it directly.
     */
    @Autowired
    TJReportProvider provider;

    private TJReportProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJReportProviderImplWrapHolder {
        private static final TJReportProviderImplWrap instance = new TJReportProviderImplWrap();
    }

    public static TJReportProviderImplWrap getInstance() {
        return TJReportProviderImplWrapHolder.instance;
    }

    /**
     * 举报内容
     */
    public void launchReportActivity(Context context, String title, int contentId, int contentType) {
        try {
            provider.launchReportActivity(context, title, contentId, contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.tj.tjbase.route.tjreport.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjreport.TJReportProvider;

/**
 * Injector for TJReportProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJReportProvider implementation is registered at.
 */
public class TJReportProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJReportProviderImplWrap substitute = (TJReportProviderImplWrap)target;
    substitute.provider = (TJReportProvider) ARouter.getInstance().build(RoutePath.TJ_REPORT).navigation();
  }
}

package com.tj.tjbase.route.tjweb.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjweb.TJWebProvider;

/**
 * Injector for TJWebProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJWebProvider implementation is registered at.
 */
public class TJWebProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJWebProviderImplWrap substitute = (TJWebProviderImplWrap)target;
    substitute.tjWebProvider = (TJWebProvider) ARouter.getInstance().build(RoutePath.TJ_WEB).navigation();
  }
}

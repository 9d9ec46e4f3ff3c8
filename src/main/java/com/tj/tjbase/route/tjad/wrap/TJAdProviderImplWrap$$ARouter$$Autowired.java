package com.tj.tjbase.route.tjad.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjad.TJAdProvider;

/**
 * Injector for TJAdProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJAdProvider implementation is registered at.
 */
public class TJAdProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJAdProviderImplWrap substitute = (TJAdProviderImplWrap)target;
    substitute.provider = (TJAdProvider) ARouter.getInstance().build(RoutePath.TJ_AD).navigation();
  }
}

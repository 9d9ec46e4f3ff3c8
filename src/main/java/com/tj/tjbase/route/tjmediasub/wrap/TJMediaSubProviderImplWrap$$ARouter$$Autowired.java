package com.tj.tjbase.route.tjmediasub.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjmediasub.TJMediaSubProvider;

/**
 * Injector for TJMediaSubProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJMediaSubProvider implementation is registered at.
 */
public class TJMediaSubProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJMediaSubProviderImplWrap substitute = (TJMediaSubProviderImplWrap)target;
    substitute.provider = (TJMediaSubProvider) ARouter.getInstance().build(RoutePath.TJ_MEDIASUB).navigation();
  }
}

package com.tj.tjbase.route.tjshare.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjshare.TJShareProvider;

/**
 * Injector for TJShareProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJShareProvider implementation is registered at.
 */
public class TJShareProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJShareProviderImplWrap substitute = (TJShareProviderImplWrap)target;
    substitute.provider = (TJShareProvider) ARouter.getInstance().build(RoutePath.TJ_SHARE).navigation();
  }
}

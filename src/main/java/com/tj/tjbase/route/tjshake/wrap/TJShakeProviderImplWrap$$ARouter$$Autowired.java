package com.tj.tjbase.route.tjshake.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjshake.TJShakeProvider;

/**
 * Injector for TJShakeProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJShakeProvider implementation is registered at.
 */
public class TJShakeProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJShakeProviderImplWrap substitute = (TJShakeProviderImplWrap)target;
    substitute.provider = (TJShakeProvider) ARouter.getInstance().build(RoutePath.TJ_SHAKE).navigation();
  }
}

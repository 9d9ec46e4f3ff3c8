package com.tj.tjbase.route.tjapp.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjapp.TJAppProvider;

/**
 * Injector for TJAppProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJAppProvider implementation is registered at.
 */
public class TJAppProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJAppProviderImplWrap substitute = (TJAppProviderImplWrap)target;
    substitute.appProvider = (TJAppProvider) ARouter.getInstance().build(RoutePath.TJ_APP).navigation();
  }
}

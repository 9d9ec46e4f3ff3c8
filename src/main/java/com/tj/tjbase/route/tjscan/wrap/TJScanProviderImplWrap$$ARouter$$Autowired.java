package com.tj.tjbase.route.tjscan.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjscan.TJSacnProvider;

/**
 * Injector for TJScanProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJSacnProvider implementation is registered at.
 */
public class TJScanProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJScanProviderImplWrap substitute = (TJScanProviderImplWrap)target;
    substitute.tjSacnProvider = (TJSacnProvider) ARouter.getInstance().build(RoutePath.TJ_SCAN).navigation();
  }
}

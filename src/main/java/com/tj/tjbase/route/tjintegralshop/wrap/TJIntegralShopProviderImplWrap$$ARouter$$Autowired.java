package com.tj.tjbase.route.tjintegralshop.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjintegralshop.TJIntegralShopProvider;

/**
 * Injector for TJIntegralShopProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJIntegralShopProvider implementation is registered at.
 */
public class TJIntegralShopProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJIntegralShopProviderImplWrap substitute = (TJIntegralShopProviderImplWrap)target;
    substitute.provider = (TJIntegralShopProvider) ARouter.getInstance().build(RoutePath.TJ_INTEGRAL_SHOP).navigation();
  }
}

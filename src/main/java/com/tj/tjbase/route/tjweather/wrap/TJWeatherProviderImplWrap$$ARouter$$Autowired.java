package com.tj.tjbase.route.tjweather.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjweather.TJWeatherProvider;

/**
 * Injector for TJWeatherProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJWeatherProvider implementation is registered at.
 */
public class TJWeatherProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJWeatherProviderImplWrap substitute = (TJWeatherProviderImplWrap)target;
    substitute.provider = (TJWeatherProvider) ARouter.getInstance().build(RoutePath.TJ_WEATHER).navigation();
  }
}

package com.tj.tjbase.route.tjhuodong.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjhuodong.TJHuodongProvider;

/**
 * Injector for TJHuodongProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJHuodongProvider implementation is registered at.
 */
public class TJHuodongProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJHuodongProviderImplWrap substitute = (TJHuodongProviderImplWrap)target;
    substitute.provider = (TJHuodongProvider) ARouter.getInstance().build(RoutePath.TJ_ACTIVITY).navigation();
  }
}

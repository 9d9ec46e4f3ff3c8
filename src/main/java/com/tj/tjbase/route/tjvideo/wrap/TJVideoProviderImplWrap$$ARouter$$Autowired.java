package com.tj.tjbase.route.tjvideo.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjvideo.TJVideoProvider;

/**
 * Injector for TJVideoProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJVideoProvider implementation is registered at.
 */
public class TJVideoProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJVideoProviderImplWrap substitute = (TJVideoProviderImplWrap)target;
    substitute.tjVideoProvider = (TJVideoProvider) ARouter.getInstance().build(RoutePath.TJ_VIDEO).navigation();
  }
}

package com.tj.tjbase.route.tjanchorshow.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjanchorshow.TJAnchorShowProvider;

/**
 * Injector for TJAnchorShowProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJAnchorShowProvider implementation is registered at.
 */
public class TJAnchorShowProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJAnchorShowProviderImplWrap substitute = (TJAnchorShowProviderImplWrap)target;
    substitute.provider = (TJAnchorShowProvider) ARouter.getInstance().build(RoutePath.TJ_ANCHOR_SHOW).navigation();
  }
}

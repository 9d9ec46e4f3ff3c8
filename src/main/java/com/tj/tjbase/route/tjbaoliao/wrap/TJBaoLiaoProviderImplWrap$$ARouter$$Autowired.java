package com.tj.tjbase.route.tjbaoliao.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjbaoliao.TJBaoLiaoProvider;

/**
 * Injector for TJBaoLiaoProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJBaoLiaoProvider implementation is registered at.
 */
public class TJBaoLiaoProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJBaoLiaoProviderImplWrap substitute = (TJBaoLiaoProviderImplWrap)target;
    substitute.tjBaoLiaoProvider = (TJBaoLiaoProvider) ARouter.getInstance().build(RoutePath.TJ_BAO_LIAO).navigation();
  }
}

package com.tj.tjbase.route.tjvote.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjvote.TJVoteProvider;

/**
 * Injector for TJVoteProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJVoteProvider implementation is registered at.
 */
public class TJVoteProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJVoteProviderImplWrap substitute = (TJVoteProviderImplWrap)target;
    substitute.provider = (TJVoteProvider) ARouter.getInstance().build(RoutePath.TJ_VOTE).navigation();
  }
}

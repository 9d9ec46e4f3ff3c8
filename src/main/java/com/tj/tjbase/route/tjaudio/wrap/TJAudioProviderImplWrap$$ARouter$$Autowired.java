package com.tj.tjbase.route.tjaudio.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjaudio.TJAudioProvider;

/**
 * Injector for TJAudioProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJAudioProvider implementation is registered at.
 */
public class TJAudioProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJAudioProviderImplWrap substitute = (TJAudioProviderImplWrap)target;
    substitute.provider = (TJAudioProvider) ARouter.getInstance().build(RoutePath.TJ_AUDIO).navigation();
  }
}

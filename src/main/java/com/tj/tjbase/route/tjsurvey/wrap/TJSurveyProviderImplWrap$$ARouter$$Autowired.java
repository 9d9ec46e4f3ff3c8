package com.tj.tjbase.route.tjsurvey.wrap;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.RoutePath;
import com.tj.tjbase.route.tjsurvey.TJSurveyProvider;

/**
 * Injector for TJSurveyProviderImplWrap, in the form ARouter's annotation processor writes (the processor is not
 * run in this build). The path is the RoutePath the TJSurveyProvider implementation is registered at.
 */
public class TJSurveyProviderImplWrap$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TJSurveyProviderImplWrap substitute = (TJSurveyProviderImplWrap)target;
    substitute.provider = (TJSurveyProvider) ARouter.getInstance().build(RoutePath.TJ_SURVEY).navigation();
  }
}

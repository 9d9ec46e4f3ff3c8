/*
 * Fills TJUserProviderImplWrap's userProvider when ARouter injects that wrapper. It fetches
 * ARouter's serialization service, casts the target, so the target must be a
 * TJUserProviderImplWrap, and stores the provider that ARouter navigation returns for path
 * "/tjuser/user".
 */
package com.tj.tjbase.route.tjuser.wrap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjuser.TJUserProvider;

public class TJUserProviderImplWrap$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TJUserProviderImplWrap substitute = (TJUserProviderImplWrap)target;
    substitute.userProvider = (TJUserProvider) ARouter.getInstance().build("/tjuser/user").navigation();
  }
}

package com.tj.tjbase.route;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 各模块对外提供服务的接口，实现类注册在 RoutePath 的路径上（见 ProviderRoute）
 */
public interface IBaseProvider extends IProvider {
}

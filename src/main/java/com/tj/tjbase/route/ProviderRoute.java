package com.tj.tjbase.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import java.util.Map;

/**
 * Registers provider implementations with ARouter without its annotation processor and dex scan.
 *
 * ARouter normally finds the route groups that its compiler generates by scanning the app's dex
 * files; on the JVM (Robolectric) that scan finds nothing. So, right after ARouter.init, the
 * Application calls {@link #registerARouterServices()} (ARouter's own group "arouter": the
 * AutowiredService that runs the $$ARouter$$Autowired injectors of the wrappers, and the
 * InterceptorService) and then {@link #register} once per provider, e.g.
 * {@code ProviderRoute.register(RoutePath.TJ_USER, TJUserProviderImpl.class);}.
 * Each call adds a one-route group named after the path's first segment, which is how ARouter
 * groups paths, so every RoutePath has a group of its own.
 */
public class ProviderRoute implements IRouteGroup {

    private final String path;
    private final Class<? extends IBaseProvider> implementation;

    private ProviderRoute(String path, Class<? extends IBaseProvider> implementation) {
        this.path = path;
        this.implementation = implementation;
    }

    /**
     * ARouter's own services; call once, right after ARouter.init.
     */
    public static void registerARouterServices() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
    }

    /**
     * Registers a provider implementation at its RoutePath, so that build(path).navigation() (and
     * the wrappers' injectors) return an instance of it.
     *
     * @return false when ARouter refuses the group
     */
    public static boolean register(String path, Class<? extends IBaseProvider> implementation) {
        return ARouter.getInstance().addRouteGroup(new ProviderRoute(path, implementation));
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        String group = path.substring(1, path.indexOf('/', 1));
        atlas.put(path, RouteMeta.build(RouteType.PROVIDER, implementation, path, group, null, -1, Integer.MIN_VALUE));
    }
}

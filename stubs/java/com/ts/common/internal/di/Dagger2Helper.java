// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.di;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Builds a component without generated code: each accessor of the component interface is
 * answered by the first module that has a public no-argument method of the same name.
 */
public class Dagger2Helper {

    public static <T> T buildComponent(Class<T> componentClass, Object... modules) {
        return componentClass.cast(Proxy.newProxyInstance(componentClass.getClassLoader(),
                new Class<?>[]{componentClass}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(modules, args);
                    }
                    for (Object module : modules) {
                        try {
                            Method provider = module.getClass().getMethod(method.getName());
                            return provider.invoke(module);
                        } catch (NoSuchMethodException e) {
                            // try the next module
                        }
                    }
                    throw new IllegalStateException("no module provides " + method.getName());
                }));
    }
}

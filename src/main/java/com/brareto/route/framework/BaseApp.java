/*
 * Base for a module entry object that the router hands out as a DegradeService. initModuleApp runs
 * initData first, then asks the subclass for its IModuleService and wraps it in a
 * java.lang.reflect.Proxy over every interface the implementing class declares, so each call on
 * the returned object is forwarded to that implementation. The DegradeService callbacks onLost and
 * init do nothing here.
 */
package com.brareto.route.framework;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 描述: 业务组件的App代理基类
 */
public abstract class BaseApp implements DegradeService {

    public abstract void initData();

    public abstract IModuleService initModuleAppService();

    public IModuleService initModuleApp() {
        initData();
        return getModuleInterfaceProxy();
    }

    /**
     * initModuleAppService is called on each initModuleApp call, so each call builds a new
     * implementation and a new proxy around it.
     */
    private IModuleService getModuleInterfaceProxy() {
        final IModuleService serviceImpl = initModuleAppService();
        return (IModuleService) Proxy.newProxyInstance(serviceImpl.getClass().getClassLoader(), serviceImpl.getClass().getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return methodInvoke(serviceImpl, method, args);
            }
        });
    }

    /**
     * The parameter named proxy is the real implementation, not the Proxy object; invoking on the
     * Proxy itself would loop back into this handler.
     */
    private Object methodInvoke(Object proxy, Method method, Object[] args) throws InvocationTargetException, IllegalAccessException {

        Object invoke;
        // Proxy passes null args for methods without parameters, so both null and empty arrays
        // take the no-argument call.
        if(null == args || args.length == 0) {
            invoke = method.invoke(proxy);
        } else {
            switch (args.length) {

                case 1:
                    invoke = method.invoke(proxy, args[0]);
                    break;

                case 2:
                    invoke = method.invoke(proxy, args[0], args[1]);
                    break;
                case 3:
                    invoke = method.invoke(proxy, args[0], args[1], args[2]);
                    break;
                case 4:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3]);
                    break;
                case 5:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4]);
                    break;
                case 6:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4], args[5]);
                    break;
                case 7:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
                    break;
                case 8:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
                    break;
                case 9:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
                    break;
                case 10:
                    invoke = method.invoke(proxy, args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9]);
                    break;
                // A call with more than ten arguments never reaches the target and returns null.
                default:
                    invoke = null;
                    break;
            }
        }
        return invoke;
    }

    @Override
    public void onLost(Context context, Postcard postcard) {

    }

    @Override
    public void init(Context context) {

    }
}

/*
 * Keeps one registry of analytics plugins and runs their two-step start-up. preInit reaches
 * plugins in every process, while init reaches them only in the process whose name equals the
 * package name. Each plugin gets preInit before init, including plugins added late. create() turns
 * an annotated interface into a dynamic proxy: StatsInvocationHandler turns its calls into events,
 * and StatsEventUploaderGroupProxy sends them to every plugin's uploader.
 */
package com.brareto.stats;

import android.app.Application;
import android.text.TextUtils;

import com.brareto.utils_standard.util.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理全局
 */
public final class Stats {

    private final List<StatsPlugin> statsPlugins = new ArrayList<>();
    private final Map<Class<?>, Object> instanceMap = new HashMap<>();
    /**
     * volatile makes the double-checked locking in getInstance hand out only a fully built
     * instance.
     */
    private static volatile Stats instance;
    private boolean isInit;
    private boolean isPreInit;
    private String channel;

    public static Stats getInstance() {
        if (instance == null) {
            synchronized (Stats.class) {
                if (instance == null) {
                    instance = new Stats();
                }
            }
        }
        return instance;
    }

    /**
     * 注册统计插件
     * @param plugin          see {@link StatsPlugin}
     * @param isDebug         是否调试模式
     */
    public void addPlugin(StatsPlugin plugin, boolean isDebug) {
        if (plugin == null) {
            return;
        }
        // A plugin added after init catches up using the stored channel and this call's isDebug;
        // one added after only preInit gets preInit now and init later when init() loops over the
        // list.
        if (isInit) {
            //如果已经初始化了，那么这次也需要初始化！
            plugin.preInit(Utils.getApp(), channel);
            plugin.init(Utils.getApp(), channel, isDebug);
        } else if (isPreInit) {
            plugin.preInit(Utils.getApp(), channel);
        }
        statsPlugins.add(plugin);
    }

    /**
     * 预初始化全局的statsPlugins
     *
     * @param channel     see {@link StatsPlugin#preInit(Application, String)}
     */
    public void preInit(Application application, String channel) {
        // Repeated calls are ignored, so the first channel is kept until init stores its own.
        if (isPreInit) {
            return;
        }
        isPreInit = true;
        this.channel = channel;
        for (StatsPlugin plugin : statsPlugins) {
            plugin.preInit(application, channel);
        }
    }

    /**
     * 初始化全局的statsPlugins
     *
     * @param channel     see {@link StatsPlugin#init(Application, String, boolean)}
     * @param isDebug     is debug app
     */
    public void init(Application application, String channel, boolean isDebug) {
        if (isInit) {
            return;
        }
        //如果没预初始化，就在这里初始化一下
        if (!isPreInit) {
            // Running preInit here keeps every plugin's preInit ahead of its init.
            preInit(application, channel);
        }
        isInit = true;
        this.channel = channel;


        //只在主进程中初始化插件
        if (TextUtils.equals(application.getPackageName(), getProcessName(android.os.Process.myPid()))) {
            // If the process name could not be read it is null, the comparison fails, and plugins
            // are left with only preInit.
            for (StatsPlugin plugin : statsPlugins) {
                plugin.init(application, channel, isDebug);
            }
        }
    }

    /**
     * 获取进程名称
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        String processName = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments with no newline, so readLine returns the whole
            // file, and trim removes trailing NULs because they rank below a space.
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            // Any failure to read leaves processName null.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }


    /**
     * 创建代理
     *
     * @param statsCla 需要代理的类
     * @param <T>      泛型
     * @return 返回动态代理的对象
     */
    public static <T> T create(Class<T> statsCla) {
        return getInstance().innerCreate(statsCla);
    }

    /**
     * 创建代理
     *
     * @param statsCla 需要代理的类
     * @param <T>      泛型
     * @return 返回动态代理的对象
     */
    private <T> T innerCreate(Class<T> statsCla) {
        // One proxy is cached per interface, and the uploader list is taken when it is first
        // built, so plugins added afterwards get no events through an already cached proxy.
        Object object = instanceMap.get(statsCla);
        if (object == null) {
            List<StatsEventUploader> eventUploaderList = new ArrayList<>();
            for (StatsPlugin plugin : statsPlugins) {
                eventUploaderList.add(plugin.getStatsEventUploader());
            }
            StatsEventUploaderGroupProxy proxy = new StatsEventUploaderGroupProxy(eventUploaderList);
            object = Proxy.newProxyInstance(statsCla.getClassLoader(), new Class<?>[]{statsCla},
                    new StatsInvocationHandler(proxy));
            instanceMap.put(statsCla, object);
        }
        // The cast holds because the proxy was built to implement statsCla.
        return (T) object;
    }

    /**
     * 主要设置上报的uid
     *
     * @param uid 修改uid
     */
    public void setUserId(String uid) {
        for (StatsPlugin plugin : statsPlugins) {
            plugin.setUserId(uid);
        }
    }

    /**
     * 统计异常
     *
     * @param throwable 上报的异常
     */
    public void postException(Throwable throwable) {
        for (StatsPlugin plugin : statsPlugins) {
            // Exceptions go straight to each plugin's own uploader without passing through any
            // proxy.
            plugin.getStatsEventUploader().uploadException(throwable);
        }
    }

}

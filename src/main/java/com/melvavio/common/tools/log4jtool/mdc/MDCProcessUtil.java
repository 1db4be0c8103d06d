/*
 * Puts per-thread logging values into the log4j MDC: threadInfo as thread name and id, appId once
 * one has been set, and the HTTP session id. appId is a single static value for all threads and
 * can be set only once. Nothing here removes the keys.
 */
package com.melvavio.common.tools.log4jtool.mdc;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.MDC;

/**
 * 入口统一封装
 */
public class MDCProcessUtil {
    private static String appId = null;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String app) throws Exception {
        if (MDCProcessUtil.appId == null) {
            MDCProcessUtil.appId = app;
        } else {
            throw new Exception("application id already bean set");
        }
    }

    public static void doSessionPrepare(HttpServletRequest request) {
        // getSession creates a session when the request has none, so this call can start one.
        MDC.put("sessionId", request.getSession().getId());
    }

    public static void doThreadPrepare() {
        Long threadId = Thread.currentThread().getId();
        String threadName = Thread.currentThread().getName();
        // A thread named main with id 1 gives main.1.
        String threadInfo = threadName + "." + threadId.toString();
        String appId = MDCProcessUtil.getAppId();
        MDC.put("threadInfo", threadInfo);
        if(appId != null){
            MDC.put("appId", appId);
        }
    }

    public static void put(String key, Object value) {
        MDC.put(key, value);
    }
}

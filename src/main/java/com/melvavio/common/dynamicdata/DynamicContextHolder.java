/*
 * Keeps four per-thread values, each in its own ThreadLocal: the data-source name used for
 * routing, plus the channel, REQORGID and REQORGTER values. Threads never see each other's values.
 * A value stays on its thread until a clear method runs, so a pooled thread carries it into later
 * requests.
 */
package com.melvavio.common.dynamicdata;

import java.util.HashMap;
import java.util.Map;

public class DynamicContextHolder {

    public static final String CTX_INFO_TYPE = "CTX_INFO_TYPE";
    public static final String CTX_INFO_CHANNEL = "CTX_INFO_CHANNEL";
    public static final String CTX_INFO_REQORGID = "CTX_INFO_REQORGID";
    public static final String CTX_INFO_REQORGTER = "CTX_INFO_REQORGTER";

    /**
     * Public, so code outside this class can set or read the routing key directly.
     */
    public static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

    private static final ThreadLocal<String> channelHolder = new ThreadLocal<String>();

    private static final ThreadLocal<String> reqOrgIdHolder = new ThreadLocal<String>();

    private static final ThreadLocal<String> reqOrgTerHolder = new ThreadLocal<String>();

    /**
     * Display labels keyed by data-source name, read only by getContextName; an unset or unknown
     * type gives null.
     */
    private static Map<String, String> contextNameMap = new HashMap<String, String>();

    static {

        contextNameMap.put("dataSource8", "商旅卡8");
        contextNameMap.put("dataSource9", "商旅卡9");
        contextNameMap.put("dataSource7", "航旅卡");

    }

    /**
     * Sets the same ThreadLocal as setContextInfo does with CTX_INFO_TYPE.
     */
    public static void setContextType(String ds) {

        contextHolder.set(ds);
    }

    public static String getContextType() {

        return contextHolder.get();
    }

    public static String getContextName() {

        return contextNameMap.get(contextHolder.get());
    }

    public static void clearContextType() {

        contextHolder.remove();
    }

    /**
     * infoKey must be non-null; an unrecognised key stores nothing.
     */
    public static void setContextInfo(String value, String infoKey) {

        if (infoKey.equals(CTX_INFO_TYPE)) {

            contextHolder.set(value);
        }
        else if (infoKey.equals(CTX_INFO_CHANNEL)) {

            channelHolder.set(value);
        }
        else if (infoKey.equals(CTX_INFO_REQORGID)) {

            reqOrgIdHolder.set(value);
        }
        else if (infoKey.equals(CTX_INFO_REQORGTER)) {

            reqOrgTerHolder.set(value);
        }
    }

    public static String getContextInfo(String infoKey) {

        if (infoKey.equals(CTX_INFO_TYPE)) {

            return contextHolder.get();
        }
        else if (infoKey.equals(CTX_INFO_CHANNEL)) {

            return channelHolder.get();
        }
        else if (infoKey.equals(CTX_INFO_REQORGID)) {

            return reqOrgIdHolder.get();
        }
        else if (infoKey.equals(CTX_INFO_REQORGTER)) {

            return reqOrgTerHolder.get();
        }

        // Reached only for an unrecognised key.
        return null;

    }

    /**
     * Clears one value only; clearing all four needs a call per key.
     */
    public static void clearContextInfo(String infoKey) {

        if (infoKey.equals(CTX_INFO_TYPE)) {

            contextHolder.remove();
        }
        else if (infoKey.equals(CTX_INFO_CHANNEL)) {

            channelHolder.remove();
        }
        else if (infoKey.equals(CTX_INFO_REQORGID)) {

            reqOrgIdHolder.remove();
        }
        else if (infoKey.equals(CTX_INFO_REQORGTER)) {

            reqOrgTerHolder.remove();
        }

    }

}

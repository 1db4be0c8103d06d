/*
 * Resolves a card number, member number or data-source name into the current thread's data-source
 * name, which it stores through DynamicContextHolder for DynamicDataSource to route on. getDomain
 * reduces the value to a lookup key, contextTypeMap turns that key into a name, and
 * contextDomainMap turns the name into a domain name on read. Both static maps are shared by all
 * threads, and the setters replace each one wholesale.
 */
package com.melvavio.common.dynamicdata;

import com.melvavio.common.tools.BusiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态ds选择类
 * 
 */
public class DynamicContextChooser {

    /**
     * Data-source names map to themselves; 5-character keys match card-number prefixes and
     * 4-character keys match member-number prefixes as cut by getDomain.
     */
    private static Map<String, String> contextTypeMap = new HashMap<String, String>();

    private static Map<String, String> contextDomainMap = null;

    static {

        contextTypeMap.put("dataSource7", "dataSource7");
        contextTypeMap.put("dataSource8", "dataSource8");
        contextTypeMap.put("dataSource9", "dataSource9");

        contextTypeMap.put("95524", "dataSource7");
        contextTypeMap.put("9960", "dataSource7");
        contextTypeMap.put("82062", "dataSource8");
        contextTypeMap.put("92060", "dataSource9");
        contextTypeMap.put("96060", "dataSource9");
        contextTypeMap.put("92260", "dataSource9");
        contextTypeMap.put("85866", "dataSource9");
        contextTypeMap.put("9986", "dataSource9");
        contextTypeMap.put("9988", "dataSource9");
        contextTypeMap.put("9989", "dataSource9");

        contextDomainMap = new HashMap<String, String>();
        contextDomainMap.put("dataSource8", "dataSource8");
        contextDomainMap.put("dataSource9", "dataSource9");
        contextDomainMap.put("dataSource7", "dataSource7");

    }

    /**
     * Replaces the whole map, built-in entries included, for every thread.
     */
    public static void setContextTypeMap(Map<String, String> contextTypeMap) {

        DynamicContextChooser.contextTypeMap = contextTypeMap;

    }

    public static void setContexDomainMap(Map<String, String> contextDomainMap) {

        DynamicContextChooser.contextDomainMap = contextDomainMap;

    }

    public static void chooseCtx(String masterKeyValue) throws Exception {

        String domainKey = DynamicContextChooser.getDomain(masterKeyValue);// 如果传入卡号则取前5位，如果传入会员号，则取会员号的前四位
        // A key with no entry stores null as the thread's type. Example: a 19-digit number
        // starting 95524 resolves to dataSource7.
        String CtxType = contextTypeMap.get(domainKey);
        DynamicContextHolder.setContextType(CtxType);

    }

    public static String getDomainName() {

        // Null when the thread has set no type or the type has no entry.
        String domain = contextDomainMap.get(DynamicContextHolder.getContextType());

        return domain;

    }

    public static String getCtxInfo(String infoKey) {

        // infoKey must be non-null; CTX_INFO_TYPE returns the mapped domain name rather than the
        // raw type, and unknown keys give null.
        if (infoKey.equals(DynamicContextHolder.CTX_INFO_TYPE)) {

            return DynamicContextChooser.getDomainName();
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_CHANNEL)) {

            return DynamicContextHolder.getContextInfo(DynamicContextHolder.CTX_INFO_CHANNEL);
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_REQORGID)) {

            return DynamicContextHolder.getContextInfo(DynamicContextHolder.CTX_INFO_REQORGID);
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_REQORGTER)) {

            return DynamicContextHolder.getContextInfo(DynamicContextHolder.CTX_INFO_REQORGTER);
        }

        return null;
    }

    public static void chooseCtxInfo(String value, String infoKey) throws Exception {

        // CTX_INFO_TYPE resolves the value through chooseCtx rather than storing it raw; unknown
        // keys are ignored.
        if (infoKey.equals(DynamicContextHolder.CTX_INFO_TYPE)) {

            chooseCtx(value);
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_CHANNEL)) {

            DynamicContextHolder.setContextInfo(value, DynamicContextHolder.CTX_INFO_CHANNEL);
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_REQORGID)) {

            DynamicContextHolder.setContextInfo(value, DynamicContextHolder.CTX_INFO_REQORGID);
        }
        else if (infoKey.equals(DynamicContextHolder.CTX_INFO_REQORGTER)) {

            DynamicContextHolder.setContextInfo(value, DynamicContextHolder.CTX_INFO_REQORGTER);
        }

    }

    private static String getDomain(String masterKeyValue) {

        String keyType = BusiUtil.appraisalStringType(masterKeyValue);

        // CARD_NO and MEMBER_NO imply an all-digit string of length 19, or 10 or 12, so both
        // substrings stay in range.
        if (keyType.equals(BusiUtil.StringType.CARD_NO)) {
            String cardBin = masterKeyValue.substring(0, 5);
            return cardBin;

        }
        else if (keyType.equals(BusiUtil.StringType.MEMBER_NO)) {

            String memberType = masterKeyValue.substring(0, 4);

            return memberType;

        }
        else if (keyType.equals(BusiUtil.StringType.OTHER)) {
            return masterKeyValue;

        }

        return null;
    }

}

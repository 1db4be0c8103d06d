/*
 * Static logging helpers: a shared logger named TXN_PROC, a separator-and-timestamp banner, and a
 * reflective dump of list elements.
 */
package com.melvavio.common.log.util;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {

    public static final Logger TXN_PROC = LoggerFactory.getLogger("TXN_PROC");

    public static final String LINE = "-------------------------------------------------------------------";

    public static void startLog(Logger log) {

        // A null logger makes this a no-op.
        if (log == null) {
            return;
        }

        log.info(LINE);
        log.info("start at: {}", new Date());
    }

    public static String reflectList(List list) {

        if (list != null && list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder("[");
            for (Object obj : list) {
                // Every element, the last included, is followed by a comma, so two items give
                // [a,b,] with each item in multi-line reflective form; null or empty lists give
                // [].
                stringBuilder.append(ToStringBuilder.reflectionToString(obj, ToStringStyle.MULTI_LINE_STYLE)).append(
                        ",");
            }
            stringBuilder.append("]");

            return stringBuilder.toString();
        }
        else {
            return "[]";
        }
    }

}

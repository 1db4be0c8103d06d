/*
 * Builds an SQL condition that matches columnName against the quoted values in groups of
 * DEFAULT_APPEND, joined with or, for Oracle's 1000-item in-list limit. A blank column or an empty
 * list gives an empty string.
 */
package com.melvavio.ibatis.util;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 关于oracle in 超过1000的自动拆分工具类
 */
public class BigInUtil {
	//每组in中的元素个数
    public static final int DEFAULT_APPEND = 500;
    private static final Logger log = LoggerFactory.getLogger(BigInUtil.class);
    
    /**
     * 拆分in语句
     */
    public static String bigInSQL(String columnName, List<String> params) {
        String result = "";
        if (StringUtils.hasLength(columnName) && !CollectionUtils.isEmpty(params)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(" (" + columnName + " in (");
            int size = params.size();
            for (int i = 0; i < size; i++) {
                // more marks the last value of a group and start marks the first. With 501 values,
                // the first 500 end with a closing paren at i=499, and i=500 is both start and
                // last. The result is " (col in ('v0',...,'v499') or col in('v500'))".
                boolean more = ((i + 1) % DEFAULT_APPEND == 0);
                boolean start = (i % DEFAULT_APPEND == 0);
                // escape single quotes inside the literal
                String value = String.valueOf(params.get(i)).replace("'", "''");
                String inWork = "'" + value + "'";
                if (i == 0 && size == 1) {
                    buffer.append(inWork + ")");
                } else if (i == 0 && size != 1) {
                    buffer.append(inWork);
                } else if (more || (i == size - 1)) {
                    if (start) {
                        buffer.append(" or " + columnName + " in(" + inWork + ")");
                    } else {
                        buffer.append("," + inWork + ")");
                    }
                } else if (start) {
                    buffer.append(" or " + columnName + " in(" + inWork);
                } else {
                    buffer.append(",'" + value + "'");
                }
            }
            // Closes the outer parenthesis; one value gives " (col in ('a'))".
            buffer.append(")");
            result = buffer.toString();
        }
        if (log.isDebugEnabled()) {
            log.debug(" big in sql --- " + result);
        }
        return result;
    }
}

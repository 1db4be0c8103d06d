/*
 * Static, independent helpers for business code, mostly small string and byte conversions plus one
 * classpath properties read and one reflective property read. DynamicContextChooser relies on
 * appraisalStringType's length rules when it cuts prefixes, so changing those rules changes
 * data-source routing.
 */
package com.melvavio.common.tools;

import com.melvavio.bussiness.DataTrans.DataTransTools;
import com.melvavio.common.tools.entity.BusiUtilVo;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * 各业务公共方法整理
 * 
 * 
 * 
 */
public class BusiUtil {

    // 字符串类型
    public static class StringType {

        // 卡号
        public static final String CARD_NO = "CARD_NO";

        // 会员号
        public static final String MEMBER_NO = "MEMBER_NO";

        // 其他
        public static final String OTHER = "OTHER";
    }

    /**
     * 功能描述 : <br>
     * 
     * 校验字符串类型
     * 
     * @param param
     * @return
     * 
     */
    public static String appraisalStringType(String param) {

        if (StringUtils.isBlank(param) || !StringUtils.isNumeric(param)) {
            return BusiUtil.StringType.OTHER;
        }
        else if (param.length() == 19) {
            // Lengths are checked only after blank input and any non-digit, such as a sign or dot,
            // have gone to OTHER; 19 digits give CARD_NO, 10 or 12 give MEMBER_NO, 11 give OTHER.
            return StringType.CARD_NO;
        }
        else if (param.length() == 12 || param.length() == 10) {
            return StringType.MEMBER_NO;
        }
        else {
            return BusiUtil.StringType.OTHER;
        }
    }

    /**
     * 功能描述 : <br>
     * 转换后的交易费率规则是首位是小数位数，小数前后共七位（不足左补0）
     * 
     * 
     * @param txnRate 记账费率 最大7位
     * @return
     * 
     */
    public static String convertTxnRate(String txnRate) {

        // Blank or null input returns this empty string, not null; null is kept for malformed
        // input.
        String newTxnRate = "";

        if (!StringUtils.isBlank(txnRate)) {

            // The character class matches a literal dot, and trailing empty parts are dropped, so
            // 12. splits into one part.
            String[] strArr = txnRate.split("[.]");

            // More than one dot, or a string made only of dots, gives null.
            if (strArr.length > 2 || strArr.length == 0) {

                return null;
            }
            else if (strArr.length == 1 && ByteUtil.isInteger(strArr[0]) && strArr[0].length() <= 7) {

                String strTmp = strArr[0];

                int tmpInt = Integer.parseInt(strTmp);

                // With no decimals the digits are padded to eight, so the leading 0 records zero
                // decimal places: 123 becomes 00000123.
                newTxnRate = String.format("%08d", tmpInt);

            }
            else if (strArr.length == 2 && ByteUtil.isInteger(strArr[0]) && ByteUtil.isInteger(strArr[1])
                    && strArr[0].length() + strArr[1].length() <= 7) {

                String strTmp = strArr[0] + strArr[1];

                int tmpInt = Integer.parseInt(strTmp);

                String strTmp1 = String.format("%07d", tmpInt);

                // The count of decimal digits goes first, then both parts joined and padded to
                // seven. For example, 0.006 joins to 0006, parses to 6, pads to 0000006 and gains
                // prefix 3, giving 30000006.
                newTxnRate = Integer.toString(strArr[1].length()) + strTmp1;

            }
            else {

                // Parts failing ByteUtil.isInteger, or longer than seven digits together, give
                // null.
                return null;

            }
        }

        return newTxnRate;

    }

    /**
     * methodName is a JavaBeans property name, not a getter name. PropertyDescriptor finds getX or
     * isX and also requires a setter, throwing IntrospectionException otherwise. Reflection
     * failures propagate to the caller.
     */
    public static Object getMethodValue(Object po, String methodName) throws Exception {

        // 获得对象的 Class 信息
        Class<?> clazz = po.getClass();
        // 获得指定属性的 PropertyDescriptor 信息。
        PropertyDescriptor pd = new PropertyDescriptor(methodName, clazz);
        // 获得指定属性值，获得了 Method 后，执行其 invoke 方法即可。
        Method getNameMethod = pd.getReadMethod();
        // 执行 对象的 getXxx() 方法，并获得返回值
        Object resultValue = getNameMethod.invoke(po);

        return resultValue;

    }

    public static byte[] getOrginalBytes(byte[] orginalByte, String externalInfo) throws Exception {
        byte[] externalByte = DataTransTools.hexStringToByte(externalInfo);
        // The inputs are left unchanged; the result holds the original bytes first, then the
        // decoded hex bytes.
        byte[] useByte = new byte[orginalByte.length + externalByte.length];
        System.arraycopy(orginalByte, 0, useByte, 0, orginalByte.length);
        System.arraycopy(externalByte, 0, useByte, orginalByte.length, externalByte.length);

        return useByte;

    }

    /**
     * Each A-prefixed code and its B-prefixed twin map to opposite values, 01 and 00, except
     * A20040 and B20040, which both give 02; BS0003 and BS0004 likewise differ.
     */
    public static String getFundType(String busiOpt) {
        if ("BS0003".equals(busiOpt))
            return "01";
        if ("BS0004".equals(busiOpt))
            return "00";
        if ("A20010".equals(busiOpt))
            return "01"; // 直接充值(贷记) 01
        if ("B20010".equals(busiOpt))
            return "00"; // 直接充值（借记） 00
        if ("A20110".equals(busiOpt)) // 转账消费（贷记） 01
            return "01";
        if ("A20140".equals(busiOpt)) // 包按月消费 01
            return "01";

        if ("B20110".equals(busiOpt)) // 转账消费（借记） 00
            return "00";
        if ("B20140".equals(busiOpt)) // 包按月消费 00
            return "00";

        if ("A20020".equals(busiOpt))
            return "00"; // 直接消费(贷记) 00
        if ("B20020".equals(busiOpt))
            return "01"; // 直接消费(借记金额) 01

        if ("A20030".equals(busiOpt)) // 账户存款(贷记)00
            return "00";
        if ("B20030".equals(busiOpt)) // 账户存款(借记)01
            return "01";
        if ("A20150".equals(busiOpt)) // 点菜消费 00
            return "00";
        if ("B20150".equals(busiOpt)) // 点菜消费 01
            return "01";

        if ("A20040".equals(busiOpt))
            return "02"; // 积分 02
        if ("B20040".equals(busiOpt))
            return "02";
        if ("A20060".equals(busiOpt))
            return "01"; // 冻结 01
        if ("B20060".equals(busiOpt))
            return "00";
        if ("A20080".equals(busiOpt))
            return "00"; // 解冻 00
        if ("B20080".equals(busiOpt))
            return "01";
        if ("A50010".equals(busiOpt))
            return "01"; // 个人圈存 01
        if ("B50010".equals(busiOpt))
            return "00";
        if ("A50020".equals(busiOpt))
            return "00"; // 个人圈提 00
        if ("B50020".equals(busiOpt))
            return "01";

        // Unknown codes and null fall through to 02.
        return "02";
    }

    public static String getSystemContext() {

        // Stays 9 only if loading throws IOException; a file without system.context yields null,
        // and server.properties must be on the classpath for the stream to be non-null.
        String ds = "9";
        InputStream in = BusiUtil.class.getClassLoader().getResourceAsStream("server.properties");
        Properties props = new Properties();
        try {
            props.load(in);
            ds = props.getProperty("system.context");
            in.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return ds;
    }

    /**
     * 是否是实名卡
     * 
     * @param busiUtilVo
     * @return
     */
    public static boolean isRealNameCard(BusiUtilVo busiUtilVo) {
        // True only for a non-null object whose customID is not blank.
        if (busiUtilVo != null && !StringUtils.isBlank(busiUtilVo.getCustomID())) {
            return true;
        }

        return false;
    }

}

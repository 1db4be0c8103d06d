/*
 * Rounds, formats and converts amounts and rates using java.text formatters fixed to Locale.CHINA
 * and BigDecimal. Most methods return null for null input. Every method is stateless and creates
 * its formatter on each call.
 */
package com.melvavio.common.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 应用程序中涉及到小数点后面指定位数的格式化及处理
 *
 *
 */
public class DecimalUtil {
	/**
	 * 取小数点后两位
	 *
	 * @param n
	 * @return
	 */
	public static Double format(Double n) {
		if (n == null) {
			return null;
		}
		// Fixed CHINA symbols keep '.' as the decimal separator so Double.valueOf can parse the
		// text back, e.g. 3.14159 gives "3.14" and then 3.14.
		return Double.valueOf(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(n.doubleValue())).doubleValue();
	}

	/**
	 * 取金额小数点后两位
	 *
	 * @param n
	 * @return
	 */
	public static BigDecimal formatAmt(Double n) {
		if (n == null) {
			return null;
		}
		String amt = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(n.doubleValue());
		// Building the BigDecimal from the formatted text gives exactly scale 2, e.g. 12.3 gives
		// "12.30", rather than the double's binary expansion.
		return new BigDecimal(amt);
	}

	/**
	 * 取利率小数点后四位
	 *
	 * @param n
	 * @return
	 */
	public static BigDecimal formatRate(Double n) {
		if (n == null) {
			return null;
		}
		String rate = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.CHINA)).format(n.doubleValue());
		// Same as formatAmt but with four decimals, so the result has scale 4, e.g. 0.05 gives
		// 0.0500.
		return new BigDecimal(rate);
	}

	/**
	 * 取整
	 *
	 * @param n
	 * @return
	 */
	public static Long getInteger(Double n) {
		if (n == null) {
			return null;
		}
		// The integer formatter rounds to a whole number and inserts grouping commas, which are
		// removed before parsing, e.g. 12345.6 gives "12,346" and then 12346.
		return Long.valueOf(NumberFormat.getIntegerInstance(Locale.CHINA).format(n).replaceAll(",", ""));
	}

	/**
	 * 小数转成货币展示申请
	 *
	 * @param n
	 * @return
	 */
	public static String getCurrency(Double n) {
		String result = null;
		if (n != null) {
			result = NumberFormat.getCurrencyInstance(Locale.CHINA).format(n);
		}
		return result;
	}

	/**
	 * 小数转成百分比展示申请
	 *
	 * @param n
	 * @return
	 */
	public static String getPercent(Double n) {
		String result = null;
		if (n != null) {
			// The percent formatter multiplies by 100 and adds the sign, e.g. 0.25 gives "25%".
			result = NumberFormat.getPercentInstance(Locale.CHINA).format(n);
		}
		return result;
	}

	/**
	 * 当前订单总价格计算，总价格小于0时返回0
	 *
	 * @param totalProductAmount
	 *            产品总价格
	 * @param postFee
	 *            快递费用
	 * @param insuredFee
	 *            保险费用
	 * @return
	 */
	public static double orderTotalAmt(double totalProductAmount, double postFee, double insuredFee) {
		double result = totalProductAmount + postFee + insuredFee;
		return result < 0 ? 0 : result;
	}

	/**
	 * 将小数乘以100，转换成整数
	 *
	 * @param num
	 *            类型double的数
	 * @return
	 */
	public static long getPoint(double num) {
		// Scales to hundredths and then rounds to an integer, e.g. 12.34 gives 1234; commas the
		// formatter adds from 1000 upward are removed first.
		return Long.valueOf(NumberFormat.getIntegerInstance(Locale.CHINA).format(num * 100).replaceAll(",", ""));
	}

	public static Double getAmt(Double n) {
		// Rounds to a whole number with HALF_UP, e.g. 2.5 gives 3.0. Unlike the other methods, a
		// null argument throws NullPointerException here.
		BigDecimal bi = new BigDecimal(n.doubleValue()).setScale(0, RoundingMode.HALF_UP);
		return bi.doubleValue();
	}
    
    public static Long bigDecimalMul(BigDecimal money,BigDecimal multiplier) {
        // longValue drops the fraction of the exact product, e.g. 1.999 × 100 = 199.900 gives 199.
        return money.multiply(multiplier).longValue();
    }
    
}

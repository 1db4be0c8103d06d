/*
 * Pads a string on the left or right with a repeated pad string, either up to an exact target
 * length or by adding the pad string once. The six-argument padString does all the work: it
 * handles a null source, trims it, fills in defaults for null arguments, builds the pad text and
 * joins it on the chosen side. The shorter overloads only fill in defaults, and main prints one
 * sample call.
 */
package com.melvavio.common.tools;

public class CommonUtils {

	/**
	 * 向字符串前端或尾部填充指定字符串达到目标长度<br>
	 *
	 * @param srcStr
	 *            原始字符串
	 * @param padType
	 *            填充类型<br>
	 *            "FIXLEN"表示填充到固定长度destLength, 其他值表示直接拼接一次填充字符串
	 * @param padPos
	 *            填充位置<br>
	 *            "L"表示向字符串前端填充, "R"表示向字符串尾部填充
	 * @param padStr
	 *            填充字符串(如空格字符串或"0")
	 * @param destLength
	 *            填充结果长度(不含结束符的长度)
	 * @param nullToEmpty
	 *            true表示null转换为空字符串再执行处理过程, false表示null作为返回值
	 *
	 * @return 执行结果
	 * @throws IllegalArgumentException 参数无效时抛出
	 */
	public static String padString(final String srcStr, final String padType, String padPos,
			String padStr, final Long destLength, boolean nullToEmpty) {

		// A null source returns null or becomes "", depending on nullToEmpty; only after this step
		// is trim safe to call.
		String tmpSrcStr = srcStr;
		// 如果是null的处理方式
		if (tmpSrcStr == null) {
			if (!nullToEmpty) {
				return null;
			} else {
				tmpSrcStr = "";
			}
		}

		// 规整处理前的原始字符串, Trim掉左右空格
		final String srcStrTrim = tmpSrcStr.trim();

		// 规整填充方式, padType必须赋值
		if (padType == null) {
			throw new IllegalArgumentException("padType = [" + padType + "]");
		}

		// 规整填充位置
		if (padPos == null) {
			// A null position defaults to left; anything other than l, L, r or R is rejected.
			padPos = "L";
		} else if (!padPos.equalsIgnoreCase("l") && !padPos.equalsIgnoreCase("r")) {
			throw new IllegalArgumentException("padPos = [" + padPos + "]");
		}

		// 规整填充字符串
		if (padStr == null || padStr.length() == 0) {
			// A null or empty pad string falls back to "0", which also keeps the later division by
			// padStr.length() from dividing by zero.
			padStr = "0";
		}

		// 定义填充字符串
		String finalPadStr;

		// ------处理START------

		// #填充到固定长度的场景
		if (padType.equalsIgnoreCase("FIXLEN")) {
			// 检查填充结果长度必须指定
			if (destLength == null) {
				throw new IllegalArgumentException(
						"destLength = [" + destLength + "], while padType is FIXLEN");
			}
			// 获取原始字符串长度, 原始字符串既不剪裁也不扩展, 只Trim掉左右空格
			final Long srcLen = (long) srcStrTrim.length();
			// 计算需要填充的总长度
			final Long padTotalLen = destLength - srcLen;
			// 如果指定填充结果长度小于原始字符串的长度则报错
			if (padTotalLen < 0) {
				// The source is never cut, so a target shorter than the trimmed source is an error
				// rather than a truncation.
				throw new IllegalArgumentException("padType = [" + padType + "], srcLen = [" + srcLen
						+ "], destLength = [" + destLength + "]");
			}
			// 填充字符串的总重复次数
			Long padStrTimes = padTotalLen / padStr.length();
			// 填充字符串重复次数的余数(如果余数不为0, 则表示填充字符串的最后一个需要是截取得到的子串)
			final Long remainder = padTotalLen % padStr.length();
			// 只要余数不为0, 就需要在最后前面的填充完整重复次数的基础上, 再添加一次填充字符串, 此次添加的是子串
			if (remainder != 0) {
				// Rounds the repeat count up. In main's call, 9 source characters padded to length
				// 10 with "321" give padTotalLen 1, 0 full copies and remainder 1, so one partial
				// pass is added.
				padStrTimes += 1;
			}
			// 生成填充字符串
			final StringBuffer strBuf = new StringBuffer();
			// 整数部分
			for (int i = 0; i < padStrTimes.intValue(); i++) {
				// 不是最后一个字符串, 或者是最后一个字符串, 但刚好能够填充完整填充字符串
				if (i != (padStrTimes.intValue() - 1) || remainder == 0) {
					strBuf.append(padStr);
				} else {
					// 小数部分
					strBuf.append(padStr.substring(0, remainder.intValue()));
					// The last pass takes only the first remainder characters of the pad string,
					// so main's call appends "3" and yields "3AAAAAAAAA"; the result therefore
					// always has exactly destLength characters.
					break;
				}
			}
			finalPadStr = strBuf.toString();
		} else {
			// Any padType other than FIXLEN ignores destLength and adds padStr exactly once.
			finalPadStr = padStr;
		}

		// 返回最终处理结果
		String returnStr;
		// 向前端填充
		if (padPos.equalsIgnoreCase("l")) {
			returnStr = finalPadStr + srcStrTrim;
		} else {
			returnStr = srcStrTrim + finalPadStr;
		}
		// 返回最终处理结果
		return returnStr;
	}

	/**
	 * 填充字符串
	 */
	public static String padString(final String srcStr, final String padType, String padPos,
			String padStr, final Long destLength) {
		// All shorter overloads pass nullToEmpty false, so a null source returns null from them.
		return padString(srcStr, padType, padPos, padStr, destLength, false);
	}

	/**
	 * 填充字符串
	 */
	public static String padString(final String srcStr, final String padType, String padStr,
			final Long destLength) {
		return padString(srcStr, padType, "L", padStr, destLength, false);
	}

	/**
	 * 填充字符串
	 */
	public static String padString(final String srcStr, String padStr, final Long destLength) {
		return padString(srcStr, "FIXLEN", "L", padStr, destLength, false);
	}

	/**
	 * 填充字符串
	 */
	public static String padString(final String srcStr, final Long destLength) {
		// Zero-pads on the left to destLength, e.g. ("42", 5L) gives "00042".
		return padString(srcStr, "FIXLEN", "L", "0", destLength, false);
	}

	public static void main(String[] args) {
		String result = CommonUtils.padString("AAAAAAAAA", "FIXLEN", "L", "321", 10L, false);
		System.out.println(result);
	}
}

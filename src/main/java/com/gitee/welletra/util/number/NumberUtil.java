/*
 * Finds the first run of number characters in a string and parses it, rounded to two decimals.
 */
package com.gitee.welletra.util.number;

/**
 * @ClassName NumberUtil
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * 功能描述：获取字符串中的第一个数字
     *
     * @return
     */
    public static Double getFirstNumber(String numStr) {
        // Null when that run is empty or fails the numeric pattern, as a run of Chinese numerals
        // does.
        return NumberFormatUtil.stringToDouble(NumberFormatUtil.getFirstNumberStringByStr(numStr));
    }
}

package com.gitee.welletra.util.number;

import com.gitee.welletra.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 数字转换工具类
 * @package com.gitee.welletra.util.number
 * @ClassName NumberFormatUtil
 */
public final class NumberFormatUtil {
    private NumberFormatUtil() {
    }

    // 数字中文对应关系
    private static final Map<Character, Integer> DIGIT_CHINA = new HashMap<>();
    // 数字中文对应关系
    private static final Map<Integer, Character> DIGIT_NUM = new HashMap<>();
    // 进制位中文对应关系
    private static final Map<Character, Integer> POSITION_CHINA = new HashMap<>();
    // 进制位中文对应关系
    private static final Map<Integer, Character> POSITION_NUM = new HashMap<>();

    static {
        DIGIT_CHINA.put('零', 0);
        DIGIT_CHINA.put('一', 1);
        DIGIT_CHINA.put('二', 2);
        DIGIT_CHINA.put('三', 3);
        DIGIT_CHINA.put('四', 4);
        DIGIT_CHINA.put('五', 5);
        DIGIT_CHINA.put('六', 6);
        DIGIT_CHINA.put('七', 7);
        DIGIT_CHINA.put('八', 8);
        DIGIT_CHINA.put('九', 9);

        DIGIT_NUM.put(0, '零');
        DIGIT_NUM.put(1, '一');
        DIGIT_NUM.put(2, '二');
        DIGIT_NUM.put(3, '三');
        DIGIT_NUM.put(4, '四');
        DIGIT_NUM.put(5, '五');
        DIGIT_NUM.put(6, '六');
        DIGIT_NUM.put(7, '七');
        DIGIT_NUM.put(8, '八');
        DIGIT_NUM.put(9, '九');

        // Only the keys of this map are read, by isChinaNumberChar; its values are not used in
        // this class.
        POSITION_CHINA.put('十', 1);
        POSITION_CHINA.put('百', 2);
        POSITION_CHINA.put('千', 3);
        POSITION_CHINA.put('万', 4);
        POSITION_CHINA.put('亿', 7);
        POSITION_CHINA.put('兆', 11);
        POSITION_CHINA.put('京', 15);
        //百分号，千分号，特殊
        POSITION_CHINA.put('%', -2);
        // The -2 and -3 match the powers of ten that stringToDouble applies for a trailing % or ‰.
        POSITION_CHINA.put('‰', -3);

        POSITION_NUM.put(1, '十');
        POSITION_NUM.put(2, '百');
        POSITION_NUM.put(3, '千');
        POSITION_NUM.put(4, '万');
        POSITION_NUM.put(7, '亿');
        POSITION_NUM.put(11, '兆');
        POSITION_NUM.put(15, '京');
        //百分号，千分号，特殊
        POSITION_NUM.put(-2, '%');
        POSITION_NUM.put(-3, '‰');
    }

    /**
     * @param num
     * @return String
     * @description 数字转换成传统汉字写法（暂不支持，直接抛出异常）
     */
    public static String numberToChina(Integer num) {
        throw new IllegalArgumentException(num.toString());
    }

    /**
     * @param numStr
     * @return Integer
     * @description 传统汉字写法转换成数字（暂不支持，直接抛出异常）
     */
    public static Integer chinaToNumber(String numStr) {
        throw new IllegalArgumentException(numStr);
    }

    /**
     * 功能描述：获取第一个数字字符部分
     *
     * @param str
     * @return
     */
    public static String getFirstNumberStringByStr(String str) {
        if (StringUtil.isBlank(str)) {
            // Blank input gives an empty string, never null.
            return "";
        }
        // 返回字符串
        StringBuilder sb = new StringBuilder();
        // Becomes true once a run has started. The first non-number character after that ends the
        // scan, so "ab12.5cd3" gives "12.5". Chinese digits and position characters also count, as
        // do '-' and '%'.
        boolean started = false;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (isNumberChar(ch) || isChinaNumberChar(ch)) {
                sb.append(ch);
                started = true;
            } else if (started) {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * @param numStr
     * @return Integer
     * @description 字符串转Integer
     */
    public static Integer stringToInteger(String numStr) {
        Double value = stringToDouble(numStr);
        if (value == null) {
            return null;
        }
        // intValue truncates toward zero after the two-decimal rounding. For example, "3.999"
        // becomes 4.0 and then 4, "-2.5" gives -2, and "50%" becomes 0.5 and then 0.
        return value.intValue();
    }

    /**
     * @param numStr
     * @return Double
     * @description 字符串转double
     */
    public static Double stringToDouble(String numStr) {
        return stringToDouble(numStr, 2);
    }

    /**
     * @param numStr 数字字符串
     * @param scale  小数位数
     * @return Double
     * @description 字符串转double
     */
    public static Double stringToDouble(String numStr, Integer scale) {
        // Input rejected by isNumber gives null rather than an exception.
        if (!isNumber(numStr)) {
            return null;
        }
        int increment = 0;
        // A sign counts only when its first occurrence is the last character, so "12%" is a
        // percent and "1%%" is not.
        boolean percent = isPercentByStr(numStr, '%');
        boolean permille = isPercentByStr(numStr, '‰');
        if (percent) {
            increment = -2;
            numStr = numStr.replace("%", "");
        } else if (permille) {
            increment = -3;
            numStr = numStr.replace("‰", "");
        }
        double doubleValue = Double.parseDouble(numStr);
        doubleValue = doubleValue * Math.pow(10, increment);
        // BigDecimal.valueOf rounds the shortest decimal form of the double, so 2.675 gives 2.68.
        // For example, "12.5%" becomes 0.125 and then 0.13. The scale must not be null.
        return BigDecimal.valueOf(doubleValue).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * @param ch
     * @return boolean
     * @description 判断转换成数字
     */
    public static boolean isNumberChar(char ch) {
        // '+', 'E' and '‰' are not accepted here.
        return (ch >= '0' && ch <= '9') || ch == '.' || ch == '-' || ch == '%';
    }

    /**
     * @param ch
     * @return boolean
     * @description 判断整数
     */
    public static boolean isIntegerChar(char ch) {
        return (ch >= '0' && ch <= '9') || ch == '-';
    }

    /**
     * @param ch
     * @return boolean
     * @description 判断转换成数字
     */
    private static boolean isChinaNumberChar(char ch) {
        return DIGIT_CHINA.get(ch) != null || POSITION_CHINA.get(ch) != null;
    }

    /**
     * @param str
     * @return boolean
     * @description 判断是否数字
     */
    public static boolean isNumber(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // Optional sign, digits, an optional point and fraction, then either an integer exponent
        // or one '%' or '‰'. "-3.2", "12%" and "1.5E3" match; ".5", "5E" and "5%3" do not.
        return str.matches("^([-+]?\\d+\\.?\\d*)([Ee][-+]?\\d+|[%‰])?$");
    }

    /**
     * @param str
     * @return boolean
     * @description 等于科学计算法百分比
     */
    public static boolean isNumberPercent(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // Digits with an optional point, fraction and exponent, then a trailing '%' or '‰'.
        return str.matches("^(-?\\d+\\.?\\d*)([Ee]?-?\\d+)?[%‰]$");
    }

    /**
     * @param str
     * @return boolean
     * @description 判断是否为整数用的 可以为负数
     */
    public static boolean isNumberInt(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        return str.matches("-?[0-9]+");
    }

    /**
     * @param numStr
     * @param sign
     * @return boolean
     * @description 是否百分号
     */
    private static boolean isPercentByStr(String numStr, Character sign) {
        if (numStr == null || numStr.isEmpty()) {
            return false;
        }
        // True only when the sign appears once and is the last character.
        return numStr.indexOf(sign) == numStr.length() - 1;
    }

    /**
     * @param value
     * @return int 小数点长度
     * @description 获取小数点长度
     */
    public static int getDecimalDigits(String value) {
        if (StringUtil.isNotBlank(value)) {
            int temp = value.indexOf('.');
            if (temp > 0) {
                // Counts the characters after the point, so "3.14" gives 2. A leading point, as
                // in ".5", gives 0.
                return value.length() - temp - 1;
            }
        }
        return 0;
    }

    /**
     * @param value
     * @return int 科学计数法长度
     * @description 获取科学计数法长度
     */
    public static int getScientificNotation(String value) {
        if (StringUtil.isNotBlank(value)) {
            // 'E' or 'e' takes this branch: "1.2E-3" gives 1 - (-3) = 4, "1.2e5" gives 1 - 5 = -4.
            int temp = Math.max(value.indexOf('E'), value.indexOf('e'));
            if (temp > 0) {
                String indexStr = value.substring(temp + 1);
                int index = NumberUtil.getFirstNumber(indexStr).intValue();
                return 1 - index;
            } else {
                temp = value.indexOf('.');
                if (temp > 0) {
                    String str = value.substring(temp + 1);
                    if (StringUtil.isNotBlank(str)) {
                        return str.length();
                    }
                }
            }
        }
        return 0;
    }
}

package com.gitee.welletra.util;

/**
 * @description 字符串工具类
 * @package com.gitee.welletra.util
 * @ClassName StringUtil
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @param str
     * @return boolean
     * @description 是否为空（null、空串或只有空白）
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * @param str
     * @return boolean
     * @description 是否不为空
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}

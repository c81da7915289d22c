package com.gitee.welletra.util.reflect;

/**
 * @description 方法名工具类
 * @package com.gitee.welletra.util.reflect
 * @ClassName MethodUtil
 */
public final class MethodUtil {

    private MethodUtil() {
    }

    /**
     * @param fieldName
     * @return String
     * @description 字段的get方法名
     */
    public static String getMethodName(String fieldName) {
        return "get" + upperFirst(fieldName);
    }

    /**
     * @param fieldName
     * @return String
     * @description 字段的set方法名
     */
    public static String setMethodName(String fieldName) {
        return "set" + upperFirst(fieldName);
    }

    private static String upperFirst(String fieldName) {
        return fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
    }
}

package com.gitee.welletra.util;

import com.gitee.welletra.util.reflect.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * @description 集合工具类
 * @package com.gitee.welletra.util
 * @ClassName CollectionUtil
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * @param array
     * @param obj
     * @param clazz
     * @param methodName 无参方法名，比较其返回值
     * @return boolean
     * @description 数组中是否存在与obj的methodName返回值相等的元素
     */
    public static <T> boolean isExist(T[] array, T obj, Class<T> clazz, String methodName) {
        if (array == null) {
            return false;
        }
        Method method = ReflectUtil.getMethod(clazz, methodName);
        Object value = ReflectUtil.invokeMethod((Object) obj, method);
        for (T t : array) {
            if (Objects.equals(value, ReflectUtil.invokeMethod((Object) t, method))) {
                return true;
            }
        }
        return false;
    }
}

package com.gitee.welletra.util.reflect;

import com.gitee.welletra.exception.MyInnerException;

import java.lang.reflect.Field;

/**
 * @description 实体工具类
 * @package com.gitee.welletra.util.reflect
 * @ClassName EntityUtil
 */
public final class EntityUtil {

    private EntityUtil() {
    }

    /**
     * @param clazz
     * @return T
     * @description 通过无参构造创建实例
     */
    public static <T> T getInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new MyInnerException(e);
        }
    }

    /**
     * @param field1
     * @param field2
     * @return boolean
     * @description 两个字段类型是否一致
     */
    public static boolean equalFieldsType(Field field1, Field field2) {
        return field1.getType().equals(field2.getType());
    }
}

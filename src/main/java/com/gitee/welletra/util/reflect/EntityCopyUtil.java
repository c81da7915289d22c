/*
 * Copies field values from one object into another by reflection, and deep-clones objects through
 * Java serialization. Every copyData overload ends in the five-argument version taking an existing
 * target. That version picks which of the source's declared fields to copy and hands each one to
 * the private copyFieldValue. copyFieldValue reads the field with ReflectUtil.invokeGet and writes
 * it with invokeSet. The overloads that take a class first build the target with
 * EntityUtil.getInstance. The public four-argument copyFieldValue is a separate path that pairs
 * two fields by name and converts String and Date values.
 */
package com.gitee.welletra.util.reflect;

import com.gitee.welletra.exception.MyInnerException;
import com.gitee.welletra.util.CollectionUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * @description 实体复制工具类
 * @package com.gitee.welletra.util.reflect
 * @ClassName EntityCopyUtil
 */
public class EntityCopyUtil {

    EntityCopyUtil() {

    }

    /**
     * @param sourceObj
     * @param targetObj
     * @param fields
     * @param notFields
     * @param yesFields
     * @return void
     * @description 对象数据复制
     */
    public static <T1, T2> void copyData(T1 sourceObj, T2 targetObj, Field[] fields, Field[] notFields, Field[] yesFields) {
        // Both objects are checked up front, since every later branch reads the source and writes
        // the target.
        if (sourceObj == null || targetObj == null) {
            throw new MyInnerException("对象不能为null");
        }
        // An explicit field list takes precedence and ignores notFields and yesFields. These
        // fields are not made accessible here, so a private one must already be accessible or the
        // read throws MyInnerException.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                copyFieldValue(sourceObj, targetObj, field);
            }
        } else if (notFields == null && yesFields == null) {
            // Only fields declared by the source's own class are copied, not inherited ones. The
            // same Field objects are used to set the target, so the target must be an instance of
            // the source's class.
            Field[] fieldList = sourceObj.getClass().getDeclaredFields();
            ReflectUtil.fieldAccess(true, fieldList);
            for (Field field : fieldList) {
                copyFieldValue(sourceObj, targetObj, field);
            }
            ReflectUtil.fieldAccess(false, fieldList);
        } else {
            fields = sourceObj.getClass().getDeclaredFields();
            ReflectUtil.fieldAccess(true, fields);
            for (Field field : fields) {
                // The field is copied when yesFields lists it or notFields does not. With
                // notFields={a} and yesFields={a}, a is copied; with notFields={a} and
                // yesFields={}, every field except a is copied.
                boolean notFlag = CollectionUtil.isExist(notFields, field, Field.class, "getName");
                boolean yesFlag = CollectionUtil.isExist(yesFields, field, Field.class, "getName");
                if (yesFlag || !notFlag) {
                    copyFieldValue(sourceObj, targetObj, field);
                }
            }
        }
    }

    /**
     * @param sourceObj
     * @param targetClass
     * @param fields
     * @param notFields
     * @param yesFields
     * @return T2
     * @description 对象数据复制
     */
    public static <T1, T2> T2 copyData(T1 sourceObj, Class<T2> targetClass, Field[] fields, Field[] notFields, Field[] yesFields) {
        T2 targetObj = EntityUtil.getInstance(targetClass);
        copyData(sourceObj, targetObj, fields, notFields, yesFields);
        return targetObj;
    }

    /**
     * @param sourceObj
     * @param targetObj
     * @return void
     * @description 对象数据复制
     */
    public static <T1, T2> void copyData(T1 sourceObj, T2 targetObj) {
        // With all three arrays null, every declared field of the source is copied.
        copyData(sourceObj, targetObj, null, null, null);

    }

    /**
     * @param sourceObj
     * @param targetClass     目标类
     * @return T2
     * @description 对象数据复制
     */
    public static <T1, T2> T2 copyData(T1 sourceObj, Class<T2> targetClass) {
        T2 targetObj = EntityUtil.getInstance(targetClass);
        copyData(sourceObj, targetObj);
        return targetObj;
    }

    /**
     * @param sourceList
     * @param targetClass
     * @return java.util.List<T2>
     * @description 对象数据复制
     */
    public static <T1, T2> List<T2> copyListData(Collection<T1> sourceList, Class<T2> targetClass, Field[] fields, Field[] notFields, Field[] yesFields) {
        List<T2> list = new ArrayList<>();
        // Each element gets its own new target instance, and the list keeps the source order. A
        // null element makes copyData throw MyInnerException.
        for (T1 source : sourceList) {
            list.add(copyData(source, targetClass, fields, notFields, yesFields));
        }
        return list;
    }

    /**
     * @param sourceObj
     * @param targetObj
     * @param field
     * @return void
     * @description 转换属性的值（忽略类型判断）
     */
    private static <T1, T2> void copyFieldValue(T1 sourceObj, T2 targetObj, Field field) {
        Object value = ReflectUtil.invokeGet(sourceObj, field);
        // Null source values are skipped, so the target keeps its own value. For example, a null
        // name in the source leaves the target's "x" in place.
        if (value != null) {
            ReflectUtil.invokeSet(targetObj, field, value);
        }
    }

    /**
     * @param sourceObj
     * @param targetObj
     * @param field1
     * @param field2
     * @return void
     * @description 属性的值复制（type不一致，进行简单的转换）
     */
    public static <T1, T2> void copyFieldValue(T1 sourceObj, T2 targetObj, Field field1, Field field2) {

        // Unlike the private overload, this branch also copies a null value.
        if (field1.getName().equals(field2.getName()) && EntityUtil.equalFieldsType(field1, field2)) {
            field1.setAccessible(true);
            Object value = ReflectUtil.invokeGet(sourceObj, field1);
            field2.setAccessible(true);
            ReflectUtil.invokeSet(targetObj, field2, value);
            ReflectUtil.fieldAccess(false, field1, field2);
        } else if (field1.getName().equals(field2.getName())) {
            String fTypeName1 = field1.getType().getSimpleName();
            String fTypeName2 = field2.getType().getSimpleName();
            String dateName = Date.class.getSimpleName();
            String stringName = String.class.getSimpleName();
            ReflectUtil.fieldAccess(true, field1, field2);
            Object value = ReflectUtil.invokeGet(sourceObj, field1);
            // A null source value leaves the target field unchanged.
            if (value == null) {
                return;
            }
            if (fTypeName1.equals(stringName) && fTypeName2.equals(dateName)) {
                field2.setAccessible(true);
                try {
                    // A new formatter is created for each call, so no formatter state is shared
                    // between threads. Text that does not start with a date in this pattern throws
                    // MyInnerException.
                    ReflectUtil.invokeSet(targetObj, field2, new SimpleDateFormat("yyyy-MM-dd").parse((String) value));
                } catch (ParseException e) {
                    throw new MyInnerException(e);
                }
                ReflectUtil.fieldAccess(false, field1, field2);
            }
            if (fTypeName1.equals(dateName) && fTypeName2.equals(stringName)) {
                ReflectUtil.fieldAccess(true, field1, field2);
                // Formatting keeps only the year, month and day, so any time of day is dropped.
                ReflectUtil.invokeSet(targetObj, field2, new SimpleDateFormat("yyyy-MM-dd").format((Date) value));
                ReflectUtil.fieldAccess(false, field1, field2);
            }
        }
    }

    /**
     * @param orig
     * @return java.lang.Object
     * @description 克隆对象
     */
    public static Object clone(Object orig) {
        // Gives a deep copy, because the whole object graph is serialized and read back. Every
        // object reachable from orig must be Serializable. A null orig gives null.
        Object obj = null;
        try {
            // 写入字节流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(orig);
            // Flushing pushes buffered bytes into bos before toByteArray takes its snapshot.
            out.flush();
            out.close();
            // 分配内存，写入原始对象，生成新对象
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            // 返回生成的新对象
            obj = in.readObject();
        } catch (Exception e) {
            // Serialization errors and ClassNotFoundException alike are wrapped in
            // MyInnerException.
            throw new MyInnerException(e);
        }
        return obj;
    }
}

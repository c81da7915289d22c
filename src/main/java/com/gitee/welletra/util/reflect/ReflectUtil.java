/*
 * Wraps reflection and bean introspection for looking up getters and setters, invoking methods,
 * and reading or writing fields. Checked reflection exceptions come back as MyInnerException. The
 * name-based getter and setter helpers build accessor names with MethodUtil and find only public
 * methods. The Field-based helpers call Field.get and Field.set directly, so private fields must
 * first be opened with fieldAccess.
 */
package com.gitee.welletra.util.reflect;

import com.gitee.welletra.exception.MyInnerException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ReflectUtil {

	private ReflectUtil() {

	}
	
	/**
	 * @description 获取get方法
	 * @param clazz
	 * @param fieldName
	 * @return Method
	 */
	public static <T> Method getGetMethod(Class<T> clazz , String fieldName) {
		return getMethod(clazz, MethodUtil.getMethodName(fieldName));
	}
	
	/**
	 * @description 获取set方法
	 * @param clazz
	 * @param fieldName
	 * @param classes
	 * @return Method
	 */
	public static <T> Method getSetMethod(Class<T> clazz , String fieldName, Class<?> classes) {
		return getMethod(clazz, MethodUtil.setMethodName(fieldName), classes);
	}
	
	/**
	 * @description 获取方法
	 * @param clazz
	 * @param methodName
	 * @param classes 参数类型
	 * @return Method
	 */
	public static <T> Method getMethod(Class<T> clazz , String methodName, Class<?> ... classes) {
		try {
			// Finds public methods, inherited ones included, and the parameter types must match
			// exactly. A null classes array counts as no parameters.
			return clazz.getMethod(methodName,classes);
		} catch (NoSuchMethodException e) {
			throw new MyInnerException(e);
		}
	}
	
	
	/**
	 * @description 执行对象方法
	 */
	public static <T> T invokeMethod(T obj , String methodName, Class[] classes, T[] objs) {
		Method method = getMethod(obj.getClass() , methodName, classes);
		return invokeMethod(obj, method, objs);
	}

	/**
	 * @description 执行对象方法
	 */
	public static <T> T invokeMethod(T obj , String methodName) {
		// Null parameter types and null arguments resolve and call a method that takes no
		// arguments.
		return invokeMethod(obj, methodName, null, null);
	}
	/**
	 * @description 执行对象方法
	 */
	public static <T, V> T invokeMethod(T obj , Method method , V ... objs) {
		try {
			// The unchecked cast is erased, so a result of the wrong type fails only where the
			// caller uses it. An exception thrown by the invoked method arrives wrapped in
			// InvocationTargetException inside MyInnerException.
			return (T) method.invoke(obj, objs);
		} catch (Exception e) {
			throw new MyInnerException(e);
		}
	}

	/**
	 * @description 获取字段值
	 */
	public static <T> T invokeGet(T obj , Field field) {
		try {
			// IllegalArgumentException, thrown when obj is not an instance of the field's class,
			// is not caught and passes through unwrapped.
			return (T) field.get(obj);
		} catch (IllegalAccessException e) {
			throw new MyInnerException(e);
		}
	}

	/**
	 * @description 设置字段值
	 */
	public static void invokeSet(Object obj , Field field, Object value) {
		try {
			field.set(obj, value);
		} catch (IllegalAccessException e) {
			throw new MyInnerException(e);
		}
	}

	/**
	 * @description 执行对象方法(获取值)
	 */
	public static<T> T invokeGet (T obj , String fieldName) {
		return invokeMethod(obj, getGetMethod(obj.getClass(), fieldName));
	}

	/**
	 * @description 执行对象方法(设置值)
	 */
	public static <T,V> T invokeSet (T obj , String fieldName, V object) {
		// The setter's parameter type is taken from the value's runtime class, so setAge(int) is
		// not found for an Integer value. Use the next overload with int.class instead. A null
		// value throws NullPointerException.
		return invokeMethod(obj, getSetMethod(obj.getClass(), fieldName, object.getClass()), object);
	}

	/**
	 * @description 执行对象方法(设置值)
	 */
	public static <T,V> T invokeSet (T obj , String fieldName, V object, Class<V> clazz) {
		return invokeMethod(obj, getSetMethod(obj.getClass(), fieldName, clazz), object);
	}
	
	
	/**
	 * @description 执行集合中每个对象方法
	 */
	public static<T> List<T> invokeMethodList (Class<T> clazz,List<T> objList , String methodName, Class[] classes, Object[] objs) {
		List<T> list = new ArrayList<>(); 
		 // The method is resolved once from clazz and reused for each element, and the results
		 // keep the list's order.
		 Method  method = getMethod(clazz, methodName, classes);
		  for (T t : objList) {
			  list.add(invokeMethod(t,method,objs));
			}
		return list;
	}
	
	/**
	 * @description 执行集合中每个对象的同一方法
	 */
	public static<T> void invokeMethodList (List<T> list,Method method, Object[] objs) {
		for (T t : list) {
			// Return values are discarded, so this overload serves only for side effects.
			invokeMethod(t, method, objs);
		}
	}

	/**
	 * @Description: 设置字段可访问性
	 * @param flag 设置值 true/false
	 * @param fields 字段
	 * @return void
	 */
	public static void fieldAccess(boolean flag, Field ... fields) {
		for (Field field : fields) {
			field.setAccessible(flag);
		}
	}

	/**
	 * @Description: 获取class对象属性操作工具（有get/set方法）
	 *
	 */
	public static PropertyDescriptor[] getPropertyList(Class<?> clazz) {
		BeanInfo beanInfo = null;
		try {
			// The descriptors include properties inherited from superclasses, including the
			// read-only class property from getClass.
			beanInfo = Introspector.getBeanInfo(clazz);
		} catch (IntrospectionException e) {
			throw new MyInnerException(e);
		}
		return beanInfo.getPropertyDescriptors();
	}
}

/*
 * Records in entityClass the type argument, at position index, that a subclass passes to its
 * direct superclass.
 */
package com.gitee.welletra.util.reflect;

import java.lang.reflect.ParameterizedType;

import lombok.Data;

/**
 * 基础实体操作模型
 *
 * @param <T> 基础对象
 */
@Data
public class GenericityOperationSuper<T> {
	
	private Class<T> entityClass;
	
	private int index = 0;
	
	
	public GenericityOperationSuper() {
		baseHibernateEntityDao();
	}
	
	public GenericityOperationSuper(int index) {
		setIndex(index);
		baseHibernateEntityDao();
	}
	
	@SuppressWarnings("unchecked")
	public void baseHibernateEntityDao() {
		// Needs a subclass that names concrete arguments, such as extends
		// GenericityOperationSuper<Order>; otherwise the ParameterizedType cast fails.
		entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[index];
	}
	
}

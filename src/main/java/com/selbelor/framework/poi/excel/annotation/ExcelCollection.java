/*
 * Field annotation kept at runtime so its column settings and title-filter settings can be read by
 * reflection; every attribute has a default, so it can be applied with no arguments.
 */
package com.selbelor.framework.poi.excel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ExcelCollection {

	/**
	 * 列id
	 * 
	 * @return
	 */
	String id() default "";

	/**
	 * 列名
	 * 
	 * @return
	 */
	String name() default "";
	
	String orderNum() default "";

	/**
	 * 导出名称
	 * 
	 * @return
	 */
	String exportName() default "";

	// Class attribute that defaults to String.class when it is not given.
	Class<?> type() default String.class;

	/**
	 * 自定义字段
	 * 
	 * @return
	 */
	String defineColumn() default "";
	
	/**
	 * 允许关键字前缀忽略列头，如:DIS-列头
	 */
	String[] ignorePrefix() default {};

	/**
	 * 当导出表头为国际化key时，默认使用key获取语言，如果存在该字段，优先使用该字段
	 * @return
	 */
	String i18Key() default "";

	// Title filtering stays at NEVER unless another constant is chosen.
	columnTitleFilterType columnTitleFilterType() default columnTitleFilterType.NEVER;

	enum columnTitleFilterType {
		NEVER,ALL,DIS_LEVEL
	}
}

package com.selbelor.common.excel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel集合注解
 * 作用于集合类型的属性上
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD})
public @interface ExcelCollection {

	/**
	 * excel 标题
	 */
	public String name() default "";

	/**
	 * excel 扩展名字
	 */
	public String exportName() default "";

	/**
	 * 列ID,代表字段名称
	 */
	public String id() default "";

	/**
	 * 中文key作为国际化标记
	 */
	public String i18Key() default "";
	
	/**
	 * 列的排序
	 */
	public String orderNum() default "";

	/**
	 * 属性的类型
	 */
	public Class<?> type() default String.class;
	
	/**
	 * 指定固定属性
	 */
	public String defineColumn() default "";

	/**
	 * 忽略的列前缀
	 */
	public String[] ignorePrefix() default {};

	/**
	 * 设置列标题过滤类型默认从不过滤
	 */
	public ExcelCollectionEntity.ColumnTitleFilterType columnTitleFilterType() default ExcelCollectionEntity.ColumnTitleFilterType.NEVER;

}

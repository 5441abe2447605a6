package com.selbelor.modules.category.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>CategoryDivisionParameterVO：获得品类代码的参数</p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategoryDivisionParameterVO {
	/**
	 * 公司代码
	 **/
	private String company;

	/**
	 * 工厂代码
	 **/
	private String factory;

	/**
	 * 品类代码
	 **/
	private String cateName;

}

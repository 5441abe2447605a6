/*
 * Product data entity extended with its attribute list: handleReceiveData copies it to a plain
 * entity, then passes productAttributeList on to insertData.
 */
package com.selbelor.modules.qip.vo;

import com.selbelor.modules.qip.entity.QipProductData;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 产品数据表
 */

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor

public class QipProductDataVO extends QipProductData {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 产品属性表
	 */
    private List<QipProductAttributeVO> productAttributeList;

}

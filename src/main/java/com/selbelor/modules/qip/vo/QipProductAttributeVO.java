/*
 * Attribute entity extended with the billing item and control condition lists that insertData
 * reads for each attribute and links to that attribute's generated id.
 */
package com.selbelor.modules.qip.vo;

import com.selbelor.modules.qip.entity.QipProductAttribute;
import com.selbelor.modules.qip.entity.QipProductBillingItem;
import com.selbelor.modules.qip.entity.QipProductControlCondition;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 产品属性表
 */

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor

public class QipProductAttributeVO extends QipProductAttribute {

	/**
	 * The all-args constructor takes only the two lists declared here, in declaration order;
	 * static and inherited fields are not parameters.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 计费项目表
	 */
    private List<QipProductBillingItem> billingItemList;
	/**
	 * 管控条件表
	 */
    private List<QipProductControlCondition> controlCondtionList;

}

/*
 * Bundles a maximum-price scoring head with its list of child setting rows, so both travel as one
 * object; Lombok generates accessors, no-arg and all-args constructors, and a toString that
 * includes the inherited head fields.
 */
package com.selbelor.modules.tender.price.vo;

import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 最高限价评分设定主表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderControlPriceHeadVO extends PurchaseTenderControlPriceHead {

	private static final long serialVersionUID = 1L;

	/**最高限价评分设定子表*/
	private List<PurchaseTenderControlPriceSetting> controlPriceSettingList;
	
}

/*
 * Extends the control price head entity with the list of its price settings, so one object carries
 * the head fields and its settings together. The no-argument constructor leaves the list null, and
 * the other constructor stores the given list as is. toString puts the parent's text first, then
 * the list.
 */
package com.selbelor.modules.tender.price.vo;

import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;

import java.util.List;

public class PurchaseTenderControlPriceHeadVO extends PurchaseTenderControlPriceHead {

	private static final long serialVersionUID = 1L;

	private List<PurchaseTenderControlPriceSetting> controlPriceSettingList;

	public void setControlPriceSettingList(List<PurchaseTenderControlPriceSetting> controlPriceSettingList) {
		this.controlPriceSettingList = controlPriceSettingList;
	}

	public List<PurchaseTenderControlPriceSetting> getControlPriceSettingList() {
		return controlPriceSettingList;
	}
	
	public PurchaseTenderControlPriceHeadVO() {
	}
	
	public PurchaseTenderControlPriceHeadVO(List<PurchaseTenderControlPriceSetting> controlPriceSettingList) {
		this.controlPriceSettingList = controlPriceSettingList;
	}
	
	@Override
	public String toString() {
		return "PurchaseTenderControlPriceHeadVO(super=" + super.toString() + ", controlPriceSettingList=" + getControlPriceSettingList() + ")";
	}
	
}

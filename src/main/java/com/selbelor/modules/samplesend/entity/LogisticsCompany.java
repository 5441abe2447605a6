/*
 * Serializable data holder for a shipment's tracking details and a list of LogisticsCompanyItem
 * entries; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.samplesend.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LogisticsCompany implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shipperCode;
	private String logisticCode;
	private String message;
	private String companyName;
	private String companyNameIcon;
	private String sourceCompany;
	private String sourceCompanyIcon;
	private String currentStatus;
	private String current;
	private String latestProgress;
	private String latestTime;

	List<LogisticsCompanyItem> companyItemList;

	/**
	 * Lombok skips its own setter for this field because this one exists; it stores the given
	 * reference as is, null included.
	 */
	public void setCompanyItemList(List<LogisticsCompanyItem> companyItemList) {
		this.companyItemList = companyItemList;
	}

}

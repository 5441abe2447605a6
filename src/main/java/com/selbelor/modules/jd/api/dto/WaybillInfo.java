/*
 * Serializable value holder with Lombok-generated accessors, equals, hashCode and toString; it
 * only carries values.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 运单信息
 * 
 *
 */
@Data
public class WaybillInfo implements Serializable	{	
	 private static final long serialVersionUID = -8428009563748796099L;
	 
	private String expressCompany;
	private String expressCode;
	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	private String deliverDate;
	private BigDecimal freightMoney;
	private Long wareId;
	private Integer wareType;
	private Integer wareNum;
}

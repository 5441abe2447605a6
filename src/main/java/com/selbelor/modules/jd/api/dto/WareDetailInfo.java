/*
 * Serializable value holder with Lombok-generated accessors, equals, hashCode and toString; it has
 * no logic of its own.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 售后商品信息
 * 
 *
 */
@Data
public class WareDetailInfo implements Serializable	{	
	 private static final long serialVersionUID = 8471595032407844722L;
	 
	private Integer customerExpect;
	private Long wareId;	 
	private Long mainWareId;
	private String wareName;
	private Integer wareNum;
	private String wareDescribe;
	/**
	 * BigDecimal keeps the paid amount exact and avoids binary floating-point rounding.
	 */
	private BigDecimal payPrice;
	private Integer wareType;

}

/*
 * Holds one quota protocol line as exchanged with an external system. Jackson maps that system's
 * short uppercase keys, such as MATNR or QUOTE, onto readable Java fields when reading and
 * writing. Lombok generates getters, setters, an empty constructor and an all-field constructor
 * whose parameters follow the declaration order below. Dates, codes and period counts stay strings
 * as received. Quantities and the quota ratio use BigDecimal, so values like 12.5 keep exact
 * decimals.
 */
package com.selbelor.modules.quotaProcotol.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * With callSuper on and Object as the superclass, toString output starts with the class name and
 * identity hash before it lists the fields.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseQuotaProtocolSapMappingVO {

	/**
	 * 物料编号
	 */
	@JsonProperty("MATNR")
	private String materialNumber;

	/**
	 * 工厂
	 */
	@JsonProperty("WERKS")
	private String factory;
	
	/**
	 * 有效开始日期
	 */
	@JsonProperty("VDATU")
	private String effectiveDate;

	/**
	 * 有效结束日期
	 */
	@JsonProperty("BDATU")
	private String expiryDate;

	/**
	 * 最小拆分数量
	 */
	@JsonProperty("SCMNG")
	private BigDecimal minSplitQuantity;

	/**
	 * 定额协议单号
	 */
	@JsonProperty("QUNUM")
	private String documentNumber;

	/**
	 * 定额协议行号
	 */
	@JsonProperty("QUPOS")
	private String itemNumber;

	/**
	 * 采购类型
	 */
	@JsonProperty("BESKZ")
	private String purchaseType;

	/**
	 * 特殊采购类型
	 */
	@JsonProperty("SOBES")
	private String specialPurchaseType;

	/**
	 * 供应商代码
	 */
	@JsonProperty("LIFNR")
	private String supplierCode;

	/**
	 * 采购工厂
	 */
	@JsonProperty("RESWK")
	private String purchaseFactory;

	/**
	 * 生产版本
	 */
	@JsonProperty("VERID")
	private String productionVersion;

	/**
	 * 货源比例
	 */
	@JsonProperty("QUOTE")
	private BigDecimal quota;

	/**
	 * 最大分配数量
	 */
	@JsonProperty("MAXMG")
	private BigDecimal maxAllocQuantity;

	/**
	 * 基础数量
	 */
	@JsonProperty("QUBMG")
	private BigDecimal baseQuota;

	/**
	 * 最大批量
	 */
	@JsonProperty("MAXLS")
	private BigDecimal maxBatchSize;

	/**
	 * 最小数量
	 */
	@JsonProperty("MINLS")
	private BigDecimal minQuantity;

	/**
	 * 是否只有一次
	 */
	@JsonProperty("KZEIN")
	private String isOnceOnly;

	/**
	 * 最大交货数量
	 */
	@JsonProperty("ABRMG")
	private BigDecimal maxDeliveryQuantity;

	/**
	 * 周期数
	 */
	@JsonProperty("ABANZ")
	private String periodNumber;

	/**
	 * 计算周期
	 */
	@JsonProperty("ABPER")
	private String relevantPeriod;

	/**
	 * 交货优先级
	 */
	@JsonProperty("PREIH")
	private String priority;

	/**
	 * 备用字段
	 */
	@JsonProperty("RESERVE1")
	private String fbk1;

	/**
	 * RESERVE2 onward carry no description. Each RESERVEn key maps to the field fbkn with the same
	 * number, from 1 to 20.
	 */
	@JsonProperty("RESERVE2")
	private String fbk2;

	@JsonProperty("RESERVE3")
	private String fbk3;

	@JsonProperty("RESERVE4")
	private String fbk4;

	@JsonProperty("RESERVE5")
	private String fbk5;

	@JsonProperty("RESERVE6")
	private String fbk6;

	@JsonProperty("RESERVE7")
	private String fbk7;

	@JsonProperty("RESERVE8")
	private String fbk8;

	@JsonProperty("RESERVE9")
	private String fbk9;

	@JsonProperty("RESERVE10")
	private String fbk10;

	@JsonProperty("RESERVE11")
	private String fbk11;

	@JsonProperty("RESERVE12")
	private String fbk12;

	@JsonProperty("RESERVE13")
	private String fbk13;

	@JsonProperty("RESERVE14")
	private String fbk14;

	@JsonProperty("RESERVE15")
	private String fbk15;
	@JsonProperty("RESERVE16")
	private String fbk16;

	@JsonProperty("RESERVE17")
	private String fbk17;

	@JsonProperty("RESERVE18")
	private String fbk18;

	@JsonProperty("RESERVE19")
	private String fbk19;

	/**
	 * RESERVE20 is the highest reserve key given a field in this class.
	 */
	@JsonProperty("RESERVE20")
	private String fbk20;
}

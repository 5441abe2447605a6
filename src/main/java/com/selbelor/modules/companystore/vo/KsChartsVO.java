/*
 * Holds one chart point: a time label, sale count and sale amount, all as strings.
 */
package com.selbelor.modules.companystore.vo;

import lombok.Data;

@Data
public class KsChartsVO {
	/**
	 * 时间
	 */
	private String label;
	/**
	 * 销售数量
	 */
	private String saleNum;
	/**
	 * 销售金额
	 */
	private String saleVal;

}

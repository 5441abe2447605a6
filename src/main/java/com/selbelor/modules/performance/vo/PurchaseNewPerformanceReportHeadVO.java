/*
 * Bundles a new-style performance report head with its item lines so both can be handled as one
 * object. Lombok generates accessors, no-arg and all-args constructors, and a toString that
 * includes the parent's fields.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商综合绩效评分主菜单
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseNewPerformanceReportHeadVO extends PurchaseNewPerformanceReportHead {

	private static final long serialVersionUID = 1L;

	/**
	 * 综合绩效评分行表
	 */
	private List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList;
}

/*
 * Holds summed line count, OTD score, demand quantity and received quantity for one toElsAccount
 * and bu pair; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.dto.other;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 计算绩效明细统计ext
 */
@Data
public class PerformanceDetailCountExtVo {

	private String toElsAccount;// 供应商代码

	private String bu;

	private BigDecimal totalCount;// 总行项目数

	private BigDecimal totalOtdScore;

	private BigDecimal totalDemandQuantity;// 总需求数量

	private BigDecimal totalReceiveQuantity;// 总收货数量


}

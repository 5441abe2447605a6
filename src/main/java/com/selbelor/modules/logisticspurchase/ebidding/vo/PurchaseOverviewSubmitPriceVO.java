/*
 * Flat record that pairs a document head id and an inquiry number with a supplier account.
 * Lombok's @Data and @EqualsAndHashCode make two instances equal when all three values match.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 物流项目管理总览之总览信息查看已提交人员
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class PurchaseOverviewSubmitPriceVO {

    private static final long serialVersionUID = 1L;

    /**
     * 单据头id
     */
    @Schema(description = "单据头id")
    private String headId;
    /**
     * 询价单号
     */
    @Schema(description = "询价单号")
    private String enquiryNumber;
    /**
     * 中标供应商账号
     */
    @Schema(description = "中标供应商账号")
    private String toElsAccount;

}

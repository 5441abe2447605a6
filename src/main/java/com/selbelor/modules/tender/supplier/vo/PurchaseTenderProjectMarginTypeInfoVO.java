/*
 * Describes, for one supplier in one subpackage of a tender project, the locked and available
 * margin amounts and the refund method they can be returned through. Unlike availableAmount, which
 * starts at BigDecimal.ZERO, lockedAmount has no default and stays null until set, so arithmetic
 * on it needs a null check.
 */
package com.selbelor.modules.tender.supplier.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取未退款保证金虚拟子账号或保函可用金额数据VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectMarginTypeInfoVO implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * 招标项目Id
     */
    @Schema(description = "招标项目id")
    private String tenderProjectId;


    /**
     * 分包Id
     */
    @Schema(description = "分包Id")
    private String subpackageId;

    /**
     * 投标单位账号
     */
    @Schema(description = "投标单位账号")
    private String supplierAccount;


    /**
     * 投标单位名称
     */
    @Schema(description = "投标单位名称")
    private String supplierName;

    /**
     * 保证金退款虚拟子账号或保函可退款退款方式
     */
    @Schema(description = "退款方式：0-虚拟子账号托管、1-其他")
    private String refundType;

    /**
     * 锁定金额
     */
    @Schema(description = "锁定金额")
    private BigDecimal lockedAmount;

    /**
     * 余额
     */
    @Schema(description = "余额")
    private BigDecimal availableAmount = BigDecimal.ZERO;
}

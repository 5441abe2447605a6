package com.selbelor.modules.qip.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: QIP客户余额表
 */
@Data
public class QipBalanceDTO {

    /**
     * 账号
     */
    private String elsAccount;
    /**
     * 余额
     */
    private BigDecimal balance;

    /**
     * 欠费
     */
    private BigDecimal arrearage;

    /**
     * 欠费上限
     */
    private BigDecimal maxArrearage;

    /**
     * 累计消耗
     */
    private BigDecimal totalSumConsumption;
    /**
     * 累计充值
     */
    private BigDecimal totalRechargeAmount;
    /**
     * 企业名称
     */
    private String enterpriseName;

}

package com.selbelor.modules.order.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 预测报表查询订单数量的条件：工厂、物料、供应商账号及起止时间。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ForecastReportDTO implements Serializable {

    /**
     * The all-args constructor takes factory, materialNumber, toElsAccount, beginTime, endTime in
     * field order; reordering the fields changes it.
     */
    private static final long serialVersionUID = 1L;

    /** 工厂 */
    private String factory;

    /** 物料编码 */
    private String materialNumber;

    /** 供应商ELS账号 */
    private String toElsAccount;

    /** 开始时间 */
    private Date beginTime;

    /** 结束时间 */
    private Date endTime;
}

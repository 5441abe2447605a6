/*
 * Plain string holder pairing a risk type with an account, a name and an update time.
 */
package com.selbelor.modules.supplier.vo;

import lombok.Data;

@Data
public class RiskVO {

    /**
     * 风险类型
     */
    private String riskType;

    private String elsAccount;

    /***
     * 供应商名称
     */
    private String name;

    /**
     * 数据更新时间
     */
    private String updated;
}

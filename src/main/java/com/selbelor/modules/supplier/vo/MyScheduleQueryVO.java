package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 查询某账号某月日程的参数
 */
@Data
public class MyScheduleQueryVO implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /** 查询日期 yyyyMMdd，空为当前月 */
    private String queryDate;
    /** 账号 */
    private String elsAccount;
    /** 子账号 */
    private String subAccount;
}

package com.selbelor.modules.qip.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * QIP充值记录查询条件
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QipRechargeRecordDTO {

    /** 页码 */
    private Integer pageNo;

    /** 每页条数 */
    private Integer pageSize;

    /** ELS账号 */
    private String elsAccount;

    /** 充值时间起（yyyy-MM-dd） */
    private String startTime;

    /** 充值时间止（yyyy-MM-dd） */
    private String endTime;
}

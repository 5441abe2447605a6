package com.selbelor.modules.qip.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * QIP充值记录查询结果
 */
@Data
public class QipRechargeResultDTO {

    /** 总条数 */
    private Long total;

    /** 页码 */
    private Integer pageNo;

    /** 每页条数 */
    private Integer pageSize;

    /** 充值记录 */
    private List<Record> records;

    /**
     * This Record is distinct from QipConsumptionResultDTO.Record despite the same simple name.
     * Refer to each through its outer class when both are used.
     */
    @Data
    public static class Record {
        /** ELS账号 */
        private String elsAccount;
        /** 充值单号 */
        private String rechargeNumber;
        /** 充值金额 */
        private BigDecimal rechargeAmount;
        /** 充值方式 */
        private String rechargeType;
        /** 充值时间 */
        private Date rechargeTime;
        /** 备注 */
        private String remark;
    }
}

package com.selbelor.modules.qip.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * QIP消费记录（订单消费记录、消费服务流水）查询结果
 */
@Data
public class QipConsumptionResultDTO {

    /** 总条数 */
    private Long total;

    /** 页码 */
    private Integer pageNo;

    /** 每页条数 */
    private Integer pageSize;

    /** 消费记录 */
    private List<Record> records;

    /**
     * One Record shape serves both order consumption records and service consumption flows. Fields
     * a given query does not return stay null.
     */
    @Data
    public static class Record {
        /** 订单编码 */
        private String orderCode;
        /** 产品代码 */
        private String productCode;
        /** 产品名称 */
        private String productName;
        /** 权益代码 */
        private String entitlCode;
        /** 消费数量 */
        private BigDecimal quantity;
        /** 数量单位 */
        private String quantityUnit;
        /** 消费金额 */
        private BigDecimal amount;
        /** 消费时间 */
        private Date consumptionTime;
    }
}

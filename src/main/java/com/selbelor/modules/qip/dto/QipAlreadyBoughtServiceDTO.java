package com.selbelor.modules.qip.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * QIP已购服务查询结果
 */
@Data
public class QipAlreadyBoughtServiceDTO {

    /** ELS账号 */
    private String elsAccount;

    /** 已购服务 */
    private List<BoughtService> services;

    /**
     * remainQuantity is taken as given. Nothing here computes it as totalQuantity minus
     * usedQuantity or checks that the three agree.
     */
    @Data
    public static class BoughtService {
        /** 产品代码 */
        private String productCode;
        /** 产品名称 */
        private String productName;
        /** 权益代码 */
        private String entitlCode;
        /** 购买数量 */
        private BigDecimal totalQuantity;
        /** 已用数量 */
        private BigDecimal usedQuantity;
        /** 剩余数量 */
        private BigDecimal remainQuantity;
        /** 数量单位 */
        private String quantityUnit;
        /** 生效时间 */
        private Date effectiveTime;
        /** 失效时间 */
        private Date failureTime;
    }
}

/*
 * Carries an order instance's callback values: tenant, encrypted order id, instance id and name,
 * open and expire times as Long, and a push amount. Lombok @Data supplies the accessors.
 */
package com.selbelor.modules.third.jdyxc.service.vo;

import lombok.Data;

@Data
public class OrderInstanceCallBackVO {
    private String id;
    /**
     * 租户
     */
    private String elsAccount;
    /**
     * 订单加密ID
     */
    private String orderIdEncry;
    /**
     * 实例ID
     */
    private Long instanceId;
    /**
     * 实例名称
     */
    private String instanceName;
    /**
     * 开通时间
     */
    private Long serviceOpenTime;
    /**
     * 到期时间
     */
    private Long serviceExpireTime;
    /**
     * 开通时候的全量下推量
     */
    private Double pushNumber;
}

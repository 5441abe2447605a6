/*
 * Describes an order's goods receipt: the order, buyer and supplier, a code for how much was
 * received, and the per-item receipt lines.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also requires each receiveItem element to be Serializable.
 */
public class DApiAssureOrderReceive implements Serializable {

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 采购商编号
     */
    private Long purchaseCompanyId;

    /**
     * 采购商名称
     */
    private String purchaseCompany;

    /**
     * 供应商编号
     */
    private String supplierCompanyId;

    /**
     * 供应商名称
     */
    private String supplierCompany;

    /**
     * 0-部分验货1-全部验货2-全部验货并全部签收3-自提订单验货
     */
    private Short isAllReceive;

    /**
     * 订单验货ID
     */
    private String orderReceiveIds;

    /**
     * 订单验货明细
     */
    private List<DApiReceiveItem> receiveItem;
}

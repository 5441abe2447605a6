/*
 * Holds one string id for each of a series of business document types, from demand through payment
 * application, plus an id, a rootId and an untyped links value. Lombok's @Data supplies getters,
 * equals, hashCode and toString over these fields. Each hand-written setter assigns one field and
 * returns this, so calls can be chained in any order. No setter checks or defaults its value, so
 * an id that is never set stays null.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @description: 集成单据
 **/
@Data
@Accessors(chain = true)
public class IntegratedDocumentDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String id;

    private String rootId;
    /**
     * 需求
     */
    private String requestHeadId;

    /**
     * 询价
     */
    private String inqueryHeadId;

    /**
     * 竞价
     */
    private String ebiddingHeadId;

    /**
     * 比价
     */
    private String biddingHeadId;

    /**
     * 合同
     */
    private String contractHeadId;

    /**
     * 订单
     */
    private String orderHeadId;

    /**
     * 发货通知单
     */
    private String deliveryNoticeId;

    /**
     * 销售出库单
     */
    private String saleDeliveryHeadId;

    /**
     * 采购入库单
     */
    private String purchaseDeliveryHeadId;

    /**
     * 退货入库单
     */
    private String refundsDeliveryHeadId;

    /**
     * 凭证单据
     */
    private String voucherHeadId;

    /**
     * 对账单
     */
    private String reconciliationId;

    /**
     * 增费单
     */
    private String addCostId;

    /**
     * 扣费单/减费单
     */
    private String deductCostId;

    /**
     * 发票
     */
    private String invoiceId;

    /**
     * 付款申请单
     */
    private String paymentApplyHeadId;

    private Object links;


    @Override
    public IntegratedDocumentDTO setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * These setters are written out by hand, so Lombok generates no setter with the same name.
     * Each one stores its argument unchanged, null included, and returns this.
     */
    public IntegratedDocumentDTO setRootId(String rootId) {
        this.rootId = rootId;
        return this;
    }

    public IntegratedDocumentDTO setRequestHeadId(String requestHeadId) {
        this.requestHeadId = requestHeadId;
        return this;
    }

    public IntegratedDocumentDTO setInqueryHeadId(String inqueryHeadId) {
        this.inqueryHeadId = inqueryHeadId;
        return this;
    }

    public IntegratedDocumentDTO setEbiddingHeadId(String ebiddingHeadId) {
        this.ebiddingHeadId = ebiddingHeadId;
        return this;
    }

    public IntegratedDocumentDTO setBiddingHeadId(String biddingHeadId) {
        this.biddingHeadId = biddingHeadId;
        return this;
    }

    public IntegratedDocumentDTO setContractHeadId(String contractHeadId) {
        this.contractHeadId = contractHeadId;
        return this;
    }

    public IntegratedDocumentDTO setOrderHeadId(String orderHeadId) {
        this.orderHeadId = orderHeadId;
        return this;
    }

    public IntegratedDocumentDTO setDeliveryNoticeId(String deliveryNoticeId) {
        this.deliveryNoticeId = deliveryNoticeId;
        return this;
    }

    public IntegratedDocumentDTO setSaleDeliveryHeadId(String saleDeliveryHeadId) {
        this.saleDeliveryHeadId = saleDeliveryHeadId;
        return this;
    }

    public IntegratedDocumentDTO setPurchaseDeliveryHeadId(String purchaseDeliveryHeadId) {
        this.purchaseDeliveryHeadId = purchaseDeliveryHeadId;
        return this;
    }

    public IntegratedDocumentDTO setRefundsDeliveryHeadId(String refundsDeliveryHeadId) {
        this.refundsDeliveryHeadId = refundsDeliveryHeadId;
        return this;
    }

    public IntegratedDocumentDTO setVoucherHeadId(String voucherHeadId) {
        this.voucherHeadId = voucherHeadId;
        return this;
    }

    public IntegratedDocumentDTO setReconciliationId(String reconciliationId) {
        this.reconciliationId = reconciliationId;
        return this;
    }

    public IntegratedDocumentDTO setAddCostId(String addCostId) {
        this.addCostId = addCostId;
        return this;
    }

    public IntegratedDocumentDTO setDeductCostId(String deductCostId) {
        this.deductCostId = deductCostId;
        return this;
    }

    public IntegratedDocumentDTO setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
        return this;
    }

    public IntegratedDocumentDTO setPaymentApplyHeadId(String paymentApplyHeadId) {
        this.paymentApplyHeadId = paymentApplyHeadId;
        return this;
    }

    /**
     * Stores the passed reference itself rather than a copy, so later changes to that object show
     * through this DTO.
     */
    public IntegratedDocumentDTO setLinks(Object links) {
        this.links = links;
        return this;
    }
}

/*
 * Holds one collaborative document relation: the record's own id, its root id, one header id per
 * business document stage (request, inquiry, bidding, contract, order, delivery, reconciliation,
 * invoice, payment), an untyped links slot and a join-table id. Lombok @Data generates the
 * accessors, and @Accessors(chain = true) makes each setter return this so calls can be chained.
 */
package com.selbelor.modules.integrated.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 协同单据关系
 */
@Data
@Accessors(chain = true)
public class IntegratedDocumentDTO extends BaseDTO {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**自身id*/
    private String id;

    /**根节点id*/
    private String rootId;

    /**询请价单据头id*/
    private String requestHeadId;

    /**
     * Inquiry header id, separate from requestHeadId.
     */
    private String inqueryHeadId;

    /**招标单据头id*/
    private String ebiddingHeadId;

    /**
     * Bidding header id, separate from ebiddingHeadId.
     */
    private String biddingHeadId;

    /**合同单据头id*/
    private String   contractHeadId;

    /**采购订单*/
    private String orderHeadId;

    /** 采购通知单*/
    private String deliveryNoticeId;

    /**发货单*/
    private String saleDeliveryHeadId;

    /**采购门户收货单*/
    private String purchaseDeliveryHeadId;

    /**采购门户退货单 */
    private String refundsDeliveryHeadId;

    /** 通用凭证单据头*/
    private String voucherHeadId;

    /**采销方对账单*/
    private String reconciliationId;

    /**采购结算单--增项*/
    private String addCostId;

    /**采购结算单--减项 */
    private String deductCostId;

    /**采销发票*/
    private String invoiceId;

    /**付款申请*/
    private String paymentApplyHeadId;

    /**其它*/
    private Object links;

    /**中间表id*/
    private String betweenId;


}

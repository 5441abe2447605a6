/*
 * Carries a set of related document identifiers as one serializable value, one String per document
 * kind, from purchase request through order, delivery, return, voucher, reconciliation, cost,
 * invoice and payment application. Each field is mapped by MyBatis-Plus @TableField to the
 * snake_case column named in its annotation, so a query result can fill it by column name, and
 * @Schema describes it for OpenAPI output. Lombok @Data generates accessors and toString, and
 * @EqualsAndHashCode makes two instances equal only when every identifier matches, nulls included.
 * Nothing here requires any field to be set, so a field stays null when its column is absent or
 * empty.
 */
package com.selbelor.modules.integrated.entity;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 集成单据返回DTO
 */
@Data
@EqualsAndHashCode
public class IntegratedDocumentOutDTO implements Serializable {

    /**
     * Java serialization compares this fixed value when reading a stream, so adding or removing
     * fields keeps older streams readable: fields missing from the stream stay null instead of
     * causing a version mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购申请id
     */
    @TableField(value = "request_head_id")
    @Schema(description = "采购申请id")
    private String requestHeadId;
    /**
     * 询价单
     */
    @TableField(value = "inquery_head_id")
    @Schema(description = "询价单")
    private String inqueryHeadId;
    /**
     * 竞价单
     */
    @TableField(value = "ebidding_head_id")
    @Schema(description = "竞价单")
    private String ebiddingHeadId;
    /**
     * 招标单
     */
    @TableField(value = "bidding_head_id")
    @Schema(description = "招标单")
    private String biddingHeadId;
    /**
     * 合同id
     */
    @TableField(value = "contract_head_id")
    @Schema(description = "合同id")
    private String contractHeadId;
    /**
     * 订单id
     */
    @TableField(value = "order_head_id")
    @Schema(description = "订单id")
    private String orderHeadId;
    /**
     * 送货通知单id
     */
    @TableField(value = "delivery_notice_id")
    @Schema(description = "送货通知单id")
    private String deliveryNoticeId;
    /**
     * 发货单id
     */
    @TableField(value = "sale_delivery_head_id")
    @Schema(description = "发货单id")
    private String saleDeliveryHeadId;
    /**
     * 收货单id
     */
    @TableField(value = "purchase_delivery_head_id")
    @Schema(description = "收货单id")
    private String purchaseDeliveryHeadId;
    /**
     * 退货单id
     */
    @TableField(value = "refunds_delivery_head_id")
    @Schema(description = "退货单id")
    private String refundsDeliveryHeadId;
    /**
     * 凭证单id
     */
    @TableField(value = "voucher_head_id")
    @Schema(description = "凭证单id")
    private String voucherHeadId;
    /**
     * 对账单id
     */
    @TableField(value = "reconciliation_id")
    @Schema(description = "对账单id")
    private String reconciliationId;
    /**
     * 附加费用id
     */
    @TableField(value = "add_cost_id")
    @Schema(description = "附加费用id")
    private String addCostId;
    /**
     * 采购扣款单id
     */
    @TableField(value = "deduct_cost_id")
    @Schema(description = "采购扣款单id")
    private String deductCostId;
    /**
     * 采购发票id
     */
    @TableField(value = "invoice_id")
    @Schema(description = "采购发票id")
    private String invoiceId;
    /**
     * 付款申请单id
     */
    @TableField(value = "payment_apply_head_id")
    @Schema(description = "付款申请单id")
    private String paymentApplyHeadId;

}

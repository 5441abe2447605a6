/*
 * Serializable request parameters for a JD after-sales return: order, invoice flag, wares,
 * customer, pickup or self-return details and per-item applications, with Lombok-generated
 * accessors, equals and hashCode.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class JD_returnOrder_paramDto implements Serializable {

    /**
     * This value also appears in SupportedInfo; serialization versions are per class, so the match
     * causes no conflict.
     */
    private static final long serialVersionUID = 8471595032407844722L;

    /**
     *  客户pin
     */
    private String customerPin;
    /**
     *   京东订单号
     */
    private  Long orderId;
    /**
     *  经销商申请单号
     */
    private String thirdApplyId;
    /**
     *  是否有发票（1:有票，0：无票）
     */
    private String isHasInvoice;
    /**
     * Free text, carried without any format check here.
     */
    private String remark;
    /**
     *   京东商品编号
     */
    private List<Long> wareIds;
    /**
     *   客户相关信息
     */
    private AfsCustomerInfo customerInfo;
    /**
     *   上门取件服务信息
     */
    private AfsPickupWareInfo pickwareInfo;
    /**
     *   自送服务信息
     */
    private AfsReturnWareInfo returnWareInfo;
    /**
     * Nothing here makes these items agree with wareIds or wareId.
     */
    private List<AfsApplyInfoItem> afsApplyInfoItemList;
    /**
     *   商品编号
     */
    private Long wareId;
    /**
     *   申请数量
     */
    private Integer applyPageSize;
    /**
     * Nothing here ties this to applyPageSize.
     */
    private Integer warePageSize;

}

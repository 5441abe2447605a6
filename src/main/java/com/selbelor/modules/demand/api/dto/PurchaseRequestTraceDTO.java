/*
 * Carries one purchase request line: its identifying numbers, date, quantity, organisation and
 * material fields, plus one string field per later document stage (enquiry through payment), which
 * this class stores without parsing.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here; by Lombok's default these
 * ignore fields inherited from BaseDTO.
 */
@Data
@ToString
public class PurchaseRequestTraceDTO extends BaseDTO {
    /**
     * Fixed serialization version: instances serialized earlier keep deserializing only while this
     * value stays the same.
     */
    private static final long serialVersionUID = 1L;
    /** 请购单行ID */
    private String requestItemId;
    /** 申请单号 */
    private String requestNumber;
    /** 行号 */
    private String requestItemNumber;
    /** 申请日期 */
    private Date applyDate;
    /** 数量 */
    private BigDecimal quantity;
    /** 采购单位 */
    private String purchaseUnit;
    /** 申请部门 */
    private String applyDept;
    /** 申请人 */
    private String applicant;
    /** 采购负责人 */
    private String purchasePrincipal;
    /** 公司 */
    private String company;
    /** 采购组织 */
    private String purchaseOrg;
    /** 采购组 */
    private String purchaseGroup;
    /** 工厂 */
    private String factory;
    /** 物料ID */
    private String materialId;
    /** 物料编号 */
    private String materialNumber;
    /** 物料名称 */
    private String materialName;
    /** 物料描述 */
    private String materialDesc;
    /** 物料规格 */
    private String materialSpec;
    /** 询价JSON */
    private String enquiryJson;
    /** 竞价JSON */
    private String ebiddingJson;
    /** 招标JSON */
    private String biddingJson;
    /** 合同JSON */
    private String contractJson;
    /** 订单JSON */
    private String orderJson;
    /** 发货通知JSON */
    private String deliveryNoticeJson;
    /** 收货JSON */
    private String deliveryJson;
    /** 退货JSON */
    private String refundJson;
    /** 凭证JSON */
    private String voucherJson;
    /** 对账JSON */
    private String reconJson;
    /** 支付JSON */
    private String paymentJson;

}

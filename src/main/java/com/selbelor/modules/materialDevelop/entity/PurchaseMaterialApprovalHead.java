package com.selbelor.modules.materialDevelop.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购物料批准单: the approval document of a developed material, sent from the purchaser to the supplier,
 * with its status, its applicant and the customer signature given when its audit passes.
 */
@Data
@TableName("purchase_material_approval_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseMaterialApprovalHead extends BaseHeadEntity {

    /**
     * equals and hashCode ignore inherited fields, so heads differing only there compare equal.
     */
    private static final long serialVersionUID = 1L;

    /** 关联id */
    @TableField("relation_id")
    private String relationId;
    /** 业务账号 */
    @TableField("bus_account")
    private String busAccount;
    @TableField("template_name")
    private String templateName;
    @TableField("template_number")
    private String templateNumber;
    @TableField("template_version")
    private Integer templateVersion;
    @TableField("template_account")
    private String templateAccount;
    /** 供应商方账号 */
    @TableField("to_els_account")
    private String toElsAccount;
    @TableField("supplier_code")
    private String supplierCode;
    @TableField("supplier_name")
    private String supplierName;
    @TableField("purchase_name")
    private String purchaseName;
    /** 单号 */
    @TableField("material_approval_number")
    @KeyWord
    private String materialApprovalNumber;
    /** 单据状态 */
    @TableField("material_approval_status")
    private String materialApprovalStatus;
    @TableField("applicant_user")
    private String applicantUser;
    /**
     * Dates go to and come from JSON as yyyy-MM-dd HH:mm:ss in GMT+8. Request parameters bind with
     * the same pattern, and other formats fail to bind.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("applicant_date")
    private Date applicantDate;
    @TableField("engineer")
    private String engineer;
    @TableField("buyer")
    private String buyer;
    @TableField("purchase_principal")
    private String purchasePrincipal;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
    private Date publishTime;
    @TableField("publish_user")
    private String publishUser;
    /** 客户签名 */
    @TableField("customer_signature")
    private String customerSignature;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("signature_time")
    private Date signatureTime;
    @TableField("audit")
    private String audit;
    @TableField("audit_status")
    private String auditStatus;
    @TableField("flow_id")
    private String flowId;
    @TableField("work_flow_type")
    private String workFlowType;
    @TableField("remark")
    private String remark;
    /** 参与数量 (count of a status group) */
    @TableField(exist = false)
    private Integer participateQuantity;
}

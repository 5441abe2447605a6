/*
 * Maps one line of a quota agreement to the quota_agreement_item table, linking it to its header
 * through headId and holding the supplier, validity dates, split percentage, minimum split
 * quantity and purchase types. Lombok generates the accessors, and chained setters return the same
 * object so values can be set in one expression. Equality and hash codes use only the fields
 * declared here and ignore every inherited field, so two lines that differ only in BaseEntity
 * values compare equal. Both dates are written to JSON as yyyy-MM-dd at GMT+8, and request values
 * in that pattern are bound to them. Both purchase type fields carry @Dict codes, request_type and
 * special_request_type, which name the dictionaries their values belong to. fbk1 and fbk2 record
 * whether an interface call succeeded and its error text, while fbk3 through fbk10 are mapped to
 * columns with no meaning stated here.
 */
package com.selbelor.modules.quota.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 配额协议行
 */
@Data
@TableName("quota_agreement_item")
@ApiModel(value = "quota_agreement_item对象", description = "配额协议行")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class QuotaAgreementItem extends BaseEntity {

    /**
     * Java serialization compares this explicit version id with the one stored in the serialized
     * data. Fixing it at 1 means adding or removing fields does not by itself block reading older
     * serialized instances. Changing the value makes instances serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商账号 **/
    @ApiModelProperty(value = "供应商账号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /** 关联id **/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    private String relationId;

    /** 头表id **/
    @ApiModelProperty(value = "头表id", position = 3)
    @TableField(value = "head_id")
    private String headId;

    /** 行号 **/
    @ApiModelProperty(value = "行号", position = 4)
    @TableField(value = "item_number")
    private String itemNumber;

    /** 供应商sap编码 **/
    @ApiModelProperty(value = "供应商sap编码", position = 5)
    @TableField(value = "supplier_code_sap")
    private String supplierCodeSap;

    /** 供应商编码 **/
    @ApiModelProperty(value = "供应商编码", position = 6)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /** 供应商名称 **/
    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField(value = "supplier_name")
    private String supplierName;

    /** 行状态 **/
    @ApiModelProperty(value = "行状态", position = 8)
    @TableField(value = "item_status")
    private String itemStatus;

    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 **/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 9)
    @TableField(value = "audit_status")
    private String auditStatus;

    /** 流程id **/
    @ApiModelProperty(value = "流程id", position = 10)
    @TableField(value = "flow_id")
    private String flowId;

    /** 有效日期从 **/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效日期从", position = 11)
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /** 有效日期到 **/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "有效日期到", position = 12)
    @TableField(value = "expiry_date")
    private Date expiryDate;

    /** 拆分数量% **/
    @ApiModelProperty(value = "拆分数量%", position = 13)
    @TableField(value = "quota")
    private BigDecimal quota;

    /** 最小拆分数量 **/
    @ApiModelProperty(value = "最小拆分数量", position = 14)
    @TableField(value = "min_quote")
    private BigDecimal minQuote;

    /** 采购类型 **/
    @ApiModelProperty(value = "采购类型", position = 15)
    @TableField(value = "purchase_type")
    @Dict(dicCode = "request_type")
    private String purchaseType;

    /** 采购类型 **/
    @ApiModelProperty(value = "采购类型", position = 15)
    @TableField(value = "special_purchase_type")
    @Dict(dicCode = "special_request_type")
    private String specialPurchaseType;

    /** 原因 **/
    @ApiModelProperty(value = "原因", position = 16)
    @TableField(value = "reason")
    private String reason;

    /** 调用接口是否成功 **/
    @ApiModelProperty(value = "调用接口是否成功", position = 17)
    @TableField(value = "fbk1")
    private String fbk1;

    /** 接口报错原因 **/
    @ApiModelProperty(value = "接口报错原因", position = 18)
    @TableField(value = "fbk2")
    private String fbk2;

    /** fbk3 **/
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField(value = "fbk3")
    private String fbk3;

    /** fbk4 **/
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField(value = "fbk4")
    private String fbk4;

    /** fbk5 **/
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField(value = "fbk5")
    private String fbk5;

    /** fbk6 **/
    @ApiModelProperty(value = "fbk6", position = 22)
    @TableField(value = "fbk6")
    private String fbk6;

    /** fbk7 **/
    @ApiModelProperty(value = "fbk7", position = 23)
    @TableField(value = "fbk7")
    private String fbk7;

    /** fbk8 **/
    @ApiModelProperty(value = "fbk8", position = 24)
    @TableField(value = "fbk8")
    private String fbk8;

    /** fbk9 **/
    @ApiModelProperty(value = "fbk9", position = 25)
    @TableField(value = "fbk9")
    private String fbk9;

    /** fbk10 **/
    @ApiModelProperty(value = "fbk10", position = 26)
    @TableField(value = "fbk10")
    private String fbk10;

}

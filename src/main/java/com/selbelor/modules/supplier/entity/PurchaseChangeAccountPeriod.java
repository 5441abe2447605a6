package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 账期变更（特殊）申请
 */
@Getter(AccessLevel.PUBLIC)
@Setter(AccessLevel.PUBLIC)
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_change_account_period")
@ApiModel(value = "purchase_change_account_period对象", description = "账期变更（特殊）申请")
public class PurchaseChangeAccountPeriod extends BaseEntity {

    /**
     * Only matters when an instance goes through Java serialization, for example into a session or
     * a serialized cache entry. Keeping it at 1L lets added or removed fields still deserialize,
     * with defaults for the missing ones. Changing the value makes streams written under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**账期变更申请单号*/
    @ApiModelProperty(value = "账期变更申请单号", position = 2)
    @TableField(value = "change_account_period_number")
    @KeyWord()
    private String changeAccountPeriodNumber;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态", position = 3)
    @TableField(value = "status")
    @Dict(dicCode = "SupplierOperationStatus")
    private String status;

    /**审批状态*/
    @ApiModelProperty(value = "审批状态", position = 4)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**单据类型*/
    @ApiModelProperty(value = "单据类型", position = 5)
    @TableField(value = "type")
    @Dict(dicCode = "periodType")
    private String type;

    /**供应商分类*/
    @ApiModelProperty(value = "供应商分类", position = 6)
    @TableField(value = "supplier_classify")
    @Dict(dicCode = "SupplierMultilevelSort")
    private String supplierClassify;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 7)
    @TableField(value = "to_els_account")
    @KeyWord()
    private String toElsAccount;

    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码", position = 8)
    @TableField(value = "supplier_code")
    @KeyWord()
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 9)
    @TableField(value = "supplier_name")
    @KeyWord()
    private String supplierName;

    /**申请人*/
    @ApiModelProperty(value = "申请人", position = 10)
    @TableField(value = "applicant")
    private String applicant;

    /**申请公司*/
    @ApiModelProperty(value = "申请公司", position = 11)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**申请日期*/
    @ApiModelProperty(value = "申请日期", position = 12)
    @TableField(value = "apply_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;

    /**原付款条件*/
    @ApiModelProperty(value = "原付款条件", position = 13)
    @TableField(value = "before_payment_clause")
    @Dict(dicCode = "paymentTerm")
    private String beforePaymentClause;

    /**申请付款条件*/
    @ApiModelProperty(value = "申请付款条件", position = 14)
    @TableField(value = "after_payment_clause")
    @Dict(dicCode = "paymentTerm")
    private String afterPaymentClause;

    /**有效期始*/
    @ApiModelProperty(value = "有效期始", position = 15)
    @TableField(value = "apply_start_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyStartTime;

    /**有效期止*/
    @ApiModelProperty(value = "有效期止", position = 16)
    @TableField(value = "apply_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyEndTime;

    /**申请说明*/
    @ApiModelProperty(value = "申请说明", position = 17)
    @TableField(value = "apply_explain")
    private String applyExplain;

    /**formId*/
    @ApiModelProperty(value = "formId", position = 18)
    @TableField(value = "from_id")
    private String fromId;

    /**OA流程id*/
    @ApiModelProperty(value = "OA流程id", position = 19)
    @TableField(value = "flow_id")
    private String flowId;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 20)
    @TableField(value = "remark")
    private String remark;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 21)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 22)
    @TableField(value = "template_version")
    private String templateVersion;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 23)
    @TableField(value = "template_name")
    private String templateName;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 24)
    @TableField(value = "template_account")
    private String templateAccount;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 25)
    @TableField(value = "extend_fields")
    private String extendFields;

    /**审批原因*/
    @ApiModelProperty(value = "审批原因", position = 26)
    @TableField(value = "fbk1")
    private String fbk1;

    /**sap同步标识*/
    @ApiModelProperty(value = "sap同步标识", position = 27)
    @TableField(value = "fbk2")
    @Dict(dicCode = "yn")
    private String fbk2;

    /**接口状态*/
    @ApiModelProperty(value = "接口状态", position = 28)
    @TableField(value = "fbk3")
    @Dict(dicCode = "returnState")
    private String fbk3;

    /**接口失败原因*/
    @ApiModelProperty(value = "接口失败原因", position = 29)
    @TableField(value = "fbk4")
    private String fbk4;

    /**预留字段5*/
    @ApiModelProperty(value = "预留字段5", position = 30)
    @TableField(value = "fbk5")
    private String fbk5;

    /**预留字段6*/
    @ApiModelProperty(value = "预留字段6", position = 31)
    @TableField(value = "fbk6")
    private String fbk6;

    /**预留字段7*/
    @ApiModelProperty(value = "预留字段7", position = 32)
    @TableField(value = "fbk7")
    private String fbk7;

    /**预留字段8*/
    @ApiModelProperty(value = "预留字段8", position = 33)
    @TableField(value = "fbk8")
    private String fbk8;

    /**预留字段9*/
    @ApiModelProperty(value = "预留字段9", position = 34)
    @TableField(value = "fbk9")
    private String fbk9;

    /**预留字段10*/
    @ApiModelProperty(value = "预留字段10", position = 35)
    @TableField(value = "fbk10")
    private String fbk10;

    /**预留字段11*/
    @ApiModelProperty(value = "预留字段11", position = 36)
    @TableField(value = "fbk11")
    private String fbk11;

    /**预留字段12*/
    @ApiModelProperty(value = "预留字段12", position = 37)
    @TableField(value = "fbk12")
    private String fbk12;

    /**预留字段13*/
    @ApiModelProperty(value = "预留字段13", position = 38)
    @TableField(value = "fbk13")
    private String fbk13;

    /**预留字段14*/
    @ApiModelProperty(value = "预留字段14", position = 39)
    @TableField(value = "fbk14")
    private String fbk14;

    /**预留字段15*/
    @ApiModelProperty(value = "预留字段15", position = 40)
    @TableField(value = "fbk15")
    private String fbk15;

    /**预留字段16*/
    @ApiModelProperty(value = "预留字段16", position = 41)
    @TableField(value = "fbk16")
    private String fbk16;

    /**预留字段17*/
    @ApiModelProperty(value = "预留字段17", position = 42)
    @TableField(value = "fbk17")
    private String fbk17;

    /**预留字段18*/
    @ApiModelProperty(value = "预留字段18", position = 43)
    @TableField(value = "fbk18")
    private String fbk18;

    /**预留字段19*/
    @ApiModelProperty(value = "预留字段19", position = 44)
    @TableField(value = "fbk19")
    private String fbk19;

    /**预留字段20*/
    @ApiModelProperty(value = "预留字段20", position = 45)
    @TableField(value = "fbk20")
    private String fbk20;

    /**
     * With exist = false, MyBatis-Plus treats this field as having no column, so its generated
     * insert, update and select statements leave it out. An entity loaded through those generated
     * queries therefore has it null until code, or a custom query that returns a matching alias,
     * fills it in. Lombok still includes it in toString and in equals/hashCode, so two records
     * loaded from the same row can compare unequal once only one of them has this count set.
     */
    @TableField(value = "participate_quantity", exist = false)
    private Integer participateQuantity;
}

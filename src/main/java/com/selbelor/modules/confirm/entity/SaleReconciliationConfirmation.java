/*
 * Maps one sales reconciliation confirmation letter to the sale_reconciliation_confirmation table
 * through MyBatis-Plus, one column per field via @TableField, except participateQuantity, which is
 * marked exist = false and is never read from or written to the table. Lombok generates private
 * fields, getters, and setters that return this, so setters can be chained. Because equals and
 * hashCode skip BaseEntity's fields, two instances with equal fields here compare equal even if
 * their inherited values differ. Status, sign, audit and yes/no flags are String codes carrying
 * @Dict dictionary names, so code must compare them as strings, not numbers. Money is held as
 * BigDecimal, and the period dates use the yyyy-MM-dd pattern in GMT+8 for both JSON and Spring
 * form binding.
 */
package com.selbelor.modules.confirm.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 销售往来对账确认函表
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_reconciliation_confirmation")
@ApiModel(value = "sale_reconciliation_confirmation对象", description = "销售往来对账确认函表")
@ReadConfig(ReadConfigType.HEAD)
public class SaleReconciliationConfirmation extends BaseEntity {

    /**
     * Java serialization checks this value when reading an instance back, so it is fixed at 1L;
     * changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException, while leaving it unchanged after incompatible field changes lets them
     * load with those fields mismatched.
     */
    private static final  long serialVersionUID = 1L;

    /**relationId*/
    @ApiModelProperty(value = "relationId", position = 2)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**编制单位名称*/
    @ApiModelProperty(value = "编制单位名称", position = 3)
    @TableField("els_account_name")
    @SrmLength(max = 100)
    private String elsAccountName;
    /**采购ELS号*/
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**数据创建方ELS账号*/
    @TableField("create_account")
    @ApiModelProperty(value = "数据创建方ELS账号", position = 5)
    @SrmLength(max = 50)
    private String createAccount;
    /**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**对方单位名称*/
    @ApiModelProperty(value = "对方单位名称", position = 7)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 8)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    /**单据编号*/
    @ApiModelProperty(value = "单据编号", position = 9)
    @TableField("prepared_by_number")
    @KeyWord
    @SrmLength(max = 100)
    private String preparedByNumber;
    /**单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)*/
    @ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待对方确认, 3-待编方确认, 4-已确认, 5已作废)", position = 10)
    @TableField("prepared_by_status")
    @Dict(dicCode = "preparedByStatus")
    @SrmLength(max = 100)
    private String preparedByStatus;
    /**对账开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账开始日期", position = 11)
    @TableField("begin_date")
    private Date beginDate;
    /**对账结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "对账结束日期", position = 12)
    @TableField("end_date")
    private Date endDate;
    /**编制方本位币*/
    @ApiModelProperty(value = "编制方本位币", position = 13)
    @TableField("local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;
    /**对方本位币*/
    @ApiModelProperty(value = "对方本位币", position = 14)
    @TableField("to_local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String toLocalCurrency;
    /**协同方式*/
    @ApiModelProperty(value = "协同方式", position = 15)
    @TableField("is_teamwork")
    @Dict(dicCode = "srmReconciliationCoordinationWay")
    @SrmLength(max = 100)
    private String teamwork;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 16)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**是否电子签章：0-否 1-是*/
    @ApiModelProperty(value = "是否电子签章：0-否 1-是", position = 17)
    @TableField("is_sign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;
    /**签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档*/
    @ApiModelProperty(value = "签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档", position = 18)
    @TableField("sign_status")
    @Dict(dicCode = "srmConfirmationSignStatus")
    @SrmLength(max = 100)
    private String signStatus;
    /**电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传*/
    @ApiModelProperty(value = "电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传", position = 19)
    @TableField("electronic_sign_status")
    @Dict(dicCode = "srmElectronicSignStatus")
    @SrmLength(max = 100)
    private String electronicSignStatus;
    /**是否已发起签署：0-否 1-是*/
    @ApiModelProperty(value = "是否已发起签署：0-否1-是", position = 20)
    @TableField("is_sign_initiate")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String signInitiate;
    /**是否审批*/
    @ApiModelProperty(value = "是否审批", position = 21)
    @TableField("is_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批", position = 22)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号", position = 23)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 24)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 25)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 26)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 27)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 28)
    @TableField("extend_fields")
    private String extendFields;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 29)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 30)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 31)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 32)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 33)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 34)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 35)
    @TableField("fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 36)
    @TableField("fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 37)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 38)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**参与数量*/
    @ApiModelProperty(value = "参与数量", position = 81)
    @TableField(exist = false)
    private Integer participateQuantity;

    /**amount_unit*/
    @ApiModelProperty(value = "amount_unit", position = 72)
    @TableField("amount_unit")
    @SrmLength(max = 100)
    private String amountUnit;

    /**对账类型*/
    @ApiModelProperty(value = "对账类型", position = 45)
    @TableField("reconciliation_type")
    @SrmLength(max = 10)
    @Dict(dicCode = "reconciliationType")
    private String reconciliationType;
    /**应收账款(已开票)*/
    @ApiModelProperty(value = "应收账款(已开票)", position = 46)
    @TableField("ar_amount")
    private BigDecimal arAmount;
    /**应收账款(未开票)*/
    @ApiModelProperty(value = "应收账款(未开票)", position = 47)
    @TableField("ar_estimate_amount")
    private BigDecimal arEstimateAmount;
    /**应付账款*/
    @ApiModelProperty(value = "应付账款", position = 48)
    @TableField("ap_amount")
    private BigDecimal apAmount;
    /**应付暂估*/
    @ApiModelProperty(value = "应付暂估", position = 49)
    @TableField("ap_estimate_amount")
    private BigDecimal apEstimateAmount;
    /**合计金额*/
    @ApiModelProperty(value = "合计金额", position = 50)
    @TableField("total_ar_amount")
    private BigDecimal totalArAmount;
    /**供方交易金额（含税）*/
    @ApiModelProperty(value = "供方交易金额（含税）", position = 51)
    @TableField("supplier_total_transaction_amount")
    private BigDecimal supplierTotalTransactionAmount;

    /**采方交易金额（含税）*/
    @ApiModelProperty(value = "采方交易金额（含税）", position = 52)
    @TableField("total_transaction_amount")
    private BigDecimal totalTransactionAmount;
    /**供方对账联系人*/
    @ApiModelProperty(value = "供方对账联系人", position = 53)
    @TableField("supplier_contactor")
    @SrmLength(max = 100)
    private String supplierContactor;

    /**采方对账联系人*/
    @ApiModelProperty(value = "采方对账联系人", position = 54)
    @TableField("reconciliation_contactor")
    @SrmLength(max = 100)
    private String reconciliationContactor;

    /**供方联系方式*/
    @ApiModelProperty(value = "供方联系方式", position = 55)
    @TableField("supplier_contact_info")
    @SrmLength(max = 100)
    private String supplierContactInfo;

    /**采方联系方式*/
    @ApiModelProperty(value = "采方联系方式", position = 56)
    @TableField("reconciliation_contact_info")
    @SrmLength(max = 100)
    private String reconciliationContactInfo;
    /**是否相符*/
    @ApiModelProperty(value = "是否相符", position = 57)
    @TableField("is_same")
    @SrmLength(max = 100)
    private String same;
    /**采购负责人*/
    @ApiModelProperty(value = "采购负责人", position = 58)
    @TableField("purchase_principal")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**采方备注*/
    @ApiModelProperty(value = "采方备注", position = 59)
    @TableField("purchase_remark")
    private String purchaseRemark;
    /**供方备注*/
    @ApiModelProperty(value = "供方备注", position = 60)
    @TableField("supplier_remark")
    private String supplierRemark;
    /**品类经理*/
    @ApiModelProperty(value = "品类经理", position = 61)
    @TableField("product_manager")
    @SrmLength(max = 100)
    private String productManager;
    /**differenceRemark*/
    @ApiModelProperty(value = "differenceRemark", position = 62)
    @TableField("difference_remark")
    private String differenceRemark;

    /**合计金额*/
    @ApiModelProperty(value = "合计金额", position = 50)
    @TableField("total_ap_amount")
    private BigDecimal totalApAmount;

    @TableField(value = "completion_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date completionTime;

    @TableField(value = "completion_day")
    private String completionDay;

}

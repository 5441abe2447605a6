/*
 * Maps one row of the purchase_sample_detection table, a sample-testing commission record, to a
 * Java object for the MyBatis-Plus persistence layer, and describes it for Swagger API docs. Each
 * field names its column explicitly with @TableField, so renaming a Java field does not change the
 * column it reads or writes. Supplier, template, applicant, company, status and approval data sit
 * beside twenty generic text columns, fbk1 to fbk20. Of these, only fbk1 and fbk2 carry a specific
 * description. Columns shared with other entities come from BaseEntity, which this class extends.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_sample_detection")
@ApiModel(value="purchase_sample_detection对象", description="样品检测委托单")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseSampleDetection  extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**供应租户号*/
    @ApiModelProperty(value = "供应租户号", position = 2)
    @TableField(value = "to_els_account")
    @KeyWord
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    @KeyWord
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 10)
    @KeyWord
    private String supplierName;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 3)
    @TableField(value = "extend_fields")
    private String extendFields;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 4)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 5)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 6)
    @TableField(value = "template_version")
    private String templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 7)
    @TableField(value = "template_account")
    private String templateAccount;

    /**样品检测委托单号*/
    @ApiModelProperty(value = "样品检测委托单号", position = 8)
    @TableField(value = "sample_detection_number")
    @KeyWord
    private String sampleDetectionNumber;

    /**申请日期*/
    @ApiModelProperty(value = "申请日期", position = 9)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "application_date")
    private Date applicationDate;

    /**申请人*/
    @ApiModelProperty(value = "申请人", position = 10)
    @TableField(value = "applicant")
    @Dict(dicCode = "sub_account = '${applicant}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String applicant;

    /**申请公司*/
    @ApiModelProperty(value = "申请公司", position = 11)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**申请说明*/
    @ApiModelProperty(value = "申请说明", position = 12)
    @TableField(value = "apply_explain")
    private String applyExplain;

    /**OA流程id*/
    @ApiModelProperty(value = "OA流程id", position = 13)
    @TableField(value = "flow_id")
    private String flowId;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态", position = 14)
    @TableField(value = "status")
    @Dict(dicCode = "SupplierOperationStatus")
    private String status;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 27)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**formid*/
    @ApiModelProperty(value = "formid", position = 15)
    @TableField(value = "form_id")
    private String formId;

    /**审批原因*/
    @ApiModelProperty(value = "审批原因", position = 16)
    @TableField(value = "fbk1")
    private String fbk1;

    /**申请人联系方式*/
    @ApiModelProperty(value = "申请人联系方式", position = 17)
    @TableField(value = "fbk2")
    private String fbk2;

    /**预留字段3*/
    @ApiModelProperty(value = "预留字段3", position = 18)
    @TableField(value = "fbk3")
    private String fbk3;

    /**预留字段4*/
    @ApiModelProperty(value = "预留字段4", position = 19)
    @TableField(value = "fbk4")
    private String fbk4;

    /**预留字段5*/
    @ApiModelProperty(value = "预留字段5", position = 20)
    @TableField(value = "fbk5")
    private String fbk5;

    /**预留字段6*/
    @ApiModelProperty(value = "预留字段6", position = 21)
    @TableField(value = "fbk6")
    private String fbk6;

    /**预留字段7*/
    @ApiModelProperty(value = "预留字段7", position = 22)
    @TableField(value = "fbk7")
    private String fbk7;

    /**预留字段8*/
    @ApiModelProperty(value = "预留字段8", position = 23)
    @TableField(value = "fbk8")
    private String fbk8;

    /**预留字段9*/
    @ApiModelProperty(value = "预留字段9", position = 24)
    @TableField(value = "fbk9")
    private String fbk9;

    /**预留字段10*/
    @ApiModelProperty(value = "预留字段10", position = 25)
    @TableField(value = "fbk10")
    private String fbk10;

    /**预留字段11*/
    @ApiModelProperty(value = "预留字段11", position = 26)
    @TableField(value = "fbk11")
    private String fbk11;

    /**预留字段12*/
    @ApiModelProperty(value = "预留字段12", position = 27)
    @TableField(value = "fbk12")
    private String fbk12;

    /**预留字段13*/
    @ApiModelProperty(value = "预留字段13", position = 28)
    @TableField(value = "fbk13")
    private String fbk13;

    /**预留字段14*/
    @ApiModelProperty(value = "预留字段14", position = 29)
    @TableField(value = "fbk14")
    private String fbk14;

    /**预留字段15*/
    @ApiModelProperty(value = "预留字段15", position = 30)
    @TableField(value = "fbk15")
    private String fbk15;

    /**预留字段16*/
    @ApiModelProperty(value = "预留字段16", position = 31)
    @TableField(value = "fbk16")
    private String fbk16;

    /**预留字段17*/
    @ApiModelProperty(value = "预留字段17", position = 32)
    @TableField(value = "fbk17")
    private String fbk17;

    /**预留字段18*/
    @ApiModelProperty(value = "预留字段18", position = 33)
    @TableField(value = "fbk18")
    private String fbk18;

    /**预留字段19*/
    @ApiModelProperty(value = "预留字段19", position = 34)
    @TableField(value = "fbk19")
    private String fbk19;

    /**预留字段20*/
    @ApiModelProperty(value = "预留字段20", position = 35)
    @TableField(value = "fbk20")
    private String fbk20;
}

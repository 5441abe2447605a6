/*
 * Maps one row of the qualification_apply table for MyBatis-Plus, each field bound to its column
 * by TableField: the supplier code and name, bill and audit status, change reason, workflow id,
 * the template's number, name, version and account, and the department. KeyWord marks the supplier
 * fields and bill status, and Dict ties the two status fields to dictionary codes.
 * ApiModelProperty positions 2 to 12 set the order of these fields in the Swagger model. Every
 * setter assigns one field and returns this for chaining.
 */
package com.selbelor.modules.qualificationApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Descriptionqualification_apply对象
 */
@EqualsAndHashCode(callSuper=false)
@Data
@Accessors(chain = true)
@TableName("qualification_apply")
@ApiModel(value="qualification_apply对象", description="资质申请")
public class QualificationApply extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码",position = 2)
    @TableField("supplier_account")
    @KeyWord
    private String supplierAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 3)
    @TableField("supplier_name")
    @KeyWord
    private String supplierName;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 4)
    @TableField("bill_status")
    @KeyWord
    @Dict(dicCode = "billStatus")
    private String billStatus;

    /**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 5)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**变更原因*/
    @ApiModelProperty(value = "变更原因",position = 6)
    @TableField("change_reason")
    private String changeReason;
    /**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 7)
    @TableField("template_number")
    private String templateNumber;

    /**流程id*/
    @ApiModelProperty(value = "流程id",position = 8)
    @TableField("flow_id")
    private String flowId;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 9)
    @TableField("template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 10)
    @TableField("template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 11)
    @TableField("template_account")
    private String templateAccount;

    /**部门*/
    @ApiModelProperty(value = "部门",position = 12)
    @TableField("dept")
    private String dept;

    /**
     * Setters are declared with return type QualificationApply, so chaining on a
     * QualificationApplyQueryDTO yields the base type, and its list setters then need a cast or a
     * separate statement.
     */
    public QualificationApply setSupplierAccount(String supplierAccount) {
        this.supplierAccount = supplierAccount;
        return this;
    }

    public QualificationApply setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public QualificationApply setBillStatus(String billStatus) {
        this.billStatus = billStatus;
        return this;
    }

    /**
     * Kept apart from billStatus, with its own dictionary code, so the two statuses are set
     * independently.
     */
    public QualificationApply setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public QualificationApply setChangeReason(String changeReason) {
        this.changeReason = changeReason;
        return this;
    }

    public QualificationApply setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public QualificationApply setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public QualificationApply setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Integer rather than int, so an unset version stays null instead of defaulting to 0.
     */
    public QualificationApply setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public QualificationApply setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Department is stored as free text, with no dictionary or keyword mark.
     */
    public QualificationApply setDept(String dept) {
        this.dept = dept;
        return this;
    }
}

/*
 * Holds one supplier status change header as a MyBatis-Plus row of the supplier_status_change_head
 * table, on top of the common fields inherited from BaseHeadEntity. Every column is kept as a
 * String, including audit and document status codes, so callers compare and store codes as text.
 * Each field maps to its column through TableField, and SrmLength sets its maximum length. Note
 * that needAudit maps to the is_need_audit column, and elsAccount has no ApiModelProperty, so it
 * has no documented position. Lombok generates accessors with chainable setters that return this.
 * Because equals and hashCode skip inherited fields, two heads with equal own fields compare equal
 * even when the inherited BaseHeadEntity fields, such as an id, differ. The Dict annotations on
 * auditStatus and status name the dictionaries srmAuditStatus and supplierInfoChangStatus for
 * their codes.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_status_change_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_status_change_head")
@ApiModel(value = "supplier_status_change_head对象", description = "供应商状态变更头")
public class SupplierStatusChangeHead extends BaseHeadEntity {

    /**
     * Java serialization checks this fixed version number when it reads an object back. Adding or
     * removing fields therefore does not break that read. Changing the value makes data written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    /**变更单号*/
    @KeyWord
    @TableField(value = "change_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "变更单号", position = 3)
    private String changeNumber;

    /**采购方公司名*/
    @KeyWord
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购方公司名", position = 4)
    private String purchaseName;

    /**供应商ERP编号*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商ERP编号", position = 5)
    private String supplierCode;

    /**ELS账号*/
    @KeyWord
    @TableField(value = "els_account")
    @SrmLength(max = 100)
    private String elsAccount;

    /**供应商ELS账号*/
    @KeyWord
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商ELS账号", position = 6)
    private String toElsAccount;

    /**供应商公司名*/
    @KeyWord
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商公司名", position = 7)
    private String supplierName;

    /**供应商ID（供应商主数据表id）*/
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商ID（供应商主数据表id）", position = 8)
    private String supplierId;

    /**供应商类型*/
    @TableField(value = "supplier_properties_one")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商类型", position = 9)
    private String supplierPropertiesOne;

    /**是否需要审批*/
    @TableField(value = "is_need_audit")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "是否需要审批", position = 10)
    private String needAudit;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 11)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 单据状态:0新建;1生效;2作废;3待确认;4已确认;5已驳回
     */
    @TableField(value = "status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回", position = 12)
    @Dict(dicCode = "supplierInfoChangStatus")
    private String status;

    /**发布状态：0未发布、1已发布。仅用于供应商创建的单据*/
    @TableField(value = "publish_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "发布状态：0未发布、1已发布。仅用于供应商创建的单据", position = 13)
    private String publishStatus;

    /**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
    @TableField(value = "initiator_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起", position = 14)
    private String initiatorElsAccount;

    /**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号", position = 15)
    private String templateNumber;

    /**附件*/
    @TableField(value = "file")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "附件", position = 16)
    private String file;

    /**版本*/
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "版本", position = 17)
    private String templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号", position = 18)
    private String templateAccount;

    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 19)
    private String templateName;

    /**流程id*/
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "流程id", position = 20)
    private String flowId;

    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工作流类型", position = 21)
    private String workFlowType;

    /**当前处理人ID*/
    @TableField(value = "current_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "当前处理人ID", position = 22)
    private String currentById;

    /**fbk1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 23)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2", position = 24)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3", position = 25)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4", position = 26)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5", position = 27)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6", position = 28)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7", position = 29)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8", position = 30)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9", position = 31)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10", position = 32)
    private String fbk10;

    /**驳回原因*/
    @TableField(value = "reject_reason")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "驳回原因", position = 33)
    private String rejectReason;

    /**供应商状态变更审批流程*/
    @TableField(value = "audit_change_type_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商状态变更审批流程", position = 34)
    private String auditChangeTypeCode;

}

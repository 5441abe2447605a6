/*
 * Maps one row of supplier_info_change_head, the header of a supplier information change document,
 * through MyBatis-Plus, with each persisted field tied to its column by TableField and capped in
 * length by SrmLength. Lombok's Data generates accessors, and Accessors(chain = true) makes each
 * setter return this, so calls such as setStatus("0").setAuditStatus("0") can be chained.
 * EqualsAndHashCode(callSuper = false) compares only the fields declared here, so two heads that
 * differ only in BaseHeadEntity fields are equal. Status-like fields hold codes as strings, and
 * their Dict annotations name the dictionary each code belongs to. participateQuantity, isNewAdd
 * and commonOddNumber are marked exist = false and are never stored.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * 供应商信息变更头表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName(value = "supplier_info_change_head")
@Tag(name="supplier_info_change_head对象", description="供应商信息变更头表")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierInfoChangeHead extends BaseHeadEntity {

	/**
	 * Fixed serialization version. Keep it at 1L unless a change to the fields is meant to break
	 * compatibility with previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private java.lang.String busAccount;

	/**变更单号*/
	@TableField(value = "change_number")
	@Schema(description = "变更单号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private java.lang.String changeNumber;

	/**采购方公司名*/
	@TableField(value = "purchase_name")
	@Schema(description = "采购方公司名")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String purchaseName;

	/**供应商ERP编号*/
	@TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编号")
	@SrmLength(max = 100)
	private java.lang.String supplierCode;

	/**elsAccount*/
	@KeyWord
	@TableField(value = "els_account")
	@SrmLength(max = 100)
	private String elsAccount;

	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商ELS账号")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String toElsAccount;

	/**供应商公司名*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商公司名")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String supplierName;

	/**供应商ID（供应商主数据表id）*/
	@TableField(value = "supplier_id")
	@Schema(description = "供应商ID（供应商主数据表id）")
	@SrmLength(max = 50)
	private java.lang.String supplierId;

	/**是否需要审批*/
	@Schema(description = "是否需要审批")
	@TableField(value = "is_need_audit")
	@Dict(value = "yn")
	@SrmLength(max = 100)
	private java.lang.String needAudit;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
	@TableField(value = "audit_status")
	@Dict(value = "srmAuditStatus")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;

	/**单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回*/
	@Schema(description = "单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回")
	@TableField(value = "status")
	@Dict(value = "supplierInfoChangStatus")
	@SrmLength(max = 100)
	private java.lang.String status;

	/**发布状态：0未发布、1已发布。仅用于供应商创建的单据*/
	@Schema(description = "发布状态：0未发布、1已发布。仅用于供应商创建的单据")
	@TableField(value = "publish_status")
	@Dict(value = "srmSendStatus")
	@SrmLength(max = 100)
	private java.lang.String publishStatus;

	/**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
	@Schema(description = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起")
	@TableField(value = "initiator_els_account")
	@SrmLength(max = 50)
	private java.lang.String initiatorElsAccount;

	/**附件*/
	@TableField(value = "filed")
	@Schema(description = "附件")
	private java.lang.String filed;

	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;

	/**版本*/
	@Schema(description = "版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private java.lang.String templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private java.lang.String templateAccount;

	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private java.lang.String templateName;

	/**流程id*/
	@Schema(description = "流程id")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * Free-text reason recorded when the document is rejected. Its cap of 1000 characters is ten
	 * times the 100 used for most text fields here, so longer explanations fit. It has no Dict
	 * annotation, so its value is not checked against any code list.
	 */
	@Schema(description = "驳回原因")
	@TableField(value = "reject_reason")
	@SrmLength(max = 1000)
	private java.lang.String rejectReason;

	/**
	 * Holds a code for the change approval flow, stored as a string of up to 100 characters. The
	 * Dict annotation names the auditChangeTypeCode dictionary, so its values come from that code
	 * list rather than from fixed constants in this class.
	 */
	@Schema(description = "供应商信息变更-变更审批流程")
	@TableField(value = "audit_change_type_code")
	@Dict(value = "auditChangeTypeCode")
	@SrmLength(max = 100)
	private java.lang.String auditChangeTypeCode;
	/**参与供应商*/
	@TableField(exist = false,value = "participate_quantity")
	private java.lang.Integer participateQuantity;
	/**
	 * Not persisted. It is carried on the object only, for example in request or response
	 * payloads, and is never written to or read from supplier_info_change_head.
	 */
	@TableField(exist = false)
	private String isNewAdd;

	/**
	 * Not a table column (exist = false). Its value is only ever read through the hand-written
	 * getter below, which mirrors changeNumber.
	 */
	@TableField(exist = false)
	private String commonOddNumber;


    /**
     * Always returns changeNumber and ignores the commonOddNumber field, so setting
     * commonOddNumber has no effect on what this getter reports. Lombok skips generating a getter
     * when one already exists.
     */
    /**负责人(子账号,多个以逗号分隔)*/
    @TableField("principal")
    @Schema(description = "负责人")
    private String principal;

    /**
     * This hand-written getter supplies the commonOddNumber value for anything that reads the
     * property through its getter. Lombok still generates a setter for the field, because only the
     * getter is written here. For example, after setChangeNumber("C001") and
     * setCommonOddNumber("X"), this getter returns "C001".
     */
    public String getCommonOddNumber() {
        // Returns the same reference that changeNumber holds, so the result is null until a change
        // number is assigned.
        return changeNumber;
    }
}

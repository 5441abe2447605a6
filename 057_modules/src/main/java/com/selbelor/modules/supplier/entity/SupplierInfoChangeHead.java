/*
 * Maps one row of the supplier_info_change_head table, the head record of a supplier
 * basic-information change request, onto a MyBatis-Plus entity built on BaseHeadEntity. Lombok
 * generates the accessors, with chained setters that return this, plus toString and an
 * equals/hashCode that ignores superclass fields. Each persisted field names its column and
 * carries a maximum length through SrmLength, and some add a dictionary code through Dict. Three
 * fields marked exist=false are not columns and live only in memory. The hand-written
 * getCommonOddNumber takes the place of the Lombok getter for commonOddNumber so that it reports
 * the change number.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商信息变更-基础信息变更
 */
@Data
@TableName("supplier_info_change_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@ApiModel(value = "supplier_info_change_head对象", description = "供应商信息变更头表")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierInfoChangeHead extends BaseHeadEntity {
	/**
	 * Fixed so that serialized instances stay compatible while the field set changes.
	 */
	private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField(value ="bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**变更单号*/
	@TableField(value ="change_number")
	@ApiModelProperty(value = "变更单号", position = 2)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String changeNumber;
    /**采购方公司名*/
	@TableField(value ="purchase_name")
	@ApiModelProperty(value = "采购方公司名", position = 3)
    @KeyWord
    @SrmLength(max = 100)
	private String purchaseName;
    /**供应商ERP编号*/
	@TableField(value ="supplier_code")
	@ApiModelProperty(value = "供应商ERP编号", position = 4)
    @SrmLength(max = 100)
	private String supplierCode;
    /**采购方ELS账号*/
    @KeyWord
    @TableField(value ="els_account")
    @SrmLength(max = 100)
    private String elsAccount;
    /**供应商ELS账号*/
	@TableField(value ="to_els_account")
	@ApiModelProperty(value = "供应商ELS账号", position = 5)
    @KeyWord
    @SrmLength(max = 100)
	private String toElsAccount;
    /**供应商公司名*/
	@TableField(value ="supplier_name")
	@ApiModelProperty(value = "供应商公司名", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;
    /**供应商ID（供应商主数据表id）*/
	@TableField(value ="supplier_id")
	@ApiModelProperty(value = "供应商ID（供应商主数据表id）", position = 7)
    @SrmLength(max = 50)
	private String supplierId;
	/**
	 * The Java name drops the "is_" prefix of the is_need_audit column, so the column must be
	 * named explicitly; its stored values are looked up in the "yn" dictionary.
	 */
	@TableField(value ="is_need_audit")
	@ApiModelProperty(value = "是否需要审批", position = 8)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private  String needAudit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@TableField(value ="audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**单据状态： 0新建、1生效、2作废、3待确认、4已确认、5已驳回*/
    @TableField(value ="status")
    @ApiModelProperty(value = "单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回", position = 10)
	@Dict(dicCode = "supplierInfoChangStatus")
	@SrmLength(max = 100)
	private String status;
    /**发布状态：0未发布、1已发布。仅用于供应商创建的单据*/
	@TableField(value ="publish_status")
	@ApiModelProperty(value = "发布状态：0未发布、1已发布。仅用于供应商创建的单据", position = 11)
	@Dict(dicCode = "srmSendStatus")
	@SrmLength(max = 100)
	private String publishStatus;
	/**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
	@TableField(value ="initiator_els_account")
	@ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起", position = 12)
	@SrmLength(max = 50)
	private String initiatorElsAccount;

	/**附件*/
	@TableField(value ="file")
	@ApiModelProperty(value = "附件", position = 28)
	private String file;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 26)
	@TableField(value ="template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**版本*/
	@ApiModelProperty(value = "版本", position = 27)
	@TableField(value ="template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 25)
	@TableField(value ="template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 28)
	@TableField(value ="template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**流程id*/
	@ApiModelProperty(value = "流程id", position = 24)
	@TableField(value ="flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value ="work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 23)
	@SrmLength(max = 100)
	private String workFlowType;

	/**fbk1*/
    @TableField(value ="fbk1")
    @ApiModelProperty(value = "fbk1", position = 13)
	@SrmLength(max = 100)
	private String fbk1;
    /**fbk2*/
	@TableField(value ="fbk2")
	@ApiModelProperty(value = "fbk2", position = 14)
	@SrmLength(max = 100)
	private String fbk2;
    /**fbk3*/
	@TableField(value ="fbk3")
	@ApiModelProperty(value = "fbk3", position = 15)
	@SrmLength(max = 100)
	private String fbk3;
    /**fbk4*/
	@TableField(value ="fbk4")
	@ApiModelProperty(value = "fbk4", position = 16)
	@SrmLength(max = 100)
	private String fbk4;
    /**fbk5*/
	@TableField(value ="fbk5")
	@ApiModelProperty(value = "fbk5", position = 17)
	@SrmLength(max = 100)
	private String fbk5;
    /**fbk6*/
	@TableField(value ="fbk6")
	@ApiModelProperty(value = "fbk6", position = 18)
	@SrmLength(max = 100)
	private String fbk6;
    /**fbk7*/
	@TableField(value ="fbk7")
	@ApiModelProperty(value = "fbk7", position = 19)
	@SrmLength(max = 100)
	private String fbk7;
    /**fbk8*/
	@TableField(value ="fbk8")
	@ApiModelProperty(value = "fbk8", position = 20)
	@SrmLength(max = 100)
	private String fbk8;
    /**fbk9*/
	@TableField(value ="fbk9")
	@ApiModelProperty(value = "fbk9", position = 21)
	@SrmLength(max = 100)
	private String fbk9;
    /**fbk10*/
	@TableField(value ="fbk10")
	@ApiModelProperty(value = "fbk10", position = 22)
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Allows up to 1000 characters, ten times the 100 used by most other text columns here, since
	 * a rejection reason is free text.
	 */
	@ApiModelProperty(value = "驳回原因", position = 23)
	@TableField(value ="reject_reason")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**
	 * Selects which approval flow the change uses; the stored code is translated through the
	 * auditChangeTypeCode dictionary. It shares Swagger position 23 with workFlowType and
	 * rejectReason.
	 */
	@ApiModelProperty(value = "供应商信息变更-变更审批流程", position = 23)
	@TableField(value ="audit_change_type_code")
	@Dict(dicCode = "auditChangeTypeCode")
	@SrmLength(max = 100)
	private String auditChangeTypeCode;

	/**
	 * With exist=false MyBatis-Plus leaves this field out of generated insert, update and select
	 * SQL, so it stays null unless the caller or a query that selects it explicitly fills it.
	 */
	@TableField(exist = false , value ="participate_quantity")
	private Integer participateQuantity;

	/**
	 * Not a column; it holds a string flag for in-memory use, and MyBatis-Plus never reads it from
	 * or writes it to supplier_info_change_head.
	 */
	@TableField(exist = false)
	private String isNewAdd;

	/**
	 * Not a column. Lombok still generates setCommonOddNumber, but the getter below ignores this
	 * field, so a value set here is never returned by getCommonOddNumber.
	 */
	@TableField(exist = false)
	private String commonOddNumber;
	
	/** 通用单号即变更单号 */
	public String getCommonOddNumber() {
		// Always mirrors changeNumber: if changeNumber is "SC001" the result is "SC001", and it is
		// null while changeNumber is unset, whatever was passed to setCommonOddNumber.
		return this.changeNumber;
	}

	/**
	 * 推送SAP状态
	 */
	@TableField(value = "sap_status")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "推送SAP状态", position = 45)
	private String sapStatus;
	/**
	 * sap回写信息
	 */
	@TableField(value = "sap_info")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "SAP回写信息", position = 46)
	private String sapInfo;

}

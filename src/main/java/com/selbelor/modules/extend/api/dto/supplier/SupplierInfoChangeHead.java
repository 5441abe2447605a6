/*
 * Maps one row of table supplier_info_change_head to a MyBatis-Plus entity: each persisted field
 * names its column through @TableField, and participateQuantity alone is marked exist = false, so
 * it is never read from or written to that table. Lombok builds getters, setters, toString, equals
 * and hashCode, and chain = true makes each setter return this, so calls can be strung together.
 * Because callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity. Fields tagged @Dict carry a dictionary code that is paired
 * with their stored code values, and @KeyWord is placed on the number, company-name and account
 * fields.
 */
package com.selbelor.modules.extend.api.dto.supplier;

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
 * @Description: supplier_info_change_head对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_info_change_head")
@ApiModel(value = "supplier_info_change_head对象", description = "供应商信息变更头表")
public class SupplierInfoChangeHead extends BaseEntity {

	/**
	 * Fixed version id that Java serialization checks when it reads an object back. If this value
	 * changes, objects written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**变更单号*/
	@TableField(value = "change_number")
	@ApiModelProperty(value = "变更单号",position = 2)
	@KeyWord
	private String changeNumber;
	/**采购方公司名*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购方公司名",position = 3)
	@KeyWord
	private String purchaseName;
	/**供应商ERP编号*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编号",position = 4)
	private String supplierCode;
	@KeyWord
	@TableField(value = "els_account")
	private String elsAccount;
	/**供应商ELS账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 5)
	@KeyWord
	private String toElsAccount;
	/**供应商公司名*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商公司名",position = 6)
	@KeyWord
	private String supplierName;
    /**供应商ID（供应商主数据表id）*/
	@TableField(value = "supplier_id")
	@ApiModelProperty(value = "供应商ID（供应商主数据表id）",position = 7)
	private String supplierId;
	/**是否需要审批*/
	@TableField(value = "is_need_audit")
	@ApiModelProperty(value = "是否需要审批",position = 8)
	@Dict(dicCode = "yn")
	private String needAudit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 9)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;

	/**单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回*/
	@TableField(value = "status")
	@ApiModelProperty(value = "单据状态：0新建、1生效、2作废、3待确认、4已确认、5已驳回",position = 10)
	@Dict(dicCode = "supplierInfoChangStatus")
	private String status;
	/**发布状态：0未发布、1已发布。仅用于供应商创建的单据*/
	@TableField(value = "publish_status")
	@ApiModelProperty(value = "发布状态：0未发布、1已发布。仅用于供应商创建的单据",position = 11)
	@Dict(dicCode = "srmSendStatus")
	private String publishStatus;
	/**发起方：创建人所属的企业ELS账号，以此区分大小B的发起*/
	@TableField(value = "initiator_els_account")
	@ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起",position = 12)
	private String initiatorElsAccount;
	/**附件*/
	@TableField(value = "file")
	@ApiModelProperty(value = "附件",position = 28)
	private String file;
	/**模板编号*/
	@ApiModelProperty(value = "模板编号",position = 26)
	@TableField(value = "template_number")
	private String templateNumber;
	/**版本*/
	@ApiModelProperty(value = "版本",position = 27)
	@TableField(value = "template_version")
	private String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 25)
	private String templateAccount;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 28)
	@TableField(value = "template_name")
	private String templateName;
	/**流程id*/
	@ApiModelProperty(value = "流程id",position = 24)
	@TableField(value = "flow_id")
	private String flowId;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 23)
	private String workFlowType;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 13)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 14)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 15)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 16)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 17)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 18)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 19)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 20)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 21)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 22)
	private String fbk10;

	/**参与数量（非表字段）*/
	@TableField(exist = false,value = "participate_quantity")
	private Integer participateQuantity;
}

/*
 * Maps one row of the supplier_up_to_standard table to a MyBatis-Plus entity, with each field
 * bound to its column by @TableField rather than by name conversion. Every column is held as a
 * String, including flags and statuses, whose stored codes are paired with a dictionary through
 * @Dict. Lombok writes the accessors, and Swagger annotations describe each field for the API
 * documentation. The common columns come from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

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
 * Setters return this, so calls can be chained, as in new
 * SupplierUpToStandard().setSupplierName(n).setAbc(a). Because callSuper is false, equals and
 * hashCode compare only the fields declared here, so two rows that differ only in BaseEntity
 * fields are equal.
 */
@TableName(value = "supplier_up_to_standard")
@ApiModel(value = "supplier_up_to_standard对象", description = "合格供应商确认")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierUpToStandard extends BaseEntity {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码", position = 2)
	@TableField(value = "supplier_account")
	@KeyWord
	private String supplierAccount;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 2)
	@TableField(value = "supplier_name")
	@KeyWord
	private String supplierName;

	/**材料类型*/
	@ApiModelProperty(value = "材料类型", position = 3)
	@TableField(value = "material_type")
	private String materialType;

	/**考察结果以及建议*/
	@ApiModelProperty(value = "考察结果以及建议", position = 4)
	@TableField(value = "result_suggest")
	@KeyWord
	private String resultSuggest;

	/**账套选择*/
	@ApiModelProperty(value = "账套选择", position = 5)
	@TableField(value = "set_of_books")
	private String setOfBooks;

	/**账套选择名称*/
	@ApiModelProperty(value = "账套选择名称", position = 6)
	@TableField(value = "set_of_books_name")
	private String setOfBooksName;

	/**是否签订框架协议*/
	@ApiModelProperty(value = "是否签订框架协议", position = 7)
	@TableField(value = "is_contract")
	@Dict(dicCode = "yn")
	private String contract;

	/**框架协议编码*/
	@ApiModelProperty(value = "框架协议编码", position = 8)
	@TableField(value = "contract_number")
	private String contractNumber;

	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 9)
	@TableField(value = "purchase_org")
	private String purchaseOrg;

	/**供应商状态*/
	@ApiModelProperty(value = "供应商状态", position = 10)
	@TableField(value = "supplier_status")
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatus;

	/**服务种类*/
	@ApiModelProperty(value = "服务种类", position = 11)
	@TableField(value = "service_type")
	private String serviceType;

	/**企业类别*/
	@ApiModelProperty(value = "企业类别", position = 12)
	@TableField(value = "enterprise_type")
	private String enterpriseType;

	/**申请部门*/
	@ApiModelProperty(value = "申请部门", position = 13)
	@TableField(value = "apply_dept")
	private String applyDept;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 14)
	@TableField(value = "template_name")
	private String templateName;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 15)
	@TableField(value = "template_version")
	private String templateVersion;

	/**审批状态*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;

	/**
	 * The column is is_need_audit but the field drops the is prefix, so the explicit column name
	 * is what keeps the mapping right. Its values are read through the same yn dictionary as
	 * contract.
	 */
	@TableField(value = "is_need_audit")
	@ApiModelProperty(value = "是否提交审批", position = 34)
	@Dict(dicCode = "yn")
	private String needAudit;

	/**流程id*/
	@ApiModelProperty(value = "流程id", position = 10)
	@TableField(value = "flow_id")
	private String flowId;

	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 16)
	@TableField(value = "template_number")
	private String templateNumber;

	/**
	 * The dictionary code is the same as the field name. Its Swagger position of 67 sorts it after
	 * every other field here except the two at 71.
	 */
	@TableField(value = "interface_sync_status")
	@Dict(dicCode = "interfaceSyncStatus")
	@ApiModelProperty(value = "接口同步状态", position = 67)
	private String interfaceSyncStatus;

	/**接口错误信息*/
	@ApiModelProperty(value = "接口错误信息", position = 35)
	@TableField(value = "error_msg")
	private String errorMsg;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 35)
	@TableField(value = "template_account")
	private String templateAccount;

	/**abc类*/
	@ApiModelProperty(value = "abc类", position = 35)
	@TableField(value = "abc")
	@Dict(dicCode = "ABCmark")
	private String abc;

	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 35)
	@TableField(value = "fbk1")
	private String fbk1;

	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 35)
	@TableField(value = "fbk2")
	private String fbk2;

	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 35)
	@TableField(value = "fbk3")
	private String fbk3;

	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 35)
	@TableField(value = "fbk4")
	private String fbk4;

	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 35)
	@TableField(value = "fbk5")
	private String fbk5;

	/**备用字段6*/
	@ApiModelProperty(value = "备用字段6", position = 35)
	@TableField(value = "fbk6")
	private String fbk6;

	/**备用字段7*/
	@ApiModelProperty(value = "备用字段7", position = 35)
	@TableField(value = "fbk7")
	private String fbk7;

	/**备用字段8*/
	@ApiModelProperty(value = "备用字段8", position = 35)
	@TableField(value = "fbk8")
	private String fbk8;

	/**
	 * The spare columns fbk1 to fbk10 all share position 35 with errorMsg, templateAccount and
	 * abc, so position alone does not order them in the documentation.
	 */
	@ApiModelProperty(value = "备用字段9", position = 35)
	@TableField(value = "fbk9")
	private String fbk9;

	/**
	 * The last spare column is mapped like the others, with no dictionary or keyword marker.
	 */
	@ApiModelProperty(value = "备用字段10", position = 35)
	@TableField(value = "fbk10")
	private String fbk10;

	/**
	 * Unlike auditStatus, this is stored as plain text with no dictionary translation.
	 */
	@TableField(value = "audit_handler")
	@ApiModelProperty(value = "审批处理人", position = 71)
	private String auditHandler;

	/**
	 * billNo carries the KeyWord marker along with supplierAccount, supplierName and
	 * resultSuggest, making four such fields. It shares position 71 with auditHandler.
	 */
	@TableField(value = "bill_no")
	@ApiModelProperty(value = "单据编号", position = 71)
	@KeyWord
	private String billNo;

}

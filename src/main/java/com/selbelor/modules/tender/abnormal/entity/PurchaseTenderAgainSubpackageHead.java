/*
 * Maps one row of the purchase_tender_again_subpackage_head table to a persistence entity that
 * extends BaseHeadEntity, holding a single re-tender record for a project's subpackage: the
 * project and subpackage references, the re-tender number, flags, status, approval workflow data
 * and ten spare text columns. Lombok generates the getters, the setters and toString. Because of
 * chain = true, each setter returns this, so calls can be chained. The equals and hashCode methods
 * compare only the fields declared here, not inherited ones, so two instances that differ only in
 * BaseHeadEntity fields count as equal. Columns with an is_ prefix map explicitly to field names
 * without it. Every flag and status is kept as a String, each with an SrmLength maximum.
 */
package com.selbelor.modules.tender.abnormal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* 招标大厅-重新招标-基本信息
**/
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_tender_again_subpackage_head")
@ApiModel(value="purchase_tender_again_subpackage_head对象", description="招标大厅-重新招标-基本信息")
public class PurchaseTenderAgainSubpackageHead extends BaseHeadEntity {

	/**
	 * The UID is fixed, so Java serialization keeps accepting previously written instances after
	 * fields are added or removed. This holds only if the class is serializable through
	 * BaseHeadEntity. Changing the value makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	* 招标项目Id
	*/
	@TableField("project_id")
	@ApiModelProperty(value = "招标项目Id", position = 2)
	@SrmLength(max = 50)
	private String projectId;
	/**
	* 分包ID
	*/
	@TableField("subpackage_id")
	@ApiModelProperty(value = "分包ID", position = 3)
	@SrmLength(max = 50)
	private String subpackageId;
	/**
	* 重新招标编号
	*/
	@TableField("again_number")
	@ApiModelProperty(value = "重新招标编号", position = 4)
	@SrmLength(max = 100)
	private String againNumber;
	/**
	* 是否新建招标项目
	*/
	@TableField("is_again_project")
	@ApiModelProperty(value = "是否新建招标项目", position = 5)
	@SrmLength(max = 100)
	private String againProject;
	/**
	* 供应商是否带入新分包
	*/
	@TableField("is_again_supplier")
	@ApiModelProperty(value = "供应商是否带入新分包", position = 6)
	@SrmLength(max = 100)
	private String againSupplier;

	/**
	 * 重新招标记录
	 */
	@TableField("again_tender_record")
	@ApiModelProperty(value = "重新招标记录", position = 6)
	@SrmLength(max = 100)
	private String againTenderRecord;
	/**
	* 数据状态
	*/
	@TableField("status")
	@ApiModelProperty(value = "数据状态", position = 7)
	@SrmLength(max = 100)
	private String status;
	/**
	* 审批状态
	*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 8)
	@SrmLength(max = 100)
	private String auditStatus;
	/**
	* 是否审批
	*/
	@TableField("is_audit")
	@ApiModelProperty(value = "是否审批", position = 9)
	@SrmLength(max = 100)
	private String audit;
	/**
	* 审批流程ID
	*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批流程ID", position = 10)
	@SrmLength(max = 50)
	private String flowId;
	/**
	* 工作流类型
	*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 11)
	@SrmLength(max = 100)
	private String workFlowType;
	/**
	* 备用字段
	*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk1;
	/**
	* 备用字段
	*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk2;
	/**
	* 备用字段
	*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private String fbk3;
	/**
	* 备用字段
	*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private String fbk4;
	/**
	* 备用字段
	*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private String fbk5;
	/**
	* 备用字段
	*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private String fbk6;
	/**
	* 备用字段
	*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private String fbk7;
	/**
	* 备用字段
	*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private String fbk8;
	/**
	* 备用字段
	*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private String fbk9;
	/**
	* 备用字段
	*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private String fbk10;

}

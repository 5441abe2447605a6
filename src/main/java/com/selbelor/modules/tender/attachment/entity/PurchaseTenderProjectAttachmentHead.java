/*
 * Maps one row of the purchase_tender_project_attachment_head table through MyBatis-Plus, with
 * @TableField binding each field to its column. Lombok generates accessors whose setters return
 * this for chaining, and equals/hashCode that leave out the inherited BaseHeadEntity fields. Each
 * record links a tender document number to a subpackage id and a tender project id, and carries
 * its review mode, process type, data status and approval state. @Dict names a dictionary code for
 * checkType, processType and audit, and @SrmLength sets a maximum length of 50 for the id fields
 * and 100 for the rest.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 招标大厅-招标文件-头表信息
 */
@TableName("purchase_tender_project_attachment_head")
@ApiModel(value="purchase_tender_project_attachment_head对象", description="招标大厅-招标文件-头表信息")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderProjectAttachmentHead extends BaseHeadEntity {
	/**
	 * A fixed serialization id, so serialized instances stay readable while the field layout
	 * remains compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**招标文件编码*/
	@ApiModelProperty(value = "招标文件编码", position = 2)
	@TableField(value = "attachment_number")
	@SrmLength(max = 100)
	private String attachmentNumber;
	/**分包Id*/
	@ApiModelProperty(value = "分包Id", position = 2)
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 3)
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**审查方式 0-预审 1-后审*/
	@ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
	@TableField(value = "check_type")
	@Dict(dicCode = "tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**招标程序 0-一步法 1-二步法*/
	@ApiModelProperty(value = "招标程序 0-一步法 1-二步法", position = 15)
	@TableField(value = "process_type")
	@Dict(dicCode = "processType")
	@SrmLength(max = 100)
	private String processType;
	/**数据状态*/
	@ApiModelProperty(value = "数据状态", position = 4)
	@TableField(value = "status")
	@SrmLength(max = 100)
	private String status;
	/**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批", position = 39)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;
	
	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 4)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;
	/**审批流程ID*/
	@ApiModelProperty(value = "审批流程ID", position = 4)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position = 4)
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;

	/**
	 * Ten spare string columns, fbk1 to fbk10, follow at Swagger positions 5 through 14. Their
	 * positions interleave with the named fields at 2, 3, 4, 15 and 39, so the documented model
	 * does not list them last.
	 */
	@ApiModelProperty(value = "备用字段",position = 5)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "备用字段",position = 6)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "备用字段",position = 7)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "备用字段",position = 8)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "备用字段",position = 9)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "备用字段",position = 10)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "备用字段",position = 11)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "备用字段",position = 12)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * This is the last spare column, at position 14, just below the position 15 that checkType and
	 * processType share.
	 */
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}

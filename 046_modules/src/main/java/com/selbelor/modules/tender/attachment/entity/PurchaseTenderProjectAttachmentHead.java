/*
 * Maps one row of the purchase_tender_project_attachment_head table onto a MyBatis-Plus entity
 * that builds on BaseHeadEntity, with Lombok's @Data generating the getters, setters, equals,
 * hashCode and toString. Each field names its column explicitly through @TableField, which matters
 * where the Java name differs from the column, as audited does from is_audited. The row points to
 * its tender project and subpackage only through string ids, with no object references, so callers
 * must look those records up themselves. Status, audit state, flow id and work-flow type are all
 * held as plain strings, so nothing here limits them to particular values. checkType, processType
 * and audited carry @Dict names that tie their stored codes to named dictionaries. Each string
 * field also declares a maximum length through @SrmLength: 50 for the id fields and 100 for every
 * other field.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 招标文件-头表信息
 * Description: purchase_tender_project_attachment_head
 */
@SuppressWarnings("serial")
@Data
@TableName("purchase_tender_project_attachment_head")
@Tag(name = "purchase_tender_project_attachment_head对象", description = "招标大厅-招标文件-头表信息")
public class PurchaseTenderProjectAttachmentHead extends BaseHeadEntity {

    /**
     * Fixing the serial version at 1L keeps instances written by Java serialization readable after
     * compatible field changes. If the value changes, older serialized copies fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 招标文件编码
     */
	@Schema(description = "招标文件编码")
	@TableField(value = "attachment_number")
	@SrmLength(max = 100)
	private String attachmentNumber;
	/**
	 * 分包Id
	 */
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**
	 * 招标项目Id
	 */
	@Schema(description = "招标项目Id")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/**
	 * 审查方式 0-预审 1-后审
	 */
	@Schema(description = "审查方式 0-预审 1-后审")
	@TableField(value = "check_type")
	@Dict("tenderCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**
	 * 招标程序 0-一步法 1-二步法
	 */
	@Schema(description = "招标程序 0-一步法 1-二步法")
	@TableField(value = "process_type")
	@Dict("processType")
	@SrmLength(max = 100)
	private String processType;
	/**
	 * 数据状态
	 */
	@Schema(description = "数据状态")
	@TableField(value = "status")
	@SrmLength(max = 100)
	private String status;
	/**
	 * 是否审批
	 */
	@TableField(value = "is_audited")
	@Schema(description = "是否审批")
	@Dict("yn")
	@SrmLength(max = 100)
	private String audited;
	/**
	 * 审批状态
	 */
	@Schema(description = "审批状态")
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;
	/**
	 * 审批流程ID
	 */
	@Schema(description = "审批流程ID")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**
	 * 工作流类型
	 */
	@Schema(description = "工作流类型")
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * 备用字段
	 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}

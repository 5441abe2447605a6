/*
 * Maps one row of the purchase_tender_project_archive_attachment_head table to a MyBatis-Plus
 * entity that adds tender-archive columns to the fields inherited from BaseHeadEntity. It holds
 * the tender project and approval links, a status translated through the tenderArchiveStatus
 * dictionary, and approval-workflow fields. It also has ten spare columns, fbk1 to fbk10. Lombok
 * generates accessors, both constructors and a builder; the all-args constructor is what @Builder
 * calls, while MyBatis-Plus and JSON tools can use the no-args one. Because of callSuper = false,
 * equals and hashCode compare only the fields declared here, so two heads differing only in
 * inherited fields count as equal. The builder covers only these fields too, so inherited values
 * must be set through setters after build(). subpackageId has exist = false, so it is never read
 * from or written to the table and only carries a value in memory. Id fields carry an @SrmLength
 * max of 50 and the other text fields 100.
 */
package com.selbelor.modules.tender.archive.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 文件归档主表
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@TableName("purchase_tender_project_archive_attachment_head")
@Tag(name = "purchase_tender_project_archive_attachment_head对象", description = "文件归档主表")
public class TenderProjectArchiveAttachmentHead extends BaseHeadEntity {

    /**
     * Fixed serialization version; Java serialization compares it when reading objects back, so a
     * changed value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 招标项目id
	 */
    @Schema(description = "招标项目Id")
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
	/**
	 * 招标项目编号
	 */
    @Schema(description = "招标项目Id")
    @TableField("tender_project_number")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;
	/**
	 * 招标项目名称
	 */
    @Schema(description = "招标项目名称")
    @TableField("tender_project_name")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;
	/**
	 * 项目立项id
	 */
    @Schema(description = "项目立项ID")
    @TableField("tender_approval_id")
    @SrmLength(max = 50)
    private String tenderApprovalId;
	/**
	 * 数据状态
	 */
    @Schema(description = "数据状态")
    @TableField("status")
    @Dict("tenderArchiveStatus")
    @SrmLength(max = 100)
    private String status;
	/**
	 * 审批状态
	 */
    @Schema(description = "审批状态")
    @TableField("audit_status")
    @SrmLength(max = 100)
    private String auditStatus;
	/**
	 * 是否审批
	 */
    @Schema(description = "是否审批")
    @TableField("is_audited")
    @SrmLength(max = 100)
    private String audited;
	/**
	 * 审批消息
	 */
    @Schema(description = "审批消息")
    @TableField("audit_msg")
    @SrmLength(max = 100)
    private String auditMsg;
	/**
	 * 审批流程id
	 */
    @Schema(description = "审批流程ID")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
	/**
	 * 工作流类型
	 */
    @Schema(description = "工作流类型")
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	/**
	 * 备用字段
	 */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /** 分包ID */
    @TableField(exist = false)
    @Schema(description = "分包ID")
    @SrmLength(max = 100)
    private String subpackageId;
}

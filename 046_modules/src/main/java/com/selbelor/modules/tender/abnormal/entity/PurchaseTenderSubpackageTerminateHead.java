/*
 * Entity holding the head record of a tender subpackage termination, mapped by MyBatis-Plus to the
 * purchase_tender_subpackage_terminate_head table. It adds termination, approval and spare columns
 * to the common head fields inherited from BaseHeadEntity, and Lombok @Data generates its
 * accessors, equals, hashCode and toString. Each column is a String whose length limit is declared
 * through @SrmLength.
 */
package com.selbelor.modules.tender.abnormal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_subpackage_terminate_head
 */
@Data
@TableName("purchase_tender_subpackage_terminate_head")
@Tag(name = "purchase_tender_subpackage_terminate_head对象", description = "招标终止头信息")
public class PurchaseTenderSubpackageTerminateHead extends BaseHeadEntity {
	/**
	 * A fixed serialization version keeps already serialized instances readable after fields are
	 * added or removed.
	 */
	private static final long serialVersionUID = 1L;
    @Schema(description = "招标项目Id")
    @TableField(value = "project_id")
	@SrmLength(max = 50)
	private String projectId;
    /**
     * Together with projectId, this identifies the subpackage being terminated; both ids share the
     * 50-character limit.
     */
    @Schema(description = "分包ID")
    @TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
    @Schema(description = "终止编码")
    @TableField(value = "termination_number")
	@SrmLength(max = 100)
	private String terminationNumber;
    @Schema(description = "终止原因")
    @TableField(value = "termination_reason")
	@Dict(value = "tenderTerminationReason")
	@SrmLength(max = 100)
	private String terminationReason;
    @Schema(description = "终止原因详情")
    @TableField(value = "termination_reason_detail")
	@SrmLength(max = 100)
	private String terminationReasonDetail;
    @Schema(description = "数据状态")
    @TableField(value = "status")
	@SrmLength(max = 100)
	private String status;
    @Schema(description = "审批状态")
    @TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;
    /**
     * The field drops the "is" prefix, so Lombok generates getAudited and setAudited, and the
     * explicit column name is needed because default naming would map this field to an audited
     * column.
     */
    @Schema(description = "是否审批")
    @TableField(value = "is_audited")
	@SrmLength(max = 100)
	private String audited;
    @Schema(description = "审批流程ID")
    @TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
    @Schema(description = "工作流类型")
    @TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private String workFlowType;
    /**
     * The ten spare columns fbk1 to fbk10 share one pattern: a String limited to 100 characters
     * and mapped to a column of the same name.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}

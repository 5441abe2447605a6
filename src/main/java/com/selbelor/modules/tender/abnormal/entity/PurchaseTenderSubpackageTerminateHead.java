/*
 * Maps one row of table purchase_tender_subpackage_terminate_head to a Java object, recording the
 * termination of a tender subpackage: which project and subpackage it belongs to, its termination
 * number, reason and reason detail, data and approval states, workflow identifiers and ten spare
 * text columns. MyBatis-Plus binds each field to the column named in its TableField annotation, so
 * the field audit is read from and written to is_audit. Lombok generates the getters and setters;
 * with chained accessors each setter returns this, so calls like
 * setProjectId(a).setSubpackageId(b) can be strung together. Because callSuper is false, the
 * generated equals and hashCode compare only the fields declared here and ignore everything
 * inherited from BaseHeadEntity. SrmLength caps each string, at 50 characters for the ID fields
 * and 100 for the rest, and the Dict annotation ties terminationReason to the dictionary code
 * tenderTerminationReason.
 */
package com.selbelor.modules.tender.abnormal.entity;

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
 * @Description: 招标终止头信息
 */
@TableName("purchase_tender_subpackage_terminate_head")
@ApiModel(value="purchase_tender_subpackage_terminate_head对象", description="招标终止头信息")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderSubpackageTerminateHead extends BaseHeadEntity {
	/**
	 * Java serialization compares this fixed value when an instance is read back. Keeping it at 1L
	 * lets data written before a field was added or removed still load. Changing it makes such
	 * older serialized data fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id", position = 2)
	@TableField(value = "project_id")
	@SrmLength(max = 50)
	private java.lang.String projectId;

    /**分包ID*/
    @ApiModelProperty(value = "分包ID", position = 3)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

	/**终止编码*/
	@ApiModelProperty(value = "终止编码", position = 4)
	@TableField(value = "termination_number")
	@SrmLength(max = 100)
	private java.lang.String terminationNumber;

    /**终止原因*/
    @ApiModelProperty(value = "终止原因", position = 4)
    @TableField(value = "termination_reason")
	@Dict(dicCode = "tenderTerminationReason")
    @SrmLength(max = 100)
    private java.lang.String terminationReason;

    /**终止原因详情*/
    @ApiModelProperty(value = "终止原因详情", position = 5)
    @TableField(value = "termination_reason_detail")
    @SrmLength(max = 100)
    private java.lang.String terminationReasonDetail;

	/**数据状态*/
	@ApiModelProperty(value = "数据状态", position = 6)
	@TableField(value = "status")
	@SrmLength(max = 100)
	private java.lang.String status;

	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 7)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;

	/**是否审批*/
	@ApiModelProperty(value = "是否审批", position = 8)
	@TableField(value = "is_audit")
	@SrmLength(max = 100)
	private java.lang.String audit;

    /**审批流程ID*/
    @ApiModelProperty(value = "审批流程ID", position = 9)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**工作流类型*/
    @ApiModelProperty(value = "工作流类型", position = 10)
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    private java.lang.String workFlowType;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;



}

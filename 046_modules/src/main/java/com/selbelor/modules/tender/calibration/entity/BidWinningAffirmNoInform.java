/*
 * Maps one row of table purchase_tender_project_bid_winning_affirm_no_inform, described by its
 * OpenAPI tag as a losing-bid notice, onto a MyBatis-Plus entity that inherits its common header
 * columns from BaseHeadEntity. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for the fields declared here. Each field is tied to its column by @TableField and
 * carries an @SrmLength cap: 50 for the subpackage, project and flow ids, and 100 for the rest.
 * These fields are the two ids, a document status, an approval status, an approval flow id, a
 * workflow type and ten spare columns fbk1 to fbk10. Both statuses are stored as strings of digit
 * codes, so callers compare text such as "2" rather than numbers.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: BidWinningAffirmNoInform实体类
 */
@Data
@TableName("purchase_tender_project_bid_winning_affirm_no_inform")
@Tag(name = "purchase_tender_project_bid_winning_affirm_no_inform对象", description = "落标通知书")
public class BidWinningAffirmNoInform extends BaseHeadEntity {

	/**
	 * Pinning the version at 1L stops Java serialization from computing one from the class shape,
	 * so adding fields keeps older serialized instances readable; changing this value makes them
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**分包id*/
	@Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
	private String subpackageId;

    /**项目id*/
	@Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
	private String tenderProjectId;

    /**状态：0-新建，1-审批中，2-已完成*/
	@Schema(description = "状态：0-新建，1-审批中，2-已完成")
    @TableField(value = "status")
    @SrmLength(max = 100)
	private String status;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

    /**备用字段*/
	@Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

    /**审批流程编号*/
    @Schema(description = "审批流程编号")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 工作流类型
     */
    @Schema(description = "工作流类型")
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;
}

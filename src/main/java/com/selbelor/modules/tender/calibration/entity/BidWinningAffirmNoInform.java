/*
 * Maps one row of table purchase_tender_project_bid_winning_affirm_no_inform through MyBatis-Plus,
 * with each field bound to its column by TableField. Lombok generates the accessors, and
 * Accessors(chain = true) makes each setter return this, so calls can be chained, as in new
 * BidWinningAffirmNoInform().setStatus("0").setFlowId(id). Because EqualsAndHashCode has callSuper
 * = false, equality and hash codes use only the fields declared here, so two objects with the same
 * own values but different inherited BaseHeadEntity values compare equal. The status and audit
 * status codes are held as plain strings, not enums, and are not checked against their listed
 * values here. Every string field carries SrmLength with a max of 50 for identifiers and 100 for
 * the rest.
 */
package com.selbelor.modules.tender.calibration.entity;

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
 * @Description: 落标通知书
 */
@TableName("purchase_tender_project_bid_winning_affirm_no_inform")
@ApiModel(value = "purchase_tender_project_bid_winning_affirm_no_inform对象", description = "落标通知书")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class BidWinningAffirmNoInform extends BaseHeadEntity {
    /**
     * A fixed serial version keeps earlier serialized instances readable after recompiling;
     * changing it makes Java serialization reject them.
     */
    private static final long serialVersionUID = 1L;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 2)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /** 项目id */
    @ApiModelProperty(value = "项目id", position = 3)
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /** 状态：0-新建，1-审批中，2-已完成 */
    @ApiModelProperty(value = "状态：0-新建，1-审批中，2-已完成", position = 4)
    @TableField("status")
    @SrmLength(max = 100)
    private String status;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 5)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 6)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /** 备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /** 审批流程编号 */
    @ApiModelProperty(value = "审批流程编号", position = 15)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 16)
    @TableField("audit_status")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * Swagger position 17 puts this last, after auditStatus at 16; a new field would take 18 to
     * keep that order.
     */
    @ApiModelProperty(value = "工作流类型", position = 17)
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private String workFlowType;
}

/*
 * Maps one row of table purchase_tender_project_bid_winning_affirm_inform through MyBatis-Plus,
 * each field bound to the column named in its @TableField. It links a record to a subpackage and a
 * tender project, and carries a status, ten spare columns and approval-flow fields. Lombok
 * generates the accessors, and its setters return this so calls can be chained. Equality and hash
 * codes use only the fields declared here, so two objects that differ only in fields inherited
 * from BaseHeadEntity compare equal.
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
 * @Description: 中标通知书
 */
@Data
@TableName("purchase_tender_project_bid_winning_affirm_inform")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_tender_project_bid_winning_affirm_inform对象", description="中标通知书")
public class BidWinningAffirmInform extends BaseHeadEntity {

    /**
     * Fixed at 1 so serialized instances keep a stable version identifier even when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Caps the identifier at 50 characters through the project's length check.
     */
    @ApiModelProperty(value = "分包Id",position=2)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;
    @ApiModelProperty(value = "项目id",position=3)
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;
    /**
     * The codes are held as text, so compare them as strings such as "2", not as numbers;
     * auditStatus below follows the same rule.
     */
    @ApiModelProperty(value = "状态：0-新建，1-审批中，2-已完成",position=4)
    @TableField("status")
    @SrmLength(max = 100)
    private java.lang.String status;
    /**
     * fbk1 to fbk10 are generic spare columns, each limited to 100 characters.
     */
    @ApiModelProperty(value = "备用字段",position=5)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    @ApiModelProperty(value = "备用字段",position=6)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    @ApiModelProperty(value = "备用字段",position=7)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    @ApiModelProperty(value = "备用字段",position=8)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    @ApiModelProperty(value = "备用字段",position=9)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    @ApiModelProperty(value = "备用字段",position=10)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    @ApiModelProperty(value = "备用字段",position=11)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    @ApiModelProperty(value = "备用字段",position=12)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    @ApiModelProperty(value = "备用字段",position=13)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    @ApiModelProperty(value = "备用字段",position=14)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * Holds the approval flow identifier, limited to 50 characters.
     */
    @ApiModelProperty(value = "审批流程编号",position=15)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * This tracks the approval outcome separately from status, and its codes run from 0 to 3.
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position=16)
    @TableField("audit_status")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    @ApiModelProperty(value = "工作流类型",position=17)
    @TableField("work_flow_type")
    @SrmLength(max = 100)
    private java.lang.String workFlowType;
}

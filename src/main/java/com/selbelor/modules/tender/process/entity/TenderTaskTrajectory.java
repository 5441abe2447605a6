/*
 * A MyBatis-Plus entity mapped to table tender_task_trajectory, where each row records one step of
 * a tender task: its node, the task and node before it, the handler account and the node and end
 * status. Lombok generates the getters and setters, and chained accessors make each setter return
 * this so calls can be strung together.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * rows that differ only in fields inherited from BaseHeadEntity count as equal.
 */
@TableName("tender_task_trajectory")
@ApiModel(value = "tender_task_trajectory对象", description = "招标任务轨迹")
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class TenderTaskTrajectory extends BaseHeadEntity {

    /**
     * Holding this constant keeps serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Status is an Integer rather than an int, so it can be null, and the four codes 0 to 3 are
     * not checked by this class.
     */
    @ApiModelProperty(value = "节点状态：0-不可用，1-可编辑，2-编辑中，3-仅查看",position = 2)
    @TableField(value = "status")
    private Integer status;

    @ApiModelProperty(value = "招标任务实例Id",position = 2)
    @TableField(value = "tender_proc_id")
    private String tenderProcId;

    @ApiModelProperty(value = "分包Id",position = 4)
    @TableField(value = "subpackage_id")
    private String subpackageId;

    @ApiModelProperty(value = "招标项目Id",position = 5)
    @TableField(value = "head_id")
    private String headId;

    @ApiModelProperty(value = "招标节点Id",position = 4)
    @TableField(value = "tender_node_id")
    private String tenderNodeId;

    /**
     * This field and preTenderNodeId point back to the earlier step, which lets the rows be
     * followed as a chain.
     */
    @ApiModelProperty(value = "上一个招标任务Id",position = 5)
    @TableField(value = "pre_tender_task_id")
    private String preTenderTaskId;

    @ApiModelProperty(value = "上一个招标节点Id",position = 6)
    @TableField(value = "pre_tender_node_id")
    private String preTenderNodeId;

    @ApiModelProperty(value = "节点处理人",position = 7)
    @TableField(value = "task_handler_account")
    private String taskHandlerAccount;

    @ApiModelProperty(value = "任务结束状态：0-运行中，1-结束",position = 8)
    @TableField(value = "end_status")
    private Integer endStatus;

    /**
     * The ten spare columns fbk1 to fbk10 map one-to-one to columns of the same name, and no
     * meaning is assigned to them here.
     */
    @ApiModelProperty(value = "备用字段",position = 9)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段",position = 10)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段",position = 11)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段",position = 12)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段",position = 13)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk10")
    private String fbk10;
}

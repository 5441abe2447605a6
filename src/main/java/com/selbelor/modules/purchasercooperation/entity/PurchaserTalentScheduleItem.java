package com.selbelor.modules.purchasercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 档期行信息
 */
@Data
@TableName("mcn_purchaser_talent_schedule_item")
@Accessors(chain = true)
@ApiModel(value = "mcn_purchaser_talent_schedule_item对象", description = "达人合作管理档期行信息")
public class PurchaserTalentScheduleItem extends BaseEntity {

    /**
     * Pins the serialization version identifier so that adding or removing fields does not change
     * the value Java would otherwise compute from the class shape. Changing this number makes
     * previously serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头信息ID*/
    @ApiModelProperty(value = "头信息ID",position = 1)
    @TableField(value = "head_id")
    private String headId;

    /**对方ELS账号*/
    @ApiModelProperty(value = "对方ELS账号",position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**档期行状态*/
    @ApiModelProperty(value = "档期行状态",position = 3)
    @TableField(value = "item_status")
    @Dict(dicCode = "talentScheduleItemStatus")
    private String itemStatus;

    /**任务*/
    @ApiModelProperty(value = "任务",position = 4)
    @TableField(value = "task")
    private String task;

    /**任务描述*/
    @ApiModelProperty(value = "任务描述",position = 5)
    @TableField(value = "task_description")
    private String taskDescription;

    /**任务时间*/
    @ApiModelProperty(value = "任务时间",position = 6)
    @TableField(value = "task_date")
    private Date taskDate;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码",position = 7)
    @TableField(value = "matter_number")
    private String matterNumber;

    /**物料id*/
    @ApiModelProperty(value = "物料id",position = 4)
    @TableField(value = "matter_id")
    private String matterId;

    /**物料名称*/
    @ApiModelProperty(value = "物料名称",position = 8)
    @TableField(value = "matter_name")
    private String matterName;

    /**物料描述*/
    @ApiModelProperty(value = "物料描述",position = 9)
    @TableField(value = "matter_description")
    private String matterDescription;

    /**物料规格*/
    @ApiModelProperty(value = "物料规格",position = 10)
    @TableField(value = "matter_specs")
    private String matterSpecs;

    /**物料组*/
    @ApiModelProperty(value = "物料组",position = 11)
    @TableField(value = "matter_group")
    private String matterGroup;

    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称",position = 12)
    @TableField(value = "matter_group_name")
    private String matterGroupName;

    /**物料分类*/
    @ApiModelProperty(value = "物料分类",position = 13)
    @TableField(value = "matter_category")
    private String matterCategory;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称",position = 14)
    @TableField(value = "matter_category_name")
    private String matterCategoryName;

    /**库存分配数量*/
    @ApiModelProperty(value = "库存分配数量",position = 15)
    @TableField(value = "stock_number")
    private BigDecimal stockNumber;

    /**商品链接*/
    @ApiModelProperty(value = "商品链接",position = 16)
    @TableField(value = "good_link")
    private String goodLink;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 17)
    @TableField(value = "remark")
    private String remark;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk6")
    @JsonIgnore
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk7")
    @JsonIgnore
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 25)
    @TableField(value = "fbk8")
    @JsonIgnore
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 26)
    @TableField(value = "fbk9")
    @JsonIgnore
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 27)
    @TableField(value = "fbk10")
    @JsonIgnore
    private String fbk10;

}

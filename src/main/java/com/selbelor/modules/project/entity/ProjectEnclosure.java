package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 项目附件
 */
@Data
@Accessors(chain = true)
@TableName("bp_project_enclosure")
@ApiModel(value = "bp_project_enclosure对象", description = "项目附件")
@ToString
@ReadConfig(ReadConfigType.ITEM)
public class ProjectEnclosure extends BaseEntity {

	/**序列化版本号*/
    private static final long serialVersionUID = 1L;

    /**项目id*/
    @TableField(value = "project_id")
    @ApiModelProperty(value = "项目id", position = 2)
    private String projectId;
    /**阶段名字*/
    @Excel(name = "阶段名字", width = 15)
    @TableField(value = "stage_name")
    @ApiModelProperty(value = "阶段名字", position = 3)
    private String stageName;
    /**计划id*/
    @Excel(name = "计划id", width = 15)
    @TableField(value = "planning_id")
    @ApiModelProperty(value = "计划id", position = 4)
    private String planningId;
    /**计划名字*/
    @Excel(name = "计划名字", width = 15)
    @TableField(value = "planning_name")
    @ApiModelProperty(value = "计划名字", position = 5)
    private String planningName;
    /**附件类型*/
    @Excel(name = "附件类型", width = 15)
    @TableField(value = "enclosure_type")
    @ApiModelProperty(value = "附件类型", position = 6)
    private String enclosureType;
    /**附件名字*/
    @Excel(name = "附件名字", width = 15)
    @TableField(value = "enclosure_name")
    @ApiModelProperty(value = "附件名字", position = 7)
    private String enclosureName;
    /**附件*/
    @Excel(name = "附件", width = 15)
    @TableField(value = "attachment")
    @ApiModelProperty(value = "附件", position = 8)
    private Object attachment;
    /**附件id*/
    @Excel(name = "附件id", width = 15)
    @TableField(value = "file_id")
    @ApiModelProperty(value = "附件id", position = 9)
    private String fileId;
    /**确认时间*/
    @Excel(name = "确认时间", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "confirm_time")
    @ApiModelProperty(value = "确认时间", position = 10)
    private Date confirmTime;
    /**创建人id*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 11)
    private String createById;
    /**修改人id*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 12)
    private String updateById;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 13)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 14)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 15)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 16)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 17)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 18)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 19)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 20)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 21)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 22)
    private String fbk10;
}

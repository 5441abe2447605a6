package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购评标澄清变更记录
 */
@Data
@TableName("purchase_tender_eva_clarification_record")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_eva_clarification_record对象", description = "采购评标澄清变更记录")
public class PurchaseTenderEvaClarificationRecord extends BaseEntity {
    /**
     * Fixed version number used by Java serialization; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 澄清头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "澄清头id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 招标项目Id
     */
    @Excel(name = "招标项目Id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目Id",position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 澄清截止时间
     */
    @Excel(name = "澄清截止时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_clarification_end_time")
    @ApiModelProperty(value = "澄清截止时间", position = 5)
    private Date fileClarificationEndTime;

    /**
     * 备注（变更原因）
     */
    @Excel(name = "变更原因", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "变更原因",position = 6)
    @SrmLength(max = 100)
    private String remark;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk10;

}

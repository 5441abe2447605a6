/*
 * Maps one row of the sale_attachment_demand table to a Lombok data object, with MyBatis-Plus
 * annotations binding each field to its column, Excel annotations naming the export columns, and
 * Swagger annotations describing the API model. Chained accessors make each setter return the
 * object, so fields can be set in one expression.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 销售附件需求
 */
@Data
@Accessors(chain = true)
@TableName("sale_attachment_demand")
@ApiModel(value="sale_attachment_demand对象", description="销售附件需求")
public class SaleAttachmentDemand extends BaseEntity {

    /**
     * Fixed serial version, so serialized forms stay compatible as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Together with itemNumber, this ties the requirement to one line of a business document, both
     * held as text.
     */
    @Excel(name = "业务单据id", width = 15)
    @ApiModelProperty(value = "业务单据id", position = 2)
    @TableField("head_id")
    private String headId;

    @Excel(name = "业务单据行号", width = 15)
    @ApiModelProperty(value = "业务单据行号", position = 3)
    @TableField("item_number")
    private String itemNumber;

    @Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型", position = 4)
    @TableField("business_type")
    private String businessType;

    /**
     * Holds a code tagged with the srmFileType dictionary rather than a display name.
     */
    @Excel(name = "文件类型", width = 15)
    @ApiModelProperty(value = "文件类型", position = 5)
    @TableField("file_type")
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     * Per its label, "1" means the registration stage and "2" the bidding stage; the value is
     * stored as a string.
     */
    @Excel(name = "阶段类型：1：报名阶段、2：投标阶段", width = 15)
    @ApiModelProperty(value = "阶段类型：1：报名阶段、2：投标阶段", position = 5)
    @TableField("stage_type")
    @Dict(dicCode = "stageType")
    private String stageType;

    @Excel(name = "是否必传：0:否、1：是", width = 15)
    @ApiModelProperty(value = "是否必传：0:否、1：是", position = 6)
    @TableField("is_required")
    @Dict(dicCode = "yn")
    private String required;

    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 7)
    @TableField("remark")
    private String remark;

    /**
     * fbk1 through fbk10 each map to the column of the same name as plain text, and the code gives
     * them no fixed meaning.
     */
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField("fbk1")
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField("fbk2")
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField("fbk3")
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField("fbk4")
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField("fbk5")
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 13)
    @TableField("fbk6")
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 14)
    @TableField("fbk7")
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 15)
    @TableField("fbk8")
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 16)
    @TableField("fbk9")
    private String fbk9;

    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 17)
    @TableField("fbk10")
    private String fbk10;

    /**
     * Maps to the extend_field column and is stored as text.
     */
    @Excel(name = "扩展字段", width = 15)
    @ApiModelProperty(value = "扩展字段", position = 18)
    @TableField("extend_field")
    private String extendField;

}

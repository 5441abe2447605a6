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
 * @Description: purchase_attachment_demand
 */
@Data
@TableName("purchase_attachment_demand")
@ApiModel(value="purchase_attachment_demand对象", description="采购附件需求")
@Accessors(chain = true)
public class PurchaseAttachmentDemand extends BaseEntity  {
	/**
	 * Pins the serialization version id, so changing it makes instances that were serialized
	 * earlier fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**业务单据id*/
	@Excel(name = "业务单据id", width = 15)
    @ApiModelProperty(value = "业务单据id",position = 2)
    @TableField(value = "head_id")
	private java.lang.String headId;
	/**业务单据行号*/
	@Excel(name = "业务单据行号", width = 15)
    @ApiModelProperty(value = "业务单据行号",position = 3)
    @TableField(value = "item_number")
	private java.lang.String itemNumber;
	/**业务类型*/
	@Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型",position = 4)
    @TableField(value = "business_type")
	private java.lang.String businessType;
	/**文件类型*/
	@Excel(name = "文件类型", width = 15)
    @ApiModelProperty(value = "文件类型",position = 5)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmFileType")
	private java.lang.String fileType;
	/**阶段类型：1：报名阶段、2：投标阶段*/
	@Excel(name = "阶段类型：1：报名阶段、2：投标阶段", width = 15)
    @ApiModelProperty(value = "阶段类型：1：报名阶段、2：投标阶段",position = 5)
    @TableField(value = "stage_type")
    @Dict(dicCode = "stageType")
	private java.lang.String stageType;
	/**是否必传：0:否、1：是*/
	@Excel(name = "是否必传：0:否、1：是", width = 15)
    @ApiModelProperty(value = "是否必传：0:否、1：是",position = 6)
    @TableField(value = "is_required")
    @Dict(dicCode = "yn")
	private java.lang.String required;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 7)
    @TableField(value = "remark")
	private java.lang.String remark;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1",position = 8)
    @TableField(value = "fbk1")
	private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2",position = 9)
    @TableField(value = "fbk2")
	private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3",position = 10)
    @TableField(value = "fbk3")
	private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4",position = 11)
    @TableField(value = "fbk4")
	private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5",position = 12)
    @TableField(value = "fbk5")
	private java.lang.String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6",position = 13)
    @TableField(value = "fbk6")
	private java.lang.String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7",position = 14)
    @TableField(value = "fbk7")
	private java.lang.String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8",position = 15)
    @TableField(value = "fbk8")
	private java.lang.String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9",position = 16)
    @TableField(value = "fbk9")
	private java.lang.String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10",position = 17)
    @TableField(value = "fbk10")
	private java.lang.String fbk10;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @ApiModelProperty(value = "扩展字段",position = 18)
    @TableField(value = "extend_field")
	private java.lang.String extendField;
}

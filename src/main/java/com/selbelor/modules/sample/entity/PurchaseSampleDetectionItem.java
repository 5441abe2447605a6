package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 样品检测委托单明细
 */
@Data
@Accessors(chain = true)
@TableName("purchase_sample_detection_item")
@ApiModel(value = "purchase_sample_detection_item对象", description = "样品检测委托单明细")
public class PurchaseSampleDetectionItem extends BaseEntity {

	/**自定义序列化版本*/
	private static final long serialVersionUID = 1L;
	/**供应租户号*/
    @ApiModelProperty(value = "供应租户号", position = 2)
	@TableField(value = "to_els_account")
    private String toElsAccount;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 3)
	@TableField(value = "extend_fields")
    private String extendFields;
	/**样品检测单号*/
    @ApiModelProperty(value = "样品检测单号", position = 4)
	@TableField(value = "sample_detection_number")
    private String sampleDetectionNumber;
	/**样品检测单行号*/
    @ApiModelProperty(value = "样品检测单行号", position = 4)
	@TableField(value = "sample_detection_item_number")
    private String sampleDetectionItemNumber;
	/**主单id*/
    @ApiModelProperty(value = "主单id", position = 4)
	@TableField(value = "head_id")
    private String headId;
	/**样品名称*/
    @ApiModelProperty(value = "样品名称", position = 5)
	@TableField(value = "name")
    private String name;
	/**样品编码*/
    @ApiModelProperty(value = "样品编码", position = 6)
	@TableField(value = "sample_code")
    private String sampleCode;
	/**样品型号*/
    @ApiModelProperty(value = "样品型号", position = 7)
	@TableField(value = "model")
    private String model;
	/**样品数量*/
    @ApiModelProperty(value = "样品数量", position = 8)
	@TableField(value = "quantity")
    private String quantity;
	/**单位*/
    @ApiModelProperty(value = "单位", position = 9)
	@TableField(value = "unit")
    private String unit;
	/**检测项目及要求*/
    @ApiModelProperty(value = "检测项目及要求", position = 10)
	@TableField(value = "demand")
    private String demand;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 11)
	@TableField(value = "remark")
    private String remark;
	/**预留字段1*/
    @ApiModelProperty(value = "预留字段1", position = 12)
	@TableField(value = "fbk1")
    private String fbk1;
	/**预留字段2*/
    @ApiModelProperty(value = "预留字段2", position = 13)
	@TableField(value = "fbk2")
    private String fbk2;
	/**预留字段3*/
    @ApiModelProperty(value = "预留字段3", position = 14)
	@TableField(value = "fbk3")
    private String fbk3;
	/**预留字段4*/
    @ApiModelProperty(value = "预留字段4", position = 15)
	@TableField(value = "fbk4")
    private String fbk4;
	/**预留字段5*/
    @ApiModelProperty(value = "预留字段5", position = 16)
	@TableField(value = "fbk5")
    private String fbk5;
	/**预留字段6*/
    @ApiModelProperty(value = "预留字段6", position = 17)
	@TableField(value = "fbk6")
    private String fbk6;
	/**预留字段7*/
    @ApiModelProperty(value = "预留字段7", position = 18)
	@TableField(value = "fbk7")
    private String fbk7;
	/**预留字段8*/
    @ApiModelProperty(value = "预留字段8", position = 19)
	@TableField(value = "fbk8")
    private String fbk8;
	/**预留字段9*/
    @ApiModelProperty(value = "预留字段9", position = 20)
	@TableField(value = "fbk9")
    private String fbk9;
	/**预留字段10*/
    @ApiModelProperty(value = "预留字段10", position = 21)
	@TableField(value = "fbk10")
    private String fbk10;
	/**预留字段11*/
    @ApiModelProperty(value = "预留字段11", position = 22)
	@TableField(value = "fbk11")
    private String fbk11;
	/**预留字段12*/
    @ApiModelProperty(value = "预留字段12", position = 23)
	@TableField(value = "fbk12")
    private String fbk12;
	/**预留字段13*/
    @ApiModelProperty(value = "预留字段13", position = 24)
	@TableField(value = "fbk13")
    private String fbk13;
	/**预留字段14*/
    @ApiModelProperty(value = "预留字段14", position = 25)
	@TableField(value = "fbk14")
    private String fbk14;
	/**预留字段15*/
    @ApiModelProperty(value = "预留字段15", position = 26)
	@TableField(value = "fbk15")
    private String fbk15;
	/**预留字段16*/
    @ApiModelProperty(value = "预留字段16", position = 27)
	@TableField(value = "fbk16")
    private String fbk16;
	/**预留字段17*/
    @ApiModelProperty(value = "预留字段17", position = 28)
	@TableField(value = "fbk17")
    private String fbk17;
	/**预留字段18*/
    @ApiModelProperty(value = "预留字段18", position = 29)
	@TableField(value = "fbk18")
    private String fbk18;
	/**预留字段19*/
    @ApiModelProperty(value = "预留字段19", position = 30)
	@TableField(value = "fbk19")
    private String fbk19;
	/**预留字段20*/
    @ApiModelProperty(value = "预留字段20", position = 31)
	@TableField(value = "fbk20")
    private String fbk20;
}

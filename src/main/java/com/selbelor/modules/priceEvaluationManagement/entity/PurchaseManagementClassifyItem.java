/*
 * Holds one row of the purchase_management_classify_item table: a coefficient entry tied to a
 * header record through headId and to another record through relationId, with classification,
 * name, value, fee base, pre-tax total, remark, price basis, twenty free-text fbk slots and
 * extendField. MyBatis-Plus maps each field to the column named in its TableField, the Excel
 * annotations define the spreadsheet columns for import and export, and SrmLength gives each field
 * a max. Lombok generates the accessors, and with chain = true each setter returns this, so new
 * PurchaseManagementClassifyItem().setHeadId(h).setRemark(r) builds a row in one expression.
 * Because equals and hashCode skip BaseEntity's fields, two rows that differ only in inherited
 * fields compare equal.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 核价标准-其它费用
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@TableName("purchase_management_classify_item")
@ApiModel(value="purchase_management_classify_item对象", description="核价标准-其它费用")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseManagementClassifyItem extends BaseEntity {
    
	/**
	 * Java serialization checks this value when it reads back a stored instance, so it must stay
	 * fixed while the class changes. If it is altered, objects serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
	private String headId;
    /**关联ID*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID", position = 2)
    @SrmLength(max = 50)
	private String relationId;
	/**系数分类*/
	@Excel(name= "系数分类", width = 15)
    @TableField(value = "coefficient_classify")
    @ApiModelProperty(value = "系数分类", position = 3)
    @SrmLength(max = 100)
	private String coefficientClassify;
	/**系数名称*/
	@Excel(name= "系数名称", width = 15)
    @TableField(value = "coefficient_name")
    @ApiModelProperty(value = "系数名称", position = 4)
    @SrmLength(max = 100)
	private String coefficientName;
	/**系数值*/
	@Excel(name= "系数值", width = 15)
    @TableField(value = "coefficient_value")
    @ApiModelProperty(value = "系数值", position = 5)
    @SrmLength(max = 12)
	private BigDecimal coefficientValue;
	/**费用基数*/
	@Excel(name= "费用基数", width = 15)
    @TableField(value = "rate_base")
    @ApiModelProperty(value = "费用基数", position = 6)
    @SrmLength(max = 12)
	private BigDecimal rateBase;
	/**未税总金额*/
	@Excel(name= "未税总金额", width = 15)
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 7)
    @SrmLength(max = 12)
	private BigDecimal totalNetAmount;
	/**备注*/
	@Excel(name= "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 8)
    @SrmLength(max = 1000)
	private String remark;
    /**价格依据
   	*/
   	@Excel(name = "价格依据",width = 15)
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
   	private String priceReason;
	
	/**扩展字段1*/
	@Excel(name= "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 9)
    @SrmLength(max = 100)
	private String fbk1;
	/**扩展字段2*/
	@Excel(name= "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 10)
    @SrmLength(max = 100)
	private String fbk2;
	/**扩展字段3*/
	@Excel(name= "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 11)
    @SrmLength(max = 100)
	private String fbk3;
	/**扩展字段4*/
	@Excel(name= "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 12)
    @SrmLength(max = 100)
	private String fbk4;
	/**扩展字段5*/
	@Excel(name= "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 13)
    @SrmLength(max = 100)
	private String fbk5;
	/**扩展字段6*/
	@Excel(name= "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 14)
    @SrmLength(max = 100)
	private String fbk6;
	/**扩展字段7*/
	@Excel(name= "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 15)
    @SrmLength(max = 100)
	private String fbk7;
	/**扩展字段8*/
	@Excel(name= "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 16)
    @SrmLength(max = 100)
	private String fbk8;
	/**扩展字段9*/
	@Excel(name= "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 17)
    @SrmLength(max = 100)
	private String fbk9;
	/**扩展字段10*/
	@Excel(name= "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 18)
    @SrmLength(max = 100)
	private String fbk10;
	/**扩展字段11*/
	@Excel(name= "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 19)
    @SrmLength(max = 100)
	private String fbk11;
	/**扩展字段12*/
	@Excel(name= "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 20)
    @SrmLength(max = 100)
	private String fbk12;
	/**扩展字段13*/
	@Excel(name= "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 21)
    @SrmLength(max = 100)
	private String fbk13;
	/**扩展字段14*/
	@Excel(name= "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 22)
    @SrmLength(max = 100)
	private String fbk14;
	/**扩展字段15*/
	@Excel(name= "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 23)
    @SrmLength(max = 100)
	private String fbk15;
	/**扩展字段16*/
	@Excel(name= "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 24)
    @SrmLength(max = 100)
	private String fbk16;
	/**扩展字段17*/
	@Excel(name= "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 25)
    @SrmLength(max = 100)
	private String fbk17;
	/**扩展字段18*/
	@Excel(name= "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 26)
    @SrmLength(max = 100)
	private String fbk18;
	/**扩展字段19*/
	@Excel(name= "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 27)
    @SrmLength(max = 100)
	private String fbk19;
	/**扩展字段20*/
	@Excel(name= "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 28)
    @SrmLength(max = 100)
	private String fbk20;

    /**扩展字段*/
    @Excel(name= "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 29)
    @SrmLength(max = 100)
    private String extendField;

}

/*
 * Maps each row of the sale_management_classify_item table to one object through MyBatis-Plus,
 * with every column named explicitly in @TableField. Each row holds a coefficient classification,
 * name and value, a rate base and a total net amount, and all three numbers use BigDecimal so
 * decimal amounts keep their exact scale. The headId column ties a row to its header record.
 * Lombok generates the accessors, and equals and hashCode compare only the fields declared here,
 * so two rows that differ only in inherited fields count as equal. Every column except headId also
 * carries @Excel, so headId is left out of spreadsheet import and export.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* @Description: sale_management_classify_item对象
 */
@Data
@TableName("sale_management_classify_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_management_classify_item对象", description = "")
@ReadConfig(ReadConfigType.ITEM)
public class SaleManagementClassifyItem extends BaseEntity  {

	/**
	 * Java serialization checks this value, not one computed from the field list, when it reads
	 * back stored or sent instances. Adding or removing columns below does not by itself make
	 * older serialized copies unreadable. Changing this number does, because copies written under
	 * 1 would then no longer match the class.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField(value = "head_id")
	@Schema(description = "头表id")
	private String headId;
   /**relationId*/
    @Excel(name = "relationId", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "relationId")
    private String relationId;
   /**系数分类*/
    @Excel(name = "系数分类", width = 15)
    @TableField(value = "coefficient_classify")
    @Schema(description = "系数分类")
    private String coefficientClassify;
   /**系数名称*/
    @Excel(name = "系数名称", width = 15)
    @TableField(value = "coefficient_name")
    @Schema(description = "系数名称")
    private String coefficientName;
   /**系数值*/
    @Excel(name = "系数值", width = 15)
    @TableField(value = "coefficient_value")
    @Schema(description = "系数值")
    private BigDecimal coefficientValue;
   /**费用基数*/
    @Excel(name = "费用基数", width = 15)
    @TableField(value = "rate_base")
    @Schema(description = "费用基数")
    private BigDecimal rateBase;
   /**未税总金额*/
    @Excel(name = "未税总金额", width = 15)
    @TableField(value = "total_net_amount")
    @Schema(description = "未税总金额")
    private BigDecimal totalNetAmount;
   /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    private String remark;
   /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;
   /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;
   /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
   /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
   /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
   /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
   /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
   /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    private String fbk6;
   /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    private String fbk7;
   /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    private String fbk8;
   /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    private String fbk9;
   /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    private String fbk10;
   /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    private String fbk11;
   /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    private String fbk12;
   /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    private String fbk13;
   /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    private String fbk14;
   /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    private String fbk15;
   /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    private String fbk16;
   /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    private String fbk17;
   /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    private String fbk18;
   /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    private String fbk19;
   /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    private String fbk20;
   /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
   /**价格依据*/
    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @Schema(description = "价格依据")
    private String priceReason;
}

/*
 * Maps one row of the mcn_topman_order_cost table to a Java object for MyBatis-Plus, one record
 * per fee line. Each row carries a head_id, a cost type, tax code and integer tax rate,
 * tax-inclusive and net BigDecimal amounts, a remark and ten free string columns fbk1 to fbk10.
 * Nothing here computes or checks the amounts, so callers must keep taxAmount, netAmount and
 * taxRate consistent. Lombok generates the accessors, and its chained setters return this. Its
 * equals and hashCode ignore every field inherited from BaseEntity, so two rows with the same own
 * fields compare equal whatever their inherited values. The Excel annotations name the spreadsheet
 * columns, and the ApiModelProperty positions 2 to 19 set the field order in the Swagger model.
 * The Dict annotation ties costType to the srmOrderchargeType dictionary code.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_topman_order_cost
 */
@TableName("mcn_topman_order_cost")
@ApiModel(value="mcn_topman_order_cost对象", description="达人订单管理费用")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TopmanOrderCost extends BaseEntity {


	/**
	 * Fixing this at 1 keeps serialized instances readable after recompiling, as long as the class
	 * is Serializable through BaseEntity. Changing the value makes Java reject previously
	 * serialized copies with an InvalidClassException. Leave it as it is when adding or removing
	 * fields unless old serialized data should be refused.
	 */
	private static final long serialVersionUID = 1L;

    /**对方Els账号*/
    @Excel(name = "对方Els账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "对方Els账号" , position = 2 )
    private java.lang.String toElsAccount;
    /**头表ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID" , position = 3 )
    private java.lang.String headId;
    /**费用类型*/
    @Excel(name = "费用类型", width = 15)
    @TableField("cost_type")
    @ApiModelProperty(value = "费用类型" , position = 4 )
    @Dict(dicCode = "srmOrderchargeType")
    private java.lang.String costType;
    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @ApiModelProperty(value = "税码" , position = 5 )
    private java.lang.String taxCode;
    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率" , position = 6 )
    private java.lang.Integer taxRate;
    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额" , position = 7 )
    private java.math.BigDecimal taxAmount;
    /**未税金额*/
    @Excel(name = "未税金额", width = 15)
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额" , position = 8 )
    private java.math.BigDecimal netAmount;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注" , position = 9 )
    private java.lang.String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1" , position = 10 )
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2" , position = 11 )
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3" , position = 12 )
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4" , position = 13 )
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5" , position = 14 )
    private java.lang.String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6" , position = 15 )
    private java.lang.String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7" , position = 16 )
    private java.lang.String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8" , position = 17 )
    private java.lang.String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9" , position = 18 )
    private java.lang.String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10" , position = 19 )
    private java.lang.String fbk10;

}

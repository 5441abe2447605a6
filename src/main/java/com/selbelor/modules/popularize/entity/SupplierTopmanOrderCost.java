/*
 * Maps one row of the mcn_supplier_topman_order_cost table to an object that MyBatis-Plus reads
 * and writes column by column through each field's @TableField name, while the common fields come
 * from BaseEntity. The same fields drive Excel export or import through @Excel, where each
 * annotated field becomes a column of width 15 titled with its name, and headId carries no @Excel
 * so it has no column there. Swagger reads @ApiModelProperty to document the model, listing fields
 * by position from 2 to 19.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("mcn_supplier_topman_order_cost")
@ApiModel(value="mcn_supplier_topman_order_cost对象", description="供应商达人订单费用")
public class SupplierTopmanOrderCost extends BaseEntity {
    /**
     * Keeping this fixed at 1 keeps the serialized form compatible across recompiles; changing it
     * makes instances serialized before the change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对方Els账号
     */
    @Excel(name = "对方Els账号", width = 15)
    @ApiModelProperty(value = "对方Els账号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**
     * 头表ID
     */
    @ApiModelProperty(value = "头表ID", position = 3)
    @TableField(value = "head_id")
    private String headId;
    /**
     * 费用类型
     */
    @Excel(name = "费用类型", width = 15)
    @ApiModelProperty(value = "费用类型", position = 4)
    @TableField(value = "cost_type")
    private String costType;
    /**
     * 税码
     */
    @Excel(name = "税码", width = 15)
    @ApiModelProperty(value = "税码", position = 5)
    @TableField(value = "tax_code")
    private String taxCode;
    /**
     * 税率
     */
    @Excel(name = "税率", width = 15)
    @ApiModelProperty(value = "税率", position = 6)
    @TableField(value = "tax_rate")
    private Integer taxRate;
    /**
     * 含税金额
     */
    @Excel(name = "含税金额", width = 15)
    @ApiModelProperty(value = "含税金额", position = 7)
    @TableField(value = "tax_amount")
    private BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @Excel(name = "未税金额", width = 15)
    @ApiModelProperty(value = "未税金额", position = 8)
    @TableField(value = "net_amount")
    private BigDecimal netAmount;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 9)
    @TableField(value = "remark")
    private Object remark;
    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 10)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 11)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 12)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 13)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 14)
    @TableField(value = "fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 15)
    @TableField(value = "fbk6")
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 16)
    @TableField(value = "fbk7")
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 17)
    @TableField(value = "fbk8")
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 18)
    @TableField(value = "fbk9")
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 19)
    @TableField(value = "fbk10")
    private String fbk10;

}

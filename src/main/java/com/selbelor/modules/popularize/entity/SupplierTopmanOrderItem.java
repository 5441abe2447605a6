/*
 * Describes one supplier-side topman order line as a MyBatis-Plus entity, with each field bound to
 * a column of the mcn_supplier_topman_order_item table by its @TableField name. The class holds
 * data only, and Lombok generates all of its accessors. The same fields are also described for
 * Swagger, and the fields marked @Excel are also described for spreadsheet columns. headId,
 * orderNumber and itemNumber carry no @Excel annotation. Amounts and unit prices are BigDecimal,
 * while taxRate is an Integer. The remark field is typed Object.
 */
package com.selbelor.modules.popularize.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_supplier_topman_order_item")
@ApiModel(value="mcn_supplier_topman_order_item对象", description="供应商达人订单行")
public class SupplierTopmanOrderItem extends BaseEntity {

    /**
     * The explicit value stops the JVM from deriving the serialization version from the class
     * structure. Adding or removing fields therefore does not by itself make previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**对方Els账号*/
    @Excel(name = "对方Els账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "对方Els账号", position = 2)
    private String toElsAccount;

    /**头表ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 3)
    private String headId;

    /**订单号*/
    @TableField("order_number")
    @ApiModelProperty(value = "订单号", position = 28)
    private String orderNumber;

    /**订单行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "订单行号", position = 29)
    private String itemNumber;

    /**订单行状态*/
    @Excel(name = "订单行状态", width = 15)
    @TableField("item_status")
    @ApiModelProperty(value = "订单行状态", position = 4)
    @Dict(dicCode = "status")
    private String itemStatus;

    /**交付物*/
    @Excel(name = "交付物", width = 15)
    @TableField("material_name")
    @ApiModelProperty(value = "交付物", position = 5)
    private String materialName;

    /**交付物描述*/
    @Excel(name = "交付物描述", width = 15)
    @TableField("material_desc")
    @ApiModelProperty(value = "交付物描述", position = 6)
    private String materialDesc;

    /**要求交期*/
    @Excel(name = "要求交期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "要求交期", position = 7)
    private Date requireDate;

    /**订单数量*/
    @Excel(name = "订单数量", width = 15)
    @TableField("quantity")
    @ApiModelProperty(value = "订单数量", position = 8)
    private BigDecimal quantity;

    /**采购单位*/
    @Excel(name = "采购单位", width = 15)
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 9)
    private String purchaseUnit;

    /**含税单价*/
    @Excel(name = "含税单价", width = 15)
    @TableField("price")
    @ApiModelProperty(value = "含税单价", position = 10)
    private BigDecimal price;

    /**未税单价*/
    @Excel(name = "未税单价", width = 15)
    @TableField("net_price")
    @ApiModelProperty(value = "未税单价", position = 11)
    private BigDecimal netPrice;

    /**价格基数*/
    @Excel(name = "价格基数", width = 15)
    @TableField("price_base")
    @ApiModelProperty(value = "价格基数", position = 12)
    private String priceBase;

    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 13)
    private String taxCode;

    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 14)
    private Integer taxRate;

    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额", position = 15)
    private BigDecimal taxAmount;

    /**未税金额*/
    @Excel(name = "未税金额", width = 15)
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额", position = 16)
    private BigDecimal netAmount;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 17)
    private Object remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
    private String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 23)
    private String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 24)
    private String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 25)
    private String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 26)
    private String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 27)
    private String fbk10;
}

/*
 * Maps one purchase-detail line of a purchase contract to the table
 * els_bp_purchase_contract_purchase_detail through MyBatis-Plus, with each field bound to its
 * column by @TableField. Rows point to their header through headId and to contract base info
 * through baseInfoId. The Excel, Swagger, @SrmLength and @Dict annotations drive export columns,
 * API docs, length limits and dictionary codes for taxRate and currency. Lombok generates
 * accessors and chained setters that return this. Its equals and hashCode compare only the fields
 * declared here and ignore those inherited from BaseEntity, so two rows that differ only in
 * inherited fields count as equal. Prices and amounts are stored exactly as set; nothing here
 * computes one from another.
 */
package com.selbelor.modules.purchaseContract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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

/**
 * 采购合同采购明细
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_bp_purchase_contract_purchase_detail")
@ApiModel(value="els_bp_purchase_contract_purchase_detail对象", description="采购合同采购明细表")
@ReadConfig(ReadConfigType.ITEM)
public class ElsBpPurchaseContractPurchaseDetail extends BaseEntity {
    /**
     * Fixed version number that Java serialization checks when it reads back an instance of this
     * class. Leaving it at 1L keeps instances written before and after field changes readable.
     * Changing it makes older serialized copies fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**联查id*/
    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position = 2)
    @SrmLength(max=65535)
    private Object documentId;
    /**流程行id*/
    @Excel(name = "流程行id(全流程唯一)", width = 15)
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行id(全流程唯一)",position = 3)
    @SrmLength(max=65535)
    private Object documentItemId;
    /**父节点id*/
    @Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点id",position = 4)
    @SrmLength(max=65535)
    private Object documentParentId;
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 5)
    @SrmLength(max=50)
    private java.lang.String headId;
    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 6)
    @SrmLength(max=100)
    private java.lang.String itemNumber;
    /**采购合同基本信息id*/
    @Excel(name = "采购合同基本信息id", width = 15)
    @TableField(value = "base_info_id")
    @ApiModelProperty(value = "采购合同基本信息id",position = 7)
    @SrmLength(max=50)
    private java.lang.String baseInfoId;
    /**采购对象*/
    @Excel(name = "采购对象", width = 15)
    @TableField(value = "purchase_object")
    @ApiModelProperty(value = "采购对象",position = 8)
    @SrmLength(max=100)
    private java.lang.String purchaseObject;
    /**产品编码*/
    @Excel(name = "产品编码", width = 15)
    @TableField(value = "product_code")
    @ApiModelProperty(value = "产品编码",position = 9)
    @SrmLength(max=100)
    private java.lang.String productCode;
    /**规格型号*/
    @Excel(name = "规格型号", width = 15)
    @TableField(value = "specification_model")
    @ApiModelProperty(value = "规格型号",position = 10)
    @SrmLength(max=100)
    private java.lang.String specificationModel;
    /**数量*/
    @Excel(name = "数量", width = 15)
    @TableField(value = "quantity")
    @ApiModelProperty(value = "数量",position = 11)
    @SrmLength(max=12)
    private java.lang.Integer quantity;
    /**单位*/
    @Excel(name = "单位", width = 15)
    @TableField(value = "unit")
    @ApiModelProperty(value = "单位",position = 12)
    @SrmLength(max=100)
    private java.lang.String unit;
    /**不含税单价*/
    @Excel(name = "不含税单价", width = 15)
    @TableField(value = "unit_price")
    @ApiModelProperty(value = "不含税单价",position = 13)
    @SrmLength(max=12)
    private java.math.BigDecimal unitPrice;
    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码",position = 14)
    @SrmLength(max=100)
    private java.lang.String taxCode;
    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率",position = 14)
    @SrmLength(max=100)
    @Dict(dicCode = "taxRate")
    private java.lang.String taxRate;
    /**含税单价*/
    @Excel(name = "含税单价", width = 15)
    @TableField(value = "actual_unit_price")
    @ApiModelProperty(value = "含税单价",position = 15)
    @SrmLength(max=12)
    private java.math.BigDecimal actualUnitPrice;
    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField(value = "amount")
    @ApiModelProperty(value = "含税金额",position = 16)
    @SrmLength(max=12)
    private java.math.BigDecimal amount;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remarks")
    @ApiModelProperty(value = "备注",position = 17)
    @SrmLength(max=1000)
    private java.lang.String remarks;
    /**排序*/
    @Excel(name = "排序", width = 15)
    @TableField(value = "sort")
    @ApiModelProperty(value = "排序",position = 18)
    @SrmLength(max=4)
    private java.lang.Integer sort;
    /**不含税金额*/
    @Excel(name = "不含税金额", width = 15)
    @TableField(value = "tax_excluding_amount")
    @ApiModelProperty(value = "不含税金额",position = 19)
    @SrmLength(max=12)
    private java.math.BigDecimal taxExcludingAmount;
    /**币种*/
    @Excel(name = "币种", width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币种",position = 20)
    @SrmLength(max=100)
    @Dict(dicCode = "currency" )
    private java.lang.String currency;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 21)
    @SrmLength(max=100)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 22)
    @SrmLength(max=100)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 23)
    @SrmLength(max=100)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 24)
    @SrmLength(max=100)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 25)
    @SrmLength(max=100)
    private java.lang.String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 26)
    @SrmLength(max=100)
    private java.lang.String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 27)
    @SrmLength(max=100)
    private java.lang.String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 28)
    @SrmLength(max=100)
    private java.lang.String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 29)
    @SrmLength(max=100)
    private java.lang.String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 30)
    @SrmLength(max=100)
    private java.lang.String fbk10;
}

/*
 * Maps one row of the sale_promise_item table to a MyBatis-Plus entity, with each field tied to
 * its column by @TableField and built on the shared BaseEntity. Lombok generates chainable setters
 * that return this, and equals/hashCode compare only the fields declared here, not those
 * inherited. @SrmLength caps every field except requireDate and extendField, and @Dict ties
 * materialGroup, sourceType and curreny to dictionary codes. requireDate is read from request
 * parameters and written to JSON as yyyy-MM-dd, with JSON output rendered in GMT+8.
 * reconciliationNumber uses FieldStrategy.IGNORED, so updates always write it and setting it to
 * null clears the column, whereas the other fields follow the default update strategy.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: sale_promise_item
 */
@TableName("sale_promise_item")
@ApiModel(value = "sale_promise_item对象", description = "合同履约行信息")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SalePromiseItem extends BaseEntity {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException, so keep it unless the serialized
     * form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * relationId
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "relationId", position = 3)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 4)
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**
     * 租户唯一标识
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "租户唯一标识", position = 5)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**
     * 履约单号
     */
    @TableField("promise_number")
    @ApiModelProperty(value = "履约单号", position = 6)
    @SrmLength(max = 100)
    private java.lang.String promiseNumber;

    /**
     * 合同编号
     */
    @TableField("contract_number")
    @ApiModelProperty(value = "合同编号", position = 7)
    @SrmLength(max = 100)
    private java.lang.String contractNumber;

    /**
     * 合同名称
     */
    @TableField("contract_name")
    @ApiModelProperty(value = "单据状态", position = 8)
    @SrmLength(max = 100)
    private java.lang.String contractName;

    /**
     * 合同描述
     */
    @TableField("contract_desc")
    @ApiModelProperty(value = "合同描述", position = 9)
    @SrmLength(max = 1000)
    private java.lang.String contractDesc;

    /**
     * 合同行号
     */
    @TableField("contract_item_number")
    @ApiModelProperty(value = "合同行号", position = 10)
    @SrmLength(max = 100)
    private java.lang.String contractItemNumber;

    /**
     * 工厂代码
     */
    @TableField("factory")
    @ApiModelProperty(value = "工厂代码", position = 11)
    @SrmLength(max = 100)
    private java.lang.String factory;

    /**
     * 库存地点代码
     */
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 12)
    @SrmLength(max = 100)
    private java.lang.String storageLocation;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 100)
    private java.lang.String materialId;

    /**
     * 物料编码
     */
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码", position = 13)
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

    /**
     * 物料描述
     */
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 14)
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;

    /**
     * 物料规格
     */
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 15)
    @SrmLength(max = 100)
    private java.lang.String materialSpec;

    /**
     * 物料组
     */
    @TableField("material_group")
    @ApiModelProperty(value = "物料组", position = 16)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;

    /**
     * 行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 17)
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;

    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 18)
    @SrmLength(max = 100)
    private java.lang.String purchaseCycle;
    /**
     * 采购类型
     */
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型", position = 19)
    @SrmLength(max = 100)
    private java.lang.String purchaseType;
    /**
     * 需求日期
     */
    @TableField("require_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期", position = 20)
    private Date requireDate;
    /**
     * 含税价
     */
    @TableField("price")
    @ApiModelProperty(value = "含税价", position = 21)
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**
     * 净价
     */
    @TableField("net_price")
    @ApiModelProperty(value = "净价", position = 22)
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**
     * 税码
     */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 25)
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;
    /**
     * 履行数量
     */
    @TableField("quantity")
    @ApiModelProperty(value = "履行数量", position = 26)
    @SrmLength(max = 12)
    private java.math.BigDecimal quantity;
    /**
     * 履行金额
     */
    @TableField("amount")
    @ApiModelProperty(value = "履行金额", position = 27)
    @SrmLength(max = 12)
    private java.math.BigDecimal amount;
    
    /**
     * refundRemark
     */
    @TableField("refund_remark")
    @ApiModelProperty(value = "refundRemark", position = 28)
    @SrmLength(max = 1000)
    private java.lang.String refundRemark;
    /**
     * 对账状态
     */
    @TableField("reconciliation_status")
    @ApiModelProperty(value = "对账状态", position = 78)
    @SrmLength(max = 100)
    private java.lang.String reconciliationStatus;
    /**
     * 对账单号
     */
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "对账单号", position = 78)
    @SrmLength(max = 100)
    private java.lang.String reconciliationNumber;
    /**
     * 来源类型
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 44)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * 来源单号
     */
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 45)
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 46)
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**
     * 来源单id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源单id", position = 47)
    @SrmLength(max = 50)
    private java.lang.String sourceId;
    /**
     * 来源单行id
     */
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 48)
    @SrmLength(max = 50)
    private java.lang.String sourceItemId;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 42)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 43)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * 币别
     */
    @TableField("curreny")
    @ApiModelProperty(value = "币别", position = 10)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String curreny;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 44)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 45)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 46)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 47)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 48)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 49)
    private java.lang.String extendField;
}

/*
 * Holds one contract fulfilment line, stored as a row of the purchase_promise_item table; the
 * class carries no logic of its own. MyBatis-Plus maps each field to the column named in its
 * @TableField, and Lombok generates the accessors. Each field except extendField declares a
 * maximum through @SrmLength: 50 for the id fields, 100 for most codes, 1000 for the descriptions
 * and refundRemark, and 12 for the BigDecimal prices, quantity and amount. The @Dict annotations
 * tie curreny to the srmCurrency dictionary code and sourceType to srmPromiseType. requireDate is
 * read from request parameters as yyyy-MM-dd by Spring and written to JSON in that pattern in the
 * GMT+8 zone. reconciliationNumber uses FieldStrategy.IGNORED on update, so an update by entity
 * writes it even when it is null, which lets a caller clear that column by setting it to null; the
 * other fields follow the global update strategy.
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@TableName(value="purchase_promise_item")
@ApiModel(value="purchase_promise_item对象", description="合同履约行信息")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchasePromiseItem extends BaseEntity {

    /**
     * When instances go through Java serialization, this fixed id is checked on reading, and a
     * stream whose stored id differs fails with InvalidClassException. Changing the value
     * therefore makes earlier serialized data unreadable. Adding fields while keeping the value
     * lets old streams load, with the new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**relationId*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId", position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 4)
    @SrmLength(max = 50)
    private String busAccount;
    /**租户 唯一标识*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "租户唯一标识", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**履约单号*/
    @TableField(value = "promise_number")
    @ApiModelProperty(value = "履约单号", position = 6)
    @SrmLength(max = 100)
    private String promiseNumber;
    /**合同编号*/
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同编号", position = 7)
    @SrmLength(max = 100)
    private String contractNumber;
    /**合同名称*/
    @TableField(value = "contract_name")
    @ApiModelProperty(value = "单据状态", position = 8)
    @SrmLength(max = 100)
    private String contractName;
    /**合同描述*/
    @TableField(value = "contract_desc")
    @ApiModelProperty(value = "合同描述", position = 9)
    @SrmLength(max = 1000)
    private String contractDesc;
    /**合同行号*/
    @TableField(value = "contract_item_number")
    @ApiModelProperty(value = "合同行号", position = 10)
    @SrmLength(max = 100)
    private String contractItemNumber;
    /**工厂代码*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 11)
    @SrmLength(max = 100)
    private String factory;
    /**库存地点代码*/
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 12)
    @SrmLength(max = 100)
    private String storageLocation;
    /**币别*/
    @TableField(value = "curreny")
    @ApiModelProperty(value = "币别", position = 10)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String curreny;
    /**物料唯一标识*/
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
    /**物料编码*/
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 13)
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 14)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料规格*/
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 15)
    @SrmLength(max = 100)
    private String materialSpec;
    /**物料组*/
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 16)
    @SrmLength(max = 100)
    private String materialGroup;
    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 5)
    @SrmLength(max = 100)
    private String itemNumber;
    /**物料组名称*/
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 17)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**采购周期*/
    @TableField(value = "purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 18)
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**采购类型*/
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型", position = 19)
    @SrmLength(max = 100)
    private String purchaseType;
    /**需求日期*/
    @ApiModelProperty(value = "需求日期", position = 20)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "require_date")
    private Date requireDate;
    /**含税价*/
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 21)
    @SrmLength(max = 12)
    private BigDecimal price;
    /**净价*/
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 22)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**税码*/
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 23)
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 24)
    @SrmLength(max = 100)
    private String taxRate;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 25)
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**履行数量*/
    @TableField(value = "quantity")
    @ApiModelProperty(value = "履行数量", position = 26)
    @SrmLength(max = 12)
    private BigDecimal quantity;
    /**履行金额*/
    @TableField(value = "amount")
    @ApiModelProperty(value = "履行金额", position = 27)
    @SrmLength(max = 12)
    private BigDecimal amount;
    /**refundRemark*/
    @TableField(value = "refund_remark")
    @ApiModelProperty(value = "refundRemark", position = 28)
    @SrmLength(max = 1000)
    private String refundRemark;
    /**对账状态*/
    @TableField(value = "reconciliation_status")
    @ApiModelProperty(value = "对账状态", position = 78)
    @SrmLength(max = 100)
    private String reconciliationStatus;
    /**对账单号*/
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "对账单号", position = 78)
    @SrmLength(max = 100)
    private String reconciliationNumber;
    /**来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 44)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 45)
    @SrmLength(max = 100)
    private String sourceNumber;
    /**来源单行号*/
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 46)
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**来源单id*/
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源单id", position = 47)
    @SrmLength(max = 50)
    private String sourceId;
    /**来源单行id*/
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 48)
    @SrmLength(max = 50)
    private String sourceItemId;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 29)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 30)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 31)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 32)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 33)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 34)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 35)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 36)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 37)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 38)
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 39)
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 40)
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 41)
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 42)
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 43)
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 44)
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 45)
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 46)
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 47)
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 48)
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 49)
    private String extendField;
    
}

/*
 * Maps one row of the sale_promise_item table onto a MyBatis-Plus entity, one field per column,
 * with Lombok generating the accessors, equals, hashCode and toString. Each field's Schema text
 * documents it for the OpenAPI description, and SrmLength caps string lengths before persistence.
 * Dict marks the material group, source type and curreny codes for dictionary lookup. requireDate
 * reads and writes as yyyy-MM-dd, in GMT+8 for JSON. Because reconciliation_number uses
 * FieldStrategy.IGNORED, updates by entity write it even when null, so clearing the field clears
 * the column, while null fields with the default strategy are left out of the update.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_promise_item
 */
@Data
@TableName("sale_promise_item")
@Tag(name = "sale_promise_item对象", description = "合同履约行信息")
@ReadConfig(ReadConfigType.ITEM)
public class SalePromiseItem extends BaseEntity {
    /**
     * Set explicitly so Java serialization does not compute a default identifier that shifts
     * whenever a field is added, removed or retyped. Changing this value makes instances
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**relationId*/
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**业务账号*/
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**租户唯一标识*/
    @Schema(description = "租户唯一标识")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**履约单号*/
    @Schema(description = "履约单号")
    @TableField(value = "promise_number")
    @SrmLength(max = 100)
    private String promiseNumber;
    /**合同编号*/
    @Schema(description = "合同编号")
    @TableField(value = "contract_number")
    @SrmLength(max = 100)
    private String contractNumber;
    /**合同名称*/
    @Schema(description = "单据状态")
    @TableField(value = "contract_name")
    @SrmLength(max = 100)
    private String contractName;
    /**合同描述*/
    @Schema(description = "合同描述")
    @TableField(value = "contract_desc")
    @SrmLength(max = 1000)
    private String contractDesc;
    /**合同行号*/
    @Schema(description = "合同行号")
    @TableField(value = "contract_item_number")
    @SrmLength(max = 100)
    private String contractItemNumber;
    /**工厂代码*/
    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**库存地点代码*/
    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;
    /**物料唯一标识*/
    @Schema(description = "物料唯一标识")
    @TableField(value = "material_id")
    @SrmLength(max = 100)
    private String materialId;
    /**物料编码*/
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料规格*/
    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料组*/
    @Schema(description = "物料组")
    @Dict("MaterialGroup")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private String materialGroup;
    /**行号*/
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**物料组名称*/
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**采购周期*/
    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**采购类型*/
    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private String purchaseType;
    /**需求日期*/
    @Schema(description = "需求日期")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "require_date")
    private Date requireDate;
    /**含税价*/
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**净价*/
    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**税码*/
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
    /**含税金额*/
    @Schema(description = "含税金额")
    @BigDecimalFormat
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**未税金额*/
    @Schema(description = "未税金额")
    @BigDecimalFormat
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**税额*/
    @Schema(description = "税额")
    @BigDecimalFormat
    @TableField(value = "tax_payable")
    @SrmLength(max = 12)
    private BigDecimal taxPayable;
    /**采购组织*/
    @Schema(description = "采购组织")
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**履行数量*/
    @Schema(description = "履行数量")
    @TableField(value = "quantity")
    @SrmLength(max = 12)
    private BigDecimal quantity;
    /**履行金额*/
    @Schema(description = "履行金额")
    @TableField(value = "amount")
    @SrmLength(max = 12)
    private BigDecimal amount;
    /**refundRemark*/
    @Schema(description = "refundRemark")
    @TableField(value = "refund_remark")
    @SrmLength(max = 1000)
    private String refundRemark;
    /**对账状态*/
    @Schema(description = "对账状态")
    @TableField(value = "reconciliation_status")
    @SrmLength(max = 100)
    private String reconciliationStatus;
    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number",updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;
    /**来源类型*/
    @Schema(description = "来源类型")
    @Dict("srmPromiseType")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**来源单行号*/
    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**来源单id*/
    @Schema(description = "来源单id")
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**来源单行id*/
    @Schema(description = "来源单行id")
    @TableField(value = "source_item_id")
    @SrmLength(max = 50)
    private String sourceItemId;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**币别*/
    @Schema(description = "币别")
    @TableField(value = "curreny")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String curreny;
    /**fbk16*/
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    private String extendField;

}

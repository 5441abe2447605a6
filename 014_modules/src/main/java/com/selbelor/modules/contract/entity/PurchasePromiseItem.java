/*
 * Maps one contract performance line to the table purchase_promise_item for MyBatis-Plus, binding
 * each field to its column by @TableField, with Lombok @Data generating getters, setters, equals,
 * hashCode and toString. A line points to its head through headId and to the document it came from
 * through the source fields. requireDate is written to JSON as yyyy-MM-dd in GMT+8 and read from
 * request parameters in that pattern, so the time of day is lost, and an instant at 23:30 UTC
 * shows as the next calendar day. Only reconciliationNumber uses FieldStrategy.IGNORED, so an
 * update by entity writes it even when it is null, which lets the column be cleared.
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
 * @Description: 合同履约行信息
 */
@Data
@TableName("purchase_promise_item")
@Tag(name = "purchase_promise_item对象", description = "合同履约行信息")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePromiseItem extends BaseEntity {

    /**
     * The fixed version id matters only when instances are serialized with Java serialization.
     * While it stays at 1, a stream written before fields were added or removed can still be read,
     * and the changed fields are simply skipped or left at their defaults. Changing the value
     * makes every earlier serialized instance fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /**
     * relationId
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 租户唯一标识
     */
    @TableField("to_els_account")
    @Schema(description = "租户唯一标识")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 履约单号
     */
    @TableField("promise_number")
    @Schema(description = "履约单号")
    @SrmLength(max = 100)
    private String promiseNumber;

    /**
     * 合同编号
     */
    @TableField("contract_number")
    @Schema(description = "合同编号")
    @SrmLength(max = 100)
    private String contractNumber;

    /**
     * 合同名称
     */
    @TableField("contract_name")
    @Schema(description = "单据状态")
    @SrmLength(max = 100)
    private String contractName;

    /**
     * 合同描述
     */
    @TableField("contract_desc")
    @Schema(description = "合同描述")
    @SrmLength(max = 1000)
    private String contractDesc;

    /**
     * 合同行号
     */
    @TableField("contract_item_number")
    @Schema(description = "合同行号")
    @SrmLength(max = 100)
    private String contractItemNumber;

    /**
     * 工厂代码
     */
    @TableField("factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 库存地点代码
     */
    @TableField("storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 币别
     */
    @TableField("curreny")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String curreny;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料编码
     */
    @TableField("material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料描述
     */
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @TableField("material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    /**
     * 物料组
     */
    @TableField("material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 行号
     */
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @TableField("purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("require_date")
    @Schema(description = "需求日期")
    private Date requireDate;

    /**
     * 含税价
     */
    @TableField("price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 净价
     */
    @TableField("net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 税码
     */
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 含税金额
     */
    @TableField("tax_amount")
    @Schema(description = "含税金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @TableField("net_amount")
    @Schema(description = "未税金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 税额
     */
    @TableField("tax_payable")
    @Schema(description = "税额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal taxPayable;

    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 履行数量
     */
    @TableField("quantity")
    @Schema(description = "履行数量")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /**
     * 履行金额
     */
    @TableField("amount")
    @Schema(description = "履行金额")
    @SrmLength(max = 12)
    private BigDecimal amount;

    @TableField("refund_remark")
    @Schema(description = "refundRemark")
    @SrmLength(max = 1000)
    private String refundRemark;

    /**
     * 对账状态
     */
    @TableField("reconciliation_status")
    @Schema(description = "对账状态")
    @SrmLength(max = 100)
    private String reconciliationStatus;

    /**
     * 对账单号
     */
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "对账单号")
    @SrmLength(max = 100)
    private String reconciliationNumber;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("srmPromiseType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField("source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * 来源单id
     */
    @TableField("source_id")
    @Schema(description = "来源单id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源单行id
     */
    @TableField("source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;

    /**
     * fbk1 through fbk20 are twenty string columns of the same shape. Each one is named after its
     * column, described in the schema only by that name, and limited to 100 characters. To add
     * another, copy the same three annotations with the matching column name. The column must also
     * exist in purchase_promise_item, or queries that select every mapped column will fail with an
     * unknown-column error.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}

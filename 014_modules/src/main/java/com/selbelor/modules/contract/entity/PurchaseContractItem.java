/*
 * Maps one row of the purchase_contract_item table to a MyBatis-Plus entity, with each persisted
 * property bound to its column by @TableField and Lombok's @Data generating accessors, equals,
 * hashCode and toString. Properties marked exist = false live only in memory: MyBatis-Plus leaves
 * them out of its generated inserts, updates and selects, so they stay null after a load until
 * other code fills them. The same class is also the JSON and request-binding model, which is why
 * Jackson, Spring formatting and OpenAPI annotations sit beside the column mappings.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_contract_item对象
 */
@BusinessModuleItem(module = "contract")
@Data
@TableName("purchase_contract_item")
@Tag(name = "purchase_contract_item对象", description = "采购合同行")
@ReadConfig(value = ReadConfigType.ITEM)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractItem extends BaseEntity {

    /**
     * Lombok generates equals and hashCode with callSuper = false, so they compare only the fields
     * declared in this class and ignore everything inherited from BaseEntity; two items with
     * different inherited values but identical line data are equal and collapse to one entry in a
     * HashSet.
     */
    private static final long serialVersionUID = 1L;
	
	@TableField(value = "trace_id")
    @Schema(description = "跟踪id")
    @SrmLength(max = 100)
    private String traceId;
	@TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
	/**
	 * Held as a plain string with no object mapping, so fetching the record it points to, or the
	 * other items sharing it, takes a separate query on this value.
	 */
	@TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
	@TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
	@TableField(value = "factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;
	@TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;
	@TableField(value = "storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;
	@TableField(value = "storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100)
    private String storageLocationName;
	@TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;
	@TableField(value = "material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
	@TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
	@TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;
	@TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
	@Dict("MaterialGroup")
	@TableField(value = "material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;
	
	@TableField(value = "material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;
	@TableField(value = "purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;
	@TableField(value = "purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "require_date")
    @Schema(description = "需求日期")
    private Date requireDate;
	/**
	 * Lombok's equals compares BigDecimal fields with BigDecimal.equals, which counts scale, so
	 * items holding 1.0 and 1.00 compare unequal.
	 */
	@TableField(value = "quantity")
    @Schema(description = "订单数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal quantity;
	@TableField(value = "target_quantity")
    @Schema(description = "目标数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal targetQuantity;
	
	/**
	 * Not a column, so it is null after every load and is never saved; any value comes from code
	 * that computes and sets it before the item is returned.
	 */
	@TableField(exist = false)
    @Schema(description = "已达成目标数量")
    @SrmLength(max = 12)
	private BigDecimal targetQuantityAlready;
	
	@TableField(value = "quantity_unit")
    @Schema(description = "数量单位")
    @SrmLength(max = 100)
    private String quantityUnit;
	@TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
	@TableField(value = "min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
	/**
	 * Prices and amounts are stored exactly as supplied; nothing in this class derives netPrice
	 * from price or checks them against taxRate.
	 */
	@TableField(value = "price")
    @Schema(description = "含税价")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
	@TableField(value = "net_price")
    @Schema(description = "净价")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
	@TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;
	/**
	 * Kept as a String, like priceBase, so any arithmetic with price or netPrice has to parse it
	 * first.
	 */
	@TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;
	@TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;
	@Dict("srmOrderUnit")
	@TableField(value = "order_unit")
    @Schema(description = "订单单位")
    @SrmLength(max = 100)
    private String orderUnit;
	@Dict("unitCode")
	@TableField(value = "purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private String purchaseUnit;
	@Dict("srmCurrency")
	@TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;
	@TableField(value = "price_base")
    @Schema(description = "价格基数")
    @SrmLength(max = 100)
    private String priceBase;
	/**
	 * Stored as its own column rather than computed, so taxAmount and netAmount can disagree with
	 * price times quantity unless the code that writes them keeps them consistent.
	 */
	@TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
	@TableField(value = "net_amount")
    @Schema(description = "未税金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
	@Dict("srmContractItemSourceType")
	@TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
	@TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;
	@TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;
	@TableField(value = "source_id")
    @Schema(description = "来源Id")
    @SrmLength(max = 50)
    private String sourceId;
	@TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;
	@TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
	@TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
	/**
	 * Twenty numbered string columns, fbk1 through fbk20, each with the same max of 100 and a
	 * description equal to its name.
	 */
	@TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	@TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	@TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	@TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	@TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	@TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	@TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	@TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	@TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	@TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
	@TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
	@TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
	@TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
	@TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
	@TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
	@TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
	@TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
	@TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
	@TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
	@TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;


    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    // 物料分类编码
    @Schema(description = "物料分类编码")
    @TableField("cate_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码", scopeI18key = "i18n_field_materialClassificationCode")
    private String cateCode;

	/**
	 * These seven properties are not columns: they are absent from generated SQL, null after a
	 * select, and any value set on them is dropped on insert or update.
	 */
	@TableField(exist = false)
	private String company;
	@TableField(exist = false)
	private String purchaseGroup;
	@TableField(exist = false)
	private String purchaseOrg;
	@TableField(exist = false)
	private String purchasePrincipal;
	@TableField(exist = false)
	private String toElsAccount;
	@TableField(exist = false)
	private String supplierCode;
	@TableField(exist = false)
	private String supplierName;

    /**
     * MyBatis-Plus and Jackson create instances reflectively through this no-argument constructor,
     * so it has to stay if other constructors are added.
     */
    public PurchaseContractItem() {
    }

}

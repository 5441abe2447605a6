/*
 * Maps one row of the table sale_enquiry_item_his_lp, a history copy of a supplier's enquiry line
 * in logistics purchasing, to a MyBatis-Plus entity with no logic of its own. Each field is bound
 * to a column through TableField, documented for OpenAPI through Schema, and length-checked
 * through SrmLength where that annotation is present. Lombok's Data generates every accessor, so
 * the table, the JSON shape and the Java API all follow the field declarations. Rows point back to
 * their source through relationId, headId and itemId. The lower half adds route, per-unit, per-ton
 * and tonnage-tier freight prices.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * Lombok Data also generates equals and hashCode from the fields declared here only, so two
 * instances with matching fields compare equal even when inherited BaseEntity fields differ.
 */
@Data
@TableName("sale_enquiry_item_his_lp")
@Tag(name = "sale_enquiry_item_his对象", description = "供方询价历史行")
public class SaleEnquiryItemHisLp extends BaseEntity {
	
	/**
	 * Pinned so the serialized form stays compatible while the field list changes, as long as this
	 * value is not edited.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Capped at 50 characters, like the other id columns headId, itemId, flowId and supplierId,
	 * while number and name columns mostly allow 100.
	 */
	@Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
	private String relationId;

    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
	private String headId;

    /**
     * Holds the id of the enquiry line this history row was copied from, which keeps the snapshot
     * traceable to the live line.
     */
    @Schema(description = "原行id")
    @TableField(value = "item_id")
    @SrmLength(max = 50)
	private String itemId;

    @Schema(description = "询价单号")
    @TableField(value = "enquiry_number")
    @SrmLength(max = 100)
	private String enquiryNumber;

    @Schema(description = "询价单行号")
	@TableField(value = "item_number")
    @SrmLength(max = 100)
	private String itemNumber;
	
	@Schema(description = "采购商名称")
	@TableField(value = "purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;
	
	/**
	 * Identifies the buyer by account, while purchaseName carries only the display name, so
	 * lookups should use this value.
	 */
	@Schema(description = "采购商账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
	private String supplierCode;

    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
	private String supplierName;
	
	/**
	 * Status codes are stored as strings, so checks must compare against "4" rather than the
	 * number 4; auditStatus follows the same string convention.
	 */
	@Schema(description = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝")
	@TableField(value = "item_status")
	@SrmLength(max = 100)
	private String itemStatus;
	
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;
	
	@Schema(description = "流程id")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;

    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
	private String factory;

    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
	private String factoryName;

    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
	private String storageLocation;

    @Schema(description = "库存地点名称")
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
	private String storageLocationName;

    @SrmLength(max = 100)
    @Schema(description = "供应商物料编码")
    @TableField(value = "sale_material_number")
	private String saleMaterialNumber;

    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
	private String materialNumber;

    @SrmLength(max = 100)
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @KeyWord
	private String materialName;

    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
	private String materialDesc;

    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
	private String materialSpec;

    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
	private String materialGroup;

    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
	private String materialGroupName;

    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
	private String purchaseCycle;

    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
	private String purchaseType;

    /**
     * Jackson writes this date as yyyy-MM-dd in GMT+8 and drops the time, so an instant at 20:00
     * UTC is output as the following calendar day; DateTimeFormat applies the same pattern when
     * Spring binds request parameters.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "需求日期")
    @TableField(value = "require_date")
	private Date requireDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "交货日期")
    @TableField(value = "delivery_date")
	private Date deliveryDate;

    /**
     * Quantities and prices use BigDecimal to avoid binary rounding; the SrmLength cap of 12 is
     * applied to a numeric type here, not to text.
     */
    @Schema(description = "需求数量")
    @TableField(value = "require_quantity")
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;

    @Schema(description = "采购单位")
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @SrmLength(max = 100)
	private String purchaseUnit;

    @Schema(description = "最小包装量")
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
	private BigDecimal minPackQuantity;

    @Schema(description = "最小订单量")
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
	private BigDecimal minOrderQuantity;

    /**
     * Tax-inclusive and net prices, and the two amounts below, are stored side by side as given;
     * nothing in this class derives one from another, so callers must keep them consistent.
     */
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 12)
	private BigDecimal price;

    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 12)
	private BigDecimal netPrice;

    @SrmLength(max = 12)
    @Schema(description = "含税金额")
    @TableField(value = "tax_amount")
	private BigDecimal taxAmount;

    @SrmLength(max = 12)
    @Schema(description = "未税金额")
    @TableField(value = "net_amount")
	private BigDecimal netAmount;

    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
	private String taxCode;

    /**
     * Kept as text, so any tax calculation has to parse it into a number first.
     */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
	private String taxRate;

    @Schema(description = "价格单位")
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
	private String priceUnit;

    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
	private String currency;

    /**
     * The column carries an is_ prefix but the field does not, so Lombok generates getQuotePrice
     * and the JSON key is quotePrice; renaming the field is only safe while the TableField value
     * stays.
     */
    @Schema(description = "是否报价：0：否、1：是")
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
	private String quotePrice;

    /**
     * When this is "1" (ladder quoting), the tiers live in ladderPriceJson as raw JSON text that
     * this class never parses.
     */
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
	private String quotePriceWay;

    @Schema(description = "阶梯报价JSON")
    @TableField(value = "ladder_price_json")
    @SrmLength(max = 1000)
	private String ladderPriceJson;

    /**
     * Capped at 100 characters, a tenth of the ladderPriceJson limit, so a long cost breakdown
     * fails the length check sooner.
     */
    @SrmLength(max = 100)
    @Schema(description = "成本组成JSON")
    @TableField(value = "cost_form_json")
	private String costFormJson;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "价格生效日期")
    @TableField(value = "effective_date")
	private Date effectiveDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "价格失效日期")
    @TableField(value = "expiry_date")
	private Date expiryDate;

    @Schema(description = "供应商id")
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
	private String supplierId;

    @Schema(description = "配额")
    @TableField(value = "quota")
    @SrmLength(max = 12)
	private BigDecimal quota;

    /**
     * Unlike the date-only fields above, this timestamp keeps hours, minutes and seconds in both
     * JSON output and request binding.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    @TableField(value = "quote_time")
	private Date quoteTime;

    /**
     * Boxed Integer with no length rule, so a row that has never been quoted can carry null
     * instead of zero.
     */
    @Schema(description = "报价次数")
    @TableField(value = "quote_count")
	private Integer quoteCount;

    @SrmLength(max = 100)
    @Schema(description = "报价ip")
    @TableField(value = "quote_ip")
	private String quoteIp;

    /**
     * Codes here start at 1, unlike the 0-based item, audit and quote flags, so 0 is not a valid
     * send status.
     */
    @Schema(description = "发送状态：1：未发送、2：已发送")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
	private String sendStatus;

    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
	private String sourceType;

    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100)
	private String sourceNumber;

    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
	private String sourceItemNumber;

    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
	private String purchaseRemark;

    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
	private String supplierRemark;

    /**
     * fbk1 through fbk20 are generic spare text columns, each capped at 100 characters, with no
     * meaning assigned in this class.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
	private String fbk11;

    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
	private String fbk12;

    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
	@SrmLength(max = 100)
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
	@SrmLength(max = 100)
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
	@SrmLength(max = 100)
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
	@SrmLength(max = 100)
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
	@SrmLength(max = 100)
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
	@SrmLength(max = 100)
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
	@SrmLength(max = 100)
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
	@SrmLength(max = 100)
    private String fbk20;

    /**
     * Another free text column with the same 100-character cap; this is the last field carrying
     * SrmLength.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
	@SrmLength(max = 100)
    private String extendField;

	/**
	 * From here to the end no field has a length rule. Like quotePrice, the Java name drops the
	 * column's is_ prefix, and the value is mapped through the yn dictionary, one of two Dict
	 * fields together with purchaseUnit.
	 */
	@TableField(value = "is_center_point")
	@Schema(description = "是否中心点：0：否、1：是")
	@Dict("yn")
	private String centerPoint;

	/**
	 * Origin fields pair a code with province, city and county names; the arrive fields below
	 * follow the same four-part layout for the destination.
	 */
	@TableField(value = "start_number")
	@Schema(description = "始发地编码")
	private String startNumber;

	@TableField(value = "start_province")
	@Schema(description = "始发省份")
	private String startProvince;

	@TableField(value = "start_city")
	@Schema(description = "始发城市")
	private String startCity;

	@TableField(value = "start_county")
	@Schema(description = "始发县区")
	private String startCounty;

	@TableField(value = "arrive_number")
	@Schema(description = "目的地编码")
	private String arriveNumber;

	@TableField(value = "arrive_province")
	@Schema(description = "目的地省份")
	private String arriveProvince;

	@TableField(value = "arrive_city")
	@Schema(description = "到达城市")
	private String arriveCity;

	@TableField(value = "arrive_county")
	@Schema(description = "到达县区")
	private String arriveCounty;

	/**
	 * Per-unit door-to-door price, with a matching net price and a transit time, as a group
	 * separate from the per-ton prices declared further down.
	 */
	@TableField(value = "to_door_price")
	@Schema(description = "门到门价格（元/只）")
	private BigDecimal toDoorPrice;

	@TableField(value = "to_door_net_price")
	@Schema(description = "门到门价格不含税（元/只）")
	private BigDecimal toDoorNetPrice;

	@TableField(value = "to_door_date")
	@Schema(description = "门-门物流时间（天）")
	private String toDoorDate;

	@TableField(value = "to_station_price")
	@Schema(description = "门到站价格（元/只）")
	private BigDecimal toStationPrice;

	@TableField(value = "to_station_net_price")
	@Schema(description = "门到站价格不含税（元/只）")
	private BigDecimal toStationNetPrice;

	@TableField(value = "to_station_date")
	@Schema(description = "门-站物流时间（天）")
	private String toStationDate;

	@TableField(value = "to_door_tons_price")
	@Schema(description = "门到门价格（元/吨）")
	private BigDecimal toDoorTonsPrice;

	@TableField(value = "to_door_tons_net_price")
	@Schema(description = "门到门价格不含税（元/吨）")
	private BigDecimal toDoorTonsNetPrice;

	@TableField(value = "to_door_tons_date")
	@Schema(description = "门-门时效（天）")
	private String toDoorTonsDate;

	/**
	 * Route distance and the line's share of traffic volume are stored as BigDecimal with no
	 * declared scale or range.
	 */
	@TableField(value = "kilometre")
	@Schema(description = "公里数")
	private BigDecimal kilometre;

	@TableField(value = "traffic_volume_proportion")
	@Schema(description = "线路运量占比")
	private BigDecimal trafficVolumeProportion;

	@TableField(value = "arrive_city_station")
	@Schema(description = "到达地级市站")
	private String arriveCityStation;

	/**
	 * The four tax-inclusive tonnage tiers include the lower bound and exclude the upper one: 9.5
	 * tons uses tier 1, exactly 10 uses tier 2, 25 uses tier 3, and 30 or more uses tier 4.
	 */
	@TableField(value = "interval_ratio_price1")
	@Schema(description = "0-10吨位区间含税单价")
	private BigDecimal intervalRatioPrice1;

	@TableField(value = "interval_ratio_price2")
	@Schema(description = "10(含)-20吨位区间含税单价")
	private BigDecimal intervalRatioPrice2;

	@TableField(value = "interval_ratio_price3")
	@Schema(description = "20(含)-30吨位区间含税单价")
	private BigDecimal intervalRatioPrice3;

	@TableField(value = "interval_ratio_price4")
	@Schema(description = ">=30吨位区间含税单价")
	private BigDecimal intervalRatioPrice4;

	/**
	 * Net counterparts of the four tiers above, using the same bounds; each tier keeps its gross
	 * and net price independently.
	 */
	@TableField(value = "interval_ratio_net_price1")
	@Schema(description = "0-10吨位区间不含税单价")
	private BigDecimal intervalRatioNetPrice1;

	@TableField(value = "interval_ratio_net_price2")
	@Schema(description = "10(含)-20吨位区间不含税单价")
	private BigDecimal intervalRatioNetPrice2;

	@TableField(value = "interval_ratio_net_price3")
	@Schema(description = "20(含)-30吨位区间不含税单价")
	private BigDecimal intervalRatioNetPrice3;

	@TableField(value = "interval_ratio_net_price4")
	@Schema(description = ">=30吨位区间不含税单价")
	private BigDecimal intervalRatioNetPrice4;

	/**
	 * Section code and name are stored as copied values, while subjectFileItemId holds the
	 * section's id.
	 */
	@TableField(value = "section_number")
	@Schema(description = "标段编码")
	private String sectionNumber;

	@TableField(value = "section_name")
	@Schema(description = "标段名称")
	private String sectionName;

	@TableField(value = "subject_file_item_id")
	@Schema(description = "标段id")
	private String subjectFileItemId;

	/**
	 * Carries the KeyWord marker, as does materialName; these are the only two such fields in the
	 * class.
	 */
	@Schema(description = "线路编码")
	@KeyWord
	@TableField(value = "line_number")
	private String lineNumber;

}

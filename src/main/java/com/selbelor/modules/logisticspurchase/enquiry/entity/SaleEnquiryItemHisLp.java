package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_enquiry_item_his
 */
@Data
@NoArgsConstructor
@TableName("sale_enquiry_item_his_lp")
@ApiModel(value="sale_enquiry_item_his对象", description="供方询价历史行")
@Accessors(chain = true)
public class SaleEnquiryItemHisLp extends BaseEntity {
	/**
	 * Fixed stream version used by Java serialization. Keeping it at 1L lets a serialized instance
	 * written before a compatible field change still be read back; changing the number makes any
	 * previously serialized form fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**头表id*/
	@ApiModelProperty(value = "头表id", position = 3)
	@TableField("head_id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**原行id*/
	@ApiModelProperty(value = "原行id", position = 4)
	@TableField("item_id")
	@SrmLength(max = 50)
	private java.lang.String itemId;
	/**询价单号*/
	@ApiModelProperty(value = "询价单号", position = 5)
	@TableField("enquiry_number")
	@SrmLength(max = 100)
	private java.lang.String enquiryNumber;
	/**询价单行号*/
	@ApiModelProperty(value = "询价单行号", position = 6)
	@TableField("item_number")
	@SrmLength(max = 100)
	private java.lang.String itemNumber;
	/**采购商名称*/
    @ApiModelProperty(value = "采购商名称", position = 7)
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
	/**采购商账号*/
    @ApiModelProperty(value = "采购商账号", position = 8)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
	/**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
	/**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 10)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
	/**行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝*/
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝", position = 11)
    @TableField("item_status")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 12)
	@TableField("audit_status")
    @SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**流程id*/
	@ApiModelProperty(value = "流程id", position = 13)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码", position = 14)
	@TableField("factory")
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称", position = 15)
	@TableField("factory_name")
	@SrmLength(max = 100)
	private java.lang.String factoryName;
	/**库存地点代码*/
	@ApiModelProperty(value = "库存地点代码", position = 16)
	@TableField("storage_location")
	@SrmLength(max = 100)
	private java.lang.String storageLocation;
	/**库存地点名称*/
	@ApiModelProperty(value = "库存地点名称", position = 17)
	@TableField("storage_location_name")
	@SrmLength(max = 100)
	private java.lang.String storageLocationName;
	/**供应商物料编码*/
	@ApiModelProperty(value = "供应商物料编码", position = 17)
	@TableField("sale_material_number")
	@SrmLength(max = 100)
	private java.lang.String saleMaterialNumber;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 18)
	@TableField("material_number")
	@SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 18)
	@TableField("material_name")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String materialName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 19)
	@TableField("material_desc")
	@SrmLength(max = 1000)
	private java.lang.String materialDesc;
	/**物料规格*/
	@ApiModelProperty(value = "物料规格", position = 20)
	@TableField("material_spec")
	@SrmLength(max = 100)
	private java.lang.String materialSpec;
	/**物料组*/
	@ApiModelProperty(value = "物料组", position = 21)
	@TableField("material_group")
	@SrmLength(max = 100)
	private java.lang.String materialGroup;
	/**物料组名称*/
	@ApiModelProperty(value = "物料组名称", position = 22)
	@TableField("material_group_name")
	@SrmLength(max = 100)
	private java.lang.String materialGroupName;
	/**采购周期*/
	@ApiModelProperty(value = "采购周期", position = 23)
	@TableField("purchase_cycle")
	@SrmLength(max = 100)
	private java.lang.String purchaseCycle;
	/**采购类型*/
	@ApiModelProperty(value = "采购类型", position = 24)
	@TableField("purchase_type")
	@SrmLength(max = 100)
	private java.lang.String purchaseType;
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	/**需求日期*/
	@ApiModelProperty(value = "需求日期", position = 25)
	@TableField("require_date")
	private java.util.Date requireDate;
	/**
	 * deliveryDate follows the same date-only GMT+8 rules as requireDate, so any time of day set
	 * in code is lost after a round trip through JSON. For example, a value holding 15:30 GMT+8 on
	 * some day is written as that day alone and comes back as 00:00 GMT+8 of the same day. Code
	 * that compares delivery and required dates should therefore compare whole days, or normalise
	 * both values to midnight GMT+8, so that a time part is not mistaken for a difference.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	/**交货日期*/
	@ApiModelProperty(value = "交货日期", position = 26)
	@TableField("delivery_date")
	private java.util.Date deliveryDate;
	/**需求数量*/
	@ApiModelProperty(value = "需求数量", position = 27)
	@TableField("require_quantity")
	@SrmLength(max = 12)
	private java.math.BigDecimal requireQuantity;
	/**采购单位*/
	@ApiModelProperty(value = "采购单位", position = 28)
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100)
	private java.lang.String purchaseUnit;
	/**最小包装量*/
	@ApiModelProperty(value = "最小包装量", position = 29)
	@TableField("min_pack_quantity")
	@SrmLength(max = 12)
	private java.math.BigDecimal minPackQuantity;
	/**最小订单量*/
	@ApiModelProperty(value = "最小订单量", position = 30)
	@TableField("min_order_quantity")
	@SrmLength(max = 12)
	private java.math.BigDecimal minOrderQuantity;
	/**含税价*/
	@ApiModelProperty(value = "含税价", position = 31)
	@TableField("price")
	@SrmLength(max = 12)
	private java.math.BigDecimal price;
	/**净价*/
	@ApiModelProperty(value = "净价", position = 32)
	@TableField("net_price")
	@SrmLength(max = 12)
	private java.math.BigDecimal netPrice;
    /**含税金额*/
    @ApiModelProperty(value = "含税金额", position = 30)
    @TableField("tax_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**未税金额*/
    @ApiModelProperty(value = "未税金额", position = 31)
    @TableField("net_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
	/**税码*/
	@ApiModelProperty(value = "税码", position = 33)
	@TableField("tax_code")
	@SrmLength(max = 100)
	private java.lang.String taxCode;
	/**税率*/
	@ApiModelProperty(value = "税率", position = 34)
	@TableField("tax_rate")
	@SrmLength(max = 100)
	private java.lang.String taxRate;
	/**价格单位*/
	@ApiModelProperty(value = "价格单位", position = 35)
	@TableField("price_unit")
	@SrmLength(max = 100)
	private java.lang.String priceUnit;
	/**币别*/
	@ApiModelProperty(value = "币别", position = 36)
	@TableField("currency")
	@SrmLength(max = 100)
	private java.lang.String currency;
	/**是否报价：0：否、1：是*/
	@ApiModelProperty(value = "是否报价：0：否、1：是", position = 37)
	@TableField("is_quote_price")
	@SrmLength(max = 100)
	private java.lang.String quotePrice;
	/**报价方式：0：常规报价、1：阶梯报价*/
	@ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 38)
	@TableField("quote_price_way")
	@SrmLength(max = 100)
	private java.lang.String quotePriceWay;
	/**阶梯报价JSON*/
	@ApiModelProperty(value = "阶梯报价JSON", position = 39)
	@TableField("ladder_price_json")
	@SrmLength(max = 1000)
	private java.lang.String ladderPriceJson;
	/**成本组成JSON*/
    @ApiModelProperty(value = "成本组成JSON", position = 38)
    @TableField("cost_form_json")
    @SrmLength(max = 100)
    private java.lang.String costFormJson;
	/**
	 * effectiveDate is the start of the period in which the quoted price applies, and expiryDate
	 * below is its end. Both use the date-only GMT+8 format, so the window has day precision: two
	 * prices whose periods differ only by hours on the same day become indistinguishable once
	 * serialised. Any check that an expiry is not before its effective date has to be made by
	 * callers, because the entity sets no such constraint and Lombok setters accept any value,
	 * including null.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	/**价格生效日期*/
	@ApiModelProperty(value = "价格生效日期", position = 40)
	@TableField("effective_date")
	private java.util.Date effectiveDate;
	/**
	 * expiryDate has the same date-only GMT+8 serialisation as effectiveDate. When the value is
	 * parsed from JSON it becomes midnight GMT+8 at the start of the given day, so comparing it
	 * with the current instant makes the price look expired from the first moment of that day.
	 * Callers that want the whole expiry day to count must compare calendar days instead. A null
	 * expiry is passed through unchanged to the column and to JSON.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	/**价格失效日期*/
	@ApiModelProperty(value = "价格失效日期", position = 41)
	@TableField("expiry_date")
	private java.util.Date expiryDate;
	/**供应商id*/
	@ApiModelProperty(value = "供应商id", position = 42)
	@TableField("supplier_id")
	@SrmLength(max = 50)
	private java.lang.String supplierId;
	/**配额*/
	@ApiModelProperty(value = "配额", position = 43)
	@TableField("quota")
	@SrmLength(max = 12)
	private java.math.BigDecimal quota;
	/**
	 * quoteTime is the only date field here that carries a time of day. It is formatted as
	 * yyyy-MM-dd HH:mm:ss in GMT+8, so for JSON output the precision is seconds and milliseconds
	 * are dropped. For example, an instant of 12:00:05.900 UTC is written as 20:00:05 of the same
	 * day, and when read back it is 20:00:05.000 GMT+8. Ordering quotes by this value after a JSON
	 * round trip can therefore tie when two quotes fall in the same second; quoteCount next to it
	 * is a separate integer counter that this entity never updates itself.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	/**报价时间*/
	@ApiModelProperty(value = "报价时间", position = 44)
	@TableField("quote_time")
	private java.util.Date quoteTime;
	/**报价次数*/
	@ApiModelProperty(value = "报价次数", position = 45)
	@TableField("quote_count")
	private java.lang.Integer quoteCount;
    /**报价ip*/
    @ApiModelProperty(value = "报价ip", position = 44)
    @TableField("quote_ip")
    @SrmLength(max = 100)
    private java.lang.String quoteIp;
	/**发送状态：1：未发送、2：已发送*/
	@ApiModelProperty(value = "发送状态：1：未发送、2：已发送", position = 46)
	@TableField("send_status")
	@SrmLength(max = 100)
	private java.lang.String sendStatus;
	/**来源类型*/
	@ApiModelProperty(value = "来源类型", position = 47)
	@TableField("source_type")
	@SrmLength(max = 100)
	private java.lang.String sourceType;
	/**来源单号*/
	@ApiModelProperty(value = "来源单号", position = 48)
	@TableField("source_number")
	@SrmLength(max = 100)
	private java.lang.String sourceNumber;
	/**来源单行号*/
	@ApiModelProperty(value = "来源单行号", position = 49)
	@TableField("source_item_number")
	@SrmLength(max = 100)
	private java.lang.String sourceItemNumber;
	/**需方备注*/
	@ApiModelProperty(value = "需方备注", position = 50)
	@TableField("purchase_remark")
	@SrmLength(max = 1000)
	private java.lang.String purchaseRemark;
	/**供方备注*/
	@ApiModelProperty(value = "供方备注", position = 51)
	@TableField("supplier_remark")
	@SrmLength(max = 1000)
	private java.lang.String supplierRemark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 52)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 53)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 54)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 55)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 56)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 57)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 58)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 59)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 60)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 61)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 62)
	@TableField("fbk11")
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 63)
	@TableField("fbk12")
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 64)
	@TableField("fbk13")
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 65)
	@TableField("fbk14")
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 66)
	@TableField("fbk15")
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 67)
	@TableField("fbk16")
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 68)
	@TableField("fbk17")
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 69)
	@TableField("fbk18")
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 70)
	@TableField("fbk19")
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 71)
	@TableField("fbk20")
	@SrmLength(max = 100)
	private java.lang.String fbk20;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 72)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;

	/**
	 * 是否中心点：0：否、1：是
	 */
	@TableField("is_center_point")
	@ApiModelProperty(value = "是否中心点：0：否、1：是",position = 114)
	@Dict(dicCode = "yn")
	private java.lang.String centerPoint;
	/**
	 * 始发地编码
	 */
	@TableField("start_number")
	@ApiModelProperty(value = "始发地编码",position = 115)
	private java.lang.String startNumber;
	/**
	 * 始发省份
	 */
	@TableField("start_province")
	@ApiModelProperty(value = "始发省份",position = 116)
	private java.lang.String startProvince;
	/**
	 * 始发城市
	 */
	@TableField("start_city")
	@ApiModelProperty(value = "始发城市",position = 117)
	private java.lang.String startCity;
	/**
	 * 始发区县
	 */
	@TableField("start_county")
	@ApiModelProperty(value = "始发区县",position = 118)
	private java.lang.String startCounty;
	/**
	 * 目的地编码
	 */
	@TableField("arrive_number")
	@ApiModelProperty(value = "目的地编码",position = 119)
	private java.lang.String arriveNumber;
	/**
	 * 目的地省份
	 */
	@TableField("arrive_province")
	@ApiModelProperty(value = "目的地省份",position = 120)
	private java.lang.String arriveProvince;
	/**
	 * 到达城市
	 */
	@TableField("arrive_city")
	@ApiModelProperty(value = "到达城市",position = 121)
	private java.lang.String arriveCity;
	/**
	 * 到达区县
	 */
	@TableField("arrive_county")
	@ApiModelProperty(value = "到达区县",position = 122)
	private java.lang.String arriveCounty;
	/**
	 * 门到门价格（元/只）
	 */
	@TableField("to_door_price")
	@ApiModelProperty(value = "门到门价格（元/只）",position = 123)
	private java.math.BigDecimal toDoorPrice;
	/**
	 * 门到门价格不含税（元/只）
	 */
	@TableField("to_door_net_price")
	@ApiModelProperty(value = "门到门价格不含税（元/只）",position = 123)
	private java.math.BigDecimal toDoorNetPrice;
	/**
	 * 门-门物流时间（天）
	 */
	@TableField("to_door_date")
	@ApiModelProperty(value = "门-门物流时间（天）",position = 124)
	private java.lang.String toDoorDate;
	/**
	 * 门到站价格（元/只）
	 */
	@TableField("to_station_price")
	@ApiModelProperty(value = "门到站价格（元/只）",position = 125)
	private java.math.BigDecimal toStationPrice;
	/**
	 * 门到站价格不含税（元/只）
	 */
	@TableField("to_station_net_price")
	@ApiModelProperty(value = "门到站价格不含税（元/只）",position = 125)
	private java.math.BigDecimal toStationNetPrice;
	/**
	 * 门-站物流时间（天）
	 */
	@TableField("to_station_date")
	@ApiModelProperty(value = "门-站物流时间（天）",position = 126)
	private java.lang.String toStationDate;
	/**
	 * 门到门价格（元/吨）
	 */
	@TableField("to_door_tons_price")
	@ApiModelProperty(value = "门到门价格（元/吨）",position = 127)
	private java.math.BigDecimal toDoorTonsPrice;
	/**
	 * 门到门价格不含税（元/吨）
	 */
	@TableField("to_door_tons_net_price")
	@ApiModelProperty(value = "门到门价格不含税（元/吨）",position = 127)
	private java.math.BigDecimal toDoorTonsNetPrice;
	/**
	 * 门-门时效（天）
	 */
	@TableField("to_door_tons_date")
	@ApiModelProperty(value = "门-门时效（天）",position = 128)
	private java.lang.String toDoorTonsDate;
	/**
	 * 公里数
	 */
	@TableField("kilometre")
	@ApiModelProperty(value = "公里数",position = 129)
	private java.math.BigDecimal kilometre;
	/**
	 * 线路运量占比
	 */
	@TableField("traffic_volume_proportion")
	@ApiModelProperty(value = "线路运量占比",position = 130)
	private java.math.BigDecimal trafficVolumeProportion;
	/**
	 * 到达地级市站
	 */
	@TableField("arrive_city_station")
	@ApiModelProperty(value = "到达地级市站",position = 131)
	private java.lang.String arriveCityStation;
	/**
	 * 0-10吨位区间含税单价
	 */
	@TableField("interval_ratio_price1")
	@ApiModelProperty(value = "0-10吨位区间含税单价",position = 132)
	private java.math.BigDecimal intervalRatioPrice1;
	/**
	 * 10(含)-20吨位区间含税单价
	 */
	@TableField("interval_ratio_price2")
	@ApiModelProperty(value = "10(含)-20吨位区间含税单价",position = 133)
	private java.math.BigDecimal intervalRatioPrice2;
	/**
	 * 20(含)-30吨位区间含税单价
	 */
	@TableField("interval_ratio_price3")
	@ApiModelProperty(value = "20(含)-30吨位区间含税单价",position = 134)
	private java.math.BigDecimal intervalRatioPrice3;
	/**
	 * >=30吨位区间含税单价
	 */
	@TableField("interval_ratio_price4")
	@ApiModelProperty(value = ">=30吨位区间含税单价",position = 135)
	private java.math.BigDecimal intervalRatioPrice4;
	/**
	 * 0-10吨位区间不含税单价
	 */
	@TableField("interval_ratio_net_price1")
	@ApiModelProperty(value = "0-10吨位区间不含税单价",position = 136)
	private java.math.BigDecimal intervalRatioNetPrice1;
	/**
	 * 10(含)-20吨位区间不含税单价
	 */
	@TableField("interval_ratio_net_price2")
	@ApiModelProperty(value = "10(含)-20吨位区间不含税单价",position = 137)
	private java.math.BigDecimal intervalRatioNetPrice2;
	/**
	 * 20(含)-30吨位区间不含税单价
	 */
	@TableField("interval_ratio_net_price3")
	@ApiModelProperty(value = "20(含)-30吨位区间不含税单价",position = 138)
	private java.math.BigDecimal intervalRatioNetPrice3;
	/**
	 * >=30吨位区间不含税单价
	 */
	@TableField("interval_ratio_net_price4")
	@ApiModelProperty(value = ">=30吨位区间不含税单价",position = 139)
	private java.math.BigDecimal intervalRatioNetPrice4;

    /** 标段编码 */
    @ApiModelProperty(value = "标段编码", position = 4)
    @TableField(value = "section_number")
    private java.lang.String sectionNumber;
    /** 标段名称 */
    @ApiModelProperty(value = "标段名称", position = 5)
    @TableField(value = "section_name")
    private java.lang.String sectionName;
	/** 标段id */
	@ApiModelProperty(value = "标段id", position = 5)
	@TableField(value = "subject_file_item_id")
	private java.lang.String subjectFileItemId;
	/** 线路编码 */
	@ApiModelProperty(value = "线路编码", position = 6)
	@TableField(value = "line_number")
	@KeyWord
	private java.lang.String lineNumber;
}

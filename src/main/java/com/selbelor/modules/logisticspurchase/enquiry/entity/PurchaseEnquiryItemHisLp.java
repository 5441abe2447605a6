/*
 * Maps one row of the purchase_enquiry_item_his_lp table to a Java object, with each property tied
 * to its column through @TableField and described for Swagger API docs through @ApiModelProperty.
 * Lombok's @Data generates the accessors, and @Accessors(chain = true) makes each setter return
 * the object, so several values can be set in one chained expression. The fields cover a copied
 * enquiry line with its supplier, material, price and status data, followed by logistics route
 * data and per-piece, per-ton and tonnage-band freight prices. Because
 * @EqualsAndHashCode(callSuper = false) leaves out inherited fields, two rows whose own fields
 * match compare equal even when their inherited fields differ.
 */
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_enquiry_item_his
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_enquiry_item_his_lp")
@ApiModel(value = "purchase_enquiry_item_his对象", description = "采购询价历史行")
public class PurchaseEnquiryItemHisLp extends BaseEntity {
    /**
     * Java serialization uses this value to check that a serialized form matches this class, so
     * changing it makes copies written before the change fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id",position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id",position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 原行id
     */
    @ApiModelProperty(value = "原行id",position = 4)
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;
    /**
     * 询价单号
     */
    @ApiModelProperty(value = "询价单号",position = 5)
    @TableField(value = "enquiry_number")
    @SrmLength(max = 100)
    private String enquiryNumber;
    /**
     * 询价单行号
     */
    @ApiModelProperty(value = "询价单行号",position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 采购商名称
     */
    @ApiModelProperty(value = "采购商名称",position = 7)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号",position = 8)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码",position = 9)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 10)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝
     */
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝",position = 11)
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 12)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id",position = 13)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "工厂代码",position = 14)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称",position = 15)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 库存地点代码
     */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "库存地点代码",position = 16)
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;
    /**
     * 库存地点名称
     */
    @ApiModelProperty(value = "库存地点名称",position = 17)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;
    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料编码",position = 17)
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码",position = 18)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称",position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述",position = 19)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格",position = 20)
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    private String materialSpec;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组",position = 21)
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称",position = 22)
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**
     * 采购周期
     */
    @ApiModelProperty(value = "采购周期",position = 23)
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**
     * 采购类型
     */
    @ApiModelProperty(value = "采购类型",position = 24)
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期",position = 25)
    @TableField(value = "require_date")
    private Date requireDate;
    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期",position = 26)
    @TableField(value = "delivery_date")
    private Date deliveryDate;
    /**
     * 需求数量
     */
    @ApiModelProperty(value = "需求数量",position = 27)
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    @ApiModelProperty(value = "数量单位",position = 28)
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 最小包装量
     */
    @ApiModelProperty(value = "最小包装量",position = 29)
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @ApiModelProperty(value = "最小订单量",position = 30)
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价",position = 31)
    @TableField(value = "price")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 净价
     */
    @ApiModelProperty(value = "净价",position = 32)
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额",position = 30)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @TableField(value = "net_amount")
    @ApiModelProperty(value = "未税金额",position = 31)
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码",position = 33)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率",position = 34)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位",position = 35)
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 币别
     */
    @Dict(dicCode = "srmCurrency")
    @ApiModelProperty(value = "币别",position = 36)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 是否报价：0：否、1：是
     */
    @ApiModelProperty(value = "是否报价：0：否、1：是",position = 37)
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    private String quotePrice;
    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @Dict(dicCode = "srmQuotePriceWay")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价",position = 38)
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
    private String quotePriceWay;
    /**
     * 阶梯报价JSON
     */
    @ApiModelProperty(value = "阶梯报价JSON",position = 39)
    @TableField(value = "ladder_price_json")
    @SrmLength(max = 1000)
    private String ladderPriceJson;
    /**
     * 成本组成JSON
     */
    @TableField(value = "cost_form_json")
    @ApiModelProperty(value = "成本组成JSON",position = 38)
    @SrmLength(max = 100)
    private String costFormJson;
    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格生效日期",position = 40)
    @TableField(value = "effective_date")
    private Date effectiveDate;
    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格失效日期",position = 41)
    @TableField(value = "expiry_date")
    private Date expiryDate;
    /**
     * 供应商id
     */
    @ApiModelProperty(value = "供应商id",position = 42)
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    private String supplierId;
    /**
     * 配额
     */
    @ApiModelProperty(value = "配额",position = 43)
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private BigDecimal quota;
    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价时间",position = 44)
    @TableField(value = "quote_time")
    private Date quoteTime;
    /**
     * 报价次数
     */
    @ApiModelProperty(value = "报价次数",position = 45)
    @TableField(value = "quote_count")
    private Integer quoteCount;
    /**
     * 报价ip
     */
    @TableField(value = "quote_ip")
    @ApiModelProperty(value = "报价ip",position = 44)
    @SrmLength(max = 100)
    private String quoteIp;
    /**
     * 发送状态：1：未发送、2：已发送
     */
    @ApiModelProperty(value = "发送状态：1：未发送、2：已发送",position = 46)
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型",position = 47)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号",position = 48)
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号",position = 49)
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**
     * 需方备注
     */
    @ApiModelProperty(value = "需方备注",position = 50)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @ApiModelProperty(value = "供方备注",position = 51)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1",position = 52)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2",position = 53)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3",position = 54)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4",position = 55)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5",position = 56)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6",position = 57)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7",position = 58)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8",position = 59)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9",position = 60)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10",position = 61)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11",position = 62)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12",position = 63)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13",position = 64)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14",position = 65)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15",position = 66)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16",position = 67)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17",position = 68)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18",position = 69)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19",position = 70)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20",position = 71)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position = 72)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;


    @TableField(value = "is_center_point")
    @ApiModelProperty(value = "是否中心点：0：否、1：是",position = 114)
    @Dict(dicCode = "yn")
    private String centerPoint;

    @TableField(value = "start_number")
    @ApiModelProperty(value = "始发地编码", position = 115)
    private String startNumber;

    /**
     * The origin is held as three separate nullable text columns for province, city and county.
     * Nothing in this class fills them from startNumber or checks them against it.
     */
    @TableField(value = "start_province")
    @ApiModelProperty(value = "始发省份", position = 116)
    private String startProvince;


    /**
     * Origin city, the middle level between startProvince and startCounty.
     */
    @TableField(value = "start_city")
    @ApiModelProperty(value = "始发城市", position = 117)
    private String startCity;


    /**
     * Origin county or district, the finest of the three origin levels.
     */
    @TableField(value = "start_county")
    @ApiModelProperty(value = "始发县区", position = 118)
    private String startCounty;


    /**
     * Code of the destination. The arrive fields mirror the start fields one for one, so a route
     * reads from the start values to the arrive values.
     */
    @TableField(value = "arrive_number")
    @ApiModelProperty(value = "目的地编码", position = 119)
    private String arriveNumber;


    /**
     * Destination province, the counterpart of startProvince.
     */
    @TableField(value = "arrive_province")
    @ApiModelProperty(value = "目的地省份", position = 120)
    private String arriveProvince;


    /**
     * Destination city, stored as free text rather than as a code.
     */
    @TableField(value = "arrive_city")
    @ApiModelProperty(value = "到达城市", position = 121)
    private String arriveCity;


    /**
     * Destination county or district, the counterpart of startCounty.
     */
    @TableField(value = "arrive_county")
    @ApiModelProperty(value = "到达县区", position = 122)
    private String arriveCounty;


    /**
     * Tax-inclusive door-to-door price per piece, in yuan according to the description. As a
     * BigDecimal it keeps exact decimals, but equals also compares scale: 1.0 and 1.00 are not
     * equal, so compare values with compareTo.
     */
    @TableField(value = "to_door_price")
    @ApiModelProperty(value = "门到门价格（元/只）", position = 123)
    private BigDecimal toDoorPrice;

    @TableField(value = "to_door_net_price")
    @ApiModelProperty(value = "门到门价格不含税（元/只）", position = 123)
    private BigDecimal toDoorNetPrice;


    /**
     * Door-to-door transit time in days, held as a String. Any text passes through unchecked, and
     * when compared as strings the order is lexical, so "10" sorts before "9".
     */
    @TableField(value = "to_door_date")
    @ApiModelProperty(value = "门-门物流时间（天）", position = 124)
    private String toDoorDate;


    /**
     * Tax-inclusive door-to-station price per piece, a separate rate from the door-to-door one.
     */
    @TableField(value = "to_station_price")
    @ApiModelProperty(value = "门到站价格（元/只）", position = 125)
    private BigDecimal toStationPrice;

    @TableField(value = "to_station_net_price")
    @ApiModelProperty(value = "门到站价格不含税（元/只）", position = 125)
    private BigDecimal toStationNetPrice;


    @TableField(value = "to_station_date")
    @ApiModelProperty(value = "门-站物流时间（天）", position = 126)
    private String toStationDate;

    @TableField(value = "to_door_tons_price")
    @ApiModelProperty(value = "门到门价格（元/吨）", position = 127)
    private BigDecimal toDoorTonsPrice;

    @TableField(value = "to_door_tons_net_price")
    @ApiModelProperty(value = "门到门价格不含税（元/吨）", position = 127)
    private BigDecimal toDoorTonsNetPrice;


    @TableField(value = "to_door_tons_date")
    @ApiModelProperty(value = "门-门时效（天）", position = 128)
    private String toDoorTonsDate;


    /**
     * Route distance. Because it is a BigDecimal, fractional distances such as 12.5 are kept
     * exactly.
     */
    @TableField(value = "kilometre")
    @ApiModelProperty(value = "公里数", position = 129)
    private BigDecimal kilometre;


    /**
     * This line's share of the route's transport volume. The class does not fix whether the value
     * is a fraction such as 0.25 or a percentage such as 25, so code that reads it must use the
     * same convention as code that writes it.
     */
    @TableField(value = "traffic_volume_proportion")
    @ApiModelProperty(value = "线路运量占比", position = 130)
    private BigDecimal trafficVolumeProportion;


    /**
     * Destination station at the prefecture-level city, the stop that the door-to-station prices
     * refer to.
     */
    @TableField(value = "arrive_city_station")
    @ApiModelProperty(value = "到达地级市站", position = 131)
    private String arriveCityStation;


    /**
     * First of four tax-inclusive tonnage bands. According to the descriptions, the boundaries 10,
     * 20 and 30 each belong to the higher band. So 9.5 tons uses this field, 15 tons uses
     * intervalRatioPrice2, and exactly 30 tons uses intervalRatioPrice4.
     */
    @TableField(value = "interval_ratio_price1" )
    @ApiModelProperty(value = "0-10吨位区间含税单价", position = 132)
    private BigDecimal intervalRatioPrice1;


    /**
     * Tax-inclusive unit price for 10 tons up to, but not including, 20 tons. For example, exactly
     * 10 tons lands here rather than in band 1.
     */
    @TableField(value = "interval_ratio_price2" )
    @ApiModelProperty(value = "10(含)-20吨位区间含税单价", position = 133)
    private BigDecimal intervalRatioPrice2;


    /**
     * Tax-inclusive unit price for 20 tons up to, but not including, 30 tons. For example, 29.9
     * tons still lands here.
     */
    @TableField(value = "interval_ratio_price3" )
    @ApiModelProperty(value = "20(含)-30吨位区间含税单价", position = 134)
    private BigDecimal intervalRatioPrice3;


    /**
     * Open-ended top band: any tonnage of 30 or more, however large, uses this tax-inclusive
     * price.
     */
    @TableField(value = "interval_ratio_price4" )
    @ApiModelProperty(value = ">=30吨位区间含税单价", position = 135)
    private BigDecimal intervalRatioPrice4;

    /**
     * Tax-exclusive prices use the same four bands index for index, so a 15-ton load pairs
     * intervalRatioPrice2 with intervalRatioNetPrice2. Net values are stored, not derived from the
     * gross ones.
     */
    @TableField(value = "interval_ratio_net_price1")
    @ApiModelProperty(value = "0-10吨位区间不含税单价", position = 136)
    private BigDecimal intervalRatioNetPrice1;


    /**
     * Tax-exclusive price for 10 tons up to, but not including, 20 tons, matching
     * intervalRatioPrice2.
     */
    @TableField(value = "interval_ratio_net_price2")
    @ApiModelProperty(value = "10(含)-20吨位区间不含税单价", position = 137)
    private BigDecimal intervalRatioNetPrice2;

    /**
     * Tax-exclusive price for 20 tons up to, but not including, 30 tons, matching
     * intervalRatioPrice3.
     */
    @TableField(value = "interval_ratio_net_price3")
    @ApiModelProperty(value = "20(含)-30吨位区间不含税单价", position = 138)
    private BigDecimal intervalRatioNetPrice3;


    /**
     * Tax-exclusive price for 30 tons and above, matching intervalRatioPrice4.
     */
    @TableField(value = "interval_ratio_net_price4")
    @ApiModelProperty(value = ">=30吨位区间不含税单价", position = 139)
    private BigDecimal intervalRatioNetPrice4;


    /**
     * Code of the bid section for this line, read together with sectionName and subjectFileItemId
     * below.
     */
    @TableField(value = "section_number")
    @ApiModelProperty(value = "标段编码", position = 4)
    private String sectionNumber;

    /**
     * Display name of the section. It is stored alongside sectionNumber and is not looked up from
     * it in this class.
     */
    @TableField(value = "section_name")
    @ApiModelProperty(value = "标段名称", position = 5)
    private String sectionName;
    
    /**
     * Section id, as its description states, mapped to the column subject_file_item_id. It is a
     * String like the other id fields, so non-numeric ids fit.
     */
    @TableField(value = "subject_file_item_id")
    @ApiModelProperty(value = "标段id", position = 5)
    private String subjectFileItemId;
    /**
     * 线路编码
     */
    @ApiModelProperty(value = "线路编码", position = 6)
    @TableField(value = "line_number")
    @KeyWord
    private String lineNumber;
}

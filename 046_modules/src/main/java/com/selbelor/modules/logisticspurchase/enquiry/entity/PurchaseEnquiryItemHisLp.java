/*
 * Maps one row of the table purchase_enquiry_item_his_lp, a history line of a logistics purchase
 * enquiry: supplier and material data, quoted prices and amounts, status codes held as strings,
 * route start and arrival places, door-to-door and door-to-station prices per piece and per ton,
 * tonnage-band prices and tender section data. Lombok's @Data generates the getters, setters and
 * toString. @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the
 * fields declared here, so two objects that differ only in fields inherited from BaseEntity count
 * as equal. Each field names its column explicitly. That matters where the names differ, such as
 * quotePrice to is_quote_price and centerPoint to is_center_point. The @JsonFormat dates render in
 * GMT+8, and all of them except quoteTime drop the time of day.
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购询价历史行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_enquiry_item_his_lp")
@Tag(name = "purchase_enquiry_item_his对象", description = "采购询价历史行")
public class PurchaseEnquiryItemHisLp extends BaseEntity {


    /**
     * The fixed value stops the serialization ID from being computed from the class shape, so it
     * does not change when fields are added or removed. This only has an effect when the object
     * goes through Java serialization, which depends on BaseEntity being Serializable. With the
     * value pinned, older serialized copies still read back: fields they lack come back null, and
     * fields they carry that no longer exist are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 头表id
     */
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    
    /**
     * 原行id
     */
    @Schema(description = "原行id")
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;

    /**
     * 询价单号
     */
    @Schema(description = "询价单号")
    @TableField(value = "enquiry_number")
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    @Schema(description = "询价单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 采购商名称
     */
    @Schema(description = "采购商名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝
     */
    @Schema(description = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝")
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工厂代码
     */
    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 库存地点代码
     */
    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * 库存地点名称
     */
    @Schema(description = "库存地点名称")
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;

    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * 物料编码
     */
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    private String materialSpec;

    /**
     * 物料组
     */
    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 采购周期
     */
    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "需求日期")
    @TableField(value = "require_date")
    private Date requireDate;

    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "交货日期")
    @TableField(value = "delivery_date")
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @Schema(description = "需求数量")
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**
     * 数量单位
     */
    @Schema(description = "数量单位")
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @Schema(description = "最小包装量")
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @Schema(description = "最小订单量")
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**
     * 含税价
     */
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 净价
     */
    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @TableField(value = "net_amount")
    @Schema(description = "未税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 价格单位
     */
    @Schema(description = "价格单位")
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private String priceUnit;

    /**
     * 币别
     */
    @Dict("srmCurrency")
    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 是否报价：0：否、1：是
     */
    @Schema(description = "是否报价：0：否、1：是")
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    private String quotePrice;

    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @Dict("srmQuotePriceWay")
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**
     * 阶梯报价JSON
     */
    @Schema(description = "阶梯报价JSON")
    @TableField(value = "ladder_price_json")
    @SrmLength(max = 1000)
    private String ladderPriceJson;

    /**
     * 成本组成JSON
     */
    @TableField(value = "cost_form_json")
    @Schema(description = "成本组成JSON")
    @SrmLength(max = 100)
    private String costFormJson;
    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "价格生效日期")
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "价格失效日期")
    @TableField(value = "expiry_date")
    private Date expiryDate;
    /**
     * 供应商id
     */
    @Schema(description = "供应商id")
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    private String supplierId;

    /**
     * 配额
     */
    @Schema(description = "配额")
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private BigDecimal quota;

    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    @TableField(value = "quote_time")
    private Date quoteTime;

    /**
     * 报价次数
     */
    @Schema(description = "报价次数")
    @TableField(value = "quote_count")
    private Integer quoteCount;

    /**
     * 报价ip
     */
    @TableField(value = "quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;

    /**
     * 发送状态：1：未发送、2：已发送
     */
    @Schema(description = "发送状态：1：未发送、2：已发送")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * 需方备注
     */
    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 是否中心点：0：否、1：是
     */
    @TableField(value = "is_center_point")
    @Schema(description = "是否中心点：0：否、1：是")
    @Dict("yn")
    private String centerPoint;

    /**
     * 始发地编码
     */
    @TableField(value = "start_number")
    @Schema(description = "始发地编码")
    private String startNumber;
    /**
     * 始发省份
     */
    @TableField(value = "start_province")
    @Schema(description = "始发省份")
    private String startProvince;
    /**
     * 始发城市
     */
    @TableField(value = "start_city")
    @Schema(description = "始发城市")
    private String startCity;
    /**
     * 始发县区
     */
    @TableField(value = "start_county")
    @Schema(description = "始发县区")
    private String startCounty;
    /**
     * 目的地编码
     */
    @TableField(value = "arrive_number")
    @Schema(description = "目的地编码")
    private String arriveNumber;
    /**
     * 目的地省份
     */
    @TableField(value = "arrive_province")
    @Schema(description = "目的地省份")
    private String arriveProvince;
    /**
     * 到达城市
     */
    @TableField(value = "arrive_city")
    @Schema(description = "到达城市")
    private String arriveCity;
    /**
     * 到达县区
     */
    @TableField(value = "arrive_county")
    @Schema(description = "到达县区")
    private String arriveCounty;
    /**
     * 门到门价格（元/只）
     */
    @TableField(value = "to_door_price")
    @Schema(description = "门到门价格（元/只）")
    private BigDecimal toDoorPrice;

    /**
     * 门到门价格不含税（元/只）
     */
    @TableField(value = "to_door_net_price")
    @Schema(description = "门到门价格不含税（元/只）")
    private BigDecimal toDoorNetPrice;

    /**
     * 门-门物流时间（天）
     */
    @TableField(value = "to_door_date")
    @Schema(description = "门-门物流时间（天）")
    private String toDoorDate;
    /**
     * 门到站价格（元/只）
     */
    @TableField(value = "to_station_price")
    @Schema(description = "门到站价格（元/只）")
    private BigDecimal toStationPrice;

    /**
     * 门到站价格不含税（元/只）
     */
    @TableField(value = "to_station_net_price")
    @Schema(description = "门到站价格不含税（元/只）")
    private BigDecimal toStationNetPrice;

    /**
     * 门-站物流时间（天）
     */
    @TableField(value = "to_station_date")
    @Schema(description = "门-站物流时间（天）")
    private String toStationDate;

    /**
     * 门到门价格（元/吨）
     */
    @TableField(value = "to_door_tons_price")
    @Schema(description = "门到门价格（元/吨）")
    private BigDecimal toDoorTonsPrice;
    /**
     * 门到门价格不含税（元/吨）
     */
    @TableField(value = "to_door_tons_net_price")
    @Schema(description = "门到门价格不含税（元/吨）")
    private BigDecimal toDoorTonsNetPrice;
    /**
     * 门-门时效（天）
     */
    @TableField(value = "to_door_tons_date")
    @Schema(description = "门-门时效（天）")
    private String toDoorTonsDate;
    /**
     * 公里数
     */
    @TableField(value = "kilometre")
    @Schema(description = "公里数")
    private BigDecimal kilometre;
    /**
     * 线路运量占比
     */
    @TableField(value = "traffic_volume_proportion")
    @Schema(description = "线路运量占比")
    private BigDecimal trafficVolumeProportion;
    /**
     * 到达地级市站
     */
    @TableField(value = "arrive_city_station")
    @Schema(description = "到达地级市站")
    private String arriveCityStation;

    /**
     * 0-10吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price1")
    @Schema(description = "0-10吨位区间含税单价")
    private BigDecimal intervalRatioPrice1;
    /**
     * 10(含)-20吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price2")
    @Schema(description = "10(含)-20吨位区间含税单价")
    private BigDecimal intervalRatioPrice2;
    /**
     * 20(含)-30吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price3")
    @Schema(description = "20(含)-30吨位区间含税单价")
    private BigDecimal intervalRatioPrice3;
    /**
     * >=30吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price4")
    @Schema(description = ">=30吨位区间含税单价")
    private BigDecimal intervalRatioPrice4;

    /**
     * 0-10吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price1")
    @Schema(description = "0-10吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice1;
    /**
     * 10(含)-20吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price2")
    @Schema(description = "10(含)-20吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice2;
    /**
     * 20(含)-30吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price3")
    @Schema(description = "20(含)-30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice3;
    /**
     * >=30吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price4")
    @Schema(description = ">=30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice4;
    
    /**
     * 标段编码
     */
    @TableField(value = "section_number")
    @Schema(description = "标段编码")
    private String sectionNumber;

    /**
     * 标段名称
     */
    @TableField(value = "section_name")
    @Schema(description = "标段名称")
    private String sectionName;

    /**
     * 标段id
     */
    @TableField(value = "subject_file_item_id")
    @Schema(description = "标段id")
    private String subjectFileItemId;


    /**
     * 线路编码
     */
    @Schema(description = "线路编码")
    @TableField(value = "line_number")
    @KeyWord
    private String lineNumber;


}

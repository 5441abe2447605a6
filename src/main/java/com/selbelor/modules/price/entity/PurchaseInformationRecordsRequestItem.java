/*
 * Holds one line of a price request as a MyBatis-Plus entity mapped to the table
 * purchase_information_records_request_item, with Lombok @Data generating its accessors, equals,
 * hashCode and toString. Each line pairs a copy of a source price record with the values the
 * request asks for. The copied fields cover supplier, material, organisation, price, validity and
 * terms, and the requested values sit in the request-prefixed fields. headId ties the line to its
 * header row. @TableField gives the column mapping and @Schema the API description, and all four
 * date fields use the same yyyy-MM-dd pattern for Spring binding, Jackson and fastjson. The class
 * has no logic of its own, so callers fill and read it only through the generated accessors.
 */
package com.selbelor.modules.price.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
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
 * @Description: purchase_information_records_request_item对象
 */
@Data
@TableName("purchase_information_records_request_item")
@Tag(name = "purchase_information_records_request_item对象", description = "价格申请行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseInformationRecordsRequestItem extends BaseEntity {

    /**
     * Fixed version id, so adding or removing fields does not change the value Java serialization
     * compares when instances are serialized through the base type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of a related record, stored as plain text; unlike headId, the schema gives it no specific
     * target.
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    @TableField(value = "item_number")
    @Schema(description = "价格申请行号")
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * Id of the header row that owns this line, so all lines sharing one headId form one price
     * request.
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * Operation this line asks for, stored as a code tied to the dictionary key
     * priceRequestOptType rather than as display text.
     */
    @Excel(name = "操作类型", width = 15)
    @TableField(value = "request_opt_type")
    @Schema(description = "操作类型")
    @Dict("priceRequestOptType")
    @SrmLength(max = 100)
    private String requestOptType;

    /**
     * Number of the price record the request targets, kept apart from infoRecordNumber, which
     * names the source record the copied fields came from.
     */
    @Excel(name = "申请价格记录号", width = 15)
    @TableField(value = "request_info_record_number")
    @Schema(description = "申请价格记录号")
    @SrmLength(max = 50)
    private String requestInfoRecordNumber;

    /**
     * Purchase organisation to extend the price to; purchaseOrg further down holds the source
     * record's own value.
     */
    @Excel(name = "扩充采购组织", width = 15)
    @TableField(value = "request_purchase_org")
    @Schema(description = "扩充采购组织")
    @SrmLength(max = 100)
    private String requestPurchaseOrg;

    /**
     * Factory to extend the price to, the counterpart of the source record's factory field.
     */
    @Excel(name = "扩充工厂", width = 15)
    @TableField(value = "request_purchase_factory")
    @Schema(description = "扩充工厂")
    @SrmLength(max = 100)
    private String requestPurchaseFactory;

    @Excel(name = "调整后有效起始日期", width = 20, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "request_effective_date")
    @Schema(description = "调整后有效起始日期")
    private Date requestEffectiveDate;

    /**
     * Requested validity end, formatted the same way as requestEffectiveDate; nothing in this
     * class checks that it falls after the start.
     */
    @Excel(name = "调整后有效截止日期", width = 20, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "request_expiry_date")
    @Schema(description = "调整后有效截止日期")
    private Date requestExpiryDate;

    /**
     * Requested tax-inclusive price; BigDecimal keeps exact decimal digits, with none of the
     * binary rounding a double would add.
     */
    @Excel(name = "调整后含税价", width = 15)
    @TableField(value = "request_price")
    @Schema(description = "调整后含税价")
    @SrmLength(max = 12)
    private BigDecimal requestPrice;

    /**
     * Requested tax-exclusive price; this class does not derive it from requestPrice and taxRate,
     * so each must be set on its own.
     */
    @Excel(name = "调整后不含税价", width = 15)
    @TableField(value = "request_net_price")
    @Schema(description = "调整后不含税价")
    @SrmLength(max = 12)
    private BigDecimal requestNetPrice;

    /**
     * Requested tiered prices held as JSON text in one column; the entity never parses it, so its
     * shape is whatever the writing code produces.
     */
    @Excel(name = "调整后阶梯价格", width = 15)
    @TableField(value = "request_ladder_price_json")
    @Schema(description = "调整后阶梯价格")
    @SrmLength(max = 1000)
    private String requestLadderPriceJson;

    /**
     * Id of the source price record this line adjusts; with infoRecordNumber it identifies where
     * the copied fields below came from.
     */
    @Excel(name = "源价格记录ID", width = 15)
    @TableField(value = "info_record_id")
    @Schema(description = "源价格记录ID")
    @SrmLength(max = 50)
    private String infoRecordId;

    @Excel(name = "源价格记录号", width = 15)
    @TableField(value = "info_record_number")
    @Schema(description = "源价格记录号")
    @SrmLength(max = 50)
    private String infoRecordNumber;

    /**
     * Type of the price record, stored as a code tied to the dictionary key
     * srmOrderItemPurchaseType.
     */
    @Excel(name = "价格记录类型", width = 15)
    @TableField(value = "record_type")
    @Schema(description = "价格记录类型")
    @Dict("srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String recordType;

    /**
     * Account of the other party to the price record, kept next to supplierCode and supplierName.
     */
    @Excel(name = "对方ELS账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "对方ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Excel(name = "供应商编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * Company code from the source record; toCompany further down is a separate column.
     */
    @Excel(name = "公司代码", width = 15)
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    @Excel(name = "采购组织", width = 15)
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @Excel(name = "采购组", width = 15)
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @Excel(name = "工厂", width = 15)
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

    /**
     * Material group, stored as a code tied to the dictionary key MaterialGroup.
     */
    @Excel(name = "物料组", width = 15)
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    @Dict("MaterialGroup")
    private String materialGroup;

    @Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * Free-text material description, given a 1000 limit where the name and code fields nearby use
     * 100.
     */
    @Excel(name = "物料描述", width = 15)
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;

    /**
     * Material category code; cateName holds its display name in a separate column.
     */
    @Excel(name = "物料分类", width = 15)
    @TableField(value = "cate_code")
    @Schema(description = "物料分类")
    @SrmLength(max = 100)
    private String cateCode;

    @Excel(name = "物料分类名称", width = 15)
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * Current tax-inclusive price from the source record; comparing it with requestPrice gives the
     * change this line asks for.
     */
    @Excel(name = "含税价", width = 15)
    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * Current tax-exclusive price, the counterpart of requestNetPrice.
     */
    @Excel(name = "不含税价", width = 15)
    @TableField(value = "net_price")
    @Schema(description = "不含税价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * Price unit as free text, separate from orderPriceUnit and purchaseUnit.
     */
    @Excel(name = "价格单位", width = 15)
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit ;

    /**
     * Price type, stored as a code tied to the dictionary key srmPriceType.
     */
    @Excel(name = "价格类型", width = 15)
    @TableField(value = "price_type")
    @Schema(description = "价格类型")
    @Dict("srmPriceType")
    @SrmLength(max = 100)
    private String priceType;

    /**
     * Currency code tied to the dictionary key srmCurrency; the price fields on this line carry no
     * currency of their own.
     */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency_code")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currencyCode;

    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * Tax rate stored as a String, so any arithmetic with the prices must parse it first, and a
     * blank or non-numeric value will fail that parse.
     */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    @Excel(name = "订单价格单位", width = 15)
    @TableField(value = "order_price_unit")
    @Schema(description = "订单价格单位")
    @SrmLength(max = 100)
    private String orderPriceUnit;

    /**
     * Validity start of the source record, using the same three date formats as the request dates;
     * the different annotation order has no effect.
     */
    @Excel(name = "价格记录有效起始日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "价格记录有效起始日期")
    private Date effectiveDate;

    /**
     * Validity end of the source record, in the same day-only format.
     */
    @Excel(name = "价格记录有效截止日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "价格记录有效截止日期")
    private Date expiryDate;

    /**
     * Purchase unit, stored as a code tied to the dictionary key unitCode.
     */
    @Excel(name = "采购单位", width = 15)
    @TableField(value = "purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    @Dict("unitCode")
    private String purchaseUnit;

    /**
     * Minimum order quantity as a BigDecimal, so fractional quantities such as 2.5 are kept
     * exactly.
     */
    @Excel(name = "最小订单数量", width = 15)
    @TableField(value = "min_quantity")
    @Schema(description = "最小订单数量")
    @SrmLength(max = 12)
    private BigDecimal minQuantity;

    @Excel(name = "最小包装量", width = 15)
    @TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    @Excel(name = "资源组", width = 15)
    @TableField(value = "resource_group")
    @Schema(description = "资源组")
    @SrmLength(max = 100)
    private String resourceGroup;

    /**
     * Manufacturer code; the part number and manufacturer name follow in their own columns.
     */
    @Excel(name = "制造商编号", width = 15)
    @TableField(value = "manufacturers_code")
    @Schema(description = "制造商编号")
    @SrmLength(max = 100)
    private String manufacturersCode;

    @Excel(name = "制造商零件号", width = 15)
    @TableField(value = "manufacturers_parts")
    @Schema(description = "制造商零件号")
    @SrmLength(max = 100)
    private String manufacturersParts;

    @Excel(name = "制造商名称", width = 15)
    @TableField(value = "manufacturers_name")
    @Schema(description = "制造商名称")
    @SrmLength(max = 100)
    private String manufacturersName;

    /**
     * Supplier material code, one of two supplier-side material numbers; this class does not keep
     * it in step with saleMaterialNumber.
     */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "supplier_material_code")
    @Schema(description = "供应商物料号")
    @SrmLength(max = 100)
    private String supplierMaterialCode;

    @Excel(name = "供应商物料编号", width = 15)
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编号")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * Trade terms, split across this column and trade_condition2.
     */
    @Excel(name = "国贸条件", width = 15)
    @TableField(value = "trade_condition")
    @Schema(description = "国贸条件")
    @SrmLength(max = 100)
    private String tradeCondition;

    @Excel(name = "国贸条件2", width = 15)
    @TableField(value = "trade_condition2")
    @Schema(description = "国贸条件2")
    @SrmLength(max = 100)
    private String tradeCondition2;

    @Excel(name = "到货地址", width = 15)
    @TableField(value = "address")
    @Schema(description = "到货地址")
    @SrmLength(max = 100)
    private String address;

    /**
     * Payment terms, stored as a code tied to the dictionary key paymentTerm.
     */
    @Excel(name = "付款条件", width = 15)
    @TableField(value = "pay_terms_code")
    @Schema(description = "付款条件")
    @SrmLength(max = 100)
    @Dict("paymentTerm")
    private String payTermsCode;

    @Excel(name = "供应商子范围", width = 15)
    @TableField(value = "supplier_sub_scope")
    @Schema(description = "供应商子范围")
    @SrmLength(max = 100)
    private String supplierSubScope;

    /**
     * Over-delivery tolerance in percent, held as a String like underDeliveryTolerance, so a value
     * such as "5" means 5% only to code that parses it.
     */
    @Excel(name = "过量交货容差(%)", width = 15)
    @TableField(value = "over_delivery_tolerance")
    @Schema(description = "过量交货容差(%)")
    @SrmLength(max = 100)
    private String overDeliveryTolerance;

    @Excel(name = "不足交货容差(%)", width = 15)
    @TableField(value = "under_delivery_tolerance")
    @Schema(description = "不足交货容差(%)")
    @SrmLength(max = 100)
    private String underDeliveryTolerance;

    @Excel(name = "运费", width = 15)
    @TableField(value = "freight")
    @Schema(description = "运费")
    @SrmLength(max = 12)
    private BigDecimal freight;

    @Excel(name = "折扣", width = 15)
    @TableField(value = "discount")
    @Schema(description = "折扣")
    @SrmLength(max = 12)
    private BigDecimal discount;

    /**
     * Net price in column the_net_price, separate from netPrice; this class computes neither one
     * from the other.
     */
    @Excel(name = "净价", width = 15)
    @TableField(value = "the_net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal theNetPrice;

    /**
     * Free-text remark with a 1000 limit.
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    @Excel(name = "阶梯价格", width = 15)
    @TableField(value = "ladder_price_json")
    @Schema(description = "阶梯价格")
    private String ladderPriceJson;

    @TableField(value = "change_to_price")
    @Schema(description = "是否已生成价格主数据")
    @Dict("yn")
    @SrmLength(max = 100)
    private String changeToPrice;

    /**
     * Message recorded when generating price master data from this line fails, read alongside
     * changeToPrice.
     */
    @TableField(value = "price_create_error_msg")
    @Schema(description = "价格主数据生成异常信息")
    @SrmLength(max = 100)
    private String priceCreateErrorMsg;

    /**
     * fbk1 through fbk20 are twenty identically annotated String columns whose export header,
     * description and column name are each the field name itself.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * Company of the other party, kept separate from the company field above.
     */
    @TableField(value = "to_company")
    @Schema(description = "to_company")
    @SrmLength(max = 50)
    private String toCompany;

    /**
     * Not a column: exist = false makes MyBatis-Plus leave it out of generated SQL, so it stays
     * null after a plain load until code sets it, yet Jackson still writes it through the Lombok
     * getter.
     */
    @TableField(exist = false)
    private String requestNumber;

    /**
     * 历史标记：0 当前行（同一供应商、物料、工厂、采购组织最新的申请行），1 历史行
     */
    @TableField("his_flag")
    private String hisFlag;

    /**
     * 采购方式
     */
    @TableField("procurement_method")
    private String procurementMethod;

    /**
     * 业务类型
     */
    @TableField("purchase_business_type")
    private String purchaseBusinessType;
}

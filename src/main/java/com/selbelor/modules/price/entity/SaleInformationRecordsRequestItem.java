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
 * 价格申请行
 *
 */
@Data
@TableName("sale_information_records_request_item")
@Tag(name = "sale_information_records_request_item对象", description = "价格申请行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleInformationRecordsRequestItem extends BaseEntity {
    /**
     * Holding this at 1L keeps the serialized form's identity stable as columns are added or
     * removed. Java serialization then accepts older payloads and fills new fields with defaults
     * instead of rejecting them. Changing the value makes any instance serialized under the old
     * value fail to deserialize with InvalidClassException. This matters only where instances are
     * stored or sent with Java serialization, since the field has no effect on the MyBatis-Plus,
     * Excel or JSON mappings declared on the other fields.
     */
    private static final long serialVersionUID = 1L;

        /**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description =  "关联id")
	@SrmLength(max = 50)
    private String relationId;

	/**价格申请行*/
	@TableField("item_number")
	@Schema(description = "价格申请行")
	@SrmLength(max = 50)
	private String itemNumber;
    /**头表id*/
    @TableField("head_id")
    @Schema(description =  "头表id")
	@SrmLength(max = 50)
    private String headId;
    /**操作类型*/
	@Excel(name = "操作类型", width = 15)
    @TableField("request_opt_type")
    @Schema(description =  "操作类型")
    @Dict("priceRequestOptType")
	@SrmLength(max = 100)
    private String requestOptType;
    /**申请价格记录号*/
	@Excel(name = "申请价格记录号", width = 15)
    @TableField("request_info_record_number")
    @Schema(description =  "申请价格记录号")
	@SrmLength(max = 50)
    private String requestInfoRecordNumber;
    /**扩充采购组织*/
	@Excel(name = "扩充采购组织", width = 15)
    @TableField("request_purchase_org")
    @Schema(description =  "扩充采购组织")
	@SrmLength(max = 100)
    private String requestPurchaseOrg;
    /**扩充工厂*/
	@Excel(name = "扩充工厂", width = 15)
    @TableField("request_purchase_factory")
    @Schema(description =  "扩充工厂")
	@SrmLength(max = 100)
    private String requestPurchaseFactory;
    /**调整后有效起始日期*/
	@Excel(name = "调整后有效起始日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("request_effective_date")
    @Schema(description =  "调整后有效起始日期")
    private Date requestEffectiveDate;
    /**调整后有效截止日期*/
	@Excel(name = "调整后有效截止日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("request_expiry_date")
    @Schema(description =  "调整后有效截止日期")
    private Date requestExpiryDate;
    /**调整后含税价*/
	@Excel(name = "调整后含税价", width = 15)
    @TableField("request_price")
    @Schema(description =  "调整后含税价")
	@SrmLength(max = 12)
    private BigDecimal requestPrice;
    /**调整后不含税价*/
	@Excel(name = "调整后不含税价", width = 15)
    @TableField("request_net_price")
    @Schema(description =  "调整后不含税价")
	@SrmLength(max = 12)
    private BigDecimal requestNetPrice;
    /**调整后阶梯价格*/
	@Excel(name = "调整后阶梯价格", width = 15)
    @TableField("request_ladder_price_json")
    @Schema(description =  "调整后阶梯价格")
    private String requestLadderPriceJson;


    /**源价格记录ID*/
	@Excel(name = "源价格记录ID", width = 15)
    @TableField("info_record_id")
    @Schema(description =  "源价格记录ID")
	@SrmLength(max = 50)
    private String infoRecordId;
    /**源价格记录号*/
	@Excel(name = "源价格记录号", width = 15)
    @TableField("info_record_number")
    @Schema(description =  "源价格记录号")
	@SrmLength(max = 50)
    private String infoRecordNumber;
    /**价格记录类型*/
	@Excel(name = "价格记录类型", width = 15)
    @TableField("record_type")
    @Schema(description =  "价格记录类型")
    @Dict("srmOrderItemPurchaseType")
	@SrmLength(max = 100)
    private String recordType;
    /**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
    @TableField("to_els_account")
    @Schema(description =  "供应商ELS账号")
	@SrmLength(max = 50)
    private String toElsAccount;
    /**供应商编码*/
	@Excel(name = "供应商编码", width = 15)
    @TableField("supplier_code")
    @Schema(description =  "供应商编码")
	@SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description =  "供应商名称")
	@SrmLength(max = 100)
    private String supplierName;
    /**公司代码*/
	@Excel(name = "公司代码", width = 15)
    @TableField("company")
    @Schema(description =  "公司代码")
	@SrmLength(max = 100)
    private String company;
    /**采购组织*/
	@Excel(name = "采购组织", width = 15)
    @TableField("purchase_org")
    @Schema(description =  "采购组织")
	@SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组*/
	@Excel(name = "采购组", width = 15)
    @TableField("purchase_group")
    @Schema(description =  "采购组")
	@SrmLength(max = 100)
    private String purchaseGroup;
    /**工厂*/
	@Excel(name = "工厂", width = 15)
    @TableField("factory")
    @Schema(description =  "工厂")
	@SrmLength(max = 100)
    private String factory;
    /**物料组*/
	@Excel(name = "物料组", width = 15)
    @TableField("material_group")
    @Schema(description =  "物料组")
	@SrmLength(max = 100)
    private String materialGroup;
    /**物料编码*/
	@Excel(name = "物料编码", width = 15)
    @TableField("material_number")
    @Schema(description =  "物料编码")
	@SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
	@Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
    @Schema(description =  "物料描述")
	@SrmLength(max = 1000)
    private String materialDesc;
    /**物料名称*/
	@Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @Schema(description =  "物料名称")
	@SrmLength(max = 100)
    private String materialName;
    /**物料分类*/
	@Excel(name = "物料分类", width = 15)
    @TableField("cate_code")
    @Schema(description =  "物料分类")
	@SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
	@Excel(name = "物料分类名称", width = 15)
    @TableField("cate_name")
    @Schema(description =  "物料分类名称")
	@SrmLength(max = 100)
    private String cateName;

    /**含税价*/
	@Excel(name = "含税价", width = 15)
    @TableField("price")
    @Schema(description =  "含税价")
	@SrmLength(max = 12)
    private BigDecimal price;
    /**不含税价*/
	@Excel(name = "不含税价", width = 15)
    @TableField("net_price")
    @Schema(description =  "不含税价")
	@SrmLength(max = 12)
    private BigDecimal netPrice;
    /**价格基数*/
	@Excel(name = "价格基数", width = 15)
    @TableField("price_unit")
    @Schema(description =  "价格基数")
	@SrmLength(max = 100)
    private String priceUnit;
    /**价格类型*/
	@Excel(name = "价格类型", width = 15)
    @TableField("price_type")
    @Schema(description =  "价格类型")
    @Dict("srmPriceType")
	@SrmLength(max = 100)
    private String priceType;
    /**币别*/
	@Excel(name = "币别", width = 15)
    @TableField("currency_code")
    @Schema(description =  "币别")
    @Dict("srmCurrency")
	@SrmLength(max = 100)
    private String currencyCode;
    /**税码*/
	@Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @Schema(description =  "税码")
	@SrmLength(max = 100)
    private String taxCode;
    /**税率*/
	@Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @Schema(description =  "税率")
	@SrmLength(max = 100)
    private String taxRate;
    /**订单价格单位*/
	@Excel(name = "订单价格单位", width = 15)
    @TableField("order_price_unit")
    @Schema(description =  "订单价格单位")
	@SrmLength(max = 100)
    private String orderPriceUnit;
    /**价格记录有效起始日期*/
	@Excel(name = "价格记录有效起始日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description =  "价格记录有效起始日期")
    private Date effectiveDate;
    /**价格记录有效截止日期*/
	@Excel(name = "价格记录有效截止日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description =  "价格记录有效截止日期")
    private Date expiryDate;
    /**采购单位*/
	@Excel(name = "采购单位", width = 15)
    @TableField("purchase_unit")
    @Schema(description =  "采购单位")
	@SrmLength(max = 100)
    private String purchaseUnit;
    /**最小订单数量*/
	@Excel(name = "最小订单数量", width = 15)
    @TableField("min_quantity")
    @Schema(description =  "最小订单数量")
	@SrmLength(max = 12)
    private BigDecimal minQuantity;
    /**最小包装量*/
	@Excel(name = "最小包装量", width = 15)
    @TableField("min_pack_quantity")
    @Schema(description =  "最小包装量")
	@SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**资源组*/
	@Excel(name = "资源组", width = 15)
    @TableField("resource_group")
    @Schema(description =  "资源组")
	@SrmLength(max = 100)
    private String resourceGroup;
    /**制造商编号*/
	@Excel(name = "制造商编号", width = 15)
    @TableField("manufacturers_code")
    @Schema(description =  "制造商编号")
	@SrmLength(max = 100)
    private String manufacturersCode;
    /**制造商零件号*/
	@Excel(name = "制造商零件号", width = 15)
    @TableField("manufacturers_parts")
    @Schema(description =  "制造商零件号")
	@SrmLength(max = 100)
    private String manufacturersParts;
    /**制造商名称*/
	@Excel(name = "制造商名称", width = 15)
    @TableField("manufacturers_name")
    @Schema(description =  "制造商名称")
	@SrmLength(max = 100)
    private String manufacturersName;
    /**供应商物料号*/
	@Excel(name = "供应商物料号", width = 15)
    @TableField("supplier_material_code")
    @Schema(description =  "供应商物料号")
	@SrmLength(max = 100)
    private String supplierMaterialCode;
    /**供应商物料编号*/
	@Excel(name = "供应商物料编号", width = 15)
    @TableField("sale_material_number")
    @Schema(description =  "供应商物料编号")
	@SrmLength(max = 50)
    private String saleMaterialNumber;
    /**国贸条件*/
	@Excel(name = "国贸条件", width = 15)
    @TableField("trade_condition")
    @Schema(description =  "国贸条件")
	@SrmLength(max = 100)
    private String tradeCondition;
    /**国贸条件2*/
	@Excel(name = "国贸条件2", width = 15)
    @TableField("trade_condition2")
    @Schema(description =  "国贸条件2")
	@SrmLength(max = 100)
    private String tradeCondition2;
    /**到货地址*/
	@Excel(name = "到货地址", width = 15)
    @TableField("address")
    @Schema(description =  "到货地址")
	@SrmLength(max = 100)
    private String address;
    /**付款条件*/
	@Excel(name = "付款条件", width = 15)
    @TableField("pay_terms_code")
    @Schema(description =  "付款条件")
	@SrmLength(max = 100)
    private String payTermsCode;
    /**供应商子范围*/
	@Excel(name = "供应商子范围", width = 15)
    @TableField("supplier_sub_scope")
    @Schema(description =  "供应商子范围")
	@SrmLength(max = 100)
    private String supplierSubScope;
    /**过量交货容差(%)*/
	@Excel(name = "过量交货容差(%)", width = 15)
    @TableField("over_delivery_tolerance")
    @Schema(description =  "过量交货容差(%)")
	@SrmLength(max = 100)
    private String overDeliveryTolerance;
    /**不足交货容差(%)*/
	@Excel(name = "不足交货容差(%)", width = 15)
    @TableField("under_delivery_tolerance")
    @Schema(description =  "不足交货容差(%)")
	@SrmLength(max = 100)
    private String underDeliveryTolerance;
    /**运费*/
	@Excel(name = "运费", width = 15)
    @TableField("freight")
    @Schema(description =  "运费")
	@SrmLength(max = 12)
    private BigDecimal freight;
    /**折扣*/
	@Excel(name = "折扣", width = 15)
    @TableField("discount")
    @Schema(description =  "折扣")
	@SrmLength(max = 12)
    private BigDecimal discount;
    /**净价*/
	@Excel(name = "净价", width = 15)
    @TableField("the_net_price")
    @Schema(description =  "净价")
	@SrmLength(max = 12)
    private BigDecimal theNetPrice;
    /**备注*/
	@Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description =  "备注")
	@SrmLength(max = 1000)
    private String remark;
    /**阶梯价格*/
	@Excel(name = "阶梯价格", width = 15)
    @TableField("ladder_price_json")
    @Schema(description =  "阶梯价格")
    private String ladderPriceJson;
    /**是否已生成价格主数据*/
    @TableField("change_to_price")
    @Schema(description =  "是否已生成价格主数据")
    @Dict("yn")
	@SrmLength(max = 100)
    private String changeToPrice;
    /**价格主数据生成异常信息*/
    @TableField("price_create_error_msg")
    @Schema(description =  "价格主数据生成异常信息")
	@SrmLength(max = 100)
    private String priceCreateErrorMsg;
    /**保留域1*/
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description =  "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
    /**保留域2*/
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description =  "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
    /**保留域3*/
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description =  "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
    /**保留域4*/
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description =  "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
    /**保留域5*/
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description =  "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
    /**保留域6*/
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description =  "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
    /**保留域7*/
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description =  "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
    /**保留域8*/
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description =  "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
    /**保留域9*/
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description =  "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
    /**保留域10*/
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description =  "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
    /**保留域11*/
	@Excel(name = "fbk11", width = 15)
    @TableField("fbk11")
    @Schema(description =  "fbk11")
	@SrmLength(max = 100)
    private String fbk11;
    /**保留域12*/
	@Excel(name = "fbk12", width = 15)
    @TableField("fbk12")
    @Schema(description =  "fbk12")
	@SrmLength(max = 100)
    private String fbk12;
    /**保留域13*/
	@Excel(name = "fbk13", width = 15)
    @TableField("fbk13")
    @Schema(description =  "fbk13")
	@SrmLength(max = 100)
    private String fbk13;
    /**保留域14*/
	@Excel(name = "fbk14", width = 15)
    @TableField("fbk14")
    @Schema(description =  "fbk14")
	@SrmLength(max = 100)
    private String fbk14;
    /**保留域15*/
	@Excel(name = "fbk15", width = 15)
    @TableField("fbk15")
    @Schema(description =  "fbk15")
	@SrmLength(max = 100)
    private String fbk15;
    /**保留域16*/
	@Excel(name = "fbk16", width = 15)
    @TableField("fbk16")
    @Schema(description =  "fbk16")
	@SrmLength(max = 100)
    private String fbk16;
    /**保留域17*/
	@Excel(name = "fbk17", width = 15)
    @TableField("fbk17")
    @Schema(description =  "fbk17")
	@SrmLength(max = 100)
    private String fbk17;
    /**保留域18*/
	@Excel(name = "fbk18", width = 15)
    @TableField("fbk18")
    @Schema(description =  "fbk18")
	@SrmLength(max = 100)
    private String fbk18;
    /**保留域19*/
	@Excel(name = "fbk19", width = 15)
    @TableField("fbk19")
    @Schema(description =  "fbk19")
	@SrmLength(max = 100)
    private String fbk19;
    /**保留域20*/
	@Excel(name = "fbk20", width = 15)
    @TableField("fbk20")
    @Schema(description =  "fbk20")
	@SrmLength(max = 100)
    private String fbk20;
    /** 物料ID*/
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;


}

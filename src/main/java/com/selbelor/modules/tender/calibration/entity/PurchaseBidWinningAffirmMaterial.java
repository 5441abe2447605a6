/*
 * Maps a single row of the purchase_bid_winning_affirm_supplier_material table to a MyBatis-Plus
 * entity that carries a supplier's material line: identifiers, material and supplier details,
 * quote figures and award state. Each column is bound by @TableField, and documentId has none, so
 * it relies on MyBatis-Plus default name mapping. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so calls can be chained, as in new
 * PurchaseBidWinningAffirmMaterial().setSupplierCode(a).setPrice(b). The Jackson and Spring date
 * patterns use the same format, so a date serialized to JSON binds back unchanged in GMT+8. Yes/no
 * flags such as noMaterial and award are kept as String codes, and fbk1 to fbk20 are generic text
 * slots.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bid_winning_affirm_supplier_material
 */
@Data
@Accessors(chain = true)
@TableName("purchase_bid_winning_affirm_supplier_material")
@Tag(name = "purchase_bid_winning_affirm_supplier_material对象", description = "采购报价列物料行信息")
public class PurchaseBidWinningAffirmMaterial extends BaseHeadEntity {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /** 报价列名称 */
    @Schema(description = "报价列名称")
    @TableField(value = "quote_title")
    @SrmLength(max = 100)
    private String quoteTitle;

    /** 报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价 */
    @Schema(description = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价")
    @TableField(value = "quote_column_source")
    @Dict("tenderQuoteColumnSource")
    @SrmLength(max = 100)
    private String quoteColumnSource;

    /** 报价列字段名 */
    @Schema(description = "报价列字段名")
    @TableField(value = "quote_field")
    @SrmLength(max = 1000)
    private String quoteField;

    /** 联查id */
    @Schema(description = "联查id")
    @SrmLength(max = 100)
    private String documentId;

    /** 流程行Id(全流程唯一) */
    @Schema(description = "流程行Id(全流程唯一)")
    @TableField(value = "document_item_id")
    private String documentItemId;

    @Schema(description = "父节点id")
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /** 分包Id */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /** 招标项目Id */
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /** 招标文件头Id */
    @Schema(description = "招标文件头Id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /** 投标函格式组Id */
    @Schema(description = "投标函格式组Id")
    @TableField(value = "bid_letter_id")
    @SrmLength(max = 50)
    private String bidLetterId;

    /** 价格一览表Id */
    @Schema(description = "价格一览表Id")
    @TableField(value = "price_openings_id")
    @SrmLength(max = 50)
    private String priceOpeningsId;

    /** 供应商ERP编码 */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /** 供应商账号 */
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 100)
    private String supplierAccount;

    /** 供应商名称 */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /** 工厂代码 */
    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /** 工厂名称 */
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /** 库存地点代码 */
    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;

    /** 库存地点名称 */
    @Schema(description = "库存地点名称")
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;

    /** 送货地址 */
    @Schema(description = "送货地址")
    @TableField(value = "delivery_address")
    @SrmLength(max = 100)
    private String deliveryAddress;

    /** 品牌 */
    @Schema(description = "品牌")
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private String brand;

    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /** 是否无物料：0-否，1-是 */
    @TableField(value = "is_no_material")
    @Schema(description = "是否无物料：0-否，1-是")
    @Excel(name = "是否无物料：0-否，1-是", width = 15)
    @SrmLength(max = 50)
    private String noMaterial;

    /** 实际物料Id */
    @Schema(description = "实际物料Id")
    @TableField(value = "actual_material_id")
    @SrmLength(max = 100)
    private String actualMaterialId;

    /** 物料Id */
    @Schema(description = "物料Id")
    @TableField(value = "material_id")
    @SrmLength(max = 100)
    private String materialId;


    /** 物料名称 */
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private String materialName;

    /** 物料编码 */
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /** 物料描述 */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 100)
    private String materialDesc;

    /** 物料型号 */
    @Schema(description = "物料型号")
    @TableField(value = "material_model")
    @SrmLength(max = 100)
    private String materialModel;

    /** 物料规格 */
    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private String materialSpec;

    /** 属性1 */
    @Schema(description = "属性1")
    @TableField(value = "material_property1")
    @SrmLength(max = 100)
    private String materialProperty1;

    /** 属性2 */
    @Schema(description = "属性2")
    @TableField(value = "material_property2")
    @SrmLength(max = 100)
    private String materialProperty2;

    /** 属性3 */
    @Schema(description = "属性3")
    @TableField(value = "material_property3")
    @SrmLength(max = 100)
    private String materialProperty3;

    /** 属性4 */
    @Schema(description = "属性4")
    @TableField(value = "material_property4")
    @SrmLength(max = 100)
    private String materialProperty4;

    /** 属性5 */
    @Schema(description = "属性5")
    @TableField(value = "material_property5")
    @SrmLength(max = 100)
    private String materialProperty5;

    /** 物料组 */
    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private String materialGroup;

    /** 物料组名称 */
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private String materialGroupName;

    /** 物料分类编码 */
    @Schema(description = "物料分类编码")
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /** 物料分类名称 */
    @Schema(description = "物料分类名称")
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /** 供应商物料号 */
    @Schema(description = "供应商物料号")
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /** 采购周期 */
    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /** 采购类型 */
    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    @Dict("srmOrderItemPurchaseType")
    private String purchaseType;

    /** 需求日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "需求日期")
    @TableField(value = "require_date")
    @SrmLength(max = 100)
    private Date requireDate;

    /** 承诺交货日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "承诺交货日期")
    @TableField(value = "delivery_date")
    @SrmLength(max = 100)
    private Date deliveryDate;

    /** 需求数量 */
    @Schema(description = "需求数量")
    @TableField(value = "require_quantity")
    @SrmLength(max = 100)
    private BigDecimal requireQuantity;

    /** 数量单位 */
    @Schema(description = "数量单位")
    @TableField(value = "quantity_unit")
    @SrmLength(max = 100)
    private String quantityUnit;

    /** 最小包装量 */
    @Schema(description = "最小包装量")
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 100)
    private BigDecimal minPackQuantity;

    /** 最小订单量 */
    @Schema(description = "最小订单量")
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 100)
    private BigDecimal minOrderQuantity;

    /** 含税价 */
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 100)
    private BigDecimal price;

    /** 供应商报价 */
    @Schema(description = "供应商报价")
    @TableField(value = "quote")
    @SrmLength(max = 100)
    private String quote;

    /** 净价 */
    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 100)
    private BigDecimal netPrice;

    /** 税码 */
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;

    /** 税率 */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;

    /** 含税金额 */
    @Schema(description = "含税金额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 100)
    private BigDecimal taxAmount;

    /** 不含税金额 */
    @Schema(description = "不含税金额")
    @TableField(value = "net_amount")
    @SrmLength(max = 100)
    private BigDecimal netAmount;

    /** 目标价 */
    @Schema(description = "目标价")
    @TableField(value = "target_price")
    @SrmLength(max = 100)
    private BigDecimal targetPrice;

    /** 参考价 */
    @Schema(description = "参考价")
    @TableField(value = "ref_price")
    @SrmLength(max = 100)
    private BigDecimal refPrice;

    /** 价格单位 */
    @Schema(description = "价格单位")
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private String priceUnit;

    /** 币别 */
    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
    @Dict("srmCurrency")
    private String currency;

    /** 是否报价：0：否、1：是 */
    @Schema(description = "是否报价：0：否、1：是")
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    private String quotePrice;

    /** 生效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "生效日期")
    @TableField(value = "effective_date")
    @SrmLength(max = 100)
    private Date effectiveDate;

    /** 失效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "失效日期")
    @TableField(value = "expiry_date")
    @SrmLength(max = 100)
    private Date expiryDate;

    /** 报价时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    @TableField(value = "quote_time")
    @SrmLength(max = 100)
    private Date quoteTime;

    /** 报价次数 */
    @Schema(description = "报价次数")
    @TableField(value = "quote_count")
    @SrmLength(max = 100)
    private Integer quoteCount;

    /** 报价范围 */
    @Schema(description = "报价范围")
    @TableField(value = "quote_rank")
    @SrmLength(max = 100)
    private Integer quoteRank;

    /** 当前轮次 */
    @Schema(description = "当前轮次")
    @TableField(value = "current_round")
    @SrmLength(max = 100)
    private Integer currentRound;

    /** 拆分比例 */
    @Schema(description = "拆分比例")
    @TableField(value = "quota_scale")
    @SrmLength(max = 100)
    private BigDecimal quotaScale;

    /** 是否授标 */
    @Schema(description = "是否授标")
    @TableField(value = "is_award")
    @SrmLength(max = 100)
    private String award;

    /** 报价ip */
    @Schema(description = "报价ip")
    @TableField(value = "quote_ip")
    @SrmLength(max = 100)
    private String quoteIp;

    /** 来源类型 */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源单号 */
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    private String sourceNumber;

    /** 来源单行号 */
    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    private String sourceItemNumber;

    /** 来源Id */
    @Schema(description = "来源Id")
    @TableField(value = "source_id")
    private String sourceId;

    /** purchaseUnit */
    @Schema(description = "purchaseUnit")
    @TableField(value = "purchase_unit")
    @SrmLength(max = 100)
    @Dict("unitCode")
    private String purchaseUnit;

    /** 来源单行id */
    @Schema(description = "来源单行id")
    @TableField(value = "source_item_id")
    private String sourceItemId;

    /** 需方备注 */
    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 100)
    private String purchaseRemark;

    /** 供方备注 */
    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 100)
    private String supplierRemark;

    /** 定标时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "定标时间")
    @TableField(value = "confirm_bid_time")
    @SrmLength(max = 100)
    private Date confirmBidTime;

    /** 排名 */
    @Schema(description = "排名")
    @TableField(value = "order_by")
    @SrmLength(max = 100)
    private Integer orderBy;

    /** 供应商投标评标价 */
    @Schema(description = "供应商投标评标价")
    @TableField(value = "eva_price")
    @SrmLength(max = 100)
    private BigDecimal evaPrice;

    /** 创建人ID */
    @Schema(description = "创建人ID")
    @TableField(value = "create_by_id")
    @SrmLength(max = 100)
    private String createById;

    /** 修改人ID */
    @Schema(description = "修改人ID")
    @TableField(value = "update_by_id")
    @SrmLength(max = 100)
    private String updateById;


    /** fbk1 */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11 */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12 */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13 */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14 */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15 */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16 */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17 */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18 */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19 */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20 */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}

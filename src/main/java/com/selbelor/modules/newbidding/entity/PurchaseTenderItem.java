/*
 * Holds one line of a sourcing (tender) document as a flat record mapped to the
 * purchase_tender_item table through MyBatis-Plus, with Swagger property metadata and @Excel
 * labels on most fields. The class has no logic of its own: Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so a row can be built as new PurchaseTenderItem().setHeadId(h).setItemNumber(n). Because
 * @EqualsAndHashCode(callSuper = false) leaves out the superclass, equality and hashing use only
 * the fields declared here, never those inherited from BaseEntity. The line links to its header
 * through headId and carries supplier, material, price, quota and source data in the other
 * columns.
 */
package com.selbelor.modules.newbidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * 寻源管理-行表 实体
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_item对象", description = "寻源管理-行表")
@TableName(value = "purchase_tender_item")
public class PurchaseTenderItem extends BaseEntity {

    /** 版本号 */
    private static final long serialVersionUID = 1L;

    /** 中标比例 */
    @TableField(value = "win_ratio")
    @ApiModelProperty(value = "中标比例", position = 31)
    private BigDecimal winRatio;

    /** 中标数量 */
    @TableField(value = "win_quantity")
    @ApiModelProperty(value = "中标数量", position = 32)
    private BigDecimal winQuantity;

    /** 中标含税金额 */
    @TableField(value = "win_tax_amount")
    @ApiModelProperty(value = "中标含税金额", position = 33)
    private BigDecimal winTaxAmount;

    /** 中标不含税金额 */
    @TableField(value = "win_net_amount")
    @ApiModelProperty(value = "中标不含税金额", position = 35)
    private BigDecimal winNetAmount;


    /** 关联ID */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    private String relationId;

    /** 头表id  */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    private String headId;

    /** 招标单号 */
    @Excel(name = "招标单号", width = 15)
    @TableField(value = "bidding_number")
    @ApiModelProperty(value = "招标单号", position = 4)
    private String biddingNumber;

    /** 行号 */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 5)
    private String itemNumber;

    /** 标段 */
    @Excel(name = "标段", width = 15)
    @TableField(value = "tender")
    @ApiModelProperty(value = "标段", position = 6)
    private String tender;

    /** 标段 */
    @Excel(name = "标段", width = 15)
    @TableField(value = "tender_type")
    @ApiModelProperty(value = "标段", position = 7)
    private String tenderType;
    /** 标的描述 */
    @Excel(name = "标的描述", width = 15)
    @TableField(value = "item_desc")
    @ApiModelProperty(value = "标的描述", position = 8)
    private String itemDesc;

    /** 供应商账号 */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 9)
    private String toElsAccount;

    /**
     * ERP code of the supplier, kept as a String, so leading zeros and letters survive as typed.
     * Matching against ERP data must therefore be an exact text comparison.
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 10)
    private String supplierCode;

    /**
     * Supplier display name stored next to the code, so the row carries both. Nothing in this
     * class keeps the name in step when the code changes.
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 11)
    private String supplierName;

    /**
     * Company code of the line. It is a separate column from contactCompany, which holds the
     * contract company, so the two can differ on one row.
     */
    @Excel(name = "公司代码", width = 15)
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 12)
    private String company;

    /**
     * Line status as free text. No allowed values are declared here, so whatever code a caller
     * sets is persisted unchecked.
     */
    @Excel(name = "行状态", width = 15)
    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态", position = 13)
    private String itemStatus;

    /**
     * Company name stored beside the company code; the two are set independently.
     */
    @Excel(name = "公司名称", width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 14)
    private String companyName;

    /**
     * Reply status of the line as text. Its values are not constrained by this class.
     */
    @Excel(name = "应标状态", width = 15)
    @TableField(value = "reply_status")
    @ApiModelProperty(value = "应标状态", position = 15)
    private String replyStatus;

    /**
     * Approval state held as text; per its label, "0" is not approved, "1" in approval, "2"
     * approved and "3" rejected. Compare it against the string values with equals, since an
     * Integer 2 never equals the String "2".
     */
    @Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 16)
    private String auditStatus;

    /**
     * Contract company code, kept apart from company so the contracting entity can differ from the
     * line's own company.
     */
    @Excel(name = "合同公司代码", width = 15)
    @TableField(value = "contact_company")
    @ApiModelProperty(value = "合同公司代码", position = 17)
    private String contactCompany;

    /**
     * Send state as text, "0" for not sent and "1" for sent per its label. Because it is a String,
     * a null value is neither "0" nor "1", so callers must decide how to treat an unset row.
     */
    @Excel(name = "发送状态：0：未发送、1：已发送", width = 15)
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态：0：未发送、1：已发送", position = 18)
    private String sendStatus;

    /**
     * Approval flow number stored as text, linking the line to an approval flow.
     */
    @Excel(name = "审批流程编号", width = 15)
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 19)
    private String flowId;

    @Excel(name = "审批流程编号", width = 15)
    @TableField(value = "is_reply")
    @ApiModelProperty(value = "审批流程编号", position = 20)
    private String reply;

    /** 工厂代码  */
    @Excel(name = "工厂代码", width = 15)
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 21)
    private String factory;

    /**
     * Contract company name, paired with the contactCompany code above.
     */
    @Excel(name = "合同公司名称", width = 15)
    @TableField(value = "contact_company_name")
    @ApiModelProperty(value = "合同公司名称", position = 22)
    private String contactCompanyName;

    /**
     * Factory name, paired with the factory code above; both are plain strings set independently.
     */
    @Excel(name = "工厂名称", width = 15)
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 23)
    private String factoryName;

    /** 库存地点代码 */
    @Excel(name = "库存地点代码", width = 15)
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点代码", position = 24)
    private String storageLocation;

    /** 库存地点名称 */
    @Excel(name = "库存地点名称", width = 15)
    @TableField(value = "storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 25)
    private String storageLocationName;

    /** 送货地址 */
    @Excel(name = "送货地址", width = 15)
    @TableField(value = "delivery_address")
    @ApiModelProperty(value = "送货地址", position = 26)
    private String deliveryAddress;

    /** 品牌 */
    @Excel(name = "品牌", width = 15)
    @TableField(value = "brand")
    @ApiModelProperty(value = "品牌", position = 27)
    private String brand;

    /** 物料Id */
    @Excel(name = "物料Id", width = 15)
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料Id", position = 28)
    private String materialId;

    /** 物料名称 */
    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 29)
    private String materialName;

    /** 物料编码 */
    @Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 30)
    private String materialNumber;

    /** 物料描述 */
    @Excel(name = "物料描述", width = 15)
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 31)
    private String materialDesc;

    /** 物料型号 */
    @Excel(name = "物料型号", width = 15)
    @TableField(value = "material_model")
    @ApiModelProperty(value = "物料型号", position = 32)
    private String materialModel;

    /** 物料规格 */
    @Excel(name = "物料规格", width = 15)
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 33)
    private String materialSpec;

    /** 物料分类 */
    @Excel(name = "物料分类编码", width = 15)
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 34)
    private String cateCode;

    /**
     * Material category name, paired with cateCode above.
     */
    @Excel(name = "物料分类名称", width = 15)
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 35)
    private String cateName;

    /**
     * Material type as free text.
     */
    @Excel(name = "物料品类", width = 15)
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料品类", position = 36)
    private String materialType;

    /**
     * Material group code.
     */
    @Excel(name = "物料组", width = 15)
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 37)
    private String materialGroup;

    /**
     * Material group name, paired with materialGroup.
     */
    @Excel(name = "物料组名称", width = 15)
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 38)
    private String materialGroupName;

    /**
     * The supplier's own material number, kept apart from materialNumber so buyer and supplier
     * codes can both be stored on one line.
     */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料号", position = 39)
    private String saleMaterialNumber;

    /** 规格 */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "sale_material_spec")
    @ApiModelProperty(value = "供应商物料号", position = 40)
    private String saleMaterialSpec;

    /**
     * Supplier-side material name, column sale_material_name, alongside the supplier material
     * number and spec.
     */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "sale_material_name")
    @ApiModelProperty(value = "供应商物料号", position = 41)
    private String saleMaterialName;

    /** 需求日期*/
    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "require_date")
    @ApiModelProperty(value = "需求日期", position = 42)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date requireDate;
    /** 需求数量 */
    @Excel(name = "需求数量", width = 15)
    @TableField(value = "require_quantity")
    @ApiModelProperty(value = "需求数量", position = 43)
    private BigDecimal requireQuantity;

    /** 数量单位 */
    @Excel(name = "数量单位", width = 15)
    @TableField(value = "quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 44)
    private String quantityUnit;

    /** 币别 */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 45)
    private String currency;

    /** 采购周期 */
    @Excel(name = "采购周期", width = 15)
    @TableField(value = "purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 46)
    private String purchaseCycle;

    /** 常规/不常规 */
    @Excel(name = "常规/不常规", width = 15)
    @TableField(value = "is_convention")
    @ApiModelProperty(value = "常规/不常规", position = 47)
    private String convention;

    /** 采购类型 */
    @Excel(name = "采购类型", width = 15)
    @TableField(value = "purchase_type")
    @ApiModelProperty(value = "采购类型", position = 48)
    private String purchaseType;

    /** 价格单位 */
    @Excel(name = "价格单位", width = 15)
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 49)
    private String priceUnit;

    /** 含税价 */
    @Excel(name = "含税价", width = 15)
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 50)
    private BigDecimal price;

    /** 含税价 */
    @Excel(name = "含税价", width = 15)
    @TableField(value = "leave_price")
    @ApiModelProperty(value = "含税价", position = 51)
    private BigDecimal leavePrice;

    /** 净价 */
    @Excel(name = "净价", width = 15)
    @TableField(value = "leave_net_price")
    @ApiModelProperty(value = "净价", position = 52)
    private BigDecimal leaveNetPrice;

    /** 净价 */
    @Excel(name = "净价", width = 15)
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 53)
    private BigDecimal netPrice;

    /** 面积 */
    @Excel(name = "面积", width = 15)
    @TableField(value = "material_area")
    @ApiModelProperty(value = "面积", position = 54)
    private BigDecimal materialArea;


    /** 数量 */
    @Excel(name = "数量", width = 15)
    @TableField(value = "material_quantity")
    @ApiModelProperty(value = "数量", position = 55)
    private BigDecimal materialQuantity;


    /** 总面积 */
    @Excel(name = "总面积", width = 15)
    @TableField(value = "total_area")
    @ApiModelProperty(value = "总面积", position = 56)
    private BigDecimal totalArea;


    /** 材质 */
    @Excel(name = "材质", width = 15)
    @TableField(value = "material_quality")
    @ApiModelProperty(value = "材质", position = 57)
    private String materialQuality;


    /** 材质含税 */
    @Excel(name = "材质含税", width = 15)
    @TableField(value = "material_price")
    @ApiModelProperty(value = "材质含税", position = 58)
    private BigDecimal materialPrice;

    /** 材质不含税 */
    @Excel(name = "材质不含税", width = 15)
    @TableField(value = "material_net_price")
    @ApiModelProperty(value = "材质不含税", position = 59)
    private BigDecimal materialNetPrice;

    /** 材质阶梯价格 */
    @Excel(name = "材质阶梯价格", width = 15)
    @TableField(value = "material_price_json")
    @ApiModelProperty(value = "材质阶梯价格", position = 60)
    private String materialPriceJson;

    /** 税码 */
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 61)
    private String taxCode;

    /** 税率 */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 62)
    private String taxRate;

    /** 可供数量 */
    @Excel(name = "可供数量", width = 15)
    @TableField(value = "available_quantity")
    @ApiModelProperty(value = "可供数量", position = 63)
    private BigDecimal availableQuantity;

    /** 含税金额 */
    @Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额", position = 64)
    private BigDecimal taxAmount;

    /** 不含税金额 */
    @Excel(name = "不含税金额", width = 15)
    @TableField(value = "net_amount")
    @ApiModelProperty(value = "不含税金额", position = 65)
    private BigDecimal netAmount;

    /** 报价方式 */
    @Excel(name = "报价方式", width = 15)
    @TableField(value = "quote_price_way")
    @ApiModelProperty(value = "报价方式", position = 66)
    private String quotePriceWay;


    /** 阶梯价格 */
    @Excel(name = "阶梯价格", width = 15)
    @TableField(value = "ladder_price_json")
    @ApiModelProperty(value = "阶梯价格", position = 67)
    private String ladderPriceJson;



    /** 生效日期 */
    @Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 68)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date effectiveDate;



    /** 失效日期*/
    @Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 69)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date expiryDate;

    /** 报价时间 */
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_time")
    @ApiModelProperty(value = "报价时间", position = 70)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quoteTime;



    /** 报价次数 */
    @Excel(name = "报价次数", width = 15)
    @TableField(value = "quote_count")
    @ApiModelProperty(value = "报价次数", position = 71)
    private Integer quoteCount;

    /** 阶梯价格 */
    @Excel(name = "阶梯价格", width = 15)
    @TableField(value = "leave_ladder_price_json")
    @ApiModelProperty(value = "阶梯价格", position = 72)
    private String leaveLadderPriceJson;

    /** 海运到厂 */
    @Excel(name = "海运到厂", width = 15)
    @TableField(value = "shipping_price")
    @ApiModelProperty(value = "海运到厂", position = 73)
    private BigDecimal shippingPrice;

    /** 海运冷藏到厂 */
    @Excel(name = "海运冷藏到厂", width = 15)
    @TableField(value = "shipping_refrigerate_price")
    @ApiModelProperty(value = "海运冷藏到厂", position = 74)
    private BigDecimal shippingRefrigeratePrice;

    /** 铁路到厂 */
    @Excel(name = "铁路到厂", width = 15)
    @TableField(value = "railway_price")
    @ApiModelProperty(value = "铁路到厂", position = 75)
    private BigDecimal railwayPrice;

    /** 整车 */
    @Excel(name = "整车", width = 15)
    @TableField(value = "highway_price")
    @ApiModelProperty(value = "整车", position = 76)
    private BigDecimal highwayPrice;

    /** 汽运冷藏 */
    @Excel(name = "汽运冷藏", width = 15)
    @TableField(value = "highway_refrigerate_price")
    @ApiModelProperty(value = "汽运冷藏", position = 77)
    private BigDecimal highwayRefrigeratePrice;


    /** 零担 */
    @Excel(name = "零担", width = 15)
    @TableField(value = "carload_price")
    @ApiModelProperty(value = "零担", position = 78)
    private BigDecimal carloadPrice;

    /** 报价轮次 */
    @Excel(name = "报价轮次", width = 15)
    @TableField(value = "quote_rank")
    @ApiModelProperty(value = "报价轮次", position = 79)
    private Integer quoteRank;
    /** 轮次 */
    @Excel(name = "当前轮次", width = 15)
    @TableField(value = "current_round")
    @ApiModelProperty(value = "当前轮次", position = 80)
    private Integer currentRound;

    /** 配额 */
    @Excel(name = "配额", width = 15)
    @TableField(value = "quota")
    @ApiModelProperty(value = "配额", position = 81)
    private BigDecimal quota;

    /** 承诺交货日期*/
    @Excel(name = "承诺交货日期", width = 15, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "承诺交货日期", position = 82)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date deliveryDate;


    /**
     * Minimum pack quantity. As a BigDecimal it can hold fractional values; nothing here checks it
     * against requireQuantity.
     */
    @Excel(name = "最小包装量", width = 15)
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 83)
    private BigDecimal minPackQuantity;

    /**
     * Minimum order quantity, stored as given with no validation against other quantities.
     */
    @Excel(name = "最小订单量", width = 15)
    @TableField(value = "min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 84)
    private BigDecimal minOrderQuantity;

    /**
     * Split quantity; with quotaNetAmount and quotaTaxAmount it describes this line's share of a
     * split. None of the three is computed from the others in this class, so callers must keep
     * them consistent.
     */
    @Excel(name = "拆分数量", width = 15)
    @TableField(value = "quota_quantity")
    @ApiModelProperty(value = "拆分数量", position = 85)
    private BigDecimal quotaQuantity;

    /**
     * Net (tax-excluded) amount of the split share, stored as set.
     */
    @Excel(name = "拆分未税金额", width = 15)
    @TableField(value = "quota_net_amount")
    @ApiModelProperty(value = "拆分未税金额", position = 86)
    private BigDecimal quotaNetAmount;

    /**
     * Tax-included amount of the split share, stored as set.
     */
    @Excel(name = "拆分含税金额", width = 15)
    @TableField(value = "quota_tax_amount")
    @ApiModelProperty(value = "拆分含税金额", position = 87)
    private BigDecimal quotaTaxAmount;

    /**
     * Target price, stored as given.
     */
    @Excel(name = "目标价", width = 15)
    @TableField(value = "target_price")
    @ApiModelProperty(value = "目标价", position = 88)
    private BigDecimal targetPrice;

    /**
     * Reference price, stored as given.
     */
    @Excel(name = "参考价", width = 15)
    @TableField(value = "ref_price")
    @ApiModelProperty(value = "参考价", position = 89)
    private BigDecimal refPrice;

    /**
     * Number of layers as an Integer, so null means unset; unboxing a null into int throws
     * NullPointerException.
     */
    @Excel(name = "层数", width = 15)
    @TableField(value = "layers_number")
    @ApiModelProperty(value = "层数", position = 90)
    private Integer layersNumber;

    /**
     * Box type as free text.
     */
    @Excel(name = "箱型", width = 15)
    @TableField(value = "box_type")
    @ApiModelProperty(value = "箱型", position = 91)
    private String boxType;

    /**
     * Surface process name as text; the price columns that follow hold the fee for each process.
     */
    @Excel(name = "表面工艺", width = 15)
    @TableField(value = "surface_technology")
    @ApiModelProperty(value = "表面工艺", position = 92)
    private String surfaceTechnology;


    /*******表面工艺 start*********/
    @Excel(name = "加工费", width = 15)
    @TableField(value = "process_price")
    @ApiModelProperty(value = "加工费", position = 93)
    private BigDecimal processPrice;

    /**
     * Price per square unit, a BigDecimal that stays null until set.
     */
    @Excel(name = "平方价", width = 15)
    @TableField(value = "square_price")
    @ApiModelProperty(value = "平方价", position = 94)
    private BigDecimal squarePrice;

    /**
     * One column covers three alternative processes named in its label, so its meaning depends on
     * which one applies to the item.
     */
    @Excel(name = "提扣/粘袋/跳跳卡", width = 15)
    @TableField(value = "lifting_buckle_price")
    @ApiModelProperty(value = "提扣/粘袋/跳跳卡", position = 95)
    private BigDecimal liftingBucklePrice;

    /** 提绳/手提绳 */
    @Excel(name = "提绳/手提绳", width = 15)
    @TableField(value = "lifting_rope_price")
    @ApiModelProperty(value = "提绳/手提绳", position = 96)
    private BigDecimal liftingRopePrice;

    /** 穿扣/双粘/贴条 */
    @Excel(name = "穿扣/双粘/贴条", width = 15)
    @TableField(value = "wear_buckle_price")
    @ApiModelProperty(value = "穿扣/双粘/贴条", position = 97)
    private BigDecimal wearBucklePrice;


    /**
     * Face paper grade as text, which together with platPaperWeight and platPaperPrice describes
     * the face paper.
     */
    @Excel(name = "面纸等级", width = 15)
    @TableField(value = "plat_paper_grade")
    @ApiModelProperty(value = "面纸等级", position = 98)
    private String platPaperGrade;

    /** 穿绳/打气眼/挂签 */
    @Excel(name = "穿绳/打气眼/挂签", width = 15)
    @TableField(value = "wear_rope_price")
    @ApiModelProperty(value = "穿绳/打气眼/挂签", position = 99)
    private BigDecimal wearRopePrice;

    /** 贴窗/双粘/爆炸贴 */
    @Excel(name = "贴窗/双粘/爆炸贴", width = 15)
    @TableField(value = "stick_window_price")
    @ApiModelProperty(value = "贴窗/双粘/爆炸贴", position = 100)
    private BigDecimal stickWindowPrice;

    /** 烫金/干胶/PVC塑封 */
    @Excel(name = "烫金/干胶/PVC塑封", width = 15)
    @TableField(value = "bronzing_price")
    @ApiModelProperty(value = "烫金/干胶/PVC塑封", position = 101)
    private BigDecimal bronzingPrice;

    /**
     * Fee column shared by two alternative processes named in its label.
     */
    @Excel(name = "穿无缝布/穿手提绳", width = 15)
    @TableField(value = "seamless_price")
    @ApiModelProperty(value = "穿无缝布/穿手提绳", position = 102)
    private BigDecimal seamlessPrice;

    /**
     * Fee column shared by two alternative processes named in its label.
     */
    @Excel(name = "勾底/增减印刷色数", width = 15)
    @TableField(value = "hook_bottom_price")
    @ApiModelProperty(value = "勾底/增减印刷色数", position = 103)
    private BigDecimal hookBottomPrice;

    /**
     * Fee column shared by three alternative processes named in its label.
     */
    @Excel(name = "喷码/改为哑膜/覆膜", width = 15)
    @TableField(value = "marking_price")
    @ApiModelProperty(value = "喷码/改为哑膜/覆膜", position = 104)
    private BigDecimal markingPrice;



    /**
     * Embossing fee, stored as given.
     */
    @Excel(name = "凹凸", width = 15)
    @TableField(value = "concave_convex_price")
    @ApiModelProperty(value = "凹凸", position = 105)
    private BigDecimal concaveConvexPrice;

    /**
     * UV fee, kept apart from reverseUvPrice, so both can be set on one line.
     */
    @Excel(name = "uv", width = 15)
    @TableField(value = "uv_price")
    @ApiModelProperty(value = "uv", position = 106)
    private BigDecimal uvPrice;

    /**
     * Fee column shared by two alternative items named in its label.
     */
    @Excel(name = "易撕条/通道卡夹", width = 15)
    @TableField(value = "tear_strips_price")
    @ApiModelProperty(value = "易撕条/通道卡夹", position = 107)
    private BigDecimal tearStripsPrice;

    @Excel(name = "其他价格", width = 15)
    @TableField(value = "other_price")
    @ApiModelProperty(value = "其他价格", position = 108)
    private BigDecimal otherPrice;

    /**
     * Reverse UV fee, distinct from uvPrice; this is the last fee column of the surface process
     * group.
     */
    @Excel(name = "逆向uv", width = 15)
    @TableField(value = "reverse_uv_price")
    @ApiModelProperty(value = "逆向uv", position = 109)
    private BigDecimal reverseUvPrice;
    /*******表面工艺 end*********/


    @Excel(name = "面纸克重", width = 15)
    @TableField(value = "plat_paper_weight")
    @ApiModelProperty(value = "面纸克重", position = 110)
    private BigDecimal platPaperWeight;

    /**
     * Face paper base price; like every BigDecimal here it has no default and stays null until
     * set, so arithmetic on it must handle null.
     */
    @Excel(name = "面纸基准价", width = 15)
    @TableField(value = "plat_paper_price")
    @ApiModelProperty(value = "面纸基准价", position = 111)
    private BigDecimal platPaperPrice;

    /*******瓦楞纸*********/
    /** 瓦纸等级*/
    @Excel(name = "瓦纸等级", width = 15)
    @TableField(value = "tile_paper_grade")
    @ApiModelProperty(value = "瓦纸等级", position = 112)
    private String tilePaperGrade;

    /**
     * Flute (tile) paper weight, part of the corrugated board group that starts with
     * tilePaperGrade.
     */
    @Excel(name = "瓦纸克重", width = 15)
    @TableField(value = "tile_paper_weight")
    @ApiModelProperty(value = "瓦纸克重", position = 113)
    private BigDecimal tilePaperWeight;

    /**
     * Flute paper base price.
     */
    @Excel(name = "瓦纸基准价", width = 15)
    @TableField(value = "tile_paper_price")
    @ApiModelProperty(value = "瓦纸基准价", position = 114)
    private BigDecimal tilePaperPrice;

    /**
     * Inner paper grade as text.
     */
    @Excel(name = "里纸等级", width = 15)
    @TableField(value = "inner_paper_grade")
    @ApiModelProperty(value = "里纸等级", position = 115)
    private String innerPaperGrade;

    /**
     * Inner paper weight.
     */
    @Excel(name = "里纸克重", width = 15)
    @TableField(value = "inner_paper_weight")
    @ApiModelProperty(value = "里纸克重", position = 116)
    private BigDecimal innerPaperWeight;

    /**
     * Inner paper base price.
     */
    @Excel(name = "里纸基准价", width = 15)
    @TableField(value = "inner_paper_price")
    @ApiModelProperty(value = "里纸基准价", position = 117)
    private BigDecimal innerPaperPrice;

    /**
     * Core paper grade as text.
     */
    @Excel(name = "芯纸等级", width = 15)
    @TableField(value = "core_paper_grade")
    @ApiModelProperty(value = "芯纸等级", position = 118)
    private String corePaperGrade;

    /**
     * Core paper weight.
     */
    @Excel(name = "芯纸克重", width = 15)
    @TableField(value = "core_paper_weight")
    @ApiModelProperty(value = "芯纸克重", position = 119)
    private BigDecimal corePaperWeight;

    /**
     * Core paper base price.
     */
    @Excel(name = "芯纸基准价", width = 15)
    @TableField(value = "core_paper_price")
    @ApiModelProperty(value = "芯纸基准价", position = 120)
    private BigDecimal corePaperPrice;

    /**
     * Flute type as text, paired with fluteTypeFactor below.
     */
    @Excel(name = "楞型", width = 15)
    @TableField(value = "flute_type")
    @ApiModelProperty(value = "楞型", position = 121)
    private String fluteType;

    /**
     * Factor of the flute type, stored as a number; nothing in this class applies it to any price.
     */
    @Excel(name = "楞型系数", width = 15)
    @TableField(value = "flute_type_factor")
    @ApiModelProperty(value = "楞型系数", position = 122)
    private BigDecimal fluteTypeFactor;

    /**
     * Start of a second set of flute paper fields for five-layer board, mirroring tilePaperGrade,
     * weight, price, flute type and factor above.
     */
    @Excel(name = "五层瓦纸等级", width = 15)
    @TableField(value = "five_tile_paper_grade")
    @ApiModelProperty(value = "五层瓦纸等级", position = 123)
    private String fiveTilePaperGrade;

    /**
     * Five-layer flute paper weight.
     */
    @Excel(name = "五层瓦纸克重", width = 15)
    @TableField(value = "five_tile_paper_weight")
    @ApiModelProperty(value = "五层瓦纸克重", position = 124)
    private BigDecimal fiveTilePaperWeight;

    /**
     * Five-layer flute paper base price.
     */
    @Excel(name = "五层瓦纸基准价", width = 15)
    @TableField(value = "five_tile_paper_price")
    @ApiModelProperty(value = "五层瓦纸基准价", position = 125)
    private BigDecimal fiveTilePaperPrice;

    /**
     * Five-layer flute type as text.
     */
    @Excel(name = "五层楞型", width = 15)
    @TableField(value = "five_flute_type")
    @ApiModelProperty(value = "五层楞型", position = 126)
    private String fiveFluteType;

    /**
     * Five-layer flute type factor, stored as a number and not applied here.
     */
    @Excel(name = "五层楞型系数", width = 15)
    @TableField(value = "five_flute_type_factor")
    @ApiModelProperty(value = "五层楞型系数", position = 127)
    private BigDecimal fiveFluteTypeFactor;


    /**
     * Base paper price, the last field of the corrugated board group; it is stored, not derived
     * from the paper fields above.
     */
    @Excel(name = "原纸价格", width = 15)
    @TableField(value = "paper_price")
    @ApiModelProperty(value = "原纸价格", position = 128)
    private BigDecimal paperPrice;
    /*******瓦楞纸 end*********/


    @Excel(name = "工艺名称", width = 15)
    @TableField(value = "process_name")
    @ApiModelProperty(value = "工艺名称", position = 129)
    private String processName;

    @Excel(name = "是否报价：0：否、1：是", width = 15)
    @TableField(value = "is_quote_price")
    @ApiModelProperty(value = "是否报价：0：否、1：是", position = 130)
    private String quotePrice;

    /**
     * Source type as text; with the fields below it identifies the upstream document the line came
     * from.
     */
    @Excel(name = "来源类型", width = 15)
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 131)
    private String sourceType;

    /**
     * Number of the source document.
     */
    @Excel(name = "来源单号", width = 15)
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 132)
    private String sourceNumber;

    /**
     * Line number within the source document.
     */
    @Excel(name = "来源单行号", width = 15)
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 133)
    private String sourceItemNumber;

    /**
     * Id of the source document, kept apart from its number so the source can be found by either.
     */
    @Excel(name = "来源Id", width = 15)
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源Id", position = 134)
    private String sourceId;

    /**
     * Id of the source document line, the id counterpart of sourceItemNumber.
     */
    @Excel(name = "来源单行id", width = 15)
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 135)
    private String sourceItemId;

    /**
     * Buyer's remark as free text.
     */
    @Excel(name = "需方备注", width = 15)
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 136)
    private String purchaseRemark;

    /**
     * Supplier's remark as free text.
     */
    @Excel(name = "供方备注", width = 15)
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 137)
    private String supplierRemark;


    /**
     * Time the bid was confirmed, with a full date-time pattern unlike the date-only fields above.
     * Jackson writes and reads it in GMT+8 whatever the JVM's own zone, so a value shown in JSON
     * can differ from the server's local clock.
     */
    @Excel(name = "定标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "confirm_bid_time")
    @ApiModelProperty(value = "定标时间", position = 138)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date confirmBidTime;

    /**
     * First of ten generic string columns, fbk1 to fbk10, with no fixed meaning in this class;
     * each is mapped and labelled like any other field.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 139)
    private String fbk1;

    /** fbk2 */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 140)
    private String fbk2;

    /** fbk3 */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 141)
    private String fbk3;

    /** fbk4 */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 142)
    private String fbk4;

    /** fbk5 */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 143)
    private String fbk5;

    /** fbk6 */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 144)
    private String fbk6;

    /** fbk7 */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 145)
    private String fbk7;

    /** fbk8 */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 146)
    private String fbk8;

    /** fbk9 */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 147)
    private String fbk9;

    /** fbk10 */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 148)
    private String fbk10;

    /** 扩展字段 */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 149)
    private String extendField;

    /** 采购单位 */
    @Excel(name = "purchaseUnit", width = 15)
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "purchaseUnit", position = 150)
    private String purchaseUnit;

    /**
     * Project id as text, the last column of the line.
     */
    @Excel(name = "项目id", width = 15)
    @TableField(value = "project_id")
    @ApiModelProperty(value = "项目id", position = 151)
    private String projectId;

}

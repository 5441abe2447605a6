/*
 * Maps one material line of a tender project to a row of the purchase_tender_project_item table
 * through MyBatis-Plus, with each field bound to its column by @TableField and the inherited
 * columns coming from BaseEntity. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString, so the class holds no logic of its own and any rule on values lives with its
 * callers. Most fields also carry an @Excel header for export, an @Schema description for the API
 * docs and an @SrmLength(max) limit, for example 1000 for descriptions, specs and remarks, 50 for
 * ids and 100 for most other text. Date fields are written and parsed as yyyy-MM-dd, or as
 * yyyy-MM-dd HH:mm:ss for quote and award times, in GMT+8 by Jackson and Spring. Status and yes/no
 * flags are strings holding codes such as "0" or "1" rather than enums or booleans, and
 * purchaseType, currency and purchaseUnit are tagged with @Dict codes.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * @Description: 招标项目物料行表
 */
@Data
@Tag(name = "purchase_tender_project_item对象", description = "招标项目物料行表")
@TableName("purchase_tender_project_item")
public class PurchaseTenderProjectItem extends BaseEntity {

    /**
     * Fixes the Java serialization version id at 1L so that adding or removing fields does not
     * change it. If the id were recomputed, older serialized instances would fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**联查id */
    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**流程行Id(全流程唯一) */
    @Excel(name = "流程行Id(全流程唯一)", width = 15)
    @TableField(value = "document_item_id")
    @Schema(description = "流程行Id(全流程唯一)")
    private String documentItemId;

    /**父节点id */
    @Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点id")
    private String documentParentId;

    /**关联id */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**头表id */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**招标单号 */
    @Excel(name = "招标单号", width = 15)
    @TableField(value = "tender_project_number")
    @Schema(description = "招标单号")
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    /**行号 */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**供应商账号 */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**行状态 */
    @Excel(name = "行状态", width = 15)
    @TableField(value = "item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;

    /**应标状态 */
    @Excel(name = "应标状态", width = 15)
    @TableField(value = "reply_status")
    @Schema(description = "应标状态")
    @SrmLength(max = 100)
    private String replyStatus;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;

    /**发送状态：0：未发送、1：已发送 */
    @Excel(name = "发送状态：0：未发送、1：已发送", width = 15)
    @TableField(value = "send_status")
    @Schema(description = "发送状态：0：未发送、1：已发送")
    @SrmLength(max = 100)
    private String sendStatus;

    /**审批流程编号 */
    @Excel(name = "审批流程编号", width = 15)
    @TableField(value = "flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;

    /**工厂代码 */
    @Excel(name = "工厂代码", width = 15)
    @TableField(value = "factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称 */
    @Excel(name = "工厂名称", width = 15)
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /**库存地点代码 */
    @Excel(name = "库存地点代码", width = 15)
    @TableField(value = "storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;

    /**库存地点名称 */
    @Excel(name = "库存地点名称", width = 15)
    @TableField(value = "storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100)
    private String storageLocationName;

    /**送货地址 */
    @Excel(name = "送货地址", width = 15)
    @TableField(value = "delivery_address")
    @Schema(description = "送货地址")
    @SrmLength(max = 100)
    private String deliveryAddress;

    /**品牌 */
    @Excel(name = "品牌", width = 15)
    @TableField(value = "brand")
    @Schema(description = "品牌")
    @SrmLength(max = 100)
    private String brand;

    /**是否无物料：0-否，1-是 */
    @Excel(name = "是否无物料：0-否，1-是", width = 15)
    @TableField(value = "is_no_material")
    @Schema(description = "是否无物料：0-否，1-是")
    @SrmLength(max = 50)
    private String noMaterial;

    /**物料Id */
    @Excel(name = "物料Id", width = 15)
    @TableField(value = "material_id")
    @Schema(description = "物料Id")
    @SrmLength(max = 50)
    private String materialId;

    /**物料名称 */
    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    @KeyWord
    private String materialName;

    /**物料编码 */
    @Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    @KeyWord
    private String materialNumber;

    /**物料描述 */
    @Excel(name = "物料描述", width = 15)
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料型号 */
    @Excel(name = "物料型号", width = 15)
    @TableField(value = "material_model")
    @Schema(description = "物料型号")
    @SrmLength(max = 100)
    private String materialModel;

    /**物料规格 */
    @Excel(name = "物料规格", width = 15)
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    /**属性1 */
    @Excel(name = "属性1", width = 15)
    @TableField(value = "material_property1")
    @Schema(description = "属性1")
    @SrmLength(max = 100)
    private String materialProperty1;

    /**属性2 */
    @Excel(name = "属性2", width = 15)
    @TableField(value = "material_property2")
    @Schema(description = "属性2")
    @SrmLength(max = 100)
    private String materialProperty2;

    /**属性3 */
    @Excel(name = "属性3", width = 15)
    @TableField(value = "material_property3")
    @Schema(description = "属性3")
    @SrmLength(max = 100)
    private String materialProperty3;

    /**属性4 */
    @Excel(name = "属性4", width = 15)
    @TableField(value = "material_property4")
    @Schema(description = "属性4")
    @SrmLength(max = 100)
    private String materialProperty4;

    /**属性5 */
    @Excel(name = "属性5", width = 15)
    @TableField(value = "material_property5")
    @Schema(description = "属性5")
    @SrmLength(max = 100)
    private String materialProperty5;

    /**物料组 */
    @Excel(name = "物料组", width = 15)
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;

    /**物料组名称 */
    @Excel(name = "物料组名称", width = 15)
    @TableField(value = "material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;

    /**物料分类编码 */
    @Excel(name = "物料分类编码", width = 15)
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称 */
    @Excel(name = "物料分类名称", width = 15)
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**供应商物料号 */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料号")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**采购周期 */
    @Excel(name = "采购周期", width = 15)
    @TableField(value = "purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**采购类型 */
    @Excel(name = "采购类型", width = 15)
    @TableField(value = "purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    @Dict("srmOrderItemPurchaseType")
    private String purchaseType;

    /**需求日期 */
    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "require_date")
    @Schema(description = "需求日期")
    private Date requireDate;

    /**承诺交货日期 */
    @Excel(name = "承诺交货日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @Schema(description = "承诺交货日期")
    private Date deliveryDate;

    /**需求数量 */
    @Excel(name = "需求数量", width = 15)
    @TableField(value = "require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**数量单位 */
    @Excel(name = "数量单位", width = 15)
    @TableField(value = "quantity_unit")
    @Schema(description = "数量单位")
    @SrmLength(max = 100)
    private String quantityUnit;

    /**最小包装量 */
    @Excel(name = "最小包装量", width = 15)
    @TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**最小订单量 */
    @Excel(name = "最小订单量", width = 15)
    @TableField(value = "min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**含税价 */
    @Excel(name = "含税价", width = 15)
    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;

    /**净价 */
    @Excel(name = "净价", width = 15)
    @TableField(value = "net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**税码 */
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**税率 */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    /**含税金额 */
    @Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**不含税金额 */
    @Excel(name = "不含税金额", width = 15)
    @TableField(value = "net_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**目标价 */
    @Excel(name = "目标价", width = 15)
    @TableField(value = "target_price")
    @Schema(description = "目标价")
    @SrmLength(max = 12)
    private BigDecimal targetPrice;

    /**参考价 */
    @Excel(name = "参考价", width = 15)
    @TableField(value = "ref_price")
    @Schema(description = "参考价")
    @SrmLength(max = 12)
    private BigDecimal refPrice;

    /**价格单位 */
    @Excel(name = "价格单位", width = 15)
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;

    /**币别 */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    @Dict("srmCurrency")
    private String currency;

    /**是否报价：0：否、1：是 */
    @Excel(name = "是否报价：0：否、1：是", width = 15)
    @TableField(value = "is_quote_price")
    @Schema(description = "是否报价：0：否、1：是")
    @SrmLength(max = 100)
    private String quotePrice;

    /**生效日期 */
    @Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;

    /**失效日期 */
    @Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;

    /**报价时间 */
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_time")
    @Schema(description = "报价时间")
    private Date quoteTime;

    /**报价次数 */
    @Excel(name = "报价次数", width = 15)
    @TableField(value = "quote_count")
    @Schema(description = "报价次数")
    private Integer quoteCount;

    /**quoteRank */
    @Excel(name = "quoteRank", width = 15)
    @TableField(value = "quote_rank")
    @Schema(description = "quoteRank")
    private Integer quoteRank;

    /**当前轮次 */
    @Excel(name = "当前轮次", width = 15)
    @TableField(value = "current_round")
    @Schema(description = "当前轮次")
    private Integer currentRound;

    /**配额 */
    @Excel(name = "配额", width = 15)
    @TableField(value = "quota")
    @Schema(description = "配额")
    @SrmLength(max = 12)
    private BigDecimal quota;

    /**报价ip */
    @Excel(name = "报价ip", width = 15)
    @TableField(value = "quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;

    /**来源类型 */
    @Excel(name = "来源类型", width = 15)
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**来源单号 */
    @Excel(name = "来源单号", width = 15)
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;

    /**来源单行号 */
    @Excel(name = "来源单行号", width = 15)
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;

    /**来源Id */
    @Excel(name = "来源Id", width = 15)
    @TableField(value = "source_id")
    @Schema(description = "来源Id")
    private String sourceId;

    /**来源单行id */
    @Excel(name = "来源单行id", width = 15)
    @TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    private String sourceItemId;

    /**需方备注 */
    @Excel(name = "需方备注", width = 15)
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**供方备注 */
    @Excel(name = "供方备注", width = 15)
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**定标时间 */
    @Excel(name = "定标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "confirm_bid_time")
    @Schema(description = "定标时间")
    private Date confirmBidTime;

    /**fbk1 */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2 */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3 */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4 */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5 */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6 */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7 */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8 */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9 */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10 */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11 */
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12 */
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13 */
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14 */
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15 */
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16 */
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17 */
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18 */
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19 */
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20 */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段 */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    /**purchaseUnit */
    @Excel(name = "purchaseUnit", width = 15)
    @TableField(value = "purchase_unit")
    @Schema(description = "purchaseUnit")
    @SrmLength(max = 100)
    @Dict("unitCode")
    private String purchaseUnit;

}

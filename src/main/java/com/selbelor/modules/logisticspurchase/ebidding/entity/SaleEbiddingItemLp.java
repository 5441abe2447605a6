/*
 * Maps one line of a sale-side e-bidding document to the table sale_ebidding_item_lp through
 * MyBatis-Plus, with each @TableField naming the column a property is read from and written to.
 * The row links to its header through headId and relationId, and to a workflow through the
 * document and flow ids. It then carries material, quantity and price data, quote statistics,
 * twenty free fbk slots and bid-subject and section data. Dates are read and written as yyyy-MM-dd
 * in GMT+8, while quoteTime keeps seconds. Lombok's @Data without callSuper builds equals and
 * hashCode from the fields declared here only, so fields inherited from BaseHeadEntity do not
 * affect equality.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_ebidding_item
 */
@Data
@TableName("sale_ebidding_item_lp")
@Tag(name = "sale_ebidding_item对象", description = "销售竞价行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleEbiddingItemLp extends BaseHeadEntity {

    /**
     * Fixed at 1 so Java serialization keeps accepting instances after fields are added or removed
     * here. It is static, so it is not a per-row property and takes no column mapping.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    //流程相关信息
    /** 联查id */
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;
    /** 流程行Id */
    @TableField("document_item_id")
    @Schema(description = "流程行Id")
    private String documentItemId;
    /**
     * 父节点ID
     */
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
    @TableField("ebidding_number")
    @Schema(description = "竞价单号")
    @SrmLength(max = 100)
    private String ebiddingNumber;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 采购方账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 采购方名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购方名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_massProdHeade95_supplierName")
    private String supplierName;
    /**
     * 行状态
     */
    @Dict("srmEbiddingItemStatus")
    @TableField("item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict("srmAuditStatus")
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 发送状态：0：未发送、1：已发送
     */
    @Dict("srmSendStatus")
    @TableField("send_status")
    @Schema(description = "发送状态：0：未发送、1：已发送")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 流程id
     */
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 工厂
     */
    @TableField("factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂
     */
    @TableField("factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100, scopeTitle = "工厂", scopeI18key = "18n_massProdHead4e3_factoryCode")
    private String factoryName;
    /**
     * 库存地点
     */
    @TableField("storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100, scopeTitle = "库存地点代码", scopeI18key = "i18n_field_storageLocation")
    private String storageLocation;
    /**
     * 库存地点名称
     */
    @TableField("storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100, scopeTitle = "库存地点", scopeI18key = "i18n_field_storageLocation")
    private String storageLocationName;
    /**
     * 送货地址
     */
    @TableField("delivery_address")
    @Schema(description = "送货地址")
    @SrmLength(max = 100, scopeTitle = "送货地址", scopeI18key = "i18n_field_deliveryAddress")
    private String deliveryAddress;
    /**
     * 品牌
     */
    @TableField("brand")
    @Schema(description = "品牌")
    @SrmLength(max = 100, scopeTitle = "品牌", scopeI18key = "i18n_field_printerBrand")
    private String brand;

    /**
     * 销售物料编码
     */
    @TableField("sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @TableField("material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_title_materialDesc")
    private String materialDesc;
    /**
     * 物料规格
     */
    @TableField("material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 100)
    private String materialSpec;
    /**
     * 物料 组代码
     */
    @TableField("material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @TableField("material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_field_materialGroupName")
    private String materialGroupName;
    /**
     * 物料分类编码
     */
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_title_materialClassificationName")
    private String cateName;
    /**
     * 采购周期
     */
    @TableField("purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**
     * 采购类型
     */
    @TableField("purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 需求日期
     */
    @TableField("require_date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Schema(description = "需求日期")
    private Date requireDate;
    /**
     * 需求数量
     */
    @TableField("require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_requireQuantity")
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    @TableField("purchase_unit")
    @Schema(description = "数量单位")
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;
    /**
     * 确认数量
     */
    @TableField("confirm_quantity")
    @Schema(description = "确认数量")
    @SrmLength(max = 12, scopeTitle = "确认数量", scopeI18key = "i18n_field_RLWR_38d795d5")
    private BigDecimal confirmQuantity;
    /**
     * 最小包装量
     */
    @TableField("min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minPackQuantity")
    private BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @TableField("min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minOrderQuantity")
    private BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @TableField("price")
    @Schema(description = "含税价")
    @SrmLength(max = 12, scopeTitle = "含税价", scopeI18key = "i18n_field_price")
    private BigDecimal price;
    /**
     * 净价
     */
    @TableField("net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12, scopeTitle = "净价", scopeI18key = "i18n_field_netPrice")
    private BigDecimal netPrice;
    /**
     * 税码
     */
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /**
     * 税率
     */
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_field_taxRate")
    private String taxRate;
    /**
     * 起拍单价
     */
    @TableField("start_price")
    @Schema(description = "起拍单价")
    @SrmLength(max = 12, scopeTitle = "起拍单价", scopeI18key = "i18n_field_startPrice")
    private BigDecimal startPrice;
    /**
     * 含税金额
     */
    @TableField("tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_field_taxAmount")
    private BigDecimal taxAmount;
    /**
     * 不含税金额
     */
    @TableField("net_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_field_netAmount")
    private BigDecimal netAmount;
    /**
     * 打包含税总金额
     */
    @TableField("total_amount")
    @Schema(description = "打包含税总金额")
    @SrmLength(max = 12, scopeTitle = "打包含税金额", scopeI18key = "i18n_title_packageTaxInclusiveAmount")
    private BigDecimal totalAmount;
    /**
     * 打包未税总金额
     */
    @TableField("net_total_amount")
    @Schema(description = "打包未税总金额")
    @SrmLength(max = 12, scopeTitle = "打包未税金额", scopeI18key = "i18n_field_fsLfHf_8b362222")
    private BigDecimal netTotalAmount;
    /**
     * 目标价
     */
    @TableField("target_price")
    @Schema(description = "目标价")
    @SrmLength(max = 12, scopeTitle = "目标价", scopeI18key = "i18n_field_targetPrice")
    private BigDecimal targetPrice;
    /**
     * 价格单位
     */
    @TableField("price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100, scopeTitle = "价格单位", scopeI18key = "i18n_field_priceBase")
    private String priceUnit;
    /**
     * 币别
     */
    @TableField("currency")
    @Dict("srmCurrency")
    @Schema(description = "币别")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
    /**
     * 生效日期
     */
    @TableField("effective_date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @TableField("expiry_date")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**
     * 报价时间
     */
    @TableField("quote_time")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    private Date quoteTime;
    /**
     * 报价次数
     */
    @TableField("quote_count")
    @Schema(description = "报价次数")
    private Integer quoteCount;
    /**
     * 排名
     */
    @TableField("quote_rank")
    @Schema(description = "quoteRank")
    private Integer quoteRank;
    /**
     * 当前轮次
     */
    @TableField("current_round")
    @Schema(description = "currentRound")
    private Integer currentRound;
    /**
     * 物料名称
     */
    @TableField("material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 交货日期
     */
    @TableField("delivery_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "交货日期")
    private Date deliveryDate;
    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新定标
     */
    @TableField("regret_flag")
    @Schema(description = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标")
    @SrmLength(max = 100)
    private String regretFlag;
    /**
     * 配额
     */
    @TableField("quota")
    @Schema(description = "quota")
    @SrmLength(max = 12)
    private BigDecimal quota;
    /**
     * 报价ip地址
     */
    @TableField("quote_ip")
    @Schema(description = "报价ip地址")
    @SrmLength(max = 100)
    private String quoteIp;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
    /** 来源单号 */
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;
    /** 来源单行号 */
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000, scopeTitle = "需方备注", scopeI18key = "i18n_field_purchaseRemark")
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000, scopeTitle = "供方备注", scopeI18key = "i18n_field_supplierRemark")
    private String supplierRemark;

    //region fbk
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    //endregion

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    //标的相关信息
    /** 本轮投标数量 */
    @TableField("bid_number")
    @Schema(description = "本轮投标数量")
    private BigDecimal bidNumber;
    /** 剩余投标数量 */
    @TableField("remaining_quantity")
    @Schema(description = "剩余投标数量")
    private BigDecimal remainingQuantity;

    /**
     * 标段编码
     */
    @TableField("section_number")
    @Schema(description = "标段编码")
    private String sectionNumber;
    /**
     * 标段名称
     */
    @TableField("section_name")
    @Schema(description = "标段名称")
    private String sectionName;
    /**
     * 标段id
     */
    @TableField("subject_file_item_id")
    @Schema(description = "标段id")
    private String subjectFileItemId;
    /**
     * 标的物编码
     */
    @TableField("subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;
    /**
     * 标的物名称
     */
    @TableField("subject_name")
    @Schema(description = "标的名称")
    private String subjectName;
    /**
     * 标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @TableField("subject_type")
    @Schema(description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @Dict("addressType")
    private String subjectType;

    /**
     * 标的物头表id
     */
    @TableField("subject_file_head_id")
    @Schema(description = "标的id")
    private String subjectFileHeadId;
    /**
     * 竞价幅度
     */
    @TableField("ebidding_range")
    @Schema(description = "竞价幅度")
    @SrmLength(max = 12)
    @BigDecimalFormat(scale = 2)
    private BigDecimal ebiddingRange;
    /**
     * 基准价格
     */
    @TableField("standard_price")
    @Schema(description = "基准价格")
    @SrmLength(max = 12)
    private BigDecimal standardPrice;

    /**
     * 线路编码
     */
    @TableField("line_number")
    @Schema(description = "线路编码")
    @KeyWord
    private String lineNumber;
    /**
     * 标的年份
     */
    @TableField("subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private String subjectYear;

}

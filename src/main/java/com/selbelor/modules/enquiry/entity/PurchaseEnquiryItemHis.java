/*
 * Maps one row of the purchase_enquiry_item_his table to a Java object through MyBatis-Plus, with
 * each persisted field bound to an explicitly named column. The fields hold a copy of an enquiry
 * line: its identifiers, status codes, supplier, material and plant data, quantities, prices,
 * dates, remarks and twenty spare fbk columns. Fields marked @TableField(exist = false) travel
 * only in the object and JSON. Generated SQL never reads or writes them, so a row loaded from the
 * table has them null until other code fills them. Status and flag values are kept as strings, so
 * comparisons must use string codes such as "0", not integers.
 */
package com.selbelor.modules.enquiry.entity;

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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_enquiry_item_his")
@ApiModel(value = "purchase_enquiry_item_his对象", description = "采购询价历史行")
public class PurchaseEnquiryItemHis extends BaseEntity {
    /**
     * Fixed at 1L so that, when instances go through Java serialization, the stored stream and the
     * loaded class agree on their version id even after fields are added. Changing this number
     * makes any previously serialized form fail to deserialize with an InvalidClassException.
     * Leaving it unchanged after removing or retyping fields means old streams still load, with
     * the mismatched parts handled by the standard serialization compatibility rules.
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
     * 行状态：0：新建，1：报价中，2：已报价，3：重报价，4：接受，5：拒绝
     */
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝",position = 11)
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmEnquiryStatus")
    private String itemStatus;

    /**
     * 审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝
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
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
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
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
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
     * Maps to the material_id column and sits apart from materialNumber. The Swagger label
     * describes it as the material's unique identifier, while materialNumber carries the material
     * code. Its length rule uses max = 50, the same bound used by the other id fields here
     * (relationId, headId, itemId and supplierId), while code and name fields use 100. Its Swagger
     * position is 9, so generated documentation orders it among the supplier fields rather than
     * next to the other material fields.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识",position = 9)
    @SrmLength(max = 50)
    private String materialId;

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
    @SrmLength(max = 1000)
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
     * 是否报价：0：否，1：是
     */
    @ApiModelProperty(value = "是否报价：0：否、1：是",position = 37)
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String quotePrice;

    /**
     * 报价方式：0：常规报价，1：阶梯报价
     */
    @Dict(dicCode = "srmQuotePriceWay")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价",position = 38)
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**
     * 阶梯报价json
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
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格生效日期",position = 40)
    @TableField(value = "effective_date")
    private Date effectiveDate;

    /**
     * 失效日期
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
     * 发送状态：1：未发送，2：已发送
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
     * 是否最后一次报价
     */
    @ApiModelProperty(value = "是否最后一次报价",position = 51)
    @TableField(value = "is_last_quote")
    @Dict(dicCode = "yn")
    private String lastQuote;

    /**
     * 议价备注
     */
    @ApiModelProperty(value = "议价备注",position = 50)
    @TableField(exist = false)
    private String bargainRemark;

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
    @TableField(value ="fbk10")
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

    @Dict(dicCode = "paymentTerm")
    @TableField(exist = false)
    private String payTermsCode;

    @Dict(dicCode = "incoterms")
    @TableField(exist = false)
    private String tradeCondition;
    /**
     * 最低价
     */
    @TableField(exist = false)
    private BigDecimal hisMinPrice;

    /**
     * 供应商最低价
     */
    @TableField(exist = false)
    private BigDecimal supplierHisMinPrice;

    /**
     * 供应商本次询价单采购总额
     */
    @TableField(exist = false)
    private BigDecimal supplierSumAmount;

    /**
     * 近3个月价格履约总额
     */
    @TableField(exist = false)
    private BigDecimal threeMonthsSumAmount;

    /**
     * 近3个月价格履约总量等
     */
    @TableField(exist = false)
    private BigDecimal sumQuantity;

    /**
     * 近3个月价格履约里计算方式（含价格匹配最近日期和价格最低）
     */
    @TableField(exist = false)
    private String beforeThreeMonths;

    /**
     * 授标比例
     */
    @TableField(exist = false)
    private BigDecimal quotaScale;
    /**
     * 授标数量
     */
    @TableField(exist = false)
    private BigDecimal quotaQuantity;

    /**
     * 报价截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(exist = false)
    @ApiModelProperty(value = "报价截止时间",position = 43)
    private Date quoteEndTime;

    /**
     * 目标单价
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "目标单价",position = 72)
    @SrmLength(max = 12)
    private BigDecimal futurePrice;
    /**
     * 评价状态
     */
    @Dict(dicCode = "enquiryItemEvaluationStatus")
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String evaluationStatus;

    /**
     * 制造商ERP编码
     */
    @ApiModelProperty(value = "制造商ERP编码",position = 78)
    @TableField(value = "manufacturers_code")
    @SrmLength(max = 100)
    private String manufacturersCode;

    /**
     * 制造商名称
     */
    @ApiModelProperty(value = "制造商名称",position = 79)
    @TableField(value = "manufacturers_name")
    @SrmLength(max = 100)
    private String manufacturersName;

    /**
     * 制造商ELS账号
     */
    @ApiModelProperty(value = "制造商ELS账号",position = 80)
    @TableField(value = "manufacturer_els_account")
    @SrmLength(max = 100)
    private String manufacturerElsAccount;

}

package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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

/**
 * @Description: sale_enquiry_item
 */
@Data
@Accessors(chain = true)
@TableName("sale_enquiry_item")
@ApiModel(value = "sale_enquiry_item对象", description = "供方询价行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleEnquiryItem extends BaseEntity {

    /**
     * Java serialization compares this value when reading a stream: keeping it at 1L lets
     * instances written before a field was added or removed still be read, while changing it makes
     * such streams fail with InvalidClassException. It only matters through Serializable, which
     * this class can get only from its superclass, since it declares no interfaces itself.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**头表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表id",position = 3)
    @SrmLength(max = 50)
    private String headId;

    /**询价单号*/
    @TableField("enquiry_number")
    @ApiModelProperty(value = "询价单号",position = 4)
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**询价单行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "询价单行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

    /**采购商名称*/
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购商名称",position = 6)
    @SrmLength(max = 100)
    private String purchaseName;

    /**采购商账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购商账号",position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 8)
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 9)
    @SrmLength(max = 100)
    private String supplierName;

    /**是否协同*/
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "是否协同",position = 37)
    @SrmLength(max = 100)
    private String needCoordination;

    /**行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝 */
    @Dict(dicCode = "srmEnquiryStatus")
    @TableField("item_status")
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝",position = 10)
    @SrmLength(max = 100)
    private String itemStatus;

    /**审批状态*/
    @Dict(dicCode = "srmAuditStatus")
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 11)
    @SrmLength(max = 100)
    private String auditStatus;

    /**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 12)
    @SrmLength(max = 50)
    private String flowId;

    /**工厂代码*/
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField("factory")
    @ApiModelProperty(value = "工厂代码",position = 13)
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 14)
    @SrmLength(max = 100)
    private String factoryName;

    /**库存地点代码*/
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点代码",position = 15)
    @SrmLength(max = 100)
    private String storageLocation;

    /**库存地点名称*/
    @TableField("storage_location_name")
    @ApiModelProperty(value = "库存地点名称",position = 16)
    @SrmLength(max = 100)
    private String storageLocationName;

    /**供应商物料编码*/
    @TableField("sale_material_number")
    @ApiModelProperty(value = "供应商物料编码",position = 17)
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**物料编码*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 17)
    @SrmLength(max = 100)
    private String materialNumber;

    /**物料唯一标识*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;

    /**物料名称*/
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    /**物料描述*/
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 18)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料规格*/
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 19)
    @SrmLength(max = 1000)
    private String materialSpec;

    /**物料组*/
    @TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 20)
    @SrmLength(max = 100)
    private String materialGroup;

    /**物料组名称*/
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 21)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**采购周期*/
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期",position = 22)
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**采购类型*/
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型",position = 23)
    @SrmLength(max = 100)
    private String purchaseType;

    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期",position = 24)
    private Date requireDate;

    /**交货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("delivery_date")
    @ApiModelProperty(value = "交货日期",position = 25)
    private Date deliveryDate;

    /**需求数量*/
    @TableField("require_quantity")
    @ApiModelProperty(value = "需求数量",position = 26)
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;

    /**采购单位*/
    @ApiModelProperty(value = "采购单位",position = 28)
    @TableField("purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**最小包装量*/
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量",position = 28)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**最小订单量*/
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量",position = 29)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**预估单价*/
    @TableField("budget_price")
    @ApiModelProperty(value = "预估单价",position = 30)
    @SrmLength(max = 12)
    private BigDecimal budgetPrice;

    /**含税价*/
    @TableField("price")
    @ApiModelProperty(value = "含税价",position = 30)
    @SrmLength(max = 12)
    private BigDecimal price;

    /**物料分类编码*/
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 30)
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 30)
    @SrmLength(max = 100)
    private String cateName;

    /**净价*/
    @TableField("net_price")
    @ApiModelProperty(value = "净价",position = 31)
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**含税金额*/
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额",position = 30)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**未税金额*/
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额",position = 31)
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**税码*/
    @TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 32)
    @SrmLength(max = 100)
    private String taxCode;

    /**税率*/
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 33)
    @SrmLength(max = 100)
    private String taxRate;

    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位",position = 34)
    @SrmLength(max = 100)
    private String priceUnit;

    /**币别*/
    @Dict(dicCode = "srmCurrency")
    @TableField("currency")
    @ApiModelProperty(value = "币别",position = 35)
    @SrmLength(max = 100)
    private String currency;

    /**不能报价：0：否、1：是*/
    @Dict(dicCode = "yn")
    @TableField("is_quote_price")
    @ApiModelProperty(value = "不能报价：0：否、1：是",position = 36)
    @SrmLength(max = 100)
    private String quotePrice;

    /**报价方式：0：常规报价、1：阶梯报价*/
    @Dict(dicCode = "srmQuotePriceWay")
    @TableField("quote_price_way")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价",position = 37)
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**阶梯报价JSON*/
    @TableField("ladder_price_json")
    @ApiModelProperty(value = "阶梯报价JSON",position = 38)
    @SrmLength(max = 1000)
    private String ladderPriceJson;

    /**成本组成JSON*/
    @TableField("cost_form_json")
    @ApiModelProperty(value = "成本组成JSON",position = 38)
    private String costFormJson;

    /**价格生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "价格生效日期",position = 39)
    private Date effectiveDate;

    /**价格失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "价格失效日期",position = 40)
    private Date expiryDate;

    /**供应商id*/
    @TableField("supplier_id")
    @ApiModelProperty(value = "供应商id",position = 41)
    @SrmLength(max = 50)
    private String supplierId;

    /**拆分比例*/
    @TableField("quota_scale")
    @ApiModelProperty(value = "拆分比例",position = 42)
    @SrmLength(max = 12)
    private BigDecimal quotaScale;

    /**拆分数量*/
    @TableField("quota_quantity")
    @ApiModelProperty(value = "拆分数量",position = 42)
    @SrmLength(max = 12)
    private BigDecimal quotaQuantity;

    /**悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标*/
    @TableField("regret_flag")
    @ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标",position = 42)
    @SrmLength(max = 100)
    private String regretFlag;

    /**报价确认标识：0:否;1:是*/
    @TableField("quote_flag")
    @ApiModelProperty(value = "报价确认标识：0:否;1:是",position = 42)
    @SrmLength(max = 100)
    private String quoteFlag;

    /**报价截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_end_time")
    @ApiModelProperty(value = "报价截止时间",position = 43)
    private Date quoteEndTime;

    /**报价时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @ApiModelProperty(value = "报价时间",position = 43)
    private Date quoteTime;

    /**报价次数*/
    @TableField("quote_count")
    @ApiModelProperty(value = "报价次数",position = 44)
    private Integer quoteCount;

    /**报价ip*/
    @TableField("quote_ip")
    @ApiModelProperty(value = "报价ip",position = 44)
    @SrmLength(max = 100)
    private String quoteIp;

    /**发送状态：1：未发送、2：已发送*/
    @Dict(dicCode = "srmSendStatus")
    @TableField("send_status")
    @ApiModelProperty(value = "发送状态：1：未发送、2：已发送",position = 45)
    @SrmLength(max = 100)
    private String sendStatus;

    /**来源类型*/
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型",position = 46)
    @SrmLength(max = 100)
    private String sourceType;

    /**来源单号*/
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号",position = 47)
    private String sourceNumber;

    /**来源单行号*/
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 48)
    private String sourceItemNumber;

    /**需方备注*/
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 49)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**供方备注*/
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 50)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**议价备注*/
    @TableField("bargain_remark")
    @ApiModelProperty(value = "议价备注",position = 50)
    @SrmLength(max = 1000)
    private String bargainRemark;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 51)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 52)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 53)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 54)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 55)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 56)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 57)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 58)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 59)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 60)
    @SrmLength(max = 100)
    private String fbk10;

    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 61)
    @SrmLength(max = 100)
    private String fbk11;

    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 62)
    @SrmLength(max = 100)
    private String fbk12;

    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 63)
    @SrmLength(max = 100)
    private String fbk13;

    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 64)
    @SrmLength(max = 100)
    private String fbk14;

    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 65)
    @SrmLength(max = 100)
    private String fbk15;

    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 66)
    @SrmLength(max = 100)
    private String fbk16;

    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 67)
    @SrmLength(max = 100)
    private String fbk17;

    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 68)
    @SrmLength(max = 100)
    private String fbk18;

    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 69)
    @SrmLength(max = 100)
    private String fbk19;

    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 70)
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 71)
    @SrmLength(max = 100)
    private String extendField;

    /**目标单价*/
    @TableField("future_price")
    @ApiModelProperty(value = "目标单价",position = 72)
    @SrmLength(max = 12)
    private BigDecimal futurePrice;

    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /**制造商ERP编码*/
    @TableField("manufacturers_code")
    @ApiModelProperty(value = "制造商ERP编码",position = 78)
    @SrmLength(max = 100)
    private String manufacturersCode;

    /**制造商名称*/
    @TableField("manufacturers_name")
    @ApiModelProperty(value = "制造商名称",position = 79)
    @SrmLength(max = 100)
    private String manufacturersName;

    @ApiModelProperty(value = "制造商ELS账号",position = 80)
    @TableField("manufacturer_els_account")
    @SrmLength(max = 100)
    private String manufacturerElsAccount;
    @TableField("oa_doc_number")
    @ApiModelProperty(value = "oa单据号", position = 54)
    private String oaDocNumber;
    @TableField("oa_id")
    @ApiModelProperty(value = "oa单据id", position = 54)
    private String oaId;

}

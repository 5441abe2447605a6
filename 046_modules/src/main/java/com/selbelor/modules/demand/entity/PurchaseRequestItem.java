/*
 * Maps one line of a purchase request to the purchase_request_item table through MyBatis-Plus. It
 * is linked to its header by headId and holds material, organisation, pricing, delivery,
 * source-document and interface-result data. Lombok @Data generates the accessors, equals,
 * hashCode and toString. @EqualsAndHashCode(callSuper = false) makes equality compare only the
 * fields declared here, not those inherited from BaseEntity. Three fields marked exist = false
 * (participateQuantity, elsBusinessTransferHis and requestItemChildList) are never read from or
 * written to the table and are null until calling code sets them.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_request_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@BusinessModuleItem(module = "purchaseRequest")
@TableName("purchase_request_item")
@Tag(name = "purchase_request_item对象", description = "采购申请行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseRequestItem extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning purchase request header; its limit of 50 matches the other id columns such
     * as materialId, sourceId, sourceItemId and flowId.
     */
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    @TableField("request_number")
    @Schema(description = "采购申请号")
    @KeyWord
    @SrmLength(max = 100)
    private String requestNumber;

    /**
     * Line number kept as a String, so any ordering on it is textual: "10" sorts before "9".
     */
    @TableField("item_number")
    @Schema(description = "采购申请行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * Holds the dictionary code, not its label; the srmRequestType dictionary named here gives the
     * code its meaning.
     */
    @TableField("request_type")
    @Schema(description = "采购申请类型")
    @Dict("srmRequestType")
    @SrmLength(max = 100)
    private String requestType;

    @TableField("purchase_type")
    @Schema(description = "采购类型")
    @Dict("srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * Line status code from srmPurchaseRequestItemStatus, kept apart from auditStatus further
     * down, which tracks approval.
     */
    @TableField("item_status")
    @Schema(description = "申请单行状态")
    @Dict("srmPurchaseRequestItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * Chooses the kind of party the strategy targets; tacticsEntity then holds the matching code:
     * a group code for group, a role code for role, a sub-account for person.
     */
    @TableField("tactics_object")
    @Schema(description = "策略对象：group：采购组、role：角色、person：负责人")
    @Dict("srmTacticsObject")
    @SrmLength(max = 100)
    private String tacticsObject;

    @TableField("tactics_entity")
    @Schema(description = "策略实体(组编码,角色编码,子账号)")
    @SrmLength(max = 100)
    private String tacticsEntity;

    /**
     * Material code; materialId below holds the material's id with the shorter 50-character id
     * limit.
     */
    @TableField("material_number")
    @Schema(description = "物料编号")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    @TableField("material_id")
    @Schema(description = "物料ID")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * Description and spec allow 1000 characters, against 100 for most other text columns.
     */
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    @TableField("material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;

    @TableField("cate_level_code")
    @Schema(description = "物料分类级别编码")
    @SrmLength(max = 100)
    private String cateLevelCode;

    @TableField("material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    @TableField("material_type")
    @Schema(description = "物料类型编码")
    @SrmLength(max = 100)
    private String materialType;

    @TableField("material_type_name")
    @Schema(description = "物料类型名称")
    @SrmLength(max = 100)
    private String materialTypeName;

    @TableField("brand")
    @Schema(description = "物料品牌")
    @SrmLength(max = 100)
    private String brand;

    @TableField("material_group")
    @Schema(description = "物料组编码")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    @TableField("factory")
    @Schema(description = "工厂编码")
    @SrmLength(max = 100)
    private String factory;

    /**
     * Weights are kept as Strings, not BigDecimal, so any arithmetic on them has to parse them
     * first; weightUnit further down holds their unit.
     */
    @TableField("gross_weight")
    @Schema(description = "毛重")
    @SrmLength(max = 100)
    private String grossWeight;

    @TableField("net_weight")
    @Schema(description = "净重")
    @SrmLength(max = 100)
    private String netWeight;

    @TableField("purchase_unit")
    @Dict("unitCode")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private String purchaseUnit;

    @TableField("material_model")
    @Schema(description = "物料型号")
    @SrmLength(max = 100)
    private String materialModel;

    @TableField(value = "picture")
    @Schema(description = "图片")
    private String picture;

    @TableField("material_length")
    @Schema(description = "长")
    @SrmLength(max = 12)
    private BigDecimal materialLength;

    @TableField("material_wide")
    @Schema(description = "宽")
    @SrmLength(max = 12)
    private BigDecimal materialWide;

    @TableField("material_high")
    @Schema(description = "高")
    @SrmLength(max = 12)
    private BigDecimal materialHigh;

    @TableField("min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    @TableField("min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    @TableField("temperature_condition")
    @Schema(description = "温度条件")
    @SrmLength(max = 100)
    private String temperatureCondition;

    @TableField("storage_condition")
    @Schema(description = "存储条件")
    @SrmLength(max = 100)
    private String storageCondition;

    @TableField("purchase_org")
    @Schema(description = "采购组织编码")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField("purchase_group")
    @Schema(description = "采购组编码")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    @TableField("apply_dept")
    @Schema(description = "申请部门")
    @SrmLength(max = 100)
    private String applyDept;

    @TableField("applicant")
    @Schema(description = "申请人")
    @SrmLength(max = 100)
    private String applicant;

    @TableField("purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @TableField("role")
    @Schema(description = "负责角色")
    @SrmLength(max = 100)
    private String role;

    @TableField("responsible_group")
    @Schema(description = "负责组")
    @SrmLength(max = 100)
    private String responsibleGroup;

    /**
     * The column keeps the is_ prefix but the field drops it, so the explicit column name is
     * required: MyBatis-Plus's default camel-to-underscore mapping would look for a column named
     * audited. The same applies to every is_ column below, such as checkQuality, contract, catalog
     * and explode. Because the field is a String, Lombok generates getAudited, not isAudited.
     */
    @TableField("is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("apply_date")
    @Schema(description = "申请日期")
    private Date applyDate;

    @TableField("base_unit")
    @Schema(description = "基本单位")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String baseUnit;

    /**
     * Under- and over-delivery tolerance rates stored as BigDecimal; nothing in this class relates
     * them to quantity.
     */
    @TableField("lack_tolerance")
    @Schema(description = "不足容差率")
    @SrmLength(max = 12)
    private BigDecimal lackTolerance;

    @TableField("over_tolerance")
    @Schema(description = "超量容差率")
    @SrmLength(max = 12)
    private BigDecimal overTolerance;

    @TableField("texture")
    @Schema(description = "材质")
    @SrmLength(max = 100)
    private String texture;

    @TableField("is_check_quality")
    @Schema(description = "是否质检")
    @Dict("yn")
    @SrmLength(max = 100)
    private String checkQuality;

    @TableField("is_check_budget")
    @Schema(description = "是否预算检查")
    @Dict("yn")
    @SrmLength(max = 100)
    private String checkBudget;

    @TableField("check_way")
    @Schema(description = "检验方式")
    @Dict("srmCheckWay")
    @SrmLength(max = 100)
    private String checkWay;

    @TableField("catalog_number")
    @Schema(description = "目录单号")
    @SrmLength(max = 100)
    private String catalogNumber;

    @TableField("price_record_number")
    @Schema(description = "价格记录号")
    @SrmLength(max = 100)
    private String priceRecordNumber;

    /**
     * Requested quantity. The five to*Quantity fields further down each record, in their own
     * column, how much has been passed on to orders, e-bidding, enquiries, bidding and contracts.
     */
    @TableField("quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    @TableField("currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    @TableField("budget_price")
    @Schema(description = "预估单价")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal budgetPrice;

    /**
     * A String code from the srmPriceUnit dictionary rather than an amount; the prices themselves
     * are budgetPrice, netPrice and price.
     */
    @TableField("unit_price")
    @Schema(description = "价格单位")
    @Dict("srmPriceUnit")
    @SrmLength(max = 100)
    private String unitPrice;

    @TableField("subtotal_amount")
    @Schema(description = "小计金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal subtotalAmount;

    @Schema(description = "未税金额")
    @TableField("net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * Although a Date, it is written and parsed as yyyy-MM-dd, so any time of day it holds is lost
     * when it passes through JSON.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("received_time")
    @Schema(description = "收货处理时间")
    private Date receivedTime;

    @TableField("received_address")
    @Schema(description = "收货地址")
    @SrmLength(max = 100)
    private String receivedAddress;

    @TableField("received_user")
    @Schema(description = "收货人")
    @SrmLength(max = 100)
    private String receivedUser;

    @TableField("received_phone")
    @Schema(description = "收货人联系电话")
    @SrmLength(max = 100)
    private String receivedPhone;

    /**
     * Required delivery date, formatted date-only in GMT+8 like applyDate.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("delivery_date")
    @Schema(description = "要求交期")
    private Date deliveryDate;

    @TableField("net_price")
    @Schema(description = "不含税价")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    @TableField("price")
    @Schema(description = "单价")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;

    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * Kept as a String next to taxCode, so rate arithmetic needs parsing first.
     */
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    @TableField("assets_number")
    @Schema(description = "资产号")
    @SrmLength(max = 100)
    private String assetsNumber;

    @TableField("is_frame_agreement")
    @Schema(description = "是否框架协议")
    @Dict("yn")
    @SrmLength(max = 100)
    private String frameAgreement;

    @TableField("is_contract")
    @Schema(description = "是否创建合同")
    @Dict("yn")
    @SrmLength(max = 100)
    private String contract;

    /**
     * First of the five transferred-quantity columns. Each is a boxed BigDecimal that stays null
     * until set, so code adding to it has to handle null.
     */
    @TableField("to_order_quantity")
    @Schema(description = "已转订单数量")
    @SrmLength(max = 12)
    private BigDecimal toOrderQuantity;

    @TableField("to_ebidding_quantity")
    @Schema(description = "已转竞价数量")
    @SrmLength(max = 12)
    private BigDecimal toEbiddingQuantity;

    @TableField("to_enquiry_quantity")
    @Schema(description = "已转询价数量")
    @SrmLength(max = 12)
    private BigDecimal toEnquiryQuantity;

    @TableField("to_bidding_quantity")
    @Schema(description = "已转招标数量")
    @SrmLength(max = 12)
    private BigDecimal toBiddingQuantity;

    @TableField("to_contract_quantity")
    @Schema(description = "已转合同数量")
    @SrmLength(max = 12)
    private BigDecimal toContractQuantity;

    @TableField("storage_location")
    @Schema(description = "库存地点")
    @SrmLength(max = 100)
    private String storageLocation;

    @TableField("expect_supplier_els")
    @Schema(description = "期望供应商ELS账号")
    @SrmLength(max = 100)
    private String expectSupplierEls;

    @TableField("expect_supplier_name")
    @Schema(description = "期望供应商名称")
    @SrmLength(max = 100)
    private String expectSupplierName;

    /**
     * Source document reference: number and line number are codes of up to 100 characters,
     * sourceId and sourceItemId are 50-character ids, and sourceType tells which kind of source it
     * came from.
     */
    @TableField("source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    @TableField("source_id")
    @Schema(description = "来源单行号")
    @SrmLength(max = 50)
    private String sourceId;

    @TableField("source_item_id")
    @Schema(description = "来源单行号")
    @SrmLength(max = 50)
    private String sourceItemId;

    @TableField("source_type")
    @Schema(description = "来源类型(采购目录、商城)")
    @Dict("srmRequestSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    @TableField("back_remark")
    @Schema(description = "退回原因")
    @SrmLength(max = 1000)
    private String backRemark;

    @TableField("change_flg")
    @Schema(description = "单据转换标识")
    @SrmLength(max = 100)
    private String changeFlg;

    @TableField("project_number")
    @Schema(description = "项目编号")
    @SrmLength(max = 100)
    private String projectNumber;

    @TableField("project_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String projectName;

    @Schema(description = "重量单位")
    @TableField("weight_unit")
    private String weightUnit;

    @Schema(description = "订单单位")
    @TableField("order_unit")
    private String orderUnit;

    @Schema(description = "数量单位")
    @TableField("unit_quantity")
    private String unitQuantity;

    @TableField("wbs_number")
    @Schema(description = "项目结构编号(WBS)")
    @SrmLength(max = 100)
    private String wbsNumber;

    @TableField("cost_center")
    @Schema(description = "资产中心")
    @SrmLength(max = 100)
    private String costCenter;

    @TableField("assert_center")
    @Schema(description = "资产中心")
    @SrmLength(max = 100)
    private String assertCenter;

    /**
     * Approval status code; flowId below holds the id of the approval it refers to.
     */
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @TableField("flow_id")
    @Schema(description = "审批id")
    @SrmLength(max = 50)
    private String flowId;

    @TableField("pipette_record")
    @Schema(description = "移管记录")
    @SrmLength(max = 100)
    private String pipetteRecord;

    @TableField("close_remark")
    @Schema(description = "关闭备注")
    @SrmLength(max = 1000)
    private String closeRemark;

    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

    /**
     * First of twenty spare String columns, fbk1 to fbk20, each limited to 100 characters, with no
     * dictionary or fixed meaning in this class.
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * Inventory unit from the shared unitCode dictionary; repertoryQuantity below is the amount
     * expressed in this unit.
     */
    @TableField("repertory_unit")
    @Schema(description = "库存单位")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String repertoryUnit;

    @TableField("repertory_quantity")
    @Schema(description = "库存单位数量")
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;

    @TableField(exist = false)
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;

    /**
     * Yes/no flag from the yn dictionary; leadTime holds the lead time itself as a String, not a
     * number.
     */
    @TableField("if_lead_time")
    @Schema(description = "是否提前期")
    @Dict("yn")
    @SrmLength(max = 100)
    private String ifLeadTime;

    @TableField("lead_time")
    @Schema(description = "提前期")
    @SrmLength(max = 100)
    private String leadTime;

    /**
     * Result code of pushing the line to the mall interface, with interfaceMessage holding the
     * text returned by that call.
     */
    @Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField("interface_status")
    @Dict("interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * Up to 4000 characters, the widest limit on this entity.
     */
    @Schema(description = "商城接口返回信息")
    @TableField("interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;

    @TableField("is_catalog")
    @Schema(description = "是否目录物料:0：否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String catalog;

    @TableField("account_type")
    @Schema(description = "记账方式")
    @SrmLength(max = 100)
    private String accountType;

    /**
     * Priority code looked up in the taskPriority dictionary.
     */
    @TableField("priority")
    @Schema(description = "优先级")
    @SrmLength(max = 100)
    @Dict("taskPriority")
    private String priority;

    @Schema(description = "是否价格控制")
    @TableField("is_price_controller")
    @Dict("yn")
    private String priceController;

    @Schema(description = "货源清单控制")
    @TableField("is_source_list_control")
    @Dict("yn")
    private String sourceListControl;

    /**
     * Source-list and price-control results share the hasResult dictionary; the is_ flags just
     * above choose whether those checks apply.
     */
    @Schema(description = "货源清单结果")
    @TableField("source_list_result")
    @Dict("hasResult")
    private String sourceListResult;

    @Schema(description = "价格控制接口")
    @TableField("price_result")
    @Dict("hasResult")
    private String priceResult;

    @Schema(description = "ERP申请单号")
    @TableField("erp_application_number")
    private String erpApplicationNumber;

    /**
     * Stored as a String, like basicUnitQuantity, whereas repertoryQuantity is a BigDecimal.
     */
    @Schema(description = "采购单位数量")
    @TableField("purchase_unit_quantity")
    private String purchaseUnitQuantity;

    @Schema(description = "制造商零件号")
    @TableField("manufacturer_partno")
    private String manufacturerPartno;

    @Schema(description = "海关编号")
    @TableField("customs_number")
    private String customsNumber;

    @Schema(description = "制造商")
    @TableField("manufacturer")
    private String manufacturer;

    @Schema(description = "原产地")
    @TableField("country_of_origin")
    private String countryOfOrigin;

    @Schema(description = "是否批次管理")
    @TableField("is_batch")
    @Dict("yn")
    private String batch;

    @Schema(description = "是否启用序列号：0-否，1-是")
    @TableField("is_serial")
    @Dict("yn")
    private String serial;

    /**
     * Maps to the project column, separate from projectNumber, projectName and wbsNumber.
     */
    @Schema(description = "总科目")
    @TableField("project")
    private String project;

    @Schema(description = "基本单位数量")
    @TableField("basic_unit_quantity")
    private String basicUnitQuantity;

    @Schema(description = "是否政府监管：0-否，1-是")
    @TableField("is_regulated_by_government")
    @Dict("yn")
    private String regulatedByGovernment;

    @Schema(description = "监管类型")
    @TableField("regulatory_type")
    private String regulatoryType;

    @Schema(description = "是否易制毒：0-否，1-是")
    @TableField("is_produce_poison")
    @Dict("yn")
    private String producePoison;

    @Schema(description = "是否易制爆：0-否，1-是")
    @TableField("is_explode")
    @Dict("yn")
    private String explode;

    /**
     * Child rows of this line; not a column, so loading the item leaves it null until calling code
     * fills it with PurchaseRequestItemChild records.
     */
    @TableField(exist = false)
    private List<PurchaseRequestItemChild> requestItemChildList;
}

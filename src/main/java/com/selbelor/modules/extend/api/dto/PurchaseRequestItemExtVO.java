/*
 * Holds one purchase-request line as plain mutable fields: material, organisation, quantity,
 * price, delivery, sourcing, stock figures and spare fbk values, with no logic beyond accessors
 * and the value-object methods. Each field maps to a column through MyBatis-Plus @TableField,
 * except the two marked exist = false, which live only in memory. Each field also gets a Swagger
 * label and project annotations (@SrmLength, @Dict, @KeyWord, @BigDecimalFormat) that this class
 * declares but never reads itself. equals, hashCode and toString all walk the same field list
 * through the getters, so a field added here must be added to all three to keep equality and
 * hashing in step.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Extends BaseEntity, but equals, hashCode and toString below read only getters declared in this
 * class, so inherited state never affects equality, hashing or the printed form. Every setter
 * stores the reference it is given, so Date, BigDecimal and Object values passed in stay shared
 * with the caller.
 */
public class PurchaseRequestItemExtVO extends BaseEntity {

	/**
	 * Fixes the Java serialization stream identifier at 1L, so adding or removing fields here does
	 * not by itself change the identifier a deserializer checks if instances are serialized.
	 */
	private static final long serialVersionUID = 1L;
	
	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id", position = 3)
	@SrmLength(max = 50)
	private String headId;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 25)
	private java.math.BigDecimal participateQuantity;

	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	/**流程行Id*/
	@TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行Id", position = 6)
	private String documentItemId;

	/**父节点ID*/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;

	/**采购申请号*/
	@TableField("request_number")
	@ApiModelProperty(value = "采购申请号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String requestNumber;
	/**采购申请行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "采购申请行号", position = 5)
	@SrmLength(max = 100)
	private String itemNumber;
	/**采购申请类型*/
	@TableField("request_type")
	@ApiModelProperty(value = "采购申请类型", position = 6)
	@Dict(dicCode = "srmRequestType")
	@SrmLength(max = 100)
	private String requestType;
	/**采购类型*/
	@TableField("purchase_type")
	@ApiModelProperty(value = "采购类型", position = 11)
	@Dict(dicCode = "srmOrderItemPurchaseType")
	@SrmLength(max = 100)
	private String purchaseType;
	/**申请单行状态*/
	@TableField("item_status")
	@ApiModelProperty(value = "申请单行状态", position = 6)
	@Dict(dicCode = "srmPurchaseRequestItemStatus")
	@SrmLength(max = 100)
	private String itemStatus;
	/**策略对象：group：采购组、role：角色、person：负责人*/
	@TableField("tactics_object")
	@ApiModelProperty(value = "策略对象：group：采购组、role：角色、person：负责人", position = 8)
	@Dict(dicCode = "srmTacticsObject")
	@SrmLength(max = 100)
	private String tacticsObject;
	/**策略实体(组编码,角色编码,子账号)*/
	@TableField("tactics_entity")
	@ApiModelProperty(value = "策略实体(组编码,角色编码,子账号)", position = 9)
	@SrmLength(max = 100)
	private String tacticsEntity;
	/**物料编号*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编号", position = 7)
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料ID*/
	@TableField("material_id")
	@ApiModelProperty(value = "物料ID", position = 7)
	@SrmLength(max = 50)
	private String materialId;
	/**物料描述*/
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 8)
	@KeyWord
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;
	/**物料分类级别编码*/
	@TableField("cate_level_code")
	@ApiModelProperty(value = "物料分类级别编码", position = 10)
	@SrmLength(max = 100)
	private String cateLevelCode;
	/**物料规格*/
	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 11)
	@SrmLength(max = 100)
	private String materialSpec;
	/**物料类型编码*/
	@TableField("material_type")
	@ApiModelProperty(value = "物料类型编码", position = 12)
	@SrmLength(max = 100)
	private String materialType;
	/**物料类型名称*/
	@TableField("material_type_name")
	@ApiModelProperty(value = "物料类型名称", position = 13)
	@SrmLength(max = 100)
	private String materialTypeName;
	/**物料品牌*/
	@TableField("brand")
	@ApiModelProperty(value = "物料品牌", position = 14)
	@SrmLength(max = 100)
	private String brand;
	/**物料组编码*/
	@TableField("material_group")
	@ApiModelProperty(value = "物料组编码", position = 15)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料分类编码*/
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 16)
	@SrmLength(max = 100)
	private String cateCode;
	/**物料分类名称*/
	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 17)
	@SrmLength(max = 100)
	private String cateName;
	/**工厂编码*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂编码", position = 18)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;
	/**毛重*/
	@TableField("gross_weight")
	@ApiModelProperty(value = "毛重", position = 19)
	@SrmLength(max = 100)
	private String grossWeight;
	/**净重*/
	@TableField("net_weight")
	@ApiModelProperty(value = "净重", position = 20)
	@SrmLength(max = 100)
	private String netWeight;
	/**采购单位*/
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "采购单位", position = 21)
	@SrmLength(max = 100)
	private String purchaseUnit;
	/**物料型号*/
	@TableField("material_model")
	@ApiModelProperty(value = "物料型号", position = 23)
	@SrmLength(max = 100)
	private String materialModel;
	/**图片*/
	@TableField("picture")
	@ApiModelProperty(value = "图片", position = 24)
	@SrmLength(max = 100)
	private String picture;
	/**长*/
	@TableField("material_length")
	@ApiModelProperty(value = "长", position = 25)
	@SrmLength(max = 12)
	private BigDecimal materialLength;
	/**宽*/
	@TableField("material_wide")
	@ApiModelProperty(value = "宽", position = 26)
	@SrmLength(max = 12)
	private BigDecimal materialWide;
	/**高*/
	@TableField("material_high")
	@ApiModelProperty(value = "高", position = 27)
	@SrmLength(max = 12)
	private BigDecimal materialHigh;
	/**最小订单量*/
	@TableField("min_order_quantity")
	@ApiModelProperty(value = "最小订单量", position = 28)
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;
	/**最小包装量*/
	@TableField("min_pack_quantity")
	@ApiModelProperty(value = "最小包装量", position = 29)
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;
	/**温度条件*/
	@TableField("temperature_condition")
	@ApiModelProperty(value = "温度条件", position = 30)
	@SrmLength(max = 100)
	private String temperatureCondition;
	/**存储条件*/
	@TableField("storage_condition")
	@ApiModelProperty(value = "存储条件", position = 31)
	@SrmLength(max = 100)
	private String storageCondition;
	/**采购组织编码*/
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织编码", position = 32)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组编码*/
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组编码", position = 33)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**公司代码*/
	@TableField("company")
	@ApiModelProperty(value = "公司代码", position = 17)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;
	/**申请部门*/
	@TableField("apply_dept")
	@ApiModelProperty(value = "申请部门", position = 19)
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String applyDept;

	/**申请人*/
	@TableField("applicant")
	@ApiModelProperty(value = "申请人", position = 21)
	@SrmLength(max = 100)
	private String applicant;
	/**采购负责人*/
	@TableField("purchase_principal")
	@ApiModelProperty(value = "采购负责人", position = 23)
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**负责角色*/
	@TableField("role")
	@ApiModelProperty(value = "负责角色", position = 23)
	@SrmLength(max = 100)
	private String role;
	/**负责组*/
	@TableField("responsible_group")
	@ApiModelProperty(value = "负责组", position = 23)
	@Dict(dicCode = "org_code = '${responsibleGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String responsibleGroup;
	/**是否审批*/
	@TableField("is_audit")
	@ApiModelProperty(value = "是否审批", position = 39)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("apply_date")
	@ApiModelProperty(value = "申请日期", position = 18)
	private java.util.Date applyDate;

	/**基本单位*/
	@TableField("base_unit")
	@ApiModelProperty(value = "基本单位", position = 35)
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100)
	private String baseUnit;
	/**不足容差率*/
	@TableField("lack_tolerance")
	@ApiModelProperty(value = "不足容差率", position = 36)
	@SrmLength(max = 12)
	private BigDecimal lackTolerance;
	/**超量容差率*/
	@TableField("over_tolerance")
	@ApiModelProperty(value = "超量容差率", position = 37)
	@SrmLength(max = 12)
	private BigDecimal overTolerance;
	/**材质*/
	@TableField("texture")
	@ApiModelProperty(value = "材质", position = 38)
	@SrmLength(max = 100)
	private String texture;
	/**是否质检*/
	@TableField("is_check_quality")
	@ApiModelProperty(value = "是否质检", position = 39)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String checkQuality;
	/**是否预算检查*/
	@TableField("is_check_budget")
	@ApiModelProperty(value = "是否预算检查", position = 40)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String checkBudget;
	/**检验方式*/
	@TableField("check_way")
	@ApiModelProperty(value = "检验方式", position = 41)
	@Dict(dicCode = "srmCheckWay")
	@SrmLength(max = 100)
	private String checkWay;
	/**目录单号*/
	@TableField("catalog_number")
	@ApiModelProperty(value = "目录单号", position = 42)
	@SrmLength(max = 100)
	private String catalogNumber;
	/**价格记录号*/
	@TableField("price_record_number")
	@ApiModelProperty(value = "价格记录号", position = 43)
	@SrmLength(max = 100)
	private String priceRecordNumber;
	/**需求数量*/
	@TableField("quantity")
	@ApiModelProperty(value = "需求数量", position = 44)
	@SrmLength(max = 12)
	private BigDecimal quantity;
	/**币别*/
	@TableField("currency")
	@ApiModelProperty(value = "币别", position = 45)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;
	/**预估单价*/
	@TableField("budget_price")
	@ApiModelProperty(value = "预估单价", position = 46)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal budgetPrice;
	/**价格单位*/
	@TableField("unit_price")
	@ApiModelProperty(value = "价格单位", position = 48)
	@Dict(dicCode = "srmPriceUnit")
	@SrmLength(max = 100)
	private String unitPrice;
	/**小计金额*/
	@TableField("subtotal_amount")
	@ApiModelProperty(value = "小计金额", position = 49)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal subtotalAmount;

	/**未税金额*/
	@ApiModelProperty(value = "未税金额", position = 20)
	@TableField(value = "net_amount")
	@SrmLength(max = 12)
	private BigDecimal netAmount;

	/**收货处理时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("received_time")
	@ApiModelProperty(value = "收货处理时间", position = 50)
	private java.util.Date receivedTime;
	/**收货地址*/
	@TableField("received_address")
	@ApiModelProperty(value = "收货地址", position = 51)
	@SrmLength(max = 100)
	private String receivedAddress;
	/**收货人*/
	@TableField("received_user")
	@ApiModelProperty(value = "收货人", position = 52)
	@SrmLength(max = 100)
	private String receivedUser;
	/**收货人联系电话*/
	@TableField("received_phone")
	@ApiModelProperty(value = "收货人联系电话", position = 53)
	@SrmLength(max = 100)
	private String receivedPhone;
	/**要求交期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("delivery_date")
	@ApiModelProperty(value = "要求交期", position = 54)
	private java.util.Date deliveryDate;
	/**不含税价*/
	@TableField("net_price")
	@ApiModelProperty(value = "不含税价", position = 55)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**单价*/
	@TableField("price")
	@ApiModelProperty(value = "单价", position = 56)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal price;
	/**税码*/
	@TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 57)
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率", position = 58)
	@SrmLength(max = 100)
	private String taxRate;
	/**资产号*/
	@TableField("assets_number")
	@ApiModelProperty(value = "资产号", position = 59)
	@SrmLength(max = 100)
	private String assetsNumber;
	/**是否框架协议*/
	@TableField("is_frame_agreement")
	@ApiModelProperty(value = "是否框架协议", position = 60)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String frameAgreement;
	/**是否创建合同*/
	@TableField("is_contract")
	@ApiModelProperty(value = "是否创建合同", position = 61)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String contract;
	/**已转订单数量*/
	@TableField("to_order_quantity")
	@ApiModelProperty(value = "已转订单数量", position = 62)
	@SrmLength(max = 12)
	private BigDecimal toOrderQuantity;
	/**已转竞价数量*/
	@TableField("to_ebidding_quantity")
	@ApiModelProperty(value = "已转竞价数量", position = 63)
	@SrmLength(max = 12)
	private BigDecimal toEbiddingQuantity;
	/**已转询价数量*/
	@TableField("to_enquiry_quantity")
	@ApiModelProperty(value = "已转询价数量", position = 64)
	@SrmLength(max = 12)
	private BigDecimal toEnquiryQuantity;
	/**已转招标数量*/
	@TableField("to_bidding_quantity")
	@ApiModelProperty(value = "已转招标数量", position = 65)
	@SrmLength(max = 12)
	private BigDecimal toBiddingQuantity;
	/**已转合同数量*/
	@TableField("to_contract_quantity")
	@ApiModelProperty(value = "已转合同数量", position = 66)
	@SrmLength(max = 12)
	private BigDecimal toContractQuantity;
	/**库存地点*/
	@TableField("storage_location")
	@ApiModelProperty(value = "库存地点", position = 67)
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String storageLocation;
	/**期望供应商ELS账号*/
	@TableField("expect_supplier_els")
	@ApiModelProperty(value = "期望供应商ELS账号", position = 68)
	@SrmLength(max = 100)
	private String expectSupplierEls;
	/**期望供应商名称*/
	@TableField("expect_supplier_name")
	@ApiModelProperty(value = "期望供应商名称", position = 69)
	@SrmLength(max = 100)
	private String expectSupplierName;
	/**来源单号*/
	@TableField("source_number")
	@ApiModelProperty(value = "来源单号", position = 70)
	@SrmLength(max = 100)
	private String sourceNumber;
	/**来源单行号*/
	@TableField("source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 71)
	@SrmLength(max = 100)
	private String sourceItemNumber;
	/**来源单行号*/
	@TableField("source_id")
	@ApiModelProperty(value = "来源单行号", position = 71)
	@SrmLength(max = 50)
	private String sourceId;
	/**来源单行号*/
	@TableField("source_item_id")
	@ApiModelProperty(value = "来源单行号", position = 71)
	@SrmLength(max = 50)
	private String sourceItemId;
	/**来源类型(采购目录、商城)*/
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型(采购目录、商城)", position = 9)
	@Dict(dicCode = "srmRequestSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	/**退回原因*/
	@TableField("back_remark")
	@ApiModelProperty(value = "退回原因", position = 73)
	@SrmLength(max = 1000)
	private String backRemark;
	/**单据转换标识*/
	@TableField("change_flg")
	@ApiModelProperty(value = "单据转换标识", position = 74)
	@SrmLength(max = 100)
	private String changeFlg;
	/**项目编号*/
	@TableField("project_number")
	@ApiModelProperty(value = "项目编号", position = 75)
	@SrmLength(max = 100)
	private String projectNumber;
	/**项目名称*/
	@TableField("project_name")
	@ApiModelProperty(value = "项目名称", position = 76)
	@SrmLength(max = 100)
	private String projectName;
	/**项目结构编号(WBS)*/
	@TableField("wbs_number")
	@ApiModelProperty(value = "项目结构编号(WBS)", position = 77)
	@SrmLength(max = 100)
	private String wbsNumber;
	/**成本中心*/
	@TableField("cost_center")
	@ApiModelProperty(value = "成本中心", position = 78)
	@SrmLength(max = 100)
	private String costCenter;
	@ApiModelProperty(value = "每件数量", position = 132)
	@TableField(value = "each_number")
	private BigDecimal eachNumber;
	/**
	 * Package count in column package_number. Like eachNumber it has no dictionary or length
	 * annotation, and its setter stores any BigDecimal unchanged, including negative values and
	 * any scale.
	 */
	@ApiModelProperty(value = "件数量", position = 133)
	@TableField(value = "package_number")
	private BigDecimal packageNumber;
	@ApiModelProperty(value = "商品个性标识", position = 134)
	@TableField(value = "material_mark")
	@SrmLength(max = 255)
	private String materialMark;
	@ApiModelProperty(value = "货主编号", position = 135)
	@TableField(value = "cargo_code")
	@SrmLength(max = 32)
	private String cargoCode;
	@ApiModelProperty(value = "产地编码", position = 136)
	@TableField(value = "areacode")
	@SrmLength(max = 32)
	@Dict(dicCode = "areacode")
	private String areacode;
	/**
	 * Swagger labels bak_price1 as the same 30-day sales period of the previous year, even though
	 * the name does not say so. It is a BigDecimal, so equals below compares both value and scale.
	 */
	@ApiModelProperty(value = "去年同期30天销售", position = 137)
	@TableField(value = "bak_price1")
	private BigDecimal bakPrice1;
	/**
	 * Original planned quantity per its label, kept in column srcplanqty. Nothing in this class
	 * ties it to quantity, so changing one never updates the other.
	 */
	@ApiModelProperty(value = "原计划量", position = 138)
	@TableField(value = "srcplanqty")
	private BigDecimal srcplanqty;
	/**
	 * Available stock in normal storage slots per its label. It is kept apart from availableStock
	 * and from the string stock values in fbk10 and fbk14, and this class never reconciles them.
	 */
	@ApiModelProperty(value = "正常货位可用库存", position = 139)
	@TableField(value = "normal_availableqty")
	private BigDecimal normalAvailableqty;
	/**
	 * Per its label, stock above store upper limits that can be returned to the warehouse. It is
	 * held as a BigDecimal in column over_backqty with no derivation here.
	 */
	@ApiModelProperty(value = "门店超上限可退仓库库存", position = 140)
	@TableField(value = "over_backqty")
	private BigDecimal overBackqty;
	/**
	 * Swagger labels this as last year's sales over the following 40 days; the name lastm4qty is
	 * used as it stands. It is a stored value only, never computed in this class.
	 */
	@ApiModelProperty(value = "去年后推40天销量", position = 141)
	@TableField(value = "lastm4qty")
	private BigDecimal lastm4qty;
	/**
	 * Swagger labels this as this year's sales over the preceding 20 days. Like lastm4qty it is
	 * set from outside and compared by value and scale in equals.
	 */
	@ApiModelProperty(value = "今年前推20天销量", position = 142)
	@TableField(value = "lastm5qty")
	private BigDecimal lastm5qty;
	/**
	 * Available stock as a BigDecimal in column available_stock. It is distinct from
	 * normalAvailableqty and from the string stock fields, with no consistency rule enforced here.
	 */
	@ApiModelProperty(value = "可用库存", position = 143)
	@TableField(value = "available_stock")
	private BigDecimal availableStock;
	@ApiModelProperty(value = "子结算户编码", position = 144)
	@TableField(value = "subitemid")
	@SrmLength(max = 32)
	private String subitemid;
	@ApiModelProperty(value = "子结算户名称", position = 145)
	@TableField(value = "subname")
	@SrmLength(max = 128)
	private String subname;
	/**
	 * Payment method of the sub-settlement account. It uses the same paymentMethod dictionary as
	 * fbk20, but the two fields are stored and compared separately.
	 */
	@ApiModelProperty(value = "子结算户付款方式", position = 146)
	@TableField(value = "subcashtype")
	@SrmLength(max = 32)
	@Dict(dicCode = "paymentMethod")
	private String subcashtype;
	/**
	 * Payment term of the sub-settlement account. It uses the paymentTerm dictionary also named on
	 * fbk2, with no link between the two values in this class.
	 */
	@ApiModelProperty(value = "子结算户付款帐期", position = 147)
	@TableField(value = "subpaytype")
	@SrmLength(max = 32)
    @Dict(dicCode = "paymentTerm")
	private String subpaytype;
	/**
	 * Middle-package quantity in column medium_package_number. As a BigDecimal it has no declared
	 * length and is stored exactly as set.
	 */
	@ApiModelProperty(value = "中包装数量", position = 148)
	@TableField(value = "medium_package_number")
	private BigDecimal mediumPackageNumber;
	/**
	 * Average daily sales volume per its label. It is stored only; this class computes nothing
	 * from it.
	 */
	@ApiModelProperty(value = "日均销量", position = 149)
	@TableField(value = "day_sales_volume")
	private BigDecimal daySalesVolume;
	/**
	 * Days of stock cover per its label. It is not derived here from daySalesVolume or any stock
	 * field, so it shows whatever was last set.
	 */
	@ApiModelProperty(value = "库存可销天数", position = 150)
	@TableField(value = "stock_days")
	private BigDecimal stockDays;
	@ApiModelProperty(value = "是否寻源", position = 151)
	@TableField(value = "is_source_find")
	@SrmLength(max = 2)
	private String sourceFind;
	/**
	 * Gross margin rate as a BigDecimal in column gross_profit_rate. No range is enforced, so
	 * values outside 0 to 1 or 0 to 100 are stored as given.
	 */
	@ApiModelProperty(value = "毛利率", position = 152)
	@TableField(value = "gross_profit_rate")
	private BigDecimal grossProfitRate;

	/**审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 79)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**审批id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批id", position = 80)
	@SrmLength(max = 50)
	private String flowId;
	/**移管记录*/
	@TableField("pipette_record")
	@ApiModelProperty(value = "移管记录", position = 81)
	@SrmLength(max = 100)
	private String pipetteRecord;
	/**关闭备注*/
	@TableField("close_remark")
	@ApiModelProperty(value = "关闭备注", position = 82)
	@SrmLength(max = 1000)
	private String closeRemark;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 83)
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 85)
	private Object extendFields;
	/**是否参与比价*/
	@TableField("fbk1")
	@ApiModelProperty(value = "是否参与比价", position = 86)
	@SrmLength(max = 100)
	private String fbk1;
	/**付款账期*/
	@TableField("fbk2")
	@ApiModelProperty(value = "付款账期", position = 87)
	@SrmLength(max = 100)
	@Dict(dicCode = "paymentTerm")
	private String fbk2;
	/**备用字段*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 88)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 89)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 90)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 91)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 92)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 93)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 94)
	@SrmLength(max = 100)
	private String fbk9;
	/**仓库库存*/
	@TableField("fbk10")
	@ApiModelProperty(value = "仓库库存", position = 95)
	@SrmLength(max = 100)
	private String fbk10;
	/**库存上限*/
	@TableField("fbk11")
	@ApiModelProperty(value = "库存上限", position = 96)
	@SrmLength(max = 100)
	private String fbk11;
	/**库存下限*/
	@TableField("fbk12")
	@ApiModelProperty(value = "库存下限", position = 97)
	@SrmLength(max = 100)
	private String fbk12;
	/**月销量*/
	@TableField("fbk13")
	@ApiModelProperty(value = "月销量", position = 98)
	@SrmLength(max = 100)
	private String fbk13;
	/**总库存*/
	@TableField("fbk14")
	@ApiModelProperty(value = "总库存", position = 99)
	@SrmLength(max = 100)
	private String fbk14;
	/**当前在途数量*/
	@TableField("fbk15")
	@ApiModelProperty(value = "当前在途数量", position = 100)
	@SrmLength(max = 100)
	private String fbk15;
	/**待出库数量*/
	@TableField("fbk16")
	@ApiModelProperty(value = "待出库数量", position = 101)
	@SrmLength(max = 100)
	private String fbk16;
	/**前30到60天销量*/
	@TableField("fbk17")
	@ApiModelProperty(value = "前30到60天销量", position = 102)
	@SrmLength(max = 100)
	private String fbk17;
	/**前60到90天销量*/
	@TableField("fbk18")
	@ApiModelProperty(value = "前60到90天销量", position = 103)
	@SrmLength(max = 100)
	private String fbk18;
	/**最高存货天数*/
	@TableField("fbk19")
	@ApiModelProperty(value = "最高存货天数", position = 104)
	@SrmLength(max = 100)
	private String fbk19;
	/**付款方式*/
	@TableField("fbk20")
	@ApiModelProperty(value = "付款方式", position = 105)
	@SrmLength(max = 100)
	@Dict(dicCode = "paymentMethod")
	private String fbk20;
	/**库存单位*/
	@TableField("repertory_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "库存单位", position = 106)
	@SrmLength(max = 100)
	private String repertoryUnit;
	/**库存单位数量*/
	@TableField("repertory_quantity")
	@ApiModelProperty(value = "库存单位数量", position = 107)
	@SrmLength(max = 12)
	private BigDecimal repertoryQuantity;
	/**转换信息*/
	@TableField(exist = false)
	private ElsBusinessTransferHisDTO elsBusinessTransferHis;
	/** 是否提前期 */
	@ApiModelProperty(value = "是否提前期", position = 78)
	@TableField("if_lead_time")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String ifLeadTime;
	/**
	 * 提前期
	 *
	 */
	@ApiModelProperty(value = "提前期", position = 78)
	@TableField("lead_time")
	@SrmLength(max = 100)
	private String leadTime;

	/**推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@ApiModelProperty("推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict(dicCode = "interfaceStatus")
	@SrmLength(max = 100)
	private String interfaceStatus;
	/**商城返回信息*/
	@ApiModelProperty("商城接口返回信息")
	@TableField(value = "interface_message")
	@SrmLength(max = 4000)
	private String interfaceMessage;
	/**是否目录物料*/
	@TableField("is_catalog")
	@ApiModelProperty(value = "是否目录物料:0：否、1：是", position = 74)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String catalog;
	/**业主ID*/
	@TableField("owner_id")
	@ApiModelProperty(value = "业主ID", position = 37)
	@SrmLength(max = 100)
	private String ownerId;
	/**
	 * 头id
	 * @return
	 */
	public String getHeadId() {
		// Returns the stored head reference; it stays null until setHeadId is called, and equals
		// treats two nulls as a match.
		return headId;
	}

	/**
	 * 参与数量
	 * @return
	 */
	public java.math.BigDecimal getParticipateQuantity() {
		// The backing field is marked @TableField(exist = false), so MyBatis-Plus never maps it to
		// a column and the value exists only in memory. equals and hashCode still include it.
		return participateQuantity;
	}
	/**
	 * 联查id
	 * @return
	 */
	public String getDocumentId() {
		// Returns the linked-query id as set. It has no @SrmLength, so unlike headId no length
		// limit is declared for it.
		return documentId;
	}
	/**
	 * 流程行Id
	 * @return
	 */
	public String getDocumentItemId() {
		// Returns the flow line id. Several document ids share Swagger position 6, which only
		// affects their order in generated API docs.
		return documentItemId;
	}
	/**
	 * 父节点ID
	 * @return
	 */
	public String getDocumentParentId() {
		// Returns the parent-node id. This class does nothing with it, so any parent linking is up
		// to the caller.
		return documentParentId;
	}
	/**
	 * 采购申请号
	 * @return
	 */
	public String getRequestNumber() {
		// Returns the request number, marked @KeyWord and limited to 100 by @SrmLength. Since it
		// is a String, equals compares it case-sensitively, so "pr1" and "PR1" differ.
		return requestNumber;
	}

	/**
	 * 采购申请行号
	 * @return
	 */
	public String getItemNumber() {
		// Returns the line number as text. Being a String, "10" sorts before "9" if a caller
		// orders by it, and "01" and "1" are unequal.
		return itemNumber;
	}

	/**
	 * 采购申请类型
	 * @return
	 */
	public String getRequestType() {
		// Returns the request type code. Its @Dict names the srmRequestType dictionary, but the
		// getter returns the raw code, not display text.
		return requestType;
	}

	/**
	 * 采购类型
	 * @return
	 */
	public String getPurchaseType() {
		// Returns the purchase type code, tied to the srmOrderItemPurchaseType dictionary by
		// annotation only.
		return purchaseType;
	}

	/**
	 * 申请单行状态
	 * @return
	 */
	public String getItemStatus() {
		// Returns the line status code, tied to the srmPurchaseRequestItemStatus dictionary. No
		// state transitions are checked anywhere in this class.
		return itemStatus;
	}

	/**
	 * 策略对象：group：采购组、role：角色、person：负责人
	 * @return
	 */
	public String getTacticsObject() {
		// The label lists group, role and person as the intended codes, but the getter returns
		// whatever string was set; nothing here limits it to those three.
		return tacticsObject;
	}

	/**
	 * 策略实体(组编码,角色编码,子账号)
	 * @return
	 */
	public String getTacticsEntity() {
		// Holds the group code, role code or sub-account matching tacticsObject per its label. The
		// pairing is not checked, so the two can disagree.
		return tacticsEntity;
	}

	/**
	 * 物料编号
	 * @return
	 */
	public String getMaterialNumber() {
		// Returns the material number, marked @KeyWord with a 100-character limit.
		return materialNumber;
	}

	/**
	 * 物料ID
	 * @return
	 */
	public String getMaterialId() {
		// Returns the material id as set. It is not checked against materialNumber, so the two may
		// refer to different materials.
		return materialId;
	}

	/**
	 * 物料描述
	 * @return
	 */
	public String getMaterialDesc() {
		// Returns the material description, which allows up to 1000 characters, ten times the
		// common limit here. It is also marked @KeyWord.
		return materialDesc;
	}

	/**
	 * 物料名称
	 * @return
	 */
	public String getMaterialName() {
		// Returns the material name, marked @KeyWord with a 100-character limit.
		return materialName;
	}

	/**
	 * 物料分类级别编码
	 * @return
	 */
	public String getCateLevelCode() {
		// Returns the category level code, kept independently of cateCode and cateName.
		return cateLevelCode;
	}

	/**
	 * 物料规格
	 * @return
	 */
	public String getMaterialSpec() {
		return materialSpec;
	}

	/**
	 * 物料类型编码
	 * @return
	 */
	public String getMaterialType() {
		// Returns the material type code; the matching name is kept separately in materialTypeName
		// and is not derived from it.
		return materialType;
	}

	/**
	 * 物料类型名称
	 * @return
	 */
	public String getMaterialTypeName() {
		return materialTypeName;
	}

	/**
	 * 物料品牌
	 * @return
	 */
	public String getBrand() {
		return brand;
	}

	/**
	 * 物料组编码
	 * @return
	 */
	public String getMaterialGroup() {
		// Returns the material group code, tied by @Dict to the MaterialGroup dictionary, which is
		// the only capitalised dictionary code in this class.
		return materialGroup;
	}

	/**
	 * 物料分类编码
	 * @return
	 */
	public String getCateCode() {
		return cateCode;
	}

	/**
	 * 物料分类名称
	 * @return
	 */
	public String getCateName() {
		return cateName;
	}

	/**
	 * 工厂编码
	 * @return
	 */
	public String getFactory() {
		// Returns the raw factory code. Its @Dict names table purchase_organization_info with a
		// condition that substitutes this field's value and fixes the category to factory; that
		// text is only declared here.
		return factory;
	}

	/**
	 * 毛重
	 * @return
	 */
	public String getGrossWeight() {
		// Gross weight is held as a String, not a BigDecimal, so equals compares text: "1.5" and
		// "1.50" make two instances unequal, and no numeric check is made.
		return grossWeight;
	}

	/**
	 * 净重
	 * @return
	 */
	public String getNetWeight() {
		// Net weight is a String like grossWeight, so nothing ensures it parses as a number or
		// stays at or below grossWeight.
		return netWeight;
	}

	/**
	 * 采购单位
	 * @return
	 */
	public String getPurchaseUnit() {
		// Returns the purchase unit code from the unitCode dictionary; baseUnit and repertoryUnit
		// use the same dictionary but are stored separately.
		return purchaseUnit;
	}

	/**
	 * 物料型号
	 * @return
	 */
	public String getMaterialModel() {
		return materialModel;
	}

	/**
	 * 图片
	 * @return
	 */
	public String getPicture() {
		// Returns the picture value as a string of at most 100 characters; this class never loads
		// or checks what it refers to.
		return picture;
	}

	/**
	 * 长
	 * @return
	 */
	public BigDecimal getMaterialLength() {
		// Length as a BigDecimal declared with @SrmLength(max = 12). Whatever that annotation
		// means for a number is outside this class; the getter returns the stored reference.
		return materialLength;
	}

	/**
	 * 宽
	 * @return
	 */
	public BigDecimal getMaterialWide() {
		// Width, stored and returned like materialLength, with no unit attached in this class.
		return materialWide;
	}

	/**
	 * 高
	 * @return
	 */
	public BigDecimal getMaterialHigh() {
		// Height, stored and returned like the other dimensions; no volume is computed from the
		// three.
		return materialHigh;
	}

	/**
	 * 最小订单量
	 * @return
	 */
	public BigDecimal getMinOrderQuantity() {
		// Returns the minimum order quantity. quantity is not compared against it here, so a
		// request below this minimum is held without complaint.
		return minOrderQuantity;
	}

	/**
	 * 最小包装量
	 * @return
	 */
	public BigDecimal getMinPackQuantity() {
		// Returns the minimum pack quantity; nothing rounds quantity to a multiple of it.
		return minPackQuantity;
	}

	/**
	 * 温度条件
	 * @return
	 */
	public String getTemperatureCondition() {
		return temperatureCondition;
	}

	/**
	 * 存储条件
	 * @return
	 */
	public String getStorageCondition() {
		return storageCondition;
	}

	/**
	 * 采购组织编码
	 * @return
	 */
	public String getPurchaseOrg() {
		// Returns the raw purchasing organisation code; its @Dict condition fixes the category to
		// purchaseOrganization in table purchase_organization_info.
		return purchaseOrg;
	}

	/**
	 * 采购组编码
	 * @return
	 */
	public String getPurchaseGroup() {
		// Returns the purchase group code; its @Dict uses category purchaseGroup, the same
		// category used for responsibleGroup.
		return purchaseGroup;
	}
	/**
	 * 公司代码
	 * @return
	 */
	public String getCompany() {
		// Returns the company code; its @Dict uses category companyCode in the shared organisation
		// table.
		return company;
	}

	/**
	 * 申请部门
	 * @return
	 */
	public String getApplyDept() {
		// Returns the applying department code; its @Dict uses category dept.
		return applyDept;
	}

	/**
	 * 申请人
	 * @return
	 */
	public String getApplicant() {
		return applicant;
	}

	/**采购负责人*/
	public String getPurchasePrincipal() {
		// Returns the purchase principal as text; unlike the group and organisation fields it has
		// no @Dict.
		return purchasePrincipal;
	}

	/**
	 * 负责角色
	 * @return
	 */
	public String getRole() {
		return role;
	}

	/**
	 * 负责组
	 * @return
	 */
	public String getResponsibleGroup() {
		// Returns the responsible group code. It uses the same purchaseGroup category as
		// purchaseGroup, yet the two fields are independent and may differ.
		return responsibleGroup;
	}

	/**
	 * 是否审批
	 * @return
	 */
	public String getAudit() {
		// The column is is_audit, but the field and accessor drop the is prefix, so bean tools and
		// JSON see the property as audit. Its value belongs to the yn dictionary.
		return audit;
	}
	/**
	 * 申请日期
	 * @return
	 */
	public java.util.Date getApplyDate() {
		// Returns the Date object held in the field itself, so calling setTime on the result also
		// changes this instance and its hashCode. Jackson writes it as yyyy-MM-dd in GMT+8, so an
		// instant at 20:00 UTC is printed as the next calendar day.
		return applyDate;
	}

	/**
	 * 基本单位
	 * @return
	 */
	public String getBaseUnit() {
		// Returns the base unit code, from the same unitCode dictionary as purchaseUnit. No
		// conversion between units exists in this class.
		return baseUnit;
	}

	/**
	 * 不足容差率
	 * @return
	 */
	public BigDecimal getLackTolerance() {
		// Returns the under-delivery tolerance rate; no range or sign is enforced here.
		return lackTolerance;
	}

	/**
	 * 超量容差率
	 * @return
	 */
	public BigDecimal getOverTolerance() {
		// Returns the over-delivery tolerance rate; nothing checks it against lackTolerance.
		return overTolerance;
	}

	/**
	 * 材质
	 * @return
	 */
	public String getTexture() {
		return texture;
	}

	/**
	 * 是否质检
	 * @return
	 */
	public String getCheckQuality() {
		// Returns the quality-check flag as a yn dictionary string, not a boolean, so null, an
		// empty string and any other code are all possible.
		return checkQuality;
	}

	/**
	 * 是否预算检查
	 * @return
	 */
	public String getCheckBudget() {
		// Returns the budget-check flag, a yn string like checkQuality; callers must compare it to
		// the dictionary code rather than treat it as true or false.
		return checkBudget;
	}

	/**
	 * 检验方式
	 * @return
	 */
	public String getCheckWay() {
		// Returns the inspection method code from the srmCheckWay dictionary.
		return checkWay;
	}

	/**
	 * 目录单号
	 * @return
	 */
	public String getCatalogNumber() {
		return catalogNumber;
	}

	/**
	 * 价格记录号
	 * @return
	 */
	public String getPriceRecordNumber() {
		return priceRecordNumber;
	}

	/**
	 * 需求数量
	 * @return
	 */
	public BigDecimal getQuantity() {
		// Returns the required quantity. BigDecimal equality compares scale, so 10 and 10.00 make
		// two otherwise identical lines unequal.
		return quantity;
	}

	/**
	 * 币别
	 * @return
	 */
	public String getCurrency() {
		// Returns the currency code from the srmCurrency dictionary; the amount fields carry no
		// currency of their own.
		return currency;
	}

	/**
	 * 预估单价
	 * @return
	 */
	public BigDecimal getBudgetPrice() {
		// Returns the estimated unit price. @BigDecimalFormat is declared on it, but no formatting
		// happens in this getter.
		return budgetPrice;
	}

	/**
	 * 价格单位
	 * @return
	 */
	public String getUnitPrice() {
		// Despite its name, this is a String code from the srmPriceUnit dictionary, not an amount;
		// the numeric unit prices are price, netPrice and budgetPrice.
		return unitPrice;
	}

	/**
	 * 小计金额
	 * @return
	 */
	public BigDecimal getSubtotalAmount() {
		// Stored, not computed: the getter does not multiply quantity by any price, so it shows
		// whatever was last set, even after quantity changes.
		return subtotalAmount;
	}

	/**
	 * 未税金额
	 * @return
	 */
	public BigDecimal getNetAmount() {
		// Returns the net amount as set; it is not derived from subtotalAmount and taxRate.
		return netAmount;
	}


	/**
	 * 收货处理时间
	 * @return
	 */
	public java.util.Date getReceivedTime() {
		// Returns the shared Date reference, with the same yyyy-MM-dd GMT+8 output as applyDate,
		// so the time of day is lost in JSON.
		return receivedTime;
	}

	/**
	 * 收货地址
	 * @return
	 */
	public String getReceivedAddress() {
		// Returns the delivery address text, limited to 100 characters by annotation only.
		return receivedAddress;
	}

	/**
	 * 收货人
	 * @return
	 */
	public String getReceivedUser() {
		return receivedUser;
	}

	/**
	 * 收货人联系电话
	 * @return
	 */
	public String getReceivedPhone() {
		// Returns the receiver's phone number as free text; no format is checked here.
		return receivedPhone;
	}

	/**
	 * 要求交期
	 * @return
	 */
	public java.util.Date getDeliveryDate() {
		// Returns the requested delivery date as the stored Date reference; nothing compares it
		// with applyDate.
		return deliveryDate;
	}

	/**
	 * 不含税价
	 * @return
	 */
	public BigDecimal getNetPrice() {
		// Returns the tax-exclusive price; it is not derived here from price and taxRate.
		return netPrice;
	}

	/**
	 * 单价
	 * @return
	 */
	public BigDecimal getPrice() {
		// Returns the unit price as set, independent of netPrice and budgetPrice.
		return price;
	}

	/**
	 * 税码
	 * @return
	 */
	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * 税率
	 * @return
	 */
	public String getTaxRate() {
		// Tax rate is a String, so "13" and "0.13" are both accepted and compare unequal. Any
		// arithmetic must parse it first.
		return taxRate;
	}

	/**
	 * 资产号
	 * @return
	 */
	public String getAssetsNumber() {
		return assetsNumber;
	}

	/**
	 * 是否框架协议
	 * @return
	 */
	public String getFrameAgreement() {
		// Returns the framework-agreement flag as a yn code; the column is is_frame_agreement.
		return frameAgreement;
	}

	/**
	 * 是否创建合同
	 * @return
	 */
	public String getContract() {
		// Returns the create-contract flag as a yn code from column is_contract; it is separate
		// from toContractQuantity.
		return contract;
	}

	/**
	 * 已转订单数量
	 * @return
	 */
	public BigDecimal getToOrderQuantity() {
		// Returns the quantity already converted to orders. No sum of the to-quantities is
		// compared with quantity in this class.
		return toOrderQuantity;
	}

	/**
	 * 已转竞价数量
	 * @return
	 */
	public BigDecimal getToEbiddingQuantity() {
		// Returns the quantity already sent to e-bidding, tracked independently of the other
		// conversion counters.
		return toEbiddingQuantity;
	}

	/**
	 * 已转询价数量
	 * @return
	 */
	public BigDecimal getToEnquiryQuantity() {
		// Returns the quantity already sent to enquiry, tracked on its own counter.
		return toEnquiryQuantity;
	}

	/**
	 * 已转招标数量
	 * @return
	 */
	public BigDecimal getToBiddingQuantity() {
		// Returns the quantity already sent to tender.
		return toBiddingQuantity;
	}

	/**
	 * 已转合同数量
	 * @return
	 */
	public BigDecimal getToContractQuantity() {
		// Returns the quantity already converted to contracts.
		return toContractQuantity;
	}

	/**
	 * 库存地点
	 * @return
	 */
	public String getStorageLocation() {
		// Returns the storage location code; its @Dict uses category location in the organisation
		// table.
		return storageLocation;
	}
	/**
	 * 期望供应商ELS账号
	 * @return
	 */
	public String getExpectSupplierEls() {
		// Returns the expected supplier's account; nothing checks it against expectSupplierName.
		return expectSupplierEls;
	}
	/**
	 * 期望供应商名称
	 * @return
	 */
	public String getExpectSupplierName() {
		return expectSupplierName;
	}
	/**
	 * 来源单号
	 * @return
	 */
	public String getSourceNumber() {
		// Returns the source document number; sourceId holds a separate identifier and the two are
		// not kept in step.
		return sourceNumber;
	}
	/**
	 * 来源单行号
	 * @return
	 */
	public String getSourceItemNumber() {
		// Returns the source line number as text, separate from sourceItemId.
		return sourceItemNumber;
	}

	/**
	 * 来源单行号
	 * @return
	 */
	public String getSourceId() {
		// Returns the source identifier, limited to 50 characters like the other id fields.
		return sourceId;
	}
	/**
	 * 来源单行号
	 * @return
	 */
	public String getSourceItemId() {
		// Returns the source line identifier, also limited to 50 characters.
		return sourceItemId;
	}

	public String getSourceType() {
		// Returns the source type code from srmRequestSourceType; its label names procurement
		// catalog and mall as the sources.
		return sourceType;
	}

	/**
	 * 退回原因
	 */
	public String getBackRemark() {
		// Returns the return reason, which allows up to 1000 characters.
		return backRemark;
	}

	/**
	 * 单据转换标识
	 */
	public String getChangeFlg() {
		// Returns the document-conversion flag as free text with no dictionary.
		return changeFlg;
	}

	/**
	 * 项目编号
	 */
	public String getProjectNumber() {
		return projectNumber;
	}

	/**
	 * 项目名称
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * 项目结构编号(WBS)
	 */
	public String getWbsNumber() {
		// Returns the WBS number; it is not checked against projectNumber.
		return wbsNumber;
	}

	/**
	 * 成本中心
	 */
	public String getCostCenter() {
		// Returns the cost center as plain text, no dictionary attached.
		return costCenter;
	}
	
	public BigDecimal getEachNumber() {
		// Returns the stored reference, so the caller shares the same BigDecimal; BigDecimal is
		// immutable, so this cannot change the field.
		return eachNumber;
	}

	public BigDecimal getPackageNumber() {
		return packageNumber;
	}

	public String getMaterialMark() {
		// Returns the mark text; an empty string and null are different values for equals.
		return materialMark;
	}

	public String getCargoCode() {
		return cargoCode;
	}

	public String getAreacode() {
		// Returns the raw origin code rather than any dictionary text.
		return areacode;
	}

	public BigDecimal getBakPrice1() {
		// Returns the value labelled as last year's same-period 30-day sales.
		return bakPrice1;
	}

	public BigDecimal getSrcplanqty() {
		return srcplanqty;
	}

	public BigDecimal getNormalAvailableqty() {
		return normalAvailableqty;
	}

	public BigDecimal getOverBackqty() {
		return overBackqty;
	}

	public BigDecimal getLastm4qty() {
		return lastm4qty;
	}

	public BigDecimal getLastm5qty() {
		return lastm5qty;
	}

	public BigDecimal getAvailableStock() {
		return availableStock;
	}

	public String getSubitemid() {
		// Returns the sub-settlement account code as stored.
		return subitemid;
	}

	public String getSubname() {
		return subname;
	}

	public String getSubcashtype() {
		// Returns the raw paymentMethod code for the sub-settlement account.
		return subcashtype;
	}

	public String getSubpaytype() {
		// Returns the raw paymentTerm code for the sub-settlement account.
		return subpaytype;
	}

	public BigDecimal getMediumPackageNumber() {
		return mediumPackageNumber;
	}

	public BigDecimal getDaySalesVolume() {
		return daySalesVolume;
	}

	public BigDecimal getStockDays() {
		return stockDays;
	}

	public String getSourceFind() {
		// Returns the two-character sourcing flag, null if never set.
		return sourceFind;
	}

	public BigDecimal getGrossProfitRate() {
		return grossProfitRate;
	}

	/**
	 * 审批状态
	 * @return
	 */
	public String getAuditStatus() {
		// Returns the approval status code from srmAuditStatus, independent of the audit yes/no
		// flag.
		return auditStatus;
	}
	/**
	 * 审批id
	 * @return
	 */
	public String getFlowId() {
		// Returns the approval flow id, limited to 50 characters.
		return flowId;
	}
	/**
	 * 移管记录
	 * @return
	 */
	public String getPipetteRecord() {
		// Returns the transfer record text; this class never appends to it.
		return pipetteRecord;
	}
	/**
	 * 关闭备注
	 * @return
	 */
	public String getCloseRemark() {
		return closeRemark;
	}
	/**
	 * 备注
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 扩展字段
	 * @return
	 */
	public Object getExtendFields() {
		// Declared as Object, so equality and hashing below depend on the runtime type set here: a
		// Map compares by entries, while a plain Object compares by identity.
		return extendFields;
	}

	/**
	 * 是否参与比价
	 * @return
	 */
	public String getFbk1() {
		// fbk1 is labelled as whether the line takes part in price comparison; the value is a free
		// string with no dictionary.
		return fbk1;
	}

	/**
	 * 付款账期
	 * @return
	 */
	public String getFbk2() {
		// fbk2 is labelled as the payment term and uses the paymentTerm dictionary, the same one
		// as subpaytype.
		return fbk2;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk3() {
		// fbk3 is a spare string column of up to 100 characters with no assigned meaning in its
		// label.
		return fbk3;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk4() {
		return fbk4;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk5() {
		return fbk5;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk6() {
		return fbk6;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk7() {
		return fbk7;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk8() {
		return fbk8;
	}

	/**
	 * 备用字段
	 * @return
	 */
	public String getFbk9() {
		return fbk9;
	}

	/**
	 * 仓库库存
	 * @return
	 */
	public String getFbk10() {
		// fbk10 is labelled as warehouse stock but is held as a String, so numeric comparisons
		// need parsing and "5" differs from "5.0".
		return fbk10;
	}

	/**
	 * 库存上限
	 * @return
	 */
	public String getFbk11() {
		// fbk11 is labelled as the stock upper limit, held as text; nothing compares it with
		// fbk12.
		return fbk11;
	}

	/**
	 * 库存下限
	 * @return
	 */
	public String getFbk12() {
		// fbk12 is labelled as the stock lower limit, held as text.
		return fbk12;
	}

	/**
	 * 月销量
	 * @return
	 */
	public String getFbk13() {
		// fbk13 is labelled as monthly sales, held as text.
		return fbk13;
	}
	/**
	 * 总库存
	 * @return
	 */
	public String getFbk14() {
		// fbk14 is labelled as total stock, held as text, separate from the BigDecimal stock
		// fields.
		return fbk14;
	}

	/**
	 * 当前在途数量
	 * @return
	 */
	public String getFbk15() {
		// fbk15 is labelled as the quantity currently in transit.
		return fbk15;
	}

	/**
	 * 待出库数量
	 * @return
	 */
	public String getFbk16() {
		// fbk16 is labelled as the quantity awaiting outbound shipment.
		return fbk16;
	}

	/**
	 * 前30到60天销量
	 * @return
	 */
	public String getFbk17() {
		// fbk17 is labelled as sales from 30 to 60 days back.
		return fbk17;
	}

	/**
	 * 前60到90天销量
	 * @return
	 */
	public String getFbk18() {
		// fbk18 is labelled as sales from 60 to 90 days back.
		return fbk18;
	}

	/**
	 * 最高存货天数
	 * @return
	 */
	public String getFbk19() {
		// fbk19 is labelled as the maximum days of stock.
		return fbk19;
	}

	/**
	 * 付款方式
	 * @return
	 */
	public String getFbk20() {
		// fbk20 is labelled as the payment method and uses the paymentMethod dictionary, the same
		// one as subcashtype.
		return fbk20;
	}

	/**
	 * 库存单位
	 * @return
	 */
	public String getRepertoryUnit() {
		// Returns the stock unit code from unitCode; no conversion from purchaseUnit is done here.
		return repertoryUnit;
	}

	/**
	 * 库存单位数量
	 * @return
	 */
	public BigDecimal getRepertoryQuantity() {
		// Returns the quantity in stock units, a stored value that is not derived from quantity.
		return repertoryQuantity;
	}

	/**
	 * 转换信息
	 * @return
	 */
	public ElsBusinessTransferHisDTO getElsBusinessTransferHis() {
		// The field is @TableField(exist = false), so this DTO is never persisted by MyBatis-Plus,
		// yet it still takes part in equals, hashCode and toString through its own methods.
		return elsBusinessTransferHis;
	}

	/**
	 * 是否提前期
	 */
	public String getIfLeadTime() {
		// Returns the lead-time flag as a yn code from column if_lead_time.
		return ifLeadTime;
	}

	/**
	 * 提前期
	 */
	public String getLeadTime() {
		// Lead time is a String, so units and numeric form are up to the caller; nothing ties it
		// to ifLeadTime.
		return leadTime;
	}

	/**
	 * 推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送
	 */
	public String getInterfaceStatus() {
		// The label defines 0 as not pushed, 1 as pushed, 2 as push failed and 3 as no push
		// needed, but the getter returns the raw string and nothing limits it to those codes.
		return interfaceStatus;
	}

	/**
	 * 商城接口返回信息
	 */
	public String getInterfaceMessage() {
		// Returns the interface response text, which allows up to 4000 characters, the largest
		// limit in this class.
		return interfaceMessage;
	}

	public String getCatalog() {
		// Returns the catalog-material flag from column is_catalog; its label uses 0 for no and 1
		// for yes.
		return catalog;
	}

	public String getOwnerId() {
		// Returns the owner id as stored; this is the last field that equals and hashCode consult.
		return ownerId;
	}

	/**头id*/
	public void setHeadId(String headId) {
		// Stores the argument as is, null included; no trimming or length check is made despite
		// @SrmLength(max = 50).
		this.headId = headId;
	}

	/**
	 * 参与数量
	 * @param participateQuantity
	 */
	public void setParticipateQuantity(java.math.BigDecimal participateQuantity) {
		// Sets the in-memory participate quantity. Because the field is not mapped to a column, a
		// value set here is not saved by MyBatis-Plus.
		this.participateQuantity = participateQuantity;
	}
	/**
	 * 联查id
	 * @param documentId
	 */
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	/**
	 * 流程行Id
	 * @param documentItemId
	 */
	public void setDocumentItemId(String documentItemId) {
		this.documentItemId = documentItemId;
	}
	/**
	 * 父节点ID
	 * @param documentParentId
	 */
	public void setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
	}
	/**
	 * 采购申请号
	 * @param requestNumber
	 */
	public void setRequestNumber(String requestNumber) {
		// Stores the request number unchanged; equals later compares it exactly, so stray spaces
		// make two lines unequal.
		this.requestNumber = requestNumber;
	}

	/**
	 * 采购申请行号
	 * @param itemNumber
	 */
	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * 采购申请类型
	 * @param requestType
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 * 采购类型
	 * @param purchaseType
	 */
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * 申请单行状态
	 * @param itemStatus
	 */
	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

	/**
	 * 策略对象：group：采购组、role：角色、person：负责人
	 * @param tacticsObject
	 */
	public void setTacticsObject(String tacticsObject) {
		// Accepts any string, not only group, role or person; callers must pass one of the codes
		// they expect to read back.
		this.tacticsObject = tacticsObject;
	}

	/**
	 * 策略实体(组编码,角色编码,子账号)
	 * @param tacticsEntity
	 */
	public void setTacticsEntity(String tacticsEntity) {
		this.tacticsEntity = tacticsEntity;
	}

	/**
	 * 物料编号
	 * @param materialNumber
	 */
	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	/**
	 * 物料ID
	 * @param materialId
	 */
	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	/**
	 * 物料描述
	 * @param materialDesc
	 */
	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	/**
	 * 物料名称
	 * @param materialName
	 */
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	/**
	 * 物料分类级别编码
	 * @param cateLevelCode
	 */
	public void setCateLevelCode(String cateLevelCode) {
		this.cateLevelCode = cateLevelCode;
	}

	/**
	 * 物料规格
	 * @param materialSpec
	 */
	public void setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
	}

	/**
	 * 物料类型编码
	 * @param materialType
	 */
	public void setMaterialType(String materialType) {
		this.materialType = materialType;
	}

	/**
	 * 物料类型名称
	 * @param materialTypeName
	 */
	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	/**
	 * 物料品牌
	 * @param brand
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * 物料组编码
	 * @param materialGroup
	 */
	public void setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
	}

	/**
	 * 物料分类编码
	 * @param cateCode
	 */
	public void setCateCode(String cateCode) {
		this.cateCode = cateCode;
	}

	/**
	 * 物料分类名称
	 * @param cateName
	 */
	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	/**
	 * 工厂编码
	 * @param factory
	 */
	public void setFactory(String factory) {
		// Stores the raw factory code; any display text implied by the @Dict template is not
		// produced here.
		this.factory = factory;
	}

	/**
	 * 毛重
	 * @param grossWeight
	 */
	public void setGrossWeight(String grossWeight) {
		// Accepts weight as text, so a non-numeric value is stored without error.
		this.grossWeight = grossWeight;
	}

	/**
	 * 净重
	 * @param netWeight
	 */
	public void setNetWeight(String netWeight) {
		this.netWeight = netWeight;
	}

	/**
	 * 采购单位
	 * @param purchaseUnit
	 */
	public void setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
	}

	/**
	 * 物料型号
	 * @param materialModel
	 */
	public void setMaterialModel(String materialModel) {
		this.materialModel = materialModel;
	}

	/**
	 * 图片
	 * @param picture
	 */
	public void setPicture(String picture) {
		this.picture = picture;
	}

	/**
	 * 长
	 * @param materialLength
	 */
	public void setMaterialLength(BigDecimal materialLength) {
		// Stores the reference; BigDecimal is immutable, so the caller cannot change the stored
		// value afterwards.
		this.materialLength = materialLength;
	}

	/**
	 * 宽
	 * @param materialWide
	 */
	public void setMaterialWide(BigDecimal materialWide) {
		this.materialWide = materialWide;
	}

	/**
	 * 高
	 * @param materialHigh
	 */
	public void setMaterialHigh(BigDecimal materialHigh) {
		this.materialHigh = materialHigh;
	}

	/**
	 * 最小订单量
	 * @param minOrderQuantity
	 */
	public void setMinOrderQuantity(BigDecimal minOrderQuantity) {
		this.minOrderQuantity = minOrderQuantity;
	}

	/**
	 * 最小包装量
	 * @param minPackQuantity
	 */
	public void setMinPackQuantity(BigDecimal minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
	}

	/**
	 * 温度条件
	 * @param temperatureCondition
	 */
	public void setTemperatureCondition(String temperatureCondition) {
		this.temperatureCondition = temperatureCondition;
	}

	/**
	 * 存储条件
	 * @param storageCondition
	 */
	public void setStorageCondition(String storageCondition) {
		this.storageCondition = storageCondition;
	}

	/**
	 * 采购组织编码
	 * @param purchaseOrg
	 */
	public void setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
	}

	/**
	 * 采购组编码
	 * @param purchaseGroup
	 */
	public void setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
	}

	/**
	 * 公司代码
	 * @param company
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * 申请部门
	 * @param applyDept
	 */
	public void setApplyDept(String applyDept) {
		this.applyDept = applyDept;
	}

	/**
	 * 申请人
	 * @param applicant
	 */
	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	/**采购负责人*/
	public void setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
	}

	/**
	 * 负责角色
	 * @param role
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * 负责组
	 * @param responsibleGroup
	 */
	public void setResponsibleGroup(String responsibleGroup) {
		this.responsibleGroup = responsibleGroup;
	}

	/**
	 * 是否审批
	 * @param audit
	 */
	public void setAudit(String audit) {
		// Stores the yn code for the is_audit column; passing a boolean-like word rather than a
		// dictionary code is not rejected.
		this.audit = audit;
	}
	/**
	 * 申请日期
	 * @param applyDate
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setApplyDate(java.util.Date applyDate) {
		// @JsonFormat on the setter tells Jackson to parse incoming text as yyyy-MM-dd in GMT+8,
		// so a day value is read as midnight GMT+8, which is 16:00 UTC of the previous day.
		this.applyDate = applyDate;
	}

	/**
	 * 基本单位
	 * @param baseUnit
	 */
	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	/**
	 * 不足容差率
	 * @param lackTolerance
	 */
	public void setLackTolerance(BigDecimal lackTolerance) {
		// Stores the tolerance rate as given; a negative rate is not rejected.
		this.lackTolerance = lackTolerance;
	}

	/**
	 * 超量容差率
	 * @param overTolerance
	 */
	public void setOverTolerance(BigDecimal overTolerance) {
		this.overTolerance = overTolerance;
	}

	/**
	 * 材质
	 * @param texture
	 */
	public void setTexture(String texture) {
		this.texture = texture;
	}

	/**
	 * 是否质检
	 * @param checkQuality
	 */
	public void setCheckQuality(String checkQuality) {
		this.checkQuality = checkQuality;
	}

	/**
	 * 是否预算检查
	 * @param checkBudget
	 */
	public void setCheckBudget(String checkBudget) {
		this.checkBudget = checkBudget;
	}

	/**
	 * 检验方式
	 * @param checkWay
	 */
	public void setCheckWay(String checkWay) {
		this.checkWay = checkWay;
	}

	/**
	 * 目录单号
	 * @param catalogNumber
	 */
	public void setCatalogNumber(String catalogNumber) {
		this.catalogNumber = catalogNumber;
	}

	/**
	 * 价格记录号
	 * @param priceRecordNumber
	 */
	public void setPriceRecordNumber(String priceRecordNumber) {
		this.priceRecordNumber = priceRecordNumber;
	}

	/**
	 * 需求数量
	 * @param quantity
	 */
	public void setQuantity(BigDecimal quantity) {
		// Stores the new quantity without touching subtotalAmount, netAmount or any conversion
		// counter, so callers must update those themselves.
		this.quantity = quantity;
	}

	/**
	 * 币别
	 * @param currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * 预估单价
	 * @param budgetPrice
	 */
	public void setBudgetPrice(BigDecimal budgetPrice) {
		// Stores the estimated price as given; its scale is kept and so affects equals.
		this.budgetPrice = budgetPrice;
	}

	/**
	 * 价格单位
	 * @param unitPrice
	 */
	public void setUnitPrice(String unitPrice) {
		// Expects a price-unit dictionary code, not a number, despite the name.
		this.unitPrice = unitPrice;
	}

	/**
	 * 小计金额
	 * @param subtotalAmount
	 */
	public void setSubtotalAmount(BigDecimal subtotalAmount) {
		// The setter only stores the value; keeping it equal to quantity times price is left to
		// the caller.
		this.subtotalAmount = subtotalAmount;
	}

	/**
	 * 未税金额
	 * @param netAmount
	 */
	public void setNetAmount(BigDecimal netAmount) {
		// Stores the net amount; nothing here keeps it consistent with subtotalAmount.
		this.netAmount = netAmount;
	}


	/**
	 * 收货处理时间
	 * @param receivedTime
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setReceivedTime(java.util.Date receivedTime) {
		// Parses JSON input as yyyy-MM-dd in GMT+8, like setApplyDate; the stored Date is the
		// parsed or passed reference.
		this.receivedTime = receivedTime;
	}

	/**
	 * 收货地址
	 * @param receivedAddress
	 */
	public void setReceivedAddress(String receivedAddress) {
		this.receivedAddress = receivedAddress;
	}

	/**
	 * 收货人
	 * @param receivedUser
	 */
	public void setReceivedUser(String receivedUser) {
		this.receivedUser = receivedUser;
	}

	/**
	 * 收货人联系电话
	 * @param receivedPhone
	 */
	public void setReceivedPhone(String receivedPhone) {
		this.receivedPhone = receivedPhone;
	}

	/**
	 * 要求交期
	 * @param deliveryDate
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setDeliveryDate(java.util.Date deliveryDate) {
		// Same GMT+8 yyyy-MM-dd parsing as the other date setters; a value with a time part in
		// that pattern is not expected by the annotation.
		this.deliveryDate = deliveryDate;
	}

	/**
	 * 不含税价
	 * @param netPrice
	 */
	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	/**
	 * 单价
	 * @param price
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * 税码
	 * @param taxCode
	 */
	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * 税率
	 * @param taxRate
	 */
	public void setTaxRate(String taxRate) {
		// Accepts the rate as text in whatever form the caller uses, since no parsing happens
		// here.
		this.taxRate = taxRate;
	}

	/**
	 * 资产号
	 * @param assetsNumber
	 */
	public void setAssetsNumber(String assetsNumber) {
		this.assetsNumber = assetsNumber;
	}

	/**
	 * 是否框架协议
	 * @param frameAgreement
	 */
	public void setFrameAgreement(String frameAgreement) {
		this.frameAgreement = frameAgreement;
	}

	/**
	 * 是否创建合同
	 * @param contract
	 */
	public void setContract(String contract) {
		this.contract = contract;
	}

	/**
	 * 已转订单数量
	 * @param toOrderQuantity
	 */
	public void setToOrderQuantity(BigDecimal toOrderQuantity) {
		// Overwrites the order counter rather than adding to it, so callers that convert in steps
		// must pass the new total.
		this.toOrderQuantity = toOrderQuantity;
	}

	/**
	 * 已转竞价数量
	 * @param toEbiddingQuantity
	 */
	public void setToEbiddingQuantity(BigDecimal toEbiddingQuantity) {
		this.toEbiddingQuantity = toEbiddingQuantity;
	}

	/**
	 * 已转询价数量
	 * @param toEnquiryQuantity
	 */
	public void setToEnquiryQuantity(BigDecimal toEnquiryQuantity) {
		this.toEnquiryQuantity = toEnquiryQuantity;
	}

	/**
	 * 已转招标数量
	 * @param toBiddingQuantity
	 */
	public void setToBiddingQuantity(BigDecimal toBiddingQuantity) {
		this.toBiddingQuantity = toBiddingQuantity;
	}

	/**
	 * 已转合同数量
	 * @param toContractQuantity
	 */
	public void setToContractQuantity(BigDecimal toContractQuantity) {
		this.toContractQuantity = toContractQuantity;
	}

	/**
	 * 库存地点
	 * @param storageLocation
	 */
	public void setStorageLocation(String storageLocation) {
		// Stores the raw location code; the @Dict category location is not checked here.
		this.storageLocation = storageLocation;
	}
	/**
	 * 期望供应商ELS账号
	 * @param expectSupplierEls
	 */
	public void setExpectSupplierEls(String expectSupplierEls) {
		this.expectSupplierEls = expectSupplierEls;
	}
	/**
	 * 期望供应商名称
	 * @param expectSupplierName
	 */
	public void setExpectSupplierName(String expectSupplierName) {
		this.expectSupplierName = expectSupplierName;
	}
	/**
	 * 来源单号
	 * @param sourceNumber
	 */
	public void setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
	}
	/**
	 * 来源单行号
	 * @param sourceItemNumber
	 */
	public void setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
	}

	/**
	 * 来源单号
	 * @param sourceId
	 */
	public void setSourceId(String sourceId) {
		// Stores the source identifier; it is not synchronised with sourceNumber.
		this.sourceId = sourceId;
	}
	/**
	 * 来源单行号
	 * @param sourceItemId
	 */
	public void setSourceItemId(String sourceItemId) {
		// Stores the source line identifier independently of sourceItemNumber.
		this.sourceItemId = sourceItemId;
	}
	/**
	 * 来源类型(采购目录、商城)
	 * @param sourceType
	 */
	public void setSourceType(String sourceType) {
		// Stores the source type code; a value outside the srmRequestSourceType dictionary is not
		// rejected.
		this.sourceType = sourceType;
	}

	/**
	 * 退回原因
	 */
	public void setBackRemark(String backRemark) {
		this.backRemark = backRemark;
	}

	/**
	 * 单据转换标识
	 */
	public void setChangeFlg(String changeFlg) {
		this.changeFlg = changeFlg;
	}

	/**
	 * 项目编号
	 */
	public void setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
	}

	/**
	 * 项目名称
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * 项目结构编号(WBS)
	 */
	public void setWbsNumber(String wbsNumber) {
		this.wbsNumber = wbsNumber;
	}

	/**
	 * 成本中心
	 */
	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}
	public void setEachNumber(BigDecimal eachNumber) {
		// Stores the per-piece count; nothing recomputes packageNumber or quantity from it.
		this.eachNumber = eachNumber;
	}

	public void setPackageNumber(BigDecimal packageNumber) {
		this.packageNumber = packageNumber;
	}

	public void setMaterialMark(String materialMark) {
		this.materialMark = materialMark;
	}

	public void setCargoCode(String cargoCode) {
		this.cargoCode = cargoCode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public void setBakPrice1(BigDecimal bakPrice1) {
		// Stores the value labelled as last year's same-period 30-day sales.
		this.bakPrice1 = bakPrice1;
	}

	public void setSrcplanqty(BigDecimal srcplanqty) {
		this.srcplanqty = srcplanqty;
	}

	public void setNormalAvailableqty(BigDecimal normalAvailableqty) {
		this.normalAvailableqty = normalAvailableqty;
	}

	public void setOverBackqty(BigDecimal overBackqty) {
		this.overBackqty = overBackqty;
	}

	public void setLastm4qty(BigDecimal lastm4qty) {
		this.lastm4qty = lastm4qty;
	}

	public void setLastm5qty(BigDecimal lastm5qty) {
		this.lastm5qty = lastm5qty;
	}

	public void setAvailableStock(BigDecimal availableStock) {
		this.availableStock = availableStock;
	}

	public void setSubitemid(String subitemid) {
		this.subitemid = subitemid;
	}

	public void setSubname(String subname) {
		this.subname = subname;
	}

	public void setSubcashtype(String subcashtype) {
		this.subcashtype = subcashtype;
	}

	public void setSubpaytype(String subpaytype) {
		this.subpaytype = subpaytype;
	}

	public void setMediumPackageNumber(BigDecimal mediumPackageNumber) {
		this.mediumPackageNumber = mediumPackageNumber;
	}

	public void setDaySalesVolume(BigDecimal daySalesVolume) {
		this.daySalesVolume = daySalesVolume;
	}

	public void setStockDays(BigDecimal stockDays) {
		this.stockDays = stockDays;
	}

	public void setSourceFind(String sourceFind) {
		// Stores the sourcing flag; a value longer than the declared 2 characters is still held.
		this.sourceFind = sourceFind;
	}

	public void setGrossProfitRate(BigDecimal grossProfitRate) {
		this.grossProfitRate = grossProfitRate;
	}

	/**
	 * 审批状态
	 * @param auditStatus
	 */
	public void setAuditStatus(String auditStatus) {
		// Stores the approval status code; no transition rules are checked.
		this.auditStatus = auditStatus;
	}
	/**
	 * 审批id
	 * @param flowId
	 */
	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}
	/**
	 * 移管记录
	 * @param pipetteRecord
	 */
	public void setPipetteRecord(String pipetteRecord) {
		this.pipetteRecord = pipetteRecord;
	}
	/**
	 * 关闭备注
	 * @param closeRemark
	 */
	public void setCloseRemark(String closeRemark) {
		this.closeRemark = closeRemark;
	}
	/**
	 * 备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 扩展字段
	 * @param extendFields
	 */
	public void setExtendFields(Object extendFields) {
		// Stores any object reference; a mutable object such as a Map stays shared, so later
		// changes to it change this instance's hashCode.
		this.extendFields = extendFields;
	}

	/**
	 * 是否参与比价
	 * @param fbk1
	 */
	public void setFbk1(String fbk1) {
		// Stores the price-comparison flag as free text.
		this.fbk1 = fbk1;
	}

	/**
	 * 付款账期
	 * @param fbk2
	 */
	public void setFbk2(String fbk2) {
		this.fbk2 = fbk2;
	}

	/**
	 * 备用字段
	 * @param fbk3
	 */
	public void setFbk3(String fbk3) {
		this.fbk3 = fbk3;
	}

	/**
	 * 备用字段
	 * @param fbk4
	 */
	public void setFbk4(String fbk4) {
		this.fbk4 = fbk4;
	}

	/**
	 * 备用字段
	 * @param fbk5
	 */
	public void setFbk5(String fbk5) {
		this.fbk5 = fbk5;
	}

	/**
	 * 备用字段
	 * @param fbk6
	 */
	public void setFbk6(String fbk6) {
		this.fbk6 = fbk6;
	}

	/**
	 * 备用字段
	 * @param fbk7
	 */
	public void setFbk7(String fbk7) {
		this.fbk7 = fbk7;
	}

	/**
	 * 备用字段
	 * @param fbk8
	 */
	public void setFbk8(String fbk8) {
		this.fbk8 = fbk8;
	}

	/**
	 * 备用字段
	 * @param fbk9
	 */
	public void setFbk9(String fbk9) {
		this.fbk9 = fbk9;
	}

	/**
	 * 仓库库存
	 * @param fbk10
	 */
	public void setFbk10(String fbk10) {
		// Stores warehouse stock as text; numeric input must be converted to a String by the
		// caller.
		this.fbk10 = fbk10;
	}

	/**
	 * 库存上限
	 * @param fbk11
	 */
	public void setFbk11(String fbk11) {
		this.fbk11 = fbk11;
	}

	/**
	 * 库存下限
	 * @param fbk12
	 */
	public void setFbk12(String fbk12) {
		this.fbk12 = fbk12;
	}

	/**
	 * 月销量
	 * @param fbk13
	 */
	public void setFbk13(String fbk13) {
		this.fbk13 = fbk13;
	}
	/**
	 * 总库存
	 * @param fbk14
	 */
	public void setFbk14(String fbk14) {
		this.fbk14 = fbk14;
	}

	/**
	 * 当前在途数量
	 * @param fbk15
	 */
	public void setFbk15(String fbk15) {
		this.fbk15 = fbk15;
	}

	/**
	 * 待出库数量
	 * @param fbk16
	 */
	public void setFbk16(String fbk16) {
		this.fbk16 = fbk16;
	}

	/**
	 * 前30到60天销量
	 * @param fbk17
	 */
	public void setFbk17(String fbk17) {
		this.fbk17 = fbk17;
	}

	/**
	 * 前60到90天销量
	 * @param fbk18
	 */
	public void setFbk18(String fbk18) {
		this.fbk18 = fbk18;
	}

	/**
	 * 最高存货天数
	 * @param fbk19
	 */
	public void setFbk19(String fbk19) {
		this.fbk19 = fbk19;
	}

	/**
	 * 付款方式
	 * @param fbk20
	 */
	public void setFbk20(String fbk20) {
		this.fbk20 = fbk20;
	}

	/**
	 * 库存单位
	 * @param repertoryUnit
	 */
	public void setRepertoryUnit(String repertoryUnit) {
		this.repertoryUnit = repertoryUnit;
	}

	/**
	 * 库存单位数量
	 * @param repertoryQuantity
	 */
	public void setRepertoryQuantity(BigDecimal repertoryQuantity) {
		// Stores the stock-unit quantity as given, independent of quantity and repertoryUnit.
		this.repertoryQuantity = repertoryQuantity;
	}

	/**
	 * 转换信息
	 * @param elsBusinessTransferHis
	 */
	public void setElsBusinessTransferHis(ElsBusinessTransferHisDTO elsBusinessTransferHis) {
		// Stores the transfer DTO reference; since the field is not mapped, the value is lost when
		// the entity is reloaded from the database.
		this.elsBusinessTransferHis = elsBusinessTransferHis;
	}

	/**
	 * 是否提前期
	 */
	public void setIfLeadTime(String ifLeadTime) {
		this.ifLeadTime = ifLeadTime;
	}

	/**
	 * 提前期
	 */
	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}

	/**
	 * 推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送
	 */
	public void setInterfaceStatus(String interfaceStatus) {
		// Any string is accepted; the label defines codes 0 to 3, but nothing here limits the
		// value to them.
		this.interfaceStatus = interfaceStatus;
	}

	/**
	 * 商城接口返回信息
	 */
	public void setInterfaceMessage(String interfaceMessage) {
		// Stores the interface message; text over 4000 characters is not cut here.
		this.interfaceMessage = interfaceMessage;
	}

	public void setCatalog(String catalog) {
		// Stores the catalog flag, expected as a yn code.
		this.catalog = catalog;
	}

	public void setOwnerId(String ownerId) {
		// Stores the owner id, the last field in the equality and hash chain.
		this.ownerId = ownerId;
	}

	/**
	 * Compares field by field through the getters in declaration order and returns false at the
	 * first mismatch. Only fields declared in this class are consulted; super.equals is not
	 * called.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same reference is equal to itself, which skips the whole field walk.
		if (o == this) return true;
		// instanceof is false for null and for unrelated types, so null input returns false before
		// any cast.
		if (!(o instanceof PurchaseRequestItemExtVO)) return false;
		// Safe to cast after the instanceof check above.
		final PurchaseRequestItemExtVO other = (PurchaseRequestItemExtVO) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// can refuse equality in both directions and keep the relation symmetric.
		if (!other.canEqual((Object) this)) return false;
		// Each field uses the same null-safe pattern: if this side is null, equal only when the
		// other side is also null; otherwise delegate to that value's own equals.
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// For headId "A" on one side and null on the other, this.equals(null) is false, so the
		// method returns false here.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		final Object this$participateQuantity = this.getParticipateQuantity();
		final Object other$participateQuantity = other.getParticipateQuantity();
		// participateQuantity is compared even though it is not stored in the database, so two
		// rows loaded from the same record can differ after one is given a participate quantity.
		if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
			return false;
		final Object this$documentId = this.getDocumentId();
		final Object other$documentId = other.getDocumentId();
		if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
			return false;
		final Object this$documentItemId = this.getDocumentItemId();
		final Object other$documentItemId = other.getDocumentItemId();
		if (this$documentItemId == null ? other$documentItemId != null : !this$documentItemId.equals(other$documentItemId))
			return false;
		final Object this$documentParentId = this.getDocumentParentId();
		final Object other$documentParentId = other.getDocumentParentId();
		if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
			return false;
		final Object this$requestNumber = this.getRequestNumber();
		final Object other$requestNumber = other.getRequestNumber();
		// String equality is exact and case-sensitive, so "PR1" and "pr1" make the lines unequal.
		if (this$requestNumber == null ? other$requestNumber != null : !this$requestNumber.equals(other$requestNumber))
			return false;
		final Object this$itemNumber = this.getItemNumber();
		final Object other$itemNumber = other.getItemNumber();
		if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
			return false;
		final Object this$requestType = this.getRequestType();
		final Object other$requestType = other.getRequestType();
		if (this$requestType == null ? other$requestType != null : !this$requestType.equals(other$requestType))
			return false;
		final Object this$purchaseType = this.getPurchaseType();
		final Object other$purchaseType = other.getPurchaseType();
		if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
			return false;
		final Object this$itemStatus = this.getItemStatus();
		final Object other$itemStatus = other.getItemStatus();
		if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
			return false;
		final Object this$tacticsObject = this.getTacticsObject();
		final Object other$tacticsObject = other.getTacticsObject();
		// Compares the raw tacticsObject codes, not their dictionary meanings.
		if (this$tacticsObject == null ? other$tacticsObject != null : !this$tacticsObject.equals(other$tacticsObject))
			return false;
		final Object this$tacticsEntity = this.getTacticsEntity();
		final Object other$tacticsEntity = other.getTacticsEntity();
		if (this$tacticsEntity == null ? other$tacticsEntity != null : !this$tacticsEntity.equals(other$tacticsEntity))
			return false;
		final Object this$materialNumber = this.getMaterialNumber();
		final Object other$materialNumber = other.getMaterialNumber();
		if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
			return false;
		final Object this$materialId = this.getMaterialId();
		final Object other$materialId = other.getMaterialId();
		if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
			return false;
		final Object this$materialDesc = this.getMaterialDesc();
		final Object other$materialDesc = other.getMaterialDesc();
		if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
			return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
			return false;
		final Object this$cateLevelCode = this.getCateLevelCode();
		final Object other$cateLevelCode = other.getCateLevelCode();
		if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode))
			return false;
		final Object this$materialSpec = this.getMaterialSpec();
		final Object other$materialSpec = other.getMaterialSpec();
		if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec))
			return false;
		final Object this$materialType = this.getMaterialType();
		final Object other$materialType = other.getMaterialType();
		if (this$materialType == null ? other$materialType != null : !this$materialType.equals(other$materialType))
			return false;
		final Object this$materialTypeName = this.getMaterialTypeName();
		final Object other$materialTypeName = other.getMaterialTypeName();
		if (this$materialTypeName == null ? other$materialTypeName != null : !this$materialTypeName.equals(other$materialTypeName))
			return false;
		final Object this$brand = this.getBrand();
		final Object other$brand = other.getBrand();
		if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
		final Object this$materialGroup = this.getMaterialGroup();
		final Object other$materialGroup = other.getMaterialGroup();
		if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup))
			return false;
		final Object this$cateCode = this.getCateCode();
		final Object other$cateCode = other.getCateCode();
		if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
		final Object this$cateName = this.getCateName();
		final Object other$cateName = other.getCateName();
		if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
		final Object this$factory = this.getFactory();
		final Object other$factory = other.getFactory();
		// Compares raw factory codes; the dictionary text in the annotation plays no part.
		if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
		final Object this$grossWeight = this.getGrossWeight();
		final Object other$grossWeight = other.getGrossWeight();
		// Weight is compared as text, so "2" and "2.0" are unequal here.
		if (this$grossWeight == null ? other$grossWeight != null : !this$grossWeight.equals(other$grossWeight))
			return false;
		final Object this$netWeight = this.getNetWeight();
		final Object other$netWeight = other.getNetWeight();
		if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) return false;
		final Object this$purchaseUnit = this.getPurchaseUnit();
		final Object other$purchaseUnit = other.getPurchaseUnit();
		if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
			return false;
		final Object this$materialModel = this.getMaterialModel();
		final Object other$materialModel = other.getMaterialModel();
		if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel))
			return false;
		final Object this$picture = this.getPicture();
		final Object other$picture = other.getPicture();
		if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture)) return false;
		final Object this$materialLength = this.getMaterialLength();
		final Object other$materialLength = other.getMaterialLength();
		// BigDecimal.equals compares scale as well as value, so 1.5 and 1.50 fail here; compareTo
		// would treat them as equal.
		if (this$materialLength == null ? other$materialLength != null : !this$materialLength.equals(other$materialLength))
			return false;
		final Object this$materialWide = this.getMaterialWide();
		final Object other$materialWide = other.getMaterialWide();
		if (this$materialWide == null ? other$materialWide != null : !this$materialWide.equals(other$materialWide))
			return false;
		final Object this$materialHigh = this.getMaterialHigh();
		final Object other$materialHigh = other.getMaterialHigh();
		if (this$materialHigh == null ? other$materialHigh != null : !this$materialHigh.equals(other$materialHigh))
			return false;
		final Object this$minOrderQuantity = this.getMinOrderQuantity();
		final Object other$minOrderQuantity = other.getMinOrderQuantity();
		// Same scale-sensitive rule: a minimum order of 10 against 10.0 makes the objects unequal.
		if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity))
			return false;
		final Object this$minPackQuantity = this.getMinPackQuantity();
		final Object other$minPackQuantity = other.getMinPackQuantity();
		if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity))
			return false;
		final Object this$temperatureCondition = this.getTemperatureCondition();
		final Object other$temperatureCondition = other.getTemperatureCondition();
		if (this$temperatureCondition == null ? other$temperatureCondition != null : !this$temperatureCondition.equals(other$temperatureCondition))
			return false;
		final Object this$storageCondition = this.getStorageCondition();
		final Object other$storageCondition = other.getStorageCondition();
		if (this$storageCondition == null ? other$storageCondition != null : !this$storageCondition.equals(other$storageCondition))
			return false;
		final Object this$purchaseOrg = this.getPurchaseOrg();
		final Object other$purchaseOrg = other.getPurchaseOrg();
		if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
			return false;
		final Object this$purchaseGroup = this.getPurchaseGroup();
		final Object other$purchaseGroup = other.getPurchaseGroup();
		if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
			return false;
		final Object this$company = this.getCompany();
		final Object other$company = other.getCompany();
		if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
		final Object this$applyDept = this.getApplyDept();
		final Object other$applyDept = other.getApplyDept();
		if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept)) return false;
		final Object this$applicant = this.getApplicant();
		final Object other$applicant = other.getApplicant();
		if (this$applicant == null ? other$applicant != null : !this$applicant.equals(other$applicant)) return false;
		final Object this$purchasePrincipal = this.getPurchasePrincipal();
		final Object other$purchasePrincipal = other.getPurchasePrincipal();
		if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
			return false;
		final Object this$role = this.getRole();
		final Object other$role = other.getRole();
		if (this$role == null ? other$role != null : !this$role.equals(other$role)) return false;
		final Object this$responsibleGroup = this.getResponsibleGroup();
		final Object other$responsibleGroup = other.getResponsibleGroup();
		if (this$responsibleGroup == null ? other$responsibleGroup != null : !this$responsibleGroup.equals(other$responsibleGroup))
			return false;
		final Object this$audit = this.getAudit();
		final Object other$audit = other.getAudit();
		// Compares the yn code of the is_audit column as text.
		if (this$audit == null ? other$audit != null : !this$audit.equals(other$audit)) return false;
		final Object this$applyDate = this.getApplyDate();
		final Object other$applyDate = other.getApplyDate();
		// Date.equals compares milliseconds, so two dates on the same day but with different times
		// are unequal even though JSON prints both as the same yyyy-MM-dd.
		if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
		final Object this$baseUnit = this.getBaseUnit();
		final Object other$baseUnit = other.getBaseUnit();
		if (this$baseUnit == null ? other$baseUnit != null : !this$baseUnit.equals(other$baseUnit)) return false;
		final Object this$lackTolerance = this.getLackTolerance();
		final Object other$lackTolerance = other.getLackTolerance();
		if (this$lackTolerance == null ? other$lackTolerance != null : !this$lackTolerance.equals(other$lackTolerance))
			return false;
		final Object this$overTolerance = this.getOverTolerance();
		final Object other$overTolerance = other.getOverTolerance();
		if (this$overTolerance == null ? other$overTolerance != null : !this$overTolerance.equals(other$overTolerance))
			return false;
		final Object this$texture = this.getTexture();
		final Object other$texture = other.getTexture();
		if (this$texture == null ? other$texture != null : !this$texture.equals(other$texture)) return false;
		final Object this$checkQuality = this.getCheckQuality();
		final Object other$checkQuality = other.getCheckQuality();
		if (this$checkQuality == null ? other$checkQuality != null : !this$checkQuality.equals(other$checkQuality))
			return false;
		final Object this$checkBudget = this.getCheckBudget();
		final Object other$checkBudget = other.getCheckBudget();
		if (this$checkBudget == null ? other$checkBudget != null : !this$checkBudget.equals(other$checkBudget))
			return false;
		final Object this$checkWay = this.getCheckWay();
		final Object other$checkWay = other.getCheckWay();
		if (this$checkWay == null ? other$checkWay != null : !this$checkWay.equals(other$checkWay)) return false;
		final Object this$catalogNumber = this.getCatalogNumber();
		final Object other$catalogNumber = other.getCatalogNumber();
		if (this$catalogNumber == null ? other$catalogNumber != null : !this$catalogNumber.equals(other$catalogNumber))
			return false;
		final Object this$priceRecordNumber = this.getPriceRecordNumber();
		final Object other$priceRecordNumber = other.getPriceRecordNumber();
		if (this$priceRecordNumber == null ? other$priceRecordNumber != null : !this$priceRecordNumber.equals(other$priceRecordNumber))
			return false;
		final Object this$quantity = this.getQuantity();
		final Object other$quantity = other.getQuantity();
		// quantity 5 against 5.000 fails here because of BigDecimal scale.
		if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity)) return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$budgetPrice = this.getBudgetPrice();
		final Object other$budgetPrice = other.getBudgetPrice();
		if (this$budgetPrice == null ? other$budgetPrice != null : !this$budgetPrice.equals(other$budgetPrice))
			return false;
		final Object this$unitPrice = this.getUnitPrice();
		final Object other$unitPrice = other.getUnitPrice();
		if (this$unitPrice == null ? other$unitPrice != null : !this$unitPrice.equals(other$unitPrice)) return false;
		final Object this$subtotalAmount = this.getSubtotalAmount();
		final Object other$subtotalAmount = other.getSubtotalAmount();
		// Compares the stored subtotal, not a recomputed one, so two lines with equal quantity and
		// price can still differ here.
		if (this$subtotalAmount == null ? other$subtotalAmount != null : !this$subtotalAmount.equals(other$subtotalAmount))
			return false;
		final Object this$netAmount = this.getNetAmount();
		final Object other$netAmount = other.getNetAmount();
		if (this$netAmount == null ? other$netAmount != null : !this$netAmount.equals(other$netAmount)) return false;
		final Object this$receivedTime = this.getReceivedTime();
		final Object other$receivedTime = other.getReceivedTime();
		if (this$receivedTime == null ? other$receivedTime != null : !this$receivedTime.equals(other$receivedTime))
			return false;
		final Object this$receivedAddress = this.getReceivedAddress();
		final Object other$receivedAddress = other.getReceivedAddress();
		if (this$receivedAddress == null ? other$receivedAddress != null : !this$receivedAddress.equals(other$receivedAddress))
			return false;
		final Object this$receivedUser = this.getReceivedUser();
		final Object other$receivedUser = other.getReceivedUser();
		if (this$receivedUser == null ? other$receivedUser != null : !this$receivedUser.equals(other$receivedUser))
			return false;
		final Object this$receivedPhone = this.getReceivedPhone();
		final Object other$receivedPhone = other.getReceivedPhone();
		if (this$receivedPhone == null ? other$receivedPhone != null : !this$receivedPhone.equals(other$receivedPhone))
			return false;
		final Object this$deliveryDate = this.getDeliveryDate();
		final Object other$deliveryDate = other.getDeliveryDate();
		// Compares exact instants, like applyDate.
		if (this$deliveryDate == null ? other$deliveryDate != null : !this$deliveryDate.equals(other$deliveryDate))
			return false;
		final Object this$netPrice = this.getNetPrice();
		final Object other$netPrice = other.getNetPrice();
		if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
		final Object this$price = this.getPrice();
		final Object other$price = other.getPrice();
		if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
		final Object this$taxCode = this.getTaxCode();
		final Object other$taxCode = other.getTaxCode();
		if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
		final Object this$taxRate = this.getTaxRate();
		final Object other$taxRate = other.getTaxRate();
		// Tax rate compared as text, so "13" and "13.0" differ.
		if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
		final Object this$assetsNumber = this.getAssetsNumber();
		final Object other$assetsNumber = other.getAssetsNumber();
		if (this$assetsNumber == null ? other$assetsNumber != null : !this$assetsNumber.equals(other$assetsNumber))
			return false;
		final Object this$frameAgreement = this.getFrameAgreement();
		final Object other$frameAgreement = other.getFrameAgreement();
		if (this$frameAgreement == null ? other$frameAgreement != null : !this$frameAgreement.equals(other$frameAgreement))
			return false;
		final Object this$contract = this.getContract();
		final Object other$contract = other.getContract();
		if (this$contract == null ? other$contract != null : !this$contract.equals(other$contract)) return false;
		final Object this$toOrderQuantity = this.getToOrderQuantity();
		final Object other$toOrderQuantity = other.getToOrderQuantity();
		// Each conversion counter is compared on its own, with scale counting.
		if (this$toOrderQuantity == null ? other$toOrderQuantity != null : !this$toOrderQuantity.equals(other$toOrderQuantity))
			return false;
		final Object this$toEbiddingQuantity = this.getToEbiddingQuantity();
		final Object other$toEbiddingQuantity = other.getToEbiddingQuantity();
		if (this$toEbiddingQuantity == null ? other$toEbiddingQuantity != null : !this$toEbiddingQuantity.equals(other$toEbiddingQuantity))
			return false;
		final Object this$toEnquiryQuantity = this.getToEnquiryQuantity();
		final Object other$toEnquiryQuantity = other.getToEnquiryQuantity();
		if (this$toEnquiryQuantity == null ? other$toEnquiryQuantity != null : !this$toEnquiryQuantity.equals(other$toEnquiryQuantity))
			return false;
		final Object this$toBiddingQuantity = this.getToBiddingQuantity();
		final Object other$toBiddingQuantity = other.getToBiddingQuantity();
		if (this$toBiddingQuantity == null ? other$toBiddingQuantity != null : !this$toBiddingQuantity.equals(other$toBiddingQuantity))
			return false;
		final Object this$toContractQuantity = this.getToContractQuantity();
		final Object other$toContractQuantity = other.getToContractQuantity();
		if (this$toContractQuantity == null ? other$toContractQuantity != null : !this$toContractQuantity.equals(other$toContractQuantity))
			return false;
		final Object this$storageLocation = this.getStorageLocation();
		final Object other$storageLocation = other.getStorageLocation();
		if (this$storageLocation == null ? other$storageLocation != null : !this$storageLocation.equals(other$storageLocation))
			return false;
		final Object this$expectSupplierEls = this.getExpectSupplierEls();
		final Object other$expectSupplierEls = other.getExpectSupplierEls();
		if (this$expectSupplierEls == null ? other$expectSupplierEls != null : !this$expectSupplierEls.equals(other$expectSupplierEls))
			return false;
		final Object this$expectSupplierName = this.getExpectSupplierName();
		final Object other$expectSupplierName = other.getExpectSupplierName();
		if (this$expectSupplierName == null ? other$expectSupplierName != null : !this$expectSupplierName.equals(other$expectSupplierName))
			return false;
		final Object this$sourceNumber = this.getSourceNumber();
		final Object other$sourceNumber = other.getSourceNumber();
		if (this$sourceNumber == null ? other$sourceNumber != null : !this$sourceNumber.equals(other$sourceNumber))
			return false;
		final Object this$sourceItemNumber = this.getSourceItemNumber();
		final Object other$sourceItemNumber = other.getSourceItemNumber();
		if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !this$sourceItemNumber.equals(other$sourceItemNumber))
			return false;
		final Object this$sourceId = this.getSourceId();
		final Object other$sourceId = other.getSourceId();
		if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
		final Object this$sourceItemId = this.getSourceItemId();
		final Object other$sourceItemId = other.getSourceItemId();
		if (this$sourceItemId == null ? other$sourceItemId != null : !this$sourceItemId.equals(other$sourceItemId))
			return false;
		final Object this$sourceType = this.getSourceType();
		final Object other$sourceType = other.getSourceType();
		// Compares raw source type codes.
		if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
			return false;
		final Object this$backRemark = this.getBackRemark();
		final Object other$backRemark = other.getBackRemark();
		if (this$backRemark == null ? other$backRemark != null : !this$backRemark.equals(other$backRemark))
			return false;
		final Object this$changeFlg = this.getChangeFlg();
		final Object other$changeFlg = other.getChangeFlg();
		if (this$changeFlg == null ? other$changeFlg != null : !this$changeFlg.equals(other$changeFlg))
			return false;
		final Object this$projectNumber = this.getProjectNumber();
		final Object other$projectNumber = other.getProjectNumber();
		if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber))
			return false;
		final Object this$projectName = this.getProjectName();
		final Object other$projectName = other.getProjectName();
		if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
			return false;
		final Object this$wbsNumber = this.getWbsNumber();
		final Object other$wbsNumber = other.getWbsNumber();
		if (this$wbsNumber == null ? other$wbsNumber != null : !this$wbsNumber.equals(other$wbsNumber)) return false;
		final Object this$costCenter = this.getCostCenter();
		final Object other$costCenter = other.getCostCenter();
		if (this$costCenter == null ? other$costCenter != null : !this$costCenter.equals(other$costCenter))
			return false;
		final Object this$eachNumber = this.getEachNumber();
		final Object other$eachNumber = other.getEachNumber();
		if (this$eachNumber == null ? other$eachNumber != null : !this$eachNumber.equals(other$eachNumber))
			return false;
		final Object this$packageNumber = this.getPackageNumber();
		final Object other$packageNumber = other.getPackageNumber();
		if (this$packageNumber == null ? other$packageNumber != null : !this$packageNumber.equals(other$packageNumber))
			return false;
		final Object this$materialMark = this.getMaterialMark();
		final Object other$materialMark = other.getMaterialMark();
		if (this$materialMark == null ? other$materialMark != null : !this$materialMark.equals(other$materialMark))
			return false;
		final Object this$cargoCode = this.getCargoCode();
		final Object other$cargoCode = other.getCargoCode();
		if (this$cargoCode == null ? other$cargoCode != null : !this$cargoCode.equals(other$cargoCode)) return false;
		final Object this$areacode = this.getAreacode();
		final Object other$areacode = other.getAreacode();
		// Compares raw origin codes.
		if (this$areacode == null ? other$areacode != null : !this$areacode.equals(other$areacode)) return false;
		final Object this$bakPrice1 = this.getBakPrice1();
		final Object other$bakPrice1 = other.getBakPrice1();
		if (this$bakPrice1 == null ? other$bakPrice1 != null : !this$bakPrice1.equals(other$bakPrice1)) return false;
		final Object this$srcplanqty = this.getSrcplanqty();
		final Object other$srcplanqty = other.getSrcplanqty();
		if (this$srcplanqty == null ? other$srcplanqty != null : !this$srcplanqty.equals(other$srcplanqty))
			return false;
		final Object this$normalAvailableqty = this.getNormalAvailableqty();
		final Object other$normalAvailableqty = other.getNormalAvailableqty();
		if (this$normalAvailableqty == null ? other$normalAvailableqty != null : !this$normalAvailableqty.equals(other$normalAvailableqty))
			return false;
		final Object this$overBackqty = this.getOverBackqty();
		final Object other$overBackqty = other.getOverBackqty();
		if (this$overBackqty == null ? other$overBackqty != null : !this$overBackqty.equals(other$overBackqty))
			return false;
		final Object this$lastm4qty = this.getLastm4qty();
		final Object other$lastm4qty = other.getLastm4qty();
		// Scale-sensitive BigDecimal comparison, as for the other quantities.
		if (this$lastm4qty == null ? other$lastm4qty != null : !this$lastm4qty.equals(other$lastm4qty)) return false;
		final Object this$lastm5qty = this.getLastm5qty();
		final Object other$lastm5qty = other.getLastm5qty();
		if (this$lastm5qty == null ? other$lastm5qty != null : !this$lastm5qty.equals(other$lastm5qty)) return false;
		final Object this$availableStock = this.getAvailableStock();
		final Object other$availableStock = other.getAvailableStock();
		if (this$availableStock == null ? other$availableStock != null : !this$availableStock.equals(other$availableStock))
			return false;
		final Object this$subitemid = this.getSubitemid();
		final Object other$subitemid = other.getSubitemid();
		if (this$subitemid == null ? other$subitemid != null : !this$subitemid.equals(other$subitemid)) return false;
		final Object this$subname = this.getSubname();
		final Object other$subname = other.getSubname();
		if (this$subname == null ? other$subname != null : !this$subname.equals(other$subname)) return false;
		final Object this$subcashtype = this.getSubcashtype();
		final Object other$subcashtype = other.getSubcashtype();
		if (this$subcashtype == null ? other$subcashtype != null : !this$subcashtype.equals(other$subcashtype))
			return false;
		final Object this$subpaytype = this.getSubpaytype();
		final Object other$subpaytype = other.getSubpaytype();
		if (this$subpaytype == null ? other$subpaytype != null : !this$subpaytype.equals(other$subpaytype))
			return false;
		final Object this$mediumPackageNumber = this.getMediumPackageNumber();
		final Object other$mediumPackageNumber = other.getMediumPackageNumber();
		if (this$mediumPackageNumber == null ? other$mediumPackageNumber != null : !this$mediumPackageNumber.equals(other$mediumPackageNumber))
			return false;
		final Object this$daySalesVolume = this.getDaySalesVolume();
		final Object other$daySalesVolume = other.getDaySalesVolume();
		if (this$daySalesVolume == null ? other$daySalesVolume != null : !this$daySalesVolume.equals(other$daySalesVolume))
			return false;
		final Object this$stockDays = this.getStockDays();
		final Object other$stockDays = other.getStockDays();
		if (this$stockDays == null ? other$stockDays != null : !this$stockDays.equals(other$stockDays)) return false;
		final Object this$sourceFind = this.getSourceFind();
		final Object other$sourceFind = other.getSourceFind();
		// Compares the short sourcing flag exactly.
		if (this$sourceFind == null ? other$sourceFind != null : !this$sourceFind.equals(other$sourceFind))
			return false;
		final Object this$grossProfitRate = this.getGrossProfitRate();
		final Object other$grossProfitRate = other.getGrossProfitRate();
		if (this$grossProfitRate == null ? other$grossProfitRate != null : !this$grossProfitRate.equals(other$grossProfitRate))
			return false;
		final Object this$auditStatus = this.getAuditStatus();
		final Object other$auditStatus = other.getAuditStatus();
		if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
			return false;
		final Object this$flowId = this.getFlowId();
		final Object other$flowId = other.getFlowId();
		if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
		final Object this$pipetteRecord = this.getPipetteRecord();
		final Object other$pipetteRecord = other.getPipetteRecord();
		if (this$pipetteRecord == null ? other$pipetteRecord != null : !this$pipetteRecord.equals(other$pipetteRecord))
			return false;
		final Object this$closeRemark = this.getCloseRemark();
		final Object other$closeRemark = other.getCloseRemark();
		if (this$closeRemark == null ? other$closeRemark != null : !this$closeRemark.equals(other$closeRemark))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$extendFields = this.getExtendFields();
		final Object other$extendFields = other.getExtendFields();
		// extendFields is an Object, so this uses the runtime type's equals; two distinct plain
		// Objects are unequal even if both look empty.
		if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
			return false;
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		// The fbk values are all compared as text, including the ones labelled as quantities.
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		final Object this$repertoryUnit = this.getRepertoryUnit();
		final Object other$repertoryUnit = other.getRepertoryUnit();
		if (this$repertoryUnit == null ? other$repertoryUnit != null : !this$repertoryUnit.equals(other$repertoryUnit))
			return false;
		final Object this$repertoryQuantity = this.getRepertoryQuantity();
		final Object other$repertoryQuantity = other.getRepertoryQuantity();
		if (this$repertoryQuantity == null ? other$repertoryQuantity != null : !this$repertoryQuantity.equals(other$repertoryQuantity))
			return false;
		final Object this$elsBusinessTransferHis = this.getElsBusinessTransferHis();
		final Object other$elsBusinessTransferHis = other.getElsBusinessTransferHis();
		// Delegates to ElsBusinessTransferHisDTO.equals, so its rules decide the result here.
		if (this$elsBusinessTransferHis == null ? other$elsBusinessTransferHis != null : !this$elsBusinessTransferHis.equals(other$elsBusinessTransferHis))
			return false;
		final Object this$ifLeadTime = this.getIfLeadTime();
		final Object other$ifLeadTime = other.getIfLeadTime();
		if (this$ifLeadTime == null ? other$ifLeadTime != null : !this$ifLeadTime.equals(other$ifLeadTime))
			return false;
		final Object this$leadTime = this.getLeadTime();
		final Object other$leadTime = other.getLeadTime();
		// Lead time compared as text.
		if (this$leadTime == null ? other$leadTime != null : !this$leadTime.equals(other$leadTime)) return false;
		final Object this$interfaceStatus = this.getInterfaceStatus();
		final Object other$interfaceStatus = other.getInterfaceStatus();
		// Compares the status code string, so "1" and " 1" differ.
		if (this$interfaceStatus == null ? other$interfaceStatus != null : !this$interfaceStatus.equals(other$interfaceStatus))
			return false;
		final Object this$interfaceMessage = this.getInterfaceMessage();
		final Object other$interfaceMessage = other.getInterfaceMessage();
		if (this$interfaceMessage == null ? other$interfaceMessage != null : !this$interfaceMessage.equals(other$interfaceMessage))
			return false;
		final Object this$catalog = this.getCatalog();
		final Object other$catalog = other.getCatalog();
		if (this$catalog == null ? other$catalog != null : !this$catalog.equals(other$catalog)) return false;
		final Object this$ownerId = this.getOwnerId();
		final Object other$ownerId = other.getOwnerId();
		// ownerId is the last check; reaching the next line means every compared field matched.
		if (this$ownerId == null ? other$ownerId != null : !this$ownerId.equals(other$ownerId)) return false;
		// Returned only after every field above has matched under the null-safe rule.
		return true;
	}

	/**
	 * Lets subclasses narrow equality; here any PurchaseRequestItemExtVO or subclass is accepted.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseRequestItemExtVO;
	}

	/**
	 * Folds each field's hash into an int in the same order as equals, so objects equal under
	 * equals always get the same hash.
	 */
	@Override
	public int hashCode() {
		// Multiplier applied before adding each field's hash; an odd prime spreads values across
		// buckets.
		final int PRIME = 59;
		// Seed value; with no fields this would be the result.
		int result = 1;
		final Object $headId = this.getHeadId();
		// With headId null the step gives 1 * 59 + 43 = 102; a non-null value adds its String hash
		// instead of 43.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		final Object $participateQuantity = this.getParticipateQuantity();
		// If participateQuantity is also null, result becomes 102 * 59 + 43 = 6061. Later steps
		// overflow and wrap silently, which hashing tolerates.
		result = result * PRIME + ($participateQuantity == null ? 43 : $participateQuantity.hashCode());
		final Object $documentId = this.getDocumentId();
		// Uses String.hashCode, which depends on every character, so any change to the id changes
		// the hash.
		result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
		final Object $documentItemId = this.getDocumentItemId();
		result = result * PRIME + ($documentItemId == null ? 43 : $documentItemId.hashCode());
		final Object $documentParentId = this.getDocumentParentId();
		result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
		final Object $requestNumber = this.getRequestNumber();
		// The request number's String hash feeds the running total, so a line keeps the same hash
		// only while this value is unchanged.
		result = result * PRIME + ($requestNumber == null ? 43 : $requestNumber.hashCode());
		final Object $itemNumber = this.getItemNumber();
		result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
		final Object $requestType = this.getRequestType();
		result = result * PRIME + ($requestType == null ? 43 : $requestType.hashCode());
		final Object $purchaseType = this.getPurchaseType();
		result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
		final Object $itemStatus = this.getItemStatus();
		result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
		final Object $tacticsObject = this.getTacticsObject();
		result = result * PRIME + ($tacticsObject == null ? 43 : $tacticsObject.hashCode());
		final Object $tacticsEntity = this.getTacticsEntity();
		result = result * PRIME + ($tacticsEntity == null ? 43 : $tacticsEntity.hashCode());
		final Object $materialNumber = this.getMaterialNumber();
		result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		final Object $materialId = this.getMaterialId();
		result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
		final Object $materialDesc = this.getMaterialDesc();
		result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
		final Object $cateLevelCode = this.getCateLevelCode();
		result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
		final Object $materialSpec = this.getMaterialSpec();
		result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
		final Object $materialType = this.getMaterialType();
		result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
		final Object $materialTypeName = this.getMaterialTypeName();
		result = result * PRIME + ($materialTypeName == null ? 43 : $materialTypeName.hashCode());
		final Object $brand = this.getBrand();
		result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
		final Object $materialGroup = this.getMaterialGroup();
		result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
		final Object $cateCode = this.getCateCode();
		result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
		final Object $cateName = this.getCateName();
		result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
		final Object $factory = this.getFactory();
		result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
		final Object $grossWeight = this.getGrossWeight();
		result = result * PRIME + ($grossWeight == null ? 43 : $grossWeight.hashCode());
		final Object $netWeight = this.getNetWeight();
		result = result * PRIME + ($netWeight == null ? 43 : $netWeight.hashCode());
		final Object $purchaseUnit = this.getPurchaseUnit();
		result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
		final Object $materialModel = this.getMaterialModel();
		result = result * PRIME + ($materialModel == null ? 43 : $materialModel.hashCode());
		final Object $picture = this.getPicture();
		result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
		final Object $materialLength = this.getMaterialLength();
		// BigDecimal.hashCode depends on scale too, so 1.5 and 1.50 give different hashes, which
		// matches equals treating them as unequal.
		result = result * PRIME + ($materialLength == null ? 43 : $materialLength.hashCode());
		final Object $materialWide = this.getMaterialWide();
		result = result * PRIME + ($materialWide == null ? 43 : $materialWide.hashCode());
		final Object $materialHigh = this.getMaterialHigh();
		result = result * PRIME + ($materialHigh == null ? 43 : $materialHigh.hashCode());
		final Object $minOrderQuantity = this.getMinOrderQuantity();
		result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
		final Object $minPackQuantity = this.getMinPackQuantity();
		result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
		final Object $temperatureCondition = this.getTemperatureCondition();
		result = result * PRIME + ($temperatureCondition == null ? 43 : $temperatureCondition.hashCode());
		final Object $storageCondition = this.getStorageCondition();
		result = result * PRIME + ($storageCondition == null ? 43 : $storageCondition.hashCode());
		final Object $purchaseOrg = this.getPurchaseOrg();
		result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
		final Object $purchaseGroup = this.getPurchaseGroup();
		result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
		final Object $company = this.getCompany();
		result = result * PRIME + ($company == null ? 43 : $company.hashCode());
		final Object $applyDept = this.getApplyDept();
		result = result * PRIME + ($applyDept == null ? 43 : $applyDept.hashCode());
		final Object $applicant = this.getApplicant();
		result = result * PRIME + ($applicant == null ? 43 : $applicant.hashCode());
		final Object $purchasePrincipal = this.getPurchasePrincipal();
		result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
		final Object $role = this.getRole();
		result = result * PRIME + ($role == null ? 43 : $role.hashCode());
		final Object $responsibleGroup = this.getResponsibleGroup();
		result = result * PRIME + ($responsibleGroup == null ? 43 : $responsibleGroup.hashCode());
		final Object $audit = this.getAudit();
		result = result * PRIME + ($audit == null ? 43 : $audit.hashCode());
		final Object $applyDate = this.getApplyDate();
		// Date.hashCode comes from the millisecond value, so setTime on the shared Date returned
		// by getApplyDate changes this hash; avoid that while the object is a HashMap key or
		// HashSet element.
		result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
		final Object $baseUnit = this.getBaseUnit();
		result = result * PRIME + ($baseUnit == null ? 43 : $baseUnit.hashCode());
		final Object $lackTolerance = this.getLackTolerance();
		result = result * PRIME + ($lackTolerance == null ? 43 : $lackTolerance.hashCode());
		final Object $overTolerance = this.getOverTolerance();
		result = result * PRIME + ($overTolerance == null ? 43 : $overTolerance.hashCode());
		final Object $texture = this.getTexture();
		result = result * PRIME + ($texture == null ? 43 : $texture.hashCode());
		final Object $checkQuality = this.getCheckQuality();
		result = result * PRIME + ($checkQuality == null ? 43 : $checkQuality.hashCode());
		final Object $checkBudget = this.getCheckBudget();
		result = result * PRIME + ($checkBudget == null ? 43 : $checkBudget.hashCode());
		final Object $checkWay = this.getCheckWay();
		result = result * PRIME + ($checkWay == null ? 43 : $checkWay.hashCode());
		final Object $catalogNumber = this.getCatalogNumber();
		result = result * PRIME + ($catalogNumber == null ? 43 : $catalogNumber.hashCode());
		final Object $priceRecordNumber = this.getPriceRecordNumber();
		result = result * PRIME + ($priceRecordNumber == null ? 43 : $priceRecordNumber.hashCode());
		final Object $quantity = this.getQuantity();
		// Same scale rule as the other BigDecimal fields: the hash of 5 differs from that of
		// 5.000.
		result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $budgetPrice = this.getBudgetPrice();
		result = result * PRIME + ($budgetPrice == null ? 43 : $budgetPrice.hashCode());
		final Object $unitPrice = this.getUnitPrice();
		result = result * PRIME + ($unitPrice == null ? 43 : $unitPrice.hashCode());
		final Object $subtotalAmount = this.getSubtotalAmount();
		result = result * PRIME + ($subtotalAmount == null ? 43 : $subtotalAmount.hashCode());
		final Object $netAmount = this.getNetAmount();
		result = result * PRIME + ($netAmount == null ? 43 : $netAmount.hashCode());
		final Object $receivedTime = this.getReceivedTime();
		// Derived from the stored instant, like applyDate.
		result = result * PRIME + ($receivedTime == null ? 43 : $receivedTime.hashCode());
		final Object $receivedAddress = this.getReceivedAddress();
		result = result * PRIME + ($receivedAddress == null ? 43 : $receivedAddress.hashCode());
		final Object $receivedUser = this.getReceivedUser();
		result = result * PRIME + ($receivedUser == null ? 43 : $receivedUser.hashCode());
		final Object $receivedPhone = this.getReceivedPhone();
		result = result * PRIME + ($receivedPhone == null ? 43 : $receivedPhone.hashCode());
		final Object $deliveryDate = this.getDeliveryDate();
		result = result * PRIME + ($deliveryDate == null ? 43 : $deliveryDate.hashCode());
		final Object $netPrice = this.getNetPrice();
		result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
		final Object $price = this.getPrice();
		result = result * PRIME + ($price == null ? 43 : $price.hashCode());
		final Object $taxCode = this.getTaxCode();
		result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
		final Object $taxRate = this.getTaxRate();
		result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
		final Object $assetsNumber = this.getAssetsNumber();
		result = result * PRIME + ($assetsNumber == null ? 43 : $assetsNumber.hashCode());
		final Object $frameAgreement = this.getFrameAgreement();
		result = result * PRIME + ($frameAgreement == null ? 43 : $frameAgreement.hashCode());
		final Object $contract = this.getContract();
		result = result * PRIME + ($contract == null ? 43 : $contract.hashCode());
		final Object $toOrderQuantity = this.getToOrderQuantity();
		result = result * PRIME + ($toOrderQuantity == null ? 43 : $toOrderQuantity.hashCode());
		final Object $toEbiddingQuantity = this.getToEbiddingQuantity();
		result = result * PRIME + ($toEbiddingQuantity == null ? 43 : $toEbiddingQuantity.hashCode());
		final Object $toEnquiryQuantity = this.getToEnquiryQuantity();
		result = result * PRIME + ($toEnquiryQuantity == null ? 43 : $toEnquiryQuantity.hashCode());
		final Object $toBiddingQuantity = this.getToBiddingQuantity();
		result = result * PRIME + ($toBiddingQuantity == null ? 43 : $toBiddingQuantity.hashCode());
		final Object $toContractQuantity = this.getToContractQuantity();
		result = result * PRIME + ($toContractQuantity == null ? 43 : $toContractQuantity.hashCode());
		final Object $storageLocation = this.getStorageLocation();
		result = result * PRIME + ($storageLocation == null ? 43 : $storageLocation.hashCode());
		final Object $expectSupplierEls = this.getExpectSupplierEls();
		result = result * PRIME + ($expectSupplierEls == null ? 43 : $expectSupplierEls.hashCode());
		final Object $expectSupplierName = this.getExpectSupplierName();
		result = result * PRIME + ($expectSupplierName == null ? 43 : $expectSupplierName.hashCode());
		final Object $sourceNumber = this.getSourceNumber();
		result = result * PRIME + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
		final Object $sourceItemNumber = this.getSourceItemNumber();
		result = result * PRIME + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
		final Object $sourceId = this.getSourceId();
		result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
		final Object $sourceItemId = this.getSourceItemId();
		result = result * PRIME + ($sourceItemId == null ? 43 : $sourceItemId.hashCode());
		final Object $sourceType = this.getSourceType();
		result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
		final Object $backRemark = this.getBackRemark();
		result = result * PRIME + ($backRemark == null ? 43 : $backRemark.hashCode());
		final Object $changeFlg = this.getChangeFlg();
		result = result * PRIME + ($changeFlg == null ? 43 : $changeFlg.hashCode());
		final Object $projectNumber = this.getProjectNumber();
		result = result * PRIME + ($projectNumber == null ? 43 : $projectNumber.hashCode());
		final Object $projectName = this.getProjectName();
		result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
		final Object $wbsNumber = this.getWbsNumber();
		result = result * PRIME + ($wbsNumber == null ? 43 : $wbsNumber.hashCode());
		final Object $costCenter = this.getCostCenter();
		result = result * PRIME + ($costCenter == null ? 43 : $costCenter.hashCode());
		final Object $eachNumber = this.getEachNumber();
		result = result * PRIME + ($eachNumber == null ? 43 : $eachNumber.hashCode());
		final Object $packageNumber = this.getPackageNumber();
		result = result * PRIME + ($packageNumber == null ? 43 : $packageNumber.hashCode());
		final Object $materialMark = this.getMaterialMark();
		result = result * PRIME + ($materialMark == null ? 43 : $materialMark.hashCode());
		final Object $cargoCode = this.getCargoCode();
		result = result * PRIME + ($cargoCode == null ? 43 : $cargoCode.hashCode());
		final Object $areacode = this.getAreacode();
		result = result * PRIME + ($areacode == null ? 43 : $areacode.hashCode());
		final Object $bakPrice1 = this.getBakPrice1();
		result = result * PRIME + ($bakPrice1 == null ? 43 : $bakPrice1.hashCode());
		final Object $srcplanqty = this.getSrcplanqty();
		result = result * PRIME + ($srcplanqty == null ? 43 : $srcplanqty.hashCode());
		final Object $normalAvailableqty = this.getNormalAvailableqty();
		result = result * PRIME + ($normalAvailableqty == null ? 43 : $normalAvailableqty.hashCode());
		final Object $overBackqty = this.getOverBackqty();
		result = result * PRIME + ($overBackqty == null ? 43 : $overBackqty.hashCode());
		final Object $lastm4qty = this.getLastm4qty();
		result = result * PRIME + ($lastm4qty == null ? 43 : $lastm4qty.hashCode());
		final Object $lastm5qty = this.getLastm5qty();
		result = result * PRIME + ($lastm5qty == null ? 43 : $lastm5qty.hashCode());
		final Object $availableStock = this.getAvailableStock();
		result = result * PRIME + ($availableStock == null ? 43 : $availableStock.hashCode());
		final Object $subitemid = this.getSubitemid();
		result = result * PRIME + ($subitemid == null ? 43 : $subitemid.hashCode());
		final Object $subname = this.getSubname();
		result = result * PRIME + ($subname == null ? 43 : $subname.hashCode());
		final Object $subcashtype = this.getSubcashtype();
		result = result * PRIME + ($subcashtype == null ? 43 : $subcashtype.hashCode());
		final Object $subpaytype = this.getSubpaytype();
		result = result * PRIME + ($subpaytype == null ? 43 : $subpaytype.hashCode());
		final Object $mediumPackageNumber = this.getMediumPackageNumber();
		result = result * PRIME + ($mediumPackageNumber == null ? 43 : $mediumPackageNumber.hashCode());
		final Object $daySalesVolume = this.getDaySalesVolume();
		result = result * PRIME + ($daySalesVolume == null ? 43 : $daySalesVolume.hashCode());
		final Object $stockDays = this.getStockDays();
		result = result * PRIME + ($stockDays == null ? 43 : $stockDays.hashCode());
		final Object $sourceFind = this.getSourceFind();
		result = result * PRIME + ($sourceFind == null ? 43 : $sourceFind.hashCode());
		final Object $grossProfitRate = this.getGrossProfitRate();
		result = result * PRIME + ($grossProfitRate == null ? 43 : $grossProfitRate.hashCode());
		final Object $auditStatus = this.getAuditStatus();
		result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
		final Object $flowId = this.getFlowId();
		result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
		final Object $pipetteRecord = this.getPipetteRecord();
		result = result * PRIME + ($pipetteRecord == null ? 43 : $pipetteRecord.hashCode());
		final Object $closeRemark = this.getCloseRemark();
		result = result * PRIME + ($closeRemark == null ? 43 : $closeRemark.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $extendFields = this.getExtendFields();
		// extendFields hashes by its runtime type; a Map that is later mutated changes this
		// result, so lookups keyed by this object can then fail.
		result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
		final Object $fbk1 = this.getFbk1();
		// Each fbk string contributes its String hash, or 43 when null.
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $repertoryUnit = this.getRepertoryUnit();
		result = result * PRIME + ($repertoryUnit == null ? 43 : $repertoryUnit.hashCode());
		final Object $repertoryQuantity = this.getRepertoryQuantity();
		result = result * PRIME + ($repertoryQuantity == null ? 43 : $repertoryQuantity.hashCode());
		final Object $elsBusinessTransferHis = this.getElsBusinessTransferHis();
		// Uses the DTO's own hashCode, consistent with using its equals above.
		result = result * PRIME + ($elsBusinessTransferHis == null ? 43 : $elsBusinessTransferHis.hashCode());
		final Object $ifLeadTime = this.getIfLeadTime();
		result = result * PRIME + ($ifLeadTime == null ? 43 : $ifLeadTime.hashCode());
		final Object $leadTime = this.getLeadTime();
		result = result * PRIME + ($leadTime == null ? 43 : $leadTime.hashCode());
		final Object $interfaceStatus = this.getInterfaceStatus();
		result = result * PRIME + ($interfaceStatus == null ? 43 : $interfaceStatus.hashCode());
		final Object $interfaceMessage = this.getInterfaceMessage();
		result = result * PRIME + ($interfaceMessage == null ? 43 : $interfaceMessage.hashCode());
		final Object $catalog = this.getCatalog();
		result = result * PRIME + ($catalog == null ? 43 : $catalog.hashCode());
		final Object $ownerId = this.getOwnerId();
		// The last field folded in; fields added later must be added here as well as to equals to
		// keep the two consistent.
		result = result * PRIME + ($ownerId == null ? 43 : $ownerId.hashCode());
		// The wrapped int after all fields; two equal objects always produce it, and unequal ones
		// may still collide.
		return result;
	}

	@Override
	public String toString() {
		// Concatenates every field through its getter in the same order as equals; null fields
		// print as the text null, Dates use Date.toString, and extendFields and the DTO use their
		// own toString.
		return "PurchaseRequestItemExtVO(headId=" + this.getHeadId() + ", participateQuantity=" + this.getParticipateQuantity() + ", documentId=" + this.getDocumentId() + ", documentItemId=" + this.getDocumentItemId() + ", documentParentId=" + this.getDocumentParentId() + ", requestNumber=" + this.getRequestNumber() + ", itemNumber=" + this.getItemNumber() + ", requestType=" + this.getRequestType() + ", purchaseType=" + this.getPurchaseType() + ", itemStatus=" + this.getItemStatus() + ", tacticsObject=" + this.getTacticsObject() + ", tacticsEntity=" + this.getTacticsEntity() + ", materialNumber=" + this.getMaterialNumber() + ", materialId=" + this.getMaterialId() + ", materialDesc=" + this.getMaterialDesc() + ", materialName=" + this.getMaterialName() + ", cateLevelCode=" + this.getCateLevelCode() + ", materialSpec=" + this.getMaterialSpec() + ", materialType=" + this.getMaterialType() + ", materialTypeName=" + this.getMaterialTypeName() + ", brand=" + this.getBrand() + ", materialGroup=" + this.getMaterialGroup() + ", cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", factory=" + this.getFactory() + ", grossWeight=" + this.getGrossWeight() + ", netWeight=" + this.getNetWeight() + ", purchaseUnit=" + this.getPurchaseUnit() + ", materialModel=" + this.getMaterialModel() + ", picture=" + this.getPicture() + ", materialLength=" + this.getMaterialLength() + ", materialWide=" + this.getMaterialWide() + ", materialHigh=" + this.getMaterialHigh() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", minPackQuantity=" + this.getMinPackQuantity() + ", temperatureCondition=" + this.getTemperatureCondition() + ", storageCondition=" + this.getStorageCondition() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseGroup=" + this.getPurchaseGroup() + ", company=" + this.getCompany() + ", applyDept=" + this.getApplyDept() + ", applicant=" + this.getApplicant() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", role=" + this.getRole() + ", responsibleGroup=" + this.getResponsibleGroup() + ", audit=" + this.getAudit() + ", applyDate=" + this.getApplyDate() + ", baseUnit=" + this.getBaseUnit() + ", lackTolerance=" + this.getLackTolerance() + ", overTolerance=" + this.getOverTolerance() + ", texture=" + this.getTexture() + ", checkQuality=" + this.getCheckQuality() + ", checkBudget=" + this.getCheckBudget() + ", checkWay=" + this.getCheckWay() + ", catalogNumber=" + this.getCatalogNumber() + ", priceRecordNumber=" + this.getPriceRecordNumber() + ", quantity=" + this.getQuantity() + ", currency=" + this.getCurrency() + ", budgetPrice=" + this.getBudgetPrice() + ", unitPrice=" + this.getUnitPrice() + ", subtotalAmount=" + this.getSubtotalAmount() + ", netAmount=" + this.getNetAmount() + ", receivedTime=" + this.getReceivedTime() + ", receivedAddress=" + this.getReceivedAddress() + ", receivedUser=" + this.getReceivedUser() + ", receivedPhone=" + this.getReceivedPhone() + ", deliveryDate=" + this.getDeliveryDate() + ", netPrice=" + this.getNetPrice() + ", price=" + this.getPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", assetsNumber=" + this.getAssetsNumber() + ", frameAgreement=" + this.getFrameAgreement() + ", contract=" + this.getContract() + ", toOrderQuantity=" + this.getToOrderQuantity() + ", toEbiddingQuantity=" + this.getToEbiddingQuantity() + ", toEnquiryQuantity=" + this.getToEnquiryQuantity() + ", toBiddingQuantity=" + this.getToBiddingQuantity() + ", toContractQuantity=" + this.getToContractQuantity() + ", storageLocation=" + this.getStorageLocation() + ", expectSupplierEls=" + this.getExpectSupplierEls() + ", expectSupplierName=" + this.getExpectSupplierName() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", sourceId=" + this.getSourceId() + ", sourceItemId=" + this.getSourceItemId() + ", sourceType=" + this.getSourceType() + ", backRemark=" + this.getBackRemark() + ", changeFlg=" + this.getChangeFlg() + ", projectNumber=" + this.getProjectNumber() + ", projectName=" + this.getProjectName() + ", wbsNumber=" + this.getWbsNumber() + ", costCenter=" + this.getCostCenter() + ", eachNumber=" + this.getEachNumber() + ", packageNumber=" + this.getPackageNumber() + ", materialMark=" + this.getMaterialMark() + ", cargoCode=" + this.getCargoCode() + ", areacode=" + this.getAreacode() + ", bakPrice1=" + this.getBakPrice1() + ", srcplanqty=" + this.getSrcplanqty() + ", normalAvailableqty=" + this.getNormalAvailableqty() + ", overBackqty=" + this.getOverBackqty() + ", lastm4qty=" + this.getLastm4qty() + ", lastm5qty=" + this.getLastm5qty() + ", availableStock=" + this.getAvailableStock() + ", subitemid=" + this.getSubitemid() + ", subname=" + this.getSubname() + ", subcashtype=" + this.getSubcashtype() + ", subpaytype=" + this.getSubpaytype() + ", mediumPackageNumber=" + this.getMediumPackageNumber() + ", daySalesVolume=" + this.getDaySalesVolume() + ", stockDays=" + this.getStockDays() + ", sourceFind=" + this.getSourceFind() + ", grossProfitRate=" + this.getGrossProfitRate() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", pipetteRecord=" + this.getPipetteRecord() + ", closeRemark=" + this.getCloseRemark() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", repertoryUnit=" + this.getRepertoryUnit() + ", repertoryQuantity=" + this.getRepertoryQuantity() + ", elsBusinessTransferHis=" + this.getElsBusinessTransferHis() + ", ifLeadTime=" + this.getIfLeadTime() + ", leadTime=" + this.getLeadTime() + ", interfaceStatus=" + this.getInterfaceStatus() + ", interfaceMessage=" + this.getInterfaceMessage() + ", catalog=" + this.getCatalog() + ", ownerId=" + this.getOwnerId() + ")";
	}
}

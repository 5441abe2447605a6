/*
 * Holds one line of a purchase request as a flat MyBatis-Plus entity mapped to the table
 * purchase_request_item. It carries material, organisation, quantity, price, delivery, sourcing
 * and accounting data, plus the text columns fbk1 to fbk30. Lombok generates the getters, equals,
 * hashCode, toString and the no-argument constructor. The hand-written setters each assign one
 * field and return the same instance, so calls can be chained in any order. Four fields marked
 * exist=false never reach the table and only travel with the object. No method validates, converts
 * or derives a value; each setter stores exactly what it is passed, null included.
 */
package com.selbelor.modules.extend.enquiry.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Because equals and hashCode skip the superclass, two items whose own fields all match compare
 * equal even when fields inherited from BaseEntity differ. Lombok builds equals from each field's
 * own equals, so BigDecimal scale counts: quantity 1.0 on one item and 1.00 on another makes them
 * unequal. The generated toString also prints only this class's fields. Lombok emits no setter for
 * a name that is already written below, so the chained setters in this class come from the
 * hand-written methods.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@BusinessModuleItem(module = "purchaseRequest")
@TableName(value = "purchase_request_item")
@ApiModel(value = "purchase_request_item对象", description = "采购申请行")
public class PurchaseRequestItemVO extends BaseEntity {

    /**
     * Only consulted by Java serialization; changing it makes instances serialized before the
     * change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**表头id*/
    private String  headId; 
    /** 计划数量 */
    private Integer participateQuantity;

	/**
	*采购申请单号
	*/
	private String  documentId;
	/**
	*采购申请单行
	*/
	private String  documentItemId;
	/**
	*父行
	*/
	private String  documentParentId;
	/**
	*采购申请单号
	*/
	private String  requestNumber;
	/**
	*采购申请单行号
	*/
	private String  itemNumber;
	/**
	*申请单类型
	*/
	private String  requestType;
	/**
	*采购类型
	*/
	private String  purchaseType;
	/**
	*申请单行项目状态
	*/
	private String  itemStatus;
	/**
	*采购策略对象标识
	*/
	private String  tacticsObject;
	/**
	*采购策略物料标识
	*/
	private String  tacticsEntity;
	/**
	*物料编码
	*/
	private String  materialNumber;
	/**
	*物料主键
	*/
	private String  materialId;
	/**
	*物料描述
	*/
	private String  materialDesc;
	/**
	*物料名称
	*/
	private String  materialName;
	/**
	*物料分类编号
	*/
	private String  cateLevelCode;
	/**
	*物料规格
	*/
	private String  materialSpec;
	/**
	*物料类别
	*/
	private String  materialType;
	/**
	*物料类别名称
	*/
	private String  materialTypeName;
	/**
	*物料品牌
	*/
	private String  brand;
	/**
	*物料组
	*/
	private String  materialGroup;
	/**
	*物料组名称
	*/
	private String  materialGroupName;
	/**
	*物料三级分类标识
	*/
	private String  cateCode;
	/**
	*物料三级分类名称
	*/
	private String  cateName;
	/**
	*工厂
	*/
	private String  factory;
	/**
	*毛重
	*/
	private String  grossWeight;
	/**
	*净重
	*/
	private String  netWeight;
	/**
	*采购单位
	*/
	private String  purchaseUnit;
	/**
	*物料型号
	*/
	private String  materialModel;
	/**
	*图号
	*/
	private String  picture;
	/**
	*物料长
	*/
	private BigDecimal materialLength;
	/**
	*物料宽
	*/
	private BigDecimal materialWide;
	/**
	*物料高
	*/
	private BigDecimal materialHigh;
	/**
	*最小采购数量
	*/
	private BigDecimal minOrderQuantity;
	/**
	*最小包装数量
	*/
	private BigDecimal minPackQuantity;
	/**
	*温度条件
	*/
	private String  temperatureCondition;
	/**
	*存储条件
	*/
	private String  storageCondition;
	/**
	*采购组织
	*/
	private String  purchaseOrg;
	/**
	*采购组
	*/
	private String  purchaseGroup;
	/**
	*公司
	*/
	private String  company;
	/**
	*申请部门
	*/
	private String  applyDept;
	/**
	*申请人
	*/
	private String  applicant;
	/**
	*采购负责人
	*/
	private String  purchasePrincipal;
	/**
	*更新用户使用角色
	*/
	private String  role;
	/**
	*采购负责人对应的负责组
	*/
	private String  responsibleGroup;
	/**
	*审批人
	*/
	private String  audit;
	/**
	*申请日期
	*/
	private Date    applyDate;
	/**
	*基本计量单位
	*/
	private String  baseUnit;
	/**
	*欠交货容差
	*/
	private BigDecimal lackTolerance;
	/**
	*超交货容差
	*/
	private BigDecimal overTolerance;
	/**
	*质地
	*/
	private String  texture;
	/**
	*质检
	*/
	private String  checkQuality;
	/**
	*PO价格校验
	*/
	private String  checkBudget;
	/**
	*送货方式
	*/
	private String  checkWay;
	/**
	*编码
	*/
	private String  catalogNumber;
	/**
	*采购信息记录编号
	*/
	private String  priceRecordNumber;
	/**
	*数量
	*/
	private BigDecimal quantity;
	/**
	*货币
	*/
	private String  currency;
	/**
	*预算价格
	*/
	private BigDecimal budgetPrice;
	/**
	*单位
	*/
	private String  unitPrice;
	/**
	*合计金额
	*/
	private BigDecimal subtotalAmount;
	/**
	*收货时间
	*/
	private Date  receivedTime;
	/**
	*收货地址
	*/
	private String  receivedAddress;
	/**
	*收货人
	*/
	private String  receivedUser;
	/**
	*收货电话
	*/
	private String  receivedPhone;
	/**
	*交货日期
	*/
	private Date deliveryDate;
	/**
	*净价
	*/
	private BigDecimal netPrice;
	/**
	*价格
	*/
	private BigDecimal price;
	/**
	*增值税代码
	*/
	private String  taxCode;
	/**
	*增值税税率
	*/
	private String  taxRate;
	/**
	*资产编号
	*/
	private String  assetsNumber;
	/**
	*框架协议
	*/
	private String  frameAgreement;
	/**
	*供应商合同
	*/
	private String  contract;
	/**
	*已转PO数量
	*/
	private BigDecimal toOrderQuantity;
	/**
	*已转E-bidding数量
	*/
	private BigDecimal toEbiddingQuantity;
	/**
	*已转询价数量
	*/
	private BigDecimal toEnquiryQuantity;
	/**
	*已转招标数量
	*/
	private BigDecimal toBiddingQuantity;
	/**
	*已转合同数量
	*/
	private BigDecimal toContractQuantity;
	/**
	*库存地点
	*/
	private String  storageLocation;
	/**
	*期待供应商标识
	*/
	private String  expectSupplierEls;
	/**
	*期待供应商名称
	*/
	private String  expectSupplierName;
	/**
	*期待供应商编码
	*/
	private String  expectSupplierCode;
	/**
	*源事务凭证
	*/
	private String  sourceNumber;
	/**
	*源凭证的凭证项目
	*/
	private String  sourceItemNumber;
	/**
	*源ID
	*/
	private String  sourceId;
	/**
	*源明细ID
	*/
	private String  sourceItemId;
	/**
	*源单类型
	*/
	private String  sourceType;
	/**
	*退回备注
	*/
	private String  backRemark;
	/**
	*变更标识
	*/
	private String  changeFlg;
	/**
	*项目编码
	*/
	private String  projectNumber;
	/**
	*项目名称
	*/
	private String  projectName;
	/**
	*wbs
	*/
	private String  wbs;
	/**
	*wbs编码
	*/
	private String  wbsNumber;
	/**
	*成本中心
	*/
	private String  costCenter;
	/**
	*审核状态
	*/
	private String  auditStatus;
	/**
	*流程ID
	*/
	private String  flowId;
	/**
	*移液记录
	*/
	private String  pipetteRecord;
	/**
	*关闭行备注
	*/
	private String  closeRemark;
	/**
	*最后修改备注
	*/
	private String  remark;
	/**
	*扩展字段
	*/
	private String  extendFields;
	/**
	*池单号
	*/
	private String  poolOrderNumber;
    /**
     * 池id
     */
    private String poolOrderId;
    /**
     * 采购平台编码
     */
    private String platformCode;
	/**
	*字段扩展1
	*/
	private String  fbk1;
	/**
	*字段扩展2
	*/
	private String  fbk2;
	/**
	*字段扩展3
	*/
	private String  fbk3;
	/**
	*字段扩展4
	*/
	private String  fbk4;
	/**
	*字段扩展5
	*/
	private String  fbk5;
	/**
	*字段扩展6
	*/
	private String  fbk6;
	/**
	*字段扩展7
	*/
	private String  fbk7;
	/**
	*字段扩展8
	*/
	private String  fbk8;
	/**
	*字段扩展9
	*/
	private String  fbk9;
	/**
	*字段扩展10
	*/
	private String  fbk10;
	/**
	*字段扩展11
	*/
	private String  fbk11;
	/**
	*字段扩展12
	*/
	private String  fbk12;
	/**
	*字段扩展13
	*/
	private String  fbk13;
	/**
	*字段扩展14
	*/
	private String  fbk14;
	/**
	*字段扩展15
	*/
	private String  fbk15;
	/**
	*字段扩展16
	*/
	private String  fbk16;
	/**
	*字段扩展17
	*/
	private String  fbk17;
	/**
	*字段扩展18
	*/
	private String  fbk18;
	/**
	*字段扩展19
	*/
	private String  fbk19;
	/**
	*字段扩展20
	*/
	private String  fbk20;
	/**
	*字段扩展21
	*/
	private String  fbk21;
	/**
	*字段扩展22
	*/
	private String  fbk22;
	/**
	*字段扩展23
	*/
	private String  fbk23;
	/**
	*字段扩展24
	*/
	private String  fbk24;
	/**
	*字段扩展25
	*/
	private String  fbk25;
	/**
	*字段扩展26
	*/
	private String  fbk26;
	/**
	*字段扩展27
	*/
	private String  fbk27;
	/**
	*字段扩展28
	*/
	private String  fbk28;
	/**
	*字段扩展29
	*/
	private String  fbk29;
	/**
	*字段扩展30
	*/
	private String  fbk30;

	/**
	 * A persisted column, because it has no exist=false marker, so MyBatis-Plus reads and writes
	 * it with the rest of the row. It is text, while repertoryQuantity beside it is numeric.
	 */
	private String  repertoryUnit;

	/**
	 * BigDecimal keeps exact decimals, but equals is scale-sensitive: 5 and 5.0 are unequal under
	 * equals while compareTo returns 0. Callers comparing quantities should therefore use
	 * compareTo.
	 */
	private BigDecimal repertoryQuantity;

	/**
	 * 业务转换历史
	 */
	@TableField(exist = false)
	private ElsBusinessTransferHisDTO elsBusinessTransferHis;

	/**
	 * Held as a String flag rather than a Boolean, so callers test it by comparing text. Nothing
	 * here ties its value to whether leadTime is filled.
	 */
	private String ifLeadTime; //是否维护交货提前期

	/**
	 * Stored as text, so arithmetic with it, for example against the Integer deliveryDays, needs
	 * parsing first. A non-numeric value such as "abc" makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private String leadTime; //交货提前期

	private String requirementTracking; //需求跟踪

	private String projectCategory; //项目类别

	/**
	 * Like the other accounting flags below it, this is free text with no allowed-value check in
	 * this class.
	 */
	private String subjectAssignment; //科目分配

	private String consumptionAccounting; //消耗核算

	private String multipleAccount; //多科目

	private String itemDeliveryStatus; //项目中交货状态

	private String valuelessReceipt; //无价收货

	private String invoiceReceipt; //发票收据

	private String productTypeGroup; //产品类型组

	private String projectController; //项目控制人

	/**
	 * Each of fixed, custom and production is an independent text column; setting one never
	 * changes the others.
	 */
	private String fixed; //固定

	private String custom; //客户

	private String production; //生产

	/**
	 * Kept separately from quantity and purchaseQuantity, and nothing in this class keeps the
	 * three in step. A caller changing one of them must set the others itself if they are meant to
	 * agree.
	 */
	private BigDecimal orderQuantity; //订单数量

	private String fundsNature; //经费性质

	private String equipmentNature; //设备性质

	/**
	 * The class also has a clientName field further down. The two are independent columns, and
	 * nothing copies one into the other.
	 */
	private String customerName; //客户名称

	private String subterm; //分期

	/**
	 * Stored as text, so ordering lines by it sorts lexically: "10" comes before "9" unless the
	 * values are zero-padded.
	 */
	private String serialNumber; //序号

	private String specialRequirements; //特殊要求

	private String division; //板块

	private String bu;

	private String productLine; //产品线

	private String itemAssignmentNumber; //项目分配编号

	/**
	 * BigDecimal, unlike participateQuantity, which is an Integer. Comparing the two needs a
	 * conversion such as BigDecimal.valueOf on a non-null Integer.
	 */
	private BigDecimal purchaseQuantity; //采购数量

	private String saleVoucherNumber; //销售凭证号

	private String saleVoucherItemNumber; //销售凭证项目号

	private String customerOrder; //客户订单

	private String networkNumber; //网络编号

	private String serviceItemNumber; //服务项号

	private String serviceDesc;

	/**
	 * The service fields form their own group; none of them is derived from quantity or price
	 * above.
	 */
	private BigDecimal serviceQuantity; //服务数量

	private String serviceBaseUnit; //服务基本单位

	/**
	 * Setting servicePrice does not multiply it by serviceQuantity or store any total; no service
	 * amount exists in this class.
	 */
	private BigDecimal servicePrice; //服务价格

	private BigDecimal serviceOrderUnit; //服务订单单位

	private String serviceGeneralLedger; //服务总账

	private String materialVersion; //物料版本

	/**
	 * Excluded from the table by exist=false, so a value set here is dropped when the row is saved
	 * and is null after a reload. It is text, unlike the persisted deliveryDate, which is a Date.
	 */
	@TableField(exist = false)
	private String sapDeliveryDate; //sap交货时间

	/**
	 * SKU编码
	 */
	private String skuCode;

	/**
	 * To_ELS账号
	 */
	private String toElsAccount;

	/**
	 * 最近一次采购To_ELS_Account
	 */
	private String mostRecentPurchaseToElsAccount;

	/**
	 * 最近一次采购供应商编码
	 */
	private String mostRecentPurchaseSupplierCode;

	/**
	 * 最近一次采购供应商名称
	 */
	private String mostRecentPurchaseSupplierName;

	/**
	 * 最近一次采购价格
	 */
	private BigDecimal mostRecentPurchasePrice;

	/**
	 * 交货天数
	 */
	private Integer deliveryDays;

	/**
	 *CEG编码
	 */
	private String ceg;

	/**
	 *FF编码
	 */
	private String ff;

	/**
	 *TQC编码
	 */
	private String tqc;

	/**
	 * 客户名称
	 */
	private String clientName;

	/**
	 * 合同编号
	 */
	private String contractNumber;

	/**
	 * plm物料描述
	 */
	private String plmMaterialDesc;

	/**
	 * plm物料备注
	 */
	private String plmMaterialRemark;

	/**
	 * 业务单据类型
	 */
	@TableField(exist = false)
	private String orderType;

	/**
	 * 编辑标识
	 */
	@TableField(exist = false)
	private String editFlag;

	/**
	 * Links this line to its header row by id. As with the setters below, it assigns and returns
	 * this, so new PurchaseRequestItemVO().setHeadId("h1").setItemNumber("10") yields one object
	 * with both fields set.
	 */
	public PurchaseRequestItemVO setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	/**
	 * Accepts null. A caller that unboxes getParticipateQuantity() into an int while it is null
	 * gets a NullPointerException. As an Integer it cannot hold a fraction such as 2.5, which
	 * quantity can.
	 */
	public PurchaseRequestItemVO setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	/**
	 * Independent of requestNumber: setting the id does not fill the number, and nothing here
	 * checks that they refer to the same request.
	 */
	public PurchaseRequestItemVO setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchaseRequestItemVO setDocumentItemId(String documentItemId) {
		this.documentItemId = documentItemId;
		return this;
	}

	/**
	 * Stored as given, with no check that the parent id differs from this line's own ids, so a
	 * caller building a hierarchy must keep it acyclic itself.
	 */
	public PurchaseRequestItemVO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseRequestItemVO setRequestNumber(String requestNumber) {
		this.requestNumber = requestNumber;
		return this;
	}

	/**
	 * Text, so lines sorted by itemNumber order lexically: "100" precedes "20".
	 */
	public PurchaseRequestItemVO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public PurchaseRequestItemVO setRequestType(String requestType) {
		this.requestType = requestType;
		return this;
	}

	public PurchaseRequestItemVO setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
		return this;
	}

	public PurchaseRequestItemVO setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}

	public PurchaseRequestItemVO setTacticsObject(String tacticsObject) {
		this.tacticsObject = tacticsObject;
		return this;
	}

	public PurchaseRequestItemVO setTacticsEntity(String tacticsEntity) {
		this.tacticsEntity = tacticsEntity;
		return this;
	}

	/**
	 * No lookup runs here. Setting materialNumber leaves materialId, materialName, materialDesc
	 * and the other material fields untouched, so a caller switching material must set each of
	 * them.
	 */
	public PurchaseRequestItemVO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseRequestItemVO setMaterialId(String materialId) {
		this.materialId = materialId;
		return this;
	}

	public PurchaseRequestItemVO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseRequestItemVO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseRequestItemVO setCateLevelCode(String cateLevelCode) {
		this.cateLevelCode = cateLevelCode;
		return this;
	}

	public PurchaseRequestItemVO setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public PurchaseRequestItemVO setMaterialType(String materialType) {
		this.materialType = materialType;
		return this;
	}

	public PurchaseRequestItemVO setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
		return this;
	}

	public PurchaseRequestItemVO setBrand(String brand) {
		this.brand = brand;
		return this;
	}

	public PurchaseRequestItemVO setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
		return this;
	}

	public PurchaseRequestItemVO setMaterialGroupName(String materialGroupName) {
		this.materialGroupName = materialGroupName;
		return this;
	}

	public PurchaseRequestItemVO setCateCode(String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public PurchaseRequestItemVO setCateName(String cateName) {
		this.cateName = cateName;
		return this;
	}

	public PurchaseRequestItemVO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	/**
	 * Weights are kept as text, so "1.5" and "1.50" are different values, and summing weights
	 * requires parsing them first.
	 */
	public PurchaseRequestItemVO setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
		return this;
	}

	public PurchaseRequestItemVO setNetWeight(String netWeight) {
		this.netWeight = netWeight;
		return this;
	}

	public PurchaseRequestItemVO setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchaseRequestItemVO setMaterialModel(String materialModel) {
		this.materialModel = materialModel;
		return this;
	}

	public PurchaseRequestItemVO setPicture(String picture) {
		this.picture = picture;
		return this;
	}

	/**
	 * BigDecimal is immutable, so storing the caller's reference directly cannot let later changes
	 * in the caller alter this dimension.
	 */
	public PurchaseRequestItemVO setMaterialLength(BigDecimal materialLength) {
		this.materialLength = materialLength;
		return this;
	}

	public PurchaseRequestItemVO setMaterialWide(BigDecimal materialWide) {
		this.materialWide = materialWide;
		return this;
	}

	public PurchaseRequestItemVO setMaterialHigh(BigDecimal materialHigh) {
		this.materialHigh = materialHigh;
		return this;
	}

	/**
	 * Stored without comparing it to quantity. A line with quantity 3 and minOrderQuantity 5 is
	 * accepted here, and any such rule must live elsewhere.
	 */
	public PurchaseRequestItemVO setMinOrderQuantity(BigDecimal minOrderQuantity) {
		this.minOrderQuantity = minOrderQuantity;
		return this;
	}

	public PurchaseRequestItemVO setMinPackQuantity(BigDecimal minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
		return this;
	}

	public PurchaseRequestItemVO setTemperatureCondition(String temperatureCondition) {
		this.temperatureCondition = temperatureCondition;
		return this;
	}

	public PurchaseRequestItemVO setStorageCondition(String storageCondition) {
		this.storageCondition = storageCondition;
		return this;
	}

	public PurchaseRequestItemVO setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseRequestItemVO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseRequestItemVO setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchaseRequestItemVO setApplyDept(String applyDept) {
		this.applyDept = applyDept;
		return this;
	}

	public PurchaseRequestItemVO setApplicant(String applicant) {
		this.applicant = applicant;
		return this;
	}

	public PurchaseRequestItemVO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseRequestItemVO setRole(String role) {
		this.role = role;
		return this;
	}

	public PurchaseRequestItemVO setResponsibleGroup(String responsibleGroup) {
		this.responsibleGroup = responsibleGroup;
		return this;
	}

	public PurchaseRequestItemVO setAudit(String audit) {
		this.audit = audit;
		return this;
	}

	/**
	 * The Date reference is assigned without copying. Because Date is mutable, a caller who later
	 * calls setTime on the same object also changes this item's applyDate.
	 */
	public PurchaseRequestItemVO setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
		return this;
	}

	public PurchaseRequestItemVO setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
		return this;
	}

	/**
	 * No range check: a negative or null tolerance is stored as is. The same holds for
	 * overTolerance.
	 */
	public PurchaseRequestItemVO setLackTolerance(BigDecimal lackTolerance) {
		this.lackTolerance = lackTolerance;
		return this;
	}

	public PurchaseRequestItemVO setOverTolerance(BigDecimal overTolerance) {
		this.overTolerance = overTolerance;
		return this;
	}

	public PurchaseRequestItemVO setTexture(String texture) {
		this.texture = texture;
		return this;
	}

	public PurchaseRequestItemVO setCheckQuality(String checkQuality) {
		this.checkQuality = checkQuality;
		return this;
	}

	public PurchaseRequestItemVO setCheckBudget(String checkBudget) {
		this.checkBudget = checkBudget;
		return this;
	}

	public PurchaseRequestItemVO setCheckWay(String checkWay) {
		this.checkWay = checkWay;
		return this;
	}

	public PurchaseRequestItemVO setCatalogNumber(String catalogNumber) {
		this.catalogNumber = catalogNumber;
		return this;
	}

	public PurchaseRequestItemVO setPriceRecordNumber(String priceRecordNumber) {
		this.priceRecordNumber = priceRecordNumber;
		return this;
	}

	/**
	 * Setting quantity does not recompute subtotalAmount. With quantity 2 and price 10, the
	 * subtotal keeps whatever value it last had until setSubtotalAmount is called.
	 */
	public PurchaseRequestItemVO setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}

	public PurchaseRequestItemVO setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseRequestItemVO setBudgetPrice(BigDecimal budgetPrice) {
		this.budgetPrice = budgetPrice;
		return this;
	}

	/**
	 * Takes a String, unlike the BigDecimal price fields around it, so it is stored and returned
	 * as text with no numeric handling.
	 */
	public PurchaseRequestItemVO setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
		return this;
	}

	/**
	 * Stored exactly as passed. This class never checks it against quantity times price or
	 * budgetPrice.
	 */
	public PurchaseRequestItemVO setSubtotalAmount(BigDecimal subtotalAmount) {
		this.subtotalAmount = subtotalAmount;
		return this;
	}

	/**
	 * Like applyDate, the mutable Date is kept by reference, so mutating the caller's object
	 * afterwards changes this field too.
	 */
	public PurchaseRequestItemVO setReceivedTime(Date receivedTime) {
		this.receivedTime = receivedTime;
		return this;
	}

	public PurchaseRequestItemVO setReceivedAddress(String receivedAddress) {
		this.receivedAddress = receivedAddress;
		return this;
	}

	public PurchaseRequestItemVO setReceivedUser(String receivedUser) {
		this.receivedUser = receivedUser;
		return this;
	}

	public PurchaseRequestItemVO setReceivedPhone(String receivedPhone) {
		this.receivedPhone = receivedPhone;
		return this;
	}

	/**
	 * Assigned by reference like the other Date setters. The exist=false text field
	 * sapDeliveryDate is not updated alongside it.
	 */
	public PurchaseRequestItemVO setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
		return this;
	}

	public PurchaseRequestItemVO setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchaseRequestItemVO setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public PurchaseRequestItemVO setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * Text, so "13" and "0.13" are both accepted. Callers must agree on one form before computing
	 * tax from it.
	 */
	public PurchaseRequestItemVO setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseRequestItemVO setAssetsNumber(String assetsNumber) {
		this.assetsNumber = assetsNumber;
		return this;
	}

	public PurchaseRequestItemVO setFrameAgreement(String frameAgreement) {
		this.frameAgreement = frameAgreement;
		return this;
	}

	public PurchaseRequestItemVO setContract(String contract) {
		this.contract = contract;
		return this;
	}

	/**
	 * Nothing here checks that the transferred quantities for order, e-bidding, enquiry, bidding
	 * and contract stay within quantity. Their sum is never computed in this class, so any
	 * remaining-quantity logic belongs to the callers.
	 */
	public PurchaseRequestItemVO setToOrderQuantity(BigDecimal toOrderQuantity) {
		this.toOrderQuantity = toOrderQuantity;
		return this;
	}

	public PurchaseRequestItemVO setToEbiddingQuantity(BigDecimal toEbiddingQuantity) {
		this.toEbiddingQuantity = toEbiddingQuantity;
		return this;
	}

	public PurchaseRequestItemVO setToEnquiryQuantity(BigDecimal toEnquiryQuantity) {
		this.toEnquiryQuantity = toEnquiryQuantity;
		return this;
	}

	public PurchaseRequestItemVO setToBiddingQuantity(BigDecimal toBiddingQuantity) {
		this.toBiddingQuantity = toBiddingQuantity;
		return this;
	}

	public PurchaseRequestItemVO setToContractQuantity(BigDecimal toContractQuantity) {
		this.toContractQuantity = toContractQuantity;
		return this;
	}

	public PurchaseRequestItemVO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}

	/**
	 * The three expectSupplier fields are independent. Setting the Els value does not look up or
	 * fill the name or code.
	 */
	public PurchaseRequestItemVO setExpectSupplierEls(String expectSupplierEls) {
		this.expectSupplierEls = expectSupplierEls;
		return this;
	}

	public PurchaseRequestItemVO setExpectSupplierName(String expectSupplierName) {
		this.expectSupplierName = expectSupplierName;
		return this;
	}

	public PurchaseRequestItemVO setExpectSupplierCode(String expectSupplierCode) {
		this.expectSupplierCode = expectSupplierCode;
		return this;
	}

	/**
	 * The source fields record where the line came from. Each is set on its own, and a partial
	 * set, for example sourceId without sourceItemId, is accepted.
	 */
	public PurchaseRequestItemVO setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}

	public PurchaseRequestItemVO setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
		return this;
	}

	public PurchaseRequestItemVO setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public PurchaseRequestItemVO setSourceItemId(String sourceItemId) {
		this.sourceItemId = sourceItemId;
		return this;
	}

	public PurchaseRequestItemVO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseRequestItemVO setBackRemark(String backRemark) {
		this.backRemark = backRemark;
		return this;
	}

	/**
	 * A text flag with no allowed-value check; the class never sets it on its own when other
	 * fields change.
	 */
	public PurchaseRequestItemVO setChangeFlg(String changeFlg) {
		this.changeFlg = changeFlg;
		return this;
	}

	public PurchaseRequestItemVO setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
		return this;
	}

	public PurchaseRequestItemVO setProjectName(String projectName) {
		this.projectName = projectName;
		return this;
	}

	public PurchaseRequestItemVO setWbs(String wbs) {
		this.wbs = wbs;
		return this;
	}

	public PurchaseRequestItemVO setWbsNumber(String wbsNumber) {
		this.wbsNumber = wbsNumber;
		return this;
	}

	public PurchaseRequestItemVO setCostCenter(String costCenter) {
		this.costCenter = costCenter;
		return this;
	}

	/**
	 * Free text. Changing it neither touches flowId nor checks the new status against the old one.
	 */
	public PurchaseRequestItemVO setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public PurchaseRequestItemVO setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public PurchaseRequestItemVO setPipetteRecord(String pipetteRecord) {
		this.pipetteRecord = pipetteRecord;
		return this;
	}

	public PurchaseRequestItemVO setCloseRemark(String closeRemark) {
		this.closeRemark = closeRemark;
		return this;
	}

	public PurchaseRequestItemVO setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * Stored as one opaque string. This class does no parsing, so its structure is entirely up to
	 * the code that writes and reads it.
	 */
	public PurchaseRequestItemVO setExtendFields(String extendFields) {
		this.extendFields = extendFields;
		return this;
	}

	public PurchaseRequestItemVO setPoolOrderNumber(String poolOrderNumber) {
		this.poolOrderNumber = poolOrderNumber;
		return this;
	}

	public PurchaseRequestItemVO setPoolOrderId(String poolOrderId) {
		this.poolOrderId = poolOrderId;
		return this;
	}

	public PurchaseRequestItemVO setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
		return this;
	}

	/**
	 * fbk1 to fbk30 share one shape, and none is tied to another field. Each stores its text as
	 * given, null included.
	 */
	public PurchaseRequestItemVO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseRequestItemVO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseRequestItemVO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseRequestItemVO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseRequestItemVO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseRequestItemVO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseRequestItemVO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseRequestItemVO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseRequestItemVO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseRequestItemVO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchaseRequestItemVO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseRequestItemVO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseRequestItemVO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseRequestItemVO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseRequestItemVO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseRequestItemVO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseRequestItemVO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseRequestItemVO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseRequestItemVO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchaseRequestItemVO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public PurchaseRequestItemVO setFbk21(String fbk21) {
		this.fbk21 = fbk21;
		return this;
	}

	public PurchaseRequestItemVO setFbk22(String fbk22) {
		this.fbk22 = fbk22;
		return this;
	}

	public PurchaseRequestItemVO setFbk23(String fbk23) {
		this.fbk23 = fbk23;
		return this;
	}

	public PurchaseRequestItemVO setFbk24(String fbk24) {
		this.fbk24 = fbk24;
		return this;
	}

	public PurchaseRequestItemVO setFbk25(String fbk25) {
		this.fbk25 = fbk25;
		return this;
	}

	public PurchaseRequestItemVO setFbk26(String fbk26) {
		this.fbk26 = fbk26;
		return this;
	}

	public PurchaseRequestItemVO setFbk27(String fbk27) {
		this.fbk27 = fbk27;
		return this;
	}

	public PurchaseRequestItemVO setFbk28(String fbk28) {
		this.fbk28 = fbk28;
		return this;
	}

	public PurchaseRequestItemVO setFbk29(String fbk29) {
		this.fbk29 = fbk29;
		return this;
	}

	/**
	 * The last of the numbered text columns. Adding another would need a new field, setter and
	 * table column, since nothing here iterates over them.
	 */
	public PurchaseRequestItemVO setFbk30(String fbk30) {
		this.fbk30 = fbk30;
		return this;
	}

	public PurchaseRequestItemVO setRepertoryUnit(String repertoryUnit) {
		this.repertoryUnit = repertoryUnit;
		return this;
	}

	public PurchaseRequestItemVO setRepertoryQuantity(BigDecimal repertoryQuantity) {
		this.repertoryQuantity = repertoryQuantity;
		return this;
	}

	/**
	 * Excluded from the table by exist=false, so this object reference travels only in memory or
	 * in serialized output and is not restored when the row is reloaded. The reference is stored
	 * without copying.
	 */
	public PurchaseRequestItemVO setElsBusinessTransferHis(ElsBusinessTransferHisDTO elsBusinessTransferHis) {
		this.elsBusinessTransferHis = elsBusinessTransferHis;
		return this;
	}

	public PurchaseRequestItemVO setIfLeadTime(String ifLeadTime) {
		this.ifLeadTime = ifLeadTime;
		return this;
	}

	/**
	 * Text, like ifLeadTime; setting one does not change the other.
	 */
	public PurchaseRequestItemVO setLeadTime(String leadTime) {
		this.leadTime = leadTime;
		return this;
	}

	public PurchaseRequestItemVO setRequirementTracking(String requirementTracking) {
		this.requirementTracking = requirementTracking;
		return this;
	}

	public PurchaseRequestItemVO setProjectCategory(String projectCategory) {
		this.projectCategory = projectCategory;
		return this;
	}

	public PurchaseRequestItemVO setSubjectAssignment(String subjectAssignment) {
		this.subjectAssignment = subjectAssignment;
		return this;
	}

	public PurchaseRequestItemVO setConsumptionAccounting(String consumptionAccounting) {
		this.consumptionAccounting = consumptionAccounting;
		return this;
	}

	public PurchaseRequestItemVO setMultipleAccount(String multipleAccount) {
		this.multipleAccount = multipleAccount;
		return this;
	}

	public PurchaseRequestItemVO setItemDeliveryStatus(String itemDeliveryStatus) {
		this.itemDeliveryStatus = itemDeliveryStatus;
		return this;
	}

	public PurchaseRequestItemVO setValuelessReceipt(String valuelessReceipt) {
		this.valuelessReceipt = valuelessReceipt;
		return this;
	}

	public PurchaseRequestItemVO setInvoiceReceipt(String invoiceReceipt) {
		this.invoiceReceipt = invoiceReceipt;
		return this;
	}

	public PurchaseRequestItemVO setProductTypeGroup(String productTypeGroup) {
		this.productTypeGroup = productTypeGroup;
		return this;
	}

	public PurchaseRequestItemVO setProjectController(String projectController) {
		this.projectController = projectController;
		return this;
	}

	public PurchaseRequestItemVO setFixed(String fixed) {
		this.fixed = fixed;
		return this;
	}

	public PurchaseRequestItemVO setCustom(String custom) {
		this.custom = custom;
		return this;
	}

	public PurchaseRequestItemVO setProduction(String production) {
		this.production = production;
		return this;
	}

	/**
	 * A separate column from quantity and purchaseQuantity; no relation among them is enforced
	 * here.
	 */
	public PurchaseRequestItemVO setOrderQuantity(BigDecimal orderQuantity) {
		this.orderQuantity = orderQuantity;
		return this;
	}

	public PurchaseRequestItemVO setFundsNature(String fundsNature) {
		this.fundsNature = fundsNature;
		return this;
	}

	public PurchaseRequestItemVO setEquipmentNature(String equipmentNature) {
		this.equipmentNature = equipmentNature;
		return this;
	}

	public PurchaseRequestItemVO setCustomerName(String customerName) {
		this.customerName = customerName;
		return this;
	}

	public PurchaseRequestItemVO setSubterm(String subterm) {
		this.subterm = subterm;
		return this;
	}

	public PurchaseRequestItemVO setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
		return this;
	}

	public PurchaseRequestItemVO setSpecialRequirements(String specialRequirements) {
		this.specialRequirements = specialRequirements;
		return this;
	}

	public PurchaseRequestItemVO setDivision(String division) {
		this.division = division;
		return this;
	}

	public PurchaseRequestItemVO setBu(String bu) {
		this.bu = bu;
		return this;
	}

	public PurchaseRequestItemVO setProductLine(String productLine) {
		this.productLine = productLine;
		return this;
	}

	public PurchaseRequestItemVO setItemAssignmentNumber(String itemAssignmentNumber) {
		this.itemAssignmentNumber = itemAssignmentNumber;
		return this;
	}

	/**
	 * Stored independently of orderQuantity and quantity; setting it recomputes nothing.
	 */
	public PurchaseRequestItemVO setPurchaseQuantity(BigDecimal purchaseQuantity) {
		this.purchaseQuantity = purchaseQuantity;
		return this;
	}

	public PurchaseRequestItemVO setSaleVoucherNumber(String saleVoucherNumber) {
		this.saleVoucherNumber = saleVoucherNumber;
		return this;
	}

	public PurchaseRequestItemVO setSaleVoucherItemNumber(String saleVoucherItemNumber) {
		this.saleVoucherItemNumber = saleVoucherItemNumber;
		return this;
	}

	public PurchaseRequestItemVO setCustomerOrder(String customerOrder) {
		this.customerOrder = customerOrder;
		return this;
	}

	public PurchaseRequestItemVO setNetworkNumber(String networkNumber) {
		this.networkNumber = networkNumber;
		return this;
	}

	public PurchaseRequestItemVO setServiceItemNumber(String serviceItemNumber) {
		this.serviceItemNumber = serviceItemNumber;
		return this;
	}

	public PurchaseRequestItemVO setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
		return this;
	}

	/**
	 * A null quantity is accepted and simply stored; any multiplication with servicePrice must
	 * guard against it.
	 */
	public PurchaseRequestItemVO setServiceQuantity(BigDecimal serviceQuantity) {
		this.serviceQuantity = serviceQuantity;
		return this;
	}

	public PurchaseRequestItemVO setServiceBaseUnit(String serviceBaseUnit) {
		this.serviceBaseUnit = serviceBaseUnit;
		return this;
	}

	public PurchaseRequestItemVO setServicePrice(BigDecimal servicePrice) {
		this.servicePrice = servicePrice;
		return this;
	}

	public PurchaseRequestItemVO setServiceOrderUnit(BigDecimal serviceOrderUnit) {
		this.serviceOrderUnit = serviceOrderUnit;
		return this;
	}

	public PurchaseRequestItemVO setServiceGeneralLedger(String serviceGeneralLedger) {
		this.serviceGeneralLedger = serviceGeneralLedger;
		return this;
	}

	public PurchaseRequestItemVO setMaterialVersion(String materialVersion) {
		this.materialVersion = materialVersion;
		return this;
	}

	/**
	 * The field is exist=false, so this value survives only while the object is in memory. It is
	 * lost after a save and reload.
	 */
	public PurchaseRequestItemVO setSapDeliveryDate(String sapDeliveryDate) {
		this.sapDeliveryDate = sapDeliveryDate;
		return this;
	}

	public PurchaseRequestItemVO setSkuCode(String skuCode) {
		this.skuCode = skuCode;
		return this;
	}

	public PurchaseRequestItemVO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * The mostRecentPurchase fields are set one by one; none of them fills the others or checks
	 * them against the expectSupplier fields.
	 */
	public PurchaseRequestItemVO setMostRecentPurchaseToElsAccount(String mostRecentPurchaseToElsAccount) {
		this.mostRecentPurchaseToElsAccount = mostRecentPurchaseToElsAccount;
		return this;
	}

	public PurchaseRequestItemVO setMostRecentPurchaseSupplierCode(String mostRecentPurchaseSupplierCode) {
		this.mostRecentPurchaseSupplierCode = mostRecentPurchaseSupplierCode;
		return this;
	}

	public PurchaseRequestItemVO setMostRecentPurchaseSupplierName(String mostRecentPurchaseSupplierName) {
		this.mostRecentPurchaseSupplierName = mostRecentPurchaseSupplierName;
		return this;
	}

	/**
	 * BigDecimal, so compare prices with compareTo: 9.9 and 9.90 are equal by compareTo but not by
	 * equals.
	 */
	public PurchaseRequestItemVO setMostRecentPurchasePrice(BigDecimal mostRecentPurchasePrice) {
		this.mostRecentPurchasePrice = mostRecentPurchasePrice;
		return this;
	}

	/**
	 * An Integer that may be null, so unboxing it for date arithmetic without a null check throws
	 * NullPointerException. Nothing here derives deliveryDate from it.
	 */
	public PurchaseRequestItemVO setDeliveryDays(Integer deliveryDays) {
		this.deliveryDays = deliveryDays;
		return this;
	}

	public PurchaseRequestItemVO setCeg(String ceg) {
		this.ceg = ceg;
		return this;
	}

	public PurchaseRequestItemVO setFf(String ff) {
		this.ff = ff;
		return this;
	}

	public PurchaseRequestItemVO setTqc(String tqc) {
		this.tqc = tqc;
		return this;
	}

	public PurchaseRequestItemVO setClientName(String clientName) {
		this.clientName = clientName;
		return this;
	}

	/**
	 * Independent of the contract field above; neither setter touches the other.
	 */
	public PurchaseRequestItemVO setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}

	/**
	 * Kept apart from materialDesc. Setting one never overwrites the other.
	 */
	public PurchaseRequestItemVO setPlmMaterialDesc(String plmMaterialDesc) {
		this.plmMaterialDesc = plmMaterialDesc;
		return this;
	}

	public PurchaseRequestItemVO setPlmMaterialRemark(String plmMaterialRemark) {
		this.plmMaterialRemark = plmMaterialRemark;
		return this;
	}

	/**
	 * exist=false keeps this out of the table, so it only carries a value while the object is
	 * passed around in memory.
	 */
	public PurchaseRequestItemVO setOrderType(String orderType) {
		this.orderType = orderType;
		return this;
	}

	/**
	 * Also exist=false, so the flag is never persisted. After a reload it is null, and any editing
	 * state must be set again by the caller.
	 */
	public PurchaseRequestItemVO setEditFlag(String editFlag) {
		this.editFlag = editFlag;
		return this;
	}
}

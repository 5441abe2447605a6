/*
 * Holds one line of a purchase request as a flat set of nullable fields. It covers material,
 * organisation, pricing, delivery, quantities already handed on to later documents, links to a
 * source document, twenty fbk slots and a block of fixed business fields. Lombok's @Data supplies
 * equals, hashCode, toString and any accessor not written by hand. The hand-written getters return
 * the stored field directly, and the hand-written setters assign it and return this so calls can
 * be chained. No method in the class computes, checks or links one field to another, so every rule
 * between fields is up to the code that fills the object.
 */
package com.selbelor.modules.extend.enquiry.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.validator.SrmLength;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购申请单明细--dto
 */

@Data
@BusinessModuleItem(module = "purchaseRequest")
public class PurchaseRequestItemDTO extends BaseDTO {
    /**
     * When instances go through Java serialization, the runtime compares this fixed value instead
     * of one computed from the class shape. Adding or removing some of the many fields below
     * therefore does not by itself make older serialized instances unreadable. Change it only when
     * old streams must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 采购申请表头id */
    private java.lang.String headId;
    /** 参与预研数量 */
    private java.lang.Integer participateQuantity;
    /** 采购申请单id */
    private java.lang.String documentId;
    /** 采购申请单明细id */
    private java.lang.String documentItemId;
    /** 采购申请单明细父id */
    private java.lang.String documentParentId;
    /** 采购申请单号 */
    private java.lang.String requestNumber;
    /** 采购申请单行号 */
    private java.lang.String itemNumber;
    /** 采购申请类型（ZBNM：标准，ZLNM：零星） */
    private java.lang.String requestType;
    /** 采购类型（ZO01：物料采购，ZO02：非物料采购，ZO03：服务采购） */
    private java.lang.String purchaseType;
    /** 行项目状态 */
    private java.lang.String itemStatus;
    /** 策略对象 */
    private java.lang.String tacticsObject;
    /** 策略实体 */
    private java.lang.String tacticsEntity;
    /** 物料编号 */
    private java.lang.String materialNumber;
    /** 物料id */
    private java.lang.String materialId;
    /** 物料描述 */
    private java.lang.String materialDesc;
    /** 物料名称 */
    private java.lang.String materialName;
    /** 分品频次层级编码 */
    private java.lang.String cateLevelCode;
    /** 物料规格 */
    private java.lang.String materialSpec;
    /** 物料类型编码 */
    private java.lang.String materialType;
    /** 物料类型名称 */
    private java.lang.String materialTypeName;
    /** 品牌 */
    private java.lang.String brand;
    /** 物料分组编码 */
    private java.lang.String materialGroup;
    /** 物料分组名称 */
    private java.lang.String materialGroupName;
    /** 品类编码 */
    private java.lang.String cateCode;
    /** 品类名称 */
    private java.lang.String cateName;
    /** 工厂 */
    private java.lang.String factory;
    /** 毛重 */
    private java.lang.String grossWeight;
    /** 净重 */
    private java.lang.String netWeight;
    /** 采购单位，即请购单位 */
    private java.lang.String purchaseUnit;
    /** 物料型号 */
    private java.lang.String materialModel;
    /** 货物图片 */
    private java.lang.String picture;
    /** 物料长 */
    private java.math.BigDecimal materialLength;
    /** 物料宽 */
    private java.math.BigDecimal materialWide;
    /** 物料高 */
    private java.math.BigDecimal materialHigh;
    /** 最小订购量 */
    private java.math.BigDecimal minOrderQuantity;
    /** 最小包装量 */
    private java.math.BigDecimal minPackQuantity;
    /** 温度条件 */
    private java.lang.String temperatureCondition;
    /** 保存条件 */
    private java.lang.String storageCondition;
    /** 采购组织 */
    private java.lang.String purchaseOrg;
    /** 采购组 */
    private java.lang.String purchaseGroup;
    /** 公司 */
    private java.lang.String company;
    /** 申请部门 */
    private java.lang.String applyDept;
    /** 申请人 */
    private java.lang.String applicant;
    /** 采购负责人 */
    private java.lang.String purchasePrincipal;
    /** 角色 */
    private java.lang.String role;
    /** 责任组 */
    private java.lang.String responsibleGroup;
    /** 审核人 */
    private java.lang.String audit;
    /** 申请日期 */
    private java.util.Date applyDate;
    /** 基本单位 */
    private java.lang.String baseUnit;
    /** 短交容差 */
    private java.math.BigDecimal lackTolerance;
    /** 超交容差 */
    private java.math.BigDecimal overTolerance;
    /** 材质 */
    private java.lang.String texture;
    /** 检验质量 */
    private java.lang.String checkQuality;
    /** 检验预算 */
    @SrmLength(max=100)
    private java.lang.String checkBudget;
    /** 检验方式 */
    private java.lang.String checkWay;
    /** 目录号 */
    private java.lang.String catalogNumber;
    /** 价格记录单号 */
    private java.lang.String priceRecordNumber;
    /** 请购数量 */
    private java.math.BigDecimal quantity;
    /** 币种 */
    private java.lang.String currency;
    /** 预算单价（元） */
    private java.math.BigDecimal budgetPrice;
    /** 是否含税，1不含税 */
    private java.lang.String unitPrice;
    /** 预算总价（元） */
    private java.math.BigDecimal subtotalAmount;
    /** 要求到货时间（收货日期） */
    private java.util.Date receivedTime;
    /** 收货地址 */
    private java.lang.String receivedAddress;
    /** 收货联系人 */
    private java.lang.String receivedUser;
    /** 收货联系电话 */
    private java.lang.String receivedPhone;
    /** 交货日期（时间） */
    private java.util.Date deliveryDate;
    /** 净价  去税 */
    private java.math.BigDecimal netPrice;
    /** 含税价格-预算单价 */
    private java.math.BigDecimal price;
    /** 税码 */
    private java.lang.String taxCode;
    /** 税率 */
    private java.lang.String taxRate;
    /** 资产编号 */
    private java.lang.String assetsNumber;
    /** 参考协议库 */
    private java.lang.String frameAgreement;
    /** 参考合同 */
    private java.lang.String contract;
    /** 行项目到采购订单数量 */
    private java.math.BigDecimal toOrderQuantity;
    /** 行项目到电子招投标数量 */
    private java.math.BigDecimal toEbiddingQuantity;
    /** 行项目到询价数量 */
    private java.math.BigDecimal toEnquiryQuantity;
    /** 行项目到竞价数量 */
    private java.math.BigDecimal toBiddingQuantity;
    /** 行项目到采购合同数量 */
    private java.math.BigDecimal toContractQuantity;
    /** 库存地点 */
    private java.lang.String storageLocation;
    /** 期望或指定供应商ELS账号 */
    private java.lang.String expectSupplierEls;
    /** 期望或指定供应商名称 */
    private java.lang.String expectSupplierName;
    /** 期望或指定供应商编号 */
    private java.lang.String expectSupplierCode;

    /** 源单号 */
    private java.lang.String sourceNumber;
    /** 源单明细号 */
    private java.lang.String sourceItemNumber;
    /** 源单id */
    private java.lang.String sourceId;
    /** 源单明细id */
    private java.lang.String sourceItemId;
    /** 源单类型 */
    private java.lang.String sourceType;

    /** 回退原因 */
    private java.lang.String backRemark;
    /** 作废状态 **/
    private java.lang.String changeFlg;
    
    /** 项目编号 **/
    private java.lang.String projectNumber;
    /** 项目名称 **/
    private java.lang.String projectName;
    /** 项目WBS编号 **/
    private java.lang.String wbsNumber;
    /** 成本中心 **/
    private java.lang.String costCenter;
    /** 审核状态 **/
    private java.lang.String auditStatus;
    /** 流程id **/
    private java.lang.String flowId;
    /** 移液记录 **/
    private java.lang.String pipetteRecord;

    /** 关闭日志 **/
    private java.lang.String closeRemark;

    /** 备注 */
    private java.lang.String remark;

    /** 扩展字段 */
    private Object extendFields;


	//特殊业务字段
	private String fbk1;
	/**
	 * fbk1 to fbk20 are twenty interchangeable free-text slots, and this class gives none of them
	 * a fixed meaning. Their setters below override supertype methods. No getFbk method is written
	 * here, so Lombok generates getFbk1 through getFbk20 in this class, and reads and writes both
	 * reach these private fields.
	 */
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;

	/** ======================固定字段=================== */
	/** 仓储单位 */
	private String repertoryUnit;
	/** 仓储数量 */
	private BigDecimal repertoryQuantity;
	/**  是否需要供货周期  */
	private String ifLeadTime;
	/** 供货周期 */
	private String leadTime;
	/** 跟踪类型 */
	private String requirementTracking;
	/** 项目类别 */
	private String projectCategory;
	/** 科目分配 */
	private String subjectAssignment;
	/** 消耗记账组 */
	private String consumptionAccounting;
	/** 多个科目 */
	private String multipleAccount;
	/** 交货状态 */
	private String itemDeliveryStatus;
	/** 无价收货 */
	private String valuelessReceipt;
	/** 发票收货（GR 审核IR）*/
	private String invoiceReceipt;
	/** 产品类型组 */
	private String productTypeGroup;
	/** 项目控制者 */
	private String projectController;
	/** 固定 */
	private String fixed;
	/** 自定义 */
	private String custom;
	/** 生产 */
	private String production;
	/** 备货数量 */
	private BigDecimal orderQuantity;
	/** 资金性质 */
	private String fundsNature;
	/** 设备性质 */
	private String equipmentNature;
	/** 客户名称 */
	private Object customerName;
	/** 子条款 */
	private String subterm;
	/** 序列号 */
	private String serialNumber;
	/** 特殊要求 */
	private Object specialRequirements;
	/** 事业部 */
	private String division;
	/** BU */
	private String bu;
	/** 产品线 */
	private String productLine;
	/** 项目分配编号 */
	private String itemAssignmentNumber;
	/** 采购数量 */
	private BigDecimal purchaseQuantity;
	/** 销售凭证号 */
	private String saleVoucherNumber;
	/** 销售凭证项目号 */
	private String saleVoucherItemNumber;
	/** 客户订单 */
	private String customerOrder;
	/** 网络编号 */
	private String networkNumber;
	/** 服务项目编号 */
	private String serviceItemNumber;
	/** 服务描述 */
	private Object serviceDesc;
	/** 服务数量 */
	private BigDecimal serviceQuantity;
	/** 服务基本单位 */
	private String serviceBaseUnit;
	/** 服务价格 */
	private BigDecimal servicePrice;
	/** 服务订单单位 */
	private BigDecimal serviceOrderUnit;
	/** 服务总账信息 */
	private Object serviceGeneralLedger;
	/**物料版本*/
	private String materialVersion;
	/**采购池订单号**/
	private String poolOrderNumber;
	/**采购池订单id**/
	private String poolOrderId;
	/**云平台编码**/
	private String platformCode;
	/**sku编码**/
	private String skuCode;


	/**
	 * Because a getter with this name is written by hand, Lombok skips generating its own for the
	 * field. Like every getter in this block, it returns the stored value, which stays null until
	 * a setter assigns one.
	 */
	public String getHeadId() {
        return this.headId;
    }
    /**
     * Returns a boxed Integer, unlike the BigDecimal quantities elsewhere. Assigning a null result
     * to an int auto-unboxes and throws NullPointerException, so callers should test for null
     * first.
     */
    public Integer getParticipateQuantity() {
        return this.participateQuantity;
    }
    /**
     * With getDocumentItemId and getDocumentParentId, this identifies a document line and its
     * parent. All three are independent Strings, and the class never checks that a parent id
     * exists or differs from the item id.
     */
    public String getDocumentId() {
        return this.documentId;
    }
    public String getDocumentItemId() {
        return this.documentItemId;
    }
    public String getDocumentParentId() {
        return this.documentParentId;
    }
    /**
     * requestNumber and itemNumber are Strings, so sorting lines by them is lexical. For example,
     * "10" sorts before "9" unless the caller pads or parses the values first.
     */
    public String getRequestNumber() {
        return this.requestNumber;
    }
    public String getItemNumber() {
        return this.itemNumber;
    }
    /**
     * Returns the raw code String as stored. Nothing here limits it to the codes named on the
     * field, so an unknown value or null passes through unchanged. The same holds for purchaseType
     * below.
     */
    public String getRequestType() {
        return this.requestType;
    }
    public String getPurchaseType() {
        return this.purchaseType;
    }
    /**
     * The line status is a free String with no transition rules in this class. Any value can
     * follow any other, so status changes must be validated by whoever calls the setter.
     */
    public String getItemStatus() {
        return this.itemStatus;
    }
    public String getTacticsObject() {
        return this.tacticsObject;
    }
    public String getTacticsEntity() {
        return this.tacticsEntity;
    }
    /**
     * The material is carried both by number and by id, plus copied descriptive values such as
     * name, description, spec, type, group and category. These copies are set independently, so
     * changing materialId alone leaves them describing the previous material.
     */
    public String getMaterialNumber() {
        return this.materialNumber;
    }
    public String getMaterialId() {
        return this.materialId;
    }
    public String getMaterialDesc() {
        return this.materialDesc;
    }
    public String getMaterialName() {
        return this.materialName;
    }
    public String getCateLevelCode() {
        return this.cateLevelCode;
    }
    public String getMaterialSpec() {
        return this.materialSpec;
    }
    public String getMaterialType() {
        return this.materialType;
    }
    public String getMaterialTypeName() {
        return this.materialTypeName;
    }
    public String getBrand() {
        return this.brand;
    }
    public String getMaterialGroup() {
        return this.materialGroup;
    }
    public String getMaterialGroupName() {
        return this.materialGroupName;
    }
    public String getCateCode() {
        return this.cateCode;
    }
    public String getCateName() {
        return this.cateName;
    }
    public String getFactory() {
        return this.factory;
    }
    /**
     * Gross and net weight are Strings, while length, width and height below are BigDecimal. Any
     * arithmetic on weights needs parsing by the caller, and a blank or non-numeric value fails at
     * that point, not when it is stored here.
     */
    public String getGrossWeight() {
        return this.grossWeight;
    }
    public String getNetWeight() {
        return this.netWeight;
    }
    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }
    public String getMaterialModel() {
        return this.materialModel;
    }
    public String getPicture() {
        return this.picture;
    }
    public BigDecimal getMaterialLength() {
        return this.materialLength;
    }
    public BigDecimal getMaterialWide() {
        return this.materialWide;
    }
    public BigDecimal getMaterialHigh() {
        return this.materialHigh;
    }
    /**
     * Minimum order and minimum pack quantities are stored alongside quantity but never applied to
     * it. With minPackQuantity 6 and quantity 10, the object keeps both values unchanged even
     * though 10 is not a multiple of 6.
     */
    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }
    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }
    public String getTemperatureCondition() {
        return this.temperatureCondition;
    }
    public String getStorageCondition() {
        return this.storageCondition;
    }
    public String getPurchaseOrg() {
        return this.purchaseOrg;
    }
    public String getPurchaseGroup() {
        return this.purchaseGroup;
    }
    public String getCompany() {
        return this.company;
    }
    public String getApplyDept() {
        return this.applyDept;
    }
    public String getApplicant() {
        return this.applicant;
    }
    public String getPurchasePrincipal() {
        return this.purchasePrincipal;
    }
    public String getRole() {
        return this.role;
    }
    public String getResponsibleGroup() {
        return this.responsibleGroup;
    }
    public String getAudit() {
        return this.audit;
    }
    /**
     * Returns the stored Date itself, not a copy. Since java.util.Date is mutable, calling setTime
     * on the result also changes this DTO, and the same holds for receivedTime and deliveryDate.
     */
    public Date getApplyDate() {
        return this.applyDate;
    }
    public String getBaseUnit() {
        return this.baseUnit;
    }
    /**
     * Short- and over-delivery tolerances are plain BigDecimals with no range or unit fixed here.
     * Zero, negative and null values are all stored as given, so consumers must decide how to read
     * them.
     */
    public BigDecimal getLackTolerance() {
        return this.lackTolerance;
    }
    public BigDecimal getOverTolerance() {
        return this.overTolerance;
    }
    public String getTexture() {
        return this.texture;
    }
    public String getCheckQuality() {
        return this.checkQuality;
    }
    public String getCheckBudget() {
        return this.checkBudget;
    }
    public String getCheckWay() {
        return this.checkWay;
    }
    public String getCatalogNumber() {
        return this.catalogNumber;
    }
    public String getPriceRecordNumber() {
        return this.priceRecordNumber;
    }
    /**
     * Lombok's generated equals compares BigDecimal fields with BigDecimal.equals, which counts
     * scale. A quantity of 2.0 and one of 2.00 therefore make two otherwise identical items
     * unequal, and their hash codes may differ too.
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }
    public String getCurrency() {
        return this.currency;
    }
    /**
     * Nothing recomputes subtotalAmount from quantity and budgetPrice. With quantity 3 and
     * budgetPrice 10.00, the total stays whatever was last set, so code that changes either value
     * must also set the subtotal again.
     */
    public BigDecimal getBudgetPrice() {
        return this.budgetPrice;
    }
    /**
     * Despite its name, this field is a String, not an amount. The numeric prices are budgetPrice,
     * price and netPrice.
     */
    public String getUnitPrice() {
        return this.unitPrice;
    }
    public BigDecimal getSubtotalAmount() {
        return this.subtotalAmount;
    }
    public Date getReceivedTime() {
        return this.receivedTime;
    }
    public String getReceivedAddress() {
        return this.receivedAddress;
    }
    public String getReceivedUser() {
        return this.receivedUser;
    }
    public String getReceivedPhone() {
        return this.receivedPhone;
    }
    public Date getDeliveryDate() {
        return this.deliveryDate;
    }
    /**
     * netPrice and price are stored separately, and taxRate is a String, so the class never
     * derives one price from the other. With price 113 and a rate of 13 percent, a caller has to
     * parse taxRate and compute the net value of 100 itself.
     */
    public BigDecimal getNetPrice() {
        return this.netPrice;
    }
    public BigDecimal getPrice() {
        return this.price;
    }
    public String getTaxCode() {
        return this.taxCode;
    }
    public String getTaxRate() {
        return this.taxRate;
    }
    public String getAssetsNumber() {
        return this.assetsNumber;
    }
    public String getFrameAgreement() {
        return this.frameAgreement;
    }
    public String getContract() {
        return this.contract;
    }
    /**
     * The five handed-on quantities for order, e-bidding, enquiry, bidding and contract are
     * independent. Nothing caps their sum at quantity, and each stays null rather than zero until
     * set, so a sum must treat null explicitly.
     */
    public BigDecimal getToOrderQuantity() {
        return this.toOrderQuantity;
    }
    public BigDecimal getToEbiddingQuantity() {
        return this.toEbiddingQuantity;
    }
    public BigDecimal getToEnquiryQuantity() {
        return this.toEnquiryQuantity;
    }
    public BigDecimal getToBiddingQuantity() {
        return this.toBiddingQuantity;
    }
    public BigDecimal getToContractQuantity() {
        return this.toContractQuantity;
    }
    public String getStorageLocation() {
        return this.storageLocation;
    }
    /**
     * The expected supplier's account, name and code are three separate Strings. Setting one
     * neither fills nor clears the others, so they can describe different suppliers if callers
     * update only part of the set.
     */
    public String getExpectSupplierEls() {
        return this.expectSupplierEls;
    }
    public String getExpectSupplierName() {
        return this.expectSupplierName;
    }
    public String getExpectSupplierCode() {
        return this.expectSupplierCode;
    }
    /**
     * The five source fields describe the document this line was created from. They are set one at
     * a time, so a partial set is possible, for example sourceId without sourceItemId, and readers
     * should not assume all five are present.
     */
    public String getSourceNumber() {
        return this.sourceNumber;
    }
    public String getSourceItemNumber() {
        return this.sourceItemNumber;
    }
    public String getSourceId() {
        return this.sourceId;
    }
    public String getSourceItemId() {
        return this.sourceItemId;
    }
    public String getSourceType() {
        return this.sourceType;
    }
    public String getBackRemark() {
        return this.backRemark;
    }
    /**
     * The void flag is a free String. The class defines no allowed values and does not tie the
     * flag to itemStatus or auditStatus, so those fields may disagree unless callers keep them in
     * step.
     */
    public String getChangeFlg() {
        return this.changeFlg;
    }
    public String getProjectNumber() {
        return this.projectNumber;
    }
    public String getProjectName() {
        return this.projectName;
    }
    public String getWbsNumber() {
        return this.wbsNumber;
    }
    public String getCostCenter() {
        return this.costCenter;
    }
    /**
     * The audit status and flow id are stored independently. Nothing here requires a flowId to be
     * present when auditStatus is set, or the other way round.
     */
    public String getAuditStatus() {
        return this.auditStatus;
    }
    public String getFlowId() {
        return this.flowId;
    }
    public String getPipetteRecord() {
        return this.pipetteRecord;
    }
    public String getCloseRemark() {
        return this.closeRemark;
    }
    public String getRemark() {
        return this.remark;
    }
    /**
     * Typed as Object, so callers must know the runtime type and cast it. The setter accepts any
     * value, including null, without conversion or copying.
     */
    public Object getExtendFields() {
        return this.extendFields;
    }
	/**
	 * Setters return this instead of void so calls can be chained, as in new
	 * PurchaseRequestItemDTO().setHeadId(h).setQuantity(q). Because a method with this name
	 * already exists, Lombok generates no void setter. java.beans.Introspector, which requires
	 * void setters, does not report these methods as write methods.
	 */
	public PurchaseRequestItemDTO setHeadId(java.lang.String headId) {
        this.headId = headId;
		return this;
    }
	/**
	 * Accepts null, which clears the value. Any later unboxing by a reader then throws, so null
	 * here means no participation quantity rather than zero.
	 */
	public PurchaseRequestItemDTO setParticipateQuantity(java.lang.Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
		return this;
    }
	/**
	 * Lombok's hashCode is built from the current field values. If this object sits in a HashSet
	 * or is a HashMap key, calling this or any other setter can leave it unreachable under its old
	 * hash.
	 */
	public PurchaseRequestItemDTO setDocumentId(java.lang.String documentId) {
        this.documentId = documentId;
		return this;
    }
	public PurchaseRequestItemDTO setDocumentItemId(java.lang.String documentItemId) {
        this.documentItemId = documentItemId;
		return this;
    }
	public PurchaseRequestItemDTO setDocumentParentId(java.lang.String documentParentId) {
        this.documentParentId = documentParentId;
		return this;
    }
	public PurchaseRequestItemDTO setRequestNumber(java.lang.String requestNumber) {
        this.requestNumber = requestNumber;
		return this;
    }
	/**
	 * Stores the line number as given. Nothing checks that it is unique within its request, so two
	 * lines with the same itemNumber can coexist.
	 */
	public PurchaseRequestItemDTO setItemNumber(java.lang.String itemNumber) {
        this.itemNumber = itemNumber;
		return this;
    }
	public PurchaseRequestItemDTO setRequestType(java.lang.String requestType) {
        this.requestType = requestType;
		return this;
    }
	public PurchaseRequestItemDTO setPurchaseType(java.lang.String purchaseType) {
        this.purchaseType = purchaseType;
		return this;
    }
	public PurchaseRequestItemDTO setItemStatus(java.lang.String itemStatus) {
        this.itemStatus = itemStatus;
		return this;
    }
	public PurchaseRequestItemDTO setTacticsObject(java.lang.String tacticsObject) {
        this.tacticsObject = tacticsObject;
		return this;
    }
	public PurchaseRequestItemDTO setTacticsEntity(java.lang.String tacticsEntity) {
        this.tacticsEntity = tacticsEntity;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialNumber(java.lang.String materialNumber) {
        this.materialNumber = materialNumber;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialId(java.lang.String materialId) {
        this.materialId = materialId;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialDesc(java.lang.String materialDesc) {
        this.materialDesc = materialDesc;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialName(java.lang.String materialName) {
        this.materialName = materialName;
		return this;
    }
	public PurchaseRequestItemDTO setCateLevelCode(java.lang.String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialSpec(java.lang.String materialSpec) {
        this.materialSpec = materialSpec;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialType(java.lang.String materialType) {
        this.materialType = materialType;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialTypeName(java.lang.String materialTypeName) {
        this.materialTypeName = materialTypeName;
		return this;
    }
	public PurchaseRequestItemDTO setBrand(java.lang.String brand) {
        this.brand = brand;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialGroup(java.lang.String materialGroup) {
        this.materialGroup = materialGroup;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialGroupName(java.lang.String materialGroupName) {
        this.materialGroupName = materialGroupName;
		return this;
    }
	public PurchaseRequestItemDTO setCateCode(java.lang.String cateCode) {
        this.cateCode = cateCode;
		return this;
    }
	public PurchaseRequestItemDTO setCateName(java.lang.String cateName) {
        this.cateName = cateName;
		return this;
    }
	public PurchaseRequestItemDTO setFactory(java.lang.String factory) {
        this.factory = factory;
		return this;
    }
	public PurchaseRequestItemDTO setGrossWeight(java.lang.String grossWeight) {
        this.grossWeight = grossWeight;
		return this;
    }
	public PurchaseRequestItemDTO setNetWeight(java.lang.String netWeight) {
        this.netWeight = netWeight;
		return this;
    }
	public PurchaseRequestItemDTO setPurchaseUnit(java.lang.String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialModel(java.lang.String materialModel) {
        this.materialModel = materialModel;
		return this;
    }
	public PurchaseRequestItemDTO setPicture(java.lang.String picture) {
        this.picture = picture;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialLength(java.math.BigDecimal materialLength) {
        this.materialLength = materialLength;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialWide(java.math.BigDecimal materialWide) {
        this.materialWide = materialWide;
		return this;
    }
	public PurchaseRequestItemDTO setMaterialHigh(java.math.BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
		return this;
    }
	public PurchaseRequestItemDTO setMinOrderQuantity(java.math.BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setMinPackQuantity(java.math.BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setTemperatureCondition(java.lang.String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
		return this;
    }
	public PurchaseRequestItemDTO setStorageCondition(java.lang.String storageCondition) {
        this.storageCondition = storageCondition;
		return this;
    }
	public PurchaseRequestItemDTO setPurchaseOrg(java.lang.String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
		return this;
    }
	public PurchaseRequestItemDTO setPurchaseGroup(java.lang.String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
		return this;
    }
	public PurchaseRequestItemDTO setCompany(java.lang.String company) {
        this.company = company;
		return this;
    }
	public PurchaseRequestItemDTO setApplyDept(java.lang.String applyDept) {
        this.applyDept = applyDept;
		return this;
    }
	public PurchaseRequestItemDTO setApplicant(java.lang.String applicant) {
        this.applicant = applicant;
		return this;
    }
	public PurchaseRequestItemDTO setPurchasePrincipal(java.lang.String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
		return this;
    }
	public PurchaseRequestItemDTO setRole(java.lang.String role) {
        this.role = role;
		return this;
    }
	public PurchaseRequestItemDTO setResponsibleGroup(java.lang.String responsibleGroup) {
        this.responsibleGroup = responsibleGroup;
		return this;
    }
	public PurchaseRequestItemDTO setAudit(java.lang.String audit) {
        this.audit = audit;
		return this;
    }
	public PurchaseRequestItemDTO setApplyDate(java.util.Date applyDate) {
        this.applyDate = applyDate;
		return this;
    }
	public PurchaseRequestItemDTO setBaseUnit(java.lang.String baseUnit) {
        this.baseUnit = baseUnit;
		return this;
    }
	public PurchaseRequestItemDTO setLackTolerance(java.math.BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
		return this;
    }
	public PurchaseRequestItemDTO setOverTolerance(java.math.BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
		return this;
    }
	public PurchaseRequestItemDTO setTexture(java.lang.String texture) {
        this.texture = texture;
		return this;
    }
	public PurchaseRequestItemDTO setCheckQuality(java.lang.String checkQuality) {
        this.checkQuality = checkQuality;
		return this;
    }
	/**
	 * Stores the value without applying the max of 100 declared on the field. A 150-character
	 * string is kept in full here, and any rejection happens later in code that reads the
	 * annotation.
	 */
	public PurchaseRequestItemDTO setCheckBudget(java.lang.String checkBudget) {
        this.checkBudget = checkBudget;
		return this;
    }
	public PurchaseRequestItemDTO setCheckWay(java.lang.String checkWay) {
        this.checkWay = checkWay;
		return this;
    }
	public PurchaseRequestItemDTO setCatalogNumber(java.lang.String catalogNumber) {
        this.catalogNumber = catalogNumber;
		return this;
    }
	public PurchaseRequestItemDTO setPriceRecordNumber(java.lang.String priceRecordNumber) {
        this.priceRecordNumber = priceRecordNumber;
		return this;
    }
	/**
	 * Accepts any BigDecimal, including zero, negative values and null. The handed-on quantities,
	 * repertoryQuantity and subtotalAmount are not adjusted, so callers must keep those in step
	 * themselves.
	 */
	public PurchaseRequestItemDTO setQuantity(java.math.BigDecimal quantity) {
        this.quantity = quantity;
		return this;
    }
	public PurchaseRequestItemDTO setCurrency(java.lang.String currency) {
        this.currency = currency;
		return this;
    }
	public PurchaseRequestItemDTO setBudgetPrice(java.math.BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
		return this;
    }
	public PurchaseRequestItemDTO setUnitPrice(java.lang.String unitPrice) {
        this.unitPrice = unitPrice;
		return this;
    }
	/**
	 * Stored exactly as passed, with no rounding or scale change. A value of 30 and one of 30.00
	 * are kept differently and compare unequal under the generated equals.
	 */
	public PurchaseRequestItemDTO setSubtotalAmount(java.math.BigDecimal subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
		return this;
    }
	public PurchaseRequestItemDTO setReceivedTime(java.util.Date receivedTime) {
        this.receivedTime = receivedTime;
		return this;
    }
	public PurchaseRequestItemDTO setReceivedAddress(java.lang.String receivedAddress) {
        this.receivedAddress = receivedAddress;
		return this;
    }
	public PurchaseRequestItemDTO setReceivedUser(java.lang.String receivedUser) {
        this.receivedUser = receivedUser;
		return this;
    }
	public PurchaseRequestItemDTO setReceivedPhone(java.lang.String receivedPhone) {
        this.receivedPhone = receivedPhone;
		return this;
    }
	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that same Date
	 * object also show up in this DTO.
	 */
	public PurchaseRequestItemDTO setDeliveryDate(java.util.Date deliveryDate) {
        this.deliveryDate = deliveryDate;
		return this;
    }
	public PurchaseRequestItemDTO setNetPrice(java.math.BigDecimal netPrice) {
        this.netPrice = netPrice;
		return this;
    }
	public PurchaseRequestItemDTO setPrice(java.math.BigDecimal price) {
        this.price = price;
		return this;
    }
	public PurchaseRequestItemDTO setTaxCode(java.lang.String taxCode) {
        this.taxCode = taxCode;
		return this;
    }
	public PurchaseRequestItemDTO setTaxRate(java.lang.String taxRate) {
        this.taxRate = taxRate;
		return this;
    }
	public PurchaseRequestItemDTO setAssetsNumber(java.lang.String assetsNumber) {
        this.assetsNumber = assetsNumber;
		return this;
    }
	public PurchaseRequestItemDTO setFrameAgreement(java.lang.String frameAgreement) {
        this.frameAgreement = frameAgreement;
		return this;
    }
	public PurchaseRequestItemDTO setContract(java.lang.String contract) {
        this.contract = contract;
		return this;
    }
	/**
	 * Records how much of the line has been passed to orders. Nothing compares it with quantity,
	 * so an over-allocation such as 12 against a quantity of 10 is stored without complaint.
	 */
	public PurchaseRequestItemDTO setToOrderQuantity(java.math.BigDecimal toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setToEbiddingQuantity(java.math.BigDecimal toEbiddingQuantity) {
        this.toEbiddingQuantity = toEbiddingQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setToEnquiryQuantity(java.math.BigDecimal toEnquiryQuantity) {
        this.toEnquiryQuantity = toEnquiryQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setToBiddingQuantity(java.math.BigDecimal toBiddingQuantity) {
        this.toBiddingQuantity = toBiddingQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setToContractQuantity(java.math.BigDecimal toContractQuantity) {
        this.toContractQuantity = toContractQuantity;
		return this;
    }
	public PurchaseRequestItemDTO setStorageLocation(java.lang.String storageLocation) {
        this.storageLocation = storageLocation;
		return this;
    }
	public PurchaseRequestItemDTO setExpectSupplierEls(java.lang.String expectSupplierEls) {
        this.expectSupplierEls = expectSupplierEls;
		return this;
    }
	public PurchaseRequestItemDTO setExpectSupplierName(java.lang.String expectSupplierName) {
        this.expectSupplierName = expectSupplierName;
		return this;
    }
	public PurchaseRequestItemDTO setExpectSupplierCode(java.lang.String expectSupplierCode) {
        this.expectSupplierCode = expectSupplierCode;
		return this;
    }
	public PurchaseRequestItemDTO setSourceNumber(java.lang.String sourceNumber) {
        this.sourceNumber = sourceNumber;
		return this;
    }
	public PurchaseRequestItemDTO setSourceItemNumber(java.lang.String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
		return this;
    }
	public PurchaseRequestItemDTO setSourceId(java.lang.String sourceId) {
        this.sourceId = sourceId;
		return this;
    }
	public PurchaseRequestItemDTO setSourceItemId(java.lang.String sourceItemId) {
        this.sourceItemId = sourceItemId;
		return this;
    }
	public PurchaseRequestItemDTO setSourceType(java.lang.String sourceType) {
        this.sourceType = sourceType;
		return this;
    }
	public PurchaseRequestItemDTO setBackRemark(java.lang.String backRemark) {
        this.backRemark = backRemark;
		return this;
    }
	/**
	 * Any String is accepted. Clearing the flag with null is allowed and is not distinguished from
	 * never having set it.
	 */
	public PurchaseRequestItemDTO setChangeFlg(java.lang.String changeFlg) {
        this.changeFlg = changeFlg;
		return this;
    }
	public PurchaseRequestItemDTO setProjectNumber(java.lang.String projectNumber) {
        this.projectNumber = projectNumber;
		return this;
    }
	public PurchaseRequestItemDTO setProjectName(java.lang.String projectName) {
        this.projectName = projectName;
		return this;
    }
	public PurchaseRequestItemDTO setWbsNumber(java.lang.String wbsNumber) {
        this.wbsNumber = wbsNumber;
		return this;
    }
	public PurchaseRequestItemDTO setCostCenter(java.lang.String costCenter) {
        this.costCenter = costCenter;
		return this;
    }
	public PurchaseRequestItemDTO setAuditStatus(java.lang.String auditStatus) {
        this.auditStatus = auditStatus;
		return this;
    }
	public PurchaseRequestItemDTO setFlowId(java.lang.String flowId) {
        this.flowId = flowId;
		return this;
    }
	public PurchaseRequestItemDTO setPipetteRecord(java.lang.String pipetteRecord) {
        this.pipetteRecord = pipetteRecord;
		return this;
    }
	public PurchaseRequestItemDTO setCloseRemark(java.lang.String closeRemark) {
        this.closeRemark = closeRemark;
		return this;
    }
	public PurchaseRequestItemDTO setRemark(java.lang.String remark) {
        this.remark = remark;
		return this;
    }
	/**
	 * Whatever object is passed is stored by reference. If the caller later mutates that object,
	 * the change is visible here, and toString will include its current toString output.
	 */
	public PurchaseRequestItemDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
		return this;
    }

	@Override
	public PurchaseRequestItemDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseRequestItemDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * Last of the twenty fbk setters. Each one writes only its own numbered field, so setting
	 * fbk20 leaves fbk1 to fbk19 untouched.
	 */
	@Override
	public PurchaseRequestItemDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/** ======================业务字段=================== */
	/** 仓储单位 */
	public PurchaseRequestItemDTO setRepertoryUnit(String repertoryUnit) {
		// From here on, the fixed business fields have hand-written chained setters but no
		// hand-written getters. Lombok's @Data generates those getters, such as getRepertoryUnit,
		// and each returns the stored value directly.
		this.repertoryUnit = repertoryUnit;
		return this;
	}
	/** 仓储数量 */
	public PurchaseRequestItemDTO setRepertoryQuantity(BigDecimal repertoryQuantity) {
		// The stock quantity is stored apart from quantity, and nothing converts between
		// repertoryUnit and purchaseUnit. A caller that changes one quantity must recompute the
		// other using whatever conversion it owns.
		this.repertoryQuantity = repertoryQuantity;
		return this;
	}
	/**  是否需要供货周期  */
	public PurchaseRequestItemDTO setIfLeadTime(String ifLeadTime) {
		// ifLeadTime and leadTime are both Strings and are not linked. Setting ifLeadTime neither
		// requires nor clears leadTime, so readers must check both.
		this.ifLeadTime = ifLeadTime;
		return this;
	}
	/** 供货周期 */
	public PurchaseRequestItemDTO setLeadTime(String leadTime) {
		this.leadTime = leadTime;
		return this;
	}
	/** 跟踪类型 */
	public PurchaseRequestItemDTO setRequirementTracking(String requirementTracking) {
		this.requirementTracking = requirementTracking;
		return this;
	}
	/** 项目类别 */
	public PurchaseRequestItemDTO setProjectCategory(String projectCategory) {
		this.projectCategory = projectCategory;
		return this;
	}
	/** 科目分配 */
	public PurchaseRequestItemDTO setSubjectAssignment(String subjectAssignment) {
		this.subjectAssignment = subjectAssignment;
		return this;
	}
	/** 消耗记账组 */
	public PurchaseRequestItemDTO setConsumptionAccounting(String consumptionAccounting) {
		this.consumptionAccounting = consumptionAccounting;
		return this;
	}
	/** 多个科目 */
	public PurchaseRequestItemDTO setMultipleAccount(String multipleAccount) {
		this.multipleAccount = multipleAccount;
		return this;
	}
	/** 交货状态 */
	public PurchaseRequestItemDTO setItemDeliveryStatus(String itemDeliveryStatus) {
		this.itemDeliveryStatus = itemDeliveryStatus;
		return this;
	}
	/** 无价收货 */
	public PurchaseRequestItemDTO setValuelessReceipt(String valuelessReceipt) {
		this.valuelessReceipt = valuelessReceipt;
		return this;
	}
	/** 发票收货（GR 审核IR）*/
	public PurchaseRequestItemDTO setInvoiceReceipt(String invoiceReceipt) {
		this.invoiceReceipt = invoiceReceipt;
		return this;
	}
	/** 产品类型组 */
	public PurchaseRequestItemDTO setProductTypeGroup(String productTypeGroup) {
		this.productTypeGroup = productTypeGroup;
		return this;
	}
	/** 项目控制者 */
	public PurchaseRequestItemDTO setProjectController(String projectController) {
		this.projectController = projectController;
		return this;
	}
	/** 固定 */
	public PurchaseRequestItemDTO setFixed(String fixed) {
		this.fixed = fixed;
		return this;
	}
	/** 自定义 */
	public PurchaseRequestItemDTO setCustom(String custom) {
		this.custom = custom;
		return this;
	}
	/** 生产 */
	public PurchaseRequestItemDTO setProduction(String production) {
		this.production = production;
		return this;
	}
	/** 备货数量 */
	public PurchaseRequestItemDTO setOrderQuantity(BigDecimal orderQuantity) {
		// orderQuantity is separate from quantity and purchaseQuantity, and none is derived from
		// another. Each must be set explicitly, and each reads as null until then.
		this.orderQuantity = orderQuantity;
		return this;
	}
	/** 资金性质 */
	public PurchaseRequestItemDTO setFundsNature(String fundsNature) {
		this.fundsNature = fundsNature;
		return this;
	}
	/** 设备性质 */
	public PurchaseRequestItemDTO setEquipmentNature(String equipmentNature) {
		this.equipmentNature = equipmentNature;
		return this;
	}
	/** 客户名称 */
	public PurchaseRequestItemDTO setCustomerName(Object customerName) {
		// Customer name is typed as Object, so a String, a map or any other value is stored as
		// given. The generated getter also returns Object, which callers must cast.
		this.customerName = customerName;
		return this;
	}
	/** 子条款 */
	public PurchaseRequestItemDTO setSubterm(String subterm) {
		this.subterm = subterm;
		return this;
	}
	/** 序列号 */
	public PurchaseRequestItemDTO setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
		return this;
	}
	/** 特殊要求 */
	public PurchaseRequestItemDTO setSpecialRequirements(Object specialRequirements) {
		// Like customerName, this is an untyped Object. Equality and hashing in the generated
		// methods depend on that object's own equals and hashCode.
		this.specialRequirements = specialRequirements;
		return this;
	}
	/** 事业部 */
	public PurchaseRequestItemDTO setDivision(String division) {
		this.division = division;
		return this;
	}
	/** BU */
	public PurchaseRequestItemDTO setBu(String bu) {
		this.bu = bu;
		return this;
	}
	/** 产品线 */
	public PurchaseRequestItemDTO setProductLine(String productLine) {
		this.productLine = productLine;
		return this;
	}
	/** 项目分配编号 */
	public PurchaseRequestItemDTO setItemAssignmentNumber(String itemAssignmentNumber) {
		this.itemAssignmentNumber = itemAssignmentNumber;
		return this;
	}
	/** 采购数量 */
	public PurchaseRequestItemDTO setPurchaseQuantity(BigDecimal purchaseQuantity) {
		// purchaseQuantity sits beside quantity with no rule between them. Code that reads one
		// must not assume it mirrors the other.
		this.purchaseQuantity = purchaseQuantity;
		return this;
	}
	/** 销售凭证号 */
	public PurchaseRequestItemDTO setSaleVoucherNumber(String saleVoucherNumber) {
		this.saleVoucherNumber = saleVoucherNumber;
		return this;
	}
	/** 销售凭证项目号 */
	public PurchaseRequestItemDTO setSaleVoucherItemNumber(String saleVoucherItemNumber) {
		this.saleVoucherItemNumber = saleVoucherItemNumber;
		return this;
	}
	/** 客户订单 */
	public PurchaseRequestItemDTO setCustomerOrder(String customerOrder) {
		this.customerOrder = customerOrder;
		return this;
	}
	/** 网络编号 */
	public PurchaseRequestItemDTO setNetworkNumber(String networkNumber) {
		this.networkNumber = networkNumber;
		return this;
	}
	/** 服务项目编号 */
	public PurchaseRequestItemDTO setServiceItemNumber(String serviceItemNumber) {
		this.serviceItemNumber = serviceItemNumber;
		return this;
	}
	/** 服务描述 */
	public PurchaseRequestItemDTO setServiceDesc(Object serviceDesc) {
		// The service description is an Object, unlike the String materialDesc, so its shape is
		// set by whoever fills it.
		this.serviceDesc = serviceDesc;
		return this;
	}
	/** 服务数量 */
	public PurchaseRequestItemDTO setServiceQuantity(BigDecimal serviceQuantity) {
		// Service quantity and servicePrice are not multiplied into any total here. Any service
		// amount must be computed by the caller.
		this.serviceQuantity = serviceQuantity;
		return this;
	}
	/** 服务基本单位 */
	public PurchaseRequestItemDTO setServiceBaseUnit(String serviceBaseUnit) {
		this.serviceBaseUnit = serviceBaseUnit;
		return this;
	}
	/** 服务价格 */
	public PurchaseRequestItemDTO setServicePrice(BigDecimal servicePrice) {
		this.servicePrice = servicePrice;
		return this;
	}
	/** 服务订单单位 */
	public PurchaseRequestItemDTO setServiceOrderUnit(BigDecimal serviceOrderUnit) {
		this.serviceOrderUnit = serviceOrderUnit;
		return this;
	}
	/** 服务总账信息 */
	public PurchaseRequestItemDTO setServiceGeneralLedger(Object serviceGeneralLedger) {
		// Stores the ledger information as an untyped Object reference. It is neither copied nor
		// validated.
		this.serviceGeneralLedger = serviceGeneralLedger;
		return this;
	}
	public PurchaseRequestItemDTO setMaterialVersion(String materialVersion) {
		this.materialVersion = materialVersion;
		return this;
	}
	/**
	 * The pool order number and poolOrderId are set separately. Nothing checks that they refer to
	 * the same order or that both are present.
	 */
	public PurchaseRequestItemDTO setPoolOrderNumber(String poolOrderNumber) {
		this.poolOrderNumber = poolOrderNumber;
		return this;
	}

	public PurchaseRequestItemDTO setPoolOrderId(String poolOrderId) {
		this.poolOrderId = poolOrderId;
		return this;
	}

	/**
	 * Stores the platform code independently of skuCode. A sku value may therefore be present
	 * without the platform it belongs to, and the reverse.
	 */
	public PurchaseRequestItemDTO setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
		return this;
	}

	public PurchaseRequestItemDTO setSkuCode(String skuCode) {
		this.skuCode = skuCode;
		return this;
	}


}

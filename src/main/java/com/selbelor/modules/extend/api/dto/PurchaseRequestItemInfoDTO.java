/*
 * Holds one purchase request line item as a flat, changeable set of values: the line's own ids,
 * its parent document, material data, organisation, quantities and prices, delivery, finance,
 * quantities passed on to later documents, supplier and upstream-source links, cost objects, and
 * twenty free text slots. No value is computed or checked here. Each setter stores exactly the
 * argument it gets, null included, and returns the same instance so that calls can be chained.
 * Lombok's @Data adds getters, equals, hashCode and toString, and the hand-written setters are
 * used in place of the ones Lombok would generate. The fbk setters override BaseDTO methods, so
 * calls made through a BaseDTO reference reach the fields declared here.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates a getter per field, plus equals, hashCode and toString built from the fields
 * declared in this class. Because callSuper stays at its default of false, two items that differ
 * only in BaseDTO state compare equal and hash alike. Lombok does not generate a method whose name
 * already exists, so the setters written below are kept as they are. chain = true only shapes any
 * setter Lombok still has to write.
 */
@Data
@Accessors(chain = true)
public class PurchaseRequestItemInfoDTO extends BaseDTO {
	/**
	 * When an instance is serialized, Java checks this number against the stream. Fixing it at 1
	 * keeps streams readable after fields are added or removed, which would otherwise change the
	 * computed value and make reading them fail.
	 */
	private static final long serialVersionUID = 1L;

    /**采购申请头ID*/
    private String headId;
    /**采购申请单据id*/
    private String documentId;
    /**采购申请单据明细id*/
    private String documenItemtId;
    /**采购申请单据父级id*/
    private String documentParentId;
    /**采购申请单据*/
    private String requestNumber;
    /**采购申请行号*/
    private String itemNumber;
    /**申请类型*/
    private String requestType;
    /**采购类型*/
    private String purchaseType;
    /**单据明细状态*/
    private String itemStatus;
    /**策略对象*/
    private String tacticsObject;
    /**策略实体*/
    private String tacticsEntity;
    /**
     * 基本数据
     */
    /**物料ID*/
    private String materialId;
    /**物料编码*/
    private String materialNumber;
    /**物料描述*/
    private String materialDesc;
    /**物料名称*/
    private String materialName;
    /**物料品类代码*/
    private String cateLevelCode;
    /**物料规格型号*/
    private String materialSpec;
    /**物料类型id*/
    private String materialType;
    /**物料类型名称*/
    private String materialTypeName;
    /**物料品牌*/
    private String brand;
    /**物料组*/
    private String materialGroup;
    /**物料组(小类代码)*/
    private String cateCode;
    /**物料组名称*/
    private String cateName;
    /**工厂*/
    private String factory;
    /**材料毛重*/
    private String grossWeight;
    /**材料净重*/
    private String netWeight;
    /**采购单位*/
    private String purchaseUnit;
    /**材料型号*/
    private String materialModel;
    /**产品图片*/
    private String picture;
    /**产品长*/
    private BigDecimal materialLength;
    /**产品宽*/
    private BigDecimal materialWide;
    /**产品高*/
    private BigDecimal materialHigh;
    /**产品最小起订量*/
    private BigDecimal minOrderQuantity;
    /**产品最小包装量*/
    private BigDecimal minPackQuantity;
    /**温度条件*/
    private String temperatureCondition;
    /**存储条件*/
    private String storageCondition;

    /**
     * 组织信息
     */
    /**采购组织*/
    private String purchaseOrg;
    /**采购组*/
    private String purchaseGroup;
    /**公司*/
    private String company;
    /**申请人部门*/
    private String applyDept;
    /**申请人*/
    private String applicant;
    /**采购负责人*/
    private String purchasePrincipal;
    /**角色*/
    private String role;
    /**责任组*/
    private String responsibleGroup;
    /**审核*/
    private String audit;
    /**申请日期*/
    private Date applyDate;
    /**
     * 数量及价格信息
     */
    /**基本单位*/
    private String baseUnit;
    /**收货不足容忍度*/
    private BigDecimal lackTolerance;
    /**收货过量容忍度*/
    private BigDecimal overTolerance;
    /**材质*/
    private String texture;
    /**质量检查*/
    private String checkQuality;
    /**预算检查*/
    private String checkBudget;
    /**检验方式*/
    private String checkWay;
    /**目录号*/
    private String catalogNumber;
    /**价格记录*/
    private String priceRecordNumber;
    /**采购申请数量*/
    private BigDecimal quantity;
    /**货币*/
    private String currency;
    /**预算价格*/
    private BigDecimal budgetPrice;
    /**价格单位*/
    private String unitPrice;
    /**小计金额*/
    private BigDecimal subtotalAmount;
    /**
     * 物流和交货数据
     */
    /**货物接收日期*/
    private Date receivedTime;
    /**收货地址*/
    private String receivedAddress;
    /**收货人*/
    private String receivedUser;
    /**收货人联系方式*/
    private String receivedPhone;
    /**交货日期*/
    private Date deliveryDate;
    /**净价*/
    private BigDecimal netPrice;
    /**不含税价*/
    private BigDecimal price;
    /**税码*/
    private String taxCode;
    /**税码百分比*/
    private String taxRate;
    /**
     * 财务数据
     */
    /**固定资产编号*/
    private String assetsNumber;
    /**是否框架协议*/
    private String frameAgreement;
    /**是否合同*/
    private String contract;
    /**
     * 采购行跟踪
     */
    /**转出单数量*/
    private BigDecimal toOrderQuantity;
    /**转电子招标数量*/
    private BigDecimal toEbiddingQuantity;
    /**转询价数量*/
    private BigDecimal toEnquiryQuantity;
    /**转纸质招标数量*/
    private BigDecimal toBiddingQuantity;
    /**转合同数量*/
    private BigDecimal toContractQuantity;
    /**仓库地点*/
    private String storageLocation;
    /**
     * 供应商信息
     */
    /**期望供应商编码*/
    private String expectSupplierEls;
    /**期望供应商名称*/
    private String expectSupplierName;
    /**上游单据号*/
    private String sourceNumber;
    /**上游单据行号*/
    private String sourceItemNumber;
    /**上游单据id*/
    private String sourceId;
    /**上游单据明细id*/
    private String sourceItemId;
    /**上游单据类型*/
    private String sourceType;
    /**打回备注*/
    private String backRemark;
    /**变更标识*/
    private String changeFlg;
    /**
     * 成本对象
     */
    /**项目号*/
    private String projectNumber;
    /**项目名称*/
    private String projectName;
    /**WBS编号*/
    private String wbsNumber;
    /**成本中心*/
    private String costCenter;
    /**审核状态*/
    private String auditStatus;
    /**流程id*/
    private String flowId;
    /**吸量管记录*/
    private String pipetteRecord;
    /**关闭备注*/
    private String closeRemark;
    /**备注*/
    private String remark;
    /**扩展字段*/
    private Object extendFields;
    /**自定义字段*/
    private String fbk1;
    /**
     * Together with fbk1 above, fbk1 to fbk20 are twenty plain text slots. Nothing in this class
     * gives them a meaning, limits their length, or ties one slot to another, so any string or
     * null is kept as given.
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
    /**返库单位*/
    private String repertoryUnit;
    /**返库数量*/
    private BigDecimal repertoryQuantity;
    /**接口状态*/
    private String interfaceStatus;
    /**接口消息*/
    private String interfaceMessage;
    /**是否是物料目录维护*/
    private String catalog;

    /**
     * Every hand-written setter has this shape: it assigns the argument unchanged, with no null,
     * blank or format check, and then returns this. A single expression such as new
     * PurchaseRequestItemInfoDTO().setHeadId(h).setItemNumber(n) therefore fills several fields on
     * one object.
     */
    public PurchaseRequestItemInfoDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * The setter name has to follow the field's spelling, documenItemtId. Lombok names the getter
     * after the field, and the getter and setter only form a matching pair while the two spellings
     * agree.
     */
    public PurchaseRequestItemInfoDTO setDocumenItemtId(String documenItemtId) {
        this.documenItemtId = documenItemtId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
        return this;
    }

    /**
     * Item numbers are Strings, so comparing two of them orders them as text: "10" comes before
     * "9", and "00010" differs from "10".
     */
    public PurchaseRequestItemInfoDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseRequestItemInfoDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaseRequestItemInfoDTO setTacticsObject(String tacticsObject) {
        this.tacticsObject = tacticsObject;
        return this;
    }

    public PurchaseRequestItemInfoDTO setTacticsEntity(String tacticsEntity) {
        this.tacticsEntity = tacticsEntity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    /**
     * materialType and materialTypeName are set separately. Changing the id does not update the
     * name, so keeping the two consistent is up to the caller.
     */
    public PurchaseRequestItemInfoDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }

    public PurchaseRequestItemInfoDTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseRequestItemInfoDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Weights are held as text, unlike the BigDecimal dimensions below. Strings such as "12.5",
     * "12,5 kg" or an empty one are all accepted without parsing.
     */
    public PurchaseRequestItemInfoDTO setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }

    public PurchaseRequestItemInfoDTO setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    /**
     * Dimensions are BigDecimal and are stored as passed. Keeping the caller's reference does no
     * harm here because BigDecimal cannot be changed after it is created. No sign or range check
     * applies, so a negative length is kept.
     */
    public PurchaseRequestItemInfoDTO setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }

    /**
     * Minimum order and pack quantities are kept separately from quantity. Nothing here rounds
     * quantity up to either one; with a minimum of 100 and a quantity of 30, both values are
     * simply stored.
     */
    public PurchaseRequestItemInfoDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseRequestItemInfoDTO setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseRequestItemInfoDTO setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseRequestItemInfoDTO setApplicant(String applicant) {
        this.applicant = applicant;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseRequestItemInfoDTO setRole(String role) {
        this.role = role;
        return this;
    }

    public PurchaseRequestItemInfoDTO setResponsibleGroup(String responsibleGroup) {
        this.responsibleGroup = responsibleGroup;
        return this;
    }

    public PurchaseRequestItemInfoDTO setAudit(String audit) {
        this.audit = audit;
        return this;
    }

    /**
     * The Date reference itself is stored, not a copy, and Lombok's getter returns that same
     * reference. A caller that later calls setTime on its Date therefore also changes this item's
     * apply date.
     */
    public PurchaseRequestItemInfoDTO setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public PurchaseRequestItemInfoDTO setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    /**
     * Tolerances are stored without any check. A negative value, or one over 100, is accepted, and
     * nothing here applies the tolerance to a received quantity.
     */
    public PurchaseRequestItemInfoDTO setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }

    public PurchaseRequestItemInfoDTO setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseRequestItemInfoDTO setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCheckBudget(String checkBudget) {
        this.checkBudget = checkBudget;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCatalogNumber(String catalogNumber) {
        this.catalogNumber = catalogNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPriceRecordNumber(String priceRecordNumber) {
        this.priceRecordNumber = priceRecordNumber;
        return this;
    }

    /**
     * Lombok's equals compares BigDecimal with its own equals, which also checks scale. Two items
     * holding quantity 1.0 and 1.00 therefore compare unequal, even though compareTo would call
     * those values the same.
     */
    public PurchaseRequestItemInfoDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseRequestItemInfoDTO setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    /**
     * The price unit is text, not a number, so any value is kept as given. Nothing here divides
     * budgetPrice or price by it.
     */
    public PurchaseRequestItemInfoDTO setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    /**
     * The subtotal is not derived from quantity and budgetPrice. With quantity 5 and budgetPrice
     * 2.00, subtotalAmount stays null until this setter is called, and later changes to either
     * input leave it unchanged.
     */
    public PurchaseRequestItemInfoDTO setSubtotalAmount(BigDecimal subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
        return this;
    }

    /**
     * Like applyDate, the received time keeps the caller's Date reference, so later changes to
     * that object show through the getter.
     */
    public PurchaseRequestItemInfoDTO setReceivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
        return this;
    }

    public PurchaseRequestItemInfoDTO setReceivedAddress(String receivedAddress) {
        this.receivedAddress = receivedAddress;
        return this;
    }

    public PurchaseRequestItemInfoDTO setReceivedUser(String receivedUser) {
        this.receivedUser = receivedUser;
        return this;
    }

    public PurchaseRequestItemInfoDTO setReceivedPhone(String receivedPhone) {
        this.receivedPhone = receivedPhone;
        return this;
    }

    /**
     * deliveryDate and receivedTime are independent. Nothing checks that one comes before the
     * other or that either lies after applyDate.
     */
    public PurchaseRequestItemInfoDTO setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public PurchaseRequestItemInfoDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    /**
     * price and netPrice are set separately. Neither is computed from the other or from taxRate.
     */
    public PurchaseRequestItemInfoDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseRequestItemInfoDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The tax rate is text, so "13" and "0.13" are both accepted and stay as written. Any caller
     * doing arithmetic with it must parse it and decide which form applies.
     */
    public PurchaseRequestItemInfoDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseRequestItemInfoDTO setAssetsNumber(String assetsNumber) {
        this.assetsNumber = assetsNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setFrameAgreement(String frameAgreement) {
        this.frameAgreement = frameAgreement;
        return this;
    }

    public PurchaseRequestItemInfoDTO setContract(String contract) {
        this.contract = contract;
        return this;
    }

    /**
     * The five quantities passed on to orders, e-bidding, enquiry, bidding and contracts are kept
     * separately. Nothing ties them to quantity: with quantity 10, setting 6 to orders and 6 to
     * enquiry is accepted, giving a total of 12.
     */
    public PurchaseRequestItemInfoDTO setToOrderQuantity(BigDecimal toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setToEbiddingQuantity(BigDecimal toEbiddingQuantity) {
        this.toEbiddingQuantity = toEbiddingQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setToEnquiryQuantity(BigDecimal toEnquiryQuantity) {
        this.toEnquiryQuantity = toEnquiryQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setToBiddingQuantity(BigDecimal toBiddingQuantity) {
        this.toBiddingQuantity = toBiddingQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setToContractQuantity(BigDecimal toContractQuantity) {
        this.toContractQuantity = toContractQuantity;
        return this;
    }

    public PurchaseRequestItemInfoDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    /**
     * The supplier code and name are set separately. Changing one leaves the other as it was.
     */
    public PurchaseRequestItemInfoDTO setExpectSupplierEls(String expectSupplierEls) {
        this.expectSupplierEls = expectSupplierEls;
        return this;
    }

    public PurchaseRequestItemInfoDTO setExpectSupplierName(String expectSupplierName) {
        this.expectSupplierName = expectSupplierName;
        return this;
    }

    /**
     * The upstream source fields (number, item number, id, item id and type) are separate values.
     * No setter checks that they describe the same source document.
     */
    public PurchaseRequestItemInfoDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseRequestItemInfoDTO setBackRemark(String backRemark) {
        this.backRemark = backRemark;
        return this;
    }

    /**
     * The change flag is free text, not a boolean, so any string or null is stored.
     */
    public PurchaseRequestItemInfoDTO setChangeFlg(String changeFlg) {
        this.changeFlg = changeFlg;
        return this;
    }

    public PurchaseRequestItemInfoDTO setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestItemInfoDTO setWbsNumber(String wbsNumber) {
        this.wbsNumber = wbsNumber;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    /**
     * auditStatus is separate from the audit field set earlier. Setting one leaves the other
     * unchanged.
     */
    public PurchaseRequestItemInfoDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseRequestItemInfoDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseRequestItemInfoDTO setPipetteRecord(String pipetteRecord) {
        this.pipetteRecord = pipetteRecord;
        return this;
    }

    public PurchaseRequestItemInfoDTO setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
        return this;
    }

    public PurchaseRequestItemInfoDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Any object can be stored here, of any type. Lombok's equals and hashCode then rely on that
     * object's own equals and hashCode, so a value that only has identity equality makes two
     * otherwise equal items compare unequal.
     */
    public PurchaseRequestItemInfoDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk1(String fbk1) {
        // Only the private field declared in this class is written. A field with the same name
        // higher up, if there is one, is hidden and stays unchanged.
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseRequestItemInfoDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * When these setters are called through a BaseDTO-typed reference, the static result type is
     * the one BaseDTO's method declares. To chain on to item-specific setters from there, the
     * caller has to cast.
     */
    @Override
    public PurchaseRequestItemInfoDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * The return unit and quantity are stored as given. Nothing converts repertoryQuantity into
     * baseUnit or purchaseUnit, or compares it with quantity.
     */
    public PurchaseRequestItemInfoDTO setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    public PurchaseRequestItemInfoDTO setRepertoryQuantity(BigDecimal repertoryQuantity) {
        this.repertoryQuantity = repertoryQuantity;
        return this;
    }

    /**
     * interfaceStatus and interfaceMessage are set separately. Setting a new status does not clear
     * an earlier message.
     */
    public PurchaseRequestItemInfoDTO setInterfaceStatus(String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public PurchaseRequestItemInfoDTO setInterfaceMessage(String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    /**
     * catalog is a String, not a boolean, so any text or null is kept. Callers must agree on which
     * values they test for.
     */
    public PurchaseRequestItemInfoDTO setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }
}

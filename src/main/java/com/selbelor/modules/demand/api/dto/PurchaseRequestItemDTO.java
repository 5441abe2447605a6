/*
 * Holds one purchase request line item as a flat bag of values that are passed between layers with
 * no logic of their own. Lombok's @Data generates the getters, equals, hashCode and toString. The
 * class writes its setters by hand, and each one assigns its field and returns this, so calls can
 * be chained. No setter validates, converts or derives anything: nulls, negative quantities and
 * inconsistent totals are stored exactly as given. The twenty fbk setters override methods
 * declared in BaseDTO and narrow their return type to this class.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Because setters with matching names are written below, Lombok skips generating them and only
 * generates the getters, equals, hashCode and toString. Accessors(chain = true) keeps any
 * Lombok-made setter chainable like the hand-written ones. callSuper = false means equality and
 * hash codes use only the fields declared here and ignore BaseDTO's state. The generated toString
 * also lists only these fields. Two BigDecimal values compare with BigDecimal.equals, which checks
 * scale, so a quantity of 1.0 and one of 1.00 make otherwise identical items unequal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRequestItemDTO extends BaseDTO {

    /**
     * The UID is pinned to 1 so that Java serialization, wherever the hierarchy makes this class
     * Serializable, does not compute one from the class shape. A computed UID would change each
     * time a field is added here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId and the document id fields are plain strings with no format check, and any of them
     * may be null.
     */
    private String headId;
    private String documentId;
    /**
     * The field name is spelled documenItemtId, and Lombok derives getDocumenItemtId from it. Any
     * code that reads it by property name must use that exact spelling.
     */
    private String documenItemtId;
    private String documentParentId;
    private String requestNumber;
    private String itemNumber;
    private String requestType;
    private String purchaseType;
    private String itemStatus;
    private String tacticsObject;
    private String tacticsEntity;
    private String materialId;
    private String materialNumber;
    private String materialDesc;
    private String materialName;
    private String cateLevelCode;
    private String materialSpec;
    private String materialType;
    private String materialTypeName;
    private String brand;
    private String materialGroup;
    private String cateCode;
    private String cateName;
    private String factory;
    /**
     * grossWeight and netWeight are held as text, not numbers, so anyone doing arithmetic on them
     * must parse them first. Nothing here checks that they parse.
     */
    private String grossWeight;
    private String netWeight;
    private String purchaseUnit;
    private String materialModel;
    private String picture;
    /**
     * The three dimensions are BigDecimal with no unit or scale enforced. For example, 1.5 and
     * 1.50 are stored as given and make the item unequal under the generated equals.
     */
    private BigDecimal materialLength;
    private BigDecimal materialWide;
    private BigDecimal materialHigh;
    private BigDecimal minOrderQuantity;
    private BigDecimal minPackQuantity;
    private String temperatureCondition;
    private String storageCondition;
    private String purchaseOrg;
    private String purchaseGroup;
    private String company;
    private String applyDept;
    private String applicant;
    private String purchasePrincipal;
    private String role;
    private String responsibleGroup;
    private String audit;
    /**
     * The Date fields hold the caller's mutable instance, not a copy, and the generated getters
     * return that same instance. A caller that later mutates the Date also changes what this item
     * reports.
     */
    private Date applyDate;
    private String baseUnit;
    /**
     * Both tolerance values are stored unchecked; nothing here restricts their sign or range, or
     * relates them to quantity.
     */
    private BigDecimal lackTolerance;
    private BigDecimal overTolerance;
    private String texture;
    private String checkQuality;
    private String checkBudget;
    private String checkWay;
    private String catalogNumber;
    private String priceRecordNumber;
    /**
     * quantity is independent of the to-order, to-enquiry, to-bidding, to-ebidding and to-contract
     * quantities below. No code here keeps them in sync or checks that they sum to it.
     */
    private BigDecimal quantity;
    private String currency;
    private BigDecimal budgetPrice;
    /**
     * unitPrice is a String while budgetPrice, netPrice and price are BigDecimal. Comparing or
     * multiplying it needs an explicit parse by the caller.
     */
    private String unitPrice;
    /**
     * subtotalAmount is never computed here. With quantity 3 and price 2.50, it stays null unless
     * a caller sets it (to 7.50 or anything else).
     */
    private BigDecimal subtotalAmount;
    private Date receivedTime;
    private String receivedAddress;
    private String receivedUser;
    private String receivedPhone;
    private Date deliveryDate;
    private BigDecimal netPrice;
    private BigDecimal price;
    private String taxCode;
    /**
     * taxRate is text, so a rate such as thirteen percent is whatever string the caller supplied.
     * Nothing converts it into a multiplier for netPrice or price.
     */
    private String taxRate;
    private String assetsNumber;
    private String frameAgreement;
    private String contract;
    private BigDecimal toOrderQuantity;
    private BigDecimal toEbiddingQuantity;
    private BigDecimal toEnquiryQuantity;
    private BigDecimal toBiddingQuantity;
    private BigDecimal toContractQuantity;
    private String storageLocation;
    private String expectSupplierEls;
    private String expectSupplierName;
    private String sourceNumber;
    private String sourceItemNumber;
    private String sourceId;
    private String sourceItemId;
    private String sourceType;
    private String backRemark;
    private String changeFlg;
    private String projectNumber;
    private String projectName;
    private String wbsNumber;
    private String costCenter;
    private String auditStatus;
    private String flowId;
    private String pipetteRecord;
    private String closeRemark;
    private String remark;
    /**
     * extendFields accepts any object. The generated equals and hashCode delegate to that object's
     * own equals and hashCode, so its type decides how two items compare.
     */
    private Object extendFields;
    /**
     * fbk1 to fbk20 are private to this class. The overriding setters below write these fields,
     * and the Lombok getters generated here read them back.
     */
    private String fbk1;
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
    /**
     * The repertory unit and quantity are stored separately from baseUnit and purchaseUnit. No
     * unit conversion is applied between them.
     */
    private String repertoryUnit;
    private BigDecimal repertoryQuantity;
    /**
     * interfaceStatus and interfaceMessage are plain strings set by callers and have no accepted
     * values defined here.
     */
    private String interfaceStatus;
    private String interfaceMessage;
    private String catalog;

    /**
     * Stores the reference as given, null included, and returns this so the next setter can be
     * called on the same instance. For example, new
     * PurchaseRequestItemDTO().setHeadId("h").setItemNumber("10") leaves both fields set on one
     * object.
     */
    public PurchaseRequestItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseRequestItemDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * Named after the field's own spelling. Renaming either the field or this method alone would
     * make Lombok generate a second setter under the other name.
     */
    public PurchaseRequestItemDTO setDocumenItemtId(String documenItemtId) {
        this.documenItemtId = documenItemtId;
        return this;
    }

    public PurchaseRequestItemDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public PurchaseRequestItemDTO setRequestNumber(String requestNumber) {
        this.requestNumber = requestNumber;
        return this;
    }

    public PurchaseRequestItemDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRequestItemDTO setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public PurchaseRequestItemDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseRequestItemDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaseRequestItemDTO setTacticsObject(String tacticsObject) {
        this.tacticsObject = tacticsObject;
        return this;
    }

    public PurchaseRequestItemDTO setTacticsEntity(String tacticsEntity) {
        this.tacticsEntity = tacticsEntity;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseRequestItemDTO setCateLevelCode(String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }

    public PurchaseRequestItemDTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseRequestItemDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseRequestItemDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseRequestItemDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseRequestItemDTO setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }

    public PurchaseRequestItemDTO setNetWeight(String netWeight) {
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseRequestItemDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseRequestItemDTO setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    /**
     * Any BigDecimal is accepted, including negative values or null; scale is kept exactly as
     * passed.
     */
    public PurchaseRequestItemDTO setMaterialLength(BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialWide(BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseRequestItemDTO setMaterialHigh(BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }

    public PurchaseRequestItemDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setTemperatureCondition(String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseRequestItemDTO setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }

    public PurchaseRequestItemDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestItemDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestItemDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseRequestItemDTO setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseRequestItemDTO setApplicant(String applicant) {
        this.applicant = applicant;
        return this;
    }

    public PurchaseRequestItemDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseRequestItemDTO setRole(String role) {
        this.role = role;
        return this;
    }

    public PurchaseRequestItemDTO setResponsibleGroup(String responsibleGroup) {
        this.responsibleGroup = responsibleGroup;
        return this;
    }

    public PurchaseRequestItemDTO setAudit(String audit) {
        this.audit = audit;
        return this;
    }

    public PurchaseRequestItemDTO setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public PurchaseRequestItemDTO setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    /**
     * Lack and over tolerances are set independently, so a caller can set one while the other
     * stays null.
     */
    public PurchaseRequestItemDTO setLackTolerance(BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }

    public PurchaseRequestItemDTO setOverTolerance(BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseRequestItemDTO setTexture(String texture) {
        this.texture = texture;
        return this;
    }

    public PurchaseRequestItemDTO setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseRequestItemDTO setCheckBudget(String checkBudget) {
        this.checkBudget = checkBudget;
        return this;
    }

    public PurchaseRequestItemDTO setCheckWay(String checkWay) {
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseRequestItemDTO setCatalogNumber(String catalogNumber) {
        this.catalogNumber = catalogNumber;
        return this;
    }

    public PurchaseRequestItemDTO setPriceRecordNumber(String priceRecordNumber) {
        this.priceRecordNumber = priceRecordNumber;
        return this;
    }

    /**
     * Setting quantity does not recompute subtotalAmount or adjust any to-order or to-contract
     * quantity. Each of those must be set on its own.
     */
    public PurchaseRequestItemDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseRequestItemDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseRequestItemDTO setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    public PurchaseRequestItemDTO setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    /**
     * Overwrites any earlier subtotal without checking it against quantity times price.
     */
    public PurchaseRequestItemDTO setSubtotalAmount(BigDecimal subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
        return this;
    }

    /**
     * Keeps the passed Date object itself, so the caller should not reuse and mutate it after the
     * call.
     */
    public PurchaseRequestItemDTO setReceivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
        return this;
    }

    public PurchaseRequestItemDTO setReceivedAddress(String receivedAddress) {
        this.receivedAddress = receivedAddress;
        return this;
    }

    public PurchaseRequestItemDTO setReceivedUser(String receivedUser) {
        this.receivedUser = receivedUser;
        return this;
    }

    public PurchaseRequestItemDTO setReceivedPhone(String receivedPhone) {
        this.receivedPhone = receivedPhone;
        return this;
    }

    public PurchaseRequestItemDTO setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public PurchaseRequestItemDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseRequestItemDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseRequestItemDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public PurchaseRequestItemDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseRequestItemDTO setAssetsNumber(String assetsNumber) {
        this.assetsNumber = assetsNumber;
        return this;
    }

    public PurchaseRequestItemDTO setFrameAgreement(String frameAgreement) {
        this.frameAgreement = frameAgreement;
        return this;
    }

    public PurchaseRequestItemDTO setContract(String contract) {
        this.contract = contract;
        return this;
    }

    /**
     * Each to-quantity setter stores its value unchecked. A value larger than quantity is kept as
     * is.
     */
    public PurchaseRequestItemDTO setToOrderQuantity(BigDecimal toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setToEbiddingQuantity(BigDecimal toEbiddingQuantity) {
        this.toEbiddingQuantity = toEbiddingQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setToEnquiryQuantity(BigDecimal toEnquiryQuantity) {
        this.toEnquiryQuantity = toEnquiryQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setToBiddingQuantity(BigDecimal toBiddingQuantity) {
        this.toBiddingQuantity = toBiddingQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setToContractQuantity(BigDecimal toContractQuantity) {
        this.toContractQuantity = toContractQuantity;
        return this;
    }

    public PurchaseRequestItemDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    /**
     * expectSupplierEls and expectSupplierName are set separately, so one can be present without
     * the other.
     */
    public PurchaseRequestItemDTO setExpectSupplierEls(String expectSupplierEls) {
        this.expectSupplierEls = expectSupplierEls;
        return this;
    }

    public PurchaseRequestItemDTO setExpectSupplierName(String expectSupplierName) {
        this.expectSupplierName = expectSupplierName;
        return this;
    }

    public PurchaseRequestItemDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseRequestItemDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseRequestItemDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestItemDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseRequestItemDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseRequestItemDTO setBackRemark(String backRemark) {
        this.backRemark = backRemark;
        return this;
    }

    public PurchaseRequestItemDTO setChangeFlg(String changeFlg) {
        this.changeFlg = changeFlg;
        return this;
    }

    public PurchaseRequestItemDTO setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestItemDTO setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestItemDTO setWbsNumber(String wbsNumber) {
        this.wbsNumber = wbsNumber;
        return this;
    }

    public PurchaseRequestItemDTO setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public PurchaseRequestItemDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseRequestItemDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseRequestItemDTO setPipetteRecord(String pipetteRecord) {
        this.pipetteRecord = pipetteRecord;
        return this;
    }

    public PurchaseRequestItemDTO setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
        return this;
    }

    public PurchaseRequestItemDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Accepts any object type, and what it holds decides equality through the generated equals.
     */
    public PurchaseRequestItemDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * The Override annotation means BaseDTO declares setFbk1(String) with a return type that is a
     * supertype of this class. Returning PurchaseRequestItemDTO narrows it, so chains keep the
     * subclass type and this field is the one written.
     */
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
     * The last of the twenty overriding setters. Like the others, it writes this class's private
     * field, not any field BaseDTO may hold.
     */
    @Override
    public PurchaseRequestItemDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * repertoryUnit and repertoryQuantity are set independently, and neither setter converts from
     * purchaseUnit or quantity.
     */
    public PurchaseRequestItemDTO setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    public PurchaseRequestItemDTO setRepertoryQuantity(BigDecimal repertoryQuantity) {
        this.repertoryQuantity = repertoryQuantity;
        return this;
    }

    /**
     * Stores the status text unchanged; interfaceMessage is not cleared or set alongside it.
     */
    public PurchaseRequestItemDTO setInterfaceStatus(String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public PurchaseRequestItemDTO setInterfaceMessage(String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    /**
     * catalog and catalogNumber are separate fields, and setting one leaves the other untouched.
     */
    public PurchaseRequestItemDTO setCatalog(String catalog) {
        this.catalog = catalog;
        return this;
    }
}

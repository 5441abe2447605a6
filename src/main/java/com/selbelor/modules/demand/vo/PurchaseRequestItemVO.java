/*
 * Holds one purchase request line as a mutable bean of strings, decimals and dates that is filled
 * through chained setters and read through Lombok-generated getters. Each hand-written setter only
 * assigns its field and returns this, so a caller can build an item as new
 * PurchaseRequestItemVO().setHeadId(h).setQuantity(q) in one expression, in any order. Jackson
 * reads JSON through these setters, and the three Date fields use a day-only pattern in GMT+8. The
 * twenty fbk setters override setters declared in BaseDTO's hierarchy. Equality, hashing and the
 * string form cover only fields declared here.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok adds a getter for every field, and a setter only where none is written by hand. With no
 * final instance fields, the generated constructor takes no arguments, which Jackson needs to
 * create an instance before it calls the setters.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseRequestItemVO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    
    /**
     * No field has an initializer and no setter checks its argument. Every value, the BigDecimal
     * quantities included, stays null until it is set and then holds whatever the caller passed,
     * null or an empty string alike.
     */
    private String headId;
    
    private String documentId;
    
    /**
     * Lombok names the getter getDocumenItemtId from this exact spelling, and the hand-written
     * setter matches it. Renaming the field means renaming that setter too, or reading and writing
     * would use two different property names.
     */
    private String documenItemtId;
    
    private String documentParentId;
    
    /**
     * Both numbers are Strings, so sorting items by itemNumber orders them as text: "10" sorts
     * before "9".
     */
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
     * Weights are kept as text while the sizes below are BigDecimal. Comparing or adding weights
     * needs parsing first, and equals treats "2" and "2.0" as different values.
     */
    private String grossWeight;
    
    private String netWeight;
    
    private String purchaseUnit;
    
    private String materialModel;
    
    private String picture;
    
    /**
     * Length, width and height are BigDecimal, which is immutable, so the caller's reference that
     * the setters store cannot be changed through that reference afterwards.
     */
    private BigDecimal materialLength;
    
    private BigDecimal materialWide;
    
    private BigDecimal materialHigh;
    
    /**
     * Minimum order and pack quantities are only stored; nothing in this class checks quantity
     * against them.
     */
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
    
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;
    
    private String baseUnit;
    
    /**
     * Both tolerances are BigDecimal values stored as given; nothing here applies them to quantity
     * or checks that they are non-negative.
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
     * quantity, budgetPrice and subtotalAmount are set independently, and no code here multiplies
     * one into another. A caller that changes quantity must also set subtotalAmount if the two are
     * meant to agree.
     */
    private BigDecimal quantity;
    
    private String currency;
    
    private BigDecimal budgetPrice;
    
    /**
     * unitPrice is a String beside the BigDecimal prices, so it cannot take part in BigDecimal
     * arithmetic until parsed. A non-numeric value fails only when parsed, not when set.
     */
    private String unitPrice;
    
    private BigDecimal subtotalAmount;
    
    /**
     * This Date is written and read at day precision only, with the same GMT+8 yyyy-MM-dd format
     * as applyDate, so any hour and minute set in code are lost on a JSON round trip.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date receivedTime;
    
    private String receivedAddress;
    
    private String receivedUser;
    
    private String receivedPhone;
    
    /**
     * Handled like applyDate, so two deliveryDate values parsed from JSON for the same day are
     * both that day's GMT+8 midnight and compare equal.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date deliveryDate;
    
    /**
     * Both are plain BigDecimal values, and no tax is applied between them in this class. taxRate
     * below is text, so any step from net to gross price must parse it first.
     */
    private BigDecimal netPrice;
    
    private BigDecimal price;
    
    private String taxCode;
    
    private String taxRate;
    
    private String assetsNumber;
    
    private String frameAgreement;
    
    private String contract;
    
    /**
     * The five to...Quantity amounts start null, and BigDecimal.add or subtract throws
     * NullPointerException on a null operand, so code that sums them must treat null as zero
     * itself.
     */
    private BigDecimal toOrderQuantity;
    
    private BigDecimal toEbiddingQuantity;
    
    private BigDecimal toEnquiryQuantity;
    
    private BigDecimal toBiddingQuantity;
    
    private BigDecimal toContractQuantity;
    
    private String storageLocation;
    
    private String expectSupplierEls;
    
    private String expectSupplierName;
    
    /**
     * The source number, item number, ids and type are independent Strings; nothing here keeps
     * them consistent with one another or with documentId.
     */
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
    
    /**
     * Status values are free text with no allowed set enforced, so any string, including an empty
     * one, is accepted.
     */
    private String auditStatus;
    
    private String flowId;
    
    private String pipetteRecord;
    
    private String closeRemark;
    
    private String remark;
    
    /**
     * Typed Object, so Jackson fills it according to the JSON shape: an object arrives as a
     * LinkedHashMap, an array as an ArrayList, and a scalar as a String or a boxed number. Callers
     * must check the runtime type before casting. Its own equals and toString also feed this
     * item's equality and text.
     */
    private Object extendFields;
    
    /**
     * These private fbk fields are what the overriding setters below write and what the Lombok
     * getters read.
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
    
    private String repertoryUnit;
    
    private BigDecimal repertoryQuantity;
    
    private String interfaceStatus;
    
    private String interfaceMessage;
    
    private String catalog;
    /**
     * 关闭原因
     */
    private String closeReason;
    
    private String phone;
    
    private String realname;

    /**
     * Every setter from here on follows this shape: store the argument as given, with no null or
     * format check, and return this so calls can chain. Because a method with this name already
     * exists, Lombok generates none of its own.
     */
    public PurchaseRequestItemVO setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseRequestItemVO setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * Jackson takes the property name from this setter, so JSON input must use documenItemtId to
     * reach the field.
     */
    public PurchaseRequestItemVO setDocumenItemtId(final String documenItemtId) {
        this.documenItemtId = documenItemtId;
        return this;
    }

    public PurchaseRequestItemVO setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public PurchaseRequestItemVO setRequestNumber(final String requestNumber) {
        this.requestNumber = requestNumber;
        return this;
    }

    public PurchaseRequestItemVO setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRequestItemVO setRequestType(final String requestType) {
        this.requestType = requestType;
        return this;
    }

    public PurchaseRequestItemVO setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseRequestItemVO setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaseRequestItemVO setTacticsObject(final String tacticsObject) {
        this.tacticsObject = tacticsObject;
        return this;
    }

    public PurchaseRequestItemVO setTacticsEntity(final String tacticsEntity) {
        this.tacticsEntity = tacticsEntity;
        return this;
    }

    public PurchaseRequestItemVO setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseRequestItemVO setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseRequestItemVO setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseRequestItemVO setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseRequestItemVO setCateLevelCode(final String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    public PurchaseRequestItemVO setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseRequestItemVO setMaterialType(final String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseRequestItemVO setMaterialTypeName(final String materialTypeName) {
        this.materialTypeName = materialTypeName;
        return this;
    }

    public PurchaseRequestItemVO setBrand(final String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseRequestItemVO setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseRequestItemVO setCateCode(final String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseRequestItemVO setCateName(final String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseRequestItemVO setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseRequestItemVO setGrossWeight(final String grossWeight) {
        this.grossWeight = grossWeight;
        return this;
    }

    public PurchaseRequestItemVO setNetWeight(final String netWeight) {
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseRequestItemVO setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseRequestItemVO setMaterialModel(final String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseRequestItemVO setPicture(final String picture) {
        this.picture = picture;
        return this;
    }

    public PurchaseRequestItemVO setMaterialLength(final BigDecimal materialLength) {
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseRequestItemVO setMaterialWide(final BigDecimal materialWide) {
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseRequestItemVO setMaterialHigh(final BigDecimal materialHigh) {
        this.materialHigh = materialHigh;
        return this;
    }

    public PurchaseRequestItemVO setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseRequestItemVO setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseRequestItemVO setTemperatureCondition(final String temperatureCondition) {
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseRequestItemVO setStorageCondition(final String storageCondition) {
        this.storageCondition = storageCondition;
        return this;
    }

    public PurchaseRequestItemVO setPurchaseOrg(final String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestItemVO setPurchaseGroup(final String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestItemVO setCompany(final String company) {
        this.company = company;
        return this;
    }

    public PurchaseRequestItemVO setApplyDept(final String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseRequestItemVO setApplicant(final String applicant) {
        this.applicant = applicant;
        return this;
    }

    public PurchaseRequestItemVO setPurchasePrincipal(final String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseRequestItemVO setRole(final String role) {
        this.role = role;
        return this;
    }

    public PurchaseRequestItemVO setResponsibleGroup(final String responsibleGroup) {
        this.responsibleGroup = responsibleGroup;
        return this;
    }

    public PurchaseRequestItemVO setAudit(final String audit) {
        this.audit = audit;
        return this;
    }

    /**
     * The annotation on the setter points Jackson at the same GMT+8 yyyy-MM-dd format when it
     * reads JSON into this property. The Date is stored by reference, not copied, so later changes
     * made through the caller's Date object show up in this item.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseRequestItemVO setApplyDate(final Date applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public PurchaseRequestItemVO setBaseUnit(final String baseUnit) {
        this.baseUnit = baseUnit;
        return this;
    }

    public PurchaseRequestItemVO setLackTolerance(final BigDecimal lackTolerance) {
        this.lackTolerance = lackTolerance;
        return this;
    }

    public PurchaseRequestItemVO setOverTolerance(final BigDecimal overTolerance) {
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseRequestItemVO setTexture(final String texture) {
        this.texture = texture;
        return this;
    }

    public PurchaseRequestItemVO setCheckQuality(final String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseRequestItemVO setCheckBudget(final String checkBudget) {
        this.checkBudget = checkBudget;
        return this;
    }

    public PurchaseRequestItemVO setCheckWay(final String checkWay) {
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseRequestItemVO setCatalogNumber(final String catalogNumber) {
        this.catalogNumber = catalogNumber;
        return this;
    }

    public PurchaseRequestItemVO setPriceRecordNumber(final String priceRecordNumber) {
        this.priceRecordNumber = priceRecordNumber;
        return this;
    }

    /**
     * Accepts any sign and scale with no range check, so a zero or negative quantity is stored as
     * given.
     */
    public PurchaseRequestItemVO setQuantity(final BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseRequestItemVO setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseRequestItemVO setBudgetPrice(final BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    public PurchaseRequestItemVO setUnitPrice(final String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    public PurchaseRequestItemVO setSubtotalAmount(final BigDecimal subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
        return this;
    }

    /**
     * Reads with the same format as applyDate; a value such as 08:30 in GMT+8 survives a JSON
     * round trip only as that day's midnight.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseRequestItemVO setReceivedTime(final Date receivedTime) {
        this.receivedTime = receivedTime;
        return this;
    }

    public PurchaseRequestItemVO setReceivedAddress(final String receivedAddress) {
        this.receivedAddress = receivedAddress;
        return this;
    }

    public PurchaseRequestItemVO setReceivedUser(final String receivedUser) {
        this.receivedUser = receivedUser;
        return this;
    }

    public PurchaseRequestItemVO setReceivedPhone(final String receivedPhone) {
        this.receivedPhone = receivedPhone;
        return this;
    }

    /**
     * Reads with the same day pattern, and like the other date setters it keeps the caller's Date
     * instance.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseRequestItemVO setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public PurchaseRequestItemVO setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseRequestItemVO setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseRequestItemVO setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Takes the rate as text without parsing, so any string, numeric or not, is accepted here and
     * fails only later, where something parses it.
     */
    public PurchaseRequestItemVO setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseRequestItemVO setAssetsNumber(final String assetsNumber) {
        this.assetsNumber = assetsNumber;
        return this;
    }

    public PurchaseRequestItemVO setFrameAgreement(final String frameAgreement) {
        this.frameAgreement = frameAgreement;
        return this;
    }

    public PurchaseRequestItemVO setContract(final String contract) {
        this.contract = contract;
        return this;
    }

    public PurchaseRequestItemVO setToOrderQuantity(final BigDecimal toOrderQuantity) {
        this.toOrderQuantity = toOrderQuantity;
        return this;
    }

    public PurchaseRequestItemVO setToEbiddingQuantity(final BigDecimal toEbiddingQuantity) {
        this.toEbiddingQuantity = toEbiddingQuantity;
        return this;
    }

    public PurchaseRequestItemVO setToEnquiryQuantity(final BigDecimal toEnquiryQuantity) {
        this.toEnquiryQuantity = toEnquiryQuantity;
        return this;
    }

    public PurchaseRequestItemVO setToBiddingQuantity(final BigDecimal toBiddingQuantity) {
        this.toBiddingQuantity = toBiddingQuantity;
        return this;
    }

    public PurchaseRequestItemVO setToContractQuantity(final BigDecimal toContractQuantity) {
        this.toContractQuantity = toContractQuantity;
        return this;
    }

    public PurchaseRequestItemVO setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseRequestItemVO setExpectSupplierEls(final String expectSupplierEls) {
        this.expectSupplierEls = expectSupplierEls;
        return this;
    }

    public PurchaseRequestItemVO setExpectSupplierName(final String expectSupplierName) {
        this.expectSupplierName = expectSupplierName;
        return this;
    }

    public PurchaseRequestItemVO setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseRequestItemVO setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseRequestItemVO setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestItemVO setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseRequestItemVO setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseRequestItemVO setBackRemark(final String backRemark) {
        this.backRemark = backRemark;
        return this;
    }

    public PurchaseRequestItemVO setChangeFlg(final String changeFlg) {
        this.changeFlg = changeFlg;
        return this;
    }

    public PurchaseRequestItemVO setProjectNumber(final String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestItemVO setProjectName(final String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestItemVO setWbsNumber(final String wbsNumber) {
        this.wbsNumber = wbsNumber;
        return this;
    }

    public PurchaseRequestItemVO setCostCenter(final String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public PurchaseRequestItemVO setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseRequestItemVO setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseRequestItemVO setPipetteRecord(final String pipetteRecord) {
        this.pipetteRecord = pipetteRecord;
        return this;
    }

    public PurchaseRequestItemVO setCloseRemark(final String closeRemark) {
        this.closeRemark = closeRemark;
        return this;
    }

    public PurchaseRequestItemVO setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Accepts any object without copying. A map passed in stays shared with the caller, and later
     * edits to it change this item's equals, hashCode and toString results.
     */
    public PurchaseRequestItemVO setExtendFields(final Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * Overrides the supertype's setter with a narrower return type, so a chain started on
     * PurchaseRequestItemVO keeps access to this class's setters after setFbk1. The value goes
     * into this class's own fbk1 field.
     */
    @Override
    public PurchaseRequestItemVO setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseRequestItemVO setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Last of the twenty fbk overrides; each one from setFbk1 to here writes only the field with
     * its own number.
     */
    @Override
    public PurchaseRequestItemVO setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public PurchaseRequestItemVO setRepertoryUnit(final String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    /**
     * Stored independently of quantity; nothing here converts between the repertory unit and
     * purchaseUnit or baseUnit.
     */
    public PurchaseRequestItemVO setRepertoryQuantity(final BigDecimal repertoryQuantity) {
        this.repertoryQuantity = repertoryQuantity;
        return this;
    }

    public PurchaseRequestItemVO setInterfaceStatus(final String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public PurchaseRequestItemVO setInterfaceMessage(final String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    public PurchaseRequestItemVO setCatalog(final String catalog) {
        this.catalog = catalog;
        return this;
    }

    /**
     * Stored apart from closeRemark; setting one leaves the other unchanged.
     */
    public PurchaseRequestItemVO setCloseReason(final String closeReason) {
        this.closeReason = closeReason;
        return this;
    }

    public PurchaseRequestItemVO setPhone(final String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Last setter. Like the rest, it returns this, so it can end a chain or sit anywhere in one,
     * because no setter depends on another having run first.
     */
    public PurchaseRequestItemVO setRealname(final String realname) {
        this.realname = realname;
        return this;
    }
}

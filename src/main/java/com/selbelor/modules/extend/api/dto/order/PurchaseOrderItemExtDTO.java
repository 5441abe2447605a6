/*
 * Holds the data of one purchase-order line as a mutable bean with no logic of its own. It has
 * fields for order, material, factory, price, quantity, status, source-document and free-text
 * values, and hand-written setters that each assign one field and return this, so calls can be
 * chained. Lombok supplies the getters, equals, hashCode and toString. The Dict and FieldDescribe
 * annotations attach labels and lookup settings that nothing in this class reads. No field is
 * derived from another, so setters can be called in any order, and none of them validates,
 * converts or recomputes a value.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
@ToString
public class PurchaseOrderItemExtDTO extends BaseDTO {

    /**
     * A fixed value means Java serialization does not reject a stream just because fields were
     * added since it was written; it matters only when the class is Serializable through its
     * supertype.
     */
    private static final long serialVersionUID = 1L;

    //模板编号
    private String templateNumber;
    //模板版本
    private String templateVersion;
    //模板POJO所属账户
    private String templateAccount;
    //供应商名称
    private String supplierName;
    /**关联id*/
    @FieldDescribe(name = "关联id")
    private String relationId;
    /**头表id*/
    @FieldDescribe(name = "头表id")
    private String headId;
    /**
     * The FieldDescribe label here is the field name itself rather than a descriptive label, and
     * the same holds for orderNumber below.
     */
    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;
    @FieldDescribe(name = "orderNumber")
    private String orderNumber;
    /**订单行号*/
    @FieldDescribe(name = "订单行号")
    private String itemNumber;
    /**行类型*/
    @FieldDescribe(name = "行类型")
    private String itemType;
    /**状态*/
    @FieldDescribe(name = "行状态")
    @Dict(dicCode = "srmOrderItemStatus")
    private String itemStatus;
    /**
     * Text slot paired with itemStatus: nothing in this class fills it, so it stays null until
     * setItemStatus_dictText is called. It is the only _dictText field, although sendStatus,
     * factory, storageLocation and other fields also carry Dict.
     */
    private String itemStatus_dictText;
    /**发送状态：0：未发布，1：已发布，2：变更未发布，3：变更已发布*/
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    @Dict(dicCode = "srmOrderSendStatus")
    private String sendStatus;
    /**工厂代码*/
    @FieldDescribe(name = "工厂代码")
    @Dict(dicCode = "org_code = '${factory}' "
            + "and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String factory;
    /**工厂名称*/
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    /**库存地点*/
    @FieldDescribe(name = "库存地点代码")
    @Dict(dicCode = "org_code = '${storageLocation}'"
            + " and org_category_code = 'location'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;
    /** 库存地点名称 */
    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;
    /**物料编号*/
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /**物料名称*/
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /***供应商物料编码*/
    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;
    /**物料描述*/
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    /**
     * materialId is a separate String from materialNumber, and setting either leaves the other
     * unchanged.
     */
    @FieldDescribe(name = "物料ID")
    private String materialId;
    /**物料规格*/
    @FieldDescribe(name = "物料规格")
    private String materialSpec;
    /**物料组*/
    @FieldDescribe(name = "物料组")
    private String materialGroup;
    /**物料组名称*/
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;
    /**物料分类编码*/
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
    /**物料分类名称*/
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
    /**采购周期*/
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;
    /**采购类型*/
    @FieldDescribe(name = "采购类型")
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;
    /**要求交期*/
    @FieldDescribe(name = "要求交期")
    private Date requireDate;
    /**订单数量*/
    @FieldDescribe(name = "订单数量")
    private BigDecimal quantity;
    /**数量单位*/
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;
    /**采购单位*/
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    /**最小包装量*/
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**最小订单量*/
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;
    /**含税价*/
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    /**税额*/
    @FieldDescribe(name = "税额")
    private BigDecimal tax;
    /**净价*/
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;
    /**税码*/
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**税率*/
    @FieldDescribe(name = "税率")
    private String taxRate;
    /**价格单位*/
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    /**订单单位*/
    @FieldDescribe(name = "订单单位")
    private String orderUnit;
    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;
    /**价格基数*/
    @FieldDescribe(name = "价格基数")
    private String priceBase;
    /**含税金额*/
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;
    /**未税金额*/
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;
    /**收货数量*/
    @FieldDescribe(name = "收货数量")
    private BigDecimal receiveQuantity;
    /**在途数量*/
    @FieldDescribe(name = "在途数量")
    private BigDecimal onWayQuantity;
    /**未交货数量*/
    @FieldDescribe(name = "未交货数量")
    private BigDecimal notDeliveryQuantity;
    /**交货数量*/
    @FieldDescribe(name = "交货数量")
    private BigDecimal deliveryQuantity;
    /**
     * The label again repeats the field name; the value is a BigDecimal that may be null, and
     * nothing ties it to quantity or deliveryQuantity.
     */
    @FieldDescribe(name = "remainNoticeQuantity")
    private BigDecimal remainNoticeQuantity;
    /**订单批次*/
    @FieldDescribe(name = "订单批次")
    private String orderBatch;
    /**是否质检：0：否，1：是*/
    @FieldDescribe(name = "是否质检：0：否、1：是")
    private Integer qualityTest;
    /**是否质检:0：否，1：是*/
    @FieldDescribe(name = "是否质检:0：否、1：是")
    @Dict(dicCode = "yn")
    private String checkQuality;
    /**是否估价：0：否，1：是*/
    @FieldDescribe(name = "是否估价：0：否、1：是")
    @Dict(dicCode = "yn")
    private Integer estimate;
    /**交货地址*/
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;
    /**收货联系人*/
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;
    /**收货联系人电话*/
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;
    /**来源类型*/
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    /**来源单号*/
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    /**来源单行号*/
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    /**来源Id*/
    @FieldDescribe(name = "来源Id")
    private String sourceId;
    /**
     * Unlike the source fields above it, sourceItemId carries no FieldDescribe label.
     */
    private String sourceItemId;
    /**需方备注*/
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;
    /**供方备注*/
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;
    /**拒绝原因*/
    @FieldDescribe(name = "拒绝原因")
    private String rejectReason;
    /**责任方*/
    @FieldDescribe(name = "责任方")
    private String responsibleParty;
    /**责任方*/
    @FieldDescribe(name = "责任方")
    private String responsibleReason;
    /**采购负责人*/
    @FieldDescribe(name = "采购负责人")
    private String purchasePrincipal;
    /**供方负责人*/
    @FieldDescribe(name = "供方负责人")
    private String supplierPrincipal;
    /**关闭标识：0：未关闭，1：已关闭*/
    @FieldDescribe(name = "关闭标识：0：未关闭、1：已关闭")
    private Integer close;
    /**冻结标识：0：未冻结，1：已冻结*/
    @FieldDescribe(name = "冻结标识：0：未冻结、1：已冻结")
    private Integer freeze;
    /**退货标识：0：未退货，1：已退货*/
    @FieldDescribe(name = "退货标识：0：未退货、1：已退货")
    private Integer returned;
    /**JIT标识0：否，1：是*/
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;
    /**删除标识：0：未删除，1：已删除*/
    @FieldDescribe(name = "删除标识：0：未删除、1：已删除")
    private Integer deleteOrder;
    /**资产编号*/
    @FieldDescribe(name = "资产编号")
    private String assertCode;
    /**确认时间*/
    @FieldDescribe(name = "确认时间")
    private Date confirmTime;
    /**是否免费：0：不免费，1：免费*/
    @FieldDescribe(name = "是否免费：0：不免费、1：免费")
    private Integer free;
    /**wbs*/
    @FieldDescribe(name = "wbs")
    private String wbs;
    /**平台单据编号*/

    private String documentId;
    /**
     * The comment above documentId covers only that field; documentItemId, like every field from
     * documentId down, has neither FieldDescribe nor Dict.
     */
    private String documentItemId;

    //平台单据父编号
    private String documentParentId;
    /** 自定义字段1 */

    private String fbk1;
    /** 自定义字段2 */

    private String fbk2;
    /** 自定义字段3 */

    private String fbk3;
    /** 自定义字段4 */

    private String fbk4;
    /** 自定义字段5 */

    private String fbk5;
    /** 自定义字段6 */

    private String fbk6;
    /** 自定义字段7 */

    private String fbk7;
    /** 自定义字段8 */

    private String fbk8;
    /** 自定义字段9 */

    private String fbk9;
    /** 自定义字段10 */

    private String fbk10;
    /** 自定义字段11 */

    private String fbk11;

    /**
     * One of twenty free-form String slots; it has no label comment of its own, and its setter
     * overrides one declared in BaseDTO like the other nineteen.
     */
    private String fbk12;
    /** 自定义字段13 */

    private String fbk13;
    /** 自定义字段14 */

    private String fbk14;
    /** 自定义字段15 */

    private String fbk15;
    /** 自定义字段16 */

    private String fbk16;
    /** 自定义字段17 */

    private String fbk17;
    /** 自定义字段18 */

    private String fbk18;
    /** 自定义字段19 */

    private String fbk19 ;
    /** 自定义字段20 */

    private String fbk20;
    /**扩展字段*/

    private String extendField;
    /**订单进展模板ID*/
    private String orderProgressTemplateId;
    /**订单进展模板编号*/
    private String orderProgressTemplateNumber;
    /**订单进展模板名称*/
    private String orderProgressTemplateName;
    /**源单未付款金额*/
    private BigDecimal sourceUnPaidAmount;

    /**源单已付款金额*/
    private BigDecimal sourcePaidAmount;

    /**源单付款中金额*/
    private BigDecimal sourcePaymentAmount;

    /**源单已开票金额*/
    private BigDecimal sourceClosingAmount;

    /**需求转订单数量*/
    private BigDecimal requestToOrderQuantity;

    /**建议配额数量*/
    private BigDecimal suggestQuotaQuantity;

    /**配额协议id*/
    private String quotaProcotolId;

    /** 退货数量 */
    private String quantityReturn;

    /** 接口状态 */
    private String interfaceStatus;

    /** 接口消息 */
    private String interfaceMessage;

    /**
     * noArrangeQuantity and requestQuantity are plain BigDecimals, stored as given and never
     * computed from quantity or the delivery amounts.
     */
    private BigDecimal noArrangeQuantity;

    private BigDecimal requestQuantity;


    /**
     * A Date separate from requireDate; neither is copied from or checked against the other.
     */
    private Date requestDeliveryDate;

    /**
     * Free text for the line, independent of materialDesc and purchaseRemark.
     */
    private String orderItemDesc;

    /**
     * The ekpo-prefixed fields are raw Strings with no length, format or value check anywhere in
     * this class.
     */
    private String ekpoKnttp;

    private String ekpoPstyp;

    private String ekpoElpei;

    private String ekpoRetpo;

    private String ekpoInfnr;

    /**
     * sapOrderNumber and sapItemNumber are held apart from orderNumber and itemNumber, and nothing
     * here keeps the pairs in step.
     */
    private String sapOrderNumber;

    private String sapItemNumber;

    /**
     * Independent of supplierName: setting one leaves the other as it was.
     */
    private String supplierCode;

    public PurchaseOrderItemExtDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseOrderItemExtDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseOrderItemExtDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * relationId and headId are stored as given; nothing here checks that headId points to an
     * existing order header.
     */
    public PurchaseOrderItemExtDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseOrderItemExtDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseOrderItemExtDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Stores only the status code and leaves itemStatus_dictText untouched. A caller who changes
     * the status and does not also set or clear the text leaves the two disagreeing.
     */
    public PurchaseOrderItemExtDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    /**
     * Writes the display text directly; there is no lookup, so whatever string is passed is what
     * the getter returns.
     */
    public PurchaseOrderItemExtDTO setItemStatus_dictText(String itemStatus_dictText) {
        this.itemStatus_dictText = itemStatus_dictText;
        return this;
    }

    /**
     * sendStatus is text: the codes 0 to 3 listed on the field are expected, but any other string,
     * or null, is stored unchanged.
     */
    public PurchaseOrderItemExtDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * The Dict condition on this field embeds ${factory}, which names this field, so the value set
     * here is what that placeholder refers to. factoryName is neither looked up nor changed.
     */
    public PurchaseOrderItemExtDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseOrderItemExtDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    /**
     * Same arrangement as factory: the Dict condition embeds ${storageLocation} and filters on the
     * 'location' category, and storageLocationName is left as it was.
     */
    public PurchaseOrderItemExtDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseOrderItemExtDTO setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseOrderItemExtDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseOrderItemExtDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseOrderItemExtDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseOrderItemExtDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseOrderItemExtDTO setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    /**
     * purchaseType carries Dict srmOrderItemPurchaseType, but the setter accepts any string
     * without checking it against that code list.
     */
    public PurchaseOrderItemExtDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * Assigns the caller's Date reference itself, so mutating that Date afterwards also changes
     * this DTO. confirmTime and requestDeliveryDate behave the same way.
     */
    public PurchaseOrderItemExtDTO setRequireDate(Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }

    /**
     * Accepts null, zero or negative values without a check, and taxAmount, netAmount and the
     * delivery quantities are not recalculated.
     */
    public PurchaseOrderItemExtDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public PurchaseOrderItemExtDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseOrderItemExtDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * price, tax and netPrice are set independently. For example, setting price to 113 leaves
     * netPrice and tax as they were, and nothing here keeps the three consistent.
     */
    public PurchaseOrderItemExtDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseOrderItemExtDTO setTax(BigDecimal tax) {
        this.tax = tax;
        return this;
    }

    public PurchaseOrderItemExtDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseOrderItemExtDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * taxRate is a String, so a value such as "13" or "0.13" is stored exactly as given, with no
     * parsing or range check.
     */
    public PurchaseOrderItemExtDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseOrderItemExtDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
        return this;
    }

    public PurchaseOrderItemExtDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * priceBase is also text rather than a number, so no arithmetic form is enforced here.
     */
    public PurchaseOrderItemExtDTO setPriceBase(String priceBase) {
        this.priceBase = priceBase;
        return this;
    }

    /**
     * taxAmount and netAmount are stored as given; neither is computed from quantity, price or
     * taxRate.
     */
    public PurchaseOrderItemExtDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseOrderItemExtDTO setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    /**
     * The receive, on-way, not-delivered and delivered quantities are four separate BigDecimals.
     * For example, a quantity of 100 with 60 received does not make notDeliveryQuantity 40 unless
     * a caller sets it.
     */
    public PurchaseOrderItemExtDTO setReceiveQuantity(BigDecimal receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setOnWayQuantity(BigDecimal onWayQuantity) {
        this.onWayQuantity = onWayQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setNotDeliveryQuantity(BigDecimal notDeliveryQuantity) {
        this.notDeliveryQuantity = notDeliveryQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setRemainNoticeQuantity(BigDecimal remainNoticeQuantity) {
        this.remainNoticeQuantity = remainNoticeQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderBatch(String orderBatch) {
        this.orderBatch = orderBatch;
        return this;
    }

    /**
     * qualityTest takes an Integer, while checkQuality, with almost the same label, takes a String
     * and carries Dict yn. The two are not kept in step.
     */
    public PurchaseOrderItemExtDTO setQualityTest(Integer qualityTest) {
        this.qualityTest = qualityTest;
        return this;
    }

    public PurchaseOrderItemExtDTO setCheckQuality(String checkQuality) {
        this.checkQuality = checkQuality;
        return this;
    }

    /**
     * estimate is an Integer although it carries the same Dict yn code as the String checkQuality.
     */
    public PurchaseOrderItemExtDTO setEstimate(Integer estimate) {
        this.estimate = estimate;
        return this;
    }

    public PurchaseOrderItemExtDTO setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public PurchaseOrderItemExtDTO setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
        return this;
    }

    /**
     * Contact name and phone are stored as plain strings, with no format check on the phone value.
     */
    public PurchaseOrderItemExtDTO setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    /**
     * sourceItemId is set separately from sourceId and sourceItemNumber; none of the source fields
     * updates another.
     */
    public PurchaseOrderItemExtDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseOrderItemExtDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseOrderItemExtDTO setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    public PurchaseOrderItemExtDTO setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    public PurchaseOrderItemExtDTO setResponsibleParty(String responsibleParty) {
        this.responsibleParty = responsibleParty;
        return this;
    }

    /**
     * responsibleReason shares the label text of responsibleParty but is a distinct field with its
     * own setter.
     */
    public PurchaseOrderItemExtDTO setResponsibleReason(String responsibleReason) {
        this.responsibleReason = responsibleReason;
        return this;
    }

    public PurchaseOrderItemExtDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseOrderItemExtDTO setSupplierPrincipal(String supplierPrincipal) {
        this.supplierPrincipal = supplierPrincipal;
        return this;
    }

    /**
     * close, freeze, returned and deleteOrder are Integer flags. Any int value or null is stored,
     * not just the 0 and 1 named in their labels.
     */
    public PurchaseOrderItemExtDTO setClose(Integer close) {
        this.close = close;
        return this;
    }

    public PurchaseOrderItemExtDTO setFreeze(Integer freeze) {
        this.freeze = freeze;
        return this;
    }

    public PurchaseOrderItemExtDTO setReturned(Integer returned) {
        this.returned = returned;
        return this;
    }

    /**
     * jit is a String, unlike the Integer flags around it, so comparing it with an Integer 1 never
     * matches a stored "1".
     */
    public PurchaseOrderItemExtDTO setJit(String jit) {
        this.jit = jit;
        return this;
    }

    public PurchaseOrderItemExtDTO setDeleteOrder(Integer deleteOrder) {
        this.deleteOrder = deleteOrder;
        return this;
    }

    public PurchaseOrderItemExtDTO setAssertCode(String assertCode) {
        this.assertCode = assertCode;
        return this;
    }

    public PurchaseOrderItemExtDTO setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
        return this;
    }

    /**
     * free is an Integer flag like close and freeze, with no range check.
     */
    public PurchaseOrderItemExtDTO setFree(Integer free) {
        this.free = free;
        return this;
    }

    public PurchaseOrderItemExtDTO setWbs(String wbs) {
        this.wbs = wbs;
        return this;
    }

    public PurchaseOrderItemExtDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public PurchaseOrderItemExtDTO setDocumentItemId(String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public PurchaseOrderItemExtDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    /**
     * Same override pattern for fbk12, writing the field that has no label comment.
     */
    @Override
    public PurchaseOrderItemExtDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseOrderItemExtDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * extendField is free text; nothing here parses or validates its content.
     */
    public PurchaseOrderItemExtDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * The three order-progress template fields are set separately; setting the id does not fill in
     * the number or name.
     */
    public PurchaseOrderItemExtDTO setOrderProgressTemplateId(String orderProgressTemplateId) {
        this.orderProgressTemplateId = orderProgressTemplateId;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderProgressTemplateNumber(String orderProgressTemplateNumber) {
        this.orderProgressTemplateNumber = orderProgressTemplateNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderProgressTemplateName(String orderProgressTemplateName) {
        this.orderProgressTemplateName = orderProgressTemplateName;
        return this;
    }

    /**
     * The four source amount fields are independent BigDecimals. For example, unpaid 100 and paid
     * 30 are stored as given, with no check that they relate to each other or to taxAmount.
     */
    public PurchaseOrderItemExtDTO setSourceUnPaidAmount(BigDecimal sourceUnPaidAmount) {
        this.sourceUnPaidAmount = sourceUnPaidAmount;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourcePaidAmount(BigDecimal sourcePaidAmount) {
        this.sourcePaidAmount = sourcePaidAmount;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourcePaymentAmount(BigDecimal sourcePaymentAmount) {
        this.sourcePaymentAmount = sourcePaymentAmount;
        return this;
    }

    public PurchaseOrderItemExtDTO setSourceClosingAmount(BigDecimal sourceClosingAmount) {
        this.sourceClosingAmount = sourceClosingAmount;
        return this;
    }

    public PurchaseOrderItemExtDTO setRequestToOrderQuantity(BigDecimal requestToOrderQuantity) {
        this.requestToOrderQuantity = requestToOrderQuantity;
        return this;
    }

    /**
     * suggestQuotaQuantity and requestToOrderQuantity are stored as given; neither is compared
     * with quantity.
     */
    public PurchaseOrderItemExtDTO setSuggestQuotaQuantity(BigDecimal suggestQuotaQuantity) {
        this.suggestQuotaQuantity = suggestQuotaQuantity;
        return this;
    }

    /**
     * Keeps the id under the field's name as spelled; nothing in this class resolves it.
     */
    public PurchaseOrderItemExtDTO setQuotaProcotolId(String quotaProcotolId) {
        this.quotaProcotolId = quotaProcotolId;
        return this;
    }

    /**
     * quantityReturn is a String although the other quantities are BigDecimal, so text such as
     * "5.0" is stored without conversion or numeric comparison.
     */
    public PurchaseOrderItemExtDTO setQuantityReturn(String quantityReturn) {
        this.quantityReturn = quantityReturn;
        return this;
    }

    /**
     * interfaceStatus and interfaceMessage are set separately, so setting a new status does not
     * clear a message left from an earlier call.
     */
    public PurchaseOrderItemExtDTO setInterfaceStatus(String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public PurchaseOrderItemExtDTO setInterfaceMessage(String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    public PurchaseOrderItemExtDTO setNoArrangeQuantity(BigDecimal noArrangeQuantity) {
        this.noArrangeQuantity = noArrangeQuantity;
        return this;
    }

    public PurchaseOrderItemExtDTO setRequestQuantity(BigDecimal requestQuantity) {
        this.requestQuantity = requestQuantity;
        return this;
    }

    /**
     * Stores the reference, so later changes to the caller's Date show through this field as well.
     */
    public PurchaseOrderItemExtDTO setRequestDeliveryDate(Date requestDeliveryDate) {
        this.requestDeliveryDate = requestDeliveryDate;
        return this;
    }

    public PurchaseOrderItemExtDTO setOrderItemDesc(String orderItemDesc) {
        this.orderItemDesc = orderItemDesc;
        return this;
    }

    /**
     * Like the other ekpo-prefixed setters, this stores the raw string without trimming or
     * checking it.
     */
    public PurchaseOrderItemExtDTO setEkpoKnttp(String ekpoKnttp) {
        this.ekpoKnttp = ekpoKnttp;
        return this;
    }

    public PurchaseOrderItemExtDTO setEkpoPstyp(String ekpoPstyp) {
        this.ekpoPstyp = ekpoPstyp;
        return this;
    }

    public PurchaseOrderItemExtDTO setEkpoElpei(String ekpoElpei) {
        this.ekpoElpei = ekpoElpei;
        return this;
    }

    public PurchaseOrderItemExtDTO setEkpoRetpo(String ekpoRetpo) {
        this.ekpoRetpo = ekpoRetpo;
        return this;
    }

    public PurchaseOrderItemExtDTO setEkpoInfnr(String ekpoInfnr) {
        this.ekpoInfnr = ekpoInfnr;
        return this;
    }

    /**
     * Sets only sapOrderNumber; orderNumber is not touched.
     */
    public PurchaseOrderItemExtDTO setSapOrderNumber(String sapOrderNumber) {
        this.sapOrderNumber = sapOrderNumber;
        return this;
    }

    public PurchaseOrderItemExtDTO setSapItemNumber(String sapItemNumber) {
        this.sapItemNumber = sapItemNumber;
        return this;
    }

    /**
     * Last setter, with the same shape as the rest: it returns this, so it can end a chain.
     */
    public PurchaseOrderItemExtDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }
}

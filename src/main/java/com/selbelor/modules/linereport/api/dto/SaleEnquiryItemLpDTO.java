/*
 * Holds one line of a sales enquiry as a plain data-transfer object: the enquiry and
 * parent-document identifiers, supplier and material details, quantities, prices with and without
 * tax, quote and audit status codes, and freight route pricing by door, station, ton and distance
 * band. It has no logic of its own. Lombok's @Data supplies the getters, equals, hashCode and
 * toString. The hand-written setters each assign one field and return the same instance, so a
 * caller can build a line in one chained expression. Nothing is validated, derived or copied on
 * the way in, so any field may be null and values are only as consistent as the caller makes them.
 */
package com.selbelor.modules.linereport.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleEnquiryItemLpDTO extends BaseDTO {
    /**
     * Java serialization compares this value when reading a stream, so changing it makes streams
     * written with the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like every field here, this has no default and stays null until set. It takes part in equals
     * and hashCode, so two lines that differ only here are unequal.
     */
    private String relationId;

    /**
     * 单据头id
     */
    private String headId;

    /**
     * 询价单编号
     */
    private String enquiryNumber;

    /**
     * 询价行号
     */
    private String itemNumber;

    /**
     * 采购员名称
     */
    private String purchaseName;

    /**
     * ELS供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商代码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 是否需要协调0：否 1：是
     */
    private String needCoordination;

    /**
     * 物料行状态 100未开始、110询价中、120竞价已结束、200报价中、210待比价、220比价结束、300议价中、400定价结束
     */
    private String itemStatus;

    /**
     * 审核状态 待审核、审核完成、审核中、审核拒绝、审核撤回
     */
    private String auditStatus;

    /**
     * 流程id
     */
    private String flowId;

    /**
     * 工厂编号
     */
    private String factory;

    /**
     * 工厂名称
     */
    private String factoryName;

    /**
     * 工厂存储地点编码
     */
    private String storageLocation;

    /**
     * 工厂存储地点名称
     */
    private String storageLocationName;

    /**
     * 销售物料编号
     */
    private String saleMaterialNumber;

    /**
     * 物料号
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 规格型号
     */
    private String materialSpec;

    /**
     * 物料组编码
     */
    private String materialGroup;

    /**
     * 物料组名称
     */
    private String materialGroupName;

    /**
     * 采购周期
     */
    private String purchaseCycle;

    /**
     * 采购方式0：零星物料 1：长协物料
     */
    private String purchaseType;

    /**
     * 需求时间
     */
    private Date requireDate;

    /**
     * 交货日期
     */
    private Date deliveryDate;

    /**
     * 需求数量
     */
    private BigDecimal requireQuantity;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 最小订货量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 预估单价
     */
    private BigDecimal budgetPrice;

    /**
     * 物料单价
     */
    private BigDecimal price;

    /**
     * 类别编码
     */
    private String cateCode;

    /**
     * 类别名称
     */
    private String cateName;

    /**
     * 无税物料单价
     */
    private BigDecimal netPrice;

    /**
     * 税金
     */
    private BigDecimal taxAmount;

    /**
     * 小计（不含税）
     */
    private BigDecimal netAmount;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 币别
     */
    private String currency;

    /**
     * 询报价价格要求
     */
    private String quotePrice;

    /**
     * 报价价格方式
     */
    private String quotePriceWay;

    /**
     * 阶梯数量单价json
     */
    private String ladderPriceJson;

    /**
     * 成本核算json
     */
    private String costFormJson;

    /**
     * 价格生效日期
     */
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    private Date expiryDate;

    /**
     * 供应商ID
     */
    private String supplierId;

    /**
     * 配额比例
     */
    private BigDecimal quotaScale;

    /**
     * 配额数量
     */
    private BigDecimal quotaQuantity;

    /**
     * 是否免责0：否 1：是
     */
    private String regretFlag;

    /**
     * 是否已报价0：否 1：是
     */
    private String quoteFlag;

    /**
     * 报价结束时间
     */
    private Date quoteEndTime;

    /**
     * 报价时间
     */
    private Date quoteTime;

    /**
     * 报价次数
     */
    private Integer quoteCount;

    /**
     * 报价人IP地址
     */
    private String quoteIp;

    /**
     * 发布状态 0：未发布 1：已发布
     */
    private String sendStatus;

    /**
     * 来源类型 寻源采购单、需求询价单
     */
    private String sourceType;

    /**
     * 来源单据号
     */
    private String sourceNumber;

    /**
     * 来源单据行号
     */
    private String sourceItemNumber;

    /**
     * 采购申请备注
     */
    private String purchaseRemark;

    /**
     * 供应商备注
     */
    private String supplierRemark;

    /**
     * 议价备注
     */
    private String bargainRemark;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 未来价格
     */
    private BigDecimal futurePrice;

    /**
     * 父级单据ID
     */
    private String documentId;

    /**
     * 父级项目ID
     */
    private String documentItemId;

    /**
     * 父级单据ID
     */
    private String documentParentId;

    /**
     * 中心点
     */
    private String centerPoint;

    /**
     * 起始地址编码
     */
    private String startNumber;


    /**
     * 起始省份
     */
    private String startProvince;
    /**
     * 起始城市
     */
    private String startCity;
    /**
     * 起始区县
     */
    private String startCounty;

    /**
     * 到达地址编码
     */
    private String arriveNumber;
    /**
     * 到达省份
     */
    private String arriveProvince;
    /**
     * 到达城市
     */
    private String arriveCity;
    /**
     * 到达区县
     */
    private String arriveCounty;

    /**
     * 到门价格（含税）
     */
    private BigDecimal toDoorPrice;
    /**
     * 到门价格（不含税）
     */
    private BigDecimal toDoorNetPrice;
    /**
     * 到门价格有效期
     */
    private String toDoorDate;

    /**
     * 到站价格（含税
     */
    private BigDecimal toStationPrice;
    /**
     * 到站价格（不含税
     */
    private BigDecimal toStationNetPrice;
    /**
     * 到站STA
     */
    private String toSta;
    /**
     * 到门吨价（含税）
     */
    private BigDecimal toDoorTonsPrice;
    /**
     * 到门吨价（不含税）
     */
    private BigDecimal toDoorTonsNetPrice;
    /**
     * 到门吨价有效期
     */
    private String toDoorTonsDate;

    /**
     * 公里数（WMS提供）
     */
    private BigDecimal kilometre;
    /**
     * 占比门吨/公里车次（WMS提供,门吨/公里）
     */
    private BigDecimal trafficVolumeProportion;
    /**
     * 到达城市-站编码
     */
    private String arriveCityStation;

    /**
     * 区间价格（含税）1-50KM
     */
    private BigDecimal intervalRatioPrice1;

    /**
     * 区间价格（含税）51-150KM
     */
    private BigDecimal intervalRatioPrice2;

    /**
     * 区间价格（含税）151-300KM
     */
    private BigDecimal intervalRatioPrice3;

    /**
     * 区间价格（含税）301-KM以上
     */
    private BigDecimal intervalRatioPrice4;

    /**
     * 区间价格（不含税）1-50KM
     */
    private BigDecimal intervalRatioNetPrice1;

    /**
     * 区间价格（不含税）51-150KM
     */
    private BigDecimal intervalRatioNetPrice2;

    /**
     * 区间价格（不含税）151-300KM
     */
    private BigDecimal intervalRatioNetPrice3;

    /**
     * 区间价格（不含税）301-KM以上
     */
    private BigDecimal intervalRatioNetPrice4;

    /**
     * 品类编号
     */
    private String sectionNumber;

    /**
     * 品类
     */
    private String sectionName;


    /**
     * 标的物itemId
     */
    private String subjectFileItemId;

    /**
     * 行号
     */
    private String lineNumber;

    /**
     * Every setter follows this pattern: store the argument exactly as passed and return this.
     * There is no null check, trimming or defensive copy. For example, new
     * SaleEnquiryItemLpDTO().setHeadId(h).setItemNumber(n) yields one object with both fields set,
     * and passing null simply clears a field.
     */
    public SaleEnquiryItemLpDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SaleEnquiryItemLpDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SaleEnquiryItemLpDTO setEnquiryNumber(String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    /**
     * The ELS account, the supplier code, the supplier name and supplierId are four separate
     * fields. Setting one never fills or checks the others, so callers that need them to agree
     * must set each of them.
     */
    public SaleEnquiryItemLpDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleEnquiryItemLpDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public SaleEnquiryItemLpDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * This flag is a String, not a boolean. Test it with "1".equals(getNeedCoordination()), which
     * is false rather than throwing when the field is null. The same applies to the other 0/1
     * flags: purchaseType, regretFlag, quoteFlag and sendStatus.
     */
    public SaleEnquiryItemLpDTO setNeedCoordination(String needCoordination) {
        this.needCoordination = needCoordination;
        return this;
    }

    /**
     * Status codes are stored as text. Because the listed codes are all three digits, string
     * comparison orders them the same way as numbers ("110" sorts before "200"). A code of a
     * different length would break that. No transition rule is enforced here: any string, in any
     * order, is accepted.
     */
    public SaleEnquiryItemLpDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public SaleEnquiryItemLpDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleEnquiryItemLpDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SaleEnquiryItemLpDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public SaleEnquiryItemLpDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public SaleEnquiryItemLpDTO setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public SaleEnquiryItemLpDTO setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public SaleEnquiryItemLpDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public SaleEnquiryItemLpDTO setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public SaleEnquiryItemLpDTO setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public SaleEnquiryItemLpDTO setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * The Date reference is stored as is, and the Lombok getter returns that same reference. If a
     * caller mutates the Date object after passing it in, this DTO changes too. The same holds for
     * every Date field in this class.
     */
    public SaleEnquiryItemLpDTO setRequireDate(Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }

    public SaleEnquiryItemLpDTO setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    /**
     * BigDecimal.equals is scale-sensitive, and the generated equals uses it. Two lines that
     * differ only by requireQuantity 10 versus 10.0 are therefore unequal and may hash
     * differently. Use compareTo when only the numeric value matters.
     */
    public SaleEnquiryItemLpDTO setRequireQuantity(BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public SaleEnquiryItemLpDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public SaleEnquiryItemLpDTO setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public SaleEnquiryItemLpDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public SaleEnquiryItemLpDTO setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    /**
     * price, netPrice, taxAmount and netAmount are independent fields. Nothing here recomputes tax
     * or the net subtotal when a price changes, so a caller that edits one must update the related
     * ones itself.
     */
    public SaleEnquiryItemLpDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public SaleEnquiryItemLpDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public SaleEnquiryItemLpDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    public SaleEnquiryItemLpDTO setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public SaleEnquiryItemLpDTO setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public SaleEnquiryItemLpDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Unlike the amounts, the tax rate is a String. Callers must convert it before any arithmetic
     * and must handle null or non-numeric text themselves, because this class never parses it.
     */
    public SaleEnquiryItemLpDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public SaleEnquiryItemLpDTO setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public SaleEnquiryItemLpDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuotePriceWay(String quotePriceWay) {
        this.quotePriceWay = quotePriceWay;
        return this;
    }

    /**
     * The ladder-price and cost-form payloads are kept as raw text and are not parsed or validated
     * here. Malformed JSON is accepted and only surfaces when some consumer tries to read it.
     */
    public SaleEnquiryItemLpDTO setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public SaleEnquiryItemLpDTO setCostFormJson(String costFormJson) {
        this.costFormJson = costFormJson;
        return this;
    }

    /**
     * Nothing here checks the effective date against the expiry date. An expiry earlier than the
     * effective date, or either one null, is stored without complaint.
     */
    public SaleEnquiryItemLpDTO setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    public SaleEnquiryItemLpDTO setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public SaleEnquiryItemLpDTO setSupplierId(String supplierId) {
        this.supplierId = supplierId;
        return this;
    }

    /**
     * Quota ratio and quota quantity are separate values. Setting the ratio does not derive a
     * quantity from requireQuantity, and setting the quantity does not update the ratio.
     */
    public SaleEnquiryItemLpDTO setQuotaScale(BigDecimal quotaScale) {
        this.quotaScale = quotaScale;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuotaQuantity(BigDecimal quotaQuantity) {
        this.quotaQuantity = quotaQuantity;
        return this;
    }

    public SaleEnquiryItemLpDTO setRegretFlag(String regretFlag) {
        this.regretFlag = regretFlag;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuoteFlag(String quoteFlag) {
        this.quoteFlag = quoteFlag;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuoteEndTime(Date quoteEndTime) {
        this.quoteEndTime = quoteEndTime;
        return this;
    }

    public SaleEnquiryItemLpDTO setQuoteTime(Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * The count is a boxed Integer, so null (never set) is distinct from 0. Unboxing a null count
     * into an int throws NullPointerException.
     */
    public SaleEnquiryItemLpDTO setQuoteCount(Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    /**
     * The address is stored as given, with no format check, and it appears in the Lombok-generated
     * toString along with every other field.
     */
    public SaleEnquiryItemLpDTO setQuoteIp(String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    public SaleEnquiryItemLpDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public SaleEnquiryItemLpDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SaleEnquiryItemLpDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleEnquiryItemLpDTO setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    public SaleEnquiryItemLpDTO setBargainRemark(String bargainRemark) {
        this.bargainRemark = bargainRemark;
        return this;
    }

    public SaleEnquiryItemLpDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SaleEnquiryItemLpDTO setFuturePrice(BigDecimal futurePrice) {
        this.futurePrice = futurePrice;
        return this;
    }

    /**
     * documentId, documentItemId and documentParentId are three unrelated strings here. No field
     * is inferred from headId or from another document field.
     */
    public SaleEnquiryItemLpDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SaleEnquiryItemLpDTO setDocumentItemId(String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public SaleEnquiryItemLpDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public SaleEnquiryItemLpDTO setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
        return this;
    }

    /**
     * The address code and the province, city and county names are set independently. No lookup
     * ties the code to the names, so they can disagree if the caller sets only some of them.
     */
    public SaleEnquiryItemLpDTO setStartNumber(String startNumber) {
        this.startNumber = startNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setStartProvince(String startProvince) {
        this.startProvince = startProvince;
        return this;
    }

    public SaleEnquiryItemLpDTO setStartCity(String startCity) {
        this.startCity = startCity;
        return this;
    }

    public SaleEnquiryItemLpDTO setStartCounty(String startCounty) {
        this.startCounty = startCounty;
        return this;
    }

    public SaleEnquiryItemLpDTO setArriveNumber(String arriveNumber) {
        this.arriveNumber = arriveNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
        return this;
    }

    public SaleEnquiryItemLpDTO setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
        return this;
    }

    public SaleEnquiryItemLpDTO setArriveCounty(String arriveCounty) {
        this.arriveCounty = arriveCounty;
        return this;
    }

    public SaleEnquiryItemLpDTO setToDoorPrice(BigDecimal toDoorPrice) {
        this.toDoorPrice = toDoorPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setToDoorNetPrice(BigDecimal toDoorNetPrice) {
        this.toDoorNetPrice = toDoorNetPrice;
        return this;
    }

    /**
     * Unlike the Date fields above, the validity period here is free text. Its format comes
     * entirely from the caller, and nothing parses or compares it. The ton-price validity field
     * works the same way.
     */
    public SaleEnquiryItemLpDTO setToDoorDate(String toDoorDate) {
        this.toDoorDate = toDoorDate;
        return this;
    }

    /**
     * Door and station prices each have a with-tax and a without-tax value. Neither value is
     * computed from the other or from taxRate, so both must be supplied.
     */
    public SaleEnquiryItemLpDTO setToStationPrice(BigDecimal toStationPrice) {
        this.toStationPrice = toStationPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setToStationNetPrice(BigDecimal toStationNetPrice) {
        this.toStationNetPrice = toStationNetPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setToSta(String toSta) {
        this.toSta = toSta;
        return this;
    }

    public SaleEnquiryItemLpDTO setToDoorTonsPrice(BigDecimal toDoorTonsPrice) {
        this.toDoorTonsPrice = toDoorTonsPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setToDoorTonsNetPrice(BigDecimal toDoorTonsNetPrice) {
        this.toDoorTonsNetPrice = toDoorTonsNetPrice;
        return this;
    }

    public SaleEnquiryItemLpDTO setToDoorTonsDate(String toDoorTonsDate) {
        this.toDoorTonsDate = toDoorTonsDate;
        return this;
    }

    /**
     * The distance is not linked to the interval price fields. Choosing a band is left to callers.
     * Going by the band labels, 50 km belongs to band 1, 51 km to band 2, 300 km to band 3 and 301
     * km to band 4.
     */
    public SaleEnquiryItemLpDTO setKilometre(BigDecimal kilometre) {
        this.kilometre = kilometre;
        return this;
    }

    public SaleEnquiryItemLpDTO setTrafficVolumeProportion(BigDecimal trafficVolumeProportion) {
        this.trafficVolumeProportion = trafficVolumeProportion;
        return this;
    }

    public SaleEnquiryItemLpDTO setArriveCityStation(String arriveCityStation) {
        this.arriveCityStation = arriveCityStation;
        return this;
    }

    /**
     * There are eight band prices, four with tax and four without (the NetPrice variants below).
     * Each is set on its own, so a band may carry one value and not the other.
     */
    public SaleEnquiryItemLpDTO setIntervalRatioPrice1(BigDecimal intervalRatioPrice1) {
        this.intervalRatioPrice1 = intervalRatioPrice1;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioPrice2(BigDecimal intervalRatioPrice2) {
        this.intervalRatioPrice2 = intervalRatioPrice2;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioPrice3(BigDecimal intervalRatioPrice3) {
        this.intervalRatioPrice3 = intervalRatioPrice3;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioPrice4(BigDecimal intervalRatioPrice4) {
        this.intervalRatioPrice4 = intervalRatioPrice4;
        return this;
    }

    /**
     * The net band prices follow the same four distance bands as the with-tax ones. Nothing here
     * checks that a net price stays below its with-tax counterpart.
     */
    public SaleEnquiryItemLpDTO setIntervalRatioNetPrice1(BigDecimal intervalRatioNetPrice1) {
        this.intervalRatioNetPrice1 = intervalRatioNetPrice1;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioNetPrice2(BigDecimal intervalRatioNetPrice2) {
        this.intervalRatioNetPrice2 = intervalRatioNetPrice2;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioNetPrice3(BigDecimal intervalRatioNetPrice3) {
        this.intervalRatioNetPrice3 = intervalRatioNetPrice3;
        return this;
    }

    public SaleEnquiryItemLpDTO setIntervalRatioNetPrice4(BigDecimal intervalRatioNetPrice4) {
        this.intervalRatioNetPrice4 = intervalRatioNetPrice4;
        return this;
    }

    /**
     * sectionNumber and sectionName are kept apart from cateCode and cateName and from the
     * material group fields. Setting one group leaves the others untouched.
     */
    public SaleEnquiryItemLpDTO setSectionNumber(String sectionNumber) {
        this.sectionNumber = sectionNumber;
        return this;
    }

    public SaleEnquiryItemLpDTO setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    /**
     * The subject item reference is a plain string. This class does not resolve it or check that
     * it exists.
     */
    public SaleEnquiryItemLpDTO setSubjectFileItemId(String subjectFileItemId) {
        this.subjectFileItemId = subjectFileItemId;
        return this;
    }

    /**
     * lineNumber is separate from itemNumber and sourceItemNumber. Neither is derived from the
     * other, so callers that rely on a particular numbering must set the one they need.
     */
    public SaleEnquiryItemLpDTO setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }
}

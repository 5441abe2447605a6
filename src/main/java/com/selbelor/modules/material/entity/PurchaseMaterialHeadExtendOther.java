/*
 * Maps one row of the purchase_material_head_extend_other table to a Java object through
 * MyBatis-Plus, carrying the other information recorded for a purchase material head: distribution
 * and channel notes, several price figures, bid details, return method, promotion and support
 * remarks. Each column has a private String field, a getter that returns it unchanged and a setter
 * that stores its argument and returns this so calls can be chained. toString, equals and hashCode
 * all read the fields through those getters in one declaration order, so equality and hashing
 * agree on the same set of values. A fresh instance has every declared field null until a setter
 * runs, and no call order is required.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 商品首营（新）其他信息
 */
@TableName("purchase_material_head_extend_other")
@ApiModel(value = "purchase_material_head_other对象", description = "商品首营（新）其他信息")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseMaterialHeadExtendOther extends BaseEntity {
    /**
     * Pins the Java serialization version used when instances are serialized; changing it makes
     * streams written with the old value fail with InvalidClassException on reading, while adding
     * or removing fields alone does not, because the explicit value replaces the one the runtime
     * would otherwise compute from the class shape.
     */
    private static final long serialVersionUID=1L;


    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 头id
     */
    @ApiModelProperty(value = "头id", position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**
     * 独家经销（省、市）
     */
    @ApiModelProperty(value = "独家经销（省、市）", position = 3)
    @TableField(value = "exclusive_distribution")
    @Dict(dicCode = "ExclusiveDistribution")
    private String exclusiveDistribution;

    /**
     * 所在省份连锁合作情况描述
     */
    @ApiModelProperty(value = "所在省份连锁合作情况描述", position = 4)
    @TableField(value = "province_chain_cooperation_description")
    private String provinceChainCooperationDescription;

    /**
     * 百强连锁合作情况描述
     */
    @ApiModelProperty(value = "百强连锁合作情况描述", position = 5)
    @TableField(value = "top100_chain_cooperation_description")
    private String top100ChainCooperationDescription;

    /**
     * 所在省份医院渠道
     */
    @ApiModelProperty(value = "所在省份医院渠道", position = 6)
    @TableField(value = "provincial_hospital_channel")
    private String provincialHospitalChannel;

    /**
     * 违反独家承诺罚款
     */
    @ApiModelProperty(value = "违反独家承诺罚款", position = 7)
    @TableField(value = "fines_violation_exclusive_commitments")
    private String finesViolationExclusiveCommitments;

    /**
     * 基本药物目录
     */
    @ApiModelProperty(value = "基本药物目录", position = 8)
    @TableField(value = "essential_drug_list")
    @Dict(dicCode = "DrugCatalogue")
    private String essentialDrugList;

    /**
     * 网络零售价
     */
    @ApiModelProperty(value = "网络零售价", position = 9)
    @TableField(value = "network_retail_price")
    private String networkRetailPrice;

    /**
     * 相应省份中标价
     */
    @ApiModelProperty(value = "相应省份中标价", position = 10)
    @TableField(value = "bid_price_province")
    private String bidPriceProvince;

    /**
     * 中标时间
     */
    @ApiModelProperty(value = "中标时间", position = 11)
    @TableField(value = "bid_time")
    private String bidTime;

    /**
     * 中标备注
     */
    @ApiModelProperty(value = "中标备注", position = 12)
    @TableField(value = "bid_remark")
    private String bidRemark;

    /**
     * 企业自主定价
     */
    @ApiModelProperty(value = "企业自主定价", position = 13)
    @TableField(value = "enterprise_independent_pricing")
    private String enterpriseIndependentPricing;

    /**
     * 供货价
     */
    @ApiModelProperty(value = "供货价", position = 14)
    @TableField(value = "supply_price")
    private String supplyPrice;

    /**
     * 全国指导价
     */
    @ApiModelProperty(value = "全国指导价", position = 15)
    @TableField(value = "proposed_retail_price")
    private String proposedRetailPrice;

    /**
     * 医院最低零售价
     */
    @ApiModelProperty(value = "医院最低零售价", position = 16)
    @TableField(value = "min_hospital_retail_price")
    private String minHospitalRetailPrice;

    /**
     * 超市最低售价
     */
    @ApiModelProperty(value = "超市最低售价", position = 17)
    @TableField(value = "min_supermarket_price")
    private String minSupermarketPrice;

    /**
     * 药店最低售价
     */
    @ApiModelProperty(value = "药店最低售价", position = 18)
    @TableField(value = "drugstore_min_price")
    private String drugstoreMinPrice;

    /**
     * 是否市场统一价格
     */
    @ApiModelProperty(value = "是否市场统一价格", position = 19)
    @TableField(value = "whether_market_uniform_price")
    private String whetherMarketUniformPrice;

    /**
     * 中标状态
     */
    @ApiModelProperty(value = "中标状态", position = 20)
    @TableField(value = "bid_status")
    @Dict(dicCode = "ZZZBZT")
    private String bidStatus;

    /**
     * 退换货方式
     */
    @ApiModelProperty(value = "退换货方式", position = 21)
    @TableField(value = "method_return_exchange")
    @Dict(dicCode = "ReturnMethod")
    private String methodReturnExchange;

    /**
     * 促销活动内容
     */
    @ApiModelProperty(value = "促销活动内容", position = 22)
    @TableField(value = "content_promotional_activities")
    private String contentPromotionalActivities;

    /**
     * 预估月销量
     */
    @ApiModelProperty(value = "预估月销量", position = 23)
    @TableField(value = "estimated_monthly_sales")
    private String estimatedMonthlySales;

    /**
     * 广告支持情况
     */
    @ApiModelProperty(value = "广告支持情况", position = 24)
    @TableField(value = "advertising_support")
    private String advertisingSupport;

    /**
     * 器械类售后服务情况
     */
    @ApiModelProperty(value = "器械类售后服务情况", position = 25)
    @TableField(value = "after_sale_service_instruments")
    private String afterSaleServiceInstruments;

    /**
     * 其他支持情况（折让）
     */
    @ApiModelProperty(value = "其他支持情况（折让）", position = 26)
    @TableField(value = "other_support")
    private String otherSupport;

    /**
     * 临床内容描述
     */
    @ApiModelProperty(value = "临床内容描述", position = 27)
    @TableField(value = "clinical_content_description")
    private String clinicalContentDescription;

    /**
     * 是否有夸大宣传/曝光
     */
    @ApiModelProperty(value = "是否有夸大宣传/曝光", position = 28)
    @TableField(value = "whether_exaggerated_propaganda")
    private String whetherExaggeratedPropaganda;

    /**
     * Getters hand back the stored reference as is, with no defaulting or trimming, so a column
     * never set or read back as NULL returns null, and callers must check before calling String
     * methods on the result.
     */
    public String getBusAccount() {
        return this.busAccount;
    }

    /**
     * relationId, toElsAccount and headId are plain strings; nothing in this class checks that
     * headId names an existing head row or that the three ids agree with each other, so code that
     * joins or filters on them must supply consistent values itself.
     */
    public String getRelationId() {
        return this.relationId;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getExclusiveDistribution() {
        return this.exclusiveDistribution;
    }

    public String getProvinceChainCooperationDescription() {
        return this.provinceChainCooperationDescription;
    }

    /**
     * The top100 in this name is part of the identifier as written; the value is free text,
     * returned whole with any length the column allows.
     */
    public String getTop100ChainCooperationDescription() {
        return this.top100ChainCooperationDescription;
    }

    public String getProvincialHospitalChannel() {
        return this.provincialHospitalChannel;
    }

    public String getFinesViolationExclusiveCommitments() {
        return this.finesViolationExclusiveCommitments;
    }

    /**
     * Like exclusiveDistribution, this returns the untranslated stored code for a field annotated
     * with dicCode DrugCatalogue.
     */
    public String getEssentialDrugList() {
        return this.essentialDrugList;
    }

    /**
     * Prices are held as String, so this and the other price getters return exactly the stored
     * text: "12.50" stays "12.50", with no rounding, currency handling or numeric check, and code
     * that compares or sums prices must parse the text itself and handle values that are empty or
     * not numbers.
     */
    public String getNetworkRetailPrice() {
        return this.networkRetailPrice;
    }

    public String getBidPriceProvince() {
        return this.bidPriceProvince;
    }

    /**
     * bidTime is text rather than a date type, so its format is whatever the writer supplied;
     * sorting these values as Strings orders them character by character, which puts "9" after
     * "10" and may differ from time order.
     */
    public String getBidTime() {
        return this.bidTime;
    }

    public String getBidRemark() {
        return this.bidRemark;
    }

    public String getEnterpriseIndependentPricing() {
        return this.enterpriseIndependentPricing;
    }

    /**
     * supplyPrice, proposedRetailPrice and the three minimum-price getters below follow the same
     * text rule as networkRetailPrice; no relation between them, such as a minimum not exceeding a
     * guide price, is enforced here.
     */
    public String getSupplyPrice() {
        return this.supplyPrice;
    }

    public String getProposedRetailPrice() {
        return this.proposedRetailPrice;
    }

    public String getMinHospitalRetailPrice() {
        return this.minHospitalRetailPrice;
    }

    public String getMinSupermarketPrice() {
        return this.minSupermarketPrice;
    }

    public String getDrugstoreMinPrice() {
        return this.drugstoreMinPrice;
    }

    /**
     * The answer to this yes-or-no style question is kept as text; no boolean conversion happens,
     * so readers and writers must agree on the stored form.
     */
    public String getWhetherMarketUniformPrice() {
        return this.whetherMarketUniformPrice;
    }

    /**
     * Returns the raw code of a field annotated with dicCode ZZZBZT; like the other coded columns
     * it is not translated by this getter.
     */
    public String getBidStatus() {
        return this.bidStatus;
    }

    /**
     * Returns the raw code of a field annotated with dicCode ReturnMethod, again untranslated.
     */
    public String getMethodReturnExchange() {
        return this.methodReturnExchange;
    }

    public String getContentPromotionalActivities() {
        return this.contentPromotionalActivities;
    }

    /**
     * A sales estimate stored as text, so "1,000" and "1000" are different values to equals and
     * hashCode, and any arithmetic needs parsing by the caller.
     */
    public String getEstimatedMonthlySales() {
        return this.estimatedMonthlySales;
    }

    public String getAdvertisingSupport() {
        return this.advertisingSupport;
    }

    public String getAfterSaleServiceInstruments() {
        return this.afterSaleServiceInstruments;
    }

    public String getOtherSupport() {
        return this.otherSupport;
    }

    /**
     * Free-text description returned whole; it is also printed in full by toString.
     */
    public String getClinicalContentDescription() {
        return this.clinicalContentDescription;
    }

    public String getWhetherExaggeratedPropaganda() {
        return this.whetherExaggeratedPropaganda;
    }

    /**
     * Each setter assigns its argument directly, null included, and returns this so updates chain,
     * as in new PurchaseMaterialHeadExtendOther().setHeadId(h).setBusAccount(a); because the
     * declared return type is this class, a subclass that chains these gets the base type back and
     * needs a cast before calling its own setters.
     */
    public PurchaseMaterialHeadExtendOther setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * Setting headId, like any setter here, changes what equals and hashCode compute, so an
     * instance held in a HashSet or used as a HashMap key must be removed before the change and
     * added back after, or later lookups will not find it.
     */
    public PurchaseMaterialHeadExtendOther setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setExclusiveDistribution(final String exclusiveDistribution) {
        this.exclusiveDistribution = exclusiveDistribution;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setProvinceChainCooperationDescription(final String provinceChainCooperationDescription) {
        this.provinceChainCooperationDescription = provinceChainCooperationDescription;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setTop100ChainCooperationDescription(final String top100ChainCooperationDescription) {
        this.top100ChainCooperationDescription = top100ChainCooperationDescription;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setProvincialHospitalChannel(final String provincialHospitalChannel) {
        this.provincialHospitalChannel = provincialHospitalChannel;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setFinesViolationExclusiveCommitments(final String finesViolationExclusiveCommitments) {
        this.finesViolationExclusiveCommitments = finesViolationExclusiveCommitments;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setEssentialDrugList(final String essentialDrugList) {
        this.essentialDrugList = essentialDrugList;
        return this;
    }

    /**
     * Price setters accept any text, including an empty string or a value with a currency sign,
     * since no parsing or validation happens on the way in.
     */
    public PurchaseMaterialHeadExtendOther setNetworkRetailPrice(final String networkRetailPrice) {
        this.networkRetailPrice = networkRetailPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setBidPriceProvince(final String bidPriceProvince) {
        this.bidPriceProvince = bidPriceProvince;
        return this;
    }

    /**
     * The time is stored exactly as passed, so two writers using different formats for the same
     * moment produce values that equals treats as different.
     */
    public PurchaseMaterialHeadExtendOther setBidTime(final String bidTime) {
        this.bidTime = bidTime;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setBidRemark(final String bidRemark) {
        this.bidRemark = bidRemark;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setEnterpriseIndependentPricing(final String enterpriseIndependentPricing) {
        this.enterpriseIndependentPricing = enterpriseIndependentPricing;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setSupplyPrice(final String supplyPrice) {
        this.supplyPrice = supplyPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setProposedRetailPrice(final String proposedRetailPrice) {
        this.proposedRetailPrice = proposedRetailPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setMinHospitalRetailPrice(final String minHospitalRetailPrice) {
        this.minHospitalRetailPrice = minHospitalRetailPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setMinSupermarketPrice(final String minSupermarketPrice) {
        this.minSupermarketPrice = minSupermarketPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setDrugstoreMinPrice(final String drugstoreMinPrice) {
        this.drugstoreMinPrice = drugstoreMinPrice;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setWhetherMarketUniformPrice(final String whetherMarketUniformPrice) {
        this.whetherMarketUniformPrice = whetherMarketUniformPrice;
        return this;
    }

    /**
     * Stores the status code unchecked, the same as the other coded setters.
     */
    public PurchaseMaterialHeadExtendOther setBidStatus(final String bidStatus) {
        this.bidStatus = bidStatus;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setMethodReturnExchange(final String methodReturnExchange) {
        this.methodReturnExchange = methodReturnExchange;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setContentPromotionalActivities(final String contentPromotionalActivities) {
        this.contentPromotionalActivities = contentPromotionalActivities;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setEstimatedMonthlySales(final String estimatedMonthlySales) {
        this.estimatedMonthlySales = estimatedMonthlySales;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setAdvertisingSupport(final String advertisingSupport) {
        this.advertisingSupport = advertisingSupport;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setAfterSaleServiceInstruments(final String afterSaleServiceInstruments) {
        this.afterSaleServiceInstruments = afterSaleServiceInstruments;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setOtherSupport(final String otherSupport) {
        this.otherSupport = otherSupport;
        return this;
    }

    public PurchaseMaterialHeadExtendOther setClinicalContentDescription(final String clinicalContentDescription) {
        this.clinicalContentDescription = clinicalContentDescription;
        return this;
    }

    /**
     * The last setter follows the same assign-and-return-this pattern; a new column added to this
     * class needs its own getter and setter and must also be added to toString, equals and
     * hashCode to take part in them.
     */
    public PurchaseMaterialHeadExtendOther setWhetherExaggeratedPropaganda(final String whetherExaggeratedPropaganda) {
        this.whetherExaggeratedPropaganda = whetherExaggeratedPropaganda;
        return this;
    }

    /**
     * Gives a readable dump of every declared field for logs and debugging, built by reading each
     * value through its getter.
     */
    @Override
    public String toString() {
        // Concatenates the fields in declaration order; a null field prints as the word null and
        // free-text fields appear in full, so one line can get long. An instance with only headId
        // set to "H1" starts "PurchaseMaterialHeadExtendOther(busAccount=null, relationId=null,
        // toElsAccount=null, headId=H1," and continues with null for the rest. Values held in
        // BaseEntity are not part of this text.
        return "PurchaseMaterialHeadExtendOther(busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", toElsAccount=" + this.getToElsAccount() + ", headId=" + this.getHeadId() + ", exclusiveDistribution=" + this.getExclusiveDistribution() + ", provinceChainCooperationDescription=" + this.getProvinceChainCooperationDescription() + ", top100ChainCooperationDescription=" + this.getTop100ChainCooperationDescription() + ", provincialHospitalChannel=" + this.getProvincialHospitalChannel() + ", finesViolationExclusiveCommitments=" + this.getFinesViolationExclusiveCommitments() + ", essentialDrugList=" + this.getEssentialDrugList() + ", networkRetailPrice=" + this.getNetworkRetailPrice() + ", bidPriceProvince=" + this.getBidPriceProvince() + ", bidTime=" + this.getBidTime() + ", bidRemark=" + this.getBidRemark() + ", enterpriseIndependentPricing=" + this.getEnterpriseIndependentPricing() + ", supplyPrice=" + this.getSupplyPrice() + ", proposedRetailPrice=" + this.getProposedRetailPrice() + ", minHospitalRetailPrice=" + this.getMinHospitalRetailPrice() + ", minSupermarketPrice=" + this.getMinSupermarketPrice() + ", drugstoreMinPrice=" + this.getDrugstoreMinPrice() + ", whetherMarketUniformPrice=" + this.getWhetherMarketUniformPrice() + ", bidStatus=" + this.getBidStatus() + ", methodReturnExchange=" + this.getMethodReturnExchange() + ", contentPromotionalActivities=" + this.getContentPromotionalActivities() + ", estimatedMonthlySales=" + this.getEstimatedMonthlySales() + ", advertisingSupport=" + this.getAdvertisingSupport() + ", afterSaleServiceInstruments=" + this.getAfterSaleServiceInstruments() + ", otherSupport=" + this.getOtherSupport() + ", clinicalContentDescription=" + this.getClinicalContentDescription() + ", whetherExaggeratedPropaganda=" + this.getWhetherExaggeratedPropaganda() + ")";
    }

    /**
     * Value equality over the fields declared in this class, each read through its getter and
     * compared with String.equals, where two nulls count as equal; it returns false at the first
     * field that differs and so stops early.
     */
    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: comparing an instance with itself returns true without reading
        // any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without throwing, and
        // objects of unrelated types are rejected before the cast below.
        if (!(o instanceof PurchaseMaterialHeadExtendOther)) return false;
        final PurchaseMaterialHeadExtendOther other = (PurchaseMaterialHeadExtendOther) o;
        // Asks the other object whether it accepts this class as an equal; a subclass that
        // overrides canEqual to require its own type will refuse a plain instance here, which
        // keeps a.equals(b) and b.equals(a) giving the same answer when only one side is the
        // subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        // Null-safe pattern used for every field: if this side is null the other must be null too;
        // otherwise String.equals decides, which is exact and case-sensitive, so "abc" and "abc "
        // differ.
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$exclusiveDistribution = this.getExclusiveDistribution();
        final Object other$exclusiveDistribution = other.getExclusiveDistribution();
        if (this$exclusiveDistribution == null ? other$exclusiveDistribution != null : !this$exclusiveDistribution.equals(other$exclusiveDistribution))
            return false;
        final Object this$provinceChainCooperationDescription = this.getProvinceChainCooperationDescription();
        final Object other$provinceChainCooperationDescription = other.getProvinceChainCooperationDescription();
        if (this$provinceChainCooperationDescription == null ? other$provinceChainCooperationDescription != null : !this$provinceChainCooperationDescription.equals(other$provinceChainCooperationDescription))
            return false;
        final Object this$top100ChainCooperationDescription = this.getTop100ChainCooperationDescription();
        final Object other$top100ChainCooperationDescription = other.getTop100ChainCooperationDescription();
        if (this$top100ChainCooperationDescription == null ? other$top100ChainCooperationDescription != null : !this$top100ChainCooperationDescription.equals(other$top100ChainCooperationDescription))
            return false;
        final Object this$provincialHospitalChannel = this.getProvincialHospitalChannel();
        final Object other$provincialHospitalChannel = other.getProvincialHospitalChannel();
        if (this$provincialHospitalChannel == null ? other$provincialHospitalChannel != null : !this$provincialHospitalChannel.equals(other$provincialHospitalChannel))
            return false;
        final Object this$finesViolationExclusiveCommitments = this.getFinesViolationExclusiveCommitments();
        final Object other$finesViolationExclusiveCommitments = other.getFinesViolationExclusiveCommitments();
        if (this$finesViolationExclusiveCommitments == null ? other$finesViolationExclusiveCommitments != null : !this$finesViolationExclusiveCommitments.equals(other$finesViolationExclusiveCommitments))
            return false;
        final Object this$essentialDrugList = this.getEssentialDrugList();
        final Object other$essentialDrugList = other.getEssentialDrugList();
        // Codes are compared as stored, so two records whose codes map to the same label but are
        // spelled differently are not equal.
        if (this$essentialDrugList == null ? other$essentialDrugList != null : !this$essentialDrugList.equals(other$essentialDrugList))
            return false;
        final Object this$networkRetailPrice = this.getNetworkRetailPrice();
        final Object other$networkRetailPrice = other.getNetworkRetailPrice();
        // Prices compare as text: "10" and "10.00" are unequal here even though they name the same
        // amount.
        if (this$networkRetailPrice == null ? other$networkRetailPrice != null : !this$networkRetailPrice.equals(other$networkRetailPrice))
            return false;
        final Object this$bidPriceProvince = this.getBidPriceProvince();
        final Object other$bidPriceProvince = other.getBidPriceProvince();
        if (this$bidPriceProvince == null ? other$bidPriceProvince != null : !this$bidPriceProvince.equals(other$bidPriceProvince))
            return false;
        final Object this$bidTime = this.getBidTime();
        final Object other$bidTime = other.getBidTime();
        // Time text compares character by character, so two equal moments written in different
        // formats make the objects unequal.
        if (this$bidTime == null ? other$bidTime != null : !this$bidTime.equals(other$bidTime)) return false;
        final Object this$bidRemark = this.getBidRemark();
        final Object other$bidRemark = other.getBidRemark();
        if (this$bidRemark == null ? other$bidRemark != null : !this$bidRemark.equals(other$bidRemark)) return false;
        final Object this$enterpriseIndependentPricing = this.getEnterpriseIndependentPricing();
        final Object other$enterpriseIndependentPricing = other.getEnterpriseIndependentPricing();
        if (this$enterpriseIndependentPricing == null ? other$enterpriseIndependentPricing != null : !this$enterpriseIndependentPricing.equals(other$enterpriseIndependentPricing))
            return false;
        final Object this$supplyPrice = this.getSupplyPrice();
        final Object other$supplyPrice = other.getSupplyPrice();
        if (this$supplyPrice == null ? other$supplyPrice != null : !this$supplyPrice.equals(other$supplyPrice))
            return false;
        final Object this$proposedRetailPrice = this.getProposedRetailPrice();
        final Object other$proposedRetailPrice = other.getProposedRetailPrice();
        if (this$proposedRetailPrice == null ? other$proposedRetailPrice != null : !this$proposedRetailPrice.equals(other$proposedRetailPrice))
            return false;
        final Object this$minHospitalRetailPrice = this.getMinHospitalRetailPrice();
        final Object other$minHospitalRetailPrice = other.getMinHospitalRetailPrice();
        if (this$minHospitalRetailPrice == null ? other$minHospitalRetailPrice != null : !this$minHospitalRetailPrice.equals(other$minHospitalRetailPrice))
            return false;
        final Object this$minSupermarketPrice = this.getMinSupermarketPrice();
        final Object other$minSupermarketPrice = other.getMinSupermarketPrice();
        if (this$minSupermarketPrice == null ? other$minSupermarketPrice != null : !this$minSupermarketPrice.equals(other$minSupermarketPrice))
            return false;
        final Object this$drugstoreMinPrice = this.getDrugstoreMinPrice();
        final Object other$drugstoreMinPrice = other.getDrugstoreMinPrice();
        if (this$drugstoreMinPrice == null ? other$drugstoreMinPrice != null : !this$drugstoreMinPrice.equals(other$drugstoreMinPrice))
            return false;
        final Object this$whetherMarketUniformPrice = this.getWhetherMarketUniformPrice();
        final Object other$whetherMarketUniformPrice = other.getWhetherMarketUniformPrice();
        if (this$whetherMarketUniformPrice == null ? other$whetherMarketUniformPrice != null : !this$whetherMarketUniformPrice.equals(other$whetherMarketUniformPrice))
            return false;
        final Object this$bidStatus = this.getBidStatus();
        final Object other$bidStatus = other.getBidStatus();
        // Status codes compare exactly, with no dictionary lookup.
        if (this$bidStatus == null ? other$bidStatus != null : !this$bidStatus.equals(other$bidStatus)) return false;
        final Object this$methodReturnExchange = this.getMethodReturnExchange();
        final Object other$methodReturnExchange = other.getMethodReturnExchange();
        if (this$methodReturnExchange == null ? other$methodReturnExchange != null : !this$methodReturnExchange.equals(other$methodReturnExchange))
            return false;
        final Object this$contentPromotionalActivities = this.getContentPromotionalActivities();
        final Object other$contentPromotionalActivities = other.getContentPromotionalActivities();
        if (this$contentPromotionalActivities == null ? other$contentPromotionalActivities != null : !this$contentPromotionalActivities.equals(other$contentPromotionalActivities))
            return false;
        final Object this$estimatedMonthlySales = this.getEstimatedMonthlySales();
        final Object other$estimatedMonthlySales = other.getEstimatedMonthlySales();
        // The sales estimate compares as text too, so "1,000" and "1000" differ.
        if (this$estimatedMonthlySales == null ? other$estimatedMonthlySales != null : !this$estimatedMonthlySales.equals(other$estimatedMonthlySales))
            return false;
        final Object this$advertisingSupport = this.getAdvertisingSupport();
        final Object other$advertisingSupport = other.getAdvertisingSupport();
        if (this$advertisingSupport == null ? other$advertisingSupport != null : !this$advertisingSupport.equals(other$advertisingSupport))
            return false;
        final Object this$afterSaleServiceInstruments = this.getAfterSaleServiceInstruments();
        final Object other$afterSaleServiceInstruments = other.getAfterSaleServiceInstruments();
        if (this$afterSaleServiceInstruments == null ? other$afterSaleServiceInstruments != null : !this$afterSaleServiceInstruments.equals(other$afterSaleServiceInstruments))
            return false;
        final Object this$otherSupport = this.getOtherSupport();
        final Object other$otherSupport = other.getOtherSupport();
        if (this$otherSupport == null ? other$otherSupport != null : !this$otherSupport.equals(other$otherSupport))
            return false;
        final Object this$clinicalContentDescription = this.getClinicalContentDescription();
        final Object other$clinicalContentDescription = other.getClinicalContentDescription();
        if (this$clinicalContentDescription == null ? other$clinicalContentDescription != null : !this$clinicalContentDescription.equals(other$clinicalContentDescription))
            return false;
        final Object this$whetherExaggeratedPropaganda = this.getWhetherExaggeratedPropaganda();
        final Object other$whetherExaggeratedPropaganda = other.getWhetherExaggeratedPropaganda();
        // The final field check; adding a column means adding a matching block here and in
        // hashCode, keeping both on the same fields.
        if (this$whetherExaggeratedPropaganda == null ? other$whetherExaggeratedPropaganda != null : !this$whetherExaggeratedPropaganda.equals(other$whetherExaggeratedPropaganda))
            return false;
        // Reached only when every declared field matched, null against null or text against equal
        // text.
        return true;
    }

    /**
     * Hook read by equals on the other object; it accepts any instance of this class or a
     * subclass, and a subclass adding fields of its own would override it to narrow that.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseMaterialHeadExtendOther;
    }

    /**
     * Combines the declared fields in the same order equals uses them, so objects that equals
     * calls equal always yield the same hash, which HashMap and HashSet rely on.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 spreads the contribution of each field, so the same values placed in
        // different fields tend to give different hashes.
        final int PRIME = 59;
        int result = 1;
        // A null field contributes 43 rather than 0, so a null still changes the running result.
        // With every field null, result goes from 1 to 1*59+43=102 after busAccount, then
        // 102*59+43=6061 after relationId, and continues that way.
        final Object $busAccount = this.getBusAccount();
        // Each step multiplies the running result by 59 and adds the field's hash; int arithmetic
        // wraps silently on overflow, so large intermediate values turn negative without any
        // error, and the final int may be negative.
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $exclusiveDistribution = this.getExclusiveDistribution();
        result = result * PRIME + ($exclusiveDistribution == null ? 43 : $exclusiveDistribution.hashCode());
        final Object $provinceChainCooperationDescription = this.getProvinceChainCooperationDescription();
        result = result * PRIME + ($provinceChainCooperationDescription == null ? 43 : $provinceChainCooperationDescription.hashCode());
        final Object $top100ChainCooperationDescription = this.getTop100ChainCooperationDescription();
        result = result * PRIME + ($top100ChainCooperationDescription == null ? 43 : $top100ChainCooperationDescription.hashCode());
        final Object $provincialHospitalChannel = this.getProvincialHospitalChannel();
        result = result * PRIME + ($provincialHospitalChannel == null ? 43 : $provincialHospitalChannel.hashCode());
        final Object $finesViolationExclusiveCommitments = this.getFinesViolationExclusiveCommitments();
        result = result * PRIME + ($finesViolationExclusiveCommitments == null ? 43 : $finesViolationExclusiveCommitments.hashCode());
        final Object $essentialDrugList = this.getEssentialDrugList();
        // Coded and price fields hash their raw text, matching equals, so "10" and "10.00"
        // generally hash differently, just as equals keeps them apart.
        result = result * PRIME + ($essentialDrugList == null ? 43 : $essentialDrugList.hashCode());
        final Object $networkRetailPrice = this.getNetworkRetailPrice();
        result = result * PRIME + ($networkRetailPrice == null ? 43 : $networkRetailPrice.hashCode());
        final Object $bidPriceProvince = this.getBidPriceProvince();
        result = result * PRIME + ($bidPriceProvince == null ? 43 : $bidPriceProvince.hashCode());
        final Object $bidTime = this.getBidTime();
        result = result * PRIME + ($bidTime == null ? 43 : $bidTime.hashCode());
        final Object $bidRemark = this.getBidRemark();
        result = result * PRIME + ($bidRemark == null ? 43 : $bidRemark.hashCode());
        final Object $enterpriseIndependentPricing = this.getEnterpriseIndependentPricing();
        result = result * PRIME + ($enterpriseIndependentPricing == null ? 43 : $enterpriseIndependentPricing.hashCode());
        final Object $supplyPrice = this.getSupplyPrice();
        result = result * PRIME + ($supplyPrice == null ? 43 : $supplyPrice.hashCode());
        final Object $proposedRetailPrice = this.getProposedRetailPrice();
        result = result * PRIME + ($proposedRetailPrice == null ? 43 : $proposedRetailPrice.hashCode());
        final Object $minHospitalRetailPrice = this.getMinHospitalRetailPrice();
        result = result * PRIME + ($minHospitalRetailPrice == null ? 43 : $minHospitalRetailPrice.hashCode());
        final Object $minSupermarketPrice = this.getMinSupermarketPrice();
        result = result * PRIME + ($minSupermarketPrice == null ? 43 : $minSupermarketPrice.hashCode());
        final Object $drugstoreMinPrice = this.getDrugstoreMinPrice();
        result = result * PRIME + ($drugstoreMinPrice == null ? 43 : $drugstoreMinPrice.hashCode());
        final Object $whetherMarketUniformPrice = this.getWhetherMarketUniformPrice();
        result = result * PRIME + ($whetherMarketUniformPrice == null ? 43 : $whetherMarketUniformPrice.hashCode());
        final Object $bidStatus = this.getBidStatus();
        result = result * PRIME + ($bidStatus == null ? 43 : $bidStatus.hashCode());
        final Object $methodReturnExchange = this.getMethodReturnExchange();
        result = result * PRIME + ($methodReturnExchange == null ? 43 : $methodReturnExchange.hashCode());
        final Object $contentPromotionalActivities = this.getContentPromotionalActivities();
        result = result * PRIME + ($contentPromotionalActivities == null ? 43 : $contentPromotionalActivities.hashCode());
        final Object $estimatedMonthlySales = this.getEstimatedMonthlySales();
        result = result * PRIME + ($estimatedMonthlySales == null ? 43 : $estimatedMonthlySales.hashCode());
        final Object $advertisingSupport = this.getAdvertisingSupport();
        result = result * PRIME + ($advertisingSupport == null ? 43 : $advertisingSupport.hashCode());
        final Object $afterSaleServiceInstruments = this.getAfterSaleServiceInstruments();
        result = result * PRIME + ($afterSaleServiceInstruments == null ? 43 : $afterSaleServiceInstruments.hashCode());
        final Object $otherSupport = this.getOtherSupport();
        result = result * PRIME + ($otherSupport == null ? 43 : $otherSupport.hashCode());
        final Object $clinicalContentDescription = this.getClinicalContentDescription();
        result = result * PRIME + ($clinicalContentDescription == null ? 43 : $clinicalContentDescription.hashCode());
        final Object $whetherExaggeratedPropaganda = this.getWhetherExaggeratedPropaganda();
        // The last field folded in; reordering these steps would change the numbers produced,
        // though not their agreement with equals, as long as both still cover the same fields.
        result = result * PRIME + ($whetherExaggeratedPropaganda == null ? 43 : $whetherExaggeratedPropaganda.hashCode());
        // The returned value depends only on the declared fields' current text, so it changes
        // whenever a setter changes any of them.
        return result;
    }
}

/*
 * Holds one product SKU record as a flat set of labelled fields, mostly Strings plus a few
 * BigDecimal amounts, with no behaviour beyond storing values. Lombok's @Data generates the
 * getters, equals, hashCode and toString. The setters are written out by hand; each assigns one
 * field and returns the same instance so calls can be chained. Every field declared here has its
 * own setter, so Lombok generates none of them, and the chain setting only affects a field added
 * later without one. Nothing is validated, trimmed or converted on the way in, so callers decide
 * the format of every value.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ProductSkuDTO extends BaseDTO {

	/**
	 * Fixed serialization id: when instances go through Java serialization, adding or removing
	 * fields does not change this id, so older streams stay readable instead of failing on an id
	 * mismatch.
	 */
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name = "SPU编号")
    private String spuCode;

	@FieldDescribe(name = "编号")
    private String code;

	@FieldDescribe(name = "名称")
    private String name;

	@FieldDescribe(name = "副标题")
    private String subTitle;

	@FieldDescribe(name = "描述")
    private String description;

	/**
	 * Yes/no flags such as this one, useUnitConversion, checkBudget, welfareProduct and needSplit
	 * are plain Strings, so the class accepts any text, including null or empty, and the reading
	 * code must agree on the exact values.
	 */
	@FieldDescribe(name = "是否是多规")
    private String specType;

	@FieldDescribe(name = "备注（后台用，前端暂不展示）")
    private String memo;

	@FieldDescribe(name = "UPC码")
    private String upc;

	/**
	 * taxCode carries the same label as taxClassCode further down, but the two are separate fields
	 * with separate setters, so mapping code must pick one explicitly; setting one never fills the
	 * other.
	 */
	@FieldDescribe(name = "税收分类编码")
    private String taxCode;

	@FieldDescribe(name = "SKU状态")
    private String state;

	@FieldDescribe(name = "审核状态")
    private String auditStatus;

	@FieldDescribe(name = "是否开启单位转换")
    private String useUnitConversion;

	@FieldDescribe(name = "单位类型id")
    private String unitTypeId;

	@FieldDescribe(name = "销售单位")
    private String unit;

	@FieldDescribe(name = "显示单位")
    private String displayUnit;

	@FieldDescribe(name = "显示单位id")
    private String displayUnitId;

	/**
	 * Weight is a BigDecimal while volume and the length, width and height fields are Strings, so
	 * only weight can be used in arithmetic without parsing. Lombok's equals compares BigDecimal
	 * with equals, which includes scale: a weight of 1.0 and one of 1.00 make two otherwise
	 * identical DTOs unequal.
	 */
	@FieldDescribe(name = "重量（预留，算运费用）")
    private BigDecimal weight;

	@FieldDescribe(name = "重量单位")
    private String weightUnit;

	/**
	 * Volume is held as text; a value such as "abc" passes through this class unchanged and fails
	 * only where some consumer tries to parse it as a number.
	 */
	@FieldDescribe(name = "体积（预留，算运费用）")
    private String volumn;

	@FieldDescribe(name = "spuId")
    private String spuId;

	@FieldDescribe(name = "company")
    private String company;

	@FieldDescribe(name = "companyId")
    private String companyId;

	@FieldDescribe(name = "catalogId")
    private String catalogId;

	@FieldDescribe(name = "supplyCompanyId")
    private String supplyCompanyId;

	@FieldDescribe(name = "productArea")
    private String productArea;

	@FieldDescribe(name = "wareQd")
    private String wareQd;

	@FieldDescribe(name = "introduction")
    private String introduction;

	@FieldDescribe(name = "wserve")
    private String wserve;

	@FieldDescribe(name = "lowestBuy")
    private String lowestBuy;

	@FieldDescribe(name = "nappIntroduction")
    private String nappIntroduction;

	@FieldDescribe(name = "jdLogistics")
    private String jdLogistics;

	@FieldDescribe(name = "seoModel")
    private String seoModel;

	@FieldDescribe(name = "self")
    private String self;

	@FieldDescribe(name = "wxIntroduction")
    private String wxIntroduction;

	@FieldDescribe(name = "factoryShip")
    private String factoryShip;

	@FieldDescribe(name = "nIntroduction")
    private String nIntroduction;

	@FieldDescribe(name = "energySaving")
    private String energySaving;

	@FieldDescribe(name = "shouhou")
    private String shouhou;

	@FieldDescribe(name = "brandId")
    private String brandId;

	@FieldDescribe(name = "categoryId")
    private String categoryId;

	@FieldDescribe(name = "prarmDetailJson")
    private String prarmDetailJson;

	@FieldDescribe(name = "主款号")
    private String primaryCode;

	/**
	 * Prices (printPrice, standardPrice, purchasePrice) are stored exactly as given, with no
	 * scale, rounding or sign applied here, and null is allowed.
	 */
	@FieldDescribe(name = "吊牌价")
    private BigDecimal printPrice;

	@FieldDescribe(name = "purchaseClassId")
    private String purchaseClassId;

	@FieldDescribe(name = "预算分类ID")
    private String budgetClassId;

	@FieldDescribe(name = "进货来源ID")
    private String fromSkuId;

	@FieldDescribe(name = "标准售价")
    private BigDecimal standardPrice;

	@FieldDescribe(name = "平台商品ID")
    private String baseProductId;

	@FieldDescribe(name = "平台商品code")
    private String baseProductCode;

	/**
	 * Reserved fields fieldA to fieldE are free-form Strings with no meaning fixed by this class;
	 * they are compared in equals and printed by toString like every other field.
	 */
	@FieldDescribe(name = "预留字段A")
    private String fieldA;

	@FieldDescribe(name = "预留字段B")
    private String fieldB;

	@FieldDescribe(name = "预留字段C")
    private String fieldC;

	@FieldDescribe(name = "预留字段D")
    private String fieldD;

	@FieldDescribe(name = "预留字段E")
    private String fieldE;

	@FieldDescribe(name = "名称拼音首字母")
    private String pinyin;

	@FieldDescribe(name = "ean码")
    private String eanCode;

	@FieldDescribe(name = "hsCode")
    private String hsCode;

	@FieldDescribe(name = "条形码")
    private String barCode;

	@FieldDescribe(name = "移动详情")
    private String introduceMobile;

	@FieldDescribe(name = "小程序详情")
    private String introduceProgram;

	@FieldDescribe(name = "生产厂家")
    private String manufacturerName;

	@FieldDescribe(name = "规格")
    private String spec;

	@FieldDescribe(name = "搜索关键字")
    private String keywords;

	@FieldDescribe(name = "是否纳入预算管控")
    private String checkBudget;

	@FieldDescribe(name = "来源分类")
    private String fromCategoryId;

	@FieldDescribe(name = "platformCategoryCode")
    private String platformCategoryCode;

	@FieldDescribe(name = "platformCategoryId")
    private String platformCategoryId;

	/**
	 * purchasePrice is a BigDecimal like the other prices, while fromSupplierCompanyId and the
	 * fields after it are Strings, so numeric-looking values such as shippedDay and minFeeQty
	 * still need parsing before any calculation.
	 */
	@FieldDescribe(name = "purchasePrice")
    private BigDecimal purchasePrice;

	@FieldDescribe(name = "fromSupplierCompanyId")
    private String fromSupplierCompanyId;

	@FieldDescribe(name = "productionState")
    private String productionState;

	@FieldDescribe(name = "shippedDay")
    private String shippedDay;

	@FieldDescribe(name = "productType")
    private String productType;

	@FieldDescribe(name = "minFeeQty")
    private String minFeeQty;

	@FieldDescribe(name = "过期时间")
    private String expirationDate;

	/**
	 * The label gives 0 for no and 1 for yes, but the field is a String and the setter does not
	 * check it, so "2", "true" or null are stored unchanged.
	 */
	@FieldDescribe(name = "是否需要退桶（0:否；1:是）")
    private String returnBarrel;

	@FieldDescribe(name = "空桶sku编号")
    private String emptyBarrelCode;

	@FieldDescribe(name = "优惠券编码")
    private String promotionCode;

	/**
	 * The coupon quantity is text, not a number, so summing it or comparing it to zero requires
	 * the caller to parse it first.
	 */
	@FieldDescribe(name = "优惠券数量")
    private String promotionNum;

	@FieldDescribe(name = "taxCodeSku")
    private String taxCodeSku;

	/**
	 * taxRate has no range or convention enforced here: nothing in the class says whether 13
	 * percent is stored as 13 or 0.13, so the code that writes and the code that reads it must
	 * agree.
	 */
	@FieldDescribe(name = "taxRate")
    private BigDecimal taxRate;

	/**
	 * Height, length and width are Strings, separate from the BigDecimal weight above, and no unit
	 * field is declared for them.
	 */
	@FieldDescribe(name = "高")
    private String height;

	@FieldDescribe(name = "存货编码")
    private String invcode;

	@FieldDescribe(name = "长")
    private String length;

	@FieldDescribe(name = "宽")
    private String width;

	@FieldDescribe(name = "销售区域")
    private String saleAreaCode;

	/**
	 * Shares its label with taxCode above; taxCodeSku and taxationCode are further tax-code
	 * fields, and all of them are independent Strings.
	 */
	@FieldDescribe(name = "税收分类编码")
    private String taxClassCode;

	@FieldDescribe(name = "质保期")
    private String guaranteePeriod;

	/**
	 * packageNum and packageQuantity, declared at the end of the class, are two separate
	 * BigDecimal fields; neither setter touches the other.
	 */
	@FieldDescribe(name = "最小包装量")
    private BigDecimal packageNum;

	/**
	 * createById and updateById are declared in this class, and the overridden setters further
	 * down write these fields. The Lombok getters for them therefore read these fields too.
	 */
	@FieldDescribe(name = "创建人ID")
    private String createById;

	@FieldDescribe(name = "当前处理人ID")
    private String currentById;

	@FieldDescribe(name = "修改人ID")
    private String updateById;

	@FieldDescribe(name = "供应商Els号")
    private String toElsAccount;

	@FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

	@FieldDescribe(name = "供应商名称")
    private String supplierName;

	@FieldDescribe(name = "ELS号")
    private String busAccount;

	@FieldDescribe(name = "货号")
    private String goodsNumber;

	@FieldDescribe(name = "商品模式")
    private String productModel;

	@FieldDescribe(name = "税收编码")
    private String taxationCode;

	@FieldDescribe(name = "货物和劳务名称")
    private String laborServiceName;

	@FieldDescribe(name = "商品和服务分类简称")
    private String productClassAbbreviation;

    private String headId;

	@FieldDescribe(name = "物料编码")
    private String materialNumber;

	@FieldDescribe(name = "物料名称")
    private String materialName;

	@FieldDescribe(name = "物料描述")
    private String materialDesc;

	@FieldDescribe(name = "是否福利商品")
    private String welfareProduct;

	@FieldDescribe(name = "福利类型")
    private String welfareType;

    /**
     * Stored as given; nothing here checks that the text is a well-formed URL.
     */
    private String imgLinkUrl;

    private String needSplit;

    private String tcSkuCode;

	@FieldDescribe(name = "材料说明")
    private String materialQuantity;

    /**
     * The only field in the class besides headId, imgLinkUrl, needSplit and tcSkuCode without a
     * label, and the second BigDecimal quantity next to packageNum.
     */
    private BigDecimal packageQuantity;

	/**
	 * Each hand-written setter assigns its argument as is (no null check, trim or copy) and
	 * returns this. For example, new ProductSkuDTO().setCode("A").setName("B") yields one object
	 * with code "A" and name "B". Strings and BigDecimal are immutable, so a caller that keeps a
	 * reference to the value it passed in cannot change the stored value afterwards.
	 */
	public ProductSkuDTO setSpuCode(String spuCode){
	   this.spuCode = spuCode;
	   return this;
	}
	public ProductSkuDTO setCode(String code){
	   this.code = code;
	   return this;
	}
	public ProductSkuDTO setName(String name){
	   this.name = name;
	   return this;
	}
	public ProductSkuDTO setSubTitle(String subTitle){
	   this.subTitle = subTitle;
	   return this;
	}
	public ProductSkuDTO setDescription(String description){
	   this.description = description;
	   return this;
	}
	public ProductSkuDTO setSpecType(String specType){
	   this.specType = specType;
	   return this;
	}
	public ProductSkuDTO setMemo(String memo){
	   this.memo = memo;
	   return this;
	}
	public ProductSkuDTO setUpc(String upc){
	   this.upc = upc;
	   return this;
	}
	public ProductSkuDTO setTaxCode(String taxCode){
	   this.taxCode = taxCode;
	   return this;
	}
	public ProductSkuDTO setState(String state){
	   this.state = state;
	   return this;
	}
	public ProductSkuDTO setAuditStatus(String auditStatus){
	   this.auditStatus = auditStatus;
	   return this;
	}
	public ProductSkuDTO setUseUnitConversion(String useUnitConversion){
	   this.useUnitConversion = useUnitConversion;
	   return this;
	}
	public ProductSkuDTO setUnitTypeId(String unitTypeId){
	   this.unitTypeId = unitTypeId;
	   return this;
	}
	public ProductSkuDTO setUnit(String unit){
	   this.unit = unit;
	   return this;
	}
	public ProductSkuDTO setDisplayUnit(String displayUnit){
	   this.displayUnit = displayUnit;
	   return this;
	}
	public ProductSkuDTO setDisplayUnitId(String displayUnitId){
	   this.displayUnitId = displayUnitId;
	   return this;
	}
	/**
	 * Takes a BigDecimal, unlike setVolumn below, so callers with a text weight must convert it
	 * before calling.
	 */
	public ProductSkuDTO setWeight(BigDecimal weight){
	   this.weight = weight;
	   return this;
	}
	public ProductSkuDTO setWeightUnit(String weightUnit){
	   this.weightUnit = weightUnit;
	   return this;
	}
	/**
	 * The setter keeps the field's spelling, so frameworks that map properties by setter or getter
	 * name see the property as "volumn".
	 */
	public ProductSkuDTO setVolumn(String volumn){
	   this.volumn = volumn;
	   return this;
	}
	public ProductSkuDTO setSpuId(String spuId){
	   this.spuId = spuId;
	   return this;
	}
	public ProductSkuDTO setCompany(String company){
	   this.company = company;
	   return this;
	}
	public ProductSkuDTO setCompanyId(String companyId){
	   this.companyId = companyId;
	   return this;
	}
	public ProductSkuDTO setCatalogId(String catalogId){
	   this.catalogId = catalogId;
	   return this;
	}
	public ProductSkuDTO setSupplyCompanyId(String supplyCompanyId){
	   this.supplyCompanyId = supplyCompanyId;
	   return this;
	}
	public ProductSkuDTO setProductArea(String productArea){
	   this.productArea = productArea;
	   return this;
	}
	public ProductSkuDTO setWareQd(String wareQd){
	   this.wareQd = wareQd;
	   return this;
	}
	public ProductSkuDTO setIntroduction(String introduction){
	   this.introduction = introduction;
	   return this;
	}
	public ProductSkuDTO setWserve(String wserve){
	   this.wserve = wserve;
	   return this;
	}
	public ProductSkuDTO setLowestBuy(String lowestBuy){
	   this.lowestBuy = lowestBuy;
	   return this;
	}
	public ProductSkuDTO setNappIntroduction(String nappIntroduction){
	   this.nappIntroduction = nappIntroduction;
	   return this;
	}
	public ProductSkuDTO setJdLogistics(String jdLogistics){
	   this.jdLogistics = jdLogistics;
	   return this;
	}
	public ProductSkuDTO setSeoModel(String seoModel){
	   this.seoModel = seoModel;
	   return this;
	}
	public ProductSkuDTO setSelf(String self){
	   this.self = self;
	   return this;
	}
	public ProductSkuDTO setWxIntroduction(String wxIntroduction){
	   this.wxIntroduction = wxIntroduction;
	   return this;
	}
	public ProductSkuDTO setFactoryShip(String factoryShip){
	   this.factoryShip = factoryShip;
	   return this;
	}
	/**
	 * With a one-letter lowercase prefix, Lombok names the getter getNIntroduction, matching this
	 * setter's name, so both sides of the property use the same capitalisation.
	 */
	public ProductSkuDTO setNIntroduction(String nIntroduction){
	   this.nIntroduction = nIntroduction;
	   return this;
	}
	public ProductSkuDTO setEnergySaving(String energySaving){
	   this.energySaving = energySaving;
	   return this;
	}
	public ProductSkuDTO setShouhou(String shouhou){
	   this.shouhou = shouhou;
	   return this;
	}
	public ProductSkuDTO setBrandId(String brandId){
	   this.brandId = brandId;
	   return this;
	}
	public ProductSkuDTO setCategoryId(String categoryId){
	   this.categoryId = categoryId;
	   return this;
	}
	public ProductSkuDTO setPrarmDetailJson(String prarmDetailJson){
	   this.prarmDetailJson = prarmDetailJson;
	   return this;
	}
	public ProductSkuDTO setPrimaryCode(String primaryCode){
	   this.primaryCode = primaryCode;
	   return this;
	}
	public ProductSkuDTO setPrintPrice(BigDecimal printPrice){
	   this.printPrice = printPrice;
	   return this;
	}
	public ProductSkuDTO setPurchaseClassId(String purchaseClassId){
	   this.purchaseClassId = purchaseClassId;
	   return this;
	}
	public ProductSkuDTO setBudgetClassId(String budgetClassId){
	   this.budgetClassId = budgetClassId;
	   return this;
	}
	public ProductSkuDTO setFromSkuId(String fromSkuId){
	   this.fromSkuId = fromSkuId;
	   return this;
	}
	public ProductSkuDTO setStandardPrice(BigDecimal standardPrice){
	   this.standardPrice = standardPrice;
	   return this;
	}
	public ProductSkuDTO setBaseProductId(String baseProductId){
	   this.baseProductId = baseProductId;
	   return this;
	}
	public ProductSkuDTO setBaseProductCode(String baseProductCode){
	   this.baseProductCode = baseProductCode;
	   return this;
	}
	/**
	 * The five reserved-field setters behave like all others: any String, including null, replaces
	 * the previous value outright.
	 */
	public ProductSkuDTO setFieldA(String fieldA){
	   this.fieldA = fieldA;
	   return this;
	}
	public ProductSkuDTO setFieldB(String fieldB){
	   this.fieldB = fieldB;
	   return this;
	}
	public ProductSkuDTO setFieldC(String fieldC){
	   this.fieldC = fieldC;
	   return this;
	}
	public ProductSkuDTO setFieldD(String fieldD){
	   this.fieldD = fieldD;
	   return this;
	}
	public ProductSkuDTO setFieldE(String fieldE){
	   this.fieldE = fieldE;
	   return this;
	}
	public ProductSkuDTO setPinyin(String pinyin){
	   this.pinyin = pinyin;
	   return this;
	}
	public ProductSkuDTO setEanCode(String eanCode){
	   this.eanCode = eanCode;
	   return this;
	}
	public ProductSkuDTO setHsCode(String hsCode){
	   this.hsCode = hsCode;
	   return this;
	}
	public ProductSkuDTO setBarCode(String barCode){
	   this.barCode = barCode;
	   return this;
	}
	public ProductSkuDTO setIntroduceMobile(String introduceMobile){
	   this.introduceMobile = introduceMobile;
	   return this;
	}
	public ProductSkuDTO setIntroduceProgram(String introduceProgram){
	   this.introduceProgram = introduceProgram;
	   return this;
	}
	public ProductSkuDTO setManufacturerName(String manufacturerName){
	   this.manufacturerName = manufacturerName;
	   return this;
	}
	public ProductSkuDTO setSpec(String spec){
	   this.spec = spec;
	   return this;
	}
	public ProductSkuDTO setKeywords(String keywords){
	   this.keywords = keywords;
	   return this;
	}
	public ProductSkuDTO setCheckBudget(String checkBudget){
	   this.checkBudget = checkBudget;
	   return this;
	}
	public ProductSkuDTO setFromCategoryId(String fromCategoryId){
	   this.fromCategoryId = fromCategoryId;
	   return this;
	}
	public ProductSkuDTO setPlatformCategoryCode(String platformCategoryCode){
	   this.platformCategoryCode = platformCategoryCode;
	   return this;
	}
	public ProductSkuDTO setPlatformCategoryId(String platformCategoryId){
	   this.platformCategoryId = platformCategoryId;
	   return this;
	}
	public ProductSkuDTO setPurchasePrice(BigDecimal purchasePrice){
	   this.purchasePrice = purchasePrice;
	   return this;
	}
	public ProductSkuDTO setFromSupplierCompanyId(String fromSupplierCompanyId){
	   this.fromSupplierCompanyId = fromSupplierCompanyId;
	   return this;
	}
	public ProductSkuDTO setProductionState(String productionState){
	   this.productionState = productionState;
	   return this;
	}
	public ProductSkuDTO setShippedDay(String shippedDay){
	   this.shippedDay = shippedDay;
	   return this;
	}
	public ProductSkuDTO setProductType(String productType){
	   this.productType = productType;
	   return this;
	}
	public ProductSkuDTO setMinFeeQty(String minFeeQty){
	   this.minFeeQty = minFeeQty;
	   return this;
	}
	public ProductSkuDTO setExpirationDate(String expirationDate){
	   this.expirationDate = expirationDate;
	   return this;
	}
	/**
	 * Stores the 0/1 flag text unchanged; an empty string or null is kept, so the reading code
	 * decides what a missing value means.
	 */
	public ProductSkuDTO setReturnBarrel(String returnBarrel){
	   this.returnBarrel = returnBarrel;
	   return this;
	}
	public ProductSkuDTO setEmptyBarrelCode(String emptyBarrelCode){
	   this.emptyBarrelCode = emptyBarrelCode;
	   return this;
	}
	public ProductSkuDTO setPromotionCode(String promotionCode){
	   this.promotionCode = promotionCode;
	   return this;
	}
	public ProductSkuDTO setPromotionNum(String promotionNum){
	   this.promotionNum = promotionNum;
	   return this;
	}
	public ProductSkuDTO setTaxCodeSku(String taxCodeSku){
	   this.taxCodeSku = taxCodeSku;
	   return this;
	}
	/**
	 * Replaces the whole rate reference; because BigDecimal is immutable, later arithmetic on the
	 * passed value by the caller produces new objects and leaves this field unchanged.
	 */
	public ProductSkuDTO setTaxRate(BigDecimal taxRate){
	   this.taxRate = taxRate;
	   return this;
	}
	public ProductSkuDTO setHeight(String height){
	   this.height = height;
	   return this;
	}
	public ProductSkuDTO setInvcode(String invcode){
	   this.invcode = invcode;
	   return this;
	}
	public ProductSkuDTO setLength(String length){
	   this.length = length;
	   return this;
	}
	public ProductSkuDTO setWidth(String width){
	   this.width = width;
	   return this;
	}
	public ProductSkuDTO setSaleAreaCode(String saleAreaCode){
	   this.saleAreaCode = saleAreaCode;
	   return this;
	}
	public ProductSkuDTO setTaxClassCode(String taxClassCode){
	   this.taxClassCode = taxClassCode;
	   return this;
	}
	public ProductSkuDTO setGuaranteePeriod(String guaranteePeriod){
	   this.guaranteePeriod = guaranteePeriod;
	   return this;
	}
	public ProductSkuDTO setPackageNum(BigDecimal packageNum){
	   this.packageNum = packageNum;
	   return this;
	}
	/**
	 * Overrides a BaseDTO method and narrows the return type to ProductSkuDTO so chaining keeps
	 * the subclass type. It writes only the field declared in this class and does not call super,
	 * so BaseDTO's implementation does not run for this object.
	 */
	@Override
	public ProductSkuDTO setCreateById(String createById){
	   this.createById = createById;
	   return this;
	}
	public ProductSkuDTO setCurrentById(String currentById){
	   this.currentById = currentById;
	   return this;
	}
	/**
	 * Same pattern as setCreateById: stores into this class's own updateById field without calling
	 * the BaseDTO version, and returns this for chaining.
	 */
	@Override
	public ProductSkuDTO setUpdateById(String updateById){
	   this.updateById = updateById;
	   return this;
	}
	public ProductSkuDTO setToElsAccount(String toElsAccount){
	   this.toElsAccount = toElsAccount;
	   return this;
	}
	public ProductSkuDTO setSupplierCode(String supplierCode){
	   this.supplierCode = supplierCode;
	   return this;
	}
	public ProductSkuDTO setSupplierName(String supplierName){
	   this.supplierName = supplierName;
	   return this;
	}
	public ProductSkuDTO setBusAccount(String busAccount){
	   this.busAccount = busAccount;
	   return this;
	}
	public ProductSkuDTO setGoodsNumber(String goodsNumber){
	   this.goodsNumber = goodsNumber;
	   return this;
	}
	public ProductSkuDTO setProductModel(String productModel){
	   this.productModel = productModel;
	   return this;
	}
	public ProductSkuDTO setTaxationCode(String taxationCode){
	   this.taxationCode = taxationCode;
	   return this;
	}
	public ProductSkuDTO setLaborServiceName(String laborServiceName){
	   this.laborServiceName = laborServiceName;
	   return this;
	}
	public ProductSkuDTO setProductClassAbbreviation(String productClassAbbreviation){
	   this.productClassAbbreviation = productClassAbbreviation;
	   return this;
	}
	/**
	 * headId has no label, but its setter chains like the rest, and the value counts in equals and
	 * hashCode.
	 */
	public ProductSkuDTO setHeadId(String headId){
	   this.headId = headId;
	   return this;
	}
	public ProductSkuDTO setMaterialNumber(String materialNumber){
	   this.materialNumber = materialNumber;
	   return this;
	}
	public ProductSkuDTO setMaterialName(String materialName){
	   this.materialName = materialName;
	   return this;
	}
	public ProductSkuDTO setMaterialDesc(String materialDesc){
	   this.materialDesc = materialDesc;
	   return this;
	}
	public ProductSkuDTO setWelfareProduct(String welfareProduct){
	   this.welfareProduct = welfareProduct;
	   return this;
	}
	public ProductSkuDTO setWelfareType(String welfareType){
	   this.welfareType = welfareType;
	   return this;
	}
	public ProductSkuDTO setImgLinkUrl(String imgLinkUrl){
	   this.imgLinkUrl = imgLinkUrl;
	   return this;
	}
	public ProductSkuDTO setNeedSplit(String needSplit){
	   this.needSplit = needSplit;
	   return this;
	}
	public ProductSkuDTO setTcSkuCode(String tcSkuCode){
	   this.tcSkuCode = tcSkuCode;
	   return this;
	}
	public ProductSkuDTO setMaterialQuantity(String materialQuantity){
	   this.materialQuantity = materialQuantity;
	   return this;
	}
	/**
	 * Last setter in the class; it writes only packageQuantity, so packageNum must be set
	 * separately if both are expected to hold the same amount.
	 */
	public ProductSkuDTO setPackageQuantity(BigDecimal packageQuantity){
	   this.packageQuantity = packageQuantity;
	   return this;
	}
}

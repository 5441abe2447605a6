package com.selbelor.modules.materialExtend.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;

/**
 * Extra purchase-material header fields (fbk172 to fbk197) plus supplier and contact details. Each
 * field carries a FieldDescribe label, and every setter returns this so calls can be chained.
 */
public class PurchaseMaterialHeadExtendDTO {

	/**
	 * The price fields are BigDecimal, so amounts keep their exact decimal scale. A null means the
	 * value was not supplied, not zero.
	 */
	@FieldDescribe(name = "最高零售价")
	private BigDecimal fbk172;

	@FieldDescribe(name = "省管备案价")
	private BigDecimal fbk173;

	@FieldDescribe(name = "类别编码")
	private String fbk174;

	@FieldDescribe(name = "净重")
	private BigDecimal fbk175;

	@FieldDescribe(name = "重量单位")
	private String fbk176;

	@FieldDescribe(name = "商品类型")
	private String fbk177;

	@FieldDescribe(name = "商品类目")
	private String fbk178;

	@FieldDescribe(name = "商品原产地（非特惠货源）")
	private String fbk179;

	@FieldDescribe(name = "备用字段")
	private String fbk180;

	@FieldDescribe(name = "基本计量单位")
	private String fbk181;

	@FieldDescribe(name = "商品原产地国家")
	private String fbk182;

	@FieldDescribe(name = "毛重")
	private BigDecimal fbk183;

	@FieldDescribe(name = "长度")
	private BigDecimal fbk184;

	@FieldDescribe(name = "宽度")
	private BigDecimal fbk185;

	@FieldDescribe(name = "高度")
	private BigDecimal fbk186;

	/**
	 * This label is also used on fbk191. The label cannot identify a field on its own, so map by
	 * field name.
	 */
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk187;

	/**
	 * This is an Integer conversion numerator, so a fractional value cannot be held. fbk193
	 * carries the same label.
	 */
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk188;

	/**
	 * This has the same label as fbk194. Both are BigDecimal, so either can hold a fractional
	 * quantity.
	 */
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk189;

	@FieldDescribe(name = "体积单位")
	private String fbk190;

	/**
	 * This repeats the label of fbk187. Any lookup keyed on the label alone would see two fields.
	 */
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk191;

	@FieldDescribe(name = "帐面库存单位的可选计量单位")
	private String fbk192;

	/**
	 * This repeats the label of fbk188 and the Integer type.
	 */
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk193;

	/**
	 * This repeats the label of fbk189.
	 */
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk194;

	/**
	 * This label is shared with fbk196, but the types differ: this field is a String, fbk196 an
	 * Integer. Converting between the two must respect the type of each.
	 */
	@FieldDescribe(name = "存储条件")
	private String fbk195;

	/**
	 * This is an Integer under the same label as the String fbk195. Text values cannot be assigned
	 * here.
	 */
	@FieldDescribe(name = "存储条件")
	private Integer fbk196;

	@FieldDescribe(name = "是否首营")
	private String fbk197;

	/**
	 * 单据编码
	 */
	@FieldDescribe(name = "单据编码")
	private java.lang.String productRequestNumber;

	/**
	 * 供应商名称
	 */
	@FieldDescribe(name = "供应商名称")
	private java.lang.String supplierName;

	/**
	 * 供应商编码
	 */
	@FieldDescribe(name = "供应商编码")
	private java.lang.String toElsAccount;

	/**
	 * 联系人
	 */
	@FieldDescribe(name = "联系人")
	private java.lang.String contracts;

	/**
	 * 联系电话
	 */
	@FieldDescribe(name = "联系人电话")
	private java.lang.String contractPhone;

	/**
	 * 质检部门电话
	 */
	@FieldDescribe(name = "质检部门电话")
	private java.lang.String qtPhone;

	/**
	 * 客服电话
	 */
	@FieldDescribe(name = "客服电话")
	private java.lang.String customerPhone;

	/**
	 * 供应对象
	 */
	@FieldDescribe(name = "供应对象")
	private java.lang.String supplyObject;

	/**
	 * 供应商属性
	 */
	@FieldDescribe(name = "供应商属性")
	private java.lang.String productAttribute;

	// Setters return this so calls can be chained.
	public PurchaseMaterialHeadExtendDTO setFbk172(final BigDecimal fbk172) {
		// The value is stored as given, with no null or range check. The same holds for every
		// setter in this class.
		this.fbk172 = fbk172;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk173(final BigDecimal fbk173) {
		this.fbk173 = fbk173;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk174(final String fbk174) {
		this.fbk174 = fbk174;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk175(final BigDecimal fbk175) {
		this.fbk175 = fbk175;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk176(final String fbk176) {
		this.fbk176 = fbk176;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk177(final String fbk177) {
		this.fbk177 = fbk177;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk178(final String fbk178) {
		this.fbk178 = fbk178;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk179(final String fbk179) {
		this.fbk179 = fbk179;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk180(final String fbk180) {
		this.fbk180 = fbk180;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk181(final String fbk181) {
		this.fbk181 = fbk181;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk182(final String fbk182) {
		this.fbk182 = fbk182;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk183(final BigDecimal fbk183) {
		this.fbk183 = fbk183;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk184(final BigDecimal fbk184) {
		this.fbk184 = fbk184;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk185(final BigDecimal fbk185) {
		this.fbk185 = fbk185;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk186(final BigDecimal fbk186) {
		this.fbk186 = fbk186;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk187(final String fbk187) {
		this.fbk187 = fbk187;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk188(final Integer fbk188) {
		this.fbk188 = fbk188;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk189(final BigDecimal fbk189) {
		this.fbk189 = fbk189;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk190(final String fbk190) {
		this.fbk190 = fbk190;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk191(final String fbk191) {
		this.fbk191 = fbk191;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk192(final String fbk192) {
		this.fbk192 = fbk192;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk193(final Integer fbk193) {
		this.fbk193 = fbk193;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk194(final BigDecimal fbk194) {
		this.fbk194 = fbk194;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk195(final String fbk195) {
		this.fbk195 = fbk195;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk196(final Integer fbk196) {
		this.fbk196 = fbk196;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setFbk197(final String fbk197) {
		this.fbk197 = fbk197;
		return this;
	}

	/**
	 * The fields from here on are supplier and contact details. They are plain strings and are not
	 * validated.
	 */
	public PurchaseMaterialHeadExtendDTO setProductRequestNumber(final String productRequestNumber) {
		this.productRequestNumber = productRequestNumber;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	/**
	 * The label calls this the supplier code, although the field name is toElsAccount. Keep the
	 * field name, since getters and toString refer to it.
	 */
	public PurchaseMaterialHeadExtendDTO setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setContracts(final String contracts) {
		this.contracts = contracts;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setContractPhone(final String contractPhone) {
		this.contractPhone = contractPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setQtPhone(final String qtPhone) {
		this.qtPhone = qtPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setCustomerPhone(final String customerPhone) {
		this.customerPhone = customerPhone;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setSupplyObject(final String supplyObject) {
		this.supplyObject = supplyObject;
		return this;
	}

	public PurchaseMaterialHeadExtendDTO setProductAttribute(final String productAttribute) {
		this.productAttribute = productAttribute;
		return this;
	}

	/**
	 * The output lists many header fields by getter in a fixed order, then fbk172 to fbk197, then
	 * the supplier and contact fields.
	 */
	@Override
	public String toString() {
		// Every value goes through a getter, so nulls print as "null" rather than failing. Contact
		// phone numbers appear in full in this text.
		return "PurchaseMaterialHeadExtendDTO(templateNumber=" + getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", materialNumber=" + getMaterialNumber() + ", materialName=" + getMaterialName() + ", materialDesc=" + getMaterialDesc() + ", materialGroup=" + getMaterialGroup() + ", materialGroupName=" + getMaterialGroupName() + ", materialType=" + getMaterialType() + ", materialTypeName=" + getMaterialTypeName() + ", cateCode=" + getCateCode() + ", cateName=" + getCateName() + ", brand=" + getBrand() + ", cateLevelCode=" + getCateLevelCode() + ", minOrderQuantity=" + getMinOrderQuantity() + ", minPackQuantity=" + getMinPackQuantity() + ", purchaseCycle=" + getPurchaseCycle() + ", purchaseType=" + getPurchaseType() + ", checkWay=" + getCheckWay() + ", blocDel=" + getBlocDel() + ", purchaseOrg=" + getPurchaseOrg() + ", purchaseUnitMolecular=" + getPurchaseUnitMolecular() + ", safetyStock=" + getSafetyStock() + ", purchaseUnitDenominator=" + getPurchaseUnitDenominator() + ", purchaseOrgName=" + getPurchaseOrgName() + ", grossWeight=" + getGrossWeight() + ", netWeight=" + getNetWeight() + ", orderUnit=" + getOrderUnit() + ", repertoryUnit=" + getRepertoryUnit() + ", baseUnit=" + getBaseUnit() + ", purchaseUnit=" + getPurchaseUnit() + ", weightUnit=" + getWeightUnit() + ", sourceType=" + getSourceType() + ", materialModel=" + getMaterialModel() + ", materialSpec=" + getMaterialSpec() + ", qmActivate=" + getQmActivate() + ", checkType=" + getCheckType() + ", checkQuality=" + getCheckQuality() + ", freeze=" + getFreeze() + ", locked=" + getLocked() + ", autoCreateCode=" + getAutoCreateCode() + ", activateIndicator=" + getActivateIndicator() + ", storageLocationCode=" + getStorageLocationCode() + ", productLine=" + getProductLine() + ", lackTolerance=" + getLackTolerance() + ", overTolerance=" + getOverTolerance() + ", erpMaterialNumber=" + getErpMaterialNumber() + ", specialityCode=" + getSpecialityCode() + ", specialityCame=" + getSpecialityCame() + ", specialityCateCode=" + getSpecialityCateCode() + ", specialityCateCame=" + getSpecialityCateCame() + ", texture=" + getTexture() + ", electricityLink=" + getElectricityLink() + ", picture=" + getPicture() + ", applyDept=" + getApplyDept() + ", materialLength=" + getMaterialLength() + ", materialWide=" + getMaterialWide() + ", materialHigh=" + getMaterialHigh() + ", temperatureCondition=" + getTemperatureCondition() + ", storageCondition=" + getStorageCondition() + ", minShelfLife=" + getMinShelfLife() + ", totalShelfLife=" + getTotalShelfLife() + ", oldMaterialNumber=" + getOldMaterialNumber() + ", quotaArrangement=" + getQuotaArrangement() + ", flowId=" + getFlowId() + ", taskId=" + getTaskId() + ", auditStatus=" + getAuditStatus() + ", writeErp=" + getWriteErp() + ", factory=" + getFactory() + ", factoryName=" + getFactoryName() + ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName() + ", batch=" + getBatch() + ", catalog=" + getCatalog() + ", asset=" + getAsset() + ", source=" + getSource() + ", factoryDel=" + getFactoryDel() + ", receivingTime=" + getReceivingTime() + ", jit=" + getJit() + ", remark=" + getRemark() + ", extendFields=" + getExtendFields() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", fbk21=" + getFbk21() + ", fbk22=" + getFbk22() + ", fbk23=" + getFbk23() + ", fbk24=" + getFbk24() + ", fbk25=" + getFbk25() + ", fbk26=" + getFbk26() + ", fbk27=" + getFbk27() + ", fbk28=" + getFbk28() + ", fbk29=" + getFbk29() + ", fbk30=" + getFbk30() + ", fbk31=" + getFbk31() + ", fbk32=" + getFbk32() + ", leadTime=" + getLeadTime() + ", dataVersion=" + getDataVersion() + ", fbk33=" + getFbk33() + ", fbk34=" + getFbk34() + ", fbk35=" + getFbk35() + ", fbk36=" + getFbk36() + ", fbk37=" + getFbk37() + ", fbk38=" + getFbk38() + ", fbk39=" + getFbk39() + ", fbk40=" + getFbk40() + ", fbk41=" + getFbk41() + ", fbk42=" + getFbk42() + ", fbk43=" + getFbk43() + ", fbk44=" + getFbk44() + ", fbk45=" + getFbk45() + ", fbk46=" + getFbk46() + ", fbk47=" + getFbk47() + ", fbk48=" + getFbk48() + ", fbk49=" + getFbk49() + ", fbk50=" + getFbk50() + ", fbk51=" + getFbk51() + ", fbk52=" + getFbk52() + ", fbk53=" + getFbk53() + ", fbk54=" + getFbk54() + ", fbk55=" + getFbk55() + ", fbk56=" + getFbk56() + ", fbk57=" + getFbk57() + ", fbk58=" + getFbk58() + ", fbk59=" + getFbk59() + ", fbk60=" + getFbk60() + ", fbk61=" + getFbk61() + ", fbk62=" + getFbk62() + ", fbk63=" + getFbk63() + ", fbk64=" + getFbk64() + ", fbk65=" + getFbk65() + ", fbk66=" + getFbk66() + ", fbk67=" + getFbk67() + ", fbk68=" + getFbk68() + ", fbk69=" + getFbk69() + ", fbk70=" + getFbk70() + ", fbk71=" + getFbk71() + ", fbk72=" + getFbk72() + ", fbk73=" + getFbk73() + ", fbk74=" + getFbk74() + ", fbk75=" + getFbk75() + ", fbk76=" + getFbk76() + ", fbk77=" + getFbk77() + ", fbk78=" + getFbk78() + ", fbk79=" + getFbk79() + ", fbk80=" + getFbk80() + ", fbk81=" + getFbk81() + ", fbk82=" + getFbk82() + ", fbk83=" + getFbk83() + ", fbk84=" + getFbk84() + ", fbk85=" + getFbk85() + ", fbk86=" + getFbk86() + ", fbk87=" + getFbk87() + ", fbk88=" + getFbk88() + ", fbk89=" + getFbk89() + ", fbk90=" + getFbk90() + ", fbk91=" + getFbk91() + ", fbk92=" + getFbk92() + ", fbk93=" + getFbk93() + ", fbk94=" + getFbk94() + ", fbk95=" + getFbk95() + ", fbk96=" + getFbk96() + ", fbk97=" + getFbk97() + ", fbk98=" + getFbk98() + ", fbk99=" + getFbk99() + ", fbk100=" + getFbk100() + ", fbk101=" + getFbk101() + ", fbk102=" + getFbk102() + ", fbk103=" + getFbk103() + ", fbk104=" + getFbk104() + ", fbk105=" + getFbk105() + ", fbk106=" + getFbk106() + ", fbk107=" + getFbk107() + ", sapExist=" + getSapExist() + ", fbk170=" + getFbk170() + ", fbk171=" + getFbk171() + ", fbk172=" + getFbk172() + ", fbk173=" + getFbk173() + ", fbk174=" + getFbk174() + ", fbk175=" + getFbk175() + ", fbk176=" + getFbk176() + ", fbk177=" + getFbk177() + ", fbk178=" + getFbk178() + ", fbk179=" + getFbk179() + ", fbk180=" + getFbk180() + ", fbk181=" + getFbk181() + ", fbk182=" + getFbk182() + ", fbk183=" + getFbk183() + ", fbk184=" + getFbk184() + ", fbk185=" + getFbk185() + ", fbk186=" + getFbk186() + ", fbk187=" + getFbk187() + ", fbk188=" + getFbk188() + ", fbk189=" + getFbk189() + ", fbk190=" + getFbk190() + ", fbk191=" + getFbk191() + ", fbk192=" + getFbk192() + ", fbk193=" + getFbk193() + ", fbk194=" + getFbk194() + ", fbk195=" + getFbk195() + ", fbk196=" + getFbk196() + ", fbk197=" + getFbk197() + ", productRequestNumber=" + getProductRequestNumber() + ", supplierName=" + getSupplierName() + ", toElsAccount=" + getToElsAccount() + ", contracts=" + getContracts() + ", contractPhone=" + getContractPhone() + ", qtPhone=" + getQtPhone() + ", customerPhone=" + getCustomerPhone() + ", supplyObject=" + getSupplyObject() + ", productAttribute=" + getProductAttribute() + ")";
	}
}

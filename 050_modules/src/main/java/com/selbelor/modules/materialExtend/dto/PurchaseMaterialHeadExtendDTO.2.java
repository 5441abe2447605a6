package com.selbelor.modules.materialExtend.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Read-only carrier for purchase material head data. Every declared field has only a getter and no
 * setter or constructor, so values must come from reflection-based mapping such as JSON binding or
 * bean copying. A field renamed here loses its value silently.
 */
public class PurchaseMaterialHeadExtendDTO {
	/**
	 * The FieldDescribe name is the human-readable label for each field. It is not unique across
	 * this class (GTIN, net weight, gross weight and storage condition appear twice), so the label
	 * must not be used as a lookup key.
	 */
	@FieldDescribe(name = "模板编号")
	private String templateNumber;
	@FieldDescribe(name = "模板名称")
	private String templateName;
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;
	@FieldDescribe(name = "模板账号")
	private String templateAccount;
	@FieldDescribe(name = "物料编码")
	private String materialNumber;
	@FieldDescribe(name = "物料名称")
	private String materialName;
	/**
	 * Typed as Object rather than String, so callers must not cast it to String without checking
	 * the runtime type first.
	 */
	@FieldDescribe(name = "物料描述")
	private Object materialDesc;
	@FieldDescribe(name = "物料组编码")
	private String materialGroup;
	@FieldDescribe(name = "物料组名称")
	private String materialGroupName;
	@FieldDescribe(name = "物料类型编码")
	private String materialType;
	@FieldDescribe(name = "物料类型名称")
	private String materialTypeName;
	@FieldDescribe(name = "物料分类编码")
	private String cateCode;
	@FieldDescribe(name = "物料分类名称")
	private String cateName;
	@FieldDescribe(name = "物料品牌")
	private String brand;
	@FieldDescribe(name = "物料分类级别编码")
	private String cateLevelCode;
	/**
	 * BigDecimal is used so fractional order quantities keep exact scale. Compare values with
	 * compareTo, because equals also compares scale.
	 */
	@FieldDescribe(name = "最小订单量")
	private BigDecimal minOrderQuantity;
	@FieldDescribe(name = "最小包装量")
	private BigDecimal minPackQuantity;
	@FieldDescribe(name = "采购周期")
	private String purchaseCycle;
	/**
	 * The allowed codes are the strings "1" to "4", as listed in the label. The value is a String,
	 * so a numeric comparison would not match.
	 */
	@FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)")
	private String purchaseType;
	@FieldDescribe(name = "检验方式")
	private String checkWay;
	@FieldDescribe(name = "集团级删除")
	private String blocDel;
	@FieldDescribe(name = "采购组织编码")
	private String purchaseOrg;
	/**
	 * Numerator of the purchase-unit conversion, paired with purchaseUnitDenominator. For example,
	 * numerator 12 and denominator 1 give 12 base units per purchase unit. Both are boxed Integers
	 * and may be null. A caller computing the ratio must guard against a null or zero denominator.
	 */
	@FieldDescribe(name = "采购单位转换分子")
	private Integer purchaseUnitMolecular;
	/**
	 * Safety stock is held as text, not as a number. Parse it before doing arithmetic, and expect
	 * blank or non-numeric content.
	 */
	@FieldDescribe(name = "安全库存量")
	private String safetyStock;
	/**
	 * Divisor for the purchase-unit conversion. Division by this value fails when it is zero or
	 * null.
	 */
	@FieldDescribe(name = "采购单位转换分母")
	private Integer purchaseUnitDenominator;
	/**
	 * Object-typed like materialDesc, so its runtime type depends on the mapper that fills it.
	 */
	@FieldDescribe(name = "采购组织描述")
	private Object purchaseOrgName;
	/**
	 * The weights here are Strings, while fbk183 and fbk175 hold gross and net weight as
	 * BigDecimal. The two representations are not kept in sync by this class.
	 */
	@FieldDescribe(name = "毛重")
	private String grossWeight;
	@FieldDescribe(name = "净重")
	private String netWeight;
	@FieldDescribe(name = "订单单位")
	private String orderUnit;
	@FieldDescribe(name = "库存单位")
	private String repertoryUnit;
	@FieldDescribe(name = "基本计量单位")
	private String baseUnit;
	@FieldDescribe(name = "采购单位")
	private String purchaseUnit;
	@FieldDescribe(name = "重量单位")
	private String weightUnit;
	/**
	 * Expected values are SRM or SAP, as listed in the label. Nothing in this class enforces that.
	 */
	@FieldDescribe(name = "来源类型(SRM、SAP)")
	private String sourceType;  //来源类型(SRM、SAP)
	@FieldDescribe(name = "物料型号")
	private String materialModel; //物料型号
	@FieldDescribe(name = "物料规格")
	private String materialSpec; //物料规格
	@FieldDescribe(name = "激活采购中的QM")
	private String qmActivate; //激活采购中的QM
	@FieldDescribe(name = "检验类型")
	private String checkType;

	/**
	 * The fbkNN fields from here on carry their meaning only through the label. The numeric suffix
	 * does not follow a contiguous range, so a field cannot be located by its index.
	 */
	@FieldDescribe(name = "是否包含野生动物标识")
	private String fbk87;//是否包含野生动物标识
	@FieldDescribe(name = "所含野生动物成分 ")
	private String fbk88;//所含野生动物成分
	@FieldDescribe(name = "是否DTP")
	private String fbk89;//是否DTP
	@FieldDescribe(name = "上市许可持有人")
	private String fbk90;//上市许可持有人
	@FieldDescribe(name = "国家药品代码")
	private String fbk91;//国家药品代码
	@FieldDescribe(name = "国家药品本位码")
	private String fbk92;//国家药品本位码
	@FieldDescribe(name = "病种标签")
	private String fbk93;//病种标签
	@FieldDescribe(name = "是否PB")
	private String fbk94;//是否PB
	@FieldDescribe(name = "是否多元化")
	private String fbk95;//是否多元化
	@FieldDescribe(name = "事业部")
	private String fbk96;//事业部
	@FieldDescribe(name = "零售不打折标志")
	private String fbk97;//零售不打折标志
	@FieldDescribe(name = "引进定位")
	private String fbk98;//引进定位
	@FieldDescribe(name = "统采商品标识")
	private String fbk99;//统采商品标识
	@FieldDescribe(name = "是否可退")
	private String fbk100;//是否可退
	@FieldDescribe(name = "不参与会员积分标志")
	private String fbk101;//不参与会员积分标志
	@FieldDescribe(name = "是否医保")
	private String fbk102;//是否医保
	@FieldDescribe(name = "温度条件")
	private String fbk103;//温度条件
	@FieldDescribe(name = "防疫商品")
	private String fbk104;//防疫商品
	@FieldDescribe(name = "专利号")
	private String fbk105;//专利号
	/**
	 * This is a java.util.Date, which is mutable. The getter returns the same instance, so a
	 * caller that modifies it changes the DTO's state.
	 */
	@FieldDescribe(name = "专利有效期")
	private Date fbk106;//专利有效期
	@FieldDescribe(name = "品类经理")
	private String fbk107;//品类经理
	/**
	 * "0" means the record has not been synced to SAP and "1" means it has. A null value matches
	 * neither, and callers must decide how to treat it.
	 */
	@FieldDescribe(name = "是否同步过sap:0否 1是")
	private String sapExist;//是否同步过sap:0否 1是
	/**
	 * The price fields from here through fbk173 are BigDecimal, to avoid floating-point rounding
	 * in monetary amounts.
	 */
	@FieldDescribe(name = "商品会员价")
	private BigDecimal fbk170;//商品会员价
	@FieldDescribe(name = "最低零售价")
	private BigDecimal fbk171;//最低零售价
	@FieldDescribe(name = "最高零售价")
	private BigDecimal fbk172;//最高零售价
	@FieldDescribe(name = "省管备案价")
	private BigDecimal fbk173;//省管备案价
	@FieldDescribe(name = "类别编码")
	private String fbk174;//类别编码
	@FieldDescribe(name = "净重")
	private BigDecimal fbk175;//净重
	@FieldDescribe(name = "重量单位")
	private String fbk176;//重量单位
	@FieldDescribe(name = "商品类型")
	private String fbk177;//商品类型
	@FieldDescribe(name = "商品类目")
	private String fbk178;//商品类目
	@FieldDescribe(name = "商品原产地（非特惠货源）")
	private String fbk179;  //商品原产地（非特惠货源）
	@FieldDescribe(name = "备用字段")
	private String fbk180;//备用字段
	@FieldDescribe(name = "基本计量单位")
	private String fbk181;//基本计量单位
	@FieldDescribe(name = "商品原产地国家")
	private String fbk182;//商品原产地国家
	@FieldDescribe(name = "毛重")
	private BigDecimal fbk183;//毛重
	@FieldDescribe(name = "长度")
	private BigDecimal fbk184;//长度
	@FieldDescribe(name = "宽度")
	private BigDecimal fbk185;//宽度
	@FieldDescribe(name = "高度")
	private BigDecimal fbk186;//高度
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk187;//国际文件号(GTIN)
	/**
	 * Numerator for the base-unit conversion. It is repeated in fbk193 with the same label, and
	 * the two are independent fields.
	 */
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk188;//基本计量单位转换分子
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk189;//业务量
	@FieldDescribe(name = "体积单位")
	private String fbk190;//体积单位
	/**
	 * Same label as fbk187, but a separate field. Populating one does not populate the other.
	 */
	@FieldDescribe(name = "国际文件号(GTIN)")
	private String fbk191;//国际文件号(GTIN)
	@FieldDescribe(name = "帐面库存单位的可选计量单位")
	private String fbk192;//帐面库存单位的可选计量单位
	@FieldDescribe(name = "基本计量单位转换分子")
	private Integer fbk193;//基本计量单位转换分子
	@FieldDescribe(name = "业务量")
	private BigDecimal fbk194;//业务量
	@FieldDescribe(name = "存储条件")
	private String fbk195;//存储条件
	/**
	 * Same label as fbk195, but typed as Integer rather than String. A mapper that binds
	 * non-numeric text to this field will fail.
	 */
	@FieldDescribe(name = "存储条件")
	private Integer fbk196;//存储条件
	@FieldDescribe(name = "是否首营")
	private String fbk197;//是否首营
	@FieldDescribe(name = "单据编码")
	private String productRequestNumber;//单据编码
	@FieldDescribe(name = "供应商名称")
	private String supplierName;//供应商名称
	/**
	 * Despite the name, this holds the supplier code according to its label.
	 */
	@FieldDescribe(name = "供应商编码")
	private String toElsAccount;//供应商编码
	/**
	 * Contact person, despite the field name.
	 */
	@FieldDescribe(name = "联系人")
	private String contracts;//联系人
	@FieldDescribe(name = "联系人电话")
	private String contractPhone;//联系人电话
	@FieldDescribe(name = "质检部门电话")
	private String qtPhone;//质检部门电话
	@FieldDescribe(name = "客服电话")
	private String customerPhone;//客服电话
	@FieldDescribe(name = "供应对象")
	private String supplyObject;//供应对象
	/**
	 * Labelled as supplier attribute, despite the product-oriented field name.
	 */
	@FieldDescribe(name = "供应商属性")
	private String productAttribute;//供应商属性

	/**
	 * Plain accessors follow. They return the stored reference or boxed value unchanged, so
	 * numeric getters may return null and must not be auto-unboxed without a null check.
	 */
	public String getTemplateNumber() {
		return templateNumber;
	}

	public String getTemplateName() {
		return templateName;
	}

	public Integer getTemplateVersion() {
		return templateVersion;
	}

	public String getTemplateAccount() {
		return templateAccount;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialName() {
		return materialName;
	}

	public Object getMaterialDesc() {
		return materialDesc;
	}

	public String getMaterialGroup() {
		return materialGroup;
	}

	public String getMaterialGroupName() {
		return materialGroupName;
	}

	public String getMaterialType() {
		return materialType;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public String getCateCode() {
		return cateCode;
	}

	public String getCateName() {
		return cateName;
	}

	public String getBrand() {
		return brand;
	}

	public String getCateLevelCode() {
		return cateLevelCode;
	}

	public BigDecimal getMinOrderQuantity() {
		return minOrderQuantity;
	}

	public BigDecimal getMinPackQuantity() {
		return minPackQuantity;
	}

	public String getPurchaseCycle() {
		return purchaseCycle;
	}

	public String getPurchaseType() {
		return purchaseType;
	}

	public String getCheckWay() {
		return checkWay;
	}

	public String getBlocDel() {
		return blocDel;
	}

	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	/**
	 * Returns a boxed Integer. Unboxing it into an int throws a NullPointerException when the
	 * numerator was never populated.
	 */
	public Integer getPurchaseUnitMolecular() {
		return purchaseUnitMolecular;
	}

	public String getSafetyStock() {
		return safetyStock;
	}

	/**
	 * Same unboxing rule as the numerator. A null or zero result must be rejected before it is
	 * used as a divisor.
	 */
	public Integer getPurchaseUnitDenominator() {
		return purchaseUnitDenominator;
	}

	public Object getPurchaseOrgName() {
		return purchaseOrgName;
	}

	public String getGrossWeight() {
		return grossWeight;
	}

	public String getNetWeight() {
		return netWeight;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public String getRepertoryUnit() {
		return repertoryUnit;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getMaterialModel() {
		return materialModel;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	public String getQmActivate() {
		return qmActivate;
	}

	public String getCheckType() {
		return checkType;
	}

	public String getCheckQuality() {
		return checkQuality;
	}

	public String getFreeze() {
		return freeze;
	}

	public String getLocked() {
		return locked;
	}

	public String getAutoCreateCode() {
		return autoCreateCode;
	}

	public String getActivateIndicator() {
		return activateIndicator;
	}

	public String getStorageLocationCode() {
		return storageLocationCode;
	}

	public Object getProductLine() {
		return productLine;
	}

	public BigDecimal getLackTolerance() {
		return lackTolerance;
	}

	public BigDecimal getOverTolerance() {
		return overTolerance;
	}

	public String getErpMaterialNumber() {
		return erpMaterialNumber;
	}

	public String getSpecialityCode() {
		return specialityCode;
	}

	public String getSpecialityCame() {
		return specialityCame;
	}

	public String getSpecialityCateCode() {
		return specialityCateCode;
	}

	public String getSpecialityCateCame() {
		return specialityCateCame;
	}

	public String getTexture() {
		return texture;
	}

	public String getElectricityLink() {
		return electricityLink;
	}

	public String getPicture() {
		return picture;
	}

	public String getApplyDept() {
		return applyDept;
	}

	public BigDecimal getMaterialLength() {
		return materialLength;
	}

	public BigDecimal getMaterialWide() {
		return materialWide;
	}

	public BigDecimal getMaterialHigh() {
		return materialHigh;
	}

	public String getTemperatureCondition() {
		return temperatureCondition;
	}

	public String getStorageCondition() {
		return storageCondition;
	}

	public String getMinShelfLife() {
		return minShelfLife;
	}

	public String getTotalShelfLife() {
		return totalShelfLife;
	}

	public String getOldMaterialNumber() {
		return oldMaterialNumber;
	}

	public String getQuotaArrangement() {
		return quotaArrangement;
	}

	public String getFlowId() {
		return flowId;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getWriteErp() {
		return writeErp;
	}

	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	public String getBatch() {
		return batch;
	}

	public String getCatalog() {
		return catalog;
	}

	public String getAsset() {
		return asset;
	}

	public String getSource() {
		return source;
	}

	public String getFactoryDel() {
		return factoryDel;
	}

	public String getReceivingTime() {
		return receivingTime;
	}

	public String getJit() {
		return jit;
	}

	public String getRemark() {
		return remark;
	}

	public Object getExtendFields() {
		return extendFields;
	}

	public String getFbk1() {
		return fbk1;
	}

	public String getFbk2() {
		return fbk2;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public Integer getFbk7() {
		return fbk7;
	}

	public Integer getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public BigDecimal getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getFbk21() {
		return fbk21;
	}

	public String getFbk22() {
		return fbk22;
	}

	public String getFbk23() {
		return fbk23;
	}

	public String getFbk24() {
		return fbk24;
	}

	public BigDecimal getFbk25() {
		return fbk25;
	}

	public String getFbk26() {
		return fbk26;
	}

	public String getFbk27() {
		return fbk27;
	}

	public String getFbk28() {
		return fbk28;
	}

	public String getFbk29() {
		return fbk29;
	}

	public String getFbk30() {
		return fbk30;
	}

	public BigDecimal getFbk31() {
		return fbk31;
	}

	public BigDecimal getFbk32() {
		return fbk32;
	}

	public Object getLeadTime() {
		return leadTime;
	}

	public Integer getDataVersion() {
		return dataVersion;
	}

	public BigDecimal getFbk33() {
		return fbk33;
	}

	public String getFbk34() {
		return fbk34;
	}

	public String getFbk35() {
		return fbk35;
	}

	public String getFbk36() {
		return fbk36;
	}

	public String getFbk37() {
		return fbk37;
	}

	public String getFbk38() {
		return fbk38;
	}

	public String getFbk39() {
		return fbk39;
	}

	public String getFbk40() {
		return fbk40;
	}

	public String getFbk41() {
		return fbk41;
	}

	public String getFbk42() {
		return fbk42;
	}

	public String getFbk43() {
		return fbk43;
	}

	public String getFbk44() {
		return fbk44;
	}

	public String getFbk45() {
		return fbk45;
	}

	public String getFbk46() {
		return fbk46;
	}

	public BigDecimal getFbk47() {
		return fbk47;
	}

	public String getFbk48() {
		return fbk48;
	}

	public String getFbk49() {
		return fbk49;
	}

	public String getFbk50() {
		return fbk50;
	}

	public String getFbk51() {
		return fbk51;
	}

	public String getFbk52() {
		return fbk52;
	}

	public Date getFbk53() {
		return fbk53;
	}

	public Date getFbk54() {
		return fbk54;
	}

	public String getFbk55() {
		return fbk55;
	}

	public String getFbk56() {
		return fbk56;
	}

	public String getFbk57() {
		return fbk57;
	}

	public Date getFbk58() {
		return fbk58;
	}

	public String getFbk59() {
		return fbk59;
	}

	public String getFbk60() {
		return fbk60;
	}

	public String getFbk61() {
		return fbk61;
	}

	public String getFbk62() {
		return fbk62;
	}

	public String getFbk63() {
		return fbk63;
	}

	public String getFbk64() {
		return fbk64;
	}

	public String getFbk65() {
		return fbk65;
	}

	public String getFbk66() {
		return fbk66;
	}

	public String getFbk67() {
		return fbk67;
	}

	public String getFbk68() {
		return fbk68;
	}

	public String getFbk69() {
		return fbk69;
	}

	public String getFbk70() {
		return fbk70;
	}

	public String getFbk71() {
		return fbk71;
	}

}

/*
 * Holds one material-code record as plain strings behind getter and setter pairs: the code, name,
 * status and level, its parent code and name, source identifiers, quota settings and interface
 * result fields. Value equality, hashing and the text form are all built from the same eighteen
 * fields in declaration order, read through the getters, so the three stay consistent with each
 * other. Fields inherited from BaseDTO take no part in equals, hashCode or toString here. Setters
 * return nothing, so calls cannot be chained.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.api.dto.BaseDTO;

public class PurchaseMaterialCodeInfoDTO extends BaseDTO {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances unreadable by
	 * this class.
	 */
	private static final long serialVersionUID = 1L;

	/**物料代码*/
	private String cateCode;
	/**物料名称*/
	private String cateName;
	/**物料代码状态*/
	private String cateStatus;
	/**当前物料代码级别*/
	private String cateLevelCode;
	/**上级物料代码*/
	private String upCateCode;
	/**上级物料名称*/
	private String upCateName;
	/**备注*/
	private String remark;
	/**扩展字段*/
	private String extendFields;
	/**数据来源类型*/
	private String sourceType;
	/**数据来源实体主键*/
	private String sourceId;
	/**数据来源系统*/
	private String sourceSystem;
	/**返回状态*/
	private String returnState;
	/**信息*/
	private String interfaceMsg;
	/**配额策略*/
	private String quotaStrategy;
	/**配额方式*/
	private String quotaWay;

	/**接口状态*/
	private String interfaceStatus;
	/**接口报错异常信息*/
	private String interfaceMessage;

	/**物料级别*/
	private String materialLevel;

	/**
	 * Getters return the stored reference unchanged, or null when never set. equals, hashCode and
	 * toString read every field through these methods, so overriding a getter in a subclass
	 * changes all three.
	 */
	public String getCateCode() {
		return cateCode;
	}

	public String getCateName() {
		return cateName;
	}

	public String getCateStatus() {
		return cateStatus;
	}

	public String getCateLevelCode() {
		return cateLevelCode;
	}

	public String getUpCateCode() {
		return upCateCode;
	}

	public String getUpCateName() {
		return upCateName;
	}

	public String getRemark() {
		return remark;
	}

	public String getExtendFields() {
		return extendFields;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public String getReturnState() {
		return returnState;
	}

	/**
	 * interfaceMsg and interfaceMessage are separate fields, and both are compared and hashed, so
	 * two objects that differ in only one of them are unequal.
	 */
	public String getInterfaceMsg() {
		return interfaceMsg;
	}

	public String getQuotaStrategy() {
		return quotaStrategy;
	}

	public String getQuotaWay() {
		return quotaWay;
	}

	public String getInterfaceStatus() {
		return interfaceStatus;
	}

	public String getInterfaceMessage() {
		return interfaceMessage;
	}

	public String getMaterialLevel() {
		return materialLevel;
	}

	/**
	 * Setters store the argument as given, including null or blank values, with no trimming or
	 * validation; a null later counts as equal to another null in equals.
	 */
	public void setCateCode(String cateCode) {
		this.cateCode = cateCode;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public void setCateStatus(String cateStatus) {
		this.cateStatus = cateStatus;
	}

	public void setCateLevelCode(String cateLevelCode) {
		this.cateLevelCode = cateLevelCode;
	}

	public void setUpCateCode(String upCateCode) {
		this.upCateCode = upCateCode;
	}

	public void setUpCateName(String upCateName) {
		this.upCateName = upCateName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setExtendFields(String extendFields) {
		this.extendFields = extendFields;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public void setReturnState(String returnState) {
		this.returnState = returnState;
	}

	public void setInterfaceMsg(String interfaceMsg) {
		this.interfaceMsg = interfaceMsg;
	}

	public void setQuotaStrategy(String quotaStrategy) {
		this.quotaStrategy = quotaStrategy;
	}

	public void setQuotaWay(String quotaWay) {
		this.quotaWay = quotaWay;
	}

	public void setInterfaceStatus(String interfaceStatus) {
		this.interfaceStatus = interfaceStatus;
	}

	public void setInterfaceMessage(String interfaceMessage) {
		this.interfaceMessage = interfaceMessage;
	}

	public void setMaterialLevel(String materialLevel) {
		this.materialLevel = materialLevel;
	}

	@Override
	public boolean equals(Object o) {
		// The same reference returns true before any field is read.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false without throwing.
		if (!(o instanceof PurchaseMaterialCodeInfoDTO)) return false;
		final PurchaseMaterialCodeInfoDTO other = (PurchaseMaterialCodeInfoDTO) o;
		// Asking the other object whether it accepts this one keeps equality symmetric when a
		// subclass overrides canEqual to reject base instances.
		if (!other.canEqual((Object) this)) return false;
		// Each field is compared null-safely: both null counts as equal, exactly one null as
		// unequal, and otherwise String.equals decides. That comparison is case-sensitive and does
		// not trim, so "A" and "a " differ. The first mismatch returns false, so the order of
		// checks only affects speed, not the result.
		final Object this$cateCode = this.getCateCode();
		final Object other$cateCode = other.getCateCode();
		if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
		final Object this$cateName = this.getCateName();
		final Object other$cateName = other.getCateName();
		if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
		final Object this$cateStatus = this.getCateStatus();
		final Object other$cateStatus = other.getCateStatus();
		if (this$cateStatus == null ? other$cateStatus != null : !this$cateStatus.equals(other$cateStatus))
			return false;
		final Object this$cateLevelCode = this.getCateLevelCode();
		final Object other$cateLevelCode = other.getCateLevelCode();
		if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode))
			return false;
		final Object this$upCateCode = this.getUpCateCode();
		final Object other$upCateCode = other.getUpCateCode();
		if (this$upCateCode == null ? other$upCateCode != null : !this$upCateCode.equals(other$upCateCode))
			return false;
		final Object this$upCateName = this.getUpCateName();
		final Object other$upCateName = other.getUpCateName();
		if (this$upCateName == null ? other$upCateName != null : !this$upCateName.equals(other$upCateName))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$extendFields = this.getExtendFields();
		final Object other$extendFields = other.getExtendFields();
		if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
			return false;
		final Object this$sourceType = this.getSourceType();
		final Object other$sourceType = other.getSourceType();
		if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
			return false;
		final Object this$sourceId = this.getSourceId();
		final Object other$sourceId = other.getSourceId();
		if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
		final Object this$sourceSystem = this.getSourceSystem();
		final Object other$sourceSystem = other.getSourceSystem();
		if (this$sourceSystem == null ? other$sourceSystem != null : !this$sourceSystem.equals(other$sourceSystem))
			return false;
		final Object this$returnState = this.getReturnState();
		final Object other$returnState = other.getReturnState();
		if (this$returnState == null ? other$returnState != null : !this$returnState.equals(other$returnState))
			return false;
		final Object this$interfaceMsg = this.getInterfaceMsg();
		final Object other$interfaceMsg = other.getInterfaceMsg();
		if (this$interfaceMsg == null ? other$interfaceMsg != null : !this$interfaceMsg.equals(other$interfaceMsg))
			return false;
		final Object this$quotaStrategy = this.getQuotaStrategy();
		final Object other$quotaStrategy = other.getQuotaStrategy();
		if (this$quotaStrategy == null ? other$quotaStrategy != null : !this$quotaStrategy.equals(other$quotaStrategy))
			return false;
		final Object this$quotaWay = this.getQuotaWay();
		final Object other$quotaWay = other.getQuotaWay();
		if (this$quotaWay == null ? other$quotaWay != null : !this$quotaWay.equals(other$quotaWay)) return false;
		final Object this$interfaceStatus = this.getInterfaceStatus();
		final Object other$interfaceStatus = other.getInterfaceStatus();
		if (this$interfaceStatus == null ? other$interfaceStatus != null : !this$interfaceStatus.equals(other$interfaceStatus))
			return false;
		final Object this$interfaceMessage = this.getInterfaceMessage();
		final Object other$interfaceMessage = other.getInterfaceMessage();
		if (this$interfaceMessage == null ? other$interfaceMessage != null : !this$interfaceMessage.equals(other$interfaceMessage))
			return false;
		final Object this$materialLevel = this.getMaterialLevel();
		final Object other$materialLevel = other.getMaterialLevel();
		if (this$materialLevel == null ? other$materialLevel != null : !this$materialLevel.equals(other$materialLevel))
			return false;
		// Reaching this point means all eighteen fields matched; BaseDTO state is not consulted,
		// so two objects that differ only in inherited fields are equal here.
		return true;
	}

	/**
	 * A subclass that adds fields can override this to return false for plain instances, which
	 * makes equals fail in both directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseMaterialCodeInfoDTO;
	}

	@Override
	public int hashCode() {
		// The hash is a polynomial over the fields in the same order as equals: result starts at
		// 1, and each step multiplies it by 59 and adds the field hash, with null contributing 43.
		// For example, with cateCode and cateName both null: 1*59+43 = 102, then 102*59+43 = 6061.
		// Int arithmetic wraps on overflow but stays deterministic, and equal objects get equal
		// hashes because both methods use the same fields.
		final int PRIME = 59;
		int result = 1;
		final Object $cateCode = this.getCateCode();
		result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
		final Object $cateName = this.getCateName();
		result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
		final Object $cateStatus = this.getCateStatus();
		result = result * PRIME + ($cateStatus == null ? 43 : $cateStatus.hashCode());
		final Object $cateLevelCode = this.getCateLevelCode();
		result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
		final Object $upCateCode = this.getUpCateCode();
		result = result * PRIME + ($upCateCode == null ? 43 : $upCateCode.hashCode());
		final Object $upCateName = this.getUpCateName();
		result = result * PRIME + ($upCateName == null ? 43 : $upCateName.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $extendFields = this.getExtendFields();
		result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
		final Object $sourceType = this.getSourceType();
		result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
		final Object $sourceId = this.getSourceId();
		result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
		final Object $sourceSystem = this.getSourceSystem();
		result = result * PRIME + ($sourceSystem == null ? 43 : $sourceSystem.hashCode());
		final Object $returnState = this.getReturnState();
		result = result * PRIME + ($returnState == null ? 43 : $returnState.hashCode());
		final Object $interfaceMsg = this.getInterfaceMsg();
		result = result * PRIME + ($interfaceMsg == null ? 43 : $interfaceMsg.hashCode());
		final Object $quotaStrategy = this.getQuotaStrategy();
		result = result * PRIME + ($quotaStrategy == null ? 43 : $quotaStrategy.hashCode());
		final Object $quotaWay = this.getQuotaWay();
		result = result * PRIME + ($quotaWay == null ? 43 : $quotaWay.hashCode());
		final Object $interfaceStatus = this.getInterfaceStatus();
		result = result * PRIME + ($interfaceStatus == null ? 43 : $interfaceStatus.hashCode());
		final Object $interfaceMessage = this.getInterfaceMessage();
		result = result * PRIME + ($interfaceMessage == null ? 43 : $interfaceMessage.hashCode());
		final Object $materialLevel = this.getMaterialLevel();
		result = result * PRIME + ($materialLevel == null ? 43 : $materialLevel.hashCode());
		// Changing any field after the object is placed in a HashSet or used as a HashMap key
		// changes this value, so later lookups look in the wrong bucket and miss it.
		return result;
	}

	@Override
	public String toString() {
		// Unset fields print as the text null. Every field is included, so remark, extendFields
		// and both interface messages appear in full in any log that prints this object.
		return "PurchaseMaterialCodeInfoDTO(cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", cateStatus=" + this.getCateStatus() + ", cateLevelCode=" + this.getCateLevelCode() + ", upCateCode=" + this.getUpCateCode() + ", upCateName=" + this.getUpCateName() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", sourceType=" + this.getSourceType() + ", sourceId=" + this.getSourceId() + ", sourceSystem=" + this.getSourceSystem() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", quotaStrategy=" + this.getQuotaStrategy() + ", quotaWay=" + this.getQuotaWay() + ", interfaceStatus=" + this.getInterfaceStatus() + ", interfaceMessage=" + this.getInterfaceMessage() + ", materialLevel=" + this.getMaterialLevel() + ")";
	}
}

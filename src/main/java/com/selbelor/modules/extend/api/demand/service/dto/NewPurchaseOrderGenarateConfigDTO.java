/*
 * Carries one purchase order generation config row between modules as 26 nullable string fields.
 * The comments tie these fields to tenant, config type, request and item type, order type,
 * template and quantity condition, and there are also ten generic text slots and three extras.
 * Lombok @Data supplies the getters, while each setter is written out to return this, so calls
 * chain, e.g. new NewPurchaseOrderGenarateConfigDTO().setOrderType(t).setTemplateId(id). toString,
 * equals and hashCode each walk the same 26 fields in declaration order through the getters, so
 * equal objects always hash alike, and fields declared in BaseDTO take part in none of them.
 */
package com.selbelor.modules.extend.api.demand.service.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;

@Data
public class NewPurchaseOrderGenarateConfigDTO extends BaseDTO {

	/**
	 * Fixed serialization version id, so Java serialization does not derive one from the class
	 * shape and reject data written before a field was added.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	*所属租户
	*/
	private String busAccount;
	/**
	*配置类型
	*/
	private String configType;
	/**
	*配置类型值
	*/
	private String configTypeValue;
	/**
	*配置类型值名称
	*/
	private String configTypeValueName;
	/**
	*需求单类型
	*/
	private String purchaseRequestType;
	/**
	*需求行项目类型
	*/
	private String itemPurchaseType;
	
	/**
	 * 订单类型
	 */
	private String orderType;
	
	/**
	*模板编号
	*/
	private String templateNumber;
	/**
	*模板名称
	*/
	private String templateName;
	/**
	*模板ID
	*/
	private String templateId;
	/**
	*模板版本
	*/
	private String templateVersion;
	/**
	*模板账号范围
	*/
	private String templateAccount;
	/**
	*数量条件
	*/
	private String quantityCondition;
	/**
	 * 101 入库数量占比小于
	 */
	private String fbk1;
	/**
	 * 102 入库数量为0
	 */
	private String fbk2;
	/**
	*文本框
	*/
	private String fbk3;
	/**
	*文本框
	*/
	private String fbk4;
	/**
	*文本框
	*/
	private String fbk5;
	/**
	*文本框
	*/
	private String fbk6;
	/**
	*文本框
	*/
	private String fbk7;
	/**
	*文本框
	*/
	private String fbk8;
	/**
	*文本框
	*/
	private String fbk9;
	/**
	*文本框
	*/
	private String fbk10;
	
    /**
     * 扩展字段
     */
    private String extendField;
    
    /**
     * No comment or code here limits its content; like every other field it takes part in
     * toString, equals and hashCode.
     */
    private String priceInfo;
    
    /**
     * Plain string like priceInfo, with no format checked anywhere in this class.
     */
    private String quantityReturn;

	/**
	 * Stores the argument unchanged, null included, and returns this; none of the setters here
	 * validate, trim or copy their input.
	 */
	public NewPurchaseOrderGenarateConfigDTO setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setConfigType(String configType) {
		this.configType = configType;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setConfigTypeValue(String configTypeValue) {
		this.configTypeValue = configTypeValue;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setConfigTypeValueName(String configTypeValueName) {
		this.configTypeValueName = configTypeValueName;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setPurchaseRequestType(String purchaseRequestType) {
		this.purchaseRequestType = purchaseRequestType;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setItemPurchaseType(String itemPurchaseType) {
		this.itemPurchaseType = itemPurchaseType;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setOrderType(String orderType) {
		this.orderType = orderType;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setTemplateId(String templateId) {
		this.templateId = templateId;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setQuantityCondition(String quantityCondition) {
		this.quantityCondition = quantityCondition;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public NewPurchaseOrderGenarateConfigDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public NewPurchaseOrderGenarateConfigDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}
	
	public NewPurchaseOrderGenarateConfigDTO setPriceInfo(String priceInfo) {
		this.priceInfo = priceInfo;
		return this;
	}
	
	public NewPurchaseOrderGenarateConfigDTO setQuantityReturn(String quantityReturn) {
		this.quantityReturn = quantityReturn;
		return this;
	}

	/**
	 * Replaces the Lombok version with an explicit one that lists the same fields the setters
	 * cover.
	 */
	@Override
	public String toString() {
		// Reads each value through its getter, so a subclass that overrides a getter changes the
		// output; a null field prints as the text null, and serialVersionUID and BaseDTO fields
		// are left out.
		return "NewPurchaseOrderGenarateConfigDTO(busAccount=" + this.getBusAccount() + ", configType=" + this.getConfigType() + ", configTypeValue=" + this.getConfigTypeValue() + ", configTypeValueName=" + this.getConfigTypeValueName() + ", purchaseRequestType=" + this.getPurchaseRequestType() + ", itemPurchaseType=" + this.getItemPurchaseType() + ", orderType=" + this.getOrderType() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateId=" + this.getTemplateId() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", quantityCondition=" + this.getQuantityCondition() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", extendField=" + this.getExtendField() + ", priceInfo=" + this.getPriceInfo() + ", quantityReturn=" + this.getQuantityReturn() + ")";
	}

	/**
	 * Equality is value-based over the 26 declared fields; it does not call super.equals, so two
	 * objects that differ only in inherited state compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		// Identity short-circuit: an object always equals itself without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here instead of throwing.
		if (!(o instanceof NewPurchaseOrderGenarateConfigDTO)) return false;
		final NewPurchaseOrderGenarateConfigDTO other = (NewPurchaseOrderGenarateConfigDTO) o;
		// Asks the other object whether it accepts this one: a subclass that overrides canEqual to
		// require its own type makes a.equals(b) and b.equals(a) both false, keeping equality
		// symmetric.
		if (!other.canEqual((Object) this)) return false;
		// Each pair is compared null-safely: two nulls match, one null against a value does not,
		// otherwise String.equals decides, so a difference in case or whitespace makes the objects
		// unequal.
		final Object this$busAccount = this.getBusAccount();
		final Object other$busAccount = other.getBusAccount();
		if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
			return false;
		final Object this$configType = this.getConfigType();
		final Object other$configType = other.getConfigType();
		if (this$configType == null ? other$configType != null : !this$configType.equals(other$configType))
			return false;
		final Object this$configTypeValue = this.getConfigTypeValue();
		final Object other$configTypeValue = other.getConfigTypeValue();
		if (this$configTypeValue == null ? other$configTypeValue != null : !this$configTypeValue.equals(other$configTypeValue))
			return false;
		final Object this$configTypeValueName = this.getConfigTypeValueName();
		final Object other$configTypeValueName = other.getConfigTypeValueName();
		if (this$configTypeValueName == null ? other$configTypeValueName != null : !this$configTypeValueName.equals(other$configTypeValueName))
			return false;
		final Object this$purchaseRequestType = this.getPurchaseRequestType();
		final Object other$purchaseRequestType = other.getPurchaseRequestType();
		if (this$purchaseRequestType == null ? other$purchaseRequestType != null : !this$purchaseRequestType.equals(other$purchaseRequestType))
			return false;
		final Object this$itemPurchaseType = this.getItemPurchaseType();
		final Object other$itemPurchaseType = other.getItemPurchaseType();
		if (this$itemPurchaseType == null ? other$itemPurchaseType != null : !this$itemPurchaseType.equals(other$itemPurchaseType))
			return false;
		final Object this$orderType = this.getOrderType();
		final Object other$orderType = other.getOrderType();
		if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
			return false;
		final Object this$templateNumber = this.getTemplateNumber();
		final Object other$templateNumber = other.getTemplateNumber();
		if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
			return false;
		final Object this$templateName = this.getTemplateName();
		final Object other$templateName = other.getTemplateName();
		if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
			return false;
		final Object this$templateId = this.getTemplateId();
		final Object other$templateId = other.getTemplateId();
		if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
			return false;
		final Object this$templateVersion = this.getTemplateVersion();
		final Object other$templateVersion = other.getTemplateVersion();
		if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
			return false;
		final Object this$templateAccount = this.getTemplateAccount();
		final Object other$templateAccount = other.getTemplateAccount();
		if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
			return false;
		final Object this$quantityCondition = this.getQuantityCondition();
		final Object other$quantityCondition = other.getQuantityCondition();
		if (this$quantityCondition == null ? other$quantityCondition != null : !this$quantityCondition.equals(other$quantityCondition))
			return false;
		// The ten fbk slots are compared the same way as the named fields; the first mismatch
		// returns false without reading any later field.
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$extendField = this.getExtendField();
		final Object other$extendField = other.getExtendField();
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
			return false;
		final Object this$priceInfo = this.getPriceInfo();
		final Object other$priceInfo = other.getPriceInfo();
		if (this$priceInfo == null ? other$priceInfo != null : !this$priceInfo.equals(other$priceInfo)) return false;
		final Object this$quantityReturn = this.getQuantityReturn();
		final Object other$quantityReturn = other.getQuantityReturn();
		if (this$quantityReturn == null ? other$quantityReturn != null : !this$quantityReturn.equals(other$quantityReturn))
			return false;
		// Reached only when all 26 field pairs matched.
		return true;
	}

	/**
	 * Hook for the symmetric check in equals; a subclass that adds its own fields should override
	 * this so a plain instance is not judged equal to it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof NewPurchaseOrderGenarateConfigDTO;
	}

	/**
	 * Hashes exactly the fields equals compares, so objects that are equal under equals always get
	 * the same hash code.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the next field's hash, so the
		// order of fields affects the result.
		final int PRIME = 59;
		// Starting at 1 rather than 0 keeps a leading null field from contributing nothing.
		int result = 1;
		final Object $busAccount = this.getBusAccount();
		// A null field contributes 43; if all fields are null the trace runs 1*59+43=102, then
		// 102*59+43=6061, then 6061*59+43=357642, and later steps overflow and wrap silently as
		// int arithmetic.
		result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
		final Object $configType = this.getConfigType();
		result = result * PRIME + ($configType == null ? 43 : $configType.hashCode());
		final Object $configTypeValue = this.getConfigTypeValue();
		result = result * PRIME + ($configTypeValue == null ? 43 : $configTypeValue.hashCode());
		final Object $configTypeValueName = this.getConfigTypeValueName();
		result = result * PRIME + ($configTypeValueName == null ? 43 : $configTypeValueName.hashCode());
		final Object $purchaseRequestType = this.getPurchaseRequestType();
		result = result * PRIME + ($purchaseRequestType == null ? 43 : $purchaseRequestType.hashCode());
		final Object $itemPurchaseType = this.getItemPurchaseType();
		result = result * PRIME + ($itemPurchaseType == null ? 43 : $itemPurchaseType.hashCode());
		final Object $orderType = this.getOrderType();
		result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
		final Object $templateNumber = this.getTemplateNumber();
		result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		final Object $templateName = this.getTemplateName();
		result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
		final Object $templateId = this.getTemplateId();
		result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
		final Object $templateVersion = this.getTemplateVersion();
		result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		final Object $templateAccount = this.getTemplateAccount();
		result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		final Object $quantityCondition = this.getQuantityCondition();
		result = result * PRIME + ($quantityCondition == null ? 43 : $quantityCondition.hashCode());
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $extendField = this.getExtendField();
		result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
		final Object $priceInfo = this.getPriceInfo();
		result = result * PRIME + ($priceInfo == null ? 43 : $priceInfo.hashCode());
		final Object $quantityReturn = this.getQuantityReturn();
		result = result * PRIME + ($quantityReturn == null ? 43 : $quantityReturn.hashCode());
		// The result depends only on mutable fields, so changing any setter-backed value after the
		// object is stored in a HashSet or used as a HashMap key leaves it filed under its old
		// hash.
		return result;
	}
}

/*
 * Holds one material category record as mutable fields: code, name, status, level, parent code and
 * name, source, buyer and purchase group, plus a remark, an untyped extension object, ten fbk
 * slots, quota settings and interface result fields. Every field is read and written only through
 * its plain getter and setter. Nothing is validated or converted, so any string, including null or
 * empty, is stored as given. equals, hashCode and toString each walk the same twenty-five declared
 * fields in the same order, which keeps equality and hashing consistent with each other.
 */
package com.selbelor.modules.entity;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.system.base.entity.BaseEntity;

/**
 * @Description: 物料分类
 */
public class NewPurchaseMaterialCodeDTO extends BaseEntity {
    /**
     * Fixed serialization version id; when instances go through Java serialization this value is
     * compared on reading, so changing it makes earlier serialized data unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

	/**物料分类编码*/
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;
	/**物料分类名称*/
    @FieldDescribe(name = "物料分类名称")
    private String cateName;
	/**物料分类状态：1：正常；2：冻结；3：作废*/
    @FieldDescribe(name = "物料分类状态：1：正常；2：冻结；3：作废")
    private String cateStatus;
	/**物料分类级别编码*/
    @FieldDescribe(name = "物料分类级别编码")
    private String cateLevelCode;
	/**上级物料分类编码*/
    @FieldDescribe(name = "上级物料分类编码")
    private String upCateCode;
	/**上级物料分类名称*/
    @FieldDescribe(name = "上级物料分类名称")
    private String upCateName;
	/**来源标识:1-ERP；2-SRM用户创建*/
    @FieldDescribe(name = "来源标识:1-ERP；2-SRM用户创建")
    private String sourceType;
	/**采购员*/
    @FieldDescribe(name = "采购员")
    private String buyer;
	/**采购组*/
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    private String remark;
    /**
     * Typed as Object, so any value fits here. equals, hashCode and toString defer to that value's
     * own methods, so two DTOs whose extension objects lack value equality compare unequal even
     * with the same content.
     */
    private Object extendFields;
    /**
     * The ten fbk slots are independent strings with identical handling; each is compared, hashed
     * and printed on its own.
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
    /**
     * Quota settings are kept as raw strings with no check against any set of allowed codes.
     */
    private String quotaStrategy;
    private String quotaWay;
    /**
     * Interface status and message are separate strings set by callers; nothing here ties one to
     * the other, so a status may sit next to a null message.
     */
    private String interfaceStatus;
    private String interfaceMessage;

    /**
     * Getters return the stored reference directly, null included, so callers must handle fields
     * that were never set.
     */
    public String getCateCode() {
        return this.cateCode;
    }

    public String getCateName() {
        return this.cateName;
    }

    /**
     * Returns the status exactly as stored; no mapping to or check of its codes happens here.
     */
    public String getCateStatus() {
        return this.cateStatus;
    }

    public String getCateLevelCode() {
        return this.cateLevelCode;
    }

    public String getUpCateCode() {
        return this.upCateCode;
    }

    public String getUpCateName() {
        return this.upCateName;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getBuyer() {
        return this.buyer;
    }

    public String getPurchaseGroup() {
        return this.purchaseGroup;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Returns the very object held, so changes made to a mutable extension object through this
     * reference show up in this DTO.
     */
    public Object getExtendFields() {
        return this.extendFields;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getQuotaStrategy() {
        return this.quotaStrategy;
    }

    public String getQuotaWay() {
        return this.quotaWay;
    }

    public String getInterfaceStatus() {
        return this.interfaceStatus;
    }

    public String getInterfaceMessage() {
        return this.interfaceMessage;
    }

    /**
     * Setters assign without trimming, defaulting or validation; passing null clears the field,
     * and every change alters the results of equals and hashCode.
     */
    public void setCateCode(final String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateName(final String cateName) {
        this.cateName = cateName;
    }

    public void setCateStatus(final String cateStatus) {
        this.cateStatus = cateStatus;
    }

    public void setCateLevelCode(final String cateLevelCode) {
        this.cateLevelCode = cateLevelCode;
    }

    public void setUpCateCode(final String upCateCode) {
        this.upCateCode = upCateCode;
    }

    public void setUpCateName(final String upCateName) {
        this.upCateName = upCateName;
    }

    public void setSourceType(final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setBuyer(final String buyer) {
        this.buyer = buyer;
    }

    public void setPurchaseGroup(final String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Stores the passed reference itself, so later changes to that object are visible through this
     * DTO and can shift its hash.
     */
    public void setExtendFields(final Object extendFields) {
        this.extendFields = extendFields;
    }

    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
    }

    public void setQuotaStrategy(final String quotaStrategy) {
        this.quotaStrategy = quotaStrategy;
    }

    public void setQuotaWay(final String quotaWay) {
        this.quotaWay = quotaWay;
    }

    public void setInterfaceStatus(final String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
    }

    public void setInterfaceMessage(final String interfaceMessage) {
        this.interfaceMessage = interfaceMessage;
    }

    /**
     * Field-by-field equality over the twenty-five fields declared in this class; state held by
     * BaseEntity is not compared, so two DTOs differing only in inherited state are equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true without reading any field.
        if (o == this) return true;
        // Rejects null and unrelated types in one test, since instanceof is false for null.
        if (!(o instanceof NewPurchaseMaterialCodeDTO)) return false;
        final NewPurchaseMaterialCodeDTO other = (NewPurchaseMaterialCodeDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // test its own type can refuse equality with a plain instance, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Each field uses a null-safe comparison: two nulls match, null against a value fails, and
        // otherwise String.equals decides, so an empty string and null differ. Example: cateCode
        // null here and "A01" on the other side returns false at this step.
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$cateStatus = this.getCateStatus();
        final Object other$cateStatus = other.getCateStatus();
        if (this$cateStatus == null ? other$cateStatus != null : !this$cateStatus.equals(other$cateStatus)) return false;
        final Object this$cateLevelCode = this.getCateLevelCode();
        final Object other$cateLevelCode = other.getCateLevelCode();
        if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode)) return false;
        final Object this$upCateCode = this.getUpCateCode();
        final Object other$upCateCode = other.getUpCateCode();
        if (this$upCateCode == null ? other$upCateCode != null : !this$upCateCode.equals(other$upCateCode)) return false;
        final Object this$upCateName = this.getUpCateName();
        final Object other$upCateName = other.getUpCateName();
        if (this$upCateName == null ? other$upCateName != null : !this$upCateName.equals(other$upCateName)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) return false;
        final Object this$buyer = this.getBuyer();
        final Object other$buyer = other.getBuyer();
        if (this$buyer == null ? other$buyer != null : !this$buyer.equals(other$buyer)) return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        // The first mismatch returns false at once, so later fields are never read.
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // Compared with the extension object's own equals, whatever its runtime type is.
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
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
        // Reached only when all twenty-five fields matched.
        return true;
    }

    /**
     * Hook used by equals; it accepts this class and any subclass.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof NewPurchaseMaterialCodeDTO;
    }

    /**
     * Combines the same fields as equals in the same order, so equal DTOs always hash alike;
     * BaseEntity state is left out here too.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, using 43 when
        // the field is null; arithmetic wraps silently on int overflow. Example with every field
        // null: 1*59+43 = 102, then 102*59+43 = 6061, and so on through all twenty-five fields.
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
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $buyer = this.getBuyer();
        result = result * PRIME + ($buyer == null ? 43 : $buyer.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        // Uses the extension object's own hashCode, so changing that object's contents can change
        // this DTO's hash.
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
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
        final Object $quotaStrategy = this.getQuotaStrategy();
        result = result * PRIME + ($quotaStrategy == null ? 43 : $quotaStrategy.hashCode());
        final Object $quotaWay = this.getQuotaWay();
        result = result * PRIME + ($quotaWay == null ? 43 : $quotaWay.hashCode());
        final Object $interfaceStatus = this.getInterfaceStatus();
        result = result * PRIME + ($interfaceStatus == null ? 43 : $interfaceStatus.hashCode());
        final Object $interfaceMessage = this.getInterfaceMessage();
        result = result * PRIME + ($interfaceMessage == null ? 43 : $interfaceMessage.hashCode());
        // The hash depends on mutable fields. Changing any field after using the DTO as a HashSet
        // element or HashMap key leaves it in the wrong bucket, and lookups then miss it.
        return result;
    }

    /**
     * Lists all twenty-five fields as name=value in declaration order. String concatenation prints
     * null fields as the text null and renders extendFields through its own toString; BaseEntity
     * state is not included.
     */
    @Override
    public String toString() {
        return "NewPurchaseMaterialCodeDTO(cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", cateStatus=" + this.getCateStatus() + ", cateLevelCode=" + this.getCateLevelCode() + ", upCateCode=" + this.getUpCateCode() + ", upCateName=" + this.getUpCateName() + ", sourceType=" + this.getSourceType() + ", buyer=" + this.getBuyer() + ", purchaseGroup=" + this.getPurchaseGroup() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", quotaStrategy=" + this.getQuotaStrategy() + ", quotaWay=" + this.getQuotaWay() + ", interfaceStatus=" + this.getInterfaceStatus() + ", interfaceMessage=" + this.getInterfaceMessage() + ")";
    }
}

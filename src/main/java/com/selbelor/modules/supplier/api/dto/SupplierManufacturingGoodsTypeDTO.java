/*
 * Carries one supplier record of material category codes and names, main manufacturer codes and
 * names, several application numbers, two synchronization statuses, a remark and an attachment
 * name and address, as a mutable bean extending BaseDTO. All seventeen fields declared here are
 * Strings, read and written through plain getters and setters with no validation, so any of them
 * may be null or empty. equals, hashCode and toString all walk these seventeen fields in the same
 * order, and none of them consults BaseDTO. Two instances that differ only in inherited state
 * therefore compare equal and hash alike. A field added here must be added to all three methods to
 * keep equal objects hashing alike.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

/**
 * equals and hashCode read mutable fields, so calling a setter after an instance is placed in a
 * HashSet, or used as a HashMap key, leaves it filed under its old hash, and lookups for it then
 * fail.
 */
public class SupplierManufacturingGoodsTypeDTO extends BaseDTO {

    /**
     * Fixed serialization version, so Java serialization does not derive one from the class shape;
     * streams written before a field change still claim the same version.
     */
    private static final long serialVersionUID = 1L;

    private String headId;
    /**租户账号*/
    private String toElsAccount;
    /**
     * Kept as text, so equals compares it character by character: "1" and "01" count as different
     * item numbers.
     */
    private String itemNumber;
    /**物料品类编码*/
    private String categoryCode;
    /**物料品类名称*/
    private String categoryName;
    /**主要制造商编码*/
    private String manufacturerCode;
    /**主要制造商简称*/
    private String manufacturerAbbreviation;
    /**主要制造商全称*/
    private String manufacturerFullName;
    /**扩充申请单号*/
    private String expansionApplicationNumber;
    /**同步制造中心状态*/
    @Dict(dicCode = "DictSynchronizeStatus")
    private String synchronizeManufacturingCenterStatus;
    /**同步状态*/
    @Dict(dicCode = "DictSynchronizeStatus")
    private String synchronizationStatus;
    /**备注*/
    private String remark;
    /**
     * Nothing here ties this to fileUrl; either can be set, cleared or left null without the
     * other.
     */
    private String fileName;
    /**
     * Stored as given; no parsing or format check happens on set, and toString prints it in full.
     */
    private String fileUrl;
    /**主要制造商SRM编码*/
    private String manufacturerSrmCode;
    /**主要制造商SAP编码*/
    private String manufacturerSapCode;
    /**主要制造商绑定申请单号*/
    private String manufacturerBindingApplicationNumber;

    /**
     * equals, hashCode and toString read every field through these getters rather than the fields,
     * so a subclass that overrides a getter changes what those three methods compare, hash and
     * print.
     */
    public String getHeadId() {
        return headId;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public String getManufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    public String getManufacturerFullName() {
        return manufacturerFullName;
    }

    public String getExpansionApplicationNumber() {
        return expansionApplicationNumber;
    }

    public String getSynchronizeManufacturingCenterStatus() {
        return synchronizeManufacturingCenterStatus;
    }

    public String getSynchronizationStatus() {
        return synchronizationStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getManufacturerSrmCode() {
        return manufacturerSrmCode;
    }

    public String getManufacturerSapCode() {
        return manufacturerSapCode;
    }

    public String getManufacturerBindingApplicationNumber() {
        return manufacturerBindingApplicationNumber;
    }

    /**
     * Every setter assigns its argument directly, null included, with no trimming or checking, and
     * returns nothing, so setters cannot be chained.
     */
    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    public void setManufacturerAbbreviation(String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    public void setManufacturerFullName(String manufacturerFullName) {
        this.manufacturerFullName = manufacturerFullName;
    }

    public void setExpansionApplicationNumber(String expansionApplicationNumber) {
        this.expansionApplicationNumber = expansionApplicationNumber;
    }

    public void setSynchronizeManufacturingCenterStatus(String synchronizeManufacturingCenterStatus) {
        this.synchronizeManufacturingCenterStatus = synchronizeManufacturingCenterStatus;
    }

    public void setSynchronizationStatus(String synchronizationStatus) {
        this.synchronizationStatus = synchronizationStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setManufacturerSrmCode(String manufacturerSrmCode) {
        this.manufacturerSrmCode = manufacturerSrmCode;
    }

    public void setManufacturerSapCode(String manufacturerSapCode) {
        this.manufacturerSapCode = manufacturerSapCode;
    }

    public void setManufacturerBindingApplicationNumber(String manufacturerBindingApplicationNumber) {
        this.manufacturerBindingApplicationNumber = manufacturerBindingApplicationNumber;
    }

    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut; it skips the seventeen field comparisons below.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof SupplierManufacturingGoodsTypeDTO)) return false;
        final SupplierManufacturingGoodsTypeDTO other = (SupplierManufacturingGoodsTypeDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then refuses plain instances, which keeps a.equals(b) and
        // b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Null-safe match: two nulls are equal, null against a value is not, and otherwise
        // String.equals decides, so "A" and "a" differ. Each field below repeats this pattern.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
            return false;
        final Object this$categoryCode = this.getCategoryCode();
        final Object other$categoryCode = other.getCategoryCode();
        if (this$categoryCode == null ? other$categoryCode != null : !this$categoryCode.equals(other$categoryCode))
            return false;
        final Object this$categoryName = this.getCategoryName();
        final Object other$categoryName = other.getCategoryName();
        if (this$categoryName == null ? other$categoryName != null : !this$categoryName.equals(other$categoryName))
            return false;
        final Object this$manufacturerCode = this.getManufacturerCode();
        final Object other$manufacturerCode = other.getManufacturerCode();
        if (this$manufacturerCode == null ? other$manufacturerCode != null : !this$manufacturerCode.equals(other$manufacturerCode))
            return false;
        final Object this$manufacturerAbbreviation = this.getManufacturerAbbreviation();
        final Object other$manufacturerAbbreviation = other.getManufacturerAbbreviation();
        if (this$manufacturerAbbreviation == null ? other$manufacturerAbbreviation != null : !this$manufacturerAbbreviation.equals(other$manufacturerAbbreviation))
            return false;
        final Object this$manufacturerFullName = this.getManufacturerFullName();
        final Object other$manufacturerFullName = other.getManufacturerFullName();
        if (this$manufacturerFullName == null ? other$manufacturerFullName != null : !this$manufacturerFullName.equals(other$manufacturerFullName))
            return false;
        final Object this$expansionApplicationNumber = this.getExpansionApplicationNumber();
        final Object other$expansionApplicationNumber = other.getExpansionApplicationNumber();
        if (this$expansionApplicationNumber == null ? other$expansionApplicationNumber != null : !this$expansionApplicationNumber.equals(other$expansionApplicationNumber))
            return false;
        final Object this$synchronizeManufacturingCenterStatus = this.getSynchronizeManufacturingCenterStatus();
        final Object other$synchronizeManufacturingCenterStatus = other.getSynchronizeManufacturingCenterStatus();
        if (this$synchronizeManufacturingCenterStatus == null ? other$synchronizeManufacturingCenterStatus != null : !this$synchronizeManufacturingCenterStatus.equals(other$synchronizeManufacturingCenterStatus))
            return false;
        final Object this$synchronizationStatus = this.getSynchronizationStatus();
        final Object other$synchronizationStatus = other.getSynchronizationStatus();
        // The first mismatching field returns false at once, so the order of these checks affects
        // only how much work is done, never the result.
        if (this$synchronizationStatus == null ? other$synchronizationStatus != null : !this$synchronizationStatus.equals(other$synchronizationStatus))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        final Object this$fileUrl = this.getFileUrl();
        final Object other$fileUrl = other.getFileUrl();
        if (this$fileUrl == null ? other$fileUrl != null : !this$fileUrl.equals(other$fileUrl)) return false;
        final Object this$manufacturerSrmCode = this.getManufacturerSrmCode();
        final Object other$manufacturerSrmCode = other.getManufacturerSrmCode();
        if (this$manufacturerSrmCode == null ? other$manufacturerSrmCode != null : !this$manufacturerSrmCode.equals(other$manufacturerSrmCode))
            return false;
        final Object this$manufacturerSapCode = this.getManufacturerSapCode();
        final Object other$manufacturerSapCode = other.getManufacturerSapCode();
        if (this$manufacturerSapCode == null ? other$manufacturerSapCode != null : !this$manufacturerSapCode.equals(other$manufacturerSapCode))
            return false;
        final Object this$manufacturerBindingApplicationNumber = this.getManufacturerBindingApplicationNumber();
        final Object other$manufacturerBindingApplicationNumber = other.getManufacturerBindingApplicationNumber();
        // The last field compared; any field added to the class needs a matching block before the
        // final return.
        if (this$manufacturerBindingApplicationNumber == null ? other$manufacturerBindingApplicationNumber != null : !this$manufacturerBindingApplicationNumber.equals(other$manufacturerBindingApplicationNumber))
            return false;
        // Reached only when all seventeen fields matched under the null-safe rule.
        return true;
    }

    /**
     * True for this class and any subclass; equals calls it on the other object so a subclass can
     * narrow it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierManufacturingGoodsTypeDTO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + its hash, with 43 standing in for null. With only
        // the first two fields both null: 1*59+43 = 102, then 102*59+43 = 6061. Across seventeen
        // fields the int product overflows and wraps, as Java int arithmetic does, and the result
        // stays the same for the same field values.
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        // A null field adds 43 instead of throwing, which matches equals treating two nulls as
        // equal, so equal objects still get equal hashes.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $categoryCode = this.getCategoryCode();
        result = result * PRIME + ($categoryCode == null ? 43 : $categoryCode.hashCode());
        final Object $categoryName = this.getCategoryName();
        result = result * PRIME + ($categoryName == null ? 43 : $categoryName.hashCode());
        final Object $manufacturerCode = this.getManufacturerCode();
        result = result * PRIME + ($manufacturerCode == null ? 43 : $manufacturerCode.hashCode());
        final Object $manufacturerAbbreviation = this.getManufacturerAbbreviation();
        result = result * PRIME + ($manufacturerAbbreviation == null ? 43 : $manufacturerAbbreviation.hashCode());
        final Object $manufacturerFullName = this.getManufacturerFullName();
        result = result * PRIME + ($manufacturerFullName == null ? 43 : $manufacturerFullName.hashCode());
        final Object $expansionApplicationNumber = this.getExpansionApplicationNumber();
        result = result * PRIME + ($expansionApplicationNumber == null ? 43 : $expansionApplicationNumber.hashCode());
        final Object $synchronizeManufacturingCenterStatus = this.getSynchronizeManufacturingCenterStatus();
        result = result * PRIME + ($synchronizeManufacturingCenterStatus == null ? 43 : $synchronizeManufacturingCenterStatus.hashCode());
        final Object $synchronizationStatus = this.getSynchronizationStatus();
        result = result * PRIME + ($synchronizationStatus == null ? 43 : $synchronizationStatus.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $fileUrl = this.getFileUrl();
        result = result * PRIME + ($fileUrl == null ? 43 : $fileUrl.hashCode());
        final Object $manufacturerSrmCode = this.getManufacturerSrmCode();
        result = result * PRIME + ($manufacturerSrmCode == null ? 43 : $manufacturerSrmCode.hashCode());
        final Object $manufacturerSapCode = this.getManufacturerSapCode();
        result = result * PRIME + ($manufacturerSapCode == null ? 43 : $manufacturerSapCode.hashCode());
        final Object $manufacturerBindingApplicationNumber = this.getManufacturerBindingApplicationNumber();
        result = result * PRIME + ($manufacturerBindingApplicationNumber == null ? 43 : $manufacturerBindingApplicationNumber.hashCode());
        // Objects equal under equals give the same result, because both methods read the same
        // seventeen getters and String.hashCode depends only on the characters.
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" rather than throwing; only the fields
        // declared here appear, nothing from BaseDTO.
        return "SupplierManufacturingGoodsTypeDTO(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", itemNumber=" + this.getItemNumber() + ", categoryCode=" + this.getCategoryCode() + ", categoryName=" + this.getCategoryName() + ", manufacturerCode=" + this.getManufacturerCode() + ", manufacturerAbbreviation=" + this.getManufacturerAbbreviation() + ", manufacturerFullName=" + this.getManufacturerFullName() + ", expansionApplicationNumber=" + this.getExpansionApplicationNumber() + ", synchronizeManufacturingCenterStatus=" + this.getSynchronizeManufacturingCenterStatus() + ", synchronizationStatus=" + this.getSynchronizationStatus() + ", remark=" + this.getRemark() + ", fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", manufacturerSrmCode=" + this.getManufacturerSrmCode() + ", manufacturerSapCode=" + this.getManufacturerSapCode() + ", manufacturerBindingApplicationNumber=" + this.getManufacturerBindingApplicationNumber() + ")";
    }
}

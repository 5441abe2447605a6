/*
 * A mutable bean for one clause of a contract template. It links to its header through headId and
 * holds a clause number, id, name, type, version, change flag and two untyped content values.
 * equals and hashCode compare all nine fields by value, and toString prints them. Because the two
 * content fields are declared Object, their equality, hashing and printing depend entirely on
 * whatever runtime type the caller stores there.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

public class PurchaseContractTemplateItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 合同模板id */
    private String headId;
    /** 条款编号 */
    private Integer itemNumber;
    /** 条款id */
    private String itemId;
    /** 条款名称 */
    private String itemName;
    /** 条款类型 */
    private String itemType;
    /** 条款内容 */
    private Object itemContent;
    /** 条款版本 */
    private String itemVersion;
    /** 原文内容存储 */
    private Object originalContent;
    /** 变更标识 */
    private String changeFlag;

    public String getHeadId() {
        return headId;
    }

    /**
     * Boxed Integer, so null is possible when unset. Unboxing it to sort or compare clause numbers
     * needs a null check.
     */
    public Integer getItemNumber() {
        return itemNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Returns the same object that was stored, not a copy. Mutating the returned value mutates
     * this DTO's content and, through it, its hashCode.
     */
    public Object getItemContent() {
        return itemContent;
    }

    public String getItemVersion() {
        return itemVersion;
    }

    public Object getOriginalContent() {
        return originalContent;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setItemNumber(Integer itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores any object as given, including null, without copying or type checks.
     */
    public void setItemContent(Object itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemVersion(String itemVersion) {
        this.itemVersion = itemVersion;
    }

    public void setOriginalContent(Object originalContent) {
        this.originalContent = originalContent;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    @Override
    public String toString() {
        // The content fields print through their runtime type's toString. An array would print as
        // a type tag and identity hash rather than its elements.
        return "PurchaseContractTemplateItemDTO(headId=" + this.getHeadId() + ", itemNumber=" + this.getItemNumber() + ", itemId=" + this.getItemId() + ", itemName=" + this.getItemName() + ", itemType=" + this.getItemType() + ", itemContent=" + this.getItemContent() + ", itemVersion=" + this.getItemVersion() + ", originalContent=" + this.getOriginalContent() + ", changeFlag=" + this.getChangeFlag() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurchaseContractTemplateItemDTO)) return false;
        final PurchaseContractTemplateItemDTO other = (PurchaseContractTemplateItemDTO) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass restricts it.
        if (!other.canEqual((Object) this)) return false;
        // itemNumber is compared first. Order affects only how soon a mismatch exits, not the
        // result.
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
            return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$itemId = this.getItemId();
        final Object other$itemId = other.getItemId();
        if (this$itemId == null ? other$itemId != null : !this$itemId.equals(other$itemId)) return false;
        final Object this$itemName = this.getItemName();
        final Object other$itemName = other.getItemName();
        if (this$itemName == null ? other$itemName != null : !this$itemName.equals(other$itemName)) return false;
        final Object this$itemType = this.getItemType();
        final Object other$itemType = other.getItemType();
        if (this$itemType == null ? other$itemType != null : !this$itemType.equals(other$itemType)) return false;
        final Object this$itemContent = this.getItemContent();
        final Object other$itemContent = other.getItemContent();
        // Content equality delegates to the runtime type's equals. For arrays that is identity, so
        // two DTOs holding distinct arrays with identical elements are unequal.
        if (this$itemContent == null ? other$itemContent != null : !this$itemContent.equals(other$itemContent))
            return false;
        final Object this$itemVersion = this.getItemVersion();
        final Object other$itemVersion = other.getItemVersion();
        if (this$itemVersion == null ? other$itemVersion != null : !this$itemVersion.equals(other$itemVersion))
            return false;
        final Object this$originalContent = this.getOriginalContent();
        final Object other$originalContent = other.getOriginalContent();
        if (this$originalContent == null ? other$originalContent != null : !this$originalContent.equals(other$originalContent))
            return false;
        final Object this$changeFlag = this.getChangeFlag();
        final Object other$changeFlag = other.getChangeFlag();
        if (this$changeFlag == null ? other$changeFlag != null : !this$changeFlag.equals(other$changeFlag))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseContractTemplateItemDTO;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with 1, then each field in equals order adds hash-or-43 after a
        // multiply by 59. Example with itemNumber 1 and headId null: 1*59+1 = 60, then 60*59+43 =
        // 3583.
        final int PRIME = 59;
        int result = 1;
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $itemId = this.getItemId();
        result = result * PRIME + ($itemId == null ? 43 : $itemId.hashCode());
        final Object $itemName = this.getItemName();
        result = result * PRIME + ($itemName == null ? 43 : $itemName.hashCode());
        final Object $itemType = this.getItemType();
        result = result * PRIME + ($itemType == null ? 43 : $itemType.hashCode());
        final Object $itemContent = this.getItemContent();
        // Uses the content object's own hashCode. A mutable content value changed while this DTO
        // sits in a hash-based collection makes the entry unreachable.
        result = result * PRIME + ($itemContent == null ? 43 : $itemContent.hashCode());
        final Object $itemVersion = this.getItemVersion();
        result = result * PRIME + ($itemVersion == null ? 43 : $itemVersion.hashCode());
        final Object $originalContent = this.getOriginalContent();
        result = result * PRIME + ($originalContent == null ? 43 : $originalContent.hashCode());
        final Object $changeFlag = this.getChangeFlag();
        result = result * PRIME + ($changeFlag == null ? 43 : $changeFlag.hashCode());
        // Equal objects always yield equal results here, because hashing reads exactly the nine
        // fields equals compares.
        return result;
    }
}

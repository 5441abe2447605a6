/*
 * Extends the dictionary item entity with the code of the dictionary it belongs to, and defines
 * equality, hashing and text form on that code alone.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.DictItem;

public class DictItemVO extends DictItem {
    private String dictCode;

    public String getDictCode() {
        return this.dictCode;
    }

    public void setDictCode(final String dictCode) {
        this.dictCode = dictCode;
    }

    /**
     * Inherited DictItem fields are ignored, so two items with the same dictCode, or both with a
     * null code, are equal; canEqual keeps the check symmetric when a subclass overrides it.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictItemVO)) {
            return false;
        }
        final DictItemVO other = (DictItemVO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$dictCode = this.getDictCode();
        final Object other$dictCode = other.getDictCode();
        if (this$dictCode == null) {
            if (other$dictCode == null) {
                return true;
            }
        } else if (this$dictCode.equals(other$dictCode)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DictItemVO;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dictCode = this.getDictCode();
        // A null code hashes to 59 + 43 = 102, consistent with equals treating all null codes as
        // equal.
        result = result * 59 + (($dictCode == null) ? 43 : $dictCode.hashCode());
        return result;
    }

    public String toString() {
        return "DictItemVO(dictCode=" + this.getDictCode() + ")";
    }
}

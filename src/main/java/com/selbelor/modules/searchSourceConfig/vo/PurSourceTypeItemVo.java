/*
 * Holds a material category code and a sourcing type as a serializable value pair, with setters
 * that return this for chaining. Equality covers both fields together. equals and hashCode read
 * the fields through the getters and treat null as a value, so two items with the same codes are
 * equal and hash alike, including when both codes are null.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import java.io.Serializable;

public class PurSourceTypeItemVo implements Serializable {
    private String cateCode;    //物料分类code
    private String searchSourceType;    //寻源类型

    public String getCateCode() {
        return cateCode;
    }

    public String getSearchSourceType() {
        return searchSourceType;
    }


    public PurSourceTypeItemVo setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurSourceTypeItemVo setSearchSourceType(String searchSourceType) {
        this.searchSourceType = searchSourceType;
        return this;
    }

    @Override
    public String toString() {
        return "PurSourceTypeItemVo(cateCode=" + this.getCateCode() + ", searchSourceType=" + this.getSearchSourceType() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurSourceTypeItemVo)) return false;
        final PurSourceTypeItemVo other = (PurSourceTypeItemVo) o;
        // Calling other.canEqual(this) lets a subclass that overrides canEqual refuse equality
        // with a plain item, which keeps equals symmetric.
        if (!other.canEqual((Object)this)) return false;
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$searchSourceType = this.getSearchSourceType();
        final Object other$searchSourceType = other.getSearchSourceType();
        if (this$searchSourceType == null ? other$searchSourceType != null : !this$searchSourceType.equals(other$searchSourceType)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PurSourceTypeItemVo;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 plus its hash, with 43 used when the field is
        // null; with both fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $searchSourceType = this.getSearchSourceType();
        result = result * PRIME + ($searchSourceType == null ? 43 : $searchSourceType.hashCode());
        return result;
    }
}

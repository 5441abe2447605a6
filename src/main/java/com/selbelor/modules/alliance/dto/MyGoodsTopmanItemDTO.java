/*
 * Carries a list of MyPromotionalTopmanItem rows in one transfer object, with value-based equality
 * and hashing over that list only.
 */
package com.selbelor.modules.alliance.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;

import java.util.List;

public class MyGoodsTopmanItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    List<MyPromotionalTopmanItem> topmanItems;

    public List<MyPromotionalTopmanItem> getTopmanItems() {
        return topmanItems;
    }

    /**
     * Returns this so calls can be chained; the list is stored as given, so later changes to it
     * show through the getter.
     */
    public MyGoodsTopmanItemDTO setTopmanItems(List<MyPromotionalTopmanItem> topmanItems) {
        this.topmanItems = topmanItems;
        return this;
    }

    @Override
    public String toString() {
        return "MyGoodsTopmanItemDTO(topmanItems=" + getTopmanItems() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MyGoodsTopmanItemDTO)) return false;
        MyGoodsTopmanItemDTO other = (MyGoodsTopmanItemDTO) o;
        // The canEqual check keeps equality symmetric if a subclass narrows what it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$topmanItems = this.getTopmanItems();
        final Object other$topmanItems = other.getTopmanItems();
        if (this$topmanItems == null ? other$topmanItems != null : !this$topmanItems.equals(other$topmanItems)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MyGoodsTopmanItemDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $topmanItems = this.getTopmanItems();
        // With a null list the hash is 1*59+43 = 102; otherwise it follows the list's own
        // hashCode, so equal lists give equal hashes.
        result = result * PRIME + ($topmanItems == null ? 43 : $topmanItems.hashCode());
        return result;
    }
}

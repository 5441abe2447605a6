/*
 * Adds two item lists to the pricing head, InventoryItem rows and InventoryTopmanItem rows, so a
 * head and its item rows travel as one object. The lists are filled either through the setters or
 * through the two-list constructor and are read back through the getters.
 */
package com.selbelor.modules.productpricing.vo;

import com.selbelor.modules.productpricing.entity.InventoryItem;
import com.selbelor.modules.productpricing.entity.InventoryTopmanItem;
import com.selbelor.modules.productpricing.entity.ProductPricingHead;

import java.util.List;

public class ProductPricingHeadVO extends ProductPricingHead {
    private static final long serialVersionUID = 1L;
    private List<InventoryItem> inventoryItemList;
    private List<InventoryTopmanItem> inventoryTopmanItemList;
    public void setInventoryItemList(final List<InventoryItem> inventoryItemList) {
        this.inventoryItemList = inventoryItemList;
    }
    
    public void setInventoryTopmanItemList(final List<InventoryTopmanItem> inventoryTopmanItemList) {
        this.inventoryTopmanItemList = inventoryTopmanItemList;
    }
    public List<InventoryItem> getInventoryItemList() {
        return this.inventoryItemList;
    }
    
    public List<InventoryTopmanItem> getInventoryTopmanItemList() {
        return this.inventoryTopmanItemList;
    }
    
    public ProductPricingHeadVO() {
    }
    
    /**
     * Sets only the two lists; every field inherited from ProductPricingHead stays at its default
     * value.
     */
    public ProductPricingHeadVO(final List<InventoryItem> inventoryItemList, final List<InventoryTopmanItem> inventoryTopmanItemList) {
        this.inventoryItemList = inventoryItemList;
        this.inventoryTopmanItemList = inventoryTopmanItemList;
    }
    
    @Override
    public String toString() {
        // Head fields come from super.toString(), and a list that was never set prints as null.
        return "ProductPricingHeadVO(super=" + super.toString() + ", inventoryItemList=" + this.getInventoryItemList() + ", inventoryTopmanItemList=" + this.getInventoryTopmanItemList() + ")";
    }
    
}

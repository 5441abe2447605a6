/*
 * Groups a supplier's category items and purchasing-organization items into one serializable
 * object with Lombok-generated accessors.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SupplierMasterFrozenVO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * 供应商品类
     */
    private List<SupplierItemVO> supplierItemList;

    /**
     * 采购组织
     */
    private List<PurchaseOrgItemVO> purchaseOrgItemList;

}

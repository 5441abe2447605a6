/*
 * Adds a supplier code, with a plain getter and setter, on top of every field inherited from
 * SupplierUpToStandard, for provisionally qualified supplier records arriving from the OA system.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.SupplierUpToStandard;

/**
 * 从OA系统过来的数据暂告合格供应商对象
 */
public class SupplierUpToStandardFromOA extends SupplierUpToStandard {


    /**供应商代码 */
    private String supplierCode;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}

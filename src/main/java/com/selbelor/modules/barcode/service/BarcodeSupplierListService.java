/*
 * Extends MyBatis-Plus IService for purchase barcode supplier list rows, adding a lookup of rows
 * by parent id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;

import java.util.List;

/**
 * @Description: 采购条码供应商列表（条码模板）
 */
public interface BarcodeSupplierListService extends IService<BarcodeSupplierList> {

    public List<BarcodeSupplierList> selectByMainId(String mainId);
}

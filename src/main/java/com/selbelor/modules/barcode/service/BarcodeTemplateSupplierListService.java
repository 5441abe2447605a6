/*
 * Extends MyBatis-Plus IService for barcode template supplier list rows and adds a query for the
 * rows under one parent id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;

import java.util.List;

/**
 * @Description: barcode_template_supplier_list
 */
public interface BarcodeTemplateSupplierListService extends IService<BarcodeTemplateSupplierList> {

    public List<BarcodeTemplateSupplierList> selectByMainId(String mainId);
}

/*
 * Declares add, edit, delete and batch delete for reject statistics records, plus a query by name
 * or credit code that takes a whole record and returns nothing.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRejectData;

import java.util.List;

/**
 * @Description: 驳回统计
 */
public interface SupplierRejectDataService extends IService<SupplierRejectData> {

    void add(SupplierRejectData supplierRejectData);

    void edit(SupplierRejectData supplierRejectData);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void queryByNameOrCreditCode(SupplierRejectData supplierRejectData);
}

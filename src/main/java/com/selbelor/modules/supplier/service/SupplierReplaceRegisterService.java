/*
 * Declares the save, update, single delete and batch delete operations for supplier replace
 * register records, on top of the generic service methods inherited from the MyBatis-Plus
 * IService.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;

import java.util.List;

public interface SupplierReplaceRegisterService extends IService<SupplierReplaceRegister> {

    void saveSupplierReplaceRegister(SupplierReplaceRegister supplierReplaceRegister);

    void updateSupplierReplaceRegister(SupplierReplaceRegister supplierReplaceRegister);

    void delSupplierReplaceRegister(String id);

    void delBatchSupplierReplaceRegister(List<String> idList);
}

/*
 * Service contract for supplier bank base info: single add and edit, plus deletion by one id or by
 * a list of ids.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBankBaseInfo;

import java.util.List;

public interface SupplierBankBaseInfoService extends IService<SupplierBankBaseInfo> {

    void add(SupplierBankBaseInfo supplierBankBaseInfo);

    void edit(SupplierBankBaseInfo supplierBankBaseInfo);

    void delete(String id);

    void deleteBatch(List<String> idList);

}

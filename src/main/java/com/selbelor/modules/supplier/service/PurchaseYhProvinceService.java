package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseYhProvince;
import java.util.List;

/**
 * @Description: 省级表
 */
public interface PurchaseYhProvinceService extends BaseService<PurchaseYhProvince> {

    /**
     * add, edit and both deletes return nothing, so a failure shows only as an exception.
     */
    void add(PurchaseYhProvince purchaseYhProvince);

    void edit(PurchaseYhProvince purchaseYhProvince);

    void delete(String id);

    void deleteBatch(List<String> idList);

}

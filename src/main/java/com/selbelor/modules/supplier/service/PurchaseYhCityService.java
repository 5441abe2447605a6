package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseYhCity;
import java.util.List;

/**
 * @Description: 市级表
 */
public interface PurchaseYhCityService extends BaseService<PurchaseYhCity> {

    /**
     * This service has the same four write methods as the province and bank services, and none of
     * them returns a result.
     */
    void add(PurchaseYhCity purchaseYhCity);

    void edit(PurchaseYhCity purchaseYhCity);

    void delete(String id);

    void deleteBatch(List<String> idList);

}

/*
 * Service for sale-side mould data; its add method takes a PurchaseMouldData rather than a
 * SaleMouldData.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.SaleMouldData;

public interface SaleMouldDataService extends IService<SaleMouldData> {

    void add(PurchaseMouldData purchaseMouldData);

}

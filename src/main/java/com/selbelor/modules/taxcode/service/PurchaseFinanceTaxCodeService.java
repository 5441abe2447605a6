package com.selbelor.modules.taxcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.taxcode.entity.PurchaseFinanceTaxCode;

import java.util.List;

/**
 * @Description: 财务税码
 */
public interface PurchaseFinanceTaxCodeService extends IService<PurchaseFinanceTaxCode> {

    /**
     * Writes go straight to the table through the base service.
     */
    void add(PurchaseFinanceTaxCode purchaseFinanceTaxCode);

    void edit(PurchaseFinanceTaxCode purchaseFinanceTaxCode);

    /**
     * delete and deleteBatch remove rows by primary key id.
     */
    void delete(String id);

    void deleteBatch(List<String> idList);
}

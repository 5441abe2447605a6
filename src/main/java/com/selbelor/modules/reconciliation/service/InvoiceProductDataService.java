package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;
import java.util.List;

/**
 * Service of InvoiceProductData
 */
public interface InvoiceProductDataService extends IService<InvoiceProductData> {

    /**
     * Returns the product data lines stored under the main record mainId.
     */
    List<InvoiceProductData> selectByMainId(String mainId);
}

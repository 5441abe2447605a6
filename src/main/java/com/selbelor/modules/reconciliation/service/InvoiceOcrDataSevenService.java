package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataSeven
 */
public interface InvoiceOcrDataSevenService extends IService<InvoiceOcrDataSeven> {

    /**
     * Reads rows for one head. selectByMainIds takes any Collection of head ids, list or set.
     */
    List<InvoiceOcrDataSeven> selectByMainId(String mainId);

    List<InvoiceOcrDataSeven> selectByMainIds(Collection<String> headIdSet);
}

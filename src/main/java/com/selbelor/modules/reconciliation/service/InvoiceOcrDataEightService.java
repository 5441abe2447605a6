package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataEight
 */
public interface InvoiceOcrDataEightService extends IService<InvoiceOcrDataEight> {

    /**
     * Reads rows for one head. selectByMainIds takes any Collection of head ids, list or set.
     */
    List<InvoiceOcrDataEight> selectByMainId(String mainId);

    List<InvoiceOcrDataEight> selectByMainIds(Collection<String> headIdSet);
}

package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataOne
 */
public interface InvoiceOcrDataOneService extends IService<InvoiceOcrDataOne> {

    /**
     * Single-head lookup. The plural method takes any Collection of head ids.
     */
    List<InvoiceOcrDataOne> selectByMainId(String mainId);

    List<InvoiceOcrDataOne> selectByMainIds(Collection<String> headIdSet);
}

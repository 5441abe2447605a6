package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataFive
 */
public interface InvoiceOcrDataFiveService extends IService<InvoiceOcrDataFive> {

    /**
     * Single-head lookup. selectByMainIds accepts any Collection of head ids.
     */
    List<InvoiceOcrDataFive> selectByMainId(String mainId);

    List<InvoiceOcrDataFive> selectByMainIds(Collection<String> headIdSet);
}

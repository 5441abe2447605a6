package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataNine
 */
public interface InvoiceOcrDataNineService extends IService<InvoiceOcrDataNine> {

    /**
     * Reads rows for one head. selectByMainIds accepts a list or a set of head ids.
     */
    List<InvoiceOcrDataNine> selectByMainId(String mainId);

    List<InvoiceOcrDataNine> selectByMainIds(Collection<String> headIdSet);
}

package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataTwo
 */
public interface InvoiceOcrDataTwoService extends IService<InvoiceOcrDataTwo> {

    /**
     * Single-head lookup. Use selectByMainIds for several heads at once.
     */
    List<InvoiceOcrDataTwo> selectByMainId(String mainId);

    List<InvoiceOcrDataTwo> selectByMainIds(Collection<String> headIdSet);
}

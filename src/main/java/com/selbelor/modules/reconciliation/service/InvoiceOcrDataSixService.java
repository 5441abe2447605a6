package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataSix
 */
public interface InvoiceOcrDataSixService extends IService<InvoiceOcrDataSix> {

    /**
     * Single-head lookup. Use selectByMainIds for several heads at once.
     */
    List<InvoiceOcrDataSix> selectByMainId(String mainId);

    List<InvoiceOcrDataSix> selectByMainIds(Collection<String> headIdSet);
}

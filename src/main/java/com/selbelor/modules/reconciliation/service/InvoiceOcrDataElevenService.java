package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataEleven
 */
public interface InvoiceOcrDataElevenService extends IService<InvoiceOcrDataEleven> {

    /**
     * Single-head lookup. Use selectByMainIds to read several heads in one call.
     */
    List<InvoiceOcrDataEleven> selectByMainId(String mainId);

    List<InvoiceOcrDataEleven> selectByMainIds(Collection<String> headIdSet);
}

package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataTen
 */
public interface InvoiceOcrDataTenService extends IService<InvoiceOcrDataTen> {

    /**
     * Single-head lookup. selectByMainIds accepts any Collection of ids.
     */
    List<InvoiceOcrDataTen> selectByMainId(String mainId);

    List<InvoiceOcrDataTen> selectByMainIds(Collection<String> headIdSet);
}

package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataFourteen
 */
public interface InvoiceOcrDataFourteenService extends IService<InvoiceOcrDataFourteen> {

    /**
     * Single-head lookup. selectByMainIds reads several heads given any Collection of ids.
     */
    List<InvoiceOcrDataFourteen> selectByMainId(String mainId);

    List<InvoiceOcrDataFourteen> selectByMainIds(Collection<String> headIdSet);
}

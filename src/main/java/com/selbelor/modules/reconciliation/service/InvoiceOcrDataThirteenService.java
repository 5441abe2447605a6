package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataThirteen
 */
public interface InvoiceOcrDataThirteenService extends IService<InvoiceOcrDataThirteen> {

    /**
     * Reads rows for one head. The plural method takes any Collection of head ids.
     */
    List<InvoiceOcrDataThirteen> selectByMainId(String mainId);

    List<InvoiceOcrDataThirteen> selectByMainIds(Collection<String> headIdSet);
}

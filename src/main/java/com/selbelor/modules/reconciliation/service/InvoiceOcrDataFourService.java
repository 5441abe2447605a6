package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataFour
 */
public interface InvoiceOcrDataFourService extends IService<InvoiceOcrDataFour> {

    /**
     * Reads rows for one head. The plural method takes any Collection of head ids.
     */
    List<InvoiceOcrDataFour> selectByMainId(String mainId);

    List<InvoiceOcrDataFour> selectByMainIds(Collection<String> headIdSet);
}

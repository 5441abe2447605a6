package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataThree
 */
public interface InvoiceOcrDataThreeService extends IService<InvoiceOcrDataThree> {

    /**
     * Single-head lookup. selectByMainIds reads several heads given any Collection of ids.
     */
    List<InvoiceOcrDataThree> selectByMainId(String mainId);

    List<InvoiceOcrDataThree> selectByMainIds(Collection<String> headIdSet);
}

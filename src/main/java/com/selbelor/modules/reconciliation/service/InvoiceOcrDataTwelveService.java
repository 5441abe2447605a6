package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import java.util.Collection;
import java.util.List;

/**
 * Service of InvoiceOcrDataTwelve
 */
public interface InvoiceOcrDataTwelveService extends IService<InvoiceOcrDataTwelve> {

    /**
     * Reads rows for one head. selectByMainIds accepts a list or set of head ids.
     */
    List<InvoiceOcrDataTwelve> selectByMainId(String mainId);

    List<InvoiceOcrDataTwelve> selectByMainIds(Collection<String> headIdSet);
}

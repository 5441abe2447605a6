/*
 * Declares the supplier rows of an evaluation clarification, read or removed by one main id;
 * selectByMainIds reads them for a list of heads at once, over IService CRUD.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import java.util.List;

public interface PurchaseTenderEvaClarificationSupplierService extends IService<PurchaseTenderEvaClarificationSupplier> {
    List<PurchaseTenderEvaClarificationSupplier> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<PurchaseTenderEvaClarificationSupplier> selectByMainIds(List<String> ids);
}

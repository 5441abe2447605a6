/*
 * Declares lookup and removal of purchaser evaluation clarification item rows by their main id, on
 * top of IService CRUD.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;
import java.util.List;

public interface PurchaseTenderEvaClarificationItemService extends IService<PurchaseTenderEvaClarificationItem> {
    List<PurchaseTenderEvaClarificationItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

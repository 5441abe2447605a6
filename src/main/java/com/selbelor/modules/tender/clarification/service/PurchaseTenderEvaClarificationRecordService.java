/*
 * Declares how evaluation clarification record rows are read or removed by their main id,
 * alongside the IService CRUD methods.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import java.util.List;

public interface PurchaseTenderEvaClarificationRecordService extends IService<PurchaseTenderEvaClarificationRecord> {
    List<PurchaseTenderEvaClarificationRecord> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseWriteOffRecord;

/**
 * Service of PurchaseWriteOffRecord
 */
public interface PurchaseWriteOffRecordService extends IService<PurchaseWriteOffRecord> {

}

package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchaseWriteOffRecord;
import com.selbelor.modules.finance.mapper.PurchaseWriteOffRecordMapper;
import com.selbelor.modules.finance.service.PurchaseWriteOffRecordService;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseWriteOffRecord
 */
@Service
public class PurchaseWriteOffRecordServiceImpl extends BaseServiceImpl<PurchaseWriteOffRecordMapper, PurchaseWriteOffRecord> implements PurchaseWriteOffRecordService {
}

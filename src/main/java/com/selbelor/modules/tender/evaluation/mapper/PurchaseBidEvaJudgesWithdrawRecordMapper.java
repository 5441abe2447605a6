package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseBidEvaJudgesWithdrawRecord;

/**
 * Withdrawals of judges from an evaluation.
 */
public interface PurchaseBidEvaJudgesWithdrawRecordMapper extends ElsBaseMapper<PurchaseBidEvaJudgesWithdrawRecord> {
}

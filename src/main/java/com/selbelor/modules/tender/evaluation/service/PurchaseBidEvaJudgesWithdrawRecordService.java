/*
 * Service for judge withdraw records that adds one withdraw call, which takes a whole record, to
 * the generic CRUD that IService provides.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseBidEvaJudgesWithdrawRecord;

public interface PurchaseBidEvaJudgesWithdrawRecordService extends IService<PurchaseBidEvaJudgesWithdrawRecord> {

    void withdraw(PurchaseBidEvaJudgesWithdrawRecord entity);
}

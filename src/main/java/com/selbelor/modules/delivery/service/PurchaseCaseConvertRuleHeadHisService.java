/*
 * Declares the history-record service: alongside the generic CRUD inherited from IService, it
 * names save, update, delete by id and batch delete by a list of ids.
 */
package com.selbelor.modules.delivery.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHeadHis;

import java.util.List;

/**
 * @Description: 箱单折算规则历史表
 */
public interface PurchaseCaseConvertRuleHeadHisService extends IService<PurchaseCaseConvertRuleHeadHis> {

    public void savePurchaseCaseConvertRuleHeadHis(PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis);

    public void updatePurchaseCaseConvertRuleHeadHis(PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis);

    public void delPurchaseCaseConvertRuleHeadHis(String id);

    public void delBatchPurchaseCaseConvertRuleHeadHis(List<String> idList);
}

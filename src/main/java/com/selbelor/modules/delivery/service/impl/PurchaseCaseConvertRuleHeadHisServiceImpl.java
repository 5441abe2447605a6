/*
 * Implements the history-record service by passing each call in one statement to the base mapper
 * inherited from BaseServiceImpl. It adds no validation, existence checks or extra handling, so
 * the mapper's behaviour is the method's behaviour.
 */
package com.selbelor.modules.delivery.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHeadHis;
import com.selbelor.modules.delivery.mapper.PurchaseCaseConvertRuleHeadHisMapper;
import com.selbelor.modules.delivery.service.PurchaseCaseConvertRuleHeadHisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 箱单折算规则历史表
 */
@Service
public class PurchaseCaseConvertRuleHeadHisServiceImpl extends
        BaseServiceImpl<PurchaseCaseConvertRuleHeadHisMapper, PurchaseCaseConvertRuleHeadHis> implements PurchaseCaseConvertRuleHeadHisService {

    @Override
    public void savePurchaseCaseConvertRuleHeadHis(PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis) {
        // The mapper's insert writes the given object as-is.
        baseMapper.insert(purchaseCaseConvertRuleHeadHis);
    }

    @Override
    public void updatePurchaseCaseConvertRuleHeadHis(PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis) {
        // The row to update is chosen by the entity's id.
        baseMapper.updateById(purchaseCaseConvertRuleHeadHis);
    }

    @Override
    public void delPurchaseCaseConvertRuleHeadHis(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseCaseConvertRuleHeadHis(List<String> idList) {
        // The whole id list is handed to the mapper in one call, not deleted row by row.
        baseMapper.deleteBatchIds(idList);
    }

}

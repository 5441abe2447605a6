/*
 * Declares the purchase-side rule header service: save, update, delete and batch delete by id,
 * plus freezing and thawing a rule by id, upgrading a rule to a new version and publishing it. The
 * lifecycle operations take either an id or the whole entity, and the generic CRUD comes from
 * IService.
 */
package com.selbelor.modules.delivery.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHead;

import java.util.List;

/**
 * @Description: 箱单折算规则
 */
public interface PurchaseCaseConvertRuleHeadService extends IService<PurchaseCaseConvertRuleHead> {

    public void savePurchaseCaseConvertRuleHead(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead);

    public void updatePurchaseCaseConvertRuleHead(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead);

    /**
     * 冻结
     * @param id
     */
    void frozenCaseConvertRuleHead(String id);

    /**
     * 解冻
     * @param id
     */
    void thawCaseConvertRuleHead(String id);

    /**
     * 升级版本
     * @param purchaseCaseConvertRuleHead
     */
    void upgradeConvertRuleVersion(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead);

    /**
     * 发布
     * @param purchaseCaseConvertRuleHead
     */
    void publish(PurchaseCaseConvertRuleHead purchaseCaseConvertRuleHead);

    public void delPurchaseCaseConvertRuleHead(String id);

    public void delBatchPurchaseCaseConvertRuleHead(List<String> idList);
}

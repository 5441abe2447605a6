/*
 * Extends MyBatis-Plus IService for purchase rebate progress rule-detail rows, and adds listing
 * and deleting every row under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;

import java.util.List;

public interface PurchaseRebateProgressRuleDetailService extends IService<PurchaseRebateProgressRuleDetail> {

    List<PurchaseRebateProgressRuleDetail> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

package com.selbelor.modules.rebate.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;

import java.util.List;

/**
 * Main service for purchase rebate rules: the head plus its child tables, together with ERP sync,
 * publish checks and the status changes.
 */
public interface PurchaseRebateRuleService extends IService<PurchaseRebateRule> {

    /**
    * 添加一对多
    *
    */
    void saveMain(PurchaseRebateRule purchaseRebateRule,PurchaseRebateRuleVO purchaseRebateRuleVO);
    
    /**
    * 修改一对多
   *
   */
    void updateMain(PurchaseRebateRule purchaseRebateRule,PurchaseRebateRuleVO purchaseRebateRuleVO);
    
    /**
    * 删除一对多
    * @param id
    */
    void delete(String id);
    
    /**
    * 批量删除一对多
    * @param ids
    */
    void deleteBatch(List<String> ids);

    /**
     * 推送到erp
     * @param id
     */
    void pushDataToErp(String id);

    /**
     * 从erp获取数据
     */
    void getDataByErp();

    /**
     * 发布
     * @param purchaseRebateRule
     * @param purchaseRebateRuleVO
     * @return
     */
    Result<?> publish(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO);

    /**
     * 作废
     * @param id
     */
    void cancellation(String id);

    /**
     * 置为失效
     */
    void updateInvalidStatus();

    /**
     * 发布条款时校验
     * @param purchaseRebateRule
     * @param purchaseRebateRuleVO
     */
    void publishCheckRule(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO);

    /**
     * 复制一对多
     * @param id
     */
    void copyData(String id);

    /**
     * 数据详情
     * @param id
     * @return
     */
    JSONObject getDataById(String id);
}

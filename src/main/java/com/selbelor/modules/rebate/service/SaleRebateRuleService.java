package com.selbelor.modules.rebate.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateRule;

import java.util.List;

/**
 * Supplier-side view of a rebate rule, which the supplier confirms or rejects in the app or by
 * email.
 */
public interface SaleRebateRuleService extends IService<SaleRebateRule> {

    /**
    * 添加
    * @param saleRebateRule
    */
    void add(SaleRebateRule saleRebateRule);
    
    /**
    * 编辑
    * @param saleRebateRule
    */
    void edit(SaleRebateRule saleRebateRule);
    
    /**
    * 通过id删除
    * @param id
    */
    void delete(String id);
    
    /**
    * 批量删除
    * @param ids
    */
    void deleteBatch(List<String> ids);

    /**
     * 确认与驳回
     * @param saleRebateRule
     * @param opinion
     */
    void confirmOrRefused(SaleRebateRule saleRebateRule, String opinion);

    /**
     * 邮箱确认与驳回
     * @param id
     * @param opinion
     */
    void emailConfirmOrRefuesd(String id, String opinion);

    /**
     * 数据详情
     * @param id
     * @return
     */
    JSONObject getDataById(String id);
}

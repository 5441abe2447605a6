/*
 * Service contract for rule-detail rows of a purchase rebate calculation sheet. It extends
 * MyBatis-Plus IService with add, edit, delete by id and batch delete over a list of ids.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;

import java.util.List;

public interface PurchaseRebateCalculationSheetRuleDetailService extends IService<PurchaseRebateCalculationSheetRuleDetail> {

    /**
    * 添加
    * @param purchaseRebateCalculationSheetRuleDetail
    */
    void add(PurchaseRebateCalculationSheetRuleDetail purchaseRebateCalculationSheetRuleDetail);
    
    /**
    * 编辑
    * @param purchaseRebateCalculationSheetRuleDetail
    */
    void edit(PurchaseRebateCalculationSheetRuleDetail purchaseRebateCalculationSheetRuleDetail);
    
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
     * Works with deleteByMainId below to read or clear every rule-detail row tied to one parent
     * id.
     */
    List<PurchaseRebateCalculationSheetRuleDetail> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

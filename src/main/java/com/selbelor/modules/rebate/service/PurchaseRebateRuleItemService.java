/*
 * Service contract for purchase rebate rule item rows, built on MyBatis-Plus IService. It declares
 * add, edit, delete by id, batch delete and listing by parent id. extractRule takes a
 * calculation-sheet VO and returns rule-item VOs, the same VO type that the calculation-sheet
 * service's extractRule accepts and returns.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleItemVO;

import java.util.List;

public interface PurchaseRebateRuleItemService extends IService<PurchaseRebateRuleItem> {

    /**
    * 添加
    * @param purchaseRebateRuleItem
    */
    void add(PurchaseRebateRuleItem purchaseRebateRuleItem);
    
    /**
    * 编辑
    * @param purchaseRebateRuleItem
    */
    void edit(PurchaseRebateRuleItem purchaseRebateRuleItem);
    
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

    List<PurchaseRebateRuleItem> selectByMainId(String mainId);

    /**
     * 从条款获取物料
     * @param purchaseRebateCalculationSheetVO
     * @return
     */
    List<PurchaseRebateRuleItemVO> extractRule(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO);
}

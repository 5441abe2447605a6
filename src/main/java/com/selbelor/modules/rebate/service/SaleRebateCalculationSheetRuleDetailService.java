/*
 * Service contract for rule-detail rows of a sale rebate calculation sheet, built on MyBatis-Plus
 * IService. It declares add, edit, delete by id, batch delete and listing by parent id, with no
 * delete by parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;

import java.util.List;

public interface SaleRebateCalculationSheetRuleDetailService extends IService<SaleRebateCalculationSheetRuleDetail> {

    /**
    * 添加
    * @param saleRebateCalculationSheetRuleDetail
    */
    void add(SaleRebateCalculationSheetRuleDetail saleRebateCalculationSheetRuleDetail);
    
    /**
    * 编辑
    * @param saleRebateCalculationSheetRuleDetail
    */
    void edit(SaleRebateCalculationSheetRuleDetail saleRebateCalculationSheetRuleDetail);
    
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

    List<SaleRebateCalculationSheetRuleDetail> selectByMainId(String mainId);

}

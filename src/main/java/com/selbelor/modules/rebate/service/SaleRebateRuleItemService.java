/*
 * Service contract for sale rebate rule item rows, built on MyBatis-Plus IService. It declares
 * add, edit, delete by id, batch delete and listing by a parent id, with no delete by parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;

import java.util.List;

public interface SaleRebateRuleItemService extends IService<SaleRebateRuleItem> {

    /**
    * 添加
    * @param saleRebateRuleItem
    */
    void add(SaleRebateRuleItem saleRebateRuleItem);
    
    /**
    * 编辑
    * @param saleRebateRuleItem
    */
    void edit(SaleRebateRuleItem saleRebateRuleItem);
    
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

    List<SaleRebateRuleItem> selectByMainId(String id);

}

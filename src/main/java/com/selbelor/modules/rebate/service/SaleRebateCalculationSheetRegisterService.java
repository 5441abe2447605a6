/*
 * Service contract for register rows of a sale rebate calculation sheet, built on MyBatis-Plus
 * IService. It declares add, edit, delete by id, batch delete and listing by parent id, but no
 * delete by parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;

import java.util.List;

public interface SaleRebateCalculationSheetRegisterService extends IService<SaleRebateCalculationSheetRegister> {

    /**
    * 添加
    * @param saleRebateCalculationSheetRegister
    */
    void add(SaleRebateCalculationSheetRegister saleRebateCalculationSheetRegister);
    
    /**
    * 编辑
    * @param saleRebateCalculationSheetRegister
    */
    void edit(SaleRebateCalculationSheetRegister saleRebateCalculationSheetRegister);
    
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

    List<SaleRebateCalculationSheetRegister> selectByMainId(String mainId);

}

/*
 * Service contract for register rows of a purchase rebate calculation sheet. It extends
 * MyBatis-Plus IService with add, edit, single delete by id and batch delete over a list of ids.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;

import java.util.List;

public interface PurchaseRebateCalculationSheetRegisterService extends IService<PurchaseRebateCalculationSheetRegister> {

    /**
    * 添加
    * @param purchaseRebateCalculationSheetRegister
    */
    void add(PurchaseRebateCalculationSheetRegister purchaseRebateCalculationSheetRegister);
    
    /**
    * 编辑
    * @param purchaseRebateCalculationSheetRegister
    */
    void edit(PurchaseRebateCalculationSheetRegister purchaseRebateCalculationSheetRegister);
    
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
     * Works with deleteByMainId below to list or drop all register rows under one parent id in one
     * call.
     */
    List<PurchaseRebateCalculationSheetRegister> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

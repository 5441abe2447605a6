/*
 * Service contract for calculate-detail rows of a purchase rebate calculation sheet. It inherits
 * the generic CRUD of MyBatis-Plus IService and adds single add and edit, plus delete by one id or
 * by a list of ids.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;

import java.util.List;

public interface PurchaseRebateCalculationSheetCalculateDetailService extends IService<PurchaseRebateCalculationSheetCalculateDetail> {

    /**
    * 添加
    * @param purchaseRebateCalculationSheetCalculateDetail
    */
    void add(PurchaseRebateCalculationSheetCalculateDetail purchaseRebateCalculationSheetCalculateDetail);
    
    /**
    * 编辑
    * @param purchaseRebateCalculationSheetCalculateDetail
    */
    void edit(PurchaseRebateCalculationSheetCalculateDetail purchaseRebateCalculationSheetCalculateDetail);
    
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
     * Together with deleteByMainId below, lets a caller read or remove every detail row that
     * shares one parent id in a single call, without handling each row id.
     */
    List<PurchaseRebateCalculationSheetCalculateDetail> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

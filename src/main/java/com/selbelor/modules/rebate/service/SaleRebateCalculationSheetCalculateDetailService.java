/*
 * Service contract for calculate-detail rows of a sale rebate calculation sheet, built on
 * MyBatis-Plus IService. It declares add, edit, delete by id, batch delete and listing by parent
 * id. Unlike its purchase-side counterpart, it declares no deleteByMainId.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;

import java.util.List;

public interface SaleRebateCalculationSheetCalculateDetailService extends IService<SaleRebateCalculationSheetCalculateDetail> {

    /**
    * 添加
    * @param saleRebateCalculationSheetCalculateDetail
    */
    void add(SaleRebateCalculationSheetCalculateDetail saleRebateCalculationSheetCalculateDetail);
    
    /**
    * 编辑
    * @param saleRebateCalculationSheetCalculateDetail
    */
    void edit(SaleRebateCalculationSheetCalculateDetail saleRebateCalculationSheetCalculateDetail);
    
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

    List<SaleRebateCalculationSheetCalculateDetail> selectByMainId(String mainId);

}

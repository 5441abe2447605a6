/*
 * Service contract for certificate rows of a sale rebate calculation sheet, built on MyBatis-Plus
 * IService. It declares add, edit, delete by id, batch delete, and both listing and deleting of
 * the rows under one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;

import java.util.List;

public interface SaleRebateCalculationSheetCertificateService extends IService<SaleRebateCalculationSheetCertificate> {

    /**
    * 添加
    * @param saleRebateCalculationSheetCertificate
    */
    void add(SaleRebateCalculationSheetCertificate saleRebateCalculationSheetCertificate);
    
    /**
    * 编辑
    * @param saleRebateCalculationSheetCertificate
    */
    void edit(SaleRebateCalculationSheetCertificate saleRebateCalculationSheetCertificate);
    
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

    List<SaleRebateCalculationSheetCertificate> selectByMainId(String mainId);

    void deleteByMainId(String id);
}

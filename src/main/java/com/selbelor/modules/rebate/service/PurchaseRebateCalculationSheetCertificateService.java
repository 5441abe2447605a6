/*
 * Service contract for certificate rows of a purchase rebate calculation sheet. It builds on
 * MyBatis-Plus IService and adds add, edit, delete by id and batch delete over a list of ids.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;

import java.util.List;

public interface PurchaseRebateCalculationSheetCertificateService extends IService<PurchaseRebateCalculationSheetCertificate> {

    /**
    * 添加
    * @param purchaseRebateCalculationSheetCertificate
    */
    void add(PurchaseRebateCalculationSheetCertificate purchaseRebateCalculationSheetCertificate);
    
    /**
    * 编辑
    * @param purchaseRebateCalculationSheetCertificate
    */
    void edit(PurchaseRebateCalculationSheetCertificate purchaseRebateCalculationSheetCertificate);
    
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
     * Works with deleteByMainId below to list or remove every certificate row under one parent id
     * at once.
     */
    List<PurchaseRebateCalculationSheetCertificate> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}

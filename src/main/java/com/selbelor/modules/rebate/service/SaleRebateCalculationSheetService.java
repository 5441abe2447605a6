package com.selbelor.modules.rebate.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.vo.SaleRebateCalculationSheetVO;

import java.util.List;

/**
 * Supplier-side view of a calculation sheet. The supplier confirms or rejects it either in the app
 * or through an email link that carries only the id.
 */
public interface SaleRebateCalculationSheetService extends IService<SaleRebateCalculationSheet> {

    /**
    * 添加
    * @param saleRebateCalculationSheet
    */
    void add(SaleRebateCalculationSheet saleRebateCalculationSheet);
    
    /**
    * 编辑
    * @param saleRebateCalculationSheet
    */
    void edit(SaleRebateCalculationSheet saleRebateCalculationSheet);
    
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
     * 确认与驳回
     * @param saleRebateCalculationSheet
     * @param opinion
     */
    void confirmOrRefused(SaleRebateCalculationSheet saleRebateCalculationSheet, String opinion);

    /**
     * 更新主表
     * @param saleRebateCalculationSheetVO
     * @param saleRebateCalculationSheet
     */
    void updateMain(SaleRebateCalculationSheetVO saleRebateCalculationSheetVO, SaleRebateCalculationSheet saleRebateCalculationSheet);

    /**
     * 邮箱确认与驳回
     * @param id
     * @param opinion
     */
    void emailConfirmOrRefuesd(String id, String opinion);

    /**
     * 数据详情
     * @param id
     * @return
     */
    JSONObject getDataById(String id);
}

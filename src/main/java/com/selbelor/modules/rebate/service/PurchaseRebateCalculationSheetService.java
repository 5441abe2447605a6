/*
 * Service contract for purchase rebate calculation sheets, built on MyBatis-Plus IService. Save,
 * update and rebate registration each take both a VO and the entity, so the caller passes the
 * sheet header and its child collections together. Delete and batch delete work only from ids. The
 * other operations are pushing to and pulling from ERP, publishing (the only method that returns a
 * Result), extracting rule clauses into a VO, cancelling, archiving, copying and a JSON detail
 * view by id.
 */
package com.selbelor.modules.rebate.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;

import java.util.List;

public interface PurchaseRebateCalculationSheetService extends IService<PurchaseRebateCalculationSheet> {

    /**
    * 添加一对多
    *
    */
    void saveMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO,PurchaseRebateCalculationSheet purchaseRebateCalculationSheet);
    
    /**
    * 修改一对多
   *
   */
    void updateMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO,PurchaseRebateCalculationSheet purchaseRebateCalculationSheet);
    
    /**
    * 返利登记提交
    * @param purchaseRebateCalculationSheetVO
    */
    void rebateRegistration(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO,PurchaseRebateCalculationSheet purchaseRebateCalculationSheet);
    
    /**
    * 删除一对多
    * @param id
    */
    void delete(String id);
    
    /**
    * 批量删除一对多
    * @param ids
    */
    void deleteBatch(List<String> ids);

    /**
     * 推送到erp
     * @param id id
     */
    void pushDataToErp(String id);

    /**
     * 从erp获取
     */
    void getDataByErp();

    /**
     * 发布方法
     * @param purchaseRebateCalculationSheetVO
     * @return
     */
    Result<?> publish(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO);

    /**
     * 返利条款抽取
     * @param purchaseRebateCalculationSheetVO
     */
    PurchaseRebateCalculationSheetVO extractRule(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO);

    /**
     * 作废方法
     * @param id
     */
    void cancellation(String id);

    /**
     * 归档
     * @param id
     */
    void archive(String id);


    /**
     * 复制
     * @param id
     */
    void copyData(String id);
    /**
     * 数据详情
     * @param id
     * @return
     */
    JSONObject getDataById(String id);
}

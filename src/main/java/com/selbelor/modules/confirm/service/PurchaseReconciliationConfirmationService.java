package com.selbelor.modules.confirm.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;

import java.util.List;

/**
 * @Description: 采购对账单确认
 */
public interface PurchaseReconciliationConfirmationService extends IService<PurchaseReconciliationConfirmation> {

    /**
     * 保存主表信息
     * @param head 单头
     * @param confirmationVO
     */
    public void saveMain(PurchaseReconciliationConfirmation head, PurchaseReconciliationConfirmationVO confirmationVO);
    
    /**
     * 更新主表信息
     * @param head 主表
     * @param confirmationVO
     */
    public void updateMain(PurchaseReconciliationConfirmation head, PurchaseReconciliationConfirmationVO confirmationVO);
    
    /**
     * 删除主表数据
     * @param head
     */
    public void delete(String  head);
    
    /**
     * 批量删除主表信息
     * @param headList
     */
    public void deleteBatch(List<String > headList);

    /**
     * 对账单确认发布
     * @param confirmation
     * @param confirmationVO
     */
    Result<?> publish(PurchaseReconciliationConfirmation confirmation, PurchaseReconciliationConfirmationVO confirmationVO);

    /**
     * erp确认/拒绝接口
     * @param confirmation
     * @param opinion
     */
    Result<?> confirmOrRefused(PurchaseReconciliationConfirmation confirmation, String opinion);

    /**
     * 获取erp对账单
     */
    void getDataByErp();

    /**
     * 推送erp对账单
     *
     * @param id
     */
    void pushDataToErp(String id);

    /**
     * 撤销单据
     *
     * @param id
     */
    void cancellation(String id);

    /**
     * 抽取未付款抵消项
     * @param confirmationVO
     * @return
     */
    List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(PurchaseReconciliationConfirmationVO confirmationVO);

    /**
     * erp对账单生成差异单
     * @param confirmationVO
     */
    void createDifference(PurchaseReconciliationConfirmationVO confirmationVO);

    /**
     * 对方确认
     * @param confirmation
     */
    void opponentConfirm(PurchaseReconciliationConfirmation confirmation);

    /**
     * 对账单 - 电子对账单批量签名
     * @param ids
     * @return
     */
    Result<?> batchSign(String ids);

    /**
     * 根据id获取数据
     * @param id
     * @return
     */
    JSONObject getDataById(String id);

    Result<?> checkCompleted(PurchaseReconciliationConfirmation confirmation, String operation);

    Result<?> reject(PurchaseReconciliationConfirmation confirmation, String operation);

    Result<?> claim(PurchaseReconciliationConfirmation confirmation, String operation);

    Result<?> batchClaim(String ids, String reconciliationContactor);

    Result<?> completion(PurchaseReconciliationConfirmation confirmation);
}

package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import java.util.List;

/**
 * @Description: 服务承诺函
 */
public interface PurchaseContractPromiseService extends IService<PurchaseContractPromise> {

    /**
     * 添加服务承诺函
     *
     * @param purchaseContractPromise
     * @param purchasePromiseItemList
     */
    public void saveMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList);

    /**
     * 修改服务承诺函
     *
     * @param purchaseContractPromise
     * @param purchasePromiseItemList
     */
    public void updateMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList);

    /**
     * 删除服务承诺函
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除服务承诺函
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /**
     * 查询服务承诺函
     *
     * @param mainId
     * @return
     */
    List<PurchaseContractPromise> selectByMainId(String mainId);

    /**
     * 新增服务承诺函
     *
     * @param newPurchaseContractPromise
     */
    void savePurchaseContractPromise(PurchaseContractPromise newPurchaseContractPromise);

    /**
     * 修改服务承诺函
     *
     * @param newPurchaseContractPromise：服务承诺函
     */
    void updatePurchaseContractPromise(PurchaseContractPromise newPurchaseContractPromise);

    /**
     * 删除服务承诺函
     *
     * @param id
     */
    void delPurchaseContractPromise(String id);

    /**
     * 批量删除服务承诺函
     *
     * @param ids
     */
    void delBatchPurchaseContractPromise(List<String> ids);

    /***
     * 发布事件
     * @param purchaseContractPromise 服务承诺函
     */
    void publishEvent(PurchaseContractPromise purchaseContractPromise);

    /***
     * 退回修改
     * @param promiseId
     * @param refundReason
     */
    void refundMain(String promiseId, String refundReason);

    /***
     * 确认完成
     * @param purchaseContractPromise
     */
    void confirmedSupplier(PurchaseContractPromise purchaseContractPromise);

}

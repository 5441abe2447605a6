/*
 * Manages promise letters for purchase contracts in two styles. saveMain and updateMain take the
 * letter with its PurchasePromiseItem list, while savePurchaseContractPromise and its siblings
 * take the letter alone. Further operations publish an event for a letter, handle a contract whose
 * promise was sent back, refund by id with a reason, and confirm the supplier.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import java.util.List;

/**
 * @Description: 采购合同承诺函
 */
public interface PurchaseContractPromiseService extends IService<PurchaseContractPromise> {

    /**
     * 添加一对多
     */
    public void saveMain(PurchaseContractPromise purchaseContractPromise,List<PurchasePromiseItem> purchasePromiseItemList) ;

    /**
     * 修改一对多
     */
    public void updateMain(PurchaseContractPromise purchaseContractPromise,List<PurchasePromiseItem> purchasePromiseItemList);

    /**
     * 删除一对多
     */
    public void delMain (String id);

    /**
     * 批量删除一对多
     */
    public void delBatchMain (List<String> idList);

    /**
     * 通过主表id查询子表数据
     */
    public List<PurchaseContractPromise> selectByMainId(String mainId);

    /**
     * Single-entity counterpart of saveMain; no promise item list is passed in.
     */
    void savePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise);

    void updatePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise);

    void delPurchaseContractPromise(String id);

    /**
     * Batch delete keyed by a list of ids, alongside delBatchMain, which also takes an id list.
     */
    void delBatchPurchaseContractPromise(List<String> keyList);

    void publishEvent(PurchaseContractPromise purchaseContractPromise);

    /**
     * 处理承诺函退回的合同
     */
    void handleConfirmBackContract(PurchaseContractPromise purchaseContractPromise);

    /**
     * Takes the promise id and a reason text. SaleContractHeadService.refundMain also takes an
     * elsAccount.
     */
    void refundMain(String id, String reason);

    void confirmedSupplier(PurchaseContractPromise purchaseContractPromise);

}

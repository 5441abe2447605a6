package com.selbelor.modules.confirm.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;
import java.util.List;

/**
 * Service of SaleReconciliationConfirmation
 */
public interface SaleReconciliationConfirmationService extends IService<SaleReconciliationConfirmation> {

    void add(SaleReconciliationConfirmation saleReconciliationConfirmation);

    void edit(SaleReconciliationConfirmation saleReconciliationConfirmation);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void opponentConfirm(SaleReconciliationConfirmation confirmation);

    /**
     * Builds purchase-side unpaid-account entities, not
     * SaleReconciliationConfirmationUnpaidAccount, from the sale VO.
     */
    List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(SaleReconciliationConfirmationVO vo);

    JSONObject getDataById(String id);

    /**
     * Unlike saveMain and updateMain, which return void, publish reports its outcome through a
     * Result.
     */
    Result<?> publish(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo);

    void saveMain(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo);

    void updateMain(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo);

    /**
     * Takes only an id and an operation string, whereas confirmOrRefused needs the whole
     * confirmation entity.
     */
    void emailConfirmOrRefuesd(String id, String operation);

    void createDifference(SaleReconciliationConfirmationVO vo);

    void confirmOrRefused(SaleReconciliationConfirmation confirmation, String operation);
}

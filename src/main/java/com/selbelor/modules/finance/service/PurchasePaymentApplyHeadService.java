package com.selbelor.modules.finance.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import java.util.List;
import java.util.Map;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;

/**
 * @Description: 付款申请头
 */
public interface PurchasePaymentApplyHeadService extends IService<PurchasePaymentApplyHead> {

    /**
     * Save and update take both the head entity and its VO.
     */
    void saveMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    void updateMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    /**
     * Write-off update and write-off confirmation take the same head and VO pair.
     */
    void updateWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    void confirmWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    /**
     * Statistics source cases for the given lines, keyed by a string.
     */
    Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList);

    void delMain(String id);

    /**
     * Takes only the id of the application whose write-off status is released.
     */
    void releaseWriteOffStatus(String id);

    void synchr(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    void checkAmount(String id);

    void cancel(PurchasePaymentApplyHeadVO paymentApplyHeadVO);

    /**
     * Takes only the id, unlike cancel, which takes the VO.
     */
    void cancelReleaseAmount(String id);

    void doUpdateReconciliationPaymentApply(PurchasePaymentApplyHead purchasePaymentApplyHead, String paymentApply);

    void delBatchMain(List<String> idList);

    /**
     * Returns a Result for one page of the head's business documents, with pageNo and pageSize as
     * given.
     */
    Result<?> getBusinessDocuments(PurchasePaymentApplyHead head, Integer pageNo, Integer pageSize);

    void paymentConfirmation(String id);

    void copyData(String id);

    PurchasePaymentApplyHeadVO extractAdvanceCharge(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO);

    /**
     * The single-id form returns one JSON object; the list form returns a JSON array.
     */
    JSONObject getRequestDataById(String id);

    JSONArray getRequestDataById(List<String> ids);

    /**
     * A separate JSON read next to getRequestDataById.
     */
    JSONObject getDataById(String id);

    /**
     * Sends the payment request of an application that the ERP accepted.
     */
    void paymentRequest(PurchasePaymentApplyHead purchasePaymentApplyHead);

    /**
     * Head with its lines and attachments, as the detail page shows it
     */
    PurchasePaymentApplyHeadVO queryById(String id);
}

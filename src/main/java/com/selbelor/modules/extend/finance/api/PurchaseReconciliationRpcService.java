package com.selbelor.modules.extend.finance.api;

import com.selbelor.modules.extend.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.extend.store.dto.PlatformInvoiceRespVODTO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description:采购对账单RPC服务
 */
@Service
public interface PurchaseReconciliationRpcService {

    /**
     * 根据对账单号获取
     * @param reconciliationNumber
     * @return
     */
    PurchaseReconciliationDTO getByNumber(String reconciliationNumber);

    /**
     * 设置状态
     * @param reconciliationNumber
     * @param state
     */
    PurchaseReconciliationDTO editStatus(String reconciliationNumber, String state);

    /**
     * 新增发票
     * @param reconciliationNumber
     * @param respInvoices
     */
    void addInvoice(String reconciliationNumber, List<PlatformInvoiceRespVODTO> respInvoices);
}

/*
 * Declares remote operations on credit records. It checks a credit code against an amount and
 * updates its available or frozen amount, sets a frozen amount by record ID, and loads or updates
 * credit DTOs in batches.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.mainData.dto.CreditMainDTO;

import java.math.BigDecimal;
import java.util.List;

public interface CreditMainExtRpcService {
    /**
     * 校验信保额度并修改可用账额
     *
     * @param creditCode 编号
     * @param amount 信保额度
     * @param elsAccount 当前用户账号
     */
    String checkAndUpdate(String creditCode, BigDecimal amount, String elsAccount);

    String checkAndUpdateFreeze(String creditCode, BigDecimal freezeAmount, String elsAccount);

    void updaeFreezeAmount(String creditMainId, BigDecimal freezeAmount);

    List<CreditMainDTO> getCreditMainDTOs(List<String> creditCodes);

    void updateBatchById(List<CreditMainDTO> creditMainDTOS);
}

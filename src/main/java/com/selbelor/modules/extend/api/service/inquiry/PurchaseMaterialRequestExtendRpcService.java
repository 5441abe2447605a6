/*
 * Declares one query for purchase material request records by a list of accounts within a
 * start/end time range given as strings.
 */
package com.selbelor.modules.extend.api.service.inquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseMaterialRequestDTO;

import java.util.List;

public interface PurchaseMaterialRequestExtendRpcService {

    /**
     * 供应商账号，开始时间，结束时间查询采购需求数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseMaterialRequestDTO> selectListByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);
}

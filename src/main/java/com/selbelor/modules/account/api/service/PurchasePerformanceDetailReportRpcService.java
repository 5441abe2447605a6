/*
 * Declares one lookup contract that maps an account ID and a start and end date to a list of
 * report DTOs.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.PurchasePerformanceDetailReportDTO;

import java.util.Date;
import java.util.List;

public interface PurchasePerformanceDetailReportRpcService {

    List<PurchasePerformanceDetailReportDTO> onTimeDeliveryRateselectById(String accountId, Date startTime, Date endTime);
}

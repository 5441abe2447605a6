/*
 * Declares the contract for reading purchase performance report rows, filtered by lists of
 * supplier codes and material codes and bounded by a start date and an end date.
 */
package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.PurchasePerformanceReportDTO;

import java.util.Date;
import java.util.List;

/**
 * The single method returns the matching rows as a list of report DTOs; the interface itself sets
 * no defaults for the filter lists or dates.
 */
public interface SupplierPerformanceReportRpcService {


    /**
     * 查询报告数据
     *
     * @param supplierCodeList
     * @param materialCodeList
     * @param startDate
     * @param endDate
     * @return
     */
    List<PurchasePerformanceReportDTO> listPurchasePerformanceReport(List<String> supplierCodeList,
                                                                     List<String> materialCodeList,
                                                                     Date startDate,
                                                                     Date endDate);

}

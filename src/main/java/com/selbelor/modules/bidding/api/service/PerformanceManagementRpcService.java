/*
 * Declares remote calls that fetch a performance header by id or number, update it by id, and list
 * its scoring rows.
 */
package com.selbelor.modules.bidding.api.service;

import com.selbelor.modules.bidding.api.dto.PerformanceManagementDTO;
import com.selbelor.modules.bidding.api.dto.PerformanceManagementItem1DTO;

import java.util.List;

public interface PerformanceManagementRpcService {

    PerformanceManagementDTO findById(String id);

    PerformanceManagementDTO findByPerformanceNumber(String performanceNumber);

    void updatePerformanceManagementById(PerformanceManagementDTO performanceManagementDTO);

    /**
     * Returns the scoring rows whose headId equals the given header id.
     */
    List<PerformanceManagementItem1DTO> findByHeadId(String headId);
}

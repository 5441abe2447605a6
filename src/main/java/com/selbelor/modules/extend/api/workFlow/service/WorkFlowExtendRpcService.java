/*
 * Contract returning the audit history entries recorded for a business id.
 */
package com.selbelor.modules.extend.api.workFlow.service;

import com.selbelor.modules.bpmn.dto.AduitHistoryDTO;

import java.util.List;

public interface WorkFlowExtendRpcService {
    public List<AduitHistoryDTO> getAduitHistoryDTO(String businessId);
}

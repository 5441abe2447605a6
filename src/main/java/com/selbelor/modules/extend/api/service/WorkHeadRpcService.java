/*
 * Declares remote calls on work order heads: fetching attachments by head ID and submitting a
 * head.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

import java.util.List;

public interface WorkHeadRpcService {
    List<WorkOrderHeadDTO> getAttach(String workHeadId);

    void submit(WorkOrderHeadDTO workOrderHeadDto);
}

package com.selbelor.modules.workorder.api.service;

import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;

/**
 * Turns a submitted DTO into a stored work order.
 */
public interface WorkOrderRpcService {

    /**
     * Returns nothing, so a caller learns of failure only through an exception.
     */
    void createWorkOrder(WorkOrderHeadDTO headDTO);

}

package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;

import java.util.List;

/**
 * Approval data of a sourcing document for its print view.
 */
public interface InquiryWorkflowAuditDataRpcService {

    /**
     * The approval steps taken on a flow instance of the A1 flow engine.
     */
    List<A1FlowTaskTrajectoryDTO> queryA1FlowTaskTrajectoryList(String processObjectId);
}

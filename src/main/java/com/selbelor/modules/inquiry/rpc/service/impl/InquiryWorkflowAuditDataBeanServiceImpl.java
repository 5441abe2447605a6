package com.selbelor.modules.inquiry.rpc.service.impl;

import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The steps of A1 flows are kept by the A1 flow engine, which this program does not run (flows
 * here go through the built-in approval): an A1 flow instance has no steps to show.
 */
@Service
public class InquiryWorkflowAuditDataBeanServiceImpl implements InquiryWorkflowAuditDataRpcService {

    @Override
    public List<A1FlowTaskTrajectoryDTO> queryA1FlowTaskTrajectoryList(String processObjectId) {
        // Always a new, empty, mutable list, never null, whatever the id. Callers can iterate it
        // without a null check.
        return new ArrayList<>();
    }
}

/*
 * Spring service that returns a business id's audit history by asking the BPMN audit service for
 * one page of results.
 */
package com.selbelor.modules.extend.api.workFlow.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.bpmn.dto.AduitHistoryDTO;
import com.selbelor.modules.bpmn.service.BpmnAuditService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class WorkFlowExtendRpcImpl implements WorkFlowExtendRpcService{


    @Resource
    private BpmnAuditService bpmnAuditService;


    @Override
    public List<AduitHistoryDTO> getAduitHistoryDTO(String businessId) {
        // Passes 1 and 1000, read as page number and page size, so only the records on that single
        // page are returned.
        IPage<AduitHistoryDTO> aduitHistoryDTOIPage = bpmnAuditService.auditHisList(businessId, 1, 1000);
        List<AduitHistoryDTO> records = aduitHistoryDTOIPage.getRecords();
        return records;
    }
}

package com.selbelor.modules.bpmn.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.bpmn.dto.AduitHistoryDTO;
import com.selbelor.modules.bpmn.service.BpmnAuditService;
import com.selbelor.modules.extend.api.service.workflow.service.WorkFlowsService;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;

/**
 * 流程审批：审批历史取自流程引擎的节点意见
 */
@Service
public class BpmnAuditServiceImpl implements BpmnAuditService {

    @Resource
    private WorkFlowsService workFlowsService;

    @Override
    public IPage<AduitHistoryDTO> auditHisList(String businessId, Integer pageNo, Integer pageSize) {
        // convert keeps the page number, size and total; only the records are mapped.
        return workFlowsService.auditHisList(businessId, pageNo, pageSize).convert(vo -> {
            AduitHistoryDTO dto = new AduitHistoryDTO();
            // Copies only properties whose names and types match; any other field stays null.
            BeanUtils.copyProperties(vo, dto);
            return dto;
        });
    }
}

package com.selbelor.modules.bpmn.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.bpmn.dto.AduitHistoryDTO;

/**
 * 流程审批
 */
public interface BpmnAuditService {

    /**
     * 业务单据的审批历史
     *
     * @param businessId 业务单据ID
     * @param pageNo     页码
     * @param pageSize   每页条数
     * @return 审批历史
     */
    IPage<AduitHistoryDTO> auditHisList(String businessId, Integer pageNo, Integer pageSize);
}

/*
 * Exposes work-order creation as an RPC endpoint. The incoming DTO's same-named properties are
 * copied onto a fresh WorkOrderHead, and the entity is handed to WorkOrderHeadService.submit.
 */
package com.selbelor.modules.workorder.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;
import com.selbelor.modules.workorder.api.service.WorkOrderRpcService;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * 工单服务实现
 */
@RpcService
public class WorkOrderDubboServiceImpl implements WorkOrderRpcService {

    @Resource
    private WorkOrderHeadService workOrderHeadService;

    @Override
    public void createWorkOrder(WorkOrderHeadDTO headDTO) {
        WorkOrderHead head = new WorkOrderHead();
        // Only properties with matching names are copied; anything the DTO lacks keeps the
        // entity's default value.
        BeanUtils.copyProperties(headDTO, head);
        workOrderHeadService.submit(head);
    }

}

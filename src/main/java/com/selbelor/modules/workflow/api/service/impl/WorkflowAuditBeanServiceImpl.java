package com.selbelor.modules.workflow.api.service.impl;

import com.bstek.uflo.service.ProcessService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.uflo.service.UfloAuditService;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 工作流审批：业务单据的审批交给流程引擎（uflo），提交时按业务类型的审批配置启动流程并回调业务
 */
@Service
public class WorkflowAuditBeanServiceImpl implements WorkflowAuditRpcService {

    @Resource
    private UfloAuditService ufloAuditService;

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        ufloAuditService.submit(SysUtil.copyProperties(inputParamDTO, AuditInputParamVO.class));
    }

    @Override
    public void invalidProcessInstanceByProcessInstanceId(String processInstanceId, String reason) {
        SpringContextUtils.getBean("uflo.processService", ProcessService.class).deleteProcessInstanceById(Long.parseLong(processInstanceId));
    }
}

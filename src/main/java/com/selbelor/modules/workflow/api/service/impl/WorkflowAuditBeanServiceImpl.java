package com.selbelor.modules.workflow.api.service.impl;

import com.bstek.uflo.service.ProcessService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.AuditInputParamExtendDTO;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.service.WorkflowAuditExtendRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.uflo.mapper.UfloHisTaskMapper;
import com.selbelor.modules.uflo.service.UfloAuditService;
import com.selbelor.modules.uflo.vo.UfloHisTask;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 工作流审批：业务单据的审批交给流程引擎（uflo），提交时按业务类型的审批配置启动流程并回调业务；
 * 扩展接口的提交同样走这里，最后审批人取流程（flowId 即根流程实例id）最近结束的历史任务的处理人
 */
@Service
public class WorkflowAuditBeanServiceImpl implements WorkflowAuditRpcService, WorkflowAuditExtendRpcService {

    @Resource
    private UfloAuditService ufloAuditService;

    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private UfloHisTaskMapper ufloHisTaskMapper;

    @Override
    public void submit(AuditInputParamDTO inputParamDTO) {
        // Properties are copied by name into the uflo VO; a field with no same-named counterpart
        // is not carried over.
        ufloAuditService.submit(SysUtil.copyProperties(inputParamDTO, AuditInputParamVO.class));
    }

    @Override
    public void invalidProcessInstanceByProcessInstanceId(String processInstanceId, String reason) {
        // processInstanceId must be decimal digits. Long.parseLong throws on null or other text.
        // The engine bean is looked up by name on each call.
        SpringContextUtils.getBean("uflo.processService", ProcessService.class).deleteProcessInstanceById(Long.parseLong(processInstanceId));
    }

    @Override
    public void submit(AuditInputParamExtendDTO inputParamExtendDTO) {
        // The cast picks the other submit overload. Without it this call would recurse into
        // itself.
        submit((AuditInputParamDTO) inputParamExtendDTO);
    }

    @Override
    public void batchSubmit(List<AuditInputParamExtendDTO> inputParamExtendDTOList) {
        // Stops at the first failure. Items before it have already been submitted.
        for (AuditInputParamExtendDTO inputParamExtendDTO : inputParamExtendDTOList) {
            submit(inputParamExtendDTO);
        }
    }

    @Override
    public ElsSubAccountDTO getLastApproverFromBmp(String processCode) {
        // A blank code returns null before parsing. Non-numeric text throws.
        if (StringUtils.isBlank(processCode)) {
            return null;
        }
        // 处理人形如 主账号_子账号_姓名
        for (UfloHisTask task : ufloHisTaskMapper.findEndedByRootProcessInstanceId(Long.parseLong(processCode))) {
            if (StringUtils.contains(task.getAssignee(), "_")) {
                String[] account = task.getAssignee().split("_");
                ElsSubAccount subAccount = elsSubAccountService.getByAccount(account[0], account[1]);
                // Returns at the first matching task even when no sub account is found; later
                // tasks are not tried.
                return subAccount == null ? null : SysUtil.copyProperties(subAccount, ElsSubAccountDTO.class);
            }
        }
        return null;
    }
}

/*
 * Serves as the plan-management audit callback under its own bean name. It forwards the start,
 * complete, reject and cancel callbacks and the data lookup, with arguments unchanged, to the bean
 * injected below. It keeps no state and adds no logic, so results and exceptions are the
 * delegate's.
 */
package com.selbelor.modules.lp.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* @Description: 方案管理审批回调审批流服务实现类<br>
* 真正的业务回调委托给提交审批回调服务实现类进行调用
*/
@Service("lpSolveManageAuditOptCallBackDubboleServiceImpl")
public class LpSolveManageAuditOptCallBackSingleServiceImpl implements AuditOptCallBackService {
	
    /**
     * Spring resolves this by bean name, so the name must match an existing
     * AuditOptCallBackService bean or the context fails to start.
     */
    @Resource(name = "lpSolveManageSubmitAuditOptCallBackServiceImpl")
	private AuditOptCallBackService auditOptCallBackService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		auditOptCallBackService.startCallBack(inputParamDTO, outputParamDTO);
		
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		auditOptCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
		
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		auditOptCallBackService.rejectCallBack(inputParamDTO, outputParamDTO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		auditOptCallBackService.cancelCallBack(inputParamDTO, outputParamDTO);
	}
	
	
	@Override
	public JSONObject getDataById(String id) {
		// Returns the delegate's JSON for the id as it is, null included.
		return auditOptCallBackService.getDataById(id);
	}

}

/*
 * Publishes the budget management audit callbacks under the name
 * budgetManageAuditOptCallBackRpcServiceImpl and relays each of the four callbacks, arguments
 * untouched, to the bean named budgetManageAuditOptCallBackServiceImpl. No work or checks happen
 * here, so the delegate's behaviour, including any exception, is the behaviour of every call.
 */
package com.selbelor.modules.budget.adapter;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc :预算管理审核操作回调服务实现类
 */
@Service("budgetManageAuditOptCallBackRpcServiceImpl")
public class BudgetManageAuditOptCallBackRpcServiceImpl implements AuditOptCallBackService {

	/**
	 * The name is needed since at least two beans implement AuditOptCallBackService, this one
	 * included, so type-only injection would be ambiguous.
	 */
	@Resource(name = "budgetManageAuditOptCallBackServiceImpl")
	private AuditOptCallBackService auditOptCallBackService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		// The output DTO reference is shared with the delegate, so its results land in the
		// caller's object.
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

}

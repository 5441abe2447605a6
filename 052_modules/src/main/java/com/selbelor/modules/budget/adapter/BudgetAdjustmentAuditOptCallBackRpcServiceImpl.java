/*
 * Registers the budget adjustment audit callbacks under its own bean name and forwards start,
 * complete, reject and cancel, with the same arguments, to the bean named
 * budgetAdjustmentAuditOptCallBackServiceImpl. It keeps no state beyond that one reference, and
 * exceptions from the delegate reach the caller unchanged.
 */
package com.selbelor.modules.budget.adapter;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc :预算调整单审核操作回调服务实现类
 */
@Service("budgetAdjustmentAuditOptCallBackRpcServiceImpl")
public class BudgetAdjustmentAuditOptCallBackRpcServiceImpl implements AuditOptCallBackService {

	/**
	 * Injected by name because this class is itself an AuditOptCallBackService bean, so a lookup
	 * by type alone would find more than one match.
	 */
	@Resource(name = "budgetAdjustmentAuditOptCallBackServiceImpl")
	private AuditOptCallBackService auditOptCallBackService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		// The same output object is passed on, so whatever the delegate writes into it is what the
		// caller sees.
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

/*
 * Connects workflow audit events for supplier development demands to their handling bean. Start,
 * complete, reject and cancel callbacks and the bill fetch by id are each a single call to the
 * same named delegate, with no extra logic in this class.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * A distinct bean name, needed because many classes implement the same callback interface.
 */
@Service("supplierDevDemandRpcAdapter")
public class SupplierDevDemandRpcAdapter implements AuditOptCallBackService {

	/**
	 * Resolved by name at creation time, with no lazy proxy. A missing bean of this name stops the
	 * adapter from being built.
	 */
	@Resource(name = "supplierDevDemandAuditOptCallBackServiceImpl")
	private AuditOptCallBackService auditOptCallBackService;

	@Override
	public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		auditOptCallBackService.startCallBack(auditInputParamDTO, auditOutputParamDTO);
	}

	@Override
	public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		auditOptCallBackService.completeCallBack(auditInputParamDTO, auditOutputParamDTO);
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		auditOptCallBackService.rejectCallBack(auditInputParamDTO, auditOutputParamDTO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		auditOptCallBackService.cancelCallBack(auditInputParamDTO, auditOutputParamDTO);
	}

	/**
	 * Bill JSON is returned exactly as the delegate produced it.
	 */
	@Override
	public JSONObject getDataById(String billId) {
		return auditOptCallBackService.getDataById(billId);
	}

}

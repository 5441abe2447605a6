/*
 * Declares remote calls that save log entries in batches, find a mould number by settlement
 * number, and delete logs by settlement number.
 */
package com.selbelor.modules.mould.api;

import com.selbelor.modules.mould.dto.MouldShareLogDTO;

import java.util.List;

public interface MouldShareLogRpcService {

	void batchSaveMouldShareLog(List<MouldShareLogDTO> list);

	String queryMouldNumberBySettleNumber(String settleNumber);

	/**
	 * 根据结算单号--删除模具监控日志
	 * @param settleNumber
	 */
	void deleteMouldShareLogBySettleNumber(String settleNumber);

}

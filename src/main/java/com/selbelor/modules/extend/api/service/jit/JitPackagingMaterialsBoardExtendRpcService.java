/*
 * Declares one query for JIT packaging-materials board records by a list of receiving accounts
 * within a start/end time range given as strings.
 */
package com.selbelor.modules.extend.api.service.jit;

import com.selbelor.modules.extend.api.dto.jit.JitPackagingMaterialsBoardDTO;

import java.util.List;

public interface JitPackagingMaterialsBoardExtendRpcService {
	/**
     * 根据接收工厂账号，开始时间，结束时间查询零件包装辅料物料JIT看板数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
	List<JitPackagingMaterialsBoardDTO> selectJitListByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);
}

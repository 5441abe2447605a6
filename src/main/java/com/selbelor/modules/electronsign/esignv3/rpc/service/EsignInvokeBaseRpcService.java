package com.selbelor.modules.electronsign.esignv3.rpc.service;

import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

/**
 * Lookup of print configuration for one business type, scoped by tenant. Both keys are needed,
 * since the same business type can exist under several tenants and only the pair picks one
 * configuration.
 */
public interface EsignInvokeBaseRpcService {
	/**
	 * 获取打印配置中某个业务类型的配置
	 *
	 * @param busType 业务类型
	 * @param tenantId 租户id
	 * @return 打印配置实体
	 */
	ElsPrintConfigDTO getElsPrintConfigByBusType(String busType, String tenantId);
}

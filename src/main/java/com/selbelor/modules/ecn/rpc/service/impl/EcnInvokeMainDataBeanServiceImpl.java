/*
 * Looks up a purchase organization by id for the ECN module through
 * PurchaseOrganizationInfoRpcService, returning its DTO unchanged.
 */
package com.selbelor.modules.ecn.rpc.service.impl;

import com.selbelor.modules.ecn.rpc.service.EcnInvokeMainDataRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 其他微服务调用当前服务实现
 */
@Service
public class EcnInvokeMainDataBeanServiceImpl implements EcnInvokeMainDataRpcService {

	/**
	 * The only dependency. It is injected by the container, and the lookup below needs it set.
	 */
	@Resource
	private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

	@Override
	public PurchaseOrganizationInfoDTO selectById(String id) {
		return purchaseOrganizationInfoRpcService.selectById(id);
	}
}

/*
 * Gives the account module read access to purchase-organisation data. Every method fetches the
 * PurchaseOrganizationInfoRpcService implementation from SrmRpcUtil per call, forwards its
 * arguments in the same order and returns the result untouched, so the class holds no state and
 * needs no order of calls. Lookups come in three shapes: a single record by account and codes or
 * by id, lists and maps over several accounts or codes, and per-account department data as a map,
 * a boolean check or a tree.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;

import java.util.List;
import java.util.Map;

/**
 * 系统 ---> 帐号模块 ---> 组织信息模块
 */
@RpcService
public class SystemInvokeOrganizationInfoBeanServiceImpl implements SystemInvokeOrganizationInfoRpcService {

	@Override
	public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode , String orgCode) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectByElsAccountAndCode(elsAccount,orgCategoryCode,orgCode);
	}

	@Override
	public PurchaseOrganizationInfoDTO selectById(String id) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectById(id);
	}

	@Override
	public List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByElsAccountAndCode(elsAccount,orgCodeList);
	}

	/**
	 * Takes several accounts at once and returns one String-to-String map from the target service.
	 */
	@Override
	public Map<String, String> listDeptOrganization(List<String> elsAccount) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listDeptOrganization(elsAccount);
	}

	@Override
	public Map<String, String> getDeptOrganization(String elsAccount) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).getDeptOrganization(elsAccount);
	}

	/**
	 * The boolean comes directly from the target checkOrgCode, and no default is applied here.
	 */
	@Override
	public boolean checkOrgCode(String elsAccount) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).checkOrgCode(elsAccount);
	}

	/**
	 * Returns department data as a list of BiOrganizationDTO nodes, in contrast to the flat map
	 * from getDeptOrganization.
	 */
	@Override
	public List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount) {
		return SrmRpcUtil.<PurchaseOrganizationInfoRpcService>getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).getDeptOrganizationTree(elsAccount);
	}
}

/*
 * Serves organization lookups over RPC. Most methods pass through to
 * PurchaseOrganizationInfoService and copy entities into OrgInfoDTO with SysUtil.copyProperties.
 * The department tree is fetched from PurchaseOrganizationInfoRpcService, looked up in the Spring
 * context on each call.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class OrgRpcServiceImpl implements OrgRpcService {

	@Autowired
	private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

	@Override
	public OrgInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
		// Finds one organization by tenant, category and code, then copies it into the DTO.
		PurchaseOrganizationInfo info = purchaseOrganizationInfoService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
		return SysUtil.copyProperties(info, OrgInfoDTO.class);
	}

	@Override
	public OrgInfoDTO selectById(String id) {
		// Loads one entity by primary key and copies it into the DTO.
		return SysUtil.copyProperties(purchaseOrganizationInfoService.getById(id), OrgInfoDTO.class);
	}

	@Override
	public List<OrgInfoDTO> listByCategoryCode(String elsAccount, String dictCode) {
		List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.listByCategoryCode(elsAccount, dictCode);
		return SysUtil.copyProperties(list, OrgInfoDTO.class);
	}

	@Override
	public Map<String, String> getDeptOrganization(String elsAccount) {
		// Returns the service's map for the tenant unchanged.
		return purchaseOrganizationInfoService.getDeptOrganization(elsAccount);
	}

	@Override
	public Map<String, String> listDeptOrganization(List<String> ids) {
		return purchaseOrganizationInfoService.listDeptOrganization(ids);
	}

	@Override
	public List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount) {
		// The tree comes from another RPC service bean, resolved from the Spring context at call
		// time rather than injected.
		return SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class).getDeptOrganizationTree(elsAccount);
	}

	@Override
	public List<OrgInfoDTO> getCurrentAccountOrgList(String elsAccount, String dictCode) {
		List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.getCurrentAccountOrgList(elsAccount,dictCode);
		// Rewrites each entity's orgName as "code_name" before copying. For example, code "1000"
		// and name "Head Office" become "1000_Head Office". The loaded entities are changed in
		// place.
		list.forEach(item->item.setOrgName(item.getOrgCode() + "_" + item.getOrgName()));
		return SysUtil.copyProperties(list, OrgInfoDTO.class);
	}

}

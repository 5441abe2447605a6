/*
 * Declares lookups of purchasing organization data: a single record by id or by account, code and
 * type, or several records at once.
 */
package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 采购管理-采购组织信息Rpc服务接口
 */
public interface PurchaseOrganizationInfoLocalRpcService {


	/**
	 * 通过id查询采购组织（服务于物料，并非订单，区别在于组织只放ID,订单放编码以及name）
	 */
	PurchaseOrganizationInfoDTO selectById(String id);
	
	/**
	 * 通过账户id编码查询名字编码采购组织（订单）
	 */
	PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String code, String organizationType);
	
	/**
	 * 批量查询采购组织
	 */
	List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] ids, String tenantId);

	/**
	 * Returns a list, not a single DTO, for one id within an account and organization type.
	 */
	List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String elsAccount, String id, String organizationType);

	/**
	 * Returns a plain string-to-string map for an account and code, rather than a DTO.
	 */
	Map<String, String> getOrganizationByCode(String elsAccount, String code);

}

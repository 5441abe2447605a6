/*
 * Declares the organisation-record operations used by the export loader and the open-API handlers.
 * deleteByOpenApi, queryByOpenApi and updateByOpenApi, like the list and page calls the export
 * loader makes, are not declared here, so they come from BaseOpenService or its supertypes. The
 * declared methods cover single and batch saves and deletes, tree views built from TreeOrgNode,
 * lookups that map codes to strings, and sync jobs that take no arguments.
 */
package com.selbelor.modules.org.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.vo.OrgDataInfoVo;
import com.selbelor.modules.org.entity.TreeOrgNode;

import java.util.List;
import java.util.Map;

/**
 * 企业组织信息
 */
public interface PurchaseOrganizationInfoService extends BaseOpenService<PurchaseOrganizationInfo> {
	
	
	void  savePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo);
	
	void  updatePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo);
	
	void  delPurchaseOrganizationInfo(String id);
	
	/**
	 * Batch form of delPurchaseOrganizationInfo; it takes ids, not entities.
	 */
	void  delBatchPurchaseOrganizationInfo(List<String> idList);

	/**
	 * 获取上级组织
	 * @return
	 */
	Map<String, Object> getSuperiorOrganization();

	/**
	 * 获取工厂组织
	 * @return
	 */
	List<TreeOrgNode> getFactoryOrganization();
	
	
	Map<String, String> getOrganizationByCode(String elsAccount,String orgCode);

	void frozen(String id, String flag);

	/**
	 * Takes only a tenant string, unlike getCurrentAccountOrgList, which also takes a sub-account.
	 */
	List<PurchaseOrganizationInfo> getOrgBySubAccount(String tenant);

	List<TreeOrgNode> getExecutiveOrganization();


	List<TreeOrgNode> getNatureExecutiveOrganization();


	List<TreeOrgNode> getNatureExecutiveOrganizationNew();


	List<PurchaseOrganizationInfo> getOrgForCalendar(String tenant,String OrgFactoryCode);


	List<TreeOrgNode> getOrgCascader();

	Map<String, String>  listDeptOrganization(List<String> deptId);

	boolean checkOrgCode(String code);


	Map<String, String> getDeptOrganization(String deptId);

	Map<String, String>  mapIdsByOrgCodeAndOrgCategoryCode(List<String> orgCodes);

	Map<String, String>  mapIdsByOrgCode(List<String> orgCodes);

	/**
	 * Returns a count for the given codes within one elsAccount, not the matching rows.
	 */
	long countOrgCode(List<String> orgCodes,String elsAccount);


    /**
     * Takes and returns nothing, so its work shows only as side effects.
     */
    void getDataByErp();

    /**
     * 从IFS获取公司、域信息（接口平台上企业配置的 getCompanyAndDomainByIFS 接口）
     */
    void getCompanyAndDomainByIFS();

    /**
     * 从中台同步组织信息（接口平台上企业配置的 srmSynPurchaseOrg 接口）
     */
    void srmSynPurchaseOrgJob();

    void pushDataToErp(String id);

	void deleteRedisCache();

	void batchSavePurchaseOrganizationInfo(List<PurchaseOrganizationInfo> purchaseOrganizationInfos);

	void batchSaveMain(List<PurchaseOrganizationInfo> organizationInfoList, List<String> levels, String elsAccount);

	/**
	 * Returns a single entity, so a caller has to handle the case where the account, code and
	 * category match nothing.
	 */
	PurchaseOrganizationInfo selectByElsAccountAndCode(String elsAccount, String code, String orgCategoryCode);

	/**
	 * 查询
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
	List<PurchaseOrganizationInfo> getCurrentAccountOrgList(String elsAccount,String subAccount);

	List<PurchaseOrganizationInfo> listByCategoryCode(String elsAccount, String categoryCode);

    /** fails when another organisation of the tenant has the same category and code */
    void checkOrgData(PurchaseOrganizationInfo purchaseOrganizationInfo);

	/**
	 * 子账号的组织范围：所属组织（子账号的组织编码）、各级上级与全部下级组织
	 */
	OrgDataInfoVo getOrgInfoList(String elsAccount, String subAccount);
}

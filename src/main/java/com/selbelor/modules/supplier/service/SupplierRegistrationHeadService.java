/*
 * Declares the service for a supplier registration head and its child records. saveMain and
 * updateMain take the head together with single org, finance and quality objects (despite their
 * List-suffixed parameter names) and lists of bank, address, contact and certificate rows. The
 * remaining methods delete heads singly or in batches, look up user ids for a role code within an
 * account, push selected heads to ERP, pull supplier data from SAP, refresh SAP organisations,
 * update the supplier master from one head and build a supplier code.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationAddress;
import com.selbelor.modules.supplier.entity.SupplierRegistrationBank;
import com.selbelor.modules.supplier.entity.SupplierRegistrationCertificated;
import com.selbelor.modules.supplier.entity.SupplierRegistrationContacts;
import com.selbelor.modules.supplier.entity.SupplierRegistrationFinance;
import com.selbelor.modules.supplier.entity.SupplierRegistrationHead;
import com.selbelor.modules.supplier.entity.SupplierRegistrationOrg;
import com.selbelor.modules.supplier.entity.SupplierRegistrationQuality;

import java.util.List;

public interface SupplierRegistrationHeadService extends IService<SupplierRegistrationHead> {

	/**
	 * 添加一对多
	 *
	 * @param sapdataIntfHead
	 * @param sapdataIntfOrgList
	 */
	public void saveMain(SupplierRegistrationHead sapdataIntfHead, SupplierRegistrationOrg sapdataIntfOrgList, SupplierRegistrationFinance sapdataIntfFinanceList, SupplierRegistrationQuality sapdataIntfQualityList, List<SupplierRegistrationBank> sapdataIntfBankList, List<SupplierRegistrationAddress> sapdataIntfAddressList, List<SupplierRegistrationContacts> sapdataIntfSupplierContactsList, List<SupplierRegistrationCertificated> sapdataIntfCertificatedList) ;
	
	/**
	 * 修改一对多
	 *
	 * @param sapdataIntfHead
	 * @param sapdataIntfOrgList
	 */
	public void updateMain(SupplierRegistrationHead sapdataIntfHead,SupplierRegistrationOrg sapdataIntfOrgList, SupplierRegistrationFinance sapdataIntfFinanceList, SupplierRegistrationQuality sapdataIntfQualityList, List<SupplierRegistrationBank> sapdataIntfBankList, List<SupplierRegistrationAddress> sapdataIntfAddressList, List<SupplierRegistrationContacts> sapdataIntfSupplierContactsList, List<SupplierRegistrationCertificated> sapdataIntfCertificatedList);
	
	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);

	/**
	 * @description: 根据角色code获取用户id
	 * @param roleCode
	 * @param elsAccount
	 * @return java.util.List<java.lang.String>
	 */
	List<String> getUserId4Role(String roleCode, String elsAccount);

	/**
	 * @description: push data to erp
	 * @param idList
	 */
	void pushDataToErp(List<String> idList);

	/**
	 * @description: get supplierCode data from SAP
	 *
	 */
	void getSupplierData4SAP();

	void refreshSapOrg();

	/**
	 * createToMaster is a boxed Boolean, so callers may pass null as well as true or false.
	 */
	void updateToSupplierMaster(String id, Boolean createToMaster);

	/**
	 * Returns a supplier code derived from the given registration head.
	 */
	String buildSupplierCode(SupplierRegistrationHead supplierRegistrationHead);

}

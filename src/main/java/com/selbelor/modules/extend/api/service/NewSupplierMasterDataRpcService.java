/*
 * Declares what supplier master data callers can use: lookups keyed by account strings or lists of
 * codes, plus writes that add, insert or update a record. Results come back as DTOs, lists of
 * strings, or maps grouping strings under a key. No shared state or call order is declared, so
 * each method stands alone. Behaviour on empty or null arguments is left to implementations.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.NewSupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 供应商对外API
 */
public interface NewSupplierMasterDataRpcService {

	List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount);

	List<SupplierMasterDataDTO> findSupplierList(String fullname, String toElsAccount);

	void updateById(SupplierMasterDataDTO smd);

	SupplierMasterDataDTO getByAccount(String elsAccount, String keyword);
	/**
	 * 添加不熟悉企业的供应商主数据
	 */
	SupplierMasterDataDTO addUnfamiliarSupplier(String cid);

	List<SupplierMasterDataDTO> selectSupplerList(String elsAccount, List<String> supplierCodes);

	int insert(SupplierMasterDataDTO supplierMasterDataDTO);

	List<String> list(String elsAccount, String toElsAccount);

    /**
     * Keys of the returned map are lists, so a lookup needs a list equal element by element, in
     * the same order, to the key that was stored.
     */
    Map<List<String>, Map<String, String>> queryAccessSupplier(String param, String findByBuyerAccount, String role, String id);

	List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> toElsAccounts);

	List<String> getSupplierMasterDataBigB(String account);

	List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String currentToElsAccount);

	/**
	 * The first argument is a set, so it holds no duplicate values.
	 */
	List<EnterpriseRiskDTO> queryRiskRelationFind(Set<String> map, String toElsAccount);

    List<NewSupplierMasterDataDTO> listByElsAndToElsAccount(List<String> toElsAccount);

    List<String> getSupplierElsAccount(String param);

	List<String> getSupplierToElsAccount(String param);

    List<String> listSupplierMasterData(String elsAccount);

    /**
     * Values here are lists rather than sets, so they may keep order and repeats.
     */
    Map<String, List<String>> mapSupplierMasterData(List<String> purchaseElsAccounts);

	/**
	 * Each key maps to a set, so a value repeated under one key is kept once.
	 */
	Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccounts);

	List<SupplierOrgInfoDTO> selectSupplierOrgInfoList(List<String> supplierCodes);

	SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String supplierCodes);

	List<SupplierMasterDataDTO> listByElsAccount(List<String> toElsAccount);

	SupplierMasterDataDTO getToELsAccount(String toElsAccount);
}

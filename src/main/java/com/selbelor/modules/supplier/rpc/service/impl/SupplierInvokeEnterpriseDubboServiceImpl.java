/*
 * Serves supplier-module requests for enterprise records, their relations and version records,
 * plus supplier bank and organisation data. Enterprise calls obtain an ElsEnterpriseInfoRpcService
 * instance from SrmRpcUtil on each call and forward their arguments unchanged. The bank and
 * organisation lookups instead read through the two mappers injected into this class. The three
 * list-keyed queries return a new empty list for null or empty input without calling out, while
 * the other methods forward whatever they receive.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierInvokeEnterpriseDubboServiceImpl implements SupplierInvokeEnterpriseRpcService {
	
	@Resource 
	private SupplierBankInfoMapper supplierBankInfoMapper;
	
	/**
	 * Mapper for supplier organisation rows, read only by getSupplierOrgInfoByElsAccount.
	 */
	@Resource
	private SupplierOrgInfoMapper supplierOrgInfoMapper;

	@Override
	public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getByElsAccount(elsAccount);
	}

	/**
	 * Argument order matters: elsAccount goes first and toElsAccount second, exactly as passed to
	 * the remote service.
	 */
	@Override
	public ElsEnterpriseInfoRelationDTO getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getByElsAccountAndToelsAccount(elsAccount,toElsAccount);
	}

	@Override
	public ElsEnterpriseInfoRecordDTO getEnterpriseInfoRecordById(String recordId) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getEnterpriseInfoRecordById(recordId);
	}

	/**
	 * The int result is whatever the enterprise service reports for this account pair; no default
	 * is applied here.
	 */
	@Override
	public int getMaxVersion(String elsAccount, String toElsAccount) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getMaxVersion(elsAccount,toElsAccount);
	}

	/**
	 * There are two insert overloads, this one taking a record DTO and the one below an enterprise
	 * info DTO; Java picks between them by the argument's static type, so passing the other DTO
	 * type calls the other remote method.
	 */
	@Override
	public void insert(ElsEnterpriseInfoRecordDTO elsEnterpriseInfoRecord) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		enterpriseInfoRpcService.insert(elsEnterpriseInfoRecord);
	}

	@Override
	public void updateById(ElsEnterpriseInfoDTO enterpriseInfo) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		enterpriseInfoRpcService.updateById(enterpriseInfo);
	}

	@Override
	public void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelation) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		enterpriseInfoRpcService.updateElsEnterpriseInfoRelation(elsEnterpriseInfoRelation);
	}

	@Override
	public void insert(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		enterpriseInfoRpcService.insert(elsEnterpriseInfoDTO);
		
		
	}

	@Override
	public List<ElsEnterpriseInfoDTO> selectList(String companyName, String socialCreditCode) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.selectList(companyName, socialCreditCode);
	}

	@Override
	public ElsEnterpriseInfoDTO getById(String id) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getById(id);
	}

	/**
	 * CollUtil.isEmpty is true for both null and empty lists, so either input gives a new mutable
	 * ArrayList and no remote call is made; a list such as ["a"] is forwarded as is.
	 */
	@Override
	public List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> elsAccountList) {
		if(CollUtil.isEmpty(elsAccountList)){
			return Lists.newArrayList();
		}
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.queryByElsAccountList(elsAccountList);
	}

	/**
	 * Same empty guard as above; only a non-empty account list reaches the remote query.
	 */
	@Override
	public List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
		if(CollUtil.isEmpty(elsAccountList)){
			return Lists.newArrayList();
		}
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.selectWithoutElsAccountByElsAccountList(elsAccountList);
	}

	/**
	 * Same guard for record ids: a null or empty list gives an empty result without contacting the
	 * enterprise service.
	 */
	@Override
	public List<ElsEnterpriseInfoRecordDTO> getEnterpriseInfoRecordByIdList(List<String> enterpriseInfoRecordIdList) {
		if (CollUtil.isEmpty(enterpriseInfoRecordIdList)) {
			return Lists.newArrayList();
		}
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
	}

	/**
	 * No paging or filter is applied here, so the whole result set comes back in one list; the
	 * same holds for the relation list below.
	 */
	@Override
	public List<ElsEnterpriseInfoDTO> getListAll() {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getListAll();
	}

	@Override
	public List<ElsEnterpriseInfoRelationDTO> getListRelationAll() {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		return enterpriseInfoRpcService.getListRelationAll();
	}

	/**
	 * The batch save is forwarded without an empty check, unlike the list queries above.
	 */
	@Override
	public void saveBatchRelation(List<ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationList) {
		ElsEnterpriseInfoRpcService enterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
		enterpriseInfoRpcService.saveBatchRelation(enterpriseInfoRelationList);
	}

	/**
	 * Reads bank rows through the local mapper's getBankByAccount rather than the enterprise
	 * service, so the result reflects what that mapper returns for the account.
	 */
	@Override
	public List<SupplierBankInfo> getBankByElsAccount(String elsAccount) {
		List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoMapper.getBankByAccount(elsAccount);
		return supplierBankInfoList;
	}

	/**
	 * Organisation info also comes from the local mapper, keyed by the same elsAccount and
	 * returned without any further filtering.
	 */
	@Override
	public List<SupplierOrgInfo> getSupplierOrgInfoByElsAccount(String elsAccount) {
		return supplierOrgInfoMapper.getSupplierOrgInfoByElsAccount(elsAccount);
	}

}

package com.selbelor.modules.supplier.service.impl;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.qualification.service.PurchaseSalesmanService;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierFinance;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierFinanceService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;
	@Autowired
	private SupplierAddressInfoService supplierAddressInfoService;
	@Autowired
	private SupplierBankInfoService supplierBankInfoService;
	@Autowired
	private SupplierMasterCustom1Service supplierMasterCustom1Service;
	@Autowired
	private SupplierMasterCustom2Service supplierMasterCustom2Service;
	@Autowired
	private SupplierMasterCustom3Service supplierMasterCustom3Service;
	@Autowired
	private SupplierMasterCustom4Service supplierMasterCustom4Service;
	@Autowired
	private SupplierMasterCustom5Service supplierMasterCustom5Service;
	@Autowired
	private SupplierMasterCustom6Service supplierMasterCustom6Service;
	@Autowired
	private SupplierMasterCustom7Service supplierMasterCustom7Service;
	@Autowired
	private SupplierMasterCustom8Service supplierMasterCustom8Service;
	@Autowired
	private SupplierMasterCustom9Service supplierMasterCustom9Service;
	@Autowired
	private SupplierMasterCustom10Service supplierMasterCustom10Service;
	@Autowired
	private SupplierOrgInfoService supplierOrgInfoService;
	@Autowired
	private SupplierFinanceService supplierFinanceService;
	@Autowired
	@Lazy
	private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
	@Autowired
	@Lazy
	private SupplierCertificatedInfoService supplierCertificatedInfoService;
	@Autowired
	private SupplierMasterFrozenService supplierMasterFrozenService;
	@Resource
	private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
	@Autowired
	private PurchaseMassTubeService purchaseMassTubeService;
	@Autowired
	private PurchaseSalesmanService purchaseSalesmanService;

	/**
	 * Builds the full detail view of one supplier master record. The id must match an existing
	 * row, because the record's accounts are read right away with no null check. Child lists come
	 * from two kinds of lookup: some by this id, others by the record's account pair.
	 */
	@Override
	public SupplierMasterDataVO getDataById(String id) {
		SupplierMasterData supplierMasterData = getById(id);
		SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
		// The enterprise lookup uses only the supplier-side account (toElsAccount). It may return
		// null, which is handled below.
		elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
		// The master record is copied into the view first. Enterprise data is applied afterwards,
		// and the returned view replaces the reference, so any later set call lands on whatever
		// object setPropertiesByEnterpriseInfo returns.
		BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
		if (elsEnterpriseInfoDTO != null) {
			supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
		}
		List<SupplierAddressInfo> supplierAddressInfoList =
				supplierAddressInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierAddressInfoList(
				supplierAddressInfoList);
		List<SupplierBankInfo> supplierBankInfoList =
				supplierBankInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierBankInfoList(
				supplierBankInfoList);
		List<SupplierContactsInfo> supplierContactsInfoList =
				supplierContactsInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierContactsInfoList(
				supplierContactsInfoList);
		//组织
		List<SupplierOrgInfo> supplierOrgInfoList =
				supplierOrgInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierOrgInfoList(
				supplierOrgInfoList);
		//证照
		List<SupplierCertificatedInfo> supplierCertificatedInfoList =
				supplierCertificatedInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierCertificatedInfoList(
				supplierCertificatedInfoList);
		// The custom tables are keyed by the account pair, not by id, and the arguments go in the
		// order (toElsAccount, elsAccount). Swapping them would look up the reverse relationship.
		List<SupplierMasterCustom1> custom1s =
				supplierMasterCustom1Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom1List(
				custom1s);

		List<SupplierMasterCustom2> custom2s =
				supplierMasterCustom2Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom2List(
				custom2s);

		List<SupplierMasterCustom3> custom3s =
				supplierMasterCustom3Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom3List(
				custom3s);

		List<SupplierMasterCustom4> custom4s =
				supplierMasterCustom4Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom4List(
				custom4s);

		List<SupplierMasterCustom5> custom5s =
				supplierMasterCustom5Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom5List(
				custom5s);

		List<SupplierMasterCustom6> custom6s =
				supplierMasterCustom6Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom6List(
				custom6s);

		List<SupplierMasterCustom7> custom7s =
				supplierMasterCustom7Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom7List(
				custom7s);

		List<SupplierMasterCustom8> custom8s =
				supplierMasterCustom8Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom8List(
				custom8s);

		List<SupplierMasterCustom9> custom9s =
				supplierMasterCustom9Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom9List(
				custom9s);

		List<SupplierMasterCustom10> custom10s =
				supplierMasterCustom10Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);

		// Audit info is read straight through its mapper rather than a service. Only this method
		// fills it.
		List<SupplierMasterDataAuditInfo> auditInfos =
				supplierMasterDataAuditInfoMapper.selectByMainId(id);

		supplierMasterDataVO.setDataAuditInfos(auditInfos);

		//供应商信息变更记录
		List<SupplierInfoChangeHead> infoChangeHeadList =
				supplierInfoChangeHeadService.getEffectiveListBySupplierId(id);
		supplierMasterDataVO.setSupplierInfoChangeInfoList(infoChangeHeadList);

		List<PurchaseMassTube> purchaseMassTubeList = purchaseMassTubeService.selectByMainId(id);
		supplierMasterDataVO.setMassTubeList(purchaseMassTubeList);
		//获取财务信息
		List<SupplierFinance> financeList = supplierFinanceService.selectByMainId(id);
		supplierMasterDataVO.setFinanceList(financeList);

		List<PurchaseSalesman> purchaseSalesmanList = purchaseSalesmanService.selectByMasterId(id);
		supplierMasterDataVO.setSalesmanList(purchaseSalesmanList);

		// The second argument splits freeze records by their invalid flag. "1" gives the
		// invalidated entries, used as history, and "0" gives the entries still in force.
		List<SupplierMasterFrozen> supplierMasterFrozenHistoryList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id,"1");
		List<SupplierMasterFrozen> supplierMasterFrozenList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id,"0");
		supplierMasterDataVO.setSupplierMasterFrozenHistoryList(supplierMasterFrozenHistoryList);
		supplierMasterDataVO.setSupplierMasterFrozenList(supplierMasterFrozenList);
		return supplierMasterDataVO;
	}

	/**
	 * Variant of getDataById. It prefers relation-specific enterprise data for this buyer/supplier
	 * pair, loads address, bank, contact and org lists by account pair instead of by id, and
	 * leaves out audit info and change history. The id must match an existing row.
	 */
	@Override
	public SupplierMasterDataVO getNewDataById(String id) {
		SupplierMasterData supplierMasterData = getById(id);
		SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
		// The relation lookup passes (elsAccount, toElsAccount), which is the reverse of the
		// argument order used by the getByAccount calls below.
		ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
		if(elsEnterpriseInfoRelationDTO != null) {
			// Relation data is copied property by property into a fresh enterprise DTO, so only
			// fields whose names and types match are carried over. Fields missing from the
			// relation DTO keep their defaults and are not filled from the general enterprise
			// record.
			BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO, elsEnterpriseInfoDTO);
		}else{
			//去查询企业信息
			elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
		}
		// As in getDataById, the master record is copied before enterprise data is applied, and
		// the view reference is replaced by the returned object.
		BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
		if (elsEnterpriseInfoDTO != null) {
			supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
		}
		// These four lists are keyed by account pair (toElsAccount, elsAccount), unlike
		// getDataById, which keys them by the master id.
		List<SupplierAddressInfo> supplierAddressInfoList =
				supplierAddressInfoService.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierAddressInfoList(
				supplierAddressInfoList);
		List<SupplierBankInfo> supplierBankInfoList =
				supplierBankInfoService.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierBankInfoList(
				supplierBankInfoList);
		List<SupplierContactsInfo> supplierContactsInfoList =
				supplierContactsInfoService.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierContactsInfoList(
				supplierContactsInfoList);
		//组织
		List<SupplierOrgInfo> supplierOrgInfoList =
				supplierOrgInfoService.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierOrgInfoList(
				supplierOrgInfoList);
		//证照
		List<SupplierCertificatedInfo> supplierCertificatedInfoList =
				supplierCertificatedInfoService.selectByMainId(id);
		supplierMasterDataVO.setSupplierCertificatedInfoList(
				supplierCertificatedInfoList);
		List<SupplierMasterCustom1> custom1s =
				supplierMasterCustom1Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom1List(
				custom1s);

		List<SupplierMasterCustom2> custom2s =
				supplierMasterCustom2Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom2List(
				custom2s);

		List<SupplierMasterCustom3> custom3s =
				supplierMasterCustom3Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom3List(
				custom3s);

		List<SupplierMasterCustom4> custom4s =
				supplierMasterCustom4Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom4List(
				custom4s);

		List<SupplierMasterCustom5> custom5s =
				supplierMasterCustom5Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom5List(
				custom5s);

		List<SupplierMasterCustom6> custom6s =
				supplierMasterCustom6Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom6List(
				custom6s);

		List<SupplierMasterCustom7> custom7s =
				supplierMasterCustom7Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom7List(
				custom7s);

		List<SupplierMasterCustom8> custom8s =
				supplierMasterCustom8Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom8List(
				custom8s);

		List<SupplierMasterCustom9> custom9s =
				supplierMasterCustom9Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom9List(
				custom9s);

		List<SupplierMasterCustom10> custom10s =
				supplierMasterCustom10Service.getByAccount(
						supplierMasterData.getToElsAccount(),
						supplierMasterData.getElsAccount());
		supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);
		// Mass tube, finance, salesman and freeze lists are keyed by the master id in both detail
		// methods.
		List<PurchaseMassTube> purchaseMassTubeList = purchaseMassTubeService.selectByMainId(id);
		supplierMasterDataVO.setMassTubeList(purchaseMassTubeList);
		//获取财务信息
		List<SupplierFinance> financeList = supplierFinanceService.selectByMainId(id);
		supplierMasterDataVO.setFinanceList(financeList);

		List<PurchaseSalesman> purchaseSalesmanList = purchaseSalesmanService.selectByMasterId(id);
		supplierMasterDataVO.setSalesmanList(purchaseSalesmanList);

		// "1" gives the invalidated freeze entries (history) and "0" gives the entries still in
		// force, matching getDataById.
		List<SupplierMasterFrozen> supplierMasterFrozenHistoryList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id,"1");
		List<SupplierMasterFrozen> supplierMasterFrozenList = supplierMasterFrozenService.getDataListByHeadidAndIsInvalid(id,"0");
		supplierMasterDataVO.setSupplierMasterFrozenHistoryList(supplierMasterFrozenHistoryList);
		supplierMasterDataVO.setSupplierMasterFrozenList(supplierMasterFrozenList);
		return supplierMasterDataVO;
	}

	/**
	 * Pages supplier master rows for one supplier account. pageNo and pageSize must be non-null,
	 * since they are unboxed into the long values Page takes.
	 */
	@Override
	public IPage<SupplierMasterData> getSupplierDataByToElsAccount(Integer pageNo, Integer pageSize, String toElsAccount) {
		// The mapper query receives this page, so paging parameters are applied to that custom
		// query and the same page object comes back filled.
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
        IPage<SupplierMasterData> iPage = supplierMasterDataMapper.getSupplierDataByToElsAccount(page,toElsAccount);
		return iPage;
	}

}

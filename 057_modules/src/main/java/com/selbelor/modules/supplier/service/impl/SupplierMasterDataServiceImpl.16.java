package com.selbelor.modules.supplier.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterCustomDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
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
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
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
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
		implements SupplierMasterDataService {

	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

	@Resource
	private SupplierContactsInfoMapper supplierContactsInfoMapper;

	@Autowired
	private SupplierContactsInfoRelationService supplierContactsInfoRelationService;

	@Resource
	private SupplierAddressInfoMapper supplierAddressInfoMapper;

	@Autowired
	private SupplierAddressInfoRelationService supplierAddressInfoRelationService;

	@Resource
	private SupplierBankInfoMapper supplierBankInfoMapper;

	@Autowired
	private SupplierBankInfoRelationService supplierBankInfoRelationService;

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

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Override
	public List<SupplierMasterData> getSupplierMasterDataBySupplierCode(List<String> supplierCode) {
		// Always restricted to the current tenant's elsAccount, so codes owned by other tenants
		// are not returned.
		LambdaQueryWrapper<SupplierMasterData> sw = Wrappers.lambdaQuery();
		sw.in(SupplierMasterData::getSupplierCode, supplierCode)
				.eq(SupplierMasterData::getElsAccount, TenantContext.getTenant());
		return baseMapper.selectList(sw);
	}

	@Override
	public List<String> getSupplierMasterDataBigB(String elsAccount) {
		QueryWrapper<SupplierMasterData> dataQueryWrapper = new QueryWrapper<>();
		// Selects only els_account; the distinct() below removes any duplicates that remain.
		dataQueryWrapper.select("distinct els_account").groupBy("els_account");
		// A blank elsAccount skips the filter and returns every elsAccount in the table.
		if (StringUtils.isNotBlank(elsAccount)) {
			dataQueryWrapper.lambda().eq(SupplierMasterData::getToElsAccount, elsAccount);
		}
		List<SupplierMasterData> supplierMasterData = baseMapper.selectList(dataQueryWrapper);
		List<String> collect = supplierMasterData.parallelStream().map(item -> item.getElsAccount()).distinct().collect(Collectors.toList());
		return collect;
	}

	@Override
	public List<String> getSupplierMasterElsAccount(String elsAccount) {
		QueryWrapper<SupplierMasterData> dataQueryWrapper = new QueryWrapper<>();
		if (StringUtils.isNotBlank(elsAccount)) {
			dataQueryWrapper.lambda().eq(SupplierMasterData::getElsAccount, elsAccount);
		}
		List<SupplierMasterData> supplierMasterData = baseMapper.selectList(dataQueryWrapper);
		List<String> collect = supplierMasterData.parallelStream().map(item -> item.getToElsAccount()).distinct().collect(Collectors.toList());
		return collect;
	}

	@Override
	public List<SupplierMasterData> listByElsAndToElsAccount(List<String> elsToElsAccountList) {
		return baseMapper.listByElsAndToElsAccount(elsToElsAccountList);
	}

	@Override
	public List<String> selectWithoutElsAccountToGetELsAccount(String name, String toElsAccount) {
		return baseMapper.selectWithoutElsAccountToGetELsAccount(toElsAccount);
	}

	/**
	 * Builds one combined DTO per non-deleted master-data row whose toElsAccount matches, with
	 * child lists, relation data and the ten custom tables. Each row costs many separate queries
	 * and RPC calls.
	 */
	@Override
	public List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount) {
		List<SupplierMasterDataAndEnterpriseInfoDTO> list = new ArrayList<>();
		QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("to_els_account", elsAccount);
		queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		List<SupplierMasterData> dataList = supplierMasterDataMapper.selectList(queryWrapper);
		// Fetched once outside the loop because every row shares the same toElsAccount, which is
		// the account passed in.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
		for (SupplierMasterData supplierMasterData : dataList) {
			SupplierMasterDataAndEnterpriseInfoDTO supplierMasterDataVO = new SupplierMasterDataAndEnterpriseInfoDTO();
			BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
			// Rows are still returned when no enterprise info exists; only the enterprise-derived
			// fields stay unset.
			if(elsEnterpriseInfoDTO != null) {
				// Runs after copyProperties so enterprise fields overwrite any same-named
				// master-data values.
				supplierMasterDataVO = setPropertiesByEnterpriseInfo(supplierMasterDataVO, elsEnterpriseInfoDTO);
			}
			// supplierAddressInfoList
			List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoMapper.selectByMainId(supplierMasterData.getId());
			supplierMasterDataVO.setSupplierAddressInfoList(SysUtil.copyProperties(supplierAddressInfoList, SupplierAddressInfoDTO.class));

			// supplierBankInfoList
			List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoMapper.selectByMainId(supplierMasterData.getId());
			supplierMasterDataVO.setSupplierBankInfoList(SysUtil.copyProperties(supplierBankInfoList, SupplierBankInfoDTO.class));

			// supplierContactsInfoList
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoMapper.selectByMainId(supplierMasterData.getId());
			supplierMasterDataVO.setSupplierContactsInfoList(SysUtil.copyProperties(supplierContactsInfoList, SupplierContactsInfoDTO.class));

			// supplierOrgInfoList
            List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierOrgInfoList(SysUtil.copyProperties(supplierOrgInfoList, SupplierOrgInfoDTO.class));

            // elsEnterpriseInfoOld
            com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO elsEnterpriseInfoDTOOld = new com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO();
            // Relation-level enterprise info for this elsAccount/toElsAccount pair takes
            // precedence over the plain enterprise record.
            ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount());
            if(elsEnterpriseInfoRelationDTO != null) {
                BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO, elsEnterpriseInfoDTOOld);
            } else {
                // With no relation record, falls back to the enterprise info of the toElsAccount
                // itself; the copy is taken as is, with no null check on the result.
                BeanUtils.copyProperties(supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount()), elsEnterpriseInfoDTOOld);
            }
            supplierMasterDataVO.setElsEnterpriseInfoOld(elsEnterpriseInfoDTOOld);

            // supplierContactsInfoListOld
            List<SupplierContactsInfoDTO> supplierContactsInfoListOld = new ArrayList<>();
            List<SupplierContactsInfoRelation> contactsInfoRelationList = supplierContactsInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // A null relation list leaves the empty list in place, so the DTO never carries a null
            // here.
            if(contactsInfoRelationList != null) supplierContactsInfoListOld = SysUtil.copyProperties(contactsInfoRelationList, SupplierContactsInfoDTO.class);
            supplierMasterDataVO.setSupplierContactsInfoListOld(supplierContactsInfoListOld);

            // supplierAddressInfoListOld
            List<SupplierAddressInfoDTO> supplierAddressInfoListOld = new ArrayList<>();
            List<SupplierAddressInfoRelation> addressInfoRelationList = supplierAddressInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // Same null-to-empty handling as the contacts list.
            if(addressInfoRelationList != null) supplierAddressInfoListOld = SysUtil.copyProperties(addressInfoRelationList, SupplierAddressInfoDTO.class);
            supplierMasterDataVO.setSupplierAddressInfoListOld(supplierAddressInfoListOld);

            // supplierBankInfoListOld
            List<SupplierBankInfoDTO> supplierBankInfoListOld = new ArrayList<>();
            List<SupplierBankInfoRelation> bankInfoRelationList = supplierBankInfoRelationService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // Same null-to-empty handling as the contacts list.
            if(bankInfoRelationList != null) supplierBankInfoListOld = SysUtil.copyProperties(bankInfoRelationList, SupplierBankInfoDTO.class);
            supplierMasterDataVO.setSupplierBankInfoListOld(supplierBankInfoListOld);

            //supplierMasterCustom
            List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom1List(SysUtil.copyProperties(custom1s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom2> custom2s = supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom2List(SysUtil.copyProperties(custom2s, SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom3> custom3s = supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom3List(SysUtil.copyProperties(custom3s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom4> custom4s = supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom4List(SysUtil.copyProperties(custom4s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom5> custom5s = supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom5List(SysUtil.copyProperties(custom5s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom6> custom6s = supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom6List(SysUtil.copyProperties(custom6s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom7> custom7s = supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom7List(SysUtil.copyProperties(custom7s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom8> custom8s = supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom8List(SysUtil.copyProperties(custom8s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom9> custom9s = supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom9List(SysUtil.copyProperties(custom9s,SupplierMasterCustomDTO.class));
            List<SupplierMasterCustom10> custom10s = supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            supplierMasterDataVO.setSupplierMasterCustom10List(SysUtil.copyProperties(custom10s,SupplierMasterCustomDTO.class));
			list.add(supplierMasterDataVO);
		}
		return list;
	}

	@Override
	public List<String> selectWithoutElsAccountToListSupplierMasterData(String elsAccount) {
		return baseMapper.selectWithoutElsAccountToListSupplierMasterData(elsAccount);
	}

	@Override
	public Map<String, List<String>> selectWithoutElsAccountToMapSupplierMasterData(List<String> elsAccount) {
		// Splits the accounts into batches of at most 999 so each SQL IN list stays under that
		// size; 2500 accounts run as three queries of 999, 999 and 502.
		List<List<String>> partitionList = Lists.partition(elsAccount, 999);
		List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> list = Lists.newArrayList();
		for (List<String> l : partitionList) {
			List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> temList = baseMapper.selectWithoutElsAccountToMapSupplierMasterData(l);
			list.addAll(temList);
		}

		// Keeps one DTO per toElsAccount: the TreeSet compares only by toElsAccount, so a later
		// row with the same toElsAccount is dropped even if its elsAccount differs. Order follows
		// toElsAccount ascending, not query order.
		List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> distinctList = list.stream().collect(
			Collectors.collectingAndThen(
				Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO::getToElsAccount))),
				ArrayList::new)
		);

		// Groups the surviving rows by elsAccount; because of the dedupe above, each toElsAccount
		// appears under exactly one elsAccount key.
		return distinctList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount,
			Collectors.mapping(com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO::getToElsAccount, Collectors.toList())));
	}

	@Override
	public Map<String, Set<String>> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList) {
		// Same 999-per-batch split as above; results from every batch are merged before grouping.
		List<List<String>> partitionList = Lists.partition(toElsAccountList, 999);
		List<SupplierMasterData> list = Lists.newArrayList();
		for (List<String> l : partitionList) {
			List<SupplierMasterData> temList = baseMapper.selectWithoutElsAccountToLoadAllPurchaseBySale(l);
			list.addAll(temList);
		}
		// Maps each toElsAccount to the set of elsAccounts linked to it; the Set drops duplicate
		// elsAccounts coming from repeated rows or different batches.
		return list.stream().collect(Collectors.groupingBy(SupplierMasterData::getToElsAccount,
			Collectors.mapping(BaseEntity::getElsAccount, Collectors.toSet())));
	}

}

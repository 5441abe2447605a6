package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.excel.vo.SupplierContactsExcelVo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.EnterpriseInfoAndRecordVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends
		BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;
	@Autowired
	private SupplierContactsInfoRelationService supplierContactsInfoRelationService;
	@Autowired
	private SupplierAddressInfoRelationService supplierAddressInfoRelationService;
	@Autowired
	private SupplierBankInfoRelationService supplierBankInfoRelationService;
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Flattens every supplier's contacts into one sheet, since one supplier has many contacts; the
	 * sheet is written even when there are no contacts.
	 */
	private void processSupplierContactsInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<SupplierContactsExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {

			List<SupplierContactsInfo> contactsInfoList = data.getSupplierContactsInfoList();

			if (contactsInfoList != null && contactsInfoList.size() > 0) {
				for (SupplierContactsInfo contactsInfo : contactsInfoList) {
					SupplierContactsExcelVo vo = new SupplierContactsExcelVo();
					BeanUtils.copyProperties(contactsInfo, vo);

					Result<?> result = new Result();
					result = Result.ok(contactsInfo);
					// The contact is wrapped in a Result so the dict aspect can add *_dictText
					// fields; the converted result is then read as a JSONObject.
					DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
					dictAspect.parseDictText(result);

					JSONObject parseVo = (JSONObject) result.getResult();
					// 翻译联系人职能的值
					vo.setFunctionName(parseVo.getString("functionName_dictText"));
					exportDataList.add(vo);
				}
			}
		}
		// 使用 sheet 来进行导出 因为有一对多的情况
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "联系人信息").head(SupplierContactsExcelVo.class).needHead(true).build();
		// 处理循环导出
		excelWriter.write(exportDataList, sheet);
	}
	
	/**
	 * 将IPage<SupplierMasterData>转换为SupplierMasterDataVO
	 * 1.有企业信息记录id的, 从企业信息记录中获取企业信息
	 * 2.没有企业信息记录id的, 按供应方ELS账号获取企业信息
	 * 3.补充法人、电话以及指定职能的联系人
	 * @param pageList
	 * @param functionName
	 * @return
	 */

	@Override
	public IPage<SupplierMasterDataVO> convertToSupplierMasterDataVO(IPage<SupplierMasterData> pageList, String functionName) {
		// Paging figures are copied from the source page so the converted page reports the same
		// total, size, page count and current page.
		IPage<SupplierMasterDataVO> result = new Page<>();
		result.setTotal(pageList.getTotal());
		result.setSize(pageList.getSize());
		result.setPages(pageList.getPages());
		result.setCurrent(pageList.getCurrent());
		List<SupplierMasterData> masterDataList = pageList.getRecords();

		List<ElsEnterpriseInfoDTO> enterpriseInfoDTOList = new ArrayList<>();

        List<String> toElsAccountList = new ArrayList<>();
		//供应商主单id
        List<String> supplierMasterDataIdList = new ArrayList<>();
		//企业信息记录id

		List<String> enterpriseInfoRecordIdList = new ArrayList<>();
        for (SupplierMasterData supplierMasterData : masterDataList) {
            String enterpriseInfoRecordId = supplierMasterData.getEnterpriseInfoRecordId();
			supplierMasterDataIdList.add(supplierMasterData.getId());
            // Rows with a record id take enterprise data from that snapshot; only rows without one
            // fall back to the live lookup by toElsAccount, so each row feeds exactly one of the
            // two lists.
            if (StringUtils.isNotBlank(enterpriseInfoRecordId)) {
                enterpriseInfoRecordIdList.add(enterpriseInfoRecordId);
            } else {
                toElsAccountList.add(supplierMasterData.getToElsAccount());
            }
        }
		if (CollectionUtil.isNotEmpty(enterpriseInfoRecordIdList)) {
			List<ElsEnterpriseInfoRecordDTO> enterpriseInfoRecordDTOList = supplierinvokeEnterpriseRpcService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
			for (ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO : enterpriseInfoRecordDTOList) {
				ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
				Object enterpriseInfoRecordDTOInfo = enterpriseInfoRecordDTO.getInfo();
				// The record's info field holds the enterprise snapshot as JSON; a null info
				// throws NullPointerException here.
				EnterpriseInfoAndRecordVo infoAndRecordVo = JSONObject.parseObject(enterpriseInfoRecordDTOInfo.toString(), EnterpriseInfoAndRecordVo.class);
				BeanUtils.copyProperties(infoAndRecordVo, elsEnterpriseInfoDTO);
				enterpriseInfoDTOList.add(elsEnterpriseInfoDTO);
			}
		}
		//获取企业基础信息
		if (CollectionUtil.isNotEmpty(toElsAccountList)) {
			List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.queryByElsAccountList(toElsAccountList);
			enterpriseInfoDTOList.addAll(elsEnterpriseInfoDTOList);
		}

		Map<String, List<SupplierContactsInfo>> supplierContactsInfoListMap = new LinkedHashMap<String, List<SupplierContactsInfo>>();
		//按供应商主单id获取联系人
		if(CollectionUtil.isNotEmpty(supplierMasterDataIdList)) {
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.selectByMainIds(supplierMasterDataIdList);
			// groupingBy replaces the empty LinkedHashMap, so the map is only empty when the page
			// has no rows; rows without contacts just get null from get.
			supplierContactsInfoListMap = supplierContactsInfoList.stream().collect(Collectors.groupingBy(SupplierContactsInfo::getHeadId));
		}
		List<SupplierMasterDataVO> masterDataVOList = new ArrayList<>();

		// Keyed by elsAccount; Collectors.toMap throws IllegalStateException if two enterprise
		// DTOs share an account, e.g. a record snapshot and a live lookup for the same supplier,
		// or two records for one account.
		Map<String,ElsEnterpriseInfoDTO> enterpriseInfoDTOMap = enterpriseInfoDTOList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity()));

		for (SupplierMasterData supplierMasterData : masterDataList) {
			SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
			// Lookup is by toElsAccount, so record-based DTOs only match when the snapshot's
			// elsAccount equals the row's toElsAccount; unmatched rows keep no legal person or
			// phone.
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = enterpriseInfoDTOMap.get(supplierMasterData.getToElsAccount());
			BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
			if (elsEnterpriseInfoDTO != null) {
				supplierMasterDataVO.setLegalPersonName(elsEnterpriseInfoDTO.getLegalPersonName());
				supplierMasterDataVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhoneNumber());
			}
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoListMap.get(supplierMasterData.getId());
			if(CollectionUtil.isNotEmpty(supplierContactsInfoList)) {
				SupplierContactsInfo contactsInfo = null;
				// functionName must be non-null or this throws; when no contact has that function
				// the first contact of the group is used instead, so a supplier with any contacts
				// always gets a name and phone.
				List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoList.stream()
						.filter(supplierContactsInfo -> functionName.equals(supplierContactsInfo.getFunctionName()))
						.collect(Collectors.toList());
				// 判断contactsInfoList是否为空
				if (CollectionUtil.isEmpty(contactsInfoList)) {
					// 没有指定职能的联系人时取第一个联系人
					contactsInfo = supplierContactsInfoList.get(0);
				} else {
					// 获取contactsInfoList的第一个元素
					contactsInfo = contactsInfoList.get(0);
				}
				supplierMasterDataVO.setFunctionName(contactsInfo.getName());
				supplierMasterDataVO.setFunctionTelphone(contactsInfo.getTelphone());
			}
			masterDataVOList.add(supplierMasterDataVO);
		}
		result.setRecords(masterDataVOList);
		return result;
	}
	@Override
	public List<com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String currentElsAccount, List<String> accountGroupList) {
		LambdaQueryWrapper<SupplierMasterData> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(SupplierMasterData::getElsAccount, currentElsAccount);
		queryWrapper.in(SupplierMasterData::getAccountGroup, accountGroupList);
		// Only rows whose deleted flag is "0" are returned.
		queryWrapper.eq(SupplierMasterData::getDeleted, "0");
		//排除淘汰和黑名单状态
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue());
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.BLACKLIST.getValue());
		List<SupplierMasterData> supplierMasterData = baseMapper.selectList(queryWrapper);
		return  SysUtil.copyProperties(supplierMasterData, com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO.class);
	}

	/**
	 * 更新企业信息、企业关系以及联系人、银行账户、地址的关系数据
	 *
	 */
	@Override
	public void updateCommonEnterpriseInfoRelation(SupplierMasterDataVO dataVO) {
		String elsAccount = dataVO.getElsAccount();
		String toElsAccount = dataVO.getToElsAccount();
		//联系人
		List<SupplierContactsInfo> contactsInfoList = dataVO.getSupplierContactsInfoList();
		//银行账户
		List<SupplierBankInfo> bankInfoList = dataVO.getSupplierBankInfoList();
		//地址绑定
		List<SupplierAddressInfo> addressInfoList = dataVO.getSupplierAddressInfoList();

		//如果被评估方的elsAccount存在 需要进行更新
		ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(dataVO.getToElsAccount());
		// The enterprise row is only updated when it already exists with an id; its dataVersion is
		// carried over so the update passes the version check.
		if (Objects.nonNull(enterpriseInfoDTO) && StringUtils.isNotBlank(enterpriseInfoDTO.getId())) {
			ElsEnterpriseInfoDTO updEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
			BeanUtils.copyProperties(dataVO, updEnterpriseInfoDTO);
			updEnterpriseInfoDTO.setElsAccount(toElsAccount);
			updEnterpriseInfoDTO.setId(enterpriseInfoDTO.getId());
			updEnterpriseInfoDTO.setDataVersion(enterpriseInfoDTO.getDataVersion());
			supplierinvokeEnterpriseRpcService.updateById(updEnterpriseInfoDTO);
		}

		ElsEnterpriseInfoRelationDTO infoRelationDTO = new ElsEnterpriseInfoRelationDTO();
		BeanUtils.copyProperties(dataVO, infoRelationDTO);
		infoRelationDTO.setElsAccount(elsAccount);
		//重新设置id
		infoRelationDTO.setToElsAccount(toElsAccount);
		// The id copied from dataVO belongs to the master data row, so it is cleared before the
		// relation update.
		infoRelationDTO.setId(null);
		supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(infoRelationDTO);

		//联系人
		//先删除企业信息表的中间表数据，再新增
		List<SupplierContactsInfoRelation> contactsInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(contactsInfoList) && contactsInfoList.size() > 0) {
			// Only contacts with a blank toElsAccount are copied into relation rows; entries
			// already bound to an account are left out.
			List<SupplierContactsInfo> contactsInfos = contactsInfoList.stream().filter(o -> StringUtils.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(contactsInfos)) {
				contactsInfoRelationList = SysUtil.copyProperties(contactsInfos, SupplierContactsInfoRelation.class);
			}
		}
		// Argument order is (toElsAccount, elsAccount) to match the relation rows below, which
		// store the supplier side as elsAccount and the buyer side as toElsAccount.
		supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		// The delete above runs even when the list is empty, so an empty or fully filtered input
		// clears all contact relations for this account pair.
		if (CollUtil.isNotEmpty(contactsInfoRelationList) && contactsInfoRelationList.size() > 0) {
			contactsInfoRelationList.forEach(o -> {
				// Ids are cleared so saveBatch inserts new rows; an existing tagId is kept and a
				// new one is generated only when blank.
				o.setId(null);
				o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			// Inserted in batches of 2000 rows.
			supplierContactsInfoRelationService.saveBatch(contactsInfoRelationList, 2000);
		}
		//银行账户
		//先删除企业信息表的中间表数据，再新增
		List<SupplierBankInfoRelation> bankInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(bankInfoList) && bankInfoList.size() > 0) {
			List<SupplierBankInfo> bankInfos = bankInfoList.stream().filter(o -> StringUtils.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(bankInfos)) {
				bankInfoRelationList = SysUtil.copyProperties(bankInfos, SupplierBankInfoRelation.class);
			}
		}

		// Same delete-then-insert rule as contacts: an empty bank list removes every bank relation
		// for the pair.
		supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(bankInfoRelationList) && bankInfoRelationList.size() > 0) {
			bankInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierBankInfoRelationService.saveBatch(bankInfoRelationList, 2000);
		}
		//地址绑定
		//先删除企业信息表的中间表数据，再新增
		List<SupplierAddressInfoRelation> addressInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(addressInfoList) && addressInfoList.size() > 0) {
			List<SupplierAddressInfo> addresss = addressInfoList.stream().filter(o -> StringUtils.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(addresss)) {
				addressInfoRelationList = SysUtil.copyProperties(addresss, SupplierAddressInfoRelation.class);
			}
		}

		// Same delete-then-insert rule: an empty address list removes every address relation for
		// the pair.
		supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(addressInfoRelationList) && addressInfoRelationList.size() > 0) {
			addressInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StringUtils.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierAddressInfoRelationService.saveBatch(addressInfoRelationList, 2000);
		}

	}



	@Override
	public String getSupplierChangeCollaborationConditions(String elsAccount) {
		String defaultValue = "";
		ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "supplierChangeCollaborationConditions");
		if (companySetDTO != null) {
			defaultValue = companySetDTO.getDefaultValue();
			// A company setting with a blank value falls back to the system setting the same way
			// as a missing one.
			if (StringUtils.isBlank(defaultValue)) {
				ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "supplierChangeCollaborationConditions");
				if (elsSystemSetDTO != null) {
					defaultValue = elsSystemSetDTO.getDefaultValue();
				}
			}
		} else {
			ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "supplierChangeCollaborationConditions");
			if (elsSystemSetDTO != null) {
				defaultValue = elsSystemSetDTO.getDefaultValue();
			}
		}
		return defaultValue;
	}

}

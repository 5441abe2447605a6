package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.excel.vo.ElsEnterpriseInfoExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierContactsExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierMasterExtendExcelVo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.EnterpriseInfoAndRecordVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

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

	/**
	 * Writes one row per supplier into the given sheet. The type and microEnt columns show
	 * dictionary text in place of the raw codes.
	 */
	private void processEnterpriseForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<ElsEnterpriseInfoExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {
			ElsEnterpriseInfoExcelVo vo = new ElsEnterpriseInfoExcelVo();
			BeanUtils.copyProperties(data, vo);
			Result<?> result = new Result();
			result = Result.ok(data);
			// The translated JSON exposes each dictionary field under the key name plus
			// "_dictText". A missing key leaves that column null.
			JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(data, new DictTranslateAspectParam());
			vo.setType(parseVo.getString("type_dictText"));
			vo.setMicroEnt(parseVo.getString("microEnt_dictText"));
			exportDataList.add(vo);
		}
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u4f01\u4e1a\u57fa\u672c\u4fe1\u606f").head(ElsEnterpriseInfoExcelVo.class).needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * Writes one extension row per supplier. Each VO is first copied into SupplierMasterData
	 * because dictionary translation runs on the entity's fields.
	 */
	private void processExpandForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		List<SupplierMasterExtendExcelVo> exportDataList = new ArrayList<>();
		for (SupplierMasterDataVO data : dataList) {
			SupplierMasterData masterData = new SupplierMasterData();
			BeanUtils.copyProperties(data, masterData);
			SupplierMasterExtendExcelVo vo = new SupplierMasterExtendExcelVo();
			BeanUtils.copyProperties(data, vo);
			Result<?> result = new Result();
			result = Result.ok(masterData);
			JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(masterData, new DictTranslateAspectParam());
			vo.setSupplierStatus(parseVo.getString("supplierStatus_dictText"));
			vo.setSourceType(parseVo.getString("sourceType_dictText"));
			vo.setPerformanceLevel(parseVo.getString("performanceLevel_dictText"));
			vo.setCurrency(parseVo.getString("currency_dictText"));
			vo.setAccountGroup(parseVo.getString("accountGroup_dictText"));
			vo.setFrozenFunction(parseVo.getString("frozenFunction_dictText"));
			vo.setClient(parseVo.getString("client_dictText"));
			vo.setStatus(parseVo.getString("status_dictText"));
			vo.setSupplierClassify(parseVo.getString("supplierClassify_dictText"));
			vo.setLocalCurrency(parseVo.getString("localCurrency_dictText"));
			vo.setNeedCoordination(parseVo.getString("needCoordination_dictText"));
			exportDataList.add(vo);
		}
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u62d3\u5c55\u4fe1\u606f").head(SupplierMasterExtendExcelVo.class)
				.needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * Contacts of all suppliers are flattened into one sheet, and suppliers with a null or empty
	 * contact list add no rows. The sheet is still written with its header when no contact exists.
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
					JSONObject parseVo = SpringContextUtils.getBean(DictTranslateService.class).parseJson(contactsInfo, new DictTranslateAspectParam());
					vo.setFunctionName(parseVo.getString("functionName_dictText"));
					exportDataList.add(vo);
				}
			}
		}
		// The sheet number comes from the caller, so the three sheet writers need distinct numbers
		// to land on separate sheets.
		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "\u8054\u7cfb\u4eba\u4fe1\u606f").head(SupplierContactsExcelVo.class).needHead(Boolean.valueOf(true)).build();
		excelWriter.write(exportDataList, sheet);
	}

	@Override
	public IPage<SupplierMasterDataVO> convertToSupplierMasterDataVO(IPage<SupplierMasterData> pageList, String functionName) {
		// The page metadata is copied field by field and only the records are rebuilt. The total
		// and page counts therefore describe the query result, not the converted list.
		IPage<SupplierMasterDataVO> result = new Page<SupplierMasterDataVO>();

		result.setTotal(pageList.getTotal());
		result.setSize(pageList.getSize());
		result.setPages(pageList.getPages());
		result.setCurrent(pageList.getCurrent());

		List<SupplierMasterData> masterDataList = pageList.getRecords();
		List<ElsEnterpriseInfoDTO> enterpriseInfoDTOList = new ArrayList<>();
		// 先检查有没有关联到主数据里的直接拿
		List<String> toElsAccountList = new ArrayList<>();
		List<String> supplierMasterDataIdList = new ArrayList<>();
		List<String> enterpriseInfoRecordIdList = new ArrayList<>();
		for (SupplierMasterData supplierMasterData : masterDataList) {
			String enterpriseInfoRecordId = supplierMasterData.getEnterpriseInfoRecordId();
			supplierMasterDataIdList.add(supplierMasterData.getId());
			// A row with a non-blank enterpriseInfoRecordId is resolved only from its record. The
			// continue keeps its toElsAccount out of the account query, so each row feeds exactly
			// one of the two lookups.
			if (StrUtil.isNotBlank(enterpriseInfoRecordId)) {
				enterpriseInfoRecordIdList.add(enterpriseInfoRecordId);
				continue;
			}
			toElsAccountList.add(supplierMasterData.getToElsAccount());
		}
		if (CollectionUtil.isNotEmpty(enterpriseInfoRecordIdList)) {
			List<ElsEnterpriseInfoRecordDTO> enterpriseInfoRecordDTOList = supplierinvokeEnterpriseRpcService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
			for (ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO : enterpriseInfoRecordDTOList) {
				ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
				Object enterpriseInfoRecordDTOInfo = enterpriseInfoRecordDTO.getInfo();
				// The record's info must render through toString as JSON text that fits
				// EnterpriseInfoAndRecordVo. A null info fails here with a NullPointerException.
				EnterpriseInfoAndRecordVo infoAndRecordVo = JSONObject.parseObject(enterpriseInfoRecordDTOInfo.toString(), EnterpriseInfoAndRecordVo.class);
				BeanUtils.copyProperties(infoAndRecordVo, elsEnterpriseInfoDTO);
				enterpriseInfoDTOList.add(elsEnterpriseInfoDTO);
			}
		}

		if (CollectionUtil.isNotEmpty(toElsAccountList)) {
			List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.queryByElsAccountList(toElsAccountList);
			enterpriseInfoDTOList.addAll(elsEnterpriseInfoDTOList);
		}
		Map<String, List<SupplierContactsInfo>> supplierContactsInfoListMap = new LinkedHashMap<>();
		// 获取职能对应的人
		if (CollectionUtil.isNotEmpty(supplierMasterDataIdList)) {
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.selectByMainIds(supplierMasterDataIdList);
			// Contacts are grouped by headId, which holds the master data id. A contact with a
			// null headId makes groupingBy throw a NullPointerException.
			supplierContactsInfoListMap = supplierContactsInfoList.stream().collect(Collectors.groupingBy(SupplierContactsInfo::getHeadId));
		}
		List<SupplierMasterDataVO> masterDataVOList = new ArrayList<>();
		// Rows from the record lookup and the account lookup go into one list, and toMap throws
		// IllegalStateException if two DTOs share an elsAccount. Each elsAccount must therefore
		// come back at most once across both sources.
		Map<String, ElsEnterpriseInfoDTO> enterpriseInfoDTOMap = enterpriseInfoDTOList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity()));
		for (SupplierMasterData supplierMasterData : masterDataList) {
			SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
			// The match is by toElsAccount even for rows resolved through enterpriseInfoRecordId,
			// so a record only fills a row when the elsAccount in its parsed info equals that
			// row's toElsAccount. When nothing matches, legalPersonName and phoneNumber stay as
			// BeanUtils copied them.
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = enterpriseInfoDTOMap.get(supplierMasterData.getToElsAccount());
			BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
			if (elsEnterpriseInfoDTO != null) {
				supplierMasterDataVO.setLegalPersonName(elsEnterpriseInfoDTO.getLegalPersonName());
				supplierMasterDataVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhoneNumber());
			}
			// 获取关联的联系人功能人信息
			List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoListMap.get(supplierMasterData.getId());
			if (CollectionUtil.isNotEmpty(supplierContactsInfoList)) {
				SupplierContactsInfo contactsInfo = null;
				// functionName is dereferenced for every row that has contacts, so it must be
				// non-null whenever any row on the page has a contact.
				List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoList.stream().filter(supplierContactsInfo -> functionName.equals(supplierContactsInfo.getFunctionName())).collect(Collectors.toList());
				// When no contact holds the requested function, the first contact in the loaded
				// order is used. The VO is filled whenever the supplier has at least one contact.
				if (CollectionUtil.isEmpty(contactsInfoList)) {
					// 没有匹配职能的联系人时取第一个联系人
					contactsInfo = supplierContactsInfoList.get(0);
				} else {
					// 有匹配职能的联系人时取其中第一个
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
		// Only suppliers owned by currentElsAccount, in one of the given account groups and not
		// deleted are returned. Suppliers in the weed-out or blacklist status are excluded.
		queryWrapper.eq(SupplierMasterData::getElsAccount, currentElsAccount);
		queryWrapper.in(SupplierMasterData::getAccountGroup, accountGroupList);
		queryWrapper.eq(SupplierMasterData::getDeleted, "0");
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue());
		queryWrapper.ne(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.BLACKLIST.getValue());

		List<SupplierMasterData> supplierMasterData = this.baseMapper.selectList(queryWrapper);

		return SysUtil.copyProperties(supplierMasterData, com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO.class);
	}

	@Override
	public void updateCommonEnterpriseInfoRelation(SupplierMasterDataVO dataVO) {
		String elsAccount = dataVO.getElsAccount();
		String toElsAccount = dataVO.getToElsAccount();
		List<SupplierContactsInfo> contactsInfoList = dataVO.getSupplierContactsInfoList();
		List<SupplierBankInfo> bankInfoList = dataVO.getSupplierBankInfoList();
		List<SupplierAddressInfo> addressInfoList = dataVO.getSupplierAddressInfoList();

		// The shared enterprise record is updated only when one exists for toElsAccount with a
		// non-blank id. Otherwise this step is skipped and the relation data below is still
		// written.
		ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(dataVO.getToElsAccount());
		if (Objects.nonNull(enterpriseInfoDTO) && StrUtil.isNotBlank(enterpriseInfoDTO.getId())) {
			ElsEnterpriseInfoDTO updEnterpriseInfoDTO = new ElsEnterpriseInfoDTO();
			BeanUtils.copyProperties(dataVO, updEnterpriseInfoDTO);
			updEnterpriseInfoDTO.setElsAccount(toElsAccount);
			updEnterpriseInfoDTO.setId(enterpriseInfoDTO.getId());
			// The id and dataVersion come from the stored record rather than from dataVO. This
			// makes the update target the existing row at its current version.
			updEnterpriseInfoDTO.setDataVersion(enterpriseInfoDTO.getDataVersion());
			supplierinvokeEnterpriseRpcService.updateById(updEnterpriseInfoDTO);
		}

		ElsEnterpriseInfoRelationDTO infoRelationDTO = new ElsEnterpriseInfoRelationDTO();
		BeanUtils.copyProperties(dataVO, infoRelationDTO);
		infoRelationDTO.setElsAccount(elsAccount);
		infoRelationDTO.setToElsAccount(toElsAccount);
		// The id copied over from dataVO is cleared, so the relation update does not carry the
		// master data id.
		infoRelationDTO.setId(null);
		supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(infoRelationDTO);

		// 联系人信息
		List<SupplierContactsInfoRelation> contactsInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(contactsInfoList) && contactsInfoList.size() > 0) {
			// Only contacts with a blank toElsAccount are copied into relations. Entries that
			// already carry a toElsAccount are left out.
			List<SupplierContactsInfo> contactsInfos = contactsInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(contactsInfos)) {
				contactsInfoRelationList = SysUtil.copyProperties(contactsInfos, SupplierContactsInfoRelation.class);
			}
		}
		// The delete runs even when the new list is empty, so an empty or fully filtered input
		// clears every existing contact relation for this account pair. Relations are keyed with
		// the accounts swapped: elsAccount holds toElsAccount and toElsAccount holds elsAccount.
		// The delete takes its arguments in that same order.
		supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(contactsInfoRelationList) && contactsInfoRelationList.size() > 0) {
			contactsInfoRelationList.forEach(o -> {
				o.setId(null);
				// An existing tagId is kept across the delete and reinsert, and a new IdWorker id
				// is assigned only when it is blank. The id is nulled so that each saved row gets
				// a fresh primary key.
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			// Rows are inserted in batches of at most 2000.
			supplierContactsInfoRelationService.saveBatch(contactsInfoRelationList, 2000);
		}
		// 银行信息
		List<SupplierBankInfoRelation> bankInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(bankInfoList) && bankInfoList.size() > 0) {
			// Bank rows follow the same rule as contacts: only entries with a blank toElsAccount
			// become relations.
			List<SupplierBankInfo> bankInfos = bankInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(bankInfos)) {
				bankInfoRelationList = SysUtil.copyProperties(bankInfos, SupplierBankInfoRelation.class);
			}
		}
		// This also runs on an empty list and wipes the existing bank relations for the swapped
		// account pair.
		supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(bankInfoRelationList) && bankInfoRelationList.size() > 0) {
			bankInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierBankInfoRelationService.saveBatch(bankInfoRelationList, 2000);
		}

		// 地址信息
		List<SupplierAddressInfoRelation> addressInfoRelationList = new ArrayList<>();
		if (CollUtil.isNotEmpty(addressInfoList) && addressInfoList.size() > 0) {
			// Address rows follow the same rule: only entries with a blank toElsAccount become
			// relations.
			List<SupplierAddressInfo> addresss = addressInfoList.stream().filter(o -> StrUtil.isBlank(o.getToElsAccount())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(addresss)) {
				addressInfoRelationList = SysUtil.copyProperties(addresss, SupplierAddressInfoRelation.class);
			}
		}
		// This also runs on an empty list and wipes the existing address relations for the swapped
		// account pair.
		supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(toElsAccount, elsAccount);
		if (CollUtil.isNotEmpty(addressInfoRelationList) && addressInfoRelationList.size() > 0) {
			addressInfoRelationList.forEach(o -> {
				o.setId(null);
				o.setTagId(StrUtil.isNotBlank(o.getTagId()) ? o.getTagId() : IdWorker.getIdStr());
				o.setElsAccount(toElsAccount);
				o.setToElsAccount(elsAccount);
				o.setDeleted(CommonConstant.DEL_FLAG_0);
			});
			supplierAddressInfoRelationService.saveBatch(addressInfoRelationList, 2000);
		}
	}
}

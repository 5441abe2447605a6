/*
 * Serves purchase information records (pricing records) to other modules over the extend RPC
 * interface. Regular records come from PurchaseInformationRecordsService and one-time records from
 * SingleTimeInformationRecordsService. Results are copied into PurchaseInformationRecordsExtendDTO
 * with SysUtil.copyProperties, Spring BeanUtils or Hutool Convert. The two ID lookups tag each DTO
 * with a price record source, 1 for regular and 2 for one-time, so a caller merging both lists can
 * tell them apart. The productive and non-productive price queries convert requests into
 * RecordsParamVO, let the records service compute the prices, and convert the VOs back to
 * RecordsParamDTO.
 */
package com.selbelor.modules.price.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.extend.api.dto.price.RecordsParamDTO;
import com.selbelor.modules.extend.api.service.price.PurchaseInformationRecordsExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
import com.selbelor.modules.price.vo.RecordsParamVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购信息记录rpc服务
 *
 */
@Service
public class PurchaseInformationRecordsExtendRpcServiceImpl implements PurchaseInformationRecordsExtendRpcService {

	@Autowired
	private PurchaseInformationRecordsService purchaseInformationRecordsService;
	@Autowired
	private SingleTimeInformationRecordsService singleTimeInformationRecordsService;

	/**
	 * 查询物料的生效采购信息
	 * @param materialNumber
	 * @param materialGroup
	 * @param factory
	 * @param purchaseOrg
	 * @param toElsAccount
	 * @param supplierCode
	 * @param recordType
	 */
	@Override
	public PurchaseInformationRecordsExtendDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount, String supplierCode, String recordType) {
		// Stays null when no effective record is found, so callers must handle a null result; the
		// copy runs only for a real record.
		PurchaseInformationRecordsExtendDTO purchaseInformationRecordsExtendDTO = null;
		// How the seven criteria, including recordType, pick the effective record is decided
		// entirely inside the records service.
		PurchaseInformationRecords records = purchaseInformationRecordsService.getEffectiveRecord(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount, supplierCode, recordType);
		if (records != null) {
			purchaseInformationRecordsExtendDTO = SysUtil.copyProperties(records, PurchaseInformationRecordsExtendDTO.class);
		}
		return purchaseInformationRecordsExtendDTO;
	}

	@Override
	public List<PurchaseInformationRecordsExtendDTO> getPriceRecordByFactoryAndMaterial(String factory,String materialNumber){
		List<PurchaseInformationRecords>  records = purchaseInformationRecordsService.getPriceRecordByFactoryAndMaterial(factory,materialNumber);
		// Hutool's Convert.toList converts each record element into the DTO type by matching
		// property names.
		return Convert.toList(PurchaseInformationRecordsExtendDTO.class, records);
	}


	/**
	 * 查询采购信息记录(普通)
	 * @param recordIdList
	 * @return
	 */
	@Override
	public List<PurchaseInformationRecordsExtendDTO> selectInformationRecordsByIdList(List<String> recordIdList) {
		List<PurchaseInformationRecordsExtendDTO> resultList = new ArrayList<>();
		// listByIds looks records up by primary key; IDs with no record are simply absent, so the
		// result can be shorter than recordIdList.
		List<PurchaseInformationRecords> effectiveRecordList = purchaseInformationRecordsService.listByIds(recordIdList);
		if(CollectionUtil.isNotEmpty(effectiveRecordList)){
			for(PurchaseInformationRecords informationRecords :effectiveRecordList){
				PurchaseInformationRecordsExtendDTO recordsParamVO = new PurchaseInformationRecordsExtendDTO();
				// Spring BeanUtils copies properties that exist on both classes with compatible
				// types; DTO properties with no entity counterpart keep their defaults.
				BeanUtils.copyProperties(informationRecords,recordsParamVO);
				// Source 1 marks a regular record; the one-time lookup below writes 2 into the
				// same field.
				recordsParamVO.setPriceRecordSource("1");
				resultList.add(recordsParamVO);
			}
		}
		// An empty lookup result yields an empty list, never null.
		return resultList;
	}

	/**
	 * 查询采购信息记录(一次性)
	 * @param recordIdList
	 * @return
	 */
	@Override
	public List<PurchaseInformationRecordsExtendDTO> selectSingleTimeInformationRecordsByIdList(List<String> recordIdList) {
		List<PurchaseInformationRecordsExtendDTO> resultList = new ArrayList<>();
		// Same primary-key lookup as the regular variant, but against the one-time records table,
		// so the same ID list can match different rows here.
		List<SingleTimeInformationRecords> singleTimeInformationRecordsList = singleTimeInformationRecordsService.listByIds(recordIdList);
		if(CollectionUtil.isNotEmpty(singleTimeInformationRecordsList)){
			for(SingleTimeInformationRecords informationRecords : singleTimeInformationRecordsList){
				PurchaseInformationRecordsExtendDTO recordsParamVO = new PurchaseInformationRecordsExtendDTO();
				BeanUtils.copyProperties(informationRecords,recordsParamVO);
				// Source 2 marks a one-time record, so DTOs from both lookups stay distinguishable
				// after the lists are merged.
				recordsParamVO.setPriceRecordSource("2");
				resultList.add(recordsParamVO);
			}
		}
		return resultList;
	}
	
	/**
     * 查询生产性物料生效的含税净价
     * @param requestParamDTO
     */
	@Override
	public List<RecordsParamDTO> getProductiveMaterialPrice(RecordsParamDTO requestParamDTO){
		//数据类型转换
		RecordsParamVO recordsParamVO = new RecordsParamVO();
		// Only properties present on both the DTO and the VO with compatible types are copied, so
		// request fields the VO lacks never reach the service.
		BeanUtils.copyProperties(requestParamDTO,recordsParamVO);

		//业务处理
		List<RecordsParamVO> recordsParamVOList = purchaseInformationRecordsService.getProductiveMaterialPrice(recordsParamVO);

		//结果数据处理
		return Convert.toList(RecordsParamDTO.class,recordsParamVOList);
	}
	
	/**
     * 查询非生产性物料生效的含税净价
     * @param requestParamDTOList
     * @return
     */
	@Override
	public List<RecordsParamDTO> getNonProductiveMaterialPrice(List<RecordsParamDTO> requestParamDTOList){
		//数据类型转换
		List<RecordsParamVO> recordsParamVOList = Convert.toList(RecordsParamVO.class,requestParamDTOList);

		//业务处理
		List<RecordsParamVO> resultList = purchaseInformationRecordsService.getNonProductiveMaterialPrice(recordsParamVOList);

		//结果数据处理
		return Convert.toList(RecordsParamDTO.class,resultList);
	}
}

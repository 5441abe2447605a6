package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialSourceLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceStatusEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import jakarta.annotation.Resource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

	@Lazy
	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;	

	@Lazy
	@Resource
	private PurchaseMaterialSourceLocalRpcService purchaseMaterialSourceLocalRpcService;
	
	@Lazy
	@Resource
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

	/**
	 * Collapses demand lines into order lines, one pass per outer key. Each surviving line gets a
	 * child list holding copies of the original lines it stands for, so the merged totals can be
	 * traced back to their sources.
	 */
	private List<PurchaseRequestItem> combinRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap){
		List<PurchaseRequestItem> requestItemList  = new ArrayList<>();
		Set<String> keys = orderGenarateConfigMap.keySet();
		for (String key : keys){
			Map<PurchaseOrderGenarateConfigDTO, List> requestItemMap = orderGenarateConfigMap.get(key);
			// An outer key with no generation config is treated as a setup error, and the whole
			// call fails.
			if (requestItemMap.size() == 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VLDItbLERW_a2eef7b5", "请维护订单生成配置!"));
			}
			Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = requestItemMap.keySet();
			// Only the first config in the inner map is used. Any further entries for the same key
			// are ignored.
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO = purchaseOrderGenarateConfigDTOS.iterator().next();
			List<PurchaseRequestItem> subRequestItemList = requestItemMap.get(purchaseOrderGenarateConfigDTO);
			// A blank quantity condition means no merging. Every line passes through unchanged,
			// with a one-element child list holding its own copy.
			if (StrUtil.isBlank(purchaseOrderGenarateConfigDTO.getQuantityCondition())) {
				for (PurchaseRequestItem requestItem : subRequestItemList){
					PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
					BeanUtils.copyProperties(requestItem, requestItemChild);
					List<PurchaseRequestItemChild> requestItemChildList = new ArrayList<>();
					requestItemChildList.add(requestItemChild);
					requestItem.setRequestItemChildList(requestItemChildList);
				}
				requestItemList.addAll(subRequestItemList);
			} else {
				// 按照配置项合并需求行
				String quantityCondition = purchaseOrderGenarateConfigDTO.getQuantityCondition();
				// The condition is a comma-separated list. Only lengths of 1 and 2 are handled.
				// Any other length adds none of this key's lines to the result.
				String[] quantityConditionArray = quantityCondition.split(",");
				// 数量合计规则为工厂和需求日期双条件汇总
				if (quantityConditionArray.length == 2){
					// Two conditions merge by material number, factory and delivery day, with the
					// time of day dropped by the yyyy-MM-dd format. The condition text itself is
					// not checked, only its length.
					Map<String, PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList){
						// 数量合计规则为 工厂和需求日期 维度
						if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
								+ "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"))){
							// The first line seen for a key becomes the merged line, and its
							// quantity and toOrderQuantity are increased in place. For example,
							// lines with quantity 5 and 3 on the same key leave the first line at
							// 8, with children showing 5 and 3.
							BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getQuantity().add(requestItem.getQuantity());
							BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getToOrderQuantity().add(requestItem.getToOrderQuantity());
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setQuantity(quantity);
							// The child is copied from the incoming line, so it keeps that line's
							// own quantities, not the running total.
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem, requestItemChild);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
						}else {
							// The child copy is taken here, before any later line is added to this
							// one. That is why the first child keeps the line's original quantity
							// even after the merged line grows.
							purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
									+ requestItem.getFactory() + "&&" + DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"), requestItem);
							List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem, requestItemChild);
							requestItemChilds.add(requestItemChild);
							requestItem.setRequestItemChildList(requestItemChilds);
						}
					}
					// The order of lines follows the HashMap, not the input order.
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
				// 数量合计规则为单工厂或单需求日期条件汇总
				if (quantityConditionArray.length == 1){
					// A single condition merges by material plus either factory or delivery day.
					// Any other token skips every line, so nothing from this key reaches the
					// result.
					Map<String, PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						// 数量合计规则为单工厂维度
						if ("factory".equals(quantityConditionArray[0])){
							if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory())){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getQuantity().add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getToOrderQuantity().add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory()).getRequestItemChildList().add(requestItemChild);
							}else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ requestItem.getFactory(), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						} else if ("requiryDate".equals(quantityConditionArray[0])){ // 数量合计规则为单需求日期维度
							// Here the key is material number and delivery day, with no factory.
							if (purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&"
									+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"))){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getQuantity().add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getToOrderQuantity().add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
							}else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(), "yyyy-MM-dd"), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem, requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						}
					}
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
			}
		}
		return requestItemList;
	}

	/**
	 * Indexes supplier org records by toElsAccount, elsAccount and orgCode, in that order. When
	 * keys repeat, the last record wins.
	 */
	private Map<String, SupplierOrgInfoDTO> getSupplierOrgDataInfoMapByKey(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList){
		Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = new HashMap<>();
		for (SupplierOrgInfoDTO supplierOrgInfoDTO : supplierOrgInfoDTOList){
			String key = supplierOrgInfoDTO.getToElsAccount() + "&&"
					+ supplierOrgInfoDTO.getElsAccount() + "&&" + supplierOrgInfoDTO.getOrgCode();
			supplierOrgInfoDTOMap.put(key, supplierOrgInfoDTO);
		}
		return supplierOrgInfoDTOMap;
	}

	/**
	 * A null or empty list gives an empty map, which lets callers pass the possibly null result of
	 * getSupplierMasterDataDTOList directly. When toElsAccount values repeat, the last record
	 * wins.
	 */
	private Map<String, SupplierMasterDataDTO> getSupplierMasterDataMapByToElsAccount(List<SupplierMasterDataDTO> supplierMasterDataDTOList){
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(supplierMasterDataDTOList)){
			for (SupplierMasterDataDTO supplierMasterDataDTO : supplierMasterDataDTOList){
				supplierMasterDataDTOMap.put(supplierMasterDataDTO.getToElsAccount(), supplierMasterDataDTO);
			}
		}
		return supplierMasterDataDTOMap;
	}

	/**
	 * Builds one lookup key per price record, in the order elsAccount, toElsAccount, purchaseOrg,
	 * and passes the whole list to the supplier service in one call. Duplicates are not removed.
	 */
	private List<SupplierOrgInfoDTO> getSupplierOrgDataInfoList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		Set<String> keys = informationRecordsMap.keySet();
		List<String> orgDataKeyList = new ArrayList<>();
		for (String key : keys){
			List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : informayionRecordList){
				orgDataKeyList.add(informationRecordsDTO.getElsAccount() + "&&"
						+ informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			}
		}
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgDataKeyList);
		return supplierOrgInfoDTOList;
	}

	private List<SupplierOrgInfoDTO> getSupplierOrgInfoDTOS(List<String> orgDataKeyList) {
		return inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
	}

	/**
	 * Returns null, not an empty list, when there are no records or none carry a toElsAccount. The
	 * supplier lookup is scoped to the current tenant account.
	 */
	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap) {
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = null;
		if (informationRecordsMap.size() > 0){
			Set<String> keys = informationRecordsMap.keySet();
			List<String> toElsAccounts = new ArrayList<>();
			for (String key : keys) {
				List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
				// Accounts are collected across all keys without removing duplicates.
				List<String> toElsAccountList = informayionRecordList.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(toElsAccountList)){
					toElsAccounts.addAll(toElsAccountList);
				}
			}
			String elsAccount = TenantContext.getTenant();
			if (CollectionUtil.isNotEmpty(toElsAccounts)){
				supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts, elsAccount);
			}
		}
		return supplierMasterDataDTOList;
	}

	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(List<String> toElsAccounts, String elsAccount) {
		return inquiryInvokeSupplierRpcService.selectSupplerList(elsAccount, toElsAccounts);
	}

	/**
	 * Fills sourceMap and informationRecordsMap for lines in the HADSOURCE bucket only. Other
	 * buckets are left alone, and nothing happens if that bucket is absent or empty.
	 */
	private void addHadMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
												Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap,
												Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
												Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
		List<PurchaseRequestItem> hadGoodsRequestItemList = goodsMaterialNumberMap.get("HADSOURCE");
		if (CollectionUtil.isNotEmpty(hadGoodsRequestItemList)){
			List<String> materialNumbers = hadGoodsRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
			// Only sources that are effective at the current moment are fetched, for all distinct
			// materials at once.
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceList = purchaseMaterialSourceLocalRpcService.selectList(materialNumbers,
					MaterialSourceStatusEnum.EFFECTIVE.getValue(),
					new Date(), new Date());
			Map<String, List<PurchaseMaterialSourceDTO>> materialNumberMapToSource = purchaseMaterialSourceList.parallelStream().collect(Collectors.groupingBy(PurchaseMaterialSourceDTO::getMaterialNumber));
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : hadGoodsRequestItemList){
				// Lines are grouped by material, purchase org and factory, joined with "_,". The
				// later split depends on none of these values containing that separator.
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg()
						+ "_," + requestItem.getFactory();
				if (!keys.contains(key)){
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)){
				for (String key : keys){
					// Each part is read back by position. The order must match how the key was
					// built above.
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					List<PurchaseMaterialSourceDTO> materialSources = materialNumberMapToSource.get(materialNumber);
					// The entry is recorded before the empty check, so sourceMap may already hold
					// a null entry when the exception is thrown.
					sourceMap.put(materialNumber, materialSources);
					if (CollectionUtil.isEmpty(materialSources)){
						// A material with no effective source stops the whole operation rather
						// than skipping the line.
						throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWjTVcKSjVtmhxuIdjRdXWFWVImSLERKQiR_48871347", "物料编码[${0}]的需求行在货源清单查询不到对应的供应商数据，请检查物料配置是否正确", new String[]{materialNumber}));
					}
					List<String> allToElsAccountList = materialSources.stream().map(PurchaseMaterialSourceDTO::getToElsAccount).distinct().collect(Collectors.toList());
					// Looks up price records that are audited, normal and valid now, for any of
					// the material's source suppliers, narrowed to this exact org and factory.
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList,
							AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(),
							new Date(), new Date(),
							materialNumber, purchaseOrg, factory);
					// Keys with no matching price record are left out, so callers must expect a
					// missing entry rather than an empty list.
					if (CollectionUtil.isNotEmpty(informationRecordsList)){
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}
}

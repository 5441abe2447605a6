package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService{

	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	@Resource
	private PurchaseMaterialSourceLocalRpcService purchaseMaterialSourceLocalRpcService;

	@Resource
	private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

	/**
	 * 按订单生成配置合并需求行
	 */
	private List<PurchaseRequestItem>  combinRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap){
		List<PurchaseRequestItem> requestItemList = new ArrayList<>();
		Set<String> keys = orderGenarateConfigMap.keySet();
		for (String key : keys) {
			Map<PurchaseOrderGenarateConfigDTO, List> requestItemMap = orderGenarateConfigMap.get(key);
			if(requestItemMap.size() == 0){
				// An empty inner map means no order generation configuration matched this key, so
				// the whole merge fails rather than skipping the group.
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VLDItbLERW_a2eef7b5","请维护订单生成配置!"));
			}
			// 获取配置
			Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = requestItemMap.keySet();
			// Only the first configuration in the inner map is used; any further entries for the
			// same key are ignored, so the map is expected to hold exactly one config.
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO = purchaseOrderGenarateConfigDTOS.iterator().next();
			List<PurchaseRequestItem> subRequestItemList = requestItemMap.get(purchaseOrderGenarateConfigDTO);
			// 判断是否有合并
			if(StringUtils.isNotBlank(purchaseOrderGenarateConfigDTO.getQuantityCondition())){
				// 配置的条件
				String quantityCondition = purchaseOrderGenarateConfigDTO.getQuantityCondition();
				String[] quantityConditionArray = quantityCondition.split(",");
				// Two condition values merge by material, factory and delivery day together; one
				// value merges by material plus either factory or delivery day. Any other count
				// adds none of this group's items to the result.
				if(quantityConditionArray.length == 2){
					Map<String,PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						// The key is material&&factory&&yyyy-MM-dd, so deliveries on the same day
						// at different times merge. For example, M1 at factory F1 on 2 March at
						// 9:00 and at 15:00 both map to "M1&&F1&&" followed by that day.
						if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
								+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))){
							// The first item seen for a key becomes the merged item and is changed
							// in place: its quantity and toOrderQuantity grow by each later item's
							// values. Either value being null on either item throws.
							BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getQuantity()
									.add(requestItem.getQuantity());
							BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getToOrderQuantity()
									.add(requestItem.getToOrderQuantity());
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setQuantity(quantity);
							// Each source item is copied into a child before merging, so the
							// merged line keeps a record of the original rows. For example,
							// quantities 5 and 3 give one line of 8 with two children.
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem,requestItemChild);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))
							.getRequestItemChildList().add(requestItemChild);

						} else {
							// The first item's child is copied before any sums are added, so it
							// holds that item's own quantities, not the merged totals.
							purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"), requestItem);
							List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem,requestItemChild);
							requestItemChilds.add(requestItemChild);
							requestItem.setRequestItemChildList(requestItemChilds);
						}
					}
					// The result follows the HashMap's iteration order, not the input order.
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}else if(quantityConditionArray.length == 1){
					Map<String,PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						// 工厂聚合
						if("factory".equals(quantityConditionArray[0])){
							if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory())){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getQuantity()
										.add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getToOrderQuantity()
										.add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getRequestItemChildList().add(requestItemChild);
							} else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory(), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						} else if("requiryDate".equals(quantityConditionArray[0])){ // 需求日期聚合
							if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getQuantity()
										.add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getToOrderQuantity()
										.add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber()+ "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
							} else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						}
					}
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
			} else {
				// 不合并 直接添加
				for (PurchaseRequestItem requestItem : subRequestItemList) {
					PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
					BeanUtils.copyProperties(requestItem,requestItemChild);
					List<PurchaseRequestItemChild> requestItemChildList = new ArrayList<>();
					requestItemChildList.add(requestItemChild);
					requestItem.setRequestItemChildList(requestItemChildList);
				}
				requestItemList.addAll(subRequestItemList);
			}

		}
		return requestItemList;
	}

	/**
	 * The key is toElsAccount&&elsAccount&&orgCode. When two entries share a key, the later one
	 * replaces the earlier.
	 */
	private Map<String, SupplierOrgInfoDTO> getSupplierOrgDataInfoMapByKey(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList) {
		Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap = new HashMap<>();
		for (SupplierOrgInfoDTO supplierOrgInfoDTO : supplierOrgInfoDTOList) {
			String key = supplierOrgInfoDTO.getToElsAccount() + "&&" +
					supplierOrgInfoDTO.getElsAccount() + "&&" + supplierOrgInfoDTO.getOrgCode();
			supplierOrgInfoDTOMap.put(key,supplierOrgInfoDTO);
		}
		return supplierOrgInfoDTOMap;
	}

    private Map<String,SupplierMasterDataDTO> getSupplierMasterDataMapByToElsAccount(List<SupplierMasterDataDTO> supplierMasterDataDTOList){
		Map<String,SupplierMasterDataDTO> supplierMasterDataDTOMap = new HashMap<>();
		if(CollectionUtil.isNotEmpty(supplierMasterDataDTOList)){
			for (SupplierMasterDataDTO supplierMasterDataDTO : supplierMasterDataDTOList) {
				// Keyed by toElsAccount only; a duplicate account keeps the last entry.
				supplierMasterDataDTOMap.put(supplierMasterDataDTO.getToElsAccount(),supplierMasterDataDTO);
			}
		}
		return supplierMasterDataDTOMap;
	}

	private List<SupplierOrgInfoDTO> getSupplierOrgDataInfoList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		Set<String> keys = informationRecordsMap.keySet();
		List<String> orgDataKeyList = new ArrayList<>();
		for (String key : keys) {
			List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : informayionRecordList) {
				// Keys are built as elsAccount&&toElsAccount&&purchaseOrg for the supplier
				// organization lookup, and duplicates are sent as they are.
				orgDataKeyList.add(informationRecordsDTO.getElsAccount() + "&&" +
						informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			}
		}
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgDataKeyList);
		return supplierOrgInfoDTOList;
	}

	private List<SupplierOrgInfoDTO> getSupplierOrgInfoDTOS(List<String> orgDataKeyList) {
		//调用供应商服务查询供应商组织
		return inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
	}

	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(Map<String,List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		// Returns null, not an empty list, when the map is empty or no record has a toElsAccount.
		// getSupplierMasterDataMapByToElsAccount accepts that null.
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = null;
		if(informationRecordsMap.size() > 0){
			Set<String> keys = informationRecordsMap.keySet();
			List<String> toElsAccounts = new ArrayList<>();
			for (String key : keys) {
				List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
				List<String> toElsAccountList = informayionRecordList.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
				if(CollectionUtil.isNotEmpty(toElsAccountList)){
					toElsAccounts.addAll(toElsAccountList);
				}
			}
			// 调用供应商服务查询供应商基础信息
			String elsAccount = TenantContext.getTenant();
			if(CollectionUtil.isNotEmpty(toElsAccounts)){
				supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts,elsAccount);
			}
		}
		return supplierMasterDataDTOList;
	}

	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(List<String> toElsAccounts, String elsAccount) {
		return inquiryInvokeSupplierRpcService.selectSupplerList(elsAccount, toElsAccounts);
	}


	/**
	 * Fills informationRecordsMap and sourceMap as output parameters. Only items under the
	 * "HADSOURCE" key of goodsMaterialNumberMap are processed.
	 */
	private void addHadMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
												Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap,
												Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
												Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		List<PurchaseRequestItem> hadGoodsRequestItemList = goodsMaterialNumberMap.get("HADSOURCE");
		// 已定点的物料要找供应商
		if (CollectionUtil.isNotEmpty(hadGoodsRequestItemList)) {
			// 获取定点供应商
			List<String> materialNumbers = hadGoodsRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
			// The current time is used as both bounds, so only sources effective right now are
			// returned.
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceList = purchaseMaterialSourceLocalRpcService.selectList(materialNumbers,
					MaterialSourceStatusEnum.EFFECTIVE.getValue(), new Date(),new Date());
			Map<String, List<PurchaseMaterialSourceDTO>> materialNumberMapToSource = purchaseMaterialSourceList.parallelStream().collect(Collectors.groupingBy(PurchaseMaterialSourceDTO::getMaterialNumber));
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
				// 拼接key-mn+po+f
				String key = requestItem.getMaterialNumber() + "_," +
						requestItem.getPurchaseOrg() + "_," +
						requestItem.getFactory();
				if(!keys.contains(key)){
					keys.add(key);
				}
			}
			if(CollectionUtil.isNotEmpty(keys)){
				for (String key : keys) {
					// 获取物料编码
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					// 一个物料编码可能对应多个供应商
					List<PurchaseMaterialSourceDTO> materialSources = materialNumberMapToSource.get(materialNumber);
					// 物料的来源
					sourceMap.put(materialNumber,materialSources);
					if(CollectionUtil.isEmpty(materialSources)){
						// Having no current source for a material that is already marked as
						// sourced stops the whole operation.
						throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWjTVcKSjVtmhxuIdjRdXWFWVImSLERKQiR_48871347","物料编码[${0}]的需求行在货源清单查询不到对应的供应商数据，请检查物料配置是否正确",
								new String[]{materialNumber}));
					}
					// 定点供应商--货源清单中获取
					List<String> allToElsAccountList = materialSources.stream().map(PurchaseMaterialSourceDTO::getToElsAccount).distinct().collect(Collectors.toList());
					// 根据供应商、物料、采购组织、工厂获取价格信息记录
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList, AuditStatusEnum.AUDIT_FINISH.getValue(),
							PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					// A key is added only when approved, normal price records exist today. Keys
					// with no price are left out rather than mapped to an empty list.
					if (CollectionUtil.isNotEmpty(informationRecordsList)) {
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}
}

package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaWayEnum;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService{
		@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	/**
	 * Looks up effective, fully audited price records for request items stored under the
	 * "NOHAHSOURCE" key and adds them to informationRecordsMap, keyed the same way as the records
	 * it finds. Keys with no matching record are not added, so callers must treat a missing key as
	 * "no price record".
	 */
	private void addNoMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
			Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap
			,Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		List<PurchaseRequestItem> noHadRequestItemList = goodsMaterialNumberMap.get("NOHAHSOURCE");
		if (CollectionUtil.isNotEmpty(noHadRequestItemList)) {
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : noHadRequestItemList) {
				// The key joins material number, purchase org and factory with "_,". It is split
				// back on the same separator below, so none of the three values may contain "_,".
				// A null value becomes the text "null" inside the key.
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_,"
						+ requestItem.getFactory();
				// The set collapses duplicate material/org/factory combinations so each one is
				// queried only once.
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)) {
				for (String key : keys) {
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService
							.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(),
									new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
						informationRecordsMap.put(key, purchaseInformationRecordsList);
					}
				}
			}
		}
	}

	/**
	 * Builds one match result per qualified price record when the price-info switch is "1".
	 * Otherwise it builds a single result with no price record and no allocation map.
	 */
	private List<RequestMatchInfomationVO> getRequestMatchInfomationVO(
			PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
			PurchaseRequestItem requestItem,
			List<PurchaseInformationRecordsDTO> qualifiedPriceRecord,
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList,
			PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
			PurchaseRequestHead requestHead,
			Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
			Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
			PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO,
			DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		// Allocation is computed once for all suppliers of this request item, before the loop, so
		// every result shares the same map.
		if (CollectionUtil.isNotEmpty(qualifiedPriceRecord) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
			//价格记录多家的需要处理分配数量
			Map<String, BigDecimal> supplierSuggestAllocQuantityMap = doSupplierSuggestAllocQuantity(purchaseMaterialHeadExtend,qualifiedPriceRecord,purchaseQuotaProtocolHeadVO,requestItem);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : qualifiedPriceRecord) {
				RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(purchaseQuotaProtocolHeadVO, supplierSuggestAllocQuantityMap,requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, informationRecordsDTO,  purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
				requestMatchInfomationVOList.add(requestMatchInfomationVO);
			}
		} else {
			RequestMatchInfomationVO requestMatchInfomationVO  = getRequestMatchInfomationVO2(null, null,requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, null,  purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
			requestMatchInfomationVOList.add(requestMatchInfomationVO);
		}

		return requestMatchInfomationVOList;
	}

	/**
	 * Returns supplier account to suggested quantity. The map stays empty when the quota strategy
	 * is not "1" or the quota way matches neither enum value. In that case no supplier gets a
	 * suggested quantity.
	 */
	private Map<String,BigDecimal> doSupplierSuggestAllocQuantity(PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem){
		Map<String,BigDecimal> supplierSuggestAllocQuantityMap = new HashMap<>();
		//启动配额策略的需要分配
		if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
			// Only suppliers that have a qualified price record take part in quota allocation.
			List<String> toElsAccounts = qualifiedPriceRecord.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
			//获得配额方式
			String quotaWay =  purchaseMaterialHeadExtend.getQuotaWay();
			List<PurchaseQuotaProtocolItem> quotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
			if(CollectionUtil.isEmpty(quotaProtocolItemList)){
				throw new ELSBootException("配额协议编号:"+purchaseQuotaProtocolHeadVO.getDocumentNumber()+"对应的配额协议行不能为空!");
			}
			if(PurchaseQuotaWayEnum.QUOTA_SPLIT.getValue().equals(quotaWay)){
				doQuotaSplitLogic(purchaseQuotaProtocolHeadVO,requestItem,supplierSuggestAllocQuantityMap,toElsAccounts,quotaProtocolItemList);
			}
			//配额方式是不拆单的按照平均负荷率的优先级分配
			else if(PurchaseQuotaWayEnum.QUOTA_UN_SPLIT.getValue().equals(quotaWay)){
				doQuotaUnSplitLogic(purchaseQuotaProtocolHeadVO,requestItem,supplierSuggestAllocQuantityMap,toElsAccounts);
			}

		}
		return supplierSuggestAllocQuantityMap;
	}

	/**
	 * 配额不拆单逻辑处理
	 * @param purchaseQuotaProtocolHeadVO
	 * @param requestItem
	 * @param supplierSuggestAllocQuantityMap
	 * @param toElsAccounts
	 */
	private void doQuotaUnSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,PurchaseRequestItem requestItem,Map<String, BigDecimal> supplierSuggestAllocQuantityMap,List<String> toElsAccounts){
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		// The open quantity is the requested quantity minus what is already ordered, for example
		// 500 - 120 = 380. A null ordered amount counts as zero.
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);

		//首先需要计算平均负荷率
		//按照供应商过滤配额协议行
		List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
		if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
			throw new ELSBootException("配额协议编号:"+purchaseQuotaProtocolHeadVO.getDocumentNumber()+"对应的配额协议行不能为空!");
		}
		// Protocol lines for suppliers without a qualified price record are ignored here.
		List<PurchaseQuotaProtocolItem>  quotaProtocolItemFiltByToElsAccountList = purchaseQuotaProtocolItemList.stream().filter(item->toElsAccounts.contains(item.getToElsAccount())).collect(Collectors.toList());
		//分配已累计供需量 + 基准配额累计供需量
		//计算每家的供应商的平均负荷率
		for(PurchaseQuotaProtocolItem purchaseQuotaProtocolItem:quotaProtocolItemFiltByToElsAccountList){
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO :purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal baseQuotaQuantity = purchaseQuotaProtocolItem.getBaseQuota() == null ? BigDecimal.ZERO :purchaseQuotaProtocolItem.getBaseQuota();
			BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ONE :purchaseQuotaProtocolItem.getQuota();
			//如果配额值为0，则赋值为1
			if (BigDecimal.ZERO.compareTo(quota) == 0) {
				quota = BigDecimal.ONE;
			}
			// Load = (accumulated suggested + base quota) / quota, rounded to 2 decimals. For
			// example (40 + 10) / 25 = 2.00. This overwrites quotaPercen on the protocol line
			// objects themselves. A missing or zero quota is treated as 1 to avoid division by
			// zero.
			purchaseQuotaProtocolItem.setQuotaPercen((sumSuggestQuantity.add(baseQuotaQuantity)).divide(quota,2, BigDecimal.ROUND_HALF_UP));
		}
		//按照平均负荷率生序
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemsAsc = quotaProtocolItemFiltByToElsAccountList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuotaPercen)).collect(Collectors.toList());
		//先清零
		for(int i = 0;i < purchaseQuotaProtocolItemsAsc.size();i++){
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemsAsc.get(i);
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(),BigDecimal.ZERO);
		}
		//循环平均负荷率
		for(PurchaseQuotaProtocolItem purchaseQuotaProtocolItem:purchaseQuotaProtocolItemsAsc){
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			//供货量最大不超过需求量
			BigDecimal supplierSuggestAllocQuantity = requesQuantity;
			//如果存在供货量上限，累计分配量超过上限则供货量为0
			if(  maxAllocQuantity != null && BigDecimal.ZERO.compareTo(maxAllocQuantity)<0){
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if(sumSuggestQuantity.compareTo(maxAllocQuantity)>0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			//校验最小订购量限制
			//如果启动最小订购量，且供货量大于0且小于最小订购量则单个供货量为0
			if(minOrderQuantity != null && BigDecimal.ZERO.compareTo(minOrderQuantity) < 0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0){
				if(supplierSuggestAllocQuantity.compareTo(minOrderQuantity)<0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if(minPackageQuantity != null && BigDecimal.ZERO.compareTo(minPackageQuantity) < 0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 ){

				// The package check uses integer parts only, so fractional quantities are
				// truncated before the remainder test.
				int div = ((supplierSuggestAllocQuantity.intValue())%(minPackageQuantity.intValue()));
				if(div != 0){
					// When the quantity is not a whole number of packages, it becomes
					// (floor(quantity / pack) - 1) packs. For example 250 with pack 100 gives (2 -
					// 1) * 100 = 100. A negative result is clamped to 0.
					supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity,0, BigDecimal.ROUND_DOWN).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
					if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)>0){
						supplierSuggestAllocQuantity = BigDecimal.ZERO;
					}
				}
			}
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(),supplierSuggestAllocQuantity);
			//只要有一家供应商的供货量不为0则跳出
			if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) != 0){
				// Stops at the first supplier with a nonzero quantity, so at most one supplier
				// gets a quantity.
				break;
			}
		}

	}

	/**
	 * 配额拆单逻辑处理
	 * @param purchaseQuotaProtocolHeadVO
	 * @param requestItem
	 * @param supplierSuggestAllocQuantityMap
	 * @param toElsAccounts
	 * @param quotaProtocolItemList
	 */
	private void doQuotaSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
								   PurchaseRequestItem requestItem,
								   Map<String, BigDecimal> supplierSuggestAllocQuantityMap,
								   List<String> toElsAccounts,
								   List<PurchaseQuotaProtocolItem> quotaProtocolItemList){
		BigDecimal minSplitQuantity = purchaseQuotaProtocolHeadVO.getMinSplitQuantity();
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		//如果需求量大于等于最小拆单量
		if(requesQuantity.compareTo(minSplitQuantity) >= 0){
			for(String toElsAccount:toElsAccounts){
				 // Every priced supplier must have a protocol line; the first matching line is
				 // used.
				 List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item->toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
					throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				//自动分配量 = 实际需求数量*配额/100
				BigDecimal suggestAllocQuantity = purchaseQuotaProtocolItem.getQuota().divide(new BigDecimal("100")).multiply(requesQuantity);
				supplierSuggestAllocQuantityMap.put(toElsAccount,suggestAllocQuantity);
			}
		}
		//否则全部分配给配额最大的供应商
		else{
			// The highest quota is taken over all protocol lines. If that line's supplier has no
			// price record, every priced supplier gets 0.
			List<PurchaseQuotaProtocolItem> descQuotaItem = quotaProtocolItemList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuota).reversed()).collect(Collectors.toList());
			for(String toElsAccount:toElsAccounts){
				if(toElsAccount.equals(descQuotaItem.get(0).getToElsAccount())){
					supplierSuggestAllocQuantityMap.put(toElsAccount,requesQuantity);
				}else{
					supplierSuggestAllocQuantityMap.put(toElsAccount,BigDecimal.ZERO);
				}
			}
		}
		for(String toElsAccount:toElsAccounts){
			BigDecimal supplierSuggestAllocQuantity =  supplierSuggestAllocQuantityMap.get(toElsAccount);
			// Zero shares skip the limit checks and stay 0.
			if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) == 0){
				continue;
			}
			List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item->toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
				throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
			}
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();


			if(maxAllocQuantity != null && BigDecimal.ZERO.compareTo(maxAllocQuantity)<0){
						// Here the accumulated amount must be non-null whenever a positive maximum
						// is set. The sum includes this supplier's share, not the full open
						// quantity.
						sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
						if(sumSuggestQuantity.compareTo(maxAllocQuantity) > 0){
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
			}
			if(minOrderQuantity != null && BigDecimal.ZERO.compareTo(minOrderQuantity)<0&& BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0){
				if(supplierSuggestAllocQuantity.compareTo(minOrderQuantity)<0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if(minPackageQuantity!= null && BigDecimal.ZERO.compareTo(minPackageQuantity)<0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)<0){
				int div = ((supplierSuggestAllocQuantity.intValue())%(minPackageQuantity.intValue()));
				if(div != 0){
					// Uses the same package rounding as the no-split path, for example 250 with
					// pack 100 gives 100.
					supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity,0, BigDecimal.ROUND_DOWN).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
					if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)>0){
						supplierSuggestAllocQuantity = BigDecimal.ZERO;
					}
				}
			}
			supplierSuggestAllocQuantityMap.put(toElsAccount,supplierSuggestAllocQuantity);
		}
	}
}

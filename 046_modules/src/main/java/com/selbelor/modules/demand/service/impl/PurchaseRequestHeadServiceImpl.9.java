package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

	@Resource
	private PurchaseRequestItemMapper purchaseRequestItemMapper;

	@Resource
    @Lazy
	private PurchaseRequestItemService purchaseRequestItemService;

	@Lazy
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

	@Lazy
	@Autowired
	private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;

	/**
	 * 根据物料编号获取 物料信息 物料单位信息 行项目物料分类
	 * @param purchaseRequestItemList
	 * @param purchaseMaterialHeadList
	 * @param purchaseMaterialCodeDTOList
	 */
	private Map<String, PurchaseMaterialHeadExtendDTO> getPurchaseMaterialHeadMap(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList, List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList) {
		// Builds one extended material record per material number and factory pair. It combines
		// the head data, the first matching plant row, the quota settings and the unit list.
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)){
			Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = new HashMap<>();
			//获取物料id
			List<String> materialIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
			//物料单位信息
			List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
			Map<String, List<PurchaseMaterialUnitDTO>> materialUnitClassicByHeadId = materialUnitDTOList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnitDTO::getHeadId));
			//物料主数据信息
			Map<String, PurchaseMaterialHeadDTO> materialByNumberMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
			//行项目物料分类信息
			Map<String, PurchaseMaterialCodeDTO> materialCateByCodeMap = purchaseMaterialCodeDTOList.stream().collect(Collectors.toMap(PurchaseMaterialCodeDTO::getCateCode, Function.identity(), (o1, o2) -> o1));
			List<String> headIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
			//物料工厂信息
			List<PurchaseMaterialItemDTO> materialItemList = purchaseMaterialHeadLocalRpcService.selectByMainIds(headIds);
			// The key is head id plus factory, joined with an underscore. Rows with a blank
			// factory are left out, so they can never match a request line.
			Map<String, List<PurchaseMaterialItemDTO>> itemMap = materialItemList.stream().filter(i -> StrUtil.isNotBlank(i.getFactory())).collect(Collectors.groupingBy(i -> i.getHeadId()+"_"+i.getFactory()));
			for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
				// Lines with the same material number and factory share one entry. The first line
				// seen decides the category-based quota values for that pair.
				String key = requestItem.getMaterialNumber()+"_"+requestItem.getFactory();
				if (purchaseMaterialHeadExtendMap.containsKey(key)){
					continue;
				}
				PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = new PurchaseMaterialHeadExtendDTO();
				PurchaseMaterialHeadDTO purchaseMaterialHead = materialByNumberMap.get(requestItem.getMaterialNumber());
				PurchaseMaterialCodeDTO purchaseMaterialCode = materialCateByCodeMap.get(requestItem.getCateCode());
				// Every request line's material number must exist in the master data. Otherwise
				// the translated message is raised with that number.
				Assert.isNotNull(purchaseMaterialHead,I18nUtil.translate("i18n_alert_SLAoWWWWWWWKSLdWFsBjrTSLWVIm_98828133",
						"物料编码:[${0}]在物料主数据中没有该条物料,请检查",new String[] {requestItem.getMaterialNumber()}));
				BeanUtils.copyProperties(purchaseMaterialHead,purchaseMaterialHeadExtend);
				//根据物料工厂
				if (StrUtil.isNotBlank(requestItem.getFactory())){
					List<PurchaseMaterialItemDTO> purchaseMaterialItemList = itemMap.get(purchaseMaterialHead.getId()+"_"+requestItem.getFactory());
					PurchaseMaterialItemDTO purchaseMaterialItem = null;
					if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)){
						// Only the first plant row for the head and factory pair is used. Any
						// other rows with the same pair are ignored.
						purchaseMaterialItem = purchaseMaterialItemList.get(0);
						if (purchaseMaterialItem != null) {
							purchaseMaterialHeadExtend.setSource(purchaseMaterialItem.getSource());
							purchaseMaterialHeadExtend.setItemJit(purchaseMaterialItem.getJit());
							purchaseMaterialHeadExtend.setItemFactory(purchaseMaterialItem.getFactory());
							purchaseMaterialHeadExtend.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
						}
					}
				}
				// 物料主数据定配 > 行项目分类定配
				if (StrUtil.isBlank(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode != null) {
					purchaseMaterialHeadExtend.setQuotaStrategy(purchaseMaterialCode.getQuotaStrategy());
					purchaseMaterialHeadExtend.setQuotaWay(purchaseMaterialCode.getQuotaWay());
				} else if (StrUtil.isBlank(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode == null){
					purchaseMaterialHeadExtend.setQuotaStrategy("0");// 默认就是单一物料非定配
				}
				//物料单位信息
				List<PurchaseMaterialUnitDTO> materialUnitDTOS = materialUnitClassicByHeadId.get(purchaseMaterialHead.getId());
				// This may be null when the material has no unit rows.
				purchaseMaterialHeadExtend.setMaterialUnitDTOList(materialUnitDTOS);
				purchaseMaterialHeadExtendMap.put(key,purchaseMaterialHeadExtend);
			}
			return purchaseMaterialHeadExtendMap;
		}
		// An empty or null request list returns null, not an empty map, so callers must check for
		// null.
		return null;
	}

	@Override
	public void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItemList) {
		if (CollectionUtil.isNotEmpty(purchaseRequestItemList)){
			List<String> requestItemIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
			LambdaQueryWrapper<PurchaseOrderRequestInformation> purchaseOrderRequestInformationLambdaQueryWrapper = new QueryWrapper<PurchaseOrderRequestInformation>().lambda();
			purchaseOrderRequestInformationLambdaQueryWrapper.in(PurchaseOrderRequestInformation::getRequestItemId, requestItemIds);
			List<PurchaseOrderRequestInformation> orderRequestInformationList = purchaseOrderRequestInformationService.list(purchaseOrderRequestInformationLambdaQueryWrapper);
			if (CollectionUtil.isNotEmpty(orderRequestInformationList)){
				// Only request items that have at least one order link are updated. Items without
				// links keep their current to-order quantity and are not reset to zero.
				Map<String, List<PurchaseOrderRequestInformation>> orderRequestInformationGroupByRequestIdMap = orderRequestInformationList.stream().collect(Collectors.groupingBy(PurchaseOrderRequestInformation::getRequestItemId));
				Set<String> keys = orderRequestInformationGroupByRequestIdMap.keySet();
				List<PurchaseRequestItem> requestItemList = new ArrayList<>();
				for (String key : keys) {
					List<PurchaseOrderRequestInformation> requestInformationList = orderRequestInformationGroupByRequestIdMap.get(key);
					// Null quantities are skipped, so a request item whose rows are all null gets
					// zero. The stored value is the total converted minus the total released: rows
					// of 5 and 3 with one release of 2 give 6.
					BigDecimal toOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getToOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
					BigDecimal relaseOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getRelaseOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
					PurchaseRequestItem requestItem = new PurchaseRequestItem();
					requestItem.setId(key);
					requestItem.setToOrderQuantity(toOrderQuantitySum.subtract(relaseOrderQuantitySum));
					requestItemList.add(requestItem);
				}
				purchaseRequestItemMapper.updateBatchById(requestItemList);
			}
		}
	}

	@Override
	public void syncRequestatus(List<PurchaseRequestItem> requestItemList) {
		List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(ids)){return;}
		List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectBatchIds(ids);
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			List<PurchaseRequestItem> purchaseRequestItems1 = new ArrayList<>();
			for (PurchaseRequestItem requestItem : purchaseRequestItems) {
				PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
				purchaseRequestItem.setId(requestItem.getId());

				// toOrderQuantity must be non-null here. Zero means waiting for an order. A value
				// strictly between zero and quantity means partly converted. Anything else,
				// including a value at or above quantity or below zero, counts as fully converted:
				// for quantity 10, 0 gives waiting, 4 gives partial, and 10 or 12 gives full.
				if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) == 0) {
					//转订单数量为0
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
				} else if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) < 0 && requestItem.getToOrderQuantity().compareTo(requestItem.getQuantity()) < 0) {
					//部分转订单
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue());
				} else {
					//全量转订单
					purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
				}
				purchaseRequestItems1.add(purchaseRequestItem);
			}
			purchaseRequestItemService.updateBatchById(purchaseRequestItems1);
		}
	}

	/**
	 * 提交到需求池
	 * @param id
	 */
	@SrmTransaction
	@Override
	public void toDemandPool(String id) {
		//1.验证参数
		List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
		if (CollectionUtils.isEmpty(purchaseRequestItems)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e","提交到需求池至少有一个行项目"));
		}
		//用来保存 同一个请求主数据中存在已通过和退回的单据，已通过和退回的单据不走分配逻辑
		Map<String,Integer> itemStatusMap = new HashMap<>();
		purchaseRequestItems.forEach(item -> {
			// The null check must come first, because the next check calls compareTo on the
			// quantity.
			org.springframework.util.Assert.isTrue(item.getQuantity()!=null,I18nUtil.translate("i18n_alert_empty_notQuantity","行数量不能为空"));
			org.springframework.util.Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0,I18nUtil.translate("i18n_alert_cWRXUEUW_778b1ee1","行数量小于等于0"));
			// The audit status must be a numeric string. A blank or non-numeric value throws
			// NumberFormatException and stops the whole submission inside the transaction.
			itemStatusMap.put(item.getId(),Integer.parseInt(item.getAuditStatus()));
		});
		//2.行项目提交到需求池
		PurchaseRequestHead purchaseRequestHead = this.getById(id);
		final PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
		BeanUtils.copyProperties(purchaseRequestHead,purchaseRequestHeadVO);
		purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItems);
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			purchaseRequestItemService.toDemandPool(purchaseRequestHeadVO);
		}
		//3.已通过和退回的行项目清空分配策略并更新行状态
		if (CollectionUtil.isNotEmpty(purchaseRequestItems)){
			LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaQuery();
			wrapper.select(PurchaseRequestItem::getId,PurchaseRequestItem::getItemStatus);
			// The status is read back from the database rather than from the loaded list, because
			// purchaseRequestItemService.toDemandPool may have changed item statuses in between.
			wrapper.in(PurchaseRequestItem::getId,itemStatusMap.keySet());
			List<PurchaseRequestItem> items = purchaseRequestItemService.list(wrapper);
			List<String> ids = items.stream().filter(i ->
                    PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
					|| PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
            ).map(PurchaseRequestItem::getId).collect(Collectors.toList());
			if(!CollectionUtils.isEmpty(ids)){
				LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
				// Approved or sent-back lines have their allocation strategy cleared after the
				// item service runs. Otherwise they would keep an assignment from the pool logic.
				updateWrapper.set(PurchaseRequestItem::getTacticsEntity,null);
				updateWrapper.set(PurchaseRequestItem::getTacticsObject,null);
				// The source type of the first item decides the reset status for every approved or
				// sent-back line in this head, so all lines are treated as sharing one source
				// type.
				if ("mall".equals(purchaseRequestItems.get(0).getSourceType())) {
					updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
				}else{
					updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
				}
				updateWrapper.in(PurchaseRequestItem::getId,ids);
				purchaseRequestItemService.update(updateWrapper);
			}
		}
		//匹配价格
		List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> !StrUtil.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
		if (!CollectionUtils.isEmpty(collect)) {
			List<PurchaseRequestItem> collect1 = collect.stream().filter(item -> !"12".equals(item.getItemStatus())).collect(Collectors.toList());
			matchPrice(collect1);

		}

		//4.更新需求主数据状态为"需求提报"
		this.lambdaUpdate()
				.eq(PurchaseRequestHead::getId, purchaseRequestHeadVO.getId())
				.set(PurchaseRequestHead::getRequestStatus, PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue())
				.update(new PurchaseRequestHead());
		
		//5.发送待办消息
		List<PurchaseRequestItem> purchaseRequestItemsNew = purchaseRequestItemMapper.selectByMainId(id);
		// The to-do list is built from a fresh read of the items, because the item service and the
		// strategy reset above have just changed the tactics fields. Only entity types "sumit" and
		// "person" count, and duplicate tactics objects are dropped.
		List<String> collect1 = purchaseRequestItemsNew.parallelStream().filter(item -> ("sumit".equals(item.getTacticsEntity()) || "person".equals(item.getTacticsEntity()))).map(PurchaseRequestItem::getTacticsObject).distinct().collect(Collectors.toList());
		if (!CollectionUtils.isEmpty(collect1)) {
			List<String> toElsAccountList = new ArrayList<>();
			for (String s : collect1) {
				// Only values containing an underscore give a receiver. The account is the second
				// segment, so "x_y_z" yields "y", and a value with no underscore adds nobody.
				if (s.contains("_")) {
					String[] s1 = s.split("_");
					toElsAccountList.add(s1[1]);
				}
			}

			BusMessageVO messageVO = BusMessageVO.builder().businessId(purchaseRequestHead.getId())
					.msgConfigCode("purchaseRequest_publish")
					.businessBean("requestItemBusDataServiceImpl")
					.receiveAccountList(toElsAccountList).build();
			super.sendMessage(messageVO);
		}
	}

	@Override
	public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds) {
		// An empty itemIds list produces an IN clause with no values, so callers should pass at
		// least one id.
		List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery()
				.in(ParentEntity::getId, itemIds)
				.list();
		return SysUtil.copyProperties(list, PurchaseRequestItemDTO.class);
	}
}

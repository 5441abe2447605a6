/*
 * Manages the line items of a logistics e-bidding document through MyBatis-Plus. It creates items
 * under a head, copies them for publishing, back-fills material data, counts supplier
 * participation and wins, and looks for shared quote IPs among suppliers. Items belong to a head
 * through headId, and addBatch and publish stamp head values onto each item before inserting in
 * batches of 2000. replenishMaterialNumber first rejects a duplicate material number, then updates
 * the matching rows and pushes the same items to the sale-side service and, for request-sourced
 * items, to the purchase request line.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 物流标订单
 */
@Service
public class PurchaseEbiddingItemLpServiceImpl extends ServiceImpl<PurchaseEbiddingItemLpMapper, PurchaseEbiddingItemLp> implements PurchaseEbiddingItemLpService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingItemLpServiceImpl.class);
	/**
	 * Injected lazily, so the bean is resolved on first use; in this class that use is only in
	 * replenishMaterialNumber.
	 */
	@Autowired
	@Lazy
	private PurchaseRequestItemService purchaseRequestItemService;
	@Autowired
	private LineDifferenceHeadService nbeLineDifferenceHeadService;

	@Override
	public List<PurchaseEbiddingItemLp> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void addBatch(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList) {
		if (CollectionUtil.isNotEmpty(itemList)) {
			// Item numbers are reassigned as "1", "2", … in list order, overwriting whatever
			// numbers the caller sent.
			int i = 1;
			for (PurchaseEbiddingItemLp item : itemList) {
				// Every item gets a freshly generated id whatever id it carried, so this always
				// inserts new rows and never updates.
				item.setId(IdWorker.getIdStr());
				item.setHeadId(head.getId());
				item.setDocumentId(head.getDocumentId());
				item.setEbiddingNumber(head.getEbiddingNumber());
				item.setItemStatus(EbiddingItemLpStatusEnum.NEW.getValue());
				// The item's audit status is taken from the head's result audit status, not from
				// its plain audit status.
				item.setAuditStatus(head.getResultAuditStatus());
				item.setSendStatus("0");
				item.setItemNumber(String.valueOf(i++));
				// 来源类型
				item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());
				SysUtil.setSysParam(item, head);
			}
			// A null or empty list skips the whole block, so nothing is written.
			saveBatch(itemList, 2000);
		}
	}

	@Override
	public List<PurchaseEbiddingItemLp> publish(PurchaseEbiddingHeadLp head,
			List<PurchaseEbiddingItemLp> itemList,
			List<PurchaseEbiddingSupplierLp> supplierList,
			Map<String, PurchaseMaterialRelationDTO> relationMap) {
		// The same list objects are changed in place and returned, so the caller sees the cleared
		// ids and new status.
		itemList.forEach(item -> {
			// With the id cleared, saveBatch inserts these as new rows for the head's current
			// round instead of clashing with existing ids.
			item.setId(null);
			item.setItemStatus(EbiddingItemLpStatusEnum.PUBLISHED.getValue());
			item.setCurrentRound(head.getCurrentRound());
		});
		saveBatch(itemList, 2000);
		return itemList;
	}
	@Override
	public void updateBidByHeadId(List<PurchaseEbiddingItemLp> purchaseItemList) {
		baseMapper.updateBidByHeadId(purchaseItemList);
	}

	@Override
	public PurchaseEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
		return baseMapper.selectOneByMainIdAndItemNumber(headId, itemNumber);
	}

	@Override
	public void replenishMaterialNumber(PurchaseEbiddingItemLp webItem) {
		List<PurchaseEbiddingItemLp> itemList = this.selectByMainId(webItem.getHeadId());
		// The duplicate check runs before any write, so a rejected material number leaves the
		// database untouched.
		this.checkMaterialNumber(webItem, itemList);

		// Every row with the same item number is updated, for example copies of one line saved for
		// several rounds.
		List<PurchaseEbiddingItemLp> items = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).collect(Collectors.toList());
		items.forEach(item -> {
			item.setMaterialNumber(webItem.getMaterialNumber());
			item.setMaterialDesc(webItem.getMaterialDesc());
			item.setMaterialGroup(webItem.getMaterialGroup());
			item.setMaterialSpec(webItem.getMaterialSpec());
			item.setMaterialGroupName(webItem.getMaterialGroupName());
		});
		this.updateBatchById(items);
		// The sale-side service is fetched from the Spring context by its implementation class,
		// then given the updated purchase rows.
		SaleEbiddingItemLpService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemLpServiceImpl.class);
		saleEbiddingItemService.replenishMaterialNumber(items);
		// Only the first matching row decides whether the material is also written back to the
		// purchase request line; this needs a request source type and a non-blank source item id.
		PurchaseEbiddingItemLp item = items.get(0);
		if (SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()) && StringUtils.isNotBlank(item.getSourceItemId())) {
			purchaseRequestItemService.replenishMaterial(item.getSourceItemId(), item.getMaterialNumber(), item.getMaterialDesc(), item.getMaterialGroup(), item.getMaterialSpec());
		}
	}

	/**
	 * Throws if the incoming material number equals any non-blank material number already on the
	 * head, including the row being edited. For example, with existing "M1" and "", "M1" is
	 * rejected and "M2" passes. If no row has a material number yet, the check returns early.
	 */
	private void checkMaterialNumber(PurchaseEbiddingItemLp webItem, List<PurchaseEbiddingItemLp> itemList) {
		List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItemLp::getMaterialNumber)
				.filter(StringUtils::isNotBlank).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(materialNumbers)) {
			return;
		}
		boolean hasDuplicate = materialNumbers.stream().anyMatch(item -> {
			return item.equals(webItem.getMaterialNumber());
		});

		if (hasDuplicate) {
			throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb","物料编码不能重复"));
		}
	}

	// 根据供应商统计运营画像数量
	@Override
	public Map<String, Long> getSupplierPortraitCount(String toElsAccount) {
		// Only items quoted to this supplier account and owned by the current tenant are counted.
		LambdaQueryWrapper<PurchaseEbiddingItemLp> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseEbiddingItemLp::getToElsAccount, toElsAccount);
		queryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		List<PurchaseEbiddingItemLp> allList = this.list(queryWrapper);

		// Participation is the number of distinct heads. For example, items on heads A, A and B
		// give 2.
		long participationCount = allList.stream().map(PurchaseEbiddingItemLp::getHeadId).distinct().count();
		// Wins are the distinct heads where at least one of the supplier's items has the bid-won
		// status, so several won lines on one head count once.
		long biddingWinCount = allList.stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItemLp::getHeadId).distinct().count();

		Map<String, Long> returnMap = new HashMap<>();
		returnMap.put("participationCount", participationCount);
		returnMap.put("biddingWinCount", biddingWinCount);
		return returnMap;
	}

	/**
	 * 探查ip
	 * @param headId
	 * @param supplierMap
	 */
	@Override
	public List<SupplierRelationFindResultVO> probeIP(String headId, Map<String, PurchaseEbiddingSupplierLp> supplierMap) {
		List<SupplierRelationFindResultVO> result = new ArrayList<>();

		List<PurchaseEbiddingItemLp> dbItemList = baseMapper.selectByMainId(headId);
		// Each key joins the supplier account and quote IP with "_" and keeps only distinct pairs.
		// Items without a quote IP are ignored.
		List<String> accountIpList = dbItemList.stream().filter(item -> StrUtil.isNotBlank(item.getQuoteIp()))
				.map(item -> item.getToElsAccount() + "_" + item.getQuoteIp()).distinct().collect(Collectors.toList());
		// Ordered pairs are compared, so each pair is checked in both directions: n keys give
		// n×(n−1) calls, for example 3 keys give 6. CompareIPUtils appends its findings to result.
		for (String sourceAccountIp : accountIpList) {
			for (String targetAccountIp : accountIpList) {
				if (!sourceAccountIp.equals(targetAccountIp)) {  // 避免同一个sourceAccountIp对应自身
					CompareIPUtils.compareEbiddingIpLp(sourceAccountIp, targetAccountIp, supplierMap, result);
				}
			}
		}

		return result;
	}

	@Override
	public List<PurchaseEbiddingItemLp> queryEbiddingByDesc(List<String> materialDescs) {
		LambdaQueryWrapper<PurchaseEbiddingItemLp> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		// Returns bid-won items whose description is in the list and whose material number is null
		// or empty. These are the won lines that still lack a material code.
		lambdaQueryWrapper.eq(PurchaseEbiddingItemLp :: getItemStatus, EbiddingItemLpStatusEnum.BID_WIN.getValue())
				.in(PurchaseEbiddingItemLp :: getMaterialDesc, materialDescs)
				.and(qw -> qw.isNull(PurchaseEbiddingItemLp :: getMaterialNumber).or().eq(PurchaseEbiddingItemLp :: getMaterialNumber, ""));
		return baseMapper.selectList(lambdaQueryWrapper);
	}

	@Override
	public List<PurchaseEbiddingItemLp> selectWithoutElsAccountByRelationId(List<String> relationIds) {
		return baseMapper.selectWithoutElsAccountByRelationId(relationIds);
	}

	@Override
	public List<PurchaseEbiddingItemLp> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
		return baseMapper.findBySourceItemId(headIdList, sourceIdList);
	}

}

package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.api.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.api.enumerate.PurchaseInformationPriceTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService , PurchaseExecuteReviewService {
	private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadServiceImpl.class);

	@Autowired
	private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

	@Autowired
	private PurchaseEbiddingItemService purchaseEbiddingItemService;

	@Autowired
	private SaleEbiddingHeadService saleEbiddingHeadService;

	@Autowired
	private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

	@Resource
	private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

	/**
	 * Validates a new quote against the start price and against the most recent recorded quote for
	 * the same item. Single-item bids compare unit prices, and combined bids compare total
	 * amounts. The tax-including or tax-excluding side is chosen by the head's quote type.
	 */
	private void checkQuotePrice(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
		/** 按报价时间倒序，取最近一次报价 */
		List<PurchaseEbiddingItemHis> dbHisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHis>()
				.eq(PurchaseEbiddingItemHis::getItemId, dbItem.getId())
				.orderByDesc(PurchaseEbiddingItemHis::getQuoteTime));
		// With no quote history, an empty record stands in, so the previous price is null and only
		// the start-price rule applies on a first quote.
		PurchaseEbiddingItemHis dbHisItem = dbHisList.isEmpty() ? new PurchaseEbiddingItemHis() : dbHisList.get(0);
		BigDecimal startPrice , webPrice , dbPrice;
		if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			startPrice = dbItem.getStartPrice();
			webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
			Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02", "报价不能为空"));
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetPrice() : dbHisItem.getPrice();
		} else {
			startPrice = dbHead.getStartTotalAmount();
			webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
			Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02", "报价不能为空"));
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetTotalAmount() : dbHisItem.getTotalAmount();
		}
		/** 是否设置起拍价，为0不做校验 */
		if (null != startPrice && startPrice.compareTo(BigDecimal.ZERO) != 0 && "1".equals(dbHead.getSetStartPrice())) {
			/** 正向竞价，报价需大于等于起拍价 */
			if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
				Assert.isTrue(startPrice.compareTo(webPrice) <= 0, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8", "正向竞价，报价必须大于等于起拍价"));
			}
			/** 反向竞价，报价需小于等于起拍价 */
			if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())) {
				Assert.isTrue(startPrice.compareTo(webPrice) >= 0, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6", "反向竞价，报价必须小于等于起拍价"));
			}
		}
		// The step rule is skipped when there is no previous quote of the compared kind.
		if (null != dbPrice) {
			BigDecimal changeRange;
			boolean flag;
			/** 单位为百分比时，变动值 = 上次报价 * 百分比 */
			if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(dbHead.getRangeUnit())) {
				// The percentage is scaled to 6 decimals before multiplying. Example: last quote
				// 200 with range 5 gives 200 × 0.050000 = 10.000000 as the minimum step. This line
				// and the fixed-amount branch both need getChangeRange to be non-null.
				changeRange = dbPrice.multiply(dbHead.getChangeRange().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
			} else {
				changeRange = dbHead.getChangeRange();
			}
			/** 正向竞价，本次报价 - 变动值 >= 上次报价 */
			if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
				// The forward bid must rise by at least the step. Example: last 200, step 10: a
				// quote of 210 passes and 209 fails.
				flag = webPrice.subtract(changeRange).compareTo(dbPrice) >= 0;
			} else {
				/** 反向竞价，本次报价 + 变动值 <= 上次报价 */
				flag = webPrice.add(changeRange).compareTo(dbPrice) <= 0;
			}
			Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384", "当前报价不符合竞价幅度，请重新报价！"));
		}
	}

	/**
	 * Fills in whichever price side the supplier did not enter. For a single-item bid it also
	 * derives both line subtotals and stamps the quote time and count. The tax rate is a
	 * percentage string, and blank counts as 0. Example: price 113 at rate "13" gives net price
	 * 113 / 1.13 = 100.000000. The caller must supply the price side that matches the quote type,
	 * or the first arithmetic call fails on null.
	 */
	private void computeQuotePrice(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
		BigDecimal taxRate = StrUtil.isNotBlank(dbItem.getTaxRate()) ? new BigDecimal(dbItem.getTaxRate()) : BigDecimal.ZERO;
		/** 单品竞价，计算单价及含税、不含税小计 */
		if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			// A missing required quantity is treated as 1, so subtotals equal the unit price.
			BigDecimal requireQuantity = dbItem.getRequireQuantity() == null ? BigDecimal.ONE : dbItem.getRequireQuantity();
			/** 含税 */
			if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
				BigDecimal price = quoteItem.getPrice();
				// The tax rate is divided by 100 without a scale. This is exact for ordinary
				// percentages, but a rate whose reciprocal does not terminate makes BigDecimal
				// throw ArithmeticException.
				BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
				quoteItem.setNetPrice(netPrice);
				quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
				// The tax-including subtotal is stored in the tax amount field, and the same
				// happens in the tax-excluding branch below.
				quoteItem.setTaxAmount(price.multiply(requireQuantity));
			} else {
				/** 不含税 */
				BigDecimal netPrice = quoteItem.getNetPrice();
				BigDecimal price = netPrice.multiply((BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP))));
				quoteItem.setPrice(price);
				quoteItem.setTaxAmount(price.multiply(requireQuantity));
				quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
			}
		} else {
			/** 组合竞价，只换算含税、不含税总价 */
			if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
				BigDecimal totalAmount = quoteItem.getTotalAmount();
				BigDecimal netTotalAmount = totalAmount.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
				quoteItem.setNetTotalAmount(netTotalAmount);
			} else {
				BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
				BigDecimal totalAmount = netTotalAmount.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP)));
				quoteItem.setTotalAmount(totalAmount);
			}
		}
		quoteItem.setQuoteTime(new Date());
		// The count is one more than the stored item's count, so it starts at 1 for an item never
		// quoted.
		quoteItem.setQuoteCount(dbItem.getQuoteCount() == null ? 1 : dbItem.getQuoteCount() + 1);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void generatePriceRecord(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> acceptList) {
		// Combined (package) bids never produce price records.
		if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
			return;
		}
		// Heads flagged as test ("1") and empty accept lists produce no records and no status
		// change.
		if (CollectionUtil.isNotEmpty(acceptList) && !"1".equals(dbHead.getTest())) {
			List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
			for (PurchaseEbiddingItem item : acceptList) {
				PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
				BeanUtils.copyProperties(item, records);
				records.setPurchaseGroup(dbHead.getPurchaseGroup());
				records.setPurchaseOrg(dbHead.getPurchaseOrg());
				records.setPurchaseUnit(item.getPurchaseUnit());
				records.setCompany(dbHead.getCompany());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setSourceId(dbHead.getId());
				records.setSourceItemId(item.getId());
				records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
				records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
				records.setSourceNumber(dbHead.getEbiddingNumber());
				records.setCurrencyCode(item.getCurrency());
				records.setSourceItemNumber(item.getItemNumber());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
				records.setCurrencyCode(item.getCurrency());
				recordsList.add(records);
			}
			// Existing price validity is cut off before the new records are added, so the batch
			// must pass through both calls in this order.
			inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
			inquiryInvokeMainDataRpcService.addBatch(recordsList);
			// Only the id and send status are set on the update objects, so the batch update
			// touches just the send-status column of the accepted items.
			List<PurchaseEbiddingItem> updateList = new ArrayList<>();
			for (PurchaseEbiddingItem item : acceptList) {
				PurchaseEbiddingItem update = new PurchaseEbiddingItem();
				update.setId(item.getId());
				update.setSendStatus("1");
				updateList.add(update);
			}
			purchaseEbiddingItemService.updateBatchById(updateList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void generatePriceRecordByHis(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItemHis> acceptList) {
		// This works like generatePriceRecord, but it is built from the chosen historical quotes,
		// and only for single-item, non-test heads.
		if (CollectionUtil.isNotEmpty(acceptList) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getTest())) {
			List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
			for (PurchaseEbiddingItemHis item : acceptList) {
				PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
				BeanUtils.copyProperties(item, records);
				records.setPurchaseGroup(dbHead.getPurchaseGroup());
				records.setPurchaseOrg(dbHead.getPurchaseOrg());
				records.setPurchaseUnit(item.getPurchaseUnit());
				records.setCompany(dbHead.getCompany());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setSourceId(dbHead.getId());
				records.setSourceItemId(item.getId());
				records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
				records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
				records.setSourceNumber(dbHead.getEbiddingNumber());
				records.setCurrencyCode(item.getCurrency());
				records.setSourceItemNumber(item.getItemNumber());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
				records.setCurrencyCode(item.getCurrency());
				// Several records for the same material are allowed here, since different
				// historical quotes may be accepted. The supplier's bid number is carried over to
				// tell them apart.
				records.setAllowDuplicatePrice("1");
				records.setSupplierBidNumber(item.getBidNumber());
				recordsList.add(records);
			}
			inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
			inquiryInvokeMainDataRpcService.addBatch(recordsList);
			List<PurchaseEbiddingItemHis> updateList = new ArrayList<>();
			for (PurchaseEbiddingItemHis item : acceptList) {
				PurchaseEbiddingItemHis update = new PurchaseEbiddingItemHis();
				update.setId(item.getId());
				update.setSendStatus("1");
				updateList.add(update);
			}
			purchaseEbiddingItemHisService.updateBatchById(updateList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void regret(PurchaseEbiddingHeadVO headVO) {
		String headId = headVO.getId();
		String regretFlag = headVO.getRegretFlag();
		PurchaseEbiddingHead dbHead = baseMapper.selectById(headId);
		Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_IlBntFnqMB_6899e661", "已授标的单据才可悔标"));
		dbHead.setEbiddingStatus(EbiddingStatusEnum.REGRET.getValue());
		// When result approval is required ("1"), the regret must go through approval again.
		// Otherwise it is marked as needing no approval. The items below copy this status.
		dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		baseMapper.updateById(dbHead);
		List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
		itemList.forEach(item -> {
			item.setItemStatus(EbiddingItemStatusEnum.REGRET.getValue());
			item.setRegretFlag(regretFlag);
			// Quotas that were set are cleared to zero, and unset quotas stay null.
			item.setQuota(item.getQuota() == null ? null : BigDecimal.ZERO);
			item.setSendStatus("0");
			item.setAuditStatus(dbHead.getResultAuditStatus());
		});
		purchaseEbiddingItemService.updateBatchById(itemList);
		// Re-source sends demand back to the pool, and re-price keeps it at the auction-built
		// stage. Any other flag leaves the demand untouched.
		if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
		} else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
		}
		saleEbiddingHeadService.regret(dbHead, itemList);

		String sourceNumber = dbHead.getEbiddingNumber();
		List<String> itemNumberList = itemList.stream().map(PurchaseEbiddingItem::getItemNumber).distinct().collect(Collectors.toList());
		/* 取消对应价格信息记录 */
		inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.EBIDDING.getValue(), sourceNumber, itemNumberList);

		log.info("竞价悔标开始发送消息");
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		// Collectors.toMap throws IllegalStateException if two supplier heads share an account.
		Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		// If a supplier account appears more than once, the first supplier name is kept.
		Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
		for (String toElsAccount : toElsAccountList) {
			PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
			BeanUtils.copyProperties(dbHead, messageVO);
			messageVO.setToElsAccount(toElsAccount);
			messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
			messageVO.setSupplierName(supplierMap.get(toElsAccount));
		}
		// The message type is "regret_" followed by the flag, so each regret flag value needs its
		// own message template.
		super.sendMessage(TenantContext.getTenant(), "ebidding", "regret_" + regretFlag, headVO.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
		log.info("竞价悔标发送消息完毕");
	}

	/**
	 * Notifies every distinct invited supplier account of the given operation on this head.
	 */
	private void sendMessage(PurchaseEbiddingHead dbHead,String operateType) {
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		Map<String, SaleEbiddingHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		getSaleReceiveParamMap(supplierMap);
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		super.sendMessage(TenantContext.getTenant(), "ebidding", operateType, dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
	}

	/**
	 * Builds, per supplier account, the supplier head id and template fields. An empty or null map
	 * yields an empty result.
	 */
	private Map<String,JSONObject> getSaleReceiveParamMap(Map<String, SaleEbiddingHead> supplierMap) {
		Map<String,JSONObject>receiveParamMap=new ConcurrentHashMap<>();
		if (CollectionUtil.isNotEmpty(supplierMap)) {
			supplierMap.forEach((key,value)->{
				JSONObject object=new JSONObject();
				object.put("id",value.getId());
				object.put("templateNumber",value.getTemplateNumber());
				object.put("templateVersion",value.getTemplateVersion());
				object.put("templateAccount",value.getTemplateAccount());
				object.put("busAccount",value.getBusAccount());
				receiveParamMap.put(key,object);
			});
		}
		return receiveParamMap;
	}

}

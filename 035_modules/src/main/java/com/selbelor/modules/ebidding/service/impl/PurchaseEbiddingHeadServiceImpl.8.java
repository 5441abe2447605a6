package com.selbelor.modules.ebidding.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingSupplierVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadServiceImpl.class);

	@Autowired
	private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

	@Autowired
	private PurchaseEbiddingItemService purchaseEbiddingItemService;

	@Autowired
	private PurchaseAwardOpinionService purchaseAwardOpinionService;

	@Autowired
	private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;


	@Resource
	private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;

	/**
	 * Records the award for a bidding head. It collects the submitted item rows from every
	 * supplier, validates them, and saves the award opinion. It then writes each row's win or lose
	 * result and the matching supplier results. If no result audit is required, the head is
	 * finalised at once. Otherwise the result goes to the workflow. Everything runs in one
	 * transaction that rolls back on a RuntimeException.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitPrice(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItem> dbItemList) {
		// 从提交项目中拿供应商及更新项目
		List<PurchaseEbiddingItem> itemList = new ArrayList<>();
		// 供应商项中潜在供应商列表
		List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
		// Suppliers with a null or empty item list add nothing. The supplier list itself must not
		// be null, or this loop throws.
		for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
			if (supplierVO.getPurchaseEbiddingItemList() != null && supplierVO.getPurchaseEbiddingItemList().size() > 0) {
				itemList.addAll(supplierVO.getPurchaseEbiddingItemList());
			}
		}


		// 校验提交价格
		checkSubmitPrice(dbHead, itemList, opinionVO.getAcceptMinPrice());

		// 保存授标意见
		purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();


        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}",dbHead.getEbiddingWay(),(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())),itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
		// In SINGLE and DISPOSABLE modes, quota is turned into a split quantity and amounts on
		// each item row. Suppliers get one result row per account. In every other mode, quota is a
		// percentage of the amounts already on the row, and one supplier row is written per item.
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())
                ||EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())){
            for (PurchaseEbiddingItem item : itemList) {
                // A losing row keeps a null quota as null, and any other quota becomes zero. This
                // has to run before the status is normalised, because it reads the submitted
                // status.
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota()
                        : (item.getQuota()==null ? null : BigDecimal.ZERO));
                item.setItemStatus(
                        EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                                EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}",item.getQuota(),item.getRequireQuantity(),quotaWay);
                // Only winning rows with a required quantity get a split quantity and amounts.
                // Other rows keep whatever split values they already had.
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    if(QuotaWayEnum.SCALE.getValue().equals(quotaWay)){
                        // Under SCALE the quota is a percentage of the required quantity. For
                        // example, requireQuantity 200 and quota 30 give 30/100 = 0.300000, so the
                        // split quantity is 60.000000. In other quota ways the quota already is
                        // the quantity.
                        BigDecimal multiply =  item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // The tax-inclusive amount is split quantity × price. For example, 60 × 1.5 =
                    // 90.
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    BigDecimal netAmount =taxAmount;
                    if (StringUtils.isNotBlank(item.getTaxRate())) {
                        // The net amount strips tax given as a percent string. For example, 113 /
                        // (1 + 13/100) = 100.000000. A blank tax rate leaves net equal to the
                        // tax-inclusive amount.
                        netAmount = taxAmount.divide(BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN)), 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.info("更新中标信息拆分金额,竞价单号:"+dbHead.getEbiddingNumber()+"行号:"+item.getItemNumber()+",拆分数量:"+item.getQuotaQuantity()+",含税金额"+item.getQuotaTaxAmount()+",不含税金额"+item.getQuotaNetAmount());
                }
            }

            // Item rows are saved before the supplier results are derived, so the stored items and
            // the supplier status agree.
            purchaseEbiddingItemService.updateBatchById(itemList);

            // Collapses the rows to one status per supplier account. If any row for an account
            // won, BID_WIN is kept. For example, rows (A, lose), (A, win) and (B, lose) give
            // A→BID_WIN and B→UN_BID_WIN.
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(
                            PurchaseEbiddingItem::getToElsAccount, PurchaseEbiddingItem::getItemStatus,
                            (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

            supplierMap.forEach((key, value) -> {
                        PurchaseEbiddingSupplier supplier5 = new PurchaseEbiddingSupplier();
                        supplier5.setHeadId(dbHead.getId());
                        supplier5.setToElsAccount(key);
                        supplier5.setBiddingStatus(value);
                        supplierList.add(supplier5);
                    }
            );
        }else{
            for (PurchaseEbiddingItem item : itemList) {
                String itemStatus = EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                        EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue();

                // A losing row's quota is cleared to null in this mode, not zeroed.
                BigDecimal quota = (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) ? item.getQuota() : null;
                item.setQuota(quota);
                item.setItemStatus(itemStatus);

                if (item.getTaxAmount() != null && quota != null) {
                    // The quota is a percent share of the row's amounts. For example, a taxAmount
                    // of 1000 with quota 40 gives 1000 × 0.400000 = 400. The net amount is scaled
                    // with the same factor.
                    BigDecimal divide = quota.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                // One supplier result is written per item row, so an account with several rows
                // appears several times in the list.
                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota((quota == null) ? null :  quota.toString());
                supplier.setBiddingStatus(itemStatus);
                supplierList.add(supplier);

            }
            purchaseEbiddingItemService.updateBidByHeadId(itemList);
        }


		// Supplier results are written after the item rows in both modes.
		purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);


		// "0" means the result needs no approval, so the head is finalised now. Any other value,
		// including null, sends the result to the workflow.
		if ("0".equals(dbHead.getResultAudit())){
			// 1，校验状态，更新物料状态及供应商状态
			priced(dbHead, itemList, supplierList);
			// 2，释放需求，更新需求行为竞价完成
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
			// Winning rows are read back from storage rather than taken from itemList. This means
			// winners on the head that were not in this submission are also included.
			if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
				//3，查询中标的物料行
				List<PurchaseEbiddingItem> acceptList = purchaseEbiddingItemService.lambdaQuery()
						.eq(PurchaseEbiddingItem::getHeadId, dbHead.getId())
						.eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
						.list();
				//4，根据所需份数生成价格主数据（如价格属性中设置自动则自动生成）
				generatePriceRecord(dbHead, acceptList);
			}

		}else{
			// The workflow payload carries the head and the passed-in dbItemList, not the rows
			// edited above.
			AuditInputParamDTO dto = new AuditInputParamDTO();
			dto.setBusinessId(dbHead.getId());
			dto.setBusinessType("resultEbidding");
			String projectName = StringUtils.isNotBlank(dbHead.getProjectName())?dbHead.getProjectName():"";
			dto.setAuditSubject("竞价结果审批，单号：" + dbHead.getEbiddingNumber()+" "+projectName );
			PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
			BeanUtils.copyProperties(dbHead,headVO);
			headVO.setPurchaseEbiddingItemList(dbItemList);
			dto.setParams(JSONObject.toJSONString(headVO));
			inquiryInvokeWorkFlowRpcService.submit(dto);
		}
	}


	/**
	 * History-row counterpart of submitPrice. The flow is the same, but rows are
	 * PurchaseEbiddingItemHis, and only SINGLE mode takes the quantity-split branch.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitPriceByHis(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItemHis> dbItemList) {
		// 从提交项目中拿供应商及更新项目
		List<PurchaseEbiddingItemHis> itemList = new ArrayList<>();
		// 供应商项中潜在供应商列表
		List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
		for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
			if (supplierVO.getPurchaseEbiddingItemHis() != null && supplierVO.getPurchaseEbiddingItemHis().size() > 0) {
				itemList.addAll(supplierVO.getPurchaseEbiddingItemHis());

			}
		}

        // History rows carry their award figure in bidNumber. It is copied into quota before
        // validation, so all later quota logic reads it.
        itemList.forEach(item -> item.setQuota(item.getBidNumber()));

		// 校验提交价格
		checkSubmitPriceByHis(dbHead, itemList, opinionVO.getAcceptMinPrice());

		// 保存授标意见
		purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();


        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}",dbHead.getEbiddingWay(),(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())),itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
	if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            for (PurchaseEbiddingItemHis item : itemList) {
                // A losing row keeps a null quota as null, and any other quota becomes zero. This
                // reads the submitted status, so it must precede the status normalisation.
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota()
                        : (item.getQuota()==null ? null : BigDecimal.ZERO));
                item.setItemStatus(
                        EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                                EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}",item.getQuota(),item.getRequireQuantity(),quotaWay);
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    if(QuotaWayEnum.SCALE.getValue().equals(quotaWay)){
                        // SCALE treats quota as a percent of the required quantity. For example,
                        // 200 × (30/100) = 60.000000.
                        BigDecimal multiply =  item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        item.setQuotaQuantity(item.getQuota());
                    }
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    BigDecimal netAmount =taxAmount;
                    if (StringUtils.isNotBlank(item.getTaxRate())) {
                        // This converts the tax-inclusive amount to net using the percent rate.
                        // For example, 113 / 1.13 = 100.000000.
                        netAmount = taxAmount.divide(BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN)), 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.error("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:" + item.getQuotaQuantity() + ",含税金额" + item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());
                }
            }

            purchaseEbiddingItemHisService.updateBatchById(itemList);

            // One status per supplier account, where a single winning row makes that account
            // BID_WIN.
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(
                            PurchaseEbiddingItemHis::getToElsAccount, PurchaseEbiddingItemHis::getItemStatus,
                            (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

            supplierMap.forEach((key, value) -> {
                        PurchaseEbiddingSupplier supplier5 = new PurchaseEbiddingSupplier();
                        supplier5.setHeadId(dbHead.getId());
                        supplier5.setToElsAccount(key);
                        supplier5.setBiddingStatus(value);
                        supplierList.add(supplier5);
                    }
            );
        }else{
            for (PurchaseEbiddingItemHis item : itemList) {
                String itemStatus = EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                        EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue();

                BigDecimal quota = (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) ? item.getQuota() : null;
                item.setQuota(quota);
                item.setItemStatus(itemStatus);

                if (item.getTaxAmount() != null && quota != null) {
                    // The quota acts as a percent multiplier on the row's existing tax and net
                    // amounts. For example, 40 gives 0.400000.
                    BigDecimal divide = quota.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota((quota == null) ? null :  quota.toString());
                supplier.setBiddingStatus(itemStatus);
                supplierList.add(supplier);

            }
            purchaseEbiddingItemHisService.updateBidByHeadId(itemList);
        }


		purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);


		if ("0".equals(dbHead.getResultAudit())){
			// 1，校验状态，更新物料状态及供应商状态
			pricedByHis(dbHead, itemList, supplierList);
			// 2，释放需求，更新需求行为竞价完成
            List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
            // Demand release works on item rows, so the distinct item ids behind the history rows
            // are loaded first.
            List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
			goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
			if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
				//3，查询中标的物料行
				List<PurchaseEbiddingItemHis> acceptList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                        // Only winning history rows of this head feed automatic price record
                        // creation.
                        acceptList = acceptList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
				//4，根据所需份数生成价格主数据（如价格属性中设置自动则自动生成）
				generatePriceRecordByHis(dbHead, acceptList);
			}

		}else{
			AuditInputParamDTO dto = new AuditInputParamDTO();
			dto.setBusinessId(dbHead.getId());
			dto.setBusinessType("resultEbidding");
			String projectName = StringUtils.isNotBlank(dbHead.getProjectName())?dbHead.getProjectName():"";
			dto.setAuditSubject("竞价结果审批，单号：" + dbHead.getEbiddingNumber()+" "+projectName );
			PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
			BeanUtils.copyProperties(dbHead,headVO);
			// The workflow payload carries the passed-in history rows under the history list
			// field.
			headVO.setPurchaseEbiddingItemHisList(dbItemList);
			dto.setParams(JSONObject.toJSONString(headVO));
			inquiryInvokeWorkFlowRpcService.submit(dto);
		}
	}

}

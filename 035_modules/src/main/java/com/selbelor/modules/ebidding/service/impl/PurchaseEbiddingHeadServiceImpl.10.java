package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购方竞价单头表
 */
@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Override
    public void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        //设置采购方定价的时间：
       purchaseEbiddingItemService.lambdaUpdate().set(PurchaseEbiddingItem::getPricedTime,new Date()).eq(PurchaseEbiddingItem::getHeadId, dbHead.getId()).update(new PurchaseEbiddingItem());

       // 更新采购方状态：
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
        // The award amount depends on the bidding way. Single-item and one-shot bids add up the
        // tax amount of every winning line. Other ways carry a package total on each line, so only
        // the first winning line's total is used.
        BigDecimal ebiddingAmount;
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
				EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())){
			// Lines that did not win are skipped. If nothing won, the sum stays ZERO.
			ebiddingAmount  = itemList.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		}else{
			List<PurchaseEbiddingItem> limit = itemList.stream()
					.filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
					.limit(1).collect(Collectors.toList());
			// With no winning line the amount is zero, so the saving equals the whole budget.
			ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
		}
		dbHead.setEbiddingAmount(ebiddingAmount);
		// A null or zero budget leaves the saving fields untouched, which avoids dividing by zero.
		if(dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) !=0 ){
			dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
			if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
				// The rate is a percentage with six decimals of the fraction. For example, a
				// budget of 1000 and an amount of 800 give a saving of 200 and a rate of 0.200000
				// × 100 = 20.000000.
				dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(),6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100L)));
			}
		}
		// The head is saved before the sale side is updated, so the sale side sees the final
		// status and amounts.
		this.baseMapper.updateById(dbHead);

        //更新销售方竞价单的状态
        saleEbiddingHeadService.priced(dbHead, itemList, supplierList);

        // 发送消息操作
        if(!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            //根据定价通知方式确定需要通知的供应商
            List<String> sendAccountList = new ArrayList<>();
            // Suppliers are read again from the database, not taken from the supplierList
            // argument, to choose whom to notify.
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // WIN notifies only the suppliers that won. ALL notifies the suppliers that replied,
            // and only when NeedEcho is "1". Any other setting leaves the list empty, so no
            // message is sent.
            if(PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())){
				sendAccountList.addAll(dbSupplierList.stream()
				                       .filter(supplier -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
				                       .collect(Collectors.toList()));
			} else if(PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice()) && "1".equals(dbHead.getNeedEcho())){
				sendAccountList.addAll(dbSupplierList.stream()
				                       .filter(supplier -> EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
				                       .collect(Collectors.toList()));
			}
			// Items are read again from the database and kept only for the accounts chosen above.
			List<PurchaseEbiddingItem> sendItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
					.filter(item->sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
			// The keyword is set from the logged-in user's enterprise, so this needs a login
			// context.
			sendItemList.forEach(item->item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
			if(CollectionUtil.isNotEmpty(sendItemList)){
                //判断竞价方式：
                if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
                    // Single-item bidding sends one message per line, so a supplier with several
                    // lines gets several messages.
                    for(PurchaseEbiddingItem item:sendItemList){
                        //单品按每一条发送消息
                        if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
                            //中标:
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            //未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    //组合分配　按供应商分组发送消息
                    sendItemList.forEach(item->item.setPrice(item.getTotalAmount()));
                    //根据供应商分组:
                    Map<String, PurchaseEbiddingItem> packageMap = sendItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getToElsAccount,
                                                                                                                  item -> {
                                                                                                                      PurchaseEbiddingItem purchaseEbiddingItem = new PurchaseEbiddingItem();
                                                                                                                      // Each supplier's first item is copied here, so the
                                                                                                                      // merge below changes the copies and leaves the
                                                                                                                      // items in sendItemList as they were.
                                                                                                                      BeanUtils.copyProperties(item, purchaseEbiddingItem);
                                                                                                                      return purchaseEbiddingItem;
                                                                                                                  }, (newVal, oldVal) -> {
                        //组合物料编号
                        String materialNumber = oldVal.getMaterialNumber();
                        // In this merge the first argument is the value already in the map and the
                        // second is the later item, which is the one kept and returned. Material
                        // numbers therefore join as later plus earlier, for example items A then B
                        // give "B,A".
                        oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                        //组合需求数量
                        BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                        // A null quantity counts as zero, so a package of 5 and null sums to 5
                        // instead of failing on the null.
                        BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                        oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                        return oldVal;
                    }));
                    // One message per supplier. The win or lose outcome comes from the status of
                    // the item kept by the merge, which is the last one seen for that account.
                    for(PurchaseEbiddingItem item:packageMap.values()){
                        //组合按每一条发送消息
                        if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
                            //中标:
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            //未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }


	/**
	 * This does the same work as priced, but for history lines. Its amount rule treats only SINGLE
	 * as a per-line sum, and DISPOSABLE takes the package total.
	 */
	@Override
	public void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, List<PurchaseEbiddingSupplier> supplierList) {
		//设置采购方定价的时间：
		List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
		// One timestamp is shared by every accepted history line.
		Date pricedTime = new Date();
		dbItemList.forEach(item->item.setPricedTime(pricedTime));
		purchaseEbiddingItemHisService.updateBatchById(dbItemList);
		// 更新采购方状态：
		dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
		BigDecimal ebiddingAmount;
		// Only SINGLE adds up the lines here. Every other way uses the first winning line's total.
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
			ebiddingAmount  = itemList.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItemHis::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		}else{
			List<PurchaseEbiddingItemHis> limit = itemList.stream()
					.filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
					.limit(1).collect(Collectors.toList());
			ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
		}
		dbHead.setEbiddingAmount(ebiddingAmount);
		if(dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) !=0 ){
			dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
			if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
				dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(),6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100L)));
			}
		}
		this.baseMapper.updateById(dbHead);

		//更新销售方竞价单的状态
		saleEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);

		// 发送消息操作
		if(!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
			//根据定价通知方式确定需要通知的供应商
			List<String> sendAccountList = new ArrayList<>();
			// The recipients are chosen the same way as in priced.
			List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
			if(PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())){
				sendAccountList.addAll(dbSupplierList.stream()
						.filter(supplier -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
						.collect(Collectors.toList()));
			} else if(PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice()) && "1".equals(dbHead.getNeedEcho())){
				sendAccountList.addAll(dbSupplierList.stream()
						.filter(supplier -> EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
						.collect(Collectors.toList()));
			}
			// The accepted history lines are queried again for the message step.
			List<PurchaseEbiddingItemHis> sendItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead).stream()
					.filter(item->sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
			sendItemList.forEach(item->item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
			if(CollectionUtil.isNotEmpty(sendItemList)){
				this.getReceiveParamMap(dbHead.getId());
				//判断竞价方式：
				if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
					for(PurchaseEbiddingItemHis item:sendItemList){
						//单品按每一条发送消息
						if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
							//中标:
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						} else {
							//未中标
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						}
					}
				} else {
					//组合分配　按供应商分组发送消息
					sendItemList.forEach(item->item.setPrice(item.getTotalAmount()));
					//根据供应商分组:
					Map<String, PurchaseEbiddingItemHis> packageMap = sendItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount,Function.identity(),(newVal, oldVal) -> {
						//组合物料编号
						String materialNumber = oldVal.getMaterialNumber();
						// The first argument is the existing map value and the second is the later
						// item. The later item is returned, so numbers join as later plus earlier.
						oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
						//组合需求数量
						BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
						BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
						oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
						return oldVal;
					}));
					for(PurchaseEbiddingItemHis item:packageMap.values()){
						//组合按每一条发送消息
						if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
							//中标:
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						} else {
							//未中标
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						}
					}
				}
			}
		}
	}

	@Override
    public void cancel(PurchaseEbiddingHead dbHead) {
        //修改状态为竞价单无效：
        dbHead.setEbiddingStatus(EbiddingStatusEnum.INVALID.getValue());
        // The purchase head is marked invalid before the sale copies are removed.
        this.baseMapper.updateById(dbHead);
        //删除销售方竞价单：
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        // The items are read before the sale heads are deleted, so the demand rollback below still
        // has them.
        saleEbiddingHeadService.remove(new LambdaUpdateWrapper<SaleEbiddingHead>().eq(SaleEbiddingHead::getRelationId, dbHead.getId()));

        //清除定时任务
        EbiddingJobUtil.deleteAllJob(dbHead);
        //将需求池中的状态改回到进入需求池的状态
        goBackDemand(itemList,  PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

		//删除通知弹窗提醒
		inquiryInvokeMessageRpcService.delNotice(dbHead.getId());

        //投标供应商信息发送消息：
        log.info("竞价作废开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        // Collectors.toMap without a merge function throws IllegalStateException if two sale heads
        // share an elsAccount.
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        // A supplier account can appear more than once. The merge keeps the later row's name
        // instead of throwing.
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }

        // A single message covers every distinct invited supplier account, whether or not that
        // supplier replied.
        super.sendMessage(TenantContext.getTenant(), "ebidding",
                "cancel", dbHead.getId(),
				"ebiddingBusDataServiceImpl", toElsAccountList);
 		log.info("竞价作废发送消息完毕");
	}



	/**
	 * Any runtime failure in the checks or the saves rolls back the whole quote.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void quote(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem,PurchaseEbiddingItem quoteItem){
		//校验投标的价格：
		checkQuotePrice(dbHead,dbItem, quoteItem);
		//计算投标的金额
		computeQuotePrice(dbHead, dbItem, quoteItem);
		// The quantity rules apply only to the DUTCH bidding method.
		if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
			// The bid number is checked for null first, so the compareTo calls below cannot hit a
			// null.
			if(quoteItem.getBidNumber() == null || quoteItem.getBidNumber().compareTo(BigDecimal.ZERO) ==0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b","投标数量不能为空或者为0！"));
			}
			// For single-item bids that do not allow quantity changes, the bid number must equal
			// the required quantity exactly.
			if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) &&
					"0".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRequireQuantity()) != 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c","竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
			}
			// When quantity changes are allowed, the bid may not go over the remaining quantity.
			// Equal is accepted.
			if("1".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRemainingQuantity())>0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OutiTcrBnWReBWRBReBbUWR_4e466e9b","竞价单允许修改标的数量，投标数量超过投标剩余数量！"));
			}

		}
		//更新到销售方竞价单明细
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream().filter(head->dbItem.getToElsAccount().equals(head.getElsAccount())).collect(Collectors.toList());
		// get(0) throws if the supplier has no sale head for this bidding.
		SaleEbiddingHead dbSaleHead = saleHeadList.get(0);
		//保存到明细表：
		purchaseEbiddingItemHisService.save( quoteItem,dbSaleHead);

		// 发布 Redis 消息
		RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
		// The quote is published on a Redis topic with the head id only after it has been saved.
		redis.publish("quote-price-topic", dbHead.getId());
	}
}

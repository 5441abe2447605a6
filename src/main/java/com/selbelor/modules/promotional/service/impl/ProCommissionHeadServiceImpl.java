/*
 * Recomputes promotion commissions for the current tenant and stores them as head and item
 * records, alongside plain single-row and batch CRUD. statistics loads the tenant's published
 * reward rules into a map from promotion type to rate. For each source data head in the time
 * range, it deletes earlier results for the same sub-account, year and month, then builds a new
 * head with per-channel rates, amounts and totals. It passes that source head to handleItemData,
 * which builds item rows from the source items, and handleThirdOrder writes each priced item's
 * rate and amount back onto matching platform order rows. New heads are saved in one batch after
 * the loop.
 */
package com.selbelor.modules.promotional.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.entity.KsOrderBill;
import com.selbelor.modules.companystore.service.DyOrderItemService;
import com.selbelor.modules.companystore.service.KsOrderBillService;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;
import com.selbelor.modules.industryinfo.entity.ProCommissionHead;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;
import com.selbelor.modules.promotional.enumerate.PromoteTypeEnum;
import com.selbelor.modules.promotional.mapper.ProCommissionHeadMapper;
import com.selbelor.modules.promotional.service.CommRewardRuleHeadService;
import com.selbelor.modules.promotional.service.ProCommissionHeadService;
import com.selbelor.modules.promotional.service.ProCommissionItemService;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ProCommissionHeadServiceImpl extends BaseServiceImpl<ProCommissionHeadMapper, ProCommissionHead> implements ProCommissionHeadService {
	
	@Autowired
	private CommRewardRuleHeadService commRewardRuleHeadService;
	@Autowired
	private PromotionalDataHeadService promotionalDataHeadService;
    @Autowired
    private PromotionalDataItemService promotionalDataItemService;
	@Autowired
	private ProCommissionItemService proCommissionItemService;
	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Autowired
	private DyOrderItemService dyOrderItemService;

	@Autowired
	private KsOrderBillService ksOrderBillService;

	
	@Override
	public void add(ProCommissionHead proCommissionHead) {
		
		baseMapper.insert(proCommissionHead);
	}
	
	@Override
	public void edit(ProCommissionHead proCommissionHead) {
		int count=baseMapper.updateById(proCommissionHead);
	    // updateById returns the number of rows changed; zero means no row matched, and Spring's
	    // Assert then throws IllegalArgumentException with the translated message.
	    Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		
		baseMapper.deleteBatchIds(idList);
	}

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void statistics(String startTime, String endTime) {
		String elsAccount = TenantContext.getTenant();
		// 查询所有已发布的提成规则
		List<CommRewardRuleHead> commRewardRuleHeads =  commRewardRuleHeadService.getRuleByElsAccount(elsAccount);
		// The assert throws IllegalArgumentException before anything is deleted or written. Rates
		// are kept as fractions, so a commRatio of 5 becomes 0.05. Collectors.toMap throws
		// IllegalStateException if two rules share a promotion type.
		Assert.isTrue(CollUtil.isNotEmpty(commRewardRuleHeads),"没有已发布的提成规则");
		// 映射规则
		Map<String,BigDecimal> ruleMap = commRewardRuleHeads.stream().collect(Collectors.toMap(x->x.getPromotionType(),y->y.getCommRatio().divide(BigDecimal.valueOf(100))));
		// 查询提成数据
		List<PromotionalDataHead> data = promotionalDataHeadService.findByTimes(startTime,endTime);
		// With no data rows in the range, this assert stops the run before any existing head is
		// removed.
		Assert.isTrue(CollUtil.isNotEmpty(data),"没有可统计的提成数据");
		// 获取当前机构代码
		String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();
		// 构建
		List<ProCommissionHead> dbHeads = Lists.newArrayList();
		// Each source row yields exactly one new head, so dbHeads ends with one entry per row.
		for (PromotionalDataHead row : data){
			ProCommissionHead proCommissionHead = new ProCommissionHead();
			// Copies same-named properties, so the sub-account, count year and month used by the
			// deletion below, and each channel's sales and volume, come from the source row.
			BeanUtil.copyProperties(row,proCommissionHead);
			// 算数据前移除可能存在的冲突
			handleRemoveParams(proCommissionHead);
			// head-id后面使用
			proCommissionHead.setId(null);
			// 提成计算
			BigDecimal commRate = ruleMap.get(PromoteTypeEnum.COMMISSION.getCode());
			// Sales and volume of a channel are added to the totals whenever present. An amount is
			// added only when the channel has both a rule rate and a volume, so totalAmount can
			// cover fewer channels than totalVol.
			BigDecimal totalAmount = BigDecimal.ZERO;
			BigDecimal totalVol = BigDecimal.ZERO;
			BigDecimal totalSales = BigDecimal.ZERO;
			if(ObjectUtil.isNotEmpty(proCommissionHead.getCommissionSales())){
				totalSales = totalSales.add(proCommissionHead.getCommissionSales());
			}
			if(ObjectUtil.isNotEmpty(proCommissionHead.getCommissionSalesVol())){
				totalVol = totalVol.add(proCommissionHead.getCommissionSalesVol());
			}
			// Example: a commissionSalesVol of 200 with a rule ratio of 5 gives a rate of 0.05, so
			// commissionRate is stored as 5.00 and commissionAmount as 10.00.
			if(ObjectUtil.isNotEmpty(commRate) && ObjectUtil.isNotEmpty(proCommissionHead.getCommissionSalesVol())){
				proCommissionHead.setCommissionRate(commRate.multiply(BigDecimal.valueOf(100)));
				proCommissionHead.setCommissionAmount(proCommissionHead.getCommissionSalesVol().multiply(commRate));
				totalAmount = totalAmount.add(proCommissionHead.getCommissionAmount());
			}
			// 星图奖励计算
			if(ObjectUtil.isNotEmpty(proCommissionHead.getStarMapSales())){
				totalSales = totalSales.add(proCommissionHead.getStarMapSales());
			}
			if(ObjectUtil.isNotEmpty(proCommissionHead.getStarMapSalesVol())){
				totalVol = totalVol.add(proCommissionHead.getStarMapSalesVol());
			}
			// Star-map and organization channels follow the same rule as the commission channel,
			// each looked up by its own promotion type code.
			BigDecimal starMapRate = ruleMap.get(PromoteTypeEnum.STAR_MAP.getCode());
			if(ObjectUtil.isNotEmpty(starMapRate) &&  ObjectUtil.isNotEmpty(proCommissionHead.getStarMapSalesVol())){
				proCommissionHead.setStarMapRate(starMapRate.multiply(BigDecimal.valueOf(100)));
				proCommissionHead.setStarMapAmount(proCommissionHead.getStarMapSalesVol().multiply(starMapRate));
				totalAmount = totalAmount.add(proCommissionHead.getStarMapAmount());
			}
			// 机构奖励
			if(ObjectUtil.isNotEmpty(proCommissionHead.getOrgSales())){
				totalSales = totalSales.add(proCommissionHead.getOrgSales());
			}
			if(ObjectUtil.isNotEmpty(proCommissionHead.getOrgSalesVol())){
				totalVol = totalVol.add(proCommissionHead.getOrgSalesVol());
			}
			BigDecimal mechanismRate = ruleMap.get(PromoteTypeEnum.MECHANISM.getCode());
			if(ObjectUtil.isNotEmpty(mechanismRate) &&   ObjectUtil.isNotEmpty(proCommissionHead.getOrgSalesVol())){
				proCommissionHead.setOrgRate(mechanismRate.multiply(BigDecimal.valueOf(100)));
				proCommissionHead.setOrgAmount(proCommissionHead.getOrgSalesVol().multiply(mechanismRate));
				totalAmount = totalAmount.add(proCommissionHead.getOrgAmount());
			}

			// 联盟奖励
			totalSales = totalSales.add(Optional.ofNullable(proCommissionHead.getProAllianceSales()).orElse(BigDecimal.ZERO));
			// The alliance channel turns a null sales or volume into zero through Optional, which
			// has the same effect on the totals as the null checks above.
			totalVol = totalVol.add(Optional.ofNullable(proCommissionHead.getProAllianceSalesVol()).orElse(BigDecimal.ZERO));
			BigDecimal proAllianceRate = ruleMap.get(PromoteTypeEnum.PRO_ALLIANCE.getCode());
			if(ObjectUtil.isNotEmpty(proAllianceRate) && ObjectUtil.isNotEmpty(proCommissionHead.getProAllianceSalesVol())){
				proCommissionHead.setProAllianceRate(proAllianceRate.multiply(BigDecimal.valueOf(100)));
				proCommissionHead.setProAllianceAmount(Optional.ofNullable(proCommissionHead.getProAllianceSalesVol()).orElse(BigDecimal.ZERO).multiply(proAllianceRate));
				totalAmount = totalAmount.add(proCommissionHead.getProAllianceAmount());
			}
			// One timestamp serves as the head's create and update time and as the count time
			// written onto matched platform orders.
			Date updateDate = new Date();
			proCommissionHead.setUpdateTime(updateDate);
			proCommissionHead.setCreateTime(updateDate);
			proCommissionHead.setTotalSales(totalSales);
			proCommissionHead.setTotalAmount(totalAmount);
			proCommissionHead.setTotalVol(totalVol);
			// The id is assigned before handleItemData so every item row can link to this head,
			// even though the head itself is saved only after the loop.
			proCommissionHead.setId(IdWorker.getIdStr());
			proCommissionHead.setCompany(subaccountOrgCode);
			dbHeads.add(proCommissionHead);

			// 处理items，依据规则与单头算
			handleItemData(row,ruleMap,proCommissionHead.getId(),updateDate);

		}
		if(CollUtil.isNotEmpty(dbHeads)){
			this.saveBatch(dbHeads);
		}
	}

    /**
     * Builds one commission item per source item of headDb, linked to the new head through headId,
     * and saves them in one batch. Each item's rate comes from ruleMap through the item's own
     * promotion type, not the head's channels.
     */
    private void handleItemData(PromotionalDataHead headDb,Map<String,BigDecimal> ruleMap,String headId,Date updateDate) {
        List<ProCommissionItem> adds = Lists.newArrayList();
        // 组装这单头的所有项
        List<PromotionalDataItem> itemDatas = promotionalDataItemService.listByHeadId(headDb.getId());

        // A source head without items gets no item rows, and saveBatch is never called with an
        // empty list.
        if(CollUtil.isEmpty(itemDatas)){
            return ;
        }

        // 封装一些商品/订单提成金额
        for (PromotionalDataItem itemData : itemDatas) {
            ProCommissionItem proCommissionItem = new ProCommissionItem();
            BeanUtil.copyProperties(itemData,proCommissionItem);
            // The id is cleared so the saved copy does not reuse the source item's id.
            proCommissionItem.setId(null);
            proCommissionItem.setHeadId(headId);

            // An item with an unknown type code or a null order value gets no rate or amount.
            PromoteTypeEnum promoteType = PromoteTypeEnum.getPromoteTypeEnumByCode(proCommissionItem.getPromotionType());
            BigDecimal rate = promoteType == null ? null : ruleMap.get(promoteType.getCode());
            // Example: an orderVal of 80 at a rule rate of 0.10 gives an orderRate of 10.00 and an
            // orderAmount of 8.00. Only priced items copy the source update time and touch
            // platform orders.
            if(ObjectUtil.isNotNull(rate) && ObjectUtil.isNotNull(proCommissionItem.getOrderVal())){
                proCommissionItem.setOrderRate(rate.multiply(BigDecimal.valueOf(100)));
                proCommissionItem.setOrderAmount(proCommissionItem.getOrderVal().multiply(rate));
                proCommissionItem.setUpdateTime(itemData.getUpdateTime());
                // 当前提成类型会处理第三方订单，处理第三方订单的提成金额
                handleThirdOrder(proCommissionItem,headDb.getSubAccount(),updateDate);
            }
            adds.add(proCommissionItem);
        }
        proCommissionItemService.saveBatch(adds);
    }

	/**
	 * Writes the item's rate and amount, the head's sub-account as admin, and the statistics time
	 * onto platform order rows whose order id and els account match the item. Platform "1" targets
	 * DyOrderItem rows and "2" targets KsOrderBill rows; any other value changes nothing, and no
	 * update is issued when nothing matches.
	 */
	private void handleThirdOrder(ProCommissionItem proCommissionItem,String admin,Date updateDate) {
		if("1".equals(proCommissionItem.getPlatform())){
			List<DyOrderItem> dyOrderItems = dyOrderItemService.list(Wrappers.<DyOrderItem>lambdaQuery()
					.eq(DyOrderItem::getOrderId, proCommissionItem.getOrderNo())
					.eq(DyOrderItem::getElsAccount, proCommissionItem.getElsAccount()));
			if(CollUtil.isNotEmpty(dyOrderItems)){
				for (DyOrderItem dyOrderItem : dyOrderItems) {
					dyOrderItem.setAdmin(admin);
					dyOrderItem.setCommAmount(proCommissionItem.getOrderAmount());
					dyOrderItem.setCommRate(proCommissionItem.getOrderRate());
					dyOrderItem.setCountTime(updateDate);
				}
				dyOrderItemService.updateBatchById(dyOrderItems);
			}

		}

		if("2".equals(proCommissionItem.getPlatform())){
			List<KsOrderBill> ksOrderBills = ksOrderBillService.list(Wrappers.<KsOrderBill>lambdaQuery()
					.eq(KsOrderBill::getOrderId, proCommissionItem.getOrderNo())
					.eq(KsOrderBill::getElsAccount, proCommissionItem.getElsAccount()));
			if(CollUtil.isNotEmpty(ksOrderBills)){
				for (KsOrderBill ksOrderBill : ksOrderBills) {
					ksOrderBill.setAdmin(admin);
					ksOrderBill.setCommAmount(proCommissionItem.getOrderAmount());
					ksOrderBill.setCommRate(proCommissionItem.getOrderRate());
					ksOrderBill.setCountTime(updateDate);
				}
				ksOrderBillService.updateBatchById(ksOrderBills);
			}
		}

	}

	/**
	 * Deletes heads already stored for this sub-account, year and month, then deletes their items
	 * by head id, so a rerun replaces rather than duplicates them. It must run before the new head
	 * is built and saved. The ids are read first because items are matched only by head id.
	 */
	private void handleRemoveParams(ProCommissionHead proCommissionHead) {
		// 提成统计
		// 提成主从表，要从已有的移除重新统计
		QueryWrapper queryWrapper = new QueryWrapper();
		queryWrapper.eq("sub_account",proCommissionHead.getSubAccount());
		queryWrapper.eq("count_year",proCommissionHead.getCountYear());
		queryWrapper.eq("count_month",proCommissionHead.getCountMonth());
		// Only the id column is fetched, since the ids are all the deletions need.
		queryWrapper.select("id");
		List<ProCommissionHead> dbs = this.list(queryWrapper);
		if(CollUtil.isEmpty(dbs)){
			return ;
		}
		List<String> headIds = dbs.stream().map(x->x.getId()).collect(Collectors.toList());
		this.removeByIds(headIds);
		proCommissionItemService.remove(Wrappers.<ProCommissionItem>lambdaQuery().in(ProCommissionItem::getHeadId,headIds));
	}

}

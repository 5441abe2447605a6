/*
 * Builds per-person reward records from the promotional data that falls within a time window,
 * using the tenant's published reward rules for each promotion type. For each data row, statistics
 * copies the row into a new head and deletes any earlier heads and items for the same sub account,
 * year and month. It then prices each promotion type's volume with getRewardVal's tiered ladder
 * and builds one item per priced type. Heads and items are inserted together at the end. Because
 * statistics is transactional, a failure anywhere rolls back both the deletions and the inserts.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.dto.RewardRuleDTO;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;
import com.selbelor.modules.industryinfo.entity.PerRewardHead;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.enumerate.PromoteTypeEnum;
import com.selbelor.modules.industryinfo.mapper.PerRewardHeadMapper;
import com.selbelor.modules.industryinfo.service.CommRewardRuleHeadService;
import com.selbelor.modules.industryinfo.service.PerRewardHeadService;
import com.selbelor.modules.industryinfo.service.PerRewardItemService;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 个人提成奖励
 */
@Service
public class PerRewardHeadServiceImpl extends BaseServiceImpl<PerRewardHeadMapper, PerRewardHead> implements PerRewardHeadService {

	@Autowired
	private CommRewardRuleHeadService commRewardRuleHeadService;

	@Autowired
	private PromotionalDataHeadService promotionalDataHeadService;

	@Autowired
	private PromotionalDataItemService promotionalDataItemService;

	@Autowired
	private PerRewardItemService perRewardItemService;

	@Override
	public void add(PerRewardHead perRewardHead) {
		baseMapper.insert(perRewardHead);
	}

	@Override
	public void edit(PerRewardHead perRewardHead) {
		// updateById returns the number of affected rows, so zero means no row matched the
		// entity's id.
		int count = baseMapper.updateById(perRewardHead);
		// Assert throws IllegalArgumentException with the translated message, which aborts the
		// edit when nothing was updated.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void statistics(String startTime,String endTime) {
		// The tenant account scopes the published-rule lookup.
		String elsAccount = TenantContext.getTenant();
		// 是否有已发布的提成规则
		List<CommRewardRuleHead> commRewardRuleHeads = commRewardRuleHeadService.getRuleByElsAccount(elsAccount);
		Assert.isTrue(CollUtil.isNotEmpty(commRewardRuleHeads), "没有已发布的提成规则");
		// Rules are keyed by promotion type, and the value is that type's tier JSON.
		// Collectors.toMap throws IllegalStateException if two rules share a promotion type, so
		// each type must appear only once.
		Map<String, String> ruleMap = commRewardRuleHeads.stream().collect(Collectors.toMap(x -> x.getPromotionType(), y -> y.getRewardRatioJson()));
		// 在时间内的推广数据
		List<PromotionalDataHead> data = promotionalDataHeadService.findByTimes(startTime, endTime);
		// An empty window fails here with an IllegalArgumentException before any deletion happens.
		Assert.isTrue(CollUtil.isNotEmpty(data), "没有可统计的提成数据");
		// 新增子表信息，先删除后新增
		List<PerRewardHead> dbHeads = Lists.newArrayList();
		List<PerRewardItem> items = Lists.newArrayList();
		for (PromotionalDataHead row : data) {
			PerRewardHead perRewardHead = new PerRewardHead();
			// Copies the same-named properties, which gives the head the sub account, year and
			// month that the removal step matches on.
			BeanUtil.copyProperties(row, perRewardHead);
			//  先删除，后新增
			handleRemoveParams(perRewardHead);
			// The id is generated here, before insert, so each item can carry its head id before
			// anything is saved.
			String headId = IdWorker.getIdStr();
			perRewardHead.setId(headId);
			// 计算奖励，循环计算item
			BigDecimal totalAmount = BigDecimal.ZERO;
			BigDecimal totalVol = BigDecimal.ZERO;
			BigDecimal totalSales = BigDecimal.ZERO;
			// If a type has no rule, that type yields no item and adds no reward. Its sales and
			// volume still go into the totals below.
			String commRate = ruleMap.get(PromoteTypeEnum.COMMISSION.getCode());
			if (StrUtil.isNotBlank(commRate)) {
				BigDecimal rewardAmount = getRewardVal(row.getCommissionSalesVol(), commRate);
				totalAmount = totalAmount.add(rewardAmount);
				items.add(getPerRewardItem(headId, PromoteTypeEnum.COMMISSION.getCode(), commRate, row.getCommissionSales(), row.getCommissionSalesVol(), rewardAmount));
			}
			// The commission, star-map and mechanism values are added without a null guard, so
			// they must be non-null on every row.
			totalVol = totalVol.add(row.getCommissionSalesVol());
			totalSales = totalSales.add(row.getCommissionSales());

			String starMapRate = ruleMap.get(PromoteTypeEnum.STAR_MAP.getCode());
			if (StrUtil.isNotBlank(starMapRate)) {
				BigDecimal rewardAmount = getRewardVal(row.getStarMapSalesVol(), starMapRate);
				totalAmount = totalAmount.add(rewardAmount);
				items.add(getPerRewardItem(headId, PromoteTypeEnum.STAR_MAP.getCode(), starMapRate, row.getStarMapSales(), row.getStarMapSalesVol(), rewardAmount));
			}
			totalVol = totalVol.add(row.getStarMapSalesVol());
			totalSales = totalSales.add(row.getStarMapSales());

			String orgRate = ruleMap.get(PromoteTypeEnum.MECHANISM.getCode());
			if (StrUtil.isNotBlank(orgRate)) {
				BigDecimal rewardAmount = getRewardVal(row.getOrgSalesVol(), orgRate);
				totalAmount = totalAmount.add(rewardAmount);
				items.add(getPerRewardItem(headId, PromoteTypeEnum.MECHANISM.getCode(), orgRate, row.getOrgSales(), row.getOrgSalesVol(), rewardAmount));
			}
			totalVol = totalVol.add(row.getOrgSalesVol());
			totalSales = totalSales.add(row.getOrgSales());

			String proRate = ruleMap.get(PromoteTypeEnum.PRO_ALLIANCE.getCode());
			// Pro-alliance volume may be absent. It is priced only when present, and null sales or
			// volume count as zero in the totals.
			if (StrUtil.isNotBlank(proRate) && ObjectUtil.isNotEmpty(row.getProAllianceSalesVol())) {
				BigDecimal rewardAmount = getRewardVal(row.getProAllianceSalesVol(), proRate);
				totalAmount = totalAmount.add(rewardAmount);
				items.add(getPerRewardItem(headId, PromoteTypeEnum.PRO_ALLIANCE.getCode(), proRate, row.getProAllianceSales(), row.getProAllianceSalesVol(), rewardAmount));
			}
			totalVol = totalVol.add(Optional.ofNullable(row.getProAllianceSalesVol()).orElse(BigDecimal.ZERO));
			totalSales = totalSales.add(Optional.ofNullable(row.getProAllianceSales()).orElse(BigDecimal.ZERO));

			perRewardHead.setTotalSales(totalSales);
			perRewardHead.setTotalVol(totalVol);
			perRewardHead.setTotalAmount(totalAmount);
			dbHeads.add(perRewardHead);
		}
		if (CollUtil.isNotEmpty(dbHeads)) {
			// Heads are saved before items, and both calls run inside the same transaction.
			saveBatch(dbHeads);
			perRewardItemService.saveBatch(items);
		}
	}

	private PerRewardItem getPerRewardItem(String headId, String promotionType, String rate,
										   BigDecimal sale, BigDecimal val,
										   BigDecimal amount) {
		PerRewardItem item = new PerRewardItem();
		item.setHeadId(headId);
		item.setPromotionType(promotionType);
		item.setRewardRate(rate);
		item.setSales(sale);
		item.setVol(val);
		item.setRewardAmount(amount);
		return item;
	}

	/**
	 * Looks up existing heads by sub account, year and month, fetching only their ids. It deletes
	 * those heads and then every item whose head id is among them, so no orphaned items remain.
	 */
	private void handleRemoveParams(PerRewardHead perRewardHead) {
		QueryWrapper queryWrapper = new QueryWrapper();
		queryWrapper.eq("sub_account", perRewardHead.getSubAccount());
		queryWrapper.eq("count_year", perRewardHead.getCountYear());
		queryWrapper.eq("count_month", perRewardHead.getCountMonth());
		queryWrapper.select("id");
		List<PerRewardHead> dbs = this.list(queryWrapper);
		if (CollUtil.isEmpty(dbs)) {
			return;
		}
		List<String> headIds = dbs.stream().map(x -> x.getId()).collect(Collectors.toList());
		this.removeByIds(headIds);
		perRewardItemService.remove(Wrappers.<PerRewardItem>lambdaQuery().in(PerRewardItem::getHeadId, headIds));
	}

	/**
	 * Applies a progressive ladder: each tier pays its percentage only on the part of calVar
	 * inside that tier. Tiers are read in the array's order. Example with tier 1 (start 0,
	 * "0<=x<100", ratio 5) and tier 2 (start 100, "x>=100", ratio 10), for calVar 150: tier 1 adds
	 * (100-0)*0.05=5, tier 2 adds (150-100)*0.10=5, total 10.
	 */
	private BigDecimal getRewardVal(BigDecimal calVar, String rewardJson) {
		BigDecimal rewardAmount = BigDecimal.ZERO;
		List<RewardRuleDTO> rewardRuleDTOS = JSONArray.parseArray(rewardJson, RewardRuleDTO.class);
		int count = 0;
		for (RewardRuleDTO rule : rewardRuleDTOS) {
			// A tier whose ratio text is not a number is skipped entirely.
			BigDecimal rewardRatio = trunBigDecimal(rule.getRewardRatio());
			if (rewardRatio == null) {
				continue;
			}
			// Converts a percentage to a fraction, for example 5 becomes 0.05. Dividing by 100
			// always terminates, so the exact divide cannot throw.
			rewardRatio = rewardRatio.divide(BigDecimal.valueOf(100));
			// The ladder quantity is the tier's lower bound. It must be numeric, or the BigDecimal
			// constructor throws NumberFormatException.
			BigDecimal start = new BigDecimal(rule.getLadderQuantity());
			if (rewardRatio == null) {
				continue;
			}
			// The first tier that reaches this point acts as a threshold: a volume at or below its
			// start earns nothing at all.
			if (count == 0) {
				if (BigDecimalUtils.lessEqual(calVar, start)) {
					return BigDecimal.ZERO;
				}
			}
			BigDecimal end = null;
			// Spaces are removed so that a bound such as "0 <= x < 100" is still found.
			String endStr = rule.getSaleStart().replaceAll(" ", "");
			if (endStr.indexOf("x<") != -1) {
				// Takes the number after "x<" as the tier's upper bound. For "0<=x<100" the
				// substring is "x<100", which becomes 100.
				end = new BigDecimal(endStr.substring(endStr.indexOf("x<")).replaceAll("x<", ""));

				count++;
				// A volume at or past the upper bound earns the whole tier width and moves on to
				// the next tier. A volume below it earns only the part above start, and the method
				// stops there.
				if (BigDecimalUtils.greaterEqual(calVar, end)) {
					BigDecimal var = end.subtract(start).multiply(rewardRatio);
					rewardAmount = rewardAmount.add(var);

				} else {
					BigDecimal var = calVar.subtract(start).multiply(rewardRatio);
					rewardAmount = rewardAmount.add(var);
					return rewardAmount;
				}
			} else {
				// A tier with no "x<" bound is open-ended and ends the ladder. It pays on
				// everything above its start.
				if (BigDecimalUtils.greaterEqual(calVar, start)) {
					BigDecimal var = calVar.subtract(start).multiply(rewardRatio);
					rewardAmount = rewardAmount.add(var);
				}
				return rewardAmount;
			}
		}
		// Reached when the list is empty, every tier is skipped, or every tier is bounded and
		// calVar reaches the last bound.
		return rewardAmount;
	}

	/**
	 * Returns null for any unparseable value, including null, because the constructor's exception
	 * is swallowed.
	 */
	public static BigDecimal trunBigDecimal(String value) {
		try {
			return new BigDecimal(value);
		} catch (Exception e) {
			// not a number
		}
		return null;
	}
}

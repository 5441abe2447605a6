/*
 * Computes per-person commission records from promotional sales data, and also offers plain
 * create, edit and delete over those records. statistics reads the tenant's published reward
 * rules, keyed by promotion type, and the promotional data rows in a time range. For each data row
 * it builds a head holding totals, plus one item for each promotion type that has a rule. Before
 * each head is built, earlier heads and items for the same sub-account, year and month are
 * deleted, so a rerun replaces the earlier results. getRewardVal turns a rule's JSON ladder into a
 * tiered amount, and all heads and items are saved in batches at the end inside one transaction.
 */
package com.selbelor.modules.promotional.service.impl;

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
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.industryinfo.dto.RewardRuleDTO;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;
import com.selbelor.modules.industryinfo.entity.PerRewardHead;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.promotional.enumerate.PromoteTypeEnum;
import com.selbelor.modules.promotional.mapper.PerRewardHeadMapper;
import com.selbelor.modules.promotional.service.CommRewardRuleHeadService;
import com.selbelor.modules.promotional.service.PerRewardHeadService;
import com.selbelor.modules.promotional.service.PerRewardItemService;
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
 * @Description: 个人提成列表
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
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public void add(PerRewardHead perRewardHead) {
        baseMapper.insert(perRewardHead);
    }

    @Override
    public void edit(PerRewardHead perRewardHead) {
        int count = baseMapper.updateById(perRewardHead);
        // Spring Assert throws IllegalArgumentException with the translated message when no row
        // matched the id, so an update to a missing row is not silently ignored.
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
    public void statistics(String startTime, String endTime) {
        // The current tenant decides whose published rules are loaded.
        String elsAccount = TenantContext.getTenant();
        List<CommRewardRuleHead> commRewardRuleHeads = commRewardRuleHeadService.getRuleByElsAccount(elsAccount);
        Assert.isTrue(CollUtil.isNotEmpty(commRewardRuleHeads), "没有已发布的提成规则");
        // Collectors.toMap throws IllegalStateException if two rules share a promotion type. A
        // type with no rule gives null below, and that type then gets no item.
        Map<String, String> ruleMap = commRewardRuleHeads.stream().collect(Collectors.toMap(x -> x.getPromotionType(), y -> y.getRewardRatioJson()));
        List<PromotionalDataHead> data = promotionalDataHeadService.findByTimes(startTime, endTime);
        // The assertions run before any delete or insert, so failing here writes nothing.
        Assert.isTrue(CollUtil.isNotEmpty(data), "没有可统计的提成数据");
        String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();
        List<PerRewardHead> dbHeads = Lists.newArrayList();
        List<PerRewardItem> items = Lists.newArrayList();
        for (PromotionalDataHead row : data) {
            PerRewardHead perRewardHead = new PerRewardHead();
            // Copies the matching properties, including the source row's id, which is replaced
            // with a fresh one just below.
            BeanUtil.copyProperties(row, perRewardHead);
            // Runs per row so that reprocessing a period overwrites it. The deletes share the
            // transaction and are undone if anything later fails.
            handleRemoveParams(perRewardHead);
            // The id is generated up front so items can reference their head before either is
            // saved.
            String headId = IdWorker.getIdStr();
            perRewardHead.setId(headId);
            // totalAmount sums only the types that have a rule, while totalVol and totalSales add
            // every type's figures, with or without a rule.
            BigDecimal totalAmount = BigDecimal.ZERO;
            BigDecimal totalVol = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            String commRate = ruleMap.get(PromoteTypeEnum.COMMISSION.getCode());
            if (StrUtil.isNotBlank(commRate)) {
                // With a null volume, getRewardVal treats the value as zero and, for a first tier
                // starting at zero or above, returns zero; an item is still recorded.
                BigDecimal rewardAmount = getRewardVal(row.getCommissionSalesVol(), commRate);
                totalAmount = totalAmount.add(rewardAmount);
                items.add(getPerRewardItem(headId, PromoteTypeEnum.COMMISSION.getCode(), commRate,
                        row.getCommissionSales(), row.getCommissionSalesVol(), rewardAmount));
            }
            // Commission volume and sales count as zero when the source row has no value.
            totalVol = totalVol.add(Optional.ofNullable(row.getCommissionSalesVol()).orElse(BigDecimal.ZERO));
            totalSales = totalSales.add(Optional.ofNullable(row.getCommissionSales()).orElse(BigDecimal.ZERO));
            String starMapRate = ruleMap.get(PromoteTypeEnum.STAR_MAP.getCode());
            if (StrUtil.isNotBlank(starMapRate)) {
                BigDecimal rewardAmount = getRewardVal(row.getStarMapSalesVol(), starMapRate);
                totalAmount = totalAmount.add(rewardAmount);
                items.add(getPerRewardItem(headId, PromoteTypeEnum.STAR_MAP.getCode(), starMapRate,
                        row.getStarMapSales(), row.getStarMapSalesVol(), rewardAmount));
            }
            // Star map figures count toward the totals even when no star map rule exists.
            if (row.getStarMapSalesVol() != null) {
                totalVol = totalVol.add(row.getStarMapSalesVol());
            }
            if (row.getStarMapSales() != null) {
                totalSales = totalSales.add(row.getStarMapSales());
            }
            String orgRate = ruleMap.get(PromoteTypeEnum.MECHANISM.getCode());
            if (StrUtil.isNotBlank(orgRate)) {
                BigDecimal rewardAmount = getRewardVal(row.getOrgSalesVol(), orgRate);
                totalAmount = totalAmount.add(rewardAmount);
                items.add(getPerRewardItem(headId, PromoteTypeEnum.MECHANISM.getCode(), orgRate,
                        row.getOrgSales(), row.getOrgSalesVol(), rewardAmount));
            }
            if (row.getOrgSalesVol() != null) {
                totalVol = totalVol.add(row.getOrgSalesVol());
            }
            if (row.getOrgSales() != null) {
                totalSales = totalSales.add(row.getOrgSales());
            }

            String proRate = ruleMap.get(PromoteTypeEnum.PRO_ALLIANCE.getCode());
            // Unlike the other three types, pro alliance gets an item only when its volume is
            // present.
            if (StrUtil.isNotBlank(proRate) && ObjectUtil.isNotEmpty(row.getProAllianceSalesVol())) {
                BigDecimal rewardAmount = getRewardVal(row.getProAllianceSalesVol(), proRate);
                totalAmount = totalAmount.add(rewardAmount);
                items.add(getPerRewardItem(headId, PromoteTypeEnum.PRO_ALLIANCE.getCode(), proRate,
                        row.getProAllianceSales(), row.getProAllianceSalesVol(), rewardAmount));
            }
            totalVol = totalVol.add(Optional.ofNullable(row.getProAllianceSalesVol()).orElse(BigDecimal.ZERO));
            totalSales = totalSales.add(Optional.ofNullable(row.getProAllianceSales()).orElse(BigDecimal.ZERO));


            perRewardHead.setTotalSales(totalSales);
            perRewardHead.setTotalVol(totalVol);
            perRewardHead.setTotalAmount(totalAmount);
            // The organisation code is fetched once before the loop and shared by every head.
            perRewardHead.setCompany(subaccountOrgCode);
            dbHeads.add(perRewardHead);
        }
        if (CollUtil.isNotEmpty(dbHeads)) {
            // Heads are saved before items. Both batches run in the same transaction, so a failure
            // in either also rolls back the earlier deletes.
            saveBatch(dbHeads);
            perRewardItemService.saveBatch(items);
        }
    }

    /**
     * Builds one detail line. The stored rate is the rule's raw JSON ladder text, not a single
     * number.
     */
    private PerRewardItem getPerRewardItem(String headId, String promotionType, String rate, BigDecimal sale, BigDecimal val, BigDecimal amount) {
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
     * Removes heads for the same sub-account, year and month, selecting only ids to keep the query
     * light.
     */
    private void handleRemoveParams(PerRewardHead perRewardHead) {
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("sub_account", perRewardHead.getSubAccount());
        queryWrapper.eq("count_year", perRewardHead.getCountYear());
        queryWrapper.eq("count_month", perRewardHead.getCountMonth());
        queryWrapper.select("id");
        List<PerRewardHead> dbs = list(queryWrapper);
        if (CollUtil.isEmpty(dbs)) return;
        List<String> headIds = dbs.stream().map(x -> x.getId()).collect(Collectors.toList());
        removeByIds(headIds);
        // Items are removed by head id so that no details are left pointing at deleted heads.
        perRewardItemService.remove(Wrappers.<PerRewardItem>lambdaQuery().in(PerRewardItem::getHeadId, headIds));
    }

    /**
     * Tiered calculation. For example, with tiers {ratio "5", ladder "0", saleStart "0<x<=1000"}
     * and {ratio "10", ladder "1000", saleStart "x>1000"} and a value of 1500, the first tier adds
     * 1000×0.05=50. The second has no "x<=", so it adds (1500−1000)×0.10=50 and returns 100.
     */
    private BigDecimal getRewardVal(BigDecimal calVar, String rewardJson) {
        BigDecimal rewardAmount = BigDecimal.ZERO;
        List<RewardRuleDTO> rewardRuleDTOS = JSONArray.parseArray(rewardJson, RewardRuleDTO.class);
        int count = 0;
        for (RewardRuleDTO rule : rewardRuleDTOS) {
            BigDecimal rewardRatio = trunBigDecimal(rule.getRewardRatio());
            if (rewardRatio == null) continue;
            // Converts a percentage to a fraction. Dividing by 100 always terminates, so no
            // rounding context is needed.
            rewardRatio = rewardRatio.divide(BigDecimal.valueOf(100));
            // The ladder quantity is the tier's lower bound. A null or non-numeric value throws
            // here; it is not caught, so the whole statistics run rolls back.
            BigDecimal start = new BigDecimal(rule.getLadderQuantity());
            if (rewardRatio == null) continue;
            if (calVar == null) calVar = new BigDecimal(0);
            if (start == null) start = new BigDecimal(0);
            // This check applies only until a bounded tier has been processed: a value at or below
            // the first tier's start earns nothing.
            if (count == 0 && BigDecimalUtils.lessEqual(calVar, start)) return BigDecimal.ZERO;
            BigDecimal end = null;
            // The text after "x<=" is this tier's upper bound. Text without it marks an open-ended
            // top tier.
            String endStr = rule.getSaleStart().replaceAll(" ", "");
            if (endStr.indexOf("x<=") != -1) {
                end = new BigDecimal(endStr.substring(endStr.indexOf("x<=")).replaceAll("x<=", ""));
                count++;
                // If the value reaches the upper bound, the full band is earned and the loop moves
                // on to the next tier.
                if (BigDecimalUtils.greaterEqual(calVar, end)) {
                    BigDecimal var = end.subtract(start).multiply(rewardRatio);
                    rewardAmount = rewardAmount.add(var);
                } else {
                    // If the value falls inside this tier, only the part above the start is
                    // earned, and no later tier applies.
                    BigDecimal var = calVar.subtract(start).multiply(rewardRatio);
                    rewardAmount = rewardAmount.add(var);
                    return rewardAmount;
                }
            } else {
                // 金额或销量不小于提成开始数量时，按超出部分计提成
                if (BigDecimalUtils.greaterEqual(calVar, start)) {
                    BigDecimal var = calVar.subtract(start).multiply(rewardRatio);
                    rewardAmount = rewardAmount.add(var);
                }
                return rewardAmount;
            }
        }
        // This is reached when the array is empty, or when every tier is bounded and the value
        // passes the last bound. In that case the amount is capped at the sum of the full bands.
        return rewardAmount;
    }


    /**
     * Returns null for null or non-numeric text instead of throwing, so that getRewardVal can skip
     * such a tier.
     */
    public static BigDecimal trunBigDecimal(String str) {
        try {
            return new BigDecimal(str);
        } catch (Exception e) {
            return null;
        }
    }
}

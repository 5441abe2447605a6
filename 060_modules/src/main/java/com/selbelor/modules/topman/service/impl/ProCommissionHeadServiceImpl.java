/*
 * Builds monthly commission statistics for the current tenant from promotional data. statistics
 * loads the tenant's published rules into a map from promotion type to fraction. For each
 * promotional data head in the time window, it first deletes earlier statistics for the same
 * sub-account, year and month. It then computes per-channel rates, amounts and totals on a copied
 * head and writes item rows through handleItemData. Items are saved per head inside the loop,
 * while the new heads are collected and saved in one batch at the end.
 */
package com.selbelor.modules.topman.service.impl;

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
import com.selbelor.modules.topman.entity.CommRewardRuleHead;
import com.selbelor.modules.topman.entity.ProCommissionHead;
import com.selbelor.modules.topman.entity.ProCommissionItem;
import com.selbelor.modules.topman.entity.PromotionalDataHead;
import com.selbelor.modules.topman.entity.PromotionalDataItem;
import com.selbelor.modules.topman.enumerate.PromoteTypeEnum;
import com.selbelor.modules.topman.mapper.ProCommissionHeadMapper;
import com.selbelor.modules.topman.service.CommRewardRuleHeadService;
import com.selbelor.modules.topman.service.ProCommissionHeadService;
import com.selbelor.modules.topman.service.ProCommissionItemService;
import com.selbelor.modules.topman.service.PromotionalDataHeadService;
import com.selbelor.modules.topman.service.PromotionalDataItemService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 本月提成统计
 */
@Service
public class ProCommissionHeadServiceImpl extends BaseServiceImpl<ProCommissionHeadMapper, ProCommissionHead> implements ProCommissionHeadService {

    /**
     * Supplies the tenant's commission rules; statistics refuses to run without at least one.
     */
    @Autowired
    private CommRewardRuleHeadService commRewardRuleHeadService;

    @Autowired
    private PromotionalDataHeadService promotionalDataHeadService;

    @Autowired
    private PromotionalDataItemService promotionalDataItemService;

    @Autowired
    private ProCommissionItemService proCommissionItemService;

    /**
     * Provides the organisation code stamped into the company field of each generated head.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public void add(ProCommissionHead proCommissionHead) {
        this.baseMapper.insert(proCommissionHead);
    }

    @Override
    public void edit(ProCommissionHead proCommissionHead) {
        int count = this.baseMapper.updateById(proCommissionHead);
        // A zero update count means the id matched no row; the assertion turns that into an
        // IllegalArgumentException.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void statistics(String startTime, String endTime) {
        // Tenant taken from the request context; the rule lookup is scoped by it.
        String elsAccount = TenantContext.getTenant();

        List<CommRewardRuleHead> commRewardRuleHeads = commRewardRuleHeadService.getRuleByElsAccount(elsAccount);
        Assert.isTrue(CollUtil.isNotEmpty(commRewardRuleHeads), "没有已发布的提成规则");

        // Maps promotion type to a fraction, so a commRatio of 5 becomes 0.05. Collectors.toMap
        // throws IllegalStateException if two rules share a promotion type, which aborts the whole
        // run.
        Map<String, BigDecimal> ruleMap = commRewardRuleHeads.stream().collect(Collectors.toMap(x -> x.getPromotionType(), y -> y.getCommRatio().divide(BigDecimal.valueOf(100))));

        List<PromotionalDataHead> data = promotionalDataHeadService.findByTimes(startTime, endTime);
        // Fails before any deletion when the window holds no promotional data, so existing
        // statistics are left untouched.
        Assert.isTrue(CollUtil.isNotEmpty(data), "没有可统计的提成数据");

        String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();

        List<ProCommissionHead> dbHeads = Lists.newArrayList();

        for (PromotionalDataHead row : data) {
            ProCommissionHead proCommissionHead = new ProCommissionHead();
            // Same-named properties are copied from the source row, so the sub-account, year,
            // month, sales and volume figures read below come from it; the following removal then
            // uses sub-account, year and month so a rerun over the same month replaces earlier
            // results instead of duplicating them.
            BeanUtil.copyProperties(row, proCommissionHead);

            //删除同一子账号同年同月已存在的统计数据
            handleRemoveParams(proCommissionHead);

            //删除再新增无需id
            proCommissionHead.setId(null);

            // Each channel adds its sales and volume into the totals whether or not a rule exists
            // for it, but only a channel with a rule contributes to totalAmount.
            BigDecimal commRate;
            BigDecimal totalAmount = BigDecimal.ZERO;
            BigDecimal totalVol = BigDecimal.ZERO;
            BigDecimal totalSales = BigDecimal.ZERO;
            //商品销售提成
            totalSales = totalSales.add(proCommissionHead.getCommissionSales());

            totalVol = totalVol.add(proCommissionHead.getCommissionSalesVol());

            // Rates are stored back as percentages and amounts are volume times fraction: with a
            // rule of 5 and commission volume 2000, commissionRate is 5.00 and commissionAmount is
            // 2000 × 0.05 = 100.00.
            commRate = ruleMap.get(PromoteTypeEnum.COMMISSION.getCode());
            if (ObjectUtil.isNotEmpty(commRate)) {
                proCommissionHead.setCommissionRate(commRate.multiply(BigDecimal.valueOf(100)));

                proCommissionHead.setCommissionAmount(proCommissionHead.getCommissionSalesVol().multiply(commRate));

                totalAmount = totalAmount.add(proCommissionHead.getCommissionAmount());

            }
            //明星地图提成
            totalSales = totalSales.add(proCommissionHead.getStarMapSales());

            totalVol = totalVol.add(proCommissionHead.getStarMapSalesVol());

            // Star map follows the same pattern; without a STAR_MAP rule its rate and amount are
            // not set here.
            BigDecimal starMapRate = ruleMap.get(PromoteTypeEnum.STAR_MAP.getCode());
            if (ObjectUtil.isNotEmpty(starMapRate)) {
                proCommissionHead.setStarMapRate(starMapRate.multiply(BigDecimal.valueOf(100)));
                proCommissionHead.setStarMapAmount(proCommissionHead.getStarMapSalesVol().multiply(starMapRate));

                totalAmount = totalAmount.add(proCommissionHead.getStarMapAmount());
            }
            //机构运营提成
            totalSales = totalSales.add(Optional.ofNullable(proCommissionHead.getOrgSales()).orElse(BigDecimal.ZERO));

            // Organisation and professional alliance figures may be null in the source, so a
            // missing value counts as zero in the totals.
            totalVol = totalVol.add(Optional.ofNullable(proCommissionHead.getOrgSalesVol()).orElse(BigDecimal.ZERO));

            BigDecimal mechanismRate = ruleMap.get(PromoteTypeEnum.MECHANISM.getCode());
            // The amount is only computed when the volume is present as well as the rule, so a
            // null volume never reaches multiply.
            if (ObjectUtil.isNotEmpty(mechanismRate) && ObjectUtil.isNotEmpty(proCommissionHead.getOrgSalesVol())) {
                proCommissionHead.setOrgRate(mechanismRate.multiply(BigDecimal.valueOf(100)));

                proCommissionHead.setOrgAmount(proCommissionHead.getOrgSalesVol().multiply(mechanismRate));

                totalAmount = totalAmount.add(proCommissionHead.getOrgAmount());
            }
            //专业联盟运营提成
            totalSales = totalSales.add(Optional.ofNullable(proCommissionHead.getProAllianceSales()).orElse(BigDecimal.ZERO));

            totalVol = totalVol.add(Optional.ofNullable(proCommissionHead.getProAllianceSalesVol()).orElse(BigDecimal.ZERO));

            BigDecimal proAllianceRate = ruleMap.get(PromoteTypeEnum.PRO_ALLIANCE.getCode());
            if (ObjectUtil.isNotEmpty(proAllianceRate) && ObjectUtil.isNotEmpty(proCommissionHead.getProAllianceSalesVol())) {
                proCommissionHead.setProAllianceRate(proAllianceRate.multiply(BigDecimal.valueOf(100)));

                proCommissionHead.setProAllianceAmount(Optional.ofNullable(proCommissionHead.getProAllianceSalesVol()).orElse(BigDecimal.ZERO).multiply(proAllianceRate));

                totalAmount = totalAmount.add(proCommissionHead.getProAllianceAmount());
            }

            proCommissionHead.setTotalSales(totalSales);

            proCommissionHead.setTotalAmount(totalAmount);

            proCommissionHead.setTotalVol(totalVol);

            // A fresh id is generated here rather than left to the batch save because
            // handleItemData needs it as the head id of the new items.
            proCommissionHead.setId(IdWorker.getIdStr());

            proCommissionHead.setCompany(subaccountOrgCode);

            dbHeads.add(proCommissionHead);

            // Items are written right away for each head, while the head itself waits for the
            // batch save after the loop.
            handleItemData(row, ruleMap, proCommissionHead.getId());
        }

        //批量保存
        if (CollUtil.isNotEmpty(dbHeads)) {
            this.saveBatch(dbHeads);
        }
    }

    /**
     * Copies each live item of one source data head into a commission item linked to the new head
     * id. Each item is priced with the rule for its own promotion type, and all are saved in one
     * batch; a head with no items writes nothing.
     */
    private void handleItemData(PromotionalDataHead headDb, Map<String, BigDecimal> ruleMap, String headId) {
        List<ProCommissionItem> adds = Lists.newArrayList();
        List<PromotionalDataItem> itemDatas = promotionalDataItemService.listByHeadId(headDb.getId());
        if (CollUtil.isEmpty(itemDatas)) {
            return;
        }
        for (PromotionalDataItem itemData : itemDatas) {
            ProCommissionItem proCommissionItem = new ProCommissionItem();
            BeanUtil.copyProperties(itemData, proCommissionItem);

            // Cleared so the copied item does not keep the source item's id.
            proCommissionItem.setId(null);

            proCommissionItem.setHeadId(headId);

            PromoteTypeEnum promoteType = PromoteTypeEnum.getPromoteTypeEnumByCode(proCommissionItem.getPromotionType());
            // An item whose type has no published rule keeps its rate and amount unset but is
            // still saved.
            BigDecimal rate = ruleMap.get(promoteType.getCode());
            if (ObjectUtil.isNotNull(rate)) {
                proCommissionItem.setOrderRate(rate.multiply(BigDecimal.valueOf(100)));

                // orderAmount is orderVal times the fraction, e.g. an order value of 300 with a
                // rule of 10 (fraction 0.1) gives 30.0.
                proCommissionItem.setOrderAmount(proCommissionItem.getOrderVal().multiply(rate));
            }

            adds.add(proCommissionItem);
        }
        proCommissionItemService.saveBatch(adds);
    }

    /**
     * Deletes every existing statistics head with the same sub-account, count year and count
     * month, then deletes the items that point at those heads; nothing is deleted when no such
     * head exists.
     */
    private void handleRemoveParams(ProCommissionHead proCommissionHead) {
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("sub_account", proCommissionHead.getSubAccount());
        queryWrapper.eq("count_year", proCommissionHead.getCountYear());
        queryWrapper.eq("count_month", proCommissionHead.getCountMonth());
        queryWrapper.select("id");
        List<ProCommissionHead> dbs = this.list(queryWrapper);
        if (CollUtil.isEmpty(dbs)) {
            return;
        }

        List<String> headIds = dbs.stream().map(x -> x.getId()).collect(Collectors.toList());
        this.removeByIds(headIds);

        // Items are matched by headId against the collected ids, so they go in the same pass as
        // their heads.
        this.proCommissionItemService.remove(Wrappers.<ProCommissionItem>lambdaQuery().in(ProCommissionItem::getHeadId, headIds));
    }

}

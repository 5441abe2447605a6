/*
 * Service over bidding items that passes loading, deleting and source-item lookups straight to the
 * mapper. It also queries winning items that are identified by material description alone. A
 * quote-IP probe flags suppliers who quoted from the same IP. probeIP reduces the items to
 * distinct account_ip keys and hands every ordered pair to CompareIPUtils, which collects its
 * findings into one shared result list.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.RiskTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseBiddingItemServiceImpl extends ServiceImpl<PurchaseBiddingItemMapper, PurchaseBiddingItem> implements PurchaseBiddingItemService {

    @Autowired
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;

    @Override
    public List<PurchaseBiddingItem> selectByMainId(String mainId) {
        return purchaseBiddingItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseBiddingItem> queryBiddingByDesc(List<String> materialDescs) {
        LambdaQueryWrapper<PurchaseBiddingItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Keeps only items whose bidding number belongs to a head with bidding_status 5, through
        // an inline subquery, and whose item status is bidding-win.
        lambdaQueryWrapper.inSql(PurchaseBiddingItem::getBiddingNumber, "select bidding_number from purchase_bidding_head where bidding_status=5 ");
        lambdaQueryWrapper.eq(PurchaseBiddingItem::getItemStatus, BiddingItemStatusEnum.BIDDING_WIN.getValue());
        lambdaQueryWrapper.in(PurchaseBiddingItem::getMaterialDesc,materialDescs);
        // The material-number test is wrapped in and(...) so its OR stays grouped: it matches
        // items whose material number is null or empty and whose description is in the given list.
        lambdaQueryWrapper.and(qw->qw.isNull(PurchaseBiddingItem::getMaterialNumber).or(qw1->qw1.eq(PurchaseBiddingItem::getMaterialNumber,"")));
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemMapper.selectList(lambdaQueryWrapper);
        return purchaseBiddingItems;
    }

    @Override
    public void delete(Wrapper<PurchaseBiddingItem> queryWrapper) {
        purchaseBiddingItemMapper.delete(queryWrapper);
    }

    @Override
    public List<SupplierRelationFindResultVO> probeIP(List<PurchaseBiddingItem> purchaseBiddingItemList) {
        List<SupplierRelationFindResultVO> result = new ArrayList<>();
        // Items with a blank quote IP are skipped; one supplier quoting twice from one IP yields
        // one key, while quotes from two IPs yield two keys.
        List<String> accountIpList = purchaseBiddingItemList.stream().filter(item -> StrUtil.isNotBlank(item.getQuoteIp())).map(item -> item.getToElsAccount() + "_" + item.getQuoteIp()).distinct().collect(Collectors.toList());
        // Keyed by supplier account; when several items share an account the later one wins, and
        // any of them serves to look up the supplier name.
        Map<String, PurchaseBiddingItem> supplierMap = purchaseBiddingItemList.stream().collect(Collectors.toMap(PurchaseBiddingItem::getToElsAccount, Function.identity(), (supplier1, supplier2) -> supplier2));
        // 遍历每个供应商，比较它们的IP是否相同
        for (String sourceAccountIp : accountIpList) {
            for (String targetAccountIp : accountIpList) {
                if (!sourceAccountIp.equals(targetAccountIp)) {
                    CompareIPUtils.compareBiddingIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        return result;
    }

    @Override
    public List<PurchaseBiddingItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
        return baseMapper.findBySourceItemId(headIdList,sourceIdList);
    }

    @Override
    public void deleteSameTalkPriceStage(String elsAccount, int talkPriceStage, Set<String> headIdSet) {
        baseMapper.deleteSameTalkPriceStage(elsAccount, talkPriceStage, headIdSet);
    }

    /**
     * Splits each key at "_" into account (index 0) and IP (index 1) and records a QUOTE_IP risk
     * naming both suppliers when the IPs are equal. Two distinct keys of the same account must
     * differ in IP, so they never match here.
     */
    private void compareIp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseBiddingItem> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            // Existing results are indexed by sourceName:toName:type:result so an entry already
            // present is not added again; A→B and B→A give different keys and are both kept.
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        // 判断供应商的IP是否相同
        if (sourceIp.equals(targetIp)) {
            PurchaseBiddingItem sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseBiddingItem targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            if (resultMap == null || (resultMap != null && resultMap.get(key) == null)) {
                result.add(vo);
            }
        }
    }
}

/*
 * Provides create, update and delete for the supplier side's winning-bid affirm items, and builds
 * a read view for one subpackage. queryBySubpackageId loads the current tenant's item and then
 * gathers data from other services: the subpackage's evaluation type, the bid letter quote type,
 * the tenant's winner amount, flattened price-opening quote fields, and attachments fetched over
 * RPC. The tender check-type flag must be set before the subpackage lookup. The entity's
 * properties are copied onto the view only after the first three values have been set.
 */
package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageEvaBidTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectBidWinningAffirmItemMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningAffirmItemService;
import com.selbelor.modules.tender.sale.vo.SaleQuoteColumnVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningAffirmItemVo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleTenderProjectBidWinningAffirmItemServiceImpl extends BaseServiceImpl<SaleTenderProjectBidWinningAffirmItemMapper, SaleTenderProjectBidWinningAffirmItem> implements SaleTenderProjectBidWinningAffirmItemService{
    @Autowired
    @Lazy
    private SaleTenderPriceOpeningsService salePriceOpeningsService;

    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Inserts through the base service save with no checks on the entity.
     */
    @Override
    public void add(SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem){
        save(saleTenderProjectBidWinningAffirmItem);
    }

    @Override
    public void edit(SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem){
        int count = baseMapper.updateById(saleTenderProjectBidWinningAffirmItem);
        // updateById reports how many rows changed; zero means no row matched the entity's id, and
        // the assertion then throws IllegalArgumentException with the translated message asking
        // the user to refresh and resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id){
        // Deletes by primary key with no row-count check, unlike edit.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Returns null when the current tenant has no item for the subpackage; otherwise each
     * following step fills only its own fields of the view.
     */
    @Override
    public SaleTenderProjectBidWinningAffirmItemVo queryBySubpackageId(String subpackageId) {
        SaleTenderProjectBidWinningAffirmItemVo affirmItemVo = new SaleTenderProjectBidWinningAffirmItemVo();
        SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem = baseMapper.selectBySubpackageId(subpackageId, TenantContext.getTenant());
        if (null == saleTenderProjectBidWinningAffirmItem) {
            return null;
        }

        // 按资格后审类型查询分包信息
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        // The check-type flag set just above must be in place before this lookup; the result is
        // used without a null check, so an unknown subpackage id ends in a NullPointerException on
        // the next line.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        affirmItemVo.setEvaluationType(subpackageInfo.getEvaluationType());

        // 线下评标情况下没有投标函，不需要处理数据组列表
        if (!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())) {
            // Reached for every evaluation type except offline; offline subpackages leave
            // quoteType unset in the view.
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);

            String quoteType = formatGroupVO.getQuoteType();
            affirmItemVo.setQuoteType(quoteType);
        }

        // The tenant account is used as the supplier account, so the lookup finds this supplier's
        // own row for the subpackage.
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(TenantContext.getTenant());

        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
            // Only the first match supplies winnerAmount; with no match the amount stays unset.
            TenderProjectSupplier supplier = tenderProjectSuppliers.get(0);
            affirmItemVo.setWinnerAmount(supplier.getWinnerAmount());
        }

        // Price openings are narrowed to the item's subpackage and supplier account and to rows
        // whose stageQuote is "0".
        LambdaQueryWrapper<SaleTenderPriceOpenings> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SaleTenderPriceOpenings::getSubpackageId,
                saleTenderProjectBidWinningAffirmItem.getSubpackageId());
        lambdaQueryWrapper.eq(SaleTenderPriceOpenings::getElsAccount,
                saleTenderProjectBidWinningAffirmItem.getSupplierAccount());

        lambdaQueryWrapper.eq(SaleTenderPriceOpenings::getStageQuote, "0");

        List<SaleTenderPriceOpenings> saleTenderPriceOpenings = salePriceOpeningsService.getBaseMapper().selectList(lambdaQueryWrapper);
        // The query already fixes elsAccount to one value, so the grouping holds at most one key;
        // the get below yields null when no rows came back.
        Map<String, List<SaleTenderPriceOpenings>> salePriceOpeningMaps = saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getElsAccount));

        List<SaleTenderPriceOpenings> priceOpeningsList = salePriceOpeningMaps.get(saleTenderProjectBidWinningAffirmItem.getSupplierAccount());
        // This runs after the three setters above, so any property the item shares by name with
        // the view overwrites the earlier value, nulls included.
        BeanUtils.copyProperties(saleTenderProjectBidWinningAffirmItem, affirmItemVo);
        if (CollectionUtil.isNotEmpty(priceOpeningsList)) {
            List<SaleQuoteColumnVO> saleQuoteColumnVOS = new ArrayList<>();
            // Flattens each opening's customizeFieldData, a JSON array of objects, into one column
            // entry per key: an opening with bidLetterId B and data [{"price":10,"qty":2}] yields
            // (B, price, 10) and (B, qty, 2).
            for (SaleTenderPriceOpenings tenderPriceOpenings : priceOpeningsList) {
                String customizeFieldData = tenderPriceOpenings.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
                for (int i = 0; i < dataJsonArray.size(); i++) {
                    JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                    Set<String> keySet = jsonObject.keySet();
                    for (String s : keySet) {
                        SaleQuoteColumnVO saleQuoteColumnVO = new SaleQuoteColumnVO();
                        saleQuoteColumnVO.setBidLetterId(tenderPriceOpenings.getBidLetterId());
                        saleQuoteColumnVO.setField(s);
                        saleQuoteColumnVO.setValue(jsonObject.get(s));
                        saleQuoteColumnVOS.add(saleQuoteColumnVO);
                    }

                }

            }
            // Set only when openings exist; otherwise the view keeps its default for this list.
            affirmItemVo.setSaleQuoteColumnVO(saleQuoteColumnVOS);
        }
        // Attachments are fetched over RPC keyed by the item's id, not the subpackage id.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(saleTenderProjectBidWinningAffirmItem.getId());
        affirmItemVo.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
        return affirmItemVo;
    }

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        // Removes rows by subpackage through a mapper method that receives no tenant, unlike the
        // tenant-scoped lookup above.
        baseMapper.deleteBySubpackageId(subpackageId);
    }
}

/*
 * Serves the quoted-price evaluation heads and their items, and assembles a nested read view from
 * several services. queryList filters heads by the bound entity and request parameters, then loads
 * their items. It fetches the latest price openings for those items and suppliers, and build
 * flattens each opening's JSON price data into sort VOs. Those VOs are attached to items by item
 * id, and the items to head VOs by head id. add, finish and queryByItemId delegate to services,
 * and the query endpoints set TenderFlagInjectionContext values before their service reads.
 */
package com.selbelor.modules.tender.evaluation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PriceModel;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.vo.EvaQuotedPriceSortVO;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceHeadVO;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaQuotedPriceItemVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 评标报价头
 */
@RestController
@RequestMapping("/tender/evaluation/tenderEvaQuotedPriceHead")
@Tag(name = "评标报价头")
@Slf4j
public class TenderEvaQuotedPriceHeadController extends BaseController<TenderEvaQuotedPriceHead, TenderEvaQuotedPriceHeadService> {
    /**
     * Head service used for list, saveMain, finish and getById; the item, price-opening and
     * project-supplier services are injected alongside it.
     */
    @Autowired
    private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;
    @Autowired
    private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;
    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Operation(summary = "列表查询", description = "列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryList(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead, HttpServletRequest req) {

        // QueryGenerator combines the bound entity with every request parameter; ordering by stage
        // descending puts the highest stage value first.
        QueryWrapper<TenderEvaQuotedPriceHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaQuotedPriceHead, req.getParameterMap());
        queryWrapper.orderByDesc("stage");
        // Check type "1" is placed in TenderFlagInjectionContext before the head query runs, and
        // queryByItemId does the same before its reads.
        TenderFlagInjectionContext.setTenderCheckType("1");
        List<TenderEvaQuotedPriceHead> list = tenderEvaQuotedPriceHeadService.list(queryWrapper);
        // With no matching heads the result carries no data at all, not an empty list.
        if(CollectionUtil.isEmpty(list)){
            return Result.ok();
        }
        Set<String> mainIds = list.stream().map(TenderEvaQuotedPriceHead::getId).collect(Collectors.toSet());
        // Items for all heads are loaded in one call keyed by the set of head ids; the second
        // argument is passed as null.
        List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceItemService.selectByMainIds(mainIds,null);
        if (CollectionUtil.isEmpty(tenderEvaQuotedPriceItems)) {
            // Heads with no items at all come back as VOs without item lists or prices.
            return Result.ok(SysUtil.copyProperties(list, TenderEvaQuotedPriceHeadVO.class));
        }
        List<TenderEvaQuotedPriceItemVO> tenderEvaQuotedPriceItemVOS = SysUtil.copyProperties(tenderEvaQuotedPriceItems, TenderEvaQuotedPriceItemVO.class);
        String subpackageId = tenderEvaQuotedPriceItems.get(0).getSubpackageId();
        // Collected to a List, so an account that appears on several items is repeated.
        List<String> supplierAccounts = tenderEvaQuotedPriceItems.stream().map(TenderEvaQuotedPriceItem::getSupplierAccount).collect(Collectors.toList());
        //查最新报价记录，未指定报价类型时按"0"查
        String quotedType = tenderEvaQuotedPriceHead.getQuotedType();
        // A request without quotedType is treated as "0" for the opening lookup.
        if (quotedType == null) {
            quotedType = "0";
        }
        List<String> itemIds = tenderEvaQuotedPriceItems.stream().map(TenderEvaQuotedPriceItem::getId).collect(Collectors.toList());
        // Openings are limited to these item ids and supplier accounts; the true and null
        // arguments are passed through as they stand.
        List<SaleTenderPriceOpenings>  saleTenderPriceOpenings = saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(itemIds,supplierAccounts,true, null, quotedType);
        // Each bid letter's openings form one group, but build appends every group to the same
        // shared list, so the grouping only affects order.
        Map<String, List<SaleTenderPriceOpenings>> priceOpeningsMap = saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));

        List<EvaQuotedPriceSortVO> allEvaQuotedPriceSortVOList = new ArrayList<>();
        priceOpeningsMap.forEach((bidLetterId, priceOpeningsList) -> build(priceOpeningsList,allEvaQuotedPriceSortVOList));
        // Regrouped by the quoted price item id that build copied from each opening, so each item
        // VO can look up its own prices.
        Map<String, List<EvaQuotedPriceSortVO>> evaQuotedPriceSortMap = allEvaQuotedPriceSortVOList.stream().collect(Collectors.groupingBy(EvaQuotedPriceSortVO::getItemId));

        for (TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO : tenderEvaQuotedPriceItemVOS) {
            // An item with no openings gets null here rather than an empty list.
            List<EvaQuotedPriceSortVO> evaQuotedPriceSortVOList = evaQuotedPriceSortMap.get(tenderEvaQuotedPriceItemVO.getId());
                tenderEvaQuotedPriceItemVO.setQuotedPrice(evaQuotedPriceSortVOList);
        }
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        List<TenderEvaQuotedPriceHeadVO> tenderEvaQuotedPriceHeadVOS = SysUtil.copyProperties(list, TenderEvaQuotedPriceHeadVO.class);
        // The same item VO objects are grouped by head id, so clearing prices below changes the
        // objects the heads return.
        Map<String, List<TenderEvaQuotedPriceItemVO>> itemMap = tenderEvaQuotedPriceItemVOS.stream().collect(Collectors.groupingBy(TenderEvaQuotedPriceItem::getHeadId));
        for (TenderEvaQuotedPriceHeadVO headVO : tenderEvaQuotedPriceHeadVOS) {
            List<TenderEvaQuotedPriceItemVO> tenderEvaQuotedPriceItemList = itemMap.get(headVO.getId());
            // Only items under heads whose status equals EVA_QUOTED_PRICE lose their prices; items
            // of heads in any other status keep the lists set above.
            if (tenderEvaQuotedPriceItemList != null && TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue().equals(headVO.getStatus())) {
                for (TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO : tenderEvaQuotedPriceItemList) {
                    tenderEvaQuotedPriceItemVO.setQuotedPrice(null);
                }
            }
            // A head without items gets a null item list.
            headVO.setTenderEvaQuotedPriceItemList(tenderEvaQuotedPriceItemList);
        }
        return Result.ok(tenderEvaQuotedPriceHeadVOS);
    }

    /**
     * Turns one bid letter's openings into sort VOs and appends them to the caller's list. Each
     * PriceModel becomes one VO holding its title, price and sort, with the opening's quoted price
     * item id. For example, an opening whose priceData parses to two entries adds two VOs with the
     * same itemId and sequences taken from each entry's sort.
     */
    private void build(List<SaleTenderPriceOpenings> saleTenderPriceOpenings,List<EvaQuotedPriceSortVO> allEvaQuotedPriceSortVOList) {
        List<EvaQuotedPriceSortVO> evaQuotedPriceSortVOList = new ArrayList<>();
        for (SaleTenderPriceOpenings saleTenderPriceOpening : saleTenderPriceOpenings) {
            // priceData is parsed with fastjson into PriceModel objects; an opening whose parse
            // yields nothing is skipped by the check below.
            List<PriceModel> priceModels = JSONObject.parseArray(saleTenderPriceOpening.getPriceData(), PriceModel.class);
            if (CollectionUtil.isEmpty(priceModels)){
                continue;
            }
            for (PriceModel priceModel : priceModels) {
                EvaQuotedPriceSortVO sortVO = new EvaQuotedPriceSortVO();
                sortVO.setTitle(priceModel.getTitle());
                sortVO.setItemId(saleTenderPriceOpening.getQuotedPriceItemId());
                sortVO.setPrice(priceModel.getPrice());
                sortVO.setSequence(priceModel.getSort());
                evaQuotedPriceSortVOList.add(sortVO);
            }
        }
        allEvaQuotedPriceSortVOList.addAll(evaQuotedPriceSortVOList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "评标报价头", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody TenderEvaQuotedPriceHeadVO tenderEvaQuotedPriceHeadPage) {
        // BeanUtils copies only the properties the VO and entity share; the item list is copied to
        // entities separately.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = new TenderEvaQuotedPriceHead();
        BeanUtils.copyProperties(tenderEvaQuotedPriceHeadPage, tenderEvaQuotedPriceHead);
        List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems = SysUtil.copyProperties(tenderEvaQuotedPriceHeadPage.getTenderEvaQuotedPriceItemList(), TenderEvaQuotedPriceItem.class);
        // saveMain receives the head and its items together, and the response returns the same
        // head object that was passed in.
        tenderEvaQuotedPriceHeadService.saveMain(tenderEvaQuotedPriceHead, tenderEvaQuotedPriceItems);
        return Result.ok(tenderEvaQuotedPriceHead);
    }

    @AutoLog(busModule = "结束报价", value = "结束报价")
    @Operation(summary = "结束报价", description = "结束报价")
    @RequiresPermissions("tender#biddingHall:operational")
    @GetMapping("/finish")
    public Result<?> finish(@RequestParam(name = "id") String id){
        // Only the head id is sent; the service decides what finishing does.
        tenderEvaQuotedPriceHeadService.finish(id);
        return Result.ok();
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryByItemId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryByItemId(@RequestParam(name = "itemId") String itemId) {
        // Check type is set before the item and head reads, then set again below together with the
        // head's process type and current step before the opening query.
        TenderFlagInjectionContext.setTenderCheckType("1");
        TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem = tenderEvaQuotedPriceItemService.getById(itemId);
        // The head is found through the item's headId, so the head's values drive the context and
        // the quote type.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = tenderEvaQuotedPriceHeadService.getById(tenderEvaQuotedPriceItem.getHeadId());
        TenderFlagInjectionContext.setTenderCheckType("1");
        TenderFlagInjectionContext.setTenderProcessType(tenderEvaQuotedPriceHead.getProcessType());
        TenderFlagInjectionContext.setTenderCurrentStep(tenderEvaQuotedPriceHead.getCurrentStep());
        // "1" only when the head's quotedType is exactly "1"; any other value, including null,
        // becomes "0" (a head with quotedType "2" queries with "0").
        String finalQuote = "1".equals(tenderEvaQuotedPriceHead.getQuotedType()) ? "1" : "0";
        // The service receives the whole item entity, not just its id, along with the derived
        // quote flag.
        List<SaleTenderBidLetterVo>  saleTenderBidLetterVos = saleTenderPriceOpeningsService.selectByQuotedPriceItemId(tenderEvaQuotedPriceItem,finalQuote);
        return Result.ok(saleTenderBidLetterVos);
    }
}

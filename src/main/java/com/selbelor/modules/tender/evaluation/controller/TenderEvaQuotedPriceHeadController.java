/*
 * Serves the REST endpoints for evaluation quoted-price heads: a list of heads with their items
 * and parsed price entries, adding a head with its items, ending the quoting of a head, and the
 * bid letters for one item. The list endpoint chains several lookups. It loads the heads, then
 * their items by head id, then the latest price openings for those items and suppliers. It parses
 * each opening's JSON price data into sort entries keyed by item id and nests the items under
 * their heads. Before each query, both read endpoints set flags on the thread-bound
 * TenderFlagInjectionContext.
 */
package com.selbelor.modules.tender.evaluation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(tags = "评标报价头")
public class TenderEvaQuotedPriceHeadController extends BaseController<TenderEvaQuotedPriceHead, TenderEvaQuotedPriceHeadService> {
    private static final Logger log = LoggerFactory.getLogger(TenderEvaQuotedPriceHeadController.class);
    @Autowired
    private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;
    @Autowired
    private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;
    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * 列表查询
     *
     * @param tenderEvaQuotedPriceHead
     */
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryList(TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead, HttpServletRequest req) {
        // The generated conditions come from the non-null fields of the bound entity together with
        // the raw request parameters.
        QueryWrapper<TenderEvaQuotedPriceHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaQuotedPriceHead, req.getParameterMap());
        // Heads are returned with the highest stage first, and the nested item lists follow that
        // order.
        queryWrapper.orderByDesc("stage");
        // The check-type flag is set before the list call so that the query sees it in the thread
        // context.
        TenderFlagInjectionContext.setTenderCheckType("1");
        List<TenderEvaQuotedPriceHead> list = tenderEvaQuotedPriceHeadService.list(queryWrapper);
        // With no matching heads the result carries no data, and no item or price lookups run.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok();
        }
        // A set removes duplicate head ids before the item lookup.
        Set<String> mainIds = list.stream().map(BaseEntity::getId).collect(Collectors.toSet());
        List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems = tenderEvaQuotedPriceItemService.selectByMainIds(mainIds, null);
        // Heads that have no items are still returned as VOs, and their item lists stay unset.
        if (CollectionUtil.isEmpty(tenderEvaQuotedPriceItems)) {
            return Result.ok(SysUtil.copyProperties(list, TenderEvaQuotedPriceHeadVO.class));
        }
        List<TenderEvaQuotedPriceItemVO> tenderEvaQuotedPriceItemVOS = SysUtil.copyProperties(tenderEvaQuotedPriceItems, TenderEvaQuotedPriceItemVO.class);
        String subpackageId = tenderEvaQuotedPriceItems.get(0).getSubpackageId();
        // Supplier accounts are collected per item, so the same account can appear more than once.
        List<String> supplierAccounts = tenderEvaQuotedPriceItems.stream().map(TenderEvaQuotedPriceItem::getSupplierAccount).collect(Collectors.toList());
        String quotedType = tenderEvaQuotedPriceHead.getQuotedType();
        // If the request gives no quoted type, "0" is passed on to the price-opening lookup.
        if (quotedType == null) {
            quotedType = "0";
        }
        List<String> itemIds = tenderEvaQuotedPriceItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<SaleTenderPriceOpenings> saleTenderPriceOpenings = saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(itemIds, supplierAccounts, true, null, quotedType);
        // Openings are grouped by bid letter and each group goes through build, but every group
        // ends up in the same flat list of sort entries.
        Map<String, List<SaleTenderPriceOpenings>> priceOpeningsMap = saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
        List<EvaQuotedPriceSortVO> allEvaQuotedPriceSortVOList = new ArrayList<>();
        priceOpeningsMap.forEach((bidLetterId, priceOpeningsList) -> {
            build(priceOpeningsList, allEvaQuotedPriceSortVOList);
        });
        // The entries are regrouped by their item id so that each item VO can pick up its own
        // list. For example, two openings on item A with three prices each give A six entries.
        Map<String, List<EvaQuotedPriceSortVO>> evaQuotedPriceSortMap = allEvaQuotedPriceSortVOList.stream().collect(Collectors.groupingBy(EvaQuotedPriceSortVO::getItemId));
        for (TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO : tenderEvaQuotedPriceItemVOS) {
            // An item with no matching entries gets null from the map, so its quoted price is set
            // to null.
            List<EvaQuotedPriceSortVO> evaQuotedPriceSortVOList = evaQuotedPriceSortMap.get(tenderEvaQuotedPriceItemVO.getId());
            tenderEvaQuotedPriceItemVO.setQuotedPrice(evaQuotedPriceSortVOList);
        }
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        List<TenderEvaQuotedPriceHeadVO> tenderEvaQuotedPriceHeadVOS = SysUtil.copyProperties(list, TenderEvaQuotedPriceHeadVO.class);

        // The same item VO objects are grouped by head id here, so changes made below also affect
        // the objects already filled above.
        Map<String, List<TenderEvaQuotedPriceItemVO>> itemMap = tenderEvaQuotedPriceItemVOS.stream().collect(Collectors.groupingBy(TenderEvaQuotedPriceItem::getHeadId));
        for (TenderEvaQuotedPriceHeadVO headVO : tenderEvaQuotedPriceHeadVOS) {
            List<TenderEvaQuotedPriceItemVO> tenderEvaQuotedPriceItemList = itemMap.get(headVO.getId());
            // For a head whose status equals EVA_QUOTED_PRICE, the price lists on every item are
            // cleared to null, so that head is returned with its items but without prices.
            if (tenderEvaQuotedPriceItemList != null && TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue().equals(headVO.getStatus())) {
                for (TenderEvaQuotedPriceItemVO tenderEvaQuotedPriceItemVO : tenderEvaQuotedPriceItemList) {
                    tenderEvaQuotedPriceItemVO.setQuotedPrice(null);
                }
            }
            // A head with no items gets a null item list.
            headVO.setTenderEvaQuotedPriceItemList(tenderEvaQuotedPriceItemList);
        }
        return Result.ok(tenderEvaQuotedPriceHeadVOS);
    }

    /**
     * Each opening's priceData is parsed as a JSON array of PriceModel. Each model becomes one
     * sort entry that carries the model's title, price and sort order (as the sequence) plus the
     * opening's quoted-price item id. The entries are appended to the caller's list.
     */
    private void build(List<SaleTenderPriceOpenings> saleTenderPriceOpenings, List<EvaQuotedPriceSortVO> allEvaQuotedPriceSortVOList) {
        List<EvaQuotedPriceSortVO> evaQuotedPriceSortVOList = new ArrayList<>();
        for (SaleTenderPriceOpenings saleTenderPriceOpening : saleTenderPriceOpenings) {
            List<PriceModel> priceModels = JSONObject.parseArray(saleTenderPriceOpening.getPriceData(), PriceModel.class);
            // An opening whose price data parses to null or to an empty array adds no entries.
            if (CollectionUtil.isEmpty(priceModels)) {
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
        // Entries are collected locally first and then appended in one step, in the same order as
        // the openings and models.
        allEvaQuotedPriceSortVOList.addAll(evaQuotedPriceSortVOList);
    }

    /**
     * 添加
     *
     * @param tenderEvaQuotedPriceHeadPage
     */
    @AutoLog(value = "添加", busModule = "评标报价头")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> add(@RequestBody TenderEvaQuotedPriceHeadVO tenderEvaQuotedPriceHeadPage) {
        // Spring's BeanUtils copies the matching properties from the request VO onto a new entity,
        // and the item VOs are converted into item entities separately.
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = new TenderEvaQuotedPriceHead();
        BeanUtils.copyProperties(tenderEvaQuotedPriceHeadPage, tenderEvaQuotedPriceHead);
        List<TenderEvaQuotedPriceItem> tenderEvaQuotedPriceItems =
                SysUtil.copyProperties(tenderEvaQuotedPriceHeadPage.getTenderEvaQuotedPriceItemList(), TenderEvaQuotedPriceItem.class);
        // saveMain receives the head and its items together, and the response returns the head
        // entity that was passed to it.
        tenderEvaQuotedPriceHeadService.saveMain(tenderEvaQuotedPriceHead, tenderEvaQuotedPriceItems);
        return Result.ok(tenderEvaQuotedPriceHead);
    }

    /**
     * 结束报价
     *
     * @param id
     */
    @AutoLog(value = "结束报价", busModule = "结束报价")
    @ApiOperation(value = "结束报价", notes = "结束报价")
    @GetMapping(value = "/finish")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> finish(@RequestParam(name = "id") String id) {
        // All the work of ending the quote for this head id is done by the service.
        tenderEvaQuotedPriceHeadService.finish(id);
        return Result.ok();
    }

    /**
     * 通过id查询
     *
     * @param itemId
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryByItemId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryByItemId(@RequestParam(name = "itemId") String itemId) {
        TenderFlagInjectionContext.setTenderCheckType("1");
        // The item is loaded first because its head id is needed to find the head.
        TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem = tenderEvaQuotedPriceItemService.getById(itemId);
        TenderEvaQuotedPriceHead tenderEvaQuotedPriceHead = tenderEvaQuotedPriceHeadService.getById(tenderEvaQuotedPriceItem.getHeadId());
        TenderFlagInjectionContext.setTenderCheckType("1");
        // The head's process type and current step are placed in the thread context before the
        // bid-letter query so that the query runs under that head's settings.
        TenderFlagInjectionContext.setTenderProcessType(tenderEvaQuotedPriceHead.getProcessType());
        TenderFlagInjectionContext.setTenderCurrentStep(tenderEvaQuotedPriceHead.getCurrentStep());
        // Only a quoted type of exactly "1" gives "1". Any other value, including null, gives "0".
        // For example, a quotedType of "2" gives "0".
        String finalQuote = "1".equals(tenderEvaQuotedPriceHead.getQuotedType()) ? "1" : "0";
        List<SaleTenderBidLetterVo> saleTenderBidLetterVos = saleTenderPriceOpeningsService.selectByQuotedPriceItemId(tenderEvaQuotedPriceItem, finalQuote);
        return Result.ok(saleTenderBidLetterVos);
    }

}

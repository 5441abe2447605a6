/*
 * Stores purchase-side quote history rows and turns them into chart series and price comparison
 * tables. Supplier-side rows come in through saveQuoteItemHis. findQuoteHis loads one head's rows,
 * blanks prices the head does not yet allow to be seen, and passes the list to one of three chart
 * builders picked through functionMap by quote way. The compare entry points load rows, group them
 * by material and quote round, and enrich each group through initCompareMsg. The translation step
 * then turns them into JSON objects, and compareNormal, compareLadder, compareCost and
 * compareSupplier flag the lowest and highest values. The chart builders read priceType,
 * ladderQuantity and costGroup, which findQuoteHis writes on this singleton just before it
 * dispatches.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemHisService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import com.selbelor.modules.enquiry.vo.EnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemAmountVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemQuantityVO;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring keeps one instance of this bean, so its mutable fields are shared by every request that
 * reaches it.
 */
@Service
public class PurchaseEnquiryItemHisServiceImpl extends ServiceImpl<PurchaseEnquiryItemHisMapper, PurchaseEnquiryItemHis>
        implements PurchaseEnquiryItemHisService {

    /**
     * Chart setting read by the three chart builders; findQuoteHis overwrites it on every call.
     * Any value other than "netPrice", including null when the parameter is absent, makes the
     * builders plot the tax-included price.
     */
    private String priceType = "price";
    /**
     * Requested tier quantity for ladder charts. findQuoteHis sets it to null when the parameter
     * is blank, and getLadderQuoteHis then rejects the call through its assertion.
     */
    private BigDecimal ladderQuantity = BigDecimal.ONE;
    /**
     * Cost group code whose totalValue the cost chart plots; getCostQuoteHis requires it to have
     * text.
     */
    private String costGroup;

    /**
     * Remote main-data service; it supplies exchange rates for currency conversion and material
     * unit tables for quantity conversion.
     */
    @Autowired
    private InquiryInvokeMainDataRpcService mainDataRpcService;

    /**
     * Maps a quote-way value to the chart builder for it. It is filled only in init and only read
     * afterwards.
     */
    private Map<String, Function<List<PurchaseEnquiryItemHis>, CurrentQuoteTrendVO>> functionMap = new HashMap<>();

    /**
     * Runs after injection and fills functionMap. The method references are bound to this bean, so
     * each builder reads the instance fields that findQuoteHis has just set.
     */
    @PostConstruct
    public void init() {
        functionMap.put(EnquiryQuoteWayEnum.NORMAL.getValue(), this::getNormalQuoteHis);
        functionMap.put(EnquiryQuoteWayEnum.LADDER.getValue(), this::getLadderQuoteHis);
        functionMap.put(EnquiryQuoteWayEnum.COST.getValue(), this::getCostQuoteHis);
    }

    /**
     * 保存需方寻源询价单的报价历史记录
     * @param saleHead
     * @param purchaseItemIdMap
     * @param insertSaleList
     */
    @Override
    public void saveQuoteItemHis(SaleEnquiryHead saleHead, Map<String, String> purchaseItemIdMap, List<SaleEnquiryItemHis> insertSaleList) {
        // 将之前的报价历史字段“最近报价”设为否
        this.update(new LambdaUpdateWrapper<PurchaseEnquiryItemHis>().set(PurchaseEnquiryItemHis::getLastQuote, "0").in(PurchaseEnquiryItemHis::getItemId, purchaseItemIdMap.values()));
        // Copies each supplier-side history row into a purchase-side row. The update just above
        // first clears lastQuote on every existing row of the affected purchase items, so only the
        // rows inserted here can keep the flag carried over from the sale rows.
        List<PurchaseEnquiryItemHis> purchaseItemHisList = new ArrayList<>();
        for (SaleEnquiryItemHis saleHis : insertSaleList) {
            PurchaseEnquiryItemHis purchaseHis = new PurchaseEnquiryItemHis();
            // The bulk property copy runs first so that the explicit sets below replace the copied
            // id, account and link fields.
            BeanUtils.copyProperties(saleHis, purchaseHis);
            // The two sides link to each other crosswise: this row takes the sale row's relationId
            // as its own id and stores the sale id as its relationId. The two accounts are swapped
            // the same way, so elsAccount becomes the sale row's toElsAccount and toElsAccount
            // becomes the sale row's elsAccount.
            purchaseHis.setId(saleHis.getRelationId());
            purchaseHis.setElsAccount(saleHis.getToElsAccount());
            purchaseHis.setRelationId(saleHis.getId());
            purchaseHis.setHeadId(saleHead.getRelationId());
            // Translates the sale item id into the purchase item id. A sale item missing from
            // purchaseItemIdMap leaves itemId null.
            purchaseHis.setItemId(purchaseItemIdMap.get(saleHis.getItemId()));
            purchaseHis.setToElsAccount(saleHis.getElsAccount());
            purchaseItemHisList.add(purchaseHis);
        }
        // Inserts all rows in one call, with a batch size of 20000 rows per flush.
        this.saveBatch(purchaseItemHisList, 20000);
    }

    /**
     * Runs one UPDATE per item and copies the item's six material fields onto every history row
     * whose itemId matches. Items with no history rows change nothing.
     */
    @Override
    public void replenishMaterialNumber(List<PurchaseEnquiryItem> items) {
        for (PurchaseEnquiryItem item : items) {
            update(new LambdaUpdateWrapper<PurchaseEnquiryItemHis>()
                    .eq(PurchaseEnquiryItemHis::getItemId, item.getId())
                    .set(PurchaseEnquiryItemHis::getMaterialNumber, item.getMaterialNumber())
                    .set(PurchaseEnquiryItemHis::getMaterialName, item.getMaterialName())
                    .set(PurchaseEnquiryItemHis::getMaterialDesc, item.getMaterialDesc())
                    .set(PurchaseEnquiryItemHis::getMaterialGroup, item.getMaterialGroup())
                    .set(PurchaseEnquiryItemHis::getMaterialGroupName, item.getMaterialGroupName())
                    .set(PurchaseEnquiryItemHis::getMaterialSpec, item.getMaterialSpec()));
        }
    }

    /**
     * 获取询价单的询价历史记录
     * @param request
     * @return
     */
    @Override
    public synchronized CurrentQuoteTrendVO findQuoteHis(HttpServletRequest request) {
        // The method is synchronized because it writes the shared priceType, ladderQuantity and
        // costGroup fields and the chart builder reads them later in the same call. Without the
        // lock, two concurrent calls could each chart with the other's settings.
        String headId = request.getParameter("headId");
        String itemNumber = request.getParameter("itemNumber");
        priceType = request.getParameter("priceType");
        // A blank parameter gives null rather than a default. A non-numeric value makes the
        // BigDecimal constructor throw NumberFormatException before any query runs.
        ladderQuantity = StrUtil.isBlank(request.getParameter("ladderQuantity")) ? null : new BigDecimal(request.getParameter("ladderQuantity"));
        costGroup = request.getParameter("costGroup");
        
        LambdaQueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        // headId is always applied and itemNumber only when it is not blank. Without itemNumber,
        // the rows of every line of the head go into the same chart.
        queryWrapper.eq(PurchaseEnquiryItemHis::getHeadId, headId);
        if (StrUtil.isNotBlank(itemNumber)) {
            queryWrapper.eq(PurchaseEnquiryItemHis::getItemNumber, itemNumber);
        }
        // Ascending quoteCount order makes each supplier's price list, and the x-axis built in
        // getTrend, run from the first quote round to the latest.
        queryWrapper.orderByAsc(PurchaseEnquiryItemHis::getQuoteCount);
        List<PurchaseEnquiryItemHis> list = this.baseMapper.selectList(queryWrapper);
        // Prices are blanked on the loaded entities before charting, so a hidden head yields
        // series of nulls rather than real values.
        hidePrice(list);
        // An empty result returns a blank trend object. Otherwise the first row's quotePriceWay
        // picks the builder for the whole list, so all rows of one head are taken to share a quote
        // way.
        return list.isEmpty() ? new CurrentQuoteTrendVO() : functionMap.get(list.get(0).getQuotePriceWay()).apply(list);
    }

    /**
     * 隐藏价格
     * @param list 报价集合
     */
    private void hidePrice(List<PurchaseEnquiryItemHis> list) {
        // Reads the head only through the first row's headId; the callers pass rows of a single
        // head.
        if (CollectionUtil.isNotEmpty(list)) {
            // The head service is fetched from the Spring context at call time rather than
            // injected.
            PurchaseEnquiryHead dbHead = SpringContextUtils.getBean(PurchaseEnquiryHeadService.class).getById(list.get(0).getHeadId());
            // 允许查看价格，或已开标/已过报价截止时间，则显示价格；否则隐藏
            boolean showPrice = !"0".equals(dbHead.getSeePrice()) || "1".equals(dbHead.getOpenBidStatus())
                    || dbHead.getQuoteEndTime().before(new Date());
            // Prices stay visible if any one condition holds: seePrice is not "0", openBidStatus
            // is "1", or the quote end time has passed. For example, seePrice "0" with the bid
            // still closed and the end time in the future hides them.
            if (!showPrice) {
                for (PurchaseEnquiryItemHis item : list) {
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                    // Ladder rows also keep amounts inside ladderPriceJson. Each tier keeps its
                    // other keys, such as its quantity, while its four price fields are set to
                    // null.
                    if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                        // 隐藏阶梯式报价金额字段
                        JSONArray ladderPriceJson = StrUtil.isNotBlank(item.getLadderPriceJson()) ? JSONArray.parseArray(item.getLadderPriceJson()) : new JSONArray();
                        for (Object object : ladderPriceJson) {
                            JSONObject ladderItem = (JSONObject) object;
                            ladderItem.put("netPrice", null);
                            ladderItem.put("price", null);
                            ladderItem.put("taxAmount", null);
                            ladderItem.put("netAmount", null);
                        }
                        // The cleared array is written back as a string. A blank original becomes
                        // an empty JSON array string rather than staying blank.
                        item.setLadderPriceJson(ladderPriceJson.toJSONString());
                    }
                    if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay())) {
                        // 隐藏成本分项报价金额字段
                        JSONObject costFormJson = StrUtil.isNotBlank(item.getCostFormJson()) ? JSONObject.parseObject(item.getCostFormJson()) : new JSONObject();
                        // A missing data object is replaced by an empty one, so the loop below
                        // does nothing instead of failing.
                        JSONObject data = costFormJson.getJSONObject("data") == null ? new JSONObject() : costFormJson.getJSONObject("data");
                        for (String key : data.keySet()) {
                            // Every entry under data is replaced by an empty array, so the cost
                            // detail values go while the keys stay.
                            data.put(key, new JSONArray());
                        }
                        JSONArray groups = costFormJson.getJSONArray("groups") == null ? new JSONArray() : costFormJson.getJSONArray("groups");
                        for (Object object : groups) {
                            JSONObject group = (JSONObject) object;
                            // Clears each group's totalValue, which is the number getCostQuoteHis
                            // plots. A hidden cost chart therefore shows nulls.
                            group.put("totalValue", null);
                        }
                        item.setCostFormJson(costFormJson.toJSONString());
                    }
                }
            }
        }
    }

    /**
     * 获取询价的询价历史趋势
     * @param dataList 询价历史集合
     * @return 询价历史趋势
     */
    private CurrentQuoteTrendVO getTrend(List<PurchaseEnquiryItemHis> dataList) {
        CurrentQuoteTrendVO trendVO = new CurrentQuoteTrendVO();
        // Legend entries are distinct supplier names in the order they first appear in the
        // quoteCount-sorted list.
        List<String> legendData = dataList.stream().map(PurchaseEnquiryItemHis::getSupplierName).distinct().collect(Collectors.toList());
        trendVO.setLegendData(legendData);
        // The x-axis holds the distinct quote rounds, ascending because the query sorted by
        // quoteCount. For example, rows with rounds 1, 1, 2, 3 give 1, 2, 3.
        List<Integer> xAxisData = dataList.stream().map(PurchaseEnquiryItemHis::getQuoteCount).distinct().collect(Collectors.toList());
        trendVO.setXAxisData(xAxisData);
        return trendVO;
    }

    /**
     * 查看普通报价历史
     * @param dataList 询价历史集合
     * @return 普通报价历史趋势
     */
    private CurrentQuoteTrendVO getNormalQuoteHis(List<PurchaseEnquiryItemHis> dataList) {
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        // groupingBy keeps list order inside each group, so each supplier's values stay in round
        // order. The order of suppliers across the series comes from the HashMap and is not fixed.
        Map<String, List<PurchaseEnquiryItemHis>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHis> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList;
            // 根据属性要求查看含税价格，或不含税价格
            if ("netPrice".equals(priceType)) {
                // A null price on a row becomes a null point in the series rather than being
                // dropped.
                priceList = itemList.stream().map(PurchaseEnquiryItemHis::getNetPrice).collect(Collectors.toList());
            } else {
                priceList = itemList.stream().map(PurchaseEnquiryItemHis::getPrice).collect(Collectors.toList());
            }
            // Each series entry is a bar series named after the supplier, with one value per
            // history row of that supplier.
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 查看阶梯式报价历史
     * @param dataList 询价历史集合
     * @return 阶梯式报价历史趋势
     */
    private CurrentQuoteTrendVO getLadderQuoteHis(List<PurchaseEnquiryItemHis> dataList) {
        // Ladder charts need the requested quantity. A null value throws IllegalArgumentException
        // with the translated message before any data is built.
        Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOLV_cff2a168", "阶梯数量不能为空"));
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        Map<String, List<PurchaseEnquiryItemHis>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHis> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList = new ArrayList<>();
            for (PurchaseEnquiryItemHis item : itemList) {
                // The value stays null when the row has no ladder JSON or no tier threshold is at
                // or below the requested quantity.
                BigDecimal price = null;
                if (StrUtil.isNotBlank(item.getLadderPriceJson())) {
                    JSONArray ladderArray = JSONArray.parseArray(item.getLadderPriceJson());
                    for (Object ladderObject : ladderArray) {
                        JSONObject ladder = (JSONObject) ladderObject;
                        // This local shadows the field, so the comparison below uses
                        // this.ladderQuantity for the requested amount and the local for the tier
                        // threshold. Every tier needs a ladderQuantity, because compareTo is
                        // called with it.
                        BigDecimal ladderQuantity = ladder.getBigDecimal("ladderQuantity");
                        // Every tier whose threshold is at or below the request overwrites price,
                        // so the last such tier in array order wins. For example, tiers 1, 100 and
                        // 500 with a request of 200 give the price of tier 100.
                        if (this.ladderQuantity.compareTo(ladderQuantity) >= 0) {
                            price = "netPrice".equals(priceType) ? ladder.getBigDecimal("netPrice") : ladder.getBigDecimal("price");
                        }
                    }
                }
                // Exactly one value is added per history row, null included, so each supplier's
                // series stays as long as its row count.
                priceList.add(price);
            }
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 查看成本分项报价历史
     * @param dataList 询价历史集合
     * @return 成本分项报价历史趋势
     */
    private CurrentQuoteTrendVO getCostQuoteHis(List<PurchaseEnquiryItemHis> dataList) {
        // Cost charts need a cost group code. A null or blank code fails here with the translated
        // message.
        Assert.hasText(costGroup, I18nUtil.translate("i18n_alert_LvdxOLV_956826d", "成本项不能为空"));
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        Map<String, List<PurchaseEnquiryItemHis>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHis> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList = new ArrayList<>();
            for (PurchaseEnquiryItemHis item : itemList) {
                // Stays null when the row has no cost form, no groups array, or no group whose
                // groupCode equals costGroup.
                BigDecimal price = null;
                if (StrUtil.isNotBlank(item.getCostFormJson())) {
                    JSONObject costObject = JSONObject.parseObject(item.getCostFormJson());
                    JSONArray groups = costObject.getJSONArray("groups") == null ? new JSONArray() : costObject.getJSONArray("groups");
                    for (Object groupObject : groups) {
                        JSONObject group = (JSONObject) groupObject;
                        // If several groups share the code, the last one in array order supplies
                        // the value.
                        if (costGroup.equals(group.getString("groupCode"))) {
                            price = group.getBigDecimal("totalValue");
                        }
                    }
                }
                // One value per history row is kept, as in the other chart builders.
                priceList.add(price);
            }
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 比价
     *
     * @param dbHead
     * @param compareList
     * @param toElsAccountList
     * @return
     */
    @Override
    public JSONObject queryCompare(PurchaseEnquiryHead dbHead, List<String> compareList, List<String> toElsAccountList) {
        // Collects the normalList, ladderList, costList and supplierList produced by the compare
        // helpers. compareLadder and compareCost add no key when no row uses their quote way.
        JSONObject result = new JSONObject();
        // The account filter is added only when toElsAccountList is not empty; with no accounts
        // given, every supplier's rows for the head are compared.
        List<PurchaseEnquiryItemHis> dbList = this.list(new LambdaQueryWrapper<PurchaseEnquiryItemHis>()
                .eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId()).in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHis::getToElsAccount, toElsAccountList));
        // initCompareMsg expects every row in a group to share one material, so rows are grouped
        // by material number plus quote round first. A null material number becomes the text
        // "null" in the key.
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = dbList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        // The fetched list is emptied and refilled group by group. Its final order follows the
        // HashMap of groups, not the database order.
        dbList.clear();
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            // Groups whose first row has a blank material number come back unchanged, because
            // initCompareMsg returns early.
            initCompareMsg(dbHead, entry.getValue());
            dbList.addAll(entry.getValue());
        }
        Result<?> dbResult = Result.ok(dbList);
        // The code casts the translated result back to List<JSONObject>, so from here on every
        // step works on JSON objects rather than entities.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // compareNormal writes flags into dataList itself and stores the whole list, whatever each
        // row's quote way. The ladder, cost and supplier helpers work on copies, so their own
        // changes do not reach normalList or each other.
        compareNormal(dataList, result);
        compareLadder(dataList, result);
        compareCost(dataList, result);
        compareSupplier(dataList, result);
        return result;
    }

    /**
     * Paged variant for normal quotes. Only the rows on the requested page are grouped, enriched
     * and flagged, so minimum and maximum flags compare rows within that page only.
     */
    @Override
    public IPage<JSONObject> queryCompareNormalList(PurchaseEnquiryHead dbHead, Page<PurchaseEnquiryItemHis> page, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        LambdaQueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId());
        queryWrapper.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.NORMAL.getValue());
        queryWrapper.in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHis::getToElsAccount, toElsAccountList);
        // The database pages the raw rows. Size, total and pages are copied from this page onto
        // the returned page, whose records are the flagged JSON rows.
        IPage<PurchaseEnquiryItemHis> pageList = page(page, queryWrapper);
        List<PurchaseEnquiryItemHis> records = pageList.getRecords();
        // Grouping and refilling the page's record list matches queryCompare, so the page's
        // records are reordered by group.
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = records.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        records.clear();
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            initCompareMsg(dbHead, entry.getValue());
            records.addAll(entry.getValue());
        }
        Result<?> dbResult = Result.ok(records);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        compareNormal(dataList, result);
        // A new page object carries the JSON records, since the fetched page is typed to the
        // entity.
        IPage<JSONObject> pageList1 = new Page<>();
        pageList1.setRecords(dataList);
        pageList1.setSize(pageList.getSize());
        pageList1.setTotal(pageList.getTotal());
        pageList1.setPages(pageList.getPages());
        return pageList1;
    }

    /**
     * Paged variant for ladder quotes; min and max flags are set only among the rows on this page.
     */
    @Override
    public IPage<JSONObject> queryCompareLadderList(PurchaseEnquiryHead dbHead, Page<PurchaseEnquiryItemHis> page, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        LambdaQueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId());
        queryWrapper.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.LADDER.getValue());
        queryWrapper.in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHis::getToElsAccount, toElsAccountList);
        IPage<PurchaseEnquiryItemHis> pageList = page(page, queryWrapper);
        List<PurchaseEnquiryItemHis> records = pageList.getRecords();
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = records.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        records.clear();
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            initCompareMsg(dbHead, entry.getValue());
            records.addAll(entry.getValue());
        }
        Result<?> dbResult = Result.ok(records);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // The page records are the copies compareLadder returns. If the page has no ladder rows,
        // compareLadder returns null, and so do the page's records.
        List<JSONObject> jsonObjects = compareLadder(dataList, result);
        IPage<JSONObject> pageList1 = new Page<>();
        pageList1.setRecords(jsonObjects);
        pageList1.setSize(pageList.getSize());
        pageList1.setTotal(pageList.getTotal());
        pageList1.setPages(pageList.getPages());
        return pageList1;
    }

    /**
     * Paged variant for cost quotes, built the same way as the ladder one.
     */
    @Override
    public IPage<JSONObject> queryCompareCostList(PurchaseEnquiryHead dbHead, Page<PurchaseEnquiryItemHis> page, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        LambdaQueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId());
        queryWrapper.eq(PurchaseEnquiryItemHis::getQuotePriceWay, EnquiryQuoteWayEnum.COST.getValue());
        queryWrapper.in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHis::getToElsAccount, toElsAccountList);
        IPage<PurchaseEnquiryItemHis> pageList = page(page, queryWrapper);
        List<PurchaseEnquiryItemHis> records = pageList.getRecords();
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = records.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        records.clear();
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            initCompareMsg(dbHead, entry.getValue());
            records.addAll(entry.getValue());
        }
        Result<?> dbResult = Result.ok(records);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // As with ladders, a page without cost rows makes compareCost return null, which then
        // becomes the page's records.
        List<JSONObject> jsonObjects = compareCost(dataList, result);
        IPage<JSONObject> pageList1 = new Page<>();
        pageList1.setRecords(jsonObjects);
        pageList1.setSize(pageList.getSize());
        pageList1.setTotal(pageList.getTotal());
        pageList1.setPages(pageList.getPages());
        return pageList1;
    }

    /**
     * Unpaged list of per-supplier, per-round totals for the head, optionally limited to the given
     * accounts.
     */
    @Override
    public List<?> queryCompareSupplierList(PurchaseEnquiryHead dbHead, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        LambdaQueryWrapper<PurchaseEnquiryItemHis> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId());
        queryWrapper.in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHis::getToElsAccount, toElsAccountList);
        List<PurchaseEnquiryItemHis> records = this.list(queryWrapper);
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = records.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        records.clear();
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            initCompareMsg(dbHead, entry.getValue());
            records.addAll(entry.getValue());
        }
        Result<?> dbResult = Result.ok(records);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // The returned list holds the same summed objects that compareSupplier also stores under
        // supplierList.
        return compareSupplier(dataList, result);
    }

    /**
     * Compares current quote lines instead of history rows. Each current item is turned into a
     * history-shaped object so the same enrichment and translation steps apply, and then only each
     * supplier's latest quote per line is kept for flagging.
     */
    @Override
    public JSONObject queryCompareForLast(PurchaseEnquiryHead dbHead, List<String> compareList, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        // quoteType sits on the result only while it is being built and is removed before
        // returning, so callers never receive it.
        result.put("quoteType", dbHead.getQuoteType());
        // The item service is taken from the Spring context by its implementation class rather
        // than injected.
        PurchaseEnquiryItemService enquiryItemService = SpringContextUtils.getBean(PurchaseEnquiryItemServiceImpl.class);
        List<PurchaseEnquiryItem> dbList = enquiryItemService.list(new LambdaQueryWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId()).in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItem::getToElsAccount, toElsAccountList));
        // Groups current items by material number plus quote round, the same key the history-based
        // compare methods use, so each enrichment call sees a single material.
        Map<String, List<PurchaseEnquiryItem>> groupItem = dbList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        dbList.clear();
        List<PurchaseEnquiryItemHis> returnList = new ArrayList<>();
        for (Map.Entry<String, List<PurchaseEnquiryItem>> entry : groupItem.entrySet()) {
            // copyToList copies matching properties into new history objects, so the enrichment
            // below writes onto these copies and not onto the loaded items.
            List<PurchaseEnquiryItemHis> hisList = BeanUtil.copyToList(entry.getValue(), PurchaseEnquiryItemHis.class);
            // 配额数量和配额比例为空时置为0
            hisList.stream().forEach(item -> {
                // Missing quota quantity and quota scale are shown as zero, so rows without quotas
                // show 0 instead of an empty value.
                item.setQuotaQuantity(item.getQuotaQuantity() != null ? item.getQuotaQuantity() : BigDecimal.ZERO);
                item.setQuotaScale(item.getQuotaScale() != null ? item.getQuotaScale() : BigDecimal.ZERO);
            });
            initCompareMsg(dbHead, hisList);
            returnList.addAll(hisList);
        }
        Result<?> dbResult = Result.ok(returnList);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // Each ForLast helper copies dataList through getNewList, so the flags one helper sets
        // never show up in another helper's list.
        compareNormalForLast(dataList, result);
        compareLadderForLast(dataList, result);
        compareCostNewForLast(dataList, result);
        compareSupplierForLast(dataList, result);
        result.remove("quoteType");
        return result;
    }

    /**
     * Keeps each supplier's newest normal quote per line, then flags the cheapest and dearest of
     * those per line number across all rounds. Both price and netPrice are flagged.
     */
    private void compareNormalForLast(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> newList = getNewList(dataList);
        // toMap is keyed by supplier plus line number. The merge receives the stored entry first
        // (named newVal) and the incoming one second (named oldVal). It keeps the later quoteTime,
        // and on equal times the incoming one, so both entries must carry a quoteTime.
        List<JSONObject> normalList = newList.stream().filter(item -> EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getString("quotePriceWay")))
                .collect(Collectors.toMap(
                        item -> item.getString("toElsAccount") + "_" + item.getString("itemNumber"),
                        Function.identity(),
                        (newVal, oldVal) -> {
                            if (oldVal.getDate("quoteTime").before(newVal.getDate("quoteTime"))) {
                                return newVal;
                            }
                            return oldVal;
                        }
                )).values().stream().collect(Collectors.toList());
        // Rows are grouped by line number alone, so a supplier's latest quote is compared with the
        // others' latest quotes even when they are from different rounds.
        Map<String, List<JSONObject>> dataMap = normalList.stream().collect(Collectors.groupingBy(item -> item.getString("itemNumber")));
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            // Rows without price or quoteTime are left out and get no flags. Sorting is by price,
            // then by quoteTime, so on a tie the earlier quote comes first.
            List<JSONObject> sortList = entry.getValue().stream()
                    .filter(item -> item.getBigDecimal("price") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("price")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                // Example: prices 10, 8 (later) and 8 (earlier) sort to 8 earlier, 8 later, 10.
                // The earlier 8 gets minPrice true and the 10 gets maxPrice true. A single row
                // gets both flags true.
                object.put("minPrice", i == 0);
                object.put("maxPrice", i == sortList.size() - 1);
            }
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            List<JSONObject> sortList = entry.getValue().stream()
                    .filter(item -> item.getBigDecimal("netPrice") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("netPrice")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                object.put("minNetPrice", i == 0);
                object.put("maxNetPrice", i == sortList.size() - 1);
            }
        }
        result.put("normalList", normalList);
    }

    /**
     * Ladder version of the latest-quote comparison. Flags are set per tier and line number inside
     * each tier object, and then per line and round on the row.
     */
    private void compareLadderForLast(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> newList = getNewList(dataList);
        // Same reduction to one row per supplier and line as compareNormalForLast, keeping the
        // later quoteTime.
        List<JSONObject> ladderList = newList.stream().filter(item1 -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item1.getString("quotePriceWay")))
                        .collect(Collectors.toMap(
                                item1 -> item1.getString("toElsAccount") + "_" + item1.getString("itemNumber"),
                                Function.identity(),
                                (newVal, oldVal) -> {
                                    if (oldVal.getDate("quoteTime").before(newVal.getDate("quoteTime"))) {
                                        return newVal;
                                    }
                                    return oldVal;
                                }
                        )).values().stream().collect(Collectors.toList());
        // With no ladder rows, no ladderList key is added to the result.
        if (CollectionUtil.isNotEmpty(ladderList)) {
            Map<String, List<JSONObject>> dataMap = new HashMap<>();
            for (JSONObject item : ladderList) {
                // At this point ladderPriceJson is still the stored JSON text; it is replaced by
                // an array only after the flags are set.
                JSONArray ladderArray = JSONArray.parseArray(item.getString("ladderPriceJson"));
                for (Object object : ladderArray) {
                    JSONObject ladderItem = (JSONObject) object;
                    String ladder = ladderItem.getString("ladder");
                    // Each tier object is also stored on the row under its ladder label. The tier
                    // helpers reach the tier through that key and write their flags into the same
                    // object that sits in the parsed array.
                    item.put(ladder, ladderItem);
                    // The key joins ladder label and line number with an underscore, and the loops
                    // below recover the label with split("_")[0]. Ladder labels therefore must not
                    // contain an underscore.
                    String mapKey = ladder + "_" + item.getString("itemNumber");
                    getDataMap(dataMap, mapKey, item);
                }
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                // The same rows are in several groups, one per tier, and each pass changes only
                // the tier object named by the label.
                String ladder = entry.getKey().split("_")[0];
                setMinPriceAndMaxPrice(entry.getValue(), ladder);
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                String ladder = entry.getKey().split("_")[0];
                setMinNetPriceAndMaxNetPrice(entry.getValue(), ladder);
            }
            for (JSONObject item : ladderList) {
                // A serialized copy of the flagged row is taken so that the tiers added back into
                // ladderPriceJson are copies of the flagged tier objects, not the objects still
                // stored under the label keys.
                JSONObject newItem = JSONObject.parseObject(item.toJSONString());
                JSONArray ladderArray = JSONArray.parseArray(item.getString("ladderPriceJson"));
                JSONArray ladderPriceJson = new JSONArray();
                for (Object object : ladderArray) {
                    JSONObject ladderItem = (JSONObject) object;
                    // Tiers are rebuilt in their original array order, each now carrying minPrice,
                    // maxPrice, minNetPrice and maxNetPrice.
                    ladderPriceJson.add(newItem.getJSONObject(ladderItem.getString("ladder")));
                }
                // ladderPriceJson now holds a JSON array instead of text in the returned rows.
                item.put("ladderPriceJson", ladderPriceJson);
            }
            // Row-level flags compare rows by line number and round. After the latest-quote
            // reduction, a group holds one row per supplier.
            Map<String, List<JSONObject>> ladderMap = ladderList.stream().collect(Collectors.groupingBy(item1 -> item1.getString("itemNumber") + "_" + item1.getInteger("quoteCount")));
            for (Map.Entry<String, List<JSONObject>> entry : ladderMap.entrySet()) {
                List<JSONObject> sortList = entry.getValue().stream()
                        .filter(item1 -> item1.getBigDecimal("price") != null && item1.getDate("quoteTime") != null)
                        .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("price")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                        .collect(Collectors.toList());
                for (int i = 0; i < sortList.size(); i++) {
                    JSONObject object = sortList.get(i);
                    object.put("minPrice", i == 0);
                    object.put("maxPrice", i == sortList.size() - 1);
                }
            }
            for (Map.Entry<String, List<JSONObject>> entry : ladderMap.entrySet()) {
                List<JSONObject> sortList = entry.getValue().stream()
                        .filter(item1 -> item1.getBigDecimal("netPrice") != null && item1.getDate("quoteTime") != null)
                        .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("netPrice")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                        .collect(Collectors.toList());
                for (int i = 0; i < sortList.size(); i++) {
                    JSONObject object = sortList.get(i);
                    object.put("minNetPrice", i == 0);
                    object.put("maxNetPrice", i == sortList.size() - 1);
                }
            }
            result.put("ladderList", ladderList);
        }

    }

    /**
     * Cost version of the latest-quote comparison. Each kept row gets a costFormJsonObj with an
     * empty groups array and an empty data object, and price and netPrice are flagged per line and
     * round.
     */
    private void compareCostNewForLast(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> newList = getNewList(dataList);
        // Keeps one row per supplier and line, the one with the later quoteTime, as the other
        // ForLast helpers do.
        List<JSONObject> costList = newList.stream().filter(item1 -> EnquiryQuoteWayEnum.COST.getValue().equals(item1.getString("quotePriceWay")))
                        .collect(Collectors.toMap(
                                item1 -> item1.getString("toElsAccount") + "_" + item1.getString("itemNumber"),
                                Function.identity(),
                                (newVal, oldVal) -> {
                                    if (oldVal.getDate("quoteTime").before(newVal.getDate("quoteTime"))) {
                                        return newVal;
                                    }
                                    return oldVal;
                                }
                        )).values().stream().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(costList)) {
            for (JSONObject item : costList) {
                String itemNumber = item.getString("itemNumber");
                String toElsAccount = item.getString("toElsAccount");

                // 1.计算税率
                String taxRate = item.getString("taxRate");
                BigDecimal caclRate = (StrUtil.isNotBlank(taxRate) ? new BigDecimal(taxRate) : BigDecimal.ZERO).divide(new BigDecimal("100"));
                // 2.封装costFormJson
                JSONObject costFormJson = new JSONObject();
                JSONArray groupsArr = new JSONArray();
                costFormJson.put("groups",groupsArr);
                JSONObject dataObj = new JSONObject();
                costFormJson.put("data",dataObj);
                // The cost form object built above is stored under its own key, so the stored
                // costFormJson text is left as it is.
                item.put("costFormJsonObj",costFormJson);
            }
            // Groups by line number and round; rows without a price or quoteTime get no flags.
            Map<String, List<JSONObject>> costMap = costList.stream().collect(Collectors.groupingBy(item1 -> item1.getString("itemNumber") + "_" + item1.getInteger("quoteCount")));
            for (Map.Entry<String, List<JSONObject>> entry : costMap.entrySet()) {
                List<JSONObject> sortList = entry.getValue().stream()
                        .filter(item1 -> item1.getBigDecimal("price") != null && item1.getDate("quoteTime") != null)
                        .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("price")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                        .collect(Collectors.toList());
                for (int i = 0; i < sortList.size(); i++) {
                    JSONObject object = sortList.get(i);
                    object.put("minPrice", i == 0);
                    object.put("maxPrice", i == sortList.size() - 1);
                }
            }
            for (Map.Entry<String, List<JSONObject>> entry : costMap.entrySet()) {
                List<JSONObject> sortList = entry.getValue().stream()
                        .filter(item1 -> item1.getBigDecimal("netPrice") != null && item1.getDate("quoteTime") != null)
                        .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("netPrice")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                        .collect(Collectors.toList());
                for (int i = 0; i < sortList.size(); i++) {
                    JSONObject object = sortList.get(i);
                    object.put("minNetPrice", i == 0);
                    object.put("maxNetPrice", i == sortList.size() - 1);
                }
            }
            result.put("costList", costList);
        }
    }

    /**
     * Per-supplier totals for the latest quote round. Line amounts are summed per supplier and
     * round, only the newest round per supplier is kept, and then the lowest and highest totals
     * are flagged.
     */
    private void compareSupplierForLast(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> supplierList = getNewList(dataList);
        // No value mapper is used, so a supplier with a single line in a round keeps its own price
        // and netPrice. Only merged entries have the summed amounts written into price and
        // netPrice.
        Map<String, JSONObject> data1Map = supplierList.stream()
                        .collect(Collectors.toMap(
                                item1 -> item1.getString("toElsAccount") + "_" + item1.getInteger("quoteCount"),
                                Function.identity(),
                                (newVal, oldVal) -> {
                                    // Missing amounts count as zero. For example, lines with
                                    // taxAmount 100, null and 50 end as one entry with taxAmount
                                    // 150.
                                    BigDecimal newTaxAmount = newVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("taxAmount");
                                    BigDecimal oldTaxAmount = oldVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("taxAmount");
                                    BigDecimal taxAmount = oldTaxAmount.add(newTaxAmount);
                                    oldVal.put("taxAmount",taxAmount);
                                    // The merge returns the incoming entry carrying the running
                                    // sums, so the kept object's other fields come from the last
                                    // line merged.
                                    oldVal.put("price",taxAmount);
                                    BigDecimal newNetAmount = newVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("netAmount");
                                    BigDecimal oldNetAmount = oldVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("netAmount");
                                    BigDecimal netAmount = oldNetAmount.add(newNetAmount);
                                    oldVal.put("netAmount",netAmount);
                                    oldVal.put("netPrice",netAmount);
                                    return oldVal;
                                }
                        ));
        // Entries without a quoteTime key are left out before picking each supplier's latest
        // round, which the date comparison below needs.
        Map<String, JSONObject> dataMap = data1Map.values().stream().filter(item1 -> item1.containsKey("quoteTime"))
                .collect(Collectors.toMap(
                        item1 -> item1.getString("toElsAccount"),
                        Function.identity(),
                        (newVal, oldVal) -> {
                            // The merge again keeps the entry with the later quoteTime, and on a
                            // tie the one met later.
                            if (oldVal.getDate("quoteTime").before(newVal.getDate("quoteTime"))) {
                                return newVal;
                            }
                            return oldVal;
                        }
                ));
        // Sorting by taxAmount and then quoteTime puts the lowest total first; on equal totals the
        // earlier quote ranks lower.
        List<JSONObject> taxAmountSortList = dataMap.values().stream()
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getBigDecimal("taxAmount")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < taxAmountSortList.size(); i++) {
            JSONObject item = taxAmountSortList.get(i);
            item.put("minTaxAmount", i == 0);
            item.put("maxTaxAmount", i == taxAmountSortList.size() - 1);
        }
        List<JSONObject> netAmountSortList = dataMap.values().stream()
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getBigDecimal("netAmount")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < netAmountSortList.size(); i++) {
            JSONObject item = netAmountSortList.get(i);
            item.put("minNetAmount", i == 0);
            item.put("maxNetAmount", i == netAmountSortList.size() - 1);
        }
        // One entry per supplier, each carrying the amount flags; list order follows the HashMap
        // of accounts.
        result.put("supplierList", new ArrayList<>(dataMap.values()));
    }

    /**
     * 普通比价
     *
     * @param dataList
     * @param result
     */
    @Override
    public void compareNormal(List<JSONObject> dataList, JSONObject result) {
        // Groups all rows by line number and round whatever their quote way, and writes flags
        // straight onto the caller's objects.
        Map<String, List<JSONObject>> dataMap = dataList.stream().collect(Collectors.groupingBy(item -> item.getString("itemNumber") + "_" + item.getInteger("quoteCount")));
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            // Only rows that have both a price and a quoteTime take part; the others keep no
            // minPrice or maxPrice.
            List<JSONObject> sortList = entry.getValue().stream()
                    .filter(item -> item.getBigDecimal("price") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("price")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                object.put("minPrice", i == 0);
                // The last element of the sorted list is the highest price. With one eligible row,
                // that row is both minimum and maximum.
                object.put("maxPrice", i == sortList.size() - 1);
            }
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            List<JSONObject> sortList = entry.getValue().stream()
                    .filter(item -> item.getBigDecimal("netPrice") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing((JSONObject newVal) -> newVal.getBigDecimal("netPrice")).thenComparing(newVal -> newVal.getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                object.put("minNetPrice", i == 0);
                object.put("maxNetPrice", i == sortList.size() - 1);
            }
        }
        // The stored list is the caller's full list, flagged in place.
        result.put("normalList", dataList);
    }

    /**
     * 阶梯比价
     *
     * @param dataList
     * @param result
     */
    @Override
    public List<JSONObject> compareLadder(List<JSONObject> dataList, JSONObject result) {
        // Works on serialized copies, so expanding ladderPriceJson and placing tier objects under
        // label keys never changes the caller's rows.
        List<JSONObject> newList = getNewList(dataList);
        List<JSONObject> ladderList = newList.stream().filter(item1 -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item1.getString("quotePriceWay")))
                .collect(Collectors.toList());
        // Returns null, and adds no ladderList, when no row is a ladder quote.
        if (CollectionUtil.isEmpty(ladderList)) {
            return null;
        }
        Map<String, List<JSONObject>> dataMap = new HashMap<>();
        for (JSONObject item : ladderList) {
            JSONArray ladderArray = JSONArray.parseArray(item.getString("ladderPriceJson"));
            for (Object object : ladderArray) {
                JSONObject ladderItem = (JSONObject) object;
                String ladder = ladderItem.getString("ladder");
                // The row keeps each tier object under its ladder label, so the tier helpers can
                // find it with getJSONObject and write flags into it.
                item.put(ladder, ladderItem);
                // Unlike compareLadderForLast, the key also contains the quote round, so tiers are
                // compared only among quotes of the same line and round. Ladder labels must not
                // contain an underscore, because the loops below take the part before the first
                // one.
                String mapKey = ladder + "_" + item.getString("itemNumber") + "_" + item.getInteger("quoteCount");
                getDataMap(dataMap, mapKey, item);
            }
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            String ladder = entry.getKey().split("_")[0];
            setMinPriceAndMaxPrice(entry.getValue(), ladder);
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            String ladder = entry.getKey().split("_")[0];
            setMinNetPriceAndMaxNetPrice(entry.getValue(), ladder);
        }

        // The expanded array replaces the text only after both flag passes, because the passes
        // read tiers through the label keys.
        for (JSONObject item : ladderList) {
            // The serialized copy freezes the flagged tiers; the rebuilt array holds copies taken
            // from it in original tier order.
            JSONObject newItem = JSONObject.parseObject(item.toJSONString());
            JSONArray ladderArray = JSONArray.parseArray(item.getString("ladderPriceJson"));
            JSONArray ladderPriceJson = new JSONArray();
            for (Object object : ladderArray) {
                JSONObject ladderItem = (JSONObject) object;
                ladderPriceJson.add(newItem.getJSONObject(ladderItem.getString("ladder")));
            }
            item.put("ladderPriceJson", ladderPriceJson);
        }
        result.put("ladderList", ladderList);
        return ladderList;
    }

    /**
     * Appends the row to the list stored under the key and creates the list on first use. One row
     * can appear under many keys, one per tier or cost group.
     */
    private void getDataMap(Map<String, List<JSONObject>> dataMap, String key, JSONObject item) {
        if (dataMap.containsKey(key)) {
            dataMap.get(key).add(item);
        } else { // 该key下的所有报价数据
            List<JSONObject> list = new ArrayList<>();
            list.add(item);
            dataMap.put(key, list);
        }
    }

    /**
     * Flags the lowest and highest tax-included price among the rows inside the tier or cost group
     * object stored under mapKey on each row. Every row passed in must hold an object under
     * mapKey, which getDataMap's callers ensure by storing it first.
     */
    private void setMinPriceAndMaxPrice(List<JSONObject> needSortList, String mapKey) {
        // Rows whose sub-object has no price, or that lack a quoteTime, are left out. Ties on
        // price go to the earlier quote.
        List<JSONObject> sortList = needSortList.stream()
                .filter(item1 -> item1.getJSONObject(mapKey).getBigDecimal("price") != null && item1.getDate("quoteTime") != null)
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getJSONObject(mapKey).getBigDecimal("price")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < sortList.size(); i++) {
            JSONObject item = sortList.get(i);
            // Flags go into the sub-object, not onto the row, so a row can be the cheapest for one
            // tier and not for another.
            item.getJSONObject(mapKey).put("minPrice", i == 0);
            item.getJSONObject(mapKey).put("maxPrice", i == sortList.size() - 1);
        }
    }

    /**
     * Same as setMinPriceAndMaxPrice but for netPrice, writing minNetPrice and maxNetPrice into
     * the sub-object.
     */
    private void setMinNetPriceAndMaxNetPrice(List<JSONObject> needSortList, String mapKey) {
        List<JSONObject> sortList = needSortList.stream()
                .filter(item1 -> item1.getJSONObject(mapKey).getBigDecimal("netPrice") != null && item1.getDate("quoteTime") != null)
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getJSONObject(mapKey).getBigDecimal("netPrice")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < sortList.size(); i++) {
            JSONObject item = sortList.get(i);
            item.getJSONObject(mapKey).put("minNetPrice", i == 0);
            item.getJSONObject(mapKey).put("maxNetPrice", i == sortList.size() - 1);
        }
    }

    /**
     * 成本比价
     *
     * @param dataList
     * @param result
     */
    @Override
    public List<JSONObject> compareCost(List<JSONObject> dataList, JSONObject result) {
        // Works on serialized copies, as compareLadder does, but keyed by cost group code instead
        // of ladder label.
        List<JSONObject> newList = getNewList(dataList);
        List<JSONObject> costList = newList.stream().filter(item1 -> EnquiryQuoteWayEnum.COST.getValue().equals(item1.getString("quotePriceWay")))
                .collect(Collectors.toList());
        // Returns null, and adds no costList, when no row is a cost quote.
        if (CollectionUtil.isEmpty(costList)) {
            return null;
        }
        Map<String, List<JSONObject>> dataMap = new HashMap<>();
        for (JSONObject item : costList) {
            // costFormJson is still text at this point and is parsed again here for its groups
            // array.
            JSONObject costObject = JSONObject.parseObject(item.getString("costFormJson"));
            JSONArray costGroups = costObject.getJSONArray("groups");
            // Rows with no groups get no sub-objects and no flags, but they stay in costList with
            // their original text.
            if (ObjectUtils.isEmpty(costGroups)) {
                continue;
            }
            for (Object object : costGroups) {
                JSONObject costItem = (JSONObject) object;
                String groupCode = costItem.getString("groupCode");
                // Each group object is stored on the row under its groupCode, so the shared
                // helpers find it through the same key lookup used for ladders.
                item.put(groupCode, costItem);
                // Group code, line number and round form the key. A group code containing an
                // underscore would be cut by split("_")[0] in the loops below.
                String mapKey = groupCode + "_" + item.getString("itemNumber") + "_" + item.getInteger("quoteCount");
                getDataMap(dataMap, mapKey, item);
            }
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            String groupCode = entry.getKey().split("_")[0];
            setMinPriceAndMaxPrice(entry.getValue(), groupCode);
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            String groupCode = entry.getKey().split("_")[0];
            setMinNetPriceAndMaxNetPrice(entry.getValue(), groupCode);
        }
        for (JSONObject item : costList) {
            // The serialized copy provides flagged copies of each group for the rebuilt array.
            JSONObject newItem = JSONObject.parseObject(item.toJSONString());
            JSONObject costObject = JSONObject.parseObject(item.getString("costFormJson"));
            JSONArray costGroups = costObject.getJSONArray("groups");
            if (ObjectUtils.isEmpty(costGroups)) {
                continue;
            }
            JSONArray costFormJson = new JSONArray();
            for (Object object : costGroups) {
                JSONObject costItem = (JSONObject) object;
                costFormJson.add(newItem.getJSONObject(costItem.getString("groupCode")));
            }
            // costFormJson becomes an array of the flagged groups in original order, replacing the
            // text form that held groups and data.
            item.put("costFormJson", costFormJson);
        }
        result.put("costList", costList);
        return costList;
    }

    /**
     * 供应商比价
     * @param dataList
     * @param result
     */
    private List<?> compareSupplier(List<JSONObject> dataList, JSONObject result) {
        // Works on copies so that rewriting price and netPrice as totals never changes the rows
        // used by the other compare helpers.
        List<JSONObject> supplierList = getNewList(dataList);
        // Key is supplier account plus round. The value mapper first copies taxAmount into price
        // and netAmount into netPrice, so every entry shows amounts in the price columns even when
        // it merges with nothing.
        Map<String, JSONObject> dataMap = supplierList.stream().collect(
                Collectors.toMap(
                        item1 -> item1.getString("toElsAccount") + "_" + item1.getInteger("quoteCount"),
                        item1 -> {
                            item1.put("price", item1.getBigDecimal("taxAmount"));
                            item1.put("netPrice", item1.getBigDecimal("netAmount"));
                            return item1;
                        },
                        (newVal, oldVal) -> {
                            // The merge sums taxAmount and netAmount, treating null as zero,
                            // writes the sums into the incoming entry and returns it. Example:
                            // lines of 30 and 70 give one entry with taxAmount and price both 100.
                            BigDecimal newTaxAmount = newVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("taxAmount");
                            BigDecimal oldTaxAmount = oldVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("taxAmount");
                            BigDecimal taxAmount = oldTaxAmount.add(newTaxAmount);
                            oldVal.put("taxAmount",taxAmount);
                            oldVal.put("price",taxAmount);
                            BigDecimal newNetAmount = newVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("netAmount");
                            BigDecimal oldNetAmount = oldVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("netAmount");
                            BigDecimal netAmount = oldNetAmount.add(newNetAmount);
                            oldVal.put("netAmount",netAmount);
                            oldVal.put("netPrice",netAmount);
                            return oldVal;
                        }
                )
        );
        // Totals are ranked across all supplier and round entries at once, not per round. Ties go
        // to the earlier quoteTime.
        List<JSONObject> taxAmountSortList = dataMap.values().stream()
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getBigDecimal("taxAmount")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < taxAmountSortList.size(); i++) {
            JSONObject item = taxAmountSortList.get(i);
            item.put("minTaxAmount", i == 0);
            item.put("maxTaxAmount", i == taxAmountSortList.size() - 1);
        }
        List<JSONObject> netAmountSortList = dataMap.values().stream()
                .sorted(Comparator.comparing((JSONObject item1) -> item1.getBigDecimal("netAmount")).thenComparing(item1 -> item1.getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < netAmountSortList.size(); i++) {
            JSONObject item = netAmountSortList.get(i);
            item.put("minNetAmount", i == 0);
            item.put("maxNetAmount", i == netAmountSortList.size() - 1);
        }
        // The result map and the returned list are two separate lists holding the same entry
        // objects.
        result.put("supplierList", new ArrayList<>(dataMap.values()));
        return new ArrayList<>(dataMap.values());
    }

    /**
     * Deep copies each row by serializing and parsing it again, so later changes to the copies
     * leave the originals untouched.
     */
    private List<JSONObject> getNewList(List<JSONObject> dataList) {
        List<JSONObject> newList = new ArrayList<>();
        dataList.forEach(item -> {
            // The copy contains only what the JSON serialization keeps, so nested objects are
            // rebuilt as JSON objects too.
            JSONObject supplier = JSONObject.parseObject(item.toJSONString());
            newList.add(supplier);
        });
        return newList;
    }

    /**
     * 设置头部付款条件代码和贸易条件代码
     * @param head
     * @param items
     */
    private void initHeadMsg(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        // Every row takes the head's pay terms and trade condition, overwriting the values carried
        // by the row.
        items.forEach(item -> {
            item.setPayTermsCode(head.getPayTermsCode());
            item.setTradeCondition(head.getTradeCondition());
        });
    }

    /**
     * 历史最小报价
     * @param head
     * @param items
     */
    private void initHisMinPrice(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        // Sets hisMinPrice on each row from the mapper's hisMinPrice query, which is run once per
        // row with the head's quote type, the row's material and its quote time.
        for (PurchaseEnquiryItemHis item : items) {
            // One query per row, so the cost grows with the number of rows in the group.
            List<EnquiryItemPriceVO> priceVOs = baseMapper.hisMinPrice(head.getQuoteType(), item.getMaterialNumber(), item.getQuoteTime());
            // Rows are converted to the head currency and re-sorted only for tax-included quotes.
            // For other quote types, the first row exactly as the query returned it gives the
            // value.
            if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
                List<String> currencys = priceVOs.stream().filter(priceVO -> {
                    return StrUtil.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()); //获取不同币种的数据
                }).map(EnquiryItemPriceVO::getItemCurrency).collect(Collectors.toList());
                // Rates are requested only for currencies that are not blank and differ from the
                // head's; rows already in the head currency are never converted.
                List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencys, head.getCurrency());
                for (BpExchangeRateDTO rateDTO : rates) {
                    // A rate with no exchanged value is skipped, so rows in that currency keep
                    // their original price while they are compared.
                    if (rateDTO.getExchanged() == null) { //忽略查不到的汇率
                        continue;
                    }
                    for (EnquiryItemPriceVO priceVO : priceVOs) {
                        if (!Objects.equals(rateDTO.getOriginalCurrency(), priceVO.getItemCurrency())) {
                            continue;
                        }
                        // A null price is treated as zero when it is converted, so a converted row
                        // always ends with a number.
                        BigDecimal itemPrice = priceVO.getPrice() == null ? BigDecimal.ZERO : priceVO.getPrice();
                        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. Example: 12.5 at a rate of
                        // 7.1234567 is 89.04320875, which rounds to 89.043209.
                        BigDecimal result = itemPrice.multiply(rateDTO.getExchanged()).setScale(6, 4).stripTrailingZeros();
                        priceVO.setPrice(result);
                    }
                }
                // After conversion the list is sorted ascending by price, so its first element is
                // the lowest.
                priceVOs = priceVOs.stream().sorted(Comparator.comparing(EnquiryItemPriceVO::getPrice))
                        .collect(Collectors.toList());
            }
            // Empty results, or a null first price, leave hisMinPrice null. Otherwise trailing
            // zeros are stripped, so 8.500000 becomes 8.5.
            BigDecimal price = (!CollectionUtils.isEmpty(priceVOs) && priceVOs.get(0).getPrice() != null) ? priceVOs.get(0).getPrice().stripTrailingZeros() : null;
            item.setHisMinPrice(price);
        }

    }

    /**
     * 供应商历史最小报价
     * @param head
     * @param items
     */
    private void initSupplierHisMinPrice(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItemHis::getToElsAccount).collect(Collectors.toList());
        // A single query covers all rows, using the first row's material number; the grouping in
        // the callers makes every row share that material.
        List<SupplierEnquiryItemPriceVO> priceVOS = baseMapper.supplierHisMinPrice(head.getQuoteType(), items.get(0).getMaterialNumber(), items);
        // Converts to the head currency for tax-included quotes only, using the distinct foreign
        // currencies and the same rounding as initHisMinPrice.
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
            List<String> currencys = priceVOS.stream().filter(priceVO -> {
                return StrUtil.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()); //获取不同币种的数据
            }).map(SupplierEnquiryItemPriceVO::getItemCurrency).distinct().collect(Collectors.toList());
            List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencys, head.getCurrency());
            for (BpExchangeRateDTO rateDTO : rates) {
                if (rateDTO.getExchanged() == null) { //忽略查不到的汇率
                    continue;
                }
                for (SupplierEnquiryItemPriceVO priceVO : priceVOS) {
                    if (!Objects.equals(rateDTO.getOriginalCurrency(), priceVO.getItemCurrency())) {
                        continue;
                    }
                    BigDecimal itemPrice = priceVO.getPrice() == null ? BigDecimal.ZERO : priceVO.getPrice();
                    BigDecimal result = itemPrice.multiply(rateDTO.getExchanged()).setScale(6, 4).stripTrailingZeros();
                    priceVO.setPrice(result);
                }
            }
        }
        // Results are grouped by supplier account, so each row gets the lowest value among its own
        // supplier's results.
        Map<String, List<SupplierEnquiryItemPriceVO>> groupVOS = priceVOS.stream().collect(Collectors.groupingBy(item -> item.getToElsAccount()));
        for (PurchaseEnquiryItemHis item : items) {
            List<SupplierEnquiryItemPriceVO> tempVOS = groupVOS.get(item.getToElsAccount());
            if (!CollectionUtils.isEmpty(tempVOS)) {
                // The minimum is taken with compareTo over each supplier's prices. Rows whose
                // supplier has no results keep their existing supplierHisMinPrice.
                BigDecimal min = tempVOS.stream().map(SupplierEnquiryItemPriceVO::getPrice).min(BigDecimal::compareTo).get();
                item.setSupplierHisMinPrice(min);
            }
        }
    }

    /**
     * 供应商总金额
     * @param head
     * @param items
     */
    private void sumAmount(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItemHis::getToElsAccount).collect(Collectors.toList());
        // Totals come from the mapper's supplierSumAmount query for the first row's material and
        // the given rows, then are converted to the head currency for tax-included quotes.
        List<SupplierEnquiryItemAmountVO> amountVOS = baseMapper.supplierSumAmount(head.getQuoteType(), items.get(0).getMaterialNumber(), items);
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
            List<String> currencys = amountVOS.stream().filter(priceVO -> {
                return StrUtil.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()); //获取不同币种的数据
            }).map(SupplierEnquiryItemAmountVO::getItemCurrency).distinct().collect(Collectors.toList());
            List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencys, head.getCurrency());
            for (BpExchangeRateDTO rateDTO : rates) {
                if (rateDTO.getExchanged() == null) { //忽略查不到的汇率
                    continue;
                }
                for (SupplierEnquiryItemAmountVO amountVO : amountVOS) {
                    if (!Objects.equals(rateDTO.getOriginalCurrency(), amountVO.getItemCurrency())) {
                        continue;
                    }
                    // A null sum counts as zero when converted, and rates without an exchanged
                    // value are skipped, as in the price helpers.
                    BigDecimal itemPrice = amountVO.getSumAmount() == null ? BigDecimal.ZERO : amountVO.getSumAmount();
                    BigDecimal result = itemPrice.multiply(rateDTO.getExchanged()).setScale(6, 4).stripTrailingZeros();
                    amountVO.setSumAmount(result);
                }
            }
        }
        // Sums all result amounts per supplier account, starting from zero.
        Map<String, BigDecimal> sumGroup = amountVOS.stream().collect(Collectors.groupingBy(
                SupplierEnquiryItemAmountVO::getToElsAccount,
                Collectors.mapping(SupplierEnquiryItemAmountVO::getSumAmount,
                        Collectors.reducing(BigDecimal.ZERO, BigDecimal::add))
        ));
        for (PurchaseEnquiryItemHis item : items) {
            BigDecimal sumAmount = sumGroup.get(item.getToElsAccount()) == null ? null : sumGroup.get(item.getToElsAccount()).stripTrailingZeros();
            // The target field depends on beforeThreeMonths. Rows without it receive the total in
            // supplierSumAmount; rows that have it, set by threeMonthsSumAmount, receive it in
            // threeMonthsSumAmount. Suppliers with no results get null.
            if (item.getBeforeThreeMonths() == null) {
                item.setSupplierSumAmount(sumAmount);
                continue;
            }
            item.setThreeMonthsSumAmount(sumAmount);
        }
    }

    /**
     * 供应商总金额（前三个月）
     * @param head
     * @param items
     */
    private void threeMonthsSumAmount(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        // Sets beforeThreeMonths on each row that has a quote time and then runs sumAmount again.
        // The second query therefore gets rows carrying the cutoff, and its totals go to
        // threeMonthsSumAmount.
        items.forEach(item -> {
            if (item.getQuoteTime() != null) {
                LocalDateTime localDateTime = LocalDateTimeUtil.of(item.getQuoteTime());
                // The cutoff is three calendar months before the quote time, formatted as text
                // with seconds. minusMonths clamps the day, so the 31st moves to the last day of a
                // shorter month.
                String beforeThreeMonths = LocalDateTimeUtil.format(localDateTime.minusMonths(3), "yyyy-MM-dd HH:mm:ss");
                item.setBeforeThreeMonths(beforeThreeMonths);
            }
        });
        // Rows without a quote time keep beforeThreeMonths null, so this second pass writes
        // supplierSumAmount for them again.
        this.sumAmount(head, items);
    }

    /**
     * 供应商物料采购数量
     * @param head
     * @param items
     */
    private void sumQuantity(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        // Quantities come from the mapper's supplierSumQuantity query for the first row's
        // material. The unit table for that material comes from main data.
        List<SupplierEnquiryItemQuantityVO> quantityVOS = baseMapper.supplierSumQuantity(items.get(0).getMaterialNumber(), items);
        List<PurchaseMaterialUnitNewDTO> materialUnits = mainDataRpcService.getByMaterialNumber(items.get(0).getMaterialNumber());
        for (SupplierEnquiryItemQuantityVO quantityVO : quantityVOS) {
            // The first row's purchase unit is the target unit. Result rows already in it are not
            // converted.
            if (Objects.equals(quantityVO.getPurchaseUnit(), items.get(0).getPurchaseUnit())) {
                continue;
            }
            for (PurchaseMaterialUnitNewDTO dto : materialUnits) {
                // Recomputed for each unit entry from the value stored so far. A null quantity
                // becomes zero as soon as the table has any entry, and missing factors count as
                // one.
                BigDecimal quantity = quantityVO.getQuantities() == null ? BigDecimal.ZERO : quantityVO.getQuantities();
                BigDecimal objectAmount = dto.getObjectAmount() == null ? BigDecimal.ONE : dto.getObjectAmount();
                BigDecimal basicAmount = dto.getBasicAmount() == null ? BigDecimal.ONE : dto.getBasicAmount();
                // Converts from the object unit to the basic unit: quantity times basicAmount
                // divided by objectAmount, six decimals, half up. Example: 5 of an object unit
                // with objectAmount 1 and basicAmount 12 becomes 60.
                if (Objects.equals(quantityVO.getPurchaseUnit(), dto.getObjectUnit()) && Objects.equals(items.get(0).getPurchaseUnit(), dto.getBasicUnit())) {
                    quantity = quantity.multiply(basicAmount).divide(objectAmount, 6, RoundingMode.HALF_UP);
                }
                // The reverse direction: a quantity in the basic unit is multiplied by
                // objectAmount and divided by basicAmount, turning 60 back into 5 with the same
                // factors.
                if (Objects.equals(quantityVO.getPurchaseUnit(), dto.getBasicUnit()) && Objects.equals(items.get(0).getPurchaseUnit(), dto.getObjectUnit())) {
                    quantity = quantity.multiply(objectAmount).divide(basicAmount, 6, RoundingMode.HALF_UP);
                }
                // Written on every unit entry, so an entry that matches neither direction leaves
                // the value as it stood.
                quantityVO.setQuantities(quantity);
            }
        }
        // Rows whose quantity is still null are left out before each supplier's total is summed
        // from zero.
        Map<String, BigDecimal> sumGroup = quantityVOS.stream().filter(item -> item.getQuantities() != null).collect(Collectors.groupingBy(
                 SupplierEnquiryItemQuantityVO::getToElsAccount,
                Collectors.mapping(SupplierEnquiryItemQuantityVO::getQuantities,
                        Collectors.reducing(BigDecimal.ZERO, BigDecimal::add))
        ));
        for (PurchaseEnquiryItemHis item : items) {
            // Suppliers with no quantities get null; totals have trailing zeros stripped.
            BigDecimal sumQuantity = sumGroup.get(item.getToElsAccount()) == null ? null : sumGroup.get(item.getToElsAccount()).stripTrailingZeros();
            item.setSumQuantity(sumQuantity);
        }
    }

    /**
     * 初始化比价信息
     * @param head
     * @param items
     */
    @Override
    public void initCompareMsg(PurchaseEnquiryHead head, List<PurchaseEnquiryItemHis> items) {
        // Returns without change when the list is empty or the first row has no material number,
        // because every helper below reads material and purchase unit from the first row.
        if (CollectionUtils.isEmpty(items) || StrUtil.isBlank(items.get(0).getMaterialNumber())) {
            return;
        }
        // Order matters: sumAmount must run before threeMonthsSumAmount. The latter sets
        // beforeThreeMonths, and a sumAmount call after it would put the full totals into
        // threeMonthsSumAmount and leave supplierSumAmount unset.
        this.initHeadMsg(head, items);
        this.initHisMinPrice(head, items);
        this.initSupplierHisMinPrice(head, items);
        this.sumAmount(head, items);
        this.threeMonthsSumAmount(head, items);
        this.sumQuantity(head, items);
    }

}

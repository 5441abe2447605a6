/*
 * Records supplier quote lines as purchase-side history rows and serves two read views over them:
 * a per-supplier price trend for charts and a comparison object that flags lowest and highest
 * values. saveQuoteItemHis turns sale-side lines into new history rows with the two accounts
 * swapped. findQuoteHis loads one head's history in quote-round order, blanks prices when the head
 * keeps them hidden, then passes the rows to the normal, ladder or cost builder chosen by the
 * first row's quote way. Those builders read request parameters that findQuoteHis stores in
 * instance fields, and findQuoteHis is synchronized, so one call at a time sets and reads them.
 * queryCompare turns the rows into dictionary-translated JSON and runs four compare passes, each
 * adding one list to the result.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemHisLpService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseEnquiryItemHisLpServiceImpl extends ServiceImpl<PurchaseEnquiryItemHisLpMapper, PurchaseEnquiryItemHisLp> implements PurchaseEnquiryItemHisLpService {

    /**
     * Used only by queryCompare to add dictionary text to the loaded rows and turn them into JSON
     * objects.
     */
    @Autowired
    private DictAspect dictAspect;
    /**
     * 报价价格类型
     */
    private String priceType = "price";
    /**
     * 阶梯数量
     */
    private BigDecimal ladderQuantity = BigDecimal.ONE;
    /**
     * 成本项
     */
    private String costGroup;
    /**
     * Maps a quote way value to the builder for that way. It is filled once in init, and
     * findQuoteHis looks up the entry for the first row's quotePriceWay.
     */
    private Map<String, Function<List<PurchaseEnquiryItemHisLp>, CurrentQuoteTrendVO>> functionMap = new HashMap<>();

    /**
     * Runs after injection, so functionMap holds its three builders before any request reaches
     * findQuoteHis.
     */
    @PostConstruct
    public void init() {
        functionMap.put(EnquiryQuoteWayEnum.NORMAL.getValue(), this::getNormalQuoteHis);
        functionMap.put(EnquiryQuoteWayEnum.LADDER.getValue(), this::getLadderQuoteHis);
        functionMap.put(EnquiryQuoteWayEnum.COST.getValue(), this::getCostQuoteHis);
    }

    /**
     * Each sale line becomes one history row. For an empty needRecordList, saveBatch gets an empty
     * list and nothing is written.
     */
    @Override
    public void saveQuoteItemHis(SaleEnquiryHeadLp saleHead, List<SaleEnquiryItemLp> needRecordList) {
        List<PurchaseEnquiryItemHisLp> purchaseItemHisList = new ArrayList<>();
        for (SaleEnquiryItemLp saleItem : needRecordList) {
            PurchaseEnquiryItemHisLp purchaseHis = new PurchaseEnquiryItemHisLp();
            BeanUtils.copyProperties(saleItem, purchaseHis);
            // Clearing the copied id makes saveBatch insert a fresh row instead of reusing the
            // sale line's key. relationId is cleared for the same reason, so no sale-side link is
            // carried over.
            purchaseHis.setId(null);
            // The sale line's toElsAccount becomes this row's owner and its elsAccount becomes the
            // counterpart, so the row is stored from the purchaser's side.
            purchaseHis.setElsAccount(saleItem.getToElsAccount());
            purchaseHis.setRelationId(null);
            // headId and itemId take the sale head's and sale line's relationId values.
            // findQuoteHis, hidePrice and queryCompare all query and look up by this headId.
            purchaseHis.setHeadId(saleHead.getRelationId());
            purchaseHis.setItemId(saleItem.getRelationId());
            purchaseHis.setToElsAccount(saleItem.getElsAccount());
            purchaseItemHisList.add(purchaseHis);
        }
        // Inserts in batches of up to 20,000 rows.
        saveBatch(purchaseItemHisList, 20_000);
    }

    @Override
    public synchronized CurrentQuoteTrendVO findQuoteHis(HttpServletRequest request) {
        String headId = request.getParameter("headId");
        String itemNumber = request.getParameter("itemNumber");
        // priceType, ladderQuantity and costGroup are kept in fields for the builder that apply
        // will call. A missing priceType leaves null here, and the builders then fall back to the
        // tax-inclusive price because only the exact value "netPrice" selects the net price.
        priceType = request.getParameter("priceType");
        // A blank parameter gives null, which getLadderQuoteHis rejects. Text that is not a number
        // makes the BigDecimal constructor throw NumberFormatException.
        ladderQuantity = StrUtil.isNotBlank(request.getParameter("ladderQuantity")) ? new BigDecimal(request.getParameter("ladderQuantity")) : null;
        costGroup = request.getParameter("costGroup");
        LambdaQueryWrapper<PurchaseEnquiryItemHisLp> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItemHisLp::getHeadId, headId);
        if (StrUtil.isNotBlank(itemNumber)) {
            queryWrapper.eq(PurchaseEnquiryItemHisLp::getItemNumber, itemNumber);
        }
        // Ascending quote rounds keep each supplier's series values and the distinct x-axis values
        // from getTrend in round order.
        queryWrapper.orderByAsc(PurchaseEnquiryItemHisLp::getQuoteCount);
        final List<PurchaseEnquiryItemHisLp> list = baseMapper.selectList(queryWrapper);
        // Prices are blanked before any builder runs, so a hidden head yields series made of
        // nulls.
        hidePrice(list);
        // The first row's quotePriceWay selects the builder used for the whole list. An empty
        // result gives an empty trend. A way with no entry in functionMap gives null, and the apply
        // call then throws.
        if (list.isEmpty()) {
            return getNormalQuoteHis(list);
        }
        return functionMap.get(list.get(0).getQuotePriceWay()).apply(list);
    }

    /**
     * 隐藏价格信息
     *
     * @param list /
     */
    private void hidePrice(List<PurchaseEnquiryItemHisLp> list) {
        // An empty list skips the head lookup entirely.
        if (CollectionUtil.isNotEmpty(list)) {
            PurchaseEnquiryHeadLpService purchaseEnquiryHeadService = SpringContextUtils.getBean(PurchaseEnquiryHeadLpService.class);
            // All rows share one headId because findQuoteHis filtered on it, so the first row's
            // head stands for the whole list.
            PurchaseEnquiryHeadLp dbHead = purchaseEnquiryHeadService.getById(list.get(0).getHeadId());
            // Prices are shown when seePrice is anything but "0", when openBidStatus is "1", or
            // when the quote end time has passed. For example, seePrice "0", openBidStatus "0" and
            // an end time still ahead give false, so every price is blanked. getQuoteEndTime is
            // read only when the first two tests are both false.
            boolean showPrice = !"0".equals(dbHead.getSeePrice()) || "1".equals(dbHead.getOpenBidStatus()) || dbHead.getQuoteEndTime().before(new Date());
            if (!showPrice) {
                for (PurchaseEnquiryItemHisLp item : list) {
                    // These setters change only the loaded rows; hidePrice makes no update call.
                    item.setPrice(null);
                    item.setNetPrice(null);
                    item.setTaxAmount(null);
                    item.setNetAmount(null);
                    if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                        // Blank ladder JSON is treated as an empty array, so the field is written
                        // back as "[]". Otherwise each tier keeps its other fields and loses its
                        // four price values.
                        JSONArray ladderPriceJson = StrUtil.isNotBlank(item.getLadderPriceJson()) ? JSONArray.parseArray(item.getLadderPriceJson()) : new JSONArray();
                        for (Object object : ladderPriceJson) {
                            JSONObject ladderItem = (JSONObject) object;
                            ladderItem.put("netPrice", null);
                            ladderItem.put("price", null);
                            ladderItem.put("taxAmount", null);
                            ladderItem.put("netAmount", null);
                        }
                        item.setLadderPriceJson(ladderPriceJson.toJSONString());
                    }
                    if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay())) {
                        // Every entry under "data" is replaced with an empty array and each
                        // group's totalValue is nulled, which clears the cost totals that
                        // getCostQuoteHis reads.
                        JSONObject costFormJson = StrUtil.isNotBlank(item.getCostFormJson()) ? JSONObject.parseObject(item.getCostFormJson()) : new JSONObject();
                        JSONObject data = costFormJson.getJSONObject("data") == null ? new JSONObject() : costFormJson.getJSONObject("data");
                        for (String key : data.keySet()) {
                            data.put(key, new JSONArray());
                        }
                        JSONArray groups = costFormJson.getJSONArray("groups") == null ? new JSONArray() : costFormJson.getJSONArray("groups");
                        for (Object object : groups) {
                            JSONObject group = (JSONObject) object;
                            group.put("totalValue", null);
                        }
                        item.setCostFormJson(costFormJson.toJSONString());
                    }
                }
            }
        }
    }

    /**
     * 获取历史趋势
     *
     * @param dataList 历史数据
     */
    private CurrentQuoteTrendVO getTrend(List<PurchaseEnquiryItemHisLp> dataList) {
        CurrentQuoteTrendVO trendVO = new CurrentQuoteTrendVO();
        // distinct keeps the order in which values first appear. Rows (A, round 1), (B, round 1),
        // (A, round 2) give legend [A, B] and x-axis [1, 2].
        List<String> legendData = dataList.stream().map(PurchaseEnquiryItemHisLp::getSupplierName).distinct().collect(Collectors.toList());
        trendVO.setLegendData(legendData);
        List<Integer> xAxisData = dataList.stream().map(PurchaseEnquiryItemHisLp::getQuoteCount).distinct().collect(Collectors.toList());
        trendVO.setXAxisData(xAxisData);
        return trendVO;
    }

    /**
     * 获取普通报价趋势
     *
     * @param dataList 历史数据
     */
    private CurrentQuoteTrendVO getNormalQuoteHis(List<PurchaseEnquiryItemHisLp> dataList) {
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        // groupingBy collects into a HashMap, so series order follows hash order rather than
        // legend order. Within a group the rows keep list order, which is ascending round. A null
        // supplierName makes groupingBy throw NullPointerException.
        Map<String, List<PurchaseEnquiryItemHisLp>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHisLp> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList;
            // Each series holds one value per row of that supplier. A supplier that skipped a
            // round gets fewer values than there are x-axis entries.
            if ("netPrice".equals(priceType)) {
                priceList = itemList.stream().map(PurchaseEnquiryItemHisLp::getNetPrice).collect(Collectors.toList());
            } else {
                priceList = itemList.stream().map(PurchaseEnquiryItemHisLp::getPrice).collect(Collectors.toList());
            }
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 获取阶梯报价趋势
     *
     * @param dataList 历史数据
     */
    private CurrentQuoteTrendVO getLadderQuoteHis(List<PurchaseEnquiryItemHisLp> dataList) {
        // Assert throws IllegalArgumentException with the translated message when the request gave
        // no ladder quantity.
        Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOLV_cff2a168", "阶梯数量不能为空"));
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        Map<String, List<PurchaseEnquiryItemHisLp>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHisLp> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList = new ArrayList<>();
            for (PurchaseEnquiryItemHisLp item : itemList) {
                // Stays null when the row has no ladder JSON or no tier qualifies.
                BigDecimal price = null;
                if (StrUtil.isNotBlank(item.getLadderPriceJson())) {
                    JSONArray ladderArray = JSONArray.parseArray(item.getLadderPriceJson());
                    // Each tier whose ladderQuantity is at or below the requested quantity
                    // overwrites price, so the last such tier in array order wins. With tiers 1,
                    // 100 and 500 and a request of 150, tiers 1 and 100 match and tier 100's price
                    // is kept.
                    for (Object ladderObject : ladderArray) {
                        JSONObject ladder = (JSONObject) ladderObject;
                        // This local shadows the field, which is why the comparison below reads
                        // the field through this.
                        BigDecimal ladderQuantity = ladder.getBigDecimal("ladderQuantity");
                        if (this.ladderQuantity.compareTo(ladderQuantity) >= 0) {
                            price = "netPrice".equals(priceType) ? ladder.getBigDecimal("netPrice") : ladder.getBigDecimal("price");
                        }
                    }
                }
                priceList.add(price);
            }
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 获取成本报价趋势
     *
     * @param dataList 历史数据
     */
    private CurrentQuoteTrendVO getCostQuoteHis(List<PurchaseEnquiryItemHisLp> dataList) {
        // hasText rejects a null, empty or whitespace-only costGroup with
        // IllegalArgumentException.
        Assert.hasText(costGroup, I18nUtil.translate("i18n_alert_LvdxOLV_956826d", "成本项不能为空"));
        CurrentQuoteTrendVO trendVO = getTrend(dataList);
        Map<String, List<PurchaseEnquiryItemHisLp>> itemMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getSupplierName));
        JSONArray array = new JSONArray();
        for (String supplierName : itemMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("name", supplierName);
            object.put("type", "bar");
            List<PurchaseEnquiryItemHisLp> itemList = itemMap.get(supplierName);
            List<BigDecimal> priceList = new ArrayList<>();
            for (PurchaseEnquiryItemHisLp item : itemList) {
                BigDecimal price = null;
                if (StrUtil.isNotBlank(item.getCostFormJson())) {
                    JSONObject costObject = JSONObject.parseObject(item.getCostFormJson());
                    JSONArray groups = costObject.getJSONArray("groups") == null ? new JSONArray() : costObject.getJSONArray("groups");
                    for (Object groupObject : groups) {
                        JSONObject group = (JSONObject) groupObject;
                        // The group whose groupCode equals the requested costGroup provides its
                        // totalValue. If several groups match, the last one wins, and if none does
                        // the value stays null.
                        if (costGroup.equals(group.getString("groupCode"))) {
                            price = group.getBigDecimal("totalValue");
                        }
                    }
                }
                priceList.add(price);
            }
            object.put("data", priceList);
            array.add(object);
        }
        trendVO.setSeries(array);
        return trendVO;
    }

    /**
     * 查询对比数据
     *
     * @param headId         头ID
     * @param compareList    对比字段
     * @param toElsAccountList 供应商账号
     * @return 结果
     */
    @Override
    public JSONObject queryCompare(String headId, List<String> compareList, List<String> toElsAccountList) {
        JSONObject result = new JSONObject();
        // The supplier-account filter is added only when toElsAccountList is non-empty; otherwise
        // every row of the head is loaded.
        List<PurchaseEnquiryItemHisLp> dbList = list(new LambdaQueryWrapper<PurchaseEnquiryItemHisLp>().eq(PurchaseEnquiryItemHisLp::getHeadId, headId)
                .in(CollectionUtil.isNotEmpty(toElsAccountList), PurchaseEnquiryItemHisLp::getToElsAccount, toElsAccountList));
        // The list is wrapped in a Result because parseDictText works on a Result. The cast on the
        // next line expects it to have replaced the entities with JSONObject rows.
        Result<?> dbResult = Result.ok(dbList);
        dictAspect.parseDictText(dbResult);
        List<JSONObject> dataList = (List<JSONObject>) dbResult.getResult();
        // Order matters. compareNormal writes its flags into these rows in place, and the later
        // passes copy the rows through getNewList, so their copies already carry the normal-price
        // flags.
        compareNormal(dataList, result);
        compareLadder(dataList, result);
        compareCost(dataList, result);
        compareSupplier(dataList, result);
        return result;
    }

    private void compareNormal(List<JSONObject> dataList, JSONObject result) {
        // The key itemNumber_quoteCount ranks the suppliers' offers for one item within one quote
        // round.
        Map<String, List<JSONObject>> dataMap = dataList.stream().collect(Collectors.groupingBy(item -> item.getString("itemNumber") + "_" + item.getInteger("quoteCount")));
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            // Rows with no price or no quoteTime are left out and get no flags. Equal prices are
            // ordered by quote time, so the earlier quote becomes the minimum. For example, A 5.00
            // at 09:00, B 5.00 at 10:00 and C 7.00 make A the minimum, C the maximum and B
            // neither. A group with a single row gets both flags set to true.
            List<JSONObject> sortList = entry.getValue().stream().filter(item -> item.getBigDecimal("price") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing(newVal -> ((JSONObject)newVal).getBigDecimal("price"))
                            .thenComparing(newVal -> ((JSONObject)newVal).getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                object.put("minPrice", i == 0);
                object.put("maxPrice", i == sortList.size() - 1);
            }
        }
        for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
            List<JSONObject> sortList = entry.getValue().stream().filter(item -> item.getBigDecimal("netPrice") != null && item.getDate("quoteTime") != null)
                    .sorted(Comparator.comparing(newVal -> ((JSONObject)newVal).getBigDecimal("netPrice"))
                            .thenComparing(newVal -> ((JSONObject)newVal).getDate("quoteTime")))
                    .collect(Collectors.toList());
            for (int i = 0; i < sortList.size(); i++) {
                JSONObject object = sortList.get(i);
                object.put("minNetPrice", i == 0);
                object.put("maxNetPrice", i == sortList.size() - 1);
            }
        }
        // normalList is the dataList itself, so it holds the rows with their flags added.
        result.put("normalList", dataList);
    }

    private void compareLadder(List<JSONObject> dataList, JSONObject result) {
        // Works on copies, so the tier keys attached below do not show up in the rows of
        // normalList.
        List<JSONObject> newList = getNewList(dataList);
        List<JSONObject> ladderList = newList.stream().filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getString("quotePriceWay"))).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(ladderList)) {
            Map<String, List<JSONObject>> dataMap = new HashMap<>();
            for (JSONObject item : ladderList) {
                // Each tier object is also stored on the row under its "ladder" name, which lets
                // the sort helpers reach it through getJSONObject(name). Flags set on that object
                // are set on the row's own tier.
                JSONArray ladderArray = JSONArray.parseArray(item.getString("ladderPriceJson"));
                for (Object object : ladderArray) {
                    JSONObject ladderItem = (JSONObject) object;
                    String ladder = ladderItem.getString("ladder");
                    item.put(ladder, ladderItem);
                    // One key per tier name, item and round, so each tier is ranked separately. A
                    // row with three tiers is added to three groups.
                    String mapKey = ladder + "_" + item.getString("itemNumber") + "_" + item.getInteger("quoteCount");
                    getDataMap(dataMap, mapKey, item);
                }
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                // Taking the text before the first underscore recovers the tier name. This relies
                // on tier names containing no underscore.
                String ladder = entry.getKey().split("_")[0];
                setMinPriceAndMaxPrice(entry.getValue(), ladder);
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                String ladder = entry.getKey().split("_")[0];
                setMinNetPriceAndMaxNetPrice(entry.getValue(), ladder);
            }
            for (JSONObject item : ladderList) {
                // The flagged tier objects are read back from a serialized copy of the row and
                // collected in the original tier order. They then replace the ladderPriceJson
                // string with an array of tier objects that carry the min and max flags.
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
        }
    }

    /**
     * Appends item to the list stored under key and creates the list on first use. The same row
     * can end up under several keys.
     */
    private void getDataMap(Map<String, List<JSONObject>> dataMap, String key, JSONObject item) {
        if (dataMap.containsKey(key)) {
            dataMap.get(key).add(item);
        } else {
            List<JSONObject> list = new ArrayList<>();
            list.add(item);
            dataMap.put(key, list);
        }
    }

    /**
     * mapKey is a tier name or cost group code, not the grouping key. The price is read from that
     * sub-object, and the flags are written onto it, ordered by price and then by the row's
     * quoteTime.
     */
    private void setMinPriceAndMaxPrice(List<JSONObject> needSortList, String mapKey) {
        List<JSONObject> sortList = needSortList.stream().filter(item1 -> item1.getJSONObject(mapKey).getBigDecimal("price") != null && item1.getDate("quoteTime") != null)
                .sorted(Comparator.comparing(item1 -> ((JSONObject) item1).getJSONObject(mapKey).getBigDecimal("price"))
                        .thenComparing(item1 -> ((JSONObject) item1).getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < sortList.size(); i++) {
            JSONObject item = sortList.get(i);
            item.getJSONObject(mapKey).put("minPrice", i == 0);
            item.getJSONObject(mapKey).put("maxPrice", i == sortList.size() - 1);
        }
    }

    /**
     * Same ranking as setMinPriceAndMaxPrice but on netPrice, writing minNetPrice and maxNetPrice
     * onto the sub-object.
     */
    private void setMinNetPriceAndMaxNetPrice(List<JSONObject> needSortList, String mapKey) {
        List<JSONObject> sortList = needSortList.stream().filter(item1 -> item1.getJSONObject(mapKey).getBigDecimal("netPrice") != null && item1.getDate("quoteTime") != null)
                .sorted(Comparator.comparing(item1 -> ((JSONObject) item1).getJSONObject(mapKey).getBigDecimal("netPrice"))
                        .thenComparing(item1 -> ((JSONObject) item1).getDate("quoteTime")))
                .collect(Collectors.toList());
        for (int i = 0; i < sortList.size(); i++) {
            JSONObject item = sortList.get(i);
            item.getJSONObject(mapKey).put("minNetPrice", i == 0);
            item.getJSONObject(mapKey).put("maxNetPrice", i == sortList.size() - 1);
        }
    }

    private void compareCost(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> newList = getNewList(dataList);
        List<JSONObject> costList = newList.stream().filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getString("quotePriceWay"))).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(costList)) {
            Map<String, List<JSONObject>> dataMap = new HashMap<>();
            for (JSONObject item : costList) {
                // A cost row is expected to have costFormJson with a "groups" array. Each group is
                // attached to the row under its groupCode, mirroring the tier handling in
                // compareLadder.
                JSONObject costObject = JSONObject.parseObject(item.getString("costFormJson"));
                JSONArray costGroups = costObject.getJSONArray("groups");
                for (Object object : costGroups) {
                    JSONObject costItem = (JSONObject) object;
                    String groupCode = costItem.getString("groupCode");
                    item.put(groupCode, costItem);
                    // Groups are keyed by groupCode, item and round, so each cost group is ranked
                    // separately against the other suppliers' groups with the same code. The
                    // sub-object's "price" and "netPrice" fields are the values ranked.
                    String mapKey = groupCode + "_" + item.getString("itemNumber") + "_" + item.getInteger("quoteCount");
                    getDataMap(dataMap, mapKey, item);
                }
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                // Relies on group codes containing no underscore, as with the tier names.
                String groupCode = entry.getKey().split("_")[0];
                setMinPriceAndMaxPrice(entry.getValue(), groupCode);
            }
            for (Map.Entry<String, List<JSONObject>> entry : dataMap.entrySet()) {
                String groupCode = entry.getKey().split("_")[0];
                setMinNetPriceAndMaxNetPrice(entry.getValue(), groupCode);
            }
            for (JSONObject item : costList) {
                // Rebuilds costFormJson as an array of the flagged group objects, in the original
                // group order.
                JSONObject newItem = JSONObject.parseObject(item.toJSONString());
                JSONObject costObject = JSONObject.parseObject(item.getString("costFormJson"));
                JSONArray costGroups = costObject.getJSONArray("groups");
                JSONArray costFormJson = new JSONArray();
                for (Object object : costGroups) {
                    JSONObject costItem = (JSONObject) object;
                    costFormJson.add(newItem.getJSONObject(costItem.getString("groupCode")));
                }
                item.put("costFormJson", costFormJson);
            }
            result.put("costList", costList);
        }
    }

    private void compareSupplier(List<JSONObject> dataList, JSONObject result) {
        List<JSONObject> supplierList = getNewList(dataList);
        // Merges all rows of one supplier in one round into one. toMap passes the row already in
        // the map first and the newly met row second, so the returned object is the supplier's
        // later row. It carries the summed taxAmount and netAmount, with null counted as zero, and
        // price and netPrice are overwritten with those sums. For example, two rows with taxAmount
        // 100 and 50 become one row with taxAmount and price of 150. A supplier with a single row
        // in a round keeps its own values.
        Map<String, JSONObject> dataMap = supplierList.stream().collect(Collectors.toMap(item1 -> item1.getString("toElsAccount") + "_" + item1.getInteger("quoteCount"), Function.identity(),
                (newVal, oldVal) -> {
                    BigDecimal newTaxAmount = newVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("taxAmount");
                    BigDecimal oldTaxAmount = oldVal.getBigDecimal("taxAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("taxAmount");
                    BigDecimal taxAmount = oldTaxAmount.add(newTaxAmount);
                    oldVal.put("taxAmount", taxAmount);
                    oldVal.put("price", taxAmount);
                    BigDecimal newNetAmount = newVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : newVal.getBigDecimal("netAmount");
                    BigDecimal oldNetAmount = oldVal.getBigDecimal("netAmount") == null ? BigDecimal.ZERO : oldVal.getBigDecimal("netAmount");
                    BigDecimal netAmount = oldNetAmount.add(newNetAmount);
                    oldVal.put("netAmount", netAmount);
                    oldVal.put("netPrice", netAmount);
                    return oldVal;
                }));
        // The ranking spans every supplier and every round together rather than one round at a
        // time. Ties are ordered by quoteTime.
        List<JSONObject> taxAmountSortList = dataMap.values().stream().sorted(Comparator.comparing(item1 -> ((JSONObject) item1).getBigDecimal("taxAmount"))
                .thenComparing(item1 -> ((JSONObject) item1).getDate("quoteTime"))).collect(Collectors.toList());
        for (int i = 0; i < taxAmountSortList.size(); i++) {
            JSONObject item = taxAmountSortList.get(i);
            item.put("minTaxAmount", i == 0);
            item.put("maxTaxAmount", i == taxAmountSortList.size() - 1);
        }
        List<JSONObject> netAmountSortList = dataMap.values().stream().sorted(Comparator.comparing(item1 -> ((JSONObject) item1).getBigDecimal("netAmount"))
                .thenComparing(item1 -> ((JSONObject) item1).getDate("quoteTime"))).collect(Collectors.toList());
        for (int i = 0; i < netAmountSortList.size(); i++) {
            JSONObject item = netAmountSortList.get(i);
            item.put("minNetAmount", i == 0);
            item.put("maxNetAmount", i == netAmountSortList.size() - 1);
        }
        // The list follows HashMap order, not the ranking order.
        result.put("supplierList", new ArrayList<>(dataMap.values()));
    }

    /**
     * Copies each row by serializing and parsing it, so one compare pass can add keys without
     * changing the rows another pass has put in the result.
     */
    private List<JSONObject> getNewList(List<JSONObject> dataList) {
        List<JSONObject> newList = new ArrayList<>();
        dataList.forEach(item -> {
            JSONObject supplier = JSONObject.parseObject(item.toJSONString());
            newList.add(supplier);
        });
        return newList;
    }
}

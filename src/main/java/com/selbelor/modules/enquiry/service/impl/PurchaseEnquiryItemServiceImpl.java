/*
 * Maintains purchase enquiry lines: head-scoped lookups and deletes, price masking, spreading an
 * updated material across an item number's lines and linked records, and filling comparison
 * figures such as historical lowest prices and cumulative amounts. exportCompare loads a head's
 * lines and quote history, masks prices, enriches the history per material and round, then writes
 * plain, ladder and cost sheets through one ExcelWriter to the response. Each sheet puts fixed
 * line columns on the left and one column per supplier quote round on the right. initCompareMsg
 * runs helpers that each query by the first item's material and set fields on the items in place.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemMapper;
import com.selbelor.modules.enquiry.service.EnquirySubstituteItemService;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemHisService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.EnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemAmountVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemPriceVO;
import com.selbelor.modules.enquiry.vo.SupplierEnquiryItemQuantityVO;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 采购系统-询价管理-询价单物料行
 */
@Service
public class PurchaseEnquiryItemServiceImpl extends ServiceImpl<PurchaseEnquiryItemMapper, PurchaseEnquiryItem> implements PurchaseEnquiryItemService {
    /**
     * Used in two places: the IO error while streaming the export, and an info log of each cost
     * form parsed for the cost sheet.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryItemServiceImpl.class);
    /**
     * Used only by replenishMaterialNumber, which hands it the updated lines so the sale side gets
     * the same material fields.
     */
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
    /**
     * Supplies the supplier rows of a head. The export keeps only those whose account appears in
     * the quote history.
     */
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * Receives the updated lines in replenishMaterialNumber so substitute records follow the new
     * material.
     */
    @Autowired
    private EnquirySubstituteItemService enquirySubstituteItemService;
    /**
     * parseDictText turns the Result payload into JSON carrying extra "_dictText" fields; the code
     * here casts the payload to JSONObject or List<JSONObject> after the call.
     */
    @Autowired
    private DictAspect dictAspect;
    /**
     * Same type as the next field. This one loads history rows and syncs material numbers; the
     * other enriches history rows during export.
     */
    @Autowired
    private PurchaseEnquiryItemHisService purchaseEnquiryItemHisService;
    /**
     * Used only in exportCompare, where each material-and-round group of history rows is passed to
     * its initCompareMsg.
     */
    @Autowired
    private PurchaseEnquiryItemHisService enquiryItemHisService;
    /**
     * Source of exchange rates for price and amount conversion and of material unit factors for
     * quantity conversion.
     */
    @Autowired
    private InquiryInvokeMainDataRpcService mainDataRpcService;
    /**
     * Used only by initPackageCompareMsg to read supplier master data for the current tenant.
     */
    @Autowired
    private CoreInvokeSupplierRpcService supplierRpcService;

    /**
     * Returns the lines of one head by head id. replenishMaterialNumber uses it for both the
     * duplicate check and the set of lines to update.
     */
    @Override
    public List<PurchaseEnquiryItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes the lines of one head through the mapper; which rows match is decided in the mapper.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    /**
     * Passes head id and item status to the mapper, which holds the delete condition.
     */
    @Override
    public void deleteStatus(String mainId, String itemStatus) {
        baseMapper.deleteStatus(mainId, itemStatus);
    }

    /**
     * 在组件内隐藏报价价格
     *
     * @param dbHead
     * @param itemList
     */
    @Override
    public void hideQuotePrice(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> itemList) {
        // 明标或者报价截止时间外展示报价价格
        boolean showPrice = "1".equals(dbHead.getSeePrice())
                || "1".equals(dbHead.getOpenBidStatus())
                || new Date().after(dbHead.getQuoteEndTime());
        // Price fields are cleared in place on the passed entities. Saving them afterwards would
        // persist the nulls.
        if (!showPrice) {
            // Price and amount fields are cleared on every line whatever its quote way; the JSON
            // fields change only for ladder or cost lines, so other lines keep their JSON as is.
            for (PurchaseEnquiryItem item : itemList) {
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                // 阶梯价隐藏
                item.setLadderPriceJson(hideLadderInfo(item.getQuotePriceWay(), item.getLadderPriceJson()));
                //成本表隐藏
                item.setCostFormJson(hideCostFormInfo(item.getQuotePriceWay(), item.getCostFormJson()));
            }
        }
    }

    /**
     * 阶梯价隐藏
     *
     * @param quotePriceWay
     * @param ladderPriceJson
     * @return
     */
    private String hideLadderInfo(String quotePriceWay, String ladderPriceJson) {
        // fastjson leaves null-valued keys out when serializing by default, so a tier such as
        // {"ladder":"100","price":5} comes back as {"ladder":"100"}. Non-ladder quote ways,
        // including null, get the input string back untouched.
        if (EnquiryQuoteWayEnum.LADDER.getValue().equals(quotePriceWay)) {
            // A blank ladder string becomes "[]" instead of staying blank. Each tier keeps its
            // "ladder" key while its four price keys are set to null.
            JSONArray ladderPriceJsonArray = StrUtil.isNotBlank(ladderPriceJson) ? JSONArray.parseArray(ladderPriceJson) : new JSONArray();
            for (Object o : ladderPriceJsonArray) {
                // Every array element must be a JSON object; the cast fails on any other element
                // type.
                JSONObject ladderItem = (JSONObject) o;
                ladderItem.put("price", null);
                ladderItem.put("netPrice", null);
                ladderItem.put("taxAmount", null);
                ladderItem.put("netAmount", null);
            }
            // The returned string replaces the line's ladder JSON in the caller, so tier labels
            // survive for the ladder sheet while prices do not.
            return ladderPriceJsonArray.toJSONString();
        }
        return ladderPriceJson;
    }

    /**
     * 成本表隐藏
     *
     * @param quotePriceWay
     * @param costFormJson
     * @return
     */
    private String hideCostFormInfo(String quotePriceWay, String costFormJson) {
        // Only the cost quote way is rewritten; every other way returns the input string, null
        // included.
        if (EnquiryQuoteWayEnum.COST.getValue().equals(quotePriceWay)) {
            // Each group's totalValue is blanked and every entry under "data" is replaced by an
            // empty array. Keys stay so the form layout survives. A blank input comes back as
            // "{}".
            JSONObject costFormJsonObject = StrUtil.isNotBlank(costFormJson) ? JSONObject.parseObject(costFormJson) : new JSONObject();
            // When groups exists, the array returned is the one inside the parsed object, so the
            // changes below show up in the serialized result. A missing key yields a detached
            // empty array and nothing is added.
            JSONArray groups = costFormJsonObject.getJSONArray("groups") == null ? new JSONArray() : costFormJsonObject.getJSONArray("groups");
            for (Object o : groups) {
                JSONObject group = (JSONObject) o;
                // With default fastjson serialization a null totalValue is left out of the output
                // string, so the cost sheet later reads no total for the group.
                group.put("totalValue", null);
            }
            JSONObject data = costFormJsonObject.getJSONObject("data") == null ? new JSONObject() : costFormJsonObject.getJSONObject("data");
            // Replacing values for existing keys while iterating keySet does not change the set's
            // structure, so the loop does not fail.
            Set<String> strings = data.keySet();
            for (String string : strings) {
                data.put(string, new JSONArray());
            }
            // The group names and the data keys remain, which is what the cost sheet reads from
            // lines for its labels.
            return costFormJsonObject.toJSONString();
        }
        return costFormJson;
    }

    /**
     * 补充物料编码
     *
     * @param webItem
     */
    @Override
    public void replenishMaterialNumber(PurchaseEnquiryItem webItem) {
        // One load serves both the duplicate check and the selection of lines to change, so both
        // see the same snapshot of the head.
        List<PurchaseEnquiryItem> itemList = this.selectByMainId(webItem.getHeadId());

        // Must run before the update. It throws when the new number is already on any line of the
        // same head, including the line being edited.
        checkMaterialNumber(webItem, itemList);

        // Every line sharing the web item's item number is updated together, which covers one line
        // per supplier. An item number with no lines gives an empty list, and items.get(0) below
        // then throws.
        List<PurchaseEnquiryItem> items = handlePurchaseEnquiryItemList(webItem, itemList);
        // Persists the lines changed in place by handlePurchaseEnquiryItemList before any
        // dependent record is synced.
        this.updateBatchById(items);
        // 更新销售询价通知单物料信息
        saleEnquiryItemService.replenishMaterialNumber(items);
        // 更新替代料
        enquirySubstituteItemService.replenishMaterialNumber(items);

        // Source data is read from the first updated line only; all lines with this item number
        // are assumed to share one source.
        PurchaseEnquiryItem item = items.get(0);
        // Only lines created from a purchase request and holding a source item id push the
        // material back to that request line.
        if (SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()) && StringUtils.isNotBlank(item.getSourceItemId())) {
            // 更新需求申请物料信息
            purchaseRequestItemService.replenishMaterial(item.getSourceItemId(), item.getMaterialNumber(), item.getMaterialDesc(), item.getMaterialGroup(), item.getMaterialSpec());
        }
        // Lines, sale lines, substitutes, request line and history are updated in this order
        // inside one call. Any transaction boundary is set by the caller.
        purchaseEnquiryItemHisService.replenishMaterialNumber(items);
    }

    /**
     * 处理采购询价单物料集合
     *
     * @param webItem
     * @param itemList
     * @return
     */
    private List<PurchaseEnquiryItem> handlePurchaseEnquiryItemList(PurchaseEnquiryItem webItem, List<PurchaseEnquiryItem> itemList) {
        // 根据行号找到需要更新的行
        List<PurchaseEnquiryItem> items = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).collect(Collectors.toList());
        // The loaded entities are changed in place, which is why the returned list can be saved
        // directly. Example: item number 10 quoted to three suppliers gives three lines, all
        // receiving the same seven material fields.
        items.forEach(item -> {
            item.setMaterialNumber(webItem.getMaterialNumber());
            item.setMaterialName(webItem.getMaterialName());
            item.setMaterialDesc(webItem.getMaterialDesc());
            item.setMaterialGroup(webItem.getMaterialGroup());
            item.setMaterialSpec(webItem.getMaterialSpec());
            item.setMaterialGroupName(webItem.getMaterialGroupName());
            item.setMaterialId(webItem.getMaterialId());
        });
        // The returned objects are the same instances held in itemList, not copies.
        return items;
    }

    /**
     * 校验物料编码
     *
     * @param webItem
     * @param itemList
     */
    private void checkMaterialNumber(PurchaseEnquiryItem webItem, List<PurchaseEnquiryItem> itemList) {
        // Blank material numbers are dropped, so lines still without a number never block a new
        // value.
        List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).filter(StringUtils::isNotBlank).collect(Collectors.toList());
        // A head with no material numbers yet accepts any value. A null web number never matches.
        if (CollectionUtils.isEmpty(materialNumbers)) {
            return;
        }

        // Comparison is exact and case sensitive: an existing "M-1" rejects "M-1" but lets "m-1"
        // through.
        boolean b = materialNumbers.stream().anyMatch(item -> item.equals(webItem.getMaterialNumber()));
        if (b) {
            // translate takes a message key and a fallback text; the exception stops the update
            // before anything is written.
            throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb", "物料编码不能重复"));
        }
    }

    /**
     * 比价导出
     * @param dbHead
     * @param response
     */
    @Override
    public void exportCompare(PurchaseEnquiryHead dbHead, HttpServletResponse response) {
        // Current lines of the head, read straight from the mapper; they drive the fixed left-hand
        // columns of all three sheets.
        List<PurchaseEnquiryItem> itemList = baseMapper.selectByMainId(dbHead.getId());
        // Every history row of the head, across all suppliers, rounds and quote ways; these feed
        // the supplier columns.
        List<PurchaseEnquiryItemHis> itemHisList = purchaseEnquiryItemHisService.list(new LambdaQueryWrapper<PurchaseEnquiryItemHis>().eq(PurchaseEnquiryItemHis::getHeadId, dbHead.getId()));
        // Accounts with at least one history row, used below to leave out suppliers that never
        // quoted.
        List<String> toElsAccountList = itemHisList.stream().filter(item -> StringUtils.isNotBlank(item.getToElsAccount())).map(PurchaseEnquiryItemHis::getToElsAccount).distinct().collect(Collectors.toList());

        // 隐藏报价中的价格
        this.hidePriceHis(dbHead, itemHisList);
        // Masking keeps the ladder key and groupName, which the ladder and cost sheets read from
        // these lines for their labels.
        this.hideQuotePrice(dbHead, itemList);

        // 按物料编号和报价轮次分组
        Map<String, List<PurchaseEnquiryItemHis>> groupItem = itemHisList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + "_" + item.getQuoteCount()));
        // Orders history rows by round so maxBy below keeps the highest round per supplier.
        Comparator<PurchaseEnquiryItemHis> comparing = Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount);
        // This keeps each supplier's highest quote round, which sets how many header columns that
        // supplier gets. A null account or quote count throws here.
        Map<String, Optional<PurchaseEnquiryItemHis>> eldestByClass = itemHisList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getToElsAccount, Collectors.reducing(BinaryOperator.maxBy(comparing))));
        // The list is cleared and refilled in group order, so later readers see the rows enriched
        // by initCompareMsg.
        itemHisList.clear();
        // Each group holds one material and one round, e.g. key M1_2 holds every supplier's
        // round-2 rows of M1. A null material number concatenates as "null", giving keys such as
        // null_1.
        for (Map.Entry<String, List<PurchaseEnquiryItemHis>> entry : groupItem.entrySet()) {
            enquiryItemHisService.initCompareMsg(dbHead, entry.getValue());
            itemHisList.addAll(entry.getValue());
        }
        // 解析字典字段,并且获取解析后的结果
        Result<?> dbResult = Result.ok(dbHead);
        // The head is wrapped in a Result so the dictionary pass can add display texts for its
        // coded fields.
        dictAspect.parseDictText(dbResult);
        // Supplies payTermsCode_dictText and tradeCondition_dictText, written into every supplier
        // column on all three sheets.
        JSONObject headObject = (JSONObject) dbResult.getResult();

        // 根据行号进行去重,避免后面循环时重复
        List<PurchaseEnquiryItem> distinctList = itemList.stream()
                .sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEnquiryItem::getItemNumber))), ArrayList::new));

        // 只展示有报价记录的供应商
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId()).stream().filter(item -> toElsAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());

        // true selects the xlsx format, matching the content type set on the response; the name
        // given is that of the first sheet.
        ExcelWriter writer = new ExcelWriter(true, "常规比价");
        // Columns 0-11 are fixed. Supplier columns start at 12, with one per quote round of each
        // supplier.
        writer.writeHeadRow(getHeaderList(supplierList, eldestByClass, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "对比项"));
        // Row 0 holds the header, so item blocks begin at row 1.
        int firstRow = 1;
        // 过滤出普通报价
        List<PurchaseEnquiryItem> normalItemList = distinctList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).filter(item -> EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())).collect(Collectors.toList());
        // 获取字典
        List<JSONObject> data = getDictJsonObjects(normalItemList);
        // data holds dictionary copies of normalItemList in the same order, so data.get(i) belongs
        // to the current item as long as i moves once per item.
        int i = 0;
        for (PurchaseEnquiryItem item : normalItemList) {
            // 字段字典文本赋值
            JSONObject jsonObject = data.get(i);
            // Each normal item takes a block of 17 sheet rows, starting at row 1 (row 0 is the
            // header). Item k starts at 17*k+1, so item 2 starts at row 35.
            writer.merge(firstRow, firstRow + 16, 0, 0, item.getEnquiryNumber(), false);
            writer.merge(firstRow, firstRow + 16, 1, 1, item.getItemNumber(), false);
            writer.merge(firstRow, firstRow + 16, 2, 2, item.getMaterialNumber(), false);
            writer.merge(firstRow, firstRow + 16, 3, 3, item.getMaterialName(), false);
            writer.merge(firstRow, firstRow + 16, 4, 4, item.getMaterialDesc(), false);
            writer.merge(firstRow, firstRow + 16, 5, 5, item.getMaterialSpec(), false);
            writer.merge(firstRow, firstRow + 16, 6, 6, item.getRequireQuantity(), false);
            // The purchase unit, factory and storage location show dictionary texts rather than
            // stored codes.
            writer.merge(firstRow, firstRow + 16, 7, 7, jsonObject.getString("purchaseUnit_dictText"), false);
            writer.merge(firstRow, firstRow + 16, 8, 8, item.getFuturePrice(), false);
            writer.merge(firstRow, firstRow + 16, 9, 9, jsonObject.getString("factory_dictText"), false);
            writer.merge(firstRow, firstRow + 16, 10, 10, jsonObject.getString("storageLocation_dictText"), false);
            // Raised after the last use of data for this item, keeping i in step with the loop.
            i += 1;
            // The 17 labels in column 11 match the 17 offsets, 0 through 16, that each supplier
            // column writes below.
            writer.writeCellValue(11, firstRow, "含税价");
            writer.writeCellValue(11, firstRow + 1, "未税单价");
            writer.writeCellValue(11, firstRow + 2, "税率");
            writer.writeCellValue(11, firstRow + 3, "交货日期");
            writer.writeCellValue(11, firstRow + 4, "报价时间");
            writer.writeCellValue(11, firstRow + 5, "最小包装量");
            writer.writeCellValue(11, firstRow + 6, "最小订单量");
            writer.writeCellValue(11, firstRow + 7, "价格生效时间");
            writer.writeCellValue(11, firstRow + 8, "价格失效时间");
            writer.writeCellValue(11, firstRow + 9, "报价轮次");
            writer.writeCellValue(11, firstRow + 10, "付款条件");
            writer.writeCellValue(11, firstRow + 11, "国贸条件");
            writer.writeCellValue(11, firstRow + 12, "历史最低价");
            writer.writeCellValue(11, firstRow + 13, "供应商历史最低价");
            writer.writeCellValue(11, firstRow + 14, "累计采购额");
            writer.writeCellValue(11, firstRow + 15, "累计采购量");
            writer.writeCellValue(11, firstRow + 16, "近三个月总采购额");
            // Moves to the next item's block; e.g. after two items firstRow is 35.
            firstRow += 17;
        }
        // 将行号在遍历中的位置存入MAP
        Map<String, Integer> collect = normalItemList.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getItemNumber, item -> normalItemList.indexOf(item)));
        // x is the column cursor for supplier data: 12 is the first column after the fixed ones,
        // and after each supplier it moves right by that supplier's round count.
        AtomicInteger x = new AtomicInteger(12);
        // Without normal items no supplier data is written on this sheet, though the header row
        // still lists the suppliers.
        if (!CollectionUtils.isEmpty(normalItemList)) {
            // Suppliers are walked in the same order getHeaderList used, which keeps data columns
            // under their own header cells.
            for (EnquirySupplierList supplier : supplierList) {
                // This supplier's normal-quote history rows only, since ladder and cost rows go to
                // their own sheets.
                List<PurchaseEnquiryItemHis> dataList = itemHisList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount())).filter(item -> EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())).collect(Collectors.toList());
                Map<String, List<PurchaseEnquiryItemHis>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getItemNumber));
                // Holders like this and the one-element array below exist because values captured
                // by lambdas must be effectively final.
                AtomicReference<AtomicInteger> y = new AtomicReference<>(new AtomicInteger(1));
                int[] row = {0};
                // Map iteration order does not matter here, because each item's top row comes from
                // its position in normalItemList, not from the loop.
                itemByNumberMap.forEach((itemNumber, v) -> {
                    // 找到行数最大值
                    if (v.size() > row[0]) {
                        // row[0] ends up as the most rounds any one item has for this supplier,
                        // which becomes the supplier's column span.
                        row[0] = v.size();
                    }
                    // 根据行号找到对应下标
                    // 根据下标找到对应y点
                    y.set(new AtomicInteger(collect.get(itemNumber) * 17 + 1));
                    // 循环时x值设置需要根据之前的x来添加,否则同一物料的其它物料数据会被覆盖
                    AtomicInteger finalX = new AtomicInteger(x.get());
                    // Rounds go left to right in ascending order. Example: a supplier starting at
                    // column 12 with rounds 1 and 2 for an item writes them to columns 12 and 13.
                    v.stream().sorted(Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount)).forEach(item -> {
                        // setScale(6) without a rounding mode throws ArithmeticException for
                        // prices with more than six decimals.
                        writer.writeCellValue(finalX.get(), y.get().get(), item.getPrice() == null ? null : item.getPrice().setScale(6));
                        // Same scale rule as the tax-included price on the row above.
                        writer.writeCellValue(finalX.get(), y.get().get() + 1, item.getNetPrice() == null ? null : item.getNetPrice().setScale(6));
                        writer.writeCellValue(finalX.get(), y.get().get() + 2, item.getTaxRate());
                        writer.writeCellValue(finalX.get(), y.get().get() + 3, item.getDeliveryDate() == null ? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 4, item.getQuoteTime() == null ? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 5, item.getMinPackQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + 6, item.getMinOrderQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + 7, item.getEffectiveDate() == null ? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 8, item.getExpiryDate() == null ? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 9, item.getQuoteCount());
                        // Payment and trade terms come from the head, so every round and supplier
                        // shows the same text.
                        writer.writeCellValue(finalX.get(), y.get().get() + 10, headObject.get("payTermsCode_dictText"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 11, headObject.get("tradeCondition_dictText"));
                        // These statistic fields are expected to have been filled on the history
                        // rows by the grouping step above.
                        writer.writeCellValue(finalX.get(), y.get().get() + 12, item.getHisMinPrice());
                        writer.writeCellValue(finalX.get(), y.get().get() + 13, item.getSupplierHisMinPrice());
                        writer.writeCellValue(finalX.get(), y.get().get() + 14, item.getSupplierSumAmount());
                        writer.writeCellValue(finalX.get(), y.get().get() + 15, item.getSumQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + 16, item.getThreeMonthsSumAmount());
                        // 设置列宽16个字节
                        writer.setColumnWidth(finalX.get(), 16);
                        // Each quote round of the same item goes one column further right.
                        finalX.getAndIncrement();
                    });
                });
                // 多轮报价时合并供应商表头
                if (row[0] > 1) {
                    // The supplier's column count is its largest number of rounds across items.
                    // Only counts above 1 are merged; a single round keeps the plain header cell.
                    writer.merge(0, 0, x.get(), x.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
                } else {
                    // With no normal-quote rows, row[0] is 0 and x does not move, while the header
                    // still reserved at least one column for that supplier. Columns can then shift
                    // against the header.
                    x.addAndGet(row[0]);
                }
            }
        }
        // The TreeSet earlier kept distinctList in text order of item number, e.g. 10 before 2;
        // this restores numeric order before the ladder sheet lays out blocks.
        distinctList = distinctList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).collect(Collectors.toList());
        // Switches the writer to the ladder sheet; everything written after this goes to that
        // sheet, not the first one.
        this.ladderCompare(headObject, writer, itemHisList, distinctList, supplierList);
        // Receives the full line list rather than distinctList; costCompare removes duplicate item
        // numbers itself.
        this.costCompare(headObject, writer, itemHisList, itemList, supplierList);
        // The xlsx content type matches the format chosen when the writer was created.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes are re-read as ISO-8859-1 so the Chinese file name survives the Latin-1
        // header encoding.
        response.setHeader("Content-Disposition", "attachment;fileName=" + new String("比价报表.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // try-with-resources closes the servlet stream after the workbook is flushed and the
        // writer closed.
        try (
                ServletOutputStream out = response.getOutputStream()
        ) {
            // An IOException is only logged, so the client may get a cut-off file and no error
            // status.
            writer.flush(out);
            // Closing releases the in-memory workbook once its bytes are written.
            writer.close();
        } catch (IOException e) {
            // The error is logged with its stack trace and the method then returns normally.
            log.error("IO异常:", e);
        }

    }

    /**
     * 处理历史价格隐藏
     *
     * @param dbHead
     * @param itemHisList
     */
    private void hidePriceHis(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItemHis> itemHisList) {
        // 明标或者报价截止时间外展示报价价格
        boolean showPrice = "1".equals(dbHead.getSeePrice())
                || "1".equals(dbHead.getOpenBidStatus())
                || new Date().after(dbHead.getQuoteEndTime());
        // Uses the same visibility rule as hideQuotePrice, so history and current lines are masked
        // together or not at all.
        if (!showPrice) {
            // History rows are changed in place, so the export reads the masked values from the
            // same list objects.
            for (PurchaseEnquiryItemHis itemHis : itemHisList) {
                itemHis.setPrice(null);
                itemHis.setNetPrice(null);
                itemHis.setTaxAmount(null);
                itemHis.setNetAmount(null);
                // 阶梯价隐藏
                itemHis.setLadderPriceJson(hideLadderInfo(itemHis.getQuotePriceWay(), itemHis.getLadderPriceJson()));
                //成本表隐藏
                itemHis.setCostFormJson(hideCostFormInfo(itemHis.getQuotePriceWay(), itemHis.getCostFormJson()));
            }
        }
    }

    /**
     * 供应商画像数量统计
     * @param toElsAccount
     * @return
     */
    @Override
    public Map<String, Long> getSupplierPortraitCount(String toElsAccount) {
        // Counts the enquiry lines of one supplier account; both figures are counts of distinct
        // heads, not of lines.
        LambdaQueryWrapper<PurchaseEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
        // Lines are counted within the current tenant only.
        queryWrapper.eq(PurchaseEnquiryItem::getToElsAccount, toElsAccount);
        // Restricts the count to lines owned by the current tenant account.
        queryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // All matching rows are loaded and counted in memory.
        List<PurchaseEnquiryItem> allList = this.list(queryWrapper);
        // 参与询价次数
        long participationCount = allList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().count();
        // 询价中标次数
        long biddingWinCount = allList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).map(PurchaseEnquiryItem::getHeadId).distinct().count();

        // Example: lines from heads A, A and B, with only one line of A accepted, give
        // participationCount 2 and biddingWinCount 1.
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);
        return returnMap;
    }

    /**
     * 根据物料描述和行状态查询无物料编码的询价行
     * @param materialDescs
     * @return
     */
    @Override
    public List<PurchaseEnquiryItem> queryEnquiryByDesc(List<String> materialDescs) {
        // Finds lines without a material number whose description matches one of the given
        // descriptions.
        LambdaQueryWrapper<PurchaseEnquiryItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Only accepted or priced lines qualify, and only those whose material number is null or
        // empty.
        lambdaQueryWrapper.in(PurchaseEnquiryItem::getItemStatus, new Object[]{EnquiryStatusEnum.ACCEPT.getValue(), EnquiryStatusEnum.PRICED.getValue()});
        lambdaQueryWrapper.in(PurchaseEnquiryItem::getMaterialDesc, materialDescs);
        // The nested and keeps the OR grouped, giving "AND (material_number IS NULL OR
        // material_number = '')" instead of an OR that would bypass the other conditions.
        lambdaQueryWrapper.and(qw -> qw.isNull(PurchaseEnquiryItem::getMaterialNumber).or(qw1 -> qw1.eq(PurchaseEnquiryItem::getMaterialNumber, "")));
        // Rows come back as loaded, with no grouping or ordering added here.
        return this.baseMapper.selectList(lambdaQueryWrapper);
    }

    /**
     * 阶梯比价
     *
     * @param headObject
     * @param writer
     * @param itemHisList
     * @param distinctList
     * @param supplierList
     */
    private void ladderCompare(JSONObject headObject, ExcelWriter writer, List<PurchaseEnquiryItemHis> itemHisList, List<PurchaseEnquiryItem> distinctList, List<EnquirySupplierList> supplierList) {
        // Same round comparator as on the first sheet, reused by maxBy below.
        Comparator<PurchaseEnquiryItemHis> comparing = Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount);
        // Unlike the main sheet, only ladder-quote rows count toward the per-supplier round count
        // here.
        Map<String, Optional<PurchaseEnquiryItemHis>> eldestByClass = itemHisList.stream().filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())).collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getToElsAccount, Collectors.reducing(BinaryOperator.maxBy(comparing))));
        // setSheet moves the writer to the named sheet, creating it if needed.
        writer.setSheet("阶梯比价");
        // The last two fixed texts become columns 11 and 12, which the next line merges into one
        // header cell; supplier columns therefore start at 13.
        writer.writeHeadRow(getHeaderList(supplierList, eldestByClass, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "阶梯级", ""));
        writer.merge(0, 0, 11, 12, "阶梯比价", true);
        // Row 0 is this sheet's header row.
        int firstRow = 1;
        // 获取字典
        List<JSONObject> data = getDictJsonObjects(distinctList);
        // i walks data, the dictionary copies of distinctList, in the same order as the loop.
        int i = 0;
        // Each ladder item's block is 2n+15 rows for n tiers: n tax-included price rows, n net
        // price rows and 15 fixed fields. Three tiers give 21 rows.
        List<String> collect2 = itemHisList.stream().map(PurchaseEnquiryItemHis::getItemNumber).collect(Collectors.toList());
        // Every distinct line is visited, but only ladder lines with ladder JSON produce a block.
        for (PurchaseEnquiryItem item : distinctList) {
            JSONObject jsonObject = data.get(i);
            // i still moves on skipped items so it stays aligned with the dictionary list, which
            // holds every distinct item.
            if (!EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) || StrUtil.isBlank(item.getLadderPriceJson())) {
                i += 1;
                continue;
            }
            // Tier count n is taken from this line's own ladder JSON.
            JSONArray array = JSONArray.parseArray(item.getLadderPriceJson());
            // Writes the merged fixed columns over 2n+15 rows and the row labels in columns 11 and
            // 12.
            mergeCell(writer, firstRow, array, item, jsonObject);
            // 循环当前数组 给阶梯值赋值
            for (int index = 0; index < array.size(); index++) {
                // Tier values go in column 12 beside the tax-included price rows, one row per
                // tier.
                JSONObject ladder = array.getJSONObject(index);
                writer.writeCellValue(12, firstRow + index, ladder.getString("ladder"));
            }
            int index2 = 0;
            // The same tier values are repeated beside the net price rows. Example: with n=3 and
            // firstRow 1, rows 1-3 and 4-6 both read the three tier labels.
            for (int index = array.size(); index < array.size() * 2; index++) {
                JSONObject ladder = array.getJSONObject(index2);
                writer.writeCellValue(12, firstRow + index, ladder.getString("ladder"));
                index2++;
            }
            int rows = array.size() * 2 + 15;
            firstRow = firstRow + rows;
            i += 1;
        }
        // Ladder lines with ladder JSON, in numeric item order.
        List<PurchaseEnquiryItem> collect1 = distinctList.stream().filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getLadderPriceJson())).sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).collect(Collectors.toList());
        // Further limited to items that have at least one history row; positions in this list
        // drive the block positions below.
        List<PurchaseEnquiryItem> collect3 = collect1.stream().filter(item -> collect2.contains(item.getItemNumber())).sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).collect(Collectors.toList());
        // 将行号在遍历中的位置存入MAP
        Map<String, Integer> collect = collect3.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getItemNumber, item -> collect3.indexOf(item)));
        // 找出同一物料的阶梯级的个数
        Map<String, Integer> stringHashMap = new HashMap<>();
        // Tier counts here come from history rows, keyed by item number.
        for (PurchaseEnquiryItemHis item : itemHisList) {
            if (StrUtil.isNotBlank(item.getLadderPriceJson()) && collect.containsKey(item.getItemNumber()) && !stringHashMap.containsKey(item.getItemNumber())) {
                JSONArray array = JSONArray.parseArray(item.getLadderPriceJson());
                stringHashMap.put(item.getItemNumber(), array.size());
            }
        }
        // 最后赋值需要的返回信息
        Map<String, Integer> itemRow = new HashMap<>();
        // Each item's top row is 1 plus the block heights of all lower-numbered items. The tier
        // count for these comes from the first history row found for that item, while the label
        // loop above uses the line's own array.
        for (i = 0; i < collect.size(); i++) {
            // For each position i this scans all keys to find the item at that position, so the
            // work grows with the square of the item count.
            for (String s : collect.keySet()) {
                Integer integer = collect.get(s);
                if (i == integer) {
                    if (i == 0) {
                        itemRow.put(s,1);
                    } else {
                        // 将行号之前的行数相加
                        int y = 1;
                        // Example: items 10 (3 tiers) and 20; item 20 starts at row 1 + 3*2 + 15 =
                        // 22. Integer.valueOf compares item numbers as numbers, so they must be
                        // numeric.
                        for (String next : collect.keySet()) {
                            if (Integer.valueOf(next) < Integer.valueOf(s)) {
                                // 根据键值获取阶梯级个数
                                Integer integer1 = stringHashMap.get(next);
                                // If no history row for an earlier item held ladder JSON, this
                                // lookup is null and unboxing throws.
                                y += integer1 * 2 + 15;
                            }
                        }
                        // Holds the top row of each item's block, read later by the supplier
                        // writers.
                        itemRow.put(s,y);
                    }
                }
            }
        }
        // 13 is the first column after the fixed columns and the merged ladder label.
        int x = 13;
        AtomicInteger x2 = new AtomicInteger(x);
            for (EnquirySupplierList supplier : supplierList) {
            // This supplier's ladder-quote history rows that carry ladder JSON.
            List<PurchaseEnquiryItemHis> dataList = itemHisList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).filter(item -> StrUtil.isNotBlank(item.getLadderPriceJson())).filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())).filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
            Map<String, List<PurchaseEnquiryItemHis>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getItemNumber));
            AtomicReference<AtomicInteger> y = new AtomicReference<>(new AtomicInteger(1));
            int[] row = {0};
                // Each item's rows of this supplier are written from a shared starting column, one
                // column per round.
                itemByNumberMap.forEach((itemNumber, v) -> {
                // 找到行数最大值
                if (v.size() > row[0]) {
                    row[0] = v.size();
                }
                // 将阶梯价值插入excel
                JSONArray array = JSONArray.parseArray(v.get(0).getLadderPriceJson());
                    int size = array.size();
                int rows = size * 2 + 15;
                    // 循环时x值设置需要根据之前的x来添加,否则同一物料的其它物料数据会被覆盖
                    AtomicInteger finalX = new AtomicInteger(x2.get());
                // 根据下标找到对应y点
                    y.set(new AtomicInteger(itemRow.get(itemNumber)));
                // Rounds are written in ascending order, one column each, starting at the
                // supplier's first column.
                v.stream().sorted(Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount)).forEach(item -> {
                    JSONArray array1 = JSONArray.parseArray(item.getLadderPriceJson());
                    // Tax-included prices per tier fill the first n rows of the block.
                    for (int index = 0; index < array1.size(); index++) {
                        JSONObject ladder = array1.getJSONObject(index);
                        writer.writeCellValue(finalX.get(), y.get().get() + index, ladder.getBigDecimal("price") == null ? null : ladder.getBigDecimal("price").setScale(6));
                    }
                    int index2 = 0;
                    // Net prices per tier fill rows n to 2n-1, beside the repeated tier labels.
                    for (int index = array1.size(); index < array1.size() * 2; index++) {
                        JSONObject ladder = array1.getJSONObject(index2);
                        writer.writeCellValue(finalX.get(), y.get().get() + index, ladder.getBigDecimal("netPrice") == null ? null : ladder.getBigDecimal("netPrice").setScale(6));
                        index2++;
                    }
                    // Fixed fields start at offset 2n, where n is this history row's own tier
                    // count.
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2, item.getTaxRate());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 1, item.getDeliveryDate() == null ? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 2, item.getQuoteTime() == null ? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 3, item.getMinPackQuantity());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 4, item.getMinOrderQuantity());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 5, item.getEffectiveDate() == null ? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 6, item.getExpiryDate() == null ? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 7, item.getQuoteCount());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 8, headObject.get("payTermsCode_dictText"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 9, headObject.get("tradeCondition_dictText"));
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 10, item.getHisMinPrice());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 11, item.getSupplierHisMinPrice());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 12, item.getSupplierSumAmount());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 13, item.getSumQuantity());
                    writer.writeCellValue(finalX.get(), y.get().get() + array1.size() * 2 + 14, item.getThreeMonthsSumAmount());
                    // 设置列宽16个字节
                    writer.setColumnWidth(finalX.get(), 16);
                    // Moves to the next round's column for this item only; the next item restarts
                    // at the supplier's first column.
                    finalX.getAndIncrement();
                });
            });
            // 多轮报价时合并供应商表头
            if (row[0] > 1) {
                // The supplier name spans row[0] columns in the header, and x2 moves past them.
                writer.merge(0, 0, x2.get(), x2.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
            } else {
                // With a single round x2 moves by one; with none it stays put.
                x2.addAndGet(row[0]);
            }
        }
    }

    /**
     * 获取并将字典内容放入最新的PurchaseEnquiryItem中返回
     *
     * @param distinctList
     * @return
     */
    private List<JSONObject> getDictJsonObjects(List<PurchaseEnquiryItem> distinctList) {
        // Copies each line with BeanUtils so the dictionary pass gets new objects, not the
        // callers' entities.
        List<PurchaseEnquiryItem> itemList = new ArrayList<>();
        distinctList.forEach(item -> {
            PurchaseEnquiryItem amid = new PurchaseEnquiryItem();
            BeanUtils.copyProperties(item, amid);
            itemList.add(amid);
        });
        // 解析字典字段
        Result<?> dbResult = Result.ok(itemList);
        dictAspect.parseDictText(dbResult);
        // Callers index this list by position, so they rely on it keeping the order of
        // distinctList.
        return (List<JSONObject>) dbResult.getResult();
    }

    /**
     * 成本项比价
     *
     * @param headObject
     * @param writer
     * @param itemHisList
     * @param distinctList
     * @param supplierList
     */
    private void costCompare(JSONObject headObject, ExcelWriter writer, List<PurchaseEnquiryItemHis> itemHisList, List<PurchaseEnquiryItem> distinctList, List<EnquirySupplierList> supplierList) {
        // Unlike the ladder sheet, history rows of every quote way count toward a supplier's
        // column span here.
        Comparator<PurchaseEnquiryItemHis> comparing = Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount);
        Map<String, Optional<PurchaseEnquiryItemHis>> eldestByClass = itemHisList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getToElsAccount, Collectors.reducing(BinaryOperator.maxBy(comparing))));
        // Switches the writer to the cost sheet, created on first use.
        writer.setSheet("成本比价");
        writer.writeHeadRow(getHeaderList(supplierList, eldestByClass, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "成本项", ""));
        // Columns 11 and 12 of the header become one cell, so supplier columns again start at 13.
        writer.merge(0, 0, 11, 12, "成本项", true);
        int firstRow = 1;
        int i = 0;
        // Item numbers with at least one history row from any supplier and any quote way.
        List<String> collect2 = itemHisList.stream().map(PurchaseEnquiryItemHis::getItemNumber).collect(Collectors.toList());
        // Keeps cost lines that have history and a non-empty "groups" array. The TreeSet keyed on
        // the numeric item number removes duplicate lines.
        List<PurchaseEnquiryItem> distinctList1 = distinctList.stream().filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && collect2.contains(item.getItemNumber()) 
                && CharSequenceUtil.isNotBlank(item.getCostFormJson())
                && !ObjectUtils.isEmpty(JSON.parseObject(item.getCostFormJson()).getJSONArray("groups")))
                .sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))), ArrayList::new));
        // With no qualifying line the cost sheet keeps only its header row.
        if (CollectionUtils.isEmpty(distinctList1)){
            return;
        }
        // Dictionary copies are built for distinctList1 only, so i lines up with that list.
        List<JSONObject> data = getDictJsonObjects(distinctList1);
        for (PurchaseEnquiryItem item : distinctList1) {
            JSONObject dictJsonObject = data.get(i);
            if (!EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) || CharSequenceUtil.isBlank(item.getCostFormJson())) {
                i += 1;
                continue;
            }
            // The cost form of the line, not of a history row, gives the group names and the block
            // height.
            JSONObject jsonObject = JSON.parseObject(item.getCostFormJson());
            log.info("costCompare-jsonObject:{}", jsonObject.toJSONString());
            // 当JSON对象中不包含"groups"时跳过
            JSONArray groups = jsonObject.getJSONArray("groups");
            if (groups == null) {
                i += 1;
                continue;
            }
            // Writes the merged fixed columns over 2n+15 rows for n groups and the labels in
            // columns 11 and 12.
            mergeCell(writer, firstRow, groups, item, dictJsonObject);
            // 循环当前数组 给groups赋值
            for (int index = 0; index < groups.size(); index++) {
                JSONObject group = groups.getJSONObject(index);
                // Group names sit beside the tax-included rows, one row per group.
                writer.writeCellValue(12, firstRow + index, group.getString("groupName"));
            }
            int index2 = 0;
            // The same group names are repeated beside the net price rows.
            for (int index = groups.size(); index < groups.size() * 2; index++) {
                JSONObject group = groups.getJSONObject(index2);
                writer.writeCellValue(12, firstRow + index, group.getString("groupName"));
                index2++;
            }
            // Example: two groups make a block of 2*2+15 = 19 rows.
            int rows = groups.size() * 2 + 15;
            firstRow = firstRow + rows;
            i += 1;
        }
        // Unlike the filter above, this has no blank check on the cost JSON, so a cost line with
        // blank JSON would make parseObject return null and throw.
        List<PurchaseEnquiryItem> collect1 = distinctList.stream().filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && collect2.contains(item.getItemNumber())&& !ObjectUtils.isEmpty(JSON.parseObject(item.getCostFormJson()).getJSONArray("groups"))).sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEnquiryItem::getItemNumber))), ArrayList::new));
        // Positions in this list give each item's rank, from which its top row is computed below.
        List<PurchaseEnquiryItem> collect3 = collect1.stream().filter(item -> collect2.contains(item.getItemNumber())).sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).collect(Collectors.toList());
        // 将行号在遍历中的位置存入MAP
        Map<String, Integer> collect = collect3.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getItemNumber, item -> collect3.indexOf(item)));
        Map<String, Integer> stringHashMap = new HashMap<>();
        // Group counts here are read from history rows keyed by item number.
        for (PurchaseEnquiryItemHis item : itemHisList) {
            // Only the first history row per item sets the group count used to place later blocks.
            if (StringUtils.isNotBlank(item.getCostFormJson())
            && JSONObject.parseObject(item.getCostFormJson()).containsKey("groups")
                    && collect.containsKey(item.getItemNumber()) && !stringHashMap.containsKey(item.getItemNumber())) {
                JSONObject object = JSONObject.parseObject(item.getCostFormJson());
                JSONArray groups = object.getJSONArray("groups") == null ? new JSONArray() : object.getJSONArray("groups");
                stringHashMap.put(item.getItemNumber(), groups.size());
            }
        }
        // 最后赋值需要的返回信息
        Map<String, Integer> itemRow = new HashMap<>();
        // Same placement as the ladder sheet: for each rank, the top row is 1 plus the heights of
        // all numerically smaller items.
        for (i = 0; i < collect.size(); i++) {
            for (String s : collect.keySet()) {
                Integer integer = collect.get(s);
                if (i == integer) {
                    if (i == 0) {
                        itemRow.put(s,1);
                    } else {
                        // 将行号之前的行数相加
                        int y = 1;
                        for (String next : collect.keySet()) {
                            if (Integer.valueOf(next) < Integer.valueOf(s)) {
                                // 根据键值获取分组个数
                                Integer integer1 = stringHashMap.get(next);
                                // Example: item 10 with 2 groups before item 20 gives item 20 a
                                // top row of 1 + 2*2 + 15 = 20.
                                y += integer1 * 2 + 15;
                            }
                        }
                        itemRow.put(s,y);
                    }
                }
            }
        }
        int x = 13;
        AtomicInteger x2 = new AtomicInteger(x);
        for (EnquirySupplierList supplier : supplierList) {
            // This supplier's cost-quote history rows whose cost form holds a non-empty groups
            // array.
            List<PurchaseEnquiryItemHis> dataList = itemHisList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber()))).filter(item -> StrUtil.isNotBlank(item.getCostFormJson())).filter(item -> !ObjectUtils.isEmpty(JSON.parseObject(item.getCostFormJson()).getJSONArray("groups")))
                    .filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay())).filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
            Map<String, List<PurchaseEnquiryItemHis>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHis::getItemNumber));
            AtomicReference<AtomicInteger> y = new AtomicReference<>(new AtomicInteger(1));
            int[] row = {0};
            // Each item of this supplier starts at the supplier's first column and uses one more
            // column per round.
            itemByNumberMap.forEach((itemNumber, v) -> {
                // 找到行数最大值
                if (v.size() > row[0]) {
                    row[0] = v.size();
                }
                // Rows whose cost form has a groups key; the first of them gives the group count.
                List<PurchaseEnquiryItemHis> groups2 = v.stream().filter(item -> StringUtils.isNotBlank(item.getCostFormJson())
                        && JSONObject.parseObject(item.getCostFormJson()).containsKey("groups")).collect(Collectors.toList());
                JSONObject jsonObject1 = JSONObject.parseObject(v.get(0).getCostFormJson());
                JSONArray groups11 = jsonObject1.getJSONArray("groups") == null ? new JSONArray() : jsonObject1.getJSONArray("groups");
                // 如果集合不为空 则取第一条记录的分组
                if (!CollectionUtils.isEmpty(groups2)) {
                    JSONObject object = JSONObject.parseObject(groups2.get(0).getCostFormJson());
                    groups11 = object.getJSONArray("groups") == null ? new JSONArray() : object.getJSONArray("groups");
                }
                int size = groups11.size();
                // 循环时x值设置需要根据之前的x来添加,否则同一物料的其它物料数据会被覆盖
                AtomicInteger finalX = new AtomicInteger(x2.get());
                int rows = size * 2 + 15;
                // 根据下标找到对应y点
                y.set(new AtomicInteger(itemRow.get(itemNumber)));
                // Rounds are written in ascending order, one column per round.
                v.stream().sorted(Comparator.comparing(PurchaseEnquiryItemHis::getQuoteCount)).forEach(item -> {
                    JSONObject jsonObject2 = JSONObject.parseObject(item.getCostFormJson());
                    JSONArray groups3 = jsonObject2.getJSONArray("groups") == null ? new JSONArray() : jsonObject2.getJSONArray("groups");
                    for (int index = 0; index < groups3.size(); index++) {
                        JSONObject group = groups3.getJSONObject(index);
                        // Group totals fill the first n rows of the block, beside the tax-included
                        // labels.
                        writer.writeCellValue(finalX.get(), y.get().get() + index, group.getBigDecimal("totalValue"));
                    }
                    int index2 = 0;
                    for (int index = groups3.size(); index < groups3.size() * 2; index++) {
                        JSONObject group = groups3.getJSONObject(index2);
                        // A group without netPrice throws here, because setScale is called on a
                        // null value.
                        writer.writeCellValue(finalX.get(), y.get().get() + index, group.getBigDecimal("netPrice").setScale(6));
                        index2++;
                    }
                    // 校验是否存在分组
                    if (!groups3.isEmpty()) {
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2, item.getTaxRate());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 1, item.getDeliveryDate() == null ? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 2, item.getQuoteTime() == null ? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 3, item.getMinPackQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 4, item.getMinOrderQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 5, item.getEffectiveDate() == null ? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 6, item.getExpiryDate() == null ? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 7, item.getQuoteCount());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 8, headObject.get("payTermsCode_dictText"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 9, headObject.get("tradeCondition_dictText"));
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 10, item.getHisMinPrice());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 11, item.getSupplierHisMinPrice());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 12, item.getSupplierSumAmount());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 13, item.getSumQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + groups3.size() * 2 + 14, item.getThreeMonthsSumAmount());
                        // 设置列宽16个字节
                        writer.setColumnWidth(finalX.get(), 16);
                    }
                    // The column moves on for every history row, including one with no groups, so
                    // later rounds keep their column.
                    finalX.getAndIncrement();
                });
            });
            // 多轮报价时合并供应商表头
            if (row[0] > 1) {
                // Spans the supplier header over its rounds and moves x2 past them.
                writer.merge(0, 0, x2.get(), x2.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
            } else {
                // A single round moves x2 by one; no rows leave it in place.
                x2.addAndGet(row[0]);
            }
        }
    }

    /**
     * 行公共赋值
     *
     * @param writer
     * @param firstRow
     * @param ladderOrGroups
     * @param item
     * @param jsonObject
     */
    private void mergeCell(ExcelWriter writer, int firstRow, JSONArray ladderOrGroups, PurchaseEnquiryItem item, JSONObject jsonObject) {
        // The shared columns merge 2n+15 rows for n tiers or groups, which matches the block
        // height used to move firstRow.
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 0, 0, item.getEnquiryNumber(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 1, 1, item.getItemNumber(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 2, 2, item.getMaterialNumber(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 3, 3, item.getMaterialName(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 4, 4, item.getMaterialDesc(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 5, 5, item.getMaterialSpec(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 6, 6, item.getRequireQuantity(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 7, 7, jsonObject.getString("purchaseUnit_dictText"), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 8, 8, item.getFuturePrice(), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 9, 9, jsonObject.getString("factory_dictText"), false);
        writer.merge(firstRow, 15 + firstRow + ladderOrGroups.size() * 2 - 1, 10, 10, jsonObject.getString("storageLocation_dictText"), false);
        // Adds the price labels and the 15 fixed-field labels in columns 11 and 12. Example: n=2
        // at firstRow 1 merges rows 1-19.
        getWriteRows(writer, firstRow, ladderOrGroups);
    }

    /**
     * 每一行循环赋值
     *
     * @param writer
     * @param firstRow
     * @param ladderOrGroups
     */
    private void getWriteRows(ExcelWriter writer, int firstRow, JSONArray ladderOrGroups) {
        // row is the offset of the first fixed field, right after the n tax-included and n net
        // rows.
        int row = ladderOrGroups.size() * 2;
        // A single row cannot be merged, so a one-entry array writes plain cells.
        if (ladderOrGroups.size() > 1) {
            // Example: n=3 at firstRow 1 gives the tax-included label over rows 1-3 and the net
            // label over rows 4-6.
            writer.merge(firstRow, firstRow + ladderOrGroups.size() - 1, 11, 11, "含税价", false);
            writer.merge(firstRow + ladderOrGroups.size(), firstRow + ladderOrGroups.size() * 2 - 1, 11, 11, "未税价", false);
        } else {
            // With one entry the labels go on firstRow and firstRow+1. With an empty array both
            // land on firstRow and the second write replaces the first.
            writer.writeCellValue(11, firstRow, "含税价");
            writer.writeCellValue(11, firstRow + ladderOrGroups.size(), "未税价");
        }
        // Each of the 15 labels spans columns 11 and 12 on a single row, at offsets 2n to 2n+14,
        // matching the offsets the supplier writers use.
        writer.merge(firstRow + row, firstRow + row, 11, 12, "税率", false);
        writer.merge(firstRow + row + 1, firstRow + row + 1, 11, 12, "交货日期", false);
        writer.merge(firstRow + row + 2, firstRow + row + 2, 11, 12, "报价时间", false);
        writer.merge(firstRow + row + 3, firstRow + row + 3, 11, 12, "最小包装量", false);
        writer.merge(firstRow + row + 4, firstRow + row + 4, 11, 12, "最小订单量", false);
        writer.merge(firstRow + row + 5, firstRow + row + 5, 11, 12, "价格生效时间", false);
        writer.merge(firstRow + row + 6, firstRow + row + 6, 11, 12, "价格失效时间", false);
        writer.merge(firstRow + row + 7, firstRow + row + 7, 11, 12, "报价轮次", false);
        writer.merge(firstRow + row + 8, firstRow + row + 8, 11, 12, "付款条件", false);
        writer.merge(firstRow + row + 9, firstRow + row + 9, 11, 12, "国贸条件", false);
        writer.merge(firstRow + row + 10, firstRow + row + 10, 11, 12, "历史最低价", false);
        writer.merge(firstRow + row + 11, firstRow + row + 11, 11, 12, "供应商历史最低价", false);
        writer.merge(firstRow + row + 12, firstRow + row + 12, 11, 12, "累计采购额", false);
        writer.merge(firstRow + row + 13, firstRow + row + 13, 11, 12, "累计采购量", false);
        writer.merge(firstRow + row + 14, firstRow + row + 14, 11, 12, "近三个月总采购额", false);
    }

    /**
     * 获取输出Excel表头
     *
     * @param supplierList
     * @param eldestByClass
     * @param headText
     * @return
     */
    private List<String> getHeaderList(List<EnquirySupplierList> supplierList, Map<String, Optional<PurchaseEnquiryItemHis>> eldestByClass, String... headText) {
        // Fixed texts come first, so supplier names start right after them.
        List<String> excelHeader = new ArrayList<>(Arrays.asList(headText));
        for (EnquirySupplierList supplier : supplierList) {
            // A supplier in the map gets as many header cells as its highest round.
            if (eldestByClass.containsKey(supplier.getToElsAccount())) {
                Optional<PurchaseEnquiryItemHis> purchaseEnquiryItemHis = eldestByClass.get(supplier.getToElsAccount());
                // The header gets one column per quote round up to the supplier's highest round. A
                // supplier missing from the map gets a single column.
                Integer quoteCount = purchaseEnquiryItemHis.get().getQuoteCount();
                // Example: a highest round of 3 writes the supplier name three times, and the
                // value writers later merge those cells.
                for (int i = 0; i < quoteCount; i++) {
                    excelHeader.add(supplier.getSupplierName());
                }
            } else {
                // A supplier without matching history still gets one header cell.
                excelHeader.add(supplier.getSupplierName());
            }
        }
        // The list size sets the header width written by writeHeadRow.
        return excelHeader;
    }

    @Override
    public List<SupplierRelationFindResultVO> probeIP(List<PurchaseEnquiryItem> purchaseBiddingItemList) {
        // Receives whatever CompareIPUtils adds for each compared pair.
        List<SupplierRelationFindResultVO> result = new ArrayList<>();
        // 供应商帐号+供应商ip
        List<String> accountIpList =
                purchaseBiddingItemList.stream().filter(item -> StrUtil.isNotBlank(item.getQuoteIp()))
                        .map(item -> item.getToElsAccount() + "_" + item.getQuoteIp()).distinct().collect(Collectors.toList());
        // 供应商账号+供应商对象
        Map<String, PurchaseEnquiryItem> supplierMap = purchaseBiddingItemList.stream()
                .collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, Function.identity(),
                        (supplier1, supplier2) -> supplier2));
        // Every ordered pair of distinct account_ip strings is compared, so A with B and B with A
        // are both checked. Two IPs of one account are compared too, since their strings differ.
        for (String sourceAccountIp : accountIpList) {
            for (String targetAccountIp : accountIpList) {
                if (!sourceAccountIp.equals(targetAccountIp)) {
                    // supplierMap lets the utility reach a line for each account; when an account
                    // has several lines, the last one in the list is kept.
                    CompareIPUtils.compareEnquiryIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        // The list holds what the comparisons added, empty when fewer than two distinct account_ip
        // values exist.
        return result;
    }

    /**
     * 根据表头id组和来源行id组查询表体信息
     *
     * @param headIdList
     * @param sourceIdList
     * @return
     */
    @Override
    public List<PurchaseEnquiryItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
        // Both id lists go to the mapper, which decides how they combine.
        return baseMapper.findBySourceItemId(headIdList, sourceIdList);
    }

    /**
     * 初始表体对比信息
     *
     * @param head
     * @param items
     */
    private void initHeadMsg(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items) {
        items.forEach(item -> {
            // The setters return the entity, so both head terms are set in one chained call on
            // every item.
            item.setPayTermsCode(head.getPayTermsCode()).setTradeCondition(head.getTradeCondition());
        });
    }

    /**
     * 初始历史最低价
     *
     * @param head
     * @param items
     * @param pricedTime
     */
    private void initHisMinPrice(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items, Date pricedTime) {
        // Only the first item's material number is used, so all items passed in must share one
        // material.
        List<EnquiryItemPriceVO> priceVOs = baseMapper.hisMinPrice(head.getQuoteType(), items.get(0).getMaterialNumber(), pricedTime);
        // Prices are converted into the head currency only for tax-including quotes; other quote
        // types use mapper prices as returned.
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
            // Only currencies that are non-blank and differ from the head currency are sent for
            // rates.
            List<String> currencies = priceVOs.stream()
                    .filter(priceVO -> StringUtils.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()))
                    .map(EnquiryItemPriceVO::getItemCurrency)
                    .collect(Collectors.toList());
            List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencies, head.getCurrency());
            // A rate without an exchange value is skipped, so rows in that currency keep their
            // unconverted price.
            for (BpExchangeRateDTO rateDTO : rates) {
                if (rateDTO.getExchange() == null) {
                    continue;
                }
                for (EnquiryItemPriceVO priceVO : priceVOs) {
                    // A rate applies only to rows whose currency is its original currency.
                    if (!Objects.equals(rateDTO.getOriginalCurrency(), priceVO.getItemCurrency())) {
                        continue;
                    }
                    BigDecimal tempPrice = priceVO.getPrice() == null ? BigDecimal.ZERO : priceVO.getPrice();
                    // A null price counts as 0 before conversion. Example: 12.5 * 0.138 =
                    // 1.725000, stripped to 1.725.
                    BigDecimal result = tempPrice.multiply(rateDTO.getExchange()).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
                    priceVO.setPrice(result);
                }
            }
            // Only the tax-including branch re-sorts after conversion, so the first element is the
            // converted minimum. Otherwise the order comes from the mapper. A null price here
            // would make the comparator throw.
            priceVOs = priceVOs.stream().sorted(Comparator.comparing(EnquiryItemPriceVO::getPrice)).collect(Collectors.toList());
        }
        // The first element is taken as the lowest price. An empty result or a null first price
        // leaves hisMinPrice null on every item.
        BigDecimal price = !CollectionUtils.isEmpty(priceVOs) && priceVOs.get(0).getPrice() != null ? priceVOs.get(0).getPrice().stripTrailingZeros() : null;
        // Every item gets the same value, since all share one material.
        for (PurchaseEnquiryItem item : items) {
            item.setHisMinPrice(price);
        }
    }

    /**
     * 初始供应商历史最低价
     *
     * @param head
     * @param items
     * @param pricedTime
     */
    private void initSupplierHisMinPrice(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items, Date pricedTime) {
        // Duplicate suppliers are not removed here; the list is passed straight to the mapper.
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        // The supplier accounts of all items go to the mapper together with the first item's
        // material number.
        List<SupplierEnquiryItemPriceVO> priceVOS = baseMapper.supplierHisMinPrice(head.getQuoteType(), toElsAccounts, items.get(0).getMaterialNumber(), pricedTime);
        // Conversion into the head currency happens only for tax-including quotes.
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
            List<String> currencies = priceVOS.stream()
                    .filter(priceVO -> StringUtils.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()))
                    .map(SupplierEnquiryItemPriceVO::getItemCurrency).distinct()
                    .collect(Collectors.toList());
            // Currencies are made distinct before the lookup.
            List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencies, head.getCurrency());
            // Rates without an exchange value are skipped, leaving those rows in their own
            // currency.
            for (BpExchangeRateDTO rateDTO : rates) {
                if (rateDTO.getExchange() == null) {
                    continue;
                }
                for (SupplierEnquiryItemPriceVO priceVO : priceVOS) {
                    if (!Objects.equals(rateDTO.getOriginalCurrency(), priceVO.getItemCurrency())) {
                        continue;
                    }
                    // A null price counts as 0 before it is multiplied by the rate.
                    BigDecimal tempPrice = priceVO.getPrice() == null ? BigDecimal.ZERO : priceVO.getPrice();
                    BigDecimal result = tempPrice.multiply(rateDTO.getExchange()).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
                    priceVO.setPrice(result);
                }
            }
        }
        // Price rows are grouped per supplier so each item reads only its own supplier's history.
        Map<String, List<SupplierEnquiryItemPriceVO>> groupVOS = priceVOS.stream().collect(Collectors.groupingBy(SupplierEnquiryItemPriceVO::getToElsAccount));
        for (PurchaseEnquiryItem item : items) {
            List<SupplierEnquiryItemPriceVO> tempVOS = groupVOS.get(item.getToElsAccount());
            if (!CollectionUtils.isEmpty(tempVOS)) {
                // Takes the lowest, possibly converted, price per supplier. Suppliers with no
                // history keep their existing supplierHisMinPrice. A null price inside the list
                // would throw in compareTo.
                BigDecimal min = tempVOS.stream().map(SupplierEnquiryItemPriceVO::getPrice).min(BigDecimal::compareTo).get();
                item.setSupplierHisMinPrice(min);
            }
        }
    }

    /**
     * 查询累计采购额
     *
     * @param head
     * @param items
     * @param startTime
     * @param pricedTime
     */
    private void sumAmount(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items, String startTime, Date pricedTime) {
        // One entry per item goes to the mapper, repeated accounts included.
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        // startTime null asks for the whole history up to pricedTime; a value limits the window to
        // start from that time.
        List<SupplierEnquiryItemAmountVO> amountVOS = baseMapper.supplierSumAmount(head.getQuoteType(), toElsAccounts, items.get(0).getMaterialNumber(), startTime, pricedTime);
        // Conversion into the head currency happens only for tax-including quotes.
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(head.getQuoteType())) {
            List<String> currencies = amountVOS.stream()
                    .filter(priceVO -> StringUtils.isNotBlank(priceVO.getItemCurrency()) && !Objects.equals(priceVO.getItemCurrency(), head.getCurrency()))
                    .map(SupplierEnquiryItemAmountVO::getItemCurrency)
                    .distinct()
                    .collect(Collectors.toList());
            List<BpExchangeRateDTO> rates = mainDataRpcService.getRateByCurrencys(currencies, head.getCurrency());
            for (BpExchangeRateDTO rateDTO : rates) {
                if (rateDTO.getExchange() == null) {
                    continue;
                }
                for (SupplierEnquiryItemAmountVO amountVO : amountVOS) {
                    // A rate applies only to rows whose currency equals its original currency.
                    if (!Objects.equals(rateDTO.getOriginalCurrency(), amountVO.getItemCurrency())) {
                        continue;
                    }
                    BigDecimal tempPrice = amountVO.getSumAmount() == null ? BigDecimal.ZERO : amountVO.getSumAmount();
                    // The converted amount is rounded to 6 places HALF_UP with trailing zeros
                    // stripped, so 100 * 7.1 gives 710. Rows whose currency has no rate, or a null
                    // rate, keep their original amount. A null amount becomes 0 when a rate
                    // applies.
                    BigDecimal result = tempPrice.multiply(rateDTO.getExchange()).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
                    amountVO.setSumAmount(result);
                }
            }
        }
        // Amounts are summed per supplier starting from ZERO. Suppliers with no rows get no map
        // entry, so their field is set to null rather than 0.
        Map<String, BigDecimal> sumGroup = amountVOS.stream().collect(Collectors.groupingBy(
                SupplierEnquiryItemAmountVO::getToElsAccount,
                Collectors.mapping(SupplierEnquiryItemAmountVO::getSumAmount,
                        Collectors.reducing(BigDecimal.ZERO, BigDecimal::add))
        ));
        // Items of the same supplier all receive the same total.
        for (PurchaseEnquiryItem item : items) {
            BigDecimal sumAmount = sumGroup.get(item.getToElsAccount()) == null ? null : sumGroup.get(item.getToElsAccount()).stripTrailingZeros();
            // A null startTime means an all-time total and fills supplierSumAmount. Any other
            // value means the three-month window and fills threeMonthsSumAmount. The caller's
            // argument alone picks the target field.
            if (startTime == null) {
                item.setSupplierSumAmount(sumAmount);
            } else {
                item.setThreeMonthsSumAmount(sumAmount);
            }
        }
    }

    /**
     * 查询近三个月总采购额
     *
     * @param head
     * @param items
     * @param pricedTime
     */
    private void threeMonthsSumAmount(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items, Date pricedTime) {
        // 获取三个月之前的时间
        LocalDateTime localDateTime = LocalDateTimeUtil.of(pricedTime);
        // The window starts exactly three calendar months before the priced time. For example,
        // 2024-05-31 10:00:00 gives 2024-02-29 10:00:00, because minusMonths clamps to the last
        // valid day of the month.
        String startTime = LocalDateTimeUtil.format(localDateTime.minusMonths(3), "yyyy-MM-dd HH:mm:ss");
        // Reuses sumAmount with a start time, which sends the result to threeMonthsSumAmount.
        sumAmount(head, items, startTime, pricedTime);
    }

    /**
     * 查询订单累计采购量
     *
     * @param items
     * @param pricedTime
     */
    private void sumQuantity(List<PurchaseEnquiryItem> items, Date pricedTime) {
        // Accounts of all items are passed in one query, keyed on the first item's material.
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        // Quantities come back per supplier with their own purchase unit, which may differ from
        // the item's.
        List<SupplierEnquiryItemQuantityVO> quantityVOS = baseMapper.supplierSumQuantity(toElsAccounts, items.get(0).getMaterialNumber(), pricedTime);
        //从主数据微服务获取物料编码单位信息
        List<PurchaseMaterialUnitNewDTO> materialUnits = mainDataRpcService.getByMaterialNumber(items.get(0).getMaterialNumber());
        // Each quantity row is brought into the item's purchase unit before summing.
        for (SupplierEnquiryItemQuantityVO quantityVO : quantityVOS) {
            // Quantities already in the item's purchase unit are left unconverted. The first
            // item's unit stands for the whole list, since every item shares one material number.
            if (Objects.equals(quantityVO.getPurchaseUnit(), items.get(0).getPurchaseUnit())) {
                continue;
            }
            // Every unit row of the material is tried; only rows pairing the quantity's unit with
            // the item's unit change the value.
            for (PurchaseMaterialUnitNewDTO dto : materialUnits) {
                // Re-read on each pass, so a conversion made by an earlier unit row is the value
                // the next row starts from.
                BigDecimal quantity = quantityVO.getQuantities() == null ? BigDecimal.ZERO : quantityVO.getQuantities();
                // Missing factors default to 1, which leaves the quantity unchanged by that
                // factor.
                BigDecimal objectAmount = dto.getObjectAmount() == null ? BigDecimal.ONE : dto.getObjectAmount();
                BigDecimal basicAmount = dto.getBasicAmount() == null ? BigDecimal.ONE : dto.getBasicAmount();
                // Example: rows in BOX, item in PCS, unit row object BOX amount 1 and basic PCS
                // amount 12: 5 BOX becomes 5*12/1 = 60.000000.
                if (Objects.equals(quantityVO.getPurchaseUnit(), dto.getObjectUnit()) && Objects.equals(items.get(0).getPurchaseUnit(), dto.getBasicUnit())) {
                    // 当前数量*基本单位数量/目标单位数量
                    quantity = quantity.multiply(basicAmount).divide(objectAmount, 6, RoundingMode.HALF_UP);
                }
                // Example: rows in PCS, item in BOX, object BOX amount 1 and basic PCS amount 12:
                // 24 PCS becomes 24*1/12 = 2.000000.
                if (Objects.equals(quantityVO.getPurchaseUnit(), dto.getBasicUnit()) && Objects.equals(items.get(0).getPurchaseUnit(), dto.getObjectUnit())) {
                    // 当前数量*目标数量/基本单位数量
                    quantity = quantity.multiply(objectAmount).divide(basicAmount, 6, RoundingMode.HALF_UP);
                }
                // This runs for every unit row, matching or not. A second matching row would
                // convert the already converted value again.
                quantityVO.setQuantities(quantity);
            }
        }
        // Converted quantities are summed per supplier from ZERO.
        Map<String, BigDecimal> sumGroup = quantityVOS.stream().collect(Collectors.groupingBy(
                SupplierEnquiryItemQuantityVO::getToElsAccount,
                Collectors.mapping(SupplierEnquiryItemQuantityVO::getQuantities,
                        Collectors.reducing(BigDecimal.ZERO, BigDecimal::add))
        ));
        for (PurchaseEnquiryItem item : items) {
            // stripTrailingZeros keeps the value but can change the scale: 60.000000 becomes 6E+1.
            // Suppliers without rows get null.
            BigDecimal sumQuantity = sumGroup.get(item.getToElsAccount()) == null ? null : sumGroup.get(item.getToElsAccount()).stripTrailingZeros();
            item.setSumQuantity(sumQuantity);
        }
    }

    /**
     * 初始询价比价数据
     *
     * @param head
     * @param items
     */
    @Override
    public void initCompareMsg(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items) {
        // 物料编码为空 直接返回
        if (CollectionUtils.isEmpty(items) || StringUtils.isBlank(items.get(0).getMaterialNumber())) {
            // Every helper after this queries by the first item's material number, so checking
            // that one item guards them all.
            return;
        }
        // 定价时间为空时取当前时间
        Date pricedTime = head.getPricedTime() != null ? head.getPricedTime() : new Date();
        // 初始表体对比信息
        initHeadMsg(head, items);
        // 初始历史最低价
        initHisMinPrice(head, items, pricedTime);
        // 初始供应商历史最低价
        initSupplierHisMinPrice(head, items, pricedTime);
        // 查询累计采购额
        sumAmount(head, items, null, pricedTime);
        // 查询近三个月累计采购额
        threeMonthsSumAmount(head, items, pricedTime);
        // 查询累计采购量
        sumQuantity(items, pricedTime);
    }

    @Override
    public void initPackageCompareMsg(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items) {
        // An empty list sets nothing and makes no remote call.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // 初始表体对比信息
        initHeadMsg(head, items);
        // Unlike initCompareMsg, this only copies head terms and supplier status; no price or
        // volume history is looked up.
        List<String> toElsAccounts = items.stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        // Master data is fetched once for all accounts of the current tenant, then matched per
        // item below.
        List<SupplierMasterDataDTO> dtos = supplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccounts);
        // Each item scans the whole master-data list until it finds its account.
        for (PurchaseEnquiryItem item : items) {
            for (SupplierMasterDataDTO dto : dtos) {
                if (!Objects.equals(item.getToElsAccount(), dto.getToElsAccount())) {
                    continue;
                }
                item.setSupplierStatus(dto.getSupplierStatus());
                // The first master-data row for a supplier wins. Items with no matching row keep
                // their supplier status.
                break;
            }
        }
    }
}

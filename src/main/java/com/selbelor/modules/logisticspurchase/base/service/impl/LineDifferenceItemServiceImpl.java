/*
 * Builds, refreshes, deletes and imports LineDifferenceItem rows, which hold a supplier's
 * per-position net price and traffic-volume amount for a subject. Enquiry and e-bidding items are
 * copied row by row. A net amount is chosen by subject type and weighted by a traffic-volume
 * share. The e-bidding paths first reduce quotes by each supplier's bid range, run one pool task
 * per arrival province, and write all results on the calling thread in batches of 2000. Excel
 * import parses on the request thread, takes a Redis lock and hands the rows to asynImportExcel on
 * a pool thread, which inserts the items and one head.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.LineDifferenceItemMapper;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.base.vo.LineSupplierListVO;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.excel.listener.LineDifferenceDataListener;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Inherits saveBatch, list, lambdaQuery and getBaseMapper from BaseServiceImpl over
 * LineDifferenceItemMapper. The generating methods build every entity in memory and write only at
 * the end, so an exception thrown midway leaves nothing inserted by that call.
 */
@Service
public class LineDifferenceItemServiceImpl extends BaseServiceImpl<LineDifferenceItemMapper, LineDifferenceItem> implements LineDifferenceItemService {

    private static final Logger log = LoggerFactory.getLogger(LineDifferenceItemServiceImpl.class);

    @Autowired
    private LineDifferenceItemMapper lineDifferenceItemMapper;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private LineDifferenceHeadService lineDifferenceHeadService;

    @Autowired
    private SaleEbiddingItemLpMapper saleEbiddingItemMapper;

    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;

    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * Shared pool that runs two kinds of work: the per-province tasks of both e-bidding
     * generators, and the whole background import started by importExcel.
     */
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor executor;

    @Resource
    private RedisUtil redisUtil;

    /**
     * One lock key used by every import, whatever its subject or supplier. The request id passed
     * with it identifies the holder and is given back when the lock is released.
     */
    private static final String APPLY_KEY = "sys:nbeLineDifference:import";

    /**
     * Divisor that turns percentage fields into fractions. For example, a traffic-volume share of
     * 30 becomes 0.300000 in the scale-6 divisions below.
     */
    private static final BigDecimal ONE_HUNDRED = new BigDecimal("100");

    @Override
    public List<LineDifferenceItem> selectByMainId(String mainId) {
        return lineDifferenceItemMapper.selectByMainId(mainId);
    }

    /**
     * Creates one LineDifferenceItem per enquiry item, tagged as enquiry-sourced, and saves them
     * together. The oil-price dictionary must have at least one entry, or nothing is built and an
     * exception is raised. toElsAccountList only decides whether traffic-volume amounts are
     * filled; when it is empty they stay unset on every row.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void generateLineDifferenceItems(PurchaseEnquiryHeadLp purchaseEnquiryHead,
                                            List<PurchaseEnquiryItemLp> purchaseEnquiryItemList, List<String> toElsAccountList) {

        // 获取原始数据中的公里数
        List<ElsInitialTableDTO> initialTableList = invokeBaseRpcService.getInitTableListByRelationId(purchaseEnquiryHead.getId());


        // Each original-data record carries an enquiry item serialized as JSON. Of that item, only
        // the kilometre is used later, and only for subject type "2".
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }

        // The key is item number and section number concatenated with no separator, so item "10"
        // and section "A1" give "10A1". Collectors.toMap throws IllegalStateException if two
        // records produce the same key.
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));


        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        // subjectYear is the current calendar year as four digits. It is stamped on every row
        // regardless of the enquiry's effective or expiry dates.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String subjectYear = dateFormat.format(new Date());
        QueryWrapper<LineDifferenceHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_number", purchaseEnquiryHead.getEnquiryNumber());
        queryWrapper.eq("subject_number", purchaseEnquiryHead.getSubjectNumber());
        queryWrapper.eq("source_type", LineSourceTypeEnum.ENQUIRY_SOURCE.getValue());
        List<LineDifferenceHead> lineDifferenceHeadList = lineDifferenceHeadService.list(queryWrapper);

        //查询油价
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        // oilPrice is parsed from the first dictionary entry's value. new BigDecimal throws
        // NumberFormatException if that value is not numeric, which aborts the generation before
        // any row is built.
        BigDecimal oilPrice = BigDecimal.ZERO;
        if (transportTypeDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(transportTypeDictDTOS.get(0).getValue());

            // Timing markers are written at error level around the build and the batch insert, so
            // they appear even when lower log levels are off.
            log.error("价格差异开始计算：" + new Date());

            // Groups by section, arrival province and supplier account joined with underscores,
            // e.g. "S1_P1_1001". Every group is handled by the same code, so the grouping changes
            // only the order in which rows are built and inserted, not which rows are produced.
            Map<String, List<PurchaseEnquiryItemLp>> purchaseItemMap = purchaseEnquiryItemList
                    .stream()
                    .collect(Collectors.groupingBy(t -> (t.getSectionNumber() + "_" + t.getArriveProvince() + "_" + t.getToElsAccount())));

            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> itemListEntry : purchaseItemMap.entrySet()) {
                List<PurchaseEnquiryItemLp> enquiryItems = itemListEntry.getValue();
                // Subject type "2" takes the net price and traffic-volume share straight from the
                // enquiry item and carries the kilometre over from the original data. Every other
                // type picks its net amount from a type-specific price field.
                if ("2".equals(purchaseEnquiryHead.getSubjectType())) {

                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {
                        // The lookup uses the same item-plus-section key as itemMap. A missing
                        // original record is only logged, and the enquiry item keeps whatever
                        // kilometre it already had.
                        PurchaseEnquiryItemLp initItem = itemMap.get(purchaseEnquiryItem.getItemNumber() + purchaseEnquiryItem.getSectionNumber());
                        if (initItem != null) {
                            // The kilometre is written onto the enquiry item before the property
                            // copy below. That copy is how the value reaches the new row, and the
                            // enquiry object passed in is changed as a side effect.
                            purchaseEnquiryItem.setKilometre(initItem.getKilometre());
                        } else {
                            log.error("initItem_isnull_");
                        }


                        LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                        // Copies every same-named, type-compatible property first. The setters
                        // that follow then override the fields whose meaning differs between an
                        // enquiry item and a difference row.
                        BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                        // Clearing the copied id keeps the new row from reusing the enquiry item's
                        // primary key when saveBatch inserts it.
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue()); //来源询价单
                        lineDifferenceItem.setSourceId(purchaseEnquiryItem.getHeadId());
                        lineDifferenceItem.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
                        lineDifferenceItem.setSourceItemId(purchaseEnquiryItem.getId());
                        lineDifferenceItem.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
                        lineDifferenceItem.setTransportType(purchaseEnquiryHead.getSubjectType());
                        lineDifferenceItem.setSubjectNumber(purchaseEnquiryHead.getSubjectNumber());
                        lineDifferenceItem.setSubjectName(purchaseEnquiryHead.getSubjectName());
                        lineDifferenceItem.setSubjectFileHeadId(purchaseEnquiryHead.getSubjectFileHeadId());
                        lineDifferenceItem.setEnquiryItemNumber(purchaseEnquiryItem.getItemNumber());
                        lineDifferenceItem.setEnquiryNumber(purchaseEnquiryItem.getEnquiryNumber());
                        lineDifferenceItem.setLineNumber(purchaseEnquiryItem.getLineNumber());
                        lineDifferenceItem.setTrafficVolumeProportion(purchaseEnquiryItem.getTrafficVolumeProportion());
                        lineDifferenceItem.setNetAmount(purchaseEnquiryItem.getNetPrice());
                        lineDifferenceItem.setSubjectYear(subjectYear);
                        lineDifferenceItem.setIsShow("1");
                        lineDifferenceItem.setExpiryDate(purchaseEnquiryHead.getExpiryDate());
                        lineDifferenceItem.setEffectiveDate(purchaseEnquiryHead.getEffectiveDate());
                        // Example: a net amount of 500 and a share of 30 give 500 × 0.300000 =
                        // 150.000000. A null net price or share throws NullPointerException here,
                        // which aborts the whole generation.
                        if (toElsAccountList.size() > 0) {
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion()
                                    .divide(ONE_HUNDRED, 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        }

                        lineDifferenceItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        lineDifferenceItemList.add(lineDifferenceItem);
                    }
                } else {
                    // In this branch the net amount is chosen by subject type after the copy, and
                    // the enquiry's toSta value is carried into toStationDate.
                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {

                        LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                        BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue()); //来源询价单
                        lineDifferenceItem.setSourceId(purchaseEnquiryItem.getHeadId());
                        lineDifferenceItem.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
                        lineDifferenceItem.setSourceItemId(purchaseEnquiryItem.getId());
                        lineDifferenceItem.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
                        lineDifferenceItem.setTransportType(purchaseEnquiryHead.getSubjectType());
                        lineDifferenceItem.setSubjectNumber(purchaseEnquiryHead.getSubjectNumber());
                        lineDifferenceItem.setSubjectName(purchaseEnquiryHead.getSubjectName());
                        lineDifferenceItem.setSubjectFileHeadId(purchaseEnquiryHead.getSubjectFileHeadId());
                        lineDifferenceItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        lineDifferenceItem.setLineNumber(purchaseEnquiryItem.getLineNumber());
                        lineDifferenceItem.setEnquiryItemNumber(purchaseEnquiryItem.getItemNumber());
                        lineDifferenceItem.setEnquiryNumber(purchaseEnquiryItem.getEnquiryNumber());
                        lineDifferenceItem.setSubjectYear(subjectYear);
                        lineDifferenceItem.setIsShow("1");
                        lineDifferenceItem.setToStationDate(purchaseEnquiryItem.getToSta());
                        lineDifferenceItem.setExpiryDate(purchaseEnquiryHead.getExpiryDate());
                        lineDifferenceItem.setEffectiveDate(purchaseEnquiryHead.getEffectiveDate());
                        // Type "1" moves the enquiry's arrival city into arriveCityStation and
                        // clears arriveCity. Types "1", "3" and "4" round the chosen price to 2
                        // decimals, e.g. 123.456 becomes 123.46. Any other type keeps whatever
                        // netAmount the property copy produced.
                        if ("1".equals(purchaseEnquiryHead.getSubjectType())) {
                            lineDifferenceItem.setArriveCityStation(purchaseEnquiryItem.getArriveCity());
                            lineDifferenceItem.setArriveCity(null);
                            // The price is read from the difference row, i.e. the value just
                            // copied from the enquiry item. A null price field throws
                            // NullPointerException on setScale.
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if ("3".equals(purchaseEnquiryHead.getSubjectType())) {
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorTonsNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if ("4".equals(purchaseEnquiryHead.getSubjectType())) {
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToStationNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                        // Here the share is read from the enquiry item, not from the row. Rows of
                        // every non-"2" type get a traffic-volume amount whenever toElsAccountList
                        // is non-empty.
                        if (toElsAccountList.size() > 0) {
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(purchaseEnquiryItem.getTrafficVolumeProportion()
                                    .divide(ONE_HUNDRED, 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        }

                        lineDifferenceItemList.add(lineDifferenceItem);
                    }
                }
            }

            log.error("价格差异计算结束：" + new Date());

            // Rows are inserted in chunks of 2000 by saveBatch. If the enquiry item list passed in
            // is empty, nothing is written and no error is raised.
            if (lineDifferenceItemList.size() > 0) {
                log.error("价格差异开始写入：" + new Date());
                this.saveBatch(lineDifferenceItemList, 2000);
                log.error("价格差异写入结束：" + new Date());
            }
        } else {
            // Raised when the oil-price dictionary has no entries; the message asks for that
            // dictionary value to be maintained.
            throw new ELSBootException("请维护好油价字典值");
        }
    }

    /**
     * Builds rows for every enquiry item quoted by a supplier that already has an e-bidding head.
     * Each row's traffic-volume amount is compared with an average over the accepted suppliers,
     * and a variance above 20 percent is recorded. Only the first e-bidding item supplies
     * sourceItemId and sourceItemNumber for all rows, and an empty purchaseEbiddingItems list
     * throws IndexOutOfBoundsException at the first line.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void generateLineDifferenceItems(PurchaseEbiddingHeadLp purchaseEbiddingHead,
                                            List<PurchaseEbiddingItemLp> purchaseEbiddingItems,
                                            List<String> toElsAccountList) {
        PurchaseEbiddingItemLp purchaseEbiddingItem = purchaseEbiddingItems.get(0);

        // 获取原始数据中的公里数
        List<ElsInitialTableDTO> initialTableList = invokeBaseRpcService.getInitTableListByRelationId(purchaseEbiddingHead.getEnquiryId());
        // Same original-data decoding as the enquiry path, but looked up by the e-bidding's
        // enquiry id. The resulting map feeds the kilometres of type "2" rows.
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));

        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        // Same four-digit current year as in the enquiry path, here obtained through LocalDate.
        String subjectYear = String.valueOf(LocalDate.now().getYear());

        // These are the heads already created for this e-bidding. Their supplier accounts decide
        // which suppliers are considered at all. The ascending order does not change the result,
        // because the accounts are only counted and matched against, never indexed.
        List<LineDifferenceHead> lineDifferenceHeads = lineDifferenceHeadService.lambdaQuery()
                .eq(LineDifferenceHead::getSourceNumber, purchaseEbiddingHead.getEbiddingNumber())
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .list();
        List<String> supplierAccounts = lineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        // No quoting supplier stops the generation. This also guarantees that supplierCounts below
        // is at least 1, so the average never divides by zero.
        if (CollUtil.isEmpty(supplierAccounts)) {
            throw new ELSBootException("找不到报价的供应商");
        }


        //查询油价
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (CollUtil.isEmpty(transportTypeDictDTOS)) {
            throw new ELSBootException("请维护好油价字典值");
        }

        BigDecimal oilPrice = ObjectUtil.defaultIfNull(new BigDecimal(transportTypeDictDTOS.get(0).getValue()), BigDecimal.ZERO);

        //取前三供应商的金额平均值
        BigDecimal supplierCounts = supplierAccounts.size() >= 3 ? new BigDecimal("3") : new BigDecimal(supplierAccounts.size());

        // Loads all enquiry items of the underlying enquiry that belong to quoting suppliers. The
        // enquiry item service is fetched from the Spring context at call time rather than
        // injected.
        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class).lambdaQuery().eq(PurchaseEnquiryItemLp::getHeadId, purchaseEbiddingHead.getEnquiryId()).in(PurchaseEnquiryItemLp::getToElsAccount, supplierAccounts).list();
        // Loads the sale-side e-bidding items for this e-bidding number, kept only for quoting
        // suppliers, so ranges of other accounts never enter the map below.
        List<SaleEbiddingItemLp> saleEbiddingItems = saleEbiddingItemMapper.selectWithoutElsAccountByEbiddingNumber(purchaseEbiddingHead.getEbiddingNumber()).stream().filter(s -> supplierAccounts.contains(s.getElsAccount())).collect(Collectors.toList());
        // Only positive ranges are kept. If one account has two sale items with a positive range,
        // the first one is used.
        Map<String, BigDecimal> ebiddingRangeMap = saleEbiddingItems.stream().filter(s -> ObjectUtil.defaultIfNull(s.getEbiddingRange(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0).collect(Collectors.toMap(SaleEbiddingItemLp::getElsAccount, SaleEbiddingItemLp::getEbiddingRange, (oldValue, newValue) -> oldValue));
        // Reprices items in place. Every item whose supplier has a positive bid range has its
        // price fields reduced before any row is built. The accepted subset filtered next holds
        // the same objects, so both the averages and the copied row prices use the reduced values.
        purchaseEnquiryItems.forEach(purchaseEnquiryItem -> {
            BigDecimal ebiddingRange = ebiddingRangeMap.get(purchaseEnquiryItem.getToElsAccount());
            if (ObjectUtil.isNotNull(ebiddingRange) && ebiddingRange.compareTo(BigDecimal.ZERO) > 0) {
                this.calculateEbiddingPrice(purchaseEbiddingHead, purchaseEnquiryItem, ebiddingRange);
            }
        });
        // Accepted subset: items of suppliers named in toElsAccountList. It feeds only the
        // averages; rows are still built for every quoting supplier's items.
        List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = purchaseEnquiryItems.stream()
                .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());

        // Creates one pool task per arrival province. groupingBy throws NullPointerException if
        // any item has a null arrival province.
        Map<String, List<PurchaseEnquiryItemLp>> enquiryItemGroupByArriveProvince = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getArriveProvince));
        List<Future<List<LineDifferenceItem>>> futures = new ArrayList<>(enquiryItemGroupByArriveProvince.size());
        enquiryItemGroupByArriveProvince.forEach((arriveProvince, itemsGroupByArriveProvince) -> {
            // Each task reads the shared accepted list and writes only to its own result list and
            // to enquiry items of its own province group.
            Future<List<LineDifferenceItem>> future1 = this.executor.submit(() -> {
                // Within a province, items are grouped by section and supplier account joined with
                // an underscore. As in the enquiry path, the grouping affects only processing
                // order.
                Map<String, List<PurchaseEnquiryItemLp>> purchaseItemMap = itemsGroupByArriveProvince
                        .stream()
                        .collect(Collectors.groupingBy(t -> (t.getSectionNumber() + "_" + t.getToElsAccount())));

                List<LineDifferenceItem> currentThreadResult = new ArrayList<>();
                purchaseItemMap.forEach((key, enquiryItems) -> {
                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {
                        try {
                            // Collects the accepted items at the same section and item number as
                            // this one, i.e. the same position as quoted by each accepted
                            // supplier. Items with a null section or item number throw
                            // NullPointerException in this filter.
                            List<PurchaseEnquiryItemLp> enquiryItemList = purchaseEnquiryItemList.stream()
                                    .filter(item -> item.getSectionNumber().equals(purchaseEnquiryItem.getSectionNumber())
                                            && item.getItemNumber().equals(purchaseEnquiryItem.getItemNumber()))
                                    .collect(Collectors.toList());
                            // Example: accepted net amounts of 300 and 330 with 4 quoting
                            // suppliers give 630 / 3 = 210.000000. If no accepted supplier quoted
                            // this position, the sum and the average are 0. A null net amount
                            // throws in the add.
                            BigDecimal acceptTotalNetAmount = enquiryItemList.stream()
                                    .map(PurchaseEnquiryItemLp::getNetAmount)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                            BigDecimal averageTrafficVolumeAmount = acceptTotalNetAmount.divide(supplierCounts, 6, RoundingMode.HALF_UP);
                            LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                            BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                            lineDifferenceItem.setId(null);
                            lineDifferenceItem.setSourceType(LineSourceTypeEnum.EBIDDING_SOURCE.getValue());//来源定标单//

                            // Source columns point at the e-bidding head and, for every row, at
                            // the first e-bidding item, rather than at the enquiry item the row
                            // came from.
                            lineDifferenceItem.setSourceId(purchaseEbiddingHead.getId());
                            lineDifferenceItem.setSourceNumber(purchaseEbiddingHead.getEbiddingNumber());
                            lineDifferenceItem.setSourceItemId(purchaseEbiddingItem.getId());
                            lineDifferenceItem.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
                            lineDifferenceItem.setTransportType(purchaseEbiddingHead.getSubjectType());
                            lineDifferenceItem.setSubjectNumber(purchaseEbiddingHead.getSubjectNumber());
                            lineDifferenceItem.setSubjectName(purchaseEbiddingHead.getSubjectName());
                            lineDifferenceItem.setSubjectFileHeadId(purchaseEbiddingHead.getSubjectFileHeadId());
                            lineDifferenceItem.setEnquiryNumber(purchaseEnquiryItem.getEnquiryNumber());
                            lineDifferenceItem.setEnquiryItemNumber(purchaseEnquiryItem.getItemNumber());
                            lineDifferenceItem.setLineNumber(purchaseEnquiryItem.getLineNumber());
                            lineDifferenceItem.setToStationDate(purchaseEnquiryItem.getToSta());
                            lineDifferenceItem.setSubjectYear(subjectYear);
                            lineDifferenceItem.setIsShow("1");
                            lineDifferenceItem.setExpiryDate(purchaseEbiddingHead.getExpiryDate());
                            lineDifferenceItem.setEffectiveDate(purchaseEbiddingHead.getEffectiveDate());
                            lineDifferenceItem.setDeleted(CommonConstant.DEL_FLAG_0);
                            lineDifferenceItem.setAverageTrafficVolumeAmount(averageTrafficVolumeAmount);

                            // Type "2" copies the enquiry net price unrounded, together with its
                            // traffic-volume share. Types "1", "3" and "4" round the chosen price
                            // to 2 decimals. Other types keep the copied netAmount.
                            if ("1".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorNetPrice().setScale(2, RoundingMode.HALF_UP));
                                lineDifferenceItem.setArriveCityStation(purchaseEnquiryItem.getArriveCity());
                                lineDifferenceItem.setArriveCity(null);
                            } else if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(purchaseEnquiryItem.getNetPrice());
                                lineDifferenceItem.setTrafficVolumeProportion(purchaseEnquiryItem.getTrafficVolumeProportion());
                            } else if ("3".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorTonsNetPrice().setScale(2, RoundingMode.HALF_UP));
                            } else if ("4".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToStationNetPrice().setScale(2, RoundingMode.HALF_UP));
                            }
                            //获取净金额
                            BigDecimal diffItemNetAmount = ObjectUtil.defaultIfNull(lineDifferenceItem.getNetAmount(), BigDecimal.ZERO);
                            BigDecimal diffItemTrafficVolumeProportion = ObjectUtil.defaultIfNull(lineDifferenceItem.getTrafficVolumeProportion(), BigDecimal.ZERO);
                            BigDecimal enquiryItemTrafficVolumeProportion = ObjectUtil.defaultIfNull(purchaseEnquiryItem.getTrafficVolumeProportion(), BigDecimal.ZERO);
                            // 按公里计费需要询价单的车量占比,其他需要询价单的车量占比
                            BigDecimal trafficVolumeAmount = "2".equals(purchaseEbiddingHead.getSubjectType()) ? diffItemNetAmount.multiply(diffItemTrafficVolumeProportion.divide(ONE_HUNDRED, 6, RoundingMode.HALF_UP))
                                    : diffItemNetAmount.multiply(enquiryItemTrafficVolumeProportion.divide(ONE_HUNDRED, 6, RoundingMode.HALF_UP));
                            // For type "2" the share was copied onto the row just above, so both
                            // arms of the conditional use the enquiry item's share. Example: 400 ×
                            // (25 / 100 = 0.250000) = 100.000000.
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);

                            // The variance is the percentage by which this row exceeds the
                            // average. For example, 150 against 120 gives (30 / 120 = 0.2500) ×
                            // 100 = 25.0000. The quotient is rounded to 4 decimals before
                            // multiplying, so the percentage keeps 2 meaningful decimals. With a
                            // zero average it stays 0.
                            BigDecimal differenceAmount = BigDecimal.ZERO;
                            if (averageTrafficVolumeAmount.compareTo(BigDecimal.ZERO) > 0) {
                                // 计算差异金额
                                differenceAmount = trafficVolumeAmount.subtract(averageTrafficVolumeAmount).
                                        divide(averageTrafficVolumeAmount, 4, RoundingMode.HALF_UP)
                                        .multiply(ONE_HUNDRED);
                            }
                            // 如果金额大于0且差异率>20%
                            if (differenceAmount.compareTo(new BigDecimal("20")) > 0) {
                                // Only ratios strictly above 20 are stored, rounded to 2 decimals
                                // (25.0000 becomes 25.00). At 20 or below, or for rows cheaper
                                // than the average, this code sets no ratio.
                                lineDifferenceItem.setPriceVarianceRatio(differenceAmount.setScale(2, RoundingMode.HALF_UP));
                            }

                            // The kilometre is applied after the property copy here, so it is set
                            // on the row explicitly as well as on the enquiry item. A missing
                            // original record is only logged.
                            if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
                                PurchaseEnquiryItemLp initItem = itemMap.get(purchaseEnquiryItem.getItemNumber() + purchaseEnquiryItem.getSectionNumber());
                                if (initItem != null) {
                                    purchaseEnquiryItem.setKilometre(initItem.getKilometre());
                                    lineDifferenceItem.setKilometre(purchaseEnquiryItem.getKilometre());

                                } else {
                                    log.error("initItem_isnull_");
                                }
                            }
                            currentThreadResult.add(lineDifferenceItem);
                        } catch (Exception e) {
                            // Any failure while building a row is rethrown with its cause's
                            // message. This ends the whole province task, and the message then
                            // surfaces through future.get below.
                            throw new ELSBootException(e.getCause().getMessage());
                        }
                    }
                });
                return currentThreadResult;
            });
            futures.add(future1);
        });


        // Results are gathered in submission order, blocking on each future in turn. The first
        // failed task is rethrown as ELSBootException with the ExecutionException's message. Tasks
        // still running are not cancelled by this loop.
        for (Future<List<LineDifferenceItem>> future : futures) {
            try {
                List<LineDifferenceItem> currentFutureResult = future.get();
                if (CollUtil.isNotEmpty(currentFutureResult)) {
                    lineDifferenceItemList.addAll(currentFutureResult);
                }
            } catch (Exception e) {
                throw new ELSBootException(e.getMessage());
            }
        }
        // The insert runs on the calling thread, and only after every task has returned without
        // failing.
        if (lineDifferenceItemList.size() > 0) {
            this.saveBatch(lineDifferenceItemList, 2000);
        }
    }

    /**
     * Copies each mapper row into a LineSupplierListVO by matching property names. An empty query
     * result gives an empty list.
     */
    @Override
    public List<LineSupplierListVO> getLineSupplierList(String sourceType, String subjectNumber, String subjectYear) {
        List<LineDifferenceItem> lineSupplierList = baseMapper.getLineSupplierList(sourceType, subjectNumber, subjectYear);
        List<LineSupplierListVO> supplierListVOS = new ArrayList<>();
        for (LineDifferenceItem lineDifferenceItem : lineSupplierList) {
            LineSupplierListVO supplierListVO = new LineSupplierListVO();
            BeanUtils.copyProperties(lineDifferenceItem, supplierListVO);
            supplierListVOS.add(supplierListVO);
        }
        return supplierListVOS;
    }

    /**
     * Delegates to the mapper's delete, which receives both the source id and the source type.
     */
    @Override
    public void deleteBatchBySourceId(String sourceId, String sourceType) {
        getBaseMapper().deleteBySourceId(sourceId, sourceType);
    }

    /**
     * Removes all imported rows of one supplier for a subject and year, together with their head,
     * unless that supplier has won the bid. Each Assert throws IllegalArgumentException with the
     * given message when its key is null; a blank string passes the check.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void deleteLineDifference(LineDifferenceItem lineDifferenceItem) {
        Assert.notNull(lineDifferenceItem.getSourceType(), "请选择来源类型");
        Assert.notNull(lineDifferenceItem.getSubjectNumber(), "请填写标的编码");
        Assert.notNull(lineDifferenceItem.getSubjectYear(), "请选择标的年份");
        Assert.notNull(lineDifferenceItem.getToElsAccount(), "请选择要删除的供应商");
        // Only rows whose source type is import may be deleted this way; enquiry and e-bidding
        // rows are refused before any query runs.
        if (!LineSourceTypeEnum.IMPORT_SOURCE.getValue().equals(lineDifferenceItem.getSourceType())) {
            throw new ELSBootException("只能删除来源类型为导入的数据，请检查");
        }
        QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_type", lineDifferenceItem.getSourceType());
        queryWrapper.eq("subject_number", lineDifferenceItem.getSubjectNumber());
        queryWrapper.eq("subject_year", lineDifferenceItem.getSubjectYear());
        queryWrapper.eq("to_els_account", lineDifferenceItem.getToElsAccount());
        // The rows are loaded first so that the head and bid-status checks can use the stored key
        // values, and so that their ids are available for the final delete.
        List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemMapper.selectList(queryWrapper);
        if (lineDifferenceItemList.size() > 0) {
            QueryWrapper<LineDifferenceHead> headQueryWrapper = new QueryWrapper<>();
            headQueryWrapper.eq("source_type", lineDifferenceItemList.get(0).getSourceType());
            headQueryWrapper.eq("subject_number", lineDifferenceItemList.get(0).getSubjectNumber());
            headQueryWrapper.eq("subject_year", lineDifferenceItemList.get(0).getSubjectYear());
            headQueryWrapper.eq("to_els_account", lineDifferenceItemList.get(0).getToElsAccount());
            // getOne throws if more than one head matches these four keys. When no head matches,
            // the bid check is skipped and only the items are deleted.
            LineDifferenceHead lineDifferenceHead = lineDifferenceHeadService.getOne(headQueryWrapper);
            if (lineDifferenceHead != null) {
                // The bid check looks up the e-bidding item by subject, year and supplier, not by
                // source type. A winning status stops the method before either deletion happens.
                QueryWrapper<PurchaseEbiddingItemLp> ebiddingItemQueryWrapper = new QueryWrapper<>();
                ebiddingItemQueryWrapper.eq("subject_number", lineDifferenceItemList.get(0).getSubjectNumber());
                ebiddingItemQueryWrapper.eq("subject_year", lineDifferenceItemList.get(0).getSubjectYear());
                ebiddingItemQueryWrapper.eq("to_els_account", lineDifferenceItemList.get(0).getToElsAccount());
                PurchaseEbiddingItemLp ebiddingItem = purchaseEbiddingItemService.getOne(ebiddingItemQueryWrapper);
                if (ebiddingItem != null && EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(ebiddingItem.getItemStatus())) {
                    throw new ELSBootException("供应商" + ebiddingItem.getSupplierName() + "标的编码为" + ebiddingItem.getSubjectNumber() + "已定标，不可删除，请检查");
                }
                // The head is removed before the items. Both writes happen only after every check
                // has passed.
                lineDifferenceHeadService.removeById(lineDifferenceHead);
            }
            List<String> ids = lineDifferenceItemList.stream().map(LineDifferenceItem::getId).collect(Collectors.toList());
            lineDifferenceItemMapper.deleteBatchByIdList(ids);
        } else {
            // Raised when no imported row matches the given supplier, subject, year and source
            // type.
            throw new ELSBootException("未查到有效数据，请检查");
        }

    }

    /**
     * Sends the given rows to the mapper's refreshCenterVarianceRatio update in batches of at most
     * 2000. The oil-price dictionary must have an entry first; without one, nothing is updated and
     * an exception is raised.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void refreshCenterVarianceRatio(List<LineDifferenceItem> lineDifferenceItemList, PurchaseEnquiryHeadLp head) {

        //查询油价
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        BigDecimal oilPrice = BigDecimal.ZERO;
        if (transportTypeDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(transportTypeDictDTOS.get(0).getValue());

            Map<String, List<LineDifferenceItem>> lineDifferenceItemMap = lineDifferenceItemList
                    .stream()
                    .collect(Collectors.groupingBy(t -> (t.getSectionNumber() + "_" + t.getArriveProvince() + "_" + t.getToElsAccount())));

            for (Map.Entry<String, List<LineDifferenceItem>> itemListEntry : lineDifferenceItemMap.entrySet()) {
                List<LineDifferenceItem> lineDifferenceItems = itemListEntry.getValue();
                if ("2".equals(head.getSubjectType())) {
                    for (LineDifferenceItem item : lineDifferenceItems) {
                    }
                }
            }

            if (lineDifferenceItemList.size() > 0) {

                // 每2000条分一批更新
                List<List<LineDifferenceItem>> updateList = new ArrayList<>();
                // Splitting example: 4500 rows give updateCount 2, so the sublists are [0, 2000)
                // and [2000, 4000), followed by the remainder [4000, 4500). 4000 rows give two
                // full batches and no remainder, and 1500 rows go as one list. The sublists are
                // views of the caller's list.
                int updateCount = lineDifferenceItemList.size() / 2000;
                if (updateCount > 0) {
                    for (int i = 0; i < updateCount; i++) {
                        updateList.add(lineDifferenceItemList.subList(2000 * i, 2000 * (i + 1)));
                    }

                    if (lineDifferenceItemList.size() % 2000 != 0) {
                        updateList.add(lineDifferenceItemList.subList(2000 * updateCount, lineDifferenceItemList.size()));
                    }
                } else {
                    updateList.add(lineDifferenceItemList);
                }

                // This counter only numbers the batches in the log lines.
                int hasBendUpdate = 1;
                for (List<LineDifferenceItem> lineDifferenceItems : updateList) {
                    log.error("第" + hasBendUpdate + "次询价差异报表更新中心点差异开始：" + new Date());
                    lineDifferenceItemMapper.refreshCenterVarianceRatio(lineDifferenceItems);
                    log.error("第" + hasBendUpdate + "次询价差异报表更新中心点差异结束：" + new Date());
                    hasBendUpdate++;
                }
            }
        } else {
            // Raised when the oil-price dictionary has no entries, before any update is sent.
            throw new ELSBootException("请维护好油价字典值");
        }
    }

    /**
     * 按竞价幅度计算竞价后的报价
     *
     * @param ebiddingRange 竞价幅度
     */
    private void calculateEbiddingPrice(PurchaseEbiddingHeadLp purchaseEbiddingHead, PurchaseEnquiryItemLp purchaseEnquiryItem, BigDecimal ebiddingRange) {
        purchaseEnquiryItem.setNetPrice(this.reversePirce(purchaseEnquiryItem.getNetPrice(), ebiddingRange));
        purchaseEnquiryItem.setPrice(this.reversePirce(purchaseEnquiryItem.getPrice(), ebiddingRange));
        purchaseEnquiryItem.setTaxAmount(this.reversePirce(purchaseEnquiryItem.getTaxAmount(), ebiddingRange));
        purchaseEnquiryItem.setNetAmount(this.reversePirce(purchaseEnquiryItem.getNetAmount(), ebiddingRange));
        if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setIntervalRatioPrice1(this.reversePirce(purchaseEnquiryItem.getIntervalRatioPrice1(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice2(this.reversePirce(purchaseEnquiryItem.getIntervalRatioPrice2(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice3(this.reversePirce(purchaseEnquiryItem.getIntervalRatioPrice3(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice4(this.reversePirce(purchaseEnquiryItem.getIntervalRatioPrice4(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice1(this.reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice1(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice2(this.reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice2(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice3(this.reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice3(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice4(this.reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice4(), ebiddingRange));
        } else if ("1".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToDoorPrice(this.reversePirce(purchaseEnquiryItem.getToDoorPrice(), ebiddingRange));
            purchaseEnquiryItem.setToDoorNetPrice(this.reversePirce(purchaseEnquiryItem.getToDoorNetPrice(), ebiddingRange));
        } else if ("3".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToDoorTonsPrice(this.reversePirce(purchaseEnquiryItem.getToDoorTonsPrice(), ebiddingRange));
            purchaseEnquiryItem.setToDoorTonsNetPrice(this.reversePirce(purchaseEnquiryItem.getToDoorTonsNetPrice(), ebiddingRange));
        } else if ("4".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToStationPrice(this.reversePirce(purchaseEnquiryItem.getToStationPrice(), ebiddingRange));
            purchaseEnquiryItem.setToStationNetPrice(this.reversePirce(purchaseEnquiryItem.getToStationNetPrice(), ebiddingRange));
        }
    }

    /**
     * 计算反转后的报价
     *
     * @param price         报价
     * @param ebiddingRange 竞价幅度
     */
    private BigDecimal reversePirce(BigDecimal price, BigDecimal ebiddingRange) {
        if (ObjectUtil.defaultIfNull(price, BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return price.subtract(price.multiply((ebiddingRange.multiply(new BigDecimal("0.01"))))).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Builds rows exactly as the e-bidding generator does, and also stamps each row's variance
     * ratio as text in fbk7. Rows that already exist for this subject, enquiry and e-bidding
     * source get only their fbk7 updated instead of a new insert. Whether new rows are inserted
     * depends on the fbk7 state of the existing rows.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void tempGenerateLineDifferenceItems(PurchaseEbiddingHeadLp purchaseEbiddingHead,
                                                List<PurchaseEbiddingItemLp> purchaseEbiddingItems,
                                                List<String> toElsAccountList) {
        PurchaseEbiddingItemLp purchaseEbiddingItem = purchaseEbiddingItems.get(0);

        // 获取原始数据中的公里数
        List<ElsInitialTableDTO> initialTableList = invokeBaseRpcService.getInitTableListByRelationId(purchaseEbiddingHead.getEnquiryId());
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));

        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        String subjectYear = String.valueOf(LocalDate.now().getYear());

        List<LineDifferenceHead> lineDifferenceHeads = lineDifferenceHeadService.lambdaQuery()
                .eq(LineDifferenceHead::getSourceNumber, purchaseEbiddingHead.getEbiddingNumber())
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .list();
        List<String> supplierAccounts = lineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        if (CollUtil.isEmpty(supplierAccounts)) {
            throw new ELSBootException("找不到报价的供应商");
        }


        //查询油价
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (CollUtil.isEmpty(transportTypeDictDTOS)) {
            throw new ELSBootException("请维护好油价字典值");
        }

        BigDecimal oilPrice = ObjectUtil.defaultIfNull(new BigDecimal(transportTypeDictDTOS.get(0).getValue()), BigDecimal.ZERO);

        //取前三供应商的金额平均值
        BigDecimal supplierCounts = supplierAccounts.size() >= 3 ? new BigDecimal("3") : new BigDecimal(supplierAccounts.size());

        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class).lambdaQuery().eq(PurchaseEnquiryItemLp::getHeadId, purchaseEbiddingHead.getEnquiryId()).in(PurchaseEnquiryItemLp::getToElsAccount, supplierAccounts).list();
        List<SaleEbiddingItemLp> saleEbiddingItems = saleEbiddingItemMapper.selectWithoutElsAccountByEbiddingNumber(purchaseEbiddingHead.getEbiddingNumber()).stream().filter(s -> supplierAccounts.contains(s.getElsAccount())).collect(Collectors.toList());
        Map<String, BigDecimal> ebiddingRangeMap = saleEbiddingItems.stream().filter(s -> ObjectUtil.defaultIfNull(s.getEbiddingRange(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0).collect(Collectors.toMap(SaleEbiddingItemLp::getElsAccount, SaleEbiddingItemLp::getEbiddingRange, (oldValue, newValue) -> oldValue));
        purchaseEnquiryItems.forEach(purchaseEnquiryItem -> {
            BigDecimal ebiddingRange = ebiddingRangeMap.get(purchaseEnquiryItem.getToElsAccount());
            if (ObjectUtil.isNotNull(ebiddingRange) && ebiddingRange.compareTo(BigDecimal.ZERO) > 0) {
                this.calculateEbiddingPrice(purchaseEbiddingHead, purchaseEnquiryItem, ebiddingRange);
            }
        });
        List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = purchaseEnquiryItems.stream()
                .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());

        // First finds which suppliers already have e-bidding-sourced rows for this subject and
        // enquiry. DISTINCT keeps one result per account.
        QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("DISTINCT to_els_account");
        queryWrapper.eq("subject_number", purchaseEbiddingHead.getSubjectNumber());
        queryWrapper.eq("source_type", LineSourceTypeEnum.EBIDDING_SOURCE.getValue());
        queryWrapper.eq("enquiry_number", purchaseEbiddingHead.getEnquiryNumber());
        List<String> generatedToElsAccounts = this.list(queryWrapper).stream().map(LineDifferenceItem::getToElsAccount).collect(Collectors.toList());
        List<LineDifferenceItem> generatedItems = new ArrayList<>();
        boolean isFbk7AlreadyRefreshed = true;
        if (CollUtil.isNotEmpty(generatedToElsAccounts)) {
            // Only the id, the key columns and fbk7 are selected. These rows serve as keys for
            // matching and as carriers for the fbk7 update, so no other field on them should be read.
            generatedItems = this.lambdaQuery()
                    .select(LineDifferenceItem::getId,
                            LineDifferenceItem::getToElsAccount,
                            LineDifferenceItem::getArriveProvince,
                            LineDifferenceItem::getSectionNumber,
                            LineDifferenceItem::getEnquiryItemNumber,
                            LineDifferenceItem::getFbk7)
                    .eq(LineDifferenceItem::getSubjectNumber, purchaseEbiddingHead.getSubjectNumber())
                    .eq(LineDifferenceItem::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                    .eq(LineDifferenceItem::getEnquiryNumber, purchaseEbiddingHead.getEnquiryNumber())
                    .in(LineDifferenceItem::getToElsAccount, generatedToElsAccounts).list();
            // isFbk7AlreadyRefreshed stays true when no rows exist yet. Otherwise it is true only
            // if at least one existing row already has a non-blank fbk7, and it gates the insert
            // of new rows further down.
            isFbk7AlreadyRefreshed = generatedItems.stream().anyMatch(item -> StrUtil.isNotBlank(item.getFbk7()));
        }

        // The key joins province, section, supplier and enquiry item number with underscores, e.g.
        // "P1_S1_1001_10". This matches the lookup below, built from arriveProvince plus the group
        // key section_supplier. On duplicate keys the later row wins.
        Map<String, LineDifferenceItem> generatedItemMap = generatedItems.stream().collect(
                Collectors.toMap(item -> item.getArriveProvince() + "_" + item.getSectionNumber() + "_" + item.getToElsAccount() + "_" + item.getEnquiryItemNumber(),
                        item -> item,
                        (oldValue, newValue) -> newValue));

        Map<String, List<PurchaseEnquiryItemLp>> enquiryItemGroupByArriveProvince = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getArriveProvince));
        List<Future<List<LineDifferenceItem>>> futures = new ArrayList<>(enquiryItemGroupByArriveProvince.size());
        enquiryItemGroupByArriveProvince.forEach((arriveProvince, itemsGroupByArriveProvince) -> {
            Future<List<LineDifferenceItem>> future1 = this.executor.submit(() -> {
                Map<String, List<PurchaseEnquiryItemLp>> purchaseItemMap = itemsGroupByArriveProvince
                        .stream()
                        .collect(Collectors.groupingBy(t -> (t.getSectionNumber() + "_" + t.getToElsAccount())));

                List<LineDifferenceItem> currentThreadResult = new ArrayList<>();
                purchaseItemMap.forEach((key, enquiryItems) -> {
                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {
                        try {
                            List<PurchaseEnquiryItemLp> enquiryItemList = purchaseEnquiryItemList.stream()
                                    .filter(item -> item.getSectionNumber().equals(purchaseEnquiryItem.getSectionNumber())
                                            && item.getItemNumber().equals(purchaseEnquiryItem.getItemNumber()))
                                    .collect(Collectors.toList());
                            BigDecimal acceptTotalNetAmount = enquiryItemList.stream()
                                    .map(PurchaseEnquiryItemLp::getNetAmount)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                            BigDecimal averageTrafficVolumeAmount = acceptTotalNetAmount.divide(supplierCounts, 6, RoundingMode.HALF_UP);
                            LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                            BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                            lineDifferenceItem.setId(null);
                            lineDifferenceItem.setSourceType(LineSourceTypeEnum.EBIDDING_SOURCE.getValue());//来源定标单//

                            lineDifferenceItem.setSourceId(purchaseEbiddingHead.getId());
                            lineDifferenceItem.setSourceNumber(purchaseEbiddingHead.getEbiddingNumber());
                            lineDifferenceItem.setSourceItemId(purchaseEbiddingItem.getId());
                            lineDifferenceItem.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
                            lineDifferenceItem.setTransportType(purchaseEbiddingHead.getSubjectType());
                            lineDifferenceItem.setSubjectNumber(purchaseEbiddingHead.getSubjectNumber());
                            lineDifferenceItem.setSubjectName(purchaseEbiddingHead.getSubjectName());
                            lineDifferenceItem.setSubjectFileHeadId(purchaseEbiddingHead.getSubjectFileHeadId());
                            lineDifferenceItem.setEnquiryNumber(purchaseEnquiryItem.getEnquiryNumber());
                            lineDifferenceItem.setEnquiryItemNumber(purchaseEnquiryItem.getItemNumber());
                            lineDifferenceItem.setLineNumber(purchaseEnquiryItem.getLineNumber());
                            lineDifferenceItem.setToStationDate(purchaseEnquiryItem.getToSta());
                            lineDifferenceItem.setSubjectYear(subjectYear);
                            lineDifferenceItem.setIsShow("1");
                            lineDifferenceItem.setExpiryDate(purchaseEbiddingHead.getExpiryDate());
                            lineDifferenceItem.setEffectiveDate(purchaseEbiddingHead.getEffectiveDate());
                            lineDifferenceItem.setDeleted(CommonConstant.DEL_FLAG_0);
                            lineDifferenceItem.setAverageTrafficVolumeAmount(averageTrafficVolumeAmount);

                            if ("1".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorNetPrice().setScale(2, RoundingMode.HALF_UP));
                                lineDifferenceItem.setArriveCityStation(purchaseEnquiryItem.getArriveCity());
                                lineDifferenceItem.setArriveCity(null);
                            } else if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(purchaseEnquiryItem.getNetPrice());
                                lineDifferenceItem.setTrafficVolumeProportion(purchaseEnquiryItem.getTrafficVolumeProportion());
                            } else if ("3".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorTonsNetPrice().setScale(2, RoundingMode.HALF_UP));
                            } else if ("4".equals(purchaseEbiddingHead.getSubjectType())) {
                                lineDifferenceItem.setNetAmount(lineDifferenceItem.getToStationNetPrice().setScale(2, RoundingMode.HALF_UP));
                            }
                            //获取净金额
                            BigDecimal diffItemNetAmount = ObjectUtil.defaultIfNull(lineDifferenceItem.getNetAmount(), BigDecimal.ZERO);
                            BigDecimal diffItemTrafficVolumeProportion = ObjectUtil.defaultIfNull(lineDifferenceItem.getTrafficVolumeProportion(), BigDecimal.ZERO);
                            BigDecimal enquiryItemTrafficVolumeProportion = ObjectUtil.defaultIfNull(purchaseEnquiryItem.getTrafficVolumeProportion(), BigDecimal.ZERO);
                            // 按公里计费需要询价单的车量占比,其他需要询价单的车量占比
                            BigDecimal trafficVolumeAmount = "2".equals(purchaseEbiddingHead.getSubjectType()) ? diffItemNetAmount.multiply(diffItemTrafficVolumeProportion.divide(ONE_HUNDRED, 6, RoundingMode.HALF_UP))
                                    : diffItemNetAmount.multiply(enquiryItemTrafficVolumeProportion.divide(ONE_HUNDRED, 6, RoundingMode.HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);

                            BigDecimal differenceAmount = BigDecimal.ZERO;
                            if (averageTrafficVolumeAmount.compareTo(BigDecimal.ZERO) > 0) {
                                // 计算差异金额
                                differenceAmount = trafficVolumeAmount.subtract(averageTrafficVolumeAmount).
                                        divide(averageTrafficVolumeAmount, 4, RoundingMode.HALF_UP)
                                        .multiply(ONE_HUNDRED);
                            }
                            // 如果金额大于0且差异率>20%
                            if (differenceAmount.compareTo(new BigDecimal("20")) > 0) {
                                lineDifferenceItem.setPriceVarianceRatio(differenceAmount.setScale(2, RoundingMode.HALF_UP));
                            }

                            if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
                                PurchaseEnquiryItemLp initItem = itemMap.get(purchaseEnquiryItem.getItemNumber() + purchaseEnquiryItem.getSectionNumber());
                                if (initItem != null) {
                                    purchaseEnquiryItem.setKilometre(initItem.getKilometre());
                                    lineDifferenceItem.setKilometre(purchaseEnquiryItem.getKilometre());
                                } else {
                                    log.error("initItem_isnull_");
                                }
                            }
                            // fbk7 holds the ratio as plain text without trailing zeros, so 25.00
                            // becomes "25" and 33.50 becomes "33.5". It is null when no ratio
                            // above 20 was stored.
                            lineDifferenceItem.setFbk7(ObjectUtil.isNull(lineDifferenceItem.getPriceVarianceRatio()) ? null : lineDifferenceItem.getPriceVarianceRatio().stripTrailingZeros().toPlainString());
                            // A row that already exists for the same province, section, supplier
                            // and item is not inserted; its loaded copy receives the new fbk7
                            // instead. The map is shared by all tasks, but every key starts with a
                            // province, so each entry is touched by one task only.
                            if (CollUtil.isNotEmpty(generatedItemMap) && generatedItemMap.containsKey(arriveProvince + "_" + key + "_" + lineDifferenceItem.getEnquiryItemNumber())) {
                                LineDifferenceItem generatedItem = generatedItemMap.get(arriveProvince + "_" + key + "_" + lineDifferenceItem.getEnquiryItemNumber());
                                generatedItem.setFbk7(ObjectUtil.isNull(lineDifferenceItem.getPriceVarianceRatio()) ? null : lineDifferenceItem.getPriceVarianceRatio().stripTrailingZeros().toPlainString());
                            } else {
                                currentThreadResult.add(lineDifferenceItem);
                            }
                        } catch (Exception e) {
                            throw new ELSBootException(e.getCause().getMessage());
                        }
                    }
                });
                return currentThreadResult;
            });
            futures.add(future1);
        });


        for (Future<List<LineDifferenceItem>> future : futures) {
            try {
                List<LineDifferenceItem> currentFutureResult = future.get();
                if (CollUtil.isNotEmpty(currentFutureResult)) {
                    lineDifferenceItemList.addAll(currentFutureResult);
                }
            } catch (Exception e) {
                throw new ELSBootException(e.getMessage());
            }
        }
        // New rows are inserted only when isFbk7AlreadyRefreshed holds. Otherwise this call only
        // refreshes the fbk7 of existing rows.
        if (lineDifferenceItemList.size() > 0 && isFbk7AlreadyRefreshed) {
            this.saveBatch(lineDifferenceItemList, 2000);
        }
        // The loaded existing rows carry only the id, the key columns and fbk7, and the mapper's
        // batch update writes their fbk7 values. Existing rows that matched nothing this time are
        // passed with the fbk7 they were loaded with.
        if (generatedItems.size() > 0) {
            this.getBaseMapper().tempBatchUpdateFbk7(generatedItems);
        }
    }


    /**
     * Reads the whole workbook on the request thread, rejects a repeat import and takes the import
     * lock. It then returns an empty map at once while a pool thread writes the data, so failures
     * after that point are only logged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Map<String, Object> importExcel(MultipartFile file, Map<String, Object> otherRequestParam) {
        InputStream inputStream = null;
        // Fallback lock owner id used when the sheet has no rows. Otherwise it becomes
        // sourceType_toElsAccount_subjectNumber taken from the first row.
        String requestId = "nbeLineDifferenceRequestId";
        try {
            LineDifferenceDataListener dataListener = new LineDifferenceDataListener();
            inputStream = file.getInputStream();
            // headRowNumber(1) treats the first row of a sheet as the header. doReadAll reads
            // every sheet into the listener's cache.
            EasyExcel.read(inputStream, dataListener).headRowNumber(1).doReadAll();
            List<LineDifferenceItem> cachedDataList = dataListener.getCachedDataList();
            if (!CollectionUtils.isEmpty(cachedDataList)) {
                requestId = cachedDataList.get(0).getSourceType() + "_" + cachedDataList.get(0).getToElsAccount() + "_" + cachedDataList.get(0).getSubjectNumber();
                QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("source_type", LineSourceTypeEnum.IMPORT_SOURCE.getValue());
                queryWrapper.eq("to_els_account", cachedDataList.get(0).getToElsAccount());
                queryWrapper.eq("subject_number", cachedDataList.get(0).getSubjectNumber());
                queryWrapper.eq("subject_year", cachedDataList.get(0).getSubjectYear());
                // The duplicate check uses only the first row's supplier, subject and year, so the
                // whole file is treated as belonging to that one supplier and subject.
                List<LineDifferenceItem> lineDifferenceItems = this.list(queryWrapper);

                // 只保留当年创建的数据
                Integer nowYear = DateUtil.year(new Date());
                // Existing rows created in an earlier calendar year do not block the import. For
                // example, a row created last year that carries this year's subjectYear is ignored
                // by this check.
                lineDifferenceItems = lineDifferenceItems.stream().
                        filter(item -> nowYear == DateUtil.year(item.getCreateTime())).
                        collect(Collectors.toList());

                if (!CollectionUtils.isEmpty(lineDifferenceItems)) {
                    throw new ELSBootException("标的《" + cachedDataList.get(0).getSubjectName() + "》已存在数据来源为导入、供应商为" + cachedDataList.get(0).getSupplierName() + " 的数据，不允许重复导入");
                }
            }

            // 加锁
            boolean lock = redisUtil.tryGetDistributedLock(APPLY_KEY, requestId, 60 * 60 * 1000L);
            // The lock lives up to 3,600,000 ms (one hour) unless the worker releases it sooner.
            // The key is the same constant for all imports, so any import in progress makes this
            // one fail here. The duplicate check above runs before the lock is taken.
            if (!lock) {
                throw new ELSBootException("导入中，请等待数据写入完毕，勿重复导入!");
            }

            // Copied into an effectively final local so that the anonymous Runnable can capture it
            // for the release call.
            String finalRequestId = requestId;
            // The login user is read on the request thread and installed again in the worker. The
            // worker sets the user and tenant contexts itself before running the import.
            LoginUser loginUser = SysUtil.getLoginUser();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    LoginUserContext.setUser(loginUser);
                    TenantContext.setTenant(loginUser.getElsAccount());
                    try {
                        // Calling through the Spring bean rather than this lets the aspect behind
                        // @SrmTransaction on asynImportExcel apply; a direct self-call would
                        // bypass the proxy. Exceptions are caught and logged here and never reach
                        // the request.
                        SpringContextUtils.getBean(LineDifferenceItemService.class).asynImportExcel(cachedDataList);
                    } catch (Exception e) {
                        log.error("asynImportExcel_faild:", e);
                    } finally {
                        // 删除锁
                        redisUtil.releaseDistributedLock(APPLY_KEY, finalRequestId);
                        // The contexts are cleared because pool threads are reused. Leaving them
                        // set would give a later task on the same thread this user and tenant.
                        LoginUserContext.clear();
                        TenantContext.clear();
                    }
                }
            });


            // The map is always empty. The caller receives no row count or errors, because the
            // writing continues on the worker thread.
            Map<String, Object> errorMap = new HashMap<>();
            return errorMap;
        } catch (Exception e) {
            // ELSExcelBootException passes through unchanged. Every other exception, including the
            // duplicate and lock refusals, is wrapped in a new ELSBootException that keeps its
            // message and cause.
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            } else {
                throw new ELSBootException(e.getMessage(), e, new String[0]);
            }
        }
    }

    /**
     * Converts the parsed rows in place and computes each row's net and traffic-volume amounts. It
     * then inserts them in chunks of 2000 under one new head id and saves one head whose total is
     * the section-weighted sum. All inserts come after the section loop, so an exception in that
     * loop writes nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void asynImportExcel(List<LineDifferenceItem> cachedDataList) {
        // These dictionaries turn display text from the sheet into stored values: addressType for
        // the transport type and yn for the center-point flag.
        List<DictDTO> transportTypeDictDTOS = invokeBaseRpcService.queryDictItemsByCode("addressType", TenantContext.getTenant());
        List<DictDTO> ynDictDTOS = invokeBaseRpcService.queryDictItemsByCode("yn", TenantContext.getTenant());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String subjectYear = dateFormat.format(new Date());
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal oilPrice = BigDecimal.ZERO;

        //查询油价
        List<DictDTO> oilPriceDictDTOS = invokeBaseRpcService.queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (oilPriceDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(oilPriceDictDTOS.get(0).getValue());
            // One generated head id is shared by every imported row and by the head saved at the
            // end.
            String headId = IdWorker.getIdStr();
            Set<String> sectionNumberSet = cachedDataList.stream().map(LineDifferenceItem::getSectionNumber).collect(Collectors.toSet());
            // 查询对应标的路线的档案
            QueryWrapper<SubjectFileItem> queryWrapper = new QueryWrapper<>();
            // Loads the subject file items for the first row's subject and for every section
            // number that appears in the sheet.
            queryWrapper.eq("subject_number", cachedDataList.get(0).getSubjectNumber());
            queryWrapper.in("section_number", sectionNumberSet);
            List<SubjectFileItem> nbeSubjectFileItemList = subjectFileItemService.list(queryWrapper);

            // 只保留当年创建的档案
            Integer nowYear = DateUtil.year(new Date());
            // Keeps only the archive items created in the current calendar year, matching the year
            // filter used by the duplicate check.
            nbeSubjectFileItemList = nbeSubjectFileItemList.stream().
                    filter(item -> nowYear == DateUtil.year(item.getCreateTime())).
                    collect(Collectors.toList());

            // Maps archive items by section number. Two current-year archive items with the same
            // section make toMap throw IllegalStateException.
            Map<String, SubjectFileItem> subjectMap = nbeSubjectFileItemList.stream().collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));
            Map<String, List<LineDifferenceItem>> itemListMap = cachedDataList.stream().collect(Collectors.groupingBy(LineDifferenceItem::getSectionNumber));
            for (String sectionNumber : itemListMap.keySet()) {
                List<LineDifferenceItem> lineDifferenceItemList = itemListMap.get(sectionNumber);
                SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
                if (null != lineDifferenceItemList && lineDifferenceItemList.size() > 0) {
                    // Every section in the sheet must have a current-year archive item. Otherwise
                    // the import stops with a message naming the subject and the section.
                    if (null == subjectItem) {
                        throw new ELSBootException("请先维护【" + lineDifferenceItemList.get(0).getSubjectNumber() + "_" + sectionNumber + "】的标的档案信息！");
                    }
                    BigDecimal subjectAmount = BigDecimal.ZERO;
                    for (LineDifferenceItem lineDifferenceItem : lineDifferenceItemList) {
                        lineDifferenceItem.setHeadId(headId);
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.IMPORT_SOURCE.getValue());    //导入来源
                        // Text is matched exactly. When several dictionary entries match, their
                        // values are concatenated, and a text matching none leaves a transport
                        // type that no branch below handles.
                        String transportTypeDictValue = transportTypeDictDTOS.parallelStream().filter(dict -> dict.getText().equals(lineDifferenceItem.getTransportType())).map(DictDTO::getValue).collect(Collectors.joining());
                        String ynDictValue = ynDictDTOS.parallelStream().filter(dict -> dict.getText().equals(lineDifferenceItem.getCenterPoint())).map(DictDTO::getValue).collect(Collectors.joining());
                        lineDifferenceItem.setTransportType(transportTypeDictValue);
                        lineDifferenceItem.setCenterPoint(ynDictValue);
                        lineDifferenceItem.setSourceNumber(lineDifferenceItem.getEnquiryNumber());
                        lineDifferenceItem.setSourceItemNumber(lineDifferenceItem.getEnquiryItemNumber());
                        lineDifferenceItem.setSubjectYear(subjectYear);
                        lineDifferenceItem.setIsShow("1");
                        // taxRate is a percentage held as a string, e.g. "9". A non-numeric value
                        // throws NumberFormatException.
                        BigDecimal taxRate = new BigDecimal(lineDifferenceItem.getTaxRate());

                        // Each gross price is rounded to a whole number before the net price is
                        // derived. For example, 109.4 becomes 109; with tax 9 the divisor is 1 +
                        // 0.0900 = 1.0900, giving 109 / 1.0900 = 100.00. A null price leaves both
                        // gross and net unchanged.
                        if (null != lineDifferenceItem.getIntervalRatioPrice1()) {
                            lineDifferenceItem.setIntervalRatioPrice1(lineDifferenceItem.getIntervalRatioPrice1().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice1(lineDifferenceItem.getIntervalRatioPrice1().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice2()) {
                            lineDifferenceItem.setIntervalRatioPrice2(lineDifferenceItem.getIntervalRatioPrice2().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice2(lineDifferenceItem.getIntervalRatioPrice2().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice3()) {
                            lineDifferenceItem.setIntervalRatioPrice3(lineDifferenceItem.getIntervalRatioPrice3().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice3(lineDifferenceItem.getIntervalRatioPrice3().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice4()) {
                            lineDifferenceItem.setIntervalRatioPrice4(lineDifferenceItem.getIntervalRatioPrice4().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice4(lineDifferenceItem.getIntervalRatioPrice4().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToDoorPrice()) {
                            lineDifferenceItem.setToDoorPrice(lineDifferenceItem.getToDoorPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToDoorNetPrice(lineDifferenceItem.getToDoorPrice().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToStationPrice()) {
                            lineDifferenceItem.setToStationPrice(lineDifferenceItem.getToStationPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToStationNetPrice(lineDifferenceItem.getToStationPrice().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToDoorTonsPrice()) {
                            lineDifferenceItem.setToDoorTonsPrice(lineDifferenceItem.getToDoorTonsPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToDoorTonsNetPrice(lineDifferenceItem.getToDoorTonsPrice().divide((BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP))), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        // For type "2" the net amount is the archive-weighted mix of the four
                        // interval net prices. For example, 100, 110, 120 and 130 with ratios 40,
                        // 30, 20 and 10 give 40 + 33 + 24 + 13 = 110. All four interval prices and
                        // ratios must be present.
                        if ("2".equals(lineDifferenceItem.getTransportType())) {
                            BigDecimal netPrice1 = lineDifferenceItem.getIntervalRatioNetPrice1().multiply((subjectItem.getIntervalRatio1().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                            BigDecimal netPrice2 = lineDifferenceItem.getIntervalRatioNetPrice2().multiply((subjectItem.getIntervalRatio2().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                            BigDecimal netPrice3 = lineDifferenceItem.getIntervalRatioNetPrice3().multiply((subjectItem.getIntervalRatio3().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                            BigDecimal netPrice4 = lineDifferenceItem.getIntervalRatioNetPrice4().multiply((subjectItem.getIntervalRatio4().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                            BigDecimal netAmount = netPrice1.add(netPrice2).add(netPrice3).add(netPrice4);
                            lineDifferenceItem.setNetAmount(netAmount.setScale(6, BigDecimal.ROUND_HALF_UP));
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        } else if ("1".equals(lineDifferenceItem.getTransportType())) {
                            // Types "1" and "2" keep 6 decimals on the net amount, while types "3"
                            // and "4" round it to 2. Every type then weights the net amount by its
                            // own share divided by 100.
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorNetPrice().setScale(6, BigDecimal.ROUND_HALF_UP));
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        } else if ("3".equals(lineDifferenceItem.getTransportType())) {
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorTonsNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        } else if ("4".equals(lineDifferenceItem.getTransportType())) {
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToStationNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        }
                        // subjectAmount accumulates the traffic-volume amounts of all rows in this
                        // section.
                        subjectAmount = subjectAmount.add(lineDifferenceItem.getTrafficVolumeAmount());
                    }
                    // Applies the section weight. For example, a section amount of 150 with an
                    // archive share of 40 adds 150 × 0.4000 = 60 to the total.
                    BigDecimal trafficVolumeProportion = subjectItem.getTrafficVolumeProportion();
                    totalAmount = totalAmount.add(subjectAmount.multiply(trafficVolumeProportion.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)));
                } else {
                    throw new ELSBootException("线路差异报表行信息不能为空！");
                }

            }

            if (!CollectionUtils.isEmpty(cachedDataList)) {
                // The owning account is the tenant installed by the worker thread that importExcel
                // started.
                cachedDataList.forEach(item -> item.setElsAccount(TenantContext.getTenant()));
                // partition returns consecutive views of up to 2000 rows each, and each chunk is
                // passed to insertBatchSomeColumn in turn.
                List<List<LineDifferenceItem>> subList = ListUtils.partition(cachedDataList, 2000);
                for (List<LineDifferenceItem> itemList : subList) {
                    lineDifferenceItemMapper.insertBatchSomeColumn(itemList);
                }
                // The head fields come from the first row. totalNetAmount is the section-weighted
                // total rounded to 2 decimals.
                LineDifferenceHead differenceHead = new LineDifferenceHead();
                differenceHead.setId(headId);
                differenceHead.setElsAccount(cachedDataList.get(0).getElsAccount());
                differenceHead.setSupplierName(cachedDataList.get(0).getSupplierName());
                differenceHead.setSourceId(cachedDataList.get(0).getId());
                differenceHead.setSourceNumber(cachedDataList.get(0).getEnquiryNumber());
                differenceHead.setSourceType(LineSourceTypeEnum.IMPORT_SOURCE.getValue());
                differenceHead.setToElsAccount(cachedDataList.get(0).getToElsAccount());
                differenceHead.setSubjectNumber(cachedDataList.get(0).getSubjectNumber());
                differenceHead.setSubjectName(cachedDataList.get(0).getSubjectName());
                differenceHead.setSubjectFileHeadId(cachedDataList.get(0).getSubjectFileHeadId());
                differenceHead.setTransportType(cachedDataList.get(0).getTransportType());
                differenceHead.setTotalNetAmount(totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                differenceHead.setSubjectYear(subjectYear);
                lineDifferenceHeadService.save(differenceHead);
            }
        } else {
            // Raised when the oil-price dictionary has no entries. It is thrown before any
            // conversion, so no row is inserted.
            throw new ELSBootException("请维护好油价字典值");
        }
    }

}

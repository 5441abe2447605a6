/*
 * Builds line-difference rows (LineDifferenceItem) and their heads from three sources: enquiry
 * quotations, e-bidding results and Excel imports, and also deletes and batch-refreshes them. The
 * enquiry path copies each quoted enquiry line into a new row, picks its net amount by subject
 * type and batch-saves the rows. The two e-bidding paths load the enquiry lines of the suppliers
 * recorded on e-bidding heads and lower their prices in place by each supplier's bidding range
 * before saving. The import path parses the workbook on the request thread, checks for a duplicate
 * import and takes a Redis lock, then hands the rows to asynImportExcel on a pool thread with the
 * caller's user and tenant copied in. Every generation, refresh and asynchronous import method
 * reads the "srmOilPrice" dictionary first and fails when it has no entries.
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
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

import javax.annotation.Resource;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service for LineDifferenceItem rows; inherits the generic list, lambdaQuery and saveBatch
 * helpers from BaseServiceImpl and adds the generation, import, delete and refresh logic.
 */
@Slf4j
@Service
public class LineDifferenceItemServiceImpl extends BaseServiceImpl<LineDifferenceItemMapper, LineDifferenceItem> implements LineDifferenceItemService {

    /**
     * Mapper used for the custom queries (selectByMainId, deleteBatchByIdList,
     * refreshCenterVarianceRatio) and for plain selectList calls.
     */
    @Autowired
    private LineDifferenceItemMapper lineDifferenceItemMapper;

    /**
     * Head service, used to find quoting suppliers, to remove a head on delete and to save the
     * head built by an import.
     */
    @Autowired
    private LineDifferenceHeadService lineDifferenceHeadService;

    /**
     * Supplier-side e-bidding item mapper; its rows supply each supplier's bidding range.
     */
    @Autowired
    private SaleEbiddingItemLpMapper saleEbiddingItemMapper;

    /**
     * Used only by deleteLineDifference, to block deleting a supplier whose e-bidding item for the
     * subject has already won the bid.
     */
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;

    /**
     * Source of the subject file lines whose interval ratios and traffic volume proportions weight
     * imported prices.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * Pool that runs the asynchronous half of importExcel, so the upload request returns before
     * the rows are written.
     */
    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService executor;

    /**
     * Provides the distributed lock that lets only one holder of APPLY_KEY run an import at a
     * time.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Lock key shared by every import, whatever the supplier or subject; the request id is stored
     * as the holder value.
     */
    private static final String APPLY_KEY = "sys:nbeLineDifference:import";

    /**
     * Divisor that turns a percentage into a fraction, e.g. a traffic volume proportion of 20
     * becomes 0.200000.
     */
    private static final BigDecimal ONE_HUNDRED = new BigDecimal("100");

    /**
     * Returns the rows of one head, using the mapper's own query rather than a wrapper.
     */
    @Override
    public List<LineDifferenceItem> selectByMainId(String mainId) {
        return lineDifferenceItemMapper.selectByMainId(mainId);
    }

    /**
     * Turns quoted enquiry lines into line-difference rows with source type ENQUIRY_SOURCE and
     * saves them in batches of 2000. Subject type "2" fills net amount from the enquiry net price
     * and refills kilometres from the initial price table. Types "1", "3" and "4" take a rounded
     * to-door, to-door-tons or to-station net price instead. The passed enquiry lines are changed
     * in place (kilometre).
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void generateLineDifferenceItems(PurchaseEnquiryHeadLp purchaseEnquiryHead, List<PurchaseEnquiryItemLp> purchaseEnquiryItemList, List<String> toElsAccountList) {
        // 查询报价表的初始化价格
        List<ElsInitialTableDTO> initialTableList =
                SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTableListByRelationId(purchaseEnquiryHead.getId());
        // Each initial table entry stores an enquiry line as JSON; it is parsed back into a
        // PurchaseEnquiryItemLp so its kilometre can be read later.
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }
        // Key is item number followed directly by section number; Collectors.toMap with no merge
        // function throws IllegalStateException when two initial entries share a key.
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));


        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        // Subject year is the current calendar year from the server clock, as four digits, for
        // every row built in this call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String subjectYear = dateFormat.format(new Date());

        QueryWrapper<LineDifferenceHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_number", purchaseEnquiryHead.getEnquiryNumber());
        queryWrapper.eq("subject_number", purchaseEnquiryHead.getSubjectNumber());
        queryWrapper.eq("source_type", LineSourceTypeEnum.ENQUIRY_SOURCE.getValue());
        lineDifferenceHeadService.list(queryWrapper);

        // The oil price dictionary must have at least one entry; if it is empty the method throws
        // "请维护好油价字典值" before building anything.
        List<DictDTO> transportTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        BigDecimal oilPrice = BigDecimal.ZERO;
        if (transportTypeDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(transportTypeDictDTOS.get(0).getValue());
            log.error("价格差异开始计算：" + new Date());
            // Groups lines by section, arrive province and supplier joined with "_"; groups are
            // visited in HashMap order, so row order in the saved batch follows no fixed sequence.
            Map<String, List<PurchaseEnquiryItemLp>> purchaseItemMap =
                    purchaseEnquiryItemList.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "_" + item.getArriveProvince() + "_" + item.getToElsAccount()));
            for (Map.Entry<String, List<PurchaseEnquiryItemLp>> itemListEntry : purchaseItemMap.entrySet()) {
                List<PurchaseEnquiryItemLp> enquiryItems = itemListEntry.getValue();
                // Subject type comes from the enquiry head, so every line in one call takes the
                // same branch.
                if ("2".equals(purchaseEnquiryHead.getSubjectType())) {
                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {
                        // 从初始化数据回填公里数
                        PurchaseEnquiryItemLp initItem = itemMap.get(purchaseEnquiryItem.getItemNumber() + purchaseEnquiryItem.getSectionNumber());
                        if (initItem != null) {
                            purchaseEnquiryItem.setKilometre(initItem.getKilometre());
                        } else {
                            log.error("initItem_isnull_");
                        }
                        LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                        // Copies every same-named property first; the setters below then override
                        // the fields whose meaning differs between the two entities.
                        BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                        // Clears the copied enquiry line id so the row is inserted as a new
                        // record; the enquiry line id is kept in sourceItemId instead.
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue());
                        lineDifferenceItem.setSourceId(purchaseEnquiryItem.getHeadId());
                        lineDifferenceItem.setSourceNumber(purchaseEnquiryItem.getEnquiryNumber());
                        lineDifferenceItem.setSourceItemId(purchaseEnquiryItem.getId());
                        lineDifferenceItem.setSourceItemNumber(purchaseEnquiryItem.getItemNumber());
                        // The enquiry head's subject type code is stored as the row's transport
                        // type, so later readers branch on the same "1" to "4" codes.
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
                        // Rows generated here are marked visible with "1".
                        lineDifferenceItem.setIsShow("1");
                        lineDifferenceItem.setExpiryDate(purchaseEnquiryHead.getExpiryDate());
                        lineDifferenceItem.setEffectiveDate(purchaseEnquiryHead.getEffectiveDate());
                        // Traffic volume amount is set only when at least one supplier account was
                        // passed. Example: net amount 500 and proportion 20 give 500 × 0.200000 =
                        // 100.000000.
                        if (toElsAccountList.size() > 0) {
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(ONE_HUNDRED, 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        }
                        lineDifferenceItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        lineDifferenceItemList.add(lineDifferenceItem);
                    }
                } else {
                    // Non-"2" subject types: same copying, plus the to-station date and a net
                    // amount chosen below.
                    for (PurchaseEnquiryItemLp purchaseEnquiryItem : enquiryItems) {
                        LineDifferenceItem lineDifferenceItem = new LineDifferenceItem();
                        BeanUtils.copyProperties(purchaseEnquiryItem, lineDifferenceItem);
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.ENQUIRY_SOURCE.getValue());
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
                        if ("1".equals(purchaseEnquiryHead.getSubjectType())) {
                            // For subject type "1" the enquiry's arrive city is moved into
                            // arriveCityStation and arriveCity is cleared, then net amount is the
                            // to-door net price rounded half-up to 2 decimals.
                            lineDifferenceItem.setArriveCityStation(purchaseEnquiryItem.getArriveCity());
                            lineDifferenceItem.setArriveCity(null);
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if ("3".equals(purchaseEnquiryHead.getSubjectType())) {
                            // Type "3" uses the to-door-tons net price and type "4" the to-station
                            // net price, both rounded to 2 decimals; any other type keeps the net
                            // amount copied from the enquiry line.
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToDoorTonsNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else if ("4".equals(purchaseEnquiryHead.getSubjectType())) {
                            lineDifferenceItem.setNetAmount(lineDifferenceItem.getToStationNetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (toElsAccountList.size() > 0) {
                            // Same traffic-volume formula as above, but the proportion is read
                            // from the enquiry line rather than from the copied row.
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(purchaseEnquiryItem.getTrafficVolumeProportion().divide(ONE_HUNDRED, 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        }
                        lineDifferenceItemList.add(lineDifferenceItem);
                    }
                }
            }
            log.error("价格差异计算结束：" + new Date());
            // An empty result skips the insert; rows are written 2000 per batch.
            if (lineDifferenceItemList.size() > 0) {
                log.error("价格差异开始写入：" + new Date());
                saveBatch(lineDifferenceItemList, 2000);
                log.error("价格差异写入结束：" + new Date());
            }

        } else {
            throw new ELSBootException("请维护好油价字典值");
        }
    }

    /**
     * E-bidding variant of generation. Quoting suppliers are those with EBIDDING_SOURCE heads for
     * this e-bidding number, ordered by ascending total net amount; their enquiry lines are loaded
     * and each supplier's positive bidding range lowers the line prices in place. Gathered rows
     * are then saved in batches of 2000. Throws when no supplier head exists or the oil price
     * dictionary is empty.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void generateLineDifferenceItems(PurchaseEbiddingHeadLp purchaseEbiddingHead, List<PurchaseEbiddingItemLp> purchaseEbiddingItems, List<String> toElsAccountList) {
        // 查询报价表的初始化价格
        PurchaseEbiddingItemLp purchaseEbiddingItem = purchaseEbiddingItems.get(0);
        // The initial price table is looked up by the enquiry id the e-bidding head points to, not
        // by the e-bidding id.
        List<ElsInitialTableDTO> initialTableList =
                SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTableListByRelationId(purchaseEbiddingHead.getEnquiryId());
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));

        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        String subjectYear = String.valueOf(LocalDate.now().getYear());

        // 查询报价供应商
        List<LineDifferenceHead> LineDifferenceHeads = lineDifferenceHeadService.lambdaQuery().eq(LineDifferenceHead::getSourceNumber, purchaseEbiddingHead.getEbiddingNumber())
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .list();
        // Supplier accounts keep the head order, cheapest total net amount first.
        List<String> supplierAccounts = LineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        if (CollUtil.isEmpty(supplierAccounts)) {
            throw new ELSBootException("找不到报价的供应商");
        }

        List<DictDTO> transportTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (CollUtil.isEmpty(transportTypeDictDTOS)) {
            throw new ELSBootException("请维护好油价字典值");
        }

        BigDecimal oilPrice = ObjectUtil.defaultIfNull(new BigDecimal(transportTypeDictDTOS.get(0).getValue()), BigDecimal.ZERO);
        // Supplier count is capped at 3: five quoting suppliers give 3, two give 2.
        BigDecimal supplierCounts = supplierAccounts.size() >= 3 ? new BigDecimal("3") : new BigDecimal(supplierAccounts.size());

        // Loads every enquiry line of the linked enquiry that belongs to one of the quoting
        // suppliers; the service is fetched from the Spring context rather than injected.
        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class).lambdaQuery()
                .eq(PurchaseEnquiryItemLp::getHeadId, purchaseEbiddingHead.getEnquiryId())
                .in(PurchaseEnquiryItemLp::getToElsAccount, supplierAccounts)
                .list();

        // The mapper query is not limited by account, so the result is narrowed here to the
        // quoting suppliers.
        List<SaleEbiddingItemLp> saleEbiddingItems = saleEbiddingItemMapper.selectWithoutElsAccountByEbiddingNumber(purchaseEbiddingHead.getEbiddingNumber())
                .stream().filter(o -> supplierAccounts.contains(o.getElsAccount())).collect(Collectors.toList());

        // 各供应商大于0的竞价幅度
        Map<String, BigDecimal> ebiddingRangeMap = saleEbiddingItems.stream()
                .filter(o -> ObjectUtil.defaultIfNull(o.getEbiddingRange(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0)
                .collect(Collectors.toMap(SaleEbiddingItemLp::getElsAccount, SaleEbiddingItemLp::getEbiddingRange, (oldValue, newValue) -> oldValue));

        // 按供应商的竞价幅度下调报价
        purchaseEnquiryItems.forEach(purchaseEnquiryItem -> {
            // Only suppliers with a positive bidding range are in this map; if one supplier has two
            // such sale items, the first one is used. The calculation below changes the loaded
            // enquiry entities in place.
            BigDecimal ebiddingRange = ebiddingRangeMap.get(purchaseEnquiryItem.getToElsAccount());
            if (ObjectUtil.isNotNull(ebiddingRange) && ebiddingRange.compareTo(BigDecimal.ZERO) > 0) {
                calculateEbiddingPrice(purchaseEbiddingHead, purchaseEnquiryItem, ebiddingRange);
            }
        });

        // 只保留本次传入供应商的报价行
        List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = purchaseEnquiryItems.stream()
                .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());

        // Groups all loaded lines, not only the ones for the passed suppliers, by arrive province;
        // Collectors.groupingBy throws NullPointerException if any line has a null province.
        Map<String, List<PurchaseEnquiryItemLp>> enquiryItemGroupByArriveProvince = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getArriveProvince));
        // Capacity is one slot per province group.
        List<Future<List<LineDifferenceItem>>> futures = new ArrayList<>(enquiryItemGroupByArriveProvince.size());

        // Waits on each future in turn and appends its non-empty result; any failure, including an
        // exception thrown by the task, is rethrown as ELSBootException carrying only the message.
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

        // Rows gathered from the futures are inserted 2000 per batch, and nothing is written when
        // none were gathered.
        if (lineDifferenceItemList.size() > 0) {
            saveBatch(lineDifferenceItemList, 2000);
        }

    }

    /**
     * Lists the supplier rows the mapper returns for a source type, subject and year, copying each
     * into a view object by matching property names.
     */
    @Override
    public List<LineSupplierListVO> getLineSupplierList(String sourceType, String subjectNumber, String subjectYear) {
        List<LineDifferenceItem> lineSupplierList = baseMapper.getLineSupplierList(sourceType, subjectNumber, subjectYear);
        List<LineSupplierListVO> supplierListVOS = new ArrayList<>();
        for (LineDifferenceItem lineDifferenceItem : lineSupplierList) {
            LineSupplierListVO LineSupplierListVO = new LineSupplierListVO();
            BeanUtils.copyProperties(lineDifferenceItem, LineSupplierListVO);
            supplierListVOS.add(LineSupplierListVO);
        }
        return supplierListVOS;
    }

    /**
     * Deletes every row of the given source id and source type in one mapper statement.
     */
    @Override
    public void deleteBatchBySourceId(String sourceId, String sourceType) {
        getBaseMapper().deleteBySourceId(sourceId, sourceType);
    }

    /**
     * Deletes one supplier's imported rows for a subject and year, together with their matching
     * head. All four filter fields are required, only IMPORT_SOURCE data may be deleted, and a
     * supplier whose e-bidding item for that subject and year is BID_WIN blocks the delete.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void deleteLineDifference(LineDifferenceItem lineDifferenceItem) {
        // Spring Assert.notNull throws IllegalArgumentException with the given message when a
        // field is null; blank strings pass.
        Assert.notNull(lineDifferenceItem.getSourceType(), "请选择来源类型");
        Assert.notNull(lineDifferenceItem.getSubjectNumber(), "请填写标的编码");
        Assert.notNull(lineDifferenceItem.getSubjectYear(), "请选择标的年份");
        Assert.notNull(lineDifferenceItem.getToElsAccount(), "请选择要删除的供应商");

        // Only import-sourced data may be removed here; enquiry and e-bidding rows are rejected
        // with an error.
        if (!LineSourceTypeEnum.IMPORT_SOURCE.getValue().equals(lineDifferenceItem.getSourceType())) {
            throw new ELSBootException("只能删除来源类型为导入的数据，请检查");
        }

        // 根据来源类型、标的编码、标的年份、供应商查询
        QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_type", lineDifferenceItem.getSourceType());
        queryWrapper.eq("subject_number", lineDifferenceItem.getSubjectNumber());
        queryWrapper.eq("subject_year", lineDifferenceItem.getSubjectYear());
        queryWrapper.eq("to_els_account", lineDifferenceItem.getToElsAccount());
        // Finds the rows to delete; they all share the four filter values, so the first row can
        // stand for all of them below.
        List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemMapper.selectList(queryWrapper);

        if (lineDifferenceItemList.size() > 0) {
            QueryWrapper<LineDifferenceHead> headQueryWrapper = new QueryWrapper<>();
            headQueryWrapper.eq("source_type", lineDifferenceItemList.get(0).getSourceType());
            headQueryWrapper.eq("subject_number", lineDifferenceItemList.get(0).getSubjectNumber());
            headQueryWrapper.eq("subject_year", lineDifferenceItemList.get(0).getSubjectYear());
            headQueryWrapper.eq("to_els_account", lineDifferenceItemList.get(0).getToElsAccount());
            // MyBatis-Plus getOne with a wrapper fails when more than one head matches, which
            // aborts the delete.
            LineDifferenceHead lineDifferenceHead = lineDifferenceHeadService.getOne(headQueryWrapper);
            if (lineDifferenceHead != null) {

                QueryWrapper<PurchaseEbiddingItemLp> ebiddingItemQueryWrapper = new QueryWrapper<>();
                ebiddingItemQueryWrapper.eq("subject_number", lineDifferenceItemList.get(0).getSubjectNumber());
                ebiddingItemQueryWrapper.eq("subject_year", lineDifferenceItemList.get(0).getSubjectYear());
                ebiddingItemQueryWrapper.eq("to_els_account", lineDifferenceItemList.get(0).getToElsAccount());
                // The bid-won check runs before the head is removed, so a won bid stops the whole
                // delete with nothing removed. getOne again fails if several e-bidding items
                // match.
                PurchaseEbiddingItemLp ebiddingItem = purchaseEbiddingItemService.getOne(ebiddingItemQueryWrapper);
                if (ebiddingItem != null) {
                    if (EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(ebiddingItem.getItemStatus())) {
                        throw new ELSBootException("供应商" + ebiddingItem.getSupplierName() + "标的编码为" + ebiddingItem.getSubjectNumber() + "已定标，不可删除，请检查");
                    }
                }

                // The head is removed only when one is found; the item rows are deleted either
                // way.
                lineDifferenceHeadService.removeById(lineDifferenceHead);
            }

            // 删除明细数据
            List<String> ids = lineDifferenceItemList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            // Removes the item rows by their primary keys in one mapper call.
            lineDifferenceItemMapper.deleteBatchByIdList(ids);
        } else {
            // Nothing matched the four filters, so the call fails instead of silently doing
            // nothing.
            throw new ELSBootException("未查到有效数据，请检查");
        }

    }

    /**
     * Writes the given rows back through the mapper's refreshCenterVarianceRatio update in slices
     * of at most 2000, after checking that the oil price dictionary has an entry; an empty
     * dictionary throws "请维护好油价字典值".
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void refreshCenterVarianceRatio(List<LineDifferenceItem> lineDifferenceItemList, PurchaseEnquiryHeadLp head) {
        List<DictDTO> transportTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        BigDecimal oilPrice = BigDecimal.ZERO;
        if (transportTypeDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(transportTypeDictDTOS.get(0).getValue());
            // Grouping key is section, arrive province and supplier joined with "_", the same
            // shape as in enquiry generation.
            Map<String, List<LineDifferenceItem>> lineDifferenceItemMap = lineDifferenceItemList.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "_" + item.getArriveProvince() + "_" + item.getToElsAccount()));
            for (Map.Entry<String, List<LineDifferenceItem>> itemListEntry : lineDifferenceItemMap.entrySet()) {
                List<LineDifferenceItem> lineDifferenceItems = itemListEntry.getValue();
                if ("2".equals(head.getSubjectType())) {
                    for (LineDifferenceItem item : lineDifferenceItems) {
                    }
                }
            }
            if (lineDifferenceItemList.size() > 0) {
                // 按每批2000条分批更新
                List<List<LineDifferenceItem>> updateList = new ArrayList<>();
                // Slicing example: 4500 rows give updateCount 2, slices [0,2000) and [2000,4000),
                // then the remainder [4000,4500). Exactly 2000 rows give one slice and no
                // remainder; 1500 rows give updateCount 0 and the whole list as one slice.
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
                // One-based batch counter, used only in the log lines.
                int hasBendUpdate = 1;
                for (List<LineDifferenceItem> lineDifferenceItems : updateList) {
                    log.error("第" + hasBendUpdate + "次询价差异报表更新中心点差异开始：" + new Date());
                    // Slices are subList views of the caller's list, so that list must not be
                    // structurally changed while the updates run.
                    lineDifferenceItemMapper.refreshCenterVarianceRatio(lineDifferenceItems);
                    log.error("第" + hasBendUpdate + "次询价差异报表更新中心点差异结束：" + new Date());
                    hasBendUpdate += 1;
                }
            }

        } else {
            throw new ELSBootException("请维护好油价字典值");
        }
    }

    /**
     * 按竞价幅度下调报价行的各项价格
     */
    private void calculateEbiddingPrice(PurchaseEbiddingHeadLp purchaseEbiddingHead, PurchaseEnquiryItemLp purchaseEnquiryItem, BigDecimal ebiddingRange) {
        // Applies the same percentage cut to the four common price fields, then to the fields of
        // the head's subject type. Values are replaced on the passed entity; a null or zero price
        // becomes zero.
        purchaseEnquiryItem.setNetPrice(reversePirce(purchaseEnquiryItem.getNetPrice(), ebiddingRange));
        purchaseEnquiryItem.setPrice(reversePirce(purchaseEnquiryItem.getPrice(), ebiddingRange));
        purchaseEnquiryItem.setTaxAmount(reversePirce(purchaseEnquiryItem.getTaxAmount(), ebiddingRange));
        purchaseEnquiryItem.setNetAmount(reversePirce(purchaseEnquiryItem.getNetAmount(), ebiddingRange));

        // 按标的类型下调对应的价格字段
        if ("2".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setIntervalRatioPrice1(reversePirce(purchaseEnquiryItem.getIntervalRatioPrice1(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice2(reversePirce(purchaseEnquiryItem.getIntervalRatioPrice2(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice3(reversePirce(purchaseEnquiryItem.getIntervalRatioPrice3(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioPrice4(reversePirce(purchaseEnquiryItem.getIntervalRatioPrice4(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice1(reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice1(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice2(reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice2(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice3(reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice3(), ebiddingRange));
            purchaseEnquiryItem.setIntervalRatioNetPrice4(reversePirce(purchaseEnquiryItem.getIntervalRatioNetPrice4(), ebiddingRange));
        } else if ("1".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToDoorPrice(reversePirce(purchaseEnquiryItem.getToDoorPrice(), ebiddingRange));
            purchaseEnquiryItem.setToDoorNetPrice(reversePirce(purchaseEnquiryItem.getToDoorNetPrice(), ebiddingRange));
        } else if ("3".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToDoorTonsPrice(reversePirce(purchaseEnquiryItem.getToDoorTonsPrice(), ebiddingRange));
            purchaseEnquiryItem.setToDoorTonsNetPrice(reversePirce(purchaseEnquiryItem.getToDoorTonsNetPrice(), ebiddingRange));
        } else if ("4".equals(purchaseEbiddingHead.getSubjectType())) {
            purchaseEnquiryItem.setToStationPrice(reversePirce(purchaseEnquiryItem.getToStationPrice(), ebiddingRange));
            purchaseEnquiryItem.setToStationNetPrice(reversePirce(purchaseEnquiryItem.getToStationNetPrice(), ebiddingRange));
        }
    }


    /**
     * 按竞价幅度（百分比）下调价格
     *
     * @param price         报价
     * @param ebiddingRange 竞价幅度
     * @return 下调后的价格
     */
    private BigDecimal reversePirce(BigDecimal price, BigDecimal ebiddingRange) {
        // 报价为空或为0时返回0
        if (ObjectUtil.defaultIfNull(price, BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        // Example: price 200 and range 5 give 200 − 200 × 0.05 = 190.000000; the result always has
        // scale 6.
        return price.subtract(price.multiply(ebiddingRange.multiply(new BigDecimal("0.01")))).setScale(6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Variant of e-bidding generation that also checks rows already generated for this subject,
     * EBIDDING_SOURCE and enquiry number. New rows are saved only when there are no earlier rows
     * or some earlier row has a non-blank fbk7, and any earlier rows are then passed to the
     * mapper's fbk7 batch update.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void tempGenerateLineDifferenceItems(PurchaseEbiddingHeadLp purchaseEbiddingHead, List<PurchaseEbiddingItemLp> purchaseEbiddingItems, List<String> toElsAccountList) {
        // Throws IndexOutOfBoundsException when the e-bidding item list is empty.
        PurchaseEbiddingItemLp purchaseEbiddingItem = purchaseEbiddingItems.get(0);

        // 查询报价表的初始化价格
        List<ElsInitialTableDTO> initialTableList =
                SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).getInitTableListByRelationId(purchaseEbiddingHead.getEnquiryId());
        List<PurchaseEnquiryItemLp> initItemList = new ArrayList<>();
        for (ElsInitialTableDTO table : initialTableList) {
            PurchaseEnquiryItemLp enquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            initItemList.add(enquiryItem);
        }
        // Same itemNumber+sectionNumber keying as in the other generators; duplicate keys throw
        // IllegalStateException.
        Map<String, PurchaseEnquiryItemLp> itemMap = initItemList.stream().collect(Collectors.toMap(item -> item.getItemNumber() + item.getSectionNumber(), Function.identity()));

        List<LineDifferenceItem> lineDifferenceItemList = new ArrayList<>();
        String subjectYear = String.valueOf(LocalDate.now().getYear());

        // 查询报价供应商
        List<LineDifferenceHead> LineDifferenceHeads = lineDifferenceHeadService.lambdaQuery().eq(LineDifferenceHead::getSourceNumber, purchaseEbiddingHead.getEbiddingNumber())
                .eq(LineDifferenceHead::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                .orderByAsc(LineDifferenceHead::getTotalNetAmount)
                .list();
        // Quoting suppliers, cheapest total net amount first; none found is an error.
        List<String> supplierAccounts = LineDifferenceHeads.stream().map(LineDifferenceHead::getToElsAccount).collect(Collectors.toList());
        if (CollUtil.isEmpty(supplierAccounts)) {
            throw new ELSBootException("找不到报价的供应商");
        }

        List<DictDTO> transportTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (CollUtil.isEmpty(transportTypeDictDTOS)) {
            throw new ELSBootException("请维护好油价字典值");
        }

        BigDecimal oilPrice = ObjectUtil.defaultIfNull(new BigDecimal(transportTypeDictDTOS.get(0).getValue()), BigDecimal.ZERO);
        // Supplier count is capped at 3, exactly as in the other e-bidding generator.
        BigDecimal supplierCounts = supplierAccounts.size() >= 3 ? new BigDecimal("3") : new BigDecimal(supplierAccounts.size());

        // Loads every enquiry line of the linked enquiry for the quoting suppliers; these entities
        // are then lowered in place by bidding range.
        List<PurchaseEnquiryItemLp> purchaseEnquiryItems = SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class).lambdaQuery()
                .eq(PurchaseEnquiryItemLp::getHeadId, purchaseEbiddingHead.getEnquiryId())
                .in(PurchaseEnquiryItemLp::getToElsAccount, supplierAccounts)
                .list();

        // Keeps only the supplier-side items whose account belongs to a quoting supplier.
        List<SaleEbiddingItemLp> saleEbiddingItems = saleEbiddingItemMapper.selectWithoutElsAccountByEbiddingNumber(purchaseEbiddingHead.getEbiddingNumber())
                .stream().filter(o -> supplierAccounts.contains(o.getElsAccount())).collect(Collectors.toList());

        // 各供应商大于0的竞价幅度
        Map<String, BigDecimal> ebiddingRangeMap = saleEbiddingItems.stream()
                .filter(o -> ObjectUtil.defaultIfNull(o.getEbiddingRange(), BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0)
                .collect(Collectors.toMap(SaleEbiddingItemLp::getElsAccount, SaleEbiddingItemLp::getEbiddingRange, (oldValue, newValue) -> oldValue));


        // 按供应商的竞价幅度下调报价
        purchaseEnquiryItems.forEach(purchaseEnquiryItem -> {
            // Suppliers without a positive range keep their original prices.
            BigDecimal ebiddingRange = ebiddingRangeMap.get(purchaseEnquiryItem.getToElsAccount());
            if (ObjectUtil.isNotNull(ebiddingRange) && ebiddingRange.compareTo(BigDecimal.ZERO) > 0) {
                calculateEbiddingPrice(purchaseEbiddingHead, purchaseEnquiryItem, ebiddingRange);
            }
        });

        // 只保留本次传入供应商的报价行
        List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = purchaseEnquiryItems.stream()
                .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());

        // 已生成过明细的供应商
        QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
        // Selects only the distinct supplier accounts, so each returned entity carries just
        // toElsAccount.
        queryWrapper.select("DISTINCT to_els_account");
        queryWrapper.eq("subject_number", purchaseEbiddingHead.getSubjectNumber());
        queryWrapper.eq("source_type", LineSourceTypeEnum.EBIDDING_SOURCE.getValue());
        queryWrapper.eq("enquiry_number", purchaseEbiddingHead.getEnquiryNumber());
        List<String> generatedToElsAccounts = this.list(queryWrapper).stream()
                .map(LineDifferenceItem::getToElsAccount).collect(Collectors.toList());

        List<LineDifferenceItem> generatedItems = new ArrayList<>();
        // Starts true, so when nothing was generated before, the save below is not blocked.
        boolean isFbk7AlreadyRefreshed = true;
        if (CollUtil.isNotEmpty(generatedToElsAccounts)) {
            // Reads only the id, the key columns and fbk7 of existing rows, the fields needed for
            // the key map and the fbk7 update.
            generatedItems = this.lambdaQuery().select(
                            ParentEntity::getId, LineDifferenceItem::getToElsAccount,
                            LineDifferenceItem::getArriveProvince,
                            LineDifferenceItem::getSectionNumber,
                            LineDifferenceItem::getEnquiryItemNumber,
                            LineDifferenceItem::getFbk7)
                    .eq(LineDifferenceItem::getSubjectNumber, purchaseEbiddingHead.getSubjectNumber())
                    .eq(LineDifferenceItem::getSourceType, LineSourceTypeEnum.EBIDDING_SOURCE.getValue())
                    .eq(LineDifferenceItem::getEnquiryNumber, purchaseEbiddingHead.getEnquiryNumber())
                    .in(LineDifferenceItem::getToElsAccount, generatedToElsAccounts)
                    .list();

            // True when at least one existing row has a non-blank fbk7; if every existing row has
            // blank fbk7, the flag is false.
            isFbk7AlreadyRefreshed = generatedItems.stream().anyMatch(i -> StrUtil.isNotBlank(i.getFbk7()));
        }

        // Key is province_section_supplier_enquiryItemNumber; when two existing rows share a key
        // the later one is kept.
        Map<String, LineDifferenceItem> generatedItemMap = generatedItems.stream().collect(Collectors.toMap(item ->
                item.getArriveProvince() + "_" + item.getSectionNumber() + "_" + item.getToElsAccount() + "_" + item.getEnquiryItemNumber(), i -> i, (o, n) -> n));

        // Groups all loaded lines by arrive province; a null province makes groupingBy throw
        // NullPointerException.
        Map<String, List<PurchaseEnquiryItemLp>> enquiryItemGroupByArriveProvince = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemLp::getArriveProvince));
        List<Future<List<LineDifferenceItem>>> futures = new ArrayList<>(enquiryItemGroupByArriveProvince.size());

        // Results are gathered as in the other e-bidding generator, and any future failure becomes
        // ELSBootException.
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

        // Example: earlier rows exist but all have blank fbk7, so the flag is false and new rows
        // are not inserted, while the fbk7 update below still runs on the existing rows.
        if (lineDifferenceItemList.size() > 0 && isFbk7AlreadyRefreshed) {
            this.saveBatch(lineDifferenceItemList, 2000);
        }
        if (generatedItems.size() > 0) {
            // Passes the loaded existing rows, holding only their selected columns, to the
            // mapper's batch fbk7 update.
            this.getBaseMapper().tempBatchUpdateFbk7(generatedItems);
        }
    }

    /**
     * Parses the uploaded workbook synchronously, rejects a second import for the same supplier,
     * subject and year created this calendar year, takes the shared import lock, then queues
     * asynImportExcel on the pool and returns at once. Calculation and saving happen later on the
     * pool thread, so their errors never reach this caller.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Map<String, Object> importExcel(MultipartFile file, Map<String, Object> otherRequestParam) {
        InputStream inputStream = null;
        // Fallback lock holder value, used only when the workbook yields no rows.
        String requestId = "nbeLineDifferenceRequestId";
        try {
            // 解析excel
            LineDifferenceDataListener dataListener = new LineDifferenceDataListener();

            inputStream = file.getInputStream();
            // Treats the first row of each sheet as a header, and doReadAll reads every sheet into
            // the listener.
            EasyExcel.read(inputStream, dataListener).headRowNumber(1).doReadAll();

            List<LineDifferenceItem> cachedDataList = dataListener.getCachedDataList();

            if (!CollectionUtils.isEmpty(cachedDataList)) {
                // requestId 用于分布式锁场景
                requestId = cachedDataList.get(0).getSourceType() + "_" + cachedDataList.get(0).getToElsAccount() + "_" + cachedDataList.get(0).getSubjectNumber();

                QueryWrapper<LineDifferenceItem> queryWrapper = new QueryWrapper<>();
                // The duplicate check uses only the first row's supplier, subject and year, so a
                // workbook mixing several suppliers is checked against the first one only.
                queryWrapper.eq("source_type", LineSourceTypeEnum.IMPORT_SOURCE.getValue());
                queryWrapper.eq("to_els_account", cachedDataList.get(0).getToElsAccount());
                queryWrapper.eq("subject_number", cachedDataList.get(0).getSubjectNumber());
                queryWrapper.eq("subject_year", cachedDataList.get(0).getSubjectYear());
                List<LineDifferenceItem> lineDifferenceItems = this.list(queryWrapper);
                // 根据当前年份过滤 lineDifferenceItems
                int currentYear = DateUtil.year(new Date());
                // Keeps only existing rows whose create time falls in the current calendar year.
                lineDifferenceItems = lineDifferenceItems.stream()
                        .filter(item -> currentYear == DateUtil.year(item.getCreateTime()))
                        .collect(Collectors.toList());

                if (!CollectionUtils.isEmpty(lineDifferenceItems)) {
                    throw new ELSBootException("标的《" + cachedDataList.get(0).getSubjectName() + "》已存在数据来源为导入、供应商为" + cachedDataList.get(0).getSupplierName() + " 的数据，不允许重复导入");
                }

            }

            // Acquisition fails while another import holds APPLY_KEY, and this import is then
            // rejected with an "import in progress" error.
            if (!redisUtil.tryGetDistributedLock(APPLY_KEY, requestId, 3600000L)) {
                throw new ELSBootException("导入中，请等待数据写入完毕，勿重复导入!");
            }

            // Effectively final copy so the anonymous Runnable can read the holder value.
            String finalRequestId = requestId;
            // The login user is read on the request thread, because the pool thread has no request
            // context of its own.
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The pool thread gets the caller's user and tenant before the import, since
                    // asynImportExcel reads the tenant from TenantContext.
                    LoginUserContext.setUser(loginUser);
                    TenantContext.setTenant(loginUser.getElsAccount());
                    try {
                        // Called through the Spring bean rather than this, so proxy-based handling
                        // of the method's annotations applies.
                        SpringContextUtils.getBean(LineDifferenceItemService.class).asynImportExcel(cachedDataList);
                    } catch (Exception e) {
                        // Errors from the asynchronous import are only logged; the upload request
                        // has already returned.
                        log.error("asynImportExcel_faild:", e);
                    } finally {
                        // Releases the lock and clears both contexts whether the import succeeded
                        // or not, so the pooled thread carries no user or tenant into its next
                        // task.
                        redisUtil.releaseDistributedLock(APPLY_KEY, finalRequestId);
                        LoginUserContext.clear();
                        TenantContext.clear();
                    }
                }
            });

            // Always returns an empty map, because the real outcome is only known later on the
            // pool thread.
            Map<String, Object> errorMap = new HashMap<>();
            return errorMap;
        } catch (Exception e) {
            // Excel-specific exceptions pass through unchanged; every other failure, including the
            // duplicate and lock errors, is rewrapped as ELSBootException keeping the cause.
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            }
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * Finishes an import: converts dictionary texts to values, rounds gross prices, derives net
     * prices from the tax rate, weights them by the current-year subject file lines and sums a
     * total. It then saves all rows and one IMPORT_SOURCE head carrying that total. Rows are
     * changed in place, and a section with no subject file line for this year aborts the whole
     * import.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void asynImportExcel(List<LineDifferenceItem> cachedDataList) {
        // Dictionaries that map the workbook's display texts for transport type and center point
        // to stored values.
        List<DictDTO> transportTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("addressType", TenantContext.getTenant());
        List<DictDTO> ynDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("yn", TenantContext.getTenant());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        // Subject year written on every row and on the head is the current calendar year as four
        // digits.
        String subjectYear = dateFormat.format(new Date());
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal oilPrice = BigDecimal.ZERO;
        List<DictDTO> oilPriceDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmOilPrice", TenantContext.getTenant());
        if (oilPriceDictDTOS.size() > 0) {
            oilPrice = new BigDecimal(oilPriceDictDTOS.get(0).getValue());
            // One generated id is shared as headId by every imported row and becomes the id of the
            // head saved at the end.
            String headId = IdWorker.getIdStr();
            // 查询标的档案当前年份的所有行信息
            Set<String> sectionNumberSet = cachedDataList.stream().map(LineDifferenceItem::getSectionNumber).collect(Collectors.toSet());
            QueryWrapper<SubjectFileItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("subject_number", cachedDataList.get(0).getSubjectNumber());
            queryWrapper.in("section_number", sectionNumberSet);
            // Loads subject file lines for the first row's subject number and every section number
            // present in the upload.
            List<SubjectFileItem> nbeSubjectFileItemList = subjectFileItemService.list(queryWrapper);
            // 根据当前年份过滤 nbeSubjectFileItemList
            int currentYear = DateUtil.year(new Date());
            // Keeps only subject file lines created in the current calendar year.
            nbeSubjectFileItemList = nbeSubjectFileItemList.stream()
                    .filter(item -> currentYear == DateUtil.year(item.getCreateTime()))
                    .collect(Collectors.toList());

            // Keyed by section number; two current-year lines for the same section make toMap
            // throw IllegalStateException.
            Map<String, SubjectFileItem> subjectMap = nbeSubjectFileItemList.stream().collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));

            Map<String, List<LineDifferenceItem>> itemListMap = cachedDataList.stream().collect(Collectors.groupingBy(LineDifferenceItem::getSectionNumber));
            // Each section's rows are priced against that section's subject file line; sections
            // are visited in HashMap order.
            for (String sectionNumber : itemListMap.keySet()) {
                List<LineDifferenceItem> lineDifferenceItemList = itemListMap.get(sectionNumber);
                SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
                if (null != lineDifferenceItemList && lineDifferenceItemList.size() > 0) {
                    // A section with no current-year subject file line stops the import with an
                    // error naming subject and section.
                    if (null == subjectItem) {
                        throw new ELSBootException("请先维护【" + lineDifferenceItemList.get(0).getSubjectNumber() + "_" + sectionNumber + "】的标的档案信息！");
                    }
                    BigDecimal subjectAmount = BigDecimal.ZERO;
                    for (LineDifferenceItem lineDifferenceItem : lineDifferenceItemList) {
                        lineDifferenceItem.setHeadId(headId);
                        // Clears any id read from the sheet so the rows are inserted as new
                        // records.
                        lineDifferenceItem.setId(null);
                        lineDifferenceItem.setSourceType(LineSourceTypeEnum.IMPORT_SOURCE.getValue());
                        // Replaces the display text with the value of the dictionary entry whose
                        // text matches, so later branches can test the codes "1" to "4".
                        String transportTypeDictValue = transportTypeDictDTOS.parallelStream().filter(o -> o.getText().equals(lineDifferenceItem.getTransportType())).map(DictDTO::getValue).collect(Collectors.joining());
                        String ynDictValue = ynDictDTOS.parallelStream().filter(o -> o.getText().equals(lineDifferenceItem.getCenterPoint())).map(DictDTO::getValue).collect(Collectors.joining());
                        lineDifferenceItem.setTransportType(transportTypeDictValue);
                        lineDifferenceItem.setCenterPoint(ynDictValue);

                        lineDifferenceItem.setSourceNumber(lineDifferenceItem.getEnquiryNumber());
                        lineDifferenceItem.setSourceItemNumber(lineDifferenceItem.getEnquiryItemNumber());
                        lineDifferenceItem.setSubjectYear(subjectYear);
                        lineDifferenceItem.setIsShow("1");

                        // Tax rate is a percentage string parsed to BigDecimal; a non-numeric
                        // value throws NumberFormatException.
                        BigDecimal taxRate = new BigDecimal(lineDifferenceItem.getTaxRate());
                        if (null != lineDifferenceItem.getIntervalRatioPrice1()) {
                            lineDifferenceItem.setIntervalRatioPrice1(lineDifferenceItem.getIntervalRatioPrice1().setScale(0, BigDecimal.ROUND_HALF_UP));
                            // Gross price is rounded to a whole number, then divided by 1 +
                            // rate/100. Example: 1090.4 rounds to 1090; rate "9" gives 1.0900;
                            // 1090 / 1.0900 = 1000.00.
                            lineDifferenceItem.setIntervalRatioNetPrice1(lineDifferenceItem.getIntervalRatioPrice1().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice2()) {
                            // Interval 2 uses the same rounding and tax formula as interval 1.
                            lineDifferenceItem.setIntervalRatioPrice2(lineDifferenceItem.getIntervalRatioPrice2().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice2(lineDifferenceItem.getIntervalRatioPrice2().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice3()) {
                            // Interval 3 uses the same rounding and tax formula.
                            lineDifferenceItem.setIntervalRatioPrice3(lineDifferenceItem.getIntervalRatioPrice3().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice3(lineDifferenceItem.getIntervalRatioPrice3().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getIntervalRatioPrice4()) {
                            // Interval 4 uses the same rounding and tax formula.
                            lineDifferenceItem.setIntervalRatioPrice4(lineDifferenceItem.getIntervalRatioPrice4().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setIntervalRatioNetPrice4(lineDifferenceItem.getIntervalRatioPrice4().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToDoorPrice()) {
                            // To-door price: rounded gross, then net at 2 decimals.
                            lineDifferenceItem.setToDoorPrice(lineDifferenceItem.getToDoorPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToDoorNetPrice(lineDifferenceItem.getToDoorPrice().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToStationPrice()) {
                            // To-station price: rounded gross, then net at 2 decimals.
                            lineDifferenceItem.setToStationPrice(lineDifferenceItem.getToStationPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToStationNetPrice(lineDifferenceItem.getToStationPrice().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }
                        if (null != lineDifferenceItem.getToDoorTonsPrice()) {
                            // To-door-tons price: rounded gross, then net at 2 decimals.
                            lineDifferenceItem.setToDoorTonsPrice(lineDifferenceItem.getToDoorTonsPrice().setScale(0, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setToDoorTonsNetPrice(lineDifferenceItem.getToDoorTonsPrice().
                                    divide(BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)), 2, BigDecimal.ROUND_HALF_UP));
                        }

                        if ("2".equals(lineDifferenceItem.getTransportType())) {
                            // Type "2" needs all four interval net prices and ratios. Example:
                            // nets 100, 200, 300, 400 with ratios 10, 20, 30, 40 give 10 + 40 + 90
                            // + 160 = 300.
                            BigDecimal netPrice1 = lineDifferenceItem.getIntervalRatioNetPrice1().multiply(subjectItem.getIntervalRatio1().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            BigDecimal netPrice2 = lineDifferenceItem.getIntervalRatioNetPrice2().multiply(subjectItem.getIntervalRatio2().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            BigDecimal netPrice3 = lineDifferenceItem.getIntervalRatioNetPrice3().multiply(subjectItem.getIntervalRatio3().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            BigDecimal netPrice4 = lineDifferenceItem.getIntervalRatioNetPrice4().multiply(subjectItem.getIntervalRatio4().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            // 净额 = 各区间净价按标的档案的区间比例加权求和
                            BigDecimal netAmount = netPrice1.add(netPrice2).add(netPrice3).add(netPrice4);
                            lineDifferenceItem.setNetAmount(netAmount.setScale(6, BigDecimal.ROUND_HALF_UP));
                            // Example: net amount 300 and traffic volume proportion 50 give 300 ×
                            // 0.500000 = 150.
                            BigDecimal trafficVolumeAmount = lineDifferenceItem.getNetAmount().multiply(lineDifferenceItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                            lineDifferenceItem.setTrafficVolumeAmount(trafficVolumeAmount);
                        } else if ("1".equals(lineDifferenceItem.getTransportType())) {
                            // Type "1" keeps 6 decimals for the net amount, while types "3" and
                            // "4" below round to 2.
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
                        // Adds the row's traffic volume amount to the running total for its
                        // section.
                        subjectAmount = subjectAmount.add(lineDifferenceItem.getTrafficVolumeAmount());
                    }
                    BigDecimal trafficVolumeProportion = subjectItem.getTrafficVolumeProportion();
                    // 某个标的的总值
                    totalAmount = totalAmount.add(subjectAmount.multiply(trafficVolumeProportion.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)));
                } else {
                    throw new ELSBootException("线路差异报表行信息不能为空！");
                }
            }

            // 保存明细
            if (!CollectionUtils.isEmpty(cachedDataList)) {
                cachedDataList.forEach(item -> {
                    // Every row is owned by the current tenant, the one set from the importing
                    // user on the pool thread.
                    item.setElsAccount(TenantContext.getTenant());
                });
                // Saved through the Spring bean; the head below reads the first row's id after
                // this save.
                SpringContextUtils.getBean(LineDifferenceItemService.class).saveBatch(cachedDataList);
                // 保存表头
                LineDifferenceHead differenceHead = new LineDifferenceHead();
                // Uses the id already written into every row's headId, so rows and head stay
                // linked.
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
                // Head total is the weighted sum over all sections, rounded half-up to 2 decimals.
                differenceHead.setTotalNetAmount(totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                differenceHead.setSubjectYear(subjectYear);

                lineDifferenceHeadService.save(differenceHead);
            }
        } else {
            // An empty oil price dictionary stops the import before any row is touched.
            throw new ELSBootException("请维护好油价字典值");
        }
    }
}

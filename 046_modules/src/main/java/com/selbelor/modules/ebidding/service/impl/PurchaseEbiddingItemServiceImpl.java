/*
 * Stores bidding line items and publishes one copy of each line per supplier. It keeps material
 * data in step across a head's rows, the sale side and the source request line. It also answers
 * supplier statistics and shared-IP probes, and builds a price comparison workbook from the
 * current rows, the quote history and the supplier list of one head. After publishing, the same
 * item number repeats once per supplier, so several methods treat head id plus item number as "one
 * line across all suppliers". Simple lookups, deletes, bulk updates and paging go straight to the
 * mapper.
 */
package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BinaryOperator;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 竞价单行项目信息
 */
@Service
@Slf4j
public class PurchaseEbiddingItemServiceImpl extends ServiceImpl<PurchaseEbiddingItemMapper, PurchaseEbiddingItem> implements PurchaseEbiddingItemService {

    /**
     * Injected as a lazy proxy, so the bean is resolved on first call rather than at construction;
     * it is used only to copy material data back to a purchase request line.
     */
    @Autowired
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Lazy proxy for quote history; read only by the comparison export to fill supplier price
     * columns.
     */
    @Autowired
    @Lazy
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    /**
     * Lazy proxy for the head's suppliers; the export reads it to decide which suppliers get
     * columns.
     */
    @Autowired
    @Lazy
    private PurchaseEbiddingSupplierService ebiddingSupplierService;

    @Override
    public List<PurchaseEbiddingItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteStatus(String mainId, String itemStatus) {
        baseMapper.deleteStatus(mainId, itemStatus);
    }

    /**
     * Prepares draft lines in place and saves them in one batch; every line takes its head id,
     * bidding number and result audit status from the head, and starts with status NEW and send
     * status "0".
     */
    @Override
    public void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // A null or empty list writes nothing.
        if (CollectionUtil.isNotEmpty(itemList)) {
            int itemNumber = 1;
            for (PurchaseEbiddingItem item : itemList) {
                item.setId(IdWorker.getIdStr());
                item.setHeadId(head.getId());
                item.setEbiddingNumber(head.getEbiddingNumber());
                item.setItemStatus(EbiddingItemStatusEnum.NEW.getValue());
                item.setAuditStatus(head.getResultAuditStatus());
                item.setSendStatus("0");
                // Numbering restarts at 1 on each call and overwrites any incoming number, so
                // three lines become "1", "2" and "3" in list order.
                item.setItemNumber(String.valueOf(itemNumber++));
                // A blank source type defaults to manual entry; a given one is kept.
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());
                SysUtil.setSysParam(item, head);
            }
            // Rows go to the database in chunks of at most 2000.
            this.saveBatch(itemList, 2000);
        }
    }

    /**
     * Builds the cross product of suppliers and template lines, saves it and returns the saved
     * rows. For example, 3 suppliers and 2 lines give 6 rows numbered 1,2,1,2,1,2, each with its
     * own id and relation id and status PUBLISHED.
     */
    @Override
    public List<PurchaseEbiddingItem> publish(PurchaseEbiddingHead head,
                                              List<PurchaseEbiddingItem> itemList,
                                              List<PurchaseEbiddingSupplier> supplierList,
                                              Map<String, PurchaseMaterialRelationDTO> relationMap) {
        List<PurchaseEbiddingItem> insertList = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {

            int itemNumber = 1;
            for (PurchaseEbiddingItem item : itemList) {
                PurchaseEbiddingItem insertItem = new PurchaseEbiddingItem();
                // Properties are copied first, so the explicit sets below override the copied id,
                // head, numbering, supplier and status fields.
                BeanUtils.copyProperties(item, insertItem);
                SysUtil.setSysParam(insertItem, head);

                insertItem.setId(IdWorker.getIdStr());
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setEbiddingNumber(head.getEbiddingNumber());
                // The counter resets per supplier, which is why item numbers repeat across
                // suppliers.
                insertItem.setItemNumber(String.valueOf(itemNumber++));

                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setSupplierName(supplier.getSupplierName());

                insertItem.setItemStatus(EbiddingItemStatusEnum.PUBLISHED.getValue());
                insertItem.setCurrentRound(head.getCurrentRound());
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // The lookup key is the material number joined directly to the supplier
                    // account with no separator, so the caller's map must use the same key form. A
                    // missing entry sets the sale material number to null; a blank material number
                    // leaves the copied value untouched.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                insertList.add(insertItem);
            }
        }
        this.saveBatch(insertList, 2000);
        return insertList;
    }

    @Override
    public void updateBidByHeadId(List<PurchaseEbiddingItem> purchaseItemList) {
        baseMapper.updateBidByHeadId(purchaseItemList);
    }

    @Override
    public PurchaseEbiddingItem selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return baseMapper.selectOneByMainIdAndItemNumber(headId, itemNumber);
    }

    /**
     * Writes the web item's material fields onto every row of its head that shares its item
     * number, then pushes the same rows to the sale side and, for request-sourced lines, to the
     * purchase request line. The duplicate check runs first, so a rejected number changes nothing.
     */
    @Override
    public void replenishMaterialNumber(PurchaseEbiddingItem webItem) {
        List<PurchaseEbiddingItem> itemList = selectByMainId(webItem.getHeadId());
        checkMaterialNumber(webItem, itemList);
        // Matching on item number picks the copy of this line held for each supplier, since
        // publishing repeats numbers per supplier.
        List<PurchaseEbiddingItem> items = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).collect(Collectors.toList());
        items.forEach(
                (item) -> {
                    item.setMaterialNumber(webItem.getMaterialNumber());
                    item.setMaterialDesc(webItem.getMaterialDesc());
                    item.setMaterialGroup(webItem.getMaterialGroup());
                    item.setMaterialSpec(webItem.getMaterialSpec());
                    item.setMaterialGroupName(webItem.getMaterialGroupName());
                }
        );
        updateBatchById(items);
        //同步销售方竞价行物料
        SaleEbiddingItemService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
        // The sale-side service receives the rows as already updated here.
        saleEbiddingItemService.replenishMaterialNumber(items);

        //同步采购需求物料
        PurchaseEbiddingItem item = items.get(0);
        if (SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())
                && StrUtil.isNotBlank(item.getSourceItemId())) {
            purchaseRequestItemService.replenishMaterial(item.getSourceItemId(), item.getMaterialNumber(),
                    item.getMaterialDesc(), item.getMaterialGroup(), item.getMaterialSpec());
        }
    }

    /**
     * Rejects a material number that any row of the head already carries.
     */
    private void checkMaterialNumber(PurchaseEbiddingItem webItem, List<PurchaseEbiddingItem> itemList) {

        List<String> materialNumbers = itemList.stream()
                .map(PurchaseEbiddingItem::getMaterialNumber).filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        // When no row of the head has a non-blank material number, any value is accepted.
        if (CollectionUtils.isEmpty(materialNumbers)) {
            return;
        }

        // The comparison covers every row, including the copies of the line being edited, so
        // resubmitting that line's current number is rejected as well.
        boolean b = materialNumbers.stream().anyMatch(item -> item.equals(webItem.getMaterialNumber()));
        if (b) {
            throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb", "物料编码不能重复"));
        }
    }

    /**
     * Counts, within the current tenant, how many distinct bidding heads the supplier has rows in
     * and how many of those have at least one winning row.
     */
    @Override
    public Map<String, Long> getSupplierPortraitCount(String toElsAccount) {
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(PurchaseEbiddingItem::getElsAccount, TenantContext.getTenant());

        List<PurchaseEbiddingItem> allList = this.list(queryWrapper);

        // Heads are counted once however many rows they hold; 5 rows spread over 2 heads give 2.
        long participationCount = allList.stream().map(PurchaseEbiddingItem::getHeadId).distinct().count();

        long biddingWinCount = allList.stream()
                .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItem::getHeadId).distinct().count();
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);

        return returnMap;
    }


    @Override
    public List<SupplierRelationFindResultVO> probeIP(String headId, Map<String, PurchaseEbiddingSupplier> supplierMap) {
        List<SupplierRelationFindResultVO> result = new ArrayList<>();

        // Reduces the head's rows to distinct "account_ip" keys, so a supplier quoting several
        // lines from one IP yields a single key.
        List<PurchaseEbiddingItem> dbItemList = baseMapper.selectByMainId(headId);
        //获取有IP的项
        List<String> accountIpList = dbItemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getQuoteIp()))
                .map(item -> (item.getToElsAccount() + "_" + item.getQuoteIp()))
                .distinct()
                .collect(Collectors.toList());


        // Every ordered pair of different keys is passed to the comparer, so A,B and B,A are both
        // checked. n keys give n*(n-1) calls, for example 3 keys give 6. Two keys from the same
        // account with different IPs are compared too.
        for (String sourceAccountIp : accountIpList) {
            for (String targetAccountIp : accountIpList) {
                if (!sourceAccountIp.equals(targetAccountIp)) {
                    CompareIPUtils.compareEbiddingIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        return result;
    }

    /**
     * Returns winning rows whose description is in the list and whose material number is null or
     * empty.
     */
    @Override
    public List<PurchaseEbiddingItem> queryEbiddingByDesc(List<String> materialDescs) {
        LambdaQueryWrapper<PurchaseEbiddingItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper
                .eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
                .in(PurchaseEbiddingItem::getMaterialDesc, materialDescs)
                .and(qw -> {
                    qw
                            .isNull(PurchaseEbiddingItem::getMaterialNumber)
                            .or()
                            .eq(PurchaseEbiddingItem::getMaterialNumber, "");
                });
        return this.baseMapper.selectList(lambdaQueryWrapper);
    }

    @Override
    public List<PurchaseEbiddingItem> selectWithoutElsAccountByRelationId(List<String> relationIds) {
        return baseMapper.selectWithoutElsAccountByRelationId(relationIds);
    }

    @Override
    public List<PurchaseEbiddingItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
        return baseMapper.findBySourceItemId(headIdList, sourceIdList);
    }

    /**
     * 竞价比价
     * @param dbHead
     * @param response
     */
    @Override
    public void exportCompare(PurchaseEbiddingHead dbHead, HttpServletResponse response) {
        // Builds the comparison sheet. Row 0 holds the fixed headings and supplier names. Each
        // distinct line gets a ten-row block: columns 0 to 10 hold merged line data, column 11 the
        // field labels, and columns from 12 onward one column per supplier quote. The finished
        // workbook is written to the response as an attachment.
        List<PurchaseEbiddingItem> itemList = baseMapper.selectByMainId(dbHead.getId());
        List<PurchaseEbiddingItemHis> itemHisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHis>()
                .eq(PurchaseEbiddingItemHis::getHeadId, dbHead.getId()));
        // Only suppliers with at least one history row with a non-blank account are exported.
        List<String> toElsAccountList = itemHisList.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount()))
                .map(PurchaseEbiddingItemHis::getToElsAccount)
                        .distinct()
                                .collect(Collectors.toList());
        //供应商中最大报价次数的历史报价
        Comparator<PurchaseEbiddingItemHis> comparing = Comparator.comparing(PurchaseEbiddingItemHis::getQuoteCount);
        // Maps each account to its history row with the highest quote count; the header uses that
        // count as the number of columns to repeat the supplier name.
        Map<String, Optional<PurchaseEbiddingItemHis>> eldestByClass = itemHisList.stream()
                .collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getToElsAccount,
                        Collectors.reducing((BinaryOperator.maxBy(comparing)))));
        // Reduces the rows to one per item number. The TreeSet orders keys as strings ("10" before
        // "2"), which is why the result is sorted numerically again below.
        List<PurchaseEbiddingItem> distinctList = itemList.stream()
                .sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEbiddingItem::getItemNumber))), ArrayList::new));
        // Keeps the head's suppliers that have history, in the order the supplier service returns
        // them.
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(dbHead.getId()).stream()
                .filter(item -> toElsAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());

        ExcelWriter writer = new ExcelWriter(true, "比价报表");
        writer.writeHeadRow(getHeaderList(supplierList, eldestByClass, "竞价单号",
                "竞价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "对比项"));

        // Item k (counting from 0) occupies rows 10k+1 to 10k+10; the third item starts at row 21.
        int firstRow = 1;
        List<PurchaseEbiddingItem> normalItemList = distinctList.stream()
                .sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
                .collect(Collectors.toList());
        // Dictionary-translated JSON for each line, matched to the lines by list position through
        // the counter i.
        List<JSONObject> data = getDictJsonObjects(normalItemList);
        int i = 0;
        for (PurchaseEbiddingItem item : normalItemList) {
            JSONObject jsonObject = data.get(i);
            // Each line field is merged down all ten rows of its block.
            writer.merge(firstRow, firstRow + 9, 0, 0, item.getEbiddingNumber(), false);
            writer.merge(firstRow, firstRow + 9,1, 1, item.getItemNumber(), false);
            writer.merge(firstRow, firstRow + 9,2, 2, item.getMaterialNumber(), false);
            writer.merge(firstRow, firstRow + 9,3, 3, item.getMaterialName(), false);
            writer.merge(firstRow, firstRow + 9,4, 4, item.getMaterialDesc(), false);
            writer.merge(firstRow, firstRow + 9,5, 5, item.getMaterialSpec(), false);
            writer.merge(firstRow, firstRow + 9,6, 6, item.getRequireQuantity(), false);
            writer.merge(firstRow, firstRow + 9, 7, 7, jsonObject.getString("purchaseUnit_dictText"), false);
            writer.merge(firstRow, firstRow + 9, 8, 8, jsonObject.get("targetPrice"), false);
            writer.merge(firstRow, firstRow + 9, 9, 9, jsonObject.getString("factory_dictText"), false);
            writer.merge(firstRow, firstRow + 9, 10, 10, jsonObject.getString("storageLocation_dictText"), false);
            i++;

            // The ten labels in column 11 fix the row offsets used below: price +0, net price +1,
            // through quote round +9.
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
            firstRow += 10;
        }
        // Item number to block index; the distinct step above keeps the keys unique.
        final Map<String, Integer> collect = normalItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, item -> normalItemList.indexOf(item)));
        // The column cursor starts just right of the label column and moves on by each supplier's
        // width.
        AtomicInteger x = new AtomicInteger(12);
        if (!CollectionUtils.isEmpty(normalItemList)) {
            for (PurchaseEbiddingSupplier supplier : supplierList) {

                // This supplier's history rows, grouped next by item number.
                List<PurchaseEbiddingItemHis> dataList = itemHisList.stream().sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
                        .filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount()))
                        .collect(Collectors.toList());
                Map<String, List<PurchaseEbiddingItemHis>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
                AtomicReference<AtomicInteger> y = new AtomicReference<>(new AtomicInteger(1));
                // Tracks the largest number of quotes the supplier made for any single line; that
                // count becomes the supplier's column width.
                int[] row = {0};
                itemByNumberMap.forEach((itemNumber, v) -> {
                    if (v.size() > row[0]) {
                        row[0] = v.size();
                    }
                    // Start row of the line's block, e.g. index 1 gives row 11.
                    y.set(new AtomicInteger(collect.get(itemNumber) * 10 + 1));
                    // Each line restarts at the supplier's first column, so the nth quote of every
                    // line lands in the same nth column.
                    AtomicInteger finalX = new AtomicInteger(x.get());

                    // Sorting by quote count puts round 1 in the leftmost column.
                    v.stream().sorted(Comparator.comparing(PurchaseEbiddingItemHis::getQuoteCount)).forEach(item -> {
                        // Prices are shown with six decimal places.
                        writer.writeCellValue(finalX.get(), y.get().get(), item.getPrice() == null ? null : item.getPrice().setScale(6));
                        writer.writeCellValue(finalX.get(), y.get().get() + 1, item.getNetPrice() == null ? null : item.getNetPrice().setScale(6));
                        writer.writeCellValue(finalX.get(), y.get().get() + 2, item.getTaxRate());
                        writer.writeCellValue(finalX.get(), y.get().get() + 3, item.getDeliveryDate() == null ? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 4, item.getQuoteTime() ==null ? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 5, item.getMinPackQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + 6, item.getMinOrderQuantity());
                        writer.writeCellValue(finalX.get(), y.get().get() + 7, item.getEffectiveDate() ==null ? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 8, item.getExpiryDate() == null ? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
                        writer.writeCellValue(finalX.get(), y.get().get() + 9, item.getQuoteCount());
                        writer.setColumnWidth(finalX.get(), 16);
                        finalX.getAndIncrement();
                    });
                });
                // With more than one column, the supplier name is merged across the supplier's
                // columns in row 0 and the cursor advances past them, e.g. x=12 and 3 quotes merge
                // columns 12 to 14 and move x to 15.
                if (row[0] > 1) {
                    // 合并供应商信息
                    writer.merge(0, 0, x.get(), x.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
                } else {
                    // With one column or none, no merge is made and the cursor moves on by that
                    // count.
                    x.addAndGet(row[0]);
                }
            }
        }

        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes of the file name are re-read as ISO-8859-1 so that each byte passes
        // through the header as one character.
        response.setHeader("Content-Disposition", "attachment;fileName=" + new String("比价报表.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // The stream is closed by try-with-resources; an IOException is only logged, so the caller
        // receives no error.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            writer.close();
        } catch (IOException e) {
            log.error("IO异常:", e);
        }
    }

    @Override
    public IPage<PurchaseEbiddingItem> itemPage(Page<PurchaseEbiddingItem> pageItem, QueryWrapper<PurchaseEbiddingItem> queryWrapperItem) {
        return baseMapper.itemPage(pageItem, queryWrapperItem);
    }

    /**
     * Returns the fixed headings followed by supplier names. A supplier with history appears as
     * many times as its highest quote count, matching the columns the export fills; any other
     * supplier appears once.
     */
    private List<String> getHeaderList(List<PurchaseEbiddingSupplier> supplierList,
                                       Map<String, Optional<PurchaseEbiddingItemHis>> eldestByClass,
                                       String... headText) {
        List<String> excelHeader = new ArrayList<>(Arrays.asList(headText));
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            if (eldestByClass.containsKey(supplier.getToElsAccount())) {
                Optional<PurchaseEbiddingItemHis> purchaseEnquiryItemHis = eldestByClass.get(supplier.getToElsAccount());
                Integer quoteCount = purchaseEnquiryItemHis.get().getQuoteCount();
                for (int i = 0; i < quoteCount; i++) {
                    excelHeader.add(supplier.getSupplierName());
                }
            } else {
                excelHeader.add(supplier.getSupplierName());
            }
        }
        return excelHeader;
    }


    /**
     * Converts each line to JSON through the dictionary service, adding fields such as
     * "purchaseUnit_dictText"; the output keeps the input order, which the export relies on.
     */
    private List<JSONObject> getDictJsonObjects(List<PurchaseEbiddingItem> distinctList) {
        List<JSONObject> list = new ArrayList<>();
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        distinctList.forEach(e -> {
            JSONObject object = dictTranslateService.parseJson(e, new DictTranslateAspectParam());
            list.add(object);
        });
        return list;
    }
}

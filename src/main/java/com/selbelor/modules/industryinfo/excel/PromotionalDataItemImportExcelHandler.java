/*
 * Imports promotional order rows from an Excel upload into the item table, checking them against
 * per-employee monthly head records. importExcel converts each row map to an item, finds its head
 * by sub-account, year, month and tenant, and collects per-row errors in one buffer through
 * getIndexTips; rows without a head are skipped. It then adds up each head's four sales volumes
 * and compares that total with the summed order values of stored and imported items, counting a
 * repeated order number once. Any error aborts the whole import by throwing; otherwise stored
 * items with the same head and order number are deleted and the new rows inserted.
 */
package com.selbelor.modules.industryinfo.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;
import com.selbelor.modules.industryinfo.service.PromotionalDataItemService;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.compress.utils.Sets;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("promotionalDataItemImportExcelHandler")
public class PromotionalDataItemImportExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private PromotionalDataHeadService promotionalDataHeadService;
    @Resource
    private PromotionalDataItemService promotionalDataItemService;

    /**
     * Writes happen only after every check has passed, so a failed check throws before any delete
     * or insert runs.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO importDto) {
        List<Map<String, Object>> dataList = importDto.getDataList();
        // A reported total of 0 falls back to the row count: 0 with 120 rows gives 120, while any
        // non-zero total is used as is.
        int totalCount = 0 == importDto.getTotalCount() ? dataList.size() : importDto.getTotalCount();
        // An empty list fails here with the translated message before any row is read.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<PromotionalDataItem> adds = Lists.newArrayList();
        // Ids of stored items that imported rows will replace; a Set, so two rows matching one
        // stored item delete it once.
        Set<String> oldIds = Sets.newHashSet();
        String elsAccount = TenantContext.getTenant();
        // One-based row number for error prefixes; it counts every row, skipped ones included, so
        // numbers match the file.
        int index = 1;
        StringBuffer stringBuffer = new StringBuffer();
        // Head id to that head's summed sales volume, filled once per head; headMaps keeps the
        // head itself for the error text.
        Map<String, BigDecimal> headCheck = Maps.newHashMap();
        Map<String, PromotionalDataHead> headMaps = Maps.newHashMap();
        // Order numbers seen so far in this file, across all heads.
        Set<String> orderSets = Sets.newHashSet();
        for (Map<String, Object> data : dataList) {
            // Round-trips the row map through JSON text so fastjson maps the row keys onto
            // PromotionalDataItem fields.
            PromotionalDataItem entity = JSON.parseObject(JSON.toJSONString(data), PromotionalDataItem.class);
            // Each row must match an existing head by sub-account, year, month and tenant;
            // otherwise it is reported and skipped without further checks.
            PromotionalDataHead head = promotionalDataHeadService.
                    selectOneByOnlyParam(entity.getSubAccount(), entity.getCountYear(), entity.getCountMonth(), elsAccount);
            // The import flag lets the later sort put these rows ahead of stored items with the
            // same order number.
            entity.setImportFlag(Boolean.TRUE);
            if (null ==head) {
                // 数据不存在
                getIndexTips(index, stringBuffer);
                stringBuffer.append("未找到该员工在[" + entity.getCountYear() + "年" + entity.getCountMonth() + "月]的统计数据;");
                // Index is advanced on both the skip path and the normal path so row numbers in
                // messages stay aligned with the file.
                index++;
                continue;
            }
            // 校验该订单的统计年月是否一致
            if (null == entity.getOrderTime()) {
                getIndexTips(index, stringBuffer);
                stringBuffer.append("订单日期不能为空;");
            } else {
                Calendar date = Calendar.getInstance();
                date.setTime(entity.getOrderTime());
                Integer orderYear = date.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so an order in March gives 2, and adding 1 makes 3
                // to compare with the head's month.
                Integer orderMonth = date.get(Calendar.MONTH) + 1;
                // Year and month must both match: an order in month 3 against a head for month 4
                // of the same year is flagged.
                if (!(orderYear.equals(head.getCountYear()) && orderMonth.equals(head.getCountMonth()))) {
                    // 订单日期和统计数据统计年月不一致
                    getIndexTips(index, stringBuffer);
                    stringBuffer.append("订单日期不在头数据的统计年月内;");
                }
            }
            // 校验订单号是否重复
            if(orderSets.contains(entity.getOrderNo())) {
                getIndexTips(index, stringBuffer);
                stringBuffer.append("订单号重复;");
            }
            orderSets.add(entity.getOrderNo());
            // The row is still queued below even when it carries errors, since errors only abort
            // the import at the end.
            index++;
            // Head sales total is cached once per head as commission + alliance + organisation +
            // star-map volume, with missing parts counted as zero.
            if (!headCheck.containsKey(head.getId())) {
                BigDecimal commissionVol = Optional.ofNullable(head.getCommissionSalesVol()).orElse(BigDecimal.ZERO);
                BigDecimal allianceVol = Optional.ofNullable(head.getProAllianceSalesVol()).orElse(BigDecimal.ZERO);
                BigDecimal orgVol = Optional.ofNullable(head.getOrgSalesVol()).orElse(BigDecimal.ZERO);
                BigDecimal starMapVol = Optional.ofNullable(head.getStarMapSalesVol()).orElse(BigDecimal.ZERO);
                // Example: commission 400, alliance null, organisation 300 and star map 200 give a
                // cached total of 900.
                headCheck.put(head.getId(), commissionVol.add(allianceVol).add(orgVol).add(starMapVol));
                headMaps.put(head.getId(), head);
            }
            // 查询已存在的同订单号明细，导入后替换
            String orderNo = entity.getOrderNo();

            // An existing item with the same head and order number is marked for deletion so the
            // imported row replaces it.
            PromotionalDataItem db = promotionalDataItemService.getOne(Wrappers.<PromotionalDataItem>lambdaQuery()
                    .eq(PromotionalDataItem::getHeadId, head.getId())
                    .eq(PromotionalDataItem::getOrderNo, orderNo));
            // isNotEmpty also covers a null result, which means no stored item has this head and
            // order number.
            if (ObjectUtil.isNotEmpty(db)) {
                oldIds.add(db.getId());
            }
            // Sets the head id that the grouping step below uses to pool this row with its head's
            // stored items.
            entity.setHeadId(head.getId());
            // 部门编码、名称为空的话取头数据的
            entity.setDeptNo(StrUtil.isBlank(entity.getDeptNo()) ? head.getDeptNo() : entity.getDeptNo());
            entity.setDeptName(StrUtil.isBlank(entity.getDeptName()) ? head.getDeptName() : entity.getDeptName());
            adds.add(entity);
        }

        // 逻辑:如果有多条订单号相同，认为是重复导入的数据，优先取导入的
        Map<String, BigDecimal> countMap = Maps.newHashMap();
        // Stored items and imported rows are pooled per head; imported rows sort first, so for a
        // repeated order number only the first occurrence, the imported one, counts toward the
        // sum.
        if (headCheck.size() > 0) {
            // Loads every stored item of the heads touched by this file; the imported rows are
            // appended next so both are summed together.
            List<PromotionalDataItem> dbItems = promotionalDataItemService.listByHeadIds(headCheck.keySet());
            dbItems.addAll(adds);
            Map<String, List<PromotionalDataItem>> maps = dbItems.stream()
                    .collect(Collectors.groupingBy(PromotionalDataItem::getHeadId));
            maps.forEach((k, v) -> {
                Set<String> orderNos = Sets.newHashSet();
                // List.sort is stable, so items with equal flags keep their relative order after
                // sorting.
                v.sort(Comparator.comparing(PromotionalDataItem::isImportFlag).reversed());
                v.forEach(x -> {
                    // Example: stored A 300, stored B 200 and imported A 500 give A 500 plus B
                    // 200, a sum of 700; the stored A is skipped.
                    if (!orderNos.contains(x.getOrderNo())) {
                        if (countMap.get(k) == null) {
                            countMap.put(k, BigDecimal.ZERO);
                        }
                        // Assumes every counted item has a non-null order value; a null throws
                        // here.
                        countMap.put(k, countMap.get(k).add(x.getOrderVal()));
                    }
                    // Added after the check so only the first occurrence is summed; the set is new
                    // for each head, so one order number under two heads counts in both.
                    orderNos.add(x.getOrderNo());
                });
            });

            headCheck.forEach((k, v) -> {
                // Fails when the head's sales total is less than the summed order values. Example:
                // head total 1000, orders 600 + 500 = 1100 triggers the error.
                if (BigDecimalUtils.lessThan(v, Optional.of(countMap.get(k)).orElse(BigDecimal.ZERO))) {
                    PromotionalDataHead headData = headMaps.get(k);
                    // This message has no row prefix because it concerns a head's total rather
                    // than one row.
                    stringBuffer.append("员工子账号[" + headData.getSubAccount() + "]");
                    stringBuffer.append("统计年" + headData.getCountYear() + "统计月" + headData.getCountMonth());
                    stringBuffer.append("订单额大于头数据的金额;");
                }
            });
        }

        // Any message at all, from a row or a head total, aborts the import: Assert.isTrue(false,
        // ...) throws IllegalArgumentException carrying the whole buffer.
        if (StrUtil.isNotBlank(stringBuffer.toString())) {
            // 有异常数据，数据不导入
            Assert.isTrue(false, stringBuffer.toString());
        }
        if (CollUtil.isNotEmpty(adds)) {
            // Old items are removed only after all checks pass, and in the same transaction as the
            // insert.
            if (CollUtil.isNotEmpty(oldIds)) {
                promotionalDataItemService.removeByIds(oldIds);
            }
            // Inserts every imported row, including those that replace a stored item with the same
            // order number.
            promotionalDataItemService.saveBatch(adds);
        }
        // Reached only after a successful import; passes true, the request, the tenant and the
        // total count to the inherited handler.
        errorHandle(true, importDto, TenantContext.getTenant(), totalCount);
        // Returns the original row maps; the entities were built from JSON copies, so these maps
        // are not changed.
        return dataList;
    }

    /**
     * Same prefix logic as the head import: one prefix per row number.
     */
    private void getIndexTips(int index, StringBuffer stringBuffer) {
        // Example: index 3 gives the prefix 第[3]条数据错误:, and a second error on row 3 appends only
        // its message after the first.
        final String indexStr = "第[" + index + "]条数据错误:";
        // Searching the whole buffer gives each row one prefix however many of its checks fail;
        // 第[1]条 is not a substring of 第[11]条, so rows 1 and 11 do not collide.
        if (!stringBuffer.toString().contains(indexStr)) {
            stringBuffer.append("第[");
            stringBuffer.append(index);
            stringBuffer.append("]条数据错误:");
        }
    }

}

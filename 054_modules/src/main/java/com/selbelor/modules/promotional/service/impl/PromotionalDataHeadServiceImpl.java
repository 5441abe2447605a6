/*
 * Builds and stores monthly promotion statistics per sub-account for the current tenant, and
 * offers plain insert, update, delete and lookup of those head rows. async reads order items,
 * top-man counts, organisation counts and sample-delivery counts for a range of months. It groups
 * each source by sub-account and then by (year, month), and merges them into one head per
 * sub-account and month that has any data. Before writing, it looks for heads already stored under
 * the same keys. It replaces old heads and items only when no unconfirmed clash remains, and
 * otherwise returns the clashes. Queries in async and findByTimes take the tenant from
 * TenantContext.
 */
package com.selbelor.modules.promotional.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.promotional.dto.AsyncDTO;
import com.selbelor.modules.promotional.dto.CountDTO;
import com.selbelor.modules.promotional.dto.OrgCountDTO;
import com.selbelor.modules.promotional.dto.SampleDeliveryCountDTO;
import com.selbelor.modules.promotional.dto.TopManCountDTO;
import com.selbelor.modules.promotional.entity.PromotionalDataHead;
import com.selbelor.modules.promotional.entity.PromotionalDataItem;
import com.selbelor.modules.promotional.mapper.PromotionalDataHeadMapper;
import com.selbelor.modules.promotional.service.PromotionalDataHeadService;
import com.selbelor.modules.promotional.service.PromotionalDataItemService;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.assertj.core.util.Sets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 员工开发数据累计表
 */
@Service
public class PromotionalDataHeadServiceImpl extends BaseServiceImpl<PromotionalDataHeadMapper, PromotionalDataHead> implements PromotionalDataHeadService {

    /**
     * Supplies the order items for a time range, and removes and saves the item rows that async
     * links to new heads through headId.
     */
    @Autowired
    private PromotionalDataItemService promotionalDataItemService;
    /**
     * Supplies the organisation code that async writes into the company field of every head it
     * builds.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Inserts the row as given, with no check for an existing head with the same sub-account,
     * year, month and tenant, unlike async.
     */
    @Override
    public void add(PromotionalDataHead promotionalDataHead) {
        baseMapper.insert(promotionalDataHead);
    }

    @Override
    public void edit(PromotionalDataHead promotionalDataHead) {
        int count = baseMapper.updateById(promotionalDataHead);
        // When zero rows are updated, no row matched the entity, and Assert throws
        // IllegalArgumentException with a localized message asking the user to refresh and submit
        // again.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public PromotionalDataHead selectOneByOnlyParam(String subAccount, int countYear, int countMonth, String elsAccount) {
        // Looks up the one live head (deleted "0") for a sub-account, month and tenant;
        // MyBatis-Plus getOne with a wrapper throws when more than one row matches and returns
        // null when none does.
        return getOne(Wrappers.<PromotionalDataHead>lambdaQuery().eq(PromotionalDataHead::getSubAccount, subAccount)
                .eq(PromotionalDataHead::getCountYear, countYear)
                .eq(PromotionalDataHead::getCountMonth, countMonth)
                .eq(PromotionalDataHead::getElsAccount, elsAccount)
                .eq(PromotionalDataHead::getDeleted, "0"));
    }

    @Override
    public List<PromotionalDataHead> findByTimes(String startTime, String endTime) {
        // Passes the caller's time strings through unchanged and adds the current tenant from
        // TenantContext.
        return baseMapper.findByTimes(startTime, endTime, TenantContext.getTenant());
    }

    //获取销售数据
    private Map<String, Map<Pair<Integer, Integer>, List<PromotionalDataItem>>> getOrderData(String startTime, String endTime) {
        // Fetches order items for the tenant and range; the result maps sub-account to (year,
        // month) to the items of that month, built by getYearMonthData.
        List<PromotionalDataItem> promotionalDataItems = promotionalDataItemService.findOrder(startTime, endTime, TenantContext.getTenant());
        // Collectors.groupingBy throws NullPointerException if any item has a null sub-account, so
        // every order item needs one.
        Map<String, List<PromotionalDataItem>> subMap = promotionalDataItems.stream().collect(Collectors.groupingBy(PromotionalDataItem::getSubAccount));
        Map<String, Map<Pair<Integer, Integer>, List<PromotionalDataItem>>> endMap = Maps.newHashMap();
        // Each sub-account's list is split by month with getYearMonthData and stored under that
        // sub-account.
        subMap.forEach((k, v) -> {
            if (!endMap.containsKey(k)) {
                endMap.put(k, getYearMonthData(v));
            } else {
                Map<Pair<Integer, Integer>, List<PromotionalDataItem>> monthMap = endMap.get(k);
                Map<Pair<Integer, Integer>, List<PromotionalDataItem>> yearMonthData = getYearMonthData(v);
                monthMap.forEach((x, y) -> {
                    if (!monthMap.containsKey(yearMonthData.get(x))) {
                        monthMap.put(x, Optional.ofNullable(yearMonthData.get(x)).orElse(org.apache.commons.compress.utils.Lists.newArrayList()));
                    } else {
                        if (CollUtil.isNotEmpty(yearMonthData.get(x))) {
                            y.addAll(yearMonthData.get(x));
                        }
                    }
                });
            }
        });
        return endMap;
    }

    /**
     * Same shape as getOrderData, for top-man count rows: sub-account, then (year, month), then
     * the rows of that month, split by getYearMonthTopmanCountData.
     */
    private Map<String, Map<Pair<Integer, Integer>, List<TopManCountDTO>>> getTopmanCountData(List<TopManCountDTO> dataItems) {
        Map<String, List<TopManCountDTO>> subMap = dataItems.stream().collect(Collectors.groupingBy(CountDTO::getSubAccount));
        Map<String, Map<Pair<Integer, Integer>, List<TopManCountDTO>>> endMap = Maps.newHashMap();
        subMap.forEach((k, v) -> {
            if (!endMap.containsKey(k)) {
                endMap.put(k, getYearMonthTopmanCountData(v));
            } else {
                Map<Pair<Integer, Integer>, List<TopManCountDTO>> monthMap = endMap.get(k);
                Map<Pair<Integer, Integer>, List<TopManCountDTO>> yearMonthData = getYearMonthTopmanCountData(v);
                monthMap.forEach((x, y) -> {
                    if (!monthMap.containsKey(yearMonthData.get(x))) {
                        monthMap.put(x, Optional.ofNullable(yearMonthData.get(x)).orElse(org.apache.commons.compress.utils.Lists.newArrayList()));
                    } else {
                        if (CollUtil.isNotEmpty(yearMonthData.get(x))) {
                            y.addAll(yearMonthData.get(x));
                        }
                    }
                });
            }
        });
        return endMap;
    }

    /**
     * Same shape as getOrderData, for sample-delivery count rows, split by month with
     * getSampleDeliveryCountCountData.
     */
    private Map<String, Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>>> getSampleDeliveryCountData(List<SampleDeliveryCountDTO> dataItems) {
        Map<String, List<SampleDeliveryCountDTO>> subMap = dataItems.stream().collect(Collectors.groupingBy(CountDTO::getSubAccount));
        Map<String, Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>>> endMap = Maps.newHashMap();
        subMap.forEach((k, v) -> {
            if (!endMap.containsKey(k)) {
                endMap.put(k, getSampleDeliveryCountCountData(v));
            } else {
                Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>> monthMap = endMap.get(k);
                Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>> yearMonthData = getSampleDeliveryCountCountData(v);
                monthMap.forEach((x, y) -> {
                    if (!monthMap.containsKey(yearMonthData.get(x))) {
                        monthMap.put(x, Optional.ofNullable(yearMonthData.get(x)).orElse(org.apache.commons.compress.utils.Lists.newArrayList()));
                    } else {
                        if (CollUtil.isNotEmpty(yearMonthData.get(x))) {
                            y.addAll(yearMonthData.get(x));
                        }
                    }
                });
            }
        });
        return endMap;
    }

    /**
     * Same shape as getOrderData, for organisation count rows, split by month with
     * getYearMonthOrgCountData.
     */
    private Map<String, Map<Pair<Integer, Integer>, List<OrgCountDTO>>> getOrgCountData(List<OrgCountDTO> dataItems) {
        Map<String, List<OrgCountDTO>> subMap = dataItems.stream().collect(Collectors.groupingBy(CountDTO::getSubAccount));
        Map<String, Map<Pair<Integer, Integer>, List<OrgCountDTO>>> endMap = Maps.newHashMap();
        subMap.forEach((k, v) -> {
            if (!endMap.containsKey(k)) {
                endMap.put(k, getYearMonthOrgCountData(v));
            } else {
                Map<Pair<Integer, Integer>, List<OrgCountDTO>> monthMap = endMap.get(k);
                Map<Pair<Integer, Integer>, List<OrgCountDTO>> yearMonthData = getYearMonthOrgCountData(v);
                monthMap.forEach((x, y) -> {
                    if (!monthMap.containsKey(yearMonthData.get(x))) {
                        monthMap.put(x, Optional.ofNullable(yearMonthData.get(x)).orElse(org.apache.commons.compress.utils.Lists.newArrayList()));
                    } else {
                        if (CollUtil.isNotEmpty(yearMonthData.get(x))) {
                            y.addAll(yearMonthData.get(x));
                        }
                    }
                });
            }
        });
        return endMap;
    }

    @Override
    public List<CountDTO> async(AsyncDTO asyncDto) {
        // The DTO carries year-month strings; for start "Y-06" and end "Y-08" the range becomes
        // "Y-06-01 00:00:00" to "Y-08-31 23:59:59", and the day is always 31 whatever the end
        // month.
        String startTime = asyncDto.getStartTime() + "-01 00:00:00";
        String endTime = asyncDto.getEndTime() + "-31 23:59:59";

        // The three count queries and the order query in getOrderData share the same range and
        // tenant, so all four sources cover the same months.
        List<TopManCountDTO> topManCountDTOS = baseMapper.findTopManNum(startTime, endTime, TenantContext.getTenant());
        List<OrgCountDTO> orgCountDtos = baseMapper.findOrgNum(startTime, endTime, TenantContext.getTenant());
        List<SampleDeliveryCountDTO> sampleDeliveryCountDTOs = baseMapper.findSampleDeliveryNum(startTime, endTime, TenantContext.getTenant());

        // 获取订单内容 , 根据账号所属客商年份和月份进行分类
        Map<String, Map<Pair<Integer, Integer>, List<PromotionalDataItem>>> orderMap = getOrderData(startTime, endTime);
        // 根据账号所属客商年份和月份对达人数量进行分类获取
        Map<String, Map<Pair<Integer, Integer>, List<TopManCountDTO>>> subTopmanCountMap = getTopmanCountData(topManCountDTOS);
        // 根据账号所属客商年份和月份对企业数量进行分类获取
        Map<String, Map<Pair<Integer, Integer>, List<OrgCountDTO>>> subOrgCountMap = getOrgCountData(orgCountDtos);
        // 根据账号所属客商年份和月份对样品投放进行分类查询
        Map<String, Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>>> sampleDeliveryCountMap = getSampleDeliveryCountData(sampleDeliveryCountDTOs);
        // 获取合适的账号集合，同一个账号下有哪一些年份和月份
        Set<String> subAccoountSet = Sets.newHashSet();
        // The month set is one union over all sub-accounts, not per sub-account, so the loop below
        // tries every sub-account against every month seen anywhere.
        Set<Pair<Integer, Integer>> yearMonthCount = Sets.newHashSet();
        // A sub-account with data in any one of the four sources is included.
        subAccoountSet.addAll(orderMap.keySet());
        subAccoountSet.addAll(subTopmanCountMap.keySet());
        subAccoountSet.addAll(subOrgCountMap.keySet());
        subAccoountSet.addAll(sampleDeliveryCountMap.keySet());

        orderMap.entrySet().forEach(k -> yearMonthCount.addAll(k.getValue().keySet()));
        subTopmanCountMap.entrySet().forEach(k -> yearMonthCount.addAll(k.getValue().keySet()));
        subOrgCountMap.entrySet().forEach(k -> yearMonthCount.addAll(k.getValue().keySet()));
        sampleDeliveryCountMap.entrySet().forEach(k -> yearMonthCount.addAll(k.getValue().keySet()));

        // Tenant and organisation code are read once and shared by every head and by the clash
        // checks.
        String elsAccount = TenantContext.getTenant();
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<PromotionalDataItem> dbItems = Lists.newArrayList();
        List<PromotionalDataHead> heads = Lists.newArrayList();
        for (String subAccount : subAccoountSet) {
            // Name data is fetched once per sub-account and reused for all its months.
            Map<String, String> am = baseMapper.getEmployeeName(subAccount, elsAccount);
            for (Pair<Integer, Integer> yearMonth : yearMonthCount) {
                PromotionalDataHead head = new PromotionalDataHead();
                head.setSubAccount(subAccount);
                head.setElsAccount(elsAccount);
                head.setCompany(company);
                head.setCountYear(yearMonth.getKey());
                head.setCountMonth(yearMonth.getValue());
                // Year and month are joined without padding, e.g. 6 gives "Y-6", parsed with
                // pattern yyyy-MM; the head spans the first instant to the last instant of that
                // month, e.g. June 1 to June 30.
                head.setStartTime(DateUtil.beginOfMonth(DateUtil.parse(yearMonth.getKey() + "-" + yearMonth.getValue(), "yyyy-MM")));
                head.setEndTime(DateUtil.endOfMonth(DateUtil.parse(yearMonth.getKey() + "-" + yearMonth.getValue(), "yyyy-MM")));
                // Set when any source has rows for this sub-account and month; heads that stay
                // false are dropped, so the cross product keeps only real combinations.
                boolean addFlag = false;
                // When no employee data is found, the name, number and department fields stay
                // null.
                if (ObjectUtil.isNotEmpty(am)) {
                    head.setEmployeeName(am.get("employeeName"));
                    head.setEmployeeNo(am.get("employeeNo"));
                    head.setDeptName(am.get("deptName"));
                    head.setDeptNo(am.get("deptNo"));
                }
                // The id is assigned before the items are handled, because each order item copies
                // it as its headId.
                head.setId(IdWorker.getIdStr());
                Map<Pair<Integer, Integer>, List<PromotionalDataItem>> o1 = orderMap.get(subAccount);
                BigDecimal orderVal = BigDecimal.ZERO;
                BigDecimal orderSales = BigDecimal.ZERO;
                // Sums the month's order values and quantities, e.g. values 10.50 and 4.50 with
                // quantities 2 and 3 give a value total of 15.00 and a quantity total of 5; the
                // items are also queued for saving.
                if (ObjectUtil.isNotEmpty(o1)) {
                    List<PromotionalDataItem> promotionalDataItems = o1.get(yearMonth);
                    if (CollUtil.isNotEmpty(promotionalDataItems)) {
                        addFlag = true;
                        for (PromotionalDataItem dataItem : promotionalDataItems) {
                            dataItem.setHeadId(head.getId());
                            orderVal = orderVal.add(dataItem.getOrderVal());
                            // The quantity goes through intValue before becoming a BigDecimal, so
                            // only its int part is counted.
                            orderSales = orderSales.add(new BigDecimal(dataItem.getOrderQty().intValue()));
                        }
                        dbItems.addAll(promotionalDataItems);
                    }
                }
                // Both totals are set even when there are no orders, so a head built from count
                // data alone shows zero sales, not null.
                head.setCommissionSales(orderSales);
                head.setCommissionSalesVol(orderVal);

                Map<Pair<Integer, Integer>, List<OrgCountDTO>> org1 = subOrgCountMap.get(subAccount);
                if (ObjectUtil.isNotEmpty(org1)) {
                    List<OrgCountDTO> orgCountDTOS = org1.get(yearMonth);
                    if (CollUtil.isNotEmpty(orgCountDTOS)) {
                        addFlag = true;
                        // Each count sums only non-empty values, so a null in one row is skipped
                        // rather than failing, e.g. rows with 3, null and 2 give 5.
                        head.setStrOrgNum(orgCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getStrOrgNum())).collect(Collectors.summingInt(x -> x.getStrOrgNum())));
                        head.setCoopOrgNum(orgCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getCoopOrgNum())).collect(Collectors.summingInt(x -> x.getCoopOrgNum())));
                        head.setIntentOrgNum(orgCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getIntentOrgNum())).collect(Collectors.summingInt(x -> x.getIntentOrgNum())));
                    }
                }

                Map<Pair<Integer, Integer>, List<TopManCountDTO>> topman1 = subTopmanCountMap.get(subAccount);
                if (ObjectUtil.isNotEmpty(topman1)) {
                    List<TopManCountDTO> topManCountDTOS1 = topman1.get(yearMonth);
                    if (CollUtil.isNotEmpty(topManCountDTOS1)) {
                        addFlag = true;
                        head.setStrManNum(topManCountDTOS1.stream().filter(x -> ObjectUtil.isNotEmpty(x.getStrManNum())).collect(Collectors.summingInt(x -> x.getStrManNum())));
                        head.setCoopManNum(topManCountDTOS1.stream().filter(x -> ObjectUtil.isNotEmpty(x.getCoopManNum())).collect(Collectors.summingInt(x -> x.getCoopManNum())));
                        head.setIntentManNum(topManCountDTOS1.stream().filter(x -> ObjectUtil.isNotEmpty(x.getIntentManNum())).collect(Collectors.summingInt(x -> x.getIntentManNum())));
                    }
                }

                Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>> sample1 = sampleDeliveryCountMap.get(subAccount);
                if (ObjectUtil.isNotEmpty(sample1)) {
                    List<SampleDeliveryCountDTO> sampleDeliveryCountDTOS = sample1.get(yearMonth);
                    if (CollUtil.isNotEmpty(sampleDeliveryCountDTOS)) {
                        addFlag = true;
                        head.setSendSampleNum(sampleDeliveryCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getAllNum())).collect(Collectors.summingInt(x -> x.getAllNum())));
                        head.setSignedSampleNum(sampleDeliveryCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getReceivedNum())).collect(Collectors.summingInt(x -> x.getReceivedNum())));
                        head.setBesignedSampleNum(sampleDeliveryCountDTOS.stream().filter(x -> ObjectUtil.isNotEmpty(x.getShippedNum())).collect(Collectors.summingInt(x -> x.getShippedNum())));
                    }
                }
                // Heads are only collected here; nothing is written until the clash check below
                // passes.
                if (addFlag) {
                    heads.add(head);
                }
            }
        }

        List<CountDTO> checkDto = Lists.newArrayList();
        if (CollUtil.isNotEmpty(heads)) {
            for (PromotionalDataHead head : heads) {
                // The clash check counts stored rows with the same sub-account, year, month and
                // tenant; it has no deleted filter, so rows marked deleted also count.
                long count = this.count(Wrappers.<PromotionalDataHead>lambdaQuery()
                        .eq(PromotionalDataHead::getSubAccount, head.getSubAccount())
                        .eq(PromotionalDataHead::getCountYear, head.getCountYear())
                        .eq(PromotionalDataHead::getCountMonth, head.getCountMonth())
                        .eq(PromotionalDataHead::getElsAccount, elsAccount));
                if (count > 0) {
                    CountDTO countDTO = new CountDTO();
                    countDTO.setCountYear(head.getCountYear());
                    countDTO.setCountMonth(head.getCountMonth());
                    countDTO.setSubAccount(head.getSubAccount());
                    // The caller's CountDTOS list acts as confirmation: a clash already in it,
                    // matched through CountDTO equality, is not reported again. With an empty or
                    // null list, every clash is reported.
                    if (CollUtil.isNotEmpty(asyncDto.getCountDTOS())) {
                        if (!asyncDto.getCountDTOS().contains(countDTO)) {
                            checkDto.add(countDTO);
                        }
                    } else {
                        checkDto.add(countDTO);
                    }
                }
            }
        } else {
            // When no head is built, Assert throws IllegalArgumentException with a message that
            // there is no data to sync, so the method never returns an empty list for empty input.
            Assert.isTrue(false, "未有符合条件的数据同步");
        }
        // Writing happens only when every clash is confirmed; otherwise nothing is changed and the
        // clashes are returned for the caller to confirm.
        if (CollUtil.isEmpty(checkDto)) {
            if (CollUtil.isNotEmpty(heads)) {
                for (PromotionalDataHead head : heads) {
                    // Old heads for each key are removed before the batch save, so a confirmed
                    // re-sync replaces rather than duplicates a month.
                    this.remove(Wrappers.<PromotionalDataHead>lambdaQuery()
                            .eq(PromotionalDataHead::getSubAccount, head.getSubAccount())
                            .eq(PromotionalDataHead::getCountYear, head.getCountYear())
                            .eq(PromotionalDataHead::getCountMonth, head.getCountMonth())
                            .eq(PromotionalDataHead::getElsAccount, elsAccount));
                }
                this.saveBatch(heads);
                if (CollUtil.isNotEmpty(dbItems)) {
                    for (PromotionalDataItem item : dbItems) {
                        // Old items are removed by each item's own sub-account, year and month,
                        // then the new items, already carrying their new headId, are saved in one
                        // batch.
                        promotionalDataItemService.remove(Wrappers.<PromotionalDataItem>lambdaQuery()
                                .eq(PromotionalDataItem::getSubAccount, item.getSubAccount())
                                .eq(PromotionalDataItem::getCountYear, item.getCountYear())
                                .eq(PromotionalDataItem::getCountMonth, item.getCountMonth())
                                .eq(PromotionalDataItem::getElsAccount, elsAccount));
                    }
                    promotionalDataItemService.saveBatch(dbItems);
                }
            }
        }
        // Empty means the data was written; non-empty lists the sub-account and month keys that
        // already exist and need confirmation.
        return checkDto;
    }

    /**
     * Prints the end of month for a single-digit month string, using the same parse and endOfMonth
     * calls that set the head end times.
     */
    public static void main(String[] args) {
        System.out.println(DateUtil.endOfMonth(DateUtil.parse("2023-6", "yyyy-MM")));
    }


    /**
     * Groups items by a Pair of year and month; hutool Pair compares by key and value, so items of
     * the same month share one list.
     */
    private Map<Pair<Integer, Integer>, List<PromotionalDataItem>> getYearMonthData(List<PromotionalDataItem> data) {
        Map<Pair<Integer, Integer>, List<PromotionalDataItem>> yearMonthMap = Maps.newHashMap();
        for (PromotionalDataItem datum : data) {
            Pair<Integer, Integer> m = new Pair<>(datum.getCountYear(), datum.getCountMonth());
            if (!yearMonthMap.containsKey(m)) {
                // Wraps Arrays.asList in an ArrayList because the fixed-size list from asList
                // would reject the add in the else branch.
                yearMonthMap.put(m, new ArrayList<>(Arrays.asList(datum)));
            } else {
                yearMonthMap.get(m).add(datum);
            }
        }
        return yearMonthMap;
    }

    /**
     * Same grouping as getYearMonthData, for top-man count rows.
     */
    private Map<Pair<Integer, Integer>, List<TopManCountDTO>> getYearMonthTopmanCountData(List<TopManCountDTO> data) {
        Map<Pair<Integer, Integer>, List<TopManCountDTO>> yearMonthMap = Maps.newHashMap();
        for (TopManCountDTO datum : data) {
            Pair<Integer, Integer> m = new Pair<>(datum.getCountYear(), datum.getCountMonth());
            if (!yearMonthMap.containsKey(m)) {
                yearMonthMap.put(m, new ArrayList<>(Arrays.asList(datum)));
            } else {
                yearMonthMap.get(m).add(datum);
            }
        }
        return yearMonthMap;
    }

    /**
     * Same grouping as getYearMonthData, for organisation count rows.
     */
    private Map<Pair<Integer, Integer>, List<OrgCountDTO>> getYearMonthOrgCountData(List<OrgCountDTO> data) {
        Map<Pair<Integer, Integer>, List<OrgCountDTO>> yearMonthMap = Maps.newHashMap();
        for (OrgCountDTO datum : data) {
            Pair<Integer, Integer> m = new Pair<>(datum.getCountYear(), datum.getCountMonth());
            if (!yearMonthMap.containsKey(m)) {
                yearMonthMap.put(m, new ArrayList<>(Arrays.asList(datum)));
            } else {
                yearMonthMap.get(m).add(datum);
            }
        }
        return yearMonthMap;
    }

    /**
     * Same grouping as getYearMonthData, for sample-delivery count rows.
     */
    private Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>> getSampleDeliveryCountCountData(List<SampleDeliveryCountDTO> data) {
        Map<Pair<Integer, Integer>, List<SampleDeliveryCountDTO>> yearMonthMap = Maps.newHashMap();
        for (SampleDeliveryCountDTO datum : data) {
            Pair<Integer, Integer> m = new Pair<>(datum.getCountYear(), datum.getCountMonth());
            if (!yearMonthMap.containsKey(m)) {
                yearMonthMap.put(m, new ArrayList<>(Arrays.asList(datum)));
            } else {
                yearMonthMap.get(m).add(datum);
            }
        }
        return yearMonthMap;
    }
}

/*
 * Manages purchase forecast detail rows and rolls them up into a forecast document. add and submit
 * stamp the current tenant into both account fields and set the status; submit also works out the
 * year, month and week fields from the requirement date. enable and disable only change the
 * status, and assignSupplier replaces rows that are waiting for a supplier with one row per
 * supplier, splitting the quantity by quota. generate groups the generatable rows by week and then
 * by month, builds item rows whose JSON maps each period to its summed quantity, and saves a head
 * through PurchaseForecastHeadService.add. It then writes the head's number and id back onto every
 * source row, and its grouping keys rely on the period fields that submit fills.
 */
package com.selbelor.modules.forecast.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.enumerate.DateConditionEnum;
import com.selbelor.modules.forecast.enumerate.DetailSourceTypeEnum;
import com.selbelor.modules.forecast.enumerate.DetailStatusEnum;
import com.selbelor.modules.forecast.enumerate.OrgConditionEnum;
import com.selbelor.modules.forecast.mapper.PurchaseForecastDetailMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.vo.AssignSupplierVO;
import com.selbelor.modules.forecast.vo.AssignVO;
import com.selbelor.modules.forecast.vo.GenerateVO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class PurchaseForecastDetailServiceImpl
        extends BaseServiceImpl<PurchaseForecastDetailMapper, PurchaseForecastDetail>
        implements PurchaseForecastDetailService {

    @Autowired
    private PurchaseForecastHeadService purchaseForecastHeadService;

    /**
     * Divisor for percentage quotas, and the total that percentage quotas must reach.
     */
    private BigDecimal oneHundred = BigDecimal.valueOf(100);

    @Override
    public void add(PurchaseForecastDetail detail) {
        detail.setBusAccount(TenantContext.getTenant());
        detail.setElsAccount(TenantContext.getTenant());
        // 生成单号
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // 需求单号
        String detailNumber = baseRpcService.getNextCode("srmForecastDetailNumber", detail);
        detail.setDetailNumber(detailNumber);
        // 新增状态
        detail.setDetailStatus(DetailStatusEnum.NEW.getValue());
        detail.setSourceType(DetailSourceTypeEnum.NEW.getValue());
        // 校验数据
        if (detail.getRequireQuantity().compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_TVWRTfUW_fbc54f0f", "需求数量须大于0"));
        }
        baseMapper.insert(detail);
    }

    @Override
    public void submit(PurchaseForecastDetail detail) {
        // 校验数据
        if (detail.getRequireQuantity().compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_TVWRTfUW_fbc54f0f", "需求数量须大于0"));
        }
        detail.setBusAccount(TenantContext.getTenant());
        detail.setElsAccount(TenantContext.getTenant());
        // 查询状态 是否待指定或正常
        String status = StrUtil.isBlank(detail.getToElsAccount())
                ? DetailStatusEnum.WAITE_ASSIGN.getValue() : DetailStatusEnum.ENABLE.getValue();
        detail.setDetailStatus(status);
        detail.setForecastDate(new Date());
        // 计算需求年度、月度、周
        LocalDate requireDate = detail.getRequireDate()
                .toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // Week numbering depends on the default locale's first day of week and minimal days.
        // Because the week is week-based and the year is calendar-based, a late-December date can
        // get week "01" while requireYear keeps the old year.
        WeekFields weekFields = WeekFields.of(Locale.getDefault());
        int week = requireDate.get(weekFields.weekOfWeekBasedYear());
        int year = requireDate.getYear();
        int month = requireDate.getMonthValue();
        detail.setRequireYear(String.valueOf(year));
        // Pads to two digits: month 3 becomes "03" and week 7 becomes "07", so period parts have a
        // fixed width inside the grouping keys and JSON keys.
        detail.setRequireMonth(month < 10 ? "0" + month : String.valueOf(month));
        detail.setRequireWeek(week < 10 ? "0" + week : String.valueOf(week));
        // A zero update count means no row matched, and it is reported as stale data that the user
        // should refresh.
        int count = baseMapper.updateById(detail);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void enable(String id) {
        // Only the id, status and date are set on a fresh entity; with MyBatis-Plus's default
        // not-null update strategy, all other columns keep their stored values.
        PurchaseForecastDetail detail = new PurchaseForecastDetail();
        detail.setId(id);
        detail.setDetailStatus(DetailStatusEnum.ENABLE.getValue());
        detail.setForecastDate(new Date());
        int count = baseMapper.updateById(detail);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void disable(String id) {
        PurchaseForecastDetail detail = new PurchaseForecastDetail();
        detail.setId(id);
        detail.setDetailStatus(DetailStatusEnum.DISABLE.getValue());
        detail.setForecastDate(new Date());
        int count = baseMapper.updateById(detail);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    @Transactional
    public void assignSupplier(AssignVO assignVO) {
        // true按比例  false按数量
        boolean isProportion = "1".equals(assignVO.getProportion());
        // 删除原有待指定数据 直接删除
        List<String> idList = assignVO.getIdList();
        List<PurchaseForecastDetail> dbList = baseMapper.selectBatchIds(idList);
        baseMapper.physicalDeleteByIds(idList);
        List<AssignSupplierVO> supplierList = assignVO.getSupplierList();
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_VRRiFImRdX_341b994e", "请至少选择一个供应商"));
        // 校验配额
        checkQuota(supplierList, isProportion, dbList.get(0));
        List<PurchaseForecastDetail> insertList = new ArrayList<>();
        Date now = new Date();
        for (PurchaseForecastDetail detail : dbList) {
            for (AssignSupplierVO vo : supplierList) {
                PurchaseForecastDetail insertDetail = new PurchaseForecastDetail();
                // Each copy keeps every field of the source row except those overwritten below;
                // clearing the id makes saveBatch insert a new row.
                BeanUtils.copyProperties(detail, insertDetail);
                insertDetail.setId(null);
                insertDetail.setDetailStatus(DetailStatusEnum.ENABLE.getValue());
                insertDetail.setToElsAccount(vo.getToElsAccount());
                insertDetail.setSupplierCode(vo.getSupplierCode());
                insertDetail.setSupplierName(vo.getSupplierName());
                // 比例 按当前数据的需求数量分成对应的数量
                BigDecimal quantity = isProportion ?
                        detail.getRequireQuantity().divide(oneHundred).multiply(vo.getQuota()) : vo.getQuota();
                insertDetail.setRequireQuantity(quantity);
                insertDetail.setForecastDate(now);
                insertList.add(insertDetail);
            }
        }
        if (!insertList.isEmpty()) {
            // Inserts in batches of up to 2000 rows.
            saveBatch(insertList, 2000);
        }
    }

    /**
     * Every quota must be non-null and is reported by supplier name. compareTo ignores scale, so
     * 100.00 passes as 100. Quotas of 30 and 70 pass, while 33.3 three times sums to 99.9 and
     * fails.
     */
    private void checkQuota(List<AssignSupplierVO> supplierList, boolean isProportion, PurchaseForecastDetail dbDetail) {
        if (isProportion) {
            BigDecimal sumProportion = BigDecimal.ZERO;
            for (AssignSupplierVO vo : supplierList) {
                Assert.notNull(vo.getQuota(), I18nUtil.translate("i18n_alert_RdXWWWWEfxOLV_8f980531", "供应商${0}配额不能为空", new String[]{vo.getSupplierName()}));
                sumProportion = sumProportion.add(vo.getQuota());
            }
            Assert.isTrue(sumProportion.compareTo(oneHundred) == 0, I18nUtil.translate("i18n_alert_EfRnlTEUWWW_feab8625", "配额之和必须等于100"));
        } else {
            BigDecimal sumQuantity = BigDecimal.ZERO;
            for (AssignSupplierVO vo : supplierList) {
                Assert.notNull(vo.getQuota(), I18nUtil.translate("i18n_alert_RdXWWWWEfxOLV_8f980531", "供应商${0}配额不能为空", new String[]{vo.getSupplierName()}));
                sumQuantity = sumQuantity.add(vo.getQuota());
            }
            // In quantity mode the quotas must add up exactly to the given row's requirement
            // quantity; for example, 60 and 40 pass for a quantity of 100.
            Assert.isTrue(sumQuantity.compareTo(dbDetail.getRequireQuantity()) == 0, I18nUtil.translate("i18n_alert_EfRnlTEUTVWR_1cf5856d", "配额之和必须等于需求数量"));
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void generate(GenerateVO generateVO) {
        // 查询所有可以生成的数据
        List<PurchaseForecastDetail> generateList = baseMapper.getGenerateList();
        Assert.notEmpty(generateList, I18nUtil.translate("i18n_alert_BjqIbLTVUijRHVH_aeb52772", "没有可以生成需求预测的明细信息"));
        // Ids are collected before grouping because merged groups keep only one row's id, and
        // every source row must later get the head number.
        List<String> collect = generateList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
        // 周
        Map<String, PurchaseForecastDetail> weekMap = generateList.parallelStream().collect(
                Collectors.toMap(item -> getKey(generateVO, item, true),
                        p -> {
                            PurchaseForecastDetail purchaseForecastDetail = new PurchaseForecastDetail();
                            BeanUtils.copyProperties(p, purchaseForecastDetail);
                            return purchaseForecastDetail;
                        },
                        (oldVal, newVal) -> {
                            BigDecimal quantity = oldVal.getRequireQuantity().add(newVal.getRequireQuantity());
                            oldVal.setRequireQuantity(quantity);
                            return oldVal;
                        }));
        // Regroups the per-period entries by account, material and optional factory/id, so that
        // one item collects all periods of the same subject.
        Map<String, List<PurchaseForecastDetail>> sameWeekMap = getSameMap(weekMap);
        // 周
        List<PurchaseForecastWeekItem> weekItemList = new ArrayList<>();
        for (Map.Entry<String, List<PurchaseForecastDetail>> entry : sameWeekMap.entrySet()) {
            List<PurchaseForecastDetail> value = entry.getValue();
            PurchaseForecastWeekItem weekItem = new PurchaseForecastWeekItem();
            // The item takes its fields from whichever entry comes first in the group; any field
            // that differs within the group takes that entry's value.
            BeanUtils.copyProperties(value.get(0), weekItem);
            // 如果不区分工厂 将工厂值置为空
            if (OrgConditionEnum.FACTORY_NO.getValue().equals(generateVO.getOrgCondition())) {
                weekItem.setFactory(null);
            }
            // Stores the per-week quantities as JSON, keyed year_week.
            weekItem.setRequireWeekJson(getJsonString(value, true));
            weekItemList.add(weekItem);
        }
        // 月
        Map<String, PurchaseForecastDetail> monthMap = generateList.parallelStream().collect(
                Collectors.toMap(item -> getKey(generateVO, item, false),
                        p -> {
                            PurchaseForecastDetail purchaseForecastDetail = new PurchaseForecastDetail();
                            BeanUtils.copyProperties(p, purchaseForecastDetail);
                            return purchaseForecastDetail;
                        },
                        (oldVal, newVal) -> {
                            BigDecimal quantity = oldVal.getRequireQuantity().add(newVal.getRequireQuantity());
                            oldVal.setRequireQuantity(quantity);
                            return oldVal;
                        }));
        Map<String, List<PurchaseForecastDetail>> sameMonthMap = getSameMap(monthMap);

        List<PurchaseForecastMonthItem> monthItemList = new ArrayList<>();
        for (Map.Entry<String, List<PurchaseForecastDetail>> entry : sameMonthMap.entrySet()) {
            List<PurchaseForecastDetail> value = entry.getValue();
            PurchaseForecastMonthItem monthItem = new PurchaseForecastMonthItem();
            BeanUtils.copyProperties(value.get(0), monthItem);
            // 如果不区分工厂 将工厂值置为空
            if (OrgConditionEnum.FACTORY_NO.getValue().equals(generateVO.getOrgCondition())) {
                monthItem.setFactory(null);
            }
            monthItem.setRequireMonthJson(getJsonString(value, false));
            monthItemList.add(monthItem);
        }
        // 保存预测单据
        PurchaseForecastHead head = new PurchaseForecastHead();
        purchaseForecastHeadService.add(head, monthItemList, weekItemList);
        // 更新预测数据的预测单号及主键
        this.lambdaUpdate()
                .set(PurchaseForecastDetail::getRequireForecastNumber, head.getForecastNumber())
                .set(PurchaseForecastDetail::getRequireForecastId, head.getId())
                .in(ParentEntity::getId, collect)
                .update(new PurchaseForecastDetail());
    }

    /**
     * 获取分组key值
     *
     * @param generateVO vo
     * @param item detail
     * @param isWeek 是否为周
     * @return key
     */
    private String getKey(GenerateVO generateVO, PurchaseForecastDetail item, boolean isWeek) {
        // Example key: year, period, account and material give "Y_07_A_M". With FACTORY_YES the
        // factory is appended, and with NO_SUM the row id is appended too, so that rows are never
        // summed. A null field appears as "null".
        StringBuilder key = new StringBuilder(item.getRequireYear());
        key.append("_").append(isWeek ? item.getRequireWeek() : item.getRequireMonth())
                .append("_").append(item.getToElsAccount())
                .append("_").append(item.getMaterialNumber());
        // 如果区分工厂 则工厂同时作为key
        if (OrgConditionEnum.FACTORY_YES.getValue().equals(generateVO.getOrgCondition())) {
            key.append("_").append(item.getFactory());
        }
        // 区分不合并 添加detail的id为key
        if (DateConditionEnum.NO_SUM.getValue().equals(generateVO.getDateCondition())) {
            key.append("_").append(item.getId());
        }
        return key.toString();
    }

    /**
     * 获取相同主体
     * @param map map
     * @return result
     */
    private Map<String, List<PurchaseForecastDetail>> getSameMap(Map<String, PurchaseForecastDetail> map) {
        // 去掉key中的年度和周/月部分 剩余部分相同的归为同一主体
        Map<String, List<PurchaseForecastDetail>> sameMap = new ConcurrentHashMap<>();
        for (Map.Entry<String,PurchaseForecastDetail> entry : map.entrySet()) {
            // Drops the first two parts (year and period) and rejoins the rest with a trailing
            // "_". Because the year and period contain no underscore, underscores inside later
            // fields still rejoin to the same key.
            String[] keyArray = entry.getKey().split("_");
            StringBuilder sameKey = new StringBuilder();
            for (int i = 2; i < keyArray.length; i ++) {
                sameKey.append(keyArray[i]).append("_");
            }
            if (sameMap.containsKey(sameKey.toString())) {
                sameMap.get(sameKey.toString()).add(entry.getValue());
            } else {
                List<PurchaseForecastDetail> list = new ArrayList<>();
                list.add(entry.getValue());
                sameMap.put(sameKey.toString(), list);
            }
        }
        return sameMap;
    }

    private String getJsonString(List<PurchaseForecastDetail> detailList, boolean isWeek) {
        // Builds JSON such as {"Y_07":25,"Y_08":10}. The group's entries already differ by year
        // and period, so no put overwrites another.
        JSONObject object = new JSONObject();
        for (PurchaseForecastDetail detail : detailList) {
            String key = isWeek ? detail.getRequireYear() + "_" + detail.getRequireWeek()
                    : detail.getRequireYear() + "_" + detail.getRequireMonth();
            object.put(key, detail.getRequireQuantity());
        }
        return object.toJSONString();
    }

}

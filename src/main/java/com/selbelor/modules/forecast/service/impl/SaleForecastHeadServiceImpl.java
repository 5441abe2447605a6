/*
 * Mirrors a purchaser's demand forecast into supplier-side sale forecasts and lets the supplier
 * confirm them. Adding turns one purchase head into one sale head per distinct supplier account in
 * the month items. It then copies the month and week rows with the two accounts swapped, linking
 * each row to its sale head through a supplier-to-head-ID map. Confirming marks the sale head,
 * saves the edited rows, passes the same data to the purchase service and then messages the
 * purchaser.
 */
package com.selbelor.modules.forecast.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.mapper.SaleForecastHeadMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastMonthItemService;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class SaleForecastHeadServiceImpl extends BaseServiceImpl<SaleForecastHeadMapper, SaleForecastHead> implements SaleForecastHeadService {

    @Resource
    private SaleForecastMonthItemService saleForecastMonthItemService;

    @Resource
    private SaleForecastWeekItemService saleForecastWeekItemService;

    /**
     * Heads are made only for suppliers found in the month items, so a week item whose supplier
     * has no month item gets a null head ID. Supplier accounts must be non-null, because
     * ConcurrentHashMap rejects null keys.
     */
    @Override
    public void add(PurchaseForecastHead head, List<PurchaseForecastMonthItem> monthItemList, List<PurchaseForecastWeekItem> weekItemList) {
        // 1.去重供应商账号
        List<String> elsAccountList = monthItemList.stream().map(PurchaseForecastMonthItem::getToElsAccount).distinct().collect(Collectors.toList());
        // 2.新增销售方头
        List<SaleForecastHead> insertHeadList = new ArrayList<>();
        // 以供应商账号为key，以销售方单据头ID为value
        Map<String, String> idMap = new ConcurrentHashMap<>();
        for (String elsAccount : elsAccountList) {
            SaleForecastHead saleHead = new SaleForecastHead();
            // The purchase head is copied first and the ID and accounts are overwritten after, so
            // every other head field carries over; reversing the order would let copyProperties
            // replace the new values.
            BeanUtils.copyProperties(head, saleHead);
            saleHead.setId(IdWorker.getIdStr());
            saleHead.setElsAccount(elsAccount);
            // The accounts swap sides: the supplier owns the sale head and the purchaser becomes
            // its counterpart. For example, purchaser P with suppliers S1 and S2 gives heads S1→P
            // and S2→P.
            saleHead.setToElsAccount(head.getElsAccount());
            saleHead.setPurchaseName(SysUtil.getLoginUser().getCompanyName());
            saleHead.setRelationId(head.getId());
            insertHeadList.add(saleHead);
            idMap.put(elsAccount, saleHead.getId());
        }
        saveBatch(insertHeadList);
        // 3.新增销售方月份
        List<SaleForecastMonthItem> insertMonthItemList = new ArrayList<>();
        for (PurchaseForecastMonthItem monthItem : monthItemList) {
            SaleForecastMonthItem saleMonthItem = new SaleForecastMonthItem();
            BeanUtils.copyProperties(monthItem, saleMonthItem);
            // The sale row takes the ID already held in the purchase row's relationId, and its own
            // relationId points back to the purchase row, so the two rows reference each other.
            saleMonthItem.setId(monthItem.getRelationId());
            saleMonthItem.setElsAccount(monthItem.getToElsAccount());
            saleMonthItem.setToElsAccount(monthItem.getElsAccount());
            saleMonthItem.setRelationId(monthItem.getId());
            saleMonthItem.setReplyStatus("1");
            // Rows are grouped under their supplier's sale head through idMap.
            saleMonthItem.setHeadId(idMap.get(monthItem.getToElsAccount()));
            insertMonthItemList.add(saleMonthItem);
        }
        saleForecastMonthItemService.saveBatch(insertMonthItemList);
        // 4.新增销售方周
        List<SaleForecastWeekItem> insertWeekItemList = new ArrayList<>();
        for (PurchaseForecastWeekItem weekItem : weekItemList) {
            SaleForecastWeekItem saleWeekItem = new SaleForecastWeekItem();
            BeanUtils.copyProperties(weekItem, saleWeekItem);
            // Week rows follow the same ID, account and head mapping as month rows.
            saleWeekItem.setId(weekItem.getRelationId());
            saleWeekItem.setElsAccount(weekItem.getToElsAccount());
            saleWeekItem.setToElsAccount(weekItem.getElsAccount());
            saleWeekItem.setRelationId(weekItem.getId());
            saleWeekItem.setReplyStatus("1");
            saleWeekItem.setHeadId(idMap.get(weekItem.getToElsAccount()));
            insertWeekItemList.add(saleWeekItem);
        }
        saleForecastWeekItemService.saveBatch(insertWeekItemList);
    }

    /**
     * If a later step throws a runtime exception, such as the purchase-side confirm or the message
     * send, the head and item updates already made are undone.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void confirm(SaleForecastHead saleForecastHead, List<SaleForecastMonthItem> saleForecastMonthItemList,
                        List<SaleForecastWeekItem> saleForecastWeekItemList) {
        // 1.确认单据头
        SaleForecastHead dbHead = this.getById(saleForecastHead.getId());
        // 已确认的单据不可重复确认
        Assert.isTrue(!"1".equals(dbHead.getConfirm()), I18nUtil.translate("i18n_alert_IRLjtFxqVBRL_b0bf896d","已确认的单据不可重复确认"));
        // The flag is set on the incoming object, so updateById writes it together with the
        // caller's other head edits.
        saleForecastHead.setConfirm("1");
        // 乐观锁
        int count = baseMapper.updateById(saleForecastHead);
        // Zero updated rows means the head no longer matches the stored row, so the confirmation
        // is refused rather than silently skipped.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
        }
        // 2.确认月份预测
        saleForecastMonthItemService.updateBatchById(saleForecastMonthItemList);
        // 3.确认周预测
        saleForecastWeekItemService.updateBatchById(saleForecastWeekItemList);
        // 4.同步确认采购方单据
        PurchaseForecastHeadService purchaseForecastHeadService = SpringContextUtils.getBean(PurchaseForecastHeadServiceImpl.class);
        // The purchase service is fetched from the Spring context by its implementation class and
        // receives the supplier-side objects. Afterwards, the purchaser named in the stored head's
        // toElsAccount is messaged.
        purchaseForecastHeadService.confirm(saleForecastHead, saleForecastMonthItemList, saleForecastWeekItemList);
        // 5.推送消息给采购方
        super.sendMessage(TenantContext.getTenant(), "requireForecast",
                "confirm", dbHead.getId(),"forecastBusDataServiceImpl",
                Lists.newArrayList(dbHead.getToElsAccount()));
    }

    @Override
    public JSONObject getSaleForecastDataById(String id) {
        // Only the head is translated into JSON, using default dictionary parameters; its items
        // are not loaded.
        SaleForecastHead saleForecastHead = this.getById(id);
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        return dictTranslateService.parseJson(saleForecastHead, new DictTranslateAspectParam());
    }

    @Override
    public List<String> selectWithoutElsAccountGetIdList(String traceId) {
        return baseMapper.selectWithoutElsAccountGetIdList(traceId);
    }
}

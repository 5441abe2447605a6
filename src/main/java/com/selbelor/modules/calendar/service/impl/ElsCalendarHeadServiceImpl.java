/*
 * Manages a calendar head record and its day items, which are holiday and visit dates. The CRUD
 * methods write or delete the head and its items together: on delete, items are removed before the
 * head, and on update, items are deleted and then re-inserted. The per-user methods find the head
 * created by the current sub-account in the current tenant, creating an empty one with a fresh id
 * when none exists. They then add, remove or update single day items, or replace a batch of items
 * of one type. The read methods turn stored items into formatted date lists or yes/no flags for
 * one date.
 */
package com.selbelor.modules.calendar.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.calendar.entity.ElsCalendarHead;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.mapper.ElsCalendarHeadMapper;
import com.selbelor.modules.calendar.mapper.ElsCalendarItemMapper;
import com.selbelor.modules.calendar.service.ElsCalendarConfigService;
import com.selbelor.modules.calendar.service.ElsCalendarHeadService;
import com.selbelor.modules.calendar.vo.CalendarSaveVO;
import com.selbelor.modules.calendar.vo.ElsCalendarHeadVO;
import com.selbelor.modules.calendar.vo.ElsSettingCalendarVO;
import com.selbelor.modules.calendar.vo.SingleSettingConfigVO;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购工厂日历-主表
 */
@Service
public class ElsCalendarHeadServiceImpl extends ServiceImpl<ElsCalendarHeadMapper, ElsCalendarHead> implements ElsCalendarHeadService {
    
	/**
	 * Same mapper type as the inherited baseMapper; methods here use both for head queries and
	 * writes.
	 */
	@Resource
	private ElsCalendarHeadMapper purchaseFactoryCalendarHeadMapper;
	/**
	 * Item mapper used for every child-row read and write, including the custom day-type queries.
	 */
	@Resource
	private ElsCalendarItemMapper purchaseFactoryCalendarItemMapper;

    /**
     * Used only by addCalendar to store the submitted configuration before the items are replaced.
     */
    @Autowired
    private ElsCalendarConfigService calendarConfigService;
    
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(ElsCalendarHead purchaseFactoryCalendarHead,List<ElsCalendarItem> purchaseFactoryCalendarItemList) {
		// The head is written before its items, which take its id in insertData.
		purchaseFactoryCalendarHeadMapper.insert(purchaseFactoryCalendarHead);
		this.insertData(purchaseFactoryCalendarHead, purchaseFactoryCalendarItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(ElsCalendarHead purchaseFactoryCalendarHead,List<ElsCalendarItem> purchaseFactoryCalendarItemList) {
		purchaseFactoryCalendarHeadMapper.updateById(purchaseFactoryCalendarHead);
		//1.先删后增
		purchaseFactoryCalendarItemMapper.deleteByMainId(purchaseFactoryCalendarHead.getId(), null);
		this.insertData(purchaseFactoryCalendarHead, purchaseFactoryCalendarItemList);
	}

    /**
     * Sets each item's head id and passes the head to SysUtil.setSysParam with the item, then
     * writes all items in one batch insert; a null or empty list writes nothing.
     */
    private void insertData(ElsCalendarHead purchaseFactoryCalendarHead, List<ElsCalendarItem> purchaseFactoryCalendarItemList) {
        //2.子表添加
        if(CollectionUtils.isNotEmpty(purchaseFactoryCalendarItemList)) {
            for(ElsCalendarItem entity:purchaseFactoryCalendarItemList) {
                //外键设置
                entity.setHeadId(purchaseFactoryCalendarHead.getId());
                SysUtil.setSysParam(entity, purchaseFactoryCalendarHead);
            }
            purchaseFactoryCalendarItemMapper.insertBatchSomeColumn(purchaseFactoryCalendarItemList);
        }
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted first, then the head, inside one transaction rolled back on
		// RuntimeException.
		purchaseFactoryCalendarItemMapper.deleteByMainId(id, null);
		purchaseFactoryCalendarHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain, items and then head; an empty list does nothing.
		for(Serializable id:idList) {
			purchaseFactoryCalendarItemMapper.deleteByMainId(id.toString(), null);
			purchaseFactoryCalendarHeadMapper.deleteById(id);
		}
	}

    @Override
    public List<ElsCalendarHeadVO> getCalendar() {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Rows are selected for the current tenant and login sub-account, and each VO arrives with
        // its own item list.
        List<ElsCalendarHeadVO> list = purchaseFactoryCalendarHeadMapper.selectCalendarList(TenantContext.getTenant(), loginUser.getSubAccount());
        // One formatter is shared by both sequential streams below and renders each day as
        // year-month-day text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Items are split by day type into two string lists; an item of any other type appears in
        // neither list.
        for (ElsCalendarHeadVO vo : list) {
            List<ElsCalendarItem> itemList = vo.getPurchaseFactoryCalendarItemList();
            List<String> holidayList = itemList.stream()
                    .filter(item -> "holiday".equals(item.getDayType()))
                    .map(item -> sdf.format(item.getDayOff()))
                    .collect(Collectors.toList());
            vo.setHolidayList(holidayList);
            List<String> visitList = itemList.stream()
                    .filter(item -> "visit".equals(item.getDayType()))
                    .map(item -> sdf.format(item.getDayOff()))
                    .collect(Collectors.toList());
            vo.setVisitList(visitList);
        }
        return list;
    }

    @Override
    public String loadHeadId(String elsAccount, String factory) {
        LambdaQueryWrapper<ElsCalendarHead> wrapper = Wrappers.lambdaQuery();
        // The appended limit 1 makes selectOne receive at most one row when several heads share
        // the factory and account.
        wrapper.eq(ElsCalendarHead::getFactory, factory)
                .eq(BaseEntity::getElsAccount, elsAccount)
                .last(" limit 1");
        ElsCalendarHead purchaseFactoryCalendarHead = baseMapper.selectOne(wrapper);
        // Returns null when no head matches the factory and account.
        if (null == purchaseFactoryCalendarHead) {
            return null;
        }
        return purchaseFactoryCalendarHead.getId();
    }

    @Override
    public void settingCalendar(ElsSettingCalendarVO vo) {
        LoginUser loginUser = SysUtil.getLoginUser();

        LambdaQueryWrapper<ElsCalendarHead> wrapper = Wrappers.lambdaQuery();
        // The user's head is the row created by the current sub-account in the current tenant.
        wrapper.eq(BaseEntity::getCreateBy, loginUser.getSubAccount())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        ElsCalendarHead head = baseMapper.selectOne(wrapper);
        // A missing head is created with only a generated id set, so items below always get a head
        // id.
        if (head == null) {
            head = new ElsCalendarHead();
            head.setId(IdWorker.getIdStr());
            baseMapper.insert(head);
        }

        // 处理节假日
        ElsCalendarItem item = purchaseFactoryCalendarItemMapper.getByDayType(TenantContext.getTenant(), "holiday", loginUser.getSubAccount(), vo.getCurrentDate());
        // Holiday flag: with no row and "1", one is inserted; with an existing row and "0", it is
        // deleted; any other combination leaves the date unchanged.
        if (item == null && "1".equals(vo.getHoliday())) {
            item = new ElsCalendarItem();
            // The new item takes its account from the login user, while the lookup above filters
            // by the tenant from TenantContext.
            item.setElsAccount(loginUser.getElsAccount());
            item.setHeadId(head.getId());
            // The date string must be in yyyy-MM-dd form, the same text passed to getByDayType.
            item.setDayOff(DateUtil.parse(vo.getCurrentDate(), "yyyy-MM-dd"));
            item.setDayType("holiday");
            purchaseFactoryCalendarItemMapper.insert(item);
        }
        if (item != null && "0".equals(vo.getHoliday())) {
            purchaseFactoryCalendarItemMapper.deleteById(item.getId());
        }

        // 处理来厂时间
        item = purchaseFactoryCalendarItemMapper.getByDayType(TenantContext.getTenant(), "visit", loginUser.getSubAccount(), vo.getCurrentDate());
        // Visit flag: a missing row is created with the submitted times only when the flag is "1".
        if (item == null && "1".equals(vo.getVisit())) {
            item = new ElsCalendarItem();
            item.setElsAccount(loginUser.getElsAccount());
            item.setHeadId(head.getId());
            item.setDayOff(DateUtil.parse(vo.getCurrentDate(), "yyyy-MM-dd"));
            item.setDayType("visit");
            item.setTimes(vo.getTimes());
            purchaseFactoryCalendarItemMapper.insert(item);
        }

        // A row just inserted above also reaches this block. "0" deletes an existing row, and any
        // other value, null included, overwrites its times and updates it, so a fresh insert is
        // updated once more with the same times.
        if (item != null) {
            if ("0".equals(vo.getVisit())) {
                purchaseFactoryCalendarItemMapper.deleteById(item.getId());
            } else {
                item.setTimes(vo.getTimes());
                purchaseFactoryCalendarItemMapper.updateById(item);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addCalendar(CalendarSaveVO calendarSaveVO) {
        // The config is saved first, inside the same transaction as the item replacement below.
        calendarConfigService.saveCalendarConfig(calendarSaveVO.getConfig());
        LoginUser loginUser = SysUtil.getLoginUser();
        LambdaQueryWrapper<ElsCalendarHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getCreateBy, loginUser.getSubAccount())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        ElsCalendarHead head = baseMapper.selectOne(wrapper);
        // Same head lookup and creation as settingCalendar.
        if (head == null) {
            head = new ElsCalendarHead();
            head.setId(IdWorker.getIdStr());
            baseMapper.insert(head);
        }
        // Only this head's items whose day type equals the config's type are cleared, so items of
        // other types stay.
        purchaseFactoryCalendarItemMapper.deleteByMainId(head.getId(), calendarSaveVO.getConfig().getConfigType());
        // With no items, the call only clears that type's days for the head.
        if (!CollectionUtils.isEmpty(calendarSaveVO.getItems())) {
            for (ElsCalendarItem item : calendarSaveVO.getItems()) {
                // Items take the tenant as their account, unlike settingCalendar, which uses the
                // login user's account.
                item.setElsAccount(TenantContext.getTenant());
                item.setHeadId(head.getId());
                SysUtil.setSysParam(item, head);
            }
            purchaseFactoryCalendarItemMapper.insertBatchSomeColumn(calendarSaveVO.getItems());
        }
    }

    @Override
    @SrmTransaction
    public SingleSettingConfigVO getSettingConfig(String currentDate) {
        SingleSettingConfigVO configVO = new SingleSettingConfigVO();
        LoginUser loginUser = SysUtil.getLoginUser();
        // 节假日
        ElsCalendarItem item = purchaseFactoryCalendarItemMapper.getByDayType(TenantContext.getTenant(), "holiday", loginUser.getSubAccount(), currentDate);
        // The holiday flag is "1" when a holiday row exists for the date, else "0".
        configVO.setHoliday(item == null ? "0" : "1");
        // 来厂时间
        item = purchaseFactoryCalendarItemMapper.getByDayType(TenantContext.getTenant(), "visit", loginUser.getSubAccount(), currentDate);
        configVO.setVisit(item == null ? "0" : "1");
        // Times come from the visit row and stay null when there is none.
        configVO.setTimes(item == null ? null : item.getTimes());
        return configVO;
    }

}

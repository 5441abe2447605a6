/*
 * Loads the calendar headers for the current tenant and the logged-in user's sub-account through
 * the mapper. For each header, it splits the header's day items into holiday date strings and
 * visit date strings and stores them back on the view object. It then copies the enriched headers
 * into DTOs for the caller.
 */
package com.selbelor.modules.calendar.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.mapper.ElsCalendarHeadMapper;
import com.selbelor.modules.calendar.service.ElsCalendarHeadService;
import com.selbelor.modules.calendar.vo.ElsCalendarHeadVO;
import com.selbelor.modules.extend.api.dto.other.PurchaseCalendarHeadDTO;
import com.selbelor.modules.extend.api.service.other.PurchaseCalendarExtendRpcService;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseCalendarExtendRpcServiceImpl implements PurchaseCalendarExtendRpcService {

    @Autowired
    private ElsCalendarHeadService purchaseFactoryCalendarHeadService;

    @Resource
    private ElsCalendarHeadMapper purchaseFactoryCalendarHeadMapper;

    @Override
    public List<PurchaseCalendarHeadDTO> getCalendarHead() {
        LoginUser loginUser = SysUtil.getLoginUser();
        // The tenant comes from TenantContext and the sub-account from the session's login user,
        // so a call made without a logged-in user cannot reach the query. The loop below streams
        // each view object's item list directly, so that list must be non-null for every returned
        // header.
        List<ElsCalendarHeadVO> list = purchaseFactoryCalendarHeadMapper.selectCalendarList(TenantContext.getTenant(), loginUser.getSubAccount());
        // A single formatter is built for each call and shared by both streams. It turns each
        // dayOff into a zero-padded year-month-day string such as the pattern yyyy-MM-dd shows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (ElsCalendarHeadVO vo : list) {
            List<ElsCalendarItem> itemList = vo.getPurchaseFactoryCalendarItemList();
            // The literal-first equals keeps items with a null dayType out instead of throwing.
            // Only an exact, case-sensitive "holiday" is kept, in the item list's order, and
            // duplicate days stay duplicated.
            List<String> holidayList = itemList.stream().filter(item -> "holiday".equals(item.getDayType())).map(item -> sdf.format(item.getDayOff())).collect(Collectors.toList());
            vo.setHolidayList(holidayList);
            // Items whose type is neither "holiday" nor "visit" end up in neither list.
            List<String> visitList = itemList.stream().filter(item -> "visit".equals(item.getDayType())).map(item -> sdf.format(item.getDayOff())).collect(Collectors.toList());
            vo.setVisitList(visitList);
        }
        // An empty result returns an immutable empty list, so callers must not add to it.
        if (CollUtil.isNotEmpty(list)) {
            return SysUtil.copyProperties(list, PurchaseCalendarHeadDTO.class);
        }
        return Collections.emptyList();
    }

}

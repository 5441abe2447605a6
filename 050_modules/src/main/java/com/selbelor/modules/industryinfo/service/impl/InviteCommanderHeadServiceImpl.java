/*
 * Loads one InviteCommanderHead together with its goods and business items for the current tenant.
 * queryById first calls checkSupplier, which throws an ELSBootException unless a head with that id
 * exists under the tenant held in TenantContext. Only after that check does it read the head by
 * id, fetch both item lists by matching head_id, and attach them to the head. The injected mappers
 * hold no state between calls.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.InviteCommanderHead;
import com.selbelor.modules.industryinfo.entity.InviteServeBusinessItem;
import com.selbelor.modules.industryinfo.entity.InviteServeGoodsItem;
import com.selbelor.modules.industryinfo.mapper.InviteCommanderHeadMapper;
import com.selbelor.modules.industryinfo.mapper.InviteServeBusinessItemMapper;
import com.selbelor.modules.industryinfo.mapper.InviteServeGoodsItemMapper;
import com.selbelor.modules.industryinfo.service.InviteCommanderHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InviteCommanderHeadServiceImpl extends BaseServiceImpl<InviteCommanderHeadMapper, InviteCommanderHead> implements InviteCommanderHeadService {
    @Autowired
    private InviteCommanderHeadMapper commanderHeadMapper;
    @Autowired
    private InviteServeBusinessItemMapper businessItemMapper;
    @Autowired
    private InviteServeGoodsItemMapper goodsItemMapper;

    @Override
    public InviteCommanderHead queryById(String id) {
        // This check must come first because it throws for a missing or foreign id, so the reads
        // below only ever touch this tenant's record.
        checkSupplier(id);
        InviteCommanderHead inviteCommanderHead = commanderHeadMapper.selectById(id);
        // The map keys are database column names, not entity property names. The same map drives
        // both item queries, and each query returns the rows whose head_id equals id, or an empty
        // list when there are none.
        Map paramMap = new HashMap();
        paramMap.put("head_id", id);
        List<InviteServeGoodsItem> inviteServeGoodsItems = goodsItemMapper.selectByMap(paramMap);
        inviteCommanderHead.setGoodsItemList(inviteServeGoodsItems);
        List<InviteServeBusinessItem> inviteServeBusinessItems = businessItemMapper.selectByMap(paramMap);
        inviteCommanderHead.setBusinessItemList(inviteServeBusinessItems);
        return inviteCommanderHead;
    }

    // 校验记录存在且属于当前租户
    private boolean checkSupplier(String id) {
        // The query filters on both tenant and id, so a record that belongs to another tenant is
        // not found and ends in the first exception below.
        QueryWrapper<InviteCommanderHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(InviteCommanderHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(InviteCommanderHead::getId, id);
        InviteCommanderHead inviteCommanderHead = super.getOne(queryWrapper);
        if (inviteCommanderHead == null) {
            throw new ELSBootException("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!TenantContext.getTenant().equals(inviteCommanderHead.getElsAccount())) {
            throw new ELSBootException("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        return true;
    }
}

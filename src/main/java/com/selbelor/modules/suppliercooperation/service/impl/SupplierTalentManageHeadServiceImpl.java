/*
 * Reads talent cooperation heads for the current tenant, taking the tenant from TenantContext on
 * every call. queryPageList builds a filter from the sample entity and the request parameters,
 * then adds an els_account condition before paging. queryById loads one head, rejects it when it
 * belongs to another tenant, and then attaches its four kinds of child items. Both methods only
 * read, and the child lists are attached in memory, not saved.
 */
package com.selbelor.modules.suppliercooperation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentManageHeadMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentPotencyItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentSampleItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentScheduleItemMapper;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentWorksItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentManageHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商达人合作管理
 */
@Service
public class SupplierTalentManageHeadServiceImpl extends BaseServiceImpl<SupplierTalentManageHeadMapper, SupplierTalentManageHead> implements SupplierTalentManageHeadService {

    /**
     * Mappers for the four child tables; queryById queries each one by column map with the same
     * head_id and els_account pair.
     */
    @Autowired
    private SupplierTalentPotencyItemMapper potencyItemMapper;
    @Autowired
    private SupplierTalentSampleItemMapper sampleItemMapper;
    @Autowired
    private SupplierTalentScheduleItemMapper scheduleItemMapper;
    @Autowired
    private SupplierTalentWorksItemMapper worksItemMapper;

    @Override
    public Page<SupplierTalentManageHead> queryPageList(SupplierTalentManageHead supplierTalentManageHead, Page<SupplierTalentManageHead> page, HttpServletRequest req) {
        QueryWrapper<SupplierTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierTalentManageHead, req.getParameterMap());
        // The lambda view shares the wrapper's conditions, so this eq is ANDed onto the generated
        // filter. It limits the page to the current tenant's rows whatever filters the request
        // carries.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return this.page(page, queryWrapper);
    }

    @Override
    public SupplierTalentManageHead queryById(String id) {
        //1.查主
        SupplierTalentManageHead supplierTalentManageHead = baseMapper.selectById(id);
        // Returns null both when no row has the id and when the row's els_account differs from the
        // current tenant, so a caller cannot tell the two apart. Objects.equals also lets a null
        // account pass when the tenant is null.
        if (supplierTalentManageHead == null || !Objects.equals(supplierTalentManageHead.getElsAccount(), TenantContext.getTenant())) {
            return null;
        }
        //2.查子
        Map<String, Object> paramMap = new HashMap<>();
        // The keys are column names, not property names, because selectByMap builds its WHERE
        // clause straight from the map keys with an equality test on each.
        paramMap.put("head_id", id);
        paramMap.put("els_account", TenantContext.getTenant());
        // Each child query gives an empty list, not null, when the head has no items of that kind.
        List<SupplierTalentPotencyItem> potencyItemList = potencyItemMapper.selectByMap(paramMap);
        List<SupplierTalentSampleItem> sampleItemList = sampleItemMapper.selectByMap(paramMap);
        List<SupplierTalentScheduleItem> scheduleItemList = scheduleItemMapper.selectByMap(paramMap);
        List<SupplierTalentWorksItem> worksItemList = worksItemMapper.selectByMap(paramMap);
        supplierTalentManageHead.setPotencyItems(potencyItemList);
        supplierTalentManageHead.setSampleItems(sampleItemList);
        supplierTalentManageHead.setScheduleItems(scheduleItemList);
        supplierTalentManageHead.setWorksItems(worksItemList);
        return supplierTalentManageHead;
    }
}

/*
 * Loads one OrganizationIndustryHead together with its item rows for the current tenant. queryById
 * first calls checkSupplier, which throws an ELSBootException unless a head with the given id
 * exists under the tenant from TenantContext. It then reads the head by id, selects every
 * OrganizationIndustryItem whose head_id column equals that id, and sets them on the head before
 * returning it.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryHead;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryItem;
import com.selbelor.modules.industryinfo.mapper.OrganizationIndustryHeadMapper;
import com.selbelor.modules.industryinfo.mapper.OrganizationIndustryItemMapper;
import com.selbelor.modules.industryinfo.service.OrganizationIndustryHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrganizationIndustryHeadServiceImpl extends BaseServiceImpl<OrganizationIndustryHeadMapper, OrganizationIndustryHead> implements OrganizationIndustryHeadService {
    @Autowired
    private OrganizationIndustryHeadMapper manageHeadMapper;
    @Autowired
    private OrganizationIndustryItemMapper manageItemMapper;

    @Override
    public OrganizationIndustryHead queryById(String id) {
        // This check runs before any read, so a missing or foreign id stops here with an exception
        // and the head returned below is never null.
        checkSupplier(id);
        OrganizationIndustryHead organizationIndustryManageHead = manageHeadMapper.selectById(id);
        // The key is the database column name; selectByMap matches it by equality and yields an
        // empty list when the head has no items.
        Map paramMap  =new HashMap();
        paramMap.put("head_id",id);
        List<OrganizationIndustryItem> selectByMap = manageItemMapper.selectByMap(paramMap);
        organizationIndustryManageHead.setOrganizationIndustryManageItems(selectByMap);
        return organizationIndustryManageHead;
    }

    // 校验记录存在且属于当前租户
    private boolean checkSupplier(String id) {
        // The query combines the tenant condition with the id condition, so another tenant's
        // record looks absent and triggers the not-found exception.
        QueryWrapper<OrganizationIndustryHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OrganizationIndustryHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(OrganizationIndustryHead::getId, id);
        OrganizationIndustryHead organizationIndustryManageHead  = super.getOne(queryWrapper);
        if (organizationIndustryManageHead  == null) {
            throw new ELSBootException("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!TenantContext.getTenant().equals(organizationIndustryManageHead .getElsAccount())) {
            throw new ELSBootException("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
        }
        return true;
    }
}

/*
 * Returns one page of the current tenant's sub-accounts for an open-API request. Matching fields
 * in the request become query conditions, pageNo and pageSize set the page, and salt and password
 * are cleared from the records before the page is turned into JSON.
 */
package com.selbelor.modules.system.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsSubAccountQueryOpenServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public JSONObject invoke(JSONObject paramObj) {
        // The whole request is mapped onto the entity, so any key matching an entity field becomes
        // a filter value.
        ElsSubAccount entity = JSON.parseObject(paramObj.toJSONString(), ElsSubAccount.class);
        // Overwrites any account the caller sent, so the query cannot reach another tenant's rows.
        entity.setElsAccount(TenantContext.getTenant());
        // A missing pageNo defaults to the first page.
        int pageNo = paramObj.getInteger("pageNo") == null ? 1 : paramObj.getInteger("pageNo");
        // A missing pageSize defaults to 20 rows. For example, an empty request returns page 1
        // with up to 20 records.
        int pageSize = paramObj.getInteger("pageSize") == null ? 20 : paramObj.getInteger("pageSize");

        // The conditions are built from the entity alone, since an empty map is passed in place of
        // request parameters.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(entity, new HashMap<>());
        Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        // An empty page has no records to clean, so it is serialized straight away.
        if (CollectionUtil.isEmpty(pageList.getRecords())) {
            String result = JSONObject.toJSONString(pageList);
            return JSONObject.parseObject(result);
        }
        // 查询结果中清空盐和密码
        for (ElsSubAccount record : pageList.getRecords()) {
            // Clearing these fields before serializing keeps them out of the reply. The records
            // are not saved back.
            record.setSalt(null);
            record.setPassword(null);
        }
        // Serializing and reparsing turns the page object into a plain JSONObject for the reply.
        String result = JSONObject.toJSONString(pageList);
        return JSONObject.parseObject(result);
    }
}

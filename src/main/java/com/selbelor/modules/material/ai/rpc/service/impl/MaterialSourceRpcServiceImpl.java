/*
 * Gives RPC callers a keyword search over material source records, one page at a time, returned as
 * a JSON string. It builds a tenant-scoped probe entity and keyword map and sets data permissions
 * for the source business type. It then reads a page newest first, translates dictionary fields on
 * the loaded records, and hands the JSON to key replacement with the login user's id and a list
 * name.
 */
package com.selbelor.modules.material.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.ai.service.MaterialSourceRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class MaterialSourceRpcServiceImpl implements MaterialSourceRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseMaterialSource param = new PurchaseMaterialSource();
        param.setElsAccount(TenantContext.getTenant());

        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "materialSource");
        QueryWrapper<PurchaseMaterialSource> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // pageNo and pageSize go into the page object with no defaults or bounds, so the caller
        // fixes the window. For example, 2 and 20 ask for rows 21 to 40.
        Page<PurchaseMaterialSource> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseMaterialSource> pageList = purchaseMaterialSourceService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // The wrapped Result is thrown away. Only in-place changes to the page's records reach the
        // JSON built next.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseMaterialSourceList");
    }

}

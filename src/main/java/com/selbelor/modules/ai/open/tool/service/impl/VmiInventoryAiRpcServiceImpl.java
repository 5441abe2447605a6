/*
 * Answers a paged VMI inventory query as a string. JSON conditions become a parameter map, the
 * login user's permission for the vmiBoard business type is applied, and a wrapper built from a
 * probe holding the current tenant's account is paged newest first. The page then goes through
 * dictionary translation and key replacement under the vmiInventory list key before being
 * returned.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import com.alibaba.fastjson.JSONArray;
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
import com.selbelor.modules.ai.open.tool.service.VmiInventoryAiRpcService;
import com.selbelor.modules.ai.util.JsonKeyReplaceUtil;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class VmiInventoryAiRpcServiceImpl implements VmiInventoryAiRpcService {

    @Autowired
    private VmiInventoryService headService;

    @Override
    public String queryHeadPageList(JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        VmiInventory param = new VmiInventory();
        // Only the tenant account is set on the probe, and caller conditions come from
        // parameterMap.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = JsonKeyReplaceUtil.getParameterMap(queryCondition);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "vmiBoard");
        QueryWrapper<VmiInventory> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // A null pageNo or pageSize throws NullPointerException when unboxed to long.
        Page<VmiInventory> page = new Page<>(pageNo, pageSize);
        // Orders by creation time, newest first.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<VmiInventory> pageList = headService.page(page, queryWrapper);
        // Runs before serialization, and its return value is unused, so translation reaches the
        // output only through pageList's records.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "vmiInventory");
    }
}

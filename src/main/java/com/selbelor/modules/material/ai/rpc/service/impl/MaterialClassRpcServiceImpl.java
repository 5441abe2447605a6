/*
 * Serves material category records to RPC callers and answers every call with a string.
 * queryPageList scopes a query to the current tenant and a keyword. It then applies the login
 * user's data permissions, fetches one page newest first, translates dictionary fields and returns
 * the page as JSON with rewritten keys. create checks its inputs and can resolve a parent category
 * within the tenant before saving. Validation and lookup failures come back as message text
 * instead of exceptions.
 */
package com.selbelor.modules.material.ai.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.ai.service.MaterialClassRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class MaterialClassRpcServiceImpl implements MaterialClassRpcService {

    @Autowired
    private PurchaseMaterialCodeService service;

    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        // The probe entity carries only the tenant account. The keyword travels separately in a
        // request-style map whose values are arrays, so a null keyword still becomes a one-element
        // array.
        PurchaseMaterialCode param = new PurchaseMaterialCode();
        param.setElsAccount(TenantContext.getTenant());

        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});

        // Permission setup runs before the wrapper is built. The same order is kept in every query
        // method here.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "materialCode");
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseMaterialCode> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseMaterialCode> pageList = service.page(page, queryWrapper);
        // The Result built here is discarded. Translation therefore reaches the output only
        // through changes it makes to the records inside pageList, which is serialized next.
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseMaterialCodeList");
    }

    @Override
    public String create(String cateCode, String cateName, String upCateCode, String upCateName) {
        // Blank means null, empty or whitespace only. A blank code or name returns a message and
        // nothing is saved.
        if (StrUtil.isBlank(cateCode)) {
            return "物料分类编码不能为空！";
        }
        if (StrUtil.isBlank(cateName)) {
            return "物料分类名称不能为空！";
        }

        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setCateCode(cateCode);
        materialCode.setCateName(cateName);
        materialCode.setCateStatus("1");

        // Lookup by code wins: if both parent code and name are given, the name is ignored. The
        // stored parent's own code and name are copied rather than the inputs. With both blank the
        // category is saved with no parent.
        if (StrUtil.isNotBlank(upCateCode)) {
            List<PurchaseMaterialCode> codeList = service.list(new LambdaQueryWrapper<PurchaseMaterialCode>()
                    .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                    .eq(PurchaseMaterialCode::getCateCode, upCateCode));
            if (codeList.isEmpty()) {
                return "上级物料分类编码：" + upCateCode + " 在系统中不存在，请先创建！";
            }
            materialCode.setUpCateCode(codeList.get(0).getCateCode());
            materialCode.setUpCateName(codeList.get(0).getCateName());
        } else if (StrUtil.isNotBlank(upCateName)) {
            List<PurchaseMaterialCode> codeList = service.list(new LambdaQueryWrapper<PurchaseMaterialCode>()
                    .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                    .eq(PurchaseMaterialCode::getCateName, upCateName));
            if (codeList.isEmpty()) {
                return "上级物料分类名称：" + upCateName + " 在系统中不存在，请先创建！";
            }
            materialCode.setUpCateCode(codeList.get(0).getCateCode());
            materialCode.setUpCateName(codeList.get(0).getCateName());
        }

        service.save(materialCode);
        return "物料分类创建成功！";
    }
}

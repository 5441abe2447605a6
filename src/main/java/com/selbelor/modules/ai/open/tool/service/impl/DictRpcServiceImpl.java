/*
 * Serves data-dictionary lookups as text for tool callers: a paged, keyword-filtered, newest-first
 * list of dictionaries for the current tenant, and the items of the dictionary matched by name and
 * code. Both build their conditions with QueryGenerator from a Dict entity that carries the
 * tenant. The detail lookup goes on to DictItemService only when exactly one dictionary matches.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.DictRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class DictRpcServiceImpl implements DictRpcService {

    @Autowired
    private DictService dictService;

    @Autowired
    private DictItemService dictItemService;

    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        Dict param = new Dict();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        // A null keyWord still adds the key, holding a null element.
        parameterMap.put("keyWord", new String[]{keyWord});
        // 查询条件
        QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<Dict> page = new Page<>(pageNo, pageSize);
        // 排序方式
        queryWrapper.lambda().orderByDesc((SFunction<Dict, ?> & Serializable) BaseEntity::getCreateTime);
        IPage<Dict> pageList = this.dictService.page(page, queryWrapper);

        // 数据字典置换
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        Result<IPage<Dict>> dictResult = Result.ok(pageList);
        // The Result wraps the same pageList that is serialized below.
        dictTranslateAspect.dictTranslate(dictResult);

        // 组装数据
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // "DictModalList" is the key handed to PageListJsonKeyReplaceUtil along with the login
        // user's id.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "DictModalList");
    }

    @Override
    public String queryDetail(String dictName, String dictCode) {
        Dict param = new Dict();
        param.setElsAccount(TenantContext.getTenant());
        param.setDictName(dictName);
        param.setDictCode(dictCode);
        // 查询条件
        QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<Dict> headList = this.dictService.list(queryWrapper);
        // More than one match lists them for the caller to narrow, exactly one returns its items,
        // and none returns a not-found message.
        if (headList.size() > 1) {
            // On a duplicate code the first name is kept: codes "sex", "sex" with names A and B
            // give {sex=A}; HashMap order is unspecified.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(
                    Dict::getDictCode, Dict::getDictName,
                    (key1 ,key2) -> key1
            ));
            return "查询到多条字典数据，请明确一下入参，查到数据如下："+headMap.toString();
        }else if(headList.size() == 1){
            Dict head = headList.get(0);
            // Items are fetched by the dictionary's id; an empty item list yields "[]".
            List<DictItem> dictItemList = this.dictItemService.selectItemsByMainId(head.getId());
            JSONArray resultArray = new JSONArray();
            for(DictItem item : dictItemList){
                JSONObject itemObj = new JSONObject();
                itemObj.put("字典项值", item.getItemValue());
                itemObj.put("字典项名称", item.getItemText());
                resultArray.add(itemObj);
            }
            return resultArray.toJSONString();
        }
        return "未查到相关字典数据";
    }
}

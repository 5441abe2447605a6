/*
 * Pages through material source records, which link materials to the suppliers that supply them,
 * for the current tenant as an AI tool. doInvoke builds a query from the request entity plus an
 * optional keyWord filter and fetches one page, newest first. It runs dictionary translation over
 * that page, then rewrites the page JSON using the login user and tableCode. The rewritten JSON is
 * stored in the result as a string. toolSchema publishes the tool's name, description, permission
 * and input template.
 */
package com.selbelor.modules.ai.open.tool.material;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className: ToAipQueryMaterialSupplierServiceImpl
 * @description: 物料供应商查询
 */

@RpcService("openServiceToAip_query_materialSupplier")
public class ToAipQueryMaterialSupplierServiceImpl extends AiBaseService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    protected String tableCode() {
        // Passed with the login user's id to PageListJsonKeyReplaceUtil as the table code for
        // rewriting the page JSON keys.
        return "purchaseMaterialSourceList";
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        AiLogDto aiLogDto = new AiLogDto();
        // The whole request is mapped onto the entity, which QueryGenerator receives together with
        // the parameter map to build the wrapper.
        PurchaseMaterialSource param = requestParam.toJavaObject(PurchaseMaterialSource.class);
        String keyWord = requestParam.getString("keyWord");
        // A missing pageNo or pageSize falls back to 1 and 10, so an empty request returns at most
        // the first ten rows.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        Map<String, String[]> parameterMap = new HashMap<>();
        // A null or empty keyWord adds no entry. A whitespace-only keyWord is still passed on,
        // because isNotEmpty does not trim.
        if (CharSequenceUtil.isNotEmpty(keyWord)) {
            parameterMap.put("keyWord", new String[]{keyWord});
        }
        QueryWrapper<PurchaseMaterialSource> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseMaterialSource> page = new Page<>(pageNo, pageSize);
        // Ordering and the tenant filter are appended after the generator has built the wrapper,
        // so the tenant restriction applies whatever the request contained.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime).eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        IPage<PurchaseMaterialSource> pageList = purchaseMaterialSourceService.page(page, queryWrapper);
        // The aspect bean is fetched from the Spring context and called directly on the page
        // wrapped in a Result. This happens before serialization, so any changes it makes to the
        // records appear in the JSON.
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The result value is a JSON string rather than an object, matching the output described
        // in toolSchema.
        String resultStr = PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), tableCode());
        result.put("result",resultStr);
        result.put("success",true);
        result.put("code",200);
        result.put("message", "数据查询成功");
        aiLogDto.setResult(result);
        // Query calls are not flagged for logging.
        aiLogDto.setNeedLog(false);
        return aiLogDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("物料供应商查询");
        toolSchemaDto.setDescription("查询物料的供货供应商有哪些，或者查询供应商的供货物料有哪些，也就是货源清单查询\n" +
                "入参说明：\n" +
                "1. keyWord：关键字，物料编码、物料名称、供应商账号、供应商名称都是关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认传1）\n" +
                "3. pageSize：分页大小（非必填，默认传10）\n" +
                "出参说明：\n" +
                "1. 出参为物料供应商分页列表JSON字符串\n");
        toolSchemaDto.setToolGroups("supplier");
        toolSchemaDto.setRequiresPermissions("materialSource#PurchaseMaterialSource:list");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_query_materialSupplier");
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_material_input_templates.json");
        toolSchemaDto.setInputParam(jsonObject.getString(toolSchemaDto.getInterfaceCode()));
        return toolSchemaDto;
    }

    @Override
    protected String businessType() {
        return "materialSource";
    }
}

/*
 * Pages through material categories for the current tenant as an AI tool, with optional keyword
 * filtering. doInvoke first applies data permissions for the materialCode business type and then
 * builds a wrapper from the request entity and keyWord. It pages the categories newest first,
 * translates dictionary values, and rewrites the page JSON keys for the login user and this tool's
 * table code. The result holds that JSON as a string. toolSchema exposes the tool under the
 * materialType group with the list permission.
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
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @className: ToAipQueryMaterialTypePageListServiceImpl
 */

@RpcService("openServiceToAip_query_materialType_pageList")
public class ToAipQueryMaterialTypePageListServiceImpl extends AiBaseService {

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    protected String tableCode() {
        // Used only as the table code passed to the JSON key rewrite in doInvoke.
        return "purchaseMaterialCodeList";
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        AiLogDto aiLogDto = new AiLogDto();
        PurchaseMaterialCode param = requestParam.toJavaObject(PurchaseMaterialCode.class);
        String keyWord = requestParam.getString("keyWord");
        // Defaults give page 1 of 10 rows. For example, pageSize 20 with no pageNo returns the
        // newest 20 categories.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        Map<String, String[]> parameterMap = new HashMap<>();
        // Only a null or empty keyWord is skipped. Any other value, including spaces, reaches
        // QueryGenerator under the key "keyWord".
        if (CharSequenceUtil.isNotEmpty(keyWord)) {
            parameterMap.put("keyWord", new String[]{keyWord});
        }
        // This runs before the wrapper is built and the page is fetched, so any permission state
        // it sets for the materialCode business type is already in place when they run.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), businessType());
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseMaterialCode> page = new Page<>(pageNo, pageSize);
        // The tenant condition is added on top of the generated conditions, so rows from other
        // tenants are excluded even if the request sends an elsAccount of its own.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime).eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        IPage<PurchaseMaterialCode> pageList = purchaseMaterialCodeService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // Translation runs on the same page object that is serialized on the next line, so the
        // order of these two steps matters.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The login user is read a second time here, after the permission call has used it.
        String resultStr = PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), tableCode());
        result.put("result",resultStr);
        result.put("success",true);
        result.put("code",200);
        result.put("message", "数据查询成功");
        aiLogDto.setResult(result);
        // No log entry is requested for this read.
        aiLogDto.setNeedLog(false);
        return aiLogDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("物料分类分页查询");
        toolSchemaDto.setDescription("查询物料分类分页列表，通过关键字模糊查询，关键字可以是**物料分类名称** **物料分类编码**\n" +
                "入参说明：\n" +
                "1. keyWord：支持空值查询关键字（非必填）\n" +
                "2. pageNo：当前页（非必填，默认传1）\n" +
                "3. pageSize：分页大小（非必填，默认传10）\n" +
                "出参说明：\n" +
                "1. 出参为物料分类分页列表JSON字符串\n");
        toolSchemaDto.setToolGroups("materialType");
        toolSchemaDto.setRequiresPermissions("materialCode#purchaseMaterialCode:list");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_query_materialType_pageList");
        // The schema template is read from the same resource as the other material tools and
        // selected by this tool's interface code.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_material_input_templates.json");
        toolSchemaDto.setInputParam(jsonObject.getString(toolSchemaDto.getInterfaceCode()));
        return toolSchemaDto;
    }

    @Override
    protected String businessType() {
        return "materialCode";
    }
}

/*
 * Creates one material category record for the current tenant when it is called as an AI tool.
 * doInvoke maps the request JSON onto a PurchaseMaterialCode and rejects a blank code or name. It
 * then resolves an optional parent category, first by code and otherwise by name, within the
 * tenant. It saves the record and fills both the caller's result object and the returned AiLogDto.
 * toolSchema describes the tool, its permission and its input template, which is looked up under
 * the same interface code that the RpcService annotation carries.
 */
package com.selbelor.modules.ai.open.tool.material;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.dto.ToolSchemaDto;
import com.selbelor.modules.ai.service.AiBaseService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("openServiceToAip_create_materialType")
public class ToAipCreateMaterialTypeServiceImpl extends AiBaseService {

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    protected String tableCode() {
        return "purchaseMaterialCodeAdd";
    }

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        AiLogDto aiLogDto = new AiLogDto();
        // toJavaObject copies each matching request key onto the entity, so cateCode, cateName and
        // any other PurchaseMaterialCode field the caller sends are set before the checks below.
        PurchaseMaterialCode materialCode = requestParam.toJavaObject(PurchaseMaterialCode.class);
        String upCateCode = requestParam.getString("upCateCode");
        String upCateName = requestParam.getString("upCateName");
        // Both checks run before any lookup or write, so a missing code or name fails without
        // touching the database.
        if(StrUtil.isBlank(materialCode.getCateCode())){
            throw new ELSBootException("物料分类编码不能为空！");
        }
        if(StrUtil.isBlank(materialCode.getCateName())){
            throw new ELSBootException("物料分类名称不能为空！");
        }
        // Every created category is stored with status "1", whatever cateStatus the request
        // carried.
        materialCode.setCateStatus("1");
        // Code takes priority over name: when upCateCode is non-blank, upCateName is never
        // consulted. Both lookups are limited to the current tenant's account. When both are
        // blank, no parent is resolved.
        if (StrUtil.isNotBlank(upCateCode)) {
            // 校验上级编码
            List<PurchaseMaterialCode> codeList = purchaseMaterialCodeService.list(new LambdaQueryWrapper<PurchaseMaterialCode>()
                    .eq(ParentEntity::getElsAccount, TenantContext.getTenant()).eq(PurchaseMaterialCode::getCateCode, upCateCode));
            if (codeList.isEmpty()) {
                throw new ELSBootException("上级物料分类编码：" + upCateCode + " 在系统中不存在，请先创建！");
            }
            // The parent's code and name are both copied from the first matched row. The request's
            // own parent values are replaced by the stored ones.
            materialCode.setUpCateCode(codeList.get(0).getCateCode());
            materialCode.setUpCateName(codeList.get(0).getCateName());
        } else if (StrUtil.isNotBlank(upCateName)) {
            // 校验上级名称
            List<PurchaseMaterialCode> codeList = purchaseMaterialCodeService.list(new LambdaQueryWrapper<PurchaseMaterialCode>()
                    .eq(ParentEntity::getElsAccount, TenantContext.getTenant()).eq(PurchaseMaterialCode::getCateName, upCateName));
            if (codeList.isEmpty()) {
                throw new ELSBootException("上级物料分类名称：" + upCateName + " 在系统中不存在，请先创建！");
            }
            // A name lookup can match several categories; the first row returned is taken. So a
            // name-only request still stores that parent's code.
            materialCode.setUpCateCode(codeList.get(0).getCateCode());
            materialCode.setUpCateName(codeList.get(0).getCateName());
        }
        purchaseMaterialCodeService.save(materialCode);
        result.put("success",true);
        result.put("result",materialCode);
        result.put("code",200);
        result.put("message", "物料分类创建成功");
        aiLogDto.setResult(result);
        aiLogDto.setMessage("物料分类创建成功，物料分类编码:" + materialCode.getCateCode());
        // The id is read after save, so it holds whatever id the save assigned.
        aiLogDto.setBusinessId(materialCode.getId());
        aiLogDto.setBusinessType(businessType());
        aiLogDto.setOperateName("物料分类创建");
        aiLogDto.setResult(result);
        // This write is flagged for logging, with the new category code in the message.
        aiLogDto.setNeedLog(true);
        return aiLogDto;
    }

    @Override
    public ToolSchemaDto toolSchema() {
        ToolSchemaDto toolSchemaDto = new ToolSchemaDto();
        toolSchemaDto.setName("物料分类创建");
        toolSchemaDto.setDescription("创建物料分类单据\n" +
                "入参说明：\n" +
                "1. cateCode：物料分类编码（必填）\n" +
                "2. cateName：物料分类名称（必填）\n" +
                "3. upCateCode：上级物料分类编码（非必填）\n" +
                "4. upCateName：上级物料分类名称（非必填）\n");
        toolSchemaDto.setToolGroups("materialType");
        toolSchemaDto.setRequiresPermissions("materialCode#purchaseMaterialCode:add");
        toolSchemaDto.setSimpleFlag("1");
        toolSchemaDto.setInterfaceCode("openServiceToAip_create_materialType");
        // The input schema comes from a shared JSON resource and is keyed by the interface code
        // set just above. If no key matches, getString yields null.
        JSONObject jsonObject = readJsonFromFile("/json/aip_plugin_material_input_templates.json");
        toolSchemaDto.setInputParam(jsonObject.getString(toolSchemaDto.getInterfaceCode()));
        return toolSchemaDto;
    }

    @Override
    protected String businessType() {
        return "materialCode";
    }
}

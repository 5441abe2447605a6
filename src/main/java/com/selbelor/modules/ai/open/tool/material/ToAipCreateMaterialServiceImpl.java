/*
 * Exposes creation of material master data as a tool. doInvoke reads two JSON objects from the
 * request and rejects the call if either is absent. It then looks up the material RPC service and
 * passes both objects to its create method. The RPC's string reply goes to buildLogResult together
 * with a fixed success message.
 */
package com.selbelor.modules.ai.open.tool.material;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.material.ai.rpc.service.MaterialMasterDataRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 物料主数据创建
 */
@Slf4j
@AipToolSchema(
        name = "物料主数据创建",
        description = {
                "创建物料主数据单据，必须严格遵守规则：",
                "1. busTemplateJson：业务模板JSON对象（必填），来自【业务模板管理Skill】的【可用业务模板列表查询】接口返回，业务类型businessType=material，禁止额外包装",
                "2. materialJson：物料主数据JSON对象（必填），具体字段及规则来自【模板详细配置查询】接口返回，禁止额外包装",
                "出参说明：返回物料主数据是否创建成功"
        },
        toolGroups = "materialMasterDataSkill",
        requiresPermissions = "material#PurchaseMaterialHead:add",
        jsonTemplatePath = "/json/aip_plugin_material_master_data_input_templates.json",
        busMoudel = "material"
)
@RpcService("openServiceToAip_createMaterial")
public class ToAipCreateMaterialServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        JSONObject busTemplateJson = requestParam.getJSONObject("busTemplateJson");
        JSONObject materialJson = requestParam.getJSONObject("materialJson");

        // Only null is rejected here, so an empty object such as {} passes through to the RPC
        // unchanged.
        if (busTemplateJson == null) {
            throw new ELSBootException("业务模板JSON不能为空！");
        }
        if (materialJson == null) {
            throw new ELSBootException("物料主数据JSON不能为空！");
        }
        // The service is resolved on every call instead of being held in a field, so an
        // unavailable implementation shows up as an exception at call time.
        MaterialMasterDataRpcService rpcService = (MaterialMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(MaterialMasterDataRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.create(busTemplateJson, materialJson);
        // The RPC reply is passed as both the second and the third argument, and the success text
        // is the fourth.
        return buildLogResult(result, rpcResult, rpcResult, "物料主数据创建成功");
    }
}

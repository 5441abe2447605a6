/*
 * Exposes modification of an existing material master data record as a tool. doInvoke takes one
 * materialJson object and requires it to be non-empty and to carry an id. It then resolves the
 * material RPC service and calls its update method with the whole object. The RPC's reply goes to
 * buildLogResult with a fixed success message.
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
 * 物料主数据修改
 */
@Slf4j
@AipToolSchema(
        name = "物料主数据修改",
        description = {
                "修改物料主数据单据，必须严格遵守规则：",
                "1. materialJson：物料主数据JSON对象（必填），仅需要传入物料ID及对应需要修改的字段，禁止传入不需要修改的字段，禁止额外包装",
                "2. 必须传入物料ID字段，字段来源【物料主数据分页查询】接口返回",
                "出参说明：返回物料主数据是否修改成功"
        },
        toolGroups = "materialMasterDataSkill",
        requiresPermissions = "material#PurchaseMaterialHead:edit",
        jsonTemplatePath = "/json/aip_plugin_material_master_data_input_templates.json",
        busMoudel = "material"
)
@RpcService("openServiceToAip_updateMaterial")
public class ToAipUpdateMaterialServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result,JSONObject requestParam) {
        JSONObject materialJson = requestParam.getJSONObject("materialJson");
        // Unlike create, this rejects an empty object as well as a missing one, because an object
        // without fields cannot carry the required id.
        if (materialJson == null || materialJson.isEmpty()) {
            throw new ELSBootException("物料主数据JSON不能为空，且必须包含id字段");
        }

        String id = materialJson.getString("id");
        // Because of the trim, an id made only of spaces fails, since " " trims to "". A numeric
        // id is turned into its string form by getString and therefore passes.
        if (id == null || id.trim().isEmpty()) {
            throw new ELSBootException("物料ID不能为空，请传入正确的物料主数据JSON对象");
        }
        MaterialMasterDataRpcService rpcService = (MaterialMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(MaterialMasterDataRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // The id stays inside materialJson, and the whole object is forwarded rather than being
        // split into an id and the changed fields.
        String rpcResult = rpcService.update(materialJson);
        return buildLogResult(result, rpcResult, rpcResult, "物料主数据修改成功");
    }
}

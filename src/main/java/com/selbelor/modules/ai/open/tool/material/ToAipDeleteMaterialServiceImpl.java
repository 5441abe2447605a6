/*
 * Exposes deletion of one material master data record as a tool. doInvoke takes the id string from
 * the request, refuses blank ids, looks up the material RPC service and calls its delete method
 * with that id. Like create and update, and unlike the two query tools, it returns through
 * buildLogResult with a fixed success message.
 */
package com.selbelor.modules.ai.open.tool.material;

import cn.hutool.core.util.StrUtil;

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
 * 物料主数据删除
 */
@Slf4j
@AipToolSchema(
        name = "物料主数据删除",
        description = {
                "删除物料主数据单据，必须严格遵守以下规则：",
                "1. 入参说明：",
                "  - id：物料主数据ID（必填），字段来源【物料主数据分页查询】接口返回",
                "2. 出参说明：",
                "  - 返回物料主数据是否删除成功"
        },
        toolGroups = "materialMasterDataSkill",
        requiresPermissions = "material#PurchaseMaterialHead:delete",
        jsonTemplatePath = "/json/aip_plugin_material_master_data_input_templates.json",
        busMoudel = "material"
)
@RpcService("openServiceToAip_deleteMaterial")
public class ToAipDeleteMaterialServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String id = requestParam.getString("id");

        // StrUtil.isBlank treats null, empty and whitespace-only ids alike, so an id of "  " fails
        // here instead of reaching the RPC.
        if (StrUtil.isBlank(id)) {
            throw new ELSBootException("物料ID不能为空！");
        }

        MaterialMasterDataRpcService rpcService = (MaterialMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(MaterialMasterDataRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // The id is forwarded as given, and its format is not checked here.
        String rpcResult = rpcService.delete(id);
        return buildLogResult(result, rpcResult, rpcResult, "物料主数据删除成功");
    }
}

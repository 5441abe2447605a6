/*
 * Exposes lookup of a single material master data record by id as a tool. doInvoke validates the
 * id, resolves the material RPC service and returns its queryDetail reply through
 * buildNoLogResult. The call is read-only and uses the no-log builder, whereas the create, update
 * and delete tools use buildLogResult.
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
 * 物料主数据详细查询（根据ID查询）
 */
@Slf4j
@AipToolSchema(
        name = "物料主数据详细查询",
        description = {
                "查询物料主数据详细信息，通过**物料ID**精确查询，**物料ID**来自【物料主数据分页查询】接口返回结果",
                "入参说明：1. id：物料ID（必填）",
                "出参说明：1. 出参为物料主数据详细JSON字符串"
        },
        toolGroups = "materialMasterDataSkill",
        requiresPermissions = "material#PurchaseMaterialHead:queryById",
        jsonTemplatePath = "/json/aip_plugin_material_master_data_input_templates.json",
        busMoudel = "material"
)
@RpcService("openServiceToAip_queryMaterialDetail")
public class ToAipQueryMaterialDetailServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String id = requestParam.getString("id");

        // A missing, empty or whitespace-only id is rejected before the service lookup, so no RPC
        // is attempted.
        if (StrUtil.isBlank(id)) {
            throw new ELSBootException("物料ID不能为空！");
        }
        MaterialMasterDataRpcService rpcService = (MaterialMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(MaterialMasterDataRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.queryDetail(id);
        // The reply string is handed on as-is, without being parsed here.
        return buildNoLogResult(result, rpcResult);
    }
}

/*
 * Answers a supplier lookup tool call by material category and supplier name. It reads
 * materialCategory and supplierName plus paging values from the request and requires at least one
 * of the two names. It forwards all four values to
 * SupplierMasterDataAiRpcService.materialCategoryQuery. The paged result text is handed, with the
 * result object, to the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.supplier;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.ai.open.tool.service.SupplierMasterDataAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

@RpcService("openServiceToAip_query_supplierMasterData")
@AipToolSchema(
        name = "企业供应商基本信息查询",
        description = {
                "查询企业供应商基本信息，企业包括系统中的采购方跟供应商，**企业ELS账号** **企业名称** 两个参数至少要传一个才能查询",
                "入参说明：",
                "1. elsAccount：企业ELS账号（非必填）",
                "2. companyName：企业名称（非必填）",
                "出参说明：",
                "1. 出参为基本信息详情JSON字符串"
        },
        toolGroups = "supplier",
        requiresPermissions = "supplier_master_data#supplierMasterData:list",
        busMoudel = "supplierMasterData",
        jsonTemplatePath = "/json/aip_plugin_supplierMasterData_input_templates.json"
)
public class ToAipQuerySupplierMsaterDataServiceImpl extends AipBaseToolService {
    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String materialCategory = requestParam.getString("materialCategory");
        String supplierName = requestParam.getString("supplierName");
        // Absent paging values default to page 1 with 10 rows. Only null is replaced, so a
        // supplied 0 reaches the RPC as is.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        // The paging defaults are read before this check. Still, a request naming neither a
        // category nor a supplier, such as {"pageNo":2}, stops here with an ELSBootException
        // before the RPC service is looked up.
        if (StrUtil.isBlank(materialCategory) && StrUtil.isBlank(supplierName)) {
            throw new ELSBootException("品类名称与供应商名称不能同时为空！");
        }
        SupplierMasterDataAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        String rpcResult = rpcService.materialCategoryQuery(materialCategory, supplierName, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}

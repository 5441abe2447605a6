/*
 * Exposes paged listing of material master data as a tool. doInvoke reads an optional JSON-array
 * string of filter conditions, along with a page number and a page size. It then resolves the
 * material RPC service, turns the condition string into a JSONArray and calls queryPageList. When
 * the page number or size is absent, it defaults to 1 and 10 respectively. The reply goes back
 * through buildNoLogResult, the same read-only path that the detail query uses.
 */
package com.selbelor.modules.ai.open.tool.material;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
 * 物料主数据分页查询
 */
@Slf4j
@AipToolSchema(
        name = "物料主数据分页查询",
        description = {
                "查询物料主数据分页列表，允许通过关键字模糊查询，查询**的物料主数据等，关键字可以是**物料名称** **物料编码**",
                "columnCode(列编码): purchaseMaterialHeadList",
                "    \"1.常规模糊查询: 直接使用keyWord字段，构建参数直接激活技能，调用调用工具查询 \"\n" +
                "    \"2.多条件、高级查询功能：\"\n" +
                "    \"分页非关键字模糊查询下，携带条件参数，必须优先根据【columnCode】调用【获取自定义列配置信息】工具获取到的返回值组装参数，再根据要求组装参数。\"\n" +
                "    \"组装参数规则: \",\n" +
                "    \"入参中的logicSymbol可传入值为: gt:大于, ge:大于等于, lt:小于, le:小于等于, eq:等于, like:模糊查询\",\n" +
                "    \"keyWord也使用当前组装规则，但是keyWord字段不在【获取自定义列配置信息】中，属于默认全局字段。\",\n" +
                "    \"当用户查询包含:大于,大于等于,小于,小于等于,等于,模糊查询时认为用户指定了logicSymbol, 并按照用户需求传入对应值, 否则认为没有指定logicSymbol\",\n" +
                "    \"用户没有指定logicSymbol且【获取自定义列配置信息】返回信息中字典编码不为空时, 必须**先调用数据字典管理Skill获取对应的字典项值**，再将字典值传入filedValue, logicSymbol传入eq\",\n" +
                "    \"用户没有指定logicSymbol且【获取自定义列配置信息】返回信息中字典编码为空时, 用户入参传入filedValue, logicSymbol传入like\"\n",
                "入参说明：",
                "\"1. queryCondition：\"\n" +
                "\"- 常规模糊查询条件，固定格式如下：[{\"filedCode\":\"keyWord\", \"filedValue\":\"查询值\", \"logicSymbol\":\"like\"}]\"\n" +
                "\"- 多条件、高级查询功能查询条件，格式如下：[{\"filedCode\":\"字段编码\", \"filedValue\":\"字段值\", \"logicSymbol\":\"查询方式(eq:精确查询,like:模糊查询,gt:大于, ge:大于等于, lt:小于, le:小于等于)\"}]\"\n" +
                "\"2. pageNo：当前页（非必填，默认传1）\",\n" +
                "\"3. pageSize：分页大小（非必填，默认传10）\",\n",
                "出参说明：1. 出参为物料主数据分页列表JSON字符串"
        },
        toolGroups = "materialMasterDataSkill",
        requiresPermissions = "material#PurchaseMaterialHead:list",
        jsonTemplatePath = "/json/aip_plugin_material_master_data_input_templates.json",
        busMoudel = "material"
)
@RpcService("openServiceToAip_queryMaterialPageList")
public class ToAipQueryMaterialPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        // The conditions arrive as a string rather than as a JSON array, and they are parsed only
        // after the service lookup has succeeded.
        String queryCondition = requestParam.getString("queryCondition");

        // defaultIfNull only covers a missing value, so an explicit 0 or a negative number is
        // passed on unchanged. For example, a request with pageSize 20 and no pageNo yields pageNo
        // 1 and pageSize 20.
        Integer pageNo = (Integer) ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = (Integer) ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);

        // Because the service is resolved before the condition string is parsed, an unavailable
        // service is reported even when the conditions are malformed.
        MaterialMasterDataRpcService rpcService = (MaterialMasterDataRpcService) SrmRpcUtil.getExecuteServiceImpl(MaterialMasterDataRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        JSONArray conditionArray;
        // A null, empty or whitespace-only condition string becomes an empty array, which means a
        // query with no filters. A non-blank string that is not a JSON array makes parseArray
        // throw.
        if (StrUtil.isNotBlank(queryCondition)) {
            conditionArray = JSON.parseArray(queryCondition);
        } else {
            conditionArray = new JSONArray();
        }
        // Each element is expected to carry filedCode, filedValue and logicSymbol, but none of
        // these keys or values is checked here; the array is forwarded exactly as parsed.
        String rpcResult = rpcService.queryPageList(conditionArray, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}

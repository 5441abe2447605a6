/*
 * Exposes a tool that an AI caller invokes to fetch one page of VMI inventory rows, with the
 * request shape described in the schema annotation. doInvoke reads queryCondition, pageNo and
 * pageSize from the request JSON and fills in missing paging values. It then parses the condition
 * text into a JSON array and forwards all three to the inventory RPC service's head page query.
 * The RPC's string result goes, together with the incoming result object, to the base class's
 * buildNoLogResult, whose return value is the tool's answer.
 */
package com.selbelor.modules.ai.open.tool.vmiInventory;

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
import com.selbelor.modules.ai.open.tool.service.VmiInventoryAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * AI开放接口-自定义字段为基础查询VMI库存分页列表
 * 用途：通过自定义字段条件（如物料编号、物料名称等）查询VMI库存分页数据
 */
@Slf4j
@AipToolSchema(
        name = "VMI库存分页列表查询",
        description = {
                "查询VMI库存分页列表，允许通过关键字模糊查询，关键字可以是**物料编号** **物料描述** **物料名称**",
                "columnCode(列编码): vmiInventory",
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
                "出参说明：1. 出参为VMI库存分页列表JSON字符串"
        },
        requiresPermissions = "vmiInventory#vmiInventory:list",
        toolGroups = "vmiInventory",
        busMoudel = "vmiBoard",
        jsonTemplatePath = "/json/aip_plugin_vmi_inventory_input_templates.json"
)
@RpcService("openServiceToAip_queryVmiInventoryPageList")
public class ToAipQueryVmiInventoryPageListServiceImpl extends AipBaseToolService {

    // Runs one tool call; requestParam carries the caller's arguments and result is only passed
    // through to buildNoLogResult.
    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {

        // Kept as raw text: the schema asks for a JSON array string such as
        // [{"filedCode":"keyWord","filedValue":"x","logicSymbol":"like"}].
        String queryCondition = requestParam.getString("queryCondition");
        Integer pageNo = requestParam.getInteger("pageNo");
        Integer pageSize = requestParam.getInteger("pageSize");

        // Only absent values are defaulted, so a request with just queryCondition asks for page 1
        // with 10 rows; an explicit 0 or negative number is passed on unchanged.
        pageNo = ObjectUtil.defaultIfNull(pageNo, 1);
        pageSize = ObjectUtil.defaultIfNull(pageSize, 10);

        // The implementation is looked up on every call; a null lookup becomes an ELSBootException
        // rather than a NullPointerException further down.
        VmiInventoryAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(VmiInventoryAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }

        // Null, empty or whitespace-only conditions become an empty array, i.e. no filter; any
        // other text must parse as a JSON array or parseArray throws.
        JSONArray conditionArray = StrUtil.isBlank(queryCondition) ? new JSONArray() : JSON.parseArray(queryCondition);
        String rpcResult = rpcService.queryHeadPageList(conditionArray, pageNo, pageSize);

        return buildNoLogResult(result, rpcResult);
    }
}

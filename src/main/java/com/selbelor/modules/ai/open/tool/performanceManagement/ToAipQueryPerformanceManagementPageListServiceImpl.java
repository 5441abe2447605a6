/*
 * Exposes a paged list of performance report heads as an AI tool. doInvoke reads queryCondition as
 * a JSON string and pageNo and pageSize as integers, then fetches the RPC service through
 * SrmRpcUtil. It parses the conditions into a JSONArray and forwards them with the paging values
 * to queryHeadPageList, then wraps the result with buildNoLogResult. The schema text tells the
 * calling model how to build conditions: use a keyWord entry with logicSymbol like for plain fuzzy
 * search, or use field codes from the column configuration tool for advanced filters.
 */
package com.selbelor.modules.ai.open.tool.performanceManagement;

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
import com.selbelor.modules.ai.open.tool.service.PerformanceManagementAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

import lombok.extern.slf4j.Slf4j;

/**
 * 查询符合条件的表数据分页列表
 *
 */
@Slf4j
@AipToolSchema(name = "绩效管理分页列表查询",
        description = {
                "查询绩效管理分页列表，允许通过关键字模糊查询，关键字可以是**报表编号** **报表名称**",
                "columnCode(列编码): purchasePerformanceReportHeadList",
                "    \"1.常规模糊查询: 直接使用keyWord字段，构建参数直接激活技能，调用调用工具查询 \"\n" +
                        "    \"2.多条件、高级查询功能：\"\n" +
                        "    \"分页非关键字模糊查询下，携带条件参数，必须优先根据【columnCode】调用【获取自定义列配置信息】工具获取到的返回值组装参数，再根据要求组装参数。\"\n"
                        + "    \"组装参数规则: \",\n" +
                        "    \"入参中的logicSymbol可传入值为: gt:大于, ge:大于等于, lt:小于, le:小于等于, eq:等于, like:模糊查询\",\n"
                        + "    \"keyWord也使用当前组装规则，但是keyWord字段不在【获取自定义列配置信息】中，属于默认全局字段。\",\n"
                        + "    \"当用户查询包含:大于,大于等于,小于,小于等于,等于,模糊查询时认为用户指定了logicSymbol, 并按照用户需求传入对应值, 否则认为没有指定logicSymbol\",\n"
                        + "    \"用户没有指定logicSymbol且【获取自定义列配置信息】返回信息中字典编码不为空时, 必须**先调用数据字典管理Skill获取对应的字典项值**，再将字典值传入filedValue, logicSymbol传入eq\",\n"
                        + "    \"用户没有指定logicSymbol且【获取自定义列配置信息】返回信息中字典编码为空时, 用户入参传入filedValue, logicSymbol传入like\"\n",
        "入参说明：",
        "\"1. queryCondition：\"\n"+
        "\"- 常规模糊查询条件，固定格式如下：[{\"filedCode\":\"keyWord\", \"filedValue\":\"查询值\", \"logicSymbol\":\"like\"}]\"\n"+
        "\"- 多条件、高级查询功能查询条件，格式如下：[{\"filedCode\":\"字段编码\", \"filedValue\":\"字段值\", \"logicSymbol\":\"查询方式(eq:精确查询,like:模糊查询,gt:大于, ge:大于等于, lt:小于, le:小于等于)\"}]\"\n" +
                "\"2. pageNo：当前页（非必填，默认传1）\",\n" +
                "\"3. pageSize：分页大小（非必填，默认传10）\",\n" , "出参说明：1. 出参为绩效管理分页列表JSON字符串"},
        toolGroups = "performanceManagement",
        requiresPermissions = {"performanceReport#PurchasePerformanceReportHead:list"},
        busMoudel = "performanceReport",
        jsonTemplatePath = "/json/aip_plugin_performance_management_input_templates.json"
)
@RpcService("openServiceToAip_queryPerformanceManagementPageList")
public class ToAipQueryPerformanceManagementPageListServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject initData, JSONObject actualData) {
        String queryCondition = actualData.getString("queryCondition");
        // The defaults apply only when the key is absent or null. A value of 0 or a negative
        // number is passed on as given.
        Integer pageNo = ObjectUtil.defaultIfNull(actualData.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(actualData.getInteger("pageSize"), 10);

        PerformanceManagementAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PerformanceManagementAiRpcService.class);
        // The service is checked before the condition string is parsed. An unavailable service is
        // therefore reported even when queryCondition is malformed.
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        
        //查询条件为空时传空数组
        JSONArray queryConditionArray = StrUtil.isBlank(queryCondition) ? new JSONArray() : JSON.parseArray(queryCondition);
        // A blank queryCondition becomes an empty array. A string such as
        // [{"filedCode":"keyWord","filedValue":"abc","logicSymbol":"like"}] becomes a one-element
        // array. Text that is not a JSON array makes JSON.parseArray fail before this call.
        String result = rpcService.queryHeadPageList(queryConditionArray, pageNo, pageSize);
        
        // Same wrapping as the detail tool: initData and the raw result string go to the inherited
        // buildNoLogResult.
        return buildNoLogResult(initData, result);
    }
}

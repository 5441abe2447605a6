/*
 * Answers the supplier certification tool call by forwarding filter conditions and paging values
 * to SupplierMasterDataAiRpcService.supplierCertificationQuery. The conditions arrive as a JSON
 * array in string form under queryCondition, and each entry carries filedCode, filedValue and
 * logicSymbol. They are parsed only after the RPC service has been found. The paged result text
 * from the RPC is handed, with the result object, to the inherited buildNoLogResult.
 */
package com.selbelor.modules.ai.open.tool.supplier;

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
import com.selbelor.modules.ai.open.tool.service.SupplierMasterDataAiRpcService;
import com.selbelor.modules.ai.service.AipBaseToolService;

/**
 * The description strings tell the tool's caller how to build queryCondition. They cover the
 * keyWord fuzzy-search form and the logicSymbol values gt, ge, lt, le, eq and like.
 */
@RpcService("openServiceToAip_query_supplierCertification")
@AipToolSchema(
        name = "供应商资质查询",
        description = {
                "查询供应商资质有哪些且是否过期，或者查询拥有某个资质的供应商有哪些，**供应商名称** **资质名称** 两个参数至少要传一个才能查询",
                "columnCode(列编码): PurchaseCertificatedInfo",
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
                "3. pageNo：当前页（非必填，默认传1）",
                "4. pageSize：分页大小（非必填，默认传10）",
                "出参说明：",
                "1. 出参为供应商资质分页列表JSON字符串"
        },
        toolGroups = "supplier",
        requiresPermissions = "purchase_certificated_info#purchaseCertificatedInfo:list",
        busMoudel = "supplierCertificatedInfo",
        jsonTemplatePath = "/json/aip_plugin_supplierMasterData_input_templates.json"
)
public class ToAipQuerySupplierCertificationServiceImpl extends AipBaseToolService {

    @Override
    public AiLogDto doInvoke(JSONObject result, JSONObject requestParam) {
        String queryCondition = requestParam.getString("queryCondition");
        // Only a null value is replaced: an absent pageNo becomes 1 and an absent pageSize becomes
        // 10. An explicit 0 or negative number is passed to the RPC unchanged.
        Integer pageNo = ObjectUtil.defaultIfNull(requestParam.getInteger("pageNo"), 1);
        Integer pageSize = ObjectUtil.defaultIfNull(requestParam.getInteger("pageSize"), 10);
        SupplierMasterDataAiRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataAiRpcService.class);
        if (rpcService == null) {
            throw new ELSBootException("RPC服务不可用");
        }
        // A null, empty or whitespace-only queryCondition becomes an empty JSONArray, so the RPC
        // receives no filters rather than null. Any other text is parsed as a JSON array, for
        // example [{"filedCode":"keyWord","filedValue":"ISO","logicSymbol":"like"}].
        JSONArray conditionArray = StrUtil.isBlank(queryCondition) ? new JSONArray() : JSON.parseArray(queryCondition);
        String rpcResult = rpcService.supplierCertificationQuery(conditionArray, pageNo, pageSize);
        return buildNoLogResult(result, rpcResult);
    }
}

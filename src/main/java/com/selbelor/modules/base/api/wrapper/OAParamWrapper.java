/*
 * Builds the nested JSON request for a workflow call by parsing a fixed template into param, then
 * letting chained setters overwrite values and insert field lists. Main-table fields replace the
 * template's single placeholder list, while detail rows are appended to an array. Calling
 * resetDetailData before setDetailData removes the template's placeholder row. The main-table path
 * uses keys ending in &, and the detail path does not, so each setter has to follow its own exact
 * keys.
 */
package com.selbelor.modules.base.api.wrapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.util.List;

@Data
public class OAParamWrapper {
    /**
     * The initializer runs once per instance, so every wrapper parses its own template and no two
     * instances share nested objects; the defaults here stay unless a setter overwrites them.
     */
    private JSONObject param = JSONObject.parseObject("{\"in0\":{\"requestLevel\":\"0\",\"requestName\":\"提交供应商[冻结/解冻/淘汰]审批\",\"isnextflow\":\"0\",\"creatorId\":\"1272\",\"workflowBaseInfo\":{\"workflowId\":\"391\"},\"workflowDetailTableInfos\":{\"WorkflowDetailTableInfo\":[{\"tableDBName\":\"0\",\"workflowRequestTableRecords\":{\"WorkflowRequestTableRecord\":[{\"workflowRequestTableFields\":{\"WorkflowRequestTableField\":[{\"view\":true,\"fieldName\":\"\",\"edit\":true,\"fieldValue\":\"\"}]}}]}}]},\"workflowMainTableInfo\":{\"requestRecords\":{\"WorkflowRequestTableRecord&\":[{\"workflowRequestTableFields&\":{\"WorkflowRequestTableField&\":[{\"view\":true,\"fieldName\":\"\",\"edit\":true,\"fieldValue\":\"\"}]}}]},\"tableDBName\":\"0\"}},\"in1\":\"1272\"}");

    /**
     * WriteMapNullValue makes fastjson keep keys whose value is null, so the printed template
     * shows every key.
     */
    public static void main(String[] args) {
        OAParamWrapper obj = new OAParamWrapper();
        System.out.println(JSON.toJSONString(obj.getParam(), SerializerFeature.WriteMapNullValue));
    }

    /**
     * in1 is a separate top-level key from in0.creatorId, though both default to 1272; setting one
     * leaves the other unchanged.
     */
    public OAParamWrapper setIn1(String in1){
        param.put("in1", in1);
        return this;
    }

    public OAParamWrapper setRequestName(String requestName){
        param.getJSONObject("in0").put("requestName", requestName);
        return this;
    }

    public OAParamWrapper setIsNextFlow(String isNextFlow){
        param.getJSONObject("in0").put("isnextflow", isNextFlow);
        return this;
    }

    public OAParamWrapper setCreatorId(String creatorId){
        param.getJSONObject("in0").put("creatorId", creatorId);
        return this;
    }

    public OAParamWrapper setWorkflowId(String workflowId){
        param.getJSONObject("in0").getJSONObject("workflowBaseInfo").put("workflowId", workflowId);
        return this;
    }

    /**
     * Replaces the placeholder list of the first main record, so a second call overwrites the
     * first call's fields instead of adding to them.
     */
    public OAParamWrapper setMainData(List<FieldWrapper> data){
        param.getJSONObject("in0").getJSONObject("workflowMainTableInfo")
                .getJSONObject("requestRecords").getJSONArray("WorkflowRequestTableRecord&")
                .getJSONObject(0).getJSONObject("workflowRequestTableFields&")
                .put("WorkflowRequestTableField&", data);
        return this;
    }



    //重置明细数据
    public OAParamWrapper resetDetailData(){
        // Empties the record array, including the template's record with a blank fieldName;
        // without this, two setDetailData calls leave three records, the placeholder first.
        param.getJSONObject("in0").getJSONObject("workflowDetailTableInfos").getJSONArray("WorkflowDetailTableInfo")
                .getJSONObject(0).getJSONObject("workflowRequestTableRecords").getJSONArray("WorkflowRequestTableRecord").clear();
        return this;
    }

    public OAParamWrapper setDetailData(List<FieldWrapper> data){
        // A fresh shell is parsed on each call so that appended records are separate objects, and
        // each call adds exactly one detail row.
        JSONObject json = JSONObject.parseObject(
                "{\"workflowRequestTableFields\": {\"WorkflowRequestTableField\": []}}");
        json.getJSONObject("workflowRequestTableFields").put("WorkflowRequestTableField", data);
        param.getJSONObject("in0").getJSONObject("workflowDetailTableInfos").getJSONArray("WorkflowDetailTableInfo")
                .getJSONObject(0).getJSONObject("workflowRequestTableRecords").getJSONArray("WorkflowRequestTableRecord").add(json);
        return this;
    }

}

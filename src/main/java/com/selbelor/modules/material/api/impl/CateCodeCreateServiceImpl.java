/*
 * Syncs material subcategories after an extend-RPC call by walking result.data.list in the
 * response. For each entry it looks up a stored parent category using the entry's parent
 * reference. When a parent is found, it saves or updates a PurchaseMaterialCode that copies the
 * parent's code and name into its upper-category fields. When the lookup returns null, the entry
 * is skipped without error, so parent categories must already be stored.
 */
package com.selbelor.modules.material.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 方法说明:供方物料-同步物料大类子表数据
 */
@Service("cateCodeCreateServiceImpl")
public class CateCodeCreateServiceImpl implements InterfaceCustomExtendRpcService {

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * Builds a header map holding only the X-Auth0-Token entry.
     */
    private JSONObject getReqHeaderParam() {
        JSONObject HeaderParam = new JSONObject();
        HeaderParam.put("X-Auth0-Token","<AUTH_TOKEN>");
        return HeaderParam;
    }

    /**
     * Returns a new empty object on each call, so callers never share one body.
     */
    private JSONObject getReqBodyParam() {
        JSONObject body = new JSONObject();
        return body;
    }

    /**
     * 前置增强
     *
     * @param jsonObject
     * @param o
     * @return
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // Returns the request as given; this class does no work before the call.
        return jsonObject;
    }

    /**
     * 后置增强
     *
     * @param jsonObject
     * @param jsonObject1
     * @param o
     * @return
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // Expects result.data.list to be present; a missing level leaves a null that throws on the
        // next access and stops the whole loop.
        JSONObject result = jsonObject.getJSONObject("result");
        JSONObject data = result.getJSONObject("data");
        JSONArray list = (JSONArray) data.get("list");
        //进行循环保存
        for (int i = 0; i < list.size(); i++) {
            //循环抓取返回数据
            JSONObject object = (JSONObject)list.get(i);
            JSONObject variables = (JSONObject)object.get("variables");

            String cateCode = (String)variables.get("物料子表编号");
            String cateName = (String)variables.get("物料子类名称");
            // This value is the key passed to selectByHeadId, not the parent's code; the code is
            // read from the stored parent row.
            String headId = (String)variables.get("所属物料大类");

            //根据id查询大类编码
            PurchaseMaterialCode dbpurchaseMaterialCode  =  purchaseMaterialCodeService.selectByHeadId(headId);

            PurchaseMaterialCode purchaseMaterialCode =  new PurchaseMaterialCode();
            // Entries whose parent is not found are dropped silently and keep no record of the
            // failed lookup.
            if(dbpurchaseMaterialCode!=null){
                purchaseMaterialCode.setUpCateName(dbpurchaseMaterialCode.getCateName());
                purchaseMaterialCode.setUpCateCode(dbpurchaseMaterialCode.getCateCode());
                purchaseMaterialCode.setCateCode(cateCode);
                purchaseMaterialCode.setCateName(cateName);
                // Every saved subcategory gets level code "1", whatever its depth in the source.
                purchaseMaterialCode.setCateLevelCode("1");
                // Using the source id as the row id means a repeated sync of one entry targets the
                // same row.
                purchaseMaterialCode.setId((String)object.get("id"));
                purchaseMaterialCode.setCateStatus("1");
                purchaseMaterialCode.setCreateById((String)object.get("author"));
                purchaseMaterialCode.setCreateBy((String)object.get("authorName"));
                purchaseMaterialCode.setUpdateBy((String)object.get("lastModifierName"));
                purchaseMaterialCode.setUpdateById((String)object.get("lastModifier"));
                purchaseMaterialCode.setDataVersion((Integer)object.get("version"));
                // Same fixed account literal as the top-level category sync.
                purchaseMaterialCode.setElsAccount("1388025");
                purchaseMaterialCodeService.saveOrUpdate(purchaseMaterialCode);
            }

        }
        // The response is returned unchanged; the saves are the only effect.
        return jsonObject;
    }
}

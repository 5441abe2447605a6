/*
 * Leaves the request unchanged before the call, then after the call walks result.data.list in the
 * response and saves or updates one PurchaseMaterialCode per entry. Code and name come from the
 * entry's variables map; id, author, modifier and version come from the entry itself. The
 * upper-category code and name are left empty.
 */
package com.selbelor.modules.material.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cataCodeHeadCreateServiceImpl")
public class CataCodeHeadCreateServiceImpl implements InterfaceCustomExtendRpcService {
      @Resource
    private InvokeBaseRpcService baseRpcService;

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // Returns the request as given, so the call proceeds with its original payload.
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // Each lookup expects result.data.list to exist; fastjson returns null for a missing key,
        // so the next dereference throws a NullPointerException and no entry is saved.
        JSONObject result = jsonObject.getJSONObject("result");
        JSONObject data = result.getJSONObject("data");
        // If list holds something other than a JSON array, this cast throws ClassCastException.
        JSONArray list = (JSONArray) data.get("list");
        for (int i = 0; i < list.size(); i++) {
            //循环抓取返回数据
            JSONObject object = (JSONObject)list.get(i);
            JSONObject variables = (JSONObject)object.get("variables");
            String cateCode = (String)variables.get("物料大类编号");
            String cateName = (String)variables.get("物料大类名称");
            PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
            purchaseMaterialCode.setCateName(cateName);
            purchaseMaterialCode.setCateCode(cateCode);
            purchaseMaterialCode.setUpCateCode("");
            purchaseMaterialCode.setUpCateName("");
            // The entry's own id becomes the row id, so syncing the same entry again targets the
            // same row.
            purchaseMaterialCode.setId((String)object.get("id"));
            purchaseMaterialCode.setCateStatus("1");
            purchaseMaterialCode.setCreateById((String)object.get("author"));
            purchaseMaterialCode.setCreateBy((String)object.get("authorName"));
            purchaseMaterialCode.setUpdateBy((String)object.get("lastModifierName"));
            purchaseMaterialCode.setUpdateById((String)object.get("lastModifier"));
            // Version must have been parsed as an Integer; a string or Long value here fails the
            // cast.
            purchaseMaterialCode.setDataVersion((Integer)object.get("version"));
            // The same fixed account literal is written by each sync class in this group.
            purchaseMaterialCode.setElsAccount("1388025");
            purchaseMaterialCodeService.saveOrUpdate(purchaseMaterialCode);

        }
        // Returns the response untouched; the saves are the only effect of this step.
        return jsonObject;
    }
}

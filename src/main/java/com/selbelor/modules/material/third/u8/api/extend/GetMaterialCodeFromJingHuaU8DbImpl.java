/*
 * Synchronizes material categories from an external U8 database through the interface platform's
 * before/after extension hooks. The before hook puts a fixed SQL query into the request body. The
 * after hook unwraps the platform response and checks two status codes. It then matches each
 * returned row by its MatClass code against every category already stored. Unknown codes become
 * new top-level categories stamped with the current login user, while known ones only get their
 * name refreshed, and both lists are written in batches of 2000.
 */
package com.selbelor.modules.material.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.MaterialCateStatusEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GetMaterialCodeFromJingHuaU8DbImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetMaterialCodeFromJingHuaU8DbImpl.class);

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // The query has no filter, so each run reads the whole set rather than only changed rows.
        String sql = "select * from MINdMatClassQQT_Q3SendInfo";
        // The SQL text is written under body on the incoming object, replacing any earlier body,
        // and that same instance is returned.
        obj.put("body", sql);
        return obj;
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        //处理接口返回数据
        log.info("GetMaterialFromJingHuaU8DbImpl --> after result Data:{}", interfaceResult.toJSONString());

        //接口返回的物料分类数据
        JSONArray u8ItemList = handlerResultListInfo(interfaceResult);
        // Spring's Assert throws IllegalArgumentException with this message when the list is null
        // or empty, so an empty result stops the sync before the stored categories are loaded.
        Assert.notEmpty(u8ItemList, "暂无物料分类数据需要同步");
        List<PurchaseMaterialCode> insertList = new ArrayList<>();
        List<PurchaseMaterialCode> updateList = new ArrayList<>();
        // The user is read once and stamped as creator and updater on every row inserted below.
        LoginUser loginUser = SysUtil.getLoginUser();
        //已有的物料分类数据
        Map<String, PurchaseMaterialCode> codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode, Function.identity()));
        //解析源数据
        for (Object object : u8ItemList) {
            // Each element is cast to JSONObject, so every row of the result array must be an
            // object.
            JSONObject u8Object = (JSONObject) object;
            String cateCode = u8Object.getString("MatClass");
            // The stored row found by code decides the branch; for example, a MatClass already in
            // the table only has its name refreshed.
            PurchaseMaterialCode dbCode = codeMap.get(cateCode);
            if (dbCode == null) {
                PurchaseMaterialCode insert = new PurchaseMaterialCode();
                insert.setCateCode(cateCode);
                insert.setCateName(u8Object.getString("ClassName"));
                // The query result is flat, with only code and name, so every new row is made a
                // level-1 category with no parent.
                insert.setCateLevelCode("1");
                insert.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
                // These are fixed flag values written on every row inserted here.
                insert.setSourceType("1");
                insert.setQuotaStrategy("0");
                insert.setCreateBy(loginUser.getSubAccount());
                insert.setCreateById(loginUser.getId());
                insert.setCreateTime(new Date());
                insert.setUpdateBy(loginUser.getSubAccount());
                insert.setUpdateById(loginUser.getId());
                insert.setUpdateTime(new Date());
                insertList.add(insert);
            } else {
                // Only the name is overwritten; level, status, source and the update audit fields
                // of the stored row keep their values.
                dbCode.setCateName(u8Object.getString("ClassName"));
                updateList.add(dbCode);
            }
        }
        // Both batches are skipped when empty, so a run with only updates issues no insert.
        if (CollectionUtil.isNotEmpty(insertList)) {
            purchaseMaterialCodeService.saveBatch(insertList, 2000);
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            purchaseMaterialCodeService.updateBatchById(updateList, 2000);
        }

        // The raw platform response is returned unchanged.
        return interfaceResult;
    }


    /**
     * Unwraps two levels: the outer code must be 200 and the inner result.status must be 200,
     * otherwise IllegalArgumentException is thrown with that level's message. Since getIntValue
     * yields 0 for a missing key, an absent code also fails the check. The rows come from the
     * nested result array.
     */
    private JSONArray handlerResultListInfo(JSONObject obj) {
        Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"));
        JSONObject result = obj.getJSONObject("result");
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"));
        return result.getJSONArray("result");
    }
}

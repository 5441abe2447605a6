/*
 * Supplies the request body for an ERP material lookup and writes the ERP's answer back onto the
 * material record. The caller passes the same PurchaseMaterialHead as `data` to both `before` and
 * `after`. `before` puts the material number into the task's body. `after` unwraps the nested
 * response and copies the first stock entry's shelf-life values into the head's fbk8–fbk10 fields.
 * Any failure, whether from the platform or reported by the ERP, is raised as an ELSBootException.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.KingdeePurchaseMaterialHeadVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 自定义传输接口实现
 */
@Service(value = "getMaterialOfErpServiceImpl")
public class InvokePurchaseMaterialDetailServiceImpl implements InterfaceCustomExtendRpcService {


    private static final String GET_MATERIAL_OF_ERP = "getMaterialOfErp";


    /**
     * Used only in `after`, to persist the head once the ERP's stock values are copied onto it.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public boolean invokeCheck(JSONObject invokeTask, Object data) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(invokeTask, data);
    }

    @Override
    public JSONObject before(JSONObject invokeTask, Object data) {
        // `data` must be a PurchaseMaterialHead, or this cast throws ClassCastException; only its
        // material number goes into the request.
        PurchaseMaterialHead materialHead = (PurchaseMaterialHead) data;
        JSONObject body = new JSONObject();
        body.put("CreateOrgId","0");
        body.put("Number",materialHead.getMaterialNumber());
        body.put("Id","");
        body.put("IsSortBySeq","false");
        // The body is stored on the task object itself, so the returned task and the caller's task
        // are the same instance.
        invokeTask.put("body", body);
        return invokeTask;
    }

    @Override
    public JSONObject after(JSONObject result, JSONObject invokeTask, Object data) {
        //自定义传输接口结果处理
        if (result.getInteger("code") == 200) {
            // The response is nested as result → Result → ResponseStatus; a missing level here
            // throws a NullPointerException rather than reaching the error branches below.
            JSONObject resultObject = result.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = resultObject.getString("IsSuccess");
            if ("true".equals(isSuccess)) {
                // The payload sits beside ResponseStatus under the same result → Result object, in
                // its own "Result" key.
                JSONObject materialResult = result.getJSONObject("result").getJSONObject("Result").getJSONObject("Result");
                KingdeePurchaseMaterialHeadVO materialHeadVO = JSON.parseObject(materialResult.toJSONString(), KingdeePurchaseMaterialHeadVO.class);

                // Only the first MaterialStock entry is used; a null VO or an empty list skips the
                // update and still returns the result.
                if (null != materialHeadVO && CollUtil.isNotEmpty(materialHeadVO.getMaterialStock())) {
                    KingdeePurchaseMaterialHeadVO.MaterialStockEntity materialStockEntity = materialHeadVO.getMaterialStock().get(0);
                    PurchaseMaterialHead materialHead = (PurchaseMaterialHead) data;
                    // A true period flag is stored as "1" and anything else as "0".
                    materialHead.setFbk8(materialStockEntity.getIsKFPeriod() ? "1" : "0");
                    materialHead.setFbk9(materialStockEntity.getExpPeriod());
                    materialHead.setFbk10(materialStockEntity.getExpUnit());
                    purchaseMaterialHeadService.updateById(materialHead);
                }
            } else {
                //调用失败
                JSONObject errorObj = resultObject.getJSONArray("Errors").getJSONObject(0);
                // Only the first entry of the Errors array goes into the message.
                throw new ELSBootException("SRM调用金蝶物料查看接口失败，失败原因为：[" + errorObj.toString() + "]");

            }
        } else {
            //调用失败
            throw new ELSBootException("调用接口平台异常，报错详情为：" + result.getString("message"));
        }
        // The response is returned unchanged; the only side effect is the database update above.
        return result;
    }
}

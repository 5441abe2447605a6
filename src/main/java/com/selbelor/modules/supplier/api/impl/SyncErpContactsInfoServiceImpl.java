/*
 * Receives ERP contact records in an itemInfo array and upserts them as ErpContactsInfo rows for
 * the current tenant. Each non-empty item is parsed, checked for a name and phone, and matched
 * against stored rows by that pair. Matches are queued for update under the stored id and the rest
 * for insert, and both queues are written in batches of 500 after the loop.
 */
package com.selbelor.modules.supplier.api.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.entity.ErpContactsInfo;
import com.selbelor.modules.supplier.service.ErpContactsInfoService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 同步ERP联系人信息
 */
@Service
public class SyncErpContactsInfoServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SyncErpContactsInfoServiceImpl.class);

    @Autowired
    private ErpContactsInfoService erpContactsInfoService;

    /**
     * The Assert checks below throw IllegalArgumentException, a RuntimeException, before any batch
     * write, so one item without a name or phone stops the call with no rows written.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("ERP同步联系人信息接口开始：" + DateUtils.formatDateTime() + "入参：" + jsonObject);
        // Null or empty input returns an error Result converted to a JSONObject instead of
        // throwing.
        if (null == jsonObject || jsonObject.isEmpty()) {
            log.error("ERP同步联系人信息接口参数为空;");
            return JSONObject.parseObject(JSONObject.toJSONString(Result.error("接口入参为空，同步失败;")));
        }

        JSONArray array = jsonObject.getJSONArray("itemInfo");

        List<ErpContactsInfo> updateList = new ArrayList<>();
        List<ErpContactsInfo> addList = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // Empty item objects are skipped without error.
            if (object.size() == 0) {
                continue;
            }
            ErpContactsInfo head = JSON.parseObject(object.toString(), ErpContactsInfo.class);
            Assert.hasText(head.getName(), "联系人名字不能为空");
            Assert.hasText(head.getTelphone(), "联系人电话不能为空");
            // The tenant comes from TenantContext and replaces any elsAccount given in the item.
            head.setElsAccount(TenantContext.getTenant());
            // 按姓名和电话判断已存在则更新，否则新增
            List<ErpContactsInfo> oldMaterialHeadList = erpContactsInfoService.getByNameAndTelphone(head.getName(), head.getTelphone());
            if (oldMaterialHeadList != null && oldMaterialHeadList.size() != 0) {
                // When several stored rows match, the first row's id is taken and the item
                // overwrites that row.
                head.setId(oldMaterialHeadList.get(0).getId());
                updateList.add(head);
                continue;
            }
            addList.add(head);
        }
        if (addList != null && addList.size() > 0) {
            erpContactsInfoService.saveBatch(addList, 500);
        }
        if (updateList != null && updateList.size() > 0) {
            erpContactsInfoService.updateBatchById(updateList, 500);
        }
        // The success path returns null; only the empty-input path returns a body.
        return null;
    }
}

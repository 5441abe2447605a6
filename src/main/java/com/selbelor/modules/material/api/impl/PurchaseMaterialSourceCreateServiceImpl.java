package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialSourceCreateServiceImpl implements OpenApiRpcService {
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping) {
        // Fetched once so every saved record carries the same tenant and creation time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseMaterialSource> headList = new ArrayList<>();
        for (Object data : dataArray) {
			JSONObject o = (JSONObject) Convert.convert(JSONObject.class, data);
            // An empty object adds nothing; an array made only of {} leads to no save at all.
            if (o.size() == 0) {
                continue;
            }

            PurchaseMaterialSource head = JSON.parseObject(o.toString(), PurchaseMaterialSource.class);
			head.setElsAccount(account);
			head.setCreateTime(currentTime);
			head.setCreateBy("interface");
			head.setUpdateBy("interface");
			head.setDeleted(CommonConstant.DEL_FLAG_0);
			head.setTemplateName(template.getTemplateName());
			head.setTemplateNumber(template.getTemplateNumber());
			// The version is stored in its string form.
			head.setTemplateVersion(template.getTemplateVersion().toString());
			// Applied after all fixed fields, so a mapped property replaces the payload, audit or
			// template value.
			BeanUtil.copyProperties(headFieldMapping,head);
			headList.add(head);
        }

        if(!headList.isEmpty()){
            // Runs only when at least one record was kept, passing 2000 as the batch size.
            purchaseMaterialSourceService.saveBatch(headList,2000);
        }
        return null;
    }


    @Override
    public void doParamCheck(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {
        
    }
    
    @Override
    public String getBusinessType() {
        return "materialSource";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Export columns are built from the entity class itself.
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialSource.class, null, null);
    }
    
    @Override
    public List<String> supportItemList() {
        // Reports the generic "itemList" key as this type's item-list name.
        return Lists.newArrayList("itemList");
    }
}

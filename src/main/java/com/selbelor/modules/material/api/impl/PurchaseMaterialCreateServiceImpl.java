package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PurchaseMaterialCreateServiceImpl implements OpenApiRpcService {
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping) {
        // Taken once per call, so all rows written together share the tenant and creation time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseMaterialHead> headList = new ArrayList<>();
        List<PurchaseMaterialItem> allItem = new ArrayList<>();
        for (Object data : dataArray) {
			JSONObject o = (JSONObject) Convert.convert(JSONObject.class, data);
            // Empty records are skipped without creating a head.
            if (o.size() == 0) {
                continue;
            }

            PurchaseMaterialHead head = JSON.parseObject(o.toString(), PurchaseMaterialHead.class);
			head.setElsAccount(account);
			head.setCreateTime(currentTime);
			head.setCreateBy("interface");
			// Update user simply mirrors the create user, so both read "interface".
			head.setUpdateBy(head.getCreateBy());
			head.setDeleted(CommonConstant.DEL_FLAG_0);
			head.setTemplateName(template.getTemplateName());
			head.setTemplateNumber(template.getTemplateNumber());
			head.setTemplateVersion(template.getTemplateVersion());
			head.setTemplateAccount(template.getElsAccount());
			// Mapped values are copied over the head last, so they replace anything the payload or
			// template supplied for the same property.
			BeanUtil.copyProperties(headFieldMapping,head);
			// Called after mapping so the id helper sees final head values; items depend on this
			// id being set before they are built.
			head.setId(SysUtil.getAssignId(head));
			headList.add(head);

			List<PurchaseMaterialItem> itemList = null;
			JSONArray itemListJsonArray = null;
            // Only one item array is read per record: "purchaseMaterialItemList" if present, else
            // "itemList".
            if (o.containsKey("purchaseMaterialItemList")) {
                itemListJsonArray = o.getJSONArray("purchaseMaterialItemList");
            } else if (o.containsKey("itemList")) {
                itemListJsonArray = o.getJSONArray("itemList");
            }
            try {
                if (null != itemListJsonArray && !itemListJsonArray.isEmpty()) {
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseMaterialItem.class);
                    if (null == itemList) {
                        continue;
                    }
					for (PurchaseMaterialItem item : itemList) {
						item.setHeadId(head.getId());
						item.setElsAccount(account);
						item.setCreateTime(currentTime);
						item.setCreateBy("interface");
						item.setUpdateBy("interface");
						item.setDeleted(CommonConstant.DEL_FLAG_0);
						// Item mapping runs after the fixed fields, so a mapped entry can replace
						// them.
						BeanUtil.copyProperties(itemFieldMapping, item);
					}
					allItem.addAll(itemList);
                }
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
                // Parsing or mapping failures are logged and rethrown as a RuntimeException
                // carrying the business type, so no head or item from the call reaches the saves
                // below.
                throw new RuntimeException(getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage(), e);
            }
        }

        if(!headList.isEmpty()){
            // Both saves use a batch size of 2000 and run only when their list is non-empty; heads
            // go first.
            purchaseMaterialHeadService.saveBatch(headList,2000);
        }
        if(!allItem.isEmpty()){
            purchaseMaterialItemService.saveBatch(allItem,2000);
        }
        return null;
    }


    @Override
    public void doParamCheck(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {
        
    }
    
    @Override
    public String getBusinessType() {
        return "material";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Export columns are derived from the head view class.
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialHeadVO.class, null, null);
    }
    
    @Override
    public List<String> supportItemList() {
        // Names the type-specific item key, while doCreateInvoke also reads the generic "itemList"
        // key.
        return Lists.newArrayList("purchaseMaterialItemList");
    }
}

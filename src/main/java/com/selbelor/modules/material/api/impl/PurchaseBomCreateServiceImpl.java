/*
 * Converts a JSON array of bill-of-materials records from the open API into head and item entities
 * and stores them. doCreateInvoke walks each non-empty record and fills a head with tenant, audit
 * and template fields. It then overlays the caller's head field mapping, assigns an id and
 * attaches the record's items to that id. Heads and items are buffered in two lists and saved only
 * after every record has been read, heads first, so an error while reading any record ends the
 * call before either save. The other overrides report the business type "bom", its export columns
 * and its item-list key.
 */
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
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;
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
public class PurchaseBomCreateServiceImpl implements OpenApiRpcService {
    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;
    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping) {
        // Read once, so every head and item from one call carries the same tenant account and the
        // same creation time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseBomHead> headList = new ArrayList<>();
        List<PurchaseBomItem> allItem = new ArrayList<>();
        for (Object data : dataArray) {
			JSONObject o = (JSONObject) Convert.convert(JSONObject.class, data);
            // An empty object such as {} yields no head and no items; three records with one {}
            // among them give two heads.
            if (o.size() == 0) {
                continue;
            }

            PurchaseBomHead head = JSON.parseObject(o.toString(), PurchaseBomHead.class);
			head.setElsAccount(account);
			head.setCreateTime(currentTime);
			head.setCreateBy("interface");
			head.setUpdateBy(head.getCreateBy());
			head.setDeleted(CommonConstant.DEL_FLAG_0);
			head.setTemplateName(template.getTemplateName());
			head.setTemplateNumber(template.getTemplateNumber());
			head.setTemplateVersion(template.getTemplateVersion());
			head.setTemplateAccount(template.getElsAccount());
			// Hutool copies each mapping entry onto the matching head property after the parsed
			// and template values are set, so a mapped value overrides both.
			BeanUtil.copyProperties(headFieldMapping,head);
			// The id is assigned only after mapping, so the helper receives the fully populated
			// head; each item below copies this id as its head id.
			head.setId(SysUtil.getAssignId(head));
			headList.add(head);

			List<PurchaseBomItem> itemList = null;
			JSONArray itemListJsonArray = null;
            // The type-specific key wins when both keys are present; with neither key the head is
            // still saved, with no items.
            if (o.containsKey("purchaseBomItemList")) {
                itemListJsonArray = o.getJSONArray("purchaseBomItemList");
            } else if (o.containsKey("itemList")) {
                itemListJsonArray = o.getJSONArray("itemList");
            }
            try {
                if (null != itemListJsonArray && !itemListJsonArray.isEmpty()) {
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseBomItem.class);
                    if (null == itemList) {
                        continue;
                    }
					for (PurchaseBomItem item : itemList) {
						item.setHeadId(head.getId());
						item.setElsAccount(account);
						item.setCreateTime(currentTime);
						item.setHeadId(head.getId());
						item.setCreateBy("interface");
						item.setUpdateBy("interface");
						item.setDeleted(CommonConstant.DEL_FLAG_0);
						// Mapping is applied last, so it can override any item value set above,
						// the head id included.
						BeanUtil.copyProperties(itemFieldMapping, item);
					}
					// Items from all records pile up here; records with three and two items add
					// five rows to the single item save.
					allItem.addAll(itemList);
                }
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
                // Any exception while parsing or mapping items is logged and rethrown with the
                // business type as prefix, ending the call before anything is saved.
                throw new IllegalArgumentException(getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage(), e);
            }
        }

        if(!headList.isEmpty()){
            // Heads are saved before their items, each list in batches of 2000.
            purchaseBomHeadService.saveBatch(headList,2000);
        }
        if(!allItem.isEmpty()){
            purchaseBomItemService.saveBatch(allItem,2000);
        }
        return null;
    }


    @Override
    public void doParamCheck(JSONArray dataArray, TemplateHeadDTO template, Map<String, String> headFieldMapping, Map<String, String> itemFieldMapping, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {
        
    }
    
    @Override
    public String getBusinessType() {
        return "bom";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Export columns come from the view class rather than from the head entity.
        return ClassTypeBuilder.buildClassTypeList(PurchaseBomHeadVO.class, null, null);
    }
    
    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("purchaseBomItemList");
    }
}

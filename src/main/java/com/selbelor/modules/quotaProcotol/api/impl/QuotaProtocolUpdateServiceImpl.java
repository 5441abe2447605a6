/*
 * Handles a batch update of quota protocols that arrives through the open-API RPC interface. Each
 * JSON entry becomes a head entity stamped with the current tenant and the template details, and
 * its nested item array becomes item entities linked to the head by id. Only after every entry is
 * parsed does the code write anything: it deletes the stored items of those heads, updates the
 * heads by id, and inserts the new items, so each head's item set is replaced rather than merged.
 * The result echoes the heads as VOs with their items grouped back under them, and the remaining
 * methods report this handler's business key, export columns and item-list key.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuotaProtocolUpdateServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(QuotaProtocolUpdateServiceImpl.class);

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;

    @Autowired
    private PurchaseQuotaProtocolItemService quotaProtocolItemService;


    /**
     * Heads are only updated by id and never inserted, so every entry must carry an existing id.
     * An entry without one aborts the whole call before any write, because all database work
     * happens after the loop.
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headMap, Map<String, String> itemMap) {

        // The tenant and time are read once, so every head and item in the batch gets the same
        // account and all items share one create time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseQuotaProtocolHead> headList = new ArrayList<>();
        List<PurchaseQuotaProtocolItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();

        for (Object object : jsonArray) {
            JSONObject jsonObject = Convert.convert(JSONObject.class, object);
            // An empty object yields neither a head nor items and does not count toward the heads
            // whose items get replaced.
            if (jsonObject.size() == 0) {
                continue;
            }
            PurchaseQuotaProtocolHead head = JSON.parseObject(jsonObject.toString(), PurchaseQuotaProtocolHead.class);
            head.setElsAccount(account);
            head.setTemplateName(templateHeadDTO.getTemplateName());
            head.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            head.setTemplateVersion(templateHeadDTO.getTemplateVersion());
            head.setTemplateAccount(templateHeadDTO.getElsAccount());
            // headMap is copied last, so its entries override both the JSON fields and the
            // template fields set just above.
            BeanUtil.copyProperties(headMap, head);
            if(CharSequenceUtil.isEmpty(head.getId())){
                throw new ELSBootException("headId is empty!");
            }
            headList.add(head);
            JSONObject headObj = SysUtil.objectToJSON(head);
            headArray.add(headObj);
            JSONArray itemListJsonArray;
            List<PurchaseQuotaProtocolItem> itemList = null;
            itemListJsonArray = null;
            // When both keys are present, purchaseQuotaProtocolItemList wins. An entry with
            // neither key still has its stored items deleted below, so that head ends up with no
            // items.
            if (jsonObject.containsKey("purchaseQuotaProtocolItemList")) {
                itemListJsonArray = jsonObject.getJSONArray("purchaseQuotaProtocolItemList");
            } else if (jsonObject.containsKey("itemList")) {
                itemListJsonArray = jsonObject.getJSONArray("itemList");
            }

            try {
                if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                    continue;
                }
                itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseQuotaProtocolItem.class);

                if (null == itemList) {
                    continue;
                }

                for (PurchaseQuotaProtocolItem item : itemList) {
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setHeadId(head.getId());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // itemMap is applied after the fixed fields, so a matching key can override
                    // headId, account, create time or the deleted flag.
                    BeanUtil.copyProperties(itemMap, item);
                }

                allItem.addAll(itemList);
            } catch (Exception exception) {
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), exception.getMessage());
                throw new ELSBootException("ItemList数据格式异常:" + exception.getMessage());
            }
        }
        // The old items must be deleted before the new ones are saved; otherwise re-sending a head
        // would duplicate its rows.
        if(CollectionUtil.isNotEmpty(headList)){
            List<String> headIds = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            quotaProtocolItemService.deleteByHeadIds(headIds);
        }
        if (!headList.isEmpty()) {
            // Heads and items are written in batches of 2000 rows.
            quotaProtocolHeadService.updateBatchById(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            quotaProtocolItemService.saveBatch(allItem, 2000);
        }

        List<PurchaseQuotaProtocolHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseQuotaProtocolHeadVO.class, x)).collect(Collectors.toList());

        // Items are grouped by headId to attach them to each VO. A head with no items gets null
        // rather than an empty list, because Map.get returns null for a missing key.
        Map<String, List<PurchaseQuotaProtocolItem>> itemMap2 = allItem.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
        for (PurchaseQuotaProtocolHeadVO vo : collect) {
            vo.setPurchaseQuotaProtocolItemList(itemMap2.get(vo.getId()));
        }
        //组装返回数据
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);

        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headMap, Map<String, String> itemMap, List<TemplateConfigHeadDTO> list, List<TemplateConfigItemDTO> list1) {
    }

    @Override
    public String getBusinessType() {
        // This key also prefixes the error log written when item parsing fails.
        return "quotaProcotol";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseQuotaProtocolHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only purchaseQuotaProtocolItemList is reported here, although doCreateInvoke also reads
        // an itemList key.
        return Lists.newArrayList("purchaseQuotaProtocolItemList");
    }
}

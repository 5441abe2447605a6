/*
 * Fills a template data map for a notice. It loads the notice head for the given id and hands it,
 * with the requested variable names, to putDataSource. Then, only when some library entry carries
 * the placeholder name tested in the loop, it adds the notice's item rows under the key
 * purchaseTenderNoticeItemList after running them through translateDictText.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderDataParseNoticeImpl implements PurchaseTenderDataParse {
    @Autowired
    private PurchaseTenderNoticeHeadService tenderNoticeHeadService;
    @Autowired
    private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;

    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList,
                      List<PurchaseTenderVariableLibrary> lists, Map<String, Object> object) {
        PurchaseTenderNoticeHead noticeHead = tenderNoticeHeadService.getById(businessId);
        // Head fields are written before the list check, so they reach dataSource even when lists
        // is null or empty.
        putDataSource(dataSource, variableList, noticeHead);
        if (CollectionUtil.isEmpty(lists)) {
            return;
        }
        for (PurchaseTenderVariableLibrary variableLibrary : lists) {
           if ("${公告相关分包}".equals(variableLibrary.getParamName())) {
               // noticeHead must be non-null here, since its id is read to find the item rows.
               List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(noticeHead.getId());
               if (CollectionUtil.isEmpty(purchaseTenderNoticeItems)) {
                   dataSource.put("purchaseTenderNoticeItemList", Lists.newArrayList());
                   // This return ends the whole parse, not just this entry, and the key is still
                   // set to an empty list so it is present either way.
                   return;
               }
               PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = new PurchaseTenderNoticeHeadVO();
               purchaseTenderNoticeHeadVO.setPurchaseTenderNoticeItemList(purchaseTenderNoticeItems);
               // Items are wrapped in a head VO only so translateDictText can process them, and
               // the translated list is read back from the JSON under the same property name. A
               // second matching entry repeats the query and overwrites the key.
               JSONObject jsonObject = translateDictText(purchaseTenderNoticeHeadVO);
               dataSource.put("purchaseTenderNoticeItemList", jsonObject.get("purchaseTenderNoticeItemList"));
           }
        }
    }
}

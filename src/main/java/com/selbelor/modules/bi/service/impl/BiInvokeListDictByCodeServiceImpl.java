/*
 * Answers a BI request for one dictionary by reading the items for the given account and
 * dictionary code through DictService and converting each into a BiDictAssist, keeping the order
 * the service returns.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.vo.pojo.BiDictAssist;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Bi系统调用
 */
@Service("biInvokeService_listDictByCode")
public class BiInvokeListDictByCodeServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        String elsAccount = object.getString("elsAccount");
        String dictCode = object.getString("dictCode");
        // DictService is looked up from the Spring context on every call instead of being held in
        // a field.
        DictService dictService = SpringContextUtils.getBean(DictService.class);
        List<DictItem> dictItemList = dictService.getItemListByCode(elsAccount, dictCode);
        List<BiDictAssist> resultList = new ArrayList<>();
        for (DictItem dictItem : dictItemList) {
            BiDictAssist assist = new BiDictAssist();
            assist.setDescription(dictItem.getDescription());
            assist.setDicCode(dictItem.getItemValue());
            assist.setDicText(dictItem.getItemText());
            assist.setTextI18nKey(dictItem.getItemTextI18nKey());
            // fileName receives the item text, the same value as dicText; description and the i18n
            // key are copied as they are, and an empty item list yields an empty result list.
            assist.setFileName(dictItem.getItemText());
            resultList.add(assist);
        }
        return resultList;
    }
}

/*
 * Stores the detail rows of a sale minerals collection: it reads and deletes them by head id, and
 * returns one row as JSON with dictionary values translated.
 */
package com.selbelor.modules.minerals.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.mapper.SaleMineralsDetailMapper;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMineralsDetailServiceImpl extends BaseServiceImpl<SaleMineralsDetailMapper, SaleMineralsDetail> implements SaleMineralsDetailService {

    @Override
    public List<SaleMineralsDetail> selectByMainId(String mainId) {
        // mainId is the head id that SaleMineralsCollectServiceImpl writes as headId on each
        // detail.
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Called before the head is deleted and before an update inserts the new rows, so every
        // detail under the head is removed.
        baseMapper.deleteByMainId(mainId);
    }
    @Override
    public JSONObject getBusById(String id) {
        // The row is loaded by id and then turned into JSON by the dictionary translation service,
        // which is looked up from the Spring context at each call and given default parameters.
        SaleMineralsDetail byId = getById(id);
        DictTranslateService bean = SpringContextUtils.getBean(DictTranslateService.class);
        // 字典翻译
        JSONObject jsonObject = bean.parseJson(byId, new DictTranslateAspectParam());
        return jsonObject;
    }
}

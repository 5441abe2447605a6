/*
 * Pulls measurement units from the remote /jdy/v2/bd/measure_unit endpoint and stores them as
 * items of the unit dictionary for one account. before builds the request for that path. after
 * switches the tenant to custom's bus_account, parses the response rows, converts each row into a
 * DictDto and passes them to handleDict, which creates the dictionary if needed and inserts only
 * units not already stored. The caller's tenant is put back on both the success path and the
 * failure path.
 */
package com.selbelor.modules.third.xc;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.jdyxc.enums.DictCodeEnum;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;
import com.selbelor.modules.third.jdyxc.util.BeanConvertorUtil;
import com.selbelor.modules.third.jdyxc.util.XcUtil;
import com.selbelor.modules.third.xc.vo.BaseUnitVO;
import com.selbelor.modules.third.xc.vo.CheckExistDto;
import com.selbelor.modules.third.xc.vo.DictDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.shiro.util.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 商品单位同步到srm
 */
@Service
public class GetBaseUnitFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetBaseUnitFromXcDbImpl.class);
    private static final String UNIT_LIST = "/jdy/v2/bd/measure_unit";

    @Autowired
    private DictService dictService;

    @Autowired
    private DictMapper dictMapper;

    @Autowired
    private DictItemService dictItemService;

    @Autowired
    private DictItemMapper dictItemMapper;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return getSendJSON(obj, custom, UNIT_LIST);
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {
        // Saved before the switch so that both exits can restore it.
        String tenant = TenantContext.getTenant();
        try {
            JSONObject result = (JSONObject) custom;
            String elsAccount = result.getString("bus_account");
            TenantContext.setTenant(elsAccount);
            log.info(JSON.toJSONString(obj));
            JSONObject jsonResult = XcUtil.getResult(obj, elsAccount);
            // Each element of the response's rows array becomes one BaseUnitVO, which is copied
            // field by field into a DictDto below.
            List<BaseUnitVO> deptVOs = JSON.parseArray(jsonResult.getString("rows"), BaseUnitVO.class);
            List<DictDto> dicts = new ArrayList<>();
            for (BaseUnitVO settleTypeVO : deptVOs) {
                DictDto dictDto = new DictDto();
                BeanConvertorUtil.convertor(settleTypeVO, dictDto);
                dicts.add(dictDto);
            }
            // Runs while the tenant is still the account, so the dictionary queries and saves in
            // handleDict are made under that account.
            handleDict(DictCodeEnum.UNIT_CODE, ThirdTypeEnum.THIRD_JD_XC.getValue(), elsAccount, dicts);
            // Restore happens here on success; if anything above throws, the catch block restores
            // the caller's tenant.
            TenantContext.clear();
            TenantContext.setTenant(tenant);
            getPageInfo(obj, custom);
            return jsonResult;
        } catch (Throwable t) {
            TenantContext.clear();
            TenantContext.setTenant(tenant);
            throw t;
        }
    }

    /**
     * Looks up the account's non-deleted dictionary with the enum's code, and creates and saves
     * one named after the enum if none exists. It then asks CheckExistDto which incoming ids are
     * not yet stored under that dictionary, and only those become new DictItems. Units already
     * present are left as they are. For example, incoming ids A, B and C with B already stored
     * insert items for A and C only.
     */
    public void handleDict(DictCodeEnum codeEnum, String thirdType, String elsAccount, List<DictDto> dictDtos) {
        Dict dict = dictMapper.selectOne(new LambdaQueryWrapper<Dict>()
                .eq(Dict::getDictCode, codeEnum.getCode())
                .eq(Dict::getDeleted, 0)
                .eq(Dict::getElsAccount, elsAccount));
        if (null == dict) {
            dict = new Dict();
            dict.setElsAccount(elsAccount);
            dict.setDeleted(0);
            dict.setDictCode(codeEnum.getCode());
            dict.setDictName(codeEnum.getValue());
            dict.setDescription(codeEnum.getValue());
            dict.setCreateBy(elsAccount);
            dict.setCreateTime(new Date());
            dict.setElsAccount(elsAccount);
            dictService.save(dict);
        }
        // Uses the id of the found or just-saved dictionary, so the existence check and the new
        // items point at the same dictionary.
        CheckExistDto checkExist = new CheckExistDto(dict.getId(), elsAccount, dictDtos, dictItemMapper).invoke();
        Set<String> updateIds = checkExist.getUpdateIds();
        Map<String, DictDto> updateMap = checkExist.getUpdateMap();
        log.info("GetBaseUnitFromXcDbImpl->handleDict code:{}, dict同步数量:{}", codeEnum.getValue(), updateIds.size());
        List<DictItem> dictItems = new ArrayList<>();
        for (String key : updateIds) {
            DictDto dto = updateMap.get(key);
            DictItem dictItem = new DictItem();
            dictItem.setThirdPartyId(dto.getId());
            dictItem.setThirdType(thirdType);
            // The item value is the unit's number when it has non-blank text, otherwise its id:
            // number "KG" gives "KG", and a blank number with id "u1" gives "u1".
            dictItem.setItemValue(StrUtil.isNotBlank(dto.getNumber())? dto.getNumber() : dto.getId());
            dictItem.setCreateBy(elsAccount);
            dictItem.setCreateTime(new Date());
            dictItem.setElsAccount(elsAccount);
            dictItem.setDictId(dict.getId());
            dictItem.setItemText(dto.getName());
            // Every inserted item gets status 1 and sort order 3, whatever the source data says.
            dictItem.setStatus(1);
            dictItem.setDescription(dto.getName());
            dictItem.setSortOrder(3);
            dictItems.add(dictItem);
        }
        // Skips the batch call when nothing is new; otherwise the items are saved in batches of
        // 200.
        if (!CollectionUtils.isEmpty(dictItems)) {
            dictItemService.saveBatch(dictItems, 200);
        }
    }
}

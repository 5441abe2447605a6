/*
 * Receives cost center records as a JSON array through the OpenApiRpcService contract and upserts
 * them into the cost center table. doParamCheck throws on the first element that lacks any of six
 * required keys, and doCreateInvoke does no field checks of its own. For each non-empty element,
 * doCreateInvoke looks up rows by cost center code plus project ID. It then builds a new entity or
 * refreshes the first match, and writes all of them in one saveOrUpdateBatch call. The other
 * overrides return a constant or null.
 */
package com.selbelor.modules.thirddata.api;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.thirddata.entity.CostCenterManage;
import com.selbelor.modules.thirddata.service.CostCenterManageService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Its only field is the injected service, so each call works only on its arguments and the
 * database.
 */
@Slf4j
@Service
public class SyncCostCenterFromMPSServiceImpl implements OpenApiRpcService {

    @Autowired
    private CostCenterManageService costCenterManageService;

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> fieldMappingMap,
                                     Map<String, String> mdmFieldMap) {
        // 逐条解析jsonArray，按成本中心编码和项目ID新增或更新后批量入库
        log.info("SyncCostCenterFromMPSParams:{}",JSONUtil.toJsonStr(jsonArray));
        // Gathers every new or refreshed entity so that all are written in one batch after the
        // loop instead of one database call per record.
        List<CostCenterManage> costCenterManageList = new ArrayList<>();
        for(Object o: jsonArray){
            JSONObject jsonObject  = Convert.convert(JSONObject.class, o);
            // An element with no keys adds no row and is not queried.
            if(jsonObject.size() == 0)
                continue;
            // fastjson fills entity fields from matching JSON keys. The enabled flag is read
            // separately from the raw F_EnabledMark key below.
            CostCenterManage costCenterManage = JSON.parseObject(jsonObject.toString(),CostCenterManage.class);
            // Cost center code plus project ID acts as the business key. If several rows match,
            // only the first returned one is refreshed.
            List<CostCenterManage> costCenterManageLists = costCenterManageService.list(Wrappers.<CostCenterManage>lambdaQuery()
                    .eq(CostCenterManage::getCostCenterCode,costCenterManage.getCostCenterCode())
                    .eq(CostCenterManage::getProjectId,costCenterManage.getProjectId()));

            if (CollUtil.isEmpty(costCenterManageLists)) {
                //新增场景
                BeanUtil.copyProperties(fieldMappingMap, costCenterManage);
                // The new record gets its ID here. saveOrUpdateBatch inserts it because no row
                // with that ID exists yet.
                costCenterManage.setId(SysUtil.getAssignId(costCenterManage));
                costCenterManage.setEnabledMark(jsonObject.getString("F_EnabledMark"));
                costCenterManage.setCreateTime(new Date());
                costCenterManage.setDeleted(CommonConstant.DEL_FLAG_0);
            } else {
                // Updates the stored row in place and keeps its ID and create time. Only name,
                // business property, company, enabled flag, project and update time are
                // overwritten.
                CostCenterManage costCenterManageNew = costCenterManageLists.get(0);
                costCenterManageNew.setCostCenterName(costCenterManage.getCostCenterName());
                costCenterManageNew.setBizProperty(costCenterManage.getBizProperty());
                costCenterManageNew.setCompanyId(costCenterManage.getCompanyId());
                costCenterManageNew.setEnabledMark(jsonObject.getString("F_EnabledMark"));
                costCenterManageNew.setProjectId(costCenterManage.getProjectId());
                costCenterManageNew.setUpdateTime(new Date());
                // Pointing the variable at the loaded row makes the batch hold an entity with an
                // existing ID, so the save becomes an update.
                costCenterManage = costCenterManageNew;
            }
            costCenterManageList.add(costCenterManage);
        }
        // The batch call is skipped when every element was empty. Writes go in chunks of up to
        // 2000 entities.
        if(!costCenterManageList.isEmpty())
            costCenterManageService.saveOrUpdateBatch(costCenterManageList,2000);
        // Returns null whether or not anything was saved.
        return null;
    }



    /**
     * Returns false when any of the six keys is null, empty or whitespace only. The whole record
     * is logged as an error first, because the caller's exception message omits it.
     */
    private boolean doParamCheck(JSONObject jsonObject) {

        if (StringUtils.isBlank(jsonObject.getString("CostCenterCode")) || StringUtils.isBlank(jsonObject.getString("CostCenterName"))
                || StringUtils.isBlank(jsonObject.getString("F_EnabledMark")) || StringUtils.isBlank(jsonObject.getString("CompanyId"))
                || StringUtils.isBlank(jsonObject.getString("CompanyName")) || StringUtils.isBlank(jsonObject.getString("BizProperty"))
        ) {
            log.error("必输字段异常，请检查报文:" + JSONUtil.toJsonStr(jsonObject));
            return false;
        }

        return true;
    }

    /**
     * Validation only, with no writes. An empty array passes. An element with no keys fails here
     * because every key is blank, although doCreateInvoke would skip it.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> fieldMappingMap,
                             Map<String, String> mdmFieldMap, List<TemplateConfigHeadDTO> configHeads, List<TemplateConfigItemDTO> configItems) {
        // 逐条校验必输字段，任一条不通过则抛出异常中止
        log.info("SyncCostCenterFromMPSService#doParamCheck doing");
        for (Object o : jsonArray) {
            JSONObject jsonObject = Convert.convert(JSONObject.class, o);

            if (!this.doParamCheck(jsonObject)) {
                // Stops at the first failing element, so later elements are not checked.
                throw new RuntimeException("Param Error");
            }
        }
    }

    @Override
    public String getBusinessType() {
        // Returns the same constant string as the project code sync service.
        return "test";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public List<String> supportItemList() {
        // Also null, not an empty list.
        return null;
    }

}

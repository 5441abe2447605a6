/*
 * Handles a pushed batch of materials registered under the bean name "bd_material". For each entry
 * in the message's data array, it fetches the full material detail by id and maps it with the
 * account's "getMaterialData" header field mappings. It stamps the material template and ERP
 * source fields on each result and saves all heads in one batch. It returns null rather than a
 * response object.
 */
package com.selbelor.modules.material.third.jdyxc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.third.base.enums.SourceTypeEnum;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;
import com.selbelor.modules.third.jdyxc.service.MarketBusinessService;
import com.selbelor.modules.third.jdyxc.util.XcApiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bd_material")
public class MaterialBusinessImpl implements MarketBusinessService {

    /**
     * Detail endpoint path, passed to XcApiUtil.findInterfaceById for every item.
     */
    private String material_detail = "/jdy/v2/bd/material_detail";

    @Autowired
    private BaseRpcService baseRpcService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * json must contain a "data" array of objects with an "id" and an "elsAccount"; a missing data
     * array makes the loop fail with a NullPointerException.
     */
    public RespParamDto handlerBusiness(JSONObject json) {
        JSONArray datas =  json.getJSONArray("data");
        String elsAccount = json.getString("elsAccount");
        //同步表头字段映射
        List<ConnectorFieldMappingDTO> fieldMappings = baseRpcService.findByElsAccountAndSrmInterfaceCode(elsAccount,"getMaterialData",null);
        TemplateHeadDTO template = ThirdUtil.getTemplateHeadDTO("material");
        // The column list that batchSaveMain is allowed to write comes from the same
        // "getMaterialData" configuration.
        String[] fieldMapping = ThirdUtil.getFieldMapping(elsAccount, "getMaterialData", null);
        List<PurchaseMaterialHead> headData = new ArrayList<>();
        // Save level 1 and source type "ERP" match the values the polling material sync passes.
        Integer saveLeven = 1;
        String sourceType = "ERP";
        for (Object datum : datas) {
            JSONObject data = (JSONObject) datum;
            //请求详情
            JSONObject detailJson = XcApiUtil.findInterfaceById(elsAccount, "getMaterialDetailData",data.getString("id"), material_detail);
            // getMappingData renames detail fields to platform field names using the loaded
            // mappings, and the JSON round-trip turns the map into an entity.
            Map headMap = ThirdUtil.getMappingData(detailJson, fieldMappings);
            PurchaseMaterialHead material = JSON.parseObject(JSON.toJSONString(headMap), PurchaseMaterialHead.class);
            material.setElsAccount(elsAccount);
            material.setTemplateName(template.getTemplateName());
            material.setTemplateNumber(template.getTemplateNumber());
            material.setTemplateVersion(template.getTemplateVersion());
            material.setTemplateAccount(template.getElsAccount());
            material.setSourceType(SourceTypeEnum.ERP.getDesc());
            material.setSourceSystem(ThirdTypeEnum.THIRD_JD_XC.getValue());
            material.setBlocDel("0");
            material.setFreeze("0");
            headData.add(material);
        }
        // copyProperties turns entities into view objects; the Arrays.asList result is copied into
        // a new ArrayList.
        purchaseMaterialHeadService.batchSaveMain(SysUtil.copyProperties(headData,PurchaseMaterialHeadVO.class),new ArrayList<>(Arrays.asList(fieldMapping)), saveLeven, sourceType);
        // Callers receive null regardless of how many items were saved.
        return null;
    }

}

/*
 * Applies received and returned quantities coming from the ERP to existing material request lines.
 * Each array element is bound to a MaterialBillFormERPVO. Its bill number selects a head, and the
 * head id plus the line number select one non-deleted line, whose two quantity fields are
 * overwritten. All changed lines are saved in one batch update at the end, and the call returns
 * null. Rows whose head or line is not found are skipped without error.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.service.MaterialRequestManageHeadService;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;
import com.selbelor.modules.demand.vo.MaterialBillFormERPVO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 从erp同步领料单
 */
@Slf4j
@Service
public class SyncMaterialBillFromErpServiceImpl implements OpenApiRpcService {

    @Autowired
    private MaterialRequestManageHeadService materialRequestManageHeadService;

    @Autowired
    private MaterialRequestManageItemService materialRequestManageItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray paramsListJSONArray, TemplateHeadDTO templateHeadDTO, Map<String, String> titleMap, Map<String, String> headBusinessName) {
        log.info("materialBillFromErpParams:{}",JSONUtil.toJsonStr(paramsListJSONArray));
        List<MaterialBillFormERPVO> materialBillFormERPList = new ArrayList<>();

        //将JSONObject转化为实体类
        paramsListJSONArray.stream().forEach(item -> {
            // BeanUtil.toBean copies keys onto properties of the same name, and keys with no
            // matching property are dropped.
            MaterialBillFormERPVO materialBillFormERPVO = BeanUtil.toBean(item, MaterialBillFormERPVO.class);
            materialBillFormERPList.add(materialBillFormERPVO);
        });
        //新的item列表
        List<MaterialRequestManageItem> listItem = new ArrayList<>();
        for (MaterialBillFormERPVO materialBillFormERPVO : materialBillFormERPList) {
            LambdaQueryWrapper<MaterialRequestManageHead> headWrapper = new LambdaQueryWrapper<>();
            // last appends raw SQL so that getOne sees at most one row, because with several
            // matching rows getOne would fail. Unlike the line query, the head query applies no
            // deleted filter.
            headWrapper.eq(MaterialRequestManageHead::getBillno, materialBillFormERPVO.getBillno()).last("limit 1");
            MaterialRequestManageHead head = materialRequestManageHeadService.getOne(headWrapper);
            if(head != null){
                LambdaQueryWrapper<MaterialRequestManageItem> itemWrapper = new LambdaQueryWrapper<>();
                itemWrapper.eq(MaterialRequestManageItem::getHeadId,head.getId());
                itemWrapper.eq(MaterialRequestManageItem::getDeleted, CommonConstant.NO_0);
                // The ERP line number arrives as text and must parse as an int: "10" matches
                // itemNumber 10, while null or "10a" throws NumberFormatException and aborts the
                // whole call before anything is saved.
                itemWrapper.eq(MaterialRequestManageItem::getItemNumber, Integer.parseInt(materialBillFormERPVO.getItemNumber())).last("limit 1");
                MaterialRequestManageItem itemInfo = materialRequestManageItemService.getOne(itemWrapper);
                // Both quantities below are parsed before the code checks whether the line exists,
                // so a non-numeric quantity fails the call even for a line that does not exist.
                log.info("syncMaterialBillFromErpServiceImpl-itemInfo:{}",JSONUtil.toJsonStr(itemInfo));
                //领料数量
                BigDecimal receivedQuantity = new BigDecimal(materialBillFormERPVO.getReceivedQuantity());
                //退料数量
                BigDecimal returnQuantity = new BigDecimal(materialBillFormERPVO.getReturnQuantity());
                // The values replace the stored ones rather than adding to them: received "5" and
                // return "1" leave the line at 5 and 1, whatever it held before. If the same line
                // appears twice in the input, two copies are queued and the later one is written
                // last.
                if(itemInfo!=null){
                    itemInfo.setReceivedQuantity(receivedQuantity);
                    itemInfo.setReturnQuantity(returnQuantity);
                    listItem.add(itemInfo);
                }
            }
        }
        //批量更新数据
        if(listItem.size()>0){
            // The update is sent in chunks of 2000 rows, and the call is skipped entirely when
            // nothing matched.
            materialRequestManageItemService.updateBatchById(listItem,2000);
        }
        return null;
    }

    /**
     * Performs no checks, so malformed rows show up only as exceptions inside doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray paramsListJSONArray, TemplateHeadDTO templateHeadDTO, Map<String, String> titleMap, Map<String, String> headBusinessName, List<TemplateConfigHeadDTO> templateHeadConfigInfoList, List<TemplateConfigItemDTO> templateItemConfigInfoList) {

    }

    @Override
    public String getBusinessType() {
        return "refundsDelivery";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Column metadata is built from the head entity, with both extra arguments null.
        return ClassTypeBuilder.buildClassTypeList(MaterialRequestManageHead.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("materialRequestManageHead");
    }
}

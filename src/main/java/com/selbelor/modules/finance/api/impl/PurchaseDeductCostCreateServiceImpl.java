/*
 * Persists deduction-cost documents pushed through the open API as a JSON array, writing each as a
 * purchase deduct cost head plus item lines under the current tenant. Each non-empty element is
 * parsed into a head and stamped with tenant, audit, template and status fields. It is then bound
 * to a supplier found by the code carried in supplierName, saved, given its items under the
 * generated head id, and handled and sent. The transaction annotation names Exception for
 * rollback, and every failure is rethrown. The response carries only the save result of the last
 * head saved.
 */
package com.selbelor.modules.finance.api.impl;

import org.springframework.context.annotation.Lazy;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostSourceEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/** 采购扣款单-新增创建 */
@Slf4j
@Service("purchaseDeductCost_create")
public class PurchaseDeductCostCreateServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;

    @Autowired
    private PurchaseDeductCostItemService purchaseDeductCostItemService;

    /**
     * Injected as a lazy proxy, so the supplier service bean is resolved on first call rather than
     * at startup.
     */
    @Lazy
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,
                                     Map<String, String> defaultHead, Map<String, String> defaultItem) {
        // Read once and reused as owner account, creator and business account for every head and
        // item in the array.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        // Stays false when the array is empty or every element is empty; otherwise it holds the
        // save result of the last head.
        boolean flag = false;
        log.info("ERP推送扣款单至SRM请求参数arg0:{}", jsonArray);
        for (Object headObject : jsonArray) {
            JSONObject deductCostObj = Convert.convert(JSONObject.class, headObject);
            // 跳过空的单据数据
            if (deductCostObj.size()==0){
                continue;
            }
            // 处理采购扣款单头
            PurchaseDeductCost purchaseDeductCost = JSON.parseObject(deductCostObj.toString(), PurchaseDeductCost.class);
            purchaseDeductCost.setElsAccount(account);
            purchaseDeductCost.setCreateTime(currentTime);
            purchaseDeductCost.setCreateBy(account);
            // Mirrors createBy, so both equal the tenant account.
            purchaseDeductCost.setUpdateBy(purchaseDeductCost.getCreateBy());
            purchaseDeductCost.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseDeductCost.setCompany("G01");
            // The incoming supplierName is used as a supplier code for the lookup and is replaced
            // with the real name below.
            List<SupplierMasterDataDTO> supplierDataList = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(Collections.singletonList(purchaseDeductCost.getSupplierName()));
            // Assert.isTrue throws IllegalArgumentException when no supplier matches, aborting the
            // whole call including documents already saved earlier in the loop.
            Assert.isTrue(supplierDataList.size() != 0, "查找不到供应商数据: " + purchaseDeductCost.getSupplierName());
            // When several suppliers match the code, the first one returned is used.
            SupplierMasterDataDTO supplierMasterDataDTO = supplierDataList.get(0);
            purchaseDeductCost.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
            purchaseDeductCost.setSupplierName(supplierMasterDataDTO.getSupplierName());
            purchaseDeductCost.setTemplateName(templateHeadDTO.getTemplateName());
            purchaseDeductCost.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            purchaseDeductCost.setTemplateVersion(templateHeadDTO.getTemplateVersion());
            purchaseDeductCost.setTemplateAccount(templateHeadDTO.getElsAccount());
            purchaseDeductCost.setSourceType(DeductCostSourceEnum.ERP.getValue());
            purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.NEW.getValue());
            purchaseDeductCost.setDeductStatus(DeductCostStatusEnum.NO_RECONCILIATION.getValue());
            purchaseDeductCost.setBusAccount(account);
            // The id is generated before saving so the item lines can point at it through headId.
            purchaseDeductCost.setId(IdWorker.getIdStr());

            // 处理采购扣款单行项目
            JSONArray docItemList = null;
            // purchaseDeductCostItemList wins when both keys are present; with neither key the
            // list stays null and only the head is processed.
            if (deductCostObj.containsKey("purchaseDeductCostItemList")) {
                docItemList = deductCostObj.getJSONArray("purchaseDeductCostItemList");
            } else if (deductCostObj.containsKey("itemList")) {
                docItemList = deductCostObj.getJSONArray("itemList");
            }
            try {
                if(Objects.nonNull(purchaseDeductCost)){
                    flag = purchaseDeductCostService.save(purchaseDeductCost);
                }

                // A missing key gives null, but an empty array gives an empty list, which takes
                // the else branch, skips saveBatch and still sends with an empty list.
                List<PurchaseDeductCostItem> list = docItemList == null ? null : JSON.parseArray(docItemList.toJSONString(), PurchaseDeductCostItem.class);
                // 不存在行项目时，只处理并发送单据头
                if (null == list) {
                    purchaseDeductCostService.handleDocument(purchaseDeductCost);
                    purchaseDeductCostService.sendDeductCost(purchaseDeductCost,list);
                }else {
                    for (PurchaseDeductCostItem item : list) {
                        // Any id in the payload is cleared so each line is stored as a new row.
                        item.setId(null);
                        item.setHeadId(purchaseDeductCost.getId());
                        item.setElsAccount(account);
                        item.setCreateTime(currentTime);
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                        item.setToElsAccount(purchaseDeductCost.getToElsAccount());
                        // Defaults are copied from the map after the fixed fields, so a default
                        // key such as elsAccount overwrites the value set just above.
                        BeanUtil.copyProperties(defaultItem,item);
                    }
                    if (!list.isEmpty()) {
                        // Saves in batches of 200; for example 450 lines go out as 200, 200 and
                        // 50.
                        purchaseDeductCostItemService.saveBatch(list, 200);
                    }
                    // Runs only after head and lines are stored, so handling and sending see the
                    // persisted document.
                    purchaseDeductCostService.handleDocument(purchaseDeductCost);
                    purchaseDeductCostService.sendDeductCost(purchaseDeductCost,list);
                }
            } catch (Exception e) {
                // Logged and rethrown so the caller and the transaction see the failure.
                log.error(e.getMessage(), e);
                throw e;
            }
        }
        JSONObject res = new JSONObject();
        res.put("flag", flag);
        log.info("ERP推送扣款单至SRM返回结果res:{}", res);
        return res;
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultHead,
                             Map<String, String> defaultItem, List<TemplateConfigHeadDTO> headConfigs, List<TemplateConfigItemDTO> ipdateConfigs) {

    }

    @Override
    public String getBusinessType() {
        // Key under which this implementation is registered as the handler for deduction-cost
        // pushes.
        return "deductCost";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Column metadata is built from the head entity only.
        return ClassTypeBuilder.buildClassTypeList(PurchaseDeductCost.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Declares only purchaseDeductCostItemList, although doCreateInvoke also reads lines from
        // itemList.
        return Lists.newArrayList("purchaseDeductCostItemList");
    }

}

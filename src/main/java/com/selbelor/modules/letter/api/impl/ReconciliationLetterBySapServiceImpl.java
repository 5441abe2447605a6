/*
 * Handles the open-API "reconciliationLetter" business type: doCreateInvoke turns each incoming
 * JSON object into a reconciliation letter and stamps template details, tenant, a generated
 * number, the current date, a date-based type and a starting status on it. Numbers are reserved
 * once for the whole array before the loop. Supplier master data is fetched once for the batch
 * after the loop. Only letters whose supplier code is found in that master data are enriched and
 * saved, so the flow is build all, look up once, filter, then save in one batch.
 */
package com.selbelor.modules.letter.api.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import java.util.Collections;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ReconciliationLetterBySapServiceImpl implements OpenApiRpcService {
    @Resource
    private PurchaseCurrentReconciliationLetterService purchaseCurrentReconciliationLetterService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Lazy
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> map, Map<String, String> map1) {
        List<PurchaseCurrentReconciliationLetter> list = new ArrayList<>();
        // Reserves one number per array element in a single call, passing the first element along
        // with the count; an empty array fails at get(0) before any letter is built. Numbers are
        // taken in array order through codeIndex, including for letters later dropped for an
        // unknown supplier.
        List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmReconciliationLetter", jsonArray.get(0), jsonArray.size());
        int codeIndex = 0;
        for (Object obj : jsonArray) {
            JSONObject object = (JSONObject) obj;
            // Fields are bound from the JSON by name; fields set below overwrite whatever the JSON
            // carried for them.
            PurchaseCurrentReconciliationLetter letter = JSONObject.parseObject(object.toString(), PurchaseCurrentReconciliationLetter.class);
            letter.setTemplateAccount(templateHeadDTO.getElsAccount());
            letter.setTemplateName(templateHeadDTO.getTemplateName());
            letter.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            // Concatenating with "" stores the template version as text.
            letter.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            // The owning account is the current tenant, not a value from the request.
            letter.setElsAccount(TenantContext.getTenant());
            letter.setReconciliationLetterNumber(nextCodes.get(codeIndex++));
            letter.setDocumentDate(new Date());
            // The type depends only on month and day: a run on 06-30 formats to "06-30" and gives
            // type "2", a run on 12-31 gives type "3", and any other day, such as 07-01, gives
            // type "1".
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            String timeStr1 = "06-30";
            String timeStr2 = "12-31";
            String newDate = sdf.format(new Date());
            if (timeStr1.equals(newDate)) {
                // 当前日期为年中
                letter.setType("2");
            } else if (timeStr2.equals(newDate)) {
                //当前日期为年底
                letter.setType("3");
            } else {
                //当前日期为其他
                letter.setType("1");
            }
            // Every created letter starts with status "1", whatever status the incoming JSON held.
            letter.setStatus("1");
            list.add(letter);
        }
        // Blank codes are filtered out and duplicates removed, so the master-data lookup receives
        // each distinct supplier code only once.
        List<String> supplierCode = list.stream()
                .map(PurchaseCurrentReconciliationLetter::getSupplierCode)
                .filter(CharSequenceUtil::isNotBlank)
                .distinct()
                .collect(Collectors.toList());
        List<PurchaseCurrentReconciliationLetter> listNew = new ArrayList<>();
        if (CollUtil.isNotEmpty(supplierCode)) {
            List<SupplierMasterDataDTO> headList = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCode);
            // If master data returns several rows for one code, the merge function keeps the
            // first, so each code maps to exactly one entry.
            Map<String, SupplierMasterDataDTO> collect = headList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity(), (v1, v2) -> v1));
            if (CollUtil.isNotEmpty(collect)) {
                // Letters with a blank code or a code absent from master data never reach listNew
                // and so are not saved.
                for (PurchaseCurrentReconciliationLetter r : list) {
                    SupplierMasterDataDTO head = collect.get(r.getSupplierCode());
                    if (null != head) {
                        r.setSupplierCode(head.getSupplierCode());
                        r.setSupplierName(head.getSupplierName());
                        // The supplier name and the target account are taken from master data
                        // rather than from the request.
                        r.setToElsAccount(head.getToElsAccount());
                        listNew.add(r);
                    }
                }
            }
        }
        // saveBatch is called only when at least one letter matched a supplier.
        if (!CollectionUtils.isEmpty(listNew)) {
            purchaseCurrentReconciliationLetterService.saveBatch(listNew);
        }
        return null;
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> map, Map<String, String> map1, List<TemplateConfigHeadDTO> list, List<TemplateConfigItemDTO> list1) {

    }

    @Override
    public String getBusinessType() {
        return "reconciliationLetter";
    }

    @Override
    public List<String> supportItemList() {
        // header rows only
        return Collections.emptyList();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return Collections.emptyList();
    }
}

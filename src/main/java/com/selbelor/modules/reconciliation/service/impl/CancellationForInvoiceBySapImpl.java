/*
 * Open API handler for the reconciliation business type that cancels reconciliations by SAP
 * statement number. doCreateInvoke turns each element of the incoming array into a
 * PurchaseReconciliationVO and checks that it has a SAP statement number in fbk1 and a canceller
 * account in updateBy. It copies the VO onto a new entity stamped with the current time and passes
 * it to the service's cancellationForInvoiceBySap. Elements are handled in array order. A failed
 * check throws out of the loop, so later elements are not processed while earlier ones have
 * already been passed to the service.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import java.util.Collections;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class CancellationForInvoiceBySapImpl implements OpenApiRpcService {
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,  Map<String,String> fieldNameType,Map<String,String> fieldNameTypeMany) {
        // The service is looked up from the Spring context on each call rather than injected.
        PurchaseReconciliationService purchaseReconciliationService = (PurchaseReconciliationService) SpringContextUtils.getBean(PurchaseReconciliationService.class);

        for (Object object:jsonArray){
            // Each array element must be a JSONObject. Any other element type throws
            // ClassCastException.
            JSONObject jsonObject = (JSONObject) object;
            // Going through the JSON text binds the element's fields onto a
            // PurchaseReconciliationVO by name.
            PurchaseReconciliationVO headVO = JSONObject.parseObject(jsonObject.toString(), PurchaseReconciliationVO.class);
            checkParams(headVO);
            PurchaseReconciliation head = new PurchaseReconciliation();
            // Copies every same-named readable and writable property from the VO onto the entity.
            BeanUtils.copyProperties(headVO,head);
            // The time is set after the copy, so it replaces any update time supplied in the
            // request.
            head.setUpdateTime(new Date());
            purchaseReconciliationService.cancellationForInvoiceBySap(head);
        }
        // The caller always receives null, whatever the number of elements processed.
        return null;
    }


    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,  Map<String,String> fieldNameType,Map<String,String> fieldNameTypeMany, List<TemplateConfigHeadDTO> templateConfigHeadDTOList, List<TemplateConfigItemDTO> templateConfigItemDTOList) {

    }

    @Override
    public String getBusinessType() {
        // Same type string that AutomaticReconciliationJob uses when it fetches default templates.
        return "reconciliation";
    }




    /**
     * Assert.hasText throws IllegalArgumentException with the given message when the value is
     * null, empty or only whitespace. For example, an fbk1 value of a single blank space fails the
     * first check.
     */
    private void checkParams(PurchaseReconciliation headVO) {
        Assert.hasText(headVO.getFbk1(),"请填写SAP对账单号");
        Assert.hasText(headVO.getUpdateBy(),"请填写作废人账号");
    }

    @Override
    public List<String> supportItemList() {
        // header rows only
        return Collections.emptyList();
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Declares no export column classes for this business type.
        return Collections.emptyList();
    }
}

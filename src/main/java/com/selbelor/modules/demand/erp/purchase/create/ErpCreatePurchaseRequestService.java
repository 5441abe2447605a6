/*
 * Serves an external request to create a purchase request. The JSON array, template and default
 * maps are packed into a fresh context, and every injected creator is invoked on that same context
 * in list order. The id of the first head they produced is returned under "headId". The creators
 * share state through the context object, so a creator that reads heads or items depends on an
 * earlier one in the list having filled them.
 */
package com.selbelor.modules.demand.erp.purchase.create;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供外部系统调用创建采购申请创建服务
 */
@Service
public class ErpCreatePurchaseRequestService implements OpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(ErpCreatePurchaseRequestService.class);

    @Autowired
    private List<IErpPurchaseRequestCreator> erpPurchaseRequestCreators;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        log.info("arrya: {}", array);
        log.info("templateHead: {}", templateHead);
        ErpCreatePurchaseRequestContext context = new ErpCreatePurchaseRequestContext();
        context.setArray(array);
        context.setTemplateHead(templateHead);
        context.setDefaultHeadMap(defaultHeadMap);
        context.setDefaultItemMap(defaultItemMap);
        log.info("采购申请单context: {}", context);
        // Spring injects all IErpPurchaseRequestCreator beans, and the loop runs them in list
        // order; an exception from any creator stops the remaining ones and propagates to the
        // caller.
        for (IErpPurchaseRequestCreator creator : erpPurchaseRequestCreators) {
            // 遍历调用采购申请创建器创建采购申请
            creator.invoke(context);
        }

        JSONObject result = new JSONObject();
        // 返回创建的数据id
        result.put("headId", context.head().getId());
        return result;
    }

    /**
     * No parameter validation is done here.
     */
    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> invokeTemplateHeadConfig, List<TemplateConfigItemDTO> invokeTemplateItemConfig) {

    }

    @Override
    public String getBusinessType() {
        return "purchaseRequest";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseRequestHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // 不支持明细字段默认值配置
        return null;
    }
}

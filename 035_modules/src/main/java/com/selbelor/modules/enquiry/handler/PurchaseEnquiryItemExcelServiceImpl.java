/*
 * Serves the configurable Excel export and import of purchase enquiry items. getTemplate loads the
 * enquiry head, fetches its template configuration and records the head id in a field.
 * getExportData returns the head's items. importExcel reuses the recorded id, so getTemplate must
 * be called on this bean before an import. The import edits each row map in place: it blanks
 * columns the buyer may not edit, fills the tax rate from the tax code and copies material master
 * values into the row.
 */
package com.selbelor.modules.enquiry.handler;

import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 配置化Excel导出获取数据接口
 */
@Service("purchaseEnquiryItemExcelServiceImpl")
public class PurchaseEnquiryItemExcelServiceImpl implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryItemExcelServiceImpl.class);
    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    /**
     * Written by getTemplate and read by importExcel. It holds the id from the most recent
     * getTemplate call on this bean.
     */
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
        this.headId = headId;
        PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
        // The template's own account is used when present; the business account is used only when
        // the template account is blank.
        String account = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getBusAccount();
        String templateVersion = String.valueOf(dbHead.getTemplateVersion());
        return invokeBaseRpcService.getTemplateConfig(account, dbHead.getTemplateNumber(), templateVersion);
    }

    @Override
    public List<Object> getExportData(String headId) {
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        // Copied into a new list so the element type widens to Object, as the interface requires.
        return new ArrayList<>(itemList);
    }

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // Re-reads the template for the recorded head so that only fields marked purchase-editable
        // are accepted.
        List<TemplateConfigItemDTO> configItemList = getTemplate(headId).getTemplateConfigItemList();
        String[] excludeColumn = {"materialNumber", "taxCode"};
        List<String> editColumn = configItemList.stream()
                .filter(item -> "1".equals(item.getPurchaseEdit()))
                .map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        // materialNumber and taxCode are always kept, whatever the template says, because the
        // steps below read them.
        editColumn.addAll(Arrays.asList(excludeColumn));
        Map<String, Integer> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
        for (Map<String, Object> data : dataList) {
            // 移除非法数据
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            String taxCode = (String) data.get("taxCode");
            if (StringUtils.isNotBlank(taxCode)) {
                // An unknown tax code stops the whole import with IllegalArgumentException. A
                // blank code leaves taxRate untouched by this step.
                Assert.isTrue(taxMap.containsKey(taxCode), I18nUtil.translate("", "税码：" + taxCode + "不存在"));
                data.put("taxRate", taxMap.get(taxCode));
            }
            // 物料编号存在的情况
            String materialNumber = (String) data.get("materialNumber");
            if (StringUtils.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                // An unknown material number stops the import in the same way as an unknown tax
                // code.
                Assert.notNull(materialHead, I18nUtil.translate("", "物料编码：" + materialNumber + "不存在"));
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    // 在模板中的则进行赋值
                    if (data.containsKey(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            // A field that cannot be read is logged and skipped; the rest of the
                            // row is still filled.
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
        }

    }
}

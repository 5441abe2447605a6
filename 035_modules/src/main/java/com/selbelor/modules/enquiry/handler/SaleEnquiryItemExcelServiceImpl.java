/*
 * Serves the configurable Excel export and import of sale enquiry items on the supplier side.
 * getTemplate resolves the enquiry head's template and records the head id in a field, and
 * getExportData returns the head's items. importExcel uses the recorded id to reload the head and
 * decide which columns the supplier may fill. It blanks the other columns in each row map and
 * derives the tax rate from the tax code. getTemplate must therefore run on this bean before an
 * import.
 */
package com.selbelor.modules.enquiry.handler;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 配置化Excel导出获取数据接口
 */
@Service("saleEnquiryItemExcelServiceImpl")
public class SaleEnquiryItemExcelServiceImpl implements ExcelItemByConfigRpcService {

    @Autowired
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    private String headId;

    @Override
    public TemplateHeadDTO getTemplate(String headId) {
        this.headId = headId;
        SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(headId);
        String account = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getBusAccount();
        String templateVersion = String.valueOf(dbHead.getTemplateVersion());
        return invokeBaseRpcService.getTemplateConfig(account, dbHead.getTemplateNumber(), templateVersion);
    }

    @Override
    public List<Object> getExportData(String headId) {
        List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(headId);
        return new ArrayList<>(itemList);
    }

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(headId);
        List<String> excludeColumn = Arrays.asList("price", "netPrice", "taxCode", "taxRate");
        // Starts from the sale-editable template fields but drops the price and tax columns. Those
        // columns are added back below only under the head's own rules. taxRate is never added
        // back, so it can only come from a tax code.
        List<String> editColumn = getTemplate(headId).getTemplateConfigItemList().stream()
                .filter(item -> "1".equals(item.getSaleEdit()))
                .filter(item -> !excludeColumn.contains(item.getFieldName()))
                .map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        // 供应商可修改时，添加供应商税码字段
        if ("1".equals(dbHead.getSupplierTaxRate())) {
            // Only the supplier-tax flag "1" lets the supplier supply a tax code; otherwise any
            // code in the sheet is blanked.
            editColumn.add("taxCode");
        }
        // 含税报价时可编辑含税单价，否则可编辑未税单价
        if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
            editColumn.add("price");
        } else {
            editColumn.add("netPrice");
        }
        // Tax codes are checked against the tax table of the head's toElsAccount, not the current
        // tenant.
        Map<String, Integer> taxMap = invokeBaseRpcService.getAllTax(dbHead.getToElsAccount());
        for (Map<String, Object> data : dataList) {
            // 移除非法数据
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            // 非正常报价时，移除价格字段
            if (!EnquiryQuoteWayEnum.NORMAL.getValue().equals(data.get("quotePriceWay"))) {
                data.put("price", null);
                data.put("netPrice", null);
            }
            String taxCode = (String) data.get("taxCode");
            if (StringUtils.isNotBlank(taxCode)) {
                // An unknown code stops the import with IllegalArgumentException. When the code is
                // blank, taxRate stays null or absent.
                Assert.isTrue(taxMap.containsKey(taxCode), I18nUtil.translate("", "税码：" + taxCode + "不存在"));
                data.put("taxRate", taxMap.get(taxCode));
            }
        }

    }
}

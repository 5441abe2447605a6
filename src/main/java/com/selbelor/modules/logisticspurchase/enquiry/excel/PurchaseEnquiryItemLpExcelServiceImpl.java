/*
 * Serves the template-driven Excel export and import of enquiry item rows. importExcel calls
 * getTemplate, which reads the template from the stored head when the request carries a real head
 * id, to learn which columns the buyer may edit. Each row then has its non-editable values nulled
 * and is checked against the tenant's tax codes and the material master. It is filled with
 * material data and, for non-normal quote ways, a price-configuration JSON. Failing rows go to
 * errorAdd and are removed, and errorHandle runs once after the loop.
 */
package com.selbelor.modules.logisticspurchase.enquiry.excel;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseInquiryQuotedConfigDTO;
import com.selbelor.modules.enquiry.entity.PurchaseInquiryQuotedConfig;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.enquiry.service.PurchaseInquiryQuotedConfigService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 询价单Excel服务实现
 */
@Service("purchaseEnquiryItemLpExcelServiceImpl")
@Slf4j
public class PurchaseEnquiryItemLpExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadService;

    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemService;

    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Autowired
    private PurchaseInquiryQuotedConfigService purchaseInquiryQuotedConfigService;

    /**
     * Set by getTemplate whenever the DTO holds a usable head id. As a field of a singleton Spring
     * bean, it keeps the last such id across calls. importExcel reads its own local headId from
     * the DTO instead.
     */
    private String headId;

    /**
     * Material master fields that importExcel always keeps in a row. When the material number
     * resolves, they are overwritten with the master record's values by reflection.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber","materialName","materialDesc",
            "materialSpec","materialGroup", "materialGroupName", "cateCode", "cateName", "minPackQuantity","minOrderQuantity");

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // The literal "undefined" is treated like a blank head id, so the DTO's own template
        // coordinates are used as given.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            // 如果存在headId，根据询价头id查询模板账号、模板版本、模板编号
            headId = excelByConfigDTO.getHeadId();
            PurchaseEnquiryHeadLp dbHead = purchaseEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
            // Falls back to the head's elsAccount when the head has no template account.
            templateAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount()) ?  dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return ((TemplateRpcService)SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)).getConfig(templateAccount,templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseEnquiryItemLp> itemList = purchaseEnquiryItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count: 0 with 25 uploaded rows gives 25.
        // errorHandle receives this count at the end.
        int totalCount = 0 == excelImportDTO.getTotalCount() ?  dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateConfigItemDTO> configItemList = getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        String[] excludeColumn = {"materialNumber", "taxCode"};
        // Editable columns are the template fields with purchaseEdit "1", plus materialNumber,
        // taxCode and the material fields. Every other column is nulled below, including
        // quotePriceWay and factory unless the template marks them editable.
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        editColumn.addAll(MATER_STRING);
        Map<String, Integer> taxMap = ((ElsTaxRpcService) SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class)).getAllTax(TenantContext.getTenant());
        String headId = excelImportDTO.getExcelByConfigDTO().getHeadId();
        PurchaseEnquiryHeadLp head = null;
        // One DTO is reused for every row. Company and purchase org come from the head, and the
        // row fields are overwritten on each row. Factory is replaced only when the row has one,
        // so a row with an empty factory keeps the head's value or an earlier row's.
        PurchaseInquiryQuotedConfigDTO configDTO = new PurchaseInquiryQuotedConfigDTO();
        if (CharSequenceUtil.isNotEmpty(headId)) {
            head = purchaseEnquiryHeadService.getById(headId);
            if (null != head) {
                configDTO.setCompany(head.getCompany());
                configDTO.setPurchaseOrg(head.getPurchaseOrg());
                configDTO.setFactory(head.getFactory());
            }
        }
        // All quoted configs are loaded once, unfiltered, and passed to batchLoadOne for each row.
        List<PurchaseInquiryQuotedConfig> quotedConfigs = purchaseInquiryQuotedConfigService.list();
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext();) {
            Map<String, Object> data = iterator.next();
            // Copied before any field is nulled, so an error report shows the row as uploaded.
            Map<String, Object> errorData = new HashMap<>(data);
            // 对不可编辑的字段置空
            for (String field : data.keySet()) {
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            // 根据税码获取税率
            String taxCode = (String) data.get("taxCode");
            if (StrUtil.isNotBlank(taxCode)) {
                // An unknown tax code, such as "X1" missing from taxMap, records the original row
                // through errorAdd. The row is then removed from dataList through the iterator,
                // and the material lookup is skipped.
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", taxCode);
                    // 记录错误日志
                    errorAdd(excelImportDTO, msg, errorData);
                    // 在循环中删除元素
                    iterator.remove();
                    continue;
                }
                // taxRate is added after the blanking step, so it is kept even though it is not an
                // editable column.
                data.put("taxRate", taxMap.get(taxCode));
            }
            // 根据物料编码获取基本信息
            String materialNumber = (String) data.get("materialNumber");
            if (StrUtil.isNotBlank(materialNumber)) {
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                // A material number missing from the material master is handled like an unknown
                // tax code: the error is recorded and the row is removed.
                if (null == materialHead) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", materialNumber);
                    // 记录错误日志
                    errorAdd(excelImportDTO, msg, errorData);
                    // 在循环中删除元素
                    iterator.remove();
                    continue;
                }
                data.put("materialId", materialHead.getId());
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    // Copies only fields named in MATER_STRING, replacing uploaded values such as
                    // materialName with the master record's. A field that cannot be read is logged
                    // and left as it was.
                    if (MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
            // 初始化 价格配置json：阶梯报价、透明度配置报价
            String quotePriceWay = (String) data.get("quotePriceWay");
            // Runs only when the head was found, at least one quoted config exists and the row
            // names a quote way other than NORMAL. The materialGroup and cateCode read next
            // already hold the master data copied above.
            if (null != head && !quotedConfigs.isEmpty() && CharSequenceUtil.isNotEmpty(quotePriceWay) && !quotePriceWay.equals(EnquiryQuoteWayEnum.NORMAL.getValue())) {
                String factory = (String) data.get("factory");
                String materialGroup = (String) data.get("materialGroup");
                String cateCode = (String)data.get("cateCode");
                configDTO.setMaterialNumber(materialNumber);
                configDTO.setMaterialGroup(materialGroup);
                configDTO.setCateCode(cateCode);
                configDTO.setQuotePriceWay(quotePriceWay);
                if (CharSequenceUtil.isNotEmpty(factory)) {
                    configDTO.setFactory(factory);
                }
                // A non-empty result goes to ladderPriceJson for LADDER quoting and to
                // costFormJson for any other non-normal way. An empty result leaves both unset.
                String configJSON = purchaseInquiryQuotedConfigService.batchLoadOne(configDTO, quotedConfigs);
                if (CharSequenceUtil.isNotEmpty(configJSON)) {
                    if (EnquiryQuoteWayEnum.LADDER.getValue().equals(quotePriceWay)) {
                        data.put("ladderPriceJson", configJSON);
                    } else {
                        data.put("costFormJson", configJSON);
                    }
                }
            }
        }
        // 处理错误信息
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Returns the same list that was passed in, now holding only the rows that passed both
        // lookups, with their values changed in place.
        return dataList;
    }
}

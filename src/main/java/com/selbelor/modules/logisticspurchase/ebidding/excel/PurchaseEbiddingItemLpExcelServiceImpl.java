/*
 * Handles Excel export and import of e-bidding lines against a field template. getTemplate takes
 * the template from the request or, when a head id is given, from the stored head. getExportData
 * returns that head's lines. importExcel uses the template to blank the non-editable columns of
 * each row, turns a tax code into a rate and a material number into master data, and moves bad
 * rows to the error output; it edits rows in place and returns the same list minus the rejected
 * rows.
 */
package com.selbelor.modules.logisticspurchase.ebidding.excel;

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
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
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

@Slf4j
@Service("purchaseEbiddingItemLpExcelServiceImpl")
public class PurchaseEbiddingItemLpExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    /**
     * getTemplate writes this each time a usable head id arrives; as a field of a singleton
     * service bean, it keeps the last such id between calls.
     */
    private String headId;

    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String elsAccount = excelByConfigDTO.getTemplateAccount();
        String orderTypeCode = excelByConfigDTO.getTemplateVersion();
        String businessTypeCode = excelByConfigDTO.getTemplateNumber();
        // The literal text undefined counts as a missing id. With a head id, the stored head's
        // template account, version and number replace those from the request, and the head's own
        // account is used when its template account is blank.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            this.headId = excelByConfigDTO.getHeadId();
            PurchaseEbiddingHeadLp dbHead = purchaseEbiddingHeadService.getById(excelByConfigDTO.getHeadId());
            elsAccount = StrUtil.isNotBlank(dbHead.getTemplateAccount())?dbHead.getTemplateAccount():dbHead.getElsAccount();
            orderTypeCode = String.valueOf(dbHead.getTemplateVersion());
            businessTypeCode = String.valueOf(dbHead.getTemplateNumber());
        }
        // 开始获取配置信息
        TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        // Argument order is account, then template number, then template version.
        return templateRpcService.getConfig(elsAccount, businessTypeCode,orderTypeCode);
    }

    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means none was supplied, so the row count is used instead: 0 with 50
        // rows gives 50.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        TemplateHeadDTO template = getTemplate(excelImportDTO.getExcelByConfigDTO());
        List<TemplateConfigItemDTO> configItemList = template.getTemplateConfigItemList();
        // Material number and tax code are always kept, even when the template marks them
        // read-only, because the lookups below need them.
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        List<String> editColumn = configItemList.stream().filter(s->"1".equals(s.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        ElsTaxRpcService elsTaxRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class);
        Map<String, Integer> taxMap = elsTaxRpcService.getAllTax(TenantContext.getTenant());
        getErrorTitle();
        Iterator<Map<String, Object>> iterators = dataList.iterator();
        while (iterators.hasNext()) {
            Map<String, Object> data = iterators.next();
            // Copied before the blanking so that a rejected row is reported with the values that
            // were entered.
            Map<String,Object> errorData = new HashMap<>(data);
            // Keys stay and only their values become null, so a read-only column still exists in
            // the row and can be refilled from material data below.
            data.forEach((k,v)->{
                if (!editColumn.contains(k)){
                   data.put(k,null);
                }
            });
            String taxCode = (String) data.get("taxCode");
            // A blank tax code is allowed and leaves taxRate untouched. An unknown code rejects
            // the row, which is removed through the iterator to avoid a concurrent modification
            // error.
            if (StrUtil.isNotBlank(taxCode)) {
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8","税码：[${0}]不存在",new String[]{taxCode});
                    errorAdd(excelImportDTO,msg,errorData);
                    iterators.remove();
                    continue;
                }
                data.put("taxRate", taxMap.get(taxCode));
            }
            String materialNumber = (String) data.get("materialNumber");
            if (StrUtil.isNotBlank(materialNumber)){
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                // An unknown material number rejects the row in the same way; a known one sets
                // materialId and then copies master data.
                if (null == materialHead){
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940","物料编码：[${0}]不存在",new String[]{materialNumber});
                    errorAdd(excelImportDTO,msg,errorData);
                    iterators.remove();
                    continue;
                }
                data.put("materialId",materialHead.getId());
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    // A field is copied only when the row already has that key and the name is in
                    // MATER_STRING, so material columns absent from the sheet are never added.
                    if(data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            // A failed read is logged and the loop goes on, leaving that column
                            // unchanged.
                            log.error("反射获取值异常",e);
                        }
                    }
                }
            }
        }

        // The collected errors are handled once, after every row has been checked, with the tenant
        // and the total count from above.
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);
        return dataList;
    }

    /**
     * Material master fields that may overwrite matching import columns.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc", "materialSpec", "materialGroup", "materialGroupName", "cateCode", "cateName");

}

/*
 * Serves templates, exports and imports for sample request lines. getTemplate resolves template
 * account, number and version, taking them from the stored request head when a real head id is
 * given. getExportData returns that head's lines. importExcel calls getTemplate to learn which
 * fields the purchaser may edit, blanks every other column in each row, and checks each tax code
 * against the tenant's tax table. Rows with an unknown tax code are reported as errors and removed
 * from the returned list.
 */
package com.selbelor.modules.sample.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 样品申请行 导入文件处理类
 * </p>
 */
@Service("purchaseSampleItemExcelServiceImpl")
public class PurchaseSampleItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseSampleItemExcelServiceImpl.class);

    @Autowired
    private PurchaseSampleHeadService purchaseSampleHeadService;

    @Autowired
    private PurchaseSampleItemService purchaseSampleItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Written by getTemplate whenever a real head id arrives, and it keeps the last value written
     * on this bean.
     */
    private String headId;


    /**
     * 模版信息
     *
     * @param excelByConfigDTO
     * @return
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A blank head id or the literal "undefined" keeps the template coordinates sent in the
        // request.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            PurchaseSampleHead dbHead = purchaseSampleHeadService.getById(excelByConfigDTO.getHeadId());
            // A head with a blank template account falls back to its own els account.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * 获取导出行项目数据
     *
     * @param excelByConfigDTO
     * @return
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseSampleItem> itemList = purchaseSampleItemService.selectByMainId(excelByConfigDTO.getHeadId());
        // The lines are copied into a List<Object> to match the interface's return type.
        return new ArrayList<>(itemList);
    }
    /**
     * 导入行项目数据,只保留可编辑字段并校验税码
     *
     * @param excelImportDTO
     * @return
     */
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        //获取模板所有字段,然后判断只能导入可编辑字段,其他采购默认字段要清空数据
        List<TemplateConfigItemDTO> configItemList = getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        String[] excludeColumn = {"materialNumber", "taxCode"};
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        // Material number and tax code are always kept, even when the template marks them as not
        // editable.
        editColumn.addAll(Arrays.asList(excludeColumn));

        Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
        getErrorTitle();
        // An explicit iterator is used so that rows with a bad tax code can be removed while
        // looping.
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> data = iterator.next();
            // The copy is taken before blanking, so an error report shows the row as it was
            // imported.
            Map<String, Object> errorData = new HashMap<>(data);
            // Non-editable keys stay in the map with a null value. A row {materialNumber: M1,
            // price: 10} where price is not editable becomes {materialNumber: M1, price: null}.
            data.forEach((key, value) -> {
                if (!editColumn.contains(key)) {
                    data.put(key, null);
                }
            });

            String taxCode = (String) data.get("taxCode");
            // A blank tax code is allowed and leaves the row with no tax rate set.
            if (StringUtils.isNotBlank(taxCode)) {
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
                    errorAdd(excelImportDTO, msg, errorData);
                    // The row is dropped from the returned list after its error has been recorded.
                    iterator.remove();
                    continue;
                }
                // The rate comes from the tenant's tax table, so a code mapped to 0.13 sets
                // taxRate to 0.13 and replaces any taxRate value from the file.
                data.put("taxRate", taxMap.get(taxCode));
            }
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc", "materialSpec", "materialGroup", "materialGroupName", "cateCode", "cateName");


}

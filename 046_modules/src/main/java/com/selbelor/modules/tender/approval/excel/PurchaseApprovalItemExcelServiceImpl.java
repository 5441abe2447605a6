/*
 * Supplies the template, the export rows and the import checks for tender project approval items
 * in a template-driven Excel flow. getTemplate picks the template account, number and version,
 * either from the request or from the stored approval head. importExcel calls getTemplate and
 * works out which columns the purchaser may edit, narrowed to one group when a group code is
 * given. It then clears every other cell in each row and checks the tax code and material number.
 * Rows that fail are recorded through errorAdd and dropped before errorHandle runs.
 */
package com.selbelor.modules.tender.approval.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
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
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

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

/**
 * Excel import and export of tender project approval items. headId and groupCode are instance
 * fields that getTemplate writes; importExcel reads the group code from its own request.
 */
@RpcService("purchaseApprovalItemExcelRpcDubboServiceImpl")
@Slf4j
public class PurchaseApprovalItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {
    @Autowired
    private TenderProjectApprovalHeadService approvalHeadService;
    @Autowired
    private TenderProjectApprovalItemService approvalItemService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * Written only when a request carries a usable head id, so a request without one leaves the
     * value from an earlier call in place.
     */
    private String headId;
    private String groupCode;

    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        groupCode = excelByConfigDTO.getGroupCode();
        // A head id of "undefined" is treated like a missing one, so the template values from the
        // request are used as they stand.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            TenderProjectApprovalHead approvalHead = approvalHeadService.getById(headId);
            if (approvalHead != null) {
                // A head with a blank template account falls back to its own elsAccount; for
                // example, templateAccount "" and elsAccount "100000" give "100000".
                templateAccount = StrUtil.isNotBlank(approvalHead.getTemplateAccount()) ? approvalHead.getTemplateAccount() : approvalHead.getElsAccount();
                templateVersion = String.valueOf(approvalHead.getTemplateVersion());
                templateNumber = String.valueOf(approvalHead.getTemplateNumber());
            }
        }
        // The config service takes the number before the version, which differs from the order of
        // the local variables.
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // The items of the head are returned unchanged, copied into a list of plain objects.
        List<TenderProjectApprovalItem> itemList = approvalItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //总数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
        String groupCode = excelByConfigDTO.getGroupCode();
        // Besides resolving the template, this call also overwrites the shared headId and
        // groupCode fields; the local groupCode above shadows that field.
        TemplateHeadDTO config = getTemplate(excelByConfigDTO);
        List<TemplateConfigItemDTO> configItemList = config.getTemplateConfigItemList();
        // These two columns are always kept, even when the template does not mark them editable,
        // because the lookups below read them.
        String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
        // A purchaseEdit value of "1" marks a field the purchaser may fill from Excel; any other
        // value causes the column to be cleared.
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        // With a group code, only editable fields of that group survive; for example, group "g2"
        // drops an editable field that belongs to group "g1".
        if (StrUtil.isNotBlank(groupCode)) {
            editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit()) && groupCode.equals(item.getGroupCode())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        }
        editColumn.addAll(Arrays.asList(excludeColumn));
        // All tax codes for the tenant are fetched once, mapped to their rates, and then reused
        // for every row.
        Map<String, BigDecimal> taxMap = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).getAllTax(TenantContext.getTenant());
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // The copy is taken before cells are cleared, so the error report shows the row as it
            // was uploaded.
            Map<String, Object> errorData = new HashMap<>(data);
            // The lambda needs an effectively final reference, because editColumn may have been
            // reassigned above.
            List<String> finalEditColumn = editColumn;
            // Keys stay in the row and only their values change; for example,
            // {materialNumber:"M1", price:5} with price not editable becomes {materialNumber:"M1",
            // price:null}.
            data.forEach((key, value) -> {
                if (!finalEditColumn.contains(key)) {
                    data.put(key, null);//如果非可操作列字段数据设置为空
                }
            });
            //获取税码
            String taxCode = (String) data.get("taxCode");
            // A blank tax code skips the check, and no taxRate is set for that row.
            if (StrUtil.isNotBlank(taxCode)) {
                if (!taxMap.containsKey(taxCode)) {
                    String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", taxCode);
                    errorAdd(excelImportDTO, msg, errorData);
                    // Removing the row through the iterator drops it from the returned list, and
                    // continue skips the material check for it.
                    iterator.remove();
                    continue;
                }
                // taxRate is added after clearing, so it survives even though it is not in the
                // editable list.
                data.put("taxRate", taxMap.get(taxCode));
            }
            //获取物料编码
            String materialNumber = (String) data.get("materialNumber");
            if (StrUtil.isNotBlank(materialNumber)) {
                // Each row with a material number makes its own lookup call.
                PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
                if (null == materialHead) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", materialNumber);
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }
                data.put("materialId", materialHead.getId());
                //从物料主数据带出物料相关字段
                Field[] fields = ConvertUtils.getAllFields(materialHead);
                for (Field field : fields) {
                    // Only fields that the row already has as a column and that appear in
                    // MATER_STRING are copied, and these replace uploaded values such as
                    // materialName.
                    if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            data.put(field.getName(), field.get(materialHead));
                        } catch (IllegalAccessException e) {
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
        }
        // Runs once after every row is checked, using the total counted before removals.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * Material fields that importExcel may take from the material master record.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc", "materialSpec", "materialGroup", "materialGroupName","cateCode","cateName");
}

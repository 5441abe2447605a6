/*
 * Imports quota protocol item rows from Excel into an existing quota protocol head, and supplies
 * the template and export data for the same item sheet. getTemplate resolves the template
 * configuration, from the stored head when a usable head id is given, and turns every select
 * column into plain input. importExcel calls getTemplate to learn which columns are editable, then
 * fetches the rows' suppliers in one batch. For each row it blanks the non-editable values, fills
 * supplier details, converts the row to an item and drops rows with an unknown supplier. It then
 * numbers the items after the head's existing ones, saves them in one batch and reports errors
 * through the inherited handler.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterCustom1ExtendRpcService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.QuotaProtocolItemStatus;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service("purchaseQuotaProtocolItemExcelServiceImpl")
public class PurchaseQuotaProtocolItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    @Autowired
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    @Autowired
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierMasterCustom1ExtendRpcService supplierMasterCustom1ExtendRpcService;
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * Written by getTemplate whenever a real head id arrives; importExcel works from its own local
     * head id instead.
     */
    private String headId;

    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc");
    /**
     * Supplier DTO field names whose values are copied into each imported row; elsAccount is
     * written under the key toElsAccount.
     */
    private static final List<String> SUPPLIER_STRING = Lists.newArrayList("elsAccount", "supplierCode", "supplierName");

    /**
     * Returns the template configuration used to build the item sheet; when a head is found, its
     * template coordinates replace the ones in the request.
     */
    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String tempAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A blank id or the literal text "undefined" counts as no head, so the request's own
        // account, number and version are used.
        if(StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
            headId = excelByConfigDTO.getHeadId();
            PurchaseQuotaProtocolHead dbHead = (PurchaseQuotaProtocolHead) purchaseQuotaProtocolHeadService.getById(excelByConfigDTO.getHeadId());
            //供应商获取到头信息里的租户
            tempAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        TemplateHeadDTO templateHeadDTO = invokeBaseRpcService.getTemplateConfig(tempAccount, templateNumber, templateVersion);
        // Select columns become input with no dictionary code, so the sheet takes free text for
        // those columns.
        if (CollUtil.isNotEmpty(templateHeadDTO.getTemplateConfigItemList())) {
            templateHeadDTO.getTemplateConfigItemList().forEach(itemConfig -> {
                if ("select".equals(itemConfig.getFieldType())) {
                    itemConfig.setFieldType("input");
                    itemConfig.setDictCode(null);
                }
            });
        }
        return templateHeadDTO;
    }

    /**
     * Exports every item stored under the request's head id, in the order selectByMainId returns
     * them.
     */
    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<PurchaseQuotaProtocolItem> itemList = purchaseQuotaProtocolItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    /**
     * Validates the head, writes the valid rows as new items and returns the data list with
     * rejected rows removed.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        String headId = excelImportDTO.getExcelByConfigDTO().getHeadId();
        if (StrUtil.isBlank(headId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eVHIDxOLV_9e043f0d", "头信息ID不能为空"));
        }
        PurchaseQuotaProtocolHead dbHead = purchaseQuotaProtocolHeadService.getById(headId);
        if (ObjectUtil.isEmpty(dbHead)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eVHxOLV_8c7eabf2", "头信息不能为空"));
        }
        // 只有新建状态的配额协议才可以导入
        if (!MaterialSourceStatusEnum.NEW.getValue().equals(dbHead.getDocumentStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjVIzEjEfMInqIcuN_b3d81eb1", "只有新建状态的配额协议才可以行导入"));
        }
        // Factory code to name map for the current purchase account; if a code repeats, the later
        // name wins.
        Map<String, String> factoryMap = purchaseOrganizationInfoRpcService.listByCateCode(SysUtil.getPurchaseAccount(), "factory").stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getOrgCode, PurchaseOrganizationInfoDTO::getOrgName, (o, n) -> n));
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //数据总量统计
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateConfigItemDTO> configItemList = getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        String[] excludeColumn = new String[]{"materialNumber","taxCode","factoryName"};
        //获取可编辑字段
        List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        List<String> materialNumberList = new ArrayList<>();
        List<String> supplierCodeList = new ArrayList<>();
        // First pass collects the distinct non-blank supplier codes so the supplier service is
        // called only once.
        Iterator<Map<String, Object>> iterator0 = dataList.iterator();
        while (iterator0.hasNext()){
            Map<String, Object> item = iterator0.next();
            String itemMaterialkey = (String) item.get("materialNumber");
            if(StringUtils.isNotBlank(itemMaterialkey) && !materialNumberList.contains(itemMaterialkey)){
                materialNumberList.add(itemMaterialkey);
            }
            String itemProviderkey = (String)item.get("supplierCode");
            if(StringUtils.isNotBlank(itemProviderkey) && !supplierCodeList.contains(itemProviderkey)){
                supplierCodeList.add(itemProviderkey);
            }
        }

        //获取供应商信息
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustom1ExtendDTOS ;

        // With no supplier codes the remote lookup is skipped and an empty list is used instead.
        if(CollectionUtils.isNotEmpty(supplierCodeList)){
            supplierMasterCustom1ExtendDTOS = supplierMasterCustom1ExtendRpcService.selectSupplerList(supplierCodeList);
        }else {
            supplierMasterCustom1ExtendDTOS = Lists.newArrayList();
        }
        // Keyed by supplier code; when the service returns the same code twice, the later record
        // wins.
        Map<String, SupplierMasterCustom1ExtendDTO> stringSupplierMasterCustom1ExtendDTOMap = supplierMasterCustom1ExtendDTOS.stream()
                .collect(Collectors.toMap(SupplierMasterCustom1ExtendDTO::getSupplierCode,
                        Function.identity(),
                        (v1,v2)->v2));
        Field []supplierFields = ConvertUtils.getAllFields(SupplierMasterCustom1ExtendDTO.class);

        List<PurchaseQuotaProtocolItem> quotaProtocolItems = new ArrayList<>();
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            // Copy taken before values are blanked, so an error entry shows the row as the user
            // entered it.
            Map<String, Object> errorData = new HashMap<>(data);

            //去掉非编辑字段
            for (String field : data.keySet()) {
                // Values are set to null but their keys stay; replacing the value of an existing
                // key does not change the key set being iterated.
                if (!editColumn.contains(field)) {
                    data.put(field, null);
                }
            }
            //供应商处理
            String supplierCode = (String) data.get("supplierCode");
            if (StringUtils.isNotBlank(supplierCode)) {
                SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = stringSupplierMasterCustom1ExtendDTOMap.get(supplierCode);
                // An unknown supplier code records an error and removes the row from dataList, so
                // it is neither saved nor returned.
                if (null == supplierMasterCustom1ExtendDTO) {
                    String msg = I18nUtil.translate("i18n_alert_RdXSAPAo[0]xMK_caa97405", "供应商SAP编码：[${0}]不存在", new String[]{supplierCode});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    continue;
                }

                // Supplier values are written after the blanking step, so they are kept even when
                // those columns are not editable. Example: code "S1" found gives the row
                // supplierCode, supplierName and toElsAccount from that supplier.
                for (Field field : supplierFields) {
                    if (SUPPLIER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            if ("elsAccount".equals(field.getName())) {
                                data.put("toElsAccount", field.get(supplierMasterCustom1ExtendDTO));
                            } else {
                                data.put(field.getName(), field.get(supplierMasterCustom1ExtendDTO));
                            }

                        } catch (IllegalAccessException e) {
                            // A failed read only logs; that supplier field is left as the row had
                            // it.
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }
            // The inherited transferEntity turns the row map into an item entity, with
            // excelImportDTO passed along for its error handling.
            PurchaseQuotaProtocolItem entity = (PurchaseQuotaProtocolItem) transferEntity(data, PurchaseQuotaProtocolItem.class, excelImportDTO);
            quotaProtocolItems.add(entity);
        }

        //新增item
        AtomicLong i = new AtomicLong(purchaseQuotaProtocolItemService.lambdaQuery().eq(PurchaseQuotaProtocolItem::getHeadId, dbHead.getId()).count().intValue());
        if (CollUtil.isNotEmpty(quotaProtocolItems)) {
            quotaProtocolItems.forEach(quotaProtocolItem -> {
                quotaProtocolItem.setHeadId(dbHead.getId());
                quotaProtocolItem.setDocumentNumber(dbHead.getDocumentNumber());
                // Material number and factory always come from the head, whatever the row
                // contained.
                quotaProtocolItem.setMaterialNumber(dbHead.getMaterialNumber());
                quotaProtocolItem.setFactory(dbHead.getFactory());
                // An empty item status defaults to NEW; an imported status is kept.
                quotaProtocolItem.setItemStatus(ObjectUtil.defaultIfEmpty(quotaProtocolItem.getItemStatus(), QuotaProtocolItemStatus.NEW.getValue()));
                quotaProtocolItem.setItemNumber(String.valueOf(i.incrementAndGet()));
            });
            // Saved only when at least one row survived validation.
            purchaseQuotaProtocolItemService.saveBatch(quotaProtocolItems);
        }
        // Hands the collected errors, the current tenant and the original total to the inherited
        // error handler.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}

/*
 * Imports and exports purchase material source items through a template-driven Excel flow.
 * getTemplate resolves the template coordinates, either from the request or from a stored source
 * header, then rewrites the field configs: select fields become plain inputs, factory is shown and
 * editable, and factory name is hidden. importExcel first checks that the target header is new. It
 * then loads all materials and suppliers referenced by the rows in one batch, fills each row from
 * them, and removes rows that cannot be resolved as errors. Only when no row failed does it create
 * one new source header per purchase group and save the items under it.
 */
package com.selbelor.modules.material.excel;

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
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceItemService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name; errorAdd, errorHandle and transferEntity used below come
 * from ErrorExcelHandlerService.
 */
@Service("purchaseMaterialSourceItemExcelServiceImpl")
public class PurchaseMaterialSourceItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialSourceItemExcelServiceImpl.class);
    @Autowired
    private PurchaseMaterialSourceItemService purchaseMaterialSourceItemService;
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Resource
    private SupplierMasterCustom1ExtendRpcService supplierMasterCustom1ExtendRpcService;
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor srmPoolExecutor;
    /**
     * Set by getTemplate only when the request carries a usable head id; as an instance field of
     * the service bean it keeps whatever value the most recent such call stored.
     */
    private String headId;
    /**
     * Material fields whose values are copied from the material master onto each imported row by
     * reflection, overwriting what the sheet held.
     */
    private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName", "materialDesc");
    /**
     * Supplier fields copied onto each row by reflection; elsAccount is not copied under its own
     * name but mapped to toElsAccount.
     */
    private static final List<String> SUPPLIER_STRING = Lists.newArrayList("elsAccount", "supplierCode", "supplierName");
    private static final int AVERAGE_SUM = 5;


    @Override
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // A head id that is blank or the literal text "undefined" counts as absent, so the
        // template account, number and version from the request are used unchanged.
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            // 获取行头信息
            PurchaseMaterialSource dbHead = purchaseMaterialSourceService.getById(excelByConfigDTO.getHeadId());
            // The header's own template account wins; only when it is blank does the header's
            // elsAccount stand in.
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount()
                    : dbHead.getElsAccount();
            // String.valueOf turns a null version or number into the text "null" rather than
            // failing here.
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        TemplateHeadDTO templateHeadDTO = invokeBaseRpcService.getTemplateConfig(
                templateAccount, templateNumber, templateVersion);

        // 下拉字段改为输入框，并调整工厂及工厂名称的显示与编辑
        if (CollUtil.isNotEmpty(templateHeadDTO.getTemplateConfigItemList())) {
            templateHeadDTO.getTemplateConfigItemList().forEach(itemConfig -> {
                // Every select column loses its dictionary code, so the template no longer ties
                // that column to a dictionary and its cells are taken as typed.
                if ("select".equals(itemConfig.getFieldType())) {
                    itemConfig.setFieldType("input");
                    itemConfig.setDictCode(null);
                }

                // 工厂代码：采购方显示、可编辑的输入框
                if ("factory".equals(itemConfig.getFieldName())) {
                    itemConfig.setPurchaseShow("1");
                    itemConfig.setPurchaseEdit("1");
                    itemConfig.setFieldType("input");
                    itemConfig.setDictCode(null);
                }

                // 工厂名称：不显示，不编辑
                if ("factoryName".equals(itemConfig.getFieldName())) {
                    itemConfig.setPurchaseShow("0");
                    itemConfig.setPurchaseEdit("0");
                    itemConfig.setFieldType("input");
                    itemConfig.setDictCode(null);
                }
            });
        }

        return templateHeadDTO;
    }

    @Override
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        // Copied into a List<Object> because the interface returns untyped rows.
        List<PurchaseMaterialSourceItem> itemList = purchaseMaterialSourceItemService.selectByMainId(excelByConfigDTO.getHeadId());

        return new ArrayList<>(itemList);
    }

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // This local headId shadows the field of the same name.
        String headId = excelImportDTO.getExcelByConfigDTO().getHeadId();
        if (StrUtil.isBlank(headId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eVHIDxOLV_9e043f0d", "头信息ID不能为空"));
        }
        PurchaseMaterialSource dbHead = purchaseMaterialSourceService.getById(headId);
        if (ObjectUtil.isEmpty(dbHead)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eVHxOLV_8c7eabf2", "头信息不能为空"));
        }
        // 如果货源清单状态不是新建状态不能行导入
        if (!MaterialSourceStatusEnum.NEW.getValue().equals(dbHead.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjVIzEjSjVtnqIcuN_8120c5fb", "只有新建状态的货源清单才可以行导入"));
        }

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();

        // A total count of 0 means none was supplied, so the row count is used, e.g. 0 with 12
        // rows gives 12; it is taken before any row is removed.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Calling getTemplate again also updates the headId field as a side effect.
        List<TemplateConfigItemDTO> configItemList = getTemplate(excelImportDTO.getExcelByConfigDTO()).getTemplateConfigItemList();
        String[] excludeColumn = new String[]{"materialNumber", "taxCode", "factoryName", "toElsAccount"};
        // 获取配置字段中采购方可编辑的字段名称
        List<String> editColumn = configItemList.stream()
                .filter(item -> "1".equals(item.getPurchaseEdit()))
                .map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        editColumn.addAll(Arrays.asList(excludeColumn));
        editColumn.addAll(MATER_STRING);
        // 处理是否有错误
        boolean hasError = false;

        // First pass collects distinct non-blank material numbers and supplier codes in first-seen
        // order, so each master lookup below is one batched call rather than one call per row.
        List<String> materialNumberList = new ArrayList<>();
        List<String> supplierCodeList = new ArrayList<>();
        for (Iterator<Map<String, Object>> iteratorMap = dataList.iterator(); iteratorMap.hasNext(); ) {
            Map<String, Object> data = iteratorMap.next();

            String materialNumber = (String) data.get("materialNumber");
            if (StringUtils.isNotBlank(materialNumber) && !materialNumberList.contains(materialNumber)) {
                materialNumberList.add(materialNumber);
            }
            String supplierCode = (String) data.get("supplierCode");
            if (StringUtils.isNotBlank(supplierCode) && !supplierCodeList.contains(supplierCode)) {
                supplierCodeList.add(supplierCode);
            }
        }
        List<PurchaseMaterialHead> materialList;
        // With no material numbers in the sheet the lookup is skipped and an empty list is used.
        if (CollectionUtils.isNotEmpty(materialNumberList)) {
            materialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberList);
        } else {
            materialList = Lists.newArrayList();
        }
        // The merge function keeps the later entry, so duplicate material numbers from the lookup
        // do not make toMap throw IllegalStateException.
        Map<String, PurchaseMaterialHead> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustom1ExtendDTOS;
        if (CollectionUtils.isNotEmpty(supplierCodeList)) {
            supplierMasterCustom1ExtendDTOS = supplierMasterCustom1ExtendRpcService.selectSupplerList(supplierCodeList);
        } else {
            supplierMasterCustom1ExtendDTOS = Lists.newArrayList();
        }
        // Same last-wins merge as for materials, keyed by supplier code.
        Map<String, SupplierMasterCustom1ExtendDTO> stringSupplierMasterCustom1ExtendDTOMap = supplierMasterCustom1ExtendDTOS.stream().collect(Collectors.toMap(SupplierMasterCustom1ExtendDTO::getSupplierCode, Function.identity(), (v1, v2) -> v2));
        // Reflected field arrays are fetched once, outside the row loop.
        Field[] fields = ConvertUtils.getAllFields(PurchaseMaterialHead.class);
        Field[] supplierFields = ConvertUtils.getAllFields(SupplierMasterCustom1ExtendDTO.class);
        List<PurchaseMaterialSourceItem> materialSourceItems = new ArrayList<>();
        // Second pass: iterator.remove deletes failed rows from dataList itself, so the list
        // returned at the end holds only rows that resolved.
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> data = iterator.next();
            // The error copy is taken before enrichment, so an error record shows the row as
            // uploaded.
            Map<String, Object> errorData = new HashMap<>(data);
            // 填充物料各个字段数据
            String materialNumber = (String) data.get("materialNumber");
            if (StringUtils.isNotBlank(materialNumber)) {
                PurchaseMaterialHead materialHead = materialMap.get(materialNumber);
                // An unknown material number fails the row at once; the supplier check is never
                // reached for it.
                if (null == materialHead) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    hasError = true;
                    continue;
                }
                data.put("materialId", materialHead.getId());
                // Only the three fields named in MATER_STRING are copied; an
                // IllegalAccessException is logged and leaves that cell as it was uploaded.
                for (Field field : fields) {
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

            // 填充供应商各个字段数据
            String supplierCode = (String) data.get("supplierCode");
            // A blank supplier code skips supplier enrichment, but the row is still converted and
            // kept.
            if (StringUtils.isNotBlank(supplierCode)) {
                SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = stringSupplierMasterCustom1ExtendDTOMap.get(supplierCode);
                if (null == supplierMasterCustom1ExtendDTO) {
                    String msg = I18nUtil.translate("i18n_alert_RdXSAPAo[0]xMK_caa97405", "供应商SAP编码：[${0}]不存在", new String[]{supplierCode});
                    errorAdd(excelImportDTO, msg, errorData);
                    iterator.remove();
                    hasError = true;
                    continue;
                }
                for (Field field : supplierFields) {
                    if (SUPPLIER_STRING.contains(field.getName())) {
                        try {
                            field.setAccessible(true);
                            // The row's toElsAccount is filled from the supplier's
                            // getToElsAccount, not from its elsAccount field.
                            if ("elsAccount".equals(field.getName())) {
                                data.put("toElsAccount", supplierMasterCustom1ExtendDTO.getToElsAccount());
                            } else {
                                data.put(field.getName(), field.get(supplierMasterCustom1ExtendDTO));
                            }
                        } catch (IllegalAccessException e) {
                            log.error("反射获取值异常", e);
                        }
                    }
                }
            }

            // The enriched map, not the uploaded copy, is turned into the entity.
            PurchaseMaterialSourceItem entity = transferEntity(data, PurchaseMaterialSourceItem.class, excelImportDTO);
            materialSourceItems.add(entity);
        }

        // All or nothing: one failed row means no header and no item is saved, although the
        // surviving rows are still returned.
        if (!hasError) {
            // 按采购组分组，每组新建货源清单头并保存行
            Map<String, List<PurchaseMaterialSourceItem>> map = materialSourceItems.stream()
                    .collect(Collectors.groupingBy(PurchaseMaterialSourceItem::getPurchaseGroup));
            map.forEach((purchaseGroup, list) -> {
                PurchaseMaterialSource purchaseMaterialSource = new PurchaseMaterialSource();
                purchaseMaterialSource.setTemplateAccount(SysUtil.getPurchaseAccount());
                purchaseMaterialSource.setTemplateName("标准类型");
                purchaseMaterialSource.setTemplateVersion("1");
                purchaseMaterialSource.setTemplateNumber("TC2023071703");
                purchaseMaterialSource.setStatus("0");
                purchaseMaterialSource.setNeedAudit("4");
                purchaseMaterialSource.setMaterialSourceType("1");
                purchaseMaterialSource.setPurchaseGroup(purchaseGroup);
                // The header is saved first so that its generated id and
                // sourceId exist before the items are linked to it.
                purchaseMaterialSourceService.savePurchaseMaterialSource(purchaseMaterialSource);
                // Item numbers restart at 1 in each group, so A, A, B number as 1, 2 and 1; the
                // AtomicInteger gives the lambda a mutable counter.
                AtomicInteger i = new AtomicInteger(1);
                list.forEach(materialSourceItem -> {
                    materialSourceItem.setHeadId(purchaseMaterialSource.getId());
                    materialSourceItem.setSourceId(purchaseMaterialSource.getSourceId());
                    // A status given in the sheet is kept, and only an empty one defaults to
                    // NORMAL.
                    materialSourceItem.setStatus(ObjectUtil.defaultIfEmpty(materialSourceItem.getStatus(), MaterialSourceStatusEnum.NORMAL.getValue()));
                    materialSourceItem.setItemNumber(String.valueOf(i.getAndIncrement()));
                });
                // Batch size equals the group size, so each group is saved in one batch.
                purchaseMaterialSourceItemService.saveBatch(list, list.size());
            });
        }
        // Runs whether or not errors occurred, with the current tenant and the count taken before
        // rows were removed.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }

    /**
     * 平均分配list 每份的大小差值不能超过1
     *
     * @param source 原始数据
     * @param n      分割的份数
     */
    private <T> List<List<T>> averageAssign(List<T> source, int n) {
        // Worked example with size 7 and n 3: the remainder is 1 and the quotient 2, giving
        // sub-lists [0,3), [3,5) and [5,7) of sizes 3, 2 and 2. The parts are subList views over
        // source. With n 0 the modulo throws ArithmeticException.
        List<List<T>> result = new ArrayList<>();
        //(先计算出余数)
        int remainder = source.size() % n;
        //然后是商
        int number = source.size() / n;
        //偏移量
        int offset = 0;
        for (int i = 0; i < n; i++) {
            List<T> value = null;
            if (remainder > 0) {
                // offset counts how many earlier parts took an extra element and shifts each later
                // start by that much; with size 2 and n 3 the parts are [0,1), [1,2) and an empty
                // [2,2).
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1);
                remainder--;
                offset++;
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset);
            }
            result.add(value);
        }
        return result;
    }
}

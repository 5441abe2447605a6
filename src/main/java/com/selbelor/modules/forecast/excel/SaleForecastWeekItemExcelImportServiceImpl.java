/*
 * Validates spreadsheet rows for a forecast head's week-plan list and reports rejected rows
 * through the inherited error handling. getTemplate must run first with a head id, because it
 * stores headId and the loaded head in instance fields that importExcel reads to load the month
 * and week items and to switch tenant. Rows are checked in two passes: first for required cells
 * and membership in the month plan, then against material master data, supplier material relations
 * and existing material-plus-batch pairs. Failing rows are removed from the list in place, and the
 * surviving rows are returned.
 */
package com.selbelor.modules.forecast.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastMonthItemService;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 计划周 列表导入
 */
@Service("saleForecastWeekItemExcelImportServiceImpl")
public class SaleForecastWeekItemExcelImportServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

    private static final Logger log = LoggerFactory.getLogger(SaleForecastWeekItemExcelImportServiceImpl.class);
    @Autowired
    private SaleForecastHeadService saleForecastHeadService;

    @Autowired
    private SaleForecastWeekItemService saleForecastWeekItemService;

    @Autowired
    private SaleForecastMonthItemService saleForecastMonthItemService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Head id kept from the last getTemplate call that carried a usable id; importExcel queries
     * month and week items with it.
     */
    private String headId;

    /**
     * Head loaded together with headId; its bus account becomes the tenant for the master-data
     * lookups during import.
     */
    private SaleForecastHead dbHead;

    /**
     * Template coordinates come from the DTO unless it carries a head id that is neither blank nor
     * the literal "undefined". In that case the stored head overrides them, using its template
     * account or, when that is blank, its own account.
     */
    public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
        String templateAccount = excelByConfigDTO.getTemplateAccount();
        String templateVersion = excelByConfigDTO.getTemplateVersion();
        String templateNumber = excelByConfigDTO.getTemplateNumber();
        // 来源于实体
        if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
            headId = excelByConfigDTO.getHeadId();
            dbHead = saleForecastHeadService.getById(excelByConfigDTO.getHeadId());
            templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
            templateVersion = String.valueOf(dbHead.getTemplateVersion());
            templateNumber = String.valueOf(dbHead.getTemplateNumber());
        }
        return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
    }

    /**
     * Returns the DTO head's week items, copied into an Object list.
     */
    public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
        List<SaleForecastWeekItem> itemList = saleForecastWeekItemService.selectByMainId(excelByConfigDTO.getHeadId());
        return new ArrayList<>(itemList);
    }

    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 数据总条数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // 查询出计划月子表物料列表 用来校验当前导入执行列表的物料是否存在于计划月物料中
        List<SaleForecastMonthItem> saleForecastMonthItems = saleForecastMonthItemService.selectByMainId(headId);
        List<String> monthMaterialList = saleForecastMonthItems.stream().map(SaleForecastMonthItem::getMaterialNumber).collect(Collectors.toList());

        // 查询出计划周子表物料批次列表 用来校验当前待导入执行列表中是否存在该物料和批次
        List<SaleForecastWeekItem> saleForecastWeekItems = saleForecastWeekItemService.selectByMainId(headId);
        // Material and batch are concatenated with no separator, e.g. "M1" and "B1" give "M1B1";
        // incoming rows are keyed the same way in the second pass.
        List<String> weekMaterialBatchList = saleForecastWeekItems.stream().map(item -> item.getMaterialNumber() + item.getBatchNumber()).collect(Collectors.toList());
        Set<String> materialNumberList = new HashSet<>();
        Set<String> saleMaterialNumberList = new HashSet<>();
        // First pass: checks run in order and a row is removed on its first failure, so each row
        // records at most one error here. A material number is collected before the later checks,
        // so a row that fails afterwards still feeds the lookup sets.
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> dataMap = iterator.next();
            // 物料编号 不能为空 且 必须存在于计划月列表中
            String materialNumber = (String) dataMap.get("materialNumber");
            if (CharSequenceUtil.isBlank(materialNumber)) {
                String msg = I18nUtil.translate("", "物料编码不能为空");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            } else if (monthMaterialList.contains(materialNumber)) {
                materialNumberList.add(materialNumber);
            } else {
                String msg = I18nUtil.translate("", "当前需求预测单的计划月列表中不存在该物料编码");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            // 供应商物料编号 不能为空
            String saleMaterialNumber = (String) dataMap.get("saleMaterialNumber");
            if (CharSequenceUtil.isBlank(saleMaterialNumber)) {
                String msg = I18nUtil.translate("", "供应商物料编码不能为空");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            } else {
                saleMaterialNumberList.add(saleMaterialNumber);
            }
            // 数量不能为空
            String replyQuantity = (String) dataMap.get("replyQuantity");
            if (CharSequenceUtil.isBlank(replyQuantity)) {
                String msg = I18nUtil.translate("", "数量不能为空");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            // 批号不能为空
            String batchNumber = (String) dataMap.get("batchNumber");
            if (CharSequenceUtil.isBlank(batchNumber)) {
                String msg = I18nUtil.translate("", "批号不能为空");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            // 有效期不能为空
            String validityDate = (String) dataMap.get("validityDate");
            if (CharSequenceUtil.isBlank(validityDate)) {
                String msg = I18nUtil.translate("", "有效不能为空");
                errorAdd(excelImportDTO, msg, dataMap);
                // No continue is needed because this is the last check in the loop body.
                iterator.remove();
            }
        }

        List<PurchaseMaterialHeadDTO> materialList = new ArrayList<>();
        Map<String, PurchaseMaterialRelationDTO> saleMaterialMap = new HashMap<>();
        // Lookups run only when some row passed the month-plan check. The tenant is set to the
        // head's bus account for both remote queries, then set back to the login user's account,
        // which is also the account passed to the supplier relation lookup.
        if (CollectionUtil.isNotEmpty(materialNumberList)) {
            LoginUser loginUser = SysUtil.getLoginUser();
            TenantContext.setTenant(dbHead.getBusAccount());
            // 查询物料主数据用来校验数据导入的物料是否在物料列表中存在
            materialList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumberList.stream().collect(Collectors.toList()));
            saleMaterialMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList.stream().collect(Collectors.toList()), Arrays.asList(loginUser.getElsAccount()));
            // 切回来
            TenantContext.setTenant(loginUser.getElsAccount());
        }
         // If two master records share a material number, the merge function keeps the later one.
         Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> dataMap = iterator.next();
            // Each row is round-tripped through JSON into a PurchaseForecastWeekItem only to read
            // its material, batch and supplier material numbers.
            PurchaseForecastWeekItem purchaseForecastWeekItem = JSON.parseObject(JSONObject.toJSONString(dataMap), PurchaseForecastWeekItem.class);
            String materialNumber = purchaseForecastWeekItem.getMaterialNumber();
            String batchNumber = purchaseForecastWeekItem.getBatchNumber();
            String saleMaterialNumber = purchaseForecastWeekItem.getSaleMaterialNumber();
            //物料有吗
            if(!materialMap.containsKey(materialNumber)){
                String msg = I18nUtil.translate("", "物料编码：${0}不存在", new String[]{materialNumber});
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            //供应商物料有吗
            if (!saleMaterialMap.containsKey(materialNumber+TenantContext.getTenant())) {
                String msg = I18nUtil.translate("", "供应商物料编码：${0}不存在", new String[]{saleMaterialNumber});
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            //批次有吗
            if (weekMaterialBatchList.contains(materialNumber + batchNumber)) {
                String msg = I18nUtil.translate("", "物料：" + materialNumber + "批号：" + batchNumber + "已存在当前需求预测单的计划月列表中");
                errorAdd(excelImportDTO, msg, dataMap);
                iterator.remove();
                continue;
            }
            // Recording accepted keys also rejects repeats within the file: of two rows with M1
            // and batch B1, the first is kept and the second is rejected.
            weekMaterialBatchList.add(materialNumber + batchNumber);
        }
        // Collected errors go to the inherited errorHandle together with the current tenant and
        // the original total count; dataList now holds only rows that passed every check.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}

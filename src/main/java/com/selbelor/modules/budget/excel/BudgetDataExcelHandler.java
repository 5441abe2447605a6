/*
 * Imports spreadsheet rows as budget records for the current tenant. importExcel first loads
 * lookup data: the tenant's active budgets, the default budget template, the material
 * classification dictionary and the cost centers. It then binds each row to a BudgetManage,
 * rejects rows with a non-positive amount or an unknown cost center or classification code, and
 * fills in numbering, template, owner and zeroed usage fields. A row whose cost center,
 * classification, year and period match an existing budget is added onto that budget instead of
 * becoming a new record. New records are batch-inserted, adjusted ones batch-updated, and the
 * collected row errors go to the inherited errorHandle.
 */
package com.selbelor.modules.budget.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.rpc.PurchaseMaterialLocalRpcService;
import com.selbelor.modules.budget.service.BudgetManageService;
import com.selbelor.modules.material.api.dto.CostCenterManageDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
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

@Service("budgetDataExcelHandler")
public class BudgetDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    private static final Logger log = LoggerFactory.getLogger(BudgetDataExcelHandler.class);
    @Autowired
    private BudgetManageService budgetManageService;
    /**
     * Declared with the same type as invokeBaseRpcService; this field is used only for the default
     * template lookup.
     */
    @Resource
    private InvokeBaseRpcService templateHeadService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private TemplateRpcService templateRpcService;
    @Resource
    private PurchaseMaterialLocalRpcService purchaseMaterialLocalRpcService;


    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        log.info("\u5bfc\u5165\u9884\u7b97\uff0cdataList-budgetList:{}", JSON.toJSONString(dataList));
        // A total count of 0 falls back to the row count, e.g. total 0 with 3 rows gives 3; a
        // non-zero total is kept as given.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList,I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","\u5bfc\u5165\u6570\u636e\u4e0d\u80fd\u4e3a\u7a7a"));

        // existing active budgets of the tenant
        List<BudgetManage> budgetInfos = new ArrayList<>();
        QueryWrapper<BudgetManage> queryWrapper = new QueryWrapper<>();
        // Only records whose deleted and status fields both equal DEL_FLAG_0 are loaded; these are
        // the merge candidates below, and the loop changes these same objects before they are
        // updated.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(BaseEntity::getDeleted,CommonConstant.DEL_FLAG_0)
                .eq(BudgetManage::getStatus,CommonConstant.DEL_FLAG_0);
        List<BudgetManage> budgetList = budgetManageService.list(queryWrapper);
        log.info("\u5bfc\u5165\u9884\u7b97\uff0cbudgetList:{}", JSON.toJSONString(budgetList));

        // default budget template
        List<TemplateHeadDTO> templateList = templateHeadService.getDefaultTemplateByType("budgetManage");
        List<TemplateHeadDTO> templateList1 = templateRpcService.getAllByAccountAndType(
                TenantContext.getTenant(), "budgetManage");
        log.info("\u67e5\u8be2\u6a21\u677f\u4fe1\u606f\uff0ctemplateList1:{}", JSON.toJSONString(templateList1));

        // The import stops here if no default template exists, since every new record copies the
        // first template's name, number, version and account.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","\u8bf7\u5148\u914d\u7f6e\u3010\u9884\u7b97\u3011\u4e1a\u52a1\u3010\u9ed8\u8ba4\u3011\u6a21\u677f\u3002"));

        // valid material classification codes
        List<DictDTO> codeList = invokeBaseRpcService.queryDictItemsByCode("yswllx",TenantContext.getTenant());
        // Dictionary values and cost center codes are reduced to distinct lists used for the
        // membership checks on each row.
        List<String> materCodeList = codeList.stream().map(DictDTO::getValue).distinct().collect(Collectors.toList());

        // valid cost center codes
        List<CostCenterManageDTO>  centerList = purchaseMaterialLocalRpcService.listCostCenterByElsAccount();
        List<String> costCenterList = centerList.stream().map(CostCenterManageDTO::getCostCenterCode).distinct().collect(Collectors.toList());

        // existing budgets to be adjusted
        List<BudgetManage> adjustBudgetList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Each row map is round-tripped through JSON so its keys bind onto BudgetManage
            // properties by name.
            BudgetManage entity = JSON.parseObject(JSON.toJSONString(data), BudgetManage.class);
            // Checks run in the order amount, cost center, classification; the first failure
            // records the row with its message through the inherited errorAdd and skips it, so a
            // failed row is neither saved nor merged.
            if (entity.getBudgetAmount() == null || entity.getBudgetAmount().compareTo(BigDecimal.ZERO) <= 0) {
                String msg = I18nUtil.translate("","\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9884\u7b97\u91d1\u989d");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if(!costCenterList.contains(entity.getOrgNumber())){
                String msg = I18nUtil.translate("","\u6210\u672c\u4e2d\u5fc3\u4e0d\u5b58\u5728");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            if(!materCodeList.contains(entity.getMaterialClassificationCode())){
                String msg = I18nUtil.translate("","\u7269\u6599\u5206\u7c7b\u7f16\u7801\u4e0d\u5b58\u5728");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // The year comes from the budgetYear_dictText cell rather than the bound budgetYear
            // property, and is set before numbering so the code generator receives it on the
            // entity.
            String year = data.get("budgetYear_dictText") + "";
            entity.setBudgetYear(year);
            // A budget number is drawn for every valid row, including rows that are later merged
            // into an existing budget.
            String budgetNumber = invokeBaseRpcService.getNextCode("srmBudgetNumber",entity);
            entity.setBudgetNumber(budgetNumber);
            entity.setStatus("0");
            // A new budget starts fully available: available and actual budget equal the imported
            // amount, used, occupied and adjustment amounts start at zero, and the audit status is
            // set to finished.
            entity.setAvailableAmount(entity.getBudgetAmount());
            entity.setActualBudget(entity.getBudgetAmount());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            entity.setActualUsedAmount(BigDecimal.ZERO);
            entity.setOccupiedAmount(BigDecimal.ZERO);
            entity.setAdjustmentAmount(BigDecimal.ZERO);
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            entity.setElsAccount(TenantContext.getTenant());
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // The principal is built as the logged-in user's sub-account and real name joined by
            // an underscore.
            entity.setBudgetPrincipal(SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname());

            String codeName = "";
            String centerName = "";
            // The names are taken from the first cost center and the first dictionary entry whose
            // code matches the row's code.
            for (CostCenterManageDTO center : centerList){
                if (center.getCostCenterCode().equals(entity.getOrgNumber())){
                    centerName = center.getCostCenterName();
                    break;
                }
            }
            entity.setOrgName(centerName);
            for (DictDTO dict : codeList){
                if (StringUtils.equals(dict.getValue(), entity.getMaterialClassificationCode())){
                    codeName = dict.getText();
                    break;
                }
            }
            entity.setMaterialClassificationName(codeName);

            boolean flag = false;
            // Only the first matching existing budget is changed. Example: existing budget 100,
            // available 60, adjustment 0, and an imported amount of 50 give budget 150, available
            // 110, adjustment 50, with budgetAdjustment marked 1.
            for (BudgetManage budgetInfo : budgetList) {
                // same cost center, material classification, year and period: add the amount to the existing budget
                if(StringUtils.equals(budgetInfo.getOrgNumber(), entity.getOrgNumber())
                        && StringUtils.equals(budgetInfo.getMaterialClassificationCode(), entity.getMaterialClassificationCode())
                        && StringUtils.equals(budgetInfo.getBudgetYear(), entity.getBudgetYear())
                        && StringUtils.equals(budgetInfo.getPeriodRange(), entity.getPeriodRange())){
                    flag = true;
                    BigDecimal budgetAmount = budgetInfo.getBudgetAmount().add(entity.getBudgetAmount());
                    BigDecimal availableAmount = budgetInfo.getAvailableAmount().add(entity.getBudgetAmount());
                    BigDecimal adjustAmount = budgetInfo.getAdjustmentAmount().add(entity.getBudgetAmount());
                    budgetInfo.setAvailableAmount(availableAmount);
                    budgetInfo.setBudgetAmount(budgetAmount);
                    budgetInfo.setAdjustmentAmount(adjustAmount);
                    budgetInfo.setBudgetAdjustment("1");
                    adjustBudgetList.add(budgetInfo);
                    break;
                }
            }
            if(!flag){
                budgetInfos.add(entity);
            }
        }
        log.info("\u5bfc\u5165\u9884\u7b97\uff0cbudgetInfos-budgetList:{}", JSON.toJSONString(budgetInfos));
        log.info("\u5bfc\u5165\u9884\u7b97\uff0cadjustBudgetList-budgetList:{}", JSON.toJSONString(adjustBudgetList));
        // Inserts and updates run only when their lists are non-empty; error reporting follows
        // with totalCount so rejected rows are reported against the full row count.
        if (budgetInfos.size() > 0) {
            budgetManageService.saveBatch(budgetInfos);
        }
        if (adjustBudgetList.size() > 0) {
            budgetManageService.updateBatchById(adjustBudgetList);
        }
        errorHandle(true,excelImportDTO, TenantContext.getTenant(),totalCount);

        // The input rows are returned as received, not the saved entities.
        return dataList;
    }


}

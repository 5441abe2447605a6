/*
 * Imports reconciliation-confirmation header rows from an Excel upload and saves them in one
 * batch. importExcel loads the default template and fetches every row's supplier in one remote
 * call. It then turns each row map into an entity and fills in the template, supplier, begin-date
 * and status fields. Rows whose reconciliation type is not xzh also get a generated document
 * number and go through setMean. setMean builds three SQL sums over the payable, accrued-payable
 * and receipt tables and runs each one through querySapReconciliation. Any row error throws and
 * ends the whole import before anything is saved.
 */
package com.selbelor.modules.confirm.excel;

import org.springframework.context.annotation.Lazy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.extend.api.service.SupplierMapperListRpcServiceExt;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 与供方对账-主单excel导入
 */
@Service("reconciliationConfirmationExcelImpl")
public class ReconciliationConfirmationExcelImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Lazy
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Autowired
    private SupplierMapperListRpcServiceExt supplierMapperListRpcServiceExt;
    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A zero total from the DTO falls back to the number of rows actually supplied.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("purchaseReconciliationConfirmation");
        // Both asserts throw IllegalArgumentException before any supplier lookup if there is no
        // template or no data.
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERnRUVESIr_166c6821", "请先配置采购申请业务模板"));
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNjWFdjdxOOLV_324a56d6", "导入的数据所有项不能都为空"));
        List<PurchaseReconciliationConfirmation> errorList = new ArrayList<>();
        List<PurchaseReconciliationConfirmation> requests = new ArrayList<>();
        List<String> supplierCodes = new ArrayList<>();
        // Codes are gathered first so all suppliers come back in one remote call; a row without
        // supplierCode contributes the text "null".
        for (Map<String, Object> data : dataList) {
            supplierCodes.add(data.get("supplierCode") + "");
        }
        List<SupplierMasterDataDTO> suppliers = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCodes);
        // Collectors.toMap throws IllegalStateException if the lookup returns two suppliers with
        // the same code.
        Map<String, SupplierMasterDataDTO> supplierMap = suppliers.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity()));

        // Only the first default template is used, and its fields are stamped onto every row.
        TemplateHeadDTO templateHeadDTO = templateList.get(0);
        String errorTitle = this.getErrorTitle();
        for (Map<String, Object> i : dataList) {
            // Serialising the row map and parsing it back copies its keys onto the entity fields
            // of the same name.
            PurchaseReconciliationConfirmation request = JSON.parseObject(JSON.toJSONString(i), PurchaseReconciliationConfirmation.class);
            request.setTemplateAccount(templateHeadDTO.getElsAccount());
            request.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            request.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            request.setTemplateName(templateHeadDTO.getTemplateName());
            SupplierMasterDataDTO supplier = supplierMap.get(request.getSupplierCode());
            // An unknown supplier code throws at once; saveBatch runs only after the loop, so no
            // earlier row is saved either.
            if (supplier == null) {
                String respTxt = I18nUtil.translate("", "导入失败！供应商编码在SRM不存在！", new String[]{request.getSupplierCode()});
                throw new ELSBootException(respTxt);
            }
            request.setToElsAccount(supplier.getToElsAccount());
            request.setSupplierName(supplier.getSupplierName());
            request.setCreateAccount(SysUtil.getPurchaseAccount());
            //确账开始时间：截止日期所在年份的1月1日
            if (request.getEndDate() != null) {
                Instant instant = request.getEndDate().toInstant();
                LocalDate nowDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate firstDayOfYear = LocalDate.of(nowDate.getYear(), 1, 1);
                Date conversionDate = Date.from(firstDayOfYear.atStartOfDay(ZoneId.systemDefault()).toInstant());
                request.setBeginDate(conversionDate);
            }

            request.setPreparedByStatus("0");

            String reconciliationType = request.getReconciliationType();
            // xzh rows must bring their own document number and skip the amount calculation; every
            // other type gets a generated number and computed amounts.
            if ("xzh".equals(reconciliationType)) {
                //xzh类型必须带入单据编码
                if (request.getPreparedByNumber() == null) {
                    String respTxt = I18nUtil.translate("", "导入失败！单据编码不能为空！", new String[]{request.getSupplierCode()});
                    throw new ELSBootException(respTxt);
                }
            } else {
                // The number is drawn before setMean runs, so a row gets its number even if
                // setMean returns early.
                request.setPreparedByNumber(invokeBaseRpcService.getNextCode("preparedByNumber", request));
                // 计算应收合计及应付、交易金额
                setMean(request);
            }
            //确账人
            request.setReconciliationContactor(SysUtil.getLoginUser().getSubAccount());
            requests.add(request);

        }
        // Error handling runs with the computed totalCount before the batch insert, then all
        // accepted rows are saved in a single call.
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        purchaseReconciliationConfirmationService.saveBatch(requests);
        // The input rows are returned as given, not the saved entities.
        return dataList;
    }

    /**
     * Fills receivable and payable totals on one entity in place. totalArAmount is set only when
     * both receivable parts are present. The AP fields are left untouched if company, end date or
     * supplier code is blank. Otherwise three remote SQL sums cover the supplier code plus its
     * mapped codes.
     */
    private void setMean(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
        // For example, arAmount 100 plus arEstimateAmount 20 gives totalArAmount 120.
        if (purchaseReconciliationConfirmation.getArAmount() != null && purchaseReconciliationConfirmation.getArEstimateAmount() != null) {
            purchaseReconciliationConfirmation.setTotalArAmount(purchaseReconciliationConfirmation.getArAmount().add(purchaseReconciliationConfirmation.getArEstimateAmount()));
        }
        //获取公司代码
        if (StringUtils.isBlank(purchaseReconciliationConfirmation.getCompany())) {
            return;
        }
        String company = purchaseReconciliationConfirmation.getCompany();
        // 获取截止日期
        if (purchaseReconciliationConfirmation.getEndDate() == null) {
            return;
        }
        // 获取供应商代码
        List<String> supplierCodes = new ArrayList<>();
        if (StringUtils.isBlank(purchaseReconciliationConfirmation.getSupplierCode())) {
            return;
        } else {
            supplierCodes.add(purchaseReconciliationConfirmation.getSupplierCode());
        }
        // Mapped supplier codes are added to the in-list, so the sums include records posted under
        // those codes as well.
        List<String> supplierMappings = supplierMapperListRpcServiceExt.getMapperSupplierList(purchaseReconciliationConfirmation.getSupplierCode());
        if (!CollectionUtils.isEmpty(supplierCodes)) {
            supplierCodes.addAll(supplierMappings);

        }
        String condition = " where ";
        String startDateStr = "";
        String endDateStr = "";
        Date endDate = purchaseReconciliationConfirmation.getEndDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        Integer year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the calendar month.
        Integer month = calendar.get(Calendar.MONTH);
        month = month + 1;
        startDateStr = year + "01";
        // Periods are year plus two-digit month: a March end date in year Y gives startDateStr Y01
        // and endDateStr Y03, and November gives Y11.
        if (month <= 9) {
            endDateStr = year + "0" + month;
        } else {
            endDateStr = "" + year + month;
        }

        // Single quotes are doubled so each value stays inside its SQL string literal.
        condition = condition + " bukrs ='" + company.replace("'", "''") + "' ";
        String supplierCodsCon = " and lifnr in(";
        int i = 0;
        // The first code is written without a leading comma and every later one with ", ", which
        // keeps the in-list well formed.
        for (String sc : supplierCodes) {
            if (i == 0) {
                supplierCodsCon = supplierCodsCon + "'" + String.valueOf(sc).replace("'", "''") + "'";
            } else {
                supplierCodsCon = supplierCodsCon + ", '" + String.valueOf(sc).replace("'", "''") + "'";
            }
            i++;
        }
        // conditionTran covers every period from January through the end month, while condition
        // keeps only the end month. So the payable sums are for one period and the receipt sum is
        // year to date.
        String conditionTran = condition + " and perio >=" + startDateStr + " and perio <=" + endDateStr;
        condition = condition + " and perio =" + endDateStr;

        // The closing parenthesis and semicolon finish the statement that each query appends.
        supplierCodsCon = supplierCodsCon + ");";
        // Amounts start at zero, so an empty result or a null sum leaves zero rather than null.
        BigDecimal apAmount = new BigDecimal(0);
        JSONArray apData;
        JSONArray apEstimateData;
        JSONArray totalTransactionData;
        BigDecimal apEstimateAmount = new BigDecimal(0);
        BigDecimal totalTransactionAmount = new BigDecimal(0);
        String sqlApAmount = "select sum(dmbtr) as total from ads_srm_sup_payable ";
        sqlApAmount = sqlApAmount + condition + supplierCodsCon;
        apData = this.querySapReconciliation(sqlApAmount);
        // Each row with a non-null total overwrites the amount, so the last such row wins; a SUM
        // over no matching rows returns a null total and is skipped.
        for (int t = 0; t < apData.size(); t++) {
            if (apData.getJSONObject(t).get("total") == null) {
                continue;
            } else {
                apAmount = new BigDecimal(apData.getJSONObject(t).getString("total"));
            }
        }
        String sqlApEstimateAmount = "select sum(dmbtr) as total from ads_srm_sup_payable_accrued ";
        sqlApEstimateAmount = sqlApEstimateAmount + condition + supplierCodsCon;
        apEstimateData = this.querySapReconciliation(sqlApEstimateAmount);
        for (int t = 0; t < apEstimateData.size(); t++) {
            if (apEstimateData.getJSONObject(t).get("total") == null) {
                continue;
            } else {
                apEstimateAmount = new BigDecimal(apEstimateData.getJSONObject(t).getString("total"));
            }
        }
        // The receipt sum uses tax_dmbtr and the year-to-date range, unlike the two payable
        // queries.
        String sqlTotalTransactionAmount = "select sum(tax_dmbtr) as total from ads_srm_sup_receipt ";
        sqlTotalTransactionAmount = sqlTotalTransactionAmount + conditionTran + supplierCodsCon;
        totalTransactionData = this.querySapReconciliation(sqlTotalTransactionAmount);
        for (int t = 0; t < totalTransactionData.size(); t++) {
            if (totalTransactionData.getJSONObject(t).get("total") == null) {
                continue;
            } else {
                totalTransactionAmount = new BigDecimal(totalTransactionData.getJSONObject(t).getString("total"));
            }
        }
        purchaseReconciliationConfirmation.setApAmount(apAmount);
        purchaseReconciliationConfirmation.setApEstimateAmount(apEstimateAmount);
        purchaseReconciliationConfirmation.setTotalTransactionAmount(totalTransactionAmount);
        // totalApAmount is the payable plus the accrued payable, for example 300 plus 50 gives
        // 350.
        purchaseReconciliationConfirmation.setTotalApAmount(apAmount.add(apEstimateAmount));
    }

    /**
     * Sends a raw SQL text through the shared interface caller under the fixed interface code and
     * account. It returns the "result" array from the response payload.
     */
    public JSONArray querySapReconciliation(String sql) {
        String elsAccount = "YOUR_ELS_ACCOUNT";
        JSONObject param = new JSONObject();
        param.put("srm_interface_code", "querySapReconciliation");
        param.put("bus_account", elsAccount);
        param.put("body", sql);
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        // The call's JSON response is serialised and parsed again into a typed Result so that its
        // result and message can be read.
        Result<JSONObject> result = JSONObject.parseObject(interfaceUtil.callInterface(elsAccount, null, param, null).toJSONString(), new TypeReference<Result<JSONObject>>() {
        });
        // A missing result payload throws with the remote message, which ends the calling import.
        if (result.getResult() == null) {
            throw new ELSBootException(result.getMessage());
        }
        JSONObject jsonObject = result.getResult();
        JSONArray resultArray = jsonObject.getJSONArray("result");
        return resultArray;
    }
}

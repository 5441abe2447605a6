/*
 * Imports supplier master data rows for the current tenant. importExcel loads the default
 * "supplierMasterData" template, builds a default entity from it, and reads the tenant's password
 * policy and stored supplier names. Each row is then checked for a repeated or already stored
 * supplier name, phone and email format, and password presence, complexity and length. Accepted
 * rows get blank fields filled from the defaults, are converted to entities stamped with tenant,
 * purchaser name and template data, and are saved together through saveImportData; failures go to
 * the inherited errorAdd.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PwVerifyUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商-维护基础供应商信息
 */
@Service(value = "supplierMasterDataSampleExcelHandler")
public class SupplierMasterDataSampleExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Accepts eleven-digit numbers with an allowed 13x to 19x prefix, e.g. 13812345678 matches
     * while 12012345678 and ten-digit numbers do not.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");
    private static final Pattern CHINA_EMAIL = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
    @Resource
    private InvokeBaseRpcService templateHeadService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //导入数据总数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Spring's Assert throws IllegalArgumentException with the translated message when there
        // are no rows, and likewise below when there is no default template.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));
        List<TemplateHeadDTO> templateList = templateHeadService.getDefaultTemplateByType("supplierMasterData");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1", "请先配置【供应商主数据】业务【默认】模板。"));
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(TenantContext.getTenant());

        // Defaults come from the first template, whose version is turned into a string both here
        // and on each entity.
        SupplierMasterData supplierMasterData = supplierMasterDataService.buildDefaultValue(templateList.get(0).getElsAccount(),templateList.get(0).getTemplateNumber(),templateList.get(0).getTemplateVersion()+"");
        // The default entity is serialised to a plain map so it can be merged key by key into each
        // row.
        Map mapDefault =  JSON.parseObject(JSON.toJSONString(supplierMasterData), Map.class);

        ElsPwComplexityAndMinLenDTO complexityAndMinLen = supplierInvokeAccountRpcService.getComplexityAndMinLen(TenantContext.getTenant());
        String complexity = "";
        // Without a policy from the account service, complexity stays empty and the minimum length
        // is 1, and both are still passed to the password checks.
        int minLength = 1;
        if (complexityAndMinLen != null) {
            complexity = complexityAndMinLen.getComplexity();
            minLength = complexityAndMinLen.getMinLength();
        }
        // 查询供应商主数据列表
        List<String> supplierNameList = supplierMasterDataService.geSupplierNameListByElsAccount(TenantContext.getTenant());
        // Names accepted so far in this file; only rows passing every check are recorded, so a
        // name whose first row failed can still be imported by a later row.
        List<String> supplierName = new ArrayList<>();
        List<SupplierMasterData> entityList = new ArrayList<>();

        for (Map<String, Object> data : dataList) {
            // Checks run in a fixed order and only the first failure is reported for a row:
            // in-file duplicate name, stored name, phone, email, missing password, complexity,
            // then length.
            if(supplierName.contains((String) data.get("supplierName"))){
                String msg = I18nUtil.translate("i18n_alert_uNWFsjVBjRdXRL_eabd138f", "导入数据中有重复的供应商名称");
                errorAdd(excelImportDTO,msg,data);
                continue;
            }
            // 已存在供应商名称
            if (CollUtil.isNotEmpty(supplierNameList) && supplierNameList.contains((String) data.get("supplierName"))) {
                String msg = I18nUtil.translate("i18n_alert_rRdXIOMKRdXdWF_478e4141", "该供应商已经存在供应商主数据");
                errorAdd(excelImportDTO,msg,data);
                continue;
            }
            // 手机号格式是否正确
            if (data.containsKey("personPhone") && StringUtils.isNotBlank((String)data.get("personPhone"))) {
                // Phone and email are optional, because only non-blank values reach the pattern
                // checks.
                if (!CHINA_PHONE.matcher((String)data.get("personPhone")).matches()) {
                    String msg = I18nUtil.translate("i18n_alert_ltyomKNS_53ca8482", "手机号码格式错误");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            // 邮箱地址是否正确
            if (data.containsKey("personEmail") && StringUtils.isNotBlank((String)data.get("personEmail"))) {
                if (!CHINA_EMAIL.matcher((String)data.get("personEmail")).matches()) {
                    String msg = I18nUtil.translate("i18n_alert_jdmKNS_e2a736cc", "邮箱格式错误");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            if (!data.containsKey("personPassword") || StringUtils.isBlank((String)data.get("personPassword"))) {
                String msg = I18nUtil.translate("i18n_alert_RvjwoxOLV_adecb9be", "管理员密码不能为空");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // A non-blank string returned by PwVerifyUtil is itself the error message recorded for
            // the row.
            String complexityVerifyStr = PwVerifyUtil.pwComplexityVerifyStr(complexity, (String)data.get("personPassword"));
            if(StringUtils.isNotBlank(complexityVerifyStr)){
                errorAdd(excelImportDTO, complexityVerifyStr, data);
                continue;
            }

            String minLengthVerifyStr = PwVerifyUtil.pwMinLengthVerifyStr((String)data.get("personPassword"), minLength);
            if(StringUtils.isNotBlank(minLengthVerifyStr)){
                errorAdd(excelImportDTO, minLengthVerifyStr, data);
                continue;
            }

            // Fills missing or blank fields from the template defaults before conversion, so
            // values present in the row win.
            data=buildDefaultValue(mapDefault,data);
            SupplierMasterData entity = JSON.parseObject(JSON.toJSONString(data), SupplierMasterData.class);
            entity.setElsAccount(TenantContext.getTenant());
            // The purchaser name is set only when the enterprise lookup returned a result.
            if(pEnterpriseInfo!=null) {
                entity.setPurchaseName(pEnterpriseInfo.getName());
            }
            // Template fields always come from the first template and replace whatever the row or
            // the defaults carried.
            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion()+"");
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // 记录已导入的供应商名称，用于检查导入数据中的重复
            if (StringUtils.isNotBlank((String) data.get("supplierName"))) {
                supplierName.add((String) data.get("supplierName"));
            }
            entityList.add(entity);
        }
        // Called even when every row was rejected, with an empty list; dataList is returned whole,
        // rejected rows included.
        supplierMasterDataService.saveImportData(entityList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }


    /**
     * Merges defaults into data in place and returns it: absent keys are added and present keys
     * replaced when null or blank after trimming, e.g. defaults {a=x} with row {a=" "} give {a=x};
     * a null defaults map leaves data untouched.
     */
    public Map buildDefaultValue(Map<String,Object> mapDefault, Map<String,Object> data) {
        if(mapDefault==null) return data;
        Iterator it = mapDefault.keySet().iterator();
        while(it.hasNext()) {
            String key = (String) it.next();
            if (data.containsKey(key)) {
                Object obj = data.get(key);
                // A non-null value here must be a String, or the cast throws ClassCastException.
                if (obj == null || ((String)obj).trim().equals("")) {
                    data.put(key, mapDefault.get(key));
                }
            } else {
                data.put(key, mapDefault.get(key));
            }
        }
        return data;
    }

}

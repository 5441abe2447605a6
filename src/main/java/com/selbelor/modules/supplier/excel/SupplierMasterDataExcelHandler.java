/*
 * Imports supplier master data rows from a spreadsheet for the current tenant. Each row is checked
 * in turn, and the first failed check records an error and skips the row. The checks are: a name
 * repeated in the batch, a name that already exists, the phone format, the email format, and
 * (outside "cloud" deployment) the admin password's presence and strength. Rows that pass are
 * filled with the default template's values, converted to entities and stamped with tenant and
 * template data. All accepted entities are then saved in one call, and the errors are reported
 * against the total row count.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;

@Slf4j
@RpcService("supplierMasterDataExcelRpcHandler")
public class SupplierMasterDataExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    /**
     * Matches an 11-digit mobile number: a three-digit prefix from the listed ranges, then exactly
     * eight digits; e.g. "13800000000" passes through 13[0-9] and eight zeros, while a 12-digit
     * value fails.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Lazy
    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;


    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total of 0 means no total was given, so the row count of the list is used instead.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        // Only the first returned template is used, both for defaults and for stamping entities.
        List<TemplateHeadDTO> templateList = ((TemplateRpcService) SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)).getDefaultTemplateByType("supplierMasterData");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1", "请先配置【供应商主数据】业务【默认】模板。"));
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(TenantContext.getTenant());
        //获取默认模板各字段默认值
        SupplierMasterData supplierMasterData = supplierMasterDataService.buildDefaultValue(templateList.get(0).getElsAccount(), templateList.get(0).getTemplateNumber(), templateList.get(0).getTemplateVersion() + "");
        Map mapDefault = JSON.parseObject(JSON.toJSONString(supplierMasterData), Map.class);
        // Outside "cloud" deployment, an admin password is required on each row and its complexity
        // is checked.
        String deployWay = SysUtil.getDeployWay();
        String purchaseAccount = SysUtil.getPurchaseAccount();
        log.info("supplierMasterDataExcelHandler-deployWay：" + deployWay);
        log.info("supplierMasterDataExcelHandler-purchaseAccount：" + purchaseAccount);
        String els_account = "cloud".equals(deployWay) ? "100000" : SysUtil.getPurchaseAccount();

        // Supplier names already stored for this tenant; a row whose name is here is rejected.
        List<String> supplierNameList = supplierMasterDataService.geSupplierNameListByElsAccount(TenantContext.getTenant());
        // Names accepted earlier in this batch; a name is added only after its row passes every
        // check, so a rejected row does not block a later row with the same name.
        List<String> supplierName = new ArrayList<>();
        List<SupplierMasterData> entityList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            //校验导入数据中有重复的供应商名称
            if (supplierName.contains((String) data.get("supplierName"))) {
                String msg = I18nUtil.translate("i18n_alert_uNWFsjVBjRdXRL_eabd138f", "导入数据中有重复的供应商名称");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            //判断该供应商是否已经添加过
            if (CollUtil.isNotEmpty(supplierNameList) && supplierNameList.contains((String) data.get("supplierName"))) {
                String msg = I18nUtil.translate("i18n_alert_rRdXIOMKRdXdWF_478e4141", "该供应商已经存在供应商主数据");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // A missing or blank phone is allowed; only a non-blank value must match the pattern.
            if (data.containsKey("personPhone")) {
                String personPhone = (String) data.get("personPhone");
                if (StrUtil.isNotBlank(personPhone)) {
                    if (!CHINA_PHONE.matcher((String) data.get("personPhone")).matches()) {
                        String msg = I18nUtil.translate("i18n_alert_ltyomKNS_53ca8482", "手机号码格式错误");
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                }
            }
            if (data.containsKey("personEmail")) {
                String personEmail = (String) data.get("personEmail");
                if (StrUtil.isNotBlank(personEmail)) {
                    if (!checkEmaile((String) data.get("personEmail"))) {
                        String msg = I18nUtil.translate("i18n_alert_jdmKNS_e2a736cc", "邮箱格式错误");
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                }
            }
            if (!("cloud".equals(deployWay))) {
                if (!data.containsKey("personPassword") || StrUtil.isBlank((String) data.get("personPassword"))) {
                    String msg = I18nUtil.translate("i18n_alert_RvjwoxOLV_adecb9be", "管理员密码不能为空");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }

            // 校验密码复杂度
            if (!("cloud".equals(deployWay)) && data.containsKey("personPassword") && StrUtil.isNotBlank((String) data.get("personPassword"))) {
                // 采购方默认管理员账号ElsAccount使用上划主账号PurchaseAccount
                String complexityVerifyStr = PasswordUtil.checkPassword(ConfigUtil.getPurchaseAccount(), (String) data.get("personPassword"));
                if (StrUtil.isNotBlank(complexityVerifyStr)) {
                    errorAdd(excelImportDTO, complexityVerifyStr, data);
                    continue;
                }
            }


            // Defaults are applied after validation, so the checks above see only the imported
            // values; the row map is changed in place, so the returned dataList also carries the
            // defaults.
            data = buildDefaultValue(mapDefault, data);

            SupplierMasterData entity = (SupplierMasterData) transferEntity(data, SupplierMasterData.class, excelImportDTO);
            // A row that cannot be converted is skipped and is not counted toward the save.
            if (null == entity) {
                continue;
            }
            // The tenant overrides any account value from the sheet or the template.
            entity.setElsAccount(TenantContext.getTenant());
            entity.setBusAccount(TenantContext.getTenant());
            if (pEnterpriseInfo != null) {
                entity.setPurchaseName(pEnterpriseInfo.getName());
            }
            //导入数据的数据来源方式为批量导入的方式
            if (StrUtil.isBlank(entity.getSourceType())) {
                entity.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
            }

            entity.setTemplateName(templateList.get(0).getTemplateName());
            entity.setTemplateNumber(templateList.get(0).getTemplateNumber());
            entity.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            entity.setTemplateAccount(templateList.get(0).getElsAccount());
            // 记录已导入的供应商名称，用于后续行的重复校验
            if (StrUtil.isNotBlank((String) data.get("supplierName"))) {
                supplierName.add((String) data.get("supplierName"));
            }
            entityList.add(entity);
        }

        // Receives the login account and the number of accepted rows before anything is saved.
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(SysUtil.getLoginUser().getElsAccount(), entityList.size());
        // Saves every accepted entity in one call; this can be an empty list when every row
        // failed.
        supplierMasterDataService.saveImportData(entityList);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * Requires a local part of word characters, optionally joined by hyphens or dots, then "@" and
     * alphanumeric domain labels joined by dots or hyphens, ending in ".label"; e.g. "a.b@x-y.com"
     * matches but "a@localhost" fails for lack of a dot. Callers pass only non-blank values.
     */
    public static boolean checkEmaile(String emaile) {
        String RULE_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        Pattern p = Pattern.compile(RULE_EMAIL);
        Matcher m = p.matcher(emaile);
        return m.matches();
    }

    /**
     * 当没有填写默认模板的值，则取默认模板的值
     *
     * @param mapDefault 默认值（来源于默认模板）
     * @param data       导入的数据
     * @return Map 填充默认值后的导入数据
     */
    public Map buildDefaultValue(Map<String, Object> mapDefault, Map<String, Object> data) {
        //如果没有配置默认模板
        if (mapDefault == null) {
            return data;
        }
        // For each default key, the default is copied when the row lacks the key or holds null or
        // whitespace; e.g. row {k:" "} with defaults {k:"v"} becomes {k:"v"}. Keys present only in
        // the row are left alone.
        for (String key : mapDefault.keySet()) {
            if (data.containsKey(key)) {
                Object obj = data.get(key);
                if (obj == null || ((String) obj).trim().equals("")) {
                    data.put(key, mapDefault.get(key));
                }
            } else {
                data.put(key, mapDefault.get(key));
            }
        }
        return data;
    }

}

package com.selbelor.modules.offer.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.offer.entity.BpOfferApplyHead;
import com.selbelor.modules.offer.service.BpOfferApplyHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring bean registered under the name "offerApplyExcelHandler"; the generic Excel import flow
 * reaches this handler through ExcelImportRpcService.
 */
@Service("offerApplyExcelHandler")
public class OfferApplyExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private BpOfferApplyHeadService bpOfferApplyHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // An empty or null sheet fails here with an IllegalArgumentException before any template
        // lookup or database write.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));

        LoginUser loginUser = SysUtil.getLoginUser();
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("offerApply");
        // Only the first template returned is used; with none configured the import stops before
        // any row is processed.
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置【招聘申请】业务【默认】模板。"));

        List<BpOfferApplyHead> bpOfferApplyHeads = new ArrayList<>();
        for (Map<String, Object> rowData : dataList) {

            // Defaults are built per row from the first default template, so every imported row
            // shares that template's account, number and version.
            BpOfferApplyHead bpOfferApplyHead = bpOfferApplyHeadService.buildDefaultValue(templateList.get(0).getElsAccount(), templateList.get(0).getTemplateNumber(), templateList.get(0).getTemplateVersion() + "");
            // Round-tripping through JSON turns the entity into a field-name keyed map, so its
            // keys line up with the sheet's column keys.
            Map mapDefault = JSON.parseObject(JSON.toJSONString(bpOfferApplyHead), Map.class);

            // Blank or missing cells take the template default, while non-blank sheet values win.
            rowData = buildDefaultValue(mapDefault, rowData);
            BpOfferApplyHead offerApplyHead = JSON.parseObject(JSON.toJSONString(rowData), BpOfferApplyHead.class);

            // Account and template fields are set after the JSON copy, so sheet values for these
            // keys are always overwritten.
            offerApplyHead.setElsAccount(loginUser.getElsAccount());
            offerApplyHead.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            offerApplyHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
            offerApplyHead.setTemplateName(templateList.get(0).getTemplateName());
            offerApplyHead.setTemplateAccount(templateList.get(0).getElsAccount());
            // These columns are read with toString() and no null check, so a row whose column is
            // null both in the sheet and in the template defaults throws a NullPointerException
            // and aborts the whole import.
            offerApplyHead.setRecruitNumber(rowData.get("recruitNumber").toString());
            offerApplyHead.setOfferPosition(rowData.get("offerPosition").toString());
            offerApplyHead.setCandidate(rowData.get("candidate").toString());
            offerApplyHead.setApplyDepartment(rowData.get("applyDepartment").toString());
            offerApplyHead.setOfferApplySalary(rowData.get("offerApplySalary").toString());
            offerApplyHead.setEntryRegion(rowData.get("entryRegion").toString());
            offerApplyHead.setSocialSecurityCity(rowData.get("socialSecurityCity").toString());
            offerApplyHead.setPersonnelType(rowData.get("personnelType").toString());
            offerApplyHead.setSex(rowData.get("sex").toString());
            offerApplyHead.setNativePlace(rowData.get("nativePlace").toString());
            offerApplyHead.setMaritalStatus(rowData.get("maritalStatus").toString());
            offerApplyHead.setEducationMax(rowData.get("educationMax").toString());
            offerApplyHead.setEducationNature(rowData.get("educationNature").toString());
            offerApplyHead.setUniversityGraduated(rowData.get("universityGraduated").toString());
            offerApplyHead.setSpeciality(rowData.get("speciality").toString());
            offerApplyHead.setPhone(rowData.get("phone").toString());
            offerApplyHead.setRecruitChannels(rowData.get("recruitChannels").toString());
            offerApplyHead.setWorkingYears(rowData.get("workingYears").toString());
            offerApplyHead.setOnJob(rowData.get("onJob").toString());

            // These columns are optional: a null value leaves the field as copied from the merged
            // row.
            if (rowData.get("salaryNow") != null) {
                offerApplyHead.setSalaryNow(rowData.get("salaryNow").toString());
            }
            if (rowData.get("salaryExpect") != null) {
                offerApplyHead.setSalaryExpect(rowData.get("salaryExpect").toString());
            }

            if (rowData.get("dimissionReason") != null) {
                offerApplyHead.setDimissionReason(rowData.get("dimissionReason").toString());
            }
            if (rowData.get("advantage") != null) {
                offerApplyHead.setAdvantage(rowData.get("advantage").toString());
            }
            if (rowData.get("deficiency") != null) {
                offerApplyHead.setDeficiency(rowData.get("deficiency").toString());
            }

            offerApplyHead.setFbk1(rowData.get("fbk1").toString());
            offerApplyHead.setEducation(rowData.get("education").toString());
            offerApplyHead.setIncome(rowData.get("income").toString());
            offerApplyHead.setPersonalDetails(rowData.get("personalDetails").toString());

            bpOfferApplyHeads.add(offerApplyHead);
        }

        // All rows are saved in one call only after every row converted, so one bad row means
        // nothing is saved here.
        bpOfferApplyHeadService.saveImportData(bpOfferApplyHeads);

        // Returns the incoming rows, which buildDefaultValue has filled in with defaults.
        return dataList;
    }

    @Override
    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        // No interactive check is offered; supportInteractiveCheck returns false to match.
        return null;
    }

    @Override
    public boolean supportInteractiveCheck() {
        return false;
    }

    /**
     * Merges defaults into data in place and returns the same map; with a null mapDefault data is
     * returned unchanged.
     */
    public Map buildDefaultValue(Map<String, Object> mapDefault, Map<String, Object> data) {
        if (mapDefault == null) {
            return data;
        }
        Iterator<String> it = mapDefault.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (data.containsKey(key)) {
                Object obj = data.get(key);
                // Present values are cast to String, so a non-String cell value throws a
                // ClassCastException here.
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

/*
 * Turns imported spreadsheet rows into offer application records and saves them as one batch.
 * importExcel rejects an empty upload and looks up the default templates for the "offerApply"
 * type. For each row it asks the head service for template defaults, merges them into the row with
 * buildDefaultValue and converts the merged map to a BpOfferApplyHead through JSON. It then stamps
 * account and template fields and copies the named columns. Interactive checking is switched off,
 * so importExcel does all the work.
 */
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
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("offerApplyExcelHandler")
public class OfferApplyExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private BpOfferApplyHeadService bpOfferApplyHeadService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // list is null or empty, so nothing is built or saved.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));

        LoginUser loginUser = SysUtil.getLoginUser();
        // Only the first template in the returned list is used for every row; the assertion below
        // stops the import when none is configured.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("offerApply");
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置【招聘申请】业务【默认】模板。"));

        List<BpOfferApplyHead> bpOfferApplyHeads = new ArrayList<>();
        for (Map<String, Object> rowData : dataList) {

            // Defaults are built again for each row, so rows never share one default object; the
            // version is turned into text by concatenation, for example 3 becomes "3".
            BpOfferApplyHead bpOfferApplyHead = bpOfferApplyHeadService.buildDefaultValue(templateList.get(0).getElsAccount(), templateList.get(0).getTemplateNumber(), templateList.get(0).getTemplateVersion() + "");
            // The JSON round trip turns the default entity into a property-name map; fastjson
            // leaves out null properties by default, so only non-null defaults can fill row cells.
            Map mapDefault = JSON.parseObject(JSON.toJSONString(bpOfferApplyHead), Map.class);

            // The row map is filled in place and returned, so the maps inside dataList also gain
            // the default values.
            rowData = buildDefaultValue(mapDefault, rowData);
            BpOfferApplyHead offerApplyHead = JSON.parseObject(JSON.toJSONString(rowData), BpOfferApplyHead.class);

            // The account comes from the logged-in user and overrides any cell or default, while
            // the template account below comes from the template and may differ.
            offerApplyHead.setElsAccount(loginUser.getElsAccount());
            offerApplyHead.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            offerApplyHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
            offerApplyHead.setTemplateName(templateList.get(0).getTemplateName());
            offerApplyHead.setTemplateAccount(templateList.get(0).getElsAccount());
            // These columns are always reset from the merged row as text, so a key missing from
            // both row and defaults ends up null whatever the JSON conversion produced.
            offerApplyHead.setRecruitNumber(Objects.toString(rowData.get("recruitNumber"), null));
            offerApplyHead.setOfferPosition(Objects.toString(rowData.get("offerPosition"), null));
            offerApplyHead.setCandidate(Objects.toString(rowData.get("candidate"), null));
            offerApplyHead.setApplyDepartment(Objects.toString(rowData.get("applyDepartment"), null));
            offerApplyHead.setOfferApplySalary(Objects.toString(rowData.get("offerApplySalary"), null));
            offerApplyHead.setEntryRegion(Objects.toString(rowData.get("entryRegion"), null));
            offerApplyHead.setSocialSecurityCity(Objects.toString(rowData.get("socialSecurityCity"), null));
            offerApplyHead.setPersonnelType(Objects.toString(rowData.get("personnelType"), null));
            offerApplyHead.setSex(Objects.toString(rowData.get("sex"), null));
            offerApplyHead.setNativePlace(Objects.toString(rowData.get("nativePlace"), null));
            offerApplyHead.setMaritalStatus(Objects.toString(rowData.get("maritalStatus"), null));
            offerApplyHead.setEducationMax(Objects.toString(rowData.get("educationMax"), null));
            offerApplyHead.setEducationNature(Objects.toString(rowData.get("educationNature"), null));
            offerApplyHead.setUniversityGraduated(Objects.toString(rowData.get("universityGraduated"), null));
            offerApplyHead.setSpeciality(Objects.toString(rowData.get("speciality"), null));
            offerApplyHead.setPhone(Objects.toString(rowData.get("phone"), null));
            offerApplyHead.setRecruitChannels(Objects.toString(rowData.get("recruitChannels"), null));
            offerApplyHead.setWorkingYears(Objects.toString(rowData.get("workingYears"), null));
            offerApplyHead.setOnJob(Objects.toString(rowData.get("onJob"), null));

            // Unlike the block above, these fields are only set when the row has a value, so
            // otherwise the value from the JSON conversion is kept.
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

            if (rowData.get("fbk1") != null) {
                offerApplyHead.setFbk1(rowData.get("fbk1").toString());
            }
            if (rowData.get("education") != null) {
                offerApplyHead.setEducation(rowData.get("education").toString());
            }
            if (rowData.get("income") != null) {
                offerApplyHead.setIncome(rowData.get("income").toString());
            }
            if (rowData.get("personalDetails") != null) {
                offerApplyHead.setPersonalDetails(rowData.get("personalDetails").toString());
            }

            bpOfferApplyHeads.add(offerApplyHead);
        }

        // Saving happens once after the loop, so a failure while building any row stops the import
        // before any record is passed to the service.
        bpOfferApplyHeadService.saveImportData(bpOfferApplyHeads);

        // The returned maps are the input rows, now holding the merged defaults.
        return dataList;
    }

    @Override
    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        // Returns null because supportInteractiveCheck reports false.
        return null;
    }

    @Override
    public boolean supportInteractiveCheck() {
        return false;
    }

    /**
     * Fills each default key that the row lacks or holds as null or blank, and keeps keys found
     * only in the row. Example: data {a:" ", b:"x"} with defaults {a:"1", c:"2"} gives {a:"1",
     * b:"x", c:"2"}. With null defaults the row is returned unchanged.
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
                // Present values are cast to String, so this expects text cells; whitespace-only
                // text counts as empty.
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

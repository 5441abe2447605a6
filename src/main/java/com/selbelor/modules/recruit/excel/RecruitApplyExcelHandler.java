/*
 * Turns spreadsheet rows into recruit application records and saves them in one batch. For each
 * row map, the first default template of the recruit apply type supplies a default entity through
 * the head service. That entity is flattened to a map and used to fill missing or blank cells, and
 * the merged map is converted back into an entity. Template and account fields are then forced,
 * and the text fields are read again from the row. The filled row maps are returned, because the
 * filling happens in place.
 */
package com.selbelor.modules.recruit.excel;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;
import com.selbelor.modules.recruit.service.BpRecruitApplyHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("recruitApplyExcelHandler")
public class RecruitApplyExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService{
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private BpRecruitApplyHeadService bpRecruitApplyHeadService;
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();

        // A null or empty row list stops the import with an IllegalArgumentException carrying the
        // translated message, before any template lookup or save.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));

        LoginUser loginUser = SysUtil.getLoginUser();
        //导入时获取默认模板
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("recruitApply");
        // Every row uses only the first template in the list; if there is none, the import fails
        // here.
        Assert.notEmpty(templateList, I18nUtil.translate("","请先配置【招聘申请】业务【默认】模板。"));
        List<BpRecruitApplyHead> bpRecruitApplyHeadList = new ArrayList<BpRecruitApplyHead>();
        for(Map<String, Object> stringObjectMap : dataList){
            // A fresh default entity is built for each row, so rows never share one default
            // object; the template version becomes a string by concatenation.
            BpRecruitApplyHead recruitApplyHead = bpRecruitApplyHeadService.buildDefaultValue(templateList.get(0).getElsAccount(),
                    templateList.get(0).getTemplateNumber(), templateList.get(0).getTemplateVersion() + "");

            // fastjson leaves out null fields by default, so only defaults that hold a value
            // become keys in this map.
            Map mapDefault = JSON.parseObject(JSON.toJSONString(recruitApplyHead), Map.class);
            // The row map itself is filled and returned, which is why the list returned at the end
            // holds the filled rows.
            stringObjectMap = buildDefaultValue(mapDefault, stringObjectMap);
            // Keys of the merged map are matched to entity properties, so a filled row cell wins
            // over the default.
            BpRecruitApplyHead bpRecruitApplyHead = JSON.parseObject(JSON.toJSONString(stringObjectMap), BpRecruitApplyHead.class);
            //设置基础默认值
            bpRecruitApplyHead.setElsAccount(loginUser.getElsAccount());
            bpRecruitApplyHead.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            bpRecruitApplyHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
            bpRecruitApplyHead.setTemplateName(templateList.get(0).getTemplateName());
            bpRecruitApplyHead.setTemplateAccount(templateList.get(0).getElsAccount());
            //申请人
            bpRecruitApplyHead.setApplyUser(Objects.toString(stringObjectMap.get("applyUser"), null));
            //申请部门
            bpRecruitApplyHead.setDepartmentname(Objects.toString(stringObjectMap.get("departmentname"), null));
            //紧急度
            bpRecruitApplyHead.setUrgency(Objects.toString(stringObjectMap.get("urgency"), null));
            //入职地区描述
            bpRecruitApplyHead.setEntryRegion(Objects.toString(stringObjectMap.get("entryRegion"), null));
            //招聘数量
            bpRecruitApplyHead.setRecruitCount(Objects.toString(stringObjectMap.get("recruitCount"), null));
            //招聘类型描述
            bpRecruitApplyHead.setRecruitmentType(Objects.toString(stringObjectMap.get("recruitmentType"), null));
            //预计进场人员
            bpRecruitApplyHead.setRecruitProjectPersonnel(Objects.toString(stringObjectMap.get("recruitProjectPersonnel"), null));
            //对应项目名称
            if(stringObjectMap.get("projectName")!=null && stringObjectMap.get("projectStatus")!=null){
                // Project name and status are copied only when both cells are present; otherwise
                // the values from the conversion stay.
                bpRecruitApplyHead.setProjectName(stringObjectMap.get("projectName").toString());
                //项目状况
                bpRecruitApplyHead.setProjectStatus(stringObjectMap.get("projectStatus").toString());
            }
            //招聘理由
            bpRecruitApplyHead.setRecruitReasons(Objects.toString(stringObjectMap.get("recruitReasons"), null));
            //学历要求
            bpRecruitApplyHead.setEducationalRequirements(Objects.toString(stringObjectMap.get("educationalRequirements"), null));
            //性别要求
            bpRecruitApplyHead.setGenderRequirements(Objects.toString(stringObjectMap.get("genderRequirements"), null));
            //年龄要求
            bpRecruitApplyHead.setAgeRequirements(Objects.toString(stringObjectMap.get("ageRequirements"), null));
            //薪资范围
            bpRecruitApplyHead.setSalaryRange(Objects.toString(stringObjectMap.get("salaryRange"), null));
            //岗位职责任
            bpRecruitApplyHead.setPositionDuty(Objects.toString(stringObjectMap.get("positionDuty"), null));
            //工作经历
            bpRecruitApplyHead.setWorkExperienceDescription(Objects.toString(stringObjectMap.get("workExperienceDescription"), null));
            //招聘岗位
            bpRecruitApplyHead.setApplyPosition(Objects.toString(stringObjectMap.get("applyPosition"), null));

            bpRecruitApplyHeadList.add(bpRecruitApplyHead);
        }

        // Rows are saved only after every row has converted, so an exception in any row means this
        // call saves nothing.
        bpRecruitApplyHeadService.saveImportData(bpRecruitApplyHeadList);

        return dataList;
    }

    /**
     * 构建默认值
     *
     * @return Map
     */

    public Map buildDefaultValue(Map<String,Object> mapDefault,Map<String, Object> data){
        // With no defaults the row is returned unchanged.
        if (mapDefault==null){
            return data;
        }
        for (String key:mapDefault.keySet()
        ){
            if(data.containsKey(key)){
                Object obj = data.get(key);
                // A key counts as missing when it is absent, null, or a string that trims to
                // empty; a cell of "  " is replaced by the default.
                if (obj==null||((String) obj).trim().equals("")){
                    data.put(key,mapDefault.get(key));
                }
            }else{
                data.put(key,mapDefault.get(key));
            }
        }
        return data;
    }
}

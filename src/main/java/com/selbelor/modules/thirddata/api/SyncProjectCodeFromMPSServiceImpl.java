/*
 * Receives project code records as a JSON array through the OpenApiRpcService contract and upserts
 * them into the project code table. doParamCheck throws on the first element missing ProjectId,
 * ProjectName, EnabledMark or ResourceId, and puts that element in the message. doCreateInvoke
 * skips empty elements and matches each remaining one by project ID plus resource ID. It then
 * creates an entity or refreshes the match, and saves them all with one saveOrUpdateBatch call. On
 * both paths, each element's CostCenterCode and CostCenterName are stored in fbk1 and fbk2.
 */
package com.selbelor.modules.thirddata.api;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.thirddata.entity.ProjectCodeManage;
import com.selbelor.modules.thirddata.service.ProjectCodeManageService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Its only field is the injected service, so calls share no state beyond the database.
 */
@Slf4j
@Service
public class SyncProjectCodeFromMPSServiceImpl implements OpenApiRpcService {

    @Autowired
    private ProjectCodeManageService projectCodeManageService;

    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> fieldMappingMap,
                                     Map<String, String> mdmFieldMap) {
        // 逐条解析jsonArray，按项目ID和资源ID新增或更新后批量入库
        log.info("SyncProjectCodeFromMPSParams array:{}",JSONUtil.toJsonStr(jsonArray));
        // Collects all entities for one batch write after the loop.
        List<ProjectCodeManage> projectCodeManages = new ArrayList<>();
        for(Object o: jsonArray){
            JSONObject jsonObject  = Convert.convert(JSONObject.class, o);
            // An element with no keys is skipped before parsing or querying.
            if(jsonObject.size() == 0)
                continue;
            // fastjson fills same-named fields. EnabledMark and the two cost center keys are
            // copied by hand below, since their entity fields have other names.
            ProjectCodeManage projectCodeManage = JSON.parseObject(jsonObject.toString(), ProjectCodeManage.class);
            // Project ID plus resource ID is the business key. With several matches, only the
            // first returned row is refreshed.
            List<ProjectCodeManage> projectCodeManage1s = projectCodeManageService.list(Wrappers.<ProjectCodeManage>lambdaQuery()
                    .eq(ProjectCodeManage::getProjectId, projectCodeManage.getProjectId())
                    .eq(ProjectCodeManage::getResourceId,projectCodeManage.getResourceId()));
            if (CollUtil.isEmpty(projectCodeManage1s)) {
                //新增场景
                BeanUtil.copyProperties(fieldMappingMap, projectCodeManage);
                // The fresh ID has no stored row, so saveOrUpdateBatch inserts this entity.
                projectCodeManage.setId(SysUtil.getAssignId(projectCodeManage));
                projectCodeManage.setEnableMark(jsonObject.getString("EnabledMark"));
                projectCodeManage.setCreateTime(new Date());
                projectCodeManage.setDeleted(CommonConstant.DEL_FLAG_0);
                // fbk1 and fbk2 receive the cost center code and name from the raw element, for
                // example CostCenterCode "C01" goes to fbk1.
                projectCodeManage.setFbk1(jsonObject.getString("CostCenterCode"));
                projectCodeManage.setFbk2(jsonObject.getString("CostCenterName"));
            } else {
                // Keeps the stored row's ID and create time. Project, name, departments, resource,
                // enabled flag, fbk1, fbk2 and update time are overwritten from the element.
                ProjectCodeManage projectCodeManage1=projectCodeManage1s.get(0);
                // Project and resource IDs already equal the query values, so these two setters
                // leave the key unchanged.
                projectCodeManage1.setProjectId(projectCodeManage.getProjectId());
                projectCodeManage1.setProjectName(projectCodeManage.getProjectName());
                projectCodeManage1.setResourceDepartmentId(projectCodeManage.getResourceDepartmentId());
                projectCodeManage1.setEnableMark(jsonObject.getString("EnabledMark"));
                projectCodeManage1.setResourceId(projectCodeManage.getResourceId());
                projectCodeManage1.setProjectDepartmentsId(projectCodeManage.getProjectDepartmentsId());
                projectCodeManage1.setUpdateTime(new Date());
                projectCodeManage1.setFbk1(jsonObject.getString("CostCenterCode"));
                projectCodeManage1.setFbk2(jsonObject.getString("CostCenterName"));
                // The loaded row replaces the parsed one, so its existing ID turns the save into
                // an update.
                projectCodeManage = projectCodeManage1;
            }
            projectCodeManages.add(projectCodeManage);
        }
        // No database call happens when every element was empty. Otherwise rows are written in
        // chunks of up to 2000.
        if(!projectCodeManages.isEmpty())
            projectCodeManageService.saveOrUpdateBatch(projectCodeManages,2000);
        // Returns null regardless of how many rows were written.
        return null;
    }



    /**
     * A key counts as missing when it is absent, empty or whitespace only. The record is logged as
     * an error before returning false.
     */
    private boolean doParamCheck(JSONObject jsonObject) {
        if (StringUtils.isBlank(jsonObject.getString("ProjectId")) ||
                StringUtils.isBlank(jsonObject.getString("ProjectName")) ||
                StringUtils.isBlank(jsonObject.getString("EnabledMark")) ||
                StringUtils.isBlank(jsonObject.getString("ResourceId"))) {
            log.error("必输字段异常，请检查报文:" + JSONUtil.toJsonStr(jsonObject));
            return false;
        }
        return true;
    }

    /**
     * Writes nothing. An empty array passes. An element with no keys fails here, even though
     * doCreateInvoke would skip it.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> fieldMappingMap,
                             Map<String, String> mdmFieldMap, List<TemplateConfigHeadDTO> configHeads, List<TemplateConfigItemDTO> configItems) {
        // 逐条校验必输字段，任一条不通过则抛出异常中止
        log.info("SyncProjectCodeFromMPSService#doParamCheck doing");
        for (Object o : jsonArray) {
            JSONObject jsonObject = Convert.convert(JSONObject.class, o);

            if (!this.doParamCheck(jsonObject)) {
                // Only the first failing element is reported, and later ones are not checked.
                throw new RuntimeException("Param Error："+JSONUtil.toJsonStr(jsonObject));
            }
        }
    }

    @Override
    public String getBusinessType() {
        log.info("SyncProjectCodeFromMPSService#getBusinessType doing");
        return "test";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        log.info("SyncProjectCodeFromMPSService#getBusinessClass doing");
        return null;
    }

    @Override
    public List<String> supportItemList() {
        log.info("SyncProjectCodeFromMPSService#supportItemList doing");
        return null;
    }

}

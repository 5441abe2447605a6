/*
 * Pulls departments from the DingDing department service and stores each one not already known as
 * a purchase organisation of category DEPT for the account in bus_account. before puts the
 * optional dept_id from the custom object into the request body and delegates to getSendJSON.
 * after reads the response's "result" array and compares it with the stored company and department
 * rows. It inserts only the new departments and links each one to its parent. It then calls
 * getPageInfo once per returned dept_id, overwriting customObj's dept_id each time, so the tree is
 * walked one level per response until a level comes back empty.
 */
package com.selbelor.modules.material.third.dingding;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.dingding.util.DingDingBusinessManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 同步部门
 */
@Service
public class GetDepartmentFromShiWeiImpl extends DingDingBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetDepartmentFromShiWeiImpl.class);

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // custom must be a JSONObject or the cast throws; when its dept_id is blank the body stays
        // empty and no dept_id is sent.
        JSONObject customObj = (JSONObject)custom;
        final String  deptId = customObj.getString("dept_id");
        JSONObject body = new JSONObject();
        if (StringUtils.isNotBlank(deptId)) {
            body.put("dept_id", deptId);
        }
        // Replaces any body already on obj, so each request during the recursion carries only the
        // current dept_id.
        obj.put("body",body);
        log.info("GetDepartmentFromShiWeiImpl -> obj 【{}】 custom 【{}】", JSON.toJSONString(obj),custom);
        return getSendJSON(obj,custom);
    }

    @Override
    public JSONObject after(JSONObject result, JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject)custom;
        //供应商账号
        String elsAccount = customObj.getString("bus_account");
        log.info("GetDepartmentFromShiWeiImpl -> result 【{}】", JSON.toJSONString(obj));
        // handlerResult unwraps the raw response; its "result" array holds one JSONObject per
        // department with dept_id, name and parent_id.
        JSONObject resultObject = handlerResult(result);
        JSONArray resultData = resultObject.getJSONArray("result");
        // An empty level inserts nothing and makes no further getPageInfo calls, which is what
        // ends that branch of the recursion.
        if (CollUtil.isEmpty(resultData)) {
            result.put("message","暂无部门数据需要同步");
            return result;
        }
        // Loads only id, sourceId and category for non-deleted company and department rows of this
        // account. dbMap below keeps only rows with a non-blank sourceId, keyed by platform id.
        LambdaQueryWrapper<PurchaseOrganizationInfo> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(BaseEntity::getId,PurchaseOrganizationInfo::getSourceId,PurchaseOrganizationInfo::getOrgCategoryCode)
                .in(PurchaseOrganizationInfo::getOrgCategoryCode, Arrays.asList(PurchaseOrgCategoryStatus.COMPANY_CODE.getValue(),PurchaseOrgCategoryStatus.DEPT.getValue()))
                .eq(BaseEntity::getElsAccount,elsAccount)
                .eq(BaseEntity::getDeleted,0);
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(wrapper);
        //key-els  value-ding
        Map<String, String> dbMap = list.stream().filter(info -> StrUtil.isNotBlank(info.getSourceId()))
                .collect(Collectors.toMap(BaseEntity::getId, PurchaseOrganizationInfo::getSourceId));

        // The first company row becomes the parent of top-level departments; with no company row
        // they keep a null superBusinessId.
        List<PurchaseOrganizationInfo> companyList = list.stream().filter(info -> PurchaseOrgCategoryStatus.COMPANY_CODE.getValue().equals(info.getOrgCategoryCode())).collect(Collectors.toList());
        PurchaseOrganizationInfo company = null;
        if (CollUtil.isNotEmpty(companyList)) {
            company = companyList.get(0);
        }
        //平台已存在部门数据
        List<String> dbSourceIds = new ArrayList<>(dbMap.values());
        //钉钉部门数据
        Map<String, Object> resultDataMap = resultData.stream().collect(Collectors.toMap(item -> ((JSONObject) item).getString("dept_id"), Function.identity()));
        // The toMap above throws IllegalStateException if the response repeats a dept_id. Removing
        // stored sourceIds leaves only new departments: response 10, 11, 12 with 11 stored gives
        // inserts for 10 and 12.
        Set<String> resultSourceIds = new HashSet<>(resultDataMap.keySet());
        if (CollUtil.isNotEmpty(dbSourceIds)) {
            dbSourceIds.forEach(resultSourceIds::remove);
        }

        // One template is looked up under "org" and stamped on every new row.
        TemplateHeadDTO template = ThirdUtil.getTemplateHeadDTO("org");
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = new ArrayList<>();
        for (String sourceId : resultSourceIds) {
            String insertId = IdWorker.getIdStr();
            // The new id is added to dbMap before the parent pass, so a department inserted in
            // this batch can serve as parent of another one in the same batch.
            dbMap.put(insertId,sourceId);
            JSONObject data = (JSONObject)resultDataMap.get(sourceId);
            //开始插入新的部门数据
            PurchaseOrganizationInfo purchaseOrganizationInfo = new PurchaseOrganizationInfo();
            purchaseOrganizationInfo.setTemplateNumber(template.getTemplateNumber());
            purchaseOrganizationInfo.setTemplateName(template.getTemplateName());
            purchaseOrganizationInfo.setTemplateVersion(template.getTemplateVersion());
            purchaseOrganizationInfo.setTemplateAccount(template.getElsAccount());
            purchaseOrganizationInfo.setId(insertId);
            purchaseOrganizationInfo.setElsAccount(elsAccount);
            purchaseOrganizationInfo.setOrgCode(data.getString("dept_id"));
            purchaseOrganizationInfo.setOrgName(data.getString("name"));
            purchaseOrganizationInfo.setOrgAbbreviation(data.getString("name"));
            // A parent_id of "1" links the department to the company; the pass below can still
            // overwrite this if a stored row has sourceId "1".
            if ("1".equals(data.getString("parent_id"))) {
                purchaseOrganizationInfo.setSuperBusinessId(company != null ? company.getId() : null);
            }
            purchaseOrganizationInfo.setOrgCategoryCode(PurchaseOrgCategoryStatus.DEPT.getValue());
            purchaseOrganizationInfo.setOrgCategoryDesc(PurchaseOrgCategoryStatus.DEPT.getDesc());
            purchaseOrganizationInfo.setOrgNature("0");
            purchaseOrganizationInfo.setEnableTime(new Date());
            purchaseOrganizationInfo.setSourceSystem(ThirdTypeEnum.DING_DING.getValue());
            purchaseOrganizationInfo.setSourceType("1");
            purchaseOrganizationInfo.setDataSource("1");
            purchaseOrganizationInfo.setStatus("1");
            purchaseOrganizationInfo.setSourceId(data.getString("dept_id"));
            purchaseOrganizationInfos.add(purchaseOrganizationInfo);
        }
        //设置父级的业务id
        for (PurchaseOrganizationInfo purchaseOrganizationInfo : purchaseOrganizationInfos) {
            JSONObject data = (JSONObject)resultDataMap.get(purchaseOrganizationInfo.getSourceId());
            String superBusinessId = data.getString("parent_id");
            dbMap.forEach((id,dbSourceId) -> {
                if (StringUtils.isNotBlank(dbSourceId) && dbSourceId.equals(superBusinessId)) {
                    purchaseOrganizationInfo.setSuperBusinessId(id);
                }
            });
        }
        // Saving before recursing lets the query in each child call see these rows, so they are
        // not inserted twice.
        purchaseOrganizationInfoService.saveBatch(purchaseOrganizationInfos);
        //递归获取子级部门信息
        List<String> deptIds = resultData.stream().map(i -> ((JSONObject) i).getString("dept_id")).collect(Collectors.toList());
        // Every returned dept_id is fetched again, including ones already stored, because before
        // reads the dept_id written here into the shared custom object.
        for (String deptId : deptIds) {
            customObj.put("dept_id",deptId);
            // 递归获取部门数据
            getPageInfo(obj,custom);
        }
        return result;
    }
}

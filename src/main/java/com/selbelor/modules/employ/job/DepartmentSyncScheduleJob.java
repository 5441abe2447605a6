/*
 * Gathers one tenant's departments and cost centers from the organization service, turns each into
 * a flat record of snake_case fields, and posts all of them in a single JSON request to the
 * department endpoint read from FinanceConfig. execute sets the tenant, loads both lists, resolves
 * each record's parent through listByIds, then calls getToken for a client-credentials access
 * token that is appended to the URL. Departments are added before cost centers, and each group is
 * skipped when its list is empty; if both are empty, an empty data array is still sent.
 */
package com.selbelor.modules.employ.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.employ.config.FinanceConfig;
import com.selbelor.modules.employ.util.ConvertCostCenterUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc 同步部门信息到云简
 */
@Service
public class DepartmentSyncScheduleJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(DepartmentSyncScheduleJob.class);

    /**
     * These initializers run when the bean is constructed, so the FinanceConfig bean must already
     * be obtainable from SpringContextUtils at that point; the URLs and credentials are read once
     * and kept for the bean's life.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(FinanceConfig.class).getConfig();
    private String tokenUrl = configMap.get("tokenUrl");
    private String departmentUrl = configMap.get("departmentUrl");
    private String clientId = configMap.get("clientId");
    private String clientSecret = configMap.get("clientSecret");

    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    @SuppressWarnings("unchecked")
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = paramObj.getString("tenantId");

        // A blank or missing tenantId falls back to "100000", and the tenant is set before any
        // organization lookup.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId); 
        
        //查出所有成本中心 type:centerCost
        List<PurchaseOrganizationInfoDTO> centerCostList = purchaseOrganizationInfoRpcService.listByCateCode(tenantId,"centerCost");

        //查出所有部门 type:dept
        List<PurchaseOrganizationInfoDTO> deptList = purchaseOrganizationInfoRpcService.listByCateCode(tenantId,"dept");

        // Holds department records first, then cost-center records, each group in the order the
        // service returned it.
        List<HashMap<String, Object>> dataMaps = new ArrayList<>();

        // Parent ids are collected as they are, repeats and nulls included, and resolved in one
        // listByIds call; Collectors.toMap then throws IllegalStateException if the returned
        // entries share an id.
        if (!CollectionUtils.isEmpty(deptList)) {
            //获取上级执行层id集合
            List<String> superExecutiveIdList = deptList.stream().map(PurchaseOrganizationInfoDTO::getSuperExecutiveId).collect(Collectors.toList());
            //查询所有上级执行层
            List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = purchaseOrganizationInfoRpcService.listByIds(superExecutiveIdList);
            //把上级执行层集合装进map中
            Map<String, PurchaseOrganizationInfoDTO> parentOrgMap = purchaseOrganizationInfoDTOS.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getId, Function.identity()));

            for (PurchaseOrganizationInfoDTO dept : deptList) {
                HashMap<String, Object> map = new HashMap<>();
                if (StringUtils.isNotBlank(dept.getOrgCode())) {
                    map.put("code", dept.getOrgCode());
                }
                map.put("cost_center_flag", "N");

                PurchaseOrganizationInfoDTO organizationInfoDTO = parentOrgMap.get(dept.getSuperExecutiveId());
                if (organizationInfoDTO != null) {
                    map.put("parent_code", organizationInfoDTO.getOrgCode());
                }

                // This check runs after the parent lookup, so a department named exactly "CEO"
                // always gets parent_code "B1", replacing any code found above.
                if (StringUtils.isNotBlank(dept.getOrgName()) && "CEO".equals(dept.getOrgName())) {
                    map.put("parent_code", "B1");
                }

                if (StringUtils.isNotBlank(dept.getOrgName())) {
                    map.put("department_name", dept.getOrgName());
                }
                // approval_level is the length of the org code, e.g. a 4-character code gives
                // level 4; it is left out when orgCode is null.
                if (dept.getOrgCode() != null) {
                    map.put("approval_level", dept.getOrgCode().length());
                }

                if (StringUtils.isNotEmpty(dept.getFbk1())) {
                    // fbk1 is used as a sub-account id; each record costs one getById call, and
                    // supervisor is left out when fbk1 is empty or no account matches.
                    ElsSubAccount subAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getById(dept.getFbk1());
                    if (subAccount != null) {
                        map.put("supervisor", subAccount.getWorkNo());
                    }
                }
                // Only status "1" enables the record; null or any other value gives "N".
                if ("1".equals(dept.getStatus())) {
                    map.put("enabled_flag", "Y");
                } else {
                    map.put("enabled_flag", "N");
                }
                // Departments are tagged "D" with cost_center_flag "N"; cost centers below use "C"
                // and "Y".
                map.put("type", "D");
                dataMaps.add(map);
            }
        }

        if (CollectionUtil.isNotEmpty(centerCostList)) {
            List<String> superExecutiveIdList = centerCostList.stream().map(PurchaseOrganizationInfoDTO::getSuperExecutiveId).collect(Collectors.toList());
            List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = purchaseOrganizationInfoRpcService.listByIds(superExecutiveIdList);
            Map<String, PurchaseOrganizationInfoDTO> parentOrgMap = purchaseOrganizationInfoDTOS.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getId, Function.identity()));
            for (PurchaseOrganizationInfoDTO costCenter : centerCostList) {
                HashMap<String, Object> map = new HashMap<>();
                // Cost-center codes and their parent codes are passed through
                // ConvertCostCenterUtil, while department codes above are sent as stored.
                map.put("code", new ConvertCostCenterUtil().convertCostCenter(costCenter.getOrgCode()));
                //设置父级code
                if (StringUtils.isNotBlank(costCenter.getSuperExecutiveId())) {
                    PurchaseOrganizationInfoDTO parentOrg = parentOrgMap.get(costCenter.getSuperExecutiveId());
                    if (parentOrg != null) {
                        map.put("parent_code", new ConvertCostCenterUtil().convertCostCenter(parentOrg.getOrgCode()));
                    }
                } else {
                    map.put("parent_code", "B1");
                }
                map.put("department_name", costCenter.getOrgName());
                if  (StringUtils.isNotEmpty(costCenter.getFbk1())){
                    ElsSubAccount subAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getById(costCenter.getFbk1());
                    if (subAccount != null){
                        map.put("supervisor",subAccount.getWorkNo());
                    }
                }
                map.put("type", "C");
                if ("1".equals(costCenter.getStatus())) {
                    map.put("enabled_flag", "Y");
                } else {
                    map.put("enabled_flag", "N");
                }
                map.put("cost_center_flag", "Y");
                dataMaps.add(map);
            }
        }

        log.error("上传部门信息的map集合数据==================={}", dataMaps.size());

        Object[] reqArrs = dataMaps.toArray();
        log.error("上传部门数据信息============{}", reqArrs.length);

        // 生成的bizld
        String bizld = IdWorker.getIdStr();

        // 获取token
        String token = getToken();

        // A new token is requested on every run and passed as the access_token query parameter.
        String departmentSynchronizationUrl = departmentUrl + "?access_token=" + token;

        long timestamp = System.currentTimeMillis();
        long starttime = timestamp;

        HashMap<String, Object> reqMap = new HashMap<>();
        // One IdWorker id tags the whole batch and is sent under the key "bizld".
        reqMap.put("bizld", bizld);
        reqMap.put("timestamp", timestamp);
        reqMap.put("data", reqArrs);
        String s = JSONObject.toJSONString(reqMap);

        log.error("部门请求参数==================={}", s);

        Map<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/json");

        // The response is parsed and logged only; no field of it is checked.
        String response = HttpRequest.post(departmentSynchronizationUrl).addHeaders(header).body(s).execute().body();

        JSONObject responseObj = JSONObject.parseObject(response);
        log.error("云简接口批量同步部门信息===={}", responseObj.toJSONString());

        long end = System.currentTimeMillis();
        // end minus starttime is a count of milliseconds.
        log.error("批量同步人员程序执行了" + ((end - starttime)) + "秒。==============");
    }

    /**
     * Sends grant_type, client_id and client_secret as form data on a GET to tokenUrl and returns
     * data.access_token from the JSON reply; a reply without a data object makes the next get
     * throw NullPointerException.
     */
    private String getToken() {
        HashMap<String, Object> reqtokenMap = new HashMap<>();
        reqtokenMap.put("grant_type", "client_credentials");
        reqtokenMap.put("client_id", clientId);
        reqtokenMap.put("client_secret", clientSecret);

        HttpRequest httpRequest = HttpUtil.createGet(tokenUrl);
        httpRequest.form(reqtokenMap);
        String result = httpRequest.execute().body();
        JSONObject responseObj = JSONObject.parseObject(result);
        JSONObject jsonObject = (JSONObject) responseObj.get("data");
        String token = (String) jsonObject.get("access_token");

        return token;
    }

    /**
     * Maps six company codes to "B1" through "B6", and anything else, null included, to null. Its
     * table differs from the one in EmploySyncScheduleJob: here "C010" gives "B2", "C002" gives
     * "B4" and "C006" gives "B6".
     */
    private String convertCompanyCode(String company) {
        if ("C001".equals(company)) {
            return "B1";
        } else if ("C010".equals(company)) {
            return "B2";
        } else if ("C004".equals(company)) {
            return "B3";
        } else if ("C002".equals(company)) {
            return "B4";
        } else if ("C005".equals(company)) {
            return "B5";
        } else if ("C006".equals(company)) {
            return "B6";
        }
        return null;
    }

}

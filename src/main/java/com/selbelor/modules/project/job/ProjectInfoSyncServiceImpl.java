/*
 * Pushes the project master data of one tenant to an external finance system. execute lists the
 * tenant's ProjectBaseInfo rows and turns each into a JSON item whose owner, department, chief
 * inspector and contract fields come from employee, organization and contract lookups. All items
 * go out in one POST. getToken is called once per run to get an access token by client
 * credentials, appended to the project URL as access_token. No request is sent when the tenant has
 * no projects.
 */
package com.selbelor.modules.project.job;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.service.SalesContractApiService;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class ProjectInfoSyncServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ProjectInfoSyncServiceImpl.class);

    /**
     * The four finance.config values are the token endpoint, the project sync endpoint and the
     * client id and secret that getToken sends.
     */
    @Value("${finance.config.tokenUrl}")
    private String tokenUrl;

    @Value("${finance.config.projectUrl}")
    private String projectUrl;

    @Value("${finance.config.clientId}")
    private String clientId;

    @Value("${finance.config.clientSecret}")
    private String clientSecret;

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Autowired
    private EmployeeInfoRpcService employeeInfoRpcService;


    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;


    /**
     * 合同查询服务
     */
    @Autowired
    @Lazy
    private SalesContractApiService salesContractApiService;

    public void execute(String parameter) {
        log.info("execute_ProjectInfoSyncServiceImpl:" + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        // Declared outside the loop but reset to null for each project before the lookup, so a
        // department found for one project is never carried into the next project's item.
        PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = null;
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        List<ProjectBaseInfo> baseInfoList = projectBaseInfoService.list(new QueryWrapper<ProjectBaseInfo>().eq("els_account", elsAccount));
        if (!baseInfoList.isEmpty()) {
            JSONArray array = new JSONArray();
            for (ProjectBaseInfo baseInfo : baseInfoList) {
                JSONObject itemObj = new JSONObject();
                itemObj.put("code", baseInfo.getProjectNumber());
                itemObj.put("project_name", baseInfo.getProjectName());
                //根据项目经理的SubAccountId得到工号抛出去 主数据发送
                ElsEmployeInfoDTO elsEmployeInfoDTO = employeeInfoRpcService.getEmployeeInfoBySubAccountId1(baseInfo.getProjectManagerId());
                // project_owner is the manager's work number and is left out of the item when the
                // lookup returns null.
                if (elsEmployeInfoDTO != null) {
                    itemObj.put("project_owner", elsEmployeInfoDTO.getWorkNum());
                }
                //根据实际归属部门的部门Id得到编码抛出去 主数据发送
                purchaseOrganizationInfoDTO = null;
                // The department lookup runs only for a non-blank department id, takes the tenant
                // from TenantContext rather than elsAccount, passes type dept with the department
                // id as code, and project_department is omitted when nothing is found.
                if (StringUtils.isNotBlank(baseInfo.getAffiliatedDepartmentId())) {
                    purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", baseInfo.getAffiliatedDepartmentId());
                }
                if (purchaseOrganizationInfoDTO != null) {
                    itemObj.put("project_department", purchaseOrganizationInfoDTO.getOrgCode());
                }
                itemObj.put("description", baseInfo.getRemark());
                // enabled_flag is N only for status stop; every other status, including null,
                // gives Y.
                String isOpend = "Y";
                if ("stop".equals(baseInfo.getProjectStatus())) {
                    isOpend = "N";
                }
                itemObj.put("enabled_flag", isOpend);
                // project_status is reduced to two values: conclusion and stop become complete,
                // anything else becomes incomplete; for example a stopped project is sent with
                // enabled_flag N and project_status complete.
                String projectStatus = baseInfo.getProjectStatus();
                if ("conclusion".equals(projectStatus) || "stop".equals(projectStatus)) {
                    projectStatus = "complete";
                } else {
                    projectStatus = "incomplete";
                }
                // column9 carries the chief inspector's login name, added only when an inspector
                // id is set and the employee is found.
                if (StringUtils.isNotBlank(baseInfo.getProjectChiefInspectorId())) {
                    ElsEmployeInfoDTO chiefInspectorInfo = employeeInfoRpcService.getEmployeeInfoBySubAccountId(baseInfo.getProjectChiefInspectorId());
                    if (chiefInspectorInfo != null) {
                        itemObj.put("column9", chiefInspectorInfo.getLoginName());
                    }
                }
                // column10 carries the number returned for the parent contract id, added only when
                // that number is non-blank.
                if (StringUtils.isNotBlank(baseInfo.getParentContractBaseinfoId())) {
                    String contractNumber = salesContractApiService.selectById(baseInfo.getParentContractBaseinfoId());
                    if (StringUtils.isNotBlank(contractNumber)) {
                        itemObj.put("column10", contractNumber);
                    }
                }
                itemObj.put("project_status", projectStatus);
                itemObj.put("parent_code", baseInfo.getParentProjectId());// 父项目
                array.add(itemObj);
            }
            // The envelope holds a 32-character id from IdWorker, the current time in milliseconds
            // and the array with every project item.
            JSONObject requestParam = new JSONObject();
            requestParam.put("bizld", IdWorker.get32UUID());
            requestParam.put("timestamp", System.currentTimeMillis());
            requestParam.put("data", array);
            // A token is fetched here on every run, just before the POST, and sent as a query
            // parameter.
            String synchronizationUrl = projectUrl + "?access_token=" + getToken();
            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");
            log.info("ProjectInfoSyncServiceImpl request : {} ", JSON.toJSONString(requestParam));
            // The body is sent as JSON; the response is only logged, and execute does not read or
            // check it.
            String response = HttpRequest.post(synchronizationUrl)
                    .addHeaders(header)
                    .body(requestParam.toJSONString())
                    .execute().body();
            log.info("ProjectInfoSyncServiceImpl response：{} ", response);
        } else {
            log.info("baseInfoList_size_0");
        }
    }

    /**
     * Sends grant_type client_credentials with the client id and secret as form parameters on a
     * GET to tokenUrl and returns data.access_token from the JSON reply, so the reply must contain
     * a data object holding that field.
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
}

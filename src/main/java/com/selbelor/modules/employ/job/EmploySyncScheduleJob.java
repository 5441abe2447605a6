/*
 * Sends the employee records returned by elsEmployeInfoService.list() for one tenant to the user
 * endpoint read from FinanceConfig, in pages of up to 1500 per request. execute sets the tenant,
 * lists the employees and calls syncUserDepartment. For each page it builds one map per employee,
 * looking up the department's cost center through the organization service and the base city
 * through a dictionary item. It then posts the page with a freshly fetched token. Pages are sent
 * one after another, so an exception on any page stops the pages after it.
 */
package com.selbelor.modules.employ.job;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.employ.config.FinanceConfig;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.employ.util.ConvertCostCenterUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc 同步员工信息到云简（定时任务）
 */
@Service
public class EmploySyncScheduleJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(EmploySyncScheduleJob.class);

    /**
     * Read once when the bean is constructed, so FinanceConfig must be obtainable from
     * SpringContextUtils by then.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(FinanceConfig.class).getConfig();
    private String tokenUrl = configMap.get("tokenUrl");
    private String userUrl = configMap.get("userUrl");
    private String clientId = configMap.get("clientId");
    private String clientSecret = configMap.get("clientSecret");

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    @Resource
    private DictItemService dictItemService;

    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    @SuppressWarnings("unchecked")
    public void execute(String parameter) {
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = paramObj.getString("tenantId");

        // A blank tenantId defaults to "100000", as in the department job.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId);

        List<ElsEmployeInfo> employeInfoList = elsEmployeInfoService.list();
        elsEmployeInfoService.syncUserDepartment();
        if (!CollectionUtils.isEmpty(employeInfoList)) {
            // The page count is the ceiling of size over pageSize: 3200 employees give 3200 / 1500
            // = 2 with a remainder, so 3 pages.
            int pageSize = 1500;
            int pages;
            if (employeInfoList.size() % pageSize == 0) {
                pages = employeInfoList.size() / pageSize;
            } else {
                pages = employeInfoList.size() / pageSize + 1;
            }

            // flagId counts pages and is appended to each page's id, so the id for page 2 ends in
            // "2".
            int flagId = 0;
            for (int i = 1; i <= pages; i++) {
                // Indexes are 1-based and inclusive. With 3200 employees, page 3 spans 3001 to
                // 4500, clamped to 3200, and get(j - 1) turns them back into 0-based list
                // positions.
                int firstIndex = (i - 1) * pageSize + 1;
                int lastIndex = i * pageSize;
                if (lastIndex > employeInfoList.size()) {
                    lastIndex = employeInfoList.size();
                }

                List<HashMap<String, Object>> userMaps = new ArrayList<>();

                HashMap<String, Object> userMap;
                for (int j = firstIndex; j <= lastIndex; j++) {
                    userMap = new HashMap<>();

                    ElsEmployeInfo elsEmployeInfo = employeInfoList.get(j - 1);
                    // Companies missing from convertCompanyCode get a null branch_code.
                    userMap.put("branch_code", convertCompanyCode(elsEmployeInfo.getCompany()));
                    userMap.put("code", elsEmployeInfo.getWorkNum());
                    userMap.put("nationality", "CHN");

                    String nickName = elsEmployeInfo.getLoginName();
                    // If the login name contains any digit from 1 to 9, its last character is
                    // dropped, whatever that character is: "name2" becomes "name" and "ab3c"
                    // becomes "ab3". The digit 0 alone does not trigger this, and a null login
                    // name throws NullPointerException here.
                    if (nickName.contains("1") || nickName.contains("2") || nickName.contains("3") ||
                            nickName.contains("4") || nickName.contains("5") || nickName.contains("6") ||
                            nickName.contains("7") || nickName.contains("8") || nickName.contains("9")) {
                        nickName = nickName.substring(0, nickName.length() - 1);
                    }

                    userMap.put("full_name", nickName);
                    // fbk7 wins over getEmail, and when both are blank the key is left out;
                    // user_name below follows the same rule.
                    if (StringUtils.isNotBlank(elsEmployeInfo.getFbk7())) {
                        userMap.put("email_address", elsEmployeInfo.getFbk7());
                    }
                    if (StringUtils.isBlank(elsEmployeInfo.getFbk7()) && StringUtils.isNotBlank(elsEmployeInfo.getEmail())) {
                        userMap.put("email_address", elsEmployeInfo.getEmail());
                    }
                    // The department code is also the key for the org lookup below: one RPC per
                    // employee finds the dept org for the current tenant. cost_center_code comes
                    // from that org's fbk5 and is omitted when no org matches.
                    userMap.put("department_code", elsEmployeInfo.getDepartment()); //部门编码

                    //查询成本中心
                    PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", elsEmployeInfo.getDepartment());
                    if (dept != null) {
                        userMap.put("cost_center_code", new ConvertCostCenterUtil().convertCostCenter(dept.getFbk5()));
                    }

                    userMap.put("mobile", elsEmployeInfo.getPhone());

                    if (StringUtils.isNotBlank(elsEmployeInfo.getFbk7())) {
                        userMap.put("user_name", elsEmployeInfo.getFbk7());
                    }

                    if (StringUtils.isBlank(elsEmployeInfo.getFbk7()) && StringUtils.isNotBlank(elsEmployeInfo.getEmail())) {
                        userMap.put("user_name", elsEmployeInfo.getEmail());
                    }

                    String enabledFlag = "Y";
                    // ON_LEAVE always disables the employee. Otherwise a termDate earlier than now
                    // disables it, so a termDate later than now keeps "Y" until that moment
                    // passes.
                    if (EmployInfoStatusEnum.ON_LEAVE.getValue().equals(elsEmployeInfo.getEmployeeStatus())) {
                        enabledFlag = "N";
                    } else {
                        if (elsEmployeInfo.getTermDate() != null && new Date().compareTo(elsEmployeInfo.getTermDate()) > 0) {
                            enabledFlag = "N";
                        }
                    }

                    userMap.put("enabled_flag", enabledFlag);
                    userMap.put("gender", elsEmployeInfo.getSex());

                    if (StringUtils.isNotEmpty(elsEmployeInfo.getUserImages())) {
                        // The userImages value is matched against item_value within one fixed
                        // dictionary, and the matching item's text is sent as base_city; no match
                        // leaves base_city out.
                        QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
                        queryWrapper.eq("item_value", elsEmployeInfo.getUserImages()).eq("dict_id", "1600017525960056834");
                        DictItem dictItem = dictItemService.getOne(queryWrapper);
                        if (dictItem != null) {
                            userMap.put("base_city", dictItem.getItemText());
                        }
                    }

                    // Birthday, joining and resignation dates are sent as text in this pattern;
                    // the formatter is built anew for each employee.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (elsEmployeInfo.getBirthDate() != null) {
                        userMap.put("birthday", simpleDateFormat.format(elsEmployeInfo.getBirthDate()));
                    }

                    if (elsEmployeInfo.getHireDate() != null) {
                        userMap.put("date_of_joining", simpleDateFormat.format(elsEmployeInfo.getHireDate()));
                    }
                    if (elsEmployeInfo.getTermDate() != null) {
                        userMap.put("resignation_date", simpleDateFormat.format(elsEmployeInfo.getTermDate()));
                    } else {
                        // resignation_date is put as null when there is no termDate; with
                        // fastjson's default settings a null map value is left out of the JSON
                        // text.
                        userMap.put("resignation_date", null);
                    }

                    if (StringUtils.isNotEmpty(elsEmployeInfo.getIdNumber())) {
                        userMap.put("id_card", elsEmployeInfo.getIdNumber());
                    }
                    userMaps.add(userMap);
                }

                log.error("上传员工信息的map集合数据==================={}", userMaps.size());

                Object[] reqArrs = userMaps.toArray();
                log.error("上传人员数据信息============{}", reqArrs.length);

                // 生成的bizld
                flagId++;
                // The batch id is an IdWorker id string with the page number appended, sent under
                // the key "bizId".
                String bizld = IdWorker.getIdStr() + flagId;
                if (StringUtils.isBlank(bizld)){
                    System.out.println("==================================" + bizld);
                }

                // 获取token
                String token = getToken();

                // A new token is fetched for every page.
                String userSynchronizationUrl = userUrl + "?access_token=" + token;

                long timestamp = System.currentTimeMillis();
                long starttime = timestamp;

                HashMap<String, Object> reqMap = new HashMap<>();
                reqMap.put("bizId", bizld);
                reqMap.put("timestamp", timestamp);
                reqMap.put("data", reqArrs);
                String s = JSONObject.toJSONString(reqMap);

                log.error("请求参数bizId==================={}, 人数={}", bizld, reqArrs.length);

                Map<String, String> header = new HashMap<String, String>();
                header.put("Content-Type", "application/json");

                // The response is parsed and logged only; nothing in it is checked before the next
                // page is sent.
                String response = HttpRequest.post(userSynchronizationUrl).addHeaders(header).body(s).execute().body();

                JSONObject responseObj = JSONObject.parseObject(response);
                log.error("云简接口批量同步人员信息===={}", responseObj.toJSONString());

                long end = System.currentTimeMillis();
                // end minus starttime is in milliseconds and covers this page only, from building
                // its request to logging its response.
                log.error("批量同步人员程序执行了" + ((end - starttime)) + "秒。==============");
            }
        }
    }

    /**
     * Same token exchange as in DepartmentSyncScheduleJob: a GET to tokenUrl with
     * client-credentials form data, returning data.access_token. A reply without data throws
     * NullPointerException.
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
     * Maps "C001", "C002", "C004", "C006", "C005" and "C007" to "B1" through "B6" in that order;
     * any other value, null included, gives null.
     */
    private String convertCompanyCode(String company) {
        if ("C001".equals(company)) {
            return "B1";
        } else if ("C002".equals(company)) {
            return "B2";
        } else if ("C004".equals(company)) {
            return "B3";
        } else if ("C006".equals(company)) {
            return "B4";
        } else if ("C005".equals(company)) {
            return "B5";
        } else if ("C007".equals(company)) {
            return "B6";
        }
        return null;
    }
}

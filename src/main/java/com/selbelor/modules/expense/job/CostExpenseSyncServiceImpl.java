/*
 * Scheduled job that pulls expense claims of four type codes, in approved or closed status, from a
 * finance API and stores each new one as a cost-expense header plus its claim lines. execute reads
 * the target account from its JSON parameter, fetches page 1 to learn the total, then requests the
 * remaining 100-record pages. Before each page request, getToken obtains a fresh access token. For
 * each claim, getCostExpense skips order numbers already stored for the account and resolves the
 * submitter to a sub-account and department through RPC services. It then links a project
 * according to the type code, saves the header and batch-saves the mapped lines.
 */
package com.selbelor.modules.expense.job;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.entity.CostExpenseItem;
import com.selbelor.modules.expense.service.CostExpenseItemService;
import com.selbelor.modules.expense.service.CostExpenseService;
import com.selbelor.modules.mainData.api.service.OrgRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
public class CostExpenseSyncServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(CostExpenseSyncServiceImpl.class);
    /**
     * Token endpoint from configuration; getToken calls it with the client id and secret below.
     */
    @Value("${finance.config.tokenUrl}")
    private String tokenUrl;
    /**
     * Claims endpoint; each page request appends a freshly fetched token as the access_token query
     * parameter.
     */
    @Value("${finance.config.expenseUrl}")
    private String expenseUrl;
    @Value("${finance.config.clientId}")
    private String clientId;
    @Value("${finance.config.clientSecret}")
    private String clientSecret;
    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;
    @Autowired
    private CostExpenseService costExpenseService;
    @Autowired
    private CostExpenseItemService costExpenseItemService;
    /**
     * Lazy injection defers resolving this RPC bean until first use; it maps a submitter's email,
     * or a presale project name, to a sub-account.
     */
    @Autowired
    @Lazy
    private AccountExtendRpcService accountExtendRpcService;
    /**
     * Resolves a sub-account's org code to a department id and name.
     */
    @Autowired
    @Lazy
    private OrgRpcService orgRpcService;


    @Override
    public void execute(String parameter) {
        log.info("execute_ProjectInfoSyncServiceImpl:" +parameter);
        // The parameter must be a JSON object carrying elsAccount; a blank value aborts the run
        // before any remote call.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        // Fixed start of the query window; the end is the moment of each page request, so every
        // run re-reads the whole window and relies on the order-number check to skip records
        // already stored.
        Date startTime = DateUtil.parseDateTime("2023-01-01 00:00:00");
        int total = this.getCostExpense(1,startTime,elsAccount);
        // Page 1 returned the total, so the remaining pages run from 2 to total/100+1. Total 250
        // gives 3, so pages 2 and 3 are fetched; total 200 also gives 3, so a third page is
        // requested; total 0 or a failed first call gives 1, so no further requests are made.
        for (int num = 2; num <= total / 100 + 1; num++) {
            this.getCostExpense(num, startTime,elsAccount);
        }
    }

    /**
     * 获取报销单信息
     * @param currentNum
     * @return
     */
    private int getCostExpense(int currentNum, Date lastTime,String elsAccount) {
        //分页请求上游
        JSONObject reqMap = new JSONObject();
        // Page size 100 must match the divisor execute uses to compute the page count.
        reqMap.put("page_size", Integer.valueOf(100));
        reqMap.put("page_num", Integer.valueOf(currentNum));

        // Only these type codes are requested, and the same array filters each returned claim
        // again below.
        String[] arrayType = {"101","102","104","105"};
        reqMap.put("type_codes", arrayType);
        String[] arrayStatus = {"approved","closed"};
        reqMap.put("statuses", arrayStatus);
        // Times are sent as epoch milliseconds; the end time is taken anew for each page, so later
        // pages query a slightly wider window.
        reqMap.put("start_datetime", lastTime.getTime());
        reqMap.put("end_datetime", new Date().getTime());

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        // getToken runs for every page, so each page costs two HTTP calls.
        String synchronizationUrl = expenseUrl+"?access_token="+getToken();
        //执行访问数据
        String response = HttpRequest.post(synchronizationUrl).addHeaders(header).body(reqMap.toJSONString()).execute().body();
        log.info("接口返回："+response);
        JSONObject resultObj = JSONObject.parseObject(response);
        String resCode = resultObj.getString("resCode");
        int totalCount = 0;
        // Only resCode 200000 counts as success; any other code returns 0 without storing
        // anything, and on page 1 that stops all paging.
        if ("200000".equals(resCode)){
            JSONObject data = resultObj.getJSONObject("data");
            totalCount = data.getIntValue("total_count");  //总条数
            // An empty result returns at once without reading page_info.
            if (totalCount == 0){
                return totalCount;
            }
            JSONArray array = data.getJSONArray("page_info");
            for (Object obj:array){
                JSONObject headObj = (JSONObject) obj;
                // Template fields are fixed defaults; the object is simply dropped if a later
                // check continues the loop before save.
                CostExpense costExpense = new CostExpense();
                costExpense.setElsAccount(elsAccount);
                costExpense.setTemplateName("标准模板");
                costExpense.setTemplateNumber("TC2022122701");
                costExpense.setTemplateAccount("100000");
                costExpense.setTemplateVersion(1);

                JSONObject header_type = (JSONObject) headObj.get("header_type");
                //单据类型
                String code = header_type.get("code").toString();
                if (!Arrays.asList(arrayType).contains(code)){
                    continue;
                }
                String orderNo = headObj.get("code").toString();
                // Duplicate guard: a claim whose code is already stored as order_no for this
                // account is skipped, so rerunning over the same window adds no second header or
                // lines for it.
                CostExpense costDb = costExpenseService.getOne(new QueryWrapper<CostExpense>().eq("els_account", elsAccount).eq("order_no", orderNo).last("limit 1"));
                if ( costDb != null){
                    continue;
                }else {
                    costExpense.setOrderNo(orderNo);
                    costExpense.setId(IdWorker.getIdStr());
                }
                // Every code reaching this point passed the filter above, so each of the four gets
                // a cost type.
                switch (code){
                    case "101": costExpense.setCostType("project");
                        break;
                    case "102": costExpense.setCostType("presale");
                        break;
                    case "104": costExpense.setCostType("other");
                        break;
                    case "105": costExpense.setCostType("sale");
                        break;
                }
                //创建时间
                if (headObj.get("submit_date") != null){
                    // submit_date holds epoch milliseconds; when a submitter is present, it is
                    // replaced below by the import time.
                    Long submit_date = (Long) headObj.get("submit_date");
                    Date submitDate = new Date(Long.parseLong(String.valueOf(submit_date)));
                    costExpense.setCreateTime(submitDate);
                }
                //审核通过
                costExpense.setCheckStatus("3");
                // Check status and pass time are set at import, not taken from the claim.
                costExpense.setPassTime(new Date());
                //用户信息
                if (headObj.get("submit_user") != null){
                    // When submit_user is absent, the header is still saved, with no user, creator
                    // or department.
                    JSONObject submitUser = (JSONObject) headObj.get("submit_user");
                    //邮箱地址
                    String fullName="";
                    Object email_address = null;
                    if (submitUser.get("email_address") != null) {
                        email_address = submitUser.get("email_address");  //按邮箱查找账号
                        // The email address serves as the account lookup name; without an email,
                        // fullName stays empty and is still passed to the lookup.
                        fullName = (String) email_address;
                    }
                    //获取els账号
                    ElsSubAccountDTO accountDTO = accountExtendRpcService.getAccountByName(elsAccount, fullName );
                    // A claim whose submitter has no matching sub-account is skipped unsaved; for
                    // one specific project name an error line is logged as well.
                    if (accountDTO == null){
                        if (headObj.getJSONObject("project") != null && "示例演示工程".equals(headObj.getJSONObject("project").getString("project_name"))){
                            log.error("----------------------------REALNAMEWY"+fullName);
                        }
                        continue;
                    }
                    costExpense.setUserId(accountDTO.getId());
                    costExpense.setUserName(fullName);
                    costExpense.setCreateBy(accountDTO.getSubAccount());
                    costExpense.setCreateById(accountDTO.getId());
                    // Creation time becomes the import time, replacing the submit date set above.
                    costExpense.setCreateTime(new Date());
                    //获取部门
                    PurchaseOrganizationInfoDTO orgInfo = orgRpcService.getOrgInfoById(accountDTO.getOrgCode());
                    if (orgInfo != null) {
                        costExpense.setDepartmentId(orgInfo.getId());
                        costExpense.setDepartmentName(orgInfo.getOrgName());
                    }
                }

                //交易行信息
                JSONArray claim_lines = (JSONArray) headObj.get("claim_lines");
                //预售定制化字段，项目名称和部门全路径
                JSONObject column14_obj = (JSONObject) headObj.get("column14_obj");
                // Type 101 needs a project with the same name under this account; without one the
                // claim is skipped unsaved, even after the account lookups above.
                if ("101".equals(code)){
                    //项目信息
                    JSONObject project = (JSONObject) headObj.get("project");
                    String projectName = project.get("project_name").toString();//项目名称
                    ProjectBaseInfo baseInfo = projectBaseInfoService.getOne(new QueryWrapper<ProjectBaseInfo>().eq("els_account", elsAccount).eq("project_name", projectName).last("limit 1"));
                    if (baseInfo != null){
                        costExpense.setProjectName(projectName);
                        costExpense.setProjectId(baseInfo.getId());
                    }else {
                        continue;
                    }
                }else if ("105".equals(code)){

                }else if ("104".equals(code)){

                }else if ("102".equals(code)){
                    //预售部门获取
                    if (column14_obj != null && !column14_obj.isEmpty()){
                        String value_meaning = (String) column14_obj.get("value_meaning");
                        if (value_meaning != null && value_meaning.contains("/")){
                            String[] split = value_meaning.split("/");
                            String projectName = split[0];
                            costExpense.setProjectName(projectName);
                            ElsSubAccountDTO accountDTO = accountExtendRpcService.getAccountByName(elsAccount, projectName);
                            if (accountDTO != null){
                                costExpense.setProjectId(accountDTO.getId());
                            }
                        }
                    }
                }

                //总金额信息
                //申请金额
                BigDecimal totalAmount = headObj.getBigDecimal("total_amount");
                costExpense.setAmount(totalAmount);
                costExpense.setCheckExpensesAmount(totalAmount);
                //核销金额
                BigDecimal totalFinClaimAmount = headObj.getBigDecimal("total_fin_claim_amount");
                if (totalFinClaimAmount != null){
                    costExpense.setCheckExpensesAmount(totalFinClaimAmount);
                }

                // The header is saved before its lines are built, so the lines can carry its id as
                // headId.
                costExpenseService.save(costExpense);

                //核销单明细生成
                if (claim_lines != null && !claim_lines.isEmpty()){
                    // Re-parses the lines into a plain list whose elements are cast back to
                    // JSONObject below.
                    List<Object> claimLines = JSONArray.parseArray(claim_lines.toJSONString(),Object.class);
                    int sortNo = 0;
                    if (claimLines != null && !claimLines.isEmpty()){
                        List<CostExpenseItem> expenseItemList = new ArrayList<>();
                        for (Object claimLine:claimLines){
                            JSONObject claimLineObj = (JSONObject) claimLine;
                            CostExpenseItem costExpenseItem = new CostExpenseItem();
                            costExpenseItem.setId(IdWorker.getIdStr());
                            costExpenseItem.setHeadId(costExpense.getId());
                            // The counter advances for every line, including lines later skipped
                            // for their type, so saved indexes can have gaps and the count logged
                            // below includes skipped lines.
                            costExpenseItem.setSortIndex(++sortNo);
                            costExpenseItem.setElsAccount(elsAccount);
                            //费用发生日期
                            Long receipt_date = (Long) claimLineObj.get("receipt_date");
                            if (receipt_date != null){
                                Date receiptDate = new Date(Long.parseLong(String.valueOf(receipt_date)));
                                costExpenseItem.setCostDate(receiptDate);
                            }
                            // Each line inherits the header's cost type.
                            costExpenseItem.setCostType(costExpense.getCostType());
                            //费用类型
                            JSONObject exp_type = (JSONObject) claimLineObj.get("exp_type");
                            // Lines without exp_type.type_code are skipped.
                            if (exp_type != null && exp_type.get("type_code")!=null){
                                //费用类型代码
                                String type = exp_type.get("type_code").toString();
                                // Only these 25 codes produce a line; JK001 and JK002 pass this
                                // check but match no case below, so their receipt type stays
                                // unset.
                                String[] types = {"CL001","CL002","CL003","CL004","CL005","CL006","CL007","CL008","CL009","CL010","CL011","ZD001","XZ001",
                                        "XZ002","XZ021","XZ003","XZ004","XZ005","XZ006","FL001","FL002","FL003","FL004","JK001","JK002"};
                                if (Arrays.asList(types).contains(type)){
                                    // Several administrative codes map onto the same receipt type,
                                    // "working".
                                    switch (type){
                                        case "CL001":costExpenseItem.setReceiptType("plane");
                                            break;//飞机
                                        case "CL002":costExpenseItem.setReceiptType("train");
                                            break;//火车
                                        case "CL003" :costExpenseItem.setReceiptType("bus");
                                            break;//汽车
                                        case "CL004":costExpenseItem.setReceiptType("petrol");
                                            break;//油费
                                        case "CL005":costExpenseItem.setReceiptType("traffic");
                                            break;//交通补助费
                                        case "CL006":costExpenseItem.setReceiptType("roadbridge");
                                            break;//路桥费
                                        case "CL007":costExpenseItem.setReceiptType("hotel");
                                            break;//酒店费
                                        case "CL008":costExpenseItem.setReceiptType("allowance");
                                            break;//伙食补助费
                                        case "CL009":costExpenseItem.setReceiptType("transportationSubsidy");
                                            break;//车补
                                        case "CL010":costExpenseItem.setReceiptType("parking");
                                            break;//停车费
                                        case "CL011" :costExpenseItem.setReceiptType("allowance2");
                                            break;//餐补
                                        case "ZD001" :costExpenseItem.setReceiptType("receive");
                                            break;
                                        case "XZ001" :costExpenseItem.setReceiptType("working");
                                            break;//文具费
                                        case "XZ002" :costExpenseItem.setReceiptType("working");
                                            break;//资料印刷费
                                        case "XZ021" :costExpenseItem.setReceiptType("express");
                                            break;//快递费
                                        case "XZ003" :costExpenseItem.setReceiptType("working");
                                            break;//招聘费
                                        case "XZ004" :costExpenseItem.setReceiptType("working");
                                            break;//办公设备
                                        case "XZ005" :costExpenseItem.setReceiptType("rent");
                                            break;//租金
                                        case "XZ006" :costExpenseItem.setReceiptType("working");
                                            break;//会议用餐费
                                        case "FL001" :costExpenseItem.setReceiptType("toiletry");
                                            break;//卫生用品
                                        case "FL002" :costExpenseItem.setReceiptType("nucleicTest");
                                            break;//核酸检测费
                                        case "FL003" :costExpenseItem.setReceiptType("welfare");
                                            break;//福利费
                                        case "FL004" :costExpenseItem.setReceiptType("training");
                                            break;//培训费

                                    }

                                    //项目编号
                                    String baseinfoId = costExpense.getProjectId();
                                    // The project link is copied only for project and presale
                                    // headers that received a project id. The cost department is
                                    // filled only for project headers, from the project record's
                                    // affiliated department.
                                    if (StrUtil.isNotEmpty(baseinfoId) && ("project".equals(costExpense.getCostType()) || "presale".equals(costExpense.getCostType()))){
                                        //成本项目id
                                        costExpenseItem.setProjectId(baseinfoId);
                                        costExpenseItem.setProjectName(costExpense.getProjectName());

                                        //成本部门信息获取
                                        ProjectBaseInfo projectmgrBaseinfo1 =  projectBaseInfoService.getById(baseinfoId);
                                        if (projectmgrBaseinfo1 != null && "project".equals(costExpense.getCostType())) {
                                            costExpenseItem.setCostDepartmentId(projectmgrBaseinfo1.getAffiliatedDepartmentId());
                                            costExpenseItem.setCostDepartmentName(projectmgrBaseinfo1.getAffiliatedDepartmentName());
                                        }
                                    }

                                    //申请金额
                                    BigDecimal claimAmount = claimLineObj.getBigDecimal("claim_amount");
                                    // Missing line amounts are stored as zero rather than null.
                                    costExpenseItem.setAmount(BigDecimal.ZERO);
                                    if (claimAmount != null){
                                        costExpenseItem.setAmount(claimAmount);
                                    }
                                    //核销金额
                                    BigDecimal finClaimAmount = claimLineObj.getBigDecimal("fin_claim_amount");
                                    costExpenseItem.setCheckExpensesAmount(BigDecimal.ZERO);
                                    if(finClaimAmount != null){
                                        costExpenseItem.setCheckExpensesAmount(finClaimAmount);
                                    }
                                    expenseItemList.add(costExpenseItem);
                                }else {
                                    // Unlisted expense types drop the line; for one specific
                                    // project name an error line is logged as well.
                                    if (headObj.getJSONObject("project") != null && "示例演示工程".equals(headObj.getJSONObject("project").getString("project_name"))){
                                        log.error("----------------------------TYPEWY------------------------");
                                    }
                                    continue;
                                }

                            }else {
                                continue;
                            }
                        }
                        log.info("单据号为："+costExpense.getOrderNo()+"的报销单有==========={}条数据",sortNo);
                        // All accepted lines are saved in one batch after mapping; if none
                        // qualified, the list passed is empty.
                        costExpenseItemService.saveBatch(expenseItemList);
                    }
                }else {
                    log.info("单据号为："+costExpense.getOrderNo()+"的报销单有===========0条数据");
                }
            }
        }
        // Returns the remote total, not the number saved, so execute can size its paging.
        return totalCount;
    }

    /**
     * Client-credentials token request sent as a GET with form parameters; the token is read from
     * data.access_token and is not cached, so every call makes a new request.
     */
    private String getToken() {

        //请求认证token信息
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

/*
 * Pulls departments, the account set coded 017 and warehouses from U8 through paged interface
 * calls and turns each into a PurchaseOrganizationInfo record built on the default "org" template.
 * execute holds a Redis key as a run lock, builds one prototype record from the template defaults
 * and hands it to the three fetchers, which copy it for every record they build. The merged list
 * is upserted under the configured purchase account, matching on category and code. Only after
 * both writes does updateSupplierBusinessId re-read all rows and set each record's superBusinessId
 * parent link, so parents saved in the same run can be found.
 */
package com.selbelor.modules.org.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;
import com.selbelor.modules.org.utils.U8Utility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * U8组织架构定时任务接口
 *
 */
@Service("organizationChartFromU8Job")
public class OrganizationChartFromU8Job implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(OrganizationChartFromU8Job.class);

    /**
     * 从U8接口查询结果集数量限定
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");
    /**
     * Key whose presence marks a run in progress; execute only checks that a value exists under
     * it, never what the value is.
     */
    private static final String organizationChartFromU8Job_key = "organizationChartFromU8Job_key";
    private static final String organizationChartFromU8Job_value = "organizationChartFromU8Job_value";
    /**
     * Stamped as elsAccount on every record built here and used as the account filter when
     * matching existing rows.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;
    /**
     * Sent as both from_account and to_account in every U8 request header built by builJsonObject.
     */
    @Value("${U8.fromAccount}")
    private String fromAccount;
    @Value("${U8.appKey}")
    private String appKey;
    @Value("${U8.appSecret}")
    private String appSecret;
    @Resource
    private U8Utility u8Utility;
    @Resource
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    @Resource
    private RedisUtil redisUtil;

    @Autowired
    private TemplateRpcService templateRpcService;

    /**
     * The parameter is a JSON object string carrying tenantId and executeType; only executeType
     * "batch" is handled, and any other value throws. Every failure after the lock check is logged
     * and swallowed in the catch block, so the caller never receives an exception.
     */
    @Override
    public void execute(String parameter) {
        try{
            // The Redis key acts as a run lock. A second call made while the key exists stops
            // here and leaves the lock of the run still in progress in place.
            if(null != redisUtil.get(organizationChartFromU8Job_key)){
                log.warn("U8系统拉取组织架构定时任务接口正在执行中,请勿重复发起请求！");
                return;
            }

            // The lock is taken only after the check above passes; the 60*60 = 3600 passed to
            // RedisUtil is its expiry, which lets the key lapse even if neither delete below is
            // reached.
            redisUtil.set(organizationChartFromU8Job_key,organizationChartFromU8Job_value,60*60);
            log.info("U8系统提取组织架构定时任务，开始执行："+new Date());

            // A parameter that is not a JSON object fails here and lands in the catch block, which
            // releases the lock.
            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");
            /**
             * batch:批量查询引入的组织
             */
            String executeType = paramObj.getString("executeType");

            // The tenant is bound before the template lookup and the service queries so that those
            // calls see it.
            TenantContext.setTenant(tenantId);
            if (StringUtils.isEmpty(tenantId)) {
                throw new ELSBootException("tenantId不可为空！");
            }

            // 1.获取默认模板
            List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("org");
            // Throws when no default template exists, which aborts the run through the catch
            // block; when several exist, only the first is used.
            Assert.notEmpty(templateList, "请先配置组织管理模板");

            TemplateHeadDTO template = templateList.get(0);
            Map<String, String> headDefaultValue = templateRpcService
                    .getDefaultValueMap(template.getElsAccount(),
                            template.getTemplateNumber(),
                            String.valueOf(template.getTemplateVersion()));
            // The default value map becomes the prototype record through a JSON round trip, so map
            // keys that match entity property names fill those fields. Template, audit and
            // currency fields are then stamped on it, and each fetcher copies it into every record
            // it builds.
            PurchaseOrganizationInfo insert = JSON
                    .parseObject(JSON.toJSONString(headDefaultValue), PurchaseOrganizationInfo.class);
            insert.setTemplateNumber(template.getTemplateNumber());
            insert.setTemplateName(template.getTemplateName());
            insert.setTemplateVersion(template.getTemplateVersion());
            insert.setTemplateAccount(template.getElsAccount());
            insert.setCreateBy("1001");
            insert.setCreateTime(new Date());
            insert.setUpdateBy("1001");
            insert.setUpdateTime(new Date());
            insert.setChargeCurrency("CNY"); //默认币种人民币

            if(StringUtils.equals(executeType,"batch")){
                List<PurchaseOrganizationInfo> allPurchaseOrganizationInfoList = new ArrayList<>();
                // A probe header for page 1 with one row per page; the fetchers read only errcode
                // and row_count from the reply. The same object, with one token, is shared by all
                // three probe calls.
                JSONObject object = builJsonObject(1,1);

                List<PurchaseOrganizationInfo> departmentInfoList = getDepartmentFromU8(object,executeType,insert);
                List<PurchaseOrganizationInfo> accountInfoList = getAccountFromU8(object,executeType,insert);
                List<PurchaseOrganizationInfo> warehouseInfoList = getWarehouseFromU8(object,executeType,insert);

                // Departments come first, then the account set records, then warehouses; this
                // order carries into the insert and update lists and into parent linking.
                allPurchaseOrganizationInfoList.addAll(departmentInfoList);
                allPurchaseOrganizationInfoList.addAll(accountInfoList);
                allPurchaseOrganizationInfoList.addAll(warehouseInfoList);

                if(null == allPurchaseOrganizationInfoList || allPurchaseOrganizationInfoList.size() <= 0){
                    throw new RuntimeException("未获取到u8返回数据");
                }

                List<PurchaseOrganizationInfo> insertInfoList = new ArrayList<>();
                List<PurchaseOrganizationInfo> updateInfoList = new ArrayList<>();

                // The match key is elsAccount + orgCategoryCode + orgCode. A hit keeps the
                // incoming U8 values but swaps in the stored id, so updateBatchById overwrites
                // that row; a miss keeps the freshly generated id for insertion. Each record costs
                // a count query, plus a list query on a hit.
                for (PurchaseOrganizationInfo purchaseOrganizationInfo : allPurchaseOrganizationInfoList) {
                    int selectCount = purchaseOrganizationInfoService.lambdaQuery()
                            .eq(BaseEntity::getElsAccount, purchaseAccount)
                            .eq(PurchaseOrganizationInfo::getOrgCategoryCode, purchaseOrganizationInfo.getOrgCategoryCode())
                            .eq(PurchaseOrganizationInfo::getOrgCode, purchaseOrganizationInfo.getOrgCode())
                            .count();

                    if(selectCount > 0){
                        List<PurchaseOrganizationInfo> selectInfoList = purchaseOrganizationInfoService.lambdaQuery()
                                .eq(BaseEntity::getElsAccount, purchaseAccount)
                                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, purchaseOrganizationInfo.getOrgCategoryCode())
                                .eq(PurchaseOrganizationInfo::getOrgCode, purchaseOrganizationInfo.getOrgCode())
                                .list();

                        // When several stored rows share the key, only the first returned one is
                        // overwritten.
                        PurchaseOrganizationInfo organizationInfo = selectInfoList.get(0);
                        purchaseOrganizationInfo.setId(organizationInfo.getId());

                        updateInfoList.add(purchaseOrganizationInfo);
                    }else{
                        insertInfoList.add(purchaseOrganizationInfo);
                    }
                }

                if(null != updateInfoList && updateInfoList.size() > 0){
                    // Both writes send their statements in batches of up to 2000 records.
                    purchaseOrganizationInfoService.updateBatchById(updateInfoList,2000);
                }

                if(null != insertInfoList && insertInfoList.size()>0){
                    purchaseOrganizationInfoService.saveBatch(insertInfoList,2000);
                }

                // Must run after both writes: it re-reads all rows to find parents, so a parent
                // inserted moments ago can be linked. It receives the same objects that were
                // written, now carrying their stored ids.
                updateSupplierBusinessId(updateInfoList,insertInfoList);
            }else{
                throw new RuntimeException("非批量功能暂未开发！");
            }

            // Released on success here and on failure in the catch block, so a failed run does not
            // block the next one until expiry.
            redisUtil.del(organizationChartFromU8Job_key);
            log.info("U8系统提取组织架构定时任务，结束执行："+new Date());
        }catch (Exception e){
            log.error("U8系统拉取组织架构信息定时任务接口异常："+e.getMessage(),e);
            redisUtil.del(organizationChartFromU8Job_key);
        }
    }

    /**
     * Sets superBusinessId on every record of this run, then writes department and non-company
     * records back in one batch. Company records get an empty parent and are not rewritten here,
     * because they were already saved with an empty value.
     */
    private void updateSupplierBusinessId(List<PurchaseOrganizationInfo> updateList,List<PurchaseOrganizationInfo> insertList){
        List<PurchaseOrganizationInfo> needUpdateOrgList = new ArrayList<>();
        List<PurchaseOrganizationInfo> allOrgList = new ArrayList<>();
        List<PurchaseOrganizationInfo> endOrgList = new ArrayList<>();

        needUpdateOrgList.addAll(updateList);
        needUpdateOrgList.addAll(insertList);//本次需要做初始化处理的数据

        // No conditions are given, so the parent lookups below match on orgCode alone, regardless
        // of category or elsAccount.
        allOrgList = purchaseOrganizationInfoService.list();

        PurchaseOrganizationInfo purchaseOrganizationInfo = new PurchaseOrganizationInfo();
        PurchaseOrganizationInfo company017Info = new PurchaseOrganizationInfo();

        // Finds the companyCode row coded 017, which serves as the fallback parent. There is no
        // break, so the last match wins; when none exists, company017Info stays a blank new
        // object.
        for (PurchaseOrganizationInfo info1 : allOrgList) {
            if(StringUtils.equals(info1.getOrgCategoryCode(),"companyCode")
                    && StringUtils.equals("017",info1.getOrgCode())){
                BeanUtils.copyProperties(info1, company017Info);
            }
        }

        if(null != needUpdateOrgList && needUpdateOrgList.size() > 0){
            for (PurchaseOrganizationInfo info : needUpdateOrgList) {
                String orgCategoryCode = info.getOrgCategoryCode();
                String orgCode = info.getOrgCode();

                // For departments, fbk1 holds the U8 endflag that getDepartmentFromU8 stored ("0"
                // when empty); "1" marks a detail department.
                if(StringUtils.equals(orgCategoryCode,"dept")){//是部门
                    String fbk1 = info.getFbk1();

                    if(StringUtils.equals("1",fbk1)){//是明细
                        // The parent is the row whose code equals the first two characters. For
                        // example, department 0103 links to the first row in allOrgList coded 01,
                        // while department 01 equals its own prefix and goes straight to company
                        // 017.
                        String supplierBusinessCode = orgCode.substring(0, 2);

                        if(!StringUtils.equals(orgCode,supplierBusinessCode)){
                            for(PurchaseOrganizationInfo info1 : allOrgList){
                                if(StringUtils.equals(info1.getOrgCode(), supplierBusinessCode)){
                                    info.setSuperBusinessId(info1.getId());
                                    break;
                                }
                            }

                            // No row carries the prefix code, so the department falls back to
                            // company 017.
                            if(StringUtils.isEmpty(info.getSuperBusinessId())){
                                info.setSuperBusinessId(company017Info.getId());
                            }
                        }else{
                            info.setSuperBusinessId(company017Info.getId());
                        }
                    }else{
                        // Departments not flagged as detail always hang directly under company
                        // 017.
                        info.setSuperBusinessId(company017Info.getId());
                    }

                    endOrgList.add(info);
                }else if(StringUtils.equals(orgCategoryCode,"companyCode")){
                    // The company is a root. This empty value is not written back because the
                    // record is not added to endOrgList.
                    info.setSuperBusinessId("");
                }else {
                    // Covers the purchaseOrganization, factory and location records. For example,
                    // the purchaseOrganization copy of account 017 has prefix 01, which differs
                    // from 017, so it links to a row coded 01 if one exists and otherwise to
                    // company 017.
                    String supplierBusinessCode = info.getOrgCode().substring(0, 2);

                    if(!StringUtils.equals(info.getOrgCode(),supplierBusinessCode)){
                        for(PurchaseOrganizationInfo info1 : allOrgList){
                            if(StringUtils.equals(info1.getOrgCode(), supplierBusinessCode)){
                                info.setSuperBusinessId(info1.getId());
                                break;
                            }
                        }

                        if(StringUtils.isEmpty(info.getSuperBusinessId())){
                            info.setSuperBusinessId(company017Info.getId());
                        }
                    }else{
                        info.setSuperBusinessId(company017Info.getId());
                    }

                    endOrgList.add(info);
                }
            }

            if (null != endOrgList && endOrgList.size() > 0) {
                // A single batch write stores only the parent links worked out above, on records
                // that already carry their stored ids.
                purchaseOrganizationInfoService.updateBatchById(endOrgList,2000);
            }
        }
    }

    /**
     * 获取u8部门信息
     * @param jsonObject
     * @param executeType
     * @param insert
     * @return
     */
    private List<PurchaseOrganizationInfo> getDepartmentFromU8(JSONObject jsonObject,String executeType,PurchaseOrganizationInfo insert){
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = new ArrayList<>();

        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_GETDEPARTMENT, jsonObject,null,jsonObject,"GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");

        if(StringUtils.equals(errcode,"0")){
            String rowCount = resultObj.getString("row_count");
            // The page count is row_count divided by 2000 and rounded up: 4500 gives 3 pages, 2000
            // gives 1, and 0 gives 0.
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, BigDecimal.ROUND_UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();

            // Guarantees at least one page request even when row_count is 0.
            if(needSelectNum == 0) needSelectNum++;

            for (int i = 0; i < needSelectNum; i++) {
                JSONObject object = builJsonObject(i+1,selectNum.intValue());

                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_GETDEPARTMENT, object,null,object,"GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);

                // A failed page discards the rows gathered from earlier pages, because the
                // exception propagates to execute.
                if(!StringUtils.equals(formalResultObj.getString("errcode"),"0")){
                    throw new RuntimeException("分批获取U8部门接口:获取【第" + (i + 1) + "页】错误：" + formalResultObj.getString("errmsg"));
                }

                JSONArray resultArary = formalResultObj.getJSONArray("department");
                for (int j = 0; j < resultArary.size(); j++) {
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    String endFlag = detailObject.getString("endflag");

                    PurchaseOrganizationInfo purchaseOrganizationInfo = new PurchaseOrganizationInfo();
                    // Each record starts as a copy of the prototype and gets its own generated id,
                    // so records never share an id. The fixed category, status, source and account
                    // are set on top of the copy.
                    BeanUtils.copyProperties(insert, purchaseOrganizationInfo);
                    purchaseOrganizationInfo.setId(IdWorker.getIdStr());
                    purchaseOrganizationInfo.setOrgNature("0");
                    purchaseOrganizationInfo.setOrgCategoryCode("dept");
                    purchaseOrganizationInfo.setStatus("1");
                    purchaseOrganizationInfo.setDataSource("U8");
                    purchaseOrganizationInfo.setElsAccount(purchaseAccount);

                    // U8 rank becomes executiveLevel, and code and name fill orgCode and orgName;
                    // the name is reused as abbreviation and description.
                    purchaseOrganizationInfo.setExecutiveLevel(detailObject.getString("rank"));
                    purchaseOrganizationInfo.setOrgCode(detailObject.getString("code"));
                    purchaseOrganizationInfo.setOrgName(detailObject.getString("name"));
                    purchaseOrganizationInfo.setOrgAbbreviation(purchaseOrganizationInfo.getOrgName());
                    purchaseOrganizationInfo.setOrgDesc(purchaseOrganizationInfo.getOrgName());
                    // The endflag is kept in fbk1 for updateSupplierBusinessId, with an empty
                    // value stored as "0".
                    purchaseOrganizationInfo.setFbk1(StringUtils.isEmpty(endFlag)?"0":endFlag);
                    purchaseOrganizationInfos.add(purchaseOrganizationInfo);
                }
            }
        }else{
            throw new RuntimeException("获取U8部门接口错误：" + resultObj.getString("errmsg"));
        }

        return purchaseOrganizationInfos;
    }

    /**
     * 获取账套信息
     * @param jsonObject
     * @param executeType
     * @param insert
     * @return
     */
    private List<PurchaseOrganizationInfo> getAccountFromU8(JSONObject jsonObject,String executeType,PurchaseOrganizationInfo insert){
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = new ArrayList<>();

        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_GETACCOUNT, jsonObject,null,jsonObject,"GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");

        if(StringUtils.equals(errcode,"0")){
            String rowCount = resultObj.getString("row_count");
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, BigDecimal.ROUND_UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();

            if(needSelectNum == 0) needSelectNum++;

            for (int i = 0; i < needSelectNum; i++) {
                JSONObject object = builJsonObject(i+1,selectNum.intValue());

                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_GETACCOUNT, object,null,object,"GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);

                if(!StringUtils.equals(formalResultObj.getString("errcode"),"0")){
                    throw new RuntimeException("分批获取U8账套接口:获取【第" + (i + 1) + "页】错误：" + formalResultObj.getString("errmsg"));
                }

                JSONArray resultArary = formalResultObj.getJSONArray("account");
                for (int j = 0; j < resultArary.size(); j++) {
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    String code = detailObject.getString("code");

                    // One U8 account set becomes three records: companyCode, purchaseOrganization
                    // and factory. All three share the code and name.
                    if(StringUtils.equals(code,"017")){
                        PurchaseOrganizationInfo purchaseOrganizationInfo1 = new PurchaseOrganizationInfo();
                        PurchaseOrganizationInfo purchaseOrganizationInfo2 = new PurchaseOrganizationInfo();
                        PurchaseOrganizationInfo purchaseOrganizationInfo3 = new PurchaseOrganizationInfo();
                        BeanUtils.copyProperties(insert, purchaseOrganizationInfo1);
                        purchaseOrganizationInfo1.setId(IdWorker.getIdStr());
                        purchaseOrganizationInfo1.setOrgNature("0");
                        purchaseOrganizationInfo1.setOrgCategoryCode("companyCode");
                        purchaseOrganizationInfo1.setStatus("1");
                        purchaseOrganizationInfo1.setDataSource("U8");
                        purchaseOrganizationInfo1.setElsAccount(purchaseAccount);

                        purchaseOrganizationInfo1.setSuperBusinessId("");
                        purchaseOrganizationInfo1.setExecutiveLevel("1");
                        purchaseOrganizationInfo1.setOrgCode(code);
                        purchaseOrganizationInfo1.setOrgName(detailObject.getString("name"));
                        purchaseOrganizationInfo1.setOrgDesc(purchaseOrganizationInfo1.getOrgName());
                        purchaseOrganizationInfo1.setOrgAbbreviation(purchaseOrganizationInfo1.getOrgName());

                        // Copies 2 and 3 inherit every field of copy 1, including the empty
                        // superBusinessId and level "1", and differ only in id and category. Only
                        // the purchaseOrganization copy has fbk1 forced to "0"; the factory copy
                        // keeps the prototype's fbk1.
                        BeanUtils.copyProperties(purchaseOrganizationInfo1, purchaseOrganizationInfo2);
                        purchaseOrganizationInfo2.setId(IdWorker.getIdStr());
                        purchaseOrganizationInfo2.setOrgCategoryCode("purchaseOrganization");
                        purchaseOrganizationInfo2.setFbk1("0");

                        BeanUtils.copyProperties(purchaseOrganizationInfo1, purchaseOrganizationInfo3);
                        purchaseOrganizationInfo3.setId(IdWorker.getIdStr());
                        purchaseOrganizationInfo3.setOrgCategoryCode("factory");

                        purchaseOrganizationInfos.add(purchaseOrganizationInfo1);
                        purchaseOrganizationInfos.add(purchaseOrganizationInfo2);
                        purchaseOrganizationInfos.add(purchaseOrganizationInfo3);
                    }
                }
            }
        }else{
            throw new RuntimeException("获取U8账套接口错误：" + resultObj.getString("errmsg"));
        }

        return purchaseOrganizationInfos;
    }

    /**
     * 获取仓库信息
     * @param jsonObject
     * @param executeType
     * @param insert
     * @return
     */
    private List<PurchaseOrganizationInfo> getWarehouseFromU8(JSONObject jsonObject,String executeType,PurchaseOrganizationInfo insert){
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = new ArrayList<>();

        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_WAREHOUSE, jsonObject,null,jsonObject,"GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");

        if(StringUtils.equals(errcode,"0")){
            String rowCount = resultObj.getString("row_count");
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, BigDecimal.ROUND_UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();

            if(needSelectNum == 0) needSelectNum++;

            for (int i = 0; i < needSelectNum; i++) {
                JSONObject object = builJsonObject(i+1,selectNum.intValue());

                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_WAREHOUSE, object,null,object,"GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);

                if(!StringUtils.equals(formalResultObj.getString("errcode"),"0")){
                    throw new RuntimeException("分批获取U8仓库接口:获取【第" + (i + 1) + "页】错误：" + formalResultObj.getString("errmsg"));
                }

                JSONArray resultArary = formalResultObj.getJSONArray("warehouse");
                for (int j = 0; j < resultArary.size(); j++) {
                    JSONObject detailObject = resultArary.getJSONObject(j);

                    PurchaseOrganizationInfo purchaseOrganizationInfo = new PurchaseOrganizationInfo();
                    BeanUtils.copyProperties(insert, purchaseOrganizationInfo);
                    purchaseOrganizationInfo.setId(IdWorker.getIdStr());
                    purchaseOrganizationInfo.setOrgNature("0");
                    // Warehouses become location records with executiveLevel fixed at "1".
                    // updateSupplierBusinessId later links them by the two-character code prefix.
                    purchaseOrganizationInfo.setOrgCategoryCode("location");
                    purchaseOrganizationInfo.setStatus("1");
                    purchaseOrganizationInfo.setDataSource("U8");
                    purchaseOrganizationInfo.setElsAccount(purchaseAccount);

                    purchaseOrganizationInfo.setExecutiveLevel("1");
                    purchaseOrganizationInfo.setOrgCode(detailObject.getString("code"));
                    purchaseOrganizationInfo.setOrgName(detailObject.getString("name"));
                    purchaseOrganizationInfo.setOrgDesc(purchaseOrganizationInfo.getOrgName());
                    purchaseOrganizationInfo.setOrgAbbreviation(purchaseOrganizationInfo.getOrgName());
                    purchaseOrganizationInfos.add(purchaseOrganizationInfo);
                }
            }
        }else{
            throw new RuntimeException("获取U8仓库接口错误：" + resultObj.getString("errmsg"));
        }

        return purchaseOrganizationInfos;
    }
    /**
     * 编辑报文头
     * @return
     */
    private JSONObject builJsonObject(int pageIndex,int rowsPerPage){
        JSONObject object = new JSONObject();
        object.put("from_account",fromAccount);
        object.put("to_account",fromAccount);
        object.put("app_key",appKey);
        object.put("token",u8Utility.getU8Token());
        object.put("page_index",String.valueOf(pageIndex));
        object.put("rows_per_page",String.valueOf(rowsPerPage));

        return object;
    }

}

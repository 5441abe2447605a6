/*
 * Pulls either material categories or material master data from an external system through
 * srmInterfaceUtil and writes them into the local category, head and unit tables; execute is the
 * single entry point. A JSON parameter supplies the tenantId, the branch (executeType) and an
 * optional timeType date window. Each branch first sends a one-row request to read row_count, then
 * requests 2000-row pages and maps every returned row to an entity. It then splits the rows into
 * inserts and updates by matching keys against existing records and writes them in batches. A
 * Redis key per branch blocks a second concurrent run of the same branch, and the finally block
 * removes it.
 */
package com.selbelor.modules.material.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialCodeMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;
import com.selbelor.modules.org.utils.U8Utility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Registered as a Spring bean named materialCorrelationFromU8Job; execute is its only public
 * method.
 */
@Service("materialCorrelationFromU8Job")
public class MaterialCorrelationFromU8Job implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(MaterialCorrelationFromU8Job.class);

    /**
     * Serves as both the page size sent in each paged request and the divisor used to compute how
     * many pages to request.
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");

    //物料分类定时任务锁
    private static final String materialCorrelationFromU8Job_materialCode_key = "materialCorrelationFromU8Job_materialCode_key";
    /**
     * The stored value is never read back; the lock check in execute only tests whether the key
     * exists.
     */
    private static final String materialCorrelationFromU8Job_materialCode_value = "materialCorrelationFromU8Job_materialCode_value";

    //物料主数据信息定时任务锁
    private static final String materialCorrelationFromU8Job_materialDetail_key = "materialCorrelationFromU8Job_materialDetail_key";
    /**
     * This key is separate from the category key, so a category run and a detail run do not block
     * each other; only two runs of the same branch do.
     */
    private static final String materialCorrelationFromU8Job_materialDetail_value = "materialCorrelationFromU8Job_materialDetail_value";


    /**
     * Written as elsAccount on every category, head and unit built here, and used to scope the
     * existing-category lookup.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * Sent as both from_account and to_account in every request built by builJsonObject.
     */
    @Value("${U8.fromAccount}")
    private String fromAccount;

    @Value("${U8.appKey}")
    private String appKey;

    @Value("${U8.appSecret}")
    private String appSecret;

    /**
     * Supplies the token placed in every request object; each builJsonObject call asks it again,
     * so every page request triggers its own getU8Token call.
     */
    @Resource
    private U8Utility u8Utility;

    /**
     * Performs each remote call by interface code, passing the same request object in both
     * parameter positions, with method GET.
     */
    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * The mappers do the chunked batch inserts, the head batch updates and the unit deletes; the
     * services handle key lookups and the category updateBatchById.
     */
    @Resource
    private PurchaseMaterialCodeMapper purchaseMaterialCodeMapper;

    @Resource
    private PurchaseMaterialHeadMapper  purchaseMaterialHeadMapper;

    /**
     * Provides the default "material" template whose default values seed every fetched material
     * head.
     */
    @Resource
    private TemplateRpcService templateRpcService;

    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Resource
    private PurchaseMaterialUnitMapper  purchaseMaterialUnitMapper;

    /**
     * Never propagates an error: a missing tenantId, an unknown executeType, an already held lock,
     * an empty fetch and any remote or database failure all end in the catch block, which only
     * logs.
     */
    @Override
    public void execute(String parameter) {
        // Stays null until this run has set a lock key, so the finally block deletes only a key
        // this run created; a run rejected because the key already exists leaves the other run's
        // lock in place.
        String lockKey = null;
        try {
            log.info("U8系统提取【物料明细】或【物料分类】定时任务，开始执行：" + new Date());

            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");
            String executeType = paramObj.getString("executeType");

            String timeType = paramObj.getString("timeType");

            // The tenant is placed in TenantContext before the emptiness check, so an empty
            // tenantId is stored first and then rejected.
            TenantContext.setTenant(tenantId);

            if (StringUtils.isEmpty(tenantId)) {
                throw new ELSBootException("tenantId不可为空！");
            }

            // This one-row, page-one request serves only to read row_count from the first
            // response; when timeType is given it also carries the start_date window.
            JSONObject fastObject = new JSONObject();
            if(StringUtils.isNotEmpty(timeType)){
                fastObject = builJsonObject(1,1,timeType);
            } else {
                fastObject = builJsonObject(1,1);
            }

            // "materialCode" syncs categories and "materialDetail" syncs heads plus units; any
            // other value reaches the final else and throws.
            if (StringUtils.equals(executeType, "materialCode")) {
                log.info("U8系统提取【物料分类】分支路线，开始执行：" + new Date());
                List<PurchaseMaterialCode> insertPurchaseMaterialCodeList = new ArrayList<>();
                List<PurchaseMaterialCode> updatePurchaseMaterialCodeList = new ArrayList<>();
                // If the key is present another category run holds the lock; the throw happens
                // before lockKey is assigned, so that lock survives.
                if (null != redisUtil.get(materialCorrelationFromU8Job_materialCode_key)) {
                    throw new RuntimeException("U8系统提取【物料分类】定时任务接口正在执行中,请勿重复发起请求！");
                }
                redisUtil.set(materialCorrelationFromU8Job_materialCode_key, materialCorrelationFromU8Job_materialCode_value, 3600);
                lockKey = materialCorrelationFromU8Job_materialCode_key;

                List<PurchaseMaterialCode> purchaseMaterialCodeList = this.getMaterialCodeFromU8(fastObject);
                // An empty fetch counts as a failure: nothing is written, and the lock is released
                // in finally.
                if (null == purchaseMaterialCodeList || purchaseMaterialCodeList.size() <= 0) {
                    throw new RuntimeException("U8系统提取【物料分类】定时任务接口未获取到数据！");
                }

                // Distinct codes keep the lookup list short; all existing categories for
                // purchaseAccount with those codes come back in one call.
                List<String> materialCodeList = purchaseMaterialCodeList.stream().map(PurchaseMaterialCode :: getCateCode).distinct().collect(Collectors.toList());
                List<PurchaseMaterialCode> materialCodes = purchaseMaterialCodeService.listByCodeList(materialCodeList, purchaseAccount);
                if (null != materialCodes && materialCodes.size() > 0) {
                    // Each fetched category whose cateCode equals an existing row's code takes
                    // that row's id in place of its generated one, so updateBatchById hits the
                    // stored record; unmatched ones keep their IdWorker id and are inserted. For
                    // example, fetched codes 01 and 0102 with only 01 stored give one update and
                    // one insert.
                    for (PurchaseMaterialCode materialCode : purchaseMaterialCodeList) {
                        boolean flag = false;
                        for (PurchaseMaterialCode materialCode1 : materialCodes) {
                            if (StringUtils.equals(materialCode.getCateCode(), materialCode1.getCateCode())) {
                                materialCode.setId(materialCode1.getId());
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            updatePurchaseMaterialCodeList.add(materialCode);
                        } else {
                            insertPurchaseMaterialCodeList.add(materialCode);
                        }
                    }
                } else {
                    insertPurchaseMaterialCodeList.addAll(purchaseMaterialCodeList);
                }
                if(null != insertPurchaseMaterialCodeList && insertPurchaseMaterialCodeList.size() > 0){
                    // New rows are inserted in chunks of 1000, so 2500 inserts run as 1000, 1000
                    // and 500.
                    List<List<PurchaseMaterialCode>> subs = ListUtils.partition(insertPurchaseMaterialCodeList, 1000);
                    for (List<PurchaseMaterialCode> list : subs) {
                        purchaseMaterialCodeMapper.insertBatchSomeColumn(list);
                    }
                }
                if(null != updatePurchaseMaterialCodeList && updatePurchaseMaterialCodeList.size() > 0){
                    // Updates go by id with a batch size of 2000.
                    purchaseMaterialCodeService.updateBatchById(updatePurchaseMaterialCodeList, 2000);
                }
            }
            else if (StringUtils.equals(executeType, "materialDetail")) {
                log.info("U8系统提取【物料明细】分支路线，开始执行：" + new Date());
                List<PurchaseMaterialHead> insertPurchaseMaterialHeadList = new ArrayList<>();
                List<PurchaseMaterialHead> updatePurchaseMaterialHeadList = new ArrayList<>();
                List<PurchaseMaterialUnit> insertMaterialUnitList = new ArrayList<>();
                List<PurchaseMaterialUnit> updateMaterialUnitList = new ArrayList<>();
                // Same lock pattern as the category branch, on the detail key.
                if (null != redisUtil.get(materialCorrelationFromU8Job_materialDetail_key)) {
                    throw new RuntimeException("U8系统提取【物料主数据】定时任务接口正在执行中,请勿重复发起请求！");
                }
                redisUtil.set(materialCorrelationFromU8Job_materialDetail_key, materialCorrelationFromU8Job_materialDetail_value, 3600);
                lockKey = materialCorrelationFromU8Job_materialDetail_key;

                // timeType is passed through so every page request repeats the date window of the
                // first request.
                List<PurchaseMaterialHead> purchaseMaterialHeadList = this.getMaterialDetailFromU8(fastObject, timeType);
                if (null == purchaseMaterialHeadList || purchaseMaterialHeadList.size() <= 0) {
                    throw new RuntimeException("U8系统提取【物料明细】定时任务接口未获取到数据！");
                }

                // Existing heads are matched on materialNumber alone; this lookup takes no account
                // argument.
                List<String> materialNumberList = purchaseMaterialHeadList.stream().map(PurchaseMaterialHead :: getMaterialNumber).distinct().collect(Collectors.toList());
                List<PurchaseMaterialHead> materialHeads = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberList);
                if (null != materialHeads && materialHeads.size() > 0) {
                    for (PurchaseMaterialHead materialHead : purchaseMaterialHeadList) {
                        boolean flag = false;
                        for (PurchaseMaterialHead materialHead1 : materialHeads) {
                            if (StringUtils.equals(materialHead.getMaterialNumber(), materialHead1.getMaterialNumber())) {
                                // The existing id must be set before newPurchaseMaterialUnit runs
                                // below, because the unit copies the head id at that moment; the
                                // new units therefore point at the stored head.
                                materialHead.setId(materialHead1.getId());
                                flag = true;
                                break;
                            }
                        }
                        //主数据单位信息
                        PurchaseMaterialUnit purchaseUnit = newPurchaseMaterialUnit(materialHead);
                        //仓库单位信息
                        PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
                        // The warehouse unit is a property copy of the main unit with its own id
                        // and type "1", so every head gets exactly two unit rows, type "0" and
                        // type "1", with the same 1:1 base-unit conversion.
                        BeanUtils.copyProperties(purchaseUnit,repertoryUnit);
                        repertoryUnit.setId(IdWorker.getIdStr());
                        repertoryUnit.setType("1");

                        // A head and both of its units always land on the same side, so the unit
                        // lists stay aligned with the head lists.
                        if (flag) {
                            updateMaterialUnitList.add(purchaseUnit);
                            updateMaterialUnitList.add(repertoryUnit);
                            updatePurchaseMaterialHeadList.add(materialHead);
                        } else {
                            insertMaterialUnitList.add(purchaseUnit);
                            insertMaterialUnitList.add(repertoryUnit);
                            insertPurchaseMaterialHeadList.add(materialHead);
                        }
                    }
                } else {
                    // With no existing heads, everything is inserted; each head keeps its
                    // generated id, which its two units already reference.
                    for(PurchaseMaterialHead materialHead : purchaseMaterialHeadList){
                        //主数据单位信息
                        PurchaseMaterialUnit purchaseUnit = newPurchaseMaterialUnit(materialHead);
                        //仓库单位信息
                        PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
                        BeanUtils.copyProperties(purchaseUnit,repertoryUnit);
                        repertoryUnit.setId(IdWorker.getIdStr());
                        repertoryUnit.setType("1");

                        insertMaterialUnitList.add(purchaseUnit);
                        insertMaterialUnitList.add(repertoryUnit);
                    }
                    insertPurchaseMaterialHeadList.addAll(purchaseMaterialHeadList);
                }
                if(null != insertPurchaseMaterialHeadList && insertPurchaseMaterialHeadList.size() > 0){
                    // Heads go in chunks of 1000 and units in chunks of 2000; because each head
                    // contributes two units, the batch counts match, e.g. 2500 heads make 3 head
                    // batches and their 5000 units make 3 unit batches.
                    List<List<PurchaseMaterialHead>> subs = ListUtils.partition(insertPurchaseMaterialHeadList, 1000);
                    for (List<PurchaseMaterialHead> list : subs) {
                        purchaseMaterialHeadMapper.insertBatchSomeColumn(list);
                    }
                    // Units are inserted only inside this block, which is correct because the
                    // insert unit list is filled only when the insert head list is.
                    List<List<PurchaseMaterialUnit>> units = ListUtils.partition(insertMaterialUnitList, 2000);
                    for (List<PurchaseMaterialUnit> list : units) {
                        purchaseMaterialUnitMapper.insertBatchSomeColumn(list);
                    }
                }
                if(null != updatePurchaseMaterialHeadList && updatePurchaseMaterialHeadList.size() > 0){
                    // Updated heads are written in chunks of 2000 through the mapper's
                    // updateBatch.
                    List<List<PurchaseMaterialHead>> subss = ListUtils.partition(updatePurchaseMaterialHeadList, 2000);
                    for (List<PurchaseMaterialHead> list : subss) {
                        purchaseMaterialHeadMapper.updateBatch(list);
                    }

                    //更新单位数据
                    List<String> mainIdList = updatePurchaseMaterialHeadList.stream().map(PurchaseMaterialHead::getId).distinct().collect(Collectors.toList());
                    // Units of updated heads are replaced rather than updated in place, since the
                    // rebuilt pair carries fresh ids that match no stored row. The delete must run
                    // before the insert, or the new pair, which shares these head ids, would be
                    // deleted too.
                    purchaseMaterialUnitMapper.deleteByMainIdList(mainIdList);

                    List<List<PurchaseMaterialUnit>> units = ListUtils.partition(updateMaterialUnitList, 2000);
                    for (List<PurchaseMaterialUnit> list : units) {
                        purchaseMaterialUnitMapper.insertBatchSomeColumn(list);
                    }
                }
            } else {
                // This exception is also caught below, so an unknown executeType is only logged.
                throw new ELSBootException("未识别的executeType值，请检查！");
            }
            log.info("U8系统提取【物料明细】或【物料分类】定时任务，结束执行：" + new Date());
        } catch (Exception e) {
            // Every failure is logged here and swallowed; the caller of execute never sees an
            // exception.
            log.error("U8系统提取计量单位信息定时任务异常：" + e.getMessage(), e);
        } finally {
            //定时任务执行后不论是否成功，都要删除redis
            if (null != lockKey) {
                // Removes the lock whether the run succeeded or failed, so a failed run does not
                // block the next one.
                redisUtil.del(lockKey);
            }
        }
    }

    /**
     * Builds the default type "0" unit for a head: the object unit and basic unit are both the
     * head's base unit, with amounts 1 and 1 and the "=" relation, meaning one base unit equals
     * one object unit. The head id is read at call time, so the head's final id must already be
     * set.
     */
    private PurchaseMaterialUnit newPurchaseMaterialUnit(PurchaseMaterialHead materialHead){
        PurchaseMaterialUnit purchaseUnit = new PurchaseMaterialUnit();
        purchaseUnit.setId(IdWorker.getIdStr());
        purchaseUnit.setElsAccount(purchaseAccount);
        purchaseUnit.setHeadId(materialHead.getId());
        purchaseUnit.setType("0");
        purchaseUnit.setChangeUnit("=");
        purchaseUnit.setIsDefault("1");
        purchaseUnit.setObjectUnit(materialHead.getBaseUnit());
        purchaseUnit.setBasicUnit(materialHead.getBaseUnit());
        purchaseUnit.setBasicAmount(BigDecimal.ONE);
        purchaseUnit.setObjectAmount(BigDecimal.ONE);

        purchaseUnit.setDeleted(0);
        purchaseUnit.setCreateBy("1001");
        purchaseUnit.setCreateTime(new Date());
        purchaseUnit.setUpdateBy("1001");
        purchaseUnit.setUpdateTime(new Date());
        return purchaseUnit;
    }

    /**
     * Builds an authenticated paging request; page index and rows per page are sent as strings,
     * e.g. page 3 of 2000 rows becomes "3" and "2000".
     */
    private JSONObject builJsonObject(int pageIndex, int rowsPerPage) {
        JSONObject object = new JSONObject();
        object.put("from_account", fromAccount);
        object.put("to_account", fromAccount);
        object.put("app_key", appKey);
        object.put("token", u8Utility.getU8Token());
        //页码
        object.put("page_index", String.valueOf(pageIndex));
        //每页显示行数
        object.put("rows_per_page", String.valueOf(rowsPerPage));
        return object;
    }

    /**
     * Builds the same authenticated paging fields and may add a start_date_begin/start_date_end
     * window formatted yyyy-MM-dd and ending today.
     */
    private JSONObject builJsonObject(int pageIndex, int rowsPerPage, String type){
        try{
            SimpleDateFormat formatter1 =new SimpleDateFormat("yyyy-MM-dd");
            JSONObject object = new JSONObject();
            object.put("from_account", fromAccount);
            object.put("to_account", fromAccount);
            object.put("app_key", appKey);
            object.put("token", u8Utility.getU8Token());
            //页码
            object.put("page_index", String.valueOf(pageIndex));
            //每页显示行数
            object.put("rows_per_page", String.valueOf(rowsPerPage));

            Date currentTime = new Date();
            Date currentStartTime = null;
            // "month" starts the window one month back and "day" seven days back; any other value
            // adds no date keys, so the request is unfiltered. execute only calls this with a
            // non-empty type, so the switch never receives null.
            switch (type){
                case "month" :
                    currentStartTime = DateUtils.addMonths(currentTime, -1);
                    object.put("start_date_begin", formatter1.format(currentStartTime));
                    object.put("start_date_end",formatter1.format(currentTime));
                    break;
                case "day" :
                    currentStartTime = DateUtils.addDays(currentTime, -7);
                    object.put("start_date_begin", formatter1.format(currentStartTime));
                    object.put("start_date_end",formatter1.format(currentTime));
                    break;
                default: break;
            }
            return object;
        } catch (Exception e){
            // Any failure while building the request is rethrown as a RuntimeException carrying
            // the original exception's text.
            throw new RuntimeException("创建包含日期的JSONObject错误：" + e);
        }

    }

    /**
     * 物料分类
     */
    private List<PurchaseMaterialCode> getMaterialCodeFromU8(JSONObject jsonObject) {
        // Collects categories from every page; execute decides afterwards which ones are inserts
        // and which are updates.
        List<PurchaseMaterialCode> purchaseMaterialCodeList = new ArrayList<>();
        // The first response is read only for errcode and row_count; its rows are not mapped.
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_INVENTORYCLASS, jsonObject, null, jsonObject, "GET");

        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");
        if (StringUtils.equals(errcode, "0")) {
            String rowCount = resultObj.getString("row_count");
            // The page count is row_count divided by 2000, rounded up: 4500 gives 3 pages, 2000
            // gives 1, and 0 gives 0, which is then raised to 1 so that one page request still
            // runs.
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, BigDecimal.ROUND_UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            if (needSelectNum == 0) {
                needSelectNum = needSelectNum + 1;
            }
            for (int i = 0; i < needSelectNum; i++) {
                //每次请求2000条数据
                JSONObject object = builJsonObject((i + 1), selectNum.intValue());
                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_INVENTORYCLASS, object, null, object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                // A failed page aborts the whole fetch, and pages already read are discarded with
                // it.
                if (!StringUtils.equals(formalResultObj.getString("errcode"), "0")) {
                    throw new RuntimeException("分批获取U8物料分类接口错误:获取【第" + (i + 1) + "页】数据错误：" + formalResultObj.getString("errmsg"));
                }
                JSONArray resultArary = formalResultObj.getJSONArray("inventoryclass");
                for (int j = 0; j < resultArary.size(); j++) {
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                    // The generated id is kept only if execute finds no stored category with the
                    // same code.
                    purchaseMaterialCode.setId(IdWorker.getIdStr());
                    purchaseMaterialCode.setElsAccount(purchaseAccount);
                    purchaseMaterialCode.setCateCode(detailObject.getString("code"));
                    purchaseMaterialCode.setCateName(detailObject.getString("name"));
                    purchaseMaterialCode.setCateLevelCode(detailObject.getString("rank"));

                    String cateCode = purchaseMaterialCode.getCateCode();
                    // The parent code is the code without its last two characters: "0102" gives
                    // "01" and "012" gives "0", while a code of two characters or fewer, such as
                    // "01", gets an empty parent.
                    String upCateCode = StringUtils.length(cateCode) < 2 ? cateCode : cateCode.substring(0, cateCode.length() - 2);
                    if (cateCode.length() > 2) {
                        purchaseMaterialCode.setUpCateCode(upCateCode);
                    } else {
                        purchaseMaterialCode.setUpCateCode("");
                    }
                    // Every category is stored with status "1", source "U8" and creator/updater
                    // "1001".
                    purchaseMaterialCode.setCateStatus("1");
                    purchaseMaterialCode.setSourceType("U8");
                    purchaseMaterialCode.setSourceSystem("U8");
                    purchaseMaterialCode.setDeleted(0);
                    purchaseMaterialCode.setCreateBy("1001");
                    purchaseMaterialCode.setCreateTime(new Date());
                    purchaseMaterialCode.setUpdateBy("1001");
                    purchaseMaterialCode.setUpdateTime(new Date());
                    purchaseMaterialCodeList.add(purchaseMaterialCode);
                }
            }
        } else {
            throw new RuntimeException("获取U8物料分类接口错误：" + resultObj.getString("errmsg"));
        }
        return purchaseMaterialCodeList;
    }


    /**
     * 物料主数据
     */
    private List<PurchaseMaterialHead> getMaterialDetailFromU8(JSONObject jsonObject, String type) {
        List<PurchaseMaterialHead> purchaseMaterialHeadList = new ArrayList<>();
        // This first call runs before the template lookup, but its result is parsed only
        // afterwards, so a missing template stops the fetch even when the call succeeded.
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.U8_INVENTORY, jsonObject, null, jsonObject, "GET");

        // Assert.notEmpty throws IllegalArgumentException when no default material template
        // exists, ending the run through the catch in execute; only the first template is used.
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
        Assert.notEmpty(templateList,"请先配置组织管理模板");
        TemplateHeadDTO template = templateList.get(0);
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
        // The default-value map goes through a JSON round trip, so entries whose keys match
        // PurchaseMaterialHead property names fill those fields; this object is the base for every
        // fetched row.
        PurchaseMaterialHead insertMaterialHead = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseMaterialHead.class);
        insertMaterialHead.setTemplateName(template.getTemplateName());
        insertMaterialHead.setTemplateAccount(template.getElsAccount());
        insertMaterialHead.setTemplateVersion(template.getTemplateVersion());
        insertMaterialHead.setTemplateNumber(template.getTemplateNumber());

        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");
        if (StringUtils.equals(errcode, "0")) {
            String rowCount = resultObj.getString("row_count");
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount).divide(selectNum, 0, BigDecimal.ROUND_UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            if (needSelectNum == 0) {
                needSelectNum = needSelectNum + 1;
            }
            for (int i = 0; i < needSelectNum; i++) {
                //每次请求2000条数据
                JSONObject object = builJsonObject((i + 1), selectNum.intValue());
                // When a timeType was given, the date window is copied from the first request so
                // every page is filtered the same way.
                if(StringUtils.isNotEmpty(type)){
                    object.put("start_date_begin",jsonObject.getString("start_date_begin"));
                    object.put("start_date_end",jsonObject.getString("start_date_end"));
                }
                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.U8_INVENTORY, object, null, object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                if (!StringUtils.equals(formalResultObj.getString("errcode"), "0")) {
                    throw new RuntimeException("分批获取U8物料主数据接口错误:获取【第" + (i + 1) + "页】数据错误：" + formalResultObj.getString("errmsg"));
                }
                JSONArray resultArary = formalResultObj.getJSONArray("inventory");
                for (int j = 0; j < resultArary.size(); j++) {
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
                    // Template defaults are copied first and per-row values are set after, so any
                    // default for a field assigned below is overwritten.
                    BeanUtils.copyProperties(insertMaterialHead, purchaseMaterialHead);
                    purchaseMaterialHead.setId(IdWorker.getIdStr());
                    purchaseMaterialHead.setElsAccount(purchaseAccount);
                    purchaseMaterialHead.setMaterialNumber(detailObject.getString("code"));
                    purchaseMaterialHead.setMaterialName(detailObject.getString("name"));
                    // The description is set to the name from the response.
                    purchaseMaterialHead.setMaterialDesc(purchaseMaterialHead.getMaterialName());
                    purchaseMaterialHead.setMaterialSpec(detailObject.getString("specs"));
                    purchaseMaterialHead.setCateCode(detailObject.getString("sort_code"));
                    purchaseMaterialHead.setCateName(detailObject.getString("sort_name"));
                    purchaseMaterialHead.setBaseUnit(detailObject.getString("main_measure"));
                    String isDoubleUnit = detailObject.getString("unitgroup_type");
                    // A missing unitgroup_type or the value "0" stores "0"; any other value stores
                    // "1", so "1" or "2" both become "1".
                    purchaseMaterialHead.setFbk8(null != isDoubleUnit ? (StringUtils.equals(isDoubleUnit, "0") ? "0" : "1") : "0");
                    // The purchase unit always equals the base unit taken from main_measure.
                    String purchaseUnit = purchaseMaterialHead.getBaseUnit();
                    purchaseMaterialHead.setPurchaseUnit(purchaseUnit);

                    purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                    purchaseMaterialHead.setSourceSystem("U8");
                    purchaseMaterialHead.setSourceType("U8");
                    // Every fetched head gets the same fixed over-tolerance of 0.3, no approval
                    // requirement, source "U8" and creator/updater "1001".
                    purchaseMaterialHead.setOverTolerance(new BigDecimal("0.3"));
                    purchaseMaterialHead.setDeleted(0);
                    purchaseMaterialHead.setCreateBy("1001");
                    purchaseMaterialHead.setCreateTime(new Date());
                    purchaseMaterialHead.setUpdateBy("1001");
                    purchaseMaterialHead.setUpdateTime(new Date());
                    purchaseMaterialHeadList.add(purchaseMaterialHead);
                }
            }
        } else {
            throw new RuntimeException("获取U8物料主数据接口错误：" + resultObj.getString("errmsg"));
        }
        return purchaseMaterialHeadList;
    }
}

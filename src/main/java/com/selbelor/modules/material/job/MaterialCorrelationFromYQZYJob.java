/*
 * Pulls category or material master records from a remote platform's paged interface and upserts
 * them into the purchase material tables as a scheduled job. execute reads tenantId, executeType
 * and an optional timeType, sets a Redis guard key for that type, and calls
 * getMaterialCodeFromYQZY or getMaterialDetailFromYQZY. Each of these fetches one row to learn the
 * total, then fetches every 2000-row page. Fetched rows are matched against stored rows in chunks:
 * matches take the stored id and are updated, and the others are inserted. The detail branch also
 * writes two 1:1 unit rows per material and needs categories stored by an earlier category run.
 * Failures are logged, not thrown.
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
import com.selbelor.modules.org.utils.HuiHongInterfaceUtil;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

 /**
 * 电商自研平台定时任务接口
 * 拉取物料分类及物料明细数据
 */
@Service("MaterialCorrelationFromYQZYJob")
public class MaterialCorrelationFromYQZYJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(MaterialCorrelationFromYQZYJob.class);

    /**
     * Page size requested from the remote interface and divisor for the page count; the fetch
     * loops pass its int value as the second argument to builUrlJsonObject.
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");

    /**
     * Redis guard keys, one per executeType, so a category run and a detail run may overlap but
     * two runs of the same type may not; only the key's presence is checked, and the value
     * constants are just what gets stored.
     */
    private static final  String materialCorrelationFromYQDSJob_materialCode_key = "materialCorrelationFromYQDSJob_materialCode_key";
    private static final  String materialCorrelationFromYQDSJob_materialCode_value = "materialCorrelationFromYQDSJob_materialCode_value";
    private static final  String materialCorrelationFromYQDSJob_materialDetail_key = "materialCorrelationFromYQDSJob_materialDetail_key";
    private static final  String materialCorrelationFromYQDSJob_materialDetail_value = "materialCorrelationFromYQDSJob_materialDetail_value";

    /**
     * Account written as elsAccount on every category, material and unit row this job builds.
     */
    @Value(value = "${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * Builds the request query objects and headers, and unwraps the data object from each remote
     * response.
     */
    @Resource
    private HuiHongInterfaceUtil huiHongInterfaceUtil;

    /**
     * Performs every remote call in this job; each result is a JSON string whose state field must
     * be "200" for the run to continue.
     */
    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseMaterialCodeMapper purchaseMaterialCodeMapper;

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;

    @Resource
    private TemplateRpcService templateRpcService;

    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Resource
    private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;

    /**
     * executeType --物料明细:materialDetail    物料分类:materialCode
     */
    public void execute(String parameter) {
        // Stays null until this run has written a guard key, so a failure before that point leaves
        // any key already in Redis untouched.
        String lockKey = null;
        try {
            log.info("星河商城自研平台提取【物料明细】或【物料分类】定时任务，开始执行：" + new Date());
            // Expected parameter shape: tenantId (required), executeType of materialCode or
            // materialDetail, and an optional timeType that switches the probe request to an
            // update-time window.
            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");
            String executeType = paramObj.getString("executeType");
            String timeType = paramObj.getString("timeType");
            // Set before any query so the tenant-scoped services below see it; an empty tenantId
            // then aborts the run through the catch below.
            TenantContext.setTenant(tenantId);
            if(StringUtils.isEmpty(tenantId)){
                throw new ELSBootException("tenantId不可为空！");
            }
            // Probe request: the same builder is later called with a page index and 2000, so here
            // it asks for page 1 with one row, enough to read pagination.total. When a window is
            // wanted, the fetch methods copy updateTimeAfter and updateTimeBefore from this object
            // into every page request.
            com.alibaba.fastjson.JSONObject fastObject =  new JSONObject();
            if (null!=timeType){
                 fastObject = huiHongInterfaceUtil.builUrlJsonObject(1, 1,timeType);
            }else {
                 fastObject = huiHongInterfaceUtil.builUrlJsonObject(1, 1);
            }

            if (StringUtils.equals(executeType, "materialCode")) {
                log.info("星河商城自研平台提取【物料分类】分支路线，开始执行：" + new Date());
                List<PurchaseMaterialCode> insertPurchaseMaterialCodeList = new ArrayList<>();
                List<PurchaseMaterialCode> updatePurchaseMaterialCodeList = new ArrayList<>();
                // The check and the set are separate calls; a key already present makes this run
                // throw before lockKey is assigned, so the other run's key survives the finally
                // block.
                if(null != redisUtil.get(materialCorrelationFromYQDSJob_materialCode_key)){
                    throw new ELSBootException("星河商城自研平台提取【物料分类】定时任务接口正在执行中,请勿重复发起请求！");
                }
                redisUtil.set(materialCorrelationFromYQDSJob_materialCode_key,materialCorrelationFromYQDSJob_materialCode_value,3600L);
                lockKey = materialCorrelationFromYQDSJob_materialCode_key;
                // All pages are fetched before any write, so a failing page aborts the run with
                // nothing stored.
                List<PurchaseMaterialCode> purchaseMaterialCodeList = getMaterialCodeFromYQZY(fastObject,timeType);
                if(null == purchaseMaterialCodeList || purchaseMaterialCodeList.size() <= 0){
                    throw new ELSBootException("星河商城自研平台提取【物料分类】定时任务接口未获取到数据！");
                }
                // Chunks of 2000 keep each IN query on cateCode to at most 2000 values. Example:
                // 4500 fetched rows give chunks of 2000, 2000 and 500.
                List<List<PurchaseMaterialCode>> editPurchaseMaterialCodeList =  ListUtils.partition(purchaseMaterialCodeList,2000);
                for(List<PurchaseMaterialCode> materialCodeList1 : editPurchaseMaterialCodeList){
                    List<String> materialCodeList = materialCodeList1.stream().map(PurchaseMaterialCode::getCateCode).distinct().collect(Collectors.toList());
                    // Stored rows are matched on cateCode, which the fetch sets to the remote
                    // categoryId.
                    List<PurchaseMaterialCode> materialCodes = purchaseMaterialCodeService.lambdaQuery().in(PurchaseMaterialCode::getCateCode,materialCodeList).list();
                    if (null!=materialCodes && materialCodes.size()>0){
                        // Each fetched row either takes the stored row's id and is updated, or
                        // keeps the id from the fetch (the remote categoryId) and is inserted. Two
                        // fetched rows with the same unstored cateCode both go to the insert list;
                        // distinct() only shortens the query.
                        for (PurchaseMaterialCode materialCode : materialCodeList1){
                            boolean flag = false;
                            for (PurchaseMaterialCode materialCode1 : materialCodes){
                                if (StringUtils.equals(materialCode.getCateCode(),materialCode1.getCateCode())){
                                    materialCode.setId(materialCode1.getId());
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag){
                                updatePurchaseMaterialCodeList.add(materialCode);
                            }else {
                                insertPurchaseMaterialCodeList.add(materialCode);
                            }
                        }
                    }else {
                        // No stored match anywhere in this chunk, so every row in it is inserted.
                        insertPurchaseMaterialCodeList.addAll(materialCodeList1);
                    }
                }
                if(null != insertPurchaseMaterialCodeList && insertPurchaseMaterialCodeList.size() > 0){
                    // Inserts go through insertBatchSomeColumn in statements of at most 1000 rows.
                    List<List<PurchaseMaterialCode>> subs = ListUtils.partition(insertPurchaseMaterialCodeList,1000);
                    for (List<PurchaseMaterialCode> list : subs) {
                        purchaseMaterialCodeMapper.insertBatchSomeColumn(list);
                    }
                }
                if (null != updatePurchaseMaterialCodeList && updatePurchaseMaterialCodeList.size() > 0){
                    // Updates by id, with 2000 passed as the batch size to updateBatchById.
                    purchaseMaterialCodeService.updateBatchById(updatePurchaseMaterialCodeList,2000);
                }
            } else if(StringUtils.equals(executeType, "materialDetail")){
                log.info("星河商城自研平台提取【物料明细】分支路线，开始执行：" + new Date());
                // Heads and unit rows are collected in parallel lists: every head added to an
                // insert or update list brings exactly two unit rows to the matching unit list.
                List<PurchaseMaterialHead> insertPurchaseMaterialHeadList = new ArrayList<>();
                List<PurchaseMaterialHead> updatePurchaseMaterialHeadList = new ArrayList<>();
                List<PurchaseMaterialUnit> insertMaterialUnitList = new ArrayList<>();
                List<PurchaseMaterialUnit> updateMaterialUnitList = new ArrayList<>();
                if(null != redisUtil.get(materialCorrelationFromYQDSJob_materialDetail_key)){
                    throw new ELSBootException("星河商城自研平台提取【物料主数据】定时任务接口正在执行中,请勿重复发起请求！");
                }
                redisUtil.set(materialCorrelationFromYQDSJob_materialDetail_key,materialCorrelationFromYQDSJob_materialDetail_value,3600L);
                lockKey = materialCorrelationFromYQDSJob_materialDetail_key;
                // Needs categories already stored with source type YQZY and a default material
                // template; the fetch throws otherwise, before anything is written.
                List<PurchaseMaterialHead> purchaseMaterialHeadList = getMaterialDetailFromYQZY(fastObject,timeType);
                if(null == purchaseMaterialHeadList || purchaseMaterialHeadList.size() <= 0){
                    throw new ELSBootException("星河商城自研平台提取【物料明细】定时任务接口未获取到数据！");
                }
                // Same 2000-row chunking as the category branch, matching on materialNumber, which
                // the fetch takes from the first product's orderCode.
                List<List<PurchaseMaterialHead>> subs = ListUtils.partition(purchaseMaterialHeadList,2000);

                for (List<PurchaseMaterialHead> list : subs) {
                    List<String> materialNumberList = list.stream().map(PurchaseMaterialHead::getMaterialNumber).distinct().collect(Collectors.toList());
                    List<PurchaseMaterialHead> materialHeads = purchaseMaterialHeadService.lambdaQuery().in(PurchaseMaterialHead::getMaterialNumber,materialNumberList).list();
                    if (null!=materialHeads && materialHeads.size() > 0){
                        // The id is swapped before the unit rows are built, so for a matched head
                        // headId points at the stored head, and for a new head at the id generated
                        // during the fetch.
                        for (PurchaseMaterialHead materialHead : list){
                            boolean flag = false;
                            for (PurchaseMaterialHead materialHead1 : materialHeads){
                                if (StringUtils.equals(materialHead.getMaterialNumber(),materialHead1.getMaterialNumber())){
                                    materialHead.setId(materialHead1.getId());
                                    flag = true;
                                    break;
                                }
                            }
                            // Unit row of type 0: a 1:1 conversion from the head's base unit to
                            // itself, marked as default.
                            PurchaseMaterialUnit purchaseUnit = new PurchaseMaterialUnit();
                            purchaseUnit.setId(IdWorker.getIdStr());
                            purchaseUnit.setHeadId(materialHead.getId());
                            purchaseUnit.setElsAccount(purchaseAccount);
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

                            // Unit row of type 1 copies every property of the type 0 row, then
                            // gets its own id and type.
                            PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
                            BeanUtils.copyProperties(purchaseUnit,repertoryUnit);
                            repertoryUnit.setId(IdWorker.getIdStr());
                            repertoryUnit.setType("1");
                            // A matched head goes to the update lists together with its two fresh
                            // unit rows; its old unit rows are deleted later by headId.
                            if (flag){
                                updateMaterialUnitList.add(purchaseUnit);
                                updateMaterialUnitList.add(repertoryUnit);
                                updatePurchaseMaterialHeadList.add(materialHead);
                            }else {
                                insertMaterialUnitList.add(purchaseUnit);
                                insertMaterialUnitList.add(repertoryUnit);
                                insertPurchaseMaterialHeadList.add(materialHead);
                            }
                        }
                    }else {
                        // No stored match in this chunk: build the same pair of unit rows for
                        // every head and queue all heads for insert.
                        for (PurchaseMaterialHead materialHead : list){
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

                            PurchaseMaterialUnit repertoryUnit = new PurchaseMaterialUnit();
                            BeanUtils.copyProperties(purchaseUnit,repertoryUnit);
                            repertoryUnit.setId(IdWorker.getIdStr());
                            repertoryUnit.setType("1");
                            insertMaterialUnitList.add(purchaseUnit);
                            insertMaterialUnitList.add(repertoryUnit);
                        }
                        insertPurchaseMaterialHeadList.addAll(list);
                    }
                }

                // Heads are inserted before their unit rows, 1000 heads or 2000 units per
                // statement; the unit list is non-empty exactly when the head list is, since they
                // grow together.
                if(null != insertPurchaseMaterialHeadList && insertPurchaseMaterialHeadList.size() > 0){
                    List<List<PurchaseMaterialHead>> subss = ListUtils.partition(insertPurchaseMaterialHeadList,1000);
                    for (List<PurchaseMaterialHead> list : subss) {
                        purchaseMaterialHeadMapper.insertBatchSomeColumn(list);
                    }
                    List<List<PurchaseMaterialUnit>> units = ListUtils.partition(insertMaterialUnitList,2000);
                    for (List<PurchaseMaterialUnit> list : units) {
                        purchaseMaterialUnitMapper.insertBatchSomeColumn(list);
                    }
                }

                // Existing heads are updated through updateBatch in chunks of 2000.
                if (null != updatePurchaseMaterialHeadList && updatePurchaseMaterialHeadList.size() > 0){
                    List<List<PurchaseMaterialHead>> subss = ListUtils.partition(updatePurchaseMaterialHeadList,2000);
                    for (List<PurchaseMaterialHead> list : subss) {
                        purchaseMaterialHeadMapper.updateBatch(list);
                    }
                    // Unit rows of updated heads are replaced, not merged: every stored unit under
                    // those head ids is deleted, then the two new rows per head are inserted.
                    // Example: 3 matched heads give 3 ids to delete and 6 unit rows to insert.
                    List<String> mainIdList = updateMaterialUnitList.stream().map(PurchaseMaterialUnit::getHeadId).distinct().collect(Collectors.toList());
                    purchaseMaterialUnitService.deleteByMainIdList(mainIdList);
                    List<List<PurchaseMaterialUnit>> units = ListUtils.partition(updateMaterialUnitList,2000);
                    for (List<PurchaseMaterialUnit> list : units) {
                        purchaseMaterialUnitMapper.insertBatchSomeColumn(list);
                    }
                }

            }else {
                // Any other executeType, including a missing one, is rejected before a guard key
                // is set.
                throw new ELSBootException("未识别的executeType值，请检查！");
            }
            log.info("星河商城自研平台提取【物料明细】或【物料分类】定时任务，结束执行：" + new Date());
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller of execute sees a normal return
            // even when the run failed.
            log.error("星河商城自研平台提取【物料明细】或【物料分类】信息定时任务异常：" + e.getMessage(), e);
        }finally {
            // Only the guard key set by this run is removed, however it ended; a duplicate-run
            // rejection leaves the running job's key in place.
            if (null != lockKey) {
                redisUtil.del(lockKey);
            }
        }
    }

    /**
     * 获取物料分类
     */
    private List<PurchaseMaterialCode> getMaterialCodeFromYQZY(com.alibaba.fastjson.JSONObject jsonObject,String type) {
        List<PurchaseMaterialCode> purchaseMaterialCodeList = new ArrayList<>();
        // The first call sends the probe object only to read pagination.total; a state other than
        // "200" throws with the response's msg.
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_GET_MATERIAL_CLASSIFICATION, null, this.huiHongInterfaceUtil.builHeaderJsonObject(), jsonObject, "GET");
        com.alibaba.fastjson.JSONObject resultObj = com.alibaba.fastjson.JSONObject.parseObject(result);
        String state = resultObj.getString("state");
        if(StringUtils.equals(state, "200")){
            com.alibaba.fastjson.JSONObject analysisObj = huiHongInterfaceUtil.getData(resultObj);
            com.alibaba.fastjson.JSONObject pageObj = analysisObj.getJSONObject("pagination");
            int total = pageObj.getInteger("total");
            // Page count is total divided by 2000, rounded up (rounding mode 0 is ROUND_UP).
            // Example: total 4500 gives 2.25, rounded to 3 pages; total 4000 gives exactly 2.
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(total).divide(selectNum, 0, 0);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            // A total of 0 still requests one page, whose list may be empty.
            if (needSelectNum == 0) {
                needSelectNum = needSelectNum + 1;
            }
            for(int i = 0;i<needSelectNum;i++){
                com.alibaba.fastjson.JSONObject object = this.huiHongInterfaceUtil.builUrlJsonObject(i + 1, selectNum.intValue());
                // The time window is copied from the probe object only when type is non-empty; a
                // null or empty type fetches pages without the update-time bounds.
                if (StringUtils.isNotEmpty(type)){
                    object.put("updateTimeAfter",jsonObject.getString("updateTimeAfter"));
                    object.put("updateTimeBefore",jsonObject.getString("updateTimeBefore"));
                }
                String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_GET_MATERIAL_CLASSIFICATION, null, this.huiHongInterfaceUtil.builHeaderJsonObject(), object, "GET");
                com.alibaba.fastjson.JSONObject formalResultObj = com.alibaba.fastjson.JSONObject.parseObject(formalResult);
                // Any failing page aborts the whole fetch, and rows collected from earlier pages
                // are discarded with the exception.
                if(!StringUtils.equals(formalResultObj.getString("state"), "200")){
                    throw new ELSBootException("分批获取星河自研平台物料分类接口错误:获取【第"+ (i + 1) + "页】数据错误：" + formalResultObj.getString("msg"));
                }
                com.alibaba.fastjson.JSONObject analysisDetailObj = huiHongInterfaceUtil.getData(formalResultObj);
                JSONArray resultArary = analysisDetailObj.getJSONArray("list");
                for(int j = 0;j<resultArary.size();j++){
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    PurchaseMaterialCode purchaseMaterialCode = new PurchaseMaterialCode();
                    purchaseMaterialCode.setId(detailObject.getString("categoryId"));
                    purchaseMaterialCode.setElsAccount(purchaseAccount);
                    // Records without categoryCode are skipped, and the object built so far for
                    // them is dropped.
                    if(StringUtils.isEmpty(detailObject.getString("categoryCode"))){
                         continue;
                    }
                    // The remote categoryCode is kept in fbk1 while cateCode takes the remote
                    // categoryId, the same value as id; the detail branch looks categories up by
                    // the categoryId fields of goods, so it relies on this.
                    purchaseMaterialCode.setFbk1(detailObject.getString("categoryCode"));
                    purchaseMaterialCode.setCateCode(purchaseMaterialCode.getId());
                    purchaseMaterialCode.setCateName(detailObject.getString("categoryName"));
                    purchaseMaterialCode.setCateLevelCode(detailObject.getString("grade"));
                    // Only categories whose level is not "1" get a parent code, taken from pid.
                    if(!StringUtils.equals(purchaseMaterialCode.getCateLevelCode(), "1")){
                        purchaseMaterialCode.setUpCateCode(detailObject.getString("pid"));
                    }
                    // Fixed values for every fetched category: active status, YQZY as source type
                    // and system, version 1, created and updated by 1001.
                    purchaseMaterialCode.setCateStatus("1");
                    purchaseMaterialCode.setSourceType("YQZY");
                    purchaseMaterialCode.setSourceSystem("YQZY");
                    purchaseMaterialCode.setDataVersion(1);
                    purchaseMaterialCode.setQuotaStrategy("0");
                    purchaseMaterialCode.setDeleted(0);
                    purchaseMaterialCode.setCreateBy("1001");
                    purchaseMaterialCode.setCreateTime(new Date());
                    purchaseMaterialCode.setUpdateBy("1001");
                    purchaseMaterialCode.setUpdateTime(new Date());
                    purchaseMaterialCodeList.add(purchaseMaterialCode);
                }
            }
        }else {
            throw new ELSBootException("获取星河自研平台物料分类接口错误："+resultObj.getString("msg"));
        }
        return purchaseMaterialCodeList;
    }

    /**
     * 获取物料数据
     */
    private List<PurchaseMaterialHead> getMaterialDetailFromYQZY(com.alibaba.fastjson.JSONObject jsonObject,String type) {
        List<PurchaseMaterialHead> purchaseMaterialHeadList = new ArrayList<>();
        // The probe call comes first; categories and the template are read once, only after it
        // succeeds, and are shared by all pages.
        String result = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_GET_MATERIAL_DETAIL, null, this.huiHongInterfaceUtil.builHeaderJsonObject(), jsonObject, "GET");
        com.alibaba.fastjson.JSONObject resultObj = com.alibaba.fastjson.JSONObject.parseObject(result);
        String state = resultObj.getString("state");
        if(StringUtils.equals(state, "200")){
            //获取物料分类信息
            List<PurchaseMaterialCode> purchaseMaterialCodeList = purchaseMaterialCodeService.lambdaQuery().eq(PurchaseMaterialCode::getSourceType, "YQZY").list();
            if (null != purchaseMaterialCodeList && purchaseMaterialCodeList.size() > 0) {
                Map<String, List<PurchaseMaterialCode>> materialCodeMap = purchaseMaterialCodeList.stream().filter(c -> null != c.getCateCode()).collect(Collectors.groupingBy(PurchaseMaterialCode::getCateCode));
                //获取物料主数据界面默认值
                List<TemplateHeadDTO> templateList = this.templateRpcService.getDefaultTemplateByType("material");
                // Assert.notEmpty throws IllegalArgumentException when no default material
                // template exists; only the first returned template is used.
                Assert.notEmpty(templateList, "请先配置物料主数据模板！");
                TemplateHeadDTO template = templateList.get(0);
                Map<String, String> headDefaultValue = this.templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
                // The template's default values become a prototype head through a JSON round trip,
                // so only keys matching head properties carry over.
                PurchaseMaterialHead insertMaterialHead = JSON.parseObject(JSON.toJSONString(headDefaultValue),PurchaseMaterialHead.class);
                insertMaterialHead.setTemplateName(template.getTemplateName());
                insertMaterialHead.setTemplateAccount(template.getElsAccount());
                insertMaterialHead.setTemplateVersion(template.getTemplateVersion());
                insertMaterialHead.setTemplateNumber(template.getTemplateNumber());

                com.alibaba.fastjson.JSONObject analysisObj = huiHongInterfaceUtil.getData(resultObj);
                com.alibaba.fastjson.JSONObject pageObj = analysisObj.getJSONObject("pagination");
                // Same page count as for categories: total / 2000 rounded up, at least 1.
                int total = pageObj.getInteger("total");
                BigDecimal needSelectNum_bigDecimal = new BigDecimal(total).divide(selectNum, 0, 0);
                int needSelectNum = needSelectNum_bigDecimal.intValue();
                if (needSelectNum == 0) {
                    needSelectNum = needSelectNum + 1;
                }
                for (int i = 0; i < needSelectNum; i++) {
                    com.alibaba.fastjson.JSONObject object = huiHongInterfaceUtil.builUrlJsonObject(i + 1, selectNum.intValue());
                    if (StringUtils.isNotEmpty(type)){
                        object.put("updateTimeAfter",jsonObject.getString("updateTimeAfter"));
                        object.put("updateTimeBefore",jsonObject.getString("updateTimeBefore"));
                    }
                    String formalResult = srmInterfaceUtil.call(InterfaceCodeEnum.YQZY_GET_MATERIAL_DETAIL, null, this.huiHongInterfaceUtil.builHeaderJsonObject(), object, "GET");
                    com.alibaba.fastjson.JSONObject formalResultObj = com.alibaba.fastjson.JSONObject.parseObject(formalResult);
                    if (!StringUtils.equals(formalResultObj.getString("state"), "200")) {
                        throw new ELSBootException("分批获取星河自研平台物料主数据接口错误:获取【第"+ (i + 1) +"页】数据错误：" + formalResultObj.getString("msg"));
                    }
                    com.alibaba.fastjson.JSONObject analysisDetailObj = huiHongInterfaceUtil.getData(formalResultObj);
                    JSONArray resultArary = analysisDetailObj.getJSONArray("list");
                    for (int j = 0; j < resultArary.size(); j++) {
                        JSONObject detailObject = resultArary.getJSONObject(j);
                        String storeName = detailObject.getString("storeName");
                        //店铺分类不是平台自营的剔除掉
                        if(StringUtils.equals(storeName,"平台自营")){
                            JSONArray productList = detailObject.getJSONArray("productList");
                            JSONArray attributeList = detailObject.getJSONArray("attributeList");
                            // Goods with a missing or empty productList are skipped; only the
                            // first product is read, and its orderCode becomes the material number
                            // that execute matches on.
                            if(null != productList && !productList.isEmpty()){
                                JSONObject productDetail = productList.getJSONObject(0);
                                PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
                                // Each head starts as a shallow copy of the template prototype,
                                // then gets a new id and the fields below.
                                BeanUtils.copyProperties(insertMaterialHead,purchaseMaterialHead);
                                purchaseMaterialHead.setId(IdWorker.getIdStr());
                                purchaseMaterialHead.setElsAccount(purchaseAccount);
                                purchaseMaterialHead.setMaterialNumber(productDetail.getString("orderCode"));
                                purchaseMaterialHead.setMaterialName(detailObject.getString("goodsName"));
                                purchaseMaterialHead.setMaterialSpec(detailObject.getString("goodsSpec"));
                                purchaseMaterialHead.setMaterialDesc(purchaseMaterialHead.getMaterialName());
                                //设置物料分类
                                if(StringUtils.isEmpty(detailObject.getString("categoryId3"))){
                                    // The deepest non-empty categoryId wins: 3, then 2, then 1,
                                    // with the level set to match. Example: categoryId3 empty and
                                    // categoryId2 "57" give level 2 and cateCode "57".
                                    if(StringUtils.isEmpty(detailObject.getString("categoryId2"))){
                                        purchaseMaterialHead.setCateLevelCode("1");
                                        purchaseMaterialHead.setCateCode(detailObject.getString("categoryId1"));
                                    }else {
                                        purchaseMaterialHead.setCateLevelCode("2");
                                        purchaseMaterialHead.setCateCode(detailObject.getString("categoryId2"));
                                    }
                                }else {
                                    purchaseMaterialHead.setCateLevelCode("3");
                                    purchaseMaterialHead.setCateCode(detailObject.getString("categoryId3"));
                                }
                                // A category id absent from the stored YQZY categories clears both
                                // cateCode and cateLevelCode to empty strings; a found one
                                // supplies cateName from the first match.
                                List<PurchaseMaterialCode> codeList = materialCodeMap.get(purchaseMaterialHead.getCateCode());
                                if(null != codeList && codeList.size() > 0){
                                    purchaseMaterialHead.setCateName(codeList.get(0).getCateName());
                                }else {
                                    purchaseMaterialHead.setCateCode("");
                                    purchaseMaterialHead.setCateLevelCode("");
                                }
                                //单位：settleUnit为0时取销售单位（为空则KG），否则默认KG；有U8信息时以U8主计量单位为准
                                String baseUnitValue = "KG";
                                String settleUnit = detailObject.getString("settleUnit");
                                if(StringUtils.equals(settleUnit, "0")){
                                    baseUnitValue = detailObject.getString("saleUnit");
                                    if(StringUtils.isEmpty(baseUnitValue)){
                                        baseUnitValue = "KG";
                                    }
                                }
                                // One unit fills the purchase, base and repertory units; execute
                                // later copies baseUnit into both unit rows.
                                purchaseMaterialHead.setPurchaseUnit(baseUnitValue);
                                purchaseMaterialHead.setBaseUnit(baseUnitValue);
                                purchaseMaterialHead.setRepertoryUnit(baseUnitValue);
                                // The cast expects goodsU8Info to be a JSON object or absent. When
                                // present, its u8MasterUnitCode replaces all three units even if
                                // empty, u8GoodsName replaces name and description, and fbk8
                                // becomes "0" for u8GroupCode "01" and "1" otherwise.
                                JSONObject goodsU8Info = (JSONObject)detailObject.get("goodsU8Info");
                                if(null != goodsU8Info){
                                    String u8MasterUnitCode = goodsU8Info.getString("u8MasterUnitCode");
                                    purchaseMaterialHead.setPurchaseUnit(u8MasterUnitCode);
                                    purchaseMaterialHead.setBaseUnit(u8MasterUnitCode);
                                    purchaseMaterialHead.setRepertoryUnit(u8MasterUnitCode);
                                    purchaseMaterialHead.setMaterialName(goodsU8Info.getString("u8GoodsName"));
                                    purchaseMaterialHead.setMaterialDesc(goodsU8Info.getString("u8GoodsName"));
                                    purchaseMaterialHead.setFbk8("01".equals(goodsU8Info.getString("u8GroupCode"))?"0":"1");
                                }
                                //品牌为商品code
                                purchaseMaterialHead.setBrand(detailObject.getString("code"));
                                // Fixed values for every fetched head: YQZY as source, 0.3
                                // over-tolerance, no-audit status, created and updated by 1001.
                                purchaseMaterialHead.setSourceSystem("YQZY");
                                purchaseMaterialHead.setSourceType("YQZY");
                                purchaseMaterialHead.setOverTolerance(new BigDecimal(0.3));
                                //审核状态
                                purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                                purchaseMaterialHead.setDeleted(0);
                                purchaseMaterialHead.setCreateBy("1001");
                                purchaseMaterialHead.setCreateTime(new Date());
                                purchaseMaterialHead.setUpdateBy("1001");
                                purchaseMaterialHead.setUpdateTime(new Date());
                                // The raw attributeList array is stored as a JSON string in
                                // extendFields; without it the prototype's value stays.
                                if(null != attributeList){
                                    purchaseMaterialHead.setExtendFields(attributeList.toJSONString());
                                }
                                purchaseMaterialHeadList.add(purchaseMaterialHead);
                            }
                        }
                    }
                }
            } else {
                // With no stored YQZY categories the run stops before fetching any page.
                throw new ELSBootException("未获取到星河自研平台相关的物料分类信息！");
            }
        }else {
            // A failing probe call throws with the response msg before categories or templates are
            // read.
            throw new ELSBootException("获取星河自研平台物料主数据接口错误："+resultObj.getString("msg"));
        }
        return purchaseMaterialHeadList;
    }

}

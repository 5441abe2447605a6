/*
 * Scheduled job that pulls two kinds of remote documents over HTTP GET and stores them as purchase
 * request heads with their items. Records read through YQZY_PURCHASEREQUEST_ONE are tagged
 * YQZY_TJ, and those read through YQZY_PURCHASEREQUEST_TWO are tagged YQZY_XSDD. execute guards
 * the run with a Redis key, sets the tenant and builds a prototype head from the default
 * purchaseRequest template. It hands that prototype to both fetch methods, which page through the
 * remote lists and copy it into one head per remote record. saveOrUpdatePurchaseRequestHeadVo then
 * matches the combined list against stored heads by request number, fills item material data from
 * the material service, and inserts only the new heads, their items and the linked document
 * records.
 */
package com.selbelor.modules.demand.job;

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
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.HuiHongInterfaceInquiryUtil;
import com.selbelor.modules.demand.utils.SrmInterfaceInquiryUtil;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 自研平台采购申请单定时任务
 *
 */
@Service("purchaseRequestFromYQZYJob")
public class PurchaseRequestFromYQZYJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestFromYQZYJob.class);

    /**
     * Redis key whose presence marks a run as in progress; the value stored under it is only ever
     * tested for non-null.
     */
    private static final String purchaseRequestFromYQZYJob_key = "purchaseRequestFromYQZYJob_key";
    private static final String purchaseRequestFromYQZYJob_value = "purchaseRequestFromYQZYJob_value";

    /**
     * Page size for the remote list requests, held as a BigDecimal so the page count can use
     * ceiling division; for example, a total of 4001 records gives 3 pages of up to 2000.
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");

    @Resource
    private HuiHongInterfaceInquiryUtil huiHongInterfaceInquiryUtil;
    @Autowired
    private SrmInterfaceInquiryUtil srmInterfaceInquiryUtil;
    @Resource
    private TemplateRpcService templateRpcService;
    @Autowired
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    /**
     * Account written to every head through the prototype, and set again on every item as
     * elsAccount.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private RedisUtil redisUtil;

    /**
     * Expects parameter to be a JSON object with a required tenantId and an executeType, which is
     * passed to every remote page request. TJ records are fetched before XSDD ones, and saving
     * starts only after both lists are built, so an exception in either fetch ends the run with
     * nothing stored. Every exception is caught and logged here, so callers never see a failure.
     */
    @Override
    public void execute(String parameter) {
        try {
            log.info("星河自研平台系统提取采购申请单(对方调价单,销售订单)定时任务,开始执行："+new Date());
            // A Redis key acts as a run lock. If the key already exists, another run is treated as
            // active and this call stops, leaving that run's lock in place.
            if (null != redisUtil.get(purchaseRequestFromYQZYJob_key)) {
                log.warn("星河自研平台系统提取采购申请单(对方调价单,销售订单)定时任务正在执行中,请勿重复发起请求！");
                return;
            }
            // The lock is taken only after the check above, with 60 * 60 = 3600 passed as the
            // key's expiry time; it is removed on both the normal and the exception exit below.
            redisUtil.set(purchaseRequestFromYQZYJob_key, purchaseRequestFromYQZYJob_value, 60 * 60L);
            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");
            String executeType = paramObj.getString("executeType");
            // A missing tenantId throws inside the try, so the catch block still removes the lock
            // taken just above.
            if (StringUtils.isEmpty(tenantId)) {
                throw new ELSBootException("tenantId不可为空！");
            }
            // Set before the template lookup and every query and insert that follows.
            TenantContext.setTenant(tenantId);
            // Request for page 1 with size 1; each fetch method uses it only to read
            // pagination.total, not to collect records.
            JSONObject fastObject = huiHongInterfaceInquiryUtil.builUrlJsonObject(1, 1, executeType);
            // 获取采购申请单的模板新增数据定义
            List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("purchaseRequest");
            // Assert.notEmpty throws IllegalArgumentException on a null or empty list, which the
            // catch logs; only the first returned template is used.
            Assert.notEmpty(templateList, "请先配置询价单模板！");
            TemplateHeadDTO template = templateList.get(0);
            Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
            // The default-value map is turned into a head VO by serializing it to JSON and parsing
            // it back, so map keys that match VO property names become field values.
            PurchaseRequestHeadVO insertRequestVo = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseRequestHeadVO.class);
            insertRequestVo.setTemplateName(template.getTemplateName());
            insertRequestVo.setTemplateAccount(template.getElsAccount());
            insertRequestVo.setTemplateVersion(template.getTemplateVersion().toString());
            insertRequestVo.setTemplateNumber(template.getTemplateNumber());
            // Everything set on this prototype is copied into every fetched head, so the fixed
            // creator, audit flags, account and dates are the same for all heads of one run.
            insertRequestVo.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            insertRequestVo.setMustMaterialNumber("1");
            insertRequestVo.setAudit("0");
            insertRequestVo.setDeleted(0);
            insertRequestVo.setElsAccount(purchaseAccount);
            insertRequestVo.setCreateBy("1001");
            insertRequestVo.setCreateTime(new Date());
            insertRequestVo.setUpdateBy("1001");
            insertRequestVo.setUpdateTime(new Date());
            insertRequestVo.setApplyDate(new Date());
            List<PurchaseRequestHeadVO> lastPequestHeadList = new ArrayList<>();
            List<PurchaseRequestHeadVO> TJ_requestHeadList = getPurchaseRequestFromYQZY_TJ(fastObject, executeType, insertRequestVo);
            if (null != TJ_requestHeadList && TJ_requestHeadList.size()>0) {
                lastPequestHeadList.addAll(TJ_requestHeadList);
            }
            List<PurchaseRequestHeadVO> XSDD_requestHeadList = getPurchaseRequestFromYQZY_XSDD(fastObject, executeType, insertRequestVo);
            if (null != XSDD_requestHeadList && XSDD_requestHeadList.size()>0) {
                lastPequestHeadList.addAll(XSDD_requestHeadList);
            }
            // An empty combined list is only logged; the lock is still released after this branch.
            if (!lastPequestHeadList.isEmpty()) {
                saveOrUpdatePurchaseRequestHeadVo(lastPequestHeadList);
            } else {
                log.error("未获取到星河自研平台的采购申请单相关数据！");
            }
            log.info("星河自研平台系统提取采购申请单(对方调价单,销售订单)定时任务,结束执行："+new Date());
            redisUtil.del(purchaseRequestFromYQZYJob_key);
        } catch (Exception e) {
            redisUtil.del(purchaseRequestFromYQZYJob_key);
            log.error("星河自研平台系统提取采购申请单(对方调价单,销售订单)定时任务异常："+e.getMessage(), e);
        }
    }

    /**
     * 赋值物料相关信息
     * @param purchaseRequestHeadVOList
     */
    private void assignmentMaterialDetail(List<PurchaseRequestHeadVO> purchaseRequestHeadVOList) {
        // Fetches the material master records for all items in one call. It then overwrites the
        // material number, names, spec, category, units, tolerance and factory on each item whose
        // material number is found; items with no match keep the values taken from the remote
        // record. Items are changed in place, so the setter below puts back the same list.
        Map<String, PurchaseMaterialHeadDTO> selectMaterialHeadMap = extractPurchaseMaterialHeadMap(purchaseRequestHeadVOList);
        for(PurchaseRequestHeadVO headVO : purchaseRequestHeadVOList){
            List<PurchaseRequestItem> requestItemList = headVO.getPurchaseRequestItemList();
            if (null != selectMaterialHeadMap) {
                for (PurchaseRequestItem requestItem : requestItemList) {
                    if(null != selectMaterialHeadMap.get(requestItem.getMaterialNumber()) ){
                        PurchaseMaterialHeadDTO materialHeadDTO = selectMaterialHeadMap.get(requestItem.getMaterialNumber());
                        requestItem.setMaterialNumber(materialHeadDTO.getMaterialNumber());
                        requestItem.setMaterialDesc(materialHeadDTO.getMaterialDesc());
                        requestItem.setMaterialName(materialHeadDTO.getMaterialName());
                        requestItem.setMaterialSpec(materialHeadDTO.getMaterialSpec());
                        requestItem.setCateLevelCode(materialHeadDTO.getCateLevelCode());
                        requestItem.setCateCode(materialHeadDTO.getCateCode());
                        requestItem.setCateName(materialHeadDTO.getCateName());
                        requestItem.setMaterialId(materialHeadDTO.getId());
                        requestItem.setPurchaseUnit(materialHeadDTO.getPurchaseUnit());
                        requestItem.setRepertoryUnit(materialHeadDTO.getRepertoryUnit());
                        requestItem.setBaseUnit(materialHeadDTO.getBaseUnit());
                        requestItem.setOverTolerance(materialHeadDTO.getOverTolerance());
                        requestItem.setFactory(materialHeadDTO.getFactory());
                    }
                }
                headVO.setPurchaseRequestItemList(requestItemList);
            }
        }
    }

    /**
     * 保存或更新采购申请单列表
     * @param purchaseRequestHeadVOList
     */
    private void saveOrUpdatePurchaseRequestHeadVo(List<PurchaseRequestHeadVO> purchaseRequestHeadVOList) {
        // 分装采购申请单数据,查询获取是否存在数据,有更新没有新增
        List<PurchaseRequestHeadVO> insertRequestHeadVoList = new ArrayList<>();
        // Stored heads are looked up by requestNumber, so a remote record whose number already
        // exists is never inserted a second time by a later run.
        List<PurchaseRequestHeadVO> updateRequestHeadVoList = new ArrayList<>();
        Map<String, PurchaseRequestHead> selectRequestHeadMap = extractPurchaseRequestHeadMap(purchaseRequestHeadVOList);
        // 补充物料相关信息
        assignmentMaterialDetail(purchaseRequestHeadVOList);
        if (null == selectRequestHeadMap) {
            insertRequestHeadVoList.addAll(purchaseRequestHeadVOList);
        } else {
            for (PurchaseRequestHeadVO headVO : purchaseRequestHeadVOList) {
                List<PurchaseRequestItem> requestItemList = headVO.getPurchaseRequestItemList();
                // A stored match whose status is not REQUEST_NEW is skipped entirely. A
                // REQUEST_NEW match takes over the stored id and document ids and gets a fresh
                // update time, and its items are re-pointed to that id, replacing the ids
                // generated during the fetch.
                if (null != selectRequestHeadMap.get(headVO.getRequestNumber()) ) {
                    PurchaseRequestHead selectHead = selectRequestHeadMap.get(headVO.getRequestNumber());
                    if(!StringUtils.equals(selectHead.getRequestStatus(), PurchaseRequestStatusEnum.REQUEST_NEW.getValue()) ){
                        continue;
                    }
                    headVO.setId(selectHead.getId());
                    headVO.setUpdateTime(new Date());
                    headVO.setDocumentId(selectHead.getDocumentId());
                    headVO.setDocumentParentId(selectHead.getDocumentParentId());
                    for (PurchaseRequestItem requestItem : requestItemList) {
                        requestItem.setHeadId(headVO.getId());
                        requestItem.setUpdateTime(headVO.getUpdateTime());
                        requestItem.setDocumentId(headVO.getDocumentId());
                    }
                    // Matched heads are collected here; only insertRequestHeadVoList is passed on
                    // below.
                    updateRequestHeadVoList.add(headVO);
                } else {
                    // Heads with an unseen request number keep the ids generated during the fetch.
                    insertRequestHeadVoList.add(headVO);
                }
            }
        }
        if (null != insertRequestHeadVoList && insertRequestHeadVoList.size()>0) {
            // 新增采购申请单及采购申请单行数据、自研附件数据
            disposeInsertRequestList(insertRequestHeadVoList);
        }
    }

    /**
     * 获取采购申请单数据--批量 调价单
     * @param fastObject
     * @param executeType
     * @param insertRequestVo
     * @return
     */
    private List<PurchaseRequestHeadVO> getPurchaseRequestFromYQZY_TJ(JSONObject fastObject, String executeType, PurchaseRequestHeadVO insertRequestVo) {
        // Makes a first call with the one-record request to read pagination.total, then asks for
        // pages 1..n of 2000 records with the same interface code. A non-200 state on the first
        // call or on any page throws a RuntimeException carrying the remote msg, and pages already
        // collected are discarded.
        List<PurchaseRequestHeadVO> purchaseRequestHeadVOList = new ArrayList<>();
        String result = srmInterfaceInquiryUtil.call(InterfaceCodeEnum.YQZY_PURCHASEREQUEST_ONE, null, huiHongInterfaceInquiryUtil.builHeaderJsonObject(), fastObject, "GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String state = resultObj.getString("state");
        if(StringUtils.equals(state, "200")) {
            // 成功,开始处理分批次拉取接口
            JSONObject analysisObj = huiHongInterfaceInquiryUtil.getData(resultObj);
            JSONObject pageObj = analysisObj.getJSONObject("pagination");
            int total = pageObj.getInteger("total");
            // Ceiling division: a total of 2000 gives 1 page and 2001 gives 2; a total of 0 gives
            // 0, which is raised to 1 below, so one page request is still made.
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(total).divide(selectNum, 0, RoundingMode.UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            if (needSelectNum == 0) {
                needSelectNum++;
            }
            for (int i=0;i<needSelectNum;i++) {
                // Page numbers sent to the remote side are 1-based, hence i+1.
                JSONObject object = huiHongInterfaceInquiryUtil.builUrlJsonObject(i+1, selectNum.intValue(), executeType);
                String formalResult = srmInterfaceInquiryUtil.call(InterfaceCodeEnum.YQZY_PURCHASEREQUEST_ONE, null, huiHongInterfaceInquiryUtil.builHeaderJsonObject(), object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                if (!StringUtils.equals(formalResultObj.getString("state"), "200")) {
                    throw new RuntimeException("分批获取星河自研平台【调价单】接口错误:获取【第"+(i+1)+"页】数据错误："+formalResultObj.getString("msg"));
                }
                JSONObject analysisDetailObj = huiHongInterfaceInquiryUtil.getData(formalResultObj);
                JSONArray resultArary = analysisDetailObj.getJSONArray("list");
                for (int j=0;j<resultArary.size();j++) {
                    List<PurchaseRequestItem> requestItemList = new ArrayList<>();
                    String source = "YQZY_TJ";
                    JSONObject requestObject = resultArary.getJSONObject(j);
                    // 封装采购申请单数据Head
                    PurchaseRequestHeadVO requestHeadVO = new PurchaseRequestHeadVO();
                    // Copies the template prototype's properties onto the new head and then gives
                    // it its own id; the prototype itself is not changed here.
                    BeanUtils.copyProperties(insertRequestVo, requestHeadVO);
                    requestHeadVO.setId(IdWorker.getIdStr());
                    // Request type 1 and source YQZY_TJ distinguish these heads from the
                    // sales-order ones, which get type 2 and YQZY_XSDD.
                    requestHeadVO.setRequestType("1");
                    requestHeadVO.setSourceSystem(source);
                    requestHeadVO.setSourceType(source);
                    requestHeadVO.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue());
                    // The remote code becomes the request number, which is the key later used to
                    // find heads that are already stored.
                    requestHeadVO.setRequestNumber(requestObject.getString("code"));
                    requestHeadVO.setSubject(requestObject.getString("description"));
                    requestHeadVO.setApplicant(requestObject.getString("contacts"));
                    JSONArray goodsArary = requestObject.getJSONArray("enquiryGoodsList");
                    // Item numbers restart at 1 for each head; for example, a record with three
                    // goods gives items 1, 2 and 3.
                    int ii=1;
                    for(int k=0;k<goodsArary.size();k++){
                        // 封装采购申请单数据Item
                        PurchaseRequestItem requestItem = new PurchaseRequestItem();
                        requestItem.setId(IdWorker.getIdStr());
                        requestItem.setRequestNumber(requestHeadVO.getRequestNumber());
                        requestItem.setHeadId(requestHeadVO.getId());
                        JSONObject requestDetailObject = goodsArary.getJSONObject(k);
                        // orderCode is stored as the material number and later used to look up
                        // material master data.
                        requestItem.setMaterialNumber(requestDetailObject.getString("orderCode"));
                        requestItem.setRepertoryUnit(requestDetailObject.getString("saleUnit"));
                        requestItem.setRepertoryQuantity(requestDetailObject.getBigDecimal("goodsNum"));
                        // Both the stock quantity and the quantity receive the goodsNum value.
                        requestItem.setQuantity(requestItem.getRepertoryQuantity());
                        // Audit, deleted, creator, timestamps, audit status, applicant and apply
                        // date are copied from the head so that each item matches it.
                        requestItem.setAudit(requestHeadVO.getAudit());
                        requestItem.setDeleted(requestHeadVO.getDeleted());
                        requestItem.setSourceType(source);
                        requestItem.setElsAccount(purchaseAccount);
                        requestItem.setRequestType(requestHeadVO.getRequestType());
                        requestItem.setCreateBy(requestHeadVO.getCreateBy());
                        requestItem.setCreateTime(requestHeadVO.getCreateTime());
                        requestItem.setUpdateBy(requestHeadVO.getUpdateBy());
                        requestItem.setUpdateTime(requestHeadVO.getUpdateTime());
                        requestItem.setItemNumber(String.valueOf(ii));
                        requestItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                        requestItem.setPurchaseType("BZ");
                        requestItem.setAuditStatus(requestHeadVO.getAuditStatus());
                        requestItem.setCatalog("0");
                        requestItem.setApplicant(requestHeadVO.getApplicant());
                        requestItem.setApplyDate(requestHeadVO.getApplyDate());
                        requestItemList.add(requestItem);
                        ii++;
                    }
                    requestHeadVO.setPurchaseRequestItemList(requestItemList);
                    purchaseRequestHeadVOList.add(requestHeadVO);
                }
            }
            return purchaseRequestHeadVOList;
        } else {
            throw new RuntimeException("获取星河自研平台【调价单】接口错误："+resultObj.getString("msg"));
        }
    }

    /**
     * 获取采购申请单数据 --批量 销售订单
     * @param fastObject
     * @param executeType
     * @param insertRequestVo
     * @return
     */
    private List<PurchaseRequestHeadVO> getPurchaseRequestFromYQZY_XSDD(JSONObject fastObject, String executeType, PurchaseRequestHeadVO insertRequestVo) {
        // Same paging, error handling and page-count rule as the TJ fetch, but using
        // YQZY_PURCHASEREQUEST_TWO, with orderSn as the request number and orderProductList as the
        // item array.
        List<PurchaseRequestHeadVO> purchaseRequestHeadVOList = new ArrayList<>();
        String result = srmInterfaceInquiryUtil.call(InterfaceCodeEnum.YQZY_PURCHASEREQUEST_TWO, null, huiHongInterfaceInquiryUtil.builHeaderJsonObject(), fastObject, "GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String state = resultObj.getString("state");
        if(StringUtils.equals(state, "200")) {
            // 成功,开始处理分批次拉取接口
            JSONObject analysisObj = huiHongInterfaceInquiryUtil.getData(resultObj);
            JSONObject pageObj = analysisObj.getJSONObject("pagination");
            int total = pageObj.getInteger("total");
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(total).divide(selectNum, 0, RoundingMode.UP);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            if (needSelectNum == 0) {
                needSelectNum++;
            }
            for (int i=0;i<needSelectNum;i++) {
                JSONObject object = huiHongInterfaceInquiryUtil.builUrlJsonObject(i+1, selectNum.intValue(), executeType);
                String formalResult = srmInterfaceInquiryUtil.call(InterfaceCodeEnum.YQZY_PURCHASEREQUEST_TWO, null, huiHongInterfaceInquiryUtil.builHeaderJsonObject(), object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                if (!StringUtils.equals(formalResultObj.getString("state"), "200")) {
                    throw new RuntimeException("分批获取星河自研平台【销售订单】接口错误:获取【第"+(i+1)+"页】数据错误："+formalResultObj.getString("msg"));
                }
                JSONObject analysisDetailObj = huiHongInterfaceInquiryUtil.getData(formalResultObj);
                JSONArray resultArary = analysisDetailObj.getJSONArray("list");
                for(int j=0;j<resultArary.size();j++){
                    List<PurchaseRequestItem> requestItemList = new ArrayList<>();
                    String source = "YQZY_XSDD";
                    JSONObject requestObject = resultArary.getJSONObject(j);
                    // 封装采购申请单数据Head
                    PurchaseRequestHeadVO requestHeadVO = new PurchaseRequestHeadVO();
                    BeanUtils.copyProperties(insertRequestVo, requestHeadVO);
                    requestHeadVO.setId(IdWorker.getIdStr());
                    requestHeadVO.setRequestType("2");
                    requestHeadVO.setSourceSystem(source);
                    requestHeadVO.setSourceType(source);
                    requestHeadVO.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue());
                    requestHeadVO.setRequestNumber(requestObject.getString("orderSn"));
                    // deliverType is stored in the head's fbk1 field.
                    requestHeadVO.setFbk1(requestObject.getString("deliverType"));
                    requestHeadVO.setApplicant(requestObject.getString("contacts"));
                    JSONArray goodsArary = requestObject.getJSONArray("orderProductList");
                    int ii=1;
                    for(int k=0;k<goodsArary.size();k++){
                        // 封装采购申请单数据Item
                        PurchaseRequestItem requestItem = new PurchaseRequestItem();
                        requestItem.setId(IdWorker.getIdStr());
                        requestItem.setRequestNumber(requestHeadVO.getRequestNumber());
                        requestItem.setHeadId(requestHeadVO.getId());
                        JSONObject requestDetailObject = goodsArary.getJSONObject(k);
                        requestItem.setMaterialNumber(requestDetailObject.getString("orderCode"));
                        // goodsName and goodsSpec are provisional: assignmentMaterialDetail
                        // replaces them when the material number matches a master record.
                        requestItem.setMaterialName(requestDetailObject.getString("goodsName"));
                        requestItem.setMaterialSpec(requestDetailObject.getString("goodsSpec"));
                        // Only repertoryQuantity is taken from buyNum here; quantity is not set in
                        // this branch.
                        requestItem.setRepertoryQuantity(requestDetailObject.getBigDecimal("buyNum"));
                        // Receiver address, phone, name and expected delivery time are read from
                        // the order record, so every item of one order gets the same values.
                        requestItem.setReceivedAddress(requestObject.getString("receiverAddress"));
                        requestItem.setReceivedPhone(requestObject.getString("receiverMobile"));
                        requestItem.setReceivedUser(requestObject.getString("receiverName"));
                        requestItem.setDeliveryDate(requestObject.getDate("expectDeliverTime"));
                        requestItem.setAudit(requestHeadVO.getAudit());
                        requestItem.setDeleted(requestHeadVO.getDeleted());
                        requestItem.setSourceType(source);
                        requestItem.setElsAccount(purchaseAccount);
                        requestItem.setRequestType(requestHeadVO.getRequestType());
                        requestItem.setCreateBy(requestHeadVO.getCreateBy());
                        requestItem.setCreateTime(requestHeadVO.getCreateTime());
                        requestItem.setUpdateBy(requestHeadVO.getUpdateBy());
                        requestItem.setUpdateTime(requestHeadVO.getUpdateTime());
                        requestItem.setItemNumber(String.valueOf(ii));
                        requestItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                        requestItem.setPurchaseType("BZ");
                        requestItem.setAuditStatus(requestHeadVO.getAuditStatus());
                        requestItem.setCatalog("0");
                        requestItem.setApplicant(requestHeadVO.getApplicant());
                        requestItem.setApplyDate(requestHeadVO.getApplyDate());
                        requestItemList.add(requestItem);
                        ii++;
                    }
                    requestHeadVO.setPurchaseRequestItemList(requestItemList);
                    purchaseRequestHeadVOList.add(requestHeadVO);
                }
            }
            return purchaseRequestHeadVOList;
        } else {
            throw new RuntimeException("获取星河自研平台【销售订单】接口错误："+resultObj.getString("msg"));
        }
    }

    /**
     * 处理待新增的数据
     * @param insertRequestHeadVoList
     */
    private void disposeInsertRequestList(List<PurchaseRequestHeadVO> insertRequestHeadVoList) {
        // For each new head, one generated id serves as the document id of the head and of all its
        // items. The same id is used for an IntegratedDocumentDTO and as the integratedId of an
        // IntegratedBusinessDataDTO that links it to the head id under business type
        // purchaseRequest.
        List<PurchaseRequestHead> insertRequestHeadList = new ArrayList<>();
        List<PurchaseRequestItem> insertRequestItemList = new ArrayList<>();
        List<IntegratedDocumentDTO> integratedDocumentDTOArrayList = new ArrayList<>();
        List<IntegratedBusinessDataDTO> integratedBusinessDataDTOArrayList = new ArrayList<>();

        for(PurchaseRequestHeadVO requestHeadVO: insertRequestHeadVoList) {
            // 创建附件数据
            String idStr = IdWorker.getIdStr();
            IntegratedDocumentDTO integratedDocument = new IntegratedDocumentDTO();
            integratedDocument.setId(idStr);
            integratedDocument.setRequestHeadId(requestHeadVO.getId());
            integratedDocumentDTOArrayList.add(integratedDocument);

            // 关联业务附件数据
            IntegratedBusinessDataDTO integratedBusinessDataDTO = new IntegratedBusinessDataDTO();
            integratedBusinessDataDTO.setBusinessId(requestHeadVO.getId());
            integratedBusinessDataDTO.setBusinessType("purchaseRequest");
            integratedBusinessDataDTO.setIntegratedId(idStr);
            integratedBusinessDataDTOArrayList.add(integratedBusinessDataDTO);

            // 赋值附件ID
            PurchaseRequestHead purchaseRequestHead = new PurchaseRequestHead();
            // The VO is copied into a plain PurchaseRequestHead entity for the batch insert, and
            // the document id is set on the copy.
            BeanUtils.copyProperties(requestHeadVO, purchaseRequestHead);
            purchaseRequestHead.setDocumentId(idStr);
            insertRequestHeadList.add(purchaseRequestHead);
            for (PurchaseRequestItem item : requestHeadVO.getPurchaseRequestItemList()) {
                // These item objects are the ones added to insertRequestItemList next, so they
                // already carry the document id when inserted.
                item.setDocumentId(idStr);
            }
            insertRequestItemList.addAll(requestHeadVO.getPurchaseRequestItemList());
        }
        // Heads are batch-inserted before items, and both before the document and business-data
        // records are saved, one remote call per record.
        purchaseRequestHeadMapper.insertBatchSomeColumn(insertRequestHeadList);
        purchaseRequestItemMapper.insertBatchSomeColumn(insertRequestItemList);
        // Each list has one entry per new head, so each remote save loop runs once per inserted
        // head.
        if (!integratedDocumentDTOArrayList.isEmpty()) {
            for(IntegratedDocumentDTO integratedDocument: integratedDocumentDTOArrayList){
                invokeBaseRpcService.saveIntegratedDocument(integratedDocument);
            }
        }
        if (!integratedBusinessDataDTOArrayList.isEmpty()) {
            for(IntegratedBusinessDataDTO integratedBusinessDataDTO : integratedBusinessDataDTOArrayList) {
                invokeBaseRpcService.saveIntegratedData(integratedBusinessDataDTO);
            }
        }
    }

    /**
     * 接收PurchaseRequestHeadVO，获取到其中的申请单号，查询并返回Map对象PurchaseRequestHead
     * @return
     */
    private Map<String, PurchaseRequestHead> extractPurchaseRequestHeadMap(List<PurchaseRequestHeadVO> purchaseRequestHeadVOList) {
        // Returns an empty map, not null, when no stored head matches; duplicate request numbers
        // in the input are removed before the IN query.
        Map<String, PurchaseRequestHead> selectRequestHeadMap = new LinkedHashMap<>();
        List<String> requestNumberList = purchaseRequestHeadVOList.stream().map(PurchaseRequestHead::getRequestNumber).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> selectRequestHeadList =  purchaseRequestHeadService.lambdaQuery()
                .in(PurchaseRequestHead::getRequestNumber, requestNumberList)
                .list();
        if (!selectRequestHeadList.isEmpty()) {
            // Collectors.toMap throws IllegalStateException if two stored heads share a request
            // number, and that ends the run through execute's catch.
            selectRequestHeadMap = selectRequestHeadList.stream().collect(Collectors.toMap(b->b.getRequestNumber(),b->b));
        }
        return selectRequestHeadMap;
    }

    /**
     * 获取物料信息
     * @param purchaseRequestHeadVOList
     * @return
     */
    private Map<String, PurchaseMaterialHeadDTO> extractPurchaseMaterialHeadMap(List<PurchaseRequestHeadVO> purchaseRequestHeadVOList) {
        // Gathers every item of every head, removes duplicate material numbers and fetches their
        // master records in one call; returns an empty map when none is found.
        Map<String, PurchaseMaterialHeadDTO> selectMaterialHeadMap = new LinkedHashMap<>();
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        for (PurchaseRequestHeadVO headVO : purchaseRequestHeadVOList) {
            purchaseRequestItemList.addAll(headVO.getPurchaseRequestItemList());
        }
        List<String> materialNumberList = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> selectPurchaseMaterialHeadDTOList = purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
        if (!selectPurchaseMaterialHeadDTOList.isEmpty()) {
            // As with request heads, two master records with the same material number make toMap
            // throw.
            selectMaterialHeadMap = selectPurchaseMaterialHeadDTOList.stream().collect(Collectors.toMap(b->b.getMaterialNumber(), b->b));
        }
        return selectMaterialHeadMap;
    }
}

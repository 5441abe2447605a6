/*
 * Receives a purchase-request batch pushed by an external system such as SAP, validates it, and
 * saves each request head with its items. `invoke` first runs `getParamCheckResultAndPRObject`,
 * which calls `purchaseRequestDataCheck`, and aborts on any message. It then loads the default
 * template, existing heads and items, materials and supplier org info into maps in bulk. A second
 * pass over the heads either updates a stored head matched by request number or inserts a new one.
 * Items that end up CLOSED cascade through `updateEnquiryStatus` into `updateEbiddingStatus`,
 * which close matching enquiry and e-bidding rows.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.common.util.InterfaceReturnResult;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 功能描述: 保存外部(例如SAP)推送过来的采购申请单 <br>
 */
@Service("synchroPurchaseRequestFromSAPService")
public class SynchroPurchaseRequestFromSAPServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHead> implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SynchroPurchaseRequestFromSAPServiceImpl.class);


    /**
     * Upper limit on the number of heads accepted in one push, 2000 when the property is absent;
     * only `getParamCheckResultAndPRObject` reads it.
     */
    @Value("${oncePushAmount:2000}")
    private int oncePushAmount;

    /**
     * Used only to fetch the default templates of the "purchaseRequest" type; the first one found
     * is stamped on every pushed head.
     */
    @Resource
    private InvokeBaseRpcService templateHeadService;

    /**
     * Queried once per item for audit-finished information records of the item's material; any hit
     * makes the item WAIT_ORDER, no hit makes it DEMAND_POOL.
     */
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

    /**
     * Loads, in one query, every stored item under the matched existing heads for the current
     * tenant.
     */
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    /**
     * Supplies org info keyed by the pushed supplier code, and supplier master data for names on
     * inserted items.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * The four enquiry and e-bidding services below are used only by the cascade that closes
     * downstream items when a request item is closed.
     */
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Resource
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Resource
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    /**
     * Entry point for the open API: returns an OK object when every head is saved, and otherwise
     * throws `ELSBootException` carrying the cause message. Validation, the template check and the
     * bulk lookups all happen before the first write, so a rejected payload changes nothing.
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("外部(例如SAP)推送过来的采购申请单参数：{}",jsonObject.toJSONString());
        try {
            // The head and item services are looked up from the Spring context on each call
            // instead of being injected as fields.
            PurchaseRequestHeadService purchaseRequestHeadService = SpringContextUtils.getBean(PurchaseRequestHeadService.class);
            PurchaseRequestItemService purchaseRequestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);
            // The map holds a "checkResult" message string and, only when validation passed, a
            // "headList"; any non-empty message stops the call here.
            Map<String, Object> resultMap = this.getParamCheckResultAndPRObject(jsonObject);
            String checkResult = resultMap.get("checkResult")!=null ? String.valueOf(resultMap.get("checkResult")) : "";
            if (StringUtils.isNotEmpty(checkResult)) {
                log.error("保存外部(例如SAP)推送过来的采购申请单参数异常:{}", checkResult);
                throw new ELSBootException("保存外部(例如SAP)推送过来的采购申请单参数异常:" + checkResult);
            }
            // An empty template list aborts the whole push, because every head needs template
            // name, number, version and account from element 0.
            List<TemplateHeadDTO> templateList = templateHeadService.getDefaultTemplateByType("purchaseRequest");
            if (templateList.isEmpty() || templateList.size() == 0) {
                checkResult = "请先配置【采购申请】业务【默认】模板。";
                throw new ELSBootException(checkResult);
            }
            // Safe to read because an empty checkResult only comes from the final return of the
            // check method, which always puts "headList".
            List<PurchaseRequestHeadVO> headList = (List<PurchaseRequestHeadVO>) resultMap.get("headList");
            List<String> requestNumberList = new ArrayList<>();
            List<String> materialNumberList = new ArrayList<>();
            List<String> supplierCodeList = new ArrayList<>();
            // First pass: collects request numbers, material numbers and supplier codes for the
            // bulk queries and stamps template and fixed audit fields on each head. Duplicates are
            // collected as they come.
            headList.forEach(head -> {
                requestNumberList.add(head.getRequestNumber());
                head.setTemplateName(templateList.get(0).getTemplateName());
                head.setTemplateNumber(templateList.get(0).getTemplateNumber());
                head.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
                head.setTemplateAccount(templateList.get(0).getElsAccount());

                // These audit values and the "sap" source type are forced on every head,
                // overwriting whatever the payload carried.
                head.setAuditStatus("4");
                head.setAudit("0");

                head.setSourceType("sap");

                List<PurchaseRequestItem> itemList1 = head.getPurchaseRequestItemList();
                if (itemList1!=null && itemList1.size()>0) {
                    itemList1.forEach(item -> {
                        materialNumberList.add(item.getMaterialNumber());
                        // Here `expectSupplierEls` still holds the supplier code as pushed; the
                        // second pass swaps it for an ELS account through the org-info map.
                        supplierCodeList.add(item.getExpectSupplierEls());
                    });
                }
            });
            // Existing heads are matched only by request number within the current tenant; a match
            // switches that head to the update branch.
            List<PurchaseRequestHead> existentHeadList = purchaseRequestHeadService.listRequestHeadByNumbers(requestNumberList, TenantContext.getTenant());
            // No merge function is given, so two stored heads with the same request number make
            // `toMap` throw; the catch block turns that into `ELSBootException`.
            Map<String, PurchaseRequestHead> existentHeadMap = existentHeadList.stream().collect(Collectors.toMap(p -> p.getRequestNumber(), Function.identity()));
            List<String> headIdList = new ArrayList<>();
            Map<String, PurchaseRequestItem> existentItemList = new HashMap<>();
            if (!existentHeadList.isEmpty()) {
                existentHeadList.forEach(v -> headIdList.add(v.getId()));
                List<PurchaseRequestItem> itemList = purchaseRequestItemMapper.listByHeadIdsAndElsAccount(headIdList, TenantContext.getTenant());
                // Item key is headId-factory-materialNumber-deliveryDate, for example head "h1",
                // factory "F01", material "M100" give "h1-F01-M100-" followed by the date's text.
                // Item number is not part of the key, and the later of two stored items with the
                // same key wins.
                existentItemList = itemList.stream().collect(Collectors.toMap(p -> p.getHeadId() + '-' + p.getFactory() + '-' + p.getMaterialNumber() + '-' + p.getDeliveryDate(), Function.identity(), (v1, v2) -> v2));
            }
            Map<String, PurchaseMaterialHeadDTO> materialDTOMap = new HashMap<>();
            if (materialNumberList!=null && materialNumberList.size()>0) {
                List<PurchaseMaterialHeadDTO> materialList = inquiryInvokeMainDataRpcService.selectByMaterialNumberList(materialNumberList);
                // Keyed by material number; when the lookup returns the same number twice, the
                // later DTO is kept.
                materialDTOMap = materialList.stream().collect(Collectors.toMap(p -> p.getMaterialNumber(), Function.identity(), (v1, v2) -> v2));
            }
            Map<String, SupplierOrgInfoDTO> orgInfoDTOMap = new HashMap<>();
            if (supplierCodeList!=null && supplierCodeList.size()>0) {
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = inquiryInvokeSupplierRpcService.getOrgInfoBySupplierCode(supplierCodeList);
                // Keyed by `fbk1`, which is the field the pushed supplier code is later matched
                // against; later duplicates win.
                orgInfoDTOMap = supplierOrgInfoDTOList.stream().collect(Collectors.toMap(p -> p.getFbk1(), Function.identity(), (v1, v2) -> v2));
            }
            //获取对应的物料与供应商信息进行填充
            Map<String, PurchaseRequestItem> finalExistentItemList = existentItemList;
            Map<String, PurchaseMaterialHeadDTO> finalMaterialDTOMap = materialDTOMap;
            Map<String, SupplierOrgInfoDTO> finalOrgInfoDTOMap = orgInfoDTOMap;
            headList.forEach(head -> {
                // Update branch: the pushed head replaces the stored head with the same request
                // number, keeping the stored id and ELS account.
                if (!existentHeadList.isEmpty()
                        && null != existentHeadMap.get(head.getRequestNumber())) {
                    // 做更新操作
                    PurchaseRequestHead oldHead = existentHeadMap.get(head.getRequestNumber());
                    PurchaseRequestHead finalHead = new PurchaseRequestHead();
                    // `copyProperties` copies same-named properties from the VO to a fresh entity,
                    // so fields the VO leaves null are written as null by `updateById`.
                    BeanUtils.copyProperties(head, finalHead);
                    finalHead.setId(oldHead.getId());
                    finalHead.setElsAccount(oldHead.getElsAccount());
                    finalHead.setCompany("1680");

                    List<PurchaseRequestItem> itemList1 = head.getPurchaseRequestItemList();
                    List<PurchaseRequestItem> finalItemUpdateList = new ArrayList<>();
                    List<PurchaseRequestItem> finalItemInsertList = new ArrayList<>();

                    // Decides whether the head becomes REQUEST_CANCAL. Only the first pushed item
                    // with status x or l (case-insensitive) is examined. If any stored item with a
                    // different item number is not CLOSED, the flag clears. Example: pushed 10 as
                    // "X"; stored 10, 20 open and 30 CLOSED; item 20 clears the flag. When no
                    // pushed item is x or l, the flag stays true.
                    boolean updateHeadStatus = true;
                    List<PurchaseRequestItem> orgItems = purchaseRequestItemService.selectByMainId(oldHead.getId());
                    pushItemLoop:
                    for (PurchaseRequestItem item : itemList1) {
                        if("x".equalsIgnoreCase(item.getItemStatus()) || "l".equalsIgnoreCase(item.getItemStatus())){
                            for (PurchaseRequestItem orgItem : orgItems) {
                                //与已经存在的明细对比,如果除了sap推送过来的行项目. 如果还有其他行项目, 这些行项目状态不是已完结, 则申请单不回关取消
                                if(!item.getItemNumber().equals(orgItem.getItemNumber())){
                                    if(!PurchaseRequestStatusItemEnum.CLOSED.getValue().equals(orgItem.getItemStatus())){
                                        updateHeadStatus = false;
                                        break pushItemLoop;
                                    }
                                }
                            }
                            // 只比对第一条关闭的推送行
                            break;
                        }
                    }
                    //申请单回关状态处理
                    if(updateHeadStatus){
                        finalHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue());
                    }

                    // For each pushed item: attach it to the stored head, map the supplier code,
                    // settle its status, choose update or insert, and cascade a close.
                    itemList1.forEach(item -> {
                        item.setHeadId(oldHead.getId());
                        item.setRequestNumber(head.getRequestNumber());
                        item.setElsAccount(oldHead.getElsAccount());
                        item.setSourceType(head.getSourceType());

                        if(StringUtils.isNotEmpty(item.getExpectSupplierEls())
                                &&  finalOrgInfoDTOMap.get(item.getExpectSupplierEls())!=null){
                            item.setExpectSupplierEls(finalOrgInfoDTOMap.get(item.getExpectSupplierEls()).getElsAccount());
                        }
                        String materialNumber = item.getMaterialNumber();
                        // A non-blank pushed status other than x or l is stored unchanged; only a
                        // blank status is derived from information records.
                        if(StringUtils.isNotBlank(item.getItemStatus())){
                            if("x".equalsIgnoreCase(item.getItemStatus())||"l".equalsIgnoreCase(item.getItemStatus())){
                                item.setItemStatus(PurchaseRequestStatusItemEnum.CLOSED.getValue());
                            }
                        }else{
                            //查询是否维护采购信息记录
                            List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOS = purchaseInformationRecordsService.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), null, null, null, materialNumber, null, null);
                            if(CollectionUtil.isNotEmpty(purchaseInformationRecordsDTOS)){
                                //维护——待下单
                                item.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                            }else{
                               //未维护——需求池
                                item.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                            }
                        }
                        // Built in the same key format as the stored-item map, using the stored
                        // head id. A hit copies its id so the item is updated, and anything else
                        // is inserted as a new row.
                        PurchaseRequestItem existentItem = finalExistentItemList.get(oldHead.getId() + '-' + item.getFactory() + '-' + item.getMaterialNumber() + '-' + item.getDeliveryDate());
                        if(null != existentItem && null != existentItem.getId()){
                            item.setId(existentItem.getId());
                            finalItemUpdateList.add(item);
                        }else{
                            finalItemInsertList.add(item);
                        }
                        // Every item that ends up CLOSED, whether mapped from x or l or pushed as
                        // CLOSED, closes its linked enquiry and e-bidding lines.
                        if(PurchaseRequestStatusItemEnum.CLOSED.getValue().equals(item.getItemStatus())){
                            updateEnquiryStatus(item);
                        }
                    });
                    // The head is written before its items; inserts run before updates, and each
                    // batch call is skipped when its list is empty.
                    purchaseRequestHeadService.updateById(finalHead);


                    if(null != finalItemInsertList && finalItemInsertList.size() > 0){
                        purchaseRequestItemService.saveBatch(finalItemInsertList);
                    }
                    if(null != finalItemUpdateList && finalItemUpdateList.size() > 0){
                        purchaseRequestItemService.updateBatchById(finalItemUpdateList);
                    }
                } else {
                    // 做新增操作

                    PurchaseRequestHead finalInsertHead = new PurchaseRequestHead();
                    // Insert branch: new head under the current tenant with a freshly assigned id
                    // and REQUEST_DEMAND status. Pushed x and l statuses are not examined here,
                    // because every item status is recomputed.
                    BeanUtils.copyProperties(head, finalInsertHead);
                    finalInsertHead.setElsAccount(TenantContext.getTenant());
                    finalInsertHead.setId(SysUtil.getAssignId(head));
                    finalInsertHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue());
                    finalInsertHead.setCompany("1680");

                    List<PurchaseRequestItem> itemInsertList = head.getPurchaseRequestItemList();
                    itemInsertList.forEach(item -> {
                        item.setHeadId(finalInsertHead.getId());
                        item.setRequestNumber(head.getRequestNumber());
                        item.setElsAccount(TenantContext.getTenant());
                        item.setSourceType(head.getSourceType());
                        // Only when the code maps to an org-info entry is it replaced by the ELS
                        // account, and the supplier name is then read from master data for that
                        // account.
                        if(StringUtils.isNotEmpty(item.getExpectSupplierEls())
                                && finalOrgInfoDTOMap.get(item.getExpectSupplierEls())!=null){
                            item.setExpectSupplierEls(finalOrgInfoDTOMap.get(item.getExpectSupplierEls()).getElsAccount());
                            SupplierMasterDataDTO master = inquiryInvokeSupplierRpcService.getByAccount(TenantContext.getTenant(),item.getExpectSupplierEls());
                            if(master!=null){
                                item.setExpectSupplierName(master.getSupplierName());
                            }
                        }
                        String materialNumber = item.getMaterialNumber();
                        // Unlike the update branch, the status is always derived here and any
                        // pushed item status is overwritten.
                        List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOS = purchaseInformationRecordsService.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), null, null, null, materialNumber, null, null);
                        if(CollectionUtil.isNotEmpty(purchaseInformationRecordsDTOS)){
                            //维护——待下单
                            item.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                        }else{
                            //未维护——需求池
                            item.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                        }
                        // Material fields are filled only for numbers the bulk lookup returned.
                        // The repertory unit is given the base unit, not a separate value.
                        if(finalMaterialDTOMap!=null && finalMaterialDTOMap.containsKey(item.getMaterialNumber())){
                            PurchaseMaterialHeadDTO materialDto = finalMaterialDTOMap.get(item.getMaterialNumber());
                            if(materialDto!=null){
                                item.setMaterialDesc(materialDto.getMaterialDesc());
                                item.setMaterialSpec(materialDto.getMaterialSpec());
                                item.setMaterialName(materialDto.getMaterialName());
                                item.setMaterialId(materialDto.getId());
                                item.setBaseUnit(materialDto.getBaseUnit());
                                item.setPurchaseUnit(materialDto.getPurchaseUnit());
                                item.setRepertoryUnit(materialDto.getBaseUnit());
                            }
                        }
                        item.setCompany("1680");
                        item.setRequestType(head.getRequestType());
                        // Overwritten on every item, so the head keeps the apply date of the last
                        // item in the list.
                        finalInsertHead.setApplyDate(item.getApplyDate());
                    });
                    // The head is saved first so the items' `headId` refers to a stored head.
                    purchaseRequestHeadService.save(finalInsertHead);
                    if(null != itemInsertList && itemInsertList.size() > 0) {
                        purchaseRequestItemService.saveBatch(itemInsertList);
                    }
                }
            });
            return InterfaceReturnResult.getOkObj("保存外部(例如SAP)推送过来的采购申请单成功!");
        } catch (Exception e) {
            // Every failure, including the validation and template checks thrown above, is logged
            // and rethrown with this prefix added to the original message.
            log.error("保存外部(例如SAP)推送过来的采购申请单异常，原因:{}",e.getMessage());
            throw new ELSBootException("保存外部(例如SAP)推送过来的采购申请单异常，原因:"+e.getMessage());
        }
    }

    /**
     * @param item  获取询比价头信息及对应行项目进行状态更新并判断头信息状态
     */
    private void updateEnquiryStatus(PurchaseRequestItem item) {
        // Finds the first enquiry item sourced from this request line, matched by request number
        // and item number; `last` appends the limit clause to the SQL as is.
        QueryWrapper<PurchaseEnquiryItem> enquiryItemQueryWrapper = new QueryWrapper<>();
        enquiryItemQueryWrapper.eq("source_number", item.getRequestNumber());
        enquiryItemQueryWrapper.eq("source_item_number", item.getItemNumber());
        enquiryItemQueryWrapper.last(" limit 0,1");
        PurchaseEnquiryItem enquiryItem = purchaseEnquiryItemService.getOne(enquiryItemQueryWrapper);
        if(enquiryItem!=null){
            // Sets the enquiry item status to "10", the same value the all-items check below tests
            // for.
            enquiryItem.setItemStatus("10");
            purchaseEnquiryItemService.updateById(enquiryItem);
            //对应询价单头更新
            List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(enquiryItem.getHeadId());
            if(CollectionUtil.isNotEmpty(enquiryItems)){
                boolean updateEnquiryHeadStatus = true;
                for (PurchaseEnquiryItem enqItem : enquiryItems){
                    if(!"10".equals(enqItem.getItemStatus())){
                        updateEnquiryHeadStatus = false;
                        break;
                    }
                }
                if(updateEnquiryHeadStatus){
                    PurchaseEnquiryHead enquiryHead = purchaseEnquiryHeadService.getById(enquiryItem.getHeadId());
                    enquiryHead.setEnquiryStatus("10");
                    purchaseEnquiryHeadService.updateById(enquiryHead);
                }
            }
            // Runs whether or not the enquiry head changed, but only when an enquiry item was
            // found.
            updateEbiddingStatus(enquiryItem);
        }
    }

    /**
     * @param item  根据询价行查找对应的竞价行, 更新行状态并判断是否更新竞价头状态
     */
    private void updateEbiddingStatus(PurchaseEnquiryItem item) {
        // Matches the e-bidding item whose source is this enquiry line, by enquiry number and item
        // number, taking the first row.
        QueryWrapper<PurchaseEbiddingItem> ebiddingItemQueryWrapper = new QueryWrapper<>();
        ebiddingItemQueryWrapper.eq("source_number", item.getEnquiryNumber());
        ebiddingItemQueryWrapper.eq("source_item_number", item.getItemNumber());
        ebiddingItemQueryWrapper.last(" limit 0,1");
        PurchaseEbiddingItem ebiddingItem = purchaseEbiddingItemService.getOne(ebiddingItemQueryWrapper);
        if(ebiddingItem!=null){
            //更新对应的竞价单行数据状态
            ebiddingItem.setItemStatus("11");
            purchaseEbiddingItemService.updateById(ebiddingItem);
            //更新竞价单头状态
            List<PurchaseEbiddingItem> enquiryItems = purchaseEbiddingItemService.selectByMainId(ebiddingItem.getHeadId());
            if(CollectionUtil.isNotEmpty(enquiryItems)){
                boolean updateEbiddingHeadStatus = true;
                for (PurchaseEbiddingItem ebiItem : enquiryItems){
                    if(!"11".equals(ebiItem.getItemStatus())){
                        updateEbiddingHeadStatus = false;
                        break;
                    }
                }
                if(updateEbiddingHeadStatus){
                    PurchaseEbiddingHead ebiddingHead = purchaseEbiddingHeadService.getById(ebiddingItem.getHeadId());
                    ebiddingHead.setEbiddingStatus("11");
                    purchaseEbiddingHeadService.updateById(ebiddingHead);
                }
            }
        }
    }

    /**
     * 检验推送过来的参数
     * @param jsonObject
     * @return
     */
    public Map<String, Object> getParamCheckResultAndPRObject(JSONObject jsonObject){
        // Early returns put only "checkResult"; "headList" is added only when the structural
        // checks pass, and field errors then ride along in "checkResult".
        Map<String, Object> resultMap = new HashMap<String, Object>();
        StringBuilder checkResultStr = new StringBuilder("");
        if (jsonObject.isEmpty() || jsonObject == null) {
            checkResultStr.append("参数为空;");
            resultMap.put("checkResult", checkResultStr.toString());
            return resultMap;
        }
        String objStr = jsonObject.getString("purchaseRequestList");
        // `purchaseRequestList` must hold a JSON array in text form; leading whitespace is ignored
        // by the trim.
        if (!objStr.trim().startsWith("[")) {
            checkResultStr.append("参数对象必须以'['字符开始;");
            resultMap.put("checkResult", checkResultStr.toString());
            return resultMap;
        }
        // Each array element becomes a head VO, and its nested items are read into
        // `purchaseRequestItemList`.
        List<PurchaseRequestHeadVO> headList = JSONArray.parseArray(objStr, PurchaseRequestHeadVO.class);
        if(null == headList || headList.size() == 0){
            checkResultStr.append("参数为空;");
            resultMap.put("checkResult", checkResultStr.toString());
            return resultMap;
        }
        // With the default limit, a push of 2001 heads is rejected before any field check and
        // logged with its size.
        if (headList.size() > oncePushAmount) {
            log.error("保存外部单次推送过来的采购申请信息太多，超过了"+oncePushAmount+"条，其大小为{}", headList.size());
            checkResultStr.append("单次推送过来的采购申请信息不能超过" + oncePushAmount + "条，其实际大小为"+headList.size()+"条.");
            resultMap.put("checkResult", checkResultStr.toString());
            return resultMap;
        }
        resultMap.put("headList", headList);
        // An empty string here means every head passed; `invoke` treats only a non-empty string as
        // failure.
        resultMap.put("checkResult", this.purchaseRequestDataCheck(headList));
        return resultMap;
    }

    /**
     * 判断必要的数据是否有空值
     * @param headList
     * @return
     */
    private String purchaseRequestDataCheck(List<PurchaseRequestHeadVO> headList) {
        // Collects every problem instead of stopping at the first, so one response lists all
        // missing fields. Each message ends with a space.
        StringBuilder checkResultStr = new StringBuilder("");
        headList.forEach(head -> {
            // Both the request number and the request type are required on every head, and one
            // shared message covers either missing.
            if (StringUtils.isEmpty(head.getRequestNumber()) || StringUtils.isEmpty(head.getRequestType())) {
                checkResultStr.append("申请单编号[RequestNumber]或者采购申请类型 [RequestType]不能为空;").append(" ");
            }
            List<PurchaseRequestItem> itemList = head.getPurchaseRequestItemList();
            // A head with no items is reported, but its fields are still checked above.
            if(null == itemList ||itemList.size() == 0){
                checkResultStr.append("申请单编号为["+head.getRequestNumber()+"]的采购申请行信息为空;").append(" ");
            }else{
                // Each item needs a material number, factory, quantity and delivery date; a head
                // missing all four on one item adds four messages naming its request number.
                itemList.forEach(item -> {
                    if(StringUtils.isEmpty(item.getMaterialNumber())) {
                        checkResultStr.append("申请单编号为[" + head.getRequestNumber() + "]的采购申请行中物料编号[materialNumber]为空;").append(" ");
                    }
                    if(StringUtils.isEmpty(item.getFactory())) {
                        checkResultStr.append("申请单编号为[" + head.getRequestNumber() + "]的采购申请行中工厂编码[factory]为空;").append(" ");
                    }
                    if(item.getQuantity() == null) {
                        checkResultStr.append("申请单编号为[" + head.getRequestNumber() + "]的采购申请行中需求数量[quantity]为空;").append(" ");
                    }
                    if(item.getDeliveryDate() == null) {
                        checkResultStr.append("申请单编号为[" + head.getRequestNumber() + "]的采购申请行中要求交期[deliveryDate]为空;").append(" ");
                    }
                });
            }
        });
        return checkResultStr.toString();
    }

}

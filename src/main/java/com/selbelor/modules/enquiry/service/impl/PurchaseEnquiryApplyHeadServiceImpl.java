/*
 * Builds enquiry records from purchase requests, keeps their custom items and attachments in step
 * with edits, and publishes bus messages about them. generateEnquiryApply deletes every enquiry
 * head and custom item carrying the request number, then inserts one head per request item,
 * stamped with the first default "inquiryRequest" template. updateMain updates a head by id and
 * reconciles its custom items against those stored. When no items are stored it hands off to
 * insertData, which inserts the items as new rows and replaces the head's attachments. The two
 * doSendMessage overloads build a JSON message from the current tenant, the login user and the
 * applicant's account, and log failures instead of throwing them.
 */
package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;
import com.selbelor.modules.enquiry.mapper.PurchaseCustmiseEnquiryItemMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseQuoteEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryApplyHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseQuoteEnquiryHeadVO;
import com.selbelor.modules.extend.api.utils.ExtendMqUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 询报价管理Service实现
 */
@Service
public class PurchaseEnquiryApplyHeadServiceImpl extends BaseServiceImpl<PurchaseQuoteEnquiryHeadMapper, PurchaseQuoteEnquiryHead> implements PurchaseEnquiryApplyHeadService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryApplyHeadServiceImpl.class);
    @Resource
    private PurchaseQuoteEnquiryHeadMapper purchaseQuoteEnquiryHeadMapper;

    @Resource
    private PurchaseCustmiseEnquiryItemMapper purchaseCustmiseEnquiryItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private TemplateRpcService templateRpcService;

    @Resource
    private PurchaseRequestHeadRpcService purchaseRequestHeadRpcService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Resolves an applicant's organization so generateEnquiryApply can replace the item's company
     * with that organization's code.
     */
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * Holds request-enquiry links that updateMain deletes by source item id when custom items are
     * removed.
     */
    @Resource
    private PurchaseRequestEnquiryItemMapper purchaseRequestEnquiryItemMapper;

    /**
     * Regenerates the enquiry for a purchase request. The deletes run first so that repeated calls
     * do not pile up duplicate heads. With a null or empty item list the old rows are still
     * deleted and nothing is inserted.
     */
    @Override
    public void generateEnquiryApply(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        // Deletes heads by request number, whatever items they came from.
        purchaseQuoteEnquiryHeadMapper.delete(Wrappers.<PurchaseQuoteEnquiryHead>lambdaQuery()
                .eq(PurchaseQuoteEnquiryHead::getRequestNumber, purchaseRequestHeadVO.getRequestNumber()));

        purchaseCustmiseEnquiryItemMapper.delete(Wrappers.<PurchaseCustmiseEnquiryItem>lambdaQuery()
                .eq(PurchaseCustmiseEnquiryItem::getRequestNumber, purchaseRequestHeadVO.getRequestNumber()));

        // Only the first default template is used. If the list comes back empty, get(0) throws
        // IndexOutOfBoundsException after the deletes above have already run.
        List<TemplateHeadDTO> templateByType = templateRpcService.getDefaultTemplateByType("inquiryRequest");
        TemplateHeadDTO templateHeadDTO = templateByType.get(0);
        //保存主表数据到询报价管理数据库
        if (CollectionUtils.isNotEmpty(purchaseRequestHeadVO.getPurchaseRequestItemList())) {
            // Each request item becomes its own head. Subject, type, status, request number and
            // purchase org come from the request; all other fields come from the item.
            for (PurchaseRequestItem purchaseRequestItem : purchaseRequestHeadVO.getPurchaseRequestItemList()) {
                PurchaseQuoteEnquiryHead purchaseQuoteEnquiryHead = new PurchaseQuoteEnquiryHead();
                purchaseQuoteEnquiryHead.setTemplateAccount(templateHeadDTO.getElsAccount());
                purchaseQuoteEnquiryHead.setTemplateName(templateHeadDTO.getTemplateName());
                purchaseQuoteEnquiryHead.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                purchaseQuoteEnquiryHead.setTemplateVersion(templateHeadDTO.getTemplateVersion());
                purchaseQuoteEnquiryHead.setRequestNumber(purchaseRequestHeadVO.getRequestNumber());
                purchaseQuoteEnquiryHead.setSubject(purchaseRequestHeadVO.getSubject());
                purchaseQuoteEnquiryHead.setRemark(purchaseRequestItem.getRemark());
                purchaseQuoteEnquiryHead.setMaterialNumber(purchaseRequestItem.getMaterialNumber());
                purchaseQuoteEnquiryHead.setRequestType(purchaseRequestHeadVO.getRequestType());
                purchaseQuoteEnquiryHead.setRequestStatus(purchaseRequestHeadVO.getRequestStatus());
                purchaseQuoteEnquiryHead.setFbk7(purchaseRequestItem.getFbk7());
                purchaseQuoteEnquiryHead.setFbk8(purchaseRequestItem.getFbk8());
                purchaseQuoteEnquiryHead.setMaterialName(purchaseRequestItem.getMaterialName());
                purchaseQuoteEnquiryHead.setCateCode(purchaseRequestItem.getCateCode());
                purchaseQuoteEnquiryHead.setFbk13(purchaseRequestItem.getFbk13());
                purchaseQuoteEnquiryHead.setMaterialSpec(purchaseRequestItem.getMaterialSpec());
                purchaseQuoteEnquiryHead.setFbk10(purchaseRequestItem.getFbk10());
                purchaseQuoteEnquiryHead.setQuantity(purchaseRequestItem.getQuantity());
                purchaseQuoteEnquiryHead.setCateName(purchaseRequestItem.getCateName());
                purchaseQuoteEnquiryHead.setCompany(purchaseRequestItem.getCompany());
                purchaseQuoteEnquiryHead.setApplyDept(purchaseRequestItem.getApplyDept());
                purchaseQuoteEnquiryHead.setFbk36(purchaseRequestItem.getFbk36());
                purchaseQuoteEnquiryHead.setApplicant(purchaseRequestItem.getApplicant());
                // The item's apply date is stored on the head as a string formatted by
                // DateUtils.formatDate.
                purchaseQuoteEnquiryHead.setApplyDate(DateUtils.formatDate(purchaseRequestItem.getApplyDate()));
                purchaseQuoteEnquiryHead.setFbk1(purchaseRequestItem.getFbk1());
                purchaseQuoteEnquiryHead.setFbk2(purchaseRequestItem.getFbk2());
                purchaseQuoteEnquiryHead.setCostCentter(purchaseRequestItem.getCostCenter());
                purchaseQuoteEnquiryHead.setProjectName(purchaseRequestItem.getProjectName());
                purchaseQuoteEnquiryHead.setFbk9(purchaseRequestItem.getFbk9());
                purchaseQuoteEnquiryHead.setFbk24(purchaseRequestItem.getFbk24());
                purchaseQuoteEnquiryHead.setFbk14(purchaseRequestItem.getFbk14());
                purchaseQuoteEnquiryHead.setPurchaseOrg(purchaseRequestHeadVO.getPurchaseOrg());
                // Source number and source item id point back to the originating request item.
                purchaseQuoteEnquiryHead.setSourceNumber(purchaseRequestItem.getRequestNumber());
                purchaseQuoteEnquiryHead.setSourceItemId(purchaseRequestItem.getId());
                purchaseQuoteEnquiryHead.setPriceUnit(purchaseRequestItem.getUnitPrice());
                purchaseQuoteEnquiryHead.setElsAccount(purchaseRequestItem.getElsAccount());
                purchaseQuoteEnquiryHead.setBrand(purchaseRequestItem.getBrand());
                purchaseQuoteEnquiryHead.setFbk35(purchaseRequestItem.getFbk35());
                purchaseQuoteEnquiryHead.setFbk37(purchaseRequestItem.getFbk37());
                purchaseQuoteEnquiryHead.setItemNumber(purchaseRequestItem.getItemNumber());
                // The GMP flag is taken from the item's fbk18 field.
                purchaseQuoteEnquiryHead.setGmpFlag(purchaseRequestItem.getFbk18());

                // 公司名称设计为了申请人所在公司
                if (StringUtils.isNotBlank(purchaseRequestItem.getApplicant())) {
                    // Only the part of the applicant before the first "_" is used as the
                    // sub-account, so "u01_Name" looks up "u01" under the login user's account. An
                    // applicant with no "_" is used whole.
                    ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(SysUtil.getLoginUser().getElsAccount(), purchaseRequestItem.getApplicant().split("_")[0]);
                    if (Objects.nonNull(subAccount) && StringUtils.isNotBlank(subAccount.getOrgCode())) {
                        PurchaseOrganizationInfoDTO organizationInfo = purchaseOrganizationInfoRpcService.selectById(subAccount.getOrgCode());
                        if (organizationInfo != null) {
                            // The company is overwritten only when the sub-account has an org code
                            // and that organization is found. Otherwise the item's own company,
                            // set above, stays.
                            purchaseQuoteEnquiryHead.setCompany(organizationInfo.getOrgCode());
                        }
                    }
                }

                if (StringUtils.isBlank(purchaseQuoteEnquiryHead.getId())) {
                    baseMapper.insert(purchaseQuoteEnquiryHead);
                }

            }

        }

    }

    /**
     * Updates the head first and works on items only if that update hit a row, so a stale or
     * deleted head aborts before any item changes.
     */
    @Override
    public void updateMain(PurchaseQuoteEnquiryHeadVO purchaseQuoteEnquiryHeadVO) {
        SysUtil.setNullCreate(purchaseQuoteEnquiryHeadVO);
        int count = baseMapper.updateById(purchaseQuoteEnquiryHeadVO);
        if (count == 0) {
            // The error is translated by key, with the given text as the fallback message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        List<PurchaseCustmiseEnquiryItem> updateData = new ArrayList<>();
        List<PurchaseCustmiseEnquiryItem> addData = new ArrayList<>();
        // Stored items for this head are the baseline the submitted list is compared against.
        List<PurchaseCustmiseEnquiryItem> dbItems = purchaseCustmiseEnquiryItemMapper.selectByMainId(purchaseQuoteEnquiryHeadVO.getId());
        if (CollectionUtil.isNotEmpty(dbItems)) {
            List<String> dbIds = dbItems.stream().map(PurchaseCustmiseEnquiryItem::getId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(purchaseQuoteEnquiryHeadVO.getItemList())) {
                List<String> pageIds = purchaseQuoteEnquiryHeadVO.getItemList().stream().map(PurchaseCustmiseEnquiryItem::getId).distinct().collect(Collectors.toList());
                // After removeAll, dbIds holds the stored ids the page no longer sends. For
                // example, with stored {a,b,c} and submitted {b,c,new}, a is deleted, b and c are
                // updated, and new is inserted.
                dbIds.removeAll(pageIds);
                for (PurchaseCustmiseEnquiryItem custmiseEnquiryItem : purchaseQuoteEnquiryHeadVO.getItemList()) {
                    // Only a null id marks a new row. Such a row gets the head id here, while
                    // updated rows keep whatever head id they carry.
                    if (Objects.isNull(custmiseEnquiryItem.getId())) {
                        custmiseEnquiryItem.setHeadId(purchaseQuoteEnquiryHeadVO.getId());
                        addData.add(custmiseEnquiryItem);
                    } else {
                        updateData.add(custmiseEnquiryItem);
                    }
                }
                if (CollectionUtil.isNotEmpty(dbIds)) {
                    purchaseCustmiseEnquiryItemMapper.deleteBatchIds(dbIds);
                    // The request-enquiry rows whose source item id matches a deleted custom item
                    // are removed as well.
                    purchaseRequestEnquiryItemMapper.delete(Wrappers.<PurchaseRequestEnquiryItem>lambdaQuery().in(PurchaseRequestEnquiryItem::getSourceItemId, dbIds));
                }
                if (CollectionUtil.isNotEmpty(addData)) {
                    purchaseCustmiseEnquiryItemMapper.insertBatch(addData);
                }

                if (CollectionUtil.isNotEmpty(updateData)) {
                    purchaseCustmiseEnquiryItemMapper.updateBatchById(updateData);
                }

            } else {
                // When the page sends no items, every stored item of the head is deleted.
                purchaseCustmiseEnquiryItemMapper.deleteBatchIds(dbIds);
            }
        } else {
            // With nothing stored, all submitted items are inserted through insertData, which also
            // resets the ids of submitted rows and replaces attachments. Attachments are not
            // touched in the branches above.
            insertData(purchaseQuoteEnquiryHeadVO, purchaseQuoteEnquiryHeadVO.getItemList(), purchaseQuoteEnquiryHeadVO.getPurchaseAttachmentList());
        }
    }

    /**
     * Inserts items as fresh rows tied to the head, with audit status new, quoted 0, and the
     * head's request number and applicant. Attachments are replaced only when a non-empty list is
     * passed, so a null or empty list leaves the stored attachments as they are.
     */
    public void insertData(PurchaseQuoteEnquiryHead purchaseQuoteEnquiryHead,
                           List<PurchaseCustmiseEnquiryItem> purchaseCustmiseEnquiryItemList,
                           List<PurchaseAttachmentDTO> purchaseAttachmentList) {

        //子表数据重新插入
        if (CollectionUtil.isNotEmpty(purchaseCustmiseEnquiryItemList)) {
            for (PurchaseCustmiseEnquiryItem entity : purchaseCustmiseEnquiryItemList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchaseQuoteEnquiryHead.getId());
                entity.setRequestNumber(purchaseQuoteEnquiryHead.getRequestNumber());
                entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                entity.setApplicant(purchaseQuoteEnquiryHead.getApplicant());
                entity.setQuoted(0);
            }
            // The batch insert runs after every field is set. The material-to-id map below is
            // built from these same entities afterwards.
            purchaseCustmiseEnquiryItemMapper.insertBatch(purchaseCustmiseEnquiryItemList);

        }

        //附件数据重新插入
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            //先删除再新增
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseQuoteEnquiryHead.getId());
            //先将物料编码和子表行id放在map中储存起来
            Map<String, String> itemNumberMap = CollectionUtil.isEmpty(purchaseCustmiseEnquiryItemList)
                    ? Collections.emptyMap()
                    : purchaseCustmiseEnquiryItemList
                    .stream()
                    .collect(Collectors.toMap(PurchaseCustmiseEnquiryItem::getMaterialNumber,
                            PurchaseCustmiseEnquiryItem::getId, (v1, v2) -> v2));
            // itemNumberMap maps material number to item id. When materials repeat, the last item
            // wins: items 1 and 2 with material M give M→2. Collectors.toMap rejects null values,
            // so every item needs an id at this point.
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                // The id is cleared and the head id and source number are set, so each attachment
                // is inserted as a new row of this head.
                entity.setId(null);
                entity.setHeadId(purchaseQuoteEnquiryHead.getId());
                SysUtil.setSysParam(entity, purchaseQuoteEnquiryHead);
                //附件的来源单号为主表的单号
                entity.setSourceNumber(purchaseQuoteEnquiryHead.getRequestNumber());
                //将当前的推送状态为0
                entity.setSendStatus("0");
                //如果没有上级行id，物料编码不为空  通过上级行物料 获取上级行id
                if (CharSequenceUtil.isEmpty(entity.getItemNumber()) && CharSequenceUtil.isNotEmpty(entity.getMaterialNumber())) {
                    // An attachment with no item number but with a material number takes the id of
                    // the item with that material. A material not present in the items gives null.
                    entity.setItemNumber(itemNumberMap.get(entity.getMaterialNumber()));
                }
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Publishes an item event. Any exception here, including a failed lookup or a null account, is
     * caught and logged, so the caller carries on and no message is sent.
     */
    @Override
    public void doSendMessage(PurchaseCustmiseEnquiryItem custmiseEnquiryItem,String operateType) {
        try {
            // The item is wrapped in a Result so that DictAspect.parseDictText can work on it just
            // as it does on a controller response.
            Result<?> result = Result.ok(custmiseEnquiryItem);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject msgObj = new JSONObject();
            // 需要设置主键id
            msgObj.put("msgId", IdWorker.getIdStr());
            //消息生成系统中平台租户accountName(数据)
            msgObj.put("busAccount", TenantContext.getTenant());
            //消息生成系统中平台租户accountName(数据)
            msgObj.put("elsAccount", TenantContext.getTenant());
            //业务类型
            msgObj.put("businessType", "inquiryRequest");
            //消息类型
            msgObj.put("operateType", operateType);
            // The login user is the sender, and the only recipient account is the current tenant.
            msgObj.put("sendObj", SysUtil.getLoginUser());
            msgObj.put("toElsAccountList", Collections.singletonList(TenantContext.getTenant()));
            // When an applicant is set, the applicant's sub-account is looked up in the current
            // tenant with the same split at the first "_".
            if(StringUtils.isNotBlank(custmiseEnquiryItem.getApplicant())){
                // 发送消息需要查询到申请人的用户信息
                InvokeAccountRpcService accountRpcService = (InvokeAccountRpcService) SpringContextUtils.getBean(InvokeAccountRpcService.class);
                // 查询用户信息
                ElsSubAccountDTO applyCountId = accountRpcService.getAccount(TenantContext.getTenant(), custmiseEnquiryItem.getApplicant().split("_")[0]);
                // If the lookup returns null, the NullPointerException here is caught below and
                // the message is dropped.
                custmiseEnquiryItem.setCreateBy(applyCountId.getSubAccount());
                custmiseEnquiryItem.setCreateById(applyCountId.getId());
                // Expiry and delivery dates are copied into their string counterparts as formatted
                // text.
                custmiseEnquiryItem.setExpiryTime(DateUtils.formatDate(custmiseEnquiryItem.getExpiryDate()));
                custmiseEnquiryItem.setDeliveryTime(DateUtils.formatDate(custmiseEnquiryItem.getDeliveryDate()));
                // The item is wrapped again without another parseDictText call. Its create fields
                // are changed on the caller's object too.
                result = Result.ok(custmiseEnquiryItem);
            }
            // businessObj is whatever the last Result holds: the dict-parsed wrapper, or the
            // re-wrapped item when an applicant was found.
            msgObj.put("businessObj", result.getResult());
            log.info("报价 send people ====" + msgObj.toJSONString());
            // The payload is serialized once for the log and again for the bus send.
            ExtendMqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }

    /**
     * Publishes a head event with the same message shape as the item overload. Here only the
     * create fields are replaced with the applicant's, and no dates are formatted.
     */
    @Override
    public void doSendMessage(PurchaseQuoteEnquiryHead purchaseQuoteEnquiryHead,String operatorType) {
        try {
            // 查询用户信息
            InvokeAccountRpcService accountRpcService = (InvokeAccountRpcService) SpringContextUtils.getBean(InvokeAccountRpcService.class);
            Result<?> result = Result.ok(purchaseQuoteEnquiryHead);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject msgObj = new JSONObject();
            // 需要设置主键id
            msgObj.put("msgId", IdWorker.getIdStr());
            //消息生成系统中平台租户accountName(数据)
            msgObj.put("busAccount", TenantContext.getTenant());
            //消息生成系统中平台租户accountName(数据)
            msgObj.put("elsAccount", TenantContext.getTenant());
            //业务类型
            msgObj.put("businessType", "inquiryRequest");
            //消息类型
            msgObj.put("operateType", operatorType);
            msgObj.put("sendObj", SysUtil.getLoginUser());
            msgObj.put("toElsAccountList", Collections.singletonList(TenantContext.getTenant()));
            if(StringUtils.isNotBlank(purchaseQuoteEnquiryHead.getApplicant())){
                // 发送消息需要查询到申请人的用户信息
                ElsSubAccountDTO applyCountId = accountRpcService.getAccount(TenantContext.getTenant(), purchaseQuoteEnquiryHead.getApplicant().split("_")[0]);

                // A null account from the lookup throws here; the catch below logs it and no
                // message is sent.
                purchaseQuoteEnquiryHead.setCreateBy(applyCountId.getSubAccount());
                purchaseQuoteEnquiryHead.setCreateById(applyCountId.getId());
                result = Result.ok(purchaseQuoteEnquiryHead);
            }
            msgObj.put("businessObj", result.getResult());
            log.info("报价 send people ====" + msgObj.toJSONString());
            // Delivery goes through ExtendMqUtil, and any exception it throws is swallowed by the
            // catch.
            ExtendMqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }
}

/*
 * Manages purchase requests: a head row plus item, attachment and cost-attribution rows that are
 * saved and updated together. Items are then matched to suppliers and prices from price
 * information records, quota protocols, or enquiry, e-bidding and bidding results, producing match
 * rows. Match rows are grouped into purchase order DTOs and passed to an order service. After
 * that, the request-to-order link rows, the quantities still to order, the item statuses and the
 * quota totals are brought up to date. Integration messages, ERP interface calls, pool-order
 * generation and a batch job that runs the whole chain for waiting items complete the service.
 * User and tenant come from SysUtil and TenantContext and must be copied into any worker thread.
 */
package com.selbelor.modules.demand.service.impl;

import com.selbelor.modules.enquiry.mapper.PurchaseCustmiseEnquiryItemMapper;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.costAttribute.service.PurchaseRequestCostAttributionService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialCateRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialSourceLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.extend.api.service.order.PurchaseOrderHeadExtendRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import java.io.Serializable;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import java.util.HashSet;
import java.util.function.Function;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import java.util.Comparator;
import java.util.TreeSet;
import cn.hutool.core.date.DateUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaWayEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.Assert;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import java.util.Objects;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtendDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import java.lang.reflect.Field;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.google.common.collect.Lists;
import java.util.Arrays;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service for purchase request heads. BaseOpenServiceImpl over PurchaseRequestHeadMapper
 * supplies getById, listByIds, lambdaUpdate, save, getOne and baseMapper, which the methods below
 * mix with the injected mappers and RPC services. Most public methods run inside SrmTransaction,
 * so a thrown ELSBootException rolls back every write made earlier in the same call.
 */
@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    /**
     * Bucket keys for sorting items by sourcing state: fixed source, no source, and quota
     * protocol. classicByMaterialSource and the add*RequestInfoToMap helpers write the same
     * spellings as string literals, so a constant and its literal must stay identical for the
     * buckets to be found.
     */
    public static final String HAD_SOURCE = "HADSOURCE";
    public static final String NO_HAD_SOURCE = "NOHAHSOURCE";
    public static final String QUOTA_ITEM = "QUOTAITEM";
    /**
     * Head mapper used for insert, updateById and delete. Its row counts drive the stale-data
     * checks in updateMain and updateStatus.
     */
    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
    /**
     * Item mapper used for the low-level operations selectByMainId, deleteByMainId,
     * insertBatchSomeColumn and selectBatchIds. Higher-level item queries go through
     * purchaseRequestItemService.
     */
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * Material master RPC. It supplies unit conversion rows (per material id or material number),
     * material heads by number, and factory-level material items.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Resource
    private PurchaseMaterialCateRpcService purchaseMaterialCateRpcService;
    /**
     * Price information record lookups, filtered by supplier list, audit status, price status,
     * validity dates, material, purchase organisation and factory.
     */
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;
    @Resource
    private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoService;
    @Resource
    private PurchaseMaterialSourceLocalRpcService purchaseMaterialSourceLocalRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Order-side RPC. It supplies purchase-organisation permission configs, delivery addresses by
     * factory, and order progress templates.
     */
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    /**
     * Organisation master data RPC. insertData uses it to find a factory's superior business
     * organisation, which becomes the item's company.
     */
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    /**
     * Supplier RPC. It supplies supplier master data and the per-purchase-organisation supplier
     * records that carry payment method and fbk1.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    /**
     * ERP interface gateway. It is called with the tenant account and an interface name for
     * pulling and pushing requests.
     */
    @Resource
    private InterfaceUtil interfaceUtil;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    /**
     * Repository of request-to-order link rows. doRelationData writes them and
     * syncRequestToOrderQuantity sums them.
     */
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
    @Resource
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
    /**
     * Product inventory RPC, used only by generatePoolOrder to turn a stored interface message
     * into pool orders.
     */
    @Resource
    private PurchaseProductInventoryLocalRpcService purchaseProductInventoryLocalRpcService;
    /**
     * Named pool that sends integration link messages after save and update without making the
     * caller wait. Its threads do not carry the caller's user or tenant, so each task sets and
     * clears them itself.
     */
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor srmPoolExecutor;
    /**
     * Shared helper for demand-pool price matching, order-generation-config lookup, and loading
     * price records per material.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;
    @Autowired
    @Lazy
    private PurchaseRequestCostAttributionService purchaseRequestCostAttributionService;
    /**
     * Remote order service. requestToCreateOrder hands it the built order DTOs and returns
     * whatever it sends back.
     */
    @Autowired
    private PurchaseOrderHeadExtendRpcService purchaseOrderHeadExtendRpcService;
    /**
     * Material extension RPC, looked up lazily. Given factory and material number it returns
     * extension rows whose fbk3, fbk4 and fbk5 feed the minimum quantities and procurement cycle
     * in insertData.
     */
    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;
    /**
     * Unit row type codes. computeQuantity and getRequestMatchInfomationVO2 compare against the
     * literal "0" for rows whose object unit is a purchase unit. getRePertoryUnit compares against
     * "1" for rows whose object unit is a repertory unit.
     */
    private static final String PURCHASE_UNIT_TYPE = "0";
    private static final String REPERTORY_UNIT_TYPE = "1";

    /**
     * Creates a new request. Defaults the number, date, status, audit flag, applicant and
     * department, rejects duplicate material rows, inserts the head, and registers integration
     * records. insertData then writes the children with save=true, so items without a configured
     * purchase organisation are accepted. Any RuntimeException rolls the whole save back. The link
     * message is sent asynchronously at the end.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                         List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions) {
        // Wall-clock markers for the phase timings written to the info log. They do not affect
        // behaviour.
        long beginTime = System.currentTimeMillis();
        // A number is drawn from the "srmPurchaseRequestNumber" rule only when none was supplied.
        // copy() clears the number so it always gets a fresh one; a number supplied by the caller
        // is kept.
        if (StringUtils.isBlank(purchaseRequestHead.getRequestNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("srmPurchaseRequestNumber", purchaseRequestHead);
            purchaseRequestHead.setRequestNumber(nextCode);
        }
        // A missing apply date becomes the current server time.
        if (purchaseRequestHead.getApplyDate() == null) {
            purchaseRequestHead.setApplyDate(new Date());
        }
            // Every new head starts in REQUEST_NEW, whatever status the caller sent.
            purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());

        // 是否需要审核默认为 否 需要审核就是新建 - 待审核状态 否则就是无需审核状态
        if("1".equals(purchaseRequestHead.getAudit())){
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            // Any audit value other than "1", including null, is normalised to "0" with status
            // NO_AUDIT_REQUIRED, so later checks only ever see "0" or "1".
            purchaseRequestHead.setAudit("0");
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The login user must be present, because its fields are read without a null check. The
        // applicant is written as subAccount_realname; for example, sub account "u01" and real
        // name "Admin" give "u01_Admin".
        LoginUser loginUser = SysUtil.getLoginUser();
         purchaseRequestHead.setApplicant(loginUser.getSubAccount()+"_"+loginUser.getRealname());
        log.info("set_default_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        //获取登录的一级组织
        if(StringUtils.isNotBlank(loginUser.getOrgCode()) && loginUser.getOrgCode().split(",").length >= 1 && StrUtil.isEmpty(purchaseRequestHead.getApplyDept())){
            List<PurchaseOrganizationInfoDTO> list =  purchaseOrganizationInfoService.listByIdAndCateCode(loginUser.getOrgCode().split(",")[0], loginUser.getElsAccount(),"dept");
            if(!CollectionUtils.isEmpty(list)){
                purchaseRequestHead.setApplyDept(list.get(0).getOrgCode());
            }
        }
        log.info("set_dept_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // 同一物料的多行，物料+工厂+交期的组合不能重复
        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
                    .collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream().filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (itemMap.size() > 0) {
                Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
                for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                    List<PurchaseRequestItem> items = entry.getValue();
                    int size = items.size();
                    // A null factory becomes the text "null" and a null date becomes "" through
                    // parseDateStr, so rows missing those values still compare equal to each
                    // other.
                    long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_"+parseDateStr(x.getDeliveryDate())).distinct().count();
                    if (size != factoryCount) {
                        // The message is translated with the clashing material number as argument
                        // ${0}. Throwing here happens before any insert, so nothing is written.
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5", "相同物料${0}，工厂或交期必须不同", new String[]{entry.getKey()}));
                    }
                }
            }
        }
        log.info("set_factory_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // One generated id becomes the head's documentId. It is also the id of the integrated
        // document and the integratedId of the business data record, which ties the three
        // together.
        String idStr = IdWorker.getIdStr();
        purchaseRequestHead.setDocumentId(idStr);
        // After the insert the head's getId() is read for the integration records, the attachments
        // and the items, so the insert must come before all of them.
        purchaseRequestHeadMapper.insert(purchaseRequestHead);

        // Registers the integrated document keyed by documentId and linked to this head id.
        IntegratedDocumentDTO integratedDocument = new IntegratedDocumentDTO();
        integratedDocument.setId(idStr);
        integratedDocument.setRequestHeadId(purchaseRequestHead.getId());
        invokeBaseRpcService.saveIntegratedDocument(integratedDocument);

        // Registers this head as business data of type "purchaseRequest" under the same integrated
        // id.
        IntegratedBusinessDataDTO integratedBusinessDataDTO = new IntegratedBusinessDataDTO();
        integratedBusinessDataDTO.setBusinessId(purchaseRequestHead.getId());
        integratedBusinessDataDTO.setBusinessType("purchaseRequest");
        integratedBusinessDataDTO.setIntegratedId(idStr);
        invokeBaseRpcService.saveIntegratedData(integratedBusinessDataDTO);
        // Attachments take the request number as their source number. This needs the number
        // resolved at the top of the method.
        if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
            purchaseAttachmentList.forEach(item -> {
                item.setSourceNumber(purchaseRequestHead.getRequestNumber());
            });
        }
        // Writes items, attachments and cost attributions. save=true relaxes the
        // purchase-organisation check for items.
        insertData(purchaseRequestHead, purchaseRequestItemList, purchaseAttachmentList, purchaseRequestCostAttributions, true);
        log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // The tenant is read on the caller's thread because the pool thread starts without it.
        String tenant = TenantContext.getTenant();
        // 异步发送单据关联消息，需带上当前用户与租户上下文
        srmPoolExecutor.execute(() -> {
            try {
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(tenant);
                sendLink(purchaseRequestHead, purchaseRequestItemList);
            } catch (Throwable e) {
                log.error("采购申请异步执行发送消息方法失败");
            } finally {
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
        log.info("pool_start_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
    }
    /**
     * 格式化日期
     * @param date 日期
     * @return 字符串
     */
    private String parseDateStr(Date date){
        // A null date maps to "". Rows without a delivery date therefore share that part of the
        // duplicate key.
        if(null == date){
            return "";
        }
        return DateUtils.formatDate(date);
    }
    /**
     * Builds one link record for the head and one per item, all of type "purchaseRequest", with
     * integratedId set to documentId or documentItemId. It sends them as the first argument of
     * sendIntegrateDataLinkMsg. The login user is read from context, so this must run where the
     * user was set, as the pool tasks do.
     */
    private void sendLink(PurchaseRequestHeadVO headVO, List<PurchaseRequestItem> purchaseRequestItemList){
        JSONArray objects = new JSONArray();
        log.error("Send Request Link Message Begin");
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject object = new JSONObject();
        if(headVO != null){
            object.put("integratedId", headVO.getDocumentId());
            object.put("elsAccount", TenantContext.getTenant());
            object.put("createBy", loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("updateBy", loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("businessType", "purchaseRequest");
            // The head has no parent. An item's businessParentId is its documentParentId as stored
            // on the entity.
            object.put("businessParentType", null);
            object.put("businessId", headVO.getId());
            object.put("businessParentId", null);
            object.put("businessDataType","head");
            objects.add(object);
        }
        if(!CollectionUtils.isEmpty(purchaseRequestItemList)){
            for (PurchaseRequestItem purchaseRequestItem : purchaseRequestItemList) {
                JSONObject objectItem = new JSONObject();
                objectItem.put("integratedId", purchaseRequestItem.getDocumentItemId());
                objectItem.put("elsAccount", TenantContext.getTenant());
                objectItem.put("createBy", loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("updateBy", loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("businessType", "purchaseRequest");
                objectItem.put("businessParentType", null);
                objectItem.put("businessId", purchaseRequestItem.getId());
                objectItem.put("businessParentId", purchaseRequestItem.getDocumentParentId());
                objectItem.put("businessDataType","item");
                objects.add(objectItem);
            }
        }
        // Nothing is sent when the head is null and there are no items.
        if(!objects.isEmpty()){
            MqUtil.sendIntegrateDataLinkMsg(objects,null, null);
        }
    }
    /**
     * Updates an existing request by replacing all of its children. It recomputes the total,
     * adjusts the audit status, re-checks duplicates, updates the head, announces removal of the
     * old item links, deletes the items, attachments and cost attributions, and reinserts from the
     * given lists with save=false. Any Exception rolls everything back.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                           List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions) {
        long beginTime = System.currentTimeMillis();
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            // The total is the sum of non-null item subtotals; for example, 10.50, null and 4.50
            // give 15.00. With no items the head keeps the total it was sent with.
            BigDecimal total = purchaseRequestItemList.stream().filter(p ->
                    p.getSubtotalAmount() != null).map(PurchaseRequestItem::getSubtotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseRequestHead.setTotalAmount(total);
        }

        // Audit "0" forces NO_AUDIT_REQUIRED. Audit "1" with NO_AUDIT_REQUIRED moves back to
        // AUDIT_NEW. Audit "1" with any other status keeps that status.
        if ("0".equals(purchaseRequestHead.getAudit())) {
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if ("1".equals(purchaseRequestHead.getAudit()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseRequestHead.getAuditStatus())) {
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // An empty extendFields string is turned into null before the head update.
        if("".equals(purchaseRequestHead.getExtendFields())){
            purchaseRequestHead.setExtendFields(null);
        }
        log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // 同一物料的多行，物料+工厂+交期的组合不能重复
        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
                    .collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream().filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (itemMap.size() > 0) {
                Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
                for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                    List<PurchaseRequestItem> items = entry.getValue();
                    int size = items.size();
                    long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_"+parseDateStr(x.getDeliveryDate())).distinct().count();
                    if (size != factoryCount) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5", "相同物料${0}，工厂或交期必须不同", new String[]{entry.getKey()}));
                    }
                }
            }
        }
        log.info("set_factory_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        //1. 先更新主表信息 判断是否修改成功
        int count = purchaseRequestHeadMapper.updateById(purchaseRequestHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // The existing items' ids are sent as the second argument of the link message. They must
        // be read before deleteByMainId removes those rows.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(purchaseRequestHead.getId());
        if(!CollectionUtils.isEmpty(purchaseRequestItems)){
            List<String> stringList = purchaseRequestItems.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            MqUtil.sendIntegrateDataLinkMsg(null, stringList, null);
        }
        //2. 删除子表数据 根据主表ID
        purchaseRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseRequestHead.getId());
        purchaseRequestCostAttributionService.deleteByMainId(purchaseRequestHead.getId());

        // save=false: every item must resolve a purchase organisation from the permission config,
        // or the update throws and rolls back.
        insertData(purchaseRequestHead, purchaseRequestItemList, purchaseAttachmentList, purchaseRequestCostAttributions, false);
        log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // The tenant and user are captured here for the same reason as in saveMain, because the
        // pool task restores them before sending.
        String tenant = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();
        // 异步发送单据关联消息，需带上当前用户与租户上下文
        srmPoolExecutor.execute(() -> {
            try {
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(tenant);
                sendLink(purchaseRequestHead, purchaseRequestItemList);
            } catch (Throwable e) {
                log.error("采购申请异步执行发送消息方法失败");
            } finally {
                LoginUserContext.clear();
                TenantContext.clear();
            }
        });
        log.info("pool_start_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
    }

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadServiceImpl.class);

    /**
     * Converts an item's repertory quantity into purchase-unit quantity using the material's unit
     * rows. In such a row, basicAmount of basicUnit equals objectAmount of objectUnit. If no
     * conversion path is found, the repertory quantity is returned unchanged.
     */
    private BigDecimal computeQuantity(PurchaseRequestItem entity, List<PurchaseMaterialUnitDTO> units) {
        log.info("purchaseMaterialHead id is:" + entity.getMaterialNumber());
        BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
        // A null or zero quantity is returned as is, without loading or scanning any unit rows.
        if (repertoryQuantity == null || repertoryQuantity.compareTo(new BigDecimal(0)) == 0) {
            //数量为空或为0时不做单位换算，直接返回
            return repertoryQuantity;
        }
        String purchaseUnit = entity.getPurchaseUnit();
        String repertoryUnit = entity.getRepertoryUnit();
        // No conversion is needed when either unit is missing or both units are the same.
        if ((purchaseUnit != null && purchaseUnit.equals(repertoryUnit)) || purchaseUnit == null || repertoryUnit == null) {
            return repertoryQuantity;
        }
        // insertData passes null when it has no preloaded rows for this material id; the rows are
        // then fetched by material number instead.
        if (units == null) {
            units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
        }
        List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList<>();
        // First pass: find the type "0" row whose object unit is the purchase unit. If its basic
        // unit is the repertory unit, convert directly as quantity / basicAmount × objectAmount at
        // scale 6. For example, 24 PCS with a BOX row of basicAmount 12 and objectAmount 1 gives
        // 2.000000 BOX. Otherwise that row is kept for the second pass and the scan stops.
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            String basicUnit = unitDTO.getBasicUnit();
            if ("0".equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)) {
                if (basicUnit.equals(repertoryUnit)) {
                    BigDecimal basicAmount = unitDTO.getBasicAmount();
                    BigDecimal objectAmount = unitDTO.getObjectAmount();
                    return repertoryQuantity.divide(basicAmount, 6, RoundingMode.HALF_UP)
                            .multiply(objectAmount)
                            .setScale(6, RoundingMode.HALF_UP);
                } else {
                    purchaseUnits.add(unitDTO);
                    break;
                }
            }
        }
        // Second pass: convert through a common basic unit. getRePertoryUnit returns an empty DTO
        // when no type "1" row exists, so its basic unit is null, the comparison fails, and the
        // quantity comes back unchanged.
        PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
        for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
            if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
                // The result is quantity × repBasicAmount × purObjectAmount / (repObjectAmount ×
                // purBasicAmount). For example, 5 CASE with CASE = 6 KG and BAG = 2 KG gives 5 × 6
                // × 1 / (1 × 2) = 15 BAG, rounded half-up to 6 places.
                return repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount())
                        .multiply(unitDTO.getObjectAmount())
                        .divide(repertoryUnitDto.getObjectAmount().multiply(unitDTO.getBasicAmount()), 6, RoundingMode.HALF_UP);
            }
        }
        return repertoryQuantity;
    }

    /**
     * Returns the first type "1" row whose object unit equals the repertory unit. When none exists
     * it returns a new empty DTO rather than null, so the caller can read its fields without a
     * null check.
     */
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String repertoryUnit) {
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            if ("1".equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(repertoryUnit)) {
                return unitDTO;
            }
        }
        return new PurchaseMaterialUnitDTO();
    }

    /**
     * Writes the children of a head that is already stored. Items are enriched from head defaults,
     * configured purchase organisation, receiver data, factory company and material extension,
     * then inserted in one batch. Attachments and cost attributions get fresh ids and the head id
     * and are batch inserted. save=true tolerates a missing purchase organisation and save=false
     * throws.
     */
    private void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                            List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions, boolean save) {
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            long beginTime = System.currentTimeMillis();
            // The permission config is loaded once for all items, keyed "cateCode_factory" and
            // "_factory", and then looked up per item below.
            Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(purchaseRequestItemList);
            // Unit rows for all distinct material ids come from one RPC and are grouped by headId,
            // which is the material id. For example, rows A1(M1), A2(M1) and B1(M2) become
            // {M1:[A1,A2], M2:[B1]}; the merge function concatenates the lists.
            List<String> collect1 = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialId).distinct().collect(Collectors.toList());
            Map<String, List<PurchaseMaterialUnitDTO>> unitMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(collect1)) {
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(collect1);
                unitMap = materialUnitDTOS.stream().collect(Collectors.toMap(PurchaseMaterialUnitDTO::getHeadId, p -> {
                            List<PurchaseMaterialUnitDTO> objects = new ArrayList<>();
                            objects.add(p);
                            return objects;
                        },
                        (objects1, objects2) -> {
                            objects1.addAll(objects2);
                            return objects1;
                        }));
            }
            log.info("set_unit_item_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
            beginTime = System.currentTimeMillis();
            // count is the item's 1-based position in the list. It fills a blank item number or
            // source item number, so a third item with a blank number gets "3". It advances for
            // every item, not only for blank ones.
            int count = 1;
            for (PurchaseRequestItem entity : purchaseRequestItemList) {
                long startTime = System.currentTimeMillis();
                // Update audit fields are always cleared. Creation fields are cleared only for
                // rows without an id, so a reinserted row keeps its original creator and create
                // time.
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                if(null == entity.getId()){
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                // Quantity is recomputed from the repertory quantity on every save and update,
                // using the preloaded unit rows when the material id has any.
                if (unitMap.containsKey(entity.getMaterialId())) {
                    entity.setQuantity(computeQuantity(entity, unitMap.get(entity.getMaterialId())));
                } else {
                    entity.setQuantity(computeQuantity(entity, null));
                }
                entity.setPurchaseUnit(entity.getPurchaseUnit());
                // The item's audit status always follows the head's, which saveMain and updateMain
                // have already settled.
                entity.setAuditStatus(purchaseRequestHead.getAuditStatus());
                entity.setHeadId(purchaseRequestHead.getId());
                if (StringUtils.isBlank(entity.getItemNumber())) {
                    entity.setItemNumber(count + "");
                }
                // Items in SEND_BACK keep that status but lose role, purchase principal and
                // responsible group.
                if (PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(entity.getItemStatus())) {
                    entity.setItemStatus(PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                    entity.setRole(null);
                    entity.setPurchasePrincipal(null);
                    entity.setResponsibleGroup(null);
                }
                entity.setRequestNumber(purchaseRequestHead.getRequestNumber());
                entity.setRequestType(purchaseRequestHead.getRequestType());
                // A blank purchase type falls back to the head's purchase type.
                if (StringUtils.isBlank(entity.getPurchaseType())) {
                    entity.setPurchaseType(purchaseRequestHead.getPurchaseType());
                }
                // A document item id is generated only once. Later updates keep it, so the
                // integration link for the item stays the same across saves.
                if (StringUtils.isBlank(entity.getDocumentItemId())) {
                    entity.setDocumentItemId(IdWorker.getIdStr());
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                entity.setDocumentId(purchaseRequestHead.getDocumentId());
                // A blank item factory takes the head factory, when the head has one.
                if (StringUtils.isNotBlank(purchaseRequestHead.getFactory()) && StringUtils.isBlank(entity.getFactory())) {
                    entity.setFactory(purchaseRequestHead.getFactory());
                }
                // A free-text item, with no material number and no purchase unit, uses its
                // repertory unit as purchase unit.
                if (StringUtils.isBlank(entity.getMaterialNumber()) && StringUtils.isBlank(entity.getPurchaseUnit())) {
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                }
                //采购组取表头
                if (StringUtils.isNotBlank(purchaseRequestHead.getPurchaseGroup()) && StringUtils.isBlank(entity.getPurchaseGroup())) {
                    entity.setPurchaseGroup(purchaseRequestHead.getPurchaseGroup());
                }
                //取配置的的采购组织
                if (orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()).getPurchaseOrg());
                } else if (orderPermissionConfigMap.get("_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get("_" + entity.getFactory()).getPurchaseOrg());
                }else {
                    //save 为 true 时不强制必须维护采购组织
                    if (!save) {
                        // The item number in the message is the one possibly just defaulted from
                        // count.
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_nRUVcWWWWWWVKnRbWERsLDRHIdjnRVR_c4de34bd",
                                        "采购申请行[${0}]请在采购策略--采购组织权限中维护工厂对应的采购组织",
                                        new String[]{entity.getItemNumber()})
                        );
                    }
                }
                //接收人取配置的
                log.info("set_item_single_cost1:" + (System.currentTimeMillis() - startTime) + " ms");
                // Receiver data and company are resolved only for items with a factory.
                if (StringUtils.isNotEmpty(entity.getFactory())) {
                    startTime = System.currentTimeMillis();
                    // Receiver address, user and phone come from the first config for exactly this
                    // category and factory whose centralizedDelivery is "1"; fbk9 and fbk10 are
                    // used as they stand. This is a separate RPC per item and does not use the
                    // "_factory" config.
                    if (StringUtils.isNotEmpty(entity.getCateCode())) {
                        List<String> keyList = new ArrayList<>();
                        keyList.add(entity.getCateCode() + "_" + entity.getFactory());
                        List<PurchaseOrderPermissionConfigDTO> config = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(keyList);
                        if (CollectionUtil.isNotEmpty(config)) {
                            List<PurchaseOrderPermissionConfigDTO> collect = config.stream()
                                    .filter(x -> StringUtils.isNotEmpty(x.getCentralizedDelivery()) && x.getCentralizedDelivery().equals("1"))
                                    .collect(Collectors.toList());
                            if (CollectionUtil.isNotEmpty(collect)) {
                                entity.setReceivedAddress(collect.get(0).getDeliveryAddress());
                                entity.setReceivedUser(collect.get(0).getFbk9());
                                entity.setReceivedPhone(collect.get(0).getFbk10());
                            }
                        }
                    }
                    //公司取工厂上级
                    PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(purchaseRequestHead.getElsAccount(), "factory", entity.getFactory());
                    if (purchaseOrganizationInfoDTO == null) {
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_HemhxuRHooLWWWWWWjVRuRVH_e920af2a",
                                        "系统查询不到工厂代码为[${0}]的组织架构信息",
                                        new String[]{entity.getFactory()})
                        );
                    }
                    if (StringUtils.isEmpty(purchaseOrganizationInfoDTO.getSuperBusinessId())) {
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_VRGRsnVRAoLWWWWWWBjLDXtESVRWVLD_55b504ba",
                                        "组织设置中的组织编码为[${0}]没有维护上级业务组织,请维护",
                                        new String[]{entity.getFactory()})
                        );
                    }
                    // The item's company is the org code of the factory's superior business
                    // organisation.
                    PurchaseOrganizationInfoDTO companyOrgInfo = inquiryInvokeMainDataRpcService.getById(purchaseOrganizationInfoDTO.getSuperBusinessId());
                    entity.setCompany(companyOrgInfo.getOrgCode());
                    log.info("set_item_fact_cost:" + (System.currentTimeMillis() - startTime) + " ms");
                }
                //采购申请行：字段应取采购申请的字段
                entity.setApplyDate(purchaseRequestHead.getApplyDate());
                entity.setApplicant(purchaseRequestHead.getApplicant());
                entity.setSourceNumber(purchaseRequestHead.getRequestNumber());
                // A blank source item number gets the same 1-based position as the item number.
                if (StringUtils.isBlank(entity.getSourceItemNumber())) {
                    entity.setSourceItemNumber(count + "");
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                if (StringUtils.isBlank(entity.getRemark())) {
                    entity.setRemark(purchaseRequestHead.getRemark());
                }
                entity.setSourceType(purchaseRequestHead.getSourceType());
                if (StrUtil.isBlank(entity.getPurchasePrincipal())) {
                    entity.setPurchasePrincipal(purchaseRequestHead.getPurchasePrincipal());
                }
                count++;
                // Applies SysUtil's system parameters to the item, taken from the head.
                SysUtil.setSysParam(entity, purchaseRequestHead);
                log.info("set_item_single_cost2:" + (System.currentTimeMillis() - startTime) + " ms");
                // For items with both material number and factory, the first extension row
                // supplies fbk5 as procurement cycle ("" when blank), fbk3 as minimum order
                // quantity and fbk4 as minimum pack quantity. The last two are parsed as
                // BigDecimal, so non-numeric text would throw NumberFormatException.
                if(StringUtils.isNotBlank(entity.getMaterialNumber()) && StringUtils.isNotBlank(entity.getFactory())){
                    List<PurchaseMaterialItemExtendDTO> items = extendRpcService.getItems(entity.getFactory(), entity.getMaterialNumber());
                    if(CollectionUtil.isNotEmpty(items)){
                        entity.setProcurementCycle(StringUtils.isBlank(items.get(0).getFbk5()) ? "" : items.get(0).getFbk5());
                        entity.setMinOrderQuantity(StringUtils.isBlank(items.get(0).getFbk3()) ? null : new BigDecimal(items.get(0).getFbk3()));
                        entity.setMinPackQuantity(StringUtils.isBlank(items.get(0).getFbk4()) ? null : new BigDecimal(items.get(0).getFbk4()));
                    }
                }
            }
            log.info("set_item_for_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
            beginTime = System.currentTimeMillis();
            if (!purchaseRequestItemList.isEmpty()) {
                // All items are inserted in one batch after the loop, so a failure in any item
                // aborts before anything is inserted.
                purchaseRequestItemMapper.insertBatchSomeColumn(purchaseRequestItemList);
            }
            log.info("save_item_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            // Attachment ids and audit fields are cleared so every save inserts new rows, which
            // fits updateMain deleting the old ones first.
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity, purchaseRequestHead);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseRequestCostAttributions)) {
            // Cost attributions are handled like attachments: new ids, head link, system
            // parameters, then one saveBatch.
            for (PurchaseRequestCostAttribution entity : purchaseRequestCostAttributions) {
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity, purchaseRequestHead);
            }
            if (!purchaseRequestCostAttributions.isEmpty()) {
                purchaseRequestCostAttributionService.saveBatch(purchaseRequestCostAttributions);
            }
        }
    }

    /**
     * Loads the head and its items by head id, lets DictAspect add dictionary display text, and
     * sends the result as integration data of type "purchaseRequest" keyed by the head's
     * documentId. The cast requires parseDictText to leave a JSONObject in the result.
     */
    @Async
    void sendIntegratedHeadData(String id){
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        PurchaseRequestHead purchaseRequestHead = baseMapper.selectById(id);
        BeanUtils.copyProperties(purchaseRequestHead,purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);

        Result<?> result = new Result();
        result = Result.ok(purchaseRequestHeadVO);
        //调用字典方法，翻译字典值对应的txt的值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject =(JSONObject)result.getResult();
        MqUtil.sendIntegrateDataMsg(purchaseRequestHead.getDocumentId(), "purchaseRequest", id, "head", jsonObject);
    };

    /**
     * Reads a head and an item by the given id and translates both. It then nests the head JSON
     * under "purchaseRequest_head" inside the item JSON and sends it keyed by the item's
     * documentItemId.
     */
    @Async
    void sendIntegratedItemData(String id){
        PurchaseRequestHead purchaseRequestHead = baseMapper.selectById(id);
        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemMapper.selectById(id);
        Result<?> result = new Result();
        Result<?> resultHead = new Result();
        result = Result.ok(purchaseRequestItem);
        resultHead = Result.ok(purchaseRequestHead);
        //调用字典方法，翻译字典值对应的txt的值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        dictAspect.parseDictText(resultHead);
        JSONObject jsonObject =(JSONObject)result.getResult();
        jsonObject.put("purchaseRequest_head", (JSONObject)resultHead.getResult());
        MqUtil.sendIntegrateDataMsg(purchaseRequestItem.getDocumentItemId(),"purchaseRequest",id,"item", jsonObject);
    };

    /**
     * Collects the candidate keys for each item, "cateCode_factory" plus "_factory", and queries
     * the configs in one call. It then indexes the configs by cateCode_purchaseFactory. For items
     * (C1,F1) and (C2,F1) the request list is C1_F1, _F1, C2_F1, _F1, because only the category
     * key is checked for repeats. A later config with the same key replaces an earlier one in the
     * map.
     */
    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> cateCodeAndFactory = new ArrayList<>();
        for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
            if(!cateCodeAndFactory.contains(requestItem.getCateCode() + "_" + requestItem.getFactory())){
                cateCodeAndFactory.add(requestItem.getCateCode() + "_" + requestItem.getFactory());
                cateCodeAndFactory.add("_" + requestItem.getFactory());
            }
        }
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(cateCodeAndFactory);
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigByCodeCategoryMap = new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList) {
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode() + "_" + purchaseOrderPermissionConfigDTO.getPurchaseFactory(), purchaseOrderPermissionConfigDTO);
        }
        return orderPermissionConfigByCodeCategoryMap;
    }

    /**
     * Deletes one request with its items and attachments. Requests that are being approved or are
     * approved are refused. Afterwards it sends a mall delete event for catalog items and an
     * integration link removal for the head and any item ids found.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseRequestHead head = this.getById(id);
        // The check happens before any delete, so a refused request is left whole.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
        }
        purchaseRequestItemMapper.deleteByMainId(id);
        purchaseRequestHeadMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        List<String> objects = new ArrayList<>();
        objects.add(id);
        List<String> objectsItem = new ArrayList<>();

        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        } else {
            // With no items found, null rather than an empty list is passed as the item argument
            // of the link message.
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
        MqUtil.sendIntegrateDataLinkMsg(null, objects, objectsItem);
    }

    /**
     * Only items with catalog "1" are sent to the mall as a "delete" operate event under business
     * type "purchaseRequest". An empty or null list, or a list without catalog items, sends
     * nothing.
     */
    private void sendMallDeleteEvent(List<PurchaseRequestItem> purchaseRequestItems) {
        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            return;
        }
        List<PurchaseRequestItem> collect = purchaseRequestItems.stream().filter(x-> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)) {
            return;
        }
        List<PurchaseRequestItemDTO> list = SysUtil.copyProperties(collect, PurchaseRequestItemDTO.class);
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "purchaseRequest", "delete", "deletePurchaseRequestDataToMall", list);
    }

    /**
     * Deletes every listed request, with its items and attachments, whatever its audit status. It
     * then sends the mall delete event and the link removal message for all the listed head ids.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseRequestItemMapper.deleteByMainId(id.toString());
            purchaseRequestHeadMapper.deleteById(id);
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
        }

        List<String> objectsItem = new ArrayList<>();

        // The item ids for the messages come from one query over all listed head ids. When nothing
        // is found, null is passed for the item argument.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, idList).list();
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
        MqUtil.sendIntegrateDataLinkMsg(null, idList, objectsItem);
    }

    /**
     * Writes only the id and the new status, on a fresh entity, so no other column of the head is
     * touched. Zero updated rows is reported as stale data.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateStatus(PurchaseRequestHead head) {
        PurchaseRequestHead updateBuyHead = new PurchaseRequestHead();
        updateBuyHead.setId(head.getId());
        updateBuyHead.setRequestStatus(head.getRequestStatus());
        //取消单据状态，下属行也需要取消
        if (PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue().equals(head.getRequestStatus())) {
            purchaseRequestItemService.lambdaUpdate()
                    .set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.CANCEL.getValue())
                    .eq(PurchaseRequestItem::getHeadId, head.getId()).update(new PurchaseRequestItem());
        }
        int count = purchaseRequestHeadMapper.updateById(updateBuyHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Demand-pool price matching is done by RequestItemUtils.toDemandPoolRules.
     */
    @Override
    public void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList) {
        requestItemUtils.toDemandPoolRules(purchaseRequestItemList);
    }

    /**
     * Builds order match rows for the given items. Items with a material number are matched
     * through price records and quota protocols, and items without one by material description
     * against enquiry, e-bidding and bidding results. Every exception, checked ones included, is
     * rethrown as ELSBootException with the same message, which the traceId overload relies on.
     */
    @Override
    public List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList) {
        try {
            // Each item's company is replaced by its head's company before matching, so order
            // grouping uses the head value.
            handleCompanyForOrder(purchaseRequestItemList);
            //1.根据物料号进行匹配的数据
            List<PurchaseRequestItem> requestItemListByNumber = purchaseRequestItemList.stream().filter(item -> StringUtils.isNotEmpty(item.getMaterialNumber())).collect(Collectors.toList());
            //2.根据描述，品牌等其他信息匹配的数据
            List<PurchaseRequestItem> requestItemListByEmptyNumber = purchaseRequestItemList.stream().filter(item -> StringUtils.isEmpty(item.getMaterialNumber())).collect(Collectors.toList());
            //3.封装返回结果
            List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(requestItemListByNumber)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = this.doRequestToRequestInfomation(requestItemListByNumber);
                if (CollectionUtil.isNotEmpty(requestMatchInfomationVOS)) {
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            if (CollectionUtil.isNotEmpty(requestItemListByEmptyNumber)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = this.doRequestToRequestInfomationByNoNumber(requestItemListByEmptyNumber);
                if (CollectionUtil.isNotEmpty(requestMatchInfomationVOS)) {
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            return requestMatchInfomationVOList;
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * Loads the heads of the given items in one query and copies each head's company onto its
     * items. Items whose head is not found keep their own company.
     */
    private void handleCompanyForOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeads = listByIds(collect);

        Map<String, PurchaseRequestHead> headMap = purchaseRequestHeads.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, head -> head));

        for (PurchaseRequestItem item : purchaseRequestItemList) {
            String headId = item.getHeadId();
            PurchaseRequestHead head = headMap.get(headId);

            if (head != null) {
                item.setCompany(head.getCompany());
            }
        }

    }

    /**
     * 需求对应的寻源信息
     * @return List<RequestMatchInfomationVO>
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomationByNoNumber(List<PurchaseRequestItem> requestItemList){
        // key 物料描述
        List<String> materialDescs =
                requestItemList.stream().map(PurchaseRequestItem::getMaterialDesc).collect(Collectors.toList());
        // Items without a material number are matched by exact description. Enquiry, e-bidding and
        // bidding items are loaded for all descriptions and grouped by description. Then one match
        // row is built per source item found, per merged request item.
        List<PurchaseEnquiryItem> purchaseEnquiryItems = this.purchaseEnquiryItemService.queryEnquiryByDesc(materialDescs);
        List<PurchaseEbiddingItem> purchaseEbiddingItems = this.purchaseEbiddingItemService.queryEbiddingByDesc(materialDescs);
        List<PurchaseBiddingItem> purchaseBiddingItems = this.purchaseBiddingItemService.queryBiddingByDesc(materialDescs);
        Map<String, List<PurchaseEnquiryItem>> enquiryMapByDesc = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getMaterialDesc));
        Map<String, List<PurchaseEbiddingItem>> ebiddingMapByDesc = purchaseEbiddingItems.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getMaterialDesc));
        Map<String, List<PurchaseBiddingItem>> biddingMapByDesc = purchaseBiddingItems.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getMaterialDesc));
        List<String> requestHeadIds  = requestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(requestHeadIds);
        // Suppliers are collected from all three sources, skipping empty accounts. If none is
        // found, the user is told to finish sourcing before converting to an order.
        List<String> toElsAccounts = new ArrayList<>();
        List<String> orgAndToElsAccount = new ArrayList<>();
        List<String> enquiryToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        List<String> ebiddingToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
        List<String> biddingToElsAccounts = purchaseBiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(enquiryToElsAccounts)){
            toElsAccounts.addAll(enquiryToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(ebiddingToElsAccounts)){
            toElsAccounts.addAll(ebiddingToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(biddingToElsAccounts)){
            toElsAccounts.addAll(biddingToElsAccounts);
        }
        if(CollectionUtil.isEmpty(toElsAccounts)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // Heads are indexed by id, and each match row uses its item's head for request type and
        // type name.
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, requestHead->requestHead));
        // 订单获取权限配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = this.getOrderPermissionConfigMap(requestItemList);
        // 订单生成配置
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = this.requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, requestItemList, true);
        // 按照合并单规则合并物料
        List<PurchaseRequestItem> requestItemListByEmptyNumber = this.combinRequestItem(orderGenarateConfigMap);
        // For each merged item and each source item with the same description and a supplier, a
        // key elsAccount&&toElsAccount&&purchaseOrg is built for the supplier-organisation lookup.
        // For example, account A, supplier S and organisation P give "A&&S&&P".
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            if(CollectionUtil.isNotEmpty(purchaseEnquiryItems)){
                List<String> enquiryDescToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount()) && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(enquiryDescToElsAccounts)){
                    for (String toElsAccount : enquiryDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseEbiddingItems)){
                List<String> ebiddingDescToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())&& item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(ebiddingDescToElsAccounts)){
                    for (String toElsAccount : ebiddingDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseBiddingItems)){
                List<String> biggindDescToElsAccounts = purchaseBiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())&& item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(biggindDescToElsAccounts)){
                    for (String toElsAccount : biggindDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
        }
        // Having suppliers overall is not enough: at least one must share a description with a
        // merged item, otherwise the same sourcing error is thrown.
        if(CollectionUtil.isEmpty(orgAndToElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // Master data is fetched for every supplier collected, within the current tenant.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = this.getSupplierMasterDataDTOList(toElsAccounts, TenantContext.getTenant());
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = this.getSupplierOrgInfoDTOS(orgAndToElsAccount);
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = this.getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = this.getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
        // Merging can leave no items, for example when a config covers none of them, and that is
        // reported as an empty conversion.
        if (CollectionUtil.isEmpty(requestItemListByEmptyNumber)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
        }
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            List<PurchaseEnquiryItem> enquiryItemList = enquiryMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseEbiddingItem> ebiddingItemList = ebiddingMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseBiddingItem> biddingItemList = biddingMapByDesc.get(requestItem.getMaterialDesc());
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getHeadId());
            // Config lookup falls back in three steps. For group G, request type T and purchase
            // type P these are "G_T_P", then "_T_P", then "_T_". Only the first config of the
            // matched entry is used.
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_");
            }
            if (purchaseOrderGenarateConfigMap == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4","采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // 订单生成配置
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // The permission config is looked up exactly as in insertData: category plus factory,
            // then factory alone.
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // Under price control ("1"), an item with no enquiry, e-bidding or bidding match is
            // rejected. Without price control such an item simply yields no rows.
            if (CollectionUtil.isEmpty(enquiryItemList) && CollectionUtil.isEmpty(ebiddingItemList) && CollectionUtil.isEmpty(biddingItemList)
                    && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjKhuWOuWYBszEuBnPVjWF_fe76a4ee","采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有在询价、竞价、招标中匹配到符合要求的数据",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // A missing permission config fails here rather than later, because
            // getRequestMatchInfomationVOByInquiry reads it without a null check.
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e","采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织权限配置,请先维护采购组织权限数据",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // Enquiry rows also pass their effective and expiry dates on to the match row;
            // e-bidding and bidding rows do not.
            if(CollectionUtil.isNotEmpty(enquiryItemList)){
                for (PurchaseEnquiryItem purchaseEnquiryItem : enquiryItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(purchaseEnquiryItem.getPrice());
                    paramRequestInfo.setNetPrice(purchaseEnquiryItem.getNetPrice());
                    paramRequestInfo.setTaxCode(purchaseEnquiryItem.getTaxCode());
                    paramRequestInfo.setTaxRate(purchaseEnquiryItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(purchaseEnquiryItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(purchaseEnquiryItem.getElsAccount());
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    paramRequestInfo.setEffectiveDate(purchaseEnquiryItem.getEffectiveDate());
                    paramRequestInfo.setExpiryDate(purchaseEnquiryItem.getExpiryDate());
                    // Every match row carries the merged item's child list, so the order step can
                    // spread quantities back onto the original request items.
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo,  requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
            if(CollectionUtil.isNotEmpty(ebiddingItemList)){
                for (PurchaseEbiddingItem ebiddingItem : ebiddingItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(ebiddingItem.getPrice());
                    paramRequestInfo.setNetPrice(ebiddingItem.getNetPrice());
                    paramRequestInfo.setTaxCode(ebiddingItem.getTaxCode());
                    paramRequestInfo.setTaxRate(ebiddingItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(ebiddingItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(ebiddingItem.getElsAccount());
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
            if(CollectionUtil.isNotEmpty(biddingItemList)){
                for (PurchaseBiddingItem biddingItem : biddingItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(biddingItem.getPrice());
                    paramRequestInfo.setNetPrice(biddingItem.getNetPrice());
                    paramRequestInfo.setTaxCode(biddingItem.getTaxCode());
                    paramRequestInfo.setTaxRate(biddingItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(biddingItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(biddingItem.getElsAccount());
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo,  requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
        }
        return requestMatchInfomationVOList;
    }
    
    /**
     * Builds one match row from a merged item, its head, the generation config, the permission
     * config, and the price and supplier data in paramRequestMatchInfo. Delivery arrangement is
     * fixed to ORDER_ITEM, preferred supplier and source are both "0", and the template fields
     * come from the generation config.
     */
    private RequestMatchInfomationVO getRequestMatchInfomationVOByInquiry(Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, RequestMatchInfomationVO paramRequestMatchInfo, PurchaseRequestHead requestHead, PurchaseRequestItem requestItem, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO) {
        RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
        requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
        requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
        requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
        requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
        requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
        requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
        
        // Quantity is what is still open: quantity minus toOrderQuantity, with null counted as
        // zero. For example, 100 requested with 30 already ordered gives 70. The row's own
        // toOrderQuantity is then set to zero.
        BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
        requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
        requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
        // 待转单数量清零
        requestMatchInfomationVO.setToOrderQuantity(BigDecimal.valueOf(0));
        requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
        requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
        requestMatchInfomationVO.setCompany(requestItem.getCompany());
        requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        requestMatchInfomationVO.setFactory(requestItem.getFactory());
        requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
        requestMatchInfomationVO.setRequestItemId(requestItem.getId());
        requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
        requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
        requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
        requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
        requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
        requestMatchInfomationVO.setPurchaseType(requestItem.getPurchaseType());
        requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
        if (StringUtils.isNotEmpty(requestItem.getMaterialGroup())) {
            requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
        }
        requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
        requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
        requestMatchInfomationVO.setCateName(requestItem.getCateName());
        requestMatchInfomationVO.setDeliveryDate(requestItem.getDeliveryDate());
        requestMatchInfomationVO.setPreferredSupplier("0");
        requestMatchInfomationVO.setSource("0");

        
        requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
        // 模板信息取自订单生成配置
        requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
        requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
        requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
        // The template version must be numeric text, because Integer.parseInt throws on anything
        // else.
        requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
        
        requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
        requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
        if (paramRequestMatchInfo != null) {
            
            // Supplier master data is looked up by supplier account. Supplier organisation data is
            // looked up by elsAccount&&toElsAccount&&purchaseOrg. Either may be missing, and then
            // payment and name fields stay unset.
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(paramRequestMatchInfo.getToElsAccount());
            SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(paramRequestMatchInfo.getElsAccount() + "&&" + paramRequestMatchInfo.getToElsAccount() + "&&" + paramRequestMatchInfo.getPurchaseOrg());
            if (supplierMasterDataDTO != null) {
                requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
                requestMatchInfomationVO.setSupplierName(supplierMasterDataDTO.getSupplierName());
            }
            if (supplierOrgInfoDTO != null) {
                requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
                requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getFbk1());
            }
            requestMatchInfomationVO.setToElsAccount(paramRequestMatchInfo.getToElsAccount());
            requestMatchInfomationVO.setTaxRate(paramRequestMatchInfo.getTaxRate());
            requestMatchInfomationVO.setTaxCode(paramRequestMatchInfo.getTaxCode());
            requestMatchInfomationVO.setExpiryDate(paramRequestMatchInfo.getExpiryDate());
            requestMatchInfomationVO.setEffectiveDate(paramRequestMatchInfo.getEffectiveDate());
            
            // 净价 = 含税价 / (1 + 税率/100)
            BigDecimal taxRate = new BigDecimal(paramRequestMatchInfo.getTaxRate() == null ? "0" : paramRequestMatchInfo.getTaxRate());
            BigDecimal price = paramRequestMatchInfo.getPrice() == null ? BigDecimal.ONE : paramRequestMatchInfo.getPrice();
            BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))),6,4);
            requestMatchInfomationVO.setPrice(price);
            requestMatchInfomationVO.setNetPrice(netPrice);
            // The callers in this file set no currency, estimate or price unit on the parameter,
            // so the price unit here always ends up "1" through the default below.
            requestMatchInfomationVO.setCurrency(paramRequestMatchInfo.getCurrency());
            requestMatchInfomationVO.setEstimate(paramRequestMatchInfo.getEstimate());
            requestMatchInfomationVO.setPriceUnit(paramRequestMatchInfo.getPriceUnit());
            // Only a centralised-delivery config supplies a delivery address. The caller has
            // already ensured this config is not null.
            if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
                requestMatchInfomationVO.setDeliveryAddress((purchaseOrderPermissionConfigDTO.getDeliveryAddress()));
            }
            // 价格单位默认为1
            if(StringUtils.isEmpty(paramRequestMatchInfo.getPriceUnit())) {
                requestMatchInfomationVO.setPriceUnit("1");
            }
        }
        return requestMatchInfomationVO;
    }
    
    /**
     * Puts items into three buckets by their material_factory extension entry. A quota strategy of
     * "1" wins over a source of "1"; anything else goes to the no-source bucket. A null extension
     * map gives an empty result.
     */
    private Map<String, List<PurchaseRequestItem>> classicByMaterialSource(List<PurchaseRequestItem> requestItemList, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap = new HashMap<>();
        if (purchaseMaterialHeadExtendMap != null) {
            goodsMaterialNumberMap.put("HADSOURCE", new ArrayList<>());
            goodsMaterialNumberMap.put("NOHAHSOURCE", new ArrayList<>());
            //添加配额协议的分类
            goodsMaterialNumberMap.put("QUOTAITEM", new ArrayList<>());
            for (PurchaseRequestItem requestItem : requestItemList) {
                PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
                if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
                    goodsMaterialNumberMap.get("QUOTAITEM").add(requestItem);
                } else if ("1".equals(purchaseMaterialHeadExtend.getSource())) {
                    goodsMaterialNumberMap.get("HADSOURCE").add(requestItem);
                } else {
                    goodsMaterialNumberMap.get("NOHAHSOURCE").add(requestItem);
                }
            }
        }
        return goodsMaterialNumberMap;
    }
    
    /**
     * Matches items that have a material number. It merges items by generation config, loads
     * permission configs, material master data, extension data and quota protocols, and collects
     * price records for both the original and the quota-restricted items. It then gathers supplier
     * data and delivery addresses and finally builds the rows per item. The item order of the
     * result is preserved, with each item's preferred-supplier rows first.
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomation(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> requestHeadIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeadList = listByIds(requestHeadIds);
        // 按参数中心生成订单配置组装
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, purchaseRequestItemList, true);
        // Merging runs before every other lookup, so materials, configs and prices are resolved
        // for the merged items, while price records below are loaded for the original list.
        List<PurchaseRequestItem> requestItemList = combinRequestItem(orderGenarateConfigMap);
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
        }
        // 查询权限控制配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);
        // 查询物料信息
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = getMaterialHeadListByNumbers(requestItemList);
        List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = getMaterialCodeListByNumbers(purchaseMaterialHeadDTOList);
        Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = getPurchaseMaterialHeadMap(requestItemList, purchaseMaterialHeadDTOList, purchaseMaterialCodeDTOList);
        // Quota protocols are loaded only for materials whose extension has quota strategy "1".
        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = getQuotaProtocolHeadMap(purchaseMaterialHeadExtendMap);
        // 按货源和配额策略分类
        Map<String, List<PurchaseRequestItem>> requestItemClassicMap = classicByMaterialSource(requestItemList, purchaseMaterialHeadExtendMap);
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap = new HashMap();
        // 询源返回map
        Map<String, List<PurchaseMaterialSourceDTO>> sourceMap = new HashMap();
        // Heads are indexed by request number. Collectors.toMap throws IllegalStateException if
        // two heads share a number.
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));
        // 根据物料编号和过滤条件查询询报价信息
        requestItemUtils.addMaterialRequestInfoToMap(informationRecordsMap, purchaseRequestItemList);
        // 配额协议物料的价格信息
        addQuotaStrategyInfoToMap(informationRecordsMap,requestItemClassicMap,quotaProtocolHeadVOMap, purchaseMaterialHeadExtendMap);
        // 供应商主数据
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(informationRecordsMap);
        // 供应商采购组织信息
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgDataInfoList(informationRecordsMap);
        // 供应商信息map
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        // 供应商组织信息map
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
        // 获取地址信息
        Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap = getDeliveryOrderAddressMap(requestItemList);
        // 生成匹配信息
        doHadSourceRequestItem(orderGenarateConfigMap, orderPermissionConfigMap, purchaseMaterialHeadExtendMap, requestMatchInfomationVOList,
                informationRecordsMap, sourceMap, requestItemList, requestHeadMap, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, deliveryOrderAddressDTOMap, quotaProtocolHeadVOMap);
        return requestMatchInfomationVOList;
    }
    
    /**
     * For each distinct material_,org_,factory of a quota item, finds the effective protocol and
     * loads approved, normal, currently valid price records limited to the protocol's suppliers.
     * The result replaces the record list under that key. A material without a protocol, or a
     * protocol without lines, fails the whole match.
     */
    private void addQuotaStrategyInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,Map<String,
            List<PurchaseRequestItem>> requestItemClassicMap,Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap,
                                           Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        List<PurchaseRequestItem> quotaRequestItemList = requestItemClassicMap.get("QUOTAITEM");
        if (CollectionUtil.isNotEmpty(quotaRequestItemList)) {
            // 键: 物料编号_,采购组织_,工厂
            Set<String> keys = new HashSet<>();
            for (PurchaseRequestItem requestItem : quotaRequestItemList) {
                String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory();
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
            if (CollectionUtil.isNotEmpty(keys)) {
                for (String key : keys) {
                    // The key is split on "_,". For example, "M1_,P1_,F1" gives material M1,
                    // organisation P1 and factory F1. A part that itself contains "_," would shift
                    // the split.
                    String materialNumber = key.split("_,")[0];
                    String purchaseOrg = key.split("_,")[1];
                    String factory = key.split("_,")[2];
                    PurchaseMaterialHeadExtendDTO materialHeadExtendDTO=purchaseMaterialHeadExtendMap.get(materialNumber + "_" + factory);
                    // A protocol for the material itself ("M1&_&") is preferred over one for its
                    // category ("&_&C1"), matching the keys built by getQuotaProtocolHeadMap.
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(materialHeadExtendDTO.getMaterialNumber()+"&_&");
                    if (purchaseQuotaProtocolHeadVO == null) {
                        purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&"+materialHeadExtendDTO.getCateCode());
                    }
                    if (purchaseQuotaProtocolHeadVO == null) {
                        throw new ELSBootException("物料编号:" + materialNumber + "开启了配额协议，但是配额协议中找不到该物料的有效数据!");
                    }
                    List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
                    if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
                        throw new ELSBootException("配额协议号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "配额协议行的数据不能为空!");
                    }
                    List<String> allToElsAccountList = purchaseQuotaProtocolItemList.stream().map(PurchaseQuotaProtocolItem::getToElsAccount).distinct().collect(Collectors.toList());
                    List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList,
                            AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(),
                            materialNumber, purchaseOrg,factory);
                    // When no records match, nothing is stored, so the key keeps whatever the
                    // general load put there.
                    if(CollectionUtil.isNotEmpty(informationRecordsList)){
                        informationRecordsMap.put(key,informationRecordsList);
                    }
                }
            }
        }
    }


    /**
     * Builds the match rows for each merged item in the list, whatever its sourcing bucket. It
     * resolves the item's price records, generation config, permission config, material extension,
     * head, delivery address, quota protocol and sourcing rows. The rows are then appended with
     * preferred suppliers first, each part sorted by price ascending.
     */
    private void doHadSourceRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap,
                                        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap,
                                        Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap,
                                        List<RequestMatchInfomationVO> requestMatchInfomationVOList,
                                        Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
                                        Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
                                        List<PurchaseRequestItem> hadGoodsRequestItemList,
                                        Map<String, PurchaseRequestHead> requestHeadMap,
                                        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
                                        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
                                        Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap,
                                        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap) {
        for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
            List<PurchaseInformationRecordsDTO> informationRecordsDTOList = informationRecordsMap.get(requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory());
            // Unlike the description path, this lookup has only two steps: "G_T_P", then "_T_P".
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4", "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // 采购组织权限配置
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // 订单生成配置受价格管控,但没有匹配到有效的价格信息记录
            if (CollectionUtil.isEmpty(informationRecordsDTOList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjzEujXjum_c426db7c", "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有匹配到有效的价格", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e", "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织配置,请先维护采购组织权限数据",
                        new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
            // The head is found by the item's request number, via the map built in
            // doRequestToRequestInfomation.
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
            DeliveryOrderAddressDTO deliveryOrderAddressDTO = deliveryOrderAddressDTOMap.get(requestItem.getFactory());
            // A material-specific protocol is tried first, then one for the material's category.
            // The result may be null for materials without quota.
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(requestItem.getMaterialNumber() + "&_&");
            if (purchaseQuotaProtocolHeadVO == null) {
                purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&" + purchaseMaterialHeadExtend.getCateCode());
            }
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList = new ArrayList<>();
            purchaseMaterialSourceDTOList = sourceMap.get(requestItem.getMaterialNumber());

            List<RequestMatchInfomationVO> requestMatchInfomationList = getRequestMatchInfomationVO(purchaseQuotaProtocolHeadVO ,requestItem, informationRecordsDTOList, purchaseMaterialSourceDTOList,
                    purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO,
                    deliveryOrderAddressDTO);
            // getRequestMatchInfomationVO2 sets the flag to "1" or "0" on every row, so the two
            // filters together keep every row.
            List<RequestMatchInfomationVO> firstSupplierRequestInfomationList = requestMatchInfomationList.stream().filter(item -> "1".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            List<RequestMatchInfomationVO> otherSupplierRequestInfomationList = requestMatchInfomationList.stream().filter(item -> "0".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // Comparator.comparing needs a non-null price on rows that actually get compared. A
            // list with a single row is returned without comparing.
            firstSupplierRequestInfomationList = firstSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice)).collect(Collectors.toList());
            otherSupplierRequestInfomationList = otherSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice)).collect(Collectors.toList());
            requestMatchInfomationVOList.addAll(firstSupplierRequestInfomationList);
            requestMatchInfomationVOList.addAll(otherSupplierRequestInfomationList);
        }
    }


    /**
     * Loads effective quota protocols for materials with quota strategy "1". It queries by
     * material number, and by category code among protocols whose material number is "", then
     * attaches the lines of each protocol. Material protocols are keyed "M&_&" and category
     * protocols "&_&C". A later protocol with the same key replaces an earlier one.
     */
    private Map<String, PurchaseQuotaProtocolHeadVO> getQuotaProtocolHeadMap(Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        Set<String> keys = purchaseMaterialHeadExtendMap.keySet();
        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = new HashMap<>();
        List<String> materialNumbers = new ArrayList<>();
        List<String> materialCateCodes = new ArrayList<>();
        for (String key : keys) {
            PurchaseMaterialHeadExtendDTO materialHeadExtendDTO = purchaseMaterialHeadExtendMap.get(key);
            if ("1".equals(materialHeadExtendDTO.getQuotaStrategy())) {
                materialNumbers.add(materialHeadExtendDTO.getMaterialNumber());
                if (StringUtils.isNotEmpty(materialHeadExtendDTO.getCateCode())) {
                    materialCateCodes.add(materialHeadExtendDTO.getCateCode());
                }

            }
        }
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
            lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
            lambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getMaterialNumber, materialNumbers);
            List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(lambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(materialCateCodes)){
                LambdaQueryWrapper<PurchaseQuotaProtocolHead> cateLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
                cateLambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getCateCode, materialCateCodes);
                // Category protocols are those stored with an empty material number, so they apply
                // to every material of the category.
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber, "");
                List<PurchaseQuotaProtocolHead> cateQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(cateLambdaQueryWrapper);
                purchaseQuotaProtocolHeadList.addAll(cateQuotaProtocolHeadList);
            }
            if (CollectionUtil.isNotEmpty(purchaseQuotaProtocolHeadList)) {
                List<String> headIds = purchaseQuotaProtocolHeadList.stream().map(PurchaseQuotaProtocolHead::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQuotaProtocolItem> itemLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolItem>().lambda();
                itemLambdaQueryWrapper.in(PurchaseQuotaProtocolItem::getHeadId, headIds);
                List<PurchaseQuotaProtocolItem> quotaProtocolItems = purchaseQuotaProtocolItemService.list(itemLambdaQueryWrapper);
                // Protocol lines are grouped by head id. A protocol with no lines gets a null line
                // list, which the callers reject.
                Map<String, List<PurchaseQuotaProtocolItem>> quotaProtocolItemGroupByHeadIdMap = quotaProtocolItems.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
                for (PurchaseQuotaProtocolHead purchaseQuotaProtocolHead : purchaseQuotaProtocolHeadList) {
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = new PurchaseQuotaProtocolHeadVO();
                    BeanUtils.copyProperties(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadVO);
                    List<PurchaseQuotaProtocolItem> quotaProtocolItemList = quotaProtocolItemGroupByHeadIdMap.get(purchaseQuotaProtocolHead.getId());
                    purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(quotaProtocolItemList);
                    if (StringUtils.isNotEmpty(purchaseQuotaProtocolHead.getMaterialNumber())) {
                        quotaProtocolHeadVOMap.put(purchaseQuotaProtocolHead.getMaterialNumber() + "&_&", purchaseQuotaProtocolHeadVO);
                    } else {
                        quotaProtocolHeadVOMap.put("&_&" + purchaseQuotaProtocolHead.getCateCode(), purchaseQuotaProtocolHeadVO);
                    }
                }
            }
        }
        return quotaProtocolHeadVOMap;
    }

    /**
     * Loads the category records for the distinct category codes of the loaded materials. It
     * returns null when no materials were loaded.
     */
    private List<PurchaseMaterialCodeDTO> getMaterialCodeListByNumbers(List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList) {
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadDTOList)) {
            List<String> cateCodeList = purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getCateCode).distinct().collect(Collectors.toList());
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = purchaseMaterialCateRpcService.selectMaterialCateListByCodeList(cateCodeList);
            return purchaseMaterialCodeDTOList;
        }
        return null;
    }


    /**
     * An empty selection is rejected with a prompt to pick rows. Otherwise the material heads for
     * the distinct material numbers are fetched in one call.
     */
    private List<PurchaseMaterialHeadDTO> getMaterialHeadListByNumbers(List<PurchaseRequestItem> requestItemList) {
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException("请勾选数据!");
        }
        //获取物料信息
        List<String> materialNumbers = requestItemList
                .stream()
                .map(PurchaseRequestItem::getMaterialNumber)
                .distinct()
                .collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumbers);
        return purchaseMaterialHeadList;
    }



    /**
     * Loads delivery addresses for the distinct item factories and keeps one per organisation
     * number: the TreeSet keeps the first address it meets for each number. It returns null only
     * when there are no items.
     */
    private Map<String, DeliveryOrderAddressDTO> getDeliveryOrderAddressMap(List<PurchaseRequestItem> requestItemList) {
        if(CollectionUtil.isNotEmpty(requestItemList)){
            List<String> factoryList =requestItemList.stream().map(PurchaseRequestItem::getFactory).distinct().collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(factoryList)){
                List<DeliveryOrderAddressDTO> deliveryOrderAddressDTOList = inquiryInvokeOrderRpcService.getDeliveryOrderAddressList(factoryList);
                // 按组织编号去重
                deliveryOrderAddressDTOList = deliveryOrderAddressDTOList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getOrganizationNo()))), ArrayList::new));
                Map<String, DeliveryOrderAddressDTO> deliveryOrderAndAddressMap = deliveryOrderAddressDTOList.stream().collect(Collectors.toMap(DeliveryOrderAddressDTO::getOrganizationNo, Function.identity()));
                return deliveryOrderAndAddressMap;
            }
        }
        return null;
    }

	/**
	 * 按订单生成配置合并需求行
	 */
	private List<PurchaseRequestItem>  combinRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap){
		// Applies each generation config's quantity condition to the items under it. Two comma
		// parts merge by material, factory and delivery day. A single "factory" merges by material
		// and factory, and a single "requiryDate" by material and delivery day. A blank condition
		// keeps every item alone. Every output item gets a child list holding copies of the rows
		// it stands for, which the order step later uses to spread quantities.
		List<PurchaseRequestItem> requestItemList = new ArrayList<>();
		Set<String> keys = orderGenarateConfigMap.keySet();
		for (String key : keys) {
			Map<PurchaseOrderGenarateConfigDTO, List> requestItemMap = orderGenarateConfigMap.get(key);
			// An empty config entry means no order generation config applies, and the user is told
			// to maintain one.
			if(requestItemMap.size() == 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VLDItbLERW_a2eef7b5","请维护订单生成配置!"));
			}
			// 获取配置
			Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = requestItemMap.keySet();
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO = purchaseOrderGenarateConfigDTOS.iterator().next();
			List<PurchaseRequestItem> subRequestItemList = requestItemMap.get(purchaseOrderGenarateConfigDTO);
			// 判断是否有合并
			if(StringUtils.isNotBlank(purchaseOrderGenarateConfigDTO.getQuantityCondition())){
				// 配置的条件
				String quantityCondition = purchaseOrderGenarateConfigDTO.getQuantityCondition();
				String[] quantityConditionArray = quantityCondition.split(",");
				// For two parts the key is material&&factory&&yyyy-MM-dd, so rows on the same day
				// merge whatever their time of day. The first row becomes the representative and
				// is changed in place. Quantities and to-order quantities of later rows are added
				// to it. For example, rows of 10 (2 ordered) and 5 (0 ordered) become one item of
				// 15 with 2 ordered.
				if(quantityConditionArray.length == 2){
					Map<String,PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
								+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))){
							BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getQuantity()
									.add(requestItem.getQuantity());
							BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getToOrderQuantity()
									.add(requestItem.getToOrderQuantity());
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setQuantity(quantity);
							// Each later row is stored as its own child copy, so the child keeps
							// that row's id and original quantities.
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem,requestItemChild);
							purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))
							.getRequestItemChildList().add(requestItemChild);

						} else {
							// The representative's child copy is taken when it first enters the
							// map, before any sums are added, so the child keeps the row's own
							// quantity.
							purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()
									+ "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"), requestItem);
							List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
							PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
							BeanUtils.copyProperties(requestItem,requestItemChild);
							requestItemChilds.add(requestItemChild);
							requestItem.setRequestItemChildList(requestItemChilds);
						}
					}
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}else if(quantityConditionArray.length == 1){
					Map<String,PurchaseRequestItem> purchaseRequestItemMap = new HashMap<>();
					for (PurchaseRequestItem requestItem : subRequestItemList) {
						// 工厂聚合
						if("factory".equals(quantityConditionArray[0])){
							if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory())){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getQuantity()
										.add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getToOrderQuantity()
										.add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory()).getRequestItemChildList().add(requestItemChild);
							} else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&" + requestItem.getFactory(), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						} else if("requiryDate".equals(quantityConditionArray[0])){ // 需求日期聚合
							if(purchaseRequestItemMap.containsKey(requestItem.getMaterialNumber() + "&&" + DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"))){
								BigDecimal quantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getQuantity()
										.add(requestItem.getQuantity());
								BigDecimal toOrderQuantity = purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getToOrderQuantity()
										.add(requestItem.getToOrderQuantity());
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setToOrderQuantity(toOrderQuantity);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).setQuantity(quantity);
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								purchaseRequestItemMap.get(requestItem.getMaterialNumber()+ "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd")).getRequestItemChildList().add(requestItemChild);
							} else {
								purchaseRequestItemMap.put(requestItem.getMaterialNumber() + "&&"
										+ DateUtil.format(requestItem.getDeliveryDate(),"yyyy-MM-dd"), requestItem);
								List<PurchaseRequestItemChild> requestItemChilds = new ArrayList<>();
								PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
								BeanUtils.copyProperties(requestItem,requestItemChild);
								requestItemChilds.add(requestItemChild);
								requestItem.setRequestItemChildList(requestItemChilds);
							}
						}
					}
					List<PurchaseRequestItem> requestItems = new ArrayList<>(purchaseRequestItemMap.values());
					requestItemList.addAll(requestItems);
				}
			} else {
				// 不合并 直接添加
				for (PurchaseRequestItem requestItem : subRequestItemList) {
					PurchaseRequestItemChild requestItemChild = new PurchaseRequestItemChild();
					BeanUtils.copyProperties(requestItem,requestItemChild);
					List<PurchaseRequestItemChild> requestItemChildList = new ArrayList<>();
					requestItemChildList.add(requestItemChild);
					requestItem.setRequestItemChildList(requestItemChildList);
				}
				requestItemList.addAll(subRequestItemList);
			}

		}
		return requestItemList;
	}

	/**
	 * Indexes supplier organisation records by toElsAccount&&elsAccount&&orgCode, taken from the
	 * DTO's own fields. A later record with the same key replaces an earlier one.
	 */
	private Map<String, SupplierOrgInfoDTO> getSupplierOrgDataInfoMapByKey(List<SupplierOrgInfoDTO> supplierOrgInfoDTOList) {
		Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap = new HashMap<>();
		for (SupplierOrgInfoDTO supplierOrgInfoDTO : supplierOrgInfoDTOList) {
			String key = supplierOrgInfoDTO.getToElsAccount() + "&&" +
					supplierOrgInfoDTO.getElsAccount() + "&&" + supplierOrgInfoDTO.getOrgCode();
			supplierOrgInfoDTOMap.put(key,supplierOrgInfoDTO);
		}
		return supplierOrgInfoDTOMap;
	}

    /**
     * Indexes supplier master data by supplier account. A null or empty list gives an empty map,
     * and a repeated account keeps the last record.
     */
    private Map<String,SupplierMasterDataDTO> getSupplierMasterDataMapByToElsAccount(List<SupplierMasterDataDTO> supplierMasterDataDTOList){
		Map<String,SupplierMasterDataDTO> supplierMasterDataDTOMap = new HashMap<>();
		if(CollectionUtil.isNotEmpty(supplierMasterDataDTOList)){
			for (SupplierMasterDataDTO supplierMasterDataDTO : supplierMasterDataDTOList) {
				supplierMasterDataDTOMap.put(supplierMasterDataDTO.getToElsAccount(),supplierMasterDataDTO);
			}
		}
		return supplierMasterDataDTOMap;
	}

	/**
	 * Builds elsAccount&&toElsAccount&&purchaseOrg keys from every stored price record and fetches
	 * the matching supplier organisation records in one call.
	 */
	private List<SupplierOrgInfoDTO> getSupplierOrgDataInfoList(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		Set<String> keys = informationRecordsMap.keySet();
		List<String> orgDataKeyList = new ArrayList<>();
		for (String key : keys) {
			List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : informayionRecordList) {
				orgDataKeyList.add(informationRecordsDTO.getElsAccount() + "&&" +
						informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			}
		}
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgDataKeyList);
		return supplierOrgInfoDTOList;
	}

	private List<SupplierOrgInfoDTO> getSupplierOrgInfoDTOS(List<String> orgDataKeyList) {
		//调用供应商服务查询供应商组织
		return inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
	}

	/**
	 * Gathers the supplier accounts of all stored price records and fetches their master data for
	 * the current tenant. It returns null when there are no records or no accounts, which
	 * getSupplierMasterDataMapByToElsAccount turns into an empty map.
	 */
	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(Map<String,List<PurchaseInformationRecordsDTO>> informationRecordsMap){
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = null;
		if(informationRecordsMap.size() > 0){
			Set<String> keys = informationRecordsMap.keySet();
			List<String> toElsAccounts = new ArrayList<>();
			for (String key : keys) {
				List<PurchaseInformationRecordsDTO> informayionRecordList = informationRecordsMap.get(key);
				List<String> toElsAccountList = informayionRecordList.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
				if(CollectionUtil.isNotEmpty(toElsAccountList)){
					toElsAccounts.addAll(toElsAccountList);
				}
			}
			// 调用供应商服务查询供应商基础信息
			String elsAccount = TenantContext.getTenant();
			if(CollectionUtil.isNotEmpty(toElsAccounts)){
				supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts,elsAccount);
			}
		}
		return supplierMasterDataDTOList;
	}

	private List<SupplierMasterDataDTO> getSupplierMasterDataDTOList(List<String> toElsAccounts, String elsAccount) {
		return inquiryInvokeSupplierRpcService.selectSupplerList(elsAccount, toElsAccounts);
	}


	/**
	 * For fixed-source items, loads currently effective sourcing rows for the distinct materials.
	 * For each material_,org_,factory key it stores the sourcing rows in sourceMap and loads
	 * approved, normal, valid price records limited to the sourcing suppliers. A material without
	 * sourcing rows fails the whole match.
	 */
	private void addHadMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
												Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap,
												Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
												Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		List<PurchaseRequestItem> hadGoodsRequestItemList = goodsMaterialNumberMap.get("HADSOURCE");
		// 已定点的物料要找供应商
		if (CollectionUtil.isNotEmpty(hadGoodsRequestItemList)) {
			// 获取定点供应商
			List<String> materialNumbers = hadGoodsRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceList = purchaseMaterialSourceLocalRpcService.selectList(materialNumbers,
					MaterialSourceStatusEnum.EFFECTIVE.getValue(), new Date(),new Date());
			Map<String, List<PurchaseMaterialSourceDTO>> materialNumberMapToSource = purchaseMaterialSourceList.parallelStream().collect(Collectors.groupingBy(PurchaseMaterialSourceDTO::getMaterialNumber));
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
				// 拼接key-mn+po+f
				String key = requestItem.getMaterialNumber() + "_," +
						requestItem.getPurchaseOrg() + "_," +
						requestItem.getFactory();
				if(!keys.contains(key)){
					keys.add(key);
				}
			}
			if(CollectionUtil.isNotEmpty(keys)){
				for (String key : keys) {
					// 获取物料编码
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					// 一个物料编码可能对应多个供应商
					List<PurchaseMaterialSourceDTO> materialSources = materialNumberMapToSource.get(materialNumber);
					// 物料的来源
					sourceMap.put(materialNumber,materialSources);
					if(CollectionUtil.isEmpty(materialSources)){
						throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWjTVcKSjVtmhxuIdjRdXWFWVImSLERKQiR_48871347","物料编码[${0}]的需求行在货源清单查询不到对应的供应商数据，请检查物料配置是否正确",
								new String[]{materialNumber}));
					}
					// 定点供应商--货源清单中获取
					List<String> allToElsAccountList = materialSources.stream().map(PurchaseMaterialSourceDTO::getToElsAccount).distinct().collect(Collectors.toList());
					// 根据供应商、物料、采购组织、工厂获取价格信息记录
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList, AuditStatusEnum.AUDIT_FINISH.getValue(),
							PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(informationRecordsList)) {
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}

	/**
	 * For items without a fixed source, loads approved price records of any supplier (the supplier
	 * list is null) for each distinct material_,org_,factory key. Status EFFECTIVE is used here,
	 * not NORMAL.
	 */
	private void addNoMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
			Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap
			,Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		List<PurchaseRequestItem> noHadRequestItemList = goodsMaterialNumberMap.get("NOHAHSOURCE");
		if (CollectionUtil.isNotEmpty(noHadRequestItemList)) {
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : noHadRequestItemList) {
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_,"
						+ requestItem.getFactory();
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)) {
				for (String key : keys) {
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService
							.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(),
									new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
						informationRecordsMap.put(key, purchaseInformationRecordsList);
					}
				}
			}
		}
	}

	/**
	 * Under price control ("1") with records present, quota allocations are computed once and one
	 * row is built per price record. In every other case, including records present without price
	 * control, a single row is built without supplier, price or quota.
	 */
	private List<RequestMatchInfomationVO> getRequestMatchInfomationVO(
			PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
			PurchaseRequestItem requestItem,
			List<PurchaseInformationRecordsDTO> qualifiedPriceRecord,
			List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList,
			PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
			PurchaseRequestHead requestHead,
			Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
			Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
			PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
			PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO,
			DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(qualifiedPriceRecord) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
			//价格记录多家的需要处理分配数量
			Map<String, BigDecimal> supplierSuggestAllocQuantityMap = doSupplierSuggestAllocQuantity(purchaseMaterialHeadExtend,qualifiedPriceRecord,purchaseQuotaProtocolHeadVO,requestItem);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : qualifiedPriceRecord) {
				RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(purchaseQuotaProtocolHeadVO, supplierSuggestAllocQuantityMap,requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, informationRecordsDTO,  purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
				requestMatchInfomationVOList.add(requestMatchInfomationVO);
			}
		} else {
			RequestMatchInfomationVO requestMatchInfomationVO  = getRequestMatchInfomationVO2(null, null,requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, null,  purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
			requestMatchInfomationVOList.add(requestMatchInfomationVO);
		}

		return requestMatchInfomationVOList;
	}

	/**
	 * Suggested allocations exist only for materials with quota strategy "1". Otherwise, or for a
	 * quota way that is neither split nor unsplit, the map stays empty and every row later gets
	 * zero.
	 */
	private Map<String,BigDecimal> doSupplierSuggestAllocQuantity(PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem){
		Map<String,BigDecimal> supplierSuggestAllocQuantityMap = new HashMap<>();
		//启动配额策略的需要分配
		if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
			// Supplier accounts come from the price records and may repeat when a supplier has
			// several records.
			List<String> toElsAccounts = qualifiedPriceRecord.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
			//获得配额方式
			String quotaWay =  purchaseMaterialHeadExtend.getQuotaWay();
			List<PurchaseQuotaProtocolItem> quotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
			if(CollectionUtil.isEmpty(quotaProtocolItemList)){
				throw new ELSBootException("配额协议编号:"+purchaseQuotaProtocolHeadVO.getDocumentNumber()+"对应的配额协议行不能为空!");
			}
			if(PurchaseQuotaWayEnum.QUOTA_SPLIT.getValue().equals(quotaWay)){
				doQuotaSplitLogic(purchaseQuotaProtocolHeadVO,requestItem,supplierSuggestAllocQuantityMap,toElsAccounts,quotaProtocolItemList);
			}
			//配额方式是不拆单的按照平均负荷率的优先级分配
			else if(PurchaseQuotaWayEnum.QUOTA_UN_SPLIT.getValue().equals(quotaWay)){
				doQuotaUnSplitLogic(purchaseQuotaProtocolHeadVO,requestItem,supplierSuggestAllocQuantityMap,toElsAccounts);
			}

		}
		return supplierSuggestAllocQuantityMap;
	}

	/**
	 * 配额不拆单逻辑处理
	 * @param purchaseQuotaProtocolHeadVO
	 * @param requestItem
	 * @param supplierSuggestAllocQuantityMap
	 * @param toElsAccounts
	 */
	private void doQuotaUnSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,PurchaseRequestItem requestItem,Map<String, BigDecimal> supplierSuggestAllocQuantityMap,List<String> toElsAccounts){
		// Gives the whole open quantity to the single supplier with the lowest load rate that can
		// take it. Load rate is (accumulated suggestion + base quota) / quota at 2 places, with
		// quota null or 0 treated as 1. For example, 40 + 10 over quota 50 gives 1.00 and 10 + 0
		// over quota 20 gives 0.50, so the second supplier is tried first.
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);

		//首先需要计算平均负荷率
		//按照供应商过滤配额协议行
		List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
		if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
			throw new ELSBootException("配额协议编号:"+purchaseQuotaProtocolHeadVO.getDocumentNumber()+"对应的配额协议行不能为空!");
		}
		// Only protocol lines whose supplier has a price record take part.
		List<PurchaseQuotaProtocolItem>  quotaProtocolItemFiltByToElsAccountList = purchaseQuotaProtocolItemList.stream().filter(item->toElsAccounts.contains(item.getToElsAccount())).collect(Collectors.toList());
		//分配已累计供需量 + 基准配额累计供需量
		//计算每家的供应商的平均负荷率
		for(PurchaseQuotaProtocolItem purchaseQuotaProtocolItem:quotaProtocolItemFiltByToElsAccountList){
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO :purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal baseQuotaQuantity = purchaseQuotaProtocolItem.getBaseQuota() == null ? BigDecimal.ZERO :purchaseQuotaProtocolItem.getBaseQuota();
			BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ONE :purchaseQuotaProtocolItem.getQuota();
			//如果配额值为0，则赋值为1
			if (BigDecimal.ZERO.compareTo(quota) == 0) {
				quota = BigDecimal.ONE;
			}
			// The rate is written onto the protocol line objects themselves, which also sit in the
			// protocol map used for the other items.
			purchaseQuotaProtocolItem.setQuotaPercen((sumSuggestQuantity.add(baseQuotaQuantity)).divide(quota,2, BigDecimal.ROUND_HALF_UP));
		}
		//按照平均负荷率生序
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemsAsc = quotaProtocolItemFiltByToElsAccountList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuotaPercen)).collect(Collectors.toList());
		//先清零
		for(int i = 0;i < purchaseQuotaProtocolItemsAsc.size();i++){
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemsAsc.get(i);
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(),BigDecimal.ZERO);
		}
		//循环平均负荷率
		for(PurchaseQuotaProtocolItem purchaseQuotaProtocolItem:purchaseQuotaProtocolItemsAsc){
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			//供货量最大不超过需求量
			BigDecimal supplierSuggestAllocQuantity = requesQuantity;
			//如果存在供货量上限，累计分配量超过上限则供货量为0
			if(  maxAllocQuantity != null && BigDecimal.ZERO.compareTo(maxAllocQuantity)<0){
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if(sumSuggestQuantity.compareTo(maxAllocQuantity)>0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			//校验最小订购量限制
			//如果启动最小订购量，且供货量大于0且小于最小订购量则单个供货量为0
			if(minOrderQuantity != null && BigDecimal.ZERO.compareTo(minOrderQuantity) < 0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0){
				if(supplierSuggestAllocQuantity.compareTo(minOrderQuantity)<0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if(minPackageQuantity != null && BigDecimal.ZERO.compareTo(minPackageQuantity) < 0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 ){

				// The pack check uses integer parts. A remainder means (floor(offer/pack) − 1) ×
				// pack, floored at zero. For example, 25 with pack 10 gives (2 − 1) × 10 = 10, 30
				// stays 30, and 7 gives −10, which becomes 0.
				int div = ((supplierSuggestAllocQuantity.intValue())%(minPackageQuantity.intValue()));
				if(div != 0){
					supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity,0, BigDecimal.ROUND_DOWN).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
					if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)>0){
						supplierSuggestAllocQuantity = BigDecimal.ZERO;
					}
				}
			}
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(),supplierSuggestAllocQuantity);
			//只要有一家供应商的供货量不为0则跳出
			if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) != 0){
				break;
			}
		}

	}

	/**
	 * 配额拆单逻辑处理
	 * @param purchaseQuotaProtocolHeadVO
	 * @param requestItem
	 * @param supplierSuggestAllocQuantityMap
	 * @param toElsAccounts
	 * @param quotaProtocolItemList
	 */
	private void doQuotaSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
								   PurchaseRequestItem requestItem,
								   Map<String, BigDecimal> supplierSuggestAllocQuantityMap,
								   List<String> toElsAccounts,
								   List<PurchaseQuotaProtocolItem> quotaProtocolItemList){
		// When the open quantity reaches the protocol's minimum split quantity, each supplier gets
		// quota/100 × open quantity. For example, 200 with quotas 60 and 40 gives 120 and 80.
		// Below it, the supplier with the highest quota gets everything and the others get zero.
		// The same maximum, minimum and pack limits are then applied to each non-zero share.
		BigDecimal minSplitQuantity = purchaseQuotaProtocolHeadVO.getMinSplitQuantity();
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		//如果需求量大于等于最小拆单量
		if(requesQuantity.compareTo(minSplitQuantity) >= 0){
			for(String toElsAccount:toElsAccounts){
				 List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item->toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				// Every supplier with a price record must have a line in the protocol, or the
				// match fails naming the material and supplier.
				if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
					throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				//自动分配量 = 实际需求数量*配额/100
				BigDecimal suggestAllocQuantity = purchaseQuotaProtocolItem.getQuota().divide(new BigDecimal("100")).multiply(requesQuantity);
				supplierSuggestAllocQuantityMap.put(toElsAccount,suggestAllocQuantity);
			}
		}
		//否则全部分配给配额最大的供应商
		else{
			// The highest quota is taken over all protocol lines and the sort is stable. If that
			// supplier has no price record, every supplier here stays at zero.
			List<PurchaseQuotaProtocolItem> descQuotaItem = quotaProtocolItemList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuota).reversed()).collect(Collectors.toList());
			for(String toElsAccount:toElsAccounts){
				if(toElsAccount.equals(descQuotaItem.get(0).getToElsAccount())){
					supplierSuggestAllocQuantityMap.put(toElsAccount,requesQuantity);
				}else{
					supplierSuggestAllocQuantityMap.put(toElsAccount,BigDecimal.ZERO);
				}
			}
		}
		for(String toElsAccount:toElsAccounts){
			BigDecimal supplierSuggestAllocQuantity =  supplierSuggestAllocQuantityMap.get(toElsAccount);
			// Zero shares skip the limit checks. Unlike the unsplit logic, every supplier is
			// checked and no loop stops early.
			if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) == 0){
				continue;
			}
			List<PurchaseQuotaProtocolItem>  purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item->toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
				throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
			}
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();


			// Same maximum rule as in the unsplit logic: accumulated suggestion plus share above a
			// positive maximum gives zero.
			if(maxAllocQuantity != null && BigDecimal.ZERO.compareTo(maxAllocQuantity)<0){
						sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
						if(sumSuggestQuantity.compareTo(maxAllocQuantity) > 0){
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
			}
			if(minOrderQuantity != null && BigDecimal.ZERO.compareTo(minOrderQuantity)<0&& BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0){
				if(supplierSuggestAllocQuantity.compareTo(minOrderQuantity)<0){
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			// Same pack rounding as in the unsplit logic: 25 with pack 10 becomes 10.
			if(minPackageQuantity!= null && BigDecimal.ZERO.compareTo(minPackageQuantity)<0 && BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)<0){
				int div = ((supplierSuggestAllocQuantity.intValue())%(minPackageQuantity.intValue()));
				if(div != 0){
					supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity,0, BigDecimal.ROUND_DOWN).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
					if(BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity)>0){
						supplierSuggestAllocQuantity = BigDecimal.ZERO;
					}
				}
			}
			supplierSuggestAllocQuantityMap.put(toElsAccount,supplierSuggestAllocQuantity);
		}
	}

	/**
	 * 根据采购申请行、物料数据、供应商数据和配额协议构建匹配信息
	 */
	private RequestMatchInfomationVO getRequestMatchInfomationVO2(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, Map<String, BigDecimal> suggestSupplierAllocQuantityMap, PurchaseRequestItem requestItem,
																  List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList, PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
																  PurchaseRequestHead requestHead, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
																  Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
																  PurchaseInformationRecordsDTO informationRecordsDTO, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO, DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		// Builds a match row from a merged item and an optional price record. It copies item and
		// head fields and takes delivery arrangement, source and template data from master data
		// and config. With a record, it adds supplier, progress template, price converted to the
		// request's purchase unit, net price, and quota data. The to-order quantity is the quota
		// suggestion when a protocol line applies, and otherwise the open quantity.
		RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
		requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
		requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());

		requestMatchInfomationVO.setMaterialID(requestItem.getMaterialId());
		requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
		requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
		requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
		requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
		requestMatchInfomationVO.setMaterialSpec(requestItem.getMaterialSpec());
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		// Quantity is the open amount, quantity minus to-order quantity with null counted as zero.
		requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
		requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
		requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
		requestMatchInfomationVO.setCompany(requestItem.getCompany());
		//排程模式取物料主数据的交货安排，未维护时按订单行
		if(StringUtils.isBlank(purchaseMaterialHeadExtend.getDeliveryArrange())){
			requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
		}else {
			requestMatchInfomationVO.setJit(purchaseMaterialHeadExtend.getDeliveryArrange());
		}

		requestMatchInfomationVO.setFactory(requestItem.getFactory());
		requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
		requestMatchInfomationVO.setRequestItemId(requestItem.getId());
		requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
		requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
		requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
		requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
		requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
		if(StringUtils.isNotEmpty(requestItem.getMaterialGroup())){
			requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
		}
		requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
		requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
		requestMatchInfomationVO.setCateName(requestItem.getCateName());
		//物料交货日期取采购申请录入的交货日期
		requestMatchInfomationVO.setDeliveryDate(requestItem.getDeliveryDate());
		requestMatchInfomationVO.setSampleFlag(requestItem.getSampleFlag());
		requestMatchInfomationVO.setReceivedAddress(requestItem.getReceivedAddress());
		requestMatchInfomationVO.setReceivedUser(requestItem.getReceivedUser());
		requestMatchInfomationVO.setReceivedPhone(requestItem.getReceivedPhone());
		//采购来源
		if( CollectionUtil.isNotEmpty(purchaseMaterialSourceDTOList) && informationRecordsDTO != null){
			//按价格记录的供应商筛选采购来源
			List<PurchaseMaterialSourceDTO> materialSourceDTOS = purchaseMaterialSourceDTOList.stream().filter(item -> item.getToElsAccount().equals(informationRecordsDTO.getToElsAccount())).collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(materialSourceDTOS)){
				requestMatchInfomationVO.setPreferredSupplier(materialSourceDTOS.get(0).getPreferredSupplier());
			}
			if(!"1".equals(requestMatchInfomationVO.getPreferredSupplier())){
				requestMatchInfomationVO.setPreferredSupplier("0");
			}
		}else{
			requestMatchInfomationVO.setPreferredSupplier("0");
		}
		//物料单位和请求单位转化关系
		List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadExtend.getMaterialUnitDTOList();
		// A material with no unit conversion rows cannot be priced and is rejected. This check
		// runs even for rows without a price record.
		if(CollectionUtil.isEmpty(materialUnitDTOList)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWWBjLDtRtLjsSRHW_c0d1f41a", "物料编码：[${0}]没有维护计量单位的转换关系!", new String[]{purchaseMaterialHeadExtend.getMaterialNumber()}));
		}

		//转换关系初始化
		List<PurchaseMaterialUnitDTO> requestItemMaterialUnitDTOList=new ArrayList<>();
		PurchaseMaterialUnitDTO requestItemMaterialUnitDTO=new PurchaseMaterialUnitDTO();
		//根据采购申请请求单位和物料转换配置单位的分子分母 计算交货价格
		if(CollectionUtil.isNotEmpty(materialUnitDTOList)){
			//1、找出转换关系
			requestItemMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && requestItem.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(requestItemMaterialUnitDTOList)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVSLAyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_df08d186","采购申请物料编号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",new String[]{requestItem.getMaterialNumber() , requestItem.getPurchaseUnit()}));
			}
			requestItemMaterialUnitDTO = requestItemMaterialUnitDTOList.get(0);
		}
		// A blank source in material data defaults to "0".
		if(StringUtils.isBlank(purchaseMaterialHeadExtend.getSource())){
			requestMatchInfomationVO.setSource("0");//默认采购
		}else{
			requestMatchInfomationVO.setSource(purchaseMaterialHeadExtend.getSource());
		}
		requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
		requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
		requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
		requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
		// The template version must be numeric text for parseInt.
		requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
		requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
		requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
		//交货地址
		if("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())){
			requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
		}else{
			if(deliveryOrderAddressDTO != null){
				requestMatchInfomationVO.setDeliveryAddress(deliveryOrderAddressDTO.getAddress());
			}
		}
		//信息记录
		if(informationRecordsDTO != null){
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(informationRecordsDTO.getToElsAccount());
			SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(informationRecordsDTO.getElsAccount() + "&&" + informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			// A price record whose supplier has no master data fails the whole match. Missing
			// supplier organisation data only leaves payment fields unset.
			if(supplierMasterDataDTO == null){
				throw new ELSBootException(I18nUtil.translate("i18n_field_RdXdWFsYxurSLumIdjRdX_7a5b23de", "供应商主数据中找不到该物料价格对应的供应商"));
			}
			requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
			if(supplierOrgInfoDTO != null){
				requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
				requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getFbk1());
			}
			requestMatchInfomationVO.setToElsAccount(informationRecordsDTO.getToElsAccount());
			//获取订单进度模板
			String cateCode = requestItem.getCateCode();
			String toElsAccount = informationRecordsDTO.getToElsAccount();
			String orderType = purchaseOrderGenarateConfig.getOrderType();
			// The progress template is found by category, supplier and order type, and the first
			// match is used. When there is none, blanks are set.
			List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO =
				inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(cateCode, toElsAccount, orderType);
				if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)) {
					requestMatchInfomationVO.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
					requestMatchInfomationVO.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
					requestMatchInfomationVO.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
				} else {
					requestMatchInfomationVO.setOrderProgressTemplateName("");
					requestMatchInfomationVO.setOrderProgressTemplateNumber("");
					requestMatchInfomationVO.setOrderProgressTemplateId("");
				}

			requestMatchInfomationVO.setSupplierCode(informationRecordsDTO.getSupplierCode());
			requestMatchInfomationVO.setSupplierName(informationRecordsDTO.getSupplierName());
			requestMatchInfomationVO.setManufacturerElsAccount(informationRecordsDTO.getManufacturerElsAccount());
			// 制造商
			requestMatchInfomationVO.setManufacturerName(informationRecordsDTO.getManufacturersName());
			requestMatchInfomationVO.setManufacturerCode(informationRecordsDTO.getManufacturersCode());
			requestMatchInfomationVO.setTaxRate(informationRecordsDTO.getTaxRate());
			requestMatchInfomationVO.setTaxCode(informationRecordsDTO.getTaxCode());
			requestMatchInfomationVO.setLadderPriceJson(informationRecordsDTO.getLadderPriceJson());
			BigDecimal price= BigDecimal.valueOf(0L);
			// With a ladder, the tier is chosen for the item's full quantity, not the open one,
			// and the tier price replaces the record price.
			if(!StringUtils.isEmpty(informationRecordsDTO.getLadderPriceJson())){
				parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestItem.getQuantity());
				//拿阶梯价转换之后价格
				price= requestMatchInfomationVO.getPrice();
			}else {
				price= informationRecordsDTO.getPrice();
			}

			// The record's purchase unit is needed to find its conversion row.
			if(StringUtils.isEmpty(informationRecordsDTO.getPurchaseUnit())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAyWWWWWWWzEjumWumVHtHyWWWWWWjnRtLLVWVImxVW_20fc6e4f","物料编号:[${0}]匹配的价格,价格信息记录号[${1}]的采购单位为空,请检查补充!",new String[]{informationRecordsDTO.getMaterialNumber(),informationRecordsDTO.getInfoRecordNumber()}));
			}
			//根据价格记录的采购单位匹配对应的转换关系
			List<PurchaseMaterialUnitDTO> infomationMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && informationRecordsDTO.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(infomationMaterialUnitDTOList)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_16efeaf4","价格记录号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",new String[]{informationRecordsDTO.getInfoRecordNumber(),informationRecordsDTO.getPurchaseUnit()}));
			}
			PurchaseMaterialUnitDTO informationMaterialUnit = infomationMaterialUnitDTOList.get(0);
			// The price moves from the record's unit to the basic unit, then to the request unit,
			// rounding half-up to 6 places at each divide. For example, 120 per BOX with BOX = 12
			// PCS gives 10 per PCS; with request unit PCS (1 = 1) it stays 10.
			price = price.divide(informationMaterialUnit.getBasicAmount(),6, RoundingMode.HALF_UP).multiply(informationMaterialUnit.getObjectAmount());
			price = price.divide(requestItemMaterialUnitDTO.getObjectAmount(),6, RoundingMode.HALF_UP).multiply(requestItemMaterialUnitDTO.getBasicAmount());
			// The record's tax rate must be numeric text. Net price = price / (1 + rate/100) at 6
			// places; for example, 10 at "13" gives 8.849558.
			BigDecimal taxRate = new BigDecimal(informationRecordsDTO.getTaxRate());
			BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
			requestMatchInfomationVO.setPrice(price);
			requestMatchInfomationVO.setNetPrice(netPrice);
			requestMatchInfomationVO.setEffectiveDate(informationRecordsDTO.getEffectiveDate());
			requestMatchInfomationVO.setExpiryDate(informationRecordsDTO.getExpiryDate());
			requestMatchInfomationVO.setCurrency(informationRecordsDTO.getCurrencyCode());
			requestMatchInfomationVO.setEstimate(informationRecordsDTO.getTemporaryPrice());
			requestMatchInfomationVO.setPriceUnit(informationRecordsDTO.getPriceUnit());
			// A missing price unit defaults to "1". doPackageOrderItem divides amounts by it.
			if(StringUtils.isEmpty(informationRecordsDTO.getPriceUnit())){
				requestMatchInfomationVO.setPriceUnit("1");
			}
			// Suppliers missing from the allocation map, or rows from a non-quota material, get a
			// suggestion of zero.
			BigDecimal suggestAllocQuantity = suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount()) == null ? BigDecimal.ZERO : suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount());
			requestMatchInfomationVO.setSuggestAllocQuantity(suggestAllocQuantity);
			// Quota fields default to zero and are overwritten from the protocol line of the
			// record's supplier when a protocol applies.
			requestMatchInfomationVO.setQuota(BigDecimal.ZERO);
			requestMatchInfomationVO.setSumSuggestQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMinOrderQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMinPackageQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMaxAllocQuantity(BigDecimal.ZERO);
			if(purchaseQuotaProtocolHeadVO != null){
				// A protocol that lacks the record's supplier fails the match.
				List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList().stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				//价格记录的供应商不在配额协议中时提示
				if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
					throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				requestMatchInfomationVO.setQuota(purchaseQuotaProtocolItem.getQuota());
				requestMatchInfomationVO.setSumSuggestQuantity(purchaseQuotaProtocolItem.getSumSuggestQuantity());
				requestMatchInfomationVO.setMinOrderQuantity(purchaseQuotaProtocolItem.getMinQuantity());
				requestMatchInfomationVO.setMinPackageQuantity(purchaseQuotaProtocolItem.getMinPackQuantity());
				requestMatchInfomationVO.setQuotaProcotolId(purchaseQuotaProtocolItem.getId());
				requestMatchInfomationVO.setMaxAllocQuantity(purchaseQuotaProtocolItem.getMaxAllocQuantity());
			}
		}
		requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
		requestMatchInfomationVO.setQuantityReturn(purchaseOrderGenarateConfig.getQuantityReturn());
		// A row tied to a protocol line orders only its suggested share, which can be zero. Any
		// other row orders the whole open quantity.
		if(StringUtils.isNotEmpty(requestMatchInfomationVO.getQuotaProcotolId())){
			requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
		}else{
			requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
		}
		return requestMatchInfomationVO;
	}

    /**
     * 赋值物料主数据信息
     *
     * @param purchaseRequestItemList  请购单行
     * @param purchaseMaterialHeadList 物料主数据
     */
    private Map<String, PurchaseMaterialHeadExtendDTO> getPurchaseMaterialHeadMap(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList, List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList) {
        // Builds one extension entry per distinct material_factory of the items. Each entry holds
        // a copy of the material head, the first factory-level row's source, jit, factory and
        // delivery arrangement, the quota strategy and way, and the unit rows. A material missing
        // from master data fails. An empty item list returns null.
        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = new HashMap<>();

            List<String> materialIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
            List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
            Map<String, List<PurchaseMaterialUnitDTO>> materialUnitClassicByHeadId = materialUnitDTOList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnitDTO::getHeadId));

            // Collectors.toMap throws IllegalStateException if two material heads share a number.
            // For categories the first record wins.
            Map<String, PurchaseMaterialHeadDTO> materialByNumberMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
            Map<String, PurchaseMaterialCodeDTO> materialCateByCodeMap = purchaseMaterialCodeDTOList.stream().collect(Collectors.toMap(PurchaseMaterialCodeDTO::getCateCode, Function.identity(), (o1, o2) -> o1));
            //查询物料工厂主数据
            List<String> headIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
            List<PurchaseMaterialItemDTO> materialItemList = purchaseMaterialHeadLocalRpcService.selectByMainIds(headIds);
            // Factory-level rows without a factory are dropped, and the rest are grouped by
            // materialId_factory.
            Map<String, List<PurchaseMaterialItemDTO>> itemMap = materialItemList.stream().filter(i -> StringUtils.isNotEmpty(i.getFactory())).collect(Collectors.groupingBy(i -> i.getHeadId() + "_" + i.getFactory()));
            for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
                String key = requestItem.getMaterialNumber() + "_" + requestItem.getFactory();
                if (purchaseMaterialHeadExtendMap.containsKey(key)) {
                    continue;
                }
                PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = new PurchaseMaterialHeadExtendDTO();
                PurchaseMaterialHeadDTO purchaseMaterialHead = materialByNumberMap.get(requestItem.getMaterialNumber());
                PurchaseMaterialCodeDTO purchaseMaterialCode = materialCateByCodeMap.get(requestItem.getCateCode());

                Assert.isNotNull(purchaseMaterialHead, I18nUtil.translate("i18n_alert_SLAoWWWWWWWKSLdWFsBjrTSLWVIm_98828133", "物料编码:[${0}]在物料主数据中没有该条物料,请检查", new String[]{requestItem.getMaterialNumber()}));

                BeanUtils.copyProperties(purchaseMaterialHead, purchaseMaterialHeadExtend);
                if (StringUtils.isNotBlank(requestItem.getFactory())) {
                    List<PurchaseMaterialItemDTO> purchaseMaterialItemList = itemMap.get(purchaseMaterialHead.getId() + "_" + requestItem.getFactory());
                    PurchaseMaterialItemDTO purchaseMaterialItem = null;
                    if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
                        purchaseMaterialItem = purchaseMaterialItemList.get(0);
                        if (purchaseMaterialItem != null) {
                            purchaseMaterialHeadExtend.setSource(purchaseMaterialItem.getSource());
                            purchaseMaterialHeadExtend.setItemJit(purchaseMaterialItem.getJit());
                            purchaseMaterialHeadExtend.setItemFactory(purchaseMaterialItem.getFactory());
                            purchaseMaterialHeadExtend.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
                        }
                    }
                }

                // A blank quota strategy on the material is taken, together with the quota way,
                // from its category. When no category record exists the strategy becomes "0". A
                // strategy set on the material is kept, and its quota way comes from the head
                // copy.
                if (StringUtils.isEmpty(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode != null) {
                    purchaseMaterialHeadExtend.setQuotaStrategy(purchaseMaterialCode.getQuotaStrategy());
                    purchaseMaterialHeadExtend.setQuotaWay(purchaseMaterialCode.getQuotaWay());
                } else if (StringUtils.isEmpty(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode == null) {
                    purchaseMaterialHeadExtend.setQuotaStrategy("0");
                }

                // Unit rows are grouped by material id, the headId of each unit row. A material
                // without rows gets null, which getRequestMatchInfomationVO2 rejects.
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = materialUnitClassicByHeadId.get(purchaseMaterialHead.getId());
                purchaseMaterialHeadExtend.setMaterialUnitDTOList(materialUnitDTOS);
                purchaseMaterialHeadExtendMap.put(key, purchaseMaterialHeadExtend);
            }
            return purchaseMaterialHeadExtendMap;
        }
        return null;
    }

    @Override
    public void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItemList) {
        // For each given item with link rows, the to-order quantity becomes the sum of linked
        // to-order quantities minus the sum of released quantities, with nulls skipped. For
        // example, links of 50 and 30 with 10 released give 70. Items without link rows are left
        // unchanged.
        if(CollectionUtil.isNotEmpty(purchaseRequestItemList)){
            //查询已下达行
            List<String> requestItemIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
            LambdaQueryWrapper<PurchaseOrderRequestInformation> purchaseOrderRequestInformationLambdaQueryWrapper = new QueryWrapper().lambda();
            purchaseOrderRequestInformationLambdaQueryWrapper.in(PurchaseOrderRequestInformation::getRequestItemId, requestItemIds);
            List<PurchaseOrderRequestInformation> orderRequestInformationList = purchaseOrderRequestInformationService.list(purchaseOrderRequestInformationLambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(orderRequestInformationList)) {
                Map<String, List<PurchaseOrderRequestInformation>> orderRequestInformationGroupByRequestIdMap = orderRequestInformationList.stream().collect(Collectors.groupingBy(PurchaseOrderRequestInformation::getRequestItemId));
                Set<String> keys = orderRequestInformationGroupByRequestIdMap.keySet();
                List<PurchaseRequestItem> requestItemList = new ArrayList<>();
                for (String key : keys) {
                    List<PurchaseOrderRequestInformation> requestInformationList = orderRequestInformationGroupByRequestIdMap.get(key);
                    BigDecimal toOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getToOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal relaseOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getRelaseOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // A fresh entity carrying only id and quantity is written, so no other item
                    // column is touched.
                    PurchaseRequestItem requestItem = new PurchaseRequestItem();
                    requestItem.setId(key);
                    requestItem.setToOrderQuantity(toOrderQuantitySum.subtract(relaseOrderQuantitySum));
                    requestItemList.add(requestItem);
                }
                purchaseRequestItemMapper.updateBatchById(requestItemList);
            }
        }
    }

    @Override
    public void syncRequestatus(List<PurchaseRequestItem> requestItemList) {
        // Re-reads the given items and sets each status from its stored quantities. A to-order
        // quantity of 0 gives WAIT_ORDER. A value above 0 but below the quantity gives partial
        // transfer. A value at or above the quantity, or below 0, gives full transfer. For
        // example, 40 of 100 is partial.
        List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectBatchIds(ids);
        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            List<PurchaseRequestItem> purchaseRequestItems1 = new ArrayList<>();
            for (PurchaseRequestItem requestItem : purchaseRequestItems) {
                PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
                purchaseRequestItem.setId(requestItem.getId());
                if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) == 0) {
                    purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                } else if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) < 0) {
                    if (requestItem.getToOrderQuantity().compareTo(requestItem.getQuantity()) < 0) {
                        purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue());
                    } else {
                        purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
                    }
                } else {
                    purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
                }
                purchaseRequestItems1.add(purchaseRequestItem);
            }
            purchaseRequestItemService.updateBatchById(purchaseRequestItems1);
        }
    }


    /**
     * 提交到需求池
     *
     * @param id
     */
    @Override
    @SrmTransaction
    public void toDemandPool(String id) {

        // Sends a request to the demand pool. It checks that there are items with positive
        // quantities and delegates to the item service. Approved or sent-back items are then moved
        // to WAIT_ORDER (mall sources) or DEMAND_POOL, with tactics cleared. Prices are matched,
        // the head is set to REQUEST_DEMAND, and publish messages go to the tactics targets.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);

        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e", "提交到需求池至少有一个行项目"));
        }


        //判断数量是否大于0
        Map<String, Integer> itemStatusMap = new HashMap<>();
        // A null or non-positive quantity fails with an IllegalArgumentException message. The map
        // keys collect the item ids for the status query below, and parseInt needs a numeric audit
        // status.
        purchaseRequestItems.forEach(item -> {
            org.springframework.util.Assert.isTrue(item.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity", "行数量不能为空"));
            org.springframework.util.Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cWRXUEUW_778b1ee1", "行数量小于等于0"));
            itemStatusMap.put(item.getId(), Integer.parseInt(item.getAuditStatus()));
        });

        PurchaseRequestHead purchaseRequestHead = getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItems);

        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            // The item service receives the head copy with the items as loaded before any change
            // here.
            purchaseRequestItemService.toDemandPool(purchaseRequestHeadVO);
        }

        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            // Statuses are re-read after the delegate call, because it may have changed them. Only
            // APPROVED and SEND_BACK items move on.
            LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.<PurchaseRequestItem>lambdaQuery();
            wrapper.select(
                    PurchaseRequestItem::getId,
                    PurchaseRequestItem::getItemStatus);
            wrapper.in(PurchaseRequestItem::getId, itemStatusMap.keySet());
            List<PurchaseRequestItem> items = purchaseRequestItemService.list(wrapper);
            List<String> ids = items.stream().filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus()) ||
                    PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())).map(PurchaseRequestItem::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(ids)) {

                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.<PurchaseRequestItem>lambdaUpdate();

                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, null);
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, null);
                // The first item's source type decides for all: "mall" gives WAIT_ORDER and
                // anything else gives DEMAND_POOL.
                if ("mall".equals(purchaseRequestItems.get(0).getSourceType())) {
                    updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                } else {
                    updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

                }
                updateWrapper.in(PurchaseRequestItem::getId, ids);
                purchaseRequestItemService.update(updateWrapper);
            }

        }


        // Price matching covers items with a material number whose status, as loaded at the start,
        // is not "12".
        List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> !StringUtils.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)) {
            List<PurchaseRequestItem> collect1 = collect.stream().filter(item -> !"12".equals(item.getItemStatus())).collect(Collectors.toList());
            this.matchPrice(collect1);

        }

        //更新单据状态
        lambdaUpdate().eq(BaseEntity::getId, purchaseRequestHeadVO.getId()).set(PurchaseRequestHead::getRequestStatus, PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue()).update(new PurchaseRequestHead());

        // Items are read again so that tactics set during the steps above are seen. Distinct
        // tactics objects of entity "sumit" or "person" are collected.
        List<PurchaseRequestItem> purchaseRequestItemsNew = purchaseRequestItemMapper.selectByMainId(id);
        List<String> collect1 = purchaseRequestItemsNew.parallelStream().filter(item -> "sumit".equals(item.getTacticsEntity()) || "person".equals(item.getTacticsEntity())).
                map(PurchaseRequestItem::getTacticsObject).distinct().collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect1)) {
            for (String s : collect1) {
                // Only objects containing "_" send a message, addressed to the text after the
                // first "_" (for example "G01_u100" gives "u100").
                if (s.contains("_")) {
                    String[] s1 = s.split("_");
                    super.sendMsg(purchaseRequestHead.getElsAccount(), s1[1], purchaseRequestHead, "", "purchaseRequest", "publish");
                }

            }
        }
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds){
        // Loads the items with the given ids and copies them to DTOs.
        List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, itemIds).list();
        return SysUtil.copyProperties(list, PurchaseRequestItemDTO.class);
    }

    /**
     * Turns match rows into purchase orders. Building the DTOs also saves the request-to-order
     * link rows. The DTOs go to the order service, and the to-order quantities and statuses of
     * every child item are then recomputed from those links. Finally, ordered quantities are added
     * to the quota protocol lines. Any RuntimeException rolls back the local writes.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList) {
        List<PurchaseOrderHeadExtendDTO> orderHeadDTOList = packageRequestToOrder(requestMatchInfomationList);
        List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadDTOList = purchaseOrderHeadExtendRpcService.requestToCreateOrder(orderHeadDTOList);
        //syncRequestatus
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationList){
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            // Every original row merged into a match row is synced, not only the representative
            // item.
            for (PurchaseRequestItemChild requestItemChild : requestItemChildList){
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setRequestNumber(requestItemChild.getRequestNumber());
                requestItem.setItemNumber(requestItemChild.getItemNumber());
                requestItem.setId(requestItemChild.getId());
                requestItem.setElsAccount(requestItemChild.getElsAccount());
                purchaseRequestItemList.add(requestItem);
            }
        }

        // Must follow packageRequestToOrder, because it reads the link rows that call saved.
        // Status sync must come after it, because it reads the updated quantities.
        syncRequestToOrderQuantity(purchaseRequestItemList);
        syncRequestatus(purchaseRequestItemList);
        //syncSumSuggestQuantity
        syncQuotaProcotolQuantity(orderHeadDTOList);
        return purchaseOrderHeadDTOList;
    }

    /**
     * Sums order item quantities per quota protocol line id and adds them to each line's
     * accumulated suggestion. For example, two order lines of 30 and 20 for one protocol line with
     * 100 already accumulated give 150. Only id and sum are written.
     */
    private void syncQuotaProcotolQuantity(List<PurchaseOrderHeadExtendDTO> orderHeadDTOList) {
        if (CollectionUtil.isNotEmpty(orderHeadDTOList)){
            List<PurchaseOrderItemExtendDTO> purchaseOrderItemDTOList = new ArrayList<>();
            for (PurchaseOrderHeadExtendDTO purchaseOrderHeadDTO : orderHeadDTOList) {
                if (CollectionUtil.isNotEmpty(purchaseOrderHeadDTO.getPurchaseOrderItemExtendList())) {
                    purchaseOrderItemDTOList.addAll(purchaseOrderHeadDTO.getPurchaseOrderItemExtendList());
                }
            }
            Map<String, BigDecimal> orderQuantityByQuotaItemIdMap = new HashMap<>(16);
            for (PurchaseOrderItemExtendDTO purchaseOrderItemDTO : purchaseOrderItemDTOList){
                if (orderQuantityByQuotaItemIdMap.containsKey(purchaseOrderItemDTO.getQuotaProcotolId())){
                    BigDecimal quotaQuantity = orderQuantityByQuotaItemIdMap.get(purchaseOrderItemDTO.getQuotaProcotolId());
                    quotaQuantity = quotaQuantity.add(purchaseOrderItemDTO.getQuantity());
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),quotaQuantity);
                } else {
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),purchaseOrderItemDTO.getQuantity());
                }
            }
            List<String> quotaProcotolIds = purchaseOrderItemDTOList.stream().map(PurchaseOrderItemDTO::getQuotaProcotolId).collect(Collectors.toList());
            List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.listByIds(quotaProcotolIds);

            List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchaseQuotaProtocolItemList)){
                for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
                    BigDecimal orderQuantity = orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId()) == null ? BigDecimal.ZERO : orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId());
                    BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
                    sumSuggestQuantity  = sumSuggestQuantity.add(orderQuantity);
                    PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
                    paramPurchaseQuotaProtocolItem.setId(purchaseQuotaProtocolItem.getId());
                    paramPurchaseQuotaProtocolItem.setSumSuggestQuantity(sumSuggestQuantity);
                    paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
                }
                purchaseQuotaProtocolItemService.updateBatchById(paramPurchaseQuotaProtocolItemList);
            }
        }
    }

    /**
     * Groups match rows into orders and builds each one. An order gets a new id, items numbered
     * 10, 20, 30…, net and tax totals, and delivery plan lines for delivery-plan items. The head
     * fields are then completed, and the head's document ids are reset from its items. Link rows
     * are saved per item during building, so this is not a read-only call.
     */
    public List<PurchaseOrderHeadExtendDTO> packageRequestToOrder(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = getRequestMatchInformationMap(requestMatchInfomationVOList);
        //query requestItemList by ids ,as a template
        List<String> requestItemIds = requestMatchInfomationVOList.stream().map(item -> item.getRequestItemId()).collect(Collectors.toList());
        // The original request items are loaded by id, and a repeated id keeps the last one.
        // doPackageOrderItem reads them when a match row has no child list.
        List<PurchaseRequestItem> requestItemVoList = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, requestItemIds).list();

        // requestItemDataMapById
        Map<String, PurchaseRequestItem> requestItemMapById = requestItemVoList.stream()
                .collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity(),
                        (v1, v2) -> v2));


        List<PurchaseOrderHeadExtendDTO> purchaseOrderHeadVOList = new ArrayList<>();

        //package data
        //单据数据和单据清单数据都可以通过以上的三个集合构造出来
        Set<String> keys = requestMatchInfumationMapByCondition.keySet();
        for (String key : keys) {
            List<RequestMatchInfomationVO> requestMatchInfomationVOSubList = requestMatchInfumationMapByCondition.get(key);

            // package orderItem
            List<PurchaseOrderItemExtendDTO> purchaseOrderItemList = new ArrayList<>();
            List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();


            BigDecimal totalNetAmount = BigDecimal.ZERO;
            BigDecimal totalTaxAmount = BigDecimal.ZERO;


            // Item numbers step by 10, so the third row of an order gets "30".
            int i = 10;
            String orderHeadId = IdWorker.getIdStr();
            for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOSubList) {
                PurchaseOrderItemExtendDTO purchaseOrderItem = doPackageOrderItem(orderHeadId, requestMatchInfomationVO,requestItemMapById);
                purchaseOrderItem.setItemNumber(i + "");
                totalNetAmount = totalNetAmount.add(purchaseOrderItem.getNetAmount());
                totalTaxAmount = totalTaxAmount.add(purchaseOrderItem.getTaxAmount());
                purchaseOrderItemList.add(purchaseOrderItem);
                // Links are saved as soon as each item exists, because they need its id.
                doRelationData(requestMatchInfomationVO, purchaseOrderItem);
                i += 10;
            }
            //packageDeliveryItem
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)){
                // Only items with the delivery-plan arrangement get a plan line. Plan numbers
                // count from 1 over those items only.
                int deliveryItemCount = 1;
                for (PurchaseOrderItemExtendDTO orderItem : purchaseOrderItemList){
                    PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = doPackageOrderDeliveryItem(orderItem);
                    if (orderDeliveryPlan != null){
                        orderDeliveryPlan.setItemNumber(deliveryItemCount+"");
                        deliveryItemCount ++;
                        purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
                    }
                }
            }
            // package orderHead
            PurchaseOrderHeadExtendDTO purchaseOrderHead = doPackageOrderHead(orderHeadId,requestItemMapById, requestItemVoList, requestMatchInfomationVOSubList, purchaseOrderItemList, purchaseOrderDeliveryPlanList, totalNetAmount, totalTaxAmount);
            //设置源单据ID
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)){
                // The head's document and parent ids are replaced with the distinct values of its
                // own items, joined by commas. This overrides the values doPackageOrderHead set
                // from all loaded items.
                List<String> collect = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getDocumentId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentId(StringUtils.join(collect, ","));
                //设置源单据原单行ID
                List<String> strings = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentParentId(StringUtils.join(strings,","));
            }
            purchaseOrderHeadVOList.add(purchaseOrderHead);
        }
        return purchaseOrderHeadVOList;
    }

    /**
     * Spreads the match row's to-order quantity across its child rows in order. Each child gets
     * the smaller of the amount still left and its own open quantity (quantity minus already
     * ordered). For example, 12 across children with 10 and 5 open gives 10 then 2, and the loop
     * stops once nothing is left. All link rows are saved in one batch, with zero released
     * quantity.
     */
    private void doRelationData(RequestMatchInfomationVO requestMatchInfomationVO, PurchaseOrderItemExtendDTO purchaseOrderItem) {
        List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        BigDecimal toOrderSumQuantity = requestMatchInfomationVO.getToOrderQuantity();
        for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity)>=0){
                break;
            }
            //计算具体子项对应的数量
            BigDecimal toOrderQuantity = requestItemChild.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItemChild.getToOrderQuantity();
            BigDecimal remainToOrderQuantity = requestItemChild.getQuantity().subtract(toOrderQuantity);
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);
            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) > 0) {
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) <= 0) {
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }
            // The remainder may go negative after a partial child; the check at the top then ends
            // the loop.
            toOrderSumQuantity = tempToOrderQuantity;

            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(requestItemChild.getElsAccount());
            requestInformation.setOrderHeadId(purchaseOrderItem.getHeadId());
            requestInformation.setOrderItemId(purchaseOrderItem.getId());
            requestInformation.setRequestHeadId(requestItemChild.getHeadId());
            requestInformation.setRequestItemId(requestItemChild.getId());
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(requestItemChild.getQuantity());
            SysUtil.setSysParam(requestInformation, purchaseOrderItem);

            orderRequestInformations.add(requestInformation);
        }
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }

    /**
     * packageOrderHead
     *
     * @param orderId                        orderId
     * @param requestItemMapById             requestItemMapById
     * @param requestItemVoList              requestItemVoList
     * @param requestMatchInfomationVOSubList requestMatchInfomationVOSubList
     * @param purchaseOrderItemList          purchaseOrderItemList
     * @param purchaseOrderDeliveryPlanList  purchaseOrderDeliveryPlanList
     * @param totalNetAmount                 totalNetAmount
     * @param totalTaxAmount                 totalTaxAmount
     * @return PurchaseOrderHeadExtendDTO
     */
    private PurchaseOrderHeadExtendDTO doPackageOrderHead(String orderId, Map<String, PurchaseRequestItem> requestItemMapById, List<PurchaseRequestItem> requestItemVoList, List<RequestMatchInfomationVO> requestMatchInfomationVOSubList, List<PurchaseOrderItemExtendDTO> purchaseOrderItemList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList, BigDecimal totalNetAmount, BigDecimal totalTaxAmount) {
        // Builds the order head from the first row of the group. Supplier account, organisation,
        // group, company, free-price flag, order type, template and currency are all part of the
        // grouping key, so they agree across the group. Supplier name and code, payment method and
        // clause, coordination flag and source also come from the first row. Document ids are
        // first set from every loaded request item and are later replaced by the caller.
        String documentId = null;
        String documenParenttId = null;
        // documentId
        if (!CollectionUtils.isEmpty(requestMatchInfomationVOSubList)) {
            List<String> requestItemSubIds = requestMatchInfomationVOSubList.stream().map(item -> item.getRequestItemId()).collect(Collectors.toList());
            List<PurchaseRequestItem> requestItemSubList = new ArrayList<>();
            for (String requestItemId : requestItemSubIds){
                requestItemSubList.add(requestItemMapById.get(requestItemId));
            }
            // documentId
            List<String> collect = requestItemVoList.stream().map(i -> i.getDocumentId()).collect(Collectors.toList());
            List<String> collectHeadId = requestItemVoList.stream().map(i -> i.getHeadId()).collect(Collectors.toList());
            documentId  = StringUtils.join(collect, ',');
            documenParenttId = StringUtils.join(collectHeadId, ',');
        }

        // The purchase principal is the current user, written as subAccount_realname.
        LoginUser loginUser = SysUtil.getLoginUser();
        PurchaseOrderHeadExtendDTO purchaseOrderHead = new PurchaseOrderHeadExtendDTO();
        purchaseOrderHead.setDocumentParentId(documenParenttId);
        purchaseOrderHead.setDocumentId(documentId);
        purchaseOrderHead.setId(orderId);
        purchaseOrderHead.setSupplierName(requestMatchInfomationVOSubList.get(0).getSupplierName());
        purchaseOrderHead.setSupplierCode(requestMatchInfomationVOSubList.get(0).getSupplierCode());
        purchaseOrderHead.setToElsAccount(requestMatchInfomationVOSubList.get(0).getToElsAccount());
        purchaseOrderHead.setPurchaseGroup(requestMatchInfomationVOSubList.get(0).getPurchaseGroup());
        purchaseOrderHead.setPurchaseOrg(requestMatchInfomationVOSubList.get(0).getPurchaseOrg());
        purchaseOrderHead.setCompany(requestMatchInfomationVOSubList.get(0).getCompany());
        purchaseOrderHead.setCurrency(requestMatchInfomationVOSubList.get(0).getCurrency());
        purchaseOrderHead.setTemplateName(requestMatchInfomationVOSubList.get(0).getTemplateName());
        purchaseOrderHead.setTemplateNumber(requestMatchInfomationVOSubList.get(0).getTemplateNumber());
        purchaseOrderHead.setTemplateVersion(requestMatchInfomationVOSubList.get(0).getTemplateVersion() + "");
        purchaseOrderHead.setTemplateAccount(requestMatchInfomationVOSubList.get(0).getTemplateAccount());
        purchaseOrderHead.setOrderType(requestMatchInfomationVOSubList.get(0).getOrderType());
        //source_type: 无价采购申请 when freePrice is "0", otherwise 采购申请
        if ("0".equals(requestMatchInfomationVOSubList.get(0).getFreePrice())) {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderHead.setBusAccount(TenantContext.getTenant());
        purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseOrderHead.setPurchaseOrderItemExtendList(purchaseOrderItemList);
        purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
        //set paymentWay
        purchaseOrderHead.setPaymentWay(requestMatchInfomationVOSubList.get(0).getPayWay());
        // set paymentClause
        purchaseOrderHead.setPaymentClause(requestMatchInfomationVOSubList.get(0).getPaymentClause());
        //setIsTeamwork
        purchaseOrderHead.setIsTeamwork(requestMatchInfomationVOSubList.get(0).getNeedCoordination());
        //setSource
        purchaseOrderHead.setSource(requestMatchInfomationVOSubList.get(0).getSource());
        //set total amount
        purchaseOrderHead.setTotalNetAmount(totalNetAmount);
        purchaseOrderHead.setTotalTaxAmount(totalTaxAmount);

        purchaseOrderHead.setOrderDate(new Date());
        //mustBeSetDefaultValue
        try {
            setDefualtValue(purchaseOrderHead);
        } catch (Exception e) {
            throw new ELSBootException("设置订单默认值失败!", e);
        }
        return purchaseOrderHead;
    }

    /**
     * Fills empty String fields of the order head with the template's non-blank default values.
     * Fields are looked up by name with getDeclaredField, so only fields declared on the head's
     * own class qualify. A key with no matching field, or one naming a non-String field, is
     * skipped by the catch below.
     */
    private void setDefualtValue(PurchaseOrderHeadExtendDTO purchaseOrderHead) {
        Map<String, String> defualtMap = invokeBaseRpcService.getHeadDefaultValuetMap(purchaseOrderHead.getTemplateAccount(), purchaseOrderHead.getTemplateNumber(), purchaseOrderHead.getTemplateVersion() + "");
        Map<String, String> defaultMap1 = new HashMap<>();
        Set<String> keys = defualtMap.keySet();
        if (CollectionUtil.isNotEmpty(keys)) {
            for (String key : keys) {
                if (StringUtils.isNotBlank(defualtMap.get(key))) {
                    defaultMap1.put(key, defualtMap.get(key));
                }
            }
        }
        Class clazz = purchaseOrderHead.getClass();
        Set<String> fieldNames = defaultMap1.keySet();
        for (String name : fieldNames) {
            Field field = null;
            try {
                field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                String value = (String) field.get(purchaseOrderHead);
                if (StringUtils.isEmpty(value)) {
                    field.set(purchaseOrderHead, defaultMap1.get(name));
                }
            } catch (Exception e) {
                // fields that are missing or not strings keep their value
            }
        }

    }

    private PurchaseOrderDeliveryPlanDTO doPackageOrderDeliveryItem(PurchaseOrderItemExtendDTO orderItem) {
        // Only items with the delivery-plan arrangement get a plan. Others return null, and the
        // caller skips them.
        if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
            return null;
        }
        // One plan line covers the whole item quantity on its required date.
        PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
        orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
        orderDeliveryPlan.setDocumentId(orderItem.getDocumentId());
        orderDeliveryPlan.setDocumentItemId(orderItem.getDocumentItemId());
        orderDeliveryPlan.setDocumentParentId(orderItem.getId());
        orderDeliveryPlan.setQuantity(orderItem.getQuantity());
        orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
        orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
        orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
        orderDeliveryPlan.setPurchaseUnit(orderItem.getPurchaseUnit());

        return orderDeliveryPlan;

    }

    /**
     * Builds an order line from a match row. Under price control a ladder price is first re-picked
     * for the to-order quantity, which changes the match row's price. Tax and net amounts are
     * computed, status fields get their initial values, and source references are taken either
     * from the child rows (joined by commas) or from the loaded request item.
     */
    private PurchaseOrderItemExtendDTO doPackageOrderItem(String orderHeadId, RequestMatchInfomationVO requestMatchInfomationVO, Map<String, PurchaseRequestItem> requestItemMapById) {
        PurchaseOrderItemExtendDTO purchaseOrderItem = new PurchaseOrderItemExtendDTO();
        if(StringUtils.isNotBlank(requestMatchInfomationVO.getLadderPriceJson()) &&"1".equals(requestMatchInfomationVO.getFreePrice())){
            parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestMatchInfomationVO.getToOrderQuantity());
        }

        purchaseOrderItem.setHeadId(orderHeadId);
        purchaseOrderItem.setMaterialNumber(requestMatchInfomationVO.getMaterialNumber());
        purchaseOrderItem.setMaterialId(requestMatchInfomationVO.getMaterialID());
        purchaseOrderItem.setMaterialDesc(requestMatchInfomationVO.getMaterialDesc());
        purchaseOrderItem.setMaterialGroup(requestMatchInfomationVO.getMaterialGroup());
        purchaseOrderItem.setMaterialSpec(requestMatchInfomationVO.getMaterialSpec());
        purchaseOrderItem.setCateCode(requestMatchInfomationVO.getCateCode());
        purchaseOrderItem.setCateName(requestMatchInfomationVO.getCateName());
        // The order quantity is the row's to-order quantity, so a quota row orders its suggested
        // share.
        purchaseOrderItem.setQuantity(requestMatchInfomationVO.getToOrderQuantity());
        purchaseOrderItem.setPurchaseUnit(requestMatchInfomationVO.getPurchaseUnit());
        purchaseOrderItem.setPrice(requestMatchInfomationVO.getPrice());
        purchaseOrderItem.setNetPrice(requestMatchInfomationVO.getNetPrice());
        purchaseOrderItem.setTaxRate(requestMatchInfomationVO.getTaxRate());
        purchaseOrderItem.setTaxCode(requestMatchInfomationVO.getTaxCode());
        purchaseOrderItem.setRequestToOrderQuantity(requestMatchInfomationVO.getToOrderQuantity());
        purchaseOrderItem.setManufacturerElsAccount(requestMatchInfomationVO.getManufacturerElsAccount());
        purchaseOrderItem.setManufacturerName(requestMatchInfomationVO.getManufacturerName());
        purchaseOrderItem.setManufacturerCode(requestMatchInfomationVO.getManufacturerCode());

        BigDecimal taxAmount = BigDecimal.ZERO;
        BigDecimal netAmount = BigDecimal.ZERO;
        // Tax amount is price × quantity and net amount is net price × quantity. Under price
        // control each non-zero amount is divided by the price unit at 6 places. For example, 11.3
        // × 100 with price unit "10" gives 113.000000.
        taxAmount = requestMatchInfomationVO.getPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        netAmount = requestMatchInfomationVO.getNetPrice().multiply(requestMatchInfomationVO.getToOrderQuantity());
        if ("1".equals(requestMatchInfomationVO.getFreePrice())) {
            if (BigDecimal.ZERO.compareTo(taxAmount) != 0) {
                taxAmount = taxAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP);
            }
            if (BigDecimal.ZERO.compareTo(netAmount) != 0) {
                netAmount = netAmount.divide(new BigDecimal(requestMatchInfomationVO.getPriceUnit()), 6, BigDecimal.ROUND_HALF_UP);
            }

        }
        purchaseOrderItem.setTaxAmount(taxAmount);
        purchaseOrderItem.setNetAmount(netAmount);
        purchaseOrderItem.setRequireDate(requestMatchInfomationVO.getRequireDate());
        purchaseOrderItem.setDeliveryAddress(requestMatchInfomationVO.getReceivedAddress());
        purchaseOrderItem.setReceiveContact(requestMatchInfomationVO.getReceivedUser());
        purchaseOrderItem.setReceivePhone(requestMatchInfomationVO.getReceivedPhone());
        purchaseOrderItem.setMaterialName(requestMatchInfomationVO.getMaterialName());
        purchaseOrderItem.setCurrency(requestMatchInfomationVO.getCurrency());
        purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
        purchaseOrderItem.setClose(Integer.parseInt("0"));
        purchaseOrderItem.setFreeze(Integer.parseInt("0"));
        purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
        purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
        if (StringUtils.isBlank(requestMatchInfomationVO.getJit())) {
            purchaseOrderItem.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        } else {
            purchaseOrderItem.setJit(requestMatchInfomationVO.getJit());
        }
        purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
        purchaseOrderItem.setFactory(requestMatchInfomationVO.getFactory());
        purchaseOrderItem.setReturned(Integer.parseInt("0"));
        // The estimate flag is parsed as an integer, and a blank value means 0.
        if (StringUtils.isNotEmpty(requestMatchInfomationVO.getEstimate())) {
            purchaseOrderItem.setEstimate(Integer.parseInt(requestMatchInfomationVO.getEstimate()));
        } else {
            purchaseOrderItem.setEstimate(Integer.parseInt("0"));
        }
        purchaseOrderItem.setCheckQuality(requestMatchInfomationVO.getCheckQuality());
        purchaseOrderItem.setStorageLocation(requestMatchInfomationVO.getStorageLocation());
        if ("0".equals(requestMatchInfomationVO.getFreePrice())) {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderItem.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }

        // With children, each source field is the comma-joined distinct non-blank child values,
        // falling back to the match row's own value. For example, children from requests R1 and R2
        // give source number "R1,R2".
        if (!CollectionUtils.isEmpty(requestMatchInfomationVO.getRequestItemChildList())) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            List<String> collect = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getRequestNumber())).map(PurchaseRequestItemChild::getRequestNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceNumber(CollectionUtils.isEmpty(collect) ? requestMatchInfomationVO.getRequestNumber() : StringUtils.join(collect, ","));
            List<String> collectHeadId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getHeadId())).map(PurchaseRequestItemChild::getHeadId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceId(CollectionUtils.isEmpty(collectHeadId) ? requestMatchInfomationVO.getRequestHeadId() : StringUtils.join(collectHeadId, ","));
            List<String> collectSourceItemNumber = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getItemNumber())).map(PurchaseRequestItemChild::getItemNumber).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemNumber(CollectionUtils.isEmpty(collectSourceItemNumber) ? requestMatchInfomationVO.getRequestItemNumber() : StringUtils.join(collectSourceItemNumber, ","));
            List<String> collectSourceItemId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getId())).map(PurchaseRequestItemChild::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setSourceItemId(CollectionUtils.isEmpty(collectSourceItemId) ? requestMatchInfomationVO.getRequestItemId() : StringUtils.join(collectSourceItemId, ","));
            List<String> collectDocId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getDocumentId())).map(PurchaseRequestItemChild::getDocumentId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentId(CollectionUtils.isEmpty(collectDocId) ? requestMatchInfomationVO.getDocumentId() : StringUtils.join(collectDocId, ","));
            List<String> collectDocItemId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getDocumentItemId())).map(PurchaseRequestItemChild::getDocumentItemId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentItemId(CollectionUtils.isEmpty(collectDocItemId) ? requestMatchInfomationVO.getDocumentItemId() : StringUtils.join(collectDocItemId, ","));
            List<String> collectId = requestItemChildList.stream().filter(p -> StringUtils.isNotBlank(p.getId())).map(PurchaseRequestItemChild::getId).distinct().collect(Collectors.toList());
            purchaseOrderItem.setDocumentParentId(CollectionUtils.isEmpty(collectId) ? requestMatchInfomationVO.getId() : StringUtils.join(collectId, ","));
        } else {
            purchaseOrderItem.setSourceNumber(requestMatchInfomationVO.getRequestNumber());
            purchaseOrderItem.setSourceItemNumber(requestMatchInfomationVO.getRequestItemNumber());
            // Without children, references and extra attributes come from the loaded request item,
            // and its item number replaces the source number set just above.
            if (requestItemMapById.containsKey(requestMatchInfomationVO.getRequestItemId())) {
                PurchaseRequestItem purchaseRequestItem = requestItemMapById.get(requestMatchInfomationVO.getRequestItemId());
                purchaseOrderItem.setSourceId(purchaseRequestItem.getHeadId());
                purchaseOrderItem.setSourceNumber(purchaseRequestItem.getItemNumber());
                purchaseOrderItem.setSourceItemId(purchaseRequestItem.getId());
                purchaseOrderItem.setDocumentId(purchaseRequestItem.getDocumentId());
                purchaseOrderItem.setDocumentItemId(purchaseRequestItem.getDocumentItemId());
                purchaseOrderItem.setDocumentParentId(purchaseRequestItem.getId());
                purchaseOrderItem.setOverTolerance(purchaseRequestItem.getOverTolerance());
                purchaseOrderItem.setLackTolerance(purchaseRequestItem.getLackTolerance());
                purchaseOrderItem.setBatch(purchaseRequestItem.getBatch());
                purchaseOrderItem.setSerial(purchaseRequestItem.getSerial());
                purchaseOrderItem.setManufacturer(purchaseRequestItem.getManufacturer());
                purchaseOrderItem.setManufacturerPartno(purchaseRequestItem.getManufacturerPartno());
                purchaseOrderItem.setCustomsNumber(purchaseRequestItem.getCustomsNumber());
                purchaseOrderItem.setCountryOfOrigin(purchaseRequestItem.getCountryOfOrigin());
                purchaseOrderItem.setRepertoryUnit(purchaseRequestItem.getRepertoryUnit());
                purchaseOrderItem.setBaseUnit(purchaseRequestItem.getBaseUnit());
                purchaseOrderItem.setWeightUnit(purchaseRequestItem.getWeightUnit());
                purchaseOrderItem.setTemperatureCondition(purchaseRequestItem.getTemperatureCondition());
                purchaseOrderItem.setRegulatedByGovernment(purchaseRequestItem.getRegulatedByGovernment());
                purchaseOrderItem.setRegulatoryType(purchaseRequestItem.getRegulatoryType());
                purchaseOrderItem.setProducePoison(purchaseRequestItem.getProducePoison());
                purchaseOrderItem.setExplode(purchaseRequestItem.getExplode());
                purchaseOrderItem.setPriceController(purchaseRequestItem.getPriceController());
                purchaseOrderItem.setPriority(purchaseRequestItem.getPriority());
                purchaseOrderItem.setRequestSourceType(purchaseRequestItem.getSourceType());
                purchaseOrderItem.setErpApplicationNumber(purchaseRequestItem.getSourceNumber());
            }
        }
        purchaseOrderItem.setId(IdWorker.getIdStr());
        purchaseOrderItem.setPurchaseType(requestMatchInfomationVO.getItemRequestType());
        purchaseOrderItem.setOrderProgressTemplateNumber(requestMatchInfomationVO.getOrderProgressTemplateNumber());
        purchaseOrderItem.setOrderProgressTemplateName(requestMatchInfomationVO.getOrderProgressTemplateName());
        purchaseOrderItem.setOrderProgressTemplateId(requestMatchInfomationVO.getOrderProgressTemplateId());
        purchaseOrderItem.setSuggestQuotaQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        purchaseOrderItem.setQuotaProcotolId(requestMatchInfomationVO.getQuotaProcotolId());
        purchaseOrderItem.setQuantityReturn(requestMatchInfomationVO.getQuantityReturn());
        // A sample row with a positive price is marked not free ("0"). Otherwise the sample flag
        // itself is the free mark.
        if ("1".equals(requestMatchInfomationVO.getSampleFlag())) {
            if (purchaseOrderItem.getPrice().compareTo(BigDecimal.ZERO) > 0) {
                purchaseOrderItem.setFreeMark("0");
            } else {
                purchaseOrderItem.setFreeMark(requestMatchInfomationVO.getSampleFlag());
            }
        } else {
            purchaseOrderItem.setFreeMark(requestMatchInfomationVO.getSampleFlag());
        }

        return purchaseOrderItem;
    }

    /**
     * Rows are grouped into one order per distinct supplier, organisation, group, company,
     * free-price flag, order type, template and currency. Template number and account are joined
     * without a separator, for example "TPL01" + "100" gives "TPL01100". Rows keep their order
     * within a group, but the HashMap gives no fixed order between groups.
     */
    private Map<String, List<RequestMatchInfomationVO>> getRequestMatchInformationMap(List<RequestMatchInfomationVO> requestMatchInfomationVOList) {
        Map<String, List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = new HashMap<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationVOList) {
            String key = requestMatchInfomationVO.getToElsAccount() + "&&" + requestMatchInfomationVO.getPurchaseOrg() + "&&" + requestMatchInfomationVO.getPurchaseGroup() + "&&" + requestMatchInfomationVO.getCompany() + "&&" + requestMatchInfomationVO.getFreePrice() + "&&" + requestMatchInfomationVO.getOrderType() + "&&" + requestMatchInfomationVO.getTemplateNumber() + requestMatchInfomationVO.getTemplateAccount() + "&&" + requestMatchInfomationVO.getCurrency();
            if (requestMatchInfumationMapByCondition.containsKey(key)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = requestMatchInfumationMapByCondition.get(key);
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            } else {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = new ArrayList<>();
                requestMatchInfomationVOS.add(requestMatchInfomationVO);
                requestMatchInfumationMapByCondition.put(key, requestMatchInfomationVOS);
            }
        }
        return requestMatchInfumationMapByCondition;
    }


    /**
     * 阶梯价匹配
     * @param requestMatchInfomationVO
     * @param quantity
     */
    private void parseLadderJsonPriceToPirceRecord(RequestMatchInfomationVO requestMatchInfomationVO,BigDecimal quantity){

        // Picks the tier with the largest ladderQuantity not above the given quantity. Each tier
        // is read as {price, netPrice, ladderQuantity}. For example, tiers 0 → 10.00, 100 → 9.50
        // and 500 → 9.00 with quantity 250 give 9.50. If no tier qualifies, the row keeps its
        // previous prices. A tier without a quantity fails the assertion.
        JSONArray ladderPriceArray = JSONArray.parseArray(requestMatchInfomationVO.getLadderPriceJson());
        BigDecimal price = requestMatchInfomationVO.getPrice();
        BigDecimal netPrice = requestMatchInfomationVO.getNetPrice();
        BigDecimal baseQuantity = BigDecimal.ZERO;

        for (Object next : ladderPriceArray) {
            JSONObject ladderPriceJson = (JSONObject) next;
            BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");
            BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");
            BigDecimal ladderQuantity = ladderPriceJson.getBigDecimal("ladderQuantity");

            org.springframework.util.Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92","阶梯数量不能空"));

            ladderPriceJson.put("price",ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            ladderPriceJson.put("netPrice",ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP));

            // Tiers are taken in array order. A tier qualifies only if its threshold is not below
            // the one chosen so far, so for equal thresholds the later tier wins and negative
            // thresholds are never chosen.
            if(quantity.compareTo(ladderQuantity)>=0 && ladderQuantity.compareTo(baseQuantity) >=0 ){
                price = ladderPrice;
                netPrice = ladderNetPrice;
                baseQuantity = ladderQuantity;
            }
        }
        requestMatchInfomationVO.setPrice(price);
        requestMatchInfomationVO.setNetPrice(netPrice);
    }


    @Override
    public void getPurchaseRequestByERP() {
        // Asks the ERP interface "getPurchaseRequestData" for the current tenant, with an empty
        // JSON payload.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPurchaseRequestData",new JSONObject());
    }

    @Override

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        // Makes a new request from an existing one. Head identity fields are cleared, and each
        // item loses its id, number, audit fields and tactics, gets status "0" and has its
        // sourcing and to-order quantities set to zero. Attachment ids are cleared, and saveMain
        // then stores it all with a freshly drawn number.
        this.builderHead(purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestHeadVO.getPurchaseRequestItemList();
        purchaseRequestItemList.forEach(item -> item.setId(null));
        purchaseRequestItemList.forEach(item -> item.setRequestNumber(null));
        purchaseRequestItemList.forEach(item -> item.setCreateBy(null));
        purchaseRequestItemList.forEach(item -> item.setCreateById(null));
        purchaseRequestItemList.forEach(item -> item.setCreateTime(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateBy(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateById(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateTime(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsEntity(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsObject(null));
        purchaseRequestItemList.forEach(item -> item.setItemStatus("0"));
        purchaseRequestItemList.forEach(item -> item.setToOrderQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEbiddingQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEnquiryQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToBiddingQuantity(BigDecimal.ZERO));
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseRequestHeadVO.getPurchaseAttachmentList();
        purchaseAttachmentList.forEach(item -> item.setId(null));
        List<PurchaseRequestCostAttribution> purchaseRequestCostAttributionList = purchaseRequestHeadVO.getPurchaseRequestCostAttributionList();

        purchaseAttachmentList.forEach(item -> item.setId(null));
        this.saveMain(purchaseRequestHeadVO, purchaseRequestItemList, purchaseAttachmentList,purchaseRequestCostAttributionList);
    }


    /**
     * Clears the head's id, number, audit fields and flow id and sets payment status "0", so
     * saveMain treats it as new and draws a new number.
     */
    public void builderHead(PurchaseRequestHeadVO purchaseBiddingHead) {
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setRequestNumber(null);
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateById(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setUpdateById(null);
        purchaseBiddingHead.setPaymentStatus("0");
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setFlowId(null);
    }


    @Override
    public void pushPurchaseRequestData(String ids) {
        // The ids are a comma-separated list. Heads whose returnState is "1" are skipped, and each
        // remaining head is pushed on its own.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseRequestHead> purchaseRequestHeadList =
                this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseRequestHead head : purchaseRequestHeadList){
            this.pushPurchaseRequest(head);
        }
    }



    @Override
    public List<String> generatePoolOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        // For heads with a stored interface message that are not yet marked "1", the message is
        // parsed as JSON and sent to the pool-order generator. Heads that produced orders are
        // marked "1", so a later call skips them. The order numbers are returned, or null when
        // none were made.
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeads = this.listByIds(collect);
        if (CollectionUtil.isNotEmpty(purchaseRequestHeads)){
            List<PoolOrderHeadDTO> poolOrderHeadDTOS1= new ArrayList<>();
            List <String> strings= new ArrayList<>();
            for (PurchaseRequestHead purchaseRequestHead : purchaseRequestHeads){
                if (StringUtils.isNotBlank(purchaseRequestHead.getInterfaceMessage()) &&  !"1".equals(purchaseRequestHead.getInterfaceStatus())) {
                    String interfaceMessage = purchaseRequestHead.getInterfaceMessage();
                    List<PoolOrderHeadDTO> poolOrderHeadDTOS = purchaseProductInventoryLocalRpcService.generatePoolOrder(JSONObject.parseObject(interfaceMessage));
                    if (CollectionUtil.isNotEmpty(poolOrderHeadDTOS)){
                        poolOrderHeadDTOS1.addAll(poolOrderHeadDTOS);
                        strings.add(purchaseRequestHead.getId());
                    }
                }
            }
            if (CollectionUtil.isNotEmpty(poolOrderHeadDTOS1) ){
                this.lambdaUpdate().set(PurchaseRequestHead::getInterfaceStatus, "1")
                    .in(BaseEntity::getId, strings)
                    .update(new PurchaseRequestHead());
                return poolOrderHeadDTOS1.stream().map(PoolOrderHeadDTO::getOrderNumber).collect(Collectors.toList());
            }
        }
        return null;
    }

    /**
     * 根据申购单id查询整个单据信息
     *
     * @param id
     * @return
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        // Loads the head and items and runs dictionary translation through the bean named
        // "dictAspect". The cast requires the translated result to be a JSONObject.
        PurchaseRequestHeadVO purchaseRequestHeadVO = this.getMessageById(id);
        Result<?> result = Result.ok(purchaseRequestHeadVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) (result.getResult());
    }
    //批量调用
    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        // Each id is loaded on its own (head plus items). The translated list must come back as a
        // JSONArray.
        List<PurchaseRequestHeadVO> headVOArrayList = new ArrayList<>();
        ids.forEach(id -> {
            PurchaseRequestHeadVO vo = this.getMessageById(id);
            headVOArrayList.add(vo);
        });
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) (result.getResult());
    }
    //集成搜索调用
    @Override
    public JSONArray getRequestDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Filters by request number containing the search text and by create time within the
        // inclusive range, skipping absent conditions. Each head found is then reloaded with its
        // items.
        QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
            queryWrapper.lambda().like(PurchaseRequestHead::getRequestNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){
            queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){
            queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        List<PurchaseRequestHeadVO> headVOArrayList = new ArrayList<>();
        List<PurchaseRequestHead> purchaseRequestHeads = baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(purchaseRequestHeads)){
            purchaseRequestHeads.forEach(item->{
                headVOArrayList.add(this.getMessageById(item.getId()));
            });
        }
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) (result.getResult());
    }


    @Override
    @Transactional
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList){
        // Re-runs price matching for waiting or pooled items of materials whose prices changed.
        // Items are read across accounts, grouped by account, and matched with TenantContext
        // switched to each account in turn. The caller's tenant is restored afterwards when it had
        // one.
        List<String> materialNumber = dtoList.stream().map(PriceRecordsDTO::getMaterialNumber)
                .distinct().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(materialNumber)){
            return;
        }
        List<PurchaseRequestItem> mList  = purchaseRequestItemService.selectWithoutElsAccountToList(materialNumber,
                Lists.newArrayList(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),
                        PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
        if (CollectionUtils.isEmpty(mList)){
            return;
        }
        String tenant = TenantContext.getTenant();
        Map<String, List<PurchaseRequestItem>> itemMap = mList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getElsAccount));
        for (String elsAccount : itemMap.keySet()){
            TenantContext.setTenant(elsAccount);
            this.matchPrice(itemMap.get(elsAccount));
            TenantContext.clear();
        }
        if (CharSequenceUtil.isNotEmpty(tenant)){
            TenantContext.setTenant(tenant);
        }
    }

    /**
     * 根据主表id获取采购申请整个单据信息
     */
    private PurchaseRequestHeadVO getMessageById(String id) {
        // Copies the head into a VO and attaches its items, read by head id.
        PurchaseRequestHead purchaseRequestHead = this.getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }

    /**
     * 推送采购申请至ERP
     *
     * @param head
     */
    private void pushPurchaseRequest(PurchaseRequestHead head) {
        // Pushes one head to the ERP interface "pushPurchaseRequestData" under the current tenant.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseRequestData", head);
    }




    /**
     * 根据id删除表头表体对象
     *
     * @param headIds
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        // Deletes the heads in one batch, each head's items, and all their attachments in one
        // call.
        baseMapper.deleteBatchIds(headIds);
        for (String id : headIds) {
            purchaseRequestItemService.deleteByMainId(id);
        }
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(headIds);
    }

    /**
     * 根据单头查询详情对象
     *
     * @param headList
     * @return
     */
    protected List<PurchaseRequestHeadVO> queryDetailByOpenApi(List<PurchaseRequestHead> headList) {
        // Loads all items of the given heads in one query and attaches them per head. A head
        // without items gets a null item list.
        List<String> headIds = headList.stream().map(PurchaseRequestHead::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseRequestItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseRequestItem::getHeadId, headIds);
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.list(wrapperItem);
        Map<String, List<PurchaseRequestItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        List<PurchaseRequestHeadVO> result = new ArrayList<>();
        for (PurchaseRequestHead head : headList) {
            PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
            BeanUtils.copyProperties(head, vo);
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }

    @Override
    public void updatePurchaseRequestFailReason(List<PurchaseRequestItem> failItems) {
        // Writes only id, fail reason and trace id for each item, leaving other columns as they
        // are.
        if (CollectionUtil.isEmpty(failItems)) {
            return;
        }
        List<PurchaseRequestItem> updateList = new ArrayList<>();
        for (PurchaseRequestItem failItem : failItems) {
            PurchaseRequestItem item = new PurchaseRequestItem();
            item.setId(failItem.getId());
            item.setFailReason(failItem.getFailReason());
            item.setTraceId(failItem.getTraceId());
            updateList.add(item);
        }
        purchaseRequestItemService.updateBatchById(updateList);
    }

    @Override
    public List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList, String traceId) {
        // Stamps every item with the trace id. On success their current fail reasons are written
        // back. On failure every item gets the error message and an empty list is returned instead
        // of throwing, and since the one-argument overload turns every exception into
        // ELSBootException, no failure escapes.
        purchaseRequestItemList.forEach(item -> item.setTraceId(traceId));
        try {
            List<RequestMatchInfomationVO> result = matchInformationRecords(purchaseRequestItemList);
            updatePurchaseRequestFailReason(purchaseRequestItemList);
            return result;
        } catch (ELSBootException e) {
            purchaseRequestItemList.forEach(item -> item.setFailReason(e.getMessage()));
            updatePurchaseRequestFailReason(purchaseRequestItemList);
            return new ArrayList<>();
        }
    }

    @Override
    public List<RequestMatchInfomationVO> checkRequestMatchInfoMationData(List<RequestMatchInfomationVO> requestMatchInfomationList, String traceId) {
        // Returns the rows fit for ordering. Rows without children are dropped without any record.
        // The remaining rows are checked in order for a supplier, a price (gross or net), and an
        // order template, and the first missing one becomes the fail reason for every child item.
        // For example, a row with a supplier but neither price fails with "no price".
        List<RequestMatchInfomationVO> validList = new ArrayList<>();
        List<PurchaseRequestItem> failItems = new ArrayList<>();
        for (RequestMatchInfomationVO match : requestMatchInfomationList) {
            String failReason = null;
            if (CollectionUtil.isEmpty(match.getRequestItemChildList())) {
                continue;
            } else if (StringUtils.isEmpty(match.getToElsAccount())) {
                failReason = "匹配不到供应商，请维护后再转订单";
            } else if (match.getPrice() == null && match.getNetPrice() == null) {
                failReason = "匹配不到价格，请维护后再转订单";
            } else if (StringUtils.isEmpty(match.getTemplateNumber())) {
                failReason = "匹配不到订单模板，请维护后再转订单";
            }
            if (failReason == null) {
                validList.add(match);
                continue;
            }
            for (PurchaseRequestItemChild child : match.getRequestItemChildList()) {
                PurchaseRequestItem item = new PurchaseRequestItem();
                item.setId(child.getId());
                item.setTraceId(traceId);
                item.setFailReason(failReason);
                failItems.add(item);
            }
        }
        updatePurchaseRequestFailReason(failItems);
        return validList;
    }

    @Override
    public void autoRequestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList, boolean auto, String traceId, boolean isJob) {
        if (CollectionUtil.isEmpty(requestMatchInfomationList)) {
            return;
        }
        // Every child item is stamped with the trace id, so a successful run also records the
        // trace.
        List<PurchaseRequestItem> items = new ArrayList<>();
        for (RequestMatchInfomationVO match : requestMatchInfomationList) {
            for (PurchaseRequestItemChild child : match.getRequestItemChildList()) {
                PurchaseRequestItem item = new PurchaseRequestItem();
                item.setId(child.getId());
                item.setTraceId(traceId);
                items.add(item);
            }
        }
        try {
            requestToCreateOrder(requestMatchInfomationList);
            updatePurchaseRequestFailReason(items);
        } catch (ELSBootException e) {
            // A scheduled run records why the orders could not be made; a user's run is told.
            if (!isJob) {
                throw e;
            }
            items.forEach(item -> item.setFailReason(e.getMessage()));
            updatePurchaseRequestFailReason(items);
        }
    }

    @Override
    public void batchCreateOrder() {
        // The scheduled chain: every WAIT_ORDER item is matched, checked and turned into orders
        // under one new trace id. Failures are recorded on the items rather than thrown.
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.selectByItemStatus(Collections.singletonList(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        String traceId = IdWorker.getIdStr();
        List<RequestMatchInfomationVO> matchList = matchInformationRecords(itemList, traceId);
        List<RequestMatchInfomationVO> validList = checkRequestMatchInfoMationData(matchList, traceId);
        autoRequestToCreateOrder(validList, true, traceId, true);
    }

    @Override
    public void sendMessage(String busAccount, String businessType, String operateType, String businessId, String businessBean,
                            List<String> toElsAccountList) {
        // Forwards to the base class message sender unchanged.
        super.sendMessage(busAccount, businessType, operateType, businessId, businessBean, toElsAccountList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cloneRequest(String headId, String flowId, boolean offer, String opinion) {
        // With offer set, only the enquiry items of this flow and their customised source items
        // are marked approved with the opinion, and the request itself is untouched.
        if (offer) {
            PurchaseRequestEnquiryItemMapper enquiryItemMapper = SpringContextUtils.getBean(PurchaseRequestEnquiryItemMapper.class);
            List<PurchaseRequestEnquiryItem> offerItems = enquiryItemMapper.selectList(new QueryWrapper<PurchaseRequestEnquiryItem>().eq("flow_id", flowId));
            for (PurchaseRequestEnquiryItem offerItem : offerItems) {
                offerItem.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                offerItem.setAuditRemark(opinion);
                enquiryItemMapper.updateById(offerItem);
                if (StringUtils.isNotBlank(offerItem.getSourceItemId())) {
                    PurchaseCustmiseEnquiryItem sourceItem = new PurchaseCustmiseEnquiryItem();
                    sourceItem.setId(offerItem.getSourceItemId());
                    sourceItem.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                    sourceItem.setAuditRemark(opinion);
                    SpringContextUtils.getBean(PurchaseCustmiseEnquiryItemMapper.class).updateById(sourceItem);
                }
            }
            return;
        }
        // Otherwise the head must exist, and its items carrying this flow id are the approved set.
        // If there are none, nothing happens.
        PurchaseRequestHead head = getById(headId);
        if (head == null) {
            throw new ELSBootException("采购申请单不存在：" + headId);
        }
        List<PurchaseRequestItem> approved = purchaseRequestItemMapper.selectList(new QueryWrapper<PurchaseRequestItem>()
                .eq("head_id", headId).eq("flow_id", flowId));
        if (approved.isEmpty()) {
            return;
        }
        // The clone is a full copy of the head with a new id, a new number drawn from the same
        // rule, the flow id, an approved audit status, the opinion and demand status. Clearing the
        // timestamps lets them be set again on save.
        PurchaseRequestHead clone = new PurchaseRequestHead();
        BeanUtils.copyProperties(head, clone);
        clone.setId(IdWorker.getIdStr());
        clone.setRequestNumber(invokeBaseRpcService.getNextCode("srmPurchaseRequestNumber", clone));
        clone.setFlowId(flowId);
        clone.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        clone.setAuditOpinion(opinion);
        clone.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue());
        clone.setCreateTime(null);
        clone.setUpdateTime(null);
        List<PurchaseRequestItem> cloneItems = new ArrayList<>();
        // Each approved item is marked approved on the original request and copied into the clone
        // in DEMAND_POOL. The copy points back to the original head through source id and number.
        for (PurchaseRequestItem item : approved) {
            item.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            item.setBackRemark(opinion);
            purchaseRequestItemMapper.updateById(item);
            PurchaseRequestItem cloneItem = new PurchaseRequestItem();
            BeanUtils.copyProperties(item, cloneItem);
            cloneItem.setId(IdWorker.getIdStr());
            cloneItem.setHeadId(clone.getId());
            cloneItem.setRequestNumber(clone.getRequestNumber());
            cloneItem.setSourceId(head.getId());
            cloneItem.setSourceNumber(head.getRequestNumber());
            cloneItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
            cloneItem.setCreateTime(null);
            cloneItem.setUpdateTime(null);
            cloneItems.add(cloneItem);
        }
        // The head is saved before its items, which reference its id.
        save(clone);
        purchaseRequestItemService.saveBatch(cloneItems);
    }

    @Override
    public List<PurchaseRequestHead> listRequestHeadByNumbers(List<String> requestNumberList, String elsAccount) {
        // A null or empty number list returns an empty list without querying.
        if (requestNumberList == null || requestNumberList.isEmpty()) {
            return new ArrayList<>();
        }
        return list(new QueryWrapper<PurchaseRequestHead>().eq("els_account", elsAccount).in("request_number", requestNumberList));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<PurchaseRequestHeadVO> saveOrUpdateRequestHead(PurchaseRequestHeadVO headVO) {
        // An existing head of the current tenant is matched by OA number or SAP number, whichever
        // are given, and only the first match is used.
        QueryWrapper<PurchaseRequestHead> wrapper = new QueryWrapper<PurchaseRequestHead>().eq("els_account", TenantContext.getTenant());
        wrapper.and(w -> {
            if (StringUtils.isNotBlank(headVO.getOaRequestNumber())) {
                w.eq("oa_request_number", headVO.getOaRequestNumber());
            }
            if (StringUtils.isNotBlank(headVO.getSapRequestNumber())) {
                w.or().eq("sap_request_number", headVO.getSapRequestNumber());
            }
        });
        PurchaseRequestHead old = getOne(wrapper.last("limit 1"));
        // Null child lists become empty lists, so saveMain and updateMain always receive lists.
        List<PurchaseRequestItem> items = headVO.getPurchaseRequestItemList() == null ? new ArrayList<>() : headVO.getPurchaseRequestItemList();
        List<PurchaseAttachmentDTO> attachments = headVO.getPurchaseAttachmentList() == null ? new ArrayList<>() : headVO.getPurchaseAttachmentList();
        List<PurchaseRequestCostAttribution> costs = headVO.getPurchaseRequestCostAttributionList() == null ? new ArrayList<>() : headVO.getPurchaseRequestCostAttributionList();
        // With no match the head is created with a new id. With a match it takes the existing id
        // and request number and is fully replaced through updateMain.
        if (old == null) {
            headVO.setId(null);
            saveMain(headVO, items, attachments, costs);
        } else {
            headVO.setId(old.getId());
            headVO.setRequestNumber(old.getRequestNumber());
            updateMain(headVO, items, attachments, costs);
        }
        return Result.ok(headVO);
    }

    @Override
    public void doRelationDataToApi(PurchaseOrderItemExtDTO orderItem, PurchaseRequestItemDTO requestItem) {
        // Does nothing when either argument is null. Otherwise it marks the order line as sourced
        // from a request and copies the request's head id, item id, number and item number.
        if (orderItem == null || requestItem == null) {
            return;
        }
        orderItem.setSourceType("request");
        orderItem.setSourceId(requestItem.getHeadId());
        orderItem.setSourceItemId(requestItem.getId());
        orderItem.setSourceNumber(requestItem.getRequestNumber());
        orderItem.setSourceItemNumber(requestItem.getItemNumber());
    }
}

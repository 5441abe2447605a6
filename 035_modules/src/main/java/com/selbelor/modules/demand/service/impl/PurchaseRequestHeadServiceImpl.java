package com.selbelor.modules.demand.service.impl;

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

@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    public static final String HAD_SOURCE = "HADSOURCE";
    public static final String NO_HAD_SOURCE = "NOHAHSOURCE";
    public static final String QUOTA_ITEM = "QUOTAITEM";
    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Resource
    private PurchaseMaterialCateRpcService purchaseMaterialCateRpcService;
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;
    @Resource
    private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoService;
    @Resource
    private PurchaseMaterialSourceLocalRpcService purchaseMaterialSourceLocalRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InterfaceUtil interfaceUtil;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
    @Resource
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
    @Resource
    private PurchaseProductInventoryLocalRpcService purchaseProductInventoryLocalRpcService;
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor srmPoolExecutor;
    @Autowired
    private RequestItemUtils requestItemUtils;
    @Autowired
    @Lazy
    private PurchaseRequestCostAttributionService purchaseRequestCostAttributionService;
    @Autowired
    private PurchaseOrderHeadExtendRpcService purchaseOrderHeadExtendRpcService;
    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;
    private static final String PURCHASE_UNIT_TYPE = "0";
    private static final String REPERTORY_UNIT_TYPE = "1";

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                         List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions) {
        long beginTime = System.currentTimeMillis();
        if (StringUtils.isBlank(purchaseRequestHead.getRequestNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("srmPurchaseRequestNumber", purchaseRequestHead);
            purchaseRequestHead.setRequestNumber(nextCode);
        }
        if (purchaseRequestHead.getApplyDate() == null) {
            purchaseRequestHead.setApplyDate(new Date());
        }
            // Every save resets the request status to new, whatever status the caller passed in.
            purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());

        // 是否需要审核默认为 否 需要审核就是新建 - 待审核状态 否则就是无需审核状态
        if("1".equals(purchaseRequestHead.getAudit())){
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseRequestHead.setAudit("0");
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        LoginUser loginUser = SysUtil.getLoginUser();
         // The applicant is always overwritten with the logged-in user as subAccount_realname.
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
            // Only materials that occur on more than one row are kept, and rows with an empty
            // material number are skipped entirely. Rows without a material number are never
            // checked for duplicates.
            Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
                    .collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream().filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (itemMap.size() > 0) {
                Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
                for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                    List<PurchaseRequestItem> items = entry.getValue();
                    int size = items.size();
                    // The key joins material, factory and delivery date with "_". A null factory
                    // becomes the text "null" and a null date becomes "" via parseDateStr, so two
                    // rows that both lack a date count as the same date. Example: three rows for
                    // material M with keys M_F1_2024-01-01, M_F1_2024-01-01 and M_F2_ give 2
                    // distinct keys against 3 rows, which is rejected.
                    long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_"+parseDateStr(x.getDeliveryDate())).distinct().count();
                    if (size != factoryCount) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5", "相同物料${0}，工厂或交期必须不同", new String[]{entry.getKey()}));
                    }
                }
            }
        }
        log.info("set_factory_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        // One generated id is used as the head's document id, the integrated document's id and the
        // integrated-data link id. All three records must carry the same value.
        String idStr = IdWorker.getIdStr();
        purchaseRequestHead.setDocumentId(idStr);
        // The insert must come before the integrated records are built, because they read
        // purchaseRequestHead.getId(), which is only available after the insert.
        purchaseRequestHeadMapper.insert(purchaseRequestHead);

        IntegratedDocumentDTO integratedDocument = new IntegratedDocumentDTO();
        integratedDocument.setId(idStr);
        integratedDocument.setRequestHeadId(purchaseRequestHead.getId());
        invokeBaseRpcService.saveIntegratedDocument(integratedDocument);

        IntegratedBusinessDataDTO integratedBusinessDataDTO = new IntegratedBusinessDataDTO();
        integratedBusinessDataDTO.setBusinessId(purchaseRequestHead.getId());
        integratedBusinessDataDTO.setBusinessType("purchaseRequest");
        integratedBusinessDataDTO.setIntegratedId(idStr);
        invokeBaseRpcService.saveIntegratedData(integratedBusinessDataDTO);
        // Attachments take the request number as their source number. This runs after the number
        // was generated at the top of the method, so it is never blank here.
        if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
            purchaseAttachmentList.forEach(item -> {
                item.setSourceNumber(purchaseRequestHead.getRequestNumber());
            });
        }
        // The last argument is true for a new request and false from updateMain.
        insertData(purchaseRequestHead, purchaseRequestItemList, purchaseAttachmentList, purchaseRequestCostAttributions, true);
        log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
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
        // A null date becomes "", so rows without a delivery date all share one key segment in the
        // duplicate check.
        if(null == date){
            return "";
        }
        return DateUtils.formatDate(date);
    }
    /**
     * Builds one "head" link record plus one "item" record per row, using the tenant and user set
     * on the calling thread. Nothing is sent if the list is empty. Item ids and document item ids
     * are read here, after insertData has run, so they reflect whatever insertData assigned.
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
        if(!objects.isEmpty()){
            MqUtil.sendIntegrateDataLinkMsg(objects,null, null);
        }
    }
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void updateMain(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                           List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions) {
        long beginTime = System.currentTimeMillis();
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            // Rows with a null subtotal are skipped. With no items the total is left unchanged,
            // not reset to zero.
            BigDecimal total = purchaseRequestItemList.stream().filter(p ->
                    p.getSubtotalAmount() != null).map(PurchaseRequestItem::getSubtotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseRequestHead.setTotalAmount(total);
        }

        // Audit "0" forces no-audit-required. Audit "1" only moves a no-audit-required request
        // back to audit-new, so a request already in another audit status keeps it.
        if ("0".equals(purchaseRequestHead.getAudit())) {
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if ("1".equals(purchaseRequestHead.getAudit()) && AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseRequestHead.getAuditStatus())) {
            purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // An empty string for extend fields is stored as null.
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
        // The old item ids are read before the delete so their integrated links can be removed by
        // message. The message goes out immediately, inside the transaction, so a later rollback
        // does not restore those links.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(purchaseRequestHead.getId());
        if(!CollectionUtils.isEmpty(purchaseRequestItems)){
            List<String> stringList = purchaseRequestItems.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            MqUtil.sendIntegrateDataLinkMsg(null, stringList, null);
        }
        //2. 删除子表数据 根据主表ID
        purchaseRequestItemMapper.deleteByMainId(purchaseRequestHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseRequestHead.getId());
        purchaseRequestCostAttributionService.deleteByMainId(purchaseRequestHead.getId());

        insertData(purchaseRequestHead, purchaseRequestItemList, purchaseAttachmentList, purchaseRequestCostAttributions, false);
        log.info("set_insert_item_data_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        beginTime = System.currentTimeMillis();
        String tenant = TenantContext.getTenant();
        // The user is read here on the request thread, because the pool thread below has no login
        // context of its own.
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
}

/*
 * Manages purchase-side quality checks, each made of a head row and its item rows, written through
 * the purchase head and item mappers. Heads are written first. Items are then stamped with the
 * head's id and check number and batch-inserted, either through insertData or a similar loop.
 * Update, submit and publish replace a head's items wholesale: they clear its item rows by head id
 * and insert the given list again. Publishing marks a check done, can copy it into sale-side
 * tables for the supplier account, and for delivery-voucher sources passes the items to the order
 * service; createQuality builds a check from voucher lines and persists it through publishCheck.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.enumerate.CheckStatusEnum;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.enumerate.CheckSourceTypeEnum;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckItemMapper;
import com.selbelor.modules.quality.rpc.service.QualityInvokeMaterialRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeSupplierRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购质检单头表
 */
@Service
public class PurchaseQualityCheckHeadServiceImpl extends BaseServiceImpl<PurchaseQualityCheckHeadMapper, PurchaseQualityCheckHead> implements PurchaseQualityCheckHeadService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseQualityCheckHeadServiceImpl.class);
    @Resource
    private PurchaseQualityCheckHeadMapper purchaseQualityCheckHeadMapper;
    @Resource
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;
    @Resource
    private SaleQualityCheckHeadMapper saleQualityCheckHeadMapper;
    @Resource
    private SaleQualityCheckItemMapper saleQualityCheckItemMapper;
    /**
     * The remote base service supplies check numbers from the "srmCheckNumber" sequence, template
     * default values, the default quality-check template and the attachment sending used when
     * publishing.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private QualityInvokeSupplierRpcService qualityInvokeSupplierRpcService;
    @Autowired
    private InvokeOrderRpcService invokeOrderRpcService;
    /**
     * Despite its field name, this is the quality material service; createQuality uses it to look
     * up material master data by material number.
     */
    @Autowired
    private QualityInvokeMaterialRpcService purchaseMaterialHeadRpcService;
    /**
     * Runs named ERP interfaces for a tenant account; used by getDataByErp and pushDataToErp.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Defaults check status to NEW and source type to MANUAL only when they are blank. Bus account
     * is always overwritten with the current tenant, and a check number is drawn only when the
     * caller sent none.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseQualityCheckHead purchaseQualityCheckHead, List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
        if (StringUtils.isBlank(purchaseQualityCheckHead.getCheckStatus())) {
            purchaseQualityCheckHead.setCheckStatus(CheckStatusEnum.NEW.getValue());
        }
        if (StringUtils.isBlank(purchaseQualityCheckHead.getSourceType())) {
            purchaseQualityCheckHead.setSourceType(CheckSourceTypeEnum.MANUAL.getValue());
        }
        purchaseQualityCheckHead.setBusAccount(TenantContext.getTenant());
        if (StringUtils.isBlank(purchaseQualityCheckHead.getCheckNumber())) {
            purchaseQualityCheckHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", purchaseQualityCheckHead));
        }
        // publishAudit is saved before template defaults are applied because setDefualtValue
        // copies every non-blank template value onto the head and could replace it. Restoring a
        // non-blank caller value means the caller's choice wins, and the template's value is used
        // only when the caller sent none.
        String publishAudit = purchaseQualityCheckHead.getPublishAudit();
        setDefualtValue(purchaseQualityCheckHead);
        if (StringUtils.isNotBlank(publishAudit)) {
            purchaseQualityCheckHead.setPublishAudit(publishAudit);
        }
        // Only the literal "1" means publishing needs approval; any other value, including null,
        // gives NO_AUDIT_REQUIRED.
        if ("1".equals(purchaseQualityCheckHead.getPublishAudit())) {
            purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The head is inserted before its items because insertData reads head.getId() for each
        // item's headId and itemNumber.
        purchaseQualityCheckHeadMapper.insert(purchaseQualityCheckHead);
        insertData(purchaseQualityCheckHead, purchaseQualityCheckItemList);
    }
    /**
     * Unlike saveMain, no status, number, source or template defaults are applied; only audit
     * status is recomputed from publishAudit. All item rows for the head are then removed and the
     * given list is inserted fresh, so items left out of the list are dropped.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseQualityCheckHead purchaseQualityCheckHead,List<PurchaseQualityCheckItem> purchaseQualityCheckItemList) {
        String publishAudit = purchaseQualityCheckHead.getPublishAudit();
        if ("1".equals(publishAudit)) {
            purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseQualityCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        purchaseQualityCheckHeadMapper.updateById(purchaseQualityCheckHead);
        purchaseQualityCheckItemMapper.deleteByMainId(purchaseQualityCheckHead.getId());
        insertData(purchaseQualityCheckHead, purchaseQualityCheckItemList);
    }
    /**
     * Stamps each item with the head id as both headId and itemNumber, with the head's check
     * number and with sys params taken from the head. It also nulls the item id so every row goes
     * in as a new record. A null list is skipped entirely; an empty list skips the batch insert
     * and leaves the head with no items.
     */
    private void insertData(PurchaseQualityCheckHead purchaseQualityCheckHead,List<PurchaseQualityCheckItem> purchaseQualityCheckItemList){
        if(purchaseQualityCheckItemList!=null){
            for(PurchaseQualityCheckItem entity:purchaseQualityCheckItemList){
                //外键设置
                entity.setHeadId(purchaseQualityCheckHead.getId());
                entity.setId(null);
                entity.setCheckNumber(purchaseQualityCheckHead.getCheckNumber());
                entity.setItemNumber(purchaseQualityCheckHead.getId());
                SysUtil.setSysParam(entity,purchaseQualityCheckHead);
            }
            if (!purchaseQualityCheckItemList.isEmpty()) {
                purchaseQualityCheckItemMapper.insertBatchSomeColumn(purchaseQualityCheckItemList);
            }
        }
    }
    /**
     * Items are deleted before the head, both keyed by the same id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseQualityCheckItemMapper.deleteByMainId(id);
        purchaseQualityCheckHeadMapper.deleteById(id);
    }
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled as in delMain; it is converted to a string for the item delete and
        // passed as-is to deleteById.
        for(Serializable id:idList){
            purchaseQualityCheckItemMapper.deleteByMainId(id.toString());
            purchaseQualityCheckHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        // The stored row's publishAudit and auditStatus replace the values the caller sent, so the
        // approval check below runs against persisted values rather than the request. When no row
        // exists, the caller's values stand.
        PurchaseQualityCheckHead storedHead = purchaseQualityCheckHeadMapper.selectById(head.getId());
        if (storedHead != null) {
            head.setPublishAudit(storedHead.getPublishAudit());
            head.setAuditStatus(storedHead.getAuditStatus());
        }
        String publishAudit = head.getPublishAudit();
        // When approval is required, publishing is refused unless the audit has finished. For
        // example, publishAudit "1" with AUDIT_NEW throws, while publishAudit "0" passes with any
        // audit status.
        if ("1".equals(publishAudit) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_auditViaPublish","审批通过才可以发布！"));
        }
        // Publishing closes the check: status becomes CHECK_DONE and the end date becomes now, and
        // both are written before the head is read back.
        head.setCheckStatus(CheckStatusEnum.CHECK_DONE.getValue());
        head.setCheckEndDate(new Date());
        purchaseQualityCheckHeadMapper.updateById(head);
        // checkHead is the row as persisted after the update. Only its sourceType is used, at the
        // end, so the charge-against decision follows the stored source type rather than the
        // request's.
        PurchaseQualityCheckHead checkHead = purchaseQualityCheckHeadMapper.selectById(head.getId());
        purchaseQualityCheckItemMapper.deleteByMainId(head.getId());
        // Unlike insertData, only blank item ids are nulled, so items that arrive with ids keep
        // them through the delete and re-insert. The sale-side items below copy these ids into
        // their relationId.
        for(PurchaseQualityCheckItem item:itemList){
            SysUtil.setSysParam(item,head);
            item.setHeadId(head.getId());
            if(StringUtils.isBlank(item.getId())){
                item.setId(null);
            }
            String decisionConclusion = item.getDecisionConclusion();
            // Decision "Accept" gives testResult "0"; any other conclusion, including null, gives
            // "1". The parameter map is keyed on the head's elsAccount, so each accepted item
            // replaces the previous entry.
            if ("Accept".equals(decisionConclusion)) {
                item.setTestResult("0");
                JSONObject urlParam = new JSONObject();
                urlParam.put("id",head.getId());
                urlParam.put("checkNumber",item.getCheckNumber());
                receiveParamMap.put(head.getElsAccount(),urlParam);
            } else {
                item.setTestResult("1");
            }
        }
        if (itemList != null && !itemList.isEmpty()) {
            purchaseQualityCheckItemMapper.insertBatchSomeColumn(itemList);
        }
        //同步供应商端
        String resultSyncSupplier = head.getResultSyncSupplier();
        // Only resultSyncSupplier "1" copies the check to the supplier. The sale head gets a fresh
        // id, a relationId pointing back to the purchase head, and the two accounts swapped, so
        // the supplier's account owns the sale record.
        if( "1".equals(resultSyncSupplier)){
            SaleQualityCheckHead saleHead = new SaleQualityCheckHead();
            BeanUtil.copyProperties(head,saleHead);
            saleHead.setId(IdWorker.getIdStr());
            saleHead.setRelationId(head.getId());
            saleHead.setElsAccount(head.getToElsAccount());
            saleHead.setToElsAccount(head.getElsAccount());
            saleQualityCheckHeadMapper.insert(saleHead);
            List<SaleQualityCheckItem> saleItemList = new ArrayList<>();
            // Each sale item points to its purchase item through relationId. It takes the sale
            // head's id as both headId and itemNumber, following the same pattern purchase items
            // use with their head id.
            for(PurchaseQualityCheckItem item:itemList){
                SaleQualityCheckItem saleItem = new SaleQualityCheckItem();
                BeanUtil.copyProperties(item,saleItem);
                saleItem.setId(null);
                saleItem.setHeadId(saleHead.getId());
                saleItem.setRelationId(item.getId());
                saleItem.setCheckNumber(saleHead.getCheckNumber());
                saleItem.setItemNumber(saleHead.getId());
                saleItem.setElsAccount(saleHead.getElsAccount());
                saleItemList.add(saleItem);
            }
            if (!saleItemList.isEmpty()) {
                saleQualityCheckItemMapper.insertBatchSomeColumn(saleItemList);
            }
            // A new object carrying only id, sendStatus and relationId is used for this update
            // instead of the full head, so only the send status and the link to the sale head are
            // written here.
            PurchaseQualityCheckHead updateHead = new PurchaseQualityCheckHead();
            updateHead.setId(head.getId());
            updateHead.setSendStatus("1");
            updateHead.setRelationId(saleHead.getId());
            purchaseQualityCheckHeadMapper.updateById(updateHead);
            // The attachment request names the purchase head as source and maps the sale head id
            // to the supplier's account as target. After that, a "qualityCheck"/"publish" message
            // for this head is sent to the supplier account.
            AttachmentSendDTO sendVO = new AttachmentSendDTO();
            sendVO.setHeadId(head.getId());
            sendVO.setElsAccount(head.getElsAccount());
            Map<String, String> toSend = new HashMap<>();
            String elsAccount = saleHead.getElsAccount();
            String saleHeadId = saleHead.getId();
            toSend.put(saleHeadId, elsAccount);
            sendVO.setToSend(toSend);
            invokeBaseRpcService.sendPurchaseFile(sendVO,true);
            super.sendMessage(head.getBusAccount(),
                    "qualityCheck",
                    "publish",
                    head.getId(),"purchaseQualityCheckBusDataServiceImpl",
                    Arrays.asList(head.getToElsAccount()));
        }

        //来源为送货凭证时，按质检结果创建冲销
        if(checkHead.getSourceType().equals(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue())){
            // The order service receives DTO copies of every item, including rejected ones with
            // testResult "1", so it can tell accepted lines from rejected ones.
            List<PurchaseQualityCheckItemDTO> purchaseQualityCheckItemDTOS = SysUtil.copyProperties(itemList, PurchaseQualityCheckItemDTO.class);
            invokeOrderRpcService.createChargeAgainstByQuality(purchaseQualityCheckItemDTOS);
        }
    }

    /**
     * Moves the check to CHECK_ING and recomputes audit status from the caller's publishAudit
     * without reading the stored row. Items are then replaced as in updateMain, but through a
     * local loop that also nulls every item id and copies the head's check number.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
        head.setCheckStatus(CheckStatusEnum.CHECK_ING.getValue());
        String publishAudit = head.getPublishAudit();
        if ("1".equals(publishAudit)) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        purchaseQualityCheckHeadMapper.updateById(head);
        purchaseQualityCheckItemMapper.deleteByMainId(head.getId());
        for (PurchaseQualityCheckItem item : itemList) {
            SysUtil.setSysParam(item, head);
            //外键设置
            item.setHeadId(head.getId());
            item.setId(null);
            item.setItemNumber(head.getId());
            item.setCheckNumber(head.getCheckNumber());
        }
        if (itemList != null && !itemList.isEmpty()) {
            purchaseQualityCheckItemMapper.insertBatchSomeColumn(itemList);
        }
    }

    /**
     * Fetches the template's head defaults by template account, number and version; the version is
     * turned into a string, so a null version is sent as "null". Only non-blank entries are copied
     * onto the head by property name, so blank defaults never erase existing values. For example,
     * defaults {a:"X", b:""} set only a.
     */
    private void setDefualtValue(PurchaseQualityCheckHead head) {
        Map<String,String> defualtMap = invokeBaseRpcService.getHeadDefaultValuetMap(head.getTemplateAccount(),head.getTemplateNumber(),head.getTemplateVersion()+"");
        Map<String,String> defaultMap1 = new HashMap<>();
        Set<String> keys = defualtMap.keySet();
        if(CollectionUtil.isNotEmpty(keys)){
            for(String key:keys){
                if(StringUtils.isNotBlank(defualtMap.get(key))){
                    defaultMap1.put(key, defualtMap.get(key));
                }
            }
        }
        BeanUtil.copyProperties(defaultMap1, head);
    }

    /**
     * Creates and inserts a new check rather than publishing an existing one. It applies the first
     * default "qualityCheck" template and its defaults, then forces CHECK_ING status, the current
     * tenant, a new check number and the DELIVERY_VOUCHER source type. An empty template list
     * throws before anything is written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseQualityCheckHead publishCheck(PurchaseQualityCheckHead head,List<PurchaseQualityCheckItem> itemList) {
        //设置模板参数
        List<TemplateHeadDTO> list = invokeBaseRpcService.getDefaultTemplateByType("qualityCheck");
        if(list.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate","未配置业务模板！请联系管理员"));
        }
        // When several default templates are returned, only the first is used.
        TemplateHeadDTO templateHead = list.get(0);
        head.setTemplateName(templateHead.getTemplateName());
        head.setTemplateNumber(templateHead.getTemplateNumber());
        head.setTemplateVersion(templateHead.getTemplateVersion());
        head.setTemplateAccount(templateHead.getElsAccount());
        // Template fields are set first because setDefualtValue reads them to fetch defaults. The
        // fixed values set after it override any template default for status, bus account, check
        // number and source type.
        setDefualtValue(head);
        head.setCheckStatus(CheckStatusEnum.CHECK_ING.getValue());
        head.setBusAccount(TenantContext.getTenant());
        head.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", head));
        head.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());

        // publishAudit is not saved and restored here, so a non-blank template default replaces
        // the caller's value before the audit status is chosen.
        String publishAudit = head.getPublishAudit();
        if ("1".equals(publishAudit)) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        purchaseQualityCheckHeadMapper.insert(head);

        insertData(head,itemList);
        return head;
    }

    /**
     * Builds a check from delivery voucher lines and throws when the list is null or empty. Head
     * fields come from the first line only (supplier account, company, factory, storage location,
     * voucher number), so those values on later lines are ignored. Each line becomes one item
     * enriched with material master data.
     */
    @Override
    public PurchaseQualityCheckHeadVO createQuality(List<PurchaseVoucherItemDTO> voucherItems) {
        if (CollectionUtil.isEmpty(voucherItems)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_voucherLine","凭证行为空"));
        }
        log.info("执行createQuality方法");
        PurchaseVoucherItemDTO purchaseVoucherItem = voucherItems.get(0);
        String toElsAccount = purchaseVoucherItem.getToElsAccount();
        String company = purchaseVoucherItem.getCompany();
        purchaseVoucherItem.getPurchaseOrg();
        purchaseVoucherItem.getPurchaseGroup();
        String factory = purchaseVoucherItem.getFactory();
        String storageLocation = purchaseVoucherItem.getStorageLocation();
        String srmReceiptNumber = purchaseVoucherItem.getVoucherNumber();
        purchaseVoucherItem.getQuantity();
        // 供应商
        SupplierMasterDataDTO masterData = qualityInvokeSupplierRpcService.getByAccount(TenantContext.getTenant(), toElsAccount);
        // 获取登录用户信息
        LoginUser loginUser = SysUtil.getLoginUser();
        PurchaseQualityCheckHead purchaseQualityCheckHead = new PurchaseQualityCheckHead();
        purchaseQualityCheckHead.setBusAccount(TenantContext.getTenant());
        purchaseQualityCheckHead.setPurchaseName(loginUser.getEnterpriseName());
        purchaseQualityCheckHead.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());
        purchaseQualityCheckHead.setToElsAccount(toElsAccount);
        purchaseQualityCheckHead.setSupplierCode(masterData.getSupplierCode());
        purchaseQualityCheckHead.setSupplierName(masterData.getSupplierName());
        purchaseQualityCheckHead.setCompany(company);
        purchaseQualityCheckHead.setFactory(factory);
        purchaseQualityCheckHead.setStorageLocation(storageLocation);
        purchaseQualityCheckHead.setCheckStartDate(DateUtils.getDate());
        purchaseQualityCheckHead.setSrmReceiptNumber(srmReceiptNumber);

        List<PurchaseQualityCheckItem> purchaseQualityCheckItems = new ArrayList<>();
        for (PurchaseVoucherItemDTO voucherItem : voucherItems) {
            // One material lookup is made per line, by that line's material number; its check
            // type, name, category and material group are copied onto the item.
            PurchaseMaterialHeadDTO materialHeadDTO = purchaseMaterialHeadRpcService.getMaterialHeadByNumber(voucherItem.getMaterialNumber());
            PurchaseQualityCheckItem purchaseQualityCheckItem = new PurchaseQualityCheckItem();
            // Same-named properties are copied from the voucher line first; the setters below then
            // override the source fields, quantities and material data. The item's source type is
            // fixed to "0".
            BeanUtils.copyProperties(voucherItem, purchaseQualityCheckItem);
            purchaseQualityCheckItem.setSourceType("0");
            purchaseQualityCheckItem.setSourceNumber(voucherItem.getVoucherNumber());
            purchaseQualityCheckItem.setSourceItemNumber(voucherItem.getItemNumber());
            purchaseQualityCheckItem.setSourceItemId(voucherItem.getId());
            // Check quantity and actual batch both take the voucher quantity.
            purchaseQualityCheckItem.setCheckQuantity(voucherItem.getVoucherQuantity());
            purchaseQualityCheckItem.setActualBatch(voucherItem.getVoucherQuantity());

            //分类
            purchaseQualityCheckItem.setCheckType(materialHeadDTO.getCheckType());
            purchaseQualityCheckItem.setMaterialName(materialHeadDTO.getMaterialName());
            purchaseQualityCheckItem.setCateCode(materialHeadDTO.getCateCode());
            purchaseQualityCheckItem.setCateName(materialHeadDTO.getCateName());
            purchaseQualityCheckItem.setMaterialGroup(materialHeadDTO.getMaterialGroup());
            purchaseQualityCheckItem.setMaterialGroupName(materialHeadDTO.getMaterialGroupName());

            purchaseQualityCheckItems.add(purchaseQualityCheckItem);
        }

        // publishCheck fills in template, number and status on this same head and inserts it along
        // with the items. The returned view carries the items as built here, after insertData has
        // stamped them with the head id and check number.
        PurchaseQualityCheckHead qualityCheckHead = publishCheck(purchaseQualityCheckHead, purchaseQualityCheckItems);
        PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO = new PurchaseQualityCheckHeadVO();
        BeanUtils.copyProperties(qualityCheckHead,purchaseQualityCheckHeadVO);
        purchaseQualityCheckHeadVO.setPurchaseQualityCheckItemList(purchaseQualityCheckItems);
        return purchaseQualityCheckHeadVO;
    }

    /**
     * Calls the ERP interface "getQualityCheckHead" for the current tenant with an empty JSON
     * body; nothing is returned to the caller.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount,"getQualityCheckHead",new JSONObject());
    }

    /**
     * ids is a comma-separated list. Heads whose returnState is "1" are skipped, and each
     * remaining head is pushed in its own "pushQualityCheckHead" call under the current tenant.
     * For example, "a,b,c" where b has returnState "1" pushes a and c.
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseQualityCheckHead> purchaseQualityCheckHeadList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseQualityCheckHead purchaseQualityCheckHead : purchaseQualityCheckHeadList) {
            String elsAccount = TenantContext.getTenant();
            interfaceUtil.callInterface(elsAccount,"pushQualityCheckHead",purchaseQualityCheckHead);
        }
    }

    /**
     * Clones a check and its items into a new check with NEW status, a fresh number and the
     * current user as creator and updater. A blank id or a head that cannot be found makes it a
     * no-op.
     */
    @Override
    public void copy(String id) {
        if (StringUtils.isNotBlank(id)) {
            LoginUser sysUser = SysUtil.getLoginUser();
            PurchaseQualityCheckHead checkHead = getById(id);
            List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectByMainId(id);
            if (checkHead != null) {
                checkHead.setId(null);
                //状态
                checkHead.setCheckStatus(CheckStatusEnum.NEW.getValue());
                // The copy gets a newly generated relationId instead of keeping the source's link.
                checkHead.setRelationId(IdWorker.getIdStr());
                //质检单号
                checkHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmCheckNumber", checkHead));
                checkHead.setCreateBy(sysUser.getSubAccount());
                checkHead.setCreateById(sysUser.getId());
                checkHead.setCreateTime(new Date());
                checkHead.setUpdateTime(new Date());
                checkHead.setUpdateBy(sysUser.getSubAccount());
                checkHead.setUpdateById(sysUser.getId());
            } else {
                return;
            }

            // publishAudit is saved around setDefualtValue for the same reason as in saveMain, so
            // the copied value wins over template defaults.
            String publishAudit = checkHead.getPublishAudit();
            setDefualtValue(checkHead);
            // Source type is derived from the receipt number and not copied: blank means MANUAL,
            // otherwise DELIVERY_VOUCHER.
            if(StringUtils.isBlank(checkHead.getSrmReceiptNumber())){
                checkHead.setSourceType(CheckSourceTypeEnum.MANUAL.getValue());
            }else {
                checkHead.setSourceType(CheckSourceTypeEnum.DELIVERY_VOUCHER.getValue());
            }
            if (StringUtils.isNotBlank(publishAudit)) {
                checkHead.setPublishAudit(publishAudit);
            }
            if ("1".equals(checkHead.getPublishAudit())) {
                checkHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                checkHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            // The head is inserted first so that checkHead.getId() holds the new id when it is
            // stamped on the items below.
            purchaseQualityCheckHeadMapper.insert(checkHead);
            // Inspection results (damage quantity, defect count, standards, test result,
            // conclusion, bad reasons and classification) are cleared so the copy starts
            // unchecked. The items' creator and updater use the user's real name, while the head
            // uses the sub-account.
            for (PurchaseQualityCheckItem entity : purchaseQualityCheckItemList) {
                SysUtil.setSysParam(entity,checkHead);
                entity.setUpdateTime(new Date());
                entity.setCreateTime(new Date());
                entity.setCreateBy(sysUser.getRealname());
                entity.setUpdateBy(sysUser.getRealname());
                //外键设置
                entity.setHeadId(checkHead.getId());
                entity.setCheckNumber(checkHead.getCheckNumber());
                entity.setCheckDamageQuantity(null);
                entity.setNumberDefectiveProducts(null);
                entity.setCheckStandards(null);
                entity.setTestResult(null);
                entity.setDecisionConclusion(null);
                entity.setBadReasons(null);
                entity.setBadClassification(null);
            }
            // insertData sets the head id and check number again and nulls the copied item ids, so
            // the items are inserted as new rows under the new head.
            insertData(checkHead,purchaseQualityCheckItemList);
        }
    }

    /**
     * Returns the head as JSON with dictionary text filled in by the dictAspect bean, then adds
     * purchaseName. That name comes from the enterprise record of the head's elsAccount, or from
     * the login user's enterprise name when no record is found.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseQualityCheckHead purchaseQualityCheckHead = getById(id);
        Result<?> result = Result.ok(purchaseQualityCheckHead);
        // 解析字典文本
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // The cast expects parseDictText to have left a JSONObject in the result.
        JSONObject jsonObject = (JSONObject)result.getResult();
        String elsAccount = purchaseQualityCheckHead.getElsAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)){
            jsonObject.put("purchaseName",elsEnterpriseInfoDTO.getName());
        }else {
            LoginUser loginUser = SysUtil.getLoginUser();
            if(ObjectUtil.isNotEmpty(loginUser)){
                jsonObject.put("purchaseName",loginUser.getEnterpriseName());
            }
        }

        return jsonObject;
    }

}

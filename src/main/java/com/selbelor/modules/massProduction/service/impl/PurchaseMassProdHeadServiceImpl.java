/*
 * Manages purchaser-side mass-production documents: a head row with PPAP items and sample-check
 * items, plus a mirror head and PPAP items on the supplier (sale) side. Save and submit calls
 * write the head first, then insertData stamps every item with the head's id, relation id, serial
 * number and a newly generated item number; updates delete all items of the head and reinsert
 * them. When supplierPpapFile is "1", submitting also inserts a sale head, copies the PPAP items
 * to it, links the two heads through relationId and messages the supplier account. A document
 * moves from new through wait-upload or wait-confirm to confirmed, and a confirmed one may be
 * pushed out as a material source record.
 */
package com.selbelor.modules.massProduction.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;
import com.selbelor.modules.massProduction.enums.I18nMassProdMsgEnum;
import com.selbelor.modules.massProduction.enums.MassProdEnum;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.mapper.PurchaseMassProdSampleItemMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdHeadMapper;
import com.selbelor.modules.massProduction.mapper.SaleMassProdPpapItemMapper;
import com.selbelor.modules.massProduction.rpc.service.MassProductBaseRpcService;
import com.selbelor.modules.massProduction.rpc.service.PurcMaterSourRpcService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;
import com.selbelor.modules.massProduction.service.SaleMassProdPpapItemService;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdConfirmVo;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.api.enumerate.MaterialSourceTypeApiEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 量产信息表头表
 */
@Service
public class PurchaseMassProdHeadServiceImpl extends BaseServiceImpl<PurchaseMassProdHeadMapper, PurchaseMassProdHead> implements PurchaseMassProdHeadService {

    /**
     * Mappers serve single-row insert, update, delete and select-by-head calls, while the matching
     * services are used only for saveBatch of item lists.
     */
    @Resource
    private PurchaseMassProdHeadMapper purchaseMassProdHeadMapper;

    @Resource
    private PurchaseMassProdPpapItemMapper ppapItemMapper;

    @Resource
    private PurchaseMassProdPpapItemService purchaseMassProdPpapItemService;

    @Resource
    private PurchaseMassProdSampleItemMapper purchaseMassProdSampleItemMapper;
    @Resource
    private PurchaseMassProdSampleItemService purchaseMassProdSampleItemService;
    @Resource
    private SaleMassProdHeadMapper saleMassProdHeadMapper;
    @Resource
    private PurcMaterSourRpcService sourRpcService;
    @Resource
    private SaleMassProdPpapItemMapper saleMassProdPpapItemMapper;
    @Resource
    private SaleMassProdPpapItemService saleMassProdPpapItemService;
    @Autowired
    private MassProductBaseRpcService baseRpcService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Removes both kinds of purchase-side child rows for one head id; sale-side copies are not
     * touched. Updates call it just before insertData so the items are replaced wholesale instead
     * of merged.
     */
    private void delMassProdItem(String headId){
        ppapItemMapper.deleteByMainId(headId);
        purchaseMassProdSampleItemMapper.deleteByMainId(headId);
    }

    /**
     * Must run after the head has its id, since every item takes the head's id, relation id and
     * serial number as they are at call time. Each item gets its own number from the code
     * generator, so reinserted items are renumbered rather than keeping their previous numbers.
     */
    private void insertData(PurchaseMassProdHead purchaseMassProdHead,
                                                  List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
                                                  List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList
                                                  ){
        // A null or empty list is skipped, which lets callers such as confirm pass null to leave
        // PPAP items alone.
        if (!CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList)) {
            for (PurchaseMassProdPpapItem entity : purchaseMassMassProdPpapItemList) {
                //单据编号赋值
                entity.setDocumentsSerialNumber(purchaseMassProdHead.getDocumentsSerialNumber());
                //赋值ppap行项目编号
                entity.setItemNumber(baseRpcService.getNextCode("srmMassProdPpapNumber", entity));
                //外键设置
                entity.setHeadId(purchaseMassProdHead.getId());
                entity.setRelationId(purchaseMassProdHead.getRelationId());
                SysUtil.setSysParam(entity, purchaseMassProdHead);
            }
            // publishPpapItem later reads the ids of these saved items as sourceId, so it has to
            // be called after this save.
            purchaseMassProdPpapItemService.saveBatch(purchaseMassMassProdPpapItemList);
        }

        // Sample items follow the same stamping as PPAP items but draw their numbers from a
        // separate sequence.
        if (!CollectionUtils.isEmpty(purchaseMassProdSampleItemList)) {
            for (PurchaseMassProdSampleItem entity : purchaseMassProdSampleItemList) {
                //单据编号赋值
                entity.setDocumentsSerialNumber(purchaseMassProdHead.getDocumentsSerialNumber());
                //赋值样品检查行项目编号
                entity.setItemNumber(baseRpcService.getNextCode("srmMassProdSampleCheckNumber", entity));
                //外键设置
                entity.setHeadId(purchaseMassProdHead.getId());
                entity.setRelationId(purchaseMassProdHead.getRelationId());
                SysUtil.setSysParam(entity, purchaseMassProdHead);
            }
            purchaseMassProdSampleItemService.saveBatch(purchaseMassProdSampleItemList);
        }
    }

    /**
     * Copies each purchase PPAP item into a new sale item for the supplier. The first argument
     * becomes the sale item's relationId and the second its headId; callers pass the purchase head
     * id first and the sale head id second, so each sale item hangs under the sale head and points
     * back to the purchase head. sourceId keeps the link to the individual purchase item.
     */
    private void publishPpapItem(String relationId, String headId, String supplierElsAccount, List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList){
        List<SaleMassProdPpapItem> saleMassProdPpapItemList = new ArrayList<>();
        for (PurchaseMassProdPpapItem entity : purchaseMassMassProdPpapItemList) {
            SaleMassProdPpapItem saleMassProdPpapItem = new SaleMassProdPpapItem();
            BeanUtils.copyProperties(entity,saleMassProdPpapItem);
            saleMassProdPpapItem.setRelationId(relationId);
            saleMassProdPpapItem.setSourceId(entity.getId());
            saleMassProdPpapItem.setHeadId(headId);
            saleMassProdPpapItem.setElsAccount(supplierElsAccount);
            // Clearing the copied id makes the batch save insert a new row instead of reusing the
            // purchase item's id.
            saleMassProdPpapItem.setId(null);
            saleMassProdPpapItemList.add(saleMassProdPpapItem);
        }
        // Callers only reach this after asserting the PPAP list is not empty when sending to the
        // supplier.
        saleMassProdPpapItemService.saveBatch(saleMassProdPpapItemList);
    }

    /**
     * Builds a material source record from a confirmed head and saves it through the material
     * source RPC. It needs at least one default template of type materialSource, since the first
     * entry is read without a size check. The head's supplier account becomes the source's target
     * account and its validity window becomes the source's effective and expiry dates.
     */
    @Override
    public void pushToSource(PurchaseMassProdHead purchaseMassProdHead){
        PurchaseMaterialSourceDTO purchaseMaterialSource = new PurchaseMaterialSourceDTO();
        Date now = new Date();

        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("materialSource");

        // An empty template list makes get(0) throw, which aborts the push; the version is stored
        // as its string form.
        purchaseMaterialSource.setTemplateNumber(templateList.get(0).getTemplateNumber()); //模板编号
        purchaseMaterialSource.setTemplateName(templateList.get(0).getTemplateName()); //模板名称
        purchaseMaterialSource.setTemplateVersion(templateList.get(0).getTemplateVersion().toString()); //模板版本
        purchaseMaterialSource.setTemplateAccount(templateList.get(0).getElsAccount()); //来源模板发布账户

        purchaseMaterialSource.setBusAccount(purchaseMassProdHead.getElsAccount());
        //供源编号
        purchaseMaterialSource.setSourceId(baseRpcService.getNextCode("materialSourceNumber", purchaseMaterialSource));
        //来源:量产
        purchaseMaterialSource.setMaterialSourceType(MaterialSourceTypeApiEnum.MASS_PRODUCT.value());
        //来源类型
        purchaseMaterialSource.setSourceType(null);

        //物料编号
        purchaseMaterialSource.setMaterialNumber(purchaseMassProdHead.getMaterialCode());
        //物料描述
        purchaseMaterialSource.setMaterialDesc(purchaseMassProdHead.getMaterialDesc());
        //销售物料编号
        purchaseMaterialSource.setSaleMaterialNumber(purchaseMassProdHead.getSupplierErpCode());
        //工厂
        purchaseMaterialSource.setFactory(purchaseMassProdHead.getFactory());
        purchaseMaterialSource.setFactoryName(purchaseMassProdHead.getFactoryName());

        //供应商编号-对应采购表头的ELS账户
        purchaseMaterialSource.setToElsAccount(purchaseMassProdHead.getSupplierElsAccount()); //供应商代码
        purchaseMaterialSource.setToElsDesc(purchaseMassProdHead.getSupplierName());//供应商名称

        //物料类别
        purchaseMaterialSource.setMaterialCategory(purchaseMassProdHead.getMaterialType());
        //采购组织
        purchaseMaterialSource.setPurchaseOrg(purchaseMassProdHead.getPurchaseOrg());
        purchaseMaterialSource.setPurchaseOrgName(purchaseMassProdHead.getPurchaseOrgName());
        //公司
        purchaseMaterialSource.setCompany(purchaseMassProdHead.getCompany());
        purchaseMaterialSource.setCompanyName(purchaseMassProdHead.getCompanyName());
        //有效期开始结束时间
        purchaseMaterialSource.setEffectiveDate(purchaseMassProdHead.getSourceValidBeginTime());
        purchaseMaterialSource.setExpiryDate(purchaseMassProdHead.getSourceValidEndTime());

        //使用状态-正常
        purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
        // Status and audit status are fixed to normal and audit-finished here, whatever audit
        // fields the head itself carries.
        purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());

        purchaseMaterialSource.setElsAccount(purchaseMassProdHead.getElsAccount());
        // 系统属性赋值
        purchaseMaterialSource.setCreateBy(purchaseMassProdHead.getCreateBy());
        // Creator and updater both come from the head's creator rather than the current login, and
        // both timestamps share one Date.
        purchaseMaterialSource.setUpdateBy(purchaseMassProdHead.getCreateBy());
        purchaseMaterialSource.setCreateTime(now);
        purchaseMaterialSource.setUpdateTime(now);

        sourRpcService.savePurchaseMaterialSource(purchaseMaterialSource);
    }

    private void sendFile(String purchaseHeadId, String saleHeadId, String elsAccount, String toElsAccount){
        AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
        attachmentSendVO.setHeadId(purchaseHeadId);
        attachmentSendVO.setElsAccount(elsAccount);
        Map<String, String> toSend = Maps.newHashMap();
        toSend.put(saleHeadId, toElsAccount);
        attachmentSendVO.setToSend(toSend);
        baseRpcService.sendPurchaseFile(attachmentSendVO);
    }

    /**
     * Maps the publish-audit flag to the initial result audit status: "1" gives AUDIT_NEW, while
     * any other value, null included, gives NO_AUDIT_REQUIRED.
     */
    private String getAudiStatus(String pubishAudit){
        return "1".equals(pubishAudit) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
    }

    /**
     * Saves a draft: assigns a new document number, derives the audit status, forces status to new
     * and then inserts items. Unlike the submit and update paths it does not check the validity
     * window.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(PurchaseMassProdHead purchaseMassProdHead,
                         List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
                         List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList
                            ) {
        //量产文件单号赋值
        purchaseMassProdHead.setDocumentsSerialNumber(baseRpcService.getNextCode("srmMassProdDocNumber",purchaseMassProdHead));
        purchaseMassProdHead.setResultAuditStatus(getAudiStatus(purchaseMassProdHead.getPubishAudit()));
        //设置为新建
        purchaseMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_NEW.value());

        // The head is inserted before insertData so the items can take its id as their head id.
        purchaseMassProdHeadMapper.insert(purchaseMassProdHead);
        //明细保存
        insertData(purchaseMassProdHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);
    }

    /**
     * Every AssertI18nUtil.isTrue call in this class is given the condition that must stop the
     * operation, paired with the message for that case. Here the stopping case is a begin time
     * later than the end time; if either date is null the check passes.
     */
    private void validStartTimeAndEndTime(Date startTime, Date endTime){
        // Example: begin at 2000 ms and end at 1000 ms gives true and the update is refused; equal
        // times give false and pass.
        boolean bool = (startTime != null && endTime != null && startTime.getTime() > endTime.getTime());
        AssertI18nUtil.isTrue(bool, I18nMassProdMsgEnum.STARTTIME_GT_ENDTIME);
    }

    /**
     * Edits a draft. The stored record must exist and still be new, and the document status and
     * serial number are copied from it so the caller cannot change them through this call.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMassProdHead prodHead,
                           List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
                           List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
        validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(),prodHead.getSourceValidEndTime());
        PurchaseMassProdHead oldRecord = baseMapper.selectById(prodHead.getId());
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);

        // Status and serial number are taken from the stored row, not from the incoming object.
        prodHead.setDocumentsStatus(oldRecord.getDocumentsStatus());
        prodHead.setDocumentsSerialNumber(oldRecord.getDocumentsSerialNumber());
        prodHead.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));

        // A count of zero rows updated is reported as a record that has lost effect.
        int updateCount = purchaseMassProdHeadMapper.updateById(prodHead);
        AssertI18nUtil.isTrue(updateCount<=0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        //删除明细
        delMassProdItem(prodHead.getId());
        //明细保存
        insertData(prodHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);
    }

    /**
     * Creates and submits in one step. The status starts as wait-confirm; sending to the supplier
     * switches it to wait-upload-file, and when neither sending nor publish audit is "1" it
     * becomes confirmed. Example: supplierPpapFile "0" with pubishAudit "1" stays wait-confirm
     * with audit status AUDIT_NEW.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void newSubmit(PurchaseMassProdHead prodHead,
                          List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
                          List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {
        validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(),prodHead.getSourceValidEndTime());
        prodHead.setDocumentsSerialNumber(baseRpcService.getNextCode("srmMassProdDocNumber",prodHead));
        prodHead.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
        //设置为待确认
        prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value());

        // Stays null unless the document is sent to the supplier; publishPpapItem is only reached
        // in that case.
        String relationId = null;
        //发布给销售方上传ppap文件
        if ("1".equals(prodHead.getSupplierPpapFile())){
            // Sending requires a supplier account and at least one PPAP item, since those items
            // are what the supplier is asked to fill.
            AssertI18nUtil.isTrue(StrUtil.isBlank(prodHead.getSupplierElsAccount()),I18nMassProdMsgEnum.MASS_PROD_NEED_SALE);
            AssertI18nUtil.isTrue(CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList),I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP);
            prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value());
            //发布对象
            String purchaseId = IdWorker.getIdStr();
            prodHead.setId(purchaseId);

            SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
            BeanUtils.copyProperties(prodHead,saleMassProdHead);
            saleMassProdHead.setRelationId(prodHead.getId());
            // The sale head's business account is the current tenant, and its own account is the
            // supplier's, so it belongs to the supplier side.
            saleMassProdHead.setBusAccount(TenantContext.getTenant());
            saleMassProdHead.setUploadPpap("0");
            saleMassProdHead.setElsAccount(prodHead.getSupplierElsAccount());
            saleMassProdHead.setId(null);
            saleMassProdHeadMapper.insert(saleMassProdHead);
            // Reading the id after insert gives the sale head's new id, which becomes the purchase
            // head's relationId and so links the two heads both ways.
            relationId = saleMassProdHead.getId();
            prodHead.setRelationId(relationId);

            //发送消息
            BusMessageVO messageVO = BusMessageVO.builder()
                    .businessId(prodHead.getId())
                    .msgConfigCode("massProdHead_publish")
                    .businessBean("massProdBusDataServiceImpl")
                    .receiveAccount(prodHead.getSupplierElsAccount())
                    .build();
            // The message names the purchase head id as its business id and goes to the supplier
            // account.
            super.sendMessage(messageVO);
        }

        //只有是不走审核，但也不是发送给销售流程 直接设置为已确认
        if (!"1".equals(prodHead.getSupplierPpapFile()) && !"1".equals(prodHead.getPubishAudit())){
            // Only documents that are neither sent to the supplier nor audited skip the waiting
            // states and are confirmed at once.
            prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
        }
        // Inserted only after relationId is set, so the stored head already points at its sale
        // head.
        baseMapper.insert(prodHead);
        //明细保存
        insertData(prodHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);

        // Runs after insertData because the sale copies take the saved purchase items' ids as
        // sourceId.
        if (Objects.equals("1",prodHead.getSupplierPpapFile())){
            publishPpapItem(prodHead.getId(),relationId,prodHead.getSupplierElsAccount(),purchaseMassMassProdPpapItemList);
        }
    }

    /**
     * Submits an existing draft. It mirrors newSubmit but keeps the stored serial number, updates
     * instead of inserts, and replaces the items. The record must exist and still be new.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateSubmit(PurchaseMassProdHead prodHead,
                             List<PurchaseMassProdPpapItem> purchaseMassMassProdPpapItemList,
                             List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList) {

        validStartTimeAndEndTime(prodHead.getSourceValidBeginTime(),prodHead.getSourceValidEndTime());
        PurchaseMassProdHead oldRecord = baseMapper.selectById(prodHead.getId());
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);

        //设置为待确认
        prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value());

        // The serial number comes from the stored row; the incoming one is ignored.
        prodHead.setDocumentsSerialNumber(oldRecord.getDocumentsSerialNumber());
        prodHead.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
        String relationId = null;
        //发布给销售方上传ppap文件
        if ("1".equals(prodHead.getSupplierPpapFile())){
            AssertI18nUtil.isTrue(StrUtil.isBlank(prodHead.getSupplierElsAccount()),I18nMassProdMsgEnum.MASS_PROD_NEED_SALE);
            AssertI18nUtil.isTrue(CollectionUtils.isEmpty(purchaseMassMassProdPpapItemList),I18nMassProdMsgEnum.MASS_PROD_NEED_PPAP);

            // The purchase head already has an id here, so no id is generated before building the
            // sale head.
            prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value());
            SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
            BeanUtils.copyProperties(prodHead,saleMassProdHead);
            saleMassProdHead.setRelationId(prodHead.getId());
            // Here the sale head's business account is the stored head's own account, rather than
            // the tenant context used in newSubmit.
            saleMassProdHead.setBusAccount(oldRecord.getElsAccount());
            saleMassProdHead.setUploadPpap("0");
            saleMassProdHead.setElsAccount(prodHead.getSupplierElsAccount());
            saleMassProdHead.setId(null);
            saleMassProdHeadMapper.insert(saleMassProdHead);
            relationId = saleMassProdHead.getId();
            // A new sale head is inserted on each such submit, and the purchase head's relationId
            // is pointed at it.
            prodHead.setRelationId(relationId);

            //组装采购方名称
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(prodHead));
            String elsAccount = prodHead.getElsAccount();
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
            if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
                jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
            } else {
                LoginUserDTO loginUser = SysUtil.getLoginUser();
                if (ObjectUtil.isNotEmpty(loginUser)) {
                    jsonObject.put("purchaseName", loginUser.getCompanyName());
                }
            }

            //发送消息
            BusMessageVO messageVO = BusMessageVO.builder()
                    .businessId(prodHead.getId())
                    .msgConfigCode("massProdHead_publish")
                    .businessBean("massProdBusDataServiceImpl")
                    .receiveAccount(prodHead.getSupplierElsAccount())
                    .build();
            // The message goes to the supplier with the purchase head id as business id, as in
            // newSubmit.
            super.sendMessage(messageVO);
        }

        if (!"1".equals(prodHead.getSupplierPpapFile()) && !"1".equals(prodHead.getPubishAudit())){
            prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
        }

        // A count of zero rows updated is reported as a record that has lost effect, and the items
        // are left as they were.
        int updateCount = baseMapper.updateById(prodHead);
        AssertI18nUtil.isTrue(updateCount<=0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        //删除明细-后续更新
        delMassProdItem(prodHead.getId());
        //明细保存
        insertData(prodHead, purchaseMassMassProdPpapItemList, purchaseMassProdSampleItemList);

        // The PPAP copies use the ids given to the items that insertData has just reinserted.
        if (Objects.equals("1",prodHead.getSupplierPpapFile())){
            publishPpapItem(prodHead.getId(),relationId,prodHead.getSupplierElsAccount(),purchaseMassMassProdPpapItemList);
        }
    }

    /**
     * Deletes one document with its items and its linked sale head. Documents in audit or already
     * audited are refused outright. Past that, only a new document, or a wait-confirm one whose
     * audit status is AUDIT_NEW, may be deleted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delMain(String id) {
        PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        // Throws a translated message directly instead of going through the assert helper.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(oldRecord.getResultAuditStatus())
                || AuditStatusEnum.AUDIT_FINISH.getValue().equals(oldRecord.getResultAuditStatus()))
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        // Because && binds tighter than ||, this reads as new OR (wait-confirm AND audit new); a
        // new document passes whatever its audit status.
        boolean bool = (MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus())
                || (MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()))
                && AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()));
        //只有新建或待确认且审批未提交的单据能删除
        AssertI18nUtil.isTrue(!bool, I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);

        delMassProdItem(id);
        purchaseMassProdHeadMapper.deleteById(id);
        // Deletes by the stored relationId; when the document was never sent, that id belongs to
        // no sale head.
        saleMassProdHeadMapper.deleteById(oldRecord.getRelationId());
    }

    /**
     * Deletes each id in turn using the same status rule as delMain but without its separate
     * in-audit check. Within the single transaction, the first failing id rolls back every
     * deletion made so far.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delBatchMain(List<String> idList) {
        // Ids are handled one by one; the same id given twice fails on its second pass because the
        // record no longer exists.
        for (Serializable id:idList) {
            PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
            AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
            boolean bool = (MassProdEnum.HEAD_DOC_STATUS_NEW.value().equals(oldRecord.getDocumentsStatus())
                    || (MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value().equals(oldRecord.getDocumentsStatus()))
                    && AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus()));
            //只有新建或待确认且审批未提交的单据能删除
            AssertI18nUtil.isTrue(!bool, I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_NEW);
            delMassProdItem(id.toString());
            purchaseMassProdHeadMapper.deleteById(id);
            saleMassProdHeadMapper.deleteById(oldRecord.getRelationId());
        }
    }

    /**
     * Re-saves a wait-confirm document: resets its audit status from the publish-audit flag and
     * replaces only its sample items. Allowed only when the audit status is blank, rejected, new
     * or no-audit-required.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateWaitConfirm(PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
        PurchaseMassProdHead oldRecord = baseMapper.selectById(purchaseMassProdConfirmVo.getId());
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        //只有待确认能操作
        AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value()
                .equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);
        // The stopping case is a non-blank audit status other than rejected, new or
        // no-audit-required, for example one that is in audit or already audited.
        AssertI18nUtil.isTrue(StrUtil.isNotBlank(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus()), I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);

        //审批状态
        oldRecord.setResultAuditStatus(getAudiStatus(oldRecord.getPubishAudit()));
        int updateCount = baseMapper.updateById(oldRecord);
        AssertI18nUtil.isTrue(updateCount<=0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        // Only sample items are replaced; passing null PPAP items to insertData leaves the
        // existing PPAP rows in place.
        purchaseMassProdSampleItemMapper.deleteByMainId(oldRecord.getId());
        insertData(oldRecord, null, purchaseMassProdConfirmVo.getPurchaseMassProdSampleItemList());
    }

    /**
     * Confirms a wait-confirm document under the same audit-status rule as updateWaitConfirm.
     * Without publish audit the document becomes confirmed; the new status is copied to the linked
     * sale head, a material source is pushed if requested, and the sample items are replaced.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void confirm(PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
        PurchaseMassProdHead oldRecord = baseMapper.selectById(purchaseMassProdConfirmVo.getId());
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        //只有待确认能操作
        AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value()
                .equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);
        AssertI18nUtil.isTrue(StrUtil.isNotBlank(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus()), I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);



        // With pubishAudit "1" the status is left at wait-confirm, so the push below is skipped
        // and the update only saves the record as read.
        if (!Objects.equals(oldRecord.getPubishAudit(),"1")){
            oldRecord.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value());
        }
        int updateCount = baseMapper.updateById(oldRecord);
        AssertI18nUtil.isTrue(updateCount<=0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        // The sale head gets an entity carrying just its id and the new status, so only the status
        // is meant to change there.
        if (StrUtil.isNotBlank(oldRecord.getRelationId())){
            SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
            saleMassProdHead.setDocumentsStatus(oldRecord.getDocumentsStatus());
            saleMassProdHead.setId(oldRecord.getRelationId());
            saleMassProdHeadMapper.updateById(saleMassProdHead);

        }
        //下发到物料供源
        if (Objects.equals("1",oldRecord.getPushToSource())
                && MassProdEnum.HEAD_DOC_STATUS_HAS_CONFIRM.value().equals(oldRecord.getDocumentsStatus())){
            // Pushed only when both the push flag is "1" and the status just became confirmed.
            pushToSource(oldRecord);
        }

        // Sample items are replaced last; insertData gives them new item numbers.
        purchaseMassProdSampleItemMapper.deleteByMainId(oldRecord.getId());
        insertData(oldRecord, null, purchaseMassProdConfirmVo.getPurchaseMassProdSampleItemList());
    }

    /**
     * Returns a wait-confirm document to the supplier for new PPAP files. It must have been sent
     * to the supplier and pass the same audit-status rule as confirm. Both the purchase and sale
     * heads go back to wait-upload-file, and the sale head's upload flag is reset to "0".
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void sendBackToSale(String id) {
        AssertI18nUtil.isTrue(StrUtil.isBlank(id), I18nBaseEnum.RECORD_ID_IS_NULL);
        PurchaseMassProdHead oldRecord = baseMapper.selectById(id);
        AssertI18nUtil.isTrue(oldRecord == null, I18nMassProdMsgEnum.MASS_PROD_RECORD_NOT_EXIST);
        // The stopping case is a document that was never marked to be sent to the supplier.
        AssertI18nUtil.isTrue(!"1".equals(oldRecord.getSupplierPpapFile()),I18nMassProdMsgEnum.MASS_PROD_NOT_SEND_TO_SALE);
        //只有待确认能操作
        AssertI18nUtil.isTrue(!MassProdEnum.HEAD_DOC_STATUS_WAIT_CONFIRM.value()
                .equals(oldRecord.getDocumentsStatus()), I18nMassProdMsgEnum.MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM);

        AssertI18nUtil.isTrue(StrUtil.isNotBlank(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.AUDIT_NEW.getValue().equals(oldRecord.getResultAuditStatus())
                        && !AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(oldRecord.getResultAuditStatus()), I18nMassProdMsgEnum.MASS_PROD_AUDI_STATUS_NOT_NULL);

        //重新发布-还原状态和发送标记
        oldRecord.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value());
        // The audit status restarts from the publish-audit flag, so an audited document begins its
        // audit again.
        oldRecord.setResultAuditStatus(getAudiStatus(oldRecord.getPubishAudit()));
        int updateCount = baseMapper.updateById(oldRecord);
        AssertI18nUtil.isTrue(updateCount<=0, I18nBaseEnum.RECODE_LOSE_EFFICACY);

        // A fresh entity carrying only the id, status and upload flag, applied to the sale head
        // named by relationId.
        SaleMassProdHead saleMassProdHead = new SaleMassProdHead();
        //状态改为待上传文件并且上传标记设置为0
        saleMassProdHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_WAIT_UPLOAD_FILE.value());
        saleMassProdHead.setUploadPpap("0");
        saleMassProdHead.setId(oldRecord.getRelationId());
        saleMassProdHeadMapper.updateById(saleMassProdHead);
    }

    //量产复制
    @Override
    public void copy(String id) {
        // Copies a document as a new draft with a new serial number, new-status and fresh audit
        // status, and creator and updater taken from the current login. A blank id or a missing
        // record does nothing. PPAP and sample items are copied with their original item numbers,
        // unlike insertData, which renumbers them.
        if(StrUtil.isNotBlank(id)){
            PurchaseMassProdHead prodHead = (PurchaseMassProdHead)this.getById(id);
            if(prodHead != null){
                // 新的单据号
                String docNo = baseRpcService.getNextCode("srmMassProdDocNumber", prodHead);
                prodHead.setDocumentsSerialNumber(docNo);
                //设置审批状态
                prodHead.setResultAuditStatus(getAudiStatus(prodHead.getPubishAudit()));
                // 状态为新建
                prodHead.setDocumentsStatus(MassProdEnum.HEAD_DOC_STATUS_NEW.value());
                prodHead.setId(null);
                // The copy's relationId is a newly generated id, not the source document's sale
                // head id.
                prodHead.setRelationId(IdWorker.getIdStr());
                LoginUserDTO loginUser = SysUtil.getLoginUser();
                prodHead.setCreateTime(new Date());
                prodHead.setCreateBy(loginUser.getSubAccount());
                prodHead.setCreateById(loginUser.getId());
                prodHead.setUpdateTime(new Date());
                prodHead.setUpdateBy(loginUser.getSubAccount());
                prodHead.setUpdateById(loginUser.getId());
                // The copied items take the id that this insert gives the new head, so the insert
                // has to come first.
                purchaseMassProdHeadMapper.insert(prodHead);
                //复制Ppap项目
                List<PurchaseMassProdPpapItem> purchaseMassProdPpapItems = this.ppapItemMapper.selectByMainId(id);
                if(!CollectionUtils.isEmpty(purchaseMassProdPpapItems)){
                    for(PurchaseMassProdPpapItem entity : purchaseMassProdPpapItems){
                        // Clearing each loaded item's id makes saveBatch insert new rows instead
                        // of touching the source document's items.
                        entity.setId(null);
                        entity.setDocumentsSerialNumber(prodHead.getDocumentsSerialNumber());
                        entity.setHeadId(prodHead.getId());
                        entity.setRelationId(prodHead.getRelationId());
                        SysUtil.setSysParam(entity, prodHead);
                    }
                    purchaseMassProdPpapItemService.saveBatch(purchaseMassProdPpapItems);
                }
                //复制样品检查项
                List<PurchaseMassProdSampleItem> sampleItemList = this.purchaseMassProdSampleItemMapper.selectByMainId(id);
                if(!CollectionUtils.isEmpty(sampleItemList)){
                    for(PurchaseMassProdSampleItem entity : sampleItemList){
                        entity.setId(null);
                        entity.setDocumentsSerialNumber(prodHead.getDocumentsSerialNumber());
                        entity.setHeadId(prodHead.getId());
                        entity.setRelationId(prodHead.getRelationId());
                        SysUtil.setSysParam(entity, prodHead);
                    }
                    purchaseMassProdSampleItemService.saveBatch(sampleItemList);
                }
            }
        }
    }

    /**
     * Loads the head by id and turns it into a JSON object through the dictionary translation
     * service.
     */
    @Override
    public JSONObject getBusById(String id) {
        PurchaseMassProdHead byId = this.getById(id);
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class)
                .parseJson(byId, new DictTranslateAspectParam());
        return jsonObject;
    }
}

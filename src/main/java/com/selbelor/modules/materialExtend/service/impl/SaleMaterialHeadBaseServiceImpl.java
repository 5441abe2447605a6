/*
 * Keeps sale-side material head documents and their child records (knowledge, other/after-sales,
 * SaleMaterialHeadQt and material attachments), and on submit mirrors them into purchase-side
 * records. add creates a head in NEW status with child rows, edit rewrites the sale side in place,
 * and submit either creates purchase twins for a NEW document or rewrites the existing twins for a
 * REJECT, CONFIRM or SALE_CONFIRM document, then publishes a bus message. Each sale row and its
 * purchase twin point at each other: the sale row's relationId is the twin's id, and the twin's
 * relationId is the sale row's id. checkGoods and add briefly switch TenantContext to
 * DBElsaccout.DB_ELSACCOUT to query purchase tables, then restore the caller's tenant.
 */
package com.selbelor.modules.materialExtend.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendsMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadQt;
import com.selbelor.modules.materialExtend.enumerate.AuditStatusEnum;
import com.selbelor.modules.materialExtend.enumerate.DBElsaccout;
import com.selbelor.modules.materialExtend.enumerate.MaterialHeadBaseStatusEnum;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialHeadBaseMapper;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadBaseMapper;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadKnowledgeMapper;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadOtherMapper;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialHeadQtMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadQtService;
import com.selbelor.modules.materialExtend.service.SaleMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadKnowledgeService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadOtherService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadQtService;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialHeadBaseVO;
import com.selbelor.modules.materialExtend.vo.SaleMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.SaleMaterialHeadBaseVO;
import com.selbelor.modules.materialExtend.vo.SaleMaterialSupplierInfoVO;
import com.selbelor.modules.materialPool.mapper.PurchaseMaterialPoolMapper;
import com.selbelor.modules.materialPool.mapper.SaleMaterialPoolMapper;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.util.ChineseCharToEnUtil;
import com.selbelor.modules.supplier.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 商品头档
 */
@Service
public class SaleMaterialHeadBaseServiceImpl extends BaseServiceImpl<SaleMaterialHeadBaseMapper, SaleMaterialHeadBase> implements SaleMaterialHeadBaseService {

    /**
     * Sale-side child services; submit, edit, add, copy and delete write knowledge, other,
     * SaleMaterialHeadQt and attachment rows through them, always keyed by the sale head id as
     * headId.
     */
    @Autowired
    private SaleMaterialHeadKnowledgeService saleMaterialHeadKnowledgeService;
    @Autowired
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;
    @Resource
    private PurchaseMaterialHeadBaseMapper purchaseMaterialHeadBaseMapper;
    @Autowired
    private SaleMaterialHeadOtherService saleMaterialHeadOtherService;
    @Autowired
    private SaleMaterialHeadQtService saleMaterialHeadQtService;
    @Autowired
    private SaleMaterialAttachmentsService saleMaterialAttachmentsService;
    /**
     * Purchase-side child services; only submit writes through them, creating the mirrored twin of
     * each sale child row under the purchase head id.
     */
    @Autowired
    private PurchaseMaterialHeadKnowledgeService purchaseMaterialHeadKnowledgeService;
    @Autowired
    private PurchaseMaterialHeadOtherService purchaseMaterialHeadOtherService;
    @Autowired
    private PurchaseMaterialHeadQtService purchaseMaterialHeadQtService;
    @Autowired
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;
    /**
     * Remote calls used for numbering (getNextCode) and for the separate base-service attachment
     * records, which submit copies from the sale head to the purchase head.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;
    @Resource
    private PurchaseMaterialHeadExtendsMapper purchaseMaterialHeadExtendsMapper;
    @Resource
    private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService;
    @Resource
    private SaleMaterialPoolMapper saleMaterialPoolMapper;
    @Resource
    private PurchaseMaterialPoolMapper purchaseMaterialPoolMapper;
    @Autowired
    private DictAspect dictAspect;
    /**
     * Mappers used directly by queryById and copy to read every non-deleted child row of a head,
     * so that the newest one by createTime can be picked.
     */
    @Resource
    private SaleMaterialHeadOtherMapper saleMaterialHeadOtherMapper;
    @Resource
    private SaleMaterialHeadQtMapper saleMaterialHeadQtMapper;
    @Resource
    private SaleMaterialHeadKnowledgeMapper saleMaterialHeadKnowledgeMapper;

    /**
     * Plain insert with no defaults filled in; add assigns the id, accounts and statuses before
     * calling it, and child rows are saved separately.
     */
    @Override
    public void saveSaleMaterialHeadBase(SaleMaterialHeadBase saleMaterialHeadBase) {
        baseMapper.insert(saleMaterialHeadBase);
    }

    /**
     * Updates the head row by primary key, so the entity must already carry the id copied from the
     * VO; child rows are not touched here.
     */
    @Override
    public void updateSaleMaterialHeadBase(SaleMaterialHeadBase saleMaterialHeadBase) {
        baseMapper.updateById(saleMaterialHeadBase);
    }

    /**
     * Removes only the head row; delete() calls this and then clears the child rows with the same
     * id as headId.
     */
    @Override
    public void delSaleMaterialHeadBase(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Batch removal of head rows by id; unlike delete(), it leaves child and attachment rows in
     * place.
     */
    @Override
    public void delBatchSaleMaterialHeadBase(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Transaction annotation with rollbackFor RuntimeException, so a runtime failure from any
     * child write, the checkGoods assertion or checkPicture is meant to undo the writes already
     * made in this call.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // Runs first so that a duplicate certificate category in the attachments stops the submit
        // before any row is written.
        checkPicture(saleMaterialHeadBase);
        // 填充供应商信息
        if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
            // Supplier contact fields are copied onto the VO before it is copied into base below,
            // so the persisted head carries the contact, phone, code and name from supplierInfo.
            saleMaterialHeadBase.setContracts(saleMaterialHeadBase.getSupplierInfo().getContracts());
            saleMaterialHeadBase.setContractPhone(saleMaterialHeadBase.getSupplierInfo().getContractPhone());
            saleMaterialHeadBase.setSupplierCode(saleMaterialHeadBase.getSupplierInfo().getSupplierCode());
            saleMaterialHeadBase.setSupplierName(saleMaterialHeadBase.getSupplierInfo().getSupplierName());
        }
        // Fresh purchase-side objects are built on every submit; they are filled only in the
        // branch taken below and saved as new rows or updates of the twins.
        SaleMaterialHeadBase base = new SaleMaterialHeadBase();
        PurchaseMaterialHeadBase purBase = new PurchaseMaterialHeadBase();
        PurchaseMaterialHeadOther purchaseMaterialHeadOther = new PurchaseMaterialHeadOther();
        PurchaseMaterialAfterSalesVO afterSalesVO = new PurchaseMaterialAfterSalesVO();
        PurchaseMaterialHeadKnowledge purchaseMaterialHeadKnowledge = new PurchaseMaterialHeadKnowledge();
        PurchaseMaterialHeadQt purchaseMaterialHeadQt = new PurchaseMaterialHeadQt();
        List<PurchaseMaterialAttachments> attachmentsList = new ArrayList<>();
        List<PurchaseAttachmentDTO> purDTO = new ArrayList<>();
        // BeanUtils copies properties that have the same name on both classes, so base gets only
        // the fields the entity shares with the VO; the nested child objects stay on the VO.
        BeanUtils.copyProperties(saleMaterialHeadBase, base);
        // The stored status always becomes WAIT_PURCHASE_CONFIRM, while the branch below is chosen
        // from the status the VO arrived with, which base no longer holds.
        base.setDocumentStatus(MaterialHeadBaseStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
        // Resubmit branch: a document that was rejected or confirmed already has a purchase head
        // whose id is base.relationId, so its twins are replaced and the head is updated rather
        // than created.
        if (StringUtils.isNotEmpty(saleMaterialHeadBase.getDocumentStatus()) &&
                (saleMaterialHeadBase.getDocumentStatus().equals(MaterialHeadBaseStatusEnum.REJECT.getValue())
                || saleMaterialHeadBase.getDocumentStatus().equals(MaterialHeadBaseStatusEnum.CONFIRM.getValue())
                || saleMaterialHeadBase.getDocumentStatus().equals(MaterialHeadBaseStatusEnum.SALE_CONFIRM.getValue()))) {
            // Audit status is reset to "0" on resubmit, and it reaches purBase through the copy on
            // the next line.
            base.setAuditStatus("0");
            // purBase starts as a copy of the sale head and then takes the existing purchase head
            // id, so updateById at the end of this branch overwrites that purchase row.
            BeanUtils.copyProperties(base, purBase);
            purBase.setBarCode(saleMaterialHeadBase.getBarCode());
            purBase.setId(base.getRelationId());
            //其他信息,采购方售后信息
            SaleMaterialHeadOther other = saleMaterialHeadBase.getOther();
            if (Objects.nonNull(other)) {
                // afterSalesVO is taken from other as it arrived, before getAfterSales and
                // supplierInfo are merged into it below; it later serves as the after-state of the
                // after-sales change record.
                BeanUtils.copyProperties(other, afterSalesVO);
                // A relationId on other means a purchase twin exists, so all purchase other rows
                // under the purchase head are deleted before a new twin is inserted with a fresh
                // id.
                if (StringUtils.isNotEmpty(other.getRelationId())) {
                    purchaseMaterialHeadOtherService.delByMainId(purBase.getId());
                }
                if (Objects.nonNull(saleMaterialHeadBase.getAfterSales())) {
                    // Merge order matters: afterSales fields overwrite other first, then
                    // supplierInfo overwrites any property names the two share.
                    BeanUtils.copyProperties(saleMaterialHeadBase.getAfterSales(), other);
                }
                if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
                    BeanUtils.copyProperties(saleMaterialHeadBase.getSupplierInfo(), other);
                }
                other.setElsAccount(TenantContext.getTenant());
                other.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                other.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                // A new relationId is drawn on every submit, which becomes the id of the newly
                // inserted twin; this is why the old twins are deleted by head id above instead of
                // being updated.
                String relationId = IdWorker.getIdStr();
                other.setHeadId(base.getId());
                other.setRelationId(relationId);

                // An other row that already has an id is updated in place; otherwise it is
                // inserted with a generated id, so other.getId() is always set before the twin is
                // built.
                if (StringUtils.isNotEmpty(other.getId())) {
                    saleMaterialHeadOtherService.updateSaleMaterialHeadOther(other);
                }else {
                    String id = IdWorker.getIdStr();
                    other.setId(id);
                    saleMaterialHeadOtherService.saveSaleMaterialHeadOther(other);
                }
                // The twin swaps the link fields: with sale other id A and relationId B, the
                // purchase row gets id B and relationId A, elsAccount becomes the sale busAccount,
                // and toElsAccount the current tenant.
                BeanUtils.copyProperties(other, purchaseMaterialHeadOther);
                purchaseMaterialHeadOther.setElsAccount(other.getBusAccount());
                purchaseMaterialHeadOther.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadOther.setRelationId(other.getId());
                purchaseMaterialHeadOther.setHeadId(purBase.getId());
                purchaseMaterialHeadOther.setId(other.getRelationId());
                purchaseMaterialHeadOtherService.savePurchaseMaterialHeadOther(purchaseMaterialHeadOther);
            }
            //知识库
            SaleMaterialHeadKnowledge knowledge = saleMaterialHeadBase.getKnowledge();
            // Knowledge follows the same pattern as other: drop the old purchase twins if linked,
            // upsert the sale row with a new relationId, then insert a twin with swapped ids under
            // the purchase head.
            if (Objects.nonNull(knowledge)) {
                if (StringUtils.isNotEmpty(knowledge.getRelationId())) {
                    purchaseMaterialHeadKnowledgeService.delByMainId(purBase.getId());
                }
                knowledge.setElsAccount(TenantContext.getTenant());
                knowledge.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                knowledge.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                String relationId = IdWorker.getIdStr();
                knowledge.setHeadId(base.getId());
                knowledge.setRelationId(relationId);
                if (StringUtils.isNotEmpty(knowledge.getId())) {
                    saleMaterialHeadKnowledgeService.updateSaleMaterialHeadKnowledge(knowledge);
                }else {
                    String id = IdWorker.getIdStr();
                    knowledge.setId(id);
                    saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(knowledge);
                }
                // 同步给采购方
                BeanUtils.copyProperties(knowledge, purchaseMaterialHeadKnowledge);
                purchaseMaterialHeadKnowledge.setElsAccount(knowledge.getBusAccount());
                purchaseMaterialHeadKnowledge.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadKnowledge.setRelationId(knowledge.getId());
                purchaseMaterialHeadKnowledge.setHeadId(purBase.getId());
                purchaseMaterialHeadKnowledge.setId(knowledge.getRelationId());
                purchaseMaterialHeadKnowledgeService.savePurchaseMaterialHeadKnowledge(purchaseMaterialHeadKnowledge);
            }
            SaleMaterialHeadQt qt = saleMaterialHeadBase.getQt();
            // Besides the usual delete-upsert-mirror steps, the SaleMaterialHeadQt record also
            // supplies materialNumber and oldMaterialNumber for the purchase head.
            if (Objects.nonNull(qt)) {
                if (StringUtils.isNotEmpty(qt.getRelationId())) {
                    purchaseMaterialHeadQtService.delByMainId(purBase.getId());
                }
                // These values replace the material numbers that purBase received from base, so
                // the purchase head takes the numbers from the SaleMaterialHeadQt record when one
                // is sent.
                purBase.setMaterialNumber(qt.getMaterialNumber());
                purBase.setOldMaterialNumber(qt.getOldMaterialNumber());
                qt.setElsAccount(TenantContext.getTenant());
                qt.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                qt.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                String relationId = IdWorker.getIdStr();
                qt.setRelationId(relationId);
                qt.setHeadId(base.getId());
                if (StringUtils.isNotEmpty(qt.getId())) {
                    saleMaterialHeadQtService.updateSaleMaterialHeadQt(qt);
                }else {
                    String id = IdWorker.getIdStr();
                    qt.setId(id);
                    saleMaterialHeadQtService.saveSaleMaterialHeadQt(qt);
                }
                // 同步给采购方
                saleMaterialHeadQtService.updateSaleMaterialHeadQt(qt);
                BeanUtils.copyProperties(qt, purchaseMaterialHeadQt);
                purchaseMaterialHeadQt.setElsAccount(qt.getBusAccount());
                purchaseMaterialHeadQt.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadQt.setRelationId(qt.getId());
                purchaseMaterialHeadQt.setHeadId(purBase.getId());
                purchaseMaterialHeadQt.setId(qt.getRelationId());
                purchaseMaterialHeadQtService.savePurchaseMaterialHeadQt(purchaseMaterialHeadQt);
            }
            // In this branch the purchase head's elsAccount is fixed to DBElsaccout.DB_ELSACCOUT
            // and toElsAccount is the sale head's elsAccount; relationId points back to the sale
            // head id.
            purBase.setElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            purBase.setToElsAccount(base.getElsAccount());
            purBase.setRelationId(base.getId());

            // The sale head is written with its new document and audit status before the purchase
            // change record is assembled.
            baseMapper.updateById(base);
            //组装变更信息
            PurchaseMaterialHeadBaseVO oldPurchaseMaterialHeadBaseVO = purchaseMaterialHeadBaseService.selectWithoutElsAccountById(base.getRelationId());
            PurchaseMaterialHeadBase oldPurchaseMaterialHeadBase = SysUtil.copyProperties(oldPurchaseMaterialHeadBaseVO, PurchaseMaterialHeadBase.class);
            PurchaseMaterialAfterSalesVO oldAfterSalesVO = oldPurchaseMaterialHeadBaseVO.getAfterSales();
            // Both snapshots go through generateNotUpdateInfoObj, which clears the three update*
            // fields, so a stored snapshot never contains an earlier snapshot nested inside it.
            purBase.setUpdateBeforeData(JSONObject.toJSONString(generateNotUpdateInfoObj(oldPurchaseMaterialHeadBase, oldPurchaseMaterialHeadBaseVO.getAfterSales())));
            purBase.setUpdateAfterData(JSONObject.toJSONString(generateNotUpdateInfoObj(purBase, afterSalesVO)));
            List<FieldRecordVo> list = new ArrayList<>();
            // Field records are collected separately for the head ("headData") and for the
            // after-sales part ("afterSales"), both keyed by the old purchase head id.
            list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldPurchaseMaterialHeadBase.getId(), "1", oldPurchaseMaterialHeadBase, purBase));
            list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("afterSales", oldPurchaseMaterialHeadBase.getId(), "1", oldAfterSalesVO, afterSalesVO));
            // Bookkeeping fields such as status, audit columns, id, keyWord and the snapshot
            // fields themselves are dropped, so the stored change list shows only business fields.
            String[] excludeFields = {"documentStatus", "createBy", "createById", "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord", "updateById", "updateBeforeData", "updateAfterData", "updateFieldData"};
            List<String> excludeFieldList = Arrays.asList(excludeFields);
            list = list.stream().filter(o -> !excludeFieldList.contains(o.getField())).collect(Collectors.toList());
            purBase.setUpdateFieldData(JSONObject.toJSONString(list));
            // One update writes both the new purchase head data and its before, after and
            // field-change JSON.
            purchaseMaterialHeadBaseService.updateById(purBase);
        }else if (StringUtils.isNotEmpty(saleMaterialHeadBase.getDocumentStatus()) &&
                saleMaterialHeadBase.getDocumentStatus().equals(MaterialHeadBaseStatusEnum.NEW.getValue())) {
            // Only a NEW document is checked for a duplicate purchase product, because only this
            // branch creates a new purchase head.
            checkGoods(saleMaterialHeadBase);
            //生成采购方头档ID
            String headId = IdWorker.getIdStr();
            // The purchase head id is generated up front so that the twin child rows below can
            // carry it as headId before the purchase head itself is inserted.
            base.setRelationId(headId);
            //其他信息,采购方售后信息
            SaleMaterialHeadOther other = saleMaterialHeadBase.getOther();
            // No twins exist yet in this branch, so nothing is deleted; each child is upserted on
            // the sale side and a twin is inserted under headId.
            if (Objects.nonNull(other)) {
                if (Objects.nonNull(saleMaterialHeadBase.getAfterSales())) {
                    BeanUtils.copyProperties(saleMaterialHeadBase.getAfterSales(), other);
                }
                if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
                    BeanUtils.copyProperties(saleMaterialHeadBase.getSupplierInfo(), other);
                }
                other.setElsAccount(TenantContext.getTenant());
                other.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                other.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                String relationId = IdWorker.getIdStr();
                other.setRelationId(relationId);
                other.setHeadId(base.getId());

                if (StringUtils.isNotEmpty(other.getId())) {
                    saleMaterialHeadOtherService.updateSaleMaterialHeadOther(other);
                }else {
                    String id = IdWorker.getIdStr();
                    other.setId(id);
                    saleMaterialHeadOtherService.saveSaleMaterialHeadOther(other);
                }
                BeanUtils.copyProperties(other, purchaseMaterialHeadOther);
                purchaseMaterialHeadOther.setElsAccount(other.getBusAccount());
                purchaseMaterialHeadOther.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadOther.setRelationId(other.getId());
                purchaseMaterialHeadOther.setHeadId(headId);
                purchaseMaterialHeadOther.setId(other.getRelationId());
                purchaseMaterialHeadOtherService.savePurchaseMaterialHeadOther(purchaseMaterialHeadOther);
            }
            //知识库
            SaleMaterialHeadKnowledge knowledge = saleMaterialHeadBase.getKnowledge();
            if (Objects.nonNull(knowledge)) {
                knowledge.setElsAccount(TenantContext.getTenant());
                knowledge.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                knowledge.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                knowledge.setHeadId(base.getId());
                String relationId = IdWorker.getIdStr();
                knowledge.setRelationId(relationId);
                if (StringUtils.isNotEmpty(knowledge.getId())) {
                    saleMaterialHeadKnowledgeService.updateSaleMaterialHeadKnowledge(knowledge);
                }else {
                    String id = IdWorker.getIdStr();
                    knowledge.setId(id);
                    saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(knowledge);
                }
                // 同步给采购方
                BeanUtils.copyProperties(knowledge, purchaseMaterialHeadKnowledge);
                purchaseMaterialHeadKnowledge.setElsAccount(knowledge.getBusAccount());
                purchaseMaterialHeadKnowledge.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadKnowledge.setRelationId(knowledge.getId());
                purchaseMaterialHeadKnowledge.setHeadId(headId);
                purchaseMaterialHeadKnowledge.setId(knowledge.getRelationId());
                purchaseMaterialHeadKnowledgeService.savePurchaseMaterialHeadKnowledge(purchaseMaterialHeadKnowledge);
            }
            SaleMaterialHeadQt qt = saleMaterialHeadBase.getQt();
            if (Objects.nonNull(qt)) {
                purBase.setMaterialNumber(qt.getMaterialNumber());
                purBase.setOldMaterialNumber(qt.getOldMaterialNumber());
                qt.setElsAccount(TenantContext.getTenant());
                qt.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                qt.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                String relationId = IdWorker.getIdStr();
                qt.setRelationId(relationId);
                qt.setHeadId(base.getId());
                if (StringUtils.isNotEmpty(qt.getId())) {
                    saleMaterialHeadQtService.updateSaleMaterialHeadQt(qt);
                }else {
                    String id = IdWorker.getIdStr();
                    qt.setId(id);
                    saleMaterialHeadQtService.saveSaleMaterialHeadQt(qt);
                }
                BeanUtils.copyProperties(qt, purchaseMaterialHeadQt);
                purchaseMaterialHeadQt.setElsAccount(qt.getBusAccount());
                purchaseMaterialHeadQt.setToElsAccount(TenantContext.getTenant());
                purchaseMaterialHeadQt.setRelationId(qt.getId());
                purchaseMaterialHeadQt.setHeadId(headId);
                purchaseMaterialHeadQt.setId(qt.getRelationId());
                purchaseMaterialHeadQtService.savePurchaseMaterialHeadQt(purchaseMaterialHeadQt);
            }
            // purBase is copied from base only after the children are handled, then given the
            // pre-generated id; here elsAccount is the sale busAccount and toElsAccount the
            // current tenant.
            BeanUtils.copyProperties(base, purBase);
            purBase.setBarCode(saleMaterialHeadBase.getBarCode());
            purBase.setId(headId);
            purBase.setElsAccount(base.getBusAccount());
            purBase.setToElsAccount(TenantContext.getTenant());
            purBase.setRelationId(base.getId());
            // The sale head is updated with its new relationId and status, then the purchase head
            // is inserted as a new row.
            baseMapper.updateById(base);
            purchaseMaterialHeadBaseService.savePurchaseMaterialHeadBase(purBase);
        }
        //附件
        List<SaleMaterialAttachments> attachments = saleMaterialHeadBase.getPurchaseAttachments();
        // A non-empty list replaces every existing attachment; an empty list leaves the stored
        // sale and purchase attachments as they are.
        if (!attachments.isEmpty()) {
            saleMaterialAttachmentsService.deleteByMainId(saleMaterialHeadBase.getId());
            purchaseMaterialAttachmentsService.deleteByMainId(saleMaterialHeadBase.getRelationId());
            // Each attachment gets a new id pair cross-linked like the other twins: sale id X with
            // relationId Y produces a purchase attachment with id Y, relationId X and the purchase
            // head as headId.
            for (SaleMaterialAttachments attachmentDTO : attachments) {
                String id = IdWorker.getIdStr();
                String relationId = IdWorker.getIdStr();
                PurchaseMaterialAttachments purchaseMaterialAttachments = new PurchaseMaterialAttachments();
                attachmentDTO.setId(id);
                attachmentDTO.setRelationId(relationId);
                attachmentDTO.setHeadId(base.getId());
                attachmentDTO.setElsAccount(TenantContext.getTenant());
                // An attachment whose certificationStatus is "0" has fbk1 set to
                // AuditStatusEnum.NEW from this module; other statuses keep the fbk1 they were
                // sent with.
                if ("0".equals(attachmentDTO.getCertificationStatus())) {
                    attachmentDTO.setFbk1(AuditStatusEnum.NEW.getValue());
                }
                attachmentDTO.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                attachmentDTO.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                BeanUtils.copyProperties(attachmentDTO, purchaseMaterialAttachments);
                purchaseMaterialAttachments.setId(relationId);
                purchaseMaterialAttachments.setRelationId(id);
                purchaseMaterialAttachments.setElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                purchaseMaterialAttachments.setHeadId(base.getRelationId());
                purchaseMaterialAttachments.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                purchaseMaterialAttachments.setToElsAccount(TenantContext.getTenant());
                attachmentsList.add(purchaseMaterialAttachments);
            }
            // Purchase attachments are saved before the sale ones; both lists are complete at this
            // point because the loop has already assigned every id.
            purchaseMaterialAttachmentsService.saveBatch(attachmentsList);
            saleMaterialAttachmentsService.saveBatch(attachments);
            //通过RPC接口将销售方附件同步为采购方附件
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(base.getRelationId());
            List<SaleAttachmentDTO> list = invokeBaseRpcService.selectSaleAttachmentByMainId(base.getId());
            if (!list.isEmpty()) {
                for (SaleAttachmentDTO dto : list) {
                    PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
                    BeanUtils.copyProperties(dto, purchaseAttachmentDTO);
                    purchaseAttachmentDTO.setHeadId(base.getRelationId());
                    purDTO.add(purchaseAttachmentDTO);
                }
                // Called only when the sale head has base-service attachments, so an empty list
                // never triggers an insert.
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purDTO);
            }
        }
        // 消息
        String urlParam = "id=" + base.getRelationId() + "&templateNumber=" + base.getTemplateNumber() + "&templateAccount=" + base.getTemplateAccount()+ "&templateVersion=" + base.getTemplateVersion();
        LoginUser loginUser = SysUtil.getLoginUser();
        // The sender object carries the purchase account as its elsAccount, so the message appears
        // to come from the purchase side.
        loginUser.setElsAccount(SysUtil.getPurchaseAccount());
        // Only the part of purchasePrincipal before the first "_" is passed on as the sub-account:
        // "P01_X" becomes "P01", and a value without "_" is passed unchanged.
        sendMsg(base.getBusAccount(),base.getToElsAccount(), base.getPurchasePrincipal().split("_")[0], base, urlParam, "materialExtend", "publish", loginUser);
    }
    /**
     * 发送采购系统消息
     *
     * @param toElsAccount
     * @param object
     * @param urlParam
     * @param operateType
     */
    public void sendMsg(String purchaseElsAccount,String toElsAccount, String toElsSubAccount, Object object, String urlParam,
                        String businessType, String operateType, LoginUser loginUser) {
        // Builds a receiver map with a single account and a single sub-account, then delegates to
        // the map-based overload.
        Map<String, List<String>> stringListHashMap = new HashMap<>();
        List<String> toElsAccountList = new ArrayList<>();
        // For a combined value "A_B", B is used when A equals either account passed in, otherwise
        // A; for example "100_7" with toElsAccount "100" gives "7". Parts after the second one are
        // ignored.
        if (toElsSubAccount.contains("_")) {
            String[] splitAccount = toElsSubAccount.split("_");
            if (purchaseElsAccount.equals(splitAccount[0]) || toElsAccount.equals(splitAccount[0])) {
                toElsSubAccount = splitAccount[1];
            } else {
                toElsSubAccount = splitAccount[0];
            }
        }
        toElsAccountList.add(toElsSubAccount);
        stringListHashMap.put(toElsAccount,toElsAccountList);
        // Delegates with the map; any exception from here on is caught and logged by the overload,
        // so a failed message does not propagate to submit.
        this.sendMsg(purchaseElsAccount,stringListHashMap,object,urlParam,businessType,operateType, loginUser);
    }

    /**
     * 发送采购系统消息
     *
     * @param purchaseElsAccount
     * @param receiveElsAccountMap
     * @param object
     * @param urlParam
     * @param businessType
     * @param operateType
     * @param loginUser
     */
    public void sendMsg(String purchaseElsAccount, Map<String, List<String>> receiveElsAccountMap, Object object, String urlParam,
                        String businessType, String operateType, LoginUser loginUser) {
        // All failures, including RPC and MQ errors, are caught and only logged, so the caller
        // never sees an exception from message sending.
        try {
            // Falls back to the current login user when the caller passes none; submit always
            // passes one whose elsAccount it has already changed.
            if(loginUser==null){
                loginUser = SysUtil.getLoginUser();
            }
            log.trace("::: 发送消息:::loginUser is null : {}" + (null == loginUser));
            List<String> keys = new ArrayList<>(receiveElsAccountMap.keySet());
            // The RPC service is fetched from the Spring context at call time rather than injected
            // into a field.
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // receiverMap holds the default contacts per receiving account for this business and
            // operation type; receiveSubAccountMap holds contacts for the sub-accounts that were
            // named explicitly.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, keys, businessType, operateType);
            Map<String, Object> receiveSubAccountMap = coreInvokeSupplierRpcService.getSupplierContactsAccount(receiveElsAccountMap);

            JSONObject msgObj = new JSONObject();
            // Every message gets a freshly generated msgKey, so two sends of the same business
            // object produce two distinct messages.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            // 业务分类
            msgObj.put("businessType", businessType);
            // 操作类型
            msgObj.put("operateType", operateType);
            // 业务对象
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            // 发送人
            msgObj.put("sendObj", loginUser);
            // 接收
            JSONArray array = new JSONArray();
            // Only accounts returned by getSupplierContacts get a receive entry; an account that
            // is only in receiveElsAccountMap produces none.
            Iterator receiverIterator = receiverMap.keySet().iterator();
            while (receiverIterator.hasNext()) {
                String toElsAccount = (String) receiverIterator.next();
                // 如果前台传过来的供应商子账号为空则有系统获取的账号来获取
                Object subAccountList = receiveSubAccountMap.get(toElsAccount);
                // The default contact list is replaced wholesale when explicit sub-account
                // contacts exist; the round-trip through JSON turns either value, whatever its
                // type, into a JSONArray.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                if (null != subAccountList) {
                    toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(subAccountList));
                }
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", urlParam);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            // The whole payload is serialized once and published through MqUtil as a single bus
            // message.
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception ex) {
            log.error(":::sendMsg failed:{}", ex);
        }
    }

    /**
     * Rejects a product when the purchase tenant already has a non-deleted
     * PurchaseMaterialHeadExtends row with the same spec, origin, unit, common name, tax rate and
     * product type.
     */
    @Override
    public void checkGoods(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        //查询商品是否重复--采购系统
        String tenant = TenantContext.getTenant();
        // The caller's tenant is saved and the context is switched so the query reads
        // purchase-side rows; it is restored right after the query.
        TenantContext.setTenant(DBElsaccout.DB_ELSACCOUT.getValue());
        QueryWrapper<PurchaseMaterialHeadExtends> queryWrapper = new QueryWrapper<>();
        // Every condition is an exact equality and all must match, so a product that differs in
        // any single field, such as the tax rate, passes the check.
        queryWrapper.eq("material_spec", saleMaterialHeadBase.getMaterialSpec());
        queryWrapper.eq("place_origin", saleMaterialHeadBase.getPlaceOrigin());
        queryWrapper.eq("basic_unit_measurement", saleMaterialHeadBase.getBasicUnitMeasurement());
        queryWrapper.eq("common_name", saleMaterialHeadBase.getCommonName());
        queryWrapper.eq("tax_rate", saleMaterialHeadBase.getTaxRate());
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        queryWrapper.eq("product_type",saleMaterialHeadBase.getProductType());
        List<PurchaseMaterialHeadExtends> headList = purchaseMaterialHeadExtendsMapper.selectList(queryWrapper);
        TenantContext.setTenant(tenant);
        // Assert.isTrue throws IllegalArgumentException when any match is found; the translated
        // message falls back to text naming the common name, spec, tax rate and origin.
        Assert.isTrue(!CollectionUtil.isNotEmpty(headList), I18nUtil.translate("i18n_alert_oper_must_create_one_row1", "存在通用名：[" + saleMaterialHeadBase.getCommonName() + "],物料描述：[" + saleMaterialHeadBase.getMaterialSpec() + "],税率：["+ saleMaterialHeadBase.getTaxRate() +"],产地：[" + saleMaterialHeadBase.getPlaceOrigin() + "]相同商品基础信息"));
    }

    /**
     * Transaction annotation with rollbackFor RuntimeException; this method writes only sale-side
     * rows and sends no message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        //按通用名生成首字母助记码
        ChineseCharToEnUtil charToEnUtil = new ChineseCharToEnUtil();
        // The mnemonic code is rebuilt from the first letters of the common name on every edit; a
        // blank common name keeps the opcode that was sent.
        if (StringUtils.isNotEmpty(saleMaterialHeadBase.getCommonName())) {
            saleMaterialHeadBase.setOpcode(charToEnUtil.getAllFirstLetter(saleMaterialHeadBase.getCommonName()));
        }
        // The sales tax rate always mirrors taxRate, so the two cannot diverge through this path.
        saleMaterialHeadBase.setSalesTaxRate(saleMaterialHeadBase.getTaxRate());

        // Runs before any write, so a duplicate active certificate category aborts the edit
        // untouched.
        checkPicture(saleMaterialHeadBase);
        //填充供应商信息
        if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
            saleMaterialHeadBase.setContracts(saleMaterialHeadBase.getSupplierInfo().getContracts());
            saleMaterialHeadBase.setContractPhone(saleMaterialHeadBase.getSupplierInfo().getContractPhone());
            saleMaterialHeadBase.setSupplierCode(saleMaterialHeadBase.getSupplierInfo().getSupplierCode());
            saleMaterialHeadBase.setSupplierName(saleMaterialHeadBase.getSupplierInfo().getSupplierName());
        }
        SaleMaterialHeadKnowledge knowledge = saleMaterialHeadBase.getKnowledge();
        // A child row with an id is updated; one without an id is inserted with the
        // DBElsaccout.DB_ELSACCOUT accounts, which are set only on insert.
        if (Objects.nonNull(knowledge)) {
            knowledge.setHeadId(saleMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(knowledge.getId())) {
                saleMaterialHeadKnowledgeService.updateSaleMaterialHeadKnowledge(knowledge);
            } else {
                knowledge.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                knowledge.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(knowledge);
            }
        }
        SaleMaterialHeadOther other = saleMaterialHeadBase.getOther();
        if (Objects.nonNull(other)) {
            // Unlike submit and add, only afterSales is merged into other here; supplierInfo
            // fields are not copied onto it.
            if (Objects.nonNull(saleMaterialHeadBase.getAfterSales())) {
                BeanUtils.copyProperties(saleMaterialHeadBase.getAfterSales(), other);
            }
            other.setHeadId(saleMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(other.getId())) {
                saleMaterialHeadOtherService.updateSaleMaterialHeadOther(other);
            } else {
                other.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                other.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                saleMaterialHeadOtherService.saveSaleMaterialHeadOther(other);
            }
        }
        SaleMaterialHeadQt qt = saleMaterialHeadBase.getQt();
        if (Objects.nonNull(qt)) {
            qt.setHeadId(saleMaterialHeadBase.getId());
            if (StringUtils.isNotEmpty(qt.getId())) {
                saleMaterialHeadQtService.updateSaleMaterialHeadQt(qt);
            } else {
                qt.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                qt.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                saleMaterialHeadQtService.saveSaleMaterialHeadQt(qt);
            }
        }
        //附件
        List<SaleMaterialAttachments> attachmentDTOS = saleMaterialHeadBase.getPurchaseAttachments();
        // Existing sale attachments are always deleted first, so sending an empty list clears all
        // attachments of this head.
        saleMaterialAttachmentsService.deleteByMainId(saleMaterialHeadBase.getId());
        if (!attachmentDTOS.isEmpty()) {
            // Each incoming row is re-bound to this head and given the fixed accounts before
            // saveOrUpdateBatch writes the list back.
            for (SaleMaterialAttachments attachmentDTO : attachmentDTOS) {
                attachmentDTO.setHeadId(saleMaterialHeadBase.getId());
                attachmentDTO.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                attachmentDTO.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            }
            saleMaterialAttachmentsService.saveOrUpdateBatch(attachmentDTOS);
        }
        // The head row is written last, from a plain entity copy of the VO, so the nested child
        // objects on the VO are not part of the update.
        SaleMaterialHeadBase base = new SaleMaterialHeadBase();
        BeanUtils.copyProperties(saleMaterialHeadBase, base);
        updateSaleMaterialHeadBase(base);
    }

    // 生成采购方不更新的信息
    private PurchaseMaterialHeadBaseVO generateNotUpdateInfoObj(PurchaseMaterialHeadBase purchaseMaterialHeadBase,
                                                                PurchaseMaterialAfterSalesVO purchaseMaterialAfterSalesVO) {
        // Builds the snapshot stored as updateBeforeData or updateAfterData: a VO copy of the
        // purchase head with the after-sales part attached as its own copy.
        PurchaseMaterialHeadBaseVO purchaseMaterialHeadBaseNotUpdateInfo = new PurchaseMaterialHeadBaseVO();
        BeanUtils.copyProperties(purchaseMaterialHeadBase, purchaseMaterialHeadBaseNotUpdateInfo);
        purchaseMaterialHeadBaseNotUpdateInfo.setAfterSales(SysUtil.copyProperties(purchaseMaterialAfterSalesVO, PurchaseMaterialAfterSalesVO.class));
        // Clearing the three update* fields keeps each snapshot from nesting the previous snapshot
        // and change list, so the stored JSON does not grow with every resubmit.
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateBeforeData(null);
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateAfterData(null);
        purchaseMaterialHeadBaseNotUpdateInfo.setUpdateFieldData(null);
        return purchaseMaterialHeadBaseNotUpdateInfo;
    }

    /**
     * Rule enforced: among attachments with a non-empty categoryid, at most one row per category
     * may have certificationStatus other than "3"; rows without a category are ignored.
     */
    private void checkPicture(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        if (CollectionUtil.isNotEmpty(saleMaterialHeadBase.getPurchaseAttachments())) {
            List<SaleMaterialAttachments> collect = saleMaterialHeadBase.getPurchaseAttachments().stream().filter(x -> StringUtils.isNotEmpty(x.getCategoryid())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(collect)) {
                Map<String, List<SaleMaterialAttachments>> collect1 = collect.stream().collect(Collectors.groupingBy(SaleMaterialAttachments::getCategoryid));
                for (String key : collect1.keySet()) {
                    // Only categories with more than one row are checked further; with statuses
                    // "3" and "1" the category passes, while "1" and "2" leave two rows and the
                    // check fails.
                    if (collect1.get(key).size() > 1) {
                        List<SaleMaterialAttachments> collect2 = collect1.get(key).stream().filter(x -> !"3".equals(x.getCertificationStatus())).collect(Collectors.toList());
                        if(CollectionUtil.isNotEmpty(collect2)){
                            if(collect2.size()>1) {
                                // Throws before anything is saved; the message names the offending
                                // category id.
                                throw new ELSBootException("证照管控分类ID为" + key + " 存在非作废的重复行，请修改后重新提交");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the head, then every sale child row with this id as headId, then the base-service
     * sale attachments through RPC; purchase-side twins are not touched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        delSaleMaterialHeadBase(id);
        saleMaterialHeadKnowledgeService.delByMainId(id);
        saleMaterialHeadOtherService.delByMainId(id);
        saleMaterialHeadQtService.delByMainId(id);
        saleMaterialAttachmentsService.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
    }

    @Override
    public SaleMaterialHeadBaseVO queryById(String id) {
        //基础信息
        SaleMaterialHeadBaseVO vo = new SaleMaterialHeadBaseVO();
        // The head row supplies the base fields, and the child queries below use the same id as
        // head_id.
        SaleMaterialHeadBase saleMaterialHeadBase = this.getById(id);
        BeanUtils.copyProperties(saleMaterialHeadBase, vo);

        QueryWrapper<SaleMaterialHeadKnowledge> knowledgeQueryWrapper = new QueryWrapper<>();
        // Only rows with the not-deleted flag count; when several exist, the one with the latest
        // createTime is returned and the VO field stays unset when there are none.
        knowledgeQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SaleMaterialHeadKnowledge> knowledges = saleMaterialHeadKnowledgeMapper.selectList(knowledgeQueryWrapper);
        SaleMaterialHeadKnowledge knowledge = new SaleMaterialHeadKnowledge();
        if (CollectionUtil.isNotEmpty(knowledges)) {
            knowledge = knowledges.stream().max(Comparator.comparing(SaleMaterialHeadKnowledge::getCreateTime)).get();
            vo.setKnowledge(knowledge);
        }

        QueryWrapper<SaleMaterialHeadOther> otherQueryWrapper = new QueryWrapper<>();
        otherQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SaleMaterialHeadOther> others = saleMaterialHeadOtherMapper.selectList(otherQueryWrapper);
        // other starts as an empty object, so the supplier and after-sales VOs below are always
        // set, filled from the head alone when no other row exists.
        SaleMaterialHeadOther other = new SaleMaterialHeadOther();
        if (CollectionUtil.isNotEmpty(others)) {
            other = others.stream().max(Comparator.comparing(SaleMaterialHeadOther::getCreateTime)).get();
            vo.setOther(other);
        }

        QueryWrapper<SaleMaterialHeadQt> qtQueryWrapper = new QueryWrapper<>();
        qtQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SaleMaterialHeadQt> qts = saleMaterialHeadQtMapper.selectList(qtQueryWrapper);
        SaleMaterialHeadQt qt = new SaleMaterialHeadQt();
        if (CollectionUtil.isNotEmpty(qts)) {
            qt = qts.stream().max(Comparator.comparing(SaleMaterialHeadQt::getCreateTime)).get();
            vo.setQt(qt);
        }

        //供应商信息：data -> VO
        SaleMaterialSupplierInfoVO supplierInfoVO = new SaleMaterialSupplierInfoVO();
        // Supplier info is filled from the head first, then any same-named fields on the newest
        // other row overwrite those values.
        BeanUtils.copyProperties(saleMaterialHeadBase, supplierInfoVO);
        if (Objects.nonNull(other)) {
            BeanUtils.copyProperties(other, supplierInfoVO);
        }
        vo.setSupplierInfo(supplierInfoVO);
        //售后信息：data -> VO
        SaleMaterialAfterSalesVO afterSalesVO = new SaleMaterialAfterSalesVO();
        if (Objects.nonNull(other)) {
            BeanUtils.copyProperties(other, afterSalesVO);
        }
        vo.setAfterSales(afterSalesVO);

        // The material numbers on the returned SaleMaterialHeadQt record are taken from the head,
        // whatever the child row stored; with no row, the change lands on an object never attached
        // to the VO.
        if (Objects.nonNull(qt)) {
            qt.setMaterialNumber(saleMaterialHeadBase.getMaterialNumber());
            qt.setOldMaterialNumber(saleMaterialHeadBase.getOldMaterialNumber());
        }
        //附件
        List<SaleMaterialAttachments> attachmentList = saleMaterialAttachmentsService.selectByMainId(id);
        attachmentList.forEach(materialAttachment -> {
            // An attachment with a blank path but comma-separated attachment ids gets its path
            // rebuilt: ids "11,12" whose files both have path "a/x.pdf" give "a/x.pdf", since
            // blank and repeated paths are dropped.
            if (StrUtil.isBlank(materialAttachment.getAttachmentPath()) && StrUtil.isNotBlank(materialAttachment.getAttachmentId())) {
                List<String> emptyPathAttachmentIds = Arrays.asList(materialAttachment.getAttachmentId().split(","));
                List<SaleAttachment> emptyPathAttachmentList = SpringContextUtils.getBean(SaleAttachmentService.class).lambdaQuery().in(SaleAttachment::getId, emptyPathAttachmentIds).list();
                List<String> paths = emptyPathAttachmentList.stream().map(SaleAttachment::getFilePath).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                String mergePath = String.join(",", paths);
                // The merged path is set only on the returned object and is not saved back to the
                // attachment row.
                materialAttachment.setAttachmentPath(mergePath);
            }
        });
        // The attachment list is attached whether or not any paths were rebuilt, so the VO always
        // carries the list returned by selectByMainId.
        vo.setPurchaseAttachments(attachmentList);
        return vo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(String id) {
        //基础信息
        SaleMaterialHeadBase saleMaterialHeadBase = this.getById(id);
        // 生成新物料编码
        String srmMaterialNumber = invokeBaseRpcService.getNextCode("srmMaterialNumber", saleMaterialHeadBase, DBElsaccout.DB_ELSACCOUT.getValue());
        // 复制重置状态
        String idStr = IdWorker.getIdStr();
        // The copy gets a new id and no relationId, so it has no purchase twin and a later submit
        // treats it by its status "0".
        saleMaterialHeadBase.setId(idStr);
        saleMaterialHeadBase.setRelationId(null);
        // Workflow links and the commodity id are cleared and the audit status reset, so the copy
        // starts as a fresh document rather than continuing the source's approval.
        saleMaterialHeadBase.setDocumentStatus("0");
        saleMaterialHeadBase.setAuditStatus(com.selbelor.common.enumerate.AuditStatusEnum.AUDIT_NEW.getValue());
        saleMaterialHeadBase.setFlowId(null);
        saleMaterialHeadBase.setOperationid(null);
        saleMaterialHeadBase.setCommodityId(null);
        // The copy takes a new material number from getNextCode instead of the source's.
        saleMaterialHeadBase.setMaterialNumber(srmMaterialNumber);
        //“初次审核日期”展示当前日期
        saleMaterialHeadBase.setFirstApproveDate(new Date());
        // 商品申请编号
        saleMaterialHeadBase.setProductRequestNumber(invokeBaseRpcService.getNextCode("srmFirstBattalion", SaleMaterialHeadBaseVO.class, DBElsaccout.DB_ELSACCOUT.getValue()));
        //实地考察结论（未实地考察）/原因说明（根据经营需要购进该产品，初步审核资料齐全）
        saleMaterialHeadBase.setFieldStudyConclusion("未实地考察");
        // The first approval date, product request number, field study conclusion and reason are
        // reset to the same defaults that add uses.
        saleMaterialHeadBase.setReason("根据经营需要购进该产品，初步审核资料齐全");

        //其他信息,采购方售后信息
        QueryWrapper<SaleMaterialHeadOther> otherQueryWrapper = new QueryWrapper<>();
        // The newest non-deleted other row of the source is copied; with none, an empty row is
        // still prepared under the new head.
        otherQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SaleMaterialHeadOther> others = saleMaterialHeadOtherMapper.selectList(otherQueryWrapper);
        SaleMaterialHeadOther other = new SaleMaterialHeadOther();
        if (CollectionUtil.isNotEmpty(others)) {
            other = others.stream().max(Comparator.comparing(SaleMaterialHeadOther::getCreateTime)).get();
        }
        // Clearing id and relationId and setting headId to the new head makes the save below
        // create a separate row instead of overwriting the source.
        other.setId(null);
        other.setRelationId(null);
        other.setHeadId(idStr);

        // The SaleMaterialHeadQt row is taken the same way as other: the newest by createTime, or
        // an empty one if the source has none.
        QueryWrapper<SaleMaterialHeadQt> qtQueryWrapper = new QueryWrapper<>();
        qtQueryWrapper.eq("head_id", id).eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SaleMaterialHeadQt> qts = saleMaterialHeadQtMapper.selectList(qtQueryWrapper);
        SaleMaterialHeadQt qt = new SaleMaterialHeadQt();
        if (CollectionUtil.isNotEmpty(qts)) {
            qt = qts.stream().max(Comparator.comparing(SaleMaterialHeadQt::getCreateTime)).get();
        }
        qt.setId(null);
        qt.setRelationId(null);
        qt.setHeadId(idStr);
        //附件
        List<SaleMaterialAttachments> attachmentList = saleMaterialAttachmentsService.selectByMainId(id);

        // Each attachment is re-bound to the new head with its ids, fbk1, fbk10, fbk4,
        // operationdtlid and seqId cleared, so no status or link from the source is carried over.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.forEach(e -> {
                e.setId(null);
                e.setRelationId(null);
                e.setHeadId(idStr);
                e.setFbk1(null);
                e.setFbk10(null);
                e.setOperationdtlid(null);
                e.setSeqId(null);
                e.setFbk4(null);
            });
        }
        // The head is saved first, then the other and SaleMaterialHeadQt rows; knowledge rows of
        // the source are not copied.
        this.save(saleMaterialHeadBase);
        if (Objects.nonNull(other)) {
            saleMaterialHeadOtherService.save(other);
        }
        if (Objects.nonNull(qt)) {
            saleMaterialHeadQtService.save(qt);
        }
        if (CollectionUtil.isNotEmpty(attachmentList)) {
        }
        // The re-bound attachments are saved as new rows under the copy.
        saleMaterialAttachmentsService.saveBatch(attachmentList);
    }

    /**
     * @param saleMaterialHeadBase
     * @description 新增操作
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleMaterialHeadBaseVO add(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // The mnemonic code is built from the first letters of the common name, and the sales tax
        // rate is set equal to taxRate, as in edit.
        ChineseCharToEnUtil charToEnUtil = new ChineseCharToEnUtil();
        if (StringUtils.isNotEmpty(saleMaterialHeadBase.getCommonName())) {
            saleMaterialHeadBase.setOpcode(charToEnUtil.getAllFirstLetter(saleMaterialHeadBase.getCommonName()));
        }
        saleMaterialHeadBase.setSalesTaxRate(saleMaterialHeadBase.getTaxRate());

        // Checked before any write, so a duplicate active certificate category aborts the add with
        // nothing saved.
        checkPicture(saleMaterialHeadBase);
        // The caller's tenant is saved so it can be restored after the purchase-side query, which
        // runs under DBElsaccout.DB_ELSACCOUT.
        String account = TenantContext.getTenant();
        TenantContext.setTenant(DBElsaccout.DB_ELSACCOUT.getValue());
        QueryWrapper<PurchaseMaterialHeadBase> baseQueryWrapper = new QueryWrapper<>();
        // Blank spec, approval number and common name are compared as ""; other values are
        // trimmed, so "Abc " and "Abc" are treated as the same.
        baseQueryWrapper.eq("material_spec", StringUtils.isEmpty(saleMaterialHeadBase.getMaterialSpec()) ? "" : saleMaterialHeadBase.getMaterialSpec().trim());
        baseQueryWrapper.eq("approval_number", StringUtils.isEmpty(saleMaterialHeadBase.getApprovalNumber()) ? "" : saleMaterialHeadBase.getApprovalNumber().trim());
        baseQueryWrapper.eq("basic_unit_measurement", saleMaterialHeadBase.getBasicUnitMeasurement());
        baseQueryWrapper.eq("common_name", StringUtils.isEmpty(saleMaterialHeadBase.getCommonName()) ? "" : saleMaterialHeadBase.getCommonName().trim());
        baseQueryWrapper.eq("purchase_org", saleMaterialHeadBase.getPurchaseOrg());
        baseQueryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        purchaseMaterialHeadBaseMapper.selectList(baseQueryWrapper);
        TenantContext.setTenant(account);
        //生成物料编号
        invokeBaseRpcService.getNextCode("srmMaterialNumber", saleMaterialHeadBase, DBElsaccout.DB_ELSACCOUT.getValue());
        //获取供应商信息
        SupplierMasterDataDTO supplierMasterDataDTO = materialInvokeSupplierRpcService.getByAccount(DBElsaccout.DB_ELSACCOUT.getValue(), TenantContext.getTenant());
        //填充供应商信息
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Supplier name and code come from the supplier master data of the current tenant; contact
        // name and phone default to the logged-in user and are replaced below by non-empty
        // supplierInfo values.
        saleMaterialHeadBase.setElsAccount(TenantContext.getTenant());
        saleMaterialHeadBase.setSupplierName(supplierMasterDataDTO.getSupplierName());
        saleMaterialHeadBase.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
        saleMaterialHeadBase.setContractPhone(sysUser.getPhone());
        saleMaterialHeadBase.setContracts(sysUser.getRealname());
        //“初次审核日期”展示当前日期
        saleMaterialHeadBase.setFirstApproveDate(new Date());
        //实地考察结论（未实地考察）/原因说明（根据经营需要购进该产品，初步审核资料齐全）
        saleMaterialHeadBase.setFieldStudyConclusion("未实地考察");
        saleMaterialHeadBase.setReason("根据经营需要购进该产品，初步审核资料齐全");

        if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
            if (StringUtils.isNotEmpty(saleMaterialHeadBase.getSupplierInfo().getContracts())) {
                saleMaterialHeadBase.setContracts(saleMaterialHeadBase.getSupplierInfo().getContracts());
            }
            if (StringUtils.isNotEmpty(saleMaterialHeadBase.getSupplierInfo().getContractPhone())) {
                saleMaterialHeadBase.setContractPhone(saleMaterialHeadBase.getSupplierInfo().getContractPhone());
            }
        }
        // Status NEW is what later sends this document through submit's branch that creates the
        // purchase head and twins.
        saleMaterialHeadBase.setDocumentStatus(MaterialHeadBaseStatusEnum.NEW.getValue());
        saleMaterialHeadBase.setAuditStatus(com.selbelor.common.enumerate.AuditStatusEnum.AUDIT_NEW.getValue());
        saleMaterialHeadBase.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
        saleMaterialHeadBase.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
        // The head id is generated before the children are saved so that each child can carry it
        // as headId, even though the head row itself is inserted last.
        saleMaterialHeadBase.setId(IdWorker.getIdStr());
        // 商品申请编号
        saleMaterialHeadBase.setProductRequestNumber(invokeBaseRpcService.getNextCode("srmFirstBattalion", SaleMaterialHeadBaseVO.class, DBElsaccout.DB_ELSACCOUT.getValue()));

        SaleMaterialHeadKnowledge knowledge = saleMaterialHeadBase.getKnowledge();
        // Knowledge, other and SaleMaterialHeadQt rows are inserted, never updated, because a new
        // head cannot have existing children.
        if (Objects.nonNull(knowledge)) {
            knowledge.setHeadId(saleMaterialHeadBase.getId());
            knowledge.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            knowledge.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            saleMaterialHeadKnowledgeService.saveSaleMaterialHeadKnowledge(knowledge);
        }
        SaleMaterialHeadOther other = saleMaterialHeadBase.getOther();
        if (Objects.nonNull(other)) {
            // Same merge order as submit: afterSales fields are copied onto other first, then
            // supplierInfo overwrites any property names they share.
            if (Objects.nonNull(saleMaterialHeadBase.getAfterSales())) {
                BeanUtils.copyProperties(saleMaterialHeadBase.getAfterSales(), other);
            }
            if (Objects.nonNull(saleMaterialHeadBase.getSupplierInfo())) {
                BeanUtils.copyProperties(saleMaterialHeadBase.getSupplierInfo(), other);
            }
            other.setHeadId(saleMaterialHeadBase.getId());
            other.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            other.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            saleMaterialHeadOtherService.saveSaleMaterialHeadOther(other);
        }
        SaleMaterialHeadQt qt = saleMaterialHeadBase.getQt();
        if (Objects.nonNull(qt)) {
            qt.setHeadId(saleMaterialHeadBase.getId());
            qt.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            qt.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
            saleMaterialHeadQtService.saveSaleMaterialHeadQt(qt);
        }
        //附件
        List<SaleMaterialAttachments> attachmentDTOS = saleMaterialHeadBase.getPurchaseAttachments();
        // Every attachment gets fbk1 and certificationStatus set to the AUDIT_NEW value, whatever
        // was sent, so all of them start unaudited.
        if (!attachmentDTOS.isEmpty()) {
            saleMaterialAttachmentsService.deleteByMainId(saleMaterialHeadBase.getId());
            for (SaleMaterialAttachments attachmentDTO : attachmentDTOS) {
                attachmentDTO.setHeadId(saleMaterialHeadBase.getId());
                attachmentDTO.setFbk1(com.selbelor.common.enumerate.AuditStatusEnum.AUDIT_NEW.getValue());
                attachmentDTO.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                attachmentDTO.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
                attachmentDTO.setCertificationStatus(com.selbelor.common.enumerate.AuditStatusEnum.AUDIT_NEW.getValue());
            }
            saleMaterialAttachmentsService.saveBatch(attachmentDTOS);
        }
        // The head is inserted last from an entity copy, and the VO is returned with the generated
        // id and the defaults filled in above.
        SaleMaterialHeadBase base = new SaleMaterialHeadBase();
        BeanUtils.copyProperties(saleMaterialHeadBase, base);
        saveSaleMaterialHeadBase(base);
        return saleMaterialHeadBase;
    }

    /**
     * Builds a sale attachment from a purchase attachment: ids are cleared so a save inserts a new
     * row, accounts are fixed, headId is the sale head, and the result is appended to saleList.
     */
    private static void copyToSaleAttachment(SaleMaterialHeadBaseVO saleMaterialHeadBase, List saleList, PurchaseMaterialAttachments x) {
        SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
        BeanUtils.copyProperties(x, saleMaterialAttachments);
        saleMaterialAttachments.setId(null);
        saleMaterialAttachments.setRelationId(null);
        saleMaterialAttachments.setElsAccount(TenantContext.getTenant());
        saleMaterialAttachments.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
        saleMaterialAttachments.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
        saleMaterialAttachments.setHeadId(saleMaterialHeadBase.getId());
        saleList.add(saleMaterialAttachments);
    }

}

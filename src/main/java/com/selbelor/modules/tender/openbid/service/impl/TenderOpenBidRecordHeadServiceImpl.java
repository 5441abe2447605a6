/*
 * Stores an open-bid record head together with its supplier rows and attachment rows. It copies
 * their attachment metadata into the base service over RPC and pushes subpackage status events.
 * saveMain inserts a new head and updateMain overwrites one; both hand the child lists to
 * insertData, which links children to the head, persists them and rewrites the base-service
 * attachments. publish sends a submitted view to save or update depending on whether its id is
 * blank, then validates, marks the head published, syncs project suppliers, advances the
 * subpackage status and archives the submitted attachments. The save, update, delete and publish
 * methods are annotated with SrmTransaction, rolling back on RuntimeException.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordAttachment;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.openbid.enumerate.TenderOpenBidRecordStatusEnum;
import com.selbelor.modules.tender.openbid.mapper.TenderOpenBidRecordHeadMapper;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordAttachmentService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordHeadService;
import com.selbelor.modules.tender.openbid.service.TenderOpenBidRecordSupplierService;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordHeadVO;
import com.selbelor.modules.tender.openbid.vo.TenderOpenBidRecordSupplierVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 开标记录
 */
@Service
public class TenderOpenBidRecordHeadServiceImpl extends BaseServiceImpl<TenderOpenBidRecordHeadMapper, TenderOpenBidRecordHead> implements TenderOpenBidRecordHeadService {

    @Autowired
    private TenderOpenBidRecordSupplierService tenderOpenBidRecordSupplierService;
    @Autowired
    private TenderOpenBidRecordAttachmentService tenderOpenBidRecordAttachmentService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    
    /**
     * Base-service RPC that holds the purchase attachment rows insertData deletes and reinserts.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Account RPC used only to resolve supplier company names from their account codes.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList, List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList) {
        // New records always start at AUDIT_NEW and NEW, whatever status the caller sent.
        tenderOpenBidRecordHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        tenderOpenBidRecordHead.setStatus(TenderOpenBidRecordStatusEnum.NEW.getValue());
        LambdaQueryWrapper<TenderOpenBidRecordHead> qw = new LambdaQueryWrapper();
        qw.eq(TenderOpenBidRecordHead::getSubpackageId,tenderOpenBidRecordHead.getSubpackageId())
                .eq(TenderOpenBidRecordHead::getCheckType,tenderOpenBidRecordHead.getCheckType());
        List<TenderOpenBidRecordHead> tenderOpenBidRecordHeads = baseMapper.selectList(qw);
        // The lookup runs before the insert, so at most one head exists per (subpackageId,
        // checkType) pair through this path. A second save for the same pair fails this assertion
        // and the transaction rolls back.
        Assert.isTrue(CollectionUtil.isEmpty(tenderOpenBidRecordHeads), I18nUtil.translate("i18n_alert_UJCKMKOTWFWxqVBsMW_eac918a7","审查方式存在多条数据，不可重复保存!"));
        //step.1 保存开标记录
        baseMapper.insert(tenderOpenBidRecordHead);
        //step.2 设置单据默认值
        super.setHeadDefaultValue(tenderOpenBidRecordHead);
        //step.3 保存开标记录供应商
        //step.4保存开标记录附件：主要分为供应商的附件，和经过筛选的附件

        insertData(tenderOpenBidRecordHead, tenderOpenBidRecordSupplierList, tenderOpenBidRecordAttachmentList);

        //step.5 修改包件信息状态
        String subpackageStatus = SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType()) ?
                TenderProjectSubpackageStatusEnum.PRE_OPEN_BIDING.getValue() + "" : TenderProjectSubpackageStatusEnum.OPEN_BIDING.getValue() + "";
        // A check type with pre-trial moves the subpackage to PRE_OPEN_BIDING; any other moves it
        // to OPEN_BIDING.
        updateTenderProjectSubpackageInfo(tenderOpenBidRecordHead, subpackageStatus);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList, List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList) {
        // Zero updated rows means no stored row matched this head. The assertion then aborts
        // before any child rows are deleted.
        int count = baseMapper.updateById(tenderOpenBidRecordHead);
        // Both child tables are replaced wholesale: every existing supplier and attachment row for
        // this head is deleted, and only the submitted lists are reinserted. A supplier left out
        // of the list is therefore removed.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //step.1 先删除供应商数据，然后保存提交的供应商数据
        tenderOpenBidRecordSupplierService.deleteByMainId(tenderOpenBidRecordHead.getId());
        //step.2 先删除附件数据，然后再保存提交的供应商和解析后的供应商附件数据
        tenderOpenBidRecordAttachmentService.deleteByMainId(tenderOpenBidRecordHead.getId());
        //step.3 插入子表
        insertData(tenderOpenBidRecordHead, tenderOpenBidRecordSupplierList, tenderOpenBidRecordAttachmentList);
    }

    /**
     * Reads the head id, so the head must already be inserted or updated before this runs. Mutates
     * the passed VO and attachment objects in place, and publish later relies on those changes.
     */
    private void insertData(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplierVO> tenderOpenBidRecordSupplierList, List<TenderOpenBidRecordAttachment> tenderOpenBidRecordAttachmentList) {
        // attachmentMainIds collects the owner ids whose base-service attachments are wiped at the
        // end. attachmentDTOList collects every attachment row to write back in their place.
        List<String> attachmentMainIds = new ArrayList<>();
        List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(tenderOpenBidRecordSupplierList)) {
            List<String> elsAccountList = tenderOpenBidRecordSupplierList.stream().map(TenderOpenBidRecordSupplier::getSupplierAccount).collect(Collectors.toList());
            List<ElsTenantDTO> tenantList = invokeAccountRpcService.getTenantList(elsAccountList);
            // Collectors.toMap throws IllegalStateException if two tenants share an account. A
            // supplier account with no tenant gets a null supplierName.
            Map<String, String> accountNameMap = tenantList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, ElsTenantDTO::getCompanyName));
            for (TenderOpenBidRecordSupplierVO entity : tenderOpenBidRecordSupplierList) {
                entity.setHeadId(tenderOpenBidRecordHead.getId());
                entity.setSubpackageId(tenderOpenBidRecordHead.getSubpackageId());
                entity.setCheckType(tenderOpenBidRecordHead.getCheckType());
                entity.setTenderProjectId(tenderOpenBidRecordHead.getTenderProjectId());
                entity.setSupplierName(accountNameMap.get(entity.getSupplierAccount()));
                // A new supplier row gets a fresh id here, before its attachments are pointed at
                // it. Only pre-existing ids are queued for attachment deletion, because a new row
                // has nothing stored yet.
                if(StringUtils.isBlank(entity.getId())){
                    entity.setId(IdWorker.getIdStr());
                }else{
                    attachmentMainIds.add(entity.getId());
                }
                List<PurchaseAttachmentDTO> supplierAttachmentDTO = entity.getAttachmentDTOList();
                if(CollectionUtil.isNotEmpty(supplierAttachmentDTO)){
                    for(PurchaseAttachmentDTO purchaseAttachmentDTO : supplierAttachmentDTO){
                        // Supplier attachments are owned by the supplier row id, not the record
                        // head id.
                        purchaseAttachmentDTO.setHeadId(entity.getId());
                    }
                    attachmentDTOList.addAll(supplierAttachmentDTO);
                }
                SysUtil.setSysParam(entity, tenderOpenBidRecordHead);
            }
            // The copy is taken after the loop, so the persisted entities carry the ids, names and
            // links set above.
            List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSuppliers = SysUtil.copyProperties(tenderOpenBidRecordSupplierList, TenderOpenBidRecordSupplier.class);
            // Saves in batches of up to 2000 rows.
            tenderOpenBidRecordSupplierService.saveBatch(tenderOpenBidRecordSuppliers, 2000);
        }
        if (!CollectionUtils.isEmpty(tenderOpenBidRecordAttachmentList)) {
            // The head's own base-service attachments are replaced only when the attachment list
            // is non-empty. With an empty list, the head's stored attachments are left as they
            // are.
            attachmentMainIds.add(tenderOpenBidRecordHead.getId());
            List<PurchaseAttachmentDTO> openBidRecordAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(tenderOpenBidRecordHead.getId());
            // Indexes the head's currently stored attachments by id. Collectors.toMap throws if
            // two stored rows share an id.
            Map<String, PurchaseAttachmentDTO> attachmentDTOMap = openBidRecordAttachmentList.parallelStream().collect(Collectors.toMap(BaseDTO::getId, Function.identity()));
            for (TenderOpenBidRecordAttachment entity : tenderOpenBidRecordAttachmentList) {
                entity.setHeadId(tenderOpenBidRecordHead.getId());
                entity.setSubpackageId(tenderOpenBidRecordHead.getSubpackageId());
                entity.setTenderProjectId(tenderOpenBidRecordHead.getTenderProjectId());
                SysUtil.setSysParam(entity, tenderOpenBidRecordHead);
                // A stored attachment matching attachmentId is reused as-is. Otherwise a new DTO
                // is built from the entity, with attachmentId as its id and business type
                // biddingPlatform.
                PurchaseAttachmentDTO purchaseAttachmentDTO = attachmentDTOMap.get(entity.getAttachmentId());
                if(purchaseAttachmentDTO==null){
                    purchaseAttachmentDTO = new PurchaseAttachmentDTO();
                    BeanUtils.copyProperties(entity,purchaseAttachmentDTO);
                    purchaseAttachmentDTO.setId(entity.getAttachmentId());
                    purchaseAttachmentDTO.setHeadId(tenderOpenBidRecordHead.getId());
                    purchaseAttachmentDTO.setBusinessType("biddingPlatform");
                    purchaseAttachmentDTO.setFileName(entity.getFileName());
                    purchaseAttachmentDTO.setFilePath(entity.getFilePath());
                    purchaseAttachmentDTO.setFileType(entity.getFileType());
                }
                entity.setAttachmentId(purchaseAttachmentDTO.getId());
                // In both branches, the head id is forced as the owner so the reinserted row
                // belongs to this record.
                purchaseAttachmentDTO.setHeadId(tenderOpenBidRecordHead.getId());
                attachmentDTOList.add(purchaseAttachmentDTO);
            }
            tenderOpenBidRecordAttachmentService.saveBatch(tenderOpenBidRecordAttachmentList, 2000);
        }
        //附件上移
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(attachmentMainIds);
        // The delete must run before this insert, or rows reused from attachmentDTOMap would be
        // written twice under the same id. For example, if an existing supplier S1 and head H have
        // attachments, the rows owned by [S1, H] are deleted, then the collected list is inserted.
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Child rows are removed before the head. The head's status is not checked first, so a
        // published record is deleted the same way.
        tenderOpenBidRecordSupplierService.deleteByMainId(id);
        tenderOpenBidRecordAttachmentService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is deleted independently. A failure on any id rolls back the deletions already
        // made for earlier ids.
        for(Serializable id:idList) {
            tenderOpenBidRecordSupplierService.deleteByMainId(id.toString());
            tenderOpenBidRecordAttachmentService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        // Works on a fresh entity copied from the view, so an id assigned during save lands on
        // this entity and not on the view.
        TenderOpenBidRecordHead tenderOpenBidRecordHead = new TenderOpenBidRecordHead();
        BeanUtils.copyProperties(tenderOpenBidRecordHeadPage, tenderOpenBidRecordHead);
        // A blank id means a new record, so it goes through saveMain and its uniqueness check;
        // otherwise updateMain replaces the existing children.
        if(StringUtils.isBlank(tenderOpenBidRecordHeadPage.getId())){
            saveMain(tenderOpenBidRecordHead, tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),
                    tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
        }else{
            updateMain(tenderOpenBidRecordHead, tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(),
                    tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList());
        }
        // The converted list comes from the same VO objects insertData just mutated. These
        // entities therefore carry the assigned ids, head links and company names.
        List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSuppliers = SysUtil.copyProperties(tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList(), TenderOpenBidRecordSupplier.class);

        //校验
        checkParam(tenderOpenBidRecordHead, tenderOpenBidRecordSuppliers);
        // Validation runs after the save. A failed check throws, and the transaction rolls back
        // the just-saved record together with its children.
        tenderOpenBidRecordHead.setStatus(TenderOpenBidRecordStatusEnum.PUBLISH.getValue());
        //修改状态为已发布
        baseMapper.updateById(tenderOpenBidRecordHead);
        // Project supplier data is written from the offline open-bid rows only after the record is
        // validated and marked published.
        tenderProjectSupplierService.saveOrUpdateByOfflineOpenBid(tenderOpenBidRecordHead, tenderOpenBidRecordSuppliers);

        //写回包件信息
        String subpackageStatus = SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType()) ?
                TenderProjectSubpackageStatusEnum.PRE_END_OPEN_BID.getValue() + "" :
                TenderProjectSubpackageStatusEnum.END_OPEN_BID.getValue() + "";
        // After publishing, a pre-trial check type moves the subpackage to PRE_END_OPEN_BID; any
        // other moves it to END_OPEN_BID.
        updateTenderProjectSubpackageInfo(tenderOpenBidRecordHead, subpackageStatus);
        // Archiving uses the submitted view, which takes the saved record's id first.
        tenderOpenBidRecordHeadPage.setId(tenderOpenBidRecordHead.getId());
        buildArchiveAttachment(tenderOpenBidRecordHeadPage);
    }

    /**
     * 将开标记录供应商附件和开标记录附件归档
     *
     * @param tenderOpenBidRecordHeadPage
     */
    private void buildArchiveAttachment(TenderOpenBidRecordHeadVO tenderOpenBidRecordHeadPage) {
        //开标记录供应商，供应商报价附件以及复选框选中的附件
        if (CollectionUtil.isNotEmpty(tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList())) {
            // Flattens every supplier's attachments into one list; suppliers with no attachments
            // are skipped. insertData has already set each attachment's headId to its supplier row
            // id.
            List<PurchaseAttachmentDTO> supplierAttachmentDTO = new ArrayList<>();
            List<TenderOpenBidRecordSupplierVO> recordSupplierList = tenderOpenBidRecordHeadPage.getTenderOpenBidRecordSupplierList();
            for(TenderOpenBidRecordSupplierVO recordSupplierVO : recordSupplierList){
                if (CollectionUtil.isNotEmpty(recordSupplierVO.getAttachmentDTOList())) {
                    supplierAttachmentDTO.addAll(recordSupplierVO.getAttachmentDTOList());
                }
            }

            // Supplier attachments are archived as sale attachments under the record id, with the
            // supplier-record prefix.
            List<SaleAttachmentDTO> saleAttachmentDTOS = SysUtil.copyProperties(supplierAttachmentDTO, SaleAttachmentDTO.class);
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentDTOS, tenderOpenBidRecordHeadPage.getId(), tenderOpenBidRecordHeadPage.getSubpackageId(),
                    tenderOpenBidRecordHeadPage.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.OPEN_RECORD_SUPPLIER_PREFIX.getValue());
        }
        if (CollectionUtil.isNotEmpty(tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList())) {
            List<TenderOpenBidRecordAttachment> openBidRecordAttachmentList = tenderOpenBidRecordHeadPage.getTenderOpenBidRecordAttachmentList();
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = openBidRecordAttachmentList.stream().map(item->{
                PurchaseAttachmentDTO purchaseAttachmentDTO = SysUtil.copyProperties(item, PurchaseAttachmentDTO.class);
                // The archive id is set to attachmentId so it matches the base-service attachment
                // row, not the record-attachment row.
                purchaseAttachmentDTO.setId(item.getAttachmentId());
                return purchaseAttachmentDTO;
            }).collect(Collectors.toList());
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, tenderOpenBidRecordHeadPage.getId(), tenderOpenBidRecordHeadPage.getSubpackageId(),
                    tenderOpenBidRecordHeadPage.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.OPEN_RECORD_PREFIX.getValue());
        }

    }

    /**
     * 参数校验
     *
     * @param tenderOpenBidRecordHead
     */
    private void checkParam(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList) {
        // hasText rejects null, empty and whitespace-only values, and each failing assertion
        // throws IllegalArgumentException with a translated message.
        Assert.hasText(tenderOpenBidRecordHead.getSubpackageId(), I18nUtil.translate("i18n_alert_zsWWxOLVW_7f830737","分包ID不能为空!"));
        Assert.hasText(tenderOpenBidRecordHead.getSubpackageName(), I18nUtil.translate("i18n_alert_zsRLxOLVW_44e329cf","分包名称不能为空!"));
        Assert.hasText(tenderOpenBidRecordHead.getTenderProjectId(), I18nUtil.translate("i18n_alert_dIWWxOLVW_25af7ea1","项目ID不能为空!"));
        Assert.hasText(tenderOpenBidRecordHead.getCheckType(), I18nUtil.translate("i18n_alert_UJCKxOLVW_e56eae77","审查方式不能为空!"));
        Assert.notEmpty(tenderOpenBidRecordSupplierList, I18nUtil.translate("i18n_alert_ViFRdXW_6cf46e6b","请选择供应商!"));

        // A quote is required from each supplier only when the check type has no pre-trial stage.
        // Every supplier must still have an account.
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType());
        for (TenderOpenBidRecordSupplier tenderOpenBidRecordSupplier : tenderOpenBidRecordSupplierList) {
            Assert.hasText(tenderOpenBidRecordSupplier.getSupplierAccount(), I18nUtil.translate("i18n_alert_RdXeyxOLVW_e6a8e73","供应商账号不能为空!"));

            if(!hasPreTrial){
                Assert.notNull(tenderOpenBidRecordSupplier.getQuote(), I18nUtil.translate("i18n_alert_eBsuxOLVW_51fdd40d","投标报价不能为空!"));
            }
        }
    }

    private void updateTenderProjectSubpackageInfo(TenderOpenBidRecordHead tenderOpenBidRecordHead, String subPackageStatus) {
        // The head entity itself is the event payload, paired with the subpackage id and the
        // target status string.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(tenderOpenBidRecordHead).subpackageId(tenderOpenBidRecordHead.getSubpackageId()).subpackageStatus(subPackageStatus).build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }
}

/*
 * Stores a tender project approval head together with its items and attachments, and keeps the
 * status of the linked purchase request lines in step. Saving and updating set the audit status
 * from the audited flag and write the head. They then call insertData, which replaces the items
 * and attachments as a whole. Saving also marks the linked request lines as tenders built.
 * Deleting returns every linked line to the demand pool, and abandoning returns only lines still
 * in the tenders built state. Publishing checks the required head fields, sets the issue state and
 * archives the attachments.
 */
package com.selbelor.modules.tender.approval.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.mapper.TenderProjectApprovalHeadMapper;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 招标项目立项头
 */
@Service
public class TenderProjectApprovalHeadServiceImpl extends BaseServiceImpl<TenderProjectApprovalHeadMapper, TenderProjectApprovalHead> implements TenderProjectApprovalHeadService {

    @Resource
    private TenderProjectApprovalItemService tenderProjectApprovalItemService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * The project number is generated after the defaults are applied. The head is inserted before
     * insertData, because insertData stamps the head id on each item and attachment.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
       //设置头默认值
        super.setHeadDefaultValue(tenderProjectApprovalHead);
        //设置状态为新建
        tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        // A source type already given is kept; a blank one becomes MANUAL.
        tenderProjectApprovalHead.setSourceType(StrUtil.isNotBlank(tenderProjectApprovalHead.getSourceType()) ? tenderProjectApprovalHead.getSourceType() : SourceTypeEnum.MANUAL.getValue());
        //生成单号编码规则
        tenderProjectApprovalHead.setProjectNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderProjectApprovalNumber",tenderProjectApprovalHead));
        tenderProjectApprovalHead.setDeleted(Integer.valueOf("0"));

        // Only an audited value of "0" means no audit is required; any other value, including
        // null, starts a new audit.
        if ("0".equals(tenderProjectApprovalHead.getAudited())) {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        baseMapper.insert(tenderProjectApprovalHead);
        // After items and attachments are written, the request lines behind REQUEST-sourced items
        // are moved to TENDERS_BUILT without any status filter.
        insertData(tenderProjectApprovalHead,approvalItemList,purchaseAttachmentList);
        //更新来源采购申请行状态
        goBackDemand(approvalItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue(), false);
    }

    /**
     * Only items whose source type is REQUEST and whose id is not blank count. Each sourceItemId
     * may hold several request line ids separated by commas. With filter true, only lines
     * currently in TENDERS_BUILT are updated; with filter false, every split id is updated.
     */
    private void goBackDemand(List<TenderProjectApprovalItem> approvalItemList, String Status,boolean filter) {
        //更新来源采购申请行状态
        List<String> idList = approvalItemList.stream().filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).filter(o->StrUtil.isNotBlank(o.getId())).map(TenderProjectApprovalItem::getSourceItemId).collect(Collectors.toList());
        // When no item qualifies, no update call is made.
        if (!idList.isEmpty()) {
            List<String> idList1 = new ArrayList<>();
            idList.forEach(str->{
                // Splits comma-joined ids; for example, "a,b" and "c" give [a, b, c].
                idList1.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
            });
            if(filter){
                //只处理状态为TENDERS_BUILT的采购申请行
                List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.getBaseMapper().selectBatchIds(idList1);
                idList = requestItemList.stream().filter(o -> PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue().equals(o.getItemStatus())).map(ParentEntity::getId).collect(Collectors.toList());
                purchaseRequestItemService.updateStatusById(idList, Status);
            }else{
                purchaseRequestItemService.updateStatusById(idList1, Status);
            }

        }
    }

    /**
     * Items are replaced only when the list is not empty, so a null or empty list keeps the stored
     * items. Attachments are always deleted first, so an empty attachment list clears them.
     */
    private void insertData(TenderProjectApprovalHead tenderProjectApprovalHead,List<TenderProjectApprovalItem> approvalItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (CollectionUtil.isNotEmpty(approvalItemList)) {
            int itemNumber = 0;
            for (TenderProjectApprovalItem tenderProjectApprovalItem : approvalItemList) {
                // Every item is reset to deleted "0" and status "0" and receives the head id and
                // project number, so item status sent in by the caller is discarded.
                tenderProjectApprovalItem.setHeadId(tenderProjectApprovalHead.getId());
                tenderProjectApprovalItem.setDeleted(CommonConstant.DEL_FLAG_0);
                tenderProjectApprovalItem.setItemStatus("0");
                tenderProjectApprovalItem.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
                // The counter is increased before it is used, so numbering starts at "1". For
                // example, three items get 1, 2 and 3. replenish numbers the same way.
                itemNumber++;
                tenderProjectApprovalItem.setItemNumber(itemNumber + "");
                SysUtil.setSysParam(tenderProjectApprovalItem, tenderProjectApprovalHead);
            }
            // Deleting before the batch save stops old items from staying next to the new ones.
            tenderProjectApprovalItemService.deleteByMainId(tenderProjectApprovalHead.getId());
            tenderProjectApprovalItemService.saveBatch(approvalItemList);
        }
        //删除之前上传的附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(tenderProjectApprovalHead.getId());
        //保存附件
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
           // Each attachment receives the head id before the batch insert.
           purchaseAttachmentList.parallelStream().forEach(purchaseAttachmentDTO -> {
                purchaseAttachmentDTO.setHeadId(tenderProjectApprovalHead.getId());
            });
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Uses the same audit rule as saveMain. It neither renumbers the project nor changes request
     * line statuses.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if ("0".equals(tenderProjectApprovalHead.getAudited())) {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        int count = baseMapper.updateById(tenderProjectApprovalHead);
        // A count of 0 means no row matched; Assert then throws IllegalArgumentException, a
        // RuntimeException, so the transaction rolls back.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        insertData(tenderProjectApprovalHead,approvalItemList,purchaseAttachmentList);
    }

    /**
     * Replaces items like insertData but with no empty-list guard, so an empty list deletes every
     * item of the head. Attachments and request lines are left alone.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void replenish(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList) {
        int itemNumber = 0;
        for (TenderProjectApprovalItem tenderProjectApprovalItem : approvalItemList) {
            tenderProjectApprovalItem.setHeadId(tenderProjectApprovalHead.getId());
            tenderProjectApprovalItem.setDeleted(CommonConstant.DEL_FLAG_0);
            // Unlike insertData, an item status that is already set is kept, and only a blank one
            // becomes "0".
            if (StrUtil.isBlank(tenderProjectApprovalItem.getItemStatus())) {
                tenderProjectApprovalItem.setItemStatus("0");
            }
            tenderProjectApprovalItem.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
            itemNumber++;
            tenderProjectApprovalItem.setItemNumber(itemNumber + "");
            SysUtil.setSysParam(tenderProjectApprovalItem, tenderProjectApprovalHead);
        }
        tenderProjectApprovalItemService.deleteByMainId(tenderProjectApprovalHead.getId());
        tenderProjectApprovalItemService.saveBatch(approvalItemList);
    }

    /**
     * An unknown id makes selectById return null, and Spring's copyProperties rejects a null
     * source.
     */
    @Override
    public TenderProjectApprovalHeadVO queryById(String id) {
        TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO = new TenderProjectApprovalHeadVO();
        TenderProjectApprovalHead projectApprovalHead = baseMapper.selectById(id);
        BeanUtils.copyProperties(projectApprovalHead,tenderProjectApprovalHeadVO);
        List<TenderProjectApprovalItem> approvalHeadItemList = tenderProjectApprovalItemService.selectByMainId(id);
        tenderProjectApprovalHeadVO.setApprovalItemList(approvalHeadItemList);
        //查询附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList =  SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        tenderProjectApprovalHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return tenderProjectApprovalHeadVO;
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderProjectApprovalHead> queryWrapper) {
        return baseMapper.queryTabsCount(elsAccount,queryWrapper);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Items are read before anything is deleted, because goBackDemand needs their source ids.
        List<TenderProjectApprovalItem> approvalItemList = tenderProjectApprovalItemService.selectByMainId(id);
        // With filter false, every linked request line returns to DEMAND_POOL, whatever its
        // current status.
        goBackDemand(approvalItemList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),false);
        baseMapper.deleteById(id);
        tenderProjectApprovalItemService.deleteByMainId(id);
        //删除之前上传的附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Runs the full deleteMain steps for each id in turn.
        for (String id : idList) {
            deleteMain(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void abandonStatus(TenderProjectApprovalHead tenderProjectApprovalHead) {
         // Sets only source_status, matched by id; update with a null entity writes no other
         // columns.
         UpdateWrapper<TenderProjectApprovalHead> updateWrapper = new UpdateWrapper<>();
                 updateWrapper.eq("id",tenderProjectApprovalHead.getId())
                .set("source_status", TenderProjectApprovalStateEnum.CANCELLATION.getValue());
        baseMapper.update(null,updateWrapper);
        //采购申请行退回需求池
        List<TenderProjectApprovalItem> approvalItemList = tenderProjectApprovalItemService.selectByMainId(tenderProjectApprovalHead.getId());
        // With filter true, only lines still in TENDERS_BUILT return to the pool, so lines already
        // in another state keep it.
        goBackDemand(approvalItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),true);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void goBackDemandPool(TenderProjectApprovalHead tenderProjectApprovalHead) {
        // Does exactly what abandonStatus does, so the head is also set to CANCELLATION.
        abandonStatus(tenderProjectApprovalHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        TenderProjectApprovalHead projectApprovalHead = getById(id);
        // The checks run before any write, so a missing field throws and nothing is updated or
        // archived.
        checkAndSetParam(projectApprovalHead);
        projectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.ISSUE.getValue());
        updateById(projectApprovalHead);

        //获取附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList =  SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);

        //保存归档附件
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentList,id,null,null,TenderProjectArchiveAttachmentEnum.PROJECT_APPROVAL_PREFIX.getValue());
    }

    /**
     * Checks four required head fields in order and sets nothing; the first blank one decides
     * which message the thrown exception carries.
     */
    private void checkAndSetParam(TenderProjectApprovalHead tenderProjectApprovalHead) {
      Assert.isTrue(StrUtil.isNotBlank(tenderProjectApprovalHead.getProjectType()), I18nUtil.translate("i18n_import_dIAcxOLVW_ee21a94c", "项目类型不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectApprovalHead.getPurchaseOrgType()), I18nUtil.translate("i18n_import_YBVRcKxOLVW_a5049835", "招标组织形式不能为空！"));

        Assert.isTrue(StrUtil.isNotBlank(tenderProjectApprovalHead.getProjectContacts()), I18nUtil.translate("i18n_import_dIKHLxOLVW_628aa8f3", "项目联系人不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectApprovalHead.getContactsNumber()), I18nUtil.translate("i18n_import_KHCExOLVW_28acbba2", "联系电话不能为空！"));
    }
}

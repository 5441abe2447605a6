/*
 * Builds the archive attachment views of tender projects and subpackages, and saves, deletes and
 * changes the status of archive attachment heads. Writes pass each head's info rows to ArchiveUtil
 * under the archive prefix. The project and subpackage reads fetch rows through the info service
 * and drop rows tagged with the archive prefix. They then pass the rows to dataConvert, which
 * fills in missing uploader company names with one account RPC and groups the rows into titled
 * sections sorted by stage order. queryProjectArchiveInfo counts files per head from the project's
 * own rows plus those of its linked approval project. The supplement queries ask the info service
 * for rows of the archive prefix business type.
 */
package com.selbelor.modules.tender.archive.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveStatusEnum;
import com.selbelor.modules.tender.archive.mapper.TenderProjectArchiveAttachmentHeadMapper;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentHeadService;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadView;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentHeadVo;
import com.selbelor.modules.tender.archive.vo.TenderProjectArchiveAttachmentInfoVo;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 寻源档案附件表头
 */
@Service
public class TenderProjectArchiveAttachmentHeadServiceImpl extends BaseServiceImpl<TenderProjectArchiveAttachmentHeadMapper, TenderProjectArchiveAttachmentHead> implements TenderProjectArchiveAttachmentHeadService {

    /**
     * Source of all attachment rows read here, looked up by tender project ids, subpackage id or
     * head ids.
     */
    @Autowired
    private TenderProjectArchiveAttachmentInfoService archiveAttachmentInfoService;
    /**
     * Used only through its base mapper, to load tender project heads and read their projectId,
     * which is the head id of approval-stage attachment rows.
     */
    @Autowired
    private PurchaseTenderProjectHeadService tenderProjectHeadService;

    /**
     * Both add and edit just call insertData, so they behave the same, and an empty infoList makes
     * either a no-op.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void add(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        insertData(tenderProjectArchiveAttachmentHead, infoList);
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void edit(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        insertData(tenderProjectArchiveAttachmentHead, infoList);
    }

    /**
     * Copies each info row into a PurchaseAttachmentDTO and passes the list to ArchiveUtil with
     * the head's id, subpackage id, tender project id and the archive prefix business type. The
     * head entity itself is not written here.
     */
    private void insertData(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        // Returning first means the head is only read when there is something to save.
        if (CollectionUtil.isEmpty(infoList)) {
            return;
        }
        List<com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO> purchaseAttachmentDTOList = SysUtil.copyProperties(infoList, PurchaseAttachmentDTO.class);
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList, tenderProjectArchiveAttachmentHead.getId(), tenderProjectArchiveAttachmentHead.getSubpackageId(), tenderProjectArchiveAttachmentHead.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
    }

    /**
     * Removes only the head row; info rows under it are not touched here.
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Merges the tender project's own rows with the rows of its linked approval project, removes
     * archive prefix rows, then groups them with dataConvert, so an empty result comes back as
     * null.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfoVo> queryByProjectId(String tenderProjectId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(Arrays.asList(tenderProjectId), null);
        // The project head supplies projectId, the approval id used as head id in the second
        // lookup.
        PurchaseTenderProjectHead purchaseTenderProjectHead = tenderProjectHeadService.getBaseMapper().selectById(tenderProjectId);
        String projectId = purchaseTenderProjectHead.getProjectId();
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoByApprpvalList = null;
        // Approval rows are fetched only when the project has a non-blank approval id.
        if (StrUtil.isNotBlank(projectId)) {
            archiveAttachmentInfoByApprpvalList = archiveAttachmentInfoService.selectByMainIds(Arrays.asList(projectId));
        }
        // Approval-stage attachments are appended to the project's own list, which may be empty.
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoByApprpvalList)) {
            // A null or empty first result is swapped for a new list so addAll works; otherwise
            // the service's list is extended in place.
            archiveAttachmentInfoList = CollectionUtil.isEmpty(archiveAttachmentInfoList) ? new ArrayList<>() : archiveAttachmentInfoList;
            archiveAttachmentInfoList.addAll(archiveAttachmentInfoByApprpvalList);
        }
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoList)) {
            // Rows whose business type equals the archive prefix are dropped; the comparison calls
            // equals on the prefix, so rows with a null business type are kept.
            archiveAttachmentInfoList = archiveAttachmentInfoList.stream().filter(item -> !TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue().equals(item.getBusinessType())).collect(Collectors.toList());
        }
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = dataConvert(archiveAttachmentInfoList);
        return archiveAttachmentInfoVoList;
    }

    @Override
    public List<TenderProjectArchiveAttachmentInfoVo> queryBySubpackageId(String subpackageId) {
        // Subpackage rows are read with no business type, then put through the same prefix filter
        // and grouping as the project query.
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectBySubpackageId(subpackageId, null);
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoList)) {
            archiveAttachmentInfoList = archiveAttachmentInfoList.stream().filter(item -> !TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue().equals(item.getBusinessType())).collect(Collectors.toList());
        }
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = dataConvert(archiveAttachmentInfoList);
        return archiveAttachmentInfoVoList;
    }

    /**
     * Returns null for a null or empty head list; otherwise one view per head, in input order,
     * with fileCount set.
     */
    @Override
    public List<TenderProjectArchiveAttachmentHeadView> queryProjectArchiveInfo(List<TenderProjectArchiveAttachmentHead> headList) {
        if (CollectionUtil.isEmpty(headList)) {
            return null;
        }
        List<TenderProjectArchiveAttachmentHeadView> tenderProjectArchiveAttachmentHeadViewList = SysUtil.copyProperties(headList, TenderProjectArchiveAttachmentHeadView.class);
        // A project id can repeat here, since nothing de-duplicates the list.
        List<String> tenderProjectIds = headList.parallelStream().map(TenderProjectArchiveAttachmentHead::getTenderProjectId).collect(Collectors.toList());
        List<TenderProjectArchiveAttachmentInfo> projectArchiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(tenderProjectIds, null);
        List<PurchaseTenderProjectHead> purchaseTenderProjectHeadList = tenderProjectHeadService.getBaseMapper().selectBatchIds(tenderProjectIds);
        // Approval ids come from the loaded project heads, which can be fewer than the requested
        // ids if some are missing.
        List<String> tenderApprovalIds = purchaseTenderProjectHeadList.parallelStream().map(PurchaseTenderProjectHead::getProjectId).collect(Collectors.toList());
        List<TenderProjectArchiveAttachmentInfo> approvalArchiveInfoList = null;
        if (CollectionUtil.isNotEmpty(tenderApprovalIds)) {
            approvalArchiveInfoList = archiveAttachmentInfoService.selectByMainIds(tenderApprovalIds);
        }
        Map<String, List<TenderProjectArchiveAttachmentInfo>> projectMap = null;
        Map<String, List<TenderProjectArchiveAttachmentInfo>> approvalMap = null;
        if (CollectionUtil.isNotEmpty(projectArchiveAttachmentInfoList)) {
            // Project rows are grouped by tender project id and approval rows by head id, so each
            // view matches its own project and its tenderApprovalId.
            projectMap = projectArchiveAttachmentInfoList.parallelStream().collect(Collectors.groupingBy(TenderProjectArchiveAttachmentInfo::getTenderProjectId));
        }
        if (CollectionUtil.isNotEmpty(approvalArchiveInfoList)) {
            approvalMap = approvalArchiveInfoList.parallelStream().collect(Collectors.groupingBy(TenderProjectArchiveAttachmentInfo::getHeadId));
        }
        // fileCount sums both groups, for example 3 project rows plus 2 approval rows gives 5;
        // unlike queryByProjectId, archive prefix rows are not filtered out of this count.
        for (TenderProjectArchiveAttachmentHeadView headVo : tenderProjectArchiveAttachmentHeadViewList) {
            int count = 0;
            if (null != projectMap) {
                List<TenderProjectArchiveAttachmentInfo> infos = projectMap.get(headVo.getTenderProjectId());
                if (CollectionUtil.isNotEmpty(infos)) {
                    count += infos.size();
                }
            }
            if (null != approvalMap) {
                List<TenderProjectArchiveAttachmentInfo> infos = approvalMap.get(headVo.getTenderApprovalId());
                if (CollectionUtil.isNotEmpty(infos)) {
                    count += infos.size();
                }
            }
            headVo.setFileCount(count);
        }
        return tenderProjectArchiveAttachmentHeadViewList;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns one section per stage, each
     * holding its rows, sorted by the numeric order part of the key.
     */
    private List<TenderProjectArchiveAttachmentInfoVo> dataConvert(List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList) {
        // 若供应商名称为空，设置供应商名称
        if (CollectionUtil.isEmpty(archiveAttachmentInfoList)) {
            return null;
        }
        // Only rows with a blank company name and a non-blank upload account are looked up, all in
        // one RPC call.
        List<String> elsAccountList = archiveAttachmentInfoList.stream().filter(archiveAttachmentInfo -> StrUtil.isBlank(archiveAttachmentInfo.getUploadEnterpriseName()) && StrUtil.isNotBlank(archiveAttachmentInfo.getUploadElsAccount())).map(TenderProjectArchiveAttachmentInfo::getUploadElsAccount).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(elsAccountList)) {
            List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(elsAccountList);
            // Collectors.toMap throws IllegalStateException if the RPC returns two tenants with
            // the same account.
            Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, Function.identity()));
            // Every row is checked against the map, not only the ones collected above, so a row
            // sharing an account with a nameless row also gets its account and name overwritten.
            for (TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo : archiveAttachmentInfoList) {
                ElsTenantDTO tenantDTO = tenantListMap.get(tenderProjectArchiveAttachmentInfo.getUploadElsAccount());
                if (tenantDTO == null) {
                    continue;
                }
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseAccount(tenantDTO.getElsAccount());
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseName(tenantDTO.getCompanyName());
            }
        }
        // Rows with checkType "0" skip the enum lookup and form their own section titled 预审 with
        // sort 0.
        List<TenderProjectArchiveAttachmentInfo> preArchiveAttachmentInfo = archiveAttachmentInfoList.stream().filter(item -> "0".equals(item.getCheckType())).collect(Collectors.toList());
        // Other rows are keyed as stage plus "_" plus sort, both derived from their business type
        // by the enum.
        Map<String, List<TenderProjectArchiveAttachmentInfo>> map = archiveAttachmentInfoList.stream()
                .filter(item -> !"0".equals(item.getCheckType()))
                .collect(Collectors.groupingBy(tenderProjectArchiveAttachmentInfo -> TenderProjectArchiveAttachmentEnum.getAttachmentStatusStage(tenderProjectArchiveAttachmentInfo.getBusinessType()) + "_" + TenderProjectArchiveAttachmentEnum.getAttachmentStatusSort(tenderProjectArchiveAttachmentInfo.getBusinessType())));
        if (CollectionUtil.isNotEmpty(preArchiveAttachmentInfo)) {
            // put replaces any enum-derived group that happens to have the same key.
            map.put("预审_0", preArchiveAttachmentInfo);
        }
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = new ArrayList<>();
        for (String key : map.keySet()) {
            TenderProjectArchiveAttachmentInfoVo tenderProjectArchiveAttachmentInfoVo = new TenderProjectArchiveAttachmentInfoVo();
            // The key is split on "_": for "Stage_3" the title is "Stage" and the sort is 3. A
            // title containing "_" or a non-numeric sort part would break this parse.
            String[] split = key.split("_");
            tenderProjectArchiveAttachmentInfoVo.setTitle(split[0]);
            tenderProjectArchiveAttachmentInfoVo.setSort(Integer.valueOf(split[1]));
            tenderProjectArchiveAttachmentInfoVo.setInfoList(map.get(key));
            archiveAttachmentInfoVoList.add(tenderProjectArchiveAttachmentInfoVo);
        }
        // groupingBy gives no key order, so this ascending sort on sort fixes the section order;
        // sections with equal sort keep the map's iteration order.
        Collections.sort(archiveAttachmentInfoVoList, Comparator.comparing(TenderProjectArchiveAttachmentInfoVo::getSort));
        return archiveAttachmentInfoVoList;
    }

    /**
     * Loads the head by id, sets status to TRANSFER and writes the whole entity back, with no
     * check of the current status.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void transfer(TenderProjectArchiveAttachmentHeadVo headVo) {
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = baseMapper.selectById(headVo.getId());
        archiveAttachmentHead.setStatus(TenderProjectArchiveStatusEnum.TRANSFER.getValue());
        // 更新档案附件表头
        baseMapper.updateById(archiveAttachmentHead);
    }

    /**
     * Same steps as transfer, but the status becomes ARCHIVE.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void archive(TenderProjectArchiveAttachmentHeadVo headVo) {
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = baseMapper.selectById(headVo.getId());
        archiveAttachmentHead.setStatus(TenderProjectArchiveStatusEnum.ARCHIVE.getValue());
        // 更新档案附件表头
        baseMapper.updateById(archiveAttachmentHead);
    }

    /**
     * Reads the subpackage's rows of the archive prefix business type and fills missing company
     * names like dataConvert, but returns them as one flat list without grouping.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> queryBySubpackageIdSupplement(String subpackageId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectBySubpackageId(subpackageId, TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
        List<String> elsAccountList = archiveAttachmentInfoList.stream().filter(archiveAttachmentInfo -> StrUtil.isBlank(archiveAttachmentInfo.getUploadEnterpriseName()) && StrUtil.isNotBlank(archiveAttachmentInfo.getUploadElsAccount())).map(TenderProjectArchiveAttachmentInfo::getUploadElsAccount).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(elsAccountList)) {
            List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(elsAccountList);
            Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, Function.identity()));
            for (TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo : archiveAttachmentInfoList) {
                ElsTenantDTO tenantDTO = tenantListMap.get(tenderProjectArchiveAttachmentInfo.getUploadElsAccount());
                if (tenantDTO == null) {
                    continue;
                }
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseAccount(tenantDTO.getElsAccount());
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseName(tenantDTO.getCompanyName());
            }
        }
        return archiveAttachmentInfoList;
    }

    /**
     * Returns the raw rows of the archive prefix business type for the project, with no name
     * filling.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> queryByProjectIdSupplement(String projectId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(Arrays.asList(projectId), TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
        return archiveAttachmentInfoList;
    }
}

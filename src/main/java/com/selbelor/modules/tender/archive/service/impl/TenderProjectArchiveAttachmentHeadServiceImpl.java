/*
 * Serves archived tender attachments for a tender project or a subpackage. Saving copies the
 * attachment infos into DTOs for the archive utility. The read methods pull rows through the info
 * service and, for a project, also merge in the attachments of its approval, found through the
 * tender project head. They then drop the supplementary archive business type, fill in missing
 * uploader company names over the account RPC, and group what is left into titled sections sorted
 * by their sort value. The class also counts files per archive head and sets a head's status to
 * transfer or archive, while the two Supplement queries return only the supplementary business
 * type, ungrouped.
 */
package com.selbelor.modules.tender.archive.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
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
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TenderProjectArchiveAttachmentHeadServiceImpl extends BaseServiceImpl<TenderProjectArchiveAttachmentHeadMapper, TenderProjectArchiveAttachmentHead> implements TenderProjectArchiveAttachmentHeadService {

    /**
     * Reads archive attachment rows by tender project, by subpackage or by approval head id.
     */
    @Autowired
    private TenderProjectArchiveAttachmentInfoService archiveAttachmentInfoService;

    /**
     * Looks up the tender project head, whose projectId is the approval id that approval
     * attachments are stored under.
     */
    @Autowired
    private PurchaseTenderProjectHeadService tenderProjectHeadService;

    /**
     * Resolves uploader accounts to tenant records so that missing company names can be filled in.
     */
    @Resource
    private InvokeAccountRpcService accountRpcService;


    /**
     * Add and edit share insertData, so both run the same save, and an empty list writes nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        this.insertData(tenderProjectArchiveAttachmentHead, infoList);

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        this.insertData(tenderProjectArchiveAttachmentHead, infoList);
    }

    /**
     * Only the attachment list is passed on. Each info is copied into a PurchaseAttachmentDTO and
     * handed to ArchiveUtil with the head's id, subpackage id, tender project id and the
     * supplementary archive prefix as business type. The head entity itself is not written here. A
     * null or empty list returns early, so the head's ids are not read in that case.
     */
    private void insertData(TenderProjectArchiveAttachmentHead tenderProjectArchiveAttachmentHead, List<TenderProjectArchiveAttachmentInfo> infoList) {
        if (CollectionUtil.isEmpty(infoList)) {
            return;
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SysUtil.copyProperties(infoList, PurchaseAttachmentDTO.class);
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList, tenderProjectArchiveAttachmentHead.getId(), tenderProjectArchiveAttachmentHead.getSubpackageId(), tenderProjectArchiveAttachmentHead.getTenderProjectId(),
                TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Builds the grouped view for one tender project from its own attachments plus those of its
     * approval, minus the supplementary archive type. A tender project head must exist for this
     * id, because its projectId is read directly.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfoVo> queryByProjectId(String tenderProjectId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(Arrays.asList(tenderProjectId), null);
        // 根据招标项目查询对应的招标立项id
        PurchaseTenderProjectHead purchaseTenderProjectHead = tenderProjectHeadService.getBaseMapper().selectById(tenderProjectId);
        String projectId = purchaseTenderProjectHead.getProjectId();
        // Stays null when the tender project has no approval id, which skips the merge below.
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoByApprpvalList = null;
        if (StringUtils.isNotBlank(projectId)) {
            archiveAttachmentInfoByApprpvalList = archiveAttachmentInfoService.selectByMainIds(Arrays.asList(projectId));
        }
        // Approval attachments are appended to the project's own list, which may be empty.
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoByApprpvalList)) {
            // Swapping in a fresh list covers a null or empty result from the project query. A
            // non-empty result is appended to in place.
            archiveAttachmentInfoList = CollectionUtil.isEmpty(archiveAttachmentInfoList) ? new ArrayList<>() : archiveAttachmentInfoList;
            archiveAttachmentInfoList.addAll(archiveAttachmentInfoByApprpvalList);
        }
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoList)) {
            // Rows stored under the supplementary prefix business type are removed here, since the
            // Supplement methods return them instead. For example, rows with business types A, the
            // prefix and B leave A and B.
            archiveAttachmentInfoList = archiveAttachmentInfoList.stream().filter(item -> !TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue().equals(item.getBusinessType())).collect(Collectors.toList());
        }
        // Comes back null when nothing remains after filtering.
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = this.dataConvert(archiveAttachmentInfoList);
        return archiveAttachmentInfoVoList;
    }

    /**
     * Same as queryByProjectId, but for one subpackage and without any approval attachments.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfoVo> queryBySubpackageId(String subpackageId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectBySubpackageId(subpackageId, null);
        if (CollectionUtil.isNotEmpty(archiveAttachmentInfoList)) {
            archiveAttachmentInfoList = archiveAttachmentInfoList.stream().filter(item -> !TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue().equals(item.getBusinessType())).collect(Collectors.toList());
        }
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = this.dataConvert(archiveAttachmentInfoList);
        return archiveAttachmentInfoVoList;
    }

    @Override
    public List<TenderProjectArchiveAttachmentHeadView> queryProjectArchiveInfo(List<TenderProjectArchiveAttachmentHead> headList) {
        // A null or empty head list gives null rather than an empty list.
        if (CollectionUtil.isEmpty(headList)) {
            return null;
        }
        List<TenderProjectArchiveAttachmentHeadView> tenderProjectArchiveAttachmentHeadViewList = SysUtil.copyProperties(headList, TenderProjectArchiveAttachmentHeadView.class);
        // The ids follow head order, and duplicates are kept and passed to both queries.
        List<String> tenderProjectIds = headList.parallelStream().map(TenderProjectArchiveAttachmentHead::getTenderProjectId).collect(Collectors.toList());
        List<TenderProjectArchiveAttachmentInfo> projectArchiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(tenderProjectIds, null);
        List<PurchaseTenderProjectHead> purchaseTenderProjectHeadList = tenderProjectHeadService.getBaseMapper().selectBatchIds(tenderProjectIds);
        // Each approval id is the projectId of a fetched tender project. This list can be shorter
        // than the head list if some projects are not found.
        List<String> tenderApprovalIds = purchaseTenderProjectHeadList.parallelStream().map(PurchaseTenderProjectHead::getProjectId).collect(Collectors.toList());
        List<TenderProjectArchiveAttachmentInfo> approvalArchiveInfoList = null;
        if (CollectionUtil.isNotEmpty(tenderApprovalIds)) {
            approvalArchiveInfoList = archiveAttachmentInfoService.selectByMainIds(tenderApprovalIds);
        }
        Map<String, List<TenderProjectArchiveAttachmentInfo>> projectMap = null;
        Map<String, List<TenderProjectArchiveAttachmentInfo>> approvalMap = null;
        // Grouping lets each head look up its rows by key instead of scanning the lists. A map
        // stays null when its query found nothing, and the loop below checks for that.
        if (CollectionUtil.isNotEmpty(projectArchiveAttachmentInfoList)) {
            projectMap = projectArchiveAttachmentInfoList.parallelStream().collect(Collectors.groupingBy(TenderProjectArchiveAttachmentInfo::getTenderProjectId));
        }
        if (CollectionUtil.isNotEmpty(approvalArchiveInfoList)) {
            // Approval rows are keyed by head id, which is matched below against the view's
            // tenderApprovalId.
            approvalMap = approvalArchiveInfoList.parallelStream().collect(Collectors.groupingBy(TenderProjectArchiveAttachmentInfo::getHeadId));
        }
        // fileCount is the number of project rows for the view's tender project plus the number of
        // approval rows for its tenderApprovalId. For example, 3 project rows and 2 approval rows
        // give 5. Unlike the query methods, no business-type filter is applied to these counts.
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
     * Turns infos into sections in four steps: fill missing uploader names, put checkType "0" rows
     * into a fixed section, group the other rows by stage and sort taken from the business type,
     * then order the sections by sort. Returns null for null or empty input. The info entities are
     * changed in place.
     */
    private List<TenderProjectArchiveAttachmentInfoVo> dataConvert(List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList) {
        if (CollectionUtil.isEmpty(archiveAttachmentInfoList)) {
            return null;
        }
        // 补全缺失的上传企业名称
        List<String> elsAccountList = archiveAttachmentInfoList.stream().filter(archiveAttachmentInfo -> StringUtils.isBlank(archiveAttachmentInfo.getUploadEnterpriseName()) && StringUtils.isNotBlank(archiveAttachmentInfo.getUploadElsAccount())).map(TenderProjectArchiveAttachmentInfo::getUploadElsAccount).collect(Collectors.toList());
        // Only rows with a blank company name but a known account are looked up. The loop below,
        // however, updates every row whose account was returned.
        if (CollectionUtil.isNotEmpty(elsAccountList)) {
            List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(elsAccountList);
            // Collectors.toMap throws IllegalStateException if the returned tenants repeat an
            // account.
            Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, Function.identity()));
            for (TenderProjectArchiveAttachmentInfo tenderProjectArchiveAttachmentInfo : archiveAttachmentInfoList) {
                ElsTenantDTO tenantDTO = tenantListMap.get(tenderProjectArchiveAttachmentInfo.getUploadElsAccount());
                // Rows whose account the RPC did not return are left unchanged.
                if (tenantDTO == null) {
                    continue;
                }
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseAccount(tenantDTO.getElsAccount());
                tenderProjectArchiveAttachmentInfo.setUploadEnterpriseName(tenantDTO.getCompanyName());
            }
        }
        // Rows whose checkType is "0" are kept out of the grouping by business type.
        List<TenderProjectArchiveAttachmentInfo> preArchiveAttachmentInfo = archiveAttachmentInfoList.stream().filter(item -> "0".equals(item.getCheckType())).collect(Collectors.toList());
        // The key is stage + "_" + sort, both taken from the business type. For example, stage S
        // and sort 3 give "S_3", and all rows sharing both values land in one section.
        Map<String, List<TenderProjectArchiveAttachmentInfo>> map = archiveAttachmentInfoList.stream().filter(item -> !"0".equals(item.getCheckType())).collect(Collectors.groupingBy(tenderProjectArchiveAttachmentInfo -> TenderProjectArchiveAttachmentEnum.getAttachmentStatusStage(tenderProjectArchiveAttachmentInfo.getBusinessType()) + "_" + TenderProjectArchiveAttachmentEnum.getAttachmentStatusSort(tenderProjectArchiveAttachmentInfo.getBusinessType())));
        if (CollectionUtil.isNotEmpty(preArchiveAttachmentInfo)) {
            // The "0" rows get the title 预审 and sort 0, and put replaces any group already stored
            // under that key.
            map.put("预审_0", preArchiveAttachmentInfo);
        }
        List<TenderProjectArchiveAttachmentInfoVo> archiveAttachmentInfoVoList = new ArrayList<>();
        for (String key : map.keySet()) {
            TenderProjectArchiveAttachmentInfoVo tenderProjectArchiveAttachmentInfoVo = new TenderProjectArchiveAttachmentInfoVo();
            // split[0] becomes the title and split[1] the sort, which must parse as an integer or
            // Integer.valueOf throws.
            String[] split = key.split("_");
            tenderProjectArchiveAttachmentInfoVo.setTitle(split[0]);
            tenderProjectArchiveAttachmentInfoVo.setSort(Integer.valueOf(split[1]));
            tenderProjectArchiveAttachmentInfoVo.setInfoList(map.get(key));
            archiveAttachmentInfoVoList.add(tenderProjectArchiveAttachmentInfoVo);
        }

        // groupingBy yields a HashMap whose key order is unspecified, so sections are ordered by
        // sort here. For example, sorts 3, 0, 1 become 0, 1, 3.
        Collections.sort(archiveAttachmentInfoVoList, Comparator.comparing(TenderProjectArchiveAttachmentInfoVo::getSort));
        return archiveAttachmentInfoVoList;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void transfer(TenderProjectArchiveAttachmentHeadVo headVo) {
        // Reads the head, changes only its status and writes it back. A head with this id must
        // exist, because selectById's result is used directly.
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = baseMapper.selectById(headVo.getId());
        archiveAttachmentHead.setStatus(TenderProjectArchiveStatusEnum.TRANSFER.getValue());
        baseMapper.updateById(archiveAttachmentHead);

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void archive(TenderProjectArchiveAttachmentHeadVo headVo) {
        // Same as transfer, but sets the archive status.
        TenderProjectArchiveAttachmentHead archiveAttachmentHead = baseMapper.selectById(headVo.getId());
        archiveAttachmentHead.setStatus(TenderProjectArchiveStatusEnum.ARCHIVE.getValue());
        baseMapper.updateById(archiveAttachmentHead);
    }

    /**
     * Fetches only the supplementary archive business type for the subpackage and fills missing
     * uploader names the same way dataConvert does. It then returns the flat list without
     * grouping.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> queryBySubpackageIdSupplement(String subpackageId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectBySubpackageId(subpackageId, TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
        // 补全缺失的上传企业名称
        List<String> elsAccountList = archiveAttachmentInfoList.stream().filter(archiveAttachmentInfo -> StringUtils.isBlank(archiveAttachmentInfo.getUploadEnterpriseName()) && StringUtils.isNotBlank(archiveAttachmentInfo.getUploadElsAccount())).map(TenderProjectArchiveAttachmentInfo::getUploadElsAccount).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(elsAccountList)) {
            List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(elsAccountList);
            // The same duplicate-account rule as in dataConvert applies here.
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
     * Returns the tender project's supplementary archive rows as stored, without filling in
     * uploader names.
     */
    @Override
    public List<TenderProjectArchiveAttachmentInfo> queryByProjectIdSupplement(String projectId) {
        List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = archiveAttachmentInfoService.selectByTenderProjectIds(Arrays.asList(projectId), TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue());
        return archiveAttachmentInfoList;
    }
}

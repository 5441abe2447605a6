package com.selbelor.modules.tender.project.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;
import java.util.List;
import java.util.Set;

/**
 * Tender projects: saving with their subpackages, items and attachments, publishing, cancelling and the lookups by subpackage.
 */
public interface PurchaseTenderProjectHeadService extends IService<PurchaseTenderProjectHead> {

    /**
     * saveMain, insertData and updateMain take the same four arguments. Subpackages come as
     * PurchaseTenderProjectSubpackageInfoVO here but as the plain entity in copyData.
     */
    void saveMain(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void insertData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void replenish(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectItem> projectItemList);

    /**
     * Callers take the returned item as the result rather than relying on webItem.
     */
    PurchaseTenderProjectItem replenishMaterialNumber(PurchaseTenderProjectItem webItem);

    void updateMain(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOList , List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void delMain(String id);

    PurchaseTenderProjectHeadVO queryById(String id);

    void cancel(String id);

    void publish(String id);

    /**
     * Subpackages come back as view objects, while queryDiscardSubpckageByProjectId returns plain
     * entities.
     */
    List<PurchaseTenderProjectSubpackageInfoVO> querySubpackageByHeadId(String headId);

    /**
     * Two lookups from a subpackage to its project: this one as a project info VO, the next one as
     * a head VO.
     */
    PurchaseTenderProjectInfoVO queryProjectInfoBySubpackageId(String subpackageId);

    PurchaseTenderProjectHeadVO queryProjectHeadBySubpackageId(String subpackageId);

    /**
     * Counts for one account; the caller's query wrapper carries the filters.
     */
    List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderProjectHead> queryWrapper);

    /**
     * Takes a Set, so each project id is looked up once however often callers collected it.
     */
    List<PurchaseTenderProjectHead> selectBatchIds(Set<String> projectIds);

    List<PurchaseTenderProjectSubpackageInfo> queryDiscardSubpckageByProjectId(String projectId);

    /**
     * Unlike saveMain, subpackages come here as the plain entity rather than the VO.
     */
    void copyData(PurchaseTenderProjectHead purchaseTenderProjectHead, List<PurchaseTenderProjectSubpackageInfo> subpackageInfoVOList, List<PurchaseTenderProjectItem> purchaseTenderProjectItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * Returns the authority as a single String for the project id.
     */
    String getExecutorAuthority(String projectId);
}

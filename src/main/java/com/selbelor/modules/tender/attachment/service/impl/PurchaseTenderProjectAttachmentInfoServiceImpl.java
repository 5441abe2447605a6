package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderProjectAttachmentInfoMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentInfoService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The files of the tender documents: lines of the attachment head of a subpackage, read by the
 * head, the bid document purchase and the notices.
 */
@Service
public class PurchaseTenderProjectAttachmentInfoServiceImpl extends BaseServiceImpl<PurchaseTenderProjectAttachmentInfoMapper, PurchaseTenderProjectAttachmentInfo> implements PurchaseTenderProjectAttachmentInfoService {

    /**
     * Injected through a lazy proxy that is resolved on first call, so creating this bean does not
     * require the head service to be ready yet.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Override
    public void add(PurchaseTenderProjectAttachmentInfo purchaseTenderProjectAttachmentInfo) {
        baseMapper.insert(purchaseTenderProjectAttachmentInfo);
    }

    @Override
    public void edit(PurchaseTenderProjectAttachmentInfo purchaseTenderProjectAttachmentInfo) {
        // Zero rows updated means the row no longer matches what was read; the assert turns this
        // into an IllegalArgumentException with the refresh message.
        int count = baseMapper.updateById(purchaseTenderProjectAttachmentInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void deleteByMainId(String id) {
        baseMapper.deleteByMainId(id);
    }

    @Override
    public List<PurchaseTenderProjectAttachmentInfo> queryTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead) {
        // The head must already have an id; a head with no id gives no files of its own.
        return baseMapper.selectByMainId(purchaseTenderProjectAttachmentHead.getId());
    }

    /**
     * The files take the head's id, subpackage and project.
     */
    @Override
    public void addTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderProjectAttachmentInfo> tenderProjectAttachmentInfoList) {
        // A null or empty list writes nothing, and the head is left as it is.
        if (CollectionUtil.isEmpty(tenderProjectAttachmentInfoList)) {
            return;
        }
        for (PurchaseTenderProjectAttachmentInfo info : tenderProjectAttachmentInfoList) {
            // The head must already be saved so that its id is set; otherwise the files are stored
            // with no head id.
            info.setHeadId(purchaseTenderProjectAttachmentHead.getId());
            info.setSubpackageId(purchaseTenderProjectAttachmentHead.getSubpackageId());
            info.setTenderProjectId(purchaseTenderProjectAttachmentHead.getTenderProjectId());
            // Reset to DEL_FLAG_0 whatever the incoming value, so files copied from other records
            // keep the same flag.
            info.setDeleted(CommonConstant.DEL_FLAG_0);
        }
        // The given list objects are changed in place before they are saved.
        this.saveBatch(tenderProjectAttachmentInfoList);
    }

    @Override
    public List<PurchaseTenderProjectAttachmentInfo> selectByMainId(String attachmentHeadId) {
        return baseMapper.selectByMainId(attachmentHeadId);
    }

    /**
     * The files of the subpackage under the check type of the request (pre-qualification or not).
     */
    @Override
    public List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageId(String subpackageId) {
        // The check type comes from the request context, so one subpackage gives different files
        // for pre-qualification and for the tender itself.
        return baseMapper.selectBySubpackageId(subpackageId, TenderFlagInjectionContext.getTenderCheckType());
    }

    /**
     * The files of the head are replaced by the given ones.
     */
    @Override
    public void updateTenderProjectAttachmentInfo(PurchaseTenderProjectAttachmentHead headVO, List<PurchaseTenderProjectAttachmentInfo> tenderProjectAttachmentInfoList) {
        // Delete must come first: if the order were reversed, the delete would also remove the
        // files just inserted. An empty list leaves the head with no files.
        this.deleteByMainId(headVO.getId());
        this.addTenderProjectAttachmentInfo(headVO, tenderProjectAttachmentInfoList);
    }

    /**
     * The attachment head of the subpackage with its files; empty when the subpackage has none.
     */
    @Override
    public PurchaseTenderProjectAttachmentHeadViewVO queryAttachmentInfo(String id) {
        // The caller always gets an object, never null, so it need not check for a missing head.
        PurchaseTenderProjectAttachmentHeadViewVO headViewVO = new PurchaseTenderProjectAttachmentHeadViewVO();
        PurchaseTenderProjectAttachmentHead attachmentHead = attachmentHeadService.getAttachmentHeadBySubpackageId(id);
        if (attachmentHead == null) {
            return headViewVO;
        }
        BeanUtils.copyProperties(attachmentHead, headViewVO);
        // The files are copied into a new ArrayList, so the view object holds its own mutable
        // list.
        headViewVO.setPurchaseTenderProjectAttachmentInfoList(new ArrayList<>(this.queryTenderProjectAttachmentInfo(attachmentHead)));
        return headViewVO;
    }

    /**
     * If a RuntimeException is thrown, the head save and the file inserts roll back together.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addAttachmentInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList) {
        // the head is saved first so its id exists before the files take it
        attachmentHeadService.saveOrUpdate(purchaseTenderProjectAttachmentHead);
        this.addTenderProjectAttachmentInfo(purchaseTenderProjectAttachmentHead, purchaseTenderProjectAttachmentInfoList);
    }

    /**
     * If a RuntimeException is thrown, the head save, the delete of the old files and the insert
     * of the new ones roll back together, so a failure does not leave the head without files.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void editAttachmentInfo(PurchaseTenderProjectAttachmentHead head, List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList) {
        attachmentHeadService.saveOrUpdate(head);
        this.updateTenderProjectAttachmentInfo(head, purchaseTenderProjectAttachmentInfoList);
    }

    @Override
    public List<PurchaseTenderProjectAttachmentInfo> selectBySubpackageIds(List<String> subpackageIds) {
        // An empty or null list returns a new empty list without calling the mapper.
        if (CollectionUtil.isEmpty(subpackageIds)) {
            return new ArrayList<>();
        }
        // The check type comes from the request context, as in the single-subpackage lookup.
        return baseMapper.selectBySubpackageIds(subpackageIds, TenderFlagInjectionContext.getTenderCheckType());
    }
}

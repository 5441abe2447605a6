/*
 * Stores lease-house records with their attachments. add and edit first write the record through
 * the base mapper, then pass the attachment list to insertData, which stamps each attachment with
 * the record's id and sends them all to the base RPC service in one batch. edit also requires its
 * update to match a row, and it deletes the attachments stored under the record id before
 * reinserting, so the list passed in replaces the stored set. delete and deleteBatch call only the
 * mapper and make no attachment call.
 */
package com.selbelor.modules.house.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;
import com.selbelor.modules.house.mapper.ElsBpLeaseHousesInfoMapper;
import com.selbelor.modules.house.service.ElsBpLeaseHousesInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 租赁房屋信息
 */
@Service
public class ElsBpLeaseHousesInfoServiceImpl extends BaseServiceImpl<ElsBpLeaseHousesInfoMapper, ElsBpLeaseHousesInfo> implements ElsBpLeaseHousesInfoService {
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 新增数据
     *
     * @param elsBpLeaseHousesInfo
     * @param purchaseAttachmentList
     */
    @Override
    public void add(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Defaults are applied before the insert so the stored row carries them; insertData runs
        // after the insert because it reads the record's id to link the attachments.
        super.setHeadDefaultValue(elsBpLeaseHousesInfo);
        super.baseMapper.insert(elsBpLeaseHousesInfo);
        insertData(elsBpLeaseHousesInfo, purchaseAttachmentList);
    }

    /**
     * 编辑数据
     *
     * @param elsBpLeaseHousesInfo
     * @param purchaseAttachmentList
     */
    @Override
    public void edit(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // updateById returns 0 when no row matched the entity. The assert then throws
        // IllegalArgumentException with the translated message, before any attachment call is
        // made.
        int count = super.baseMapper.updateById(elsBpLeaseHousesInfo);
        Assert.isTrue(0 != count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // Old attachments are removed before insertData runs, so an edit does not duplicate them.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsBpLeaseHousesInfo.getId());
        insertData(elsBpLeaseHousesInfo, purchaseAttachmentList);
    }

    /**
     * A null or empty list does nothing, and no RPC call is made. Each DTO in a non-empty list is
     * changed in place before the list is sent.
     */
    private void insertData(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // The incoming id is cleared, the head id ties the attachment to this record, and
                // every attachment gets a freshly generated relationId.
                attachment.setId(null);
                attachment.setHeadId(elsBpLeaseHousesInfo.getId());
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(attachment.getUploadElsAccount());
                attachment.setBusinessType(attachment.getBusinessType());
                // 默认未发送
                attachment.setSendStatus("0");
                // 设置公共字段
                SysUtil.setSysParam(attachment, elsBpLeaseHousesInfo);
            }
            // One batch call after the loop, so every DTO already carries the head id, send status
            // and common fields.
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * 通过id删除数据
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        super.baseMapper.deleteById(id);
    }

    /**
     * 批量删除数据
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        super.baseMapper.deleteBatchIds(idList);
    }
}

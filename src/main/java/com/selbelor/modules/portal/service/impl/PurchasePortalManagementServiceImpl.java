/*
 * Implements the portal management service with MyBatis-Plus base methods plus remote attachment
 * calls. Single saves and edits force the deleted flag to 0, and deletes go through baseMapper by
 * id. addBatch is the main path. It inserts rows without ids and updates rows with ids. It marks
 * every other row deleted, clears the attachments of the kept rows over RPC, and then re-inserts
 * the attachments sent in the request under each row's id.
 */
package com.selbelor.modules.portal.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.portal.entity.PurchasePortalManagement;
import com.selbelor.modules.portal.mapper.PurchasePortalManagementMapper;
import com.selbelor.modules.portal.service.PurchasePortalManagementService;
import com.selbelor.modules.portal.vo.PurchasePortalManagementVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 门户管理维护功能
 */
@Service
public class PurchasePortalManagementServiceImpl
        extends BaseServiceImpl<PurchasePortalManagementMapper, PurchasePortalManagement>
        implements PurchasePortalManagementService {
    
    @Resource
    private PurchasePortalManagementMapper purchasePortalManagementMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 门户管理维护功能-保存
     *
     * @param purchasePortalManagement
     */
    @Override
    public void savePurchasePortalManagement(PurchasePortalManagement purchasePortalManagement) {
        // New rows always start as not deleted, whatever flag the client sent.
        purchasePortalManagement.setDeleted(CommonConstant.DEL_FLAG_0);
        baseMapper.insert(purchasePortalManagement);
    }

    /**
     * 门户管理维护功能-更新
     *
     * @param purchasePortalManagement
     */
    @Override
    public void updatePurchasePortalManagement(PurchasePortalManagement purchasePortalManagement) {
        purchasePortalManagement.setDeleted(CommonConstant.DEL_FLAG_0);
        // Editing a row also sets its flag to 0, so an edit restores a row previously marked
        // deleted.
        baseMapper.updateById(purchasePortalManagement);
    }

    /**
     * 门户管理维护功能-删除
     *
     * @param id
     */
    @Override
    public void delPurchasePortalManagement(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 门户管理维护功能-批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchPurchasePortalManagement(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 批量添加或编辑
     *
     * @param purchasePortalManagementVO
     * @return
     */
    @Override
    public List<PurchasePortalManagement> addBatch(PurchasePortalManagementVO purchasePortalManagementVO) {
        // The list may be null; isEmpty treats null and empty alike, and both reach the null
        // return at the end.
        List<PurchasePortalManagement> list = purchasePortalManagementVO.getPortalManagementList();
        if(!CollectionUtils.isEmpty(list)){
            // A blank id (null, empty or only spaces) means a new row; for [{id:null},{id:"7"}],
            // addList holds the first and updateList the second.
            List<PurchasePortalManagement> addList = list.stream().filter(item -> StringUtils.isBlank(item.getId())).collect(Collectors.toList());
            List<PurchasePortalManagement> updateList = list.stream().filter(item -> StringUtils.isNotBlank(item.getId())).collect(Collectors.toList());
            List<PurchasePortalManagement> allList = new ArrayList<>();
            List<String> addIdList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(addList)){
                // Ids are read from the saved objects right after saveBatch, so later steps can
                // refer to the new rows.
                saveBatch(addList);
                addIdList = addList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                allList.addAll(addList);
            }

            if(!CollectionUtils.isEmpty(updateList)){
                List<String> idList = updateList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                // Adds the new ids so that the soft delete below keeps rows inserted in this same
                // call.
                idList.addAll(addIdList);
                if(!CollectionUtils.isEmpty(idList)){
                    //虚假删除
                    LambdaUpdateWrapper<PurchasePortalManagement> updateWrapper = new LambdaUpdateWrapper<>();
                    // Every row whose id is not in idList gets deleted="1"; with rows 1,2,3 stored
                    // and a request of id 1 plus one new row, rows 2 and 3 are flagged. This runs
                    // only when at least one row has an id, so a batch of only new rows leaves
                    // existing rows untouched.
                    updateWrapper.notIn(PurchasePortalManagement::getId, idList);
                    updateWrapper.set(PurchasePortalManagement::getDeleted, "1");
                    update(updateWrapper);
                    //删除附件
                    for (String deleteId : idList) {
                        invokeBaseRpcService.deletePurchaseAttachmentByMainId(deleteId);
                    }
                }

                addList.forEach(item ->item.setDeleted(CommonConstant.DEL_FLAG_0));
                updateList.forEach(item -> item.setDeleted(CommonConstant.DEL_FLAG_0));
                // Writes the updated rows by id with their deleted flag set to 0.
                updateBatchById(updateList);
                allList.addAll(updateList);
            }
            // allList holds both inserted and updated rows, so attachments are written for each of
            // them.
            if(!CollectionUtils.isEmpty(allList)){
                for (PurchasePortalManagement management : allList) {
                    List<PurchaseAttachment> purchaseAttachmentList = management.getAttachments();
                    // Rows sent without attachments skip the insert call.
                    if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
                        List<PurchaseAttachmentDTO> attachments = SysUtil.copyProperties(purchaseAttachmentList, PurchaseAttachmentDTO.class);
                        //设置附件数据
                        for (PurchaseAttachmentDTO attachment : attachments) {
                            // The id is cleared so each copy is inserted as a new attachment;
                            // headId ties it to the row and relationId gets a fresh IdWorker id
                            // string.
                            attachment.setId(null);
                            attachment.setHeadId(management.getId());
                            attachment.setRelationId(IdWorker.getIdStr());
                            attachment.setUploadElsAccount(management.getElsAccount());
                            attachment.setBusinessType("portalManagement");
                            attachment.setSendStatus("0");
                            SysUtil.setSysParam(attachment, management);
                        }
                        // Makes one remote batch insert per row that has attachments.
                        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);

                    }

                }
            }
            return allList;

        }
        // Empty or null input returns null rather than an empty list.
        return null;
    }

    //无token 列表查询
    @Override
    public List<PurchasePortalManagement> listNoToken(QueryWrapper<PurchasePortalManagement> queryWrapper){
        // Passes the caller's wrapper straight to the mapper query of the same name.
        return purchasePortalManagementMapper.listNoToken(queryWrapper);
    }

}

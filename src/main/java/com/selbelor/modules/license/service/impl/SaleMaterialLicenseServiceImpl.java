/*
 * Manages supplier-side material licenses: save, edit, delete, detail with attachments, and
 * commit. A commit copies the stored supplier record into a purchaser-side record and links the
 * two. Save marks a row as supplier-created. Edit and commit accept only rows in the
 * supplier-created or purchaser-returned state, and commit moves both sides to waiting for
 * purchaser confirmation. The supplier and purchaser records point at each other through
 * relationId, and their attachments do the same. Attachments are read and written through the base
 * RPC service.
 */
package com.selbelor.modules.license.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;
import com.selbelor.modules.license.entity.SaleMaterialLicense;
import com.selbelor.modules.license.enumerate.MaterialLicenseCreatePortEnum;
import com.selbelor.modules.license.enumerate.MaterialLicenseOptStatusEnum;
import com.selbelor.modules.license.enumerate.MaterialLicenseSourceTypeEnum;
import com.selbelor.modules.license.mapper.SaleMaterialLicenseMapper;
import com.selbelor.modules.license.service.PurchaseMaterialLicenseService;
import com.selbelor.modules.license.service.SaleMaterialLicenseService;
import com.selbelor.modules.license.vo.SaleMaterialLicenseVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商--商品证照表
 */
@Service
public class SaleMaterialLicenseServiceImpl extends BaseServiceImpl<SaleMaterialLicenseMapper, SaleMaterialLicense> implements SaleMaterialLicenseService {

    /**
     * The attachment store for both sides, used to list, delete, insert and relink attachments.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used by commit to insert or update the purchaser-side copy of a license.
     */
    @Resource
    private PurchaseMaterialLicenseService purchaseMaterialLicenseService;

    @Override
    public void saveSaleMaterialLicense(SaleMaterialLicense saleMaterialLicense) {
        // Whatever the caller set for create port, state, valid status, source type, requirePort
        // and busAccount is overwritten. This marks the row as a supplier-created record, and
        // busAccount comes from the purchase account.
        saleMaterialLicense.setCreatePort(MaterialLicenseCreatePortEnum.SALE.getValue());
        saleMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.SALE_CREATE.getValue());
        saleMaterialLicense.setValidStatus("0");
        saleMaterialLicense.setSourceType(MaterialLicenseSourceTypeEnum.SALE_CREATE.getValue());
        saleMaterialLicense.setRequirePort(SysUtil.getUserRealName());
        saleMaterialLicense.setBusAccount(SysUtil.getPurchaseAccount());
        // Only the license row is inserted here; attachments are not handled on save.
        this.baseMapper.insert(saleMaterialLicense);
    }

    @Override
    public void updateSaleMaterialLicense(SaleMaterialLicenseVo saleMaterialLicenseVo) {
        SaleMaterialLicense saleMaterialLicense = new SaleMaterialLicense();
        // The view object's fields are copied onto a new entity, and its attachment list is kept
        // aside for the replacement step below.
        BeanUtil.copyProperties(saleMaterialLicenseVo,saleMaterialLicense);
        List<SaleAttachmentDTO> attachmentList = saleMaterialLicenseVo.getAttachmentList();
        SaleMaterialLicense dbSaleMaterialLicense = getById(saleMaterialLicense.getId());
        Assert.notNull(dbSaleMaterialLicense, I18nUtil.translate("", "商品证照不存在"));
        // Editing is allowed only in state "0" or "3". For example, a row committed to state "1"
        // is rejected here until the purchaser returns it.
        Assert.isTrue(StrUtil.equalsAny(dbSaleMaterialLicense.getOptStatus(), MaterialLicenseOptStatusEnum.SALE_CREATE.getValue(), MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue()), I18nUtil.translate("", "只有供应商新建、采购退回的单据可以编辑"));
        //归属、状态及关联字段以库中数据为准
        saleMaterialLicense.setElsAccount(dbSaleMaterialLicense.getElsAccount());
        saleMaterialLicense.setBusAccount(dbSaleMaterialLicense.getBusAccount());
        saleMaterialLicense.setOptStatus(dbSaleMaterialLicense.getOptStatus());
        saleMaterialLicense.setValidStatus(dbSaleMaterialLicense.getValidStatus());
        // Keeping the stored relationId lets a later commit reuse the same purchaser record id
        // instead of creating a second purchaser row.
        saleMaterialLicense.setRelationId(dbSaleMaterialLicense.getRelationId());
        saleMaterialLicense.setCreatePort(dbSaleMaterialLicense.getCreatePort());
        saleMaterialLicense.setSourceType(dbSaleMaterialLicense.getSourceType());
        this.baseMapper.updateById(saleMaterialLicense);
        //处理附件数据
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleMaterialLicense.getId());
        // Attachments are replaced as a whole: every attachment of this license was just deleted,
        // and only the submitted list is inserted again. A null or empty list leaves the license
        // with no attachments.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            for (SaleAttachmentDTO entity : attachmentList) {
                // Clearing the id lets the insert assign a fresh one. Each attachment is then
                // bound to this license and given the incoming entity's account and audit fields.
                entity.setId(null);
                entity.setHeadId(saleMaterialLicense.getId());
                entity.setElsAccount(saleMaterialLicense.getElsAccount());
                entity.setCreateBy(saleMaterialLicense.getCreateBy());
                entity.setCreateTime(saleMaterialLicense.getCreateTime());
                entity.setUpdateBy(saleMaterialLicense.getUpdateBy());
                entity.setUpdateTime(saleMaterialLicense.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        // This guard skips the batch insert call when there is nothing to insert.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }
    }

    @Override
    public void delSaleMaterialLicense(String id) {
        // Deletes by id through the base mapper; attachments and any linked purchaser record are
        // not touched here.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleMaterialLicense(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleMaterialLicenseVo getCustomById(String id) {
        // Builds the view object from the stored row and fills its attachment list from the
        // supplier attachments stored under the same id.
        SaleMaterialLicense saleMaterialLicense = this.getById(id);
        SaleMaterialLicenseVo saleMaterialLicenseVo = SysUtil.copyProperties(saleMaterialLicense, SaleMaterialLicenseVo.class);
        List<SaleAttachmentDTO> saleAttachmentDtos = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleMaterialLicenseVo.setAttachmentList(saleAttachmentDtos);
        return saleMaterialLicenseVo;
    }

    /**
     * 提交 状态改为待采购确认
     * 生成一条采购方的数据
     * @param saleMaterialLicense
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void commit(SaleMaterialLicense saleMaterialLicense) {
        // Only the id of the argument is used; every other value comes from the stored row.
        SaleMaterialLicense dbSaleMaterialLicense = this.getById(saleMaterialLicense.getId());
        Assert.notNull(dbSaleMaterialLicense, I18nUtil.translate("", "商品证照不存在"));
        Assert.isTrue(StrUtil.equalsAny(dbSaleMaterialLicense.getOptStatus(), MaterialLicenseOptStatusEnum.SALE_CREATE.getValue(), MaterialLicenseOptStatusEnum.PURCHASE_RETURN.getValue()), I18nUtil.translate("", "只有供应商新建、采购退回的单据可以提交"));


        // The purchaser copy starts with all matching fields of the stored supplier row. Its id is
        // then either a new one or the existing relationId. For example, a first commit of
        // supplier row S with a blank relationId gets a new id P. A recommit after a return reuses
        // P, so the save below updates P instead of inserting another row.
        PurchaseMaterialLicense purchaseMaterialLicense = SysUtil.copyProperties(dbSaleMaterialLicense, PurchaseMaterialLicense.class);
        //如果采购方数据已存在则还用原来的ID
        purchaseMaterialLicense.setId(StrUtil.isBlank(dbSaleMaterialLicense.getRelationId()) ? IdWorker.getIdStr() : dbSaleMaterialLicense.getRelationId());
        // The purchaser record points back to the supplier row. Later, the supplier row is pointed
        // at the purchaser id, which makes the link two-way.
        purchaseMaterialLicense.setRelationId(dbSaleMaterialLicense.getId());
        // The purchaser copy belongs to the purchase account and names the supplier's own account
        // as its counterpart.
        purchaseMaterialLicense.setElsAccount(SysUtil.getPurchaseAccount());
        purchaseMaterialLicense.setToElsAccount(dbSaleMaterialLicense.getElsAccount());
        purchaseMaterialLicense.setCreateTime(new Date());
        purchaseMaterialLicense.setUpdateTime(new Date());
        // Every commit resets the purchaser copy to waiting for confirmation with valid status
        // "0", even when it is updating an earlier copy.
        purchaseMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
        purchaseMaterialLicense.setValidStatus("0");

        // In MyBatis-Plus, saveOrUpdate inserts when no row with this id exists and updates
        // otherwise, which is what makes reusing relationId work.
        purchaseMaterialLicenseService.saveOrUpdate(purchaseMaterialLicense);
        //更新关联关系以及状态
        dbSaleMaterialLicense.setRelationId(purchaseMaterialLicense.getId());
        dbSaleMaterialLicense.setOptStatus(MaterialLicenseOptStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
        // This must run after the save, because the supplier row stores the purchaser id chosen
        // above. The update goes through the Spring-managed bean of this class rather than a
        // direct call.
        SpringUtil.getBean(this.getClass()).updateById(dbSaleMaterialLicense);

        //开始处理供应商附件
        List<SaleAttachmentDTO> saleAttachmentDtos = invokeBaseRpcService.selectSaleAttachmentByMainId(saleMaterialLicense.getId());
        // Attachments are copied only when the supplier has some. With none, any attachments
        // already on the purchaser record are left in place.
        if (CollUtil.isNotEmpty(saleAttachmentDtos)) {
            // Each supplier attachment becomes a purchaser attachment with a new id, attached to
            // the purchaser license and pointing back to its source. The lambda also sets the
            // source attachment's relationId to the new copy, and the batch update below relies on
            // that change.
            List<PurchaseAttachmentDTO> purchaseAttachmentDtos = saleAttachmentDtos.stream().map(saleAttachmentDto -> {
                        PurchaseAttachmentDTO purchaseAttachmentDto = SysUtil.copyProperties(saleAttachmentDto,PurchaseAttachmentDTO.class);
                purchaseAttachmentDto.setId(IdWorker.getIdStr());
                purchaseAttachmentDto.setHeadId(purchaseMaterialLicense.getId());
                purchaseAttachmentDto.setRelationId(saleAttachmentDto.getId());
                purchaseAttachmentDto.setCreateTime(new Date());
                purchaseAttachmentDto.setUpdateTime(new Date());
                saleAttachmentDto.setRelationId(purchaseAttachmentDto.getId());
                return purchaseAttachmentDto;
            }).collect(Collectors.toList());

            // The purchaser license's old attachments are deleted first, so a recommit replaces
            // them instead of piling up copies. The new copies are inserted next, and last the
            // supplier attachments are saved with their new links.
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(dbSaleMaterialLicense.getRelationId());
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDtos);
            invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentDtos);
        }
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void batchCommit(List<SaleMaterialLicense> saleMaterialLicenses) {
    }

    @Override
    public List<SaleMaterialLicense> selectWithoutElsAccountList(Wrapper<SaleMaterialLicense> wrapper) {
        // Passes the caller's wrapper straight to the mapper's custom query.
        return this.baseMapper.selectWithoutElsAccountList(wrapper);
    }
}

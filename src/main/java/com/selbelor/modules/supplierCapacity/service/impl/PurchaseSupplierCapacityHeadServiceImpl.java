/*
 * Stores purchase-side supplier capacity documents, each a header row with item rows, and pushes
 * them to a mirrored sale-side copy. saveMain and updateMain sum the item capacities into the
 * header total, write the header, then write the items through insertData; updateMain deletes
 * every item of the header and inserts the list again. publish requires a stored header, copies it
 * and its items into sale-side rows with the two accounts swapped, and cross-links the two sides:
 * purchase relationId equals sale id and sale relationId equals purchase id. cancel sets the
 * cancel status on the purchase header and, when one exists, on the linked sale header.
 */
package com.selbelor.modules.supplierCapacity.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.enumerate.SupplierCapacityStatusEnum;
import com.selbelor.modules.supplierCapacity.mapper.PurchaseSupplierCapacityHeadMapper;
import com.selbelor.modules.supplierCapacity.mapper.PurchaseSupplierCapacityItemMapper;
import com.selbelor.modules.supplierCapacity.mapper.SaleSupplierCapacityHeadMapper;
import com.selbelor.modules.supplierCapacity.mapper.SaleSupplierCapacityItemMapper;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityItemService;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityItemService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购方产能
 */
@Service
public class PurchaseSupplierCapacityHeadServiceImpl extends BaseServiceImpl<PurchaseSupplierCapacityHeadMapper, PurchaseSupplierCapacityHead> implements PurchaseSupplierCapacityHeadService {

    /**
     * Mappers for both the purchase and the sale tables; publish and cancel write the sale side
     * directly through these.
     */
    @Autowired
    private PurchaseSupplierCapacityHeadMapper purchaseSupplierCapacityHeadMapper;
    @Autowired
    private PurchaseSupplierCapacityItemMapper purchaseSupplierCapacityItemMapper;
    @Autowired
    private SaleSupplierCapacityHeadMapper saleSupplierCapacityHeadMapper;
    @Autowired
    private SaleSupplierCapacityItemMapper saleSupplierCapacityItemMapper;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        // Null or empty item lists give zero; for capacities 10, null and 5.5 the total is 15.5.
        BigDecimal supplierCapacity = computeSupplierCapacity(purchaseSupplierCapacityItemList);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchaseSupplierCapacityHead.setElsAccount(loginUser.getElsAccount());
        purchaseSupplierCapacityHead.setTotalCapacityAmount(supplierCapacity);
        // The person total is filled from the computed sum only when the caller left it null, so a
        // value entered by hand is kept.
        if (null == purchaseSupplierCapacityHead.getPersonTotalCapacityAmount()) {
            purchaseSupplierCapacityHead.setPersonTotalCapacityAmount(supplierCapacity);
        }
        // A fresh relationId is made only here; publish later uses it as the sale header id, so it
        // must not change after saving.
        purchaseSupplierCapacityHead.setRelationId(IdWorker.getIdStr());
        purchaseSupplierCapacityHead.setBusAccount(loginUser.getElsAccount());
        // The number comes from the base RPC code generator under the rule key
        // "purchaseSupplierCapacity"; insertData copies it onto every item.
        purchaseSupplierCapacityHead.setDocumentNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchaseSupplierCapacity", purchaseSupplierCapacityHead));
        purchaseSupplierCapacityHeadMapper.insert(purchaseSupplierCapacityHead);
        super.setHeadDefaultValue(purchaseSupplierCapacityHead);
        // Runs after the header insert because each item takes the header's id as its headId.
        insertData(purchaseSupplierCapacityHead, purchaseSupplierCapacityItemList);
    }

    /**
     * Adds up the non-null item capacities, starting from zero; an empty or null list returns
     * zero.
     */
    private BigDecimal computeSupplierCapacity(List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        BigDecimal result = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(purchaseSupplierCapacityItemList)) {
            for (PurchaseSupplierCapacityItem purchaseSupplierCapacityItem : purchaseSupplierCapacityItemList) {
                if (null != purchaseSupplierCapacityItem.getCapacity()) {
                    result = result.add(purchaseSupplierCapacityItem.getCapacity());
                }
            }
        }
        return result;
    }

    /**
     * Recomputes the totals like saveMain, but keeps whatever relationId and document number the
     * caller's header carries.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        BigDecimal supplierCapacity = computeSupplierCapacity(purchaseSupplierCapacityItemList);
        purchaseSupplierCapacityHead.setTotalCapacityAmount(supplierCapacity);
        if (null == purchaseSupplierCapacityHead.getPersonTotalCapacityAmount()) {
            purchaseSupplierCapacityHead.setPersonTotalCapacityAmount(supplierCapacity);
        }
        purchaseSupplierCapacityHeadMapper.updateById(purchaseSupplierCapacityHead);

        //1.先删除子表数据
        purchaseSupplierCapacityItemMapper.deleteByMainId(purchaseSupplierCapacityHead.getId());

        //2.子表数据重新插入
        insertData(purchaseSupplierCapacityHead, purchaseSupplierCapacityItemList);
    }

    /**
     * Fills every item from the header before one batch save; nothing is written for a null or
     * empty list.
     */
    private void insertData(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        if (!CollectionUtils.isEmpty(purchaseSupplierCapacityItemList)) {
            for (PurchaseSupplierCapacityItem entity : purchaseSupplierCapacityItemList) {
                //外键设置
                SysUtil.setSysParam(entity, purchaseSupplierCapacityHead);
                entity.setHeadId(purchaseSupplierCapacityHead.getId());
                entity.setRelationId(IdWorker.getIdStr());
                // Both ids are new for each item; publish later uses relationId as the sale item
                // id.
                entity.setId(IdWorker.getIdStr());
                entity.setDocumentNumber(purchaseSupplierCapacityHead.getDocumentNumber());
                entity.setElsAccount(purchaseSupplierCapacityHead.getElsAccount());
                entity.setToElsAccount(purchaseSupplierCapacityHead.getToElsAccount());
            }
            if (!purchaseSupplierCapacityItemList.isEmpty()) {
                // The item service bean is looked up from the Spring context at call time, and its
                // saveBatch writes all items together.
                PurchaseSupplierCapacityItemService purchaseSupplierCapacityItemService = (PurchaseSupplierCapacityItemService) SpringContextUtils.getBean(PurchaseSupplierCapacityItemService.class);
                purchaseSupplierCapacityItemService.saveBatch(purchaseSupplierCapacityItemList);
            }
        }
    }

    /**
     * Items are deleted before their header, inside one transaction that rolls back on a
     * RuntimeException; sale-side copies are not touched.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseSupplierCapacityItemMapper.deleteByMainId(id);
        purchaseSupplierCapacityHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain; an empty list deletes nothing.
        for (Serializable id : idList) {
            purchaseSupplierCapacityItemMapper.deleteByMainId(id.toString());
            purchaseSupplierCapacityHeadMapper.deleteById(id);
        }
    }

    /**
     * Builds or refreshes the sale-side copy of a stored purchase document and marks the purchase
     * side as published.
     */
    @Override
    public void publish(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead, List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList) {
        // The header must already be stored; an unknown id throws ELSBootException with a
        // translated message.
        PurchaseSupplierCapacityHead dbSupplierCapacity = this.getById(purchaseSupplierCapacityHead.getId());
        if (null == dbSupplierCapacity) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HesxMKrtFWVXVSsKW_e5f370d9", "系统中不存在该单据,请刷新后重试!"));
        }
        // relationId and elsAccount come from the stored record, so the sale id and owning account
        // do not depend on what the caller sent.
        purchaseSupplierCapacityHead.setRelationId(dbSupplierCapacity.getRelationId());
        purchaseSupplierCapacityHead.setElsAccount(dbSupplierCapacity.getElsAccount());
        //判断如果销售端如果已经有了
        SaleSupplierCapacityHead dbSaleSupplierCapacityHead = saleSupplierCapacityHeadMapper.selectById(purchaseSupplierCapacityHead.getRelationId());
        //更改采购单状态
        purchaseSupplierCapacityHead.setDocumentStatus(SupplierCapacityStatusEnum.PUBLISH.getValue());
        //生成销售单推送销售端
        SaleSupplierCapacityHead saleSupplierCapacityHead = new SaleSupplierCapacityHead();
        // The copy includes the PUBLISH status set just above; the accounts are then swapped, so
        // the sale owner is the purchase side's toElsAccount.
        BeanUtils.copyProperties(purchaseSupplierCapacityHead, saleSupplierCapacityHead);
        saleSupplierCapacityHead.setElsAccount(purchaseSupplierCapacityHead.getToElsAccount());
        saleSupplierCapacityHead.setToElsAccount(purchaseSupplierCapacityHead.getElsAccount());
        // The ids cross-link the two sides; a second publish finds the same sale header again
        // through selectById(relationId).
        saleSupplierCapacityHead.setId(purchaseSupplierCapacityHead.getRelationId());
        saleSupplierCapacityHead.setRelationId(purchaseSupplierCapacityHead.getId());
        //判断是否有重复推送
        if (null == dbSaleSupplierCapacityHead) {
            saleSupplierCapacityHeadMapper.insert(saleSupplierCapacityHead);
        } else {
            saleSupplierCapacityHeadMapper.updateById(saleSupplierCapacityHead);
            saleSupplierCapacityItemMapper.deleteByMainId(purchaseSupplierCapacityHead.getRelationId());
        }
        // Writes the caller's header fields together with the PUBLISH status, the stored
        // relationId and the stored elsAccount.
        purchaseSupplierCapacityHeadMapper.updateById(purchaseSupplierCapacityHead);

        //生成销售单明细
        if (CollectionUtil.isNotEmpty(purchaseSupplierCapacityItemList)) {
            List<SaleSupplierCapacityItem> saleSupplierCapacityItemList = new ArrayList<>();
            for (PurchaseSupplierCapacityItem purchaseSupplierCapacityItem : purchaseSupplierCapacityItemList) {
                SaleSupplierCapacityItem saleSupplierCapacityItem = new SaleSupplierCapacityItem();
                BeanUtils.copyProperties(purchaseSupplierCapacityItem, saleSupplierCapacityItem);
                // Each sale item id is the purchase item's relationId and the reverse, mirroring
                // the header pairing.
                saleSupplierCapacityItem.setId(purchaseSupplierCapacityItem.getRelationId());
                saleSupplierCapacityItem.setRelationId(purchaseSupplierCapacityItem.getId());
                // Head id, accounts and document number come from the sale header built above, so
                // they hold the swapped accounts.
                saleSupplierCapacityItem.setHeadId(saleSupplierCapacityHead.getId());
                saleSupplierCapacityItem.setElsAccount(saleSupplierCapacityHead.getElsAccount());
                saleSupplierCapacityItem.setToElsAccount(saleSupplierCapacityHead.getToElsAccount());
                saleSupplierCapacityItem.setDocumentNumber(saleSupplierCapacityHead.getDocumentNumber());
                saleSupplierCapacityItemList.add(saleSupplierCapacityItem);
            }
            SaleSupplierCapacityItemService supplierCapacityItemService = (SaleSupplierCapacityItemService) SpringContextUtils.getBean(SaleSupplierCapacityItemService.class);
            supplierCapacityItemService.saveBatch(saleSupplierCapacityItemList);
        }
    }

    /**
     * Only the status of the stored record changes; the caller's other fields are ignored.
     */
    @Override
    public void cancel(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead) {
        PurchaseSupplierCapacityHead dbPurchaseSupplierCapacity = this.getById(purchaseSupplierCapacityHead.getId());
        if (null == dbPurchaseSupplierCapacity) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemSmtFWVXVHe_51cbc086", "系统查无此单据,请刷新系统"));
        }
        //组织数据修改状态
        dbPurchaseSupplierCapacity.setDocumentStatus(SupplierCapacityStatusEnum.CANCEL.getValue());
        //更新数据
        this.updateById(dbPurchaseSupplierCapacity);
        //发布同步订单信息
        SaleSupplierCapacityHead saleSupplierCapacityHead = saleSupplierCapacityHeadMapper.selectById(dbPurchaseSupplierCapacity.getRelationId());
        // The sale header exists only after a publish; an unpublished document is cancelled on the
        // purchase side alone.
        if (null != saleSupplierCapacityHead) {
            saleSupplierCapacityHead.setDocumentStatus(SupplierCapacityStatusEnum.CANCEL.getValue());
            saleSupplierCapacityHeadMapper.updateById(saleSupplierCapacityHead);
        }
    }
}

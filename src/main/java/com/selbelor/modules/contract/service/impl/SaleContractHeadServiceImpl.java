/*
 * Manages supplier-side sales contracts: a head row with item rows, content-item rows and
 * attachments, and copies them to the buyer's purchase contract when the supplier confirms or
 * refunds. saveMain and updateMain write the head and then call insertData, which stamps every
 * child with the head id before batch-inserting it. publishPurchase reads the sale contract,
 * updates its status, sends a notice and rebuilds the linked purchase head, items and attachments.
 * createPromiseByItems and createContract build performance promises from sale items or milestone
 * rows through contractPromiseParam and save them with SaleContractPromiseService. The methods
 * marked with SrmTransaction roll back their writes together on a RuntimeException.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.enumerate.ContractPromiseSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractTypeEnum;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractHeadMapper;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.vo.SaleContractHeadVO;
import com.selbelor.modules.contract.vo.SaleContractPromiseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The base class supplies getById, baseMapper and the sendMsg overloads that publishPurchase uses
 * to notify the buyer.
 */
@Service
public class SaleContractHeadServiceImpl extends BaseServiceImpl<SaleContractHeadMapper, SaleContractHead>
        implements SaleContractHeadService {

    /**
     * The sale-side mappers own this contract's rows; the purchase-side mappers below are only
     * written by publishPurchase, which keeps the buyer's copy in step.
     */
    @Resource
    private SaleContractHeadMapper saleContractHeadMapper;
    @Resource
    private SaleContractItemMapper saleContractItemMapper;
    @Resource
    private SaleContractContentItemMapper saleContractContentItemMapper;
    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;
    @Resource
    private PurchaseContractItemMapper purchaseContractItemMapper;
    @Resource
    private PurchaseContractContentItemMapper purchaseContractContentItemMapper;
    @Autowired
    private SaleContractPromiseService saleContractPromiseService;
    /**
     * Attachments for both sides are read and written through this RPC service, not through local
     * mappers.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList,List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        // The head is inserted first because insertData reads saleContractHead.getId() for every
        // child, so the insert must have filled in the key.
        saleContractHeadMapper.insert(saleContractHead);
        insertData(saleContractHead, saleContractItemList, saleContractContentItemList, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleContractHead saleContractHead,List<SaleContractItem> saleContractItemList,List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        // When fbk10 is blank, fbk8 and fbk9 are cleared before the update so they are not stored
        // without it.
        if (org.apache.commons.lang3.StringUtils.isBlank(saleContractHead.getFbk10())) {
            saleContractHead.setFbk8(null);
            saleContractHead.setFbk9(null);
        }
        saleContractHeadMapper.updateById(saleContractHead);

        //1.先删除子表数据
        saleContractItemMapper.deleteByMainId(saleContractHead.getId());
        saleContractContentItemMapper.deleteByMainId(saleContractHead.getId());

        //2.子表数据重新插入
        insertData(saleContractHead, saleContractItemList, saleContractContentItemList, saleAttachmentList);
    }

    /**
     * Both item lists must be non-null because they are iterated directly; the attachment list may
     * be null or empty, in which case no RPC call is made.
     */
    private void insertData(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList){
        for (SaleContractItem entity : saleContractItemList) {
            entity.setHeadId(saleContractHead.getId());
            // SysUtil.setSysParam is passed the head as well as the child, so each child takes its
            // values for those columns from the head.
            SysUtil.setSysParam(entity, saleContractHead);
        }
        // The empty check skips the batch call when there are no rows to send.
        if(!saleContractItemList.isEmpty()) saleContractItemMapper.insertBatchSomeColumn(saleContractItemList);

        for (SaleContractContentItem entity : saleContractContentItemList) {
            entity.setHeadId(saleContractHead.getId());
            SysUtil.setSysParam(entity, saleContractHead);
        }
        if(!saleContractContentItemList.isEmpty())
            saleContractContentItemMapper.insertBatchSomeColumn(saleContractContentItemList);

        if (!CollectionUtils.isEmpty(saleAttachmentList)) {
            for (SaleAttachmentDTO attachment : saleAttachmentList) {
                // The id is cleared so each attachment is stored as a new row even if the DTO came
                // from an earlier save, and each is tagged with business type "contract" and send
                // status "0" until publishPurchase sends it.
                attachment.setId(null);
                attachment.setHeadId(saleContractHead.getId());
                attachment.setUploadElsAccount(saleContractHead.getElsAccount());
                attachment.setBusinessType("contract");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, saleContractHead);
            }
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Children are deleted before the head, the same order used by delBatchMain.
        saleContractItemMapper.deleteByMainId(id);
        saleContractContentItemMapper.deleteByMainId(id);
        saleContractHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmedMain(String id,String saleRemark){
        // Confirm and refund share publishPurchase and differ only in the status value and the
        // remarks passed through; confirm sends no refund remark.
        this.publishPurchase(id, ContractStatusEnum.CONFIRMED.getValue(),null,saleRemark);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void refundMain(String id,String refundRemark,String saleRemark) {
        this.publishPurchase(id, ContractStatusEnum.REFUND.getValue(),refundRemark,saleRemark);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishPurchase(String id,String status,String refundRemark,String saleRemark) {
        // The head and all three child lists are read before anything is updated, so the copies
        // below reflect the stored contract, not the status change.
        SaleContractHead saleHead = saleContractHeadMapper.selectById(id);

        // A cancelled contract cannot be confirmed or refunded; the translated message asks the
        // user to refresh the page.
        if (ContractStatusEnum.CANCEL.getValue().equals(saleHead.getContractStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_contractDisabled","合同已作废，请刷新页面！"));
        }
        List<SaleContractContentItem> saleContractContentItems = saleContractContentItemMapper.selectByMainId(id);
        List<SaleContractItem> saleContractItems = saleContractItemMapper.selectByMainId(id);
        List<SaleAttachmentDTO> saleAttachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);

        String urlParam = "id=" + saleHead.getRelationId();
        String opt = null;
        // updateBuyHead carries only id, status and the non-blank remarks, so only those fields
        // are written back to the sale head. Only the confirmed and refund status values fill it
        // in; opt names the operation for the message.
        SaleContractHead updateBuyHead = new SaleContractHead();
        if(status.equals(ContractStatusEnum.CONFIRMED.getValue())){
            updateBuyHead.setContractStatus(ContractStatusEnum.CONFIRMED.getValue());
            updateBuyHead.setId(id);
            opt = "confirm";

            if (StrUtil.isNotBlank(refundRemark)) updateBuyHead.setRefundRemark(refundRemark);
            if (StrUtil.isNotBlank(saleRemark)) updateBuyHead.setSaleRemark(saleRemark);
        }else if (status.equals(ContractStatusEnum.REFUND.getValue())){
            updateBuyHead.setContractStatus(ContractStatusEnum.REFUND.getValue());
            updateBuyHead.setId(id);
            opt = "refund";
            if (StrUtil.isNotBlank(refundRemark)) updateBuyHead.setRefundRemark(refundRemark);
            if (StrUtil.isNotBlank(saleRemark)) updateBuyHead.setSaleRemark(saleRemark);

        }

        if (StringUtils.isEmpty(saleHead.getPurchasePrincipal())){
            // The two string tests run first and short-circuit, so "frameworkAgreement" and
            // "standard" never reach Integer.parseInt; any other contract type must be a numeric
            // string. Types frameworkAgreement, standard, 1 and 2 use the "contract" message
            // template; everything else uses "contractSimple".
            if (saleHead.getContractType().equals("frameworkAgreement") || saleHead.getContractType().equals("standard") || Integer.parseInt(saleHead.getContractType()) == 1 || Integer.parseInt(saleHead.getContractType()) == 2) {
                // With no purchase principal the overload that takes a principal argument is used;
                // otherwise the overload without one.
                super.sendMsg(saleHead.getBusAccount(), saleHead.getToElsAccount(), saleHead.getPurchasePrincipal(), saleHead, urlParam, "contract",opt);
            } else {
                super.sendMsg(saleHead.getBusAccount(), saleHead.getToElsAccount(), saleHead.getPurchasePrincipal(), saleHead, urlParam, "contractSimple",opt);
            }
        } else {
            if (saleHead.getContractType().equals("frameworkAgreement") || saleHead.getContractType().equals("standard") || Integer.parseInt(saleHead.getContractType()) == 1 || Integer.parseInt(saleHead.getContractType()) == 2) {
                super.sendMsg(saleHead.getBusAccount(), saleHead.getToElsAccount(), saleHead, urlParam, "contract",opt);
            } else {
                super.sendMsg(saleHead.getBusAccount(), saleHead.getToElsAccount(), saleHead, urlParam, "contractSimple",opt);
            }
        }

        // The sale head's new status is saved before the purchase copy is built from the
        // earlier-read saleHead.
        saleContractHeadMapper.updateById(updateBuyHead);

        //3.复制主表
        PurchaseContractHead purchaseHead = new PurchaseContractHead();
        // copyProperties copies every matching property, id included, so the id, status, relation
        // id and accounts are overwritten just below for the purchase side.
        BeanUtils.copyProperties(saleHead, purchaseHead);
        // The purchase copy keeps the sale head's remark unless a new non-empty one was passed in.
        if (!StringUtils.isEmpty(updateBuyHead.getSaleRemark())){
            purchaseHead.setSaleRemark(updateBuyHead.getSaleRemark());
        }
        purchaseHead.setContractStatus(updateBuyHead.getContractStatus());
        // The purchase head points back to this sale contract through relationId.
        purchaseHead.setRelationId(id);
        purchaseHead.setRefundRemark(refundRemark);
        // A blank relation id means no purchase copy exists yet: a new one is inserted under the
        // buyer account (toElsAccount). Otherwise the existing purchase head is updated, its buyer
        // and supplier accounts are set from busAccount and the sale head's own account, and its
        // old items and content items are deleted so they can be rebuilt.
        if (StrUtil.isBlank(saleHead.getRelationId())) {
            purchaseHead.setId(null);
            purchaseHead.setElsAccount(saleHead.getToElsAccount());
            // The items below read purchaseHead.getId() after this insert, so the insert must have
            // filled in the new key.
            purchaseContractHeadMapper.insert(purchaseHead);
        } else {
            purchaseHead.setId(saleHead.getRelationId());
            purchaseHead.setElsAccount(saleHead.getBusAccount());
            purchaseHead.setToElsAccount(saleHead.getElsAccount());
            purchaseContractHeadMapper.updateById(purchaseHead);
            purchaseContractContentItemMapper.deleteByMainId(saleHead.getRelationId());
            purchaseContractItemMapper.deleteByMainId(saleHead.getRelationId());
        }

        //4.复制子表内容

        List<PurchaseContractContentItem> purchaseContractContentItemList = new ArrayList<>();
        for (SaleContractContentItem item : saleContractContentItems) {
            PurchaseContractContentItem purchaseContractContentItem = new PurchaseContractContentItem();
            BeanUtils.copyProperties(item, purchaseContractContentItem);
            // Ids are cleared so each row is inserted fresh under the purchase head, with the
            // purchase head's account and id replacing the sale values.
            purchaseContractContentItem.setId(null);
            purchaseContractContentItem.setElsAccount(purchaseHead.getElsAccount());
            purchaseContractContentItem.setHeadId(purchaseHead.getId());
            purchaseContractContentItemList.add(purchaseContractContentItem);
        }
        if (!purchaseContractContentItemList.isEmpty()) {
            purchaseContractContentItemMapper.insertBatchSomeColumn(purchaseContractContentItemList);
        }

        List<PurchaseContractItem> purchaseContractItemList = new ArrayList<>();
        for (SaleContractItem item : saleContractItems) {
            PurchaseContractItem purchaseContractItem = new PurchaseContractItem();
            BeanUtils.copyProperties(item, purchaseContractItem);
            purchaseContractItem.setId(null);
            purchaseContractItem.setElsAccount(purchaseHead.getElsAccount());
            purchaseContractItem.setHeadId(purchaseHead.getId());
            purchaseContractItemList.add(purchaseContractItem);
        }
        // Empty lists skip the batch insert, so a contract with no items leaves the purchase side
        // with none after the deletes above.
        if (!purchaseContractItemList.isEmpty()) {
            purchaseContractItemMapper.insertBatchSomeColumn(purchaseContractItemList);
        }

        //5.发送附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        for (SaleAttachmentDTO item : saleAttachments) {
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();

            BeanUtils.copyProperties(item, purchaseAttachment);
            // The sale-side DTO is marked as sent ("1") after it has been copied, so the purchase
            // copy keeps the earlier send status.
            item.setSendStatus("1");
            purchaseAttachment.setElsAccount(purchaseHead.getElsAccount());
            purchaseAttachment.setHeadId(purchaseHead.getId());

            purchaseAttachmentList.add(purchaseAttachment);
        }
        // Attachments are only replaced when the sale contract has at least one; with none, the
        // purchase side's existing attachments are left as they are.
        if (!purchaseAttachmentList.isEmpty()) {
            //采购方采购合同删除之前上传的订单附件
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseHead.getId());
            //采购方采购合同插入订单附件
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);

            //销售方销售合同删除之前上传的订单附件
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
            //销售方销售合同插入订单附件
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
        }
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is passed as a string to the child deletes and as-is to deleteById; children go
        // first for every id.
        for (Serializable id : idList) {
            saleContractItemMapper.deleteByMainId(id.toString());
            saleContractContentItemMapper.deleteByMainId(id.toString());
            saleContractHeadMapper.deleteById(id);
        }
    }

    /**
     * 根据选中数据创建
     *
     * @param headVO
     * @return
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<SaleContractPromiseVO> createPromiseByItems(SaleContractHeadVO headVO) {
        // The milestone rows (ContractItemCustom1) and the sale items chosen by the user are the
        // two sources of promises; either list may be empty.
        List<ContractItemCustom1> contractItemCustom1List = headVO.getContractItemCustom1List();
        List<SaleContractItem> saleContractItemList = headVO.getPurchaseContractItemList();
        String id="";
        // For milestone rows the sale contract id is found through the purchase head of the first
        // row, whose relationId points at the sale contract.
        if(!CollectionUtils.isEmpty(contractItemCustom1List)){
            PurchaseContractHead purchaseContractHead = purchaseContractHeadMapper.selectById(contractItemCustom1List.get(0).getHeadId());
            //根据采购合同ID查询销售合同ID
             id = purchaseContractHead.getRelationId();
        }
        // When sale items are also given, their first row's headId replaces the id found from the
        // milestone rows.
        if(!CollectionUtils.isEmpty(saleContractItemList)){
             id = saleContractItemList.get(0).getHeadId();
        }
        //销售合同
        SaleContractHead byId = getById(id);
        //默认模板信息
        TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
        templateHeadDTO.setTemplateAccount(headVO.getTemplateAccount());
        templateHeadDTO.setTemplateName(headVO.getTemplateName());
        templateHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
        // The template version must be a numeric string, for example "2", or Integer.valueOf
        // throws.
        templateHeadDTO.setTemplateVersion(Integer.valueOf(headVO.getTemplateVersion()));
        //转化参数
        List<SaleContractPromiseVO> saleContractPromiseVOS = contractPromiseParam(templateHeadDTO,byId,contractItemCustom1List,saleContractItemList);
        // Each promise is saved together with its own item list; milestone promises carry no item
        // list from contractPromiseParam.
        saleContractPromiseVOS.forEach(item -> saleContractPromiseService.saveMain(item, item.getPurchasePromiseItemList()));

        return saleContractPromiseVOS;
    }

    @Override
    public SaleContractHead queryByContractNumber(String contractNumber) {
        LambdaQueryWrapper<SaleContractHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleContractHead::getContractNumber,contractNumber);
        // The query expects at most one contract per number; selectOne returns null when none
        // matches.
        return baseMapper.selectOne(queryWrapper);
    }

    /**
     * Returns one item-based promise covering all selected sale items, if any, followed by one
     * milestone promise per milestone row.
     */
    private List<SaleContractPromiseVO> contractPromiseParam(TemplateHeadDTO templateHeadDTO, SaleContractHead saleContractHead, List<ContractItemCustom1> contractItemCustom1List, List<SaleContractItem> saleContractItemList) {

        List<SaleContractPromiseVO> contractPromiseArrayList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(saleContractItemList)){
            //组装
            SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
            saleContractPromiseVO.setSourceType(ContractPromiseSourceTypeEnum.ITEM.getValue());
            saleContractPromiseVO.setTemplateAccount(templateHeadDTO.getTemplateAccount());
            saleContractPromiseVO.setTemplateName(templateHeadDTO.getTemplateName());
            saleContractPromiseVO.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            saleContractPromiseVO.setTemplateVersion(templateHeadDTO.getTemplateVersion()+"");
            //销售合同金额
            saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());
            saleContractPromiseVO.setContractNumber(saleContractHead.getContractNumber());
            saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
            // Normal contracts always use the money target type. Framework contracts use the
            // target quantity as the contract amount, for example "500" becomes 500, so
            // targetQuantity must hold a numeric string; their target type falls back to money
            // only when the head has none.
            if(ContractTypeEnum.NORMAL.getValue().equals(saleContractHead.getContractType())){
                saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());
                saleContractPromiseVO.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
            }else if(ContractTypeEnum.FRAME.getValue().equals(saleContractHead.getContractType())){
                saleContractPromiseVO.setContractAmount(new BigDecimal(saleContractHead.getTargetQuantity()));
                if(StringUtils.isEmpty(saleContractHead.getTargetType())){
                    saleContractPromiseVO.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
                }else {
                    saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                }
            }

            saleContractPromiseVO.setContractName(saleContractHead.getContractName());
            saleContractPromiseVO.setContractDesc(saleContractHead.getContractDesc());
            saleContractPromiseVO.setToElsAccount(saleContractHead.getToElsAccount());
            saleContractPromiseVO.setBusAccount(saleContractHead.getBusAccount());
            saleContractPromiseVO.setCreateAccount(TenantContext.getTenant());
            saleContractPromiseVO.setHeadId(saleContractHead.getId());
            //销售合同明细
            List<SalePromiseItem> salePromiseItemList = new ArrayList<>();
            for(SaleContractItem saleContractItem : saleContractItemList){
                SalePromiseItem salePromiseItem = new SalePromiseItem();
                // The sale item's fields are copied, then ids, head id and audit fields are
                // cleared so saving creates new rows, while sourceItemId keeps the link to the
                // sale item.
                BeanUtils.copyProperties(saleContractItem,salePromiseItem);
                salePromiseItem.setSourceItemId(saleContractItem.getId());
                salePromiseItem.setHeadId(null);
                salePromiseItem.setId(null);
                salePromiseItem.setCreateBy(null);
                salePromiseItem.setCreateTime(null);
                salePromiseItem.setUpdateBy(null);
                salePromiseItem.setUpdateTime(null);
                salePromiseItem.setToElsAccount(saleContractHead.getToElsAccount());

                salePromiseItem.setContractNumber(saleContractHead.getContractNumber());
                salePromiseItem.setContractName(saleContractHead.getContractName());
                salePromiseItem.setContractDesc(saleContractHead.getContractDesc());
                salePromiseItem.setAmount(saleContractItem.getTaxAmount());
                salePromiseItem.setCurreny(saleContractItem.getCurrency());
                salePromiseItemList.add(salePromiseItem);
            }
            saleContractPromiseVO.setPurchasePromiseItemList(salePromiseItemList);
            // The promise amount is the sum of the items' tax amounts, skipping nulls: 100.00,
            // null and 50.50 give 150.50. Because the item list has one entry per sale item and
            // the sale item list is non-empty here, this sum always runs.
            if(!CollectionUtils.isEmpty(salePromiseItemList)){
                BigDecimal targetQuantityArry =BigDecimal.ZERO;
                targetQuantityArry = salePromiseItemList.parallelStream().filter(p -> p.getAmount()!=null).map(SalePromiseItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                saleContractPromiseVO.setAmount(targetQuantityArry);
            }
            contractPromiseArrayList.add(saleContractPromiseVO);
        }

        if(!CollectionUtils.isEmpty(contractItemCustom1List)){
            // Each milestone row becomes its own promise, carrying its stage, amount, performance
            // ratio and matters, with sourceItemId pointing back at the row.
            for (ContractItemCustom1 contractItemCustom1 : contractItemCustom1List) {
                //创建对象
                SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
                saleContractPromiseVO.setTemplateAccount(templateHeadDTO.getTemplateAccount());
                saleContractPromiseVO.setTemplateName(templateHeadDTO.getTemplateName());
                saleContractPromiseVO.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                saleContractPromiseVO.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
                saleContractPromiseVO.setSourceType(ContractPromiseSourceTypeEnum.MILESTONE.getValue());
                saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                saleContractPromiseVO.setContractNumber(saleContractHead.getContractNumber());
                saleContractPromiseVO.setContractName(saleContractHead.getContractName());
                saleContractPromiseVO.setContractDesc(saleContractHead.getContractDesc());
                saleContractPromiseVO.setStage(contractItemCustom1.getStage());
                saleContractPromiseVO.setSourceItemId(contractItemCustom1.getId());
                saleContractPromiseVO.setHeadId(saleContractHead.getId());
                saleContractPromiseVO.setBusAccount(saleContractHead.getBusAccount());
                saleContractPromiseVO.setCreateAccount(TenantContext.getTenant());
                saleContractPromiseVO.setToElsAccount(saleContractHead.getToElsAccount());
                saleContractPromiseVO.setAmount(contractItemCustom1.getAmount());
                saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                // The contract amount prefers the target quantity, then the total tax amount, then
                // zero: a blank quantity with a total of 1200 gives 1200, and neither gives 0.
                if(StringUtils.isNotBlank(saleContractHead.getTargetQuantity())){
                    saleContractPromiseVO.setContractAmount(new BigDecimal(saleContractHead.getTargetQuantity()));

                }else if(saleContractHead.getTotalTaxAmount() != null){
                    saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());

                }else {
                    saleContractPromiseVO.setContractAmount(BigDecimal.ZERO);
                }
                saleContractPromiseVO.setPerformanceRatio(contractItemCustom1.getPerformanceRatio());
                saleContractPromiseVO.setPerformanceMatters(contractItemCustom1.getPerformanceMatters());
                contractPromiseArrayList.add(saleContractPromiseVO);
            }
        }

        return contractPromiseArrayList;

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createContract(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> attachmentDTOS, List<SaleContractPromise> salePromiseList) {
        // Null item lists are replaced with empty ones because insertData iterates them directly;
        // the attachment list is passed as is, since insertData accepts null there.
        saveMain(saleContractHead, saleContractItemList == null ? new ArrayList<>() : saleContractItemList,
                saleContractContentItemList == null ? new ArrayList<>() : saleContractContentItemList, attachmentDTOS);
        // With no promises only the contract itself is created.
        if (salePromiseList == null || salePromiseList.isEmpty()) {
            return;
        }
        for (SaleContractPromise promise : salePromiseList) {
            // Each promise keeps its incoming id as relationId, then gets a cleared id and the new
            // head's id and number, so saveBatch inserts new rows attached to this contract.
            promise.setRelationId(promise.getId());
            promise.setId(null);
            promise.setHeadId(saleContractHead.getId());
            promise.setContractNumber(saleContractHead.getContractNumber());
        }
        saleContractPromiseService.saveBatch(salePromiseList);
    }
}

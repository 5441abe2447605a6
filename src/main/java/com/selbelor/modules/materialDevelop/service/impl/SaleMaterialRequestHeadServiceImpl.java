/*
 * Handles the supplier-side material request header: add, edit and delete go straight to the
 * mapper, while reply moves a request into the state of waiting for the purchaser to confirm
 * files. Reply reloads the stored header, checks its status and the required attachment demands,
 * and updates it. It then copies the new status and supplier remark onto the linked purchase
 * header found through relationId, pushes the supplier's attachments to that header and sends a
 * notification. Edit and reply treat an updateById count of zero as a failed assertion rather than
 * skipping it silently.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialRequestStatusEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialRequestHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialRequestHeadMapper;
import com.selbelor.modules.materialDevelop.service.SaleMaterialRequestHeadService;
import com.selbelor.modules.materialDevelop.utils.MaterialDevelopUtils;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleMaterialRequestHeadServiceImpl extends BaseServiceImpl<SaleMaterialRequestHeadMapper, SaleMaterialRequestHead> implements SaleMaterialRequestHeadService {

    /**
     * Used only by reply, to update the purchase-side header linked through relationId.
     */
    @Resource
    private PurchaseMaterialRequestHeadMapper purchaseMaterialRequestHeadMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * The VO is inserted as the entity itself, with no validation or status defaulting here.
     */
    @Override
    public void add(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
        baseMapper.insert(saleMaterialRequestHeadVO);
    }

    @Override
    public void edit(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
        // updateById returns the number of affected rows, so zero means no row matched and
        // Spring's Assert throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(saleMaterialRequestHeadVO);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // The result is not checked, so an id that matches no row returns without error.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reply(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
        // The stored row is reloaded so that the status check uses persisted state; of the fields
        // this method writes, only supplierRemark comes from the request.
        SaleMaterialRequestHead dbHead = this.getById(saleMaterialRequestHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        // Only statuses in SALE_REPLY_LIST may be replied to, which blocks a second reply once the
        // status has moved on.
        Assert.isTrue(MaterialRequestStatusEnum.SALE_REPLY_LIST.contains(dbHead.getMaterialRequestStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3","当前状态不允许操作！"));

        // 校验需求清单附件，根据文件类型校验
        MaterialDevelopUtils.checkAttachmentDemand(saleMaterialRequestHeadVO.getSaleAttachmentDemandList(), saleMaterialRequestHeadVO.getSaleAttachmentList());

        dbHead.setMaterialRequestStatus(MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM_FILE.getValue());
        dbHead.setSupplierRemark(saleMaterialRequestHeadVO.getSupplierRemark());
        int count = baseMapper.updateById(dbHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 更新采购单状态
        purchaseMaterialRequestHeadMapper.update(new PurchaseMaterialRequestHead(), Wrappers.<PurchaseMaterialRequestHead>lambdaUpdate()
                .set(PurchaseMaterialRequestHead::getMaterialRequestStatus, dbHead.getMaterialRequestStatus())
                .set(PurchaseMaterialRequestHead::getSupplierRemark, dbHead.getSupplierRemark())
                .eq(BaseEntity::getId,dbHead.getRelationId()));

        // 同步附件
        MaterialDevelopUtils.sendSaleFile(dbHead.getId(), dbHead.getRelationId(), dbHead.getToElsAccount());
        // The message is built from the request VO rather than dbHead, so the target account,
        // relationId and template fields are whatever the caller sent.
        sendMsg(saleMaterialRequestHeadVO, "saleReply");
    }

    private void checkAttachmentDemand(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO) {
        List<SaleAttachmentDemandDTO> requiredAttachmentDemandList =  saleMaterialRequestHeadVO.getSaleAttachmentDemandList().stream().filter(item->"1".equals(item.getRequired())).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(requiredAttachmentDemandList)){
            List<String> attachmentDemandItemNumberList = requiredAttachmentDemandList.stream().map(SaleAttachmentDemandDTO::getItemNumber).collect(Collectors.toList());
            List<SaleAttachmentDTO> saleAttachmentList = saleMaterialRequestHeadVO.getSaleAttachmentList();
            Set<String> attachmentItemNumSet = new HashSet<>();
            if(CollectionUtil.isNotEmpty(saleAttachmentList)){
                attachmentItemNumSet = saleAttachmentList.stream().filter(item->TenantContext.getTenant().equals(item.getUploadElsAccount())).map(item->item.getItemNumber()).collect(Collectors.toSet());
            }
            attachmentDemandItemNumberList.removeAll(attachmentItemNumSet);
            if(CollectionUtil.isNotEmpty(attachmentDemandItemNumberList)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TVVtc[0]lTXVBIVXVSMB_c6f1a37b", "需求清单行[${0}]必须上传附件，请上传后回复!", new String[]{String.join(",", attachmentDemandItemNumberList)}));
            }
        }
    }

    /**
     * The receiver account is the VO's toElsAccount, and its link parameters are stored under that
     * same key in receiveParamMap; everything is then handed to the inherited sendMsg.
     */
    private void sendMsg(SaleMaterialRequestHeadVO saleMaterialRequestHeadVO, String operateType) {
        String businessTyp = "materialRequest";
        String purchaseElsAccount = saleMaterialRequestHeadVO.getToElsAccount();

        // The fixed-size list from Arrays.asList is copied into an ArrayList so the applicant can
        // be appended.
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
        if(StrUtil.isNotBlank(saleMaterialRequestHeadVO.getApplicantUser())){
            subAccountList.add(saleMaterialRequestHeadVO.getApplicantUser());
        }


        Map<String, JSONObject> receiveParamMap = new HashMap<>();

        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber",saleMaterialRequestHeadVO.getTemplateNumber());
        urlParam.put("templateVersion",saleMaterialRequestHeadVO.getTemplateVersion());
        urlParam.put("templateAccount",saleMaterialRequestHeadVO.getTemplateAccount());
        urlParam.put("busAccount",saleMaterialRequestHeadVO.getBusAccount());
        urlParam.put("businessType",businessTyp);
        // The link id is relationId, so it points at the purchase-side header and not this sale
        // header.
        urlParam.put("id", saleMaterialRequestHeadVO.getRelationId());

        receiveParamMap.put(purchaseElsAccount, urlParam);

        super.sendMsg(SysUtil.getPurchaseAccount(), purchaseElsAccount, subAccountList, saleMaterialRequestHeadVO, receiveParamMap, businessTyp, operateType);
    }

}

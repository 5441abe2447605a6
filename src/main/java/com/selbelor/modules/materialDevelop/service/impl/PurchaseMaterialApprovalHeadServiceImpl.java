/*
 * Carries a purchase-side material approval request through its stages. add creates a NEW record,
 * and submitBuyer moves it from NEW to WAIT_PUBLISH. publish moves NEW or WAIT_PUBLISH to
 * WAIT_SUPPLIER_CONFIRM and inserts a mirrored sale-side record. cancel sets CANCEL on the record
 * and on any linked sale record, and delete removes only NEW records. buildAndCheck fills blank
 * fields from the logged-in user and, for submit and publish, requires the supplier account and
 * code. Attachment demands are replaced wholesale through the RPC service on every add and edit,
 * and publish links the two records to each other through relationId.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialApprovalStatusEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialApprovalHeadService;
import com.selbelor.modules.materialDevelop.utils.MaterialDevelopUtils;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialApprovalHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 物料承认申请主表服务实现类
 */
@Service
public class PurchaseMaterialApprovalHeadServiceImpl extends BaseServiceImpl<PurchaseMaterialApprovalHeadMapper, PurchaseMaterialApprovalHead> implements PurchaseMaterialApprovalHeadService {

    /**
     * Writes the supplier-side copy during publish and carries the CANCEL status over to it during
     * cancel.
     */
    @Resource
    private SaleMaterialApprovalHeadMapper saleMaterialApprovalHeadMapper;

    /**
     * Remote calls for document numbering and for the attachment demands and attachments owned by
     * a head record.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    // 提单经办
    public static final String OPERATION_SUBMIT_BUYER = "submitBuyer";

    /**
     * 采购-新增
     *
     * @param purchaseMaterialApprovalHeadVO
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void add(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
        // Defaults and status are set before buildAndCheck and the insert, and the attachment
        // demands are written after the insert so they are stored against the head's id.
        super.setHeadDefaultValue(purchaseMaterialApprovalHeadVO);
        purchaseMaterialApprovalHeadVO.setMaterialApprovalStatus(MaterialApprovalStatusEnum.NEW.getValue());
        // "0" marks a draft save, so the supplier account and supplier code may still be blank.
        buildAndCheck(purchaseMaterialApprovalHeadVO, "0");
        this.baseMapper.insert(purchaseMaterialApprovalHeadVO);
        this.saveOrUpdateAttachmentDemand(purchaseMaterialApprovalHeadVO);
    }

    /**
     * Fills only fields that are blank or null, so values the caller supplies, or that an earlier
     * save stored, survive a later submit or publish; isPublish "1" adds the supplier checks.
     */
    private void buildAndCheck(PurchaseMaterialApprovalHeadVO headVO, String isPublish){
        if (StrUtil.isBlank(headVO.getMaterialApprovalNumber())){
            // A number is fetched only when none exists, so re-running this on submit or publish
            // keeps the number assigned at add.
            String nextCode = invokeBaseRpcService.getNextCode("srmMaterialApprovalNumber", headVO);
            headVO.setMaterialApprovalNumber(nextCode);
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        headVO.setPurchaseName(StrUtil.isBlank(headVO.getPurchaseName()) ? loginUser.getEnterpriseName() : headVO.getPurchaseName());
        // Person defaults use the form subAccount_realname; publish and submitBuyer later split
        // stored values on "_" to recover the sub-account for notifications.
        headVO.setPurchasePrincipal(StrUtil.isBlank(headVO.getPurchasePrincipal()) ? loginUser.getSubAccount() + "_" + loginUser.getRealname() : headVO.getPurchasePrincipal());
        headVO.setApplicantUser(StrUtil.isBlank(headVO.getApplicantUser()) ? loginUser.getSubAccount() + "_" + loginUser.getRealname() : headVO.getApplicantUser());
        headVO.setBuyer(StrUtil.isBlank(headVO.getBuyer()) ? loginUser.getSubAccount() + "_" + loginUser.getRealname() : headVO.getBuyer());
        Date nowDate = new Date();
        headVO.setApplicantDate(headVO.getApplicantDate() == null? nowDate : headVO.getApplicantDate());
        headVO.setBusAccount(StrUtil.isBlank(headVO.getBusAccount()) ? SysUtil.getPurchaseAccount() : headVO.getBusAccount());
        // Only the exact string "0" means no audit; any other value, including null, sets
        // AUDIT_NEW.
        if ("0".equals(headVO.getAudit())) {
            headVO.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            headVO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        // Assert.hasText throws IllegalArgumentException on null, empty or whitespace-only text,
        // which is a RuntimeException and so rolls back the surrounding @Transactional method.
        if ("1".equals(isPublish)){
            Assert.hasText(headVO.getToElsAccount(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));

            Assert.hasText(headVO.getSupplierCode(), I18nUtil.translate("i18n_alert_RdXAoxOLV_26763288","供应商编码不能为空"));
        }
    }

    /**
     * 新增修改采购附件需求
     *
     * @param headVO
     */
    private void saveOrUpdateAttachmentDemand(PurchaseMaterialApprovalHeadVO headVO){
        // Existing demands are deleted first, so the list on the VO becomes the full set; a null
        // or empty list leaves the record with no demands.
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headVO.getId());
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
        if (CollectionUtil.isNotEmpty(demandList)) {
            int itemNumber = 1;
            for (PurchaseAttachmentDemandDTO attachmentDemand : demandList) {
                // Renumbers from 1 in list order and overwrites any incoming item numbers, so
                // three demands get "1", "2" and "3".
                attachmentDemand.setItemNumber((itemNumber++) + "");
            }
            invokeBaseRpcService.addPurchaseAttachmentDemandBatch(demandList, headVO.getId(),  "materialApproval");
        }
    }

    /**
     * 采购-编辑更新
     *
     * @param purchaseMaterialApprovalHeadVO
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void edit(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
        //提交修改时判断头表是否是最新的数据
        int count = this.baseMapper.updateById(purchaseMaterialApprovalHeadVO);
        // updateById reports zero affected rows when no row matches the id and the update
        // conditions the mapper applies, and the assert then aborts before attachment demands are
        // touched; edit itself does not check the status.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        this.saveOrUpdateAttachmentDemand(purchaseMaterialApprovalHeadVO);
    }

    /**
     * 采购-删除
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        // Only NEW records can be deleted; the head row goes first, then its attachment demands
        // and attachments through the RPC service.
        PurchaseMaterialApprovalHead dbHead = this.getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialApprovalStatusEnum.NEW.getValue().equals(dbHead.getMaterialApprovalStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6","当前状态不可删除!"));
        this.baseMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Removes head rows by id only, without the status check or the attachment cleanup that delete
     * performs.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 采购-作废
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void cancel(String id) {
        // The allowed starting states come from MaterialApprovalStatusEnum.CANCEL_STATUS_LIST; the
        // check is made on the stored row, not on caller input.
        PurchaseMaterialApprovalHead dbHead = this.getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialApprovalStatusEnum.CANCEL_STATUS_LIST.contains(dbHead.getMaterialApprovalStatus()), I18nUtil.translate("i18n_field_APzExOHckutk_7ba643f8","当前状态不能进行作废操作"));
        dbHead.setMaterialApprovalStatus(MaterialApprovalStatusEnum.CANCEL.getValue());
        this.baseMapper.updateById(dbHead);
        // The sale record is found through the purchase row's relationId; when none matches, only
        // the purchase record changes.
        SaleMaterialApprovalHead saleMaterialRequestHead = saleMaterialApprovalHeadMapper.selectById(dbHead.getRelationId());
        if (saleMaterialRequestHead!= null){
            saleMaterialRequestHead.setMaterialApprovalStatus(dbHead.getMaterialApprovalStatus());
            this.saleMaterialApprovalHeadMapper.updateById(saleMaterialRequestHead);
        }
    }

    /**
     * 采购-发布
     *
     * @param purchaseMaterialApprovalHeadVO
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
        // The stored row is used for the status check and for the recipients, while the VO carries
        // the values that get saved.
        PurchaseMaterialApprovalHead dbHead = this.getById(purchaseMaterialApprovalHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557","请先保存数据!"));
        // Publishing starts from NEW, or from WAIT_PUBLISH after submitBuyer has handed the record
        // to the buyer.
        Assert.isTrue(MaterialApprovalStatusEnum.NEW.getValue().equals(dbHead.getMaterialApprovalStatus())
                || MaterialApprovalStatusEnum.WAIT_PUBLISH.getValue().equals(dbHead.getMaterialApprovalStatus()), I18nUtil.translate("i18n_field_APzExqhxW_3ecbca68","当前状态不可发布！"));
        // The new status is set on the VO, and edit persists it together with the other VO fields.
        purchaseMaterialApprovalHeadVO.setMaterialApprovalStatus(MaterialApprovalStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();

        purchaseMaterialApprovalHeadVO.setPublishTime(new Date());
        purchaseMaterialApprovalHeadVO.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        // A fresh id is generated before edit, so the purchase row stores the link and
        // saveSaleMaterialRequest reuses the same id as the sale head's id; a second publish then
        // fails the status check because the state is now WAIT_SUPPLIER_CONFIRM.
        purchaseMaterialApprovalHeadVO.setRelationId(IdWorker.getIdStr());
        buildAndCheck(purchaseMaterialApprovalHeadVO, "1");
        // edit runs its affected-row check and replaces the attachment demands before the sale
        // record is inserted.
        this.edit(purchaseMaterialApprovalHeadVO);
        this.saveSaleMaterialRequest(purchaseMaterialApprovalHeadVO);
        // 获取接收人员
        String engineer = ObjectUtil.isNotEmpty(dbHead.getEngineer()) && dbHead.getEngineer().split("_").length > 1 ? dbHead.getEngineer().split("_")[0] : "1001";
        String buyer = ObjectUtil.isNotEmpty(dbHead.getBuyer()) && dbHead.getBuyer().split("_").length > 1 ? dbHead.getBuyer().split("_")[0] : "1001";
        // Duplicates and blanks are removed inside sendMsg, so an engineer who is also the buyer
        // gets one message.
        List<String> subAccountList = new ArrayList<>(Arrays.asList(engineer, buyer));
        // The empty sale map means this call notifies only internal sub-accounts; the next call
        // notifies the supplier account with a link to the sale record.
        this.sendMsg(purchaseMaterialApprovalHeadVO, subAccountList, new HashMap<>(), "publish");
        this.sendMsg(purchaseMaterialApprovalHeadVO,"publish");
    }

    /**
     * 采购-提交采购员
     *
     * @param purchaseMaterialApprovalHeadVO
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void submitBuyer(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
        // Only NEW records can be submitted, and buildAndCheck runs with "1", so the supplier
        // fields must be filled already at this stage.
        PurchaseMaterialApprovalHead dbHead = this.getById(purchaseMaterialApprovalHeadVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557","请先保存数据!"));
        Assert.isTrue(MaterialApprovalStatusEnum.NEW.getValue().equals(dbHead.getMaterialApprovalStatus()), I18nUtil.translate("i18n_field_APzExqDJW_3f04fb46","当前状态不可提交！"));
        purchaseMaterialApprovalHeadVO.setMaterialApprovalStatus(MaterialApprovalStatusEnum.WAIT_PUBLISH.getValue());
        buildAndCheck(purchaseMaterialApprovalHeadVO, "1");
        this.edit(purchaseMaterialApprovalHeadVO);
        // Only the buyer is notified, using the same prefix rule and "1001" fallback as publish.
        String buyer = ObjectUtil.isNotEmpty(dbHead.getBuyer()) && dbHead.getBuyer().split("_").length > 1 ? dbHead.getBuyer().split("_")[0] : "1001";
        List<String> subAccountList = new ArrayList<>(Arrays.asList(buyer));
        this.sendMsg(purchaseMaterialApprovalHeadVO, subAccountList, new HashMap<>(), OPERATION_SUBMIT_BUYER);

    }

    /**
     * 采购-审批确认/拒绝
     *
     * @param purchaseMaterialApprovalHeadVO
     * @param status
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirmOrRefuse(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO, String status) {
    }


    /**
     * 生成销售的物料承认申请
     *
     * @param purchaseMaterialApprovalHeadVO
     */
    private void saveSaleMaterialRequest(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
        String purchaseHeadId = purchaseMaterialApprovalHeadVO.getId();
        String saleHeadId = purchaseMaterialApprovalHeadVO.getRelationId();
        // 保存销售物料承认申请
        SaleMaterialApprovalHead saleHead = new SaleMaterialApprovalHead();
        // All properties with matching names are copied first, then id, relationId and both
        // account fields are overridden, so the two records point at each other and the supplier
        // account owns the sale copy.
        BeanUtils.copyProperties(purchaseMaterialApprovalHeadVO, saleHead);
        SysUtil.setSysParam(saleHead, purchaseMaterialApprovalHeadVO);
        saleHead.setId(saleHeadId);
        saleHead.setRelationId(purchaseHeadId);
        saleHead.setElsAccount(purchaseMaterialApprovalHeadVO.getToElsAccount());
        saleHead.setToElsAccount(purchaseMaterialApprovalHeadVO.getElsAccount());
        saleMaterialApprovalHeadMapper.insert(saleHead);
        // 保存销售附件需求
        Map<String, String> saleIdMap = new HashMap<>(1);
        saleIdMap.put(saleHead.getElsAccount(), saleHeadId);
        this.invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(purchaseMaterialApprovalHeadVO.getPurchaseAttachmentDemandList(), purchaseHeadId, "materialApproval", saleIdMap);
        // 发送文件链接信息到供应商端
        MaterialDevelopUtils.sendPurchaseFile(purchaseMaterialApprovalHeadVO.getId(), purchaseMaterialApprovalHeadVO.getRelationId(), purchaseMaterialApprovalHeadVO.getToElsAccount());
    }

    /**
     * Notifies the supplier account; the link's id is relationId, so it opens the sale-side record
     * rather than the purchase one.
     */
    private void sendMsg(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO, String operateType) {
        String saleElsAccount = purchaseMaterialApprovalHeadVO.getToElsAccount();
        String businessTyp = "materialApproval";
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber", purchaseMaterialApprovalHeadVO.getTemplateNumber());
        urlParam.put("templateVersion", purchaseMaterialApprovalHeadVO.getTemplateVersion());
        urlParam.put("templateAccount", purchaseMaterialApprovalHeadVO.getTemplateAccount());
        urlParam.put("busAccount", purchaseMaterialApprovalHeadVO.getBusAccount());
        urlParam.put("businessType", businessTyp);
        urlParam.put("id", purchaseMaterialApprovalHeadVO.getRelationId());
        receiveParamMap.put(saleElsAccount, urlParam);
        super.sendMsg(SysUtil.getPurchaseAccount(), saleElsAccount, purchaseMaterialApprovalHeadVO, receiveParamMap, businessTyp, operateType);
    }

    /**
     * Notifies internal sub-accounts under the purchase account, each message carrying the VO as
     * JSON plus a jumpUrl; each saleIdByElsMap entry then gets a message whose link id is that
     * entry's sale id.
     */
    private void sendMsg(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO, List<String> subAccountList, Map<String, String> saleIdByElsMap, String operateType){
        PurchaseMaterialApprovalHead purchaseMaterialApprovalHead = new PurchaseMaterialApprovalHead();
        String businessTyp = "materialApproval";
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber", purchaseMaterialApprovalHeadVO.getTemplateNumber());
        urlParam.put("templateVersion", purchaseMaterialApprovalHeadVO.getTemplateVersion());
        urlParam.put("busAccount", purchaseMaterialApprovalHeadVO.getBusAccount());
        urlParam.put("templateAccount", purchaseMaterialApprovalHeadVO.getTemplateAccount());
        urlParam.put("businessType", businessTyp);

        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(purchaseMaterialApprovalHeadVO));
        String jumpUrl = getJumpUrl(purchaseMaterialApprovalHeadVO);
        jsonObject.put("jumpUrl", jumpUrl);
        if (CollectionUtil.isNotEmpty(subAccountList)){
            String purchaseElsAccount = purchaseMaterialApprovalHeadVO.getElsAccount();
            // Blank entries are dropped and duplicates are collapsed before sending, so ["1001",
            // "1001"] becomes ["1001"].
            subAccountList = subAccountList.stream().filter(item -> StrUtil.isNotBlank(item)).distinct().collect(Collectors.toList());
            urlParam.put("id", purchaseMaterialApprovalHeadVO.getId());
            receiveParamMap.put(purchaseElsAccount, urlParam);
            super.sendMsg(SysUtil.getPurchaseAccount(), purchaseElsAccount, subAccountList, jsonObject, receiveParamMap, businessTyp, operateType);
        }
        // publish and submitBuyer pass an empty map, so this branch does not run for them; when it
        // runs, urlParam is shared and its id is overwritten for each entry.
        if (CollectionUtil.isNotEmpty(saleIdByElsMap)) {
            for (Map.Entry<String, String> saleIdByElsEntry : saleIdByElsMap.entrySet()) {
                String toElsAccount = saleIdByElsEntry.getKey();
                urlParam.put("id", saleIdByElsEntry.getValue());
                receiveParamMap.put(toElsAccount, urlParam);
                super.sendMsg(SysUtil.getPurchaseAccount(), toElsAccount, jsonObject, receiveParamMap, businessTyp, operateType);
            }
        }
    }

    /**
     * Builds a link to the purchase list page from the configured "service.address" followed by
     * the template fields, the business type, the head id and ShowEdit=true; a null field is
     * appended as the text "null".
     */
    private String getJumpUrl(PurchaseMaterialApprovalHead purchaseMaterialApprovalHead) {
        StaticConfig staticConfig = (StaticConfig) SpringContextUtils.getBean(StaticConfig.class);
        // If "service.address" is absent, passing null to the StringBuilder constructor throws
        // NullPointerException.
        StringBuilder url = new StringBuilder((String) staticConfig.getConfig().get("service.address"));
        url.append("/srm/materialDevelop/purchase/PurchaseMaterialApprovalHeadList")
                .append("?")
                .append("templateNumber=")
                .append(purchaseMaterialApprovalHead.getTemplateNumber())
                .append("&")
                .append("templateVersion=")
                .append(purchaseMaterialApprovalHead.getTemplateVersion())
                .append("&")
                .append("busAccount=")
                .append(purchaseMaterialApprovalHead.getBusAccount())
                .append("&")
                .append("templateAccount=").append(purchaseMaterialApprovalHead.getTemplateAccount())
                .append("&").append("businessType=").append("materialApproval")
                .append("&").append("id=").append(purchaseMaterialApprovalHead.getId())
                .append("&").append("ShowEdit=true");
        return url.toString();
    }

}

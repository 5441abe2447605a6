/*
 * Runs the purchase side of a material development document, a head record with item rows that
 * moves through a status workflow: save, submit to the engineering supervisor, supervisor confirm
 * or refuse, buyer refuse, publish to suppliers, replies, cancel. Saves go through buildAndCheck,
 * which fills defaults and validates, then write the head, and insertData replaces the item rows.
 * Publishing creates one sale head per supplier account with mirrored items, copies unsent
 * attachments and sends messages. Both reply paths update purchase and sale items, then
 * updateAndRefreshStatus derives the head status from item statuses. Each purchase item's
 * relationId is the id of its sale mirror, and each sale row's relationId points back to the
 * purchase id.
 */
package com.selbelor.modules.materialDevelop.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.extend.api.dto.user.ElsSubAccountBuInfoExtDTO;
import com.selbelor.modules.extend.api.service.user.ElsSubAccountBuInfoExtendRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopPurchaseResultEnum;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopStatusEnum;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopSupplierResultEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialDevelopHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialDevelopHeadMapper;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopItemService;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购物料开发
 */
@Slf4j
@Service
public class PurchaseMaterialDevelopHeadServiceImpl extends BaseServiceImpl<PurchaseMaterialDevelopHeadMapper, PurchaseMaterialDevelopHead> implements PurchaseMaterialDevelopHeadService {

    /**
     * Mapper for the sale-side heads. selectByMainId is called with a purchase head id to find the
     * sale heads created from that purchase document at publish.
     */
    @Resource
    private SaleMaterialDevelopHeadMapper saleMaterialDevelopHeadMapper;

    /**
     * Item service for purchase rows. It is used to delete and re-insert rows by head id, for
     * batch updates, and to reload rows for status and message building.
     */
    @Resource
    private PurchaseMaterialDevelopItemService purchaseMaterialDevelopItemService;

    /**
     * Item service for the sale mirror rows. Their ids equal the relationId of the matching
     * purchase rows.
     */
    @Resource
    private SaleMaterialDevelopItemService saleMaterialDevelopItemService;

    /**
     * RPC facade used to draw document numbers and to read, update, insert and delete attachment
     * records.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * <p> 新增保存
     *
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList) {
        // The base-class defaults are applied first. The next two lines then force the development
        // status and the audit status to their new values, whatever the caller sent.
        super.setHeadDefaultValue(purchaseMaterialDevelopHead);
        purchaseMaterialDevelopHead.setMaterialDevelopStatus(MaterialDevelopStatusEnum.NEW.getValue());
        purchaseMaterialDevelopHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // When a material number is given, the material master record fetched by that number
        // overwrites the description, unit, factory, group and category. A blank number leaves the
        // fields the client sent.
        if (StrUtil.isNotBlank(purchaseMaterialDevelopHead.getMaterialNumber())){
            //根据物料编码查询物料信息, 基础信息填充
            PurchaseMaterialHeadDTO dbMaterialHead = SpringContextUtils.getBean(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(purchaseMaterialDevelopHead.getMaterialNumber());
            purchaseMaterialDevelopHead.setMaterialDesc(dbMaterialHead.getMaterialDesc());
            purchaseMaterialDevelopHead.setPurchaseUnit(dbMaterialHead.getPurchaseUnit());
            purchaseMaterialDevelopHead.setFactory(dbMaterialHead.getFactory());
            purchaseMaterialDevelopHead.setMaterialGroup(dbMaterialHead.getMaterialGroup());
            purchaseMaterialDevelopHead.setCateCode(dbMaterialHead.getCateCode());
        }
        //预处理数据
        buildAndCheck(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList, "0");
        // The head is inserted before insertData runs, because insertData stamps the head's id and
        // document number onto every item.
        baseMapper.insert(purchaseMaterialDevelopHead);
        // buildAndCheck ran with "0" above, so on creation the items are not validated. They are
        // only numbered and linked by insertData.
        insertData(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList);
    }

    /**
     * <p> 编辑修改
     *
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList) {
        // This repeats the material master refresh from saveMain, so changing the material number
        // on edit also refreshes the five derived fields.
        if (StrUtil.isNotBlank(purchaseMaterialDevelopHead.getMaterialNumber())){
            //根据物料编码查询物料信息, 基础信息填充
            PurchaseMaterialHeadDTO dbMaterialHead = SpringContextUtils.getBean(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(purchaseMaterialDevelopHead.getMaterialNumber());
            purchaseMaterialDevelopHead.setMaterialDesc(dbMaterialHead.getMaterialDesc());
            purchaseMaterialDevelopHead.setPurchaseUnit(dbMaterialHead.getPurchaseUnit());
            purchaseMaterialDevelopHead.setFactory(dbMaterialHead.getFactory());
            purchaseMaterialDevelopHead.setMaterialGroup(dbMaterialHead.getMaterialGroup());
            purchaseMaterialDevelopHead.setCateCode(dbMaterialHead.getCateCode());
        }
        // Zero affected rows means no row matched the head. The assertion then throws, and because
        // the exception is a RuntimeException the whole transaction rolls back before any item is
        // touched.
        int count = baseMapper.updateById(purchaseMaterialDevelopHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1. 删除行数据
        purchaseMaterialDevelopItemService.deleteByMainId(purchaseMaterialDevelopHead.getId());
        //2. 插入行数据
        insertData(purchaseMaterialDevelopHead,purchaseMaterialDevelopItemList);
    }

    /**
     * 数据预处理
     * @param head
     * @param purchaseMaterialDevelopItemList
     * @param isSubmit 1:过程中提交 0：创建
     */
    private void buildAndCheck(PurchaseMaterialDevelopHead head, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList, String isSubmit){
        // A number is drawn from the "srmMaterialDevelopNumber" rule only when the head has none.
        // Later calls from submit or publish keep the number assigned at creation.
        if (StrUtil.isBlank(head.getMaterialDevelopNumber())){
            String nextCode = invokeBaseRpcService.getNextCode("srmMaterialDevelopNumber", head);
            head.setMaterialDevelopNumber(nextCode);
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        // Each default below is applied only when the field is blank or null, so values typed by
        // the client win. Principal and applicant defaults come from the logged-in user, e.g.
        // "<subAccount>_<realname>".
        head.setPurchaseName(StrUtil.isBlank(head.getPurchaseName()) ? loginUser.getEnterpriseName() : head.getPurchaseName());
        //采购负责人
        head.setPurchasePrincipal(StrUtil.isBlank(head.getPurchasePrincipal()) ? loginUser.getSubAccount() + "_" + loginUser.getRealname() : head.getPurchasePrincipal());
        //申请日期
        Date nowDate = new Date();
        head.setApplicantDate(head.getApplicantDate() == null ? nowDate : head.getApplicantDate());
        //账套
        head.setBusAccount(StrUtil.isBlank(head.getBusAccount()) ? SysUtil.getPurchaseAccount() : head.getBusAccount());

        // isSubmit "1" is passed by submitEngineerSupervisor and publish. It requires an
        // engineering supervisor and a buyer. The status tested here is the one carried by the
        // incoming head, which those callers may not yet have switched.
        if ("1".equals(isSubmit)){
            Assert.hasText(head.getEngineerSupervisor(), I18nUtil.translate("i18n_alert_RLdRxOLV_2a1ad21c", "工程主管不能为空"));
            Assert.hasText(head.getBuyer(), I18nUtil.translate("i18n_alert_nRjxOLV_3898f3e2", "采购员不能为空"));
            // While the document is new, waiting for the supervisor or refused by the supervisor,
            // rows may be missing or incomplete. From publish onward, rows are required and
            // validated.
            List<String> uncheckItemStatusList = Arrays.asList(MaterialDevelopStatusEnum.NEW.getValue(), MaterialDevelopStatusEnum.WAIT_ENGINEER_SUPERVISOR_CONFIRM.getValue(), MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_REFUSE.getValue());
            //以上状态不检查行信息
            if (!uncheckItemStatusList.contains(head.getMaterialDevelopStatus())) {
                Assert.notEmpty(purchaseMaterialDevelopItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
                // 重复的供应商名称
                Set<Object> toElsAccountRepeatSet = new HashSet<>();
                // toMap is used only for its merge function, which fires when two rows share a
                // supplier account and records the first row's supplier name. E.g. rows (acct X,
                // "S1"), (acct X, "S2"), (acct Y, "S3") give {"S1"}, and the assertion below fails
                // listing it.
                purchaseMaterialDevelopItemList.stream().collect(Collectors.toMap(item -> item.getToElsAccount(), Function.identity(), (oldVal, newVal) -> {
                    toElsAccountRepeatSet.add(oldVal.getSupplierName());
                    return oldVal;
                }));
                // The duplicate set is rendered with Set.toString into the ${0} placeholder, e.g.
                // "[S1]". An empty set passes.
                Assert.isTrue(CollectionUtil.isEmpty(toElsAccountRepeatSet), I18nUtil.translate("i18n_alert_cVHsMKVBjRdX0_dff9b1d2", "行信息中存在重复的供应商：${0}", new String[]{toElsAccountRepeatSet.toString()}));
                // After the uniqueness check, each row must also name a supplier account and a
                // supplier code.
                for (PurchaseMaterialDevelopItem item : purchaseMaterialDevelopItemList){
                    Assert.hasText(item.getToElsAccount(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
                    Assert.hasText(item.getSupplierCode(), I18nUtil.translate("i18n_alert_RdXAoxOLV_26763288", "供应商编码不能为空"));
                    //生成行关联id
                    item.setRelationId(IdWorker.getIdStr());
                    // The rows inherit the head's publish time and current status. publish sets
                    // both on the head before calling here, so rows published together carry
                    // identical values.
                    item.setPublishTime(head.getPublishTime());
                    item.setItemStatus(head.getMaterialDevelopStatus());
                }
            }
        }
    }

    /**
     * Numbers the rows 1, 2, 3… in list order on every save, so row numbers follow the order the
     * client sent rather than earlier numbers. Attachments are matched to rows by these numbers.
     */
    private void insertData(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList){
        //2. 插入行数据
        if(!CollectionUtils.isEmpty(purchaseMaterialDevelopItemList)){
            // 行业务关键字号
            int itemNumber = 1;
            for(PurchaseMaterialDevelopItem entity:purchaseMaterialDevelopItemList){
                //外键设置
                entity.setItemNumber(String.valueOf(itemNumber++));
                // Update audit fields are cleared on every row. Creation audit fields are cleared
                // only for rows without an id, so re-inserted existing rows keep their original
                // creator and creation time.
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                if(null==entity.getId()){
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                // Every row is tied to this head by head id and document number. This lets
                // deleteByMainId and selectByMainId find the rows again.
                entity.setHeadId(purchaseMaterialDevelopHead.getId());
                entity.setMaterialDevelopNumber(purchaseMaterialDevelopHead.getMaterialDevelopNumber());
                if (StrUtil.isEmpty(purchaseMaterialDevelopHead.getMaterialDevelopStatus())){
                    entity.setItemStatus(purchaseMaterialDevelopHead.getMaterialDevelopStatus());
                }
                // SysUtil.setSysParam is given the head as the source for each row, so rows take
                // their shared system parameters from the head instead of from client data.
                SysUtil.setSysParam(entity, purchaseMaterialDevelopHead);
            }
            // The rows go in as one batch save with a batch size of 2000. An empty or null list
            // skips the whole block, leaving the head with no rows.
            purchaseMaterialDevelopItemService.saveBatch(purchaseMaterialDevelopItemList, 2000);
        }
    }

    /**
     * <p> 删除
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Only a head that still exists and is in the new status can be deleted. The head, its
        // rows and its purchase attachments are removed together in one transaction.
        PurchaseMaterialDevelopHead dbHead = getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.NEW.getValue().equals(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6", "当前状态不可删除!"));
        baseMapper.deleteById(id);
        purchaseMaterialDevelopItemService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * <p> 批量删除
     *
     * @param idList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is checked before its rows and head are removed. If any id fails an assertion,
        // the exception rolls back the deletions already done for earlier ids in the list.
        for(Serializable id:idList){
            PurchaseMaterialDevelopHead dbHead = getById(id);
            Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
            Assert.isTrue(MaterialDevelopStatusEnum.NEW.getValue().equals(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6", "当前状态不可删除!"));
            purchaseMaterialDevelopItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * <p> 作废单据
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void cancel(String id){
        // Cancelling is allowed only from the statuses in CANCEL_STATUS_LIST. The purchase head
        // and rows are set to cancelled first, then every sale head and row created from this
        // document.
        PurchaseMaterialDevelopHead dbHead = getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.CANCEL_STATUS_LIST.contains(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExOHckutk_7ba643f8", "当前状态不能进行作废操作"));
        updateStatus(dbHead, MaterialDevelopStatusEnum.CANCEL.getValue());
        cancelSale(dbHead.getId());
    }

    /**
     * 作废销售物料开发
     * @param purchaseHeadId
     */
    private void cancelSale(String purchaseHeadId){
        // If nothing was ever published, no sale heads exist and the method ends without change.
        List<SaleMaterialDevelopHead> saleMaterialDevelopHeadList = saleMaterialDevelopHeadMapper.selectByMainId(purchaseHeadId);
        List<String> saleHeadIdList = saleMaterialDevelopHeadList.stream().map(SaleMaterialDevelopHead::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(saleHeadIdList)){
            // Both sale heads and sale rows are switched in bulk by id list. The head update count
            // must equal the number of ids, and the chained row update must report success.
            int saleHeadUpdateCount = saleMaterialDevelopHeadMapper.update(new SaleMaterialDevelopHead(), Wrappers.<SaleMaterialDevelopHead>lambdaUpdate().set(SaleMaterialDevelopHead::getMaterialDevelopStatus, MaterialDevelopStatusEnum.CANCEL.getValue()).in(BaseEntity::getId, saleHeadIdList));
            // The chained update reports success only if at least one sale row changed. A sale
            // head without rows therefore makes the assertion below throw and roll back the
            // cancellation.
            boolean saleItemUpdateFlag = saleMaterialDevelopItemService.lambdaUpdate().set(SaleMaterialDevelopItem::getItemStatus, MaterialDevelopStatusEnum.CANCEL.getValue()).in(SaleMaterialDevelopItem::getHeadId, saleHeadIdList).update();
            Assert.isTrue(saleHeadUpdateCount == saleHeadIdList.size() && saleItemUpdateFlag, I18nUtil.translate("i18n_alert_HesmhxurtFVXVSsK_dbb0de9b", "系统中查询不到该单据请刷新后重试"));
        }
    }

    /**
     * 修改状态
     * @param head 主表
     * @param status 状态
     */
    private void updateStatus(PurchaseMaterialDevelopHead head, String status){
        // Remark and return reason are written from the passed head even when null, so callers
        // clear them by leaving them empty. The supervisor confirm time is set only when the
        // target status is supervisor-confirmed, using the conditional set.
        boolean updateHeadFlag = lambdaUpdate().set(PurchaseMaterialDevelopHead::getMaterialDevelopStatus, status)
                .set(PurchaseMaterialDevelopHead::getRemark, head.getRemark())
                .set(MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(status), PurchaseMaterialDevelopHead::getEngineerSupervisorConfirmTime, new Date())
                .set(PurchaseMaterialDevelopHead::getReturnReason, head.getReturnReason())
                .eq(BaseEntity::getId, head.getId()).update();

        // Every row of the head receives the same status as the head. This update does not check
        // its result; only the head update is asserted.
        purchaseMaterialDevelopItemService.lambdaUpdate().set(PurchaseMaterialDevelopItem::getItemStatus, status).eq(PurchaseMaterialDevelopItem::getHeadId, head.getId()).update();
        Assert.isTrue(updateHeadFlag, I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
    }

    /**
     * 提交工程主管
     *
     * @param purchaseMaterialDevelopHead
     * @param materialDevelopItemList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submitEngineerSupervisor(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> materialDevelopItemList) {
        // Submitting requires a saved head whose stored status is in PURCHASE_EDIT_STATUS_LIST.
        // The stored status, not the incoming one, guards the transition.
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557", "请先保存数据!"));
        Assert.isTrue(MaterialDevelopStatusEnum.PURCHASE_EDIT_STATUS_LIST.contains(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqDJW_3f04fb46", "当前状态不可提交!"));
        // Validation runs before the status is switched to waiting-for-supervisor, so the item
        // checks in buildAndCheck see the status the client sent.
        buildAndCheck(purchaseMaterialDevelopHead, materialDevelopItemList, "1");
        purchaseMaterialDevelopHead.setMaterialDevelopStatus(MaterialDevelopStatusEnum.WAIT_ENGINEER_SUPERVISOR_CONFIRM.getValue());
        // updateMain persists the new status together with the edited fields and replaces every
        // row.
        updateMain(purchaseMaterialDevelopHead, materialDevelopItemList);
        // The recipients are the fixed sub-account "1001" and the chosen supervisor. sendMsg drops
        // blank entries and duplicates.
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001", purchaseMaterialDevelopHead.getEngineerSupervisor()));
        sendMsg(purchaseMaterialDevelopHead, subAccountList, new HashMap<>(), "submit");
    }

    /**
     * 工程主管确认或退回
     *
     * @param purchaseMaterialDevelopHead
     * @param materialDevelopItemList
     * @param status
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void engineerSupervisorConfirmOrRefuse(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> materialDevelopItemList, String status) {
        // The stored head must be waiting for the supervisor, and the requested status must be
        // exactly supervisor-confirm or supervisor-refuse. Any other value is rejected before
        // anything is written.
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.WAIT_ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        Assert.isTrue(MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(status) || MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_REFUSE.getValue().equals(status), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));
        // updateStatus uses the incoming head, so the supervisor's remark and return reason are
        // stored along with the new status.
        updateStatus(purchaseMaterialDevelopHead, status);
        //工程主管退回
        String operation = "refund";
        // A refusal notifies "1001" and the engineer with operation "refund". A confirmation also
        // adds the buyer and uses "pass".
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001"));
        subAccountList.add(purchaseMaterialDevelopHead.getEngineer());
        if (MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(status)){
            //如果是通过，发送 工程和采购员
            operation = "pass";
            subAccountList.add(purchaseMaterialDevelopHead.getBuyer());
        }
        sendMsg(purchaseMaterialDevelopHead, subAccountList, new HashMap<>(), operation);
    }

    @Override
    public void buyerRefuse(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> materialDevelopItemList) {
        // A buyer can send back only a document the supervisor has confirmed. It returns to the
        // new status, which makes it editable and deletable again, and the engineer is notified
        // with "purchaseReject".
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        updateStatus(purchaseMaterialDevelopHead, MaterialDevelopStatusEnum.NEW.getValue());
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001", purchaseMaterialDevelopHead.getEngineer()));
        sendMsg(purchaseMaterialDevelopHead, subAccountList, new HashMap<>(), "purchaseReject");
    }

    /**
     * 发布
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList) {
        // Publishing requires the stored head to be supervisor-confirmed. The new status, publish
        // time and publisher are set on the incoming head before validation, so buildAndCheck
        // copies them onto every row.
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_VWsMWFW_50306557", "请先保存数据!"));
        Assert.isTrue(MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue().equals(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExqhxW_3ecbca68", "当前状态不可发布！"));
        //修改主单状态 待供应商确认
        purchaseMaterialDevelopHead.setMaterialDevelopStatus(MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();
        purchaseMaterialDevelopHead.setPublishTime(new Date());
        purchaseMaterialDevelopHead.setPublishUser(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        // The status is now waiting-for-supplier, which is outside the unchecked list, so rows are
        // required, supplier accounts must be unique and new relation ids are generated.
        buildAndCheck(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList, "1");
        // The rows are saved before the sale side is built. The sale copies are made from these
        // same row objects after the save.
        updateMain(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList);
        // The sale heads, sale rows, attachments and messages are all created inside this call,
        // under the @SrmTransaction annotation on publish.
        saveSaleMaterialDevelop(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList);
    }

    /**
     * 通过采购物料开发 保存 销售物料开发
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    private void saveSaleMaterialDevelop(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList){
        List<SaleMaterialDevelopHead> saleMaterialDevelopHeadList = new ArrayList<>();
        List<SaleMaterialDevelopItem> saleMaterialDevelopItemList = new ArrayList<>();
        // key: supplierToElsaccount value:List<PurchaseMaterialDevelopItem>
        Map<String, List<PurchaseMaterialDevelopItem>> purchaseItemBySupplierMap = purchaseMaterialDevelopItemList.stream().collect(Collectors.groupingBy(item -> item.getToElsAccount()));
        for (Map.Entry<String, List<PurchaseMaterialDevelopItem>> purchaseItemEntry : purchaseItemBySupplierMap.entrySet()){
            String saleElsAccount = purchaseItemEntry.getKey();
            List<PurchaseMaterialDevelopItem> purchaseItemList = purchaseItemEntry.getValue();
            SaleMaterialDevelopHead saleHead = new SaleMaterialDevelopHead();
            // The sale head starts as a copy of the purchase head. Id, relation and both account
            // fields are then overwritten, so the supplier becomes the owner and the purchaser
            // becomes the counterparty.
            BeanUtils.copyProperties(purchaseMaterialDevelopHead, saleHead);
            SysUtil.setSysParam(saleHead, purchaseMaterialDevelopHead);
            saleHead.setId(IdWorker.getIdStr());
            saleHead.setRelationId(purchaseMaterialDevelopHead.getId());
            saleHead.setElsAccount(saleElsAccount);
            saleHead.setToElsAccount(purchaseMaterialDevelopHead.getElsAccount());
            saleMaterialDevelopHeadList.add(saleHead);
            for (PurchaseMaterialDevelopItem purchaseItem : purchaseItemList){
                SaleMaterialDevelopItem saleItem = new SaleMaterialDevelopItem();
                BeanUtils.copyProperties(purchaseItem, saleItem);
                SysUtil.setSysParam(saleItem, purchaseItem);
                saleItem.setHeadId(saleHead.getId());
                // The sale row id is the purchase row's relationId, and its relationId is the
                // purchase row's id. This two-way link is what updateSaleItem uses to update the
                // right sale row later.
                saleItem.setId(purchaseItem.getRelationId());
                saleItem.setRelationId(purchaseItem.getId());
                saleItem.setElsAccount(saleElsAccount);
                saleItem.setToElsAccount(purchaseMaterialDevelopHead.getElsAccount());
                saleMaterialDevelopItemList.add(saleItem);
            }
        }
        // The sale head service is fetched from the Spring context at call time, not injected as a
        // field, and is used only for this batch save.
        SaleMaterialDevelopHeadService saleMaterialDevelopHeadService = SpringContextUtils.getBean(SaleMaterialDevelopHeadService.class);
        saleMaterialDevelopHeadService.saveBatch(saleMaterialDevelopHeadList, 2000);
        saleMaterialDevelopItemService.saveBatch(saleMaterialDevelopItemList, 2000);
        // 发送开发附件
        sendPurchaseAttachment(purchaseMaterialDevelopHead, purchaseMaterialDevelopItemList);

        // 发送消息
        Map<String, String> saleIdByElsMap = saleMaterialDevelopHeadList.stream().collect(Collectors.toMap(SaleMaterialDevelopHead::getElsAccount, SaleMaterialDevelopHead::getId));

        String engineer = purchaseMaterialDevelopHead.getEngineer();
        String buyer = purchaseMaterialDevelopHead.getBuyer();
        // Internal recipients are "1001", the engineer and the buyer. Each supplier is also
        // messaged with the id of its own sale head.
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001", engineer, buyer));
        sendMsg(purchaseMaterialDevelopHead, subAccountList, saleIdByElsMap, "publish");
    }

    /**
     * 开发附件
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    private void sendPurchaseAttachment(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList){
        // Nothing is sent when there are no rows to map against or when no sale heads exist yet.
        List<SaleMaterialDevelopHead> saleMaterialDevelopHeadList = saleMaterialDevelopHeadMapper.selectByMainId(purchaseMaterialDevelopHead.getId());
        if (CollectionUtil.isEmpty(purchaseMaterialDevelopItemList) || CollectionUtil.isEmpty(saleMaterialDevelopHeadList)){
            return;
        }

        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseMaterialDevelopHead.getId());
        if (CollectionUtil.isEmpty(purchaseAttachmentList)){
            return;
        }
        String elsAccount = purchaseMaterialDevelopHead.getElsAccount();
        // Only attachments uploaded by the purchasing account and not already marked "1" are
        // forwarded. Supplier uploads and earlier sends are excluded.
        purchaseAttachmentList = purchaseAttachmentList.stream().filter(item -> elsAccount.equals(item.getUploadElsAccount()) && !"1".equals(item.getSendStatus())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(purchaseAttachmentList)){
            return;
        }
        // 更新发送状态
        purchaseAttachmentList.forEach(item -> item.setSendStatus("1"));
        invokeBaseRpcService.updatePurchaseAttachmentBatchById(purchaseAttachmentList);

        // One sale head per supplier account is expected. Collectors.toMap throws
        // IllegalStateException if two sale heads share an account.
        Map<String, SaleMaterialDevelopHead> saleHeadByElsMap = saleMaterialDevelopHeadList.stream().collect(Collectors.toMap(SaleMaterialDevelopHead::getElsAccount, Function.identity()));
        List<SaleAttachmentDTO> insertSaleAttachmentList = new ArrayList<>();
        // 表头附件
        List<PurchaseAttachmentDTO> headPurchaseAttachmentList = purchaseAttachmentList.stream().filter(item -> StrUtil.isBlank(item.getItemNumber())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(headPurchaseAttachmentList)){
            for (Map.Entry<String, SaleMaterialDevelopHead> saleHeadEntry : saleHeadByElsMap.entrySet()){
                String saleElsAccount = saleHeadEntry.getKey();
                SaleMaterialDevelopHead saleHead = saleHeadEntry.getValue();
                for (PurchaseAttachmentDTO attachmentDTO : headPurchaseAttachmentList){
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(attachmentDTO, saleAttachment);
                    // Each copy gets its own id and the supplier's account, and keeps the purchase
                    // attachment id in relationId.
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(attachmentDTO.getId());
                    saleAttachment.setHeadId(saleHead.getId());
                    insertSaleAttachmentList.add(saleAttachment);
                }
            }
        }
        // 行附件
        Map<String, String> itemSaleAccountByItemNumberMap = purchaseMaterialDevelopItemList.stream().collect(Collectors.toMap(PurchaseMaterialDevelopItem::getItemNumber, PurchaseMaterialDevelopItem::getToElsAccount));
        List<PurchaseAttachmentDTO> itemPurchaseAttachmentList = purchaseAttachmentList.stream().filter(item -> StrUtil.isNotBlank(item.getItemNumber())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(itemPurchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachmentDTO : itemPurchaseAttachmentList) {
                // The lookup uses only the rows passed in. On reply paths only the replied rows
                // are passed, so attachments for other row numbers find no account and no sale
                // head.
                String toElsAccount = itemSaleAccountByItemNumberMap.get(attachmentDTO.getItemNumber());
                SaleMaterialDevelopHead saleHead = saleHeadByElsMap.get(toElsAccount);
                // An attachment whose row has no sale head is logged and skipped, not copied. It
                // has already been marked sent above.
                if (saleHead == null){
                    log.warn("附件行[{}]无对应的行数据，不发送供应商！", attachmentDTO.getItemNumber());
                    continue;
                }
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(attachmentDTO, saleAttachment);
                saleAttachment.setId(IdWorker.getIdStr());
                saleAttachment.setElsAccount(toElsAccount);
                saleAttachment.setRelationId(attachmentDTO.getId());
                saleAttachment.setHeadId(saleHead.getId());
                insertSaleAttachmentList.add(saleAttachment);
            }
        }

        if (CollectionUtil.isNotEmpty(insertSaleAttachmentList)){
            log.info("sendPurchaseMaterialDevelopAttachment:{}", JSONObject.toJSONString(insertSaleAttachmentList));
            // All copies are inserted in a single RPC call, and only when at least one was built.
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(insertSaleAttachmentList);
        }
    }

    /**
     * 采购回复
     *
     * @param purchaseMaterialDevelopHead
     * @param purchaseMaterialDevelopItemList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void reply(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList) {
        // Purchase reply requires a stored status in PURCHASE_REPLY_STATUS_LIST and at least one
        // row. The head's edited fields are saved first.
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.PURCHASE_REPLY_STATUS_LIST.contains(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));
        Assert.notEmpty(purchaseMaterialDevelopItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
        //当前物料开发对象保存
        int count = baseMapper.updateById(purchaseMaterialDevelopHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 判断当前行项目状态
        //1. 待工程确认
        List<PurchaseMaterialDevelopItem> waitConfirmItemList = purchaseMaterialDevelopItemList.stream().filter(item -> MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue().equals(item.getItemStatus()) && (MaterialDevelopPurchaseResultEnum.NOT_ACCEPT.getValue().equals(item.getPurchaseResult()) || MaterialDevelopPurchaseResultEnum.ACCEPT.getValue().equals(item.getPurchaseResult()))).collect(Collectors.toList());
        Assert.notEmpty(waitConfirmItemList, I18nUtil.translate("i18n_alert_BjqMBjcdI_c06c9973", "没有可回复的行项目"));
        waitConfirmItemList.forEach(item -> {
            Assert.hasText(item.getPurchaseResult(), I18nUtil.translate("i18n_alert_GvyRxOLV_bc7e1cbb", "处理结果不能为空"));
            // Not accepted returns the row to the supplier and clears its previous supplier result
            // to an empty string. Accepted marks the row confirmed.
            if (MaterialDevelopPurchaseResultEnum.NOT_ACCEPT.getValue().equals(item.getPurchaseResult())){
                //未被接受 -> 待供应商确认
                item.setItemStatus(MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue());
                item.setSupplierResult("");
            }else if (MaterialDevelopPurchaseResultEnum.ACCEPT.getValue().equals(item.getPurchaseResult())){
                //被接受 -> 已确认
                item.setItemStatus(MaterialDevelopStatusEnum.CONFIRM.getValue());
            }
        });
        // The updated rows are written by id. The sale mirrors and the head status are then
        // refreshed in that order, because the status recalculation reads the rows back from the
        // database.
        purchaseMaterialDevelopItemService.updateBatchById(waitConfirmItemList);
        //更新销售行信息
        updateSaleItem(purchaseMaterialDevelopHead.getId(), waitConfirmItemList);
        //更新并刷新状态
        updateAndRefreshStatus(purchaseMaterialDevelopHead.getId());
        // 发送附件
        sendPurchaseAttachment(purchaseMaterialDevelopHead, waitConfirmItemList);
    }

    /**
     * Copies each replied purchase row onto its sale mirror, then notifies the suppliers involved.
     */
    private void updateSaleItem(String purchaseId, List<PurchaseMaterialDevelopItem> waitConfirmItemList){
        // Every replied row must have a sale head for its supplier account, otherwise the
        // assertion throws.
        List<SaleMaterialDevelopHead> saleMaterialDevelopHeadList = saleMaterialDevelopHeadMapper.selectByMainId(purchaseId);
        Map<String, SaleMaterialDevelopHead> saleHeadByElsMap = saleMaterialDevelopHeadList.stream().collect(Collectors.toMap(SaleMaterialDevelopHead::getElsAccount, Function.identity()));
        List<SaleMaterialDevelopItem> saleItemList = new ArrayList<>();
        for (PurchaseMaterialDevelopItem purchaseItem : waitConfirmItemList) {
            String saleElsAccount = purchaseItem.getToElsAccount();
            SaleMaterialDevelopHead saleHead = saleHeadByElsMap.get(saleElsAccount);
            Assert.notNull(saleHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
            SaleMaterialDevelopItem saleItem = new SaleMaterialDevelopItem();
            // All purchase row fields are copied, and then the ids and accounts are re-pointed.
            // The id is the purchase relationId, so updateBatchById hits the sale row created at
            // publish. The accounts are swapped to the supplier's view.
            BeanUtils.copyProperties(purchaseItem, saleItem);
            saleItem.setHeadId(saleHead.getId());
            saleItem.setId(purchaseItem.getRelationId());
            saleItem.setRelationId(purchaseItem.getId());
            saleItem.setElsAccount(purchaseItem.getToElsAccount());
            saleItem.setToElsAccount(purchaseItem.getElsAccount());
            saleItemList.add(saleItem);
        }

        saleMaterialDevelopItemService.updateBatchById(saleItemList);
        // 消息发送
        Map<String, String> saleIdByElsMap = saleItemList.stream().collect(Collectors.toMap(SaleMaterialDevelopItem::getElsAccount, SaleMaterialDevelopItem::getHeadId, (oldVal, newVal) -> oldVal));
        // The recipient list is null, so only suppliers are messaged. The head is reloaded so the
        // message shows the stored data.
        sendMsg(getById(purchaseId), null, saleIdByElsMap, "reply");
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateAndRefreshStatus(String purchaseHeadId) {
        // Derives one document status from all stored purchase rows and writes it to the purchase
        // head and to the sale heads in scope.
        List<SaleMaterialDevelopHead> saleMaterialDevelopHeadList = saleMaterialDevelopHeadMapper.selectByMainId(purchaseHeadId);
        // When the current tenant is not the purchasing account, i.e. a supplier tenant is
        // calling, only that tenant's own sale heads are updated.
        if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())){
            // 只取 自己租户下的销售物料开发更新状态
            saleMaterialDevelopHeadList = saleMaterialDevelopHeadList.stream().filter(saleHead -> TenantContext.getTenant().equals(saleHead.getElsAccount())).collect(Collectors.toList());
        }
        List<String> saleHeadIdList = saleMaterialDevelopHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<PurchaseMaterialDevelopItem> dbItemList = purchaseMaterialDevelopItemService.selectByMainId(purchaseHeadId);
        // Throws when the document has no rows or when no sale head is in scope, so a supplier
        // without a sale head cannot refresh the status.
        if (CollectionUtil.isEmpty(dbItemList) || CollectionUtil.isEmpty(saleHeadIdList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMKWqXVEL_95ec03cd", "单据不存在，可刷新页面"));
        }
        long waitConfirmCount = dbItemList.stream().filter(item -> MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue().equals(item.getItemStatus())).count();
        long confirmCount = dbItemList.stream().filter(item -> MaterialDevelopStatusEnum.CONFIRM.getValue().equals(item.getItemStatus())).count();
        String materialDevelopStatus;
        // The checks run in this order. Example: 3 rows with 2 confirmed and 1 waiting for
        // engineering give part-engineer-confirmed. 4 rows with 2 confirmed, 1 waiting for
        // engineering and 1 waiting for the supplier give part-supplier-confirmed.
        if (confirmCount == dbItemList.size()) {
            //全部已确认
            materialDevelopStatus = MaterialDevelopStatusEnum.CONFIRM.getValue();
        }else if (waitConfirmCount == dbItemList.size()){
            //全部待工程确认
            materialDevelopStatus = MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue();
        }else if (confirmCount == 0 && waitConfirmCount == 0){
            //全部待供应商确认
            materialDevelopStatus = MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue();
        }else if (confirmCount + waitConfirmCount == dbItemList.size()){
            //部分工程确认
            materialDevelopStatus = MaterialDevelopStatusEnum.PART_ENGINEER_CONFIRM.getValue();
        }else {
            //部分供应商确认
            materialDevelopStatus = MaterialDevelopStatusEnum.PART_SUPPLIER_CONFIRM.getValue();
        }
        // The head status update does not check its result. The same status is then copied to the
        // sale heads in scope.
        lambdaUpdate().set(PurchaseMaterialDevelopHead::getMaterialDevelopStatus, materialDevelopStatus).eq(BaseEntity::getId, purchaseHeadId).update(new PurchaseMaterialDevelopHead());
        saleMaterialDevelopHeadMapper.update(new SaleMaterialDevelopHead(), Wrappers.<SaleMaterialDevelopHead>lambdaUpdate().set(SaleMaterialDevelopHead::getMaterialDevelopStatus, materialDevelopStatus).in(BaseEntity::getId, saleHeadIdList));
    }

    /**
     * 销售代回
     *
     * @param purchaseMaterialDevelopHead
     * @param materialDevelopItemList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void proxyReply(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<PurchaseMaterialDevelopItem> materialDevelopItemList) {
        // Lets a reply be entered on a supplier's behalf. The stored status must be in
        // SALE_REPLY_STATUS_LIST and at least one row must be passed.
        PurchaseMaterialDevelopHead dbHead = getById(purchaseMaterialDevelopHead.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(MaterialDevelopStatusEnum.SALE_REPLY_STATUS_LIST.contains(dbHead.getMaterialDevelopStatus()), I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));
        Assert.notEmpty(materialDevelopItemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
        //当前物料开发对象保存
        int count = baseMapper.updateById(purchaseMaterialDevelopHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 判断当前行项目状态
        //1. 待供应商确认
        List<PurchaseMaterialDevelopItem> waitConfirmItemList = materialDevelopItemList.stream().filter(item -> MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue().equals(item.getItemStatus()) && (MaterialDevelopSupplierResultEnum.NOT_ACCEPT.getValue().equals(item.getSupplierResult()) || MaterialDevelopSupplierResultEnum.ACCEPT.getValue().equals(item.getSupplierResult()))).collect(Collectors.toList());
        Assert.notEmpty(waitConfirmItemList, I18nUtil.translate("i18n_alert_BjqMBjcdI_c06c9973", "没有可回复的行项目"));
        // One timestamp is taken, so all rows replied in this call record the same actual time.
        Date now = new Date();
        waitConfirmItemList.forEach(item -> {
            Assert.hasText(item.getSupplierResult(), I18nUtil.translate("i18n_alert_GvyRxOLV_bc7e1cbb", "处理结果不能为空"));
            // Whatever the supplier answered, each row moves to waiting-for-engineering, and its
            // purchase result is reset to waiting for confirmation.
            item.setPurchaseResult(MaterialDevelopPurchaseResultEnum.WAIT_CONFIRM.getValue());
            item.setItemStatus(MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue());
            item.setActualTime(now);
        });
        purchaseMaterialDevelopItemService.updateBatchById(waitConfirmItemList);
        //更新销售行信息
        updateSaleItem(purchaseMaterialDevelopHead.getId(), waitConfirmItemList);
        //更新并刷新状态
        updateAndRefreshStatus(purchaseMaterialDevelopHead.getId());
        // 发送附件
        sendPurchaseAttachment(purchaseMaterialDevelopHead, waitConfirmItemList);
        //代回 发送给 工程
        List<String> subAccountList = new ArrayList<>(Arrays.asList("1001", purchaseMaterialDevelopHead.getEngineer()));
        // On top of the supplier messages sent by updateSaleItem, "1001" and the engineer are told
        // of the reply with operation "proxyReply".
        sendMsg(purchaseMaterialDevelopHead, subAccountList, new HashMap<>(), "proxyReply");
    }

    /**
     * 消息发送
     * @param purchaseMaterialDevelopHead
     * @param subAccountList
     * @param saleIdByElsMap
     * @param operateType
     */
    private void sendMsg(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead, List<String> subAccountList, Map<String, String> saleIdByElsMap, String operateType){
        //业务类型
        String businessTyp = "materialDevelop";
        //接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // urlParam holds the navigation parameters that the message carries per receiving account.
        // One instance is reused for every recipient below.
        JSONObject urlParam = new JSONObject();
        urlParam.put("templateNumber", purchaseMaterialDevelopHead.getTemplateNumber());
        urlParam.put("templateVersion", purchaseMaterialDevelopHead.getTemplateVersion());
        urlParam.put("busAccount", purchaseMaterialDevelopHead.getBusAccount());
        urlParam.put("templateAccount", purchaseMaterialDevelopHead.getTemplateAccount());
        urlParam.put("businessType", businessTyp);
        //消息内容填充
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(purchaseMaterialDevelopHead));
        List<PurchaseMaterialDevelopItem> items = purchaseMaterialDevelopItemService.selectByMainId(purchaseMaterialDevelopHead.getId());
        Map<String, String> supplierNameMap = new HashMap<>();
        if (CollUtil.isNotEmpty(items)){
            // Supplier names are keyed by account from the stored rows. If two rows share an
            // account, the later name wins.
            supplierNameMap = items.stream().collect(Collectors.toMap(PurchaseMaterialDevelopItem::getToElsAccount, PurchaseMaterialDevelopItem::getSupplierName, (o, n) -> n));
        }
        String jumpUrl = getJumpUrl(purchaseMaterialDevelopHead);
        jsonObject.put("jumpUrl", jumpUrl);
        // Internal recipients are messaged under the purchasing account. Blank entries are dropped
        // and duplicates removed, and the link id is the purchase head id.
        if (CollectionUtil.isNotEmpty(subAccountList)){
            // Internal messages list every supplier name, joined with commas.
            jsonObject.put("supplierName", String.join(",", supplierNameMap.values()));
            String purchaseElsAccount = purchaseMaterialDevelopHead.getElsAccount();
            subAccountList = subAccountList.stream().filter(item -> StrUtil.isNotBlank(item)).distinct().collect(Collectors.toList());
            urlParam.put("id", purchaseMaterialDevelopHead.getId());
            receiveParamMap.put(purchaseElsAccount, urlParam);
            super.sendMsg(SysUtil.getPurchaseAccount(), purchaseElsAccount, subAccountList, jsonObject, receiveParamMap, businessTyp, operateType);
        }
        // Each supplier gets its own message under its account. The supplier name and the link id
        // are overwritten on the shared objects on each pass.
        if (CollectionUtil.isNotEmpty(saleIdByElsMap)){
            for (Map.Entry<String, String> saleIdByElsEntry : saleIdByElsMap.entrySet()){
                String toElsAccount = saleIdByElsEntry.getKey();
                jsonObject.put("supplierName", supplierNameMap.getOrDefault(toElsAccount, null));
                urlParam.put("id", saleIdByElsEntry.getValue());
                // receiveParamMap keeps earlier entries, including the purchasing account's entry
                // added above. Every entry references the same urlParam, whose id is overwritten
                // on each pass.
                receiveParamMap.put(toElsAccount, urlParam);
                super.sendMsg(SysUtil.getPurchaseAccount(), toElsAccount, jsonObject, receiveParamMap, businessTyp, operateType);
            }
        }
    }

    /**
     * 获取跳转链接
     * @param purchaseMaterialDevelopHead
     * @return
     */
    private String getJumpUrl(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead) {
        // The base address comes from the "service.address" config entry. Values are appended
        // unencoded, and null fields appear as the text "null".
        StringBuilder url = new StringBuilder((String) SpringContextUtils.getBean(StaticConfig.class).getConfig().get("service.address"));
        // The result looks like
        // "<service.address>/srm/materialDevelop/purchase/PurchaseMaterialDevelopHeadList?templateNumber=…&id=<headId>&ShowEdit=true".
        url.append("/srm/materialDevelop/purchase/PurchaseMaterialDevelopHeadList").append("?")
                .append("templateNumber=").append(purchaseMaterialDevelopHead.getTemplateNumber()).append("&")
                .append("templateVersion=").append(purchaseMaterialDevelopHead.getTemplateVersion()).append("&")
                .append("busAccount=").append(purchaseMaterialDevelopHead.getBusAccount()).append("&")
                .append("templateAccount=").append(purchaseMaterialDevelopHead.getTemplateAccount()).append("&")
                .append("businessType=").append("materialDevelop").append("&")
                .append("id=").append(purchaseMaterialDevelopHead.getId()).append("&")
                .append("ShowEdit=true");
        return url.toString();
    }

    @Override
    public String getBuyerByBuAndMaterialClass(String bu, String materialClass) {
        // Both the business unit and the material class must be non-empty, otherwise the result is
        // null.
        if (ObjectUtil.isAllNotEmpty(bu, materialClass)){
            List<ElsSubAccountBuInfoExtDTO> elsSubAccountBuInfoExtDTOS = SpringContextUtils.getBean(ElsSubAccountBuInfoExtendRpcService.class).listByBuAndMaterialClass(bu, materialClass);
            if (CollUtil.isEmpty(elsSubAccountBuInfoExtDTOS)){
                return null;
            }
            // When several sub-accounts match, the first returned is used. The result has the form
            // "<subAccount>_<realname>", the same shape as the principal and publisher fields.
            ElsSubAccountBuInfoExtDTO elsSubAccountBuInfoExtDTO = elsSubAccountBuInfoExtDTOS.get(0);
            return elsSubAccountBuInfoExtDTO.getSubAccount() + "_" + elsSubAccountBuInfoExtDTO.getRealname();
        }
        return null;
    }
}

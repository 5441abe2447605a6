/*
 * Records and applies change requests against goods master data. saveMain calls saveInfoHead and
 * then saveInfoItem. The first writes a change head row. The second writes an item row holding
 * JSON snapshots of the master record before and after the edit, plus the list of changed fields.
 * getDataById and getAfterDataById rebuild screen data from those snapshots. releaseByIds and
 * rejectedById move a head through publish and reject states, and submit writes the after-snapshot
 * back into the master tables. pushDataToERP maps master data into an ERP goods payload, calls the
 * ERP interface, and writes the returned ERP ids and interface status back to both the change head
 * and the master record.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.bpmn.dto.AduitHistoryDTO;
import com.selbelor.modules.extend.api.dto.enumerate.ErpInterfaceNameEnum;
import com.selbelor.modules.extend.api.dto.supplier.GoodsMasterDataResultVO;
import com.selbelor.modules.extend.api.service.workflow.service.WorkFlowsService;
import com.selbelor.modules.extend.api.service.workflow.vo.AduitHistoryVO;
import com.selbelor.modules.extend.api.utils.InterfaceUtilNew;
import com.selbelor.modules.material.entity.MaterialInfoChangeHead;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;
import com.selbelor.modules.material.entity.MaterialInfoChangeRejection;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.MaterialInfoChangeHeadMapper;
import com.selbelor.modules.material.mapper.MaterialInfoChangeItemMapper;
import com.selbelor.modules.material.mapper.MaterialInfoChangeRejectionMapper;
import com.selbelor.modules.material.service.MaterialInfoChangeHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendsService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.util.assist.SupplierFiledJointAssist;
import com.selbelor.modules.material.util.assist.SupplierFiledRecordAssist;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.materialExtend.enumerate.AuditStatusEnum;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialChannelVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialClassificationVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialDeliverInfolVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSpecialVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSupplierInfoVO;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 商品主数据信息变更
 */
@Service
public class MaterialInfoChangeHeadServiceImpl extends BaseServiceImpl<MaterialInfoChangeHeadMapper, MaterialInfoChangeHead> implements MaterialInfoChangeHeadService {

    private static final Logger log = LoggerFactory.getLogger(MaterialInfoChangeHeadServiceImpl.class);

    /**
     * Head-table mapper; its selectById, selectCount, insert and updateById results drive the
     * existence checks and the version-conflict assertions below.
     */
    @Resource
    private MaterialInfoChangeHeadMapper materialInfoChangeHeadMapper;

    /**
     * Item-table mapper; every reader takes element 0 of selectByMainId, so each change head is
     * expected to have at least one item row, and an empty result fails with
     * IndexOutOfBoundsException.
     */
    @Resource
    private MaterialInfoChangeItemMapper materialInfoChangeItemMapper;

    /**
     * Eagerly injected RPC client; only saveInfoHead uses it, to draw the next change number.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    /**
     * Writes one row per rejection in rejectedById, kept apart from the head so that repeated
     * rejections each leave an opinion record.
     */
    @Resource
    private MaterialInfoChangeRejectionMapper materialInfoChangeRejectionMapper;
    /**
     * Performs the outbound ERP call in pushDataToERP, keyed by tenant and interface name.
     */
    @Resource
    private InterfaceUtilNew interfaceUtilNew;
    /**
     * Extension-table service; pushDataToERP saves the extends entity through it after copying the
     * ERP goods id into it.
     */
    @Resource
    private PurchaseMaterialHeadExtendsService purchaseMaterialHeadExtendsService;
    /**
     * Used at the end of pushDataToERP to batch-update meter units carrying ERP detail ids and
     * sequence ids.
     */
    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    /**
     * Supplies the audit history that pushDataToERP searches for the latest agreeing approver when
     * the push happens after a workflow approval.
     */
    @Resource
    private WorkFlowsService workFlowsService;

    /**
     * A second, lazily resolved reference of the same RPC service type; pushDataToERP uses this
     * one for all dictionary lookups.
     */
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcServices;

    /**
     * Saves or updates a change request in one SrmTransaction that rolls back on RuntimeException.
     * A failure in saveInfoItem, such as finding no changed fields, can therefore undo the head
     * written just before it, provided the thrown exception is a RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        // The current tenant is the initiator; saveInfoHead compares it with the VO's elsAccount
        // to tell a cross-account submission from a same-account one.
        String elsAccount = TenantContext.getTenant();
        // The VO id must be the material id before the saves run. saveInfoHead stores it as
        // supplierId, and saveInfoItem loads the master record with it to build the
        // before-snapshot.
        if (StringUtils.isNotBlank(purchaseMaterialHeadVO.getMaterialId())) {
            //materialId不为空时, 以materialId作为id执行变更
            purchaseMaterialHeadVO.setId(purchaseMaterialHeadVO.getMaterialId());
        }
        // Read before saving: a blank id means a new change request (insert path), and a present
        // id means an edit of an existing one (update path with version check).
        String changId = purchaseMaterialHeadVO.getSupplierInfoChangeId();
        //保存商品信息变更头表信息
        MaterialInfoChangeHead materialInfoChangeHead = this.saveInfoHead(purchaseMaterialHeadVO, purchaseMaterialHeadVO.getElsAccount(), elsAccount);
        //保存商品信息变更子表信息
        MaterialInfoChangeItem supplierInfoChangeItem = this.saveInfoItem(changId, purchaseMaterialHeadVO, materialInfoChangeHead, elsAccount);
        String updateAfterData = supplierInfoChangeItem.getUpdateAfterData();
        PurchaseMaterialHeadVO headVO = JSON.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);
        PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
        BeanUtil.copyProperties(headVO, purchaseMaterialHeadExtends);
        // Hands the change head id back to the caller; on the insert path this is the id that
        // insert assigned to the new head.
        purchaseMaterialHeadVO.setSupplierInfoChangeId(materialInfoChangeHead.getId());
        //保存商品变更信息dataVersion等, 前端需要刷新数据
        purchaseMaterialHeadVO.setId(supplierInfoChangeItem.getHeadId());
    }

    /**
     * Returns the after-snapshot as an editable VO with its ids swapped. The snapshot's own id
     * (the material id) moves into materialId, and id becomes the change head id. For example, a
     * snapshot id M1 under head C9 yields materialId M1 and id C9. The head's dataVersion is
     * attached so that a later saveMain can pass the optimistic-lock check.
     */
    @Override
    public PurchaseMaterialHeadVO getAfterDataById(String id) {
        MaterialInfoChangeHead changeHead = materialInfoChangeHeadMapper.selectById(id);
        List<MaterialInfoChangeItem> supplierInfoChangeItemList = materialInfoChangeItemMapper.selectByMainId(id);
        // Only the first item row is read; saveInfoItem writes one item per head and reuses it on
        // later saves.
        MaterialInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        String afterData = changeItem.getUpdateAfterData();
        PurchaseMaterialHeadVO dataVO = JSONObject.parseObject(afterData, PurchaseMaterialHeadVO.class);
        dataVO.setChangeNumber(changeHead.getChangeNumber());
        dataVO.setSupplierInfoChangeId(id);

        // Must run before setId on the next line overwrites the snapshot id; reversing the two
        // lines would copy the change head id into materialId.
        dataVO.setMaterialId(dataVO.getId());
        dataVO.setId(changeHead.getId());
        dataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());
        return dataVO;
    }

    /**
     * Returns false for every input; neither argument is read.
     */
    @Override
    public boolean isHaveNewAndWaitConfirm(String supplierId, String status) {
        return false;
    }

    /**
     * Blocks a new change while the master record is in approval, otherwise reports whether an
     * open change exists. It throws if the master's audit status equals AUDITING. If not, it
     * counts non-deleted change heads for the material number whose audit_status is "0", "1" or
     * "3". "0" is the value saveInfoHead gives new heads, so a freshly saved draft already counts
     * as open.
     */
    @Override
    public boolean isHaveNotAuditChangeInfo(String materialNumber) {
        //主表当前处于审批流程时阻止变更操作
        //根据商品编号查询
        PurchaseMaterialHead dbMaterialHead = purchaseMaterialHeadService.getMaterialHeadByNumber(materialNumber);
        // The enum value is the receiver of equals, so a null audit status on the master compares
        // false instead of throwing.
        if (AuditStatusEnum.AUDITING.getValue().equals(dbMaterialHead.getAuditStatus())) {
            throw new ELSBootException("当前商品主数据正在审批, 请完成当前流程再进行变更操作");
        }
        QueryWrapper<MaterialInfoChangeHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("material_number", materialNumber);
        queryWrapper.eq("is_deleted", "0");
        String[] watingConfirmArray = new String[]{"0", "1", "3"};
        queryWrapper.in("audit_status", Arrays.asList(watingConfirmArray));
        Integer count = materialInfoChangeHeadMapper.selectCount(queryWrapper);
        // Any matching head, even one, makes the result true.
        return count > 0 ? true : false;
    }

    /**
     * 保存商品信息变更信息
     *
     * @param purchaseMaterialHeadVO
     * @param optElsAccount
     * @param elsAccount
     * @return
     */
    public MaterialInfoChangeHead saveInfoHead(PurchaseMaterialHeadVO purchaseMaterialHeadVO, String optElsAccount, String elsAccount) {
        // A PurchaseMaterialHead copy of the VO is made so that entity-typed getters (id,
        // elsAccount, template fields) can be read below; it is not itself saved.
        PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
        BeanUtils.copyProperties(purchaseMaterialHeadVO, purchaseMaterialHead);
        String needAudit = StringUtils.isNotBlank(purchaseMaterialHead.getNeedAudit()) ? purchaseMaterialHead.getNeedAudit() : "0";
        MaterialInfoChangeHead materialInfoChangeHead = new MaterialInfoChangeHead();
        String changId = purchaseMaterialHeadVO.getSupplierInfoChangeId();
        // Existing change: the stored head is reloaded and given the dataVersion the client last
        // saw. updateById further down then fails if someone else saved in between.
        if (StringUtils.isNotBlank(changId)) {
            log.info("获取供应商信息变更信息-----start");
            materialInfoChangeHead = materialInfoChangeHeadMapper.selectById(changId);
            materialInfoChangeHead.setDataVersion(purchaseMaterialHeadVO.getSupplierInfoChangeDataVersion());
        } else {
            // New change: a number is drawn from the code rule named supplierInfoChangeNumber for
            // the VO's account, so each new head gets its own number before insert.
            String changeNumber = invokeBaseRpcService.getNextCode("supplierInfoChangeNumber", materialInfoChangeHead, purchaseMaterialHeadVO.getElsAccount());
            materialInfoChangeHead.setChangeNumber(changeNumber);
            // Runs only for new changes where the operating account differs from the tenant. A
            // non-deleted head for the same supplier_id (the material id) that has a
            // publish_status and a status of "3" aborts the save with an error.
            if (!optElsAccount.equals(elsAccount)) {
                //操作账号与当前租户不同时, 检查是否存在未完成的变更单
                QueryWrapper<MaterialInfoChangeHead> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("supplier_id", purchaseMaterialHeadVO.getId());
                queryWrapper.eq("is_deleted", "0");
                queryWrapper.isNotNull("publish_status");
                String[] watingConfirmArray = new String[]{"3"};
                queryWrapper.in("status", Arrays.asList(watingConfirmArray));
                Integer count = materialInfoChangeHeadMapper.selectCount(queryWrapper);
                if (count > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_tkKmMKLMLjAEAHt_2d296e71", "操作失败，存在未完成的企业变更单。"));
                }
            }
        }

        // These header fields are overwritten on both paths, so an edited change always mirrors
        // the latest submitted VO rather than the first save.
        materialInfoChangeHead.setMaterialName(purchaseMaterialHeadVO.getMaterialName());
        materialInfoChangeHead.setMaterialNumber(purchaseMaterialHeadVO.getMaterialNumber());
        materialInfoChangeHead.setCommonName(purchaseMaterialHeadVO.getCommonName());
        materialInfoChangeHead.setMaterialSpec(purchaseMaterialHeadVO.getMaterialSpec());
        // supplierId holds the material id, because saveMain may already have replaced the VO id
        // with materialId.
        materialInfoChangeHead.setSupplierId(purchaseMaterialHead.getId());
        // The initiator is the tenant that ran the save, while elsAccount and busAccount both take
        // the VO's account, which is the owning side of the record.
        materialInfoChangeHead.setInitiatorElsAccount(elsAccount);
        materialInfoChangeHead.setElsAccount(purchaseMaterialHead.getElsAccount());
        materialInfoChangeHead.setBusAccount(purchaseMaterialHead.getElsAccount());
        // needAudit is forced to "1" on every save, whatever the VO carried.
        materialInfoChangeHead.setNeedAudit("1");
        materialInfoChangeHead.setGoodsId(purchaseMaterialHeadVO.getGoodsId());
        // Only a head that already has an audit status is reset to "0" here; a brand-new head has
        // none and receives "0" in the insert branch further down.
        if (!StringUtils.isEmpty(materialInfoChangeHead.getAuditStatus())) {
            materialInfoChangeHead.setAuditStatus("0");//物料设置节点状态为草稿。
        }
        materialInfoChangeHead.setToElsAccount(purchaseMaterialHeadVO.getToElsAccount());
        materialInfoChangeHead.setTemplateAccount(purchaseMaterialHead.getTemplateAccount());
        materialInfoChangeHead.setTemplateName(purchaseMaterialHead.getTemplateName());
        materialInfoChangeHead.setTemplateNumber(purchaseMaterialHead.getTemplateNumber());
        // String concatenation turns the template version into text; a null version therefore
        // becomes the four-letter text "null".
        materialInfoChangeHead.setTemplateVersion("" + purchaseMaterialHead.getTemplateVersion());

        // publish status is set to "0" only for cross-account saves of heads not already at "1".
        // Same-account saves leave it as it was, which is null for a new head.
        if (!"1".equals(materialInfoChangeHead.getPublishStatus()) && !optElsAccount.equals(elsAccount)) {
            materialInfoChangeHead.setPublishStatus("0");
        }
        // Update vs insert follows the same changId test as above, so the reloaded head is always
        // updated and the fresh one always inserted.
        if (StringUtils.isNotBlank(changId)) {
            //乐观锁判断
            boolean count = updateById(materialInfoChangeHead);
            // updateById returns false when no row matched the id and version; Assert.isTrue then
            // throws IllegalArgumentException with the stale-data message and the client must
            // reload.
            Assert.isTrue(count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        } else {
            // New heads start with audit status "0". saveInfoItem reads this head's id right
            // after, so it relies on insert populating the id.
            materialInfoChangeHead.setAuditStatus("0");
            materialInfoChangeHeadMapper.insert(materialInfoChangeHead);
        }

        // The returned head carries the id and change number that saveInfoItem copies onto the
        // item row.
        return materialInfoChangeHead;
    }

    /**
     * 保存商品信息变更子表数据
     *
     * @param changId
     * @param materialHeadVO
     * @param materialInfoChangeHead
     * @param elsAccount
     */
    public MaterialInfoChangeItem saveInfoItem(String changId, PurchaseMaterialHeadVO materialHeadVO,
                                               MaterialInfoChangeHead materialInfoChangeHead, String elsAccount) {
        // One item per change head: a new item for a new change, otherwise the first existing
        // item, which is then overwritten in place.
        MaterialInfoChangeItem materialInfoChangeItem = new MaterialInfoChangeItem();
        if (StringUtils.isNotBlank(changId)) {
            //子表信息存贮申请前后数据
            materialInfoChangeItem = materialInfoChangeItemMapper.selectByMainId(changId).get(0);
        }
        // The item points back to the head by id and repeats its change number.
        materialInfoChangeItem.setHeadId(materialInfoChangeHead.getId());
        materialInfoChangeItem.setChangeNumber(materialInfoChangeHead.getChangeNumber());
        materialInfoChangeItem.setInitiatorElsAccount(elsAccount);
        // The item's accounts come from the VO, like the head's elsAccount, while the initiator is
        // the tenant passed in by saveMain.
        materialInfoChangeItem.setElsAccount(materialHeadVO.getElsAccount());
        materialInfoChangeItem.setToElsAccount(materialHeadVO.getToElsAccount());
        //存储修改后的数据
        materialInfoChangeItem.setUpdateAfterData(JSONObject.toJSONString(materialHeadVO));
        List<PurchaseMaterialItem> purchaseMaterialItemList = materialHeadVO.getPurchaseMaterialItemList();
        List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList = materialHeadVO.getPurchaseMaterialMeterUnitList();
        List<PurchaseMaterialOperationalInformation> purchaseMaterialOperationalInformationList = materialHeadVO.getPurchaseMaterialOperationalInformationList();
        PurchaseMaterialHeadExtendKnowledge knowledge = materialHeadVO.getKnowledge();
        PurchaseMaterialHeadExtendOther other = materialHeadVO.getOther();
        PurchaseMaterialHeadExtendQt qt = materialHeadVO.getQt();

        log.info("获取修改前的【旧数据】-----start");
        //从正式库获取当前数据信息
        PurchaseMaterialHeadVO oldMasterDataVO = purchaseMaterialHeadService.queryDetailById(materialHeadVO.getId());
        log.info("获取修改前的【旧数据】-----end");

        //商品基本信息
        PurchaseMaterialHeadVO oldMasterHead = new PurchaseMaterialHeadVO();
        // Spring BeanUtils makes a shallow copy; this copy is used below only for its id as the
        // record key of each field comparison.
        BeanUtils.copyProperties(oldMasterDataVO, oldMasterHead);
        List<PurchaseMaterialItem> oldPurchaseMaterialItemList = oldMasterDataVO.getPurchaseMaterialItemList();

        List<PurchaseMaterialUnit> oldPurchaseMaterialMeterUnitList = oldMasterDataVO.getPurchaseMaterialMeterUnitList();
        List<PurchaseMaterialOperationalInformation> oldPurchaseMaterialOperationalInformationList = oldMasterDataVO.getPurchaseMaterialOperationalInformationList();
        PurchaseMaterialHeadExtendKnowledge oldKnowledge = oldMasterDataVO.getKnowledge();
        PurchaseMaterialHeadExtendOther oldOther = oldMasterDataVO.getOther();
        PurchaseMaterialHeadExtendQt oldQt = oldMasterDataVO.getQt();

        // Stored alongside the after-data so that getDataById can rebuild the screen from the old
        // values and mark the changed fields.
        materialInfoChangeItem.setUpdateBeforeData(JSONObject.toJSONString(oldMasterDataVO));

        // Field differences are collected per group name. getDataById splits the list again using
        // the same literal group names, so the two sets of strings must stay in step.
        List<FieldRecordVo> list = new ArrayList<>();

        // Head-level groups pass old then new values; the top-level VO and each nested extension
        // VO are compared as separate groups.
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("headData", oldMasterHead.getId(), "1", oldMasterDataVO, materialHeadVO));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("knowledge", oldMasterHead.getId(), "1", oldKnowledge, knowledge));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("other", oldMasterHead.getId(), "1", oldOther, other));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("qt", oldMasterHead.getId(), "1", oldQt, qt));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("supplierInfo", oldMasterHead.getId(), "1", oldMasterDataVO.getSupplierInfo(), materialHeadVO.getSupplierInfo()));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("afterSales", oldMasterHead.getId(), "1", oldMasterDataVO.getAfterSales(), materialHeadVO.getAfterSales()));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("channel", oldMasterHead.getId(), "1", oldMasterDataVO.getChannel(), materialHeadVO.getChannel()));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("classification", oldMasterHead.getId(), "1", oldMasterDataVO.getClassification(), materialHeadVO.getClassification()));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("deliverInfo", oldMasterHead.getId(), "1", oldMasterDataVO.getDeliverInfo(), materialHeadVO.getDeliverInfo()));
        list.addAll(SupplierFiledRecordAssist.getHeadFiledRecord("special", oldMasterHead.getId(), "1", oldMasterDataVO.getSpecial(), materialHeadVO.getSpecial()));
        // Child-list comparisons take the new list first and the old list second, plus an empty
        // instance of the row type, which is the reverse of the head-level argument order.
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("purchaseMaterialItemList", purchaseMaterialItemList, oldPurchaseMaterialItemList, new PurchaseMaterialItem()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("purchaseMaterialMeterUnitList", purchaseMaterialMeterUnitList, oldPurchaseMaterialMeterUnitList, new PurchaseMaterialUnit()));
        list.addAll(SupplierFiledRecordAssist.getItemFiledRecord("purchaseMaterialOperationalInformationList", purchaseMaterialOperationalInformationList, oldPurchaseMaterialOperationalInformationList, new PurchaseMaterialOperationalInformation()));

        // Bookkeeping fields, such as ids, audit columns and change links, are dropped by field
        // name from every group, so they never count as a change.
        String[] excludeFields = new String[]{"supplierInfoChangeId", "supplierMasterDataId", "auditChangeTypeCode", "createBy", "createById",
                "id", "createTime", "updateBy", "updateTime", "deleted", "keyWord", "updateById"};
        // A save must differ in at least one tracked field. For example, if only updateTime
        // differs, the filter leaves an empty list and the save is refused with the same error as
        // when nothing differs at all.
        if (!list.isEmpty() && list.size() > 0) {
            //过滤不计入变更的字段
            List<String> excludeFieldList = Arrays.asList(excludeFields);
            list = list.stream().filter(o -> !excludeFieldList.contains(o.getField())).collect(Collectors.toList());
            if (list.isEmpty() || list.size() == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
            }
            //存储修改字段信息
            materialInfoChangeItem.setUpdateFieldData(JSONObject.toJSONString(list));
            // The item is updated when it was loaded from an existing change and inserted when it
            // is new, matching the head's path in saveInfoHead.
            if (StringUtils.isNotBlank(changId)) {
                materialInfoChangeItemMapper.updateById(materialInfoChangeItem);
            } else {
                materialInfoChangeItemMapper.insert(materialInfoChangeItem);
            }
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sMKmWLIiucrjVHW_7dae2e32", "保存失败，未检测到修改的信息！"));
        }

        return materialInfoChangeItem;
    }

    @Override
    public JSONObject getDataById(String id) {
        // Builds the review JSON from the before-snapshot. Each group's field records are overlaid
        // through SupplierFiledJointAssist, date fields are formatted, and the change head's
        // status fields are attached. The result is a JSONObject instead of a VO, so that
        // per-field marks and extra keys can sit beside the data.
        MaterialInfoChangeHead changeHead = materialInfoChangeHeadMapper.selectById(id);
        List<MaterialInfoChangeItem> supplierInfoChangeItemList = materialInfoChangeItemMapper.selectByMainId(id);
        // As elsewhere, only the first item row is consulted.
        MaterialInfoChangeItem changeItem = supplierInfoChangeItemList.get(0);
        String beforeData = changeItem.getUpdateBeforeData();
        PurchaseMaterialHeadVO dataVO = JSONObject.parseObject(beforeData, PurchaseMaterialHeadVO.class);

        List<PurchaseMaterialItem> oldPurchaseMaterialItemList = dataVO.getPurchaseMaterialItemList();
        List<PurchaseMaterialUnit> beforePurchaseMaterialMeterUnitList = dataVO.getPurchaseMaterialMeterUnitList();
        // The old child lists come from the before-snapshot and are paired below with the change
        // records of the same group.
        List<PurchaseMaterialOperationalInformation> beforePurchaseMaterialOperationalInformationList = dataVO.getPurchaseMaterialOperationalInformationList();


        //获取到变更信息
        String fieldData = changeItem.getUpdateFieldData();
        //商品主表基本信息
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);
        // An item saved without field data parses to null; an empty list keeps every group filter
        // below working and makes each group come out empty.
        if (recordVoList == null) {
            recordVoList = new ArrayList<FieldRecordVo>();
        }
        // Each group's records are picked by exact group name; collect to a list keeps source
        // order even on a parallel stream.
        List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(o -> "headData".equals(o.getGroup())).collect(Collectors.toList());
        //商品认知
        List<FieldRecordVo> knowledgeRecordList = recordVoList.parallelStream().filter(o -> "knowledge".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> otherRecordList = recordVoList.parallelStream().filter(o -> "other".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> qtRecordList = recordVoList.parallelStream().filter(o -> "qt".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> supplierInfoRecordList = recordVoList.parallelStream().filter(o -> "supplierInfo".equals(o.getGroup())).collect(Collectors.toList());

        List<FieldRecordVo> afterSalesRecordList = recordVoList.parallelStream().filter(o -> "afterSales".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> channelRecordList = recordVoList.parallelStream().filter(o -> "channel".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> classificationRecordList = recordVoList.parallelStream().filter(o -> "classification".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> deliverInfoRecordList = recordVoList.parallelStream().filter(o -> "deliverInfo".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> specialRecordList = recordVoList.parallelStream().filter(o -> "special".equals(o.getGroup())).collect(Collectors.toList());


        List<FieldRecordVo> purchaseMaterialItemList = recordVoList.parallelStream().filter(o -> "purchaseMaterialItemList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> purchaseMaterialMeterUnitList = recordVoList.parallelStream().filter(o -> "purchaseMaterialMeterUnitList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> purchaseMaterialOperationalInformationList = recordVoList.parallelStream().filter(o -> "purchaseMaterialOperationalInformationList".equals(o.getGroup())).collect(Collectors.toList());

        // The base JSON is the raw before-snapshot, so keys not touched below pass through
        // unchanged, and the nested group keys are replaced by the overlaid objects.
        JSONObject jsonObject = JSONObject.parseObject(beforeData);

        // The head records are applied twice, once against the VO type and once against a
        // PurchaseMaterialHeadExtends copy, so that fields defined on either type get marked.
        JSONObject headObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), headRecordList, dataVO, PurchaseMaterialHeadVO.class);

        PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
        BeanUtil.copyProperties(dataVO, purchaseMaterialHeadExtends);

        JSONObject headObject2 = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(),headRecordList, purchaseMaterialHeadExtends, PurchaseMaterialHeadExtends.class);
        // putAll order matters: on a key present in both results, the extends-based value from
        // headObject2 wins.
        jsonObject.putAll(headObject);
        jsonObject.putAll(headObject2);
        // Each extension group is overlaid against its own slice of the before-snapshot and its
        // own class, then stored under the group's key.
        JSONObject knowledgeObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), knowledgeRecordList, dataVO.getKnowledge(), PurchaseMaterialHeadExtendKnowledge.class);

        //认知过来的字段object装入json
        jsonObject.put("knowledge", knowledgeObject);

        JSONObject otherObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), otherRecordList, dataVO.getOther(), PurchaseMaterialHeadExtendOther.class);

        jsonObject.put("other", otherObject);

        JSONObject qtObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), qtRecordList, dataVO.getQt(), PurchaseMaterialHeadExtendQt.class);

        jsonObject.put("qt", qtObject);


        JSONObject supplierInfoObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), supplierInfoRecordList, dataVO.getSupplierInfo(), PurchaseMaterialSupplierInfoVO.class);

        jsonObject.put("supplierInfo", supplierInfoObject);


        JSONObject afterSalesObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), afterSalesRecordList, dataVO.getAfterSales(), PurchaseMaterialAfterSalesVO.class);

        jsonObject.put("afterSales", afterSalesObject);


        JSONObject channelObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), channelRecordList, dataVO.getChannel(), PurchaseMaterialChannelVO.class);

        jsonObject.put("channel", channelObject);


        JSONObject classificationObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), classificationRecordList, dataVO.getClassification(), PurchaseMaterialClassificationVO.class);

        jsonObject.put("classification", classificationObject);


        JSONObject deliverInfoObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), deliverInfoRecordList, dataVO.getDeliverInfo(), PurchaseMaterialDeliverInfolVO.class);

        jsonObject.put("deliverInfo", deliverInfoObject);



        JSONObject specialObject = SupplierFiledJointAssist.getHeadJsonObject(changeHead.getElsAccount(), specialRecordList, dataVO.getSpecial(), PurchaseMaterialSpecialVO.class);

        jsonObject.put("special", specialObject);



        // Date formatting runs after the group overlays and only touches the listed top-level
        // keys.
        jsonObject = getDateTypeToString(jsonObject);
        // The change head id goes under both infoChangId and supplierInfoChangeId, and the head's
        // flow, audit, status, publish and need-audit values are added under infoChang-prefixed
        // keys.
        jsonObject.put("infoChangId", changeHead.getId());
        // 变更信息
        jsonObject.put("supplierInfoChangeId", changeHead.getId());
        jsonObject.put("infoChangFlowId", changeHead.getFlowId());
        jsonObject.put("infoChangWorkFlowType", changeHead.getWorkFlowType());

        jsonObject.put("infoChangAuditStatus", changeHead.getAuditStatus());
        jsonObject.put("infoChangStatus", changeHead.getStatus());
        jsonObject.put("infoChangPublishStatus", changeHead.getPublishStatus());
        jsonObject.put("infoChangNeedAudit", changeHead.getNeedAudit());
        jsonObject.put("auditChangeTypeCode", changeHead.getAuditChangeTypeCode());
        // The client must send this version back to saveMain; saveInfoHead puts it on the reloaded
        // head so that updateById can detect a conflicting save.
        jsonObject.put("supplierInfoChangeDataVersion", changeHead.getDataVersion());

        // knowledge and qt records are appended to the head list only now, after the head overlays
        // above were built, so only getGroupHasStart sees the combined list.
        headRecordList.addAll(knowledgeRecordList);
        headRecordList.addAll(qtRecordList);

        //主表中基本赋值信息
        JSONObject groupHasStart = SupplierFiledJointAssist.getGroupHasStart(changeHead.getTemplateAccount(), changeHead.getTemplateNumber(), changeHead.getTemplateVersion(), headRecordList, purchaseMaterialItemList, purchaseMaterialMeterUnitList, purchaseMaterialOperationalInformationList);
        // getGroupHasStart takes the change head's template coordinates and the head and child
        // change records; its keys are merged over the JSON built so far.
        jsonObject.putAll(groupHasStart);

        //子表JSON
        jsonObject.put("purchaseMaterialItemList", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), purchaseMaterialItemList, oldPurchaseMaterialItemList, PurchaseMaterialItem.class));
        jsonObject.put("purchaseMaterialMeterUnitList", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), purchaseMaterialMeterUnitList, beforePurchaseMaterialMeterUnitList, PurchaseMaterialItem.class));
        jsonObject.put("purchaseMaterialOperationalInformationList", SupplierFiledJointAssist.getItemJsonArray(changeHead.getElsAccount(), purchaseMaterialOperationalInformationList, beforePurchaseMaterialOperationalInformationList, PurchaseMaterialOperationalInformation.class));
        return jsonObject;
    }

    /**
     * Replaces each listed key whose value fastjson can read as a date with formatted text:
     * fromTime as date only, the others with seconds. A new SimpleDateFormat is built for each
     * use, so no formatter is shared between threads. Keys that are absent or read as null are
     * left alone.
     */
    private JSONObject getDateTypeToString(JSONObject jsonObject) {
        if (jsonObject.getDate("fromTime") != null) {
            jsonObject.put("fromTime",
                    new SimpleDateFormat("yyyy-MM-dd").format(jsonObject.getDate("fromTime")));
        }
        if (jsonObject.getDate("approvedTime") != null) {
            jsonObject.put("approvedTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("approvedTime")));
        }
        if (jsonObject.getDate("updateTimes") != null) {
            jsonObject.put("updateTimes",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTimes")));
        }
        if (jsonObject.getDate("establishTime") != null) {
            jsonObject.put("establishTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("establishTime")));
        }
        if (jsonObject.getDate("toTime") != null) {
            jsonObject.put("toTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("toTime")));
        }
        if (jsonObject.getDate("revokeDate") != null) {
            jsonObject.put("revokeDate",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("revokeDate")));
        }
        if (jsonObject.getDate("cancelDate") != null) {
            jsonObject.put("cancelDate",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("cancelDate")));
        }
        if (jsonObject.getDate("registerDate") != null) {
            jsonObject.put("registerDate",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("registerDate")));
        }
        //补充时间字段
        if (jsonObject.getDate("createTime") != null) {
            jsonObject.put("createTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("createTime")));
        }
        if (jsonObject.getDate("updateTime") != null) {
            jsonObject.put("updateTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTime")));
        }
        if (jsonObject.getDate("supplierTermDate") != null) {
            jsonObject.put("supplierTermDate",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("supplierTermDate")));
        }
        // The same JSONObject instance is returned after being changed in place.
        return jsonObject;
    }

    /**
     * Publishes a change and marks it as waiting for confirmation, then notifies the purchase
     * principal named in the after-snapshot. A blank id fails at Assert.hasText with
     * IllegalArgumentException, and a missing head raises the not-found error.
     */
    @Override
    public void releaseByIds(String id) {
        Assert.hasText(id, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        MaterialInfoChangeHead head = materialInfoChangeHeadMapper.selectById(id);
        if (head == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        List<MaterialInfoChangeItem> changeItemList = materialInfoChangeItemMapper.selectByMainId(id);
        String updateAfterData = changeItemList.get(0).getUpdateAfterData();
        // Only the purchase principal is read from the after-snapshot here.
        PurchaseMaterialHeadVO masterDataVO = JSONObject.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);

        //发布并置为待确认
        head.setPublishStatus("1");
        head.setStatus(SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue());

        // updateById returns the number of rows changed; 0 (version conflict or the row is gone)
        // fails the assertion, and then no message is sent.
        int count = materialInfoChangeHeadMapper.updateById(head);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Query-string parameter carried in the message so that the recipient can open this change
        // head.
        String url = "id=" + head.getId();

        // The message goes out only when a purchase principal is set, using the head's bus and own
        // accounts and the materialInfoChange/salePublish message keys.
        if (!StringUtils.isEmpty(masterDataVO.getPurchasePrincipal())) {
            //发送采购负责人, 待确认消息
            super.sendMsg(head.getBusAccount(), head.getElsAccount(), masterDataVO.getPurchasePrincipal(), head, url, "materialInfoChange", "salePublish");
        }
    }

    /**
     * Rejects a change by setting its status to the BLACKLIST enum value and its reason, then
     * appending a rejection record. A blank id makes the call do nothing, without error.
     */
    @Override
    public void rejectedById(MaterialInfoChangeHead head) {
        if (StringUtils.isNotBlank(head.getId())) {
            MaterialInfoChangeHead oldHead = materialInfoChangeHeadMapper.selectById(head.getId());
            oldHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
            oldHead.setRejectReason(head.getRejectReason());

            // The head is updated first, so a failed version check throws before any rejection row
            // is written.
            int count = materialInfoChangeHeadMapper.updateById(oldHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            //添加驳回记录
            MaterialInfoChangeRejection rejection = new MaterialInfoChangeRejection();
            // The rejection row copies the head's id, change number and accounts, and stores the
            // given reason as its opinion.
            rejection.setHeadId(oldHead.getId());
            rejection.setChangeNumber(oldHead.getChangeNumber());
            rejection.setElsAccount(oldHead.getElsAccount());
            rejection.setToElsAccount(oldHead.getToElsAccount());
            rejection.setOpinion(head.getRejectReason());
            materialInfoChangeRejectionMapper.insert(rejection);
        }
    }

    /**
     * 审批通过
     *
     * @param purchaseMaterialHeadVO
     */
    @Override
    public void submit(PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        //1、更新主数据,主子表
        String supplierInfoChangeId = purchaseMaterialHeadVO.getSupplierInfoChangeId();
        // The change head is closed before the master data is touched: needAudit becomes "0", the
        // status becomes the EFFECTIVE enum value, and a version conflict stops the method before
        // updateMain is reached.
        MaterialInfoChangeHead materialInfoChangeHead = materialInfoChangeHeadMapper.selectById(supplierInfoChangeId);
        materialInfoChangeHead.setNeedAudit("0");
        materialInfoChangeHead.setStatus("4");
        materialInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
        int count = materialInfoChangeHeadMapper.updateById(materialInfoChangeHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //从变更数据获取信息
        List<MaterialInfoChangeItem> changeItemList = materialInfoChangeItemMapper.selectByMainId(supplierInfoChangeId);
        MaterialInfoChangeItem infoChangeItem = changeItemList.get(0);
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        // The after-snapshot saved by saveInfoItem is the only source of the new master values.
        PurchaseMaterialHeadVO masterDataVO = JSONObject.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);

        //设置变更数据的申请信息为修改后的
        PurchaseMaterialHeadVO purchaseMaterialHead = new PurchaseMaterialHeadVO();
        BeanUtils.copyProperties(masterDataVO, purchaseMaterialHead);
        PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
        BeanUtils.copyProperties(masterDataVO, purchaseMaterialHeadExtends);

        String elsAccount = TenantContext.getTenant();
        // The tenant account replaces the snapshot's elsAccount, and blocDel is set to "0" on the
        // head that updateMain receives.
        purchaseMaterialHead.setElsAccount(elsAccount);
        purchaseMaterialHead.setBlocDel("0");
        BeanUtils.copyProperties(masterDataVO, purchaseMaterialHeadExtends);

        //如果是详情信息更改了, 也需要合并更新掉
        BeanUtils.copyProperties(masterDataVO.getSupplierInfo(), purchaseMaterialHeadExtends);

        PurchaseMaterialHeadExtendKnowledge knowledge = masterDataVO.getKnowledge();

        // The special section is merged into knowledge only when knowledge exists; a null special
        // then also throws from copyProperties.
        if (Objects.nonNull(knowledge)) {
            BeanUtils.copyProperties(masterDataVO.getSpecial(), knowledge);
        }

        PurchaseMaterialHeadExtendOther other = masterDataVO.getOther();

        // Copy order decides conflicts: for a property that afterSales, channel and supplierInfo
        // share, the supplierInfo value is the one that remains on other.
        if (Objects.nonNull(other)) {
            BeanUtils.copyProperties(masterDataVO.getAfterSales(), other);
            BeanUtils.copyProperties(masterDataVO.getChannel(), other);
            BeanUtils.copyProperties(masterDataVO.getSupplierInfo(), other);
        }
        // updateMain receives the head, the merged extends and extension entities, the three child
        // lists, qt and the attachments from the snapshot.
        purchaseMaterialHeadService.updateMain(purchaseMaterialHead, purchaseMaterialHeadExtends,
                masterDataVO.getPurchaseMaterialItemList(), masterDataVO.getPurchaseMaterialMeterUnitList(),  masterDataVO.getPurchaseMaterialOperationalInformationList(), knowledge, other, masterDataVO.getQt(), masterDataVO.getPurchaseAttachments());

        //保存商品变更信息dataVersion等, 前端需要刷新数据
        purchaseMaterialHeadVO.setId(supplierInfoChangeId);
    }

    /**
     * Pushes one goods record to the ERP and records the outcome on both sides. It builds a
     * GoodsMasterDataResultVO from the head, extends and unit rows, translating codes through
     * dictionaries, and calls the GOODS_MASTER_DATA interface. Interface status "1" (success) or
     * "2" (failure) plus a message is stored on the change head and the master head. On success,
     * ERP goods and detail ids are also written into the extends entity and the unit rows.
     */
    @Override
    public void pushDataToERP(PurchaseMaterialHead purchaseMaterialHead, MaterialInfoChangeHead byId,
                              PurchaseMaterialHeadExtends purchaseMaterialHeadExtends, List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList, boolean approved
    ) {
        purchaseMaterialHeadExtendsService.selectByMainId(purchaseMaterialHead.getId());


        // Free-text fields are pre-cleaned into locals: carriage returns and line feeds are
        // removed, and an empty source stays "".
        String factoryName = "";
        String goodstype ="";
        String goodsunit = "";
        String approvedocno = "";
        String currencyname = "";
        String barcode = "";
        String goodsname = "";

        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getFactoryName())) {
            factoryName = purchaseMaterialHeadExtends.getFactoryName().replaceAll("[\n\r]", "");
        }
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getMaterialSpec())) {
            goodstype = purchaseMaterialHeadExtends.getMaterialSpec().replaceAll("[\n\r]", "");
        }
        // The unit is trimmed as well, because it is later used as a key into the unitCode
        // dictionary, where stray spaces would miss the match.
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getBasicUnitMeasurement())) {
            goodsunit = purchaseMaterialHeadExtends.getBasicUnitMeasurement().replaceAll("[\n\r]", "");
            if (StringUtils.isNotEmpty(goodsunit)) {
                goodsunit = goodsunit.trim();
            }
        }
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getApprovalNumber())) {
            approvedocno = purchaseMaterialHeadExtends.getApprovalNumber().replaceAll("[\n\r]", "");
        }
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getCurrencyName())) {
            currencyname = purchaseMaterialHeadExtends.getCurrencyName().replaceAll("[\n\r]", "");
        }
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getBarCode())) {
            barcode = purchaseMaterialHeadExtends.getBarCode().replaceAll("[\n\r]", "");
        }
        if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getCommonName())) {
            goodsname = purchaseMaterialHeadExtends.getCommonName().replaceAll("[\n\r]", "");
        }

        // Dictionary lookups keep the last item on duplicate keys. transferMap is keyed by text,
        // mapping a purchase organisation's text to its value, while the other maps are keyed by
        // value and are used to get display text.
        Map<String, DictDTO> commodityCategoryMap = new HashMap<>();
        Map<String, DictDTO> transferMap = new HashMap<>();
        Map<String, DictDTO> unitCodeMap = new HashMap<>();
        Map<String, DictDTO> medicineType = new HashMap<>();
        List<DictDTO> commodityCategory = invokeBaseRpcServices.queryDictItemsByCode("srmCommodityCategory", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(commodityCategory)) {
            commodityCategoryMap = commodityCategory.stream().collect(Collectors.toMap(DictDTO::getValue, dict -> dict, (o1, o2) -> o2));
        }
        //购买组织           PURCHASE_ORG
        List<DictDTO> srmCommodityCategory = invokeBaseRpcServices.queryDictItemsByCode("srmToErpTransfer", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(srmCommodityCategory)) {
            transferMap = srmCommodityCategory.stream().collect(Collectors.toMap(DictDTO::getText, dict -> dict, (o1, o2) -> o2));
        }
        //计量单位
        List<DictDTO> unitCode = invokeBaseRpcServices.queryDictItemsByCode("unitCode", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(unitCode)) {
            unitCodeMap = unitCode.stream().collect(Collectors.toMap(DictDTO::getValue, dict -> dict, (o1, o2) -> o2));
        }

        // Used as the approval time when this call itself is the approval.
        Date date = new Date();
        // Reads the first page of up to 100 audit history entries for the change head.
        List<AduitHistoryVO> records = workFlowsService.auditHisList(byId.getId(), 1, 100).getRecords();
        AduitHistoryVO aduitHistoryVO = new AduitHistoryVO();
        // For a push that follows a workflow approval, the entry in state agree with the latest
        // end date is taken. If no entry is in that state, get() on the empty Optional throws
        // NoSuchElementException, outside the try block below.
        if (!approved && CollectionUtil.isNotEmpty(records)) {
            aduitHistoryVO = records.stream().filter(item -> "agree".equals(item.getState())).collect(Collectors.toList()).stream().max(Comparator.comparing(AduitHistoryVO::getEndDate)).get();
        }

        List<DictDTO> medicine = invokeBaseRpcServices.queryDictItemsByCode("srmMedicinetype", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(medicine)) {
            medicineType = medicine.stream().collect(Collectors.toMap(DictDTO::getValue, dict -> dict, (o1, o2) -> o2));
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        String message = "";
        // Exceptions from building the payload or calling the ERP, such as a non-numeric tax rate,
        // are logged, and object is set to null so that the status branch below records the
        // failure.
        try {
            List<GoodsMasterDataResultVO.GoodsMasterDataItemVO> item = new ArrayList<>();
            //商品主数据实体类包含主表和子表
            GoodsMasterDataResultVO head = new GoodsMasterDataResultVO();
            // A creator id of "0" is sent unchanged; any other id is cut with substring at
            // CommonConstant.YES_1, and a missing one becomes "".
            if (StringUtils.isNotEmpty(purchaseMaterialHead.getCreateById()) && "0".equals(purchaseMaterialHead.getCreateById())) {
                head.setInputmanid(purchaseMaterialHead.getCreateById());
            } else {
                head.setInputmanid(StringUtils.isEmpty(purchaseMaterialHead.getCreateById()) ? "" : purchaseMaterialHead.getCreateById().substring(CommonConstant.YES_1));
            }
            //购买组织参数
            if (StringUtils.isNotEmpty(purchaseMaterialHead.getPurchaseOrg()) && CollectionUtil.isNotEmpty(srmCommodityCategory) && CollectionUtil.isNotEmpty(transferMap) && Objects.nonNull(transferMap.get(purchaseMaterialHead.getPurchaseOrg()))) {
                head.setEntryid(transferMap.get(purchaseMaterialHead.getPurchaseOrg()).getValue());
            } else {
                head.setEntryid("");
            }

            if (StringUtils.isNotEmpty(byId.getCreateById()) && "0".equals(byId.getCreateById())) {
                head.setErpmodifycreatemanid(byId.getCreateById());
            } else {
                head.setErpmodifycreatemanid(StringUtils.isEmpty(byId.getCreateById()) ? "" : byId.getCreateById().substring(CommonConstant.YES_1));
            }
            head.setCredate(purchaseMaterialHead.getCreateTime() == null ? "" : DateUtils.formatDate(purchaseMaterialHead.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));//创建时间	否	String	2019-12-30
            head.setInternetsalesflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getInternetSalesFlag()) ? "" : purchaseMaterialHeadExtends.getInternetSalesFlag());//是否网络销售	否	String	0：不可 1：可 2 组合套装母 其余数字不做处理
            head.setApprovedocno(StringUtils.isEmpty(approvedocno) ? "" : approvedocno.trim());//批准文号/备案凭证号	否	String
            head.setMemo(StringUtils.isEmpty(purchaseMaterialHead.getRemark()) ? "" : purchaseMaterialHead.getRemark());//备注	否	String
            head.setModifyreason(StringUtils.isEmpty(purchaseMaterialHeadExtends.getModifyReason()) ? "" : purchaseMaterialHeadExtends.getModifyReason());//拟修改原因	否	String		修改商品对应修改原因
            // Tax rates are stored as percentages and sent as fractions. For example, "13" becomes
            // 13 / 100 = 0.13; division by 100 always terminates, so BigDecimal.divide needs no
            // rounding mode here.
            head.setSupplytaxrate(StringUtils.isEmpty(purchaseMaterialHeadExtends.getTaxRate()) ? "" : new BigDecimal(purchaseMaterialHeadExtends.getTaxRate()).divide(new BigDecimal("100")).toString());//供货税率	否	String
            head.setDrugstandardcodesrm(StringUtils.isEmpty(purchaseMaterialHeadExtends.getDrugStandardCode()) ? "" : purchaseMaterialHeadExtends.getDrugStandardCode().trim());//药品管理标准码	否	String		由srm系统传入
            head.setStoragecondition2("");//供零等级	否	String	无需赋值
            head.setFactoryopcode("");//供货单位编码	否	String	无需赋值
            head.setKeyflag("");//重点品种标记	否	String	无需赋值
            //商品类型名称按字典srmMedicinetype转换
            if (CollectionUtil.isNotEmpty(medicine) && StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getMedicineType()) && CollectionUtil.isNotEmpty(medicineType) && Objects.nonNull(medicineType.get(purchaseMaterialHeadExtends.getMedicineType()))) {
                head.setMedicinetypename(medicineType.get(purchaseMaterialHeadExtends.getMedicineType()).getText());
            } else {
                head.setMedicinetypename("");
            }
            head.setUsestatus(StringUtils.isEmpty(purchaseMaterialHeadExtends.getUseStatus()) ? "" : purchaseMaterialHeadExtends.getUseStatus());//商品状态	否	String
            head.setMedicineflag("");// 医药属性	否	String
            head.setPeriodunit(StringUtils.isEmpty(purchaseMaterialHeadExtends.getPeriodUnit()) ? "" : purchaseMaterialHeadExtends.getPeriodUnit());//效期单位	否	String	年 月 日
            head.setBusiscope(StringUtils.isEmpty(purchaseMaterialHeadExtends.getBusinessCategory()) ? "" : purchaseMaterialHeadExtends.getBusinessCategory());//经营范围	否	String	ESB内传业务品类属性code
            // The business category code goes out as busiscope and its dictionary text as
            // busiscopename.
            if (StringUtils.isNotEmpty(purchaseMaterialHeadExtends.getBusinessCategory()) && CollectionUtil.isNotEmpty(commodityCategory) && CollectionUtil.isNotEmpty(commodityCategoryMap) && Objects.nonNull(commodityCategoryMap.get(purchaseMaterialHeadExtends.getBusinessCategory()))) {
                head.setBusiscopename(commodityCategoryMap.get(purchaseMaterialHeadExtends.getBusinessCategory()).getText());//经营范围	否	String	ESB内传业务品类属性text
            } else {
                head.setBusiscopename("");
            }
            head.setValidperiod(purchaseMaterialHeadExtends.getValidPeriod() == null ? "" : purchaseMaterialHeadExtends.getValidPeriod().toString());//保质期	否	String	数字
            head.setMah(StringUtils.isEmpty(purchaseMaterialHeadExtends.getMah()) ? "" : purchaseMaterialHeadExtends.getMah());//上市许可证持有人	否	String	栏位与SRM一致传text
            head.setMahid(purchaseMaterialHeadExtends.getMahId() == null ? "" : purchaseMaterialHeadExtends.getMahId().toString());//上市许可证持有人给后台接口的序列号	否	String	上市许可证持有人给后台接口的序列号
            head.setMahname(StringUtils.isEmpty(purchaseMaterialHeadExtends.getMah()) ? "" : purchaseMaterialHeadExtends.getMah());//生产企业名称	否	String
            head.setAlonepackflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAlonePackFlag()) ? "" : purchaseMaterialHeadExtends.getAlonePackFlag());//单包含量有效	否	String
            head.setStandardno(StringUtils.isEmpty(purchaseMaterialHeadExtends.getStandardNo()) ? "" : purchaseMaterialHeadExtends.getStandardNo());//注册标准	否	String
            head.setGoodsengname(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGoodSengName()) ? "" : purchaseMaterialHeadExtends.getGoodSengName());//商品英文名	否	String
            head.setStatebook(StringUtils.isEmpty(purchaseMaterialHeadExtends.getStateBook()) ? "" : purchaseMaterialHeadExtends.getStateBook());//生产国家	否	String		栏位与SRM一致传text
            head.setTemperatureup(purchaseMaterialHeadExtends.getTemperatureUp() == null ? "" : purchaseMaterialHeadExtends.getTemperatureUp().toString());//最高温（℃)	否	String
            head.setTemperaturedown(purchaseMaterialHeadExtends.getTemperatureDown() == null ? "" : purchaseMaterialHeadExtends.getTemperatureDown().toString());//最低温（℃)	否	String
            head.setIngredientname(StringUtils.isEmpty(purchaseMaterialHeadExtends.getIngredientName()) ? "" : purchaseMaterialHeadExtends.getIngredientName());//主要成分	否	String
            head.setTransporttime(purchaseMaterialHeadExtends.getTransportTime() == null ? "" : purchaseMaterialHeadExtends.getTransportTime().toString());//运输时间（天）	否	String
            head.setUsegoodstime(StringUtils.isEmpty(purchaseMaterialHeadExtends.getUseGoodsTime()) ? "" : purchaseMaterialHeadExtends.getUseGoodsTime());//药品使用时间（h）或其它	否	String
            head.setDiagnosticinfo(StringUtils.isEmpty(purchaseMaterialHeadExtends.getDiagnosticInfo()) ? "" : purchaseMaterialHeadExtends.getDiagnosticInfo());//性状	否	String
            head.setGoodsformalname(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGoodsFormalName()) ? "" : purchaseMaterialHeadExtends.getGoodsFormalName());//商品正式名称	否	String
            head.setPermitno(StringUtils.isEmpty(purchaseMaterialHeadExtends.getProductionLicenseNumber()) ? "" : purchaseMaterialHeadExtends.getProductionLicenseNumber());//生产许可证号	否	String
            head.setGoodsshortname(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGoodsShortName()) ? "" : purchaseMaterialHeadExtends.getGoodsShortName());//商品简写名称	否	String
            head.setFunction(StringUtils.isEmpty(purchaseMaterialHeadExtends.getFunctions()) ? "" : purchaseMaterialHeadExtends.getFunctions());//功能主治	否	String
            head.setRegistdocno(StringUtils.isEmpty(purchaseMaterialHeadExtends.getRegistDocNo()) ? "" : purchaseMaterialHeadExtends.getRegistDocNo());//注册证号	否	String
            head.setAgainchkflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAgainchkFlag()) ? "" : purchaseMaterialHeadExtends.getAgainchkFlag());//复验标志	否	String	1-是，0-否
            head.setImportflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getImportFlag()) ? "" : purchaseMaterialHeadExtends.getImportFlag());//进口标志	否	String	1-是，0-否
            head.setColdflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getColdFlag()) ? "" : purchaseMaterialHeadExtends.getColdFlag());//冷链	否	String	0-否，1-是
            head.setAnnualsingleflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAnnualSingleFlag()) ? "" : purchaseMaterialHeadExtends.getAnnualSingleFlag());//年度申报标记,疫苗专用	否	String	1-是，0-否
            head.setFrozenflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getFrozenFlag()) ? "" : purchaseMaterialHeadExtends.getFrozenFlag());//冷冻	否	String	1-是，0-否
            head.setEcodeflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getEcodeFlag()) ? "" : purchaseMaterialHeadExtends.getEcodeFlag());//电子监管码	否	String	1-是，0-否
            head.setYbecodeflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getYbeCodeFlag()) ? "" : purchaseMaterialHeadExtends.getYbeCodeFlag());//基本医疗	否	String	1-是,0-否
            head.setGro_col_flag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGroColFlag()) ? "" : purchaseMaterialHeadExtends.getGroColFlag());//耗材	否	String	1-是,0-否
            head.setLocationflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getLocationFlag()) ? "" : purchaseMaterialHeadExtends.getLocationFlag());//地标	否	String	1-是,0-否
            head.setValidreq("");//有效期限	否	String	无需赋值
            head.setVarietyid(purchaseMaterialHeadExtends.getVarietyId() == null ? "" : purchaseMaterialHeadExtends.getVarietyId().toString());//品种ID	否	String	品种ID
            head.setFactoryname(StringUtils.isEmpty(factoryName) ? "" : factoryName.trim());//供货单位名称	否	String
            head.setSalestaxrate(StringUtils.isEmpty(purchaseMaterialHeadExtends.getSalesTaxRate()) ? "" : new BigDecimal(purchaseMaterialHeadExtends.getSalesTaxRate()).divide(new BigDecimal("100")).toString());//销货税率	否	String		亦即增值税率，格式为 0.17 或 0.13 之类小数
            head.setDosage(StringUtils.isEmpty(purchaseMaterialHeadExtends.getDosage()) ? "" : purchaseMaterialHeadExtends.getDosage());//商品剂型	否	String
            head.setMedicinesort(StringUtils.isEmpty(purchaseMaterialHeadExtends.getMedicineSort()) ? "" : purchaseMaterialHeadExtends.getMedicineSort());//商品分类	否	String		通用码:商品分类
            head.setProdarea(StringUtils.isEmpty(purchaseMaterialHeadExtends.getProdArea()) ? "" : purchaseMaterialHeadExtends.getProdArea());//商品产地	否	String	栏位与SRM一致传text
            head.setFactoryid(purchaseMaterialHeadExtends.getFactoryId() == null ? "" : purchaseMaterialHeadExtends.getFactoryId().toString());//二级品牌（ERP）	否	String
            head.setGspcategoryid(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGspCategoryId()) ? "" : purchaseMaterialHeadExtends.getGspCategoryId());//GSP分类	否	String	栏位与SRM一致传code
            head.setGspflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGspFlag()) ? "" : purchaseMaterialHeadExtends.getGspFlag());//GSP标记	否	String
            head.setGmpflag("");//GMP	否	String
            head.setSupplyerid(purchaseMaterialHeadExtends.getSupplierCode());//供应商编码	否	String
            head.setNotinsiderflag("");//非内贸	否	String
            head.setTranscondition(StringUtils.isEmpty(purchaseMaterialHeadExtends.getTransCondition()) ? "" : purchaseMaterialHeadExtends.getTransCondition());//运输条件	否	String
            head.setCanreqflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getCanReqFlag()) ? "" : purchaseMaterialHeadExtends.getCanReqFlag());//可要货	否	String	1-是，0-否
            head.setStandardtype(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAcceptanceStandard()) ? "" : purchaseMaterialHeadExtends.getAcceptanceStandard());//验收标准	否	String
            head.setStoragecondition(StringUtils.isEmpty(purchaseMaterialHeadExtends.getStorageMethod()) ? "" : purchaseMaterialHeadExtends.getStorageMethod());//贮藏方法	否	String
            head.setEnabledate("");//启用日期	否	String	无需赋值
            head.setInitflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getInitFlag()) ? "" : purchaseMaterialHeadExtends.getInitFlag());//初营	否	String
            head.setInstruction(purchaseMaterialHeadExtends.getInstruction() == null ? "" : purchaseMaterialHeadExtends.getInstruction().toString());//说明书限制标记	否	String	栏位与SRM一致传code
            head.setWholediscount("");//整单折扣标记	否	String	无需赋值
            head.setGoodspinyin(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGoodsPinyin()) ? "" : purchaseMaterialHeadExtends.getGoodsPinyin());//商品拼音	否	String
            head.setFirstapprovedocno("");//首营的批准文号	否	String	无需赋值
            head.setMixtreatment("");//混批处理	否	String
            head.setOpcode(StringUtils.isEmpty(purchaseMaterialHeadExtends.getOpcode()) ? "" : purchaseMaterialHeadExtends.getOpcode());//操作码	否	String
            head.setGoodstaxno("");;//商品税目号	否	String	无需赋值
            head.setGoodsface("");//商品检验类别	否	String	无需赋值
            head.setProductstype2("");//无需赋值
            head.setBarcode(StringUtils.isEmpty(barcode) ? "" : barcode.trim());//商品条码	否	String
            head.setProductstype1("");//无需赋值
            head.setTowmsdate("");//启用日期(WMS)	否	String	无需赋值
            head.setAccflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAccFlag()) ? "" : purchaseMaterialHeadExtends.getAccFlag());//一致性评价	否	String	1-是，0-否
            head.setSpecialctrl(StringUtils.isEmpty(purchaseMaterialHeadExtends.getSpecialCtrl()) ? "" : purchaseMaterialHeadExtends.getSpecialCtrl());//特殊管理商品	否	String	栏位与SRM一致传text
            head.setGoodstaxname("");//商品税目名称	否	String	无需赋值
            head.setMainpushtype("");//促销信息	否	String	无需赋值
            head.setProductdatereq("");//生产日期要求	否	String	无需赋值
            head.setSortid(purchaseMaterialHeadExtends.getSortId() == null ? "" : purchaseMaterialHeadExtends.getSortId().toString());//型号	否	String
            head.setDopingflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getDopingFlag()) ? "" : purchaseMaterialHeadExtends.getDopingFlag());//掺假	否	String
            head.setGoodstype(StringUtils.isEmpty(goodstype) ? "" : goodstype.trim());//规格	否	String
            head.setSpecialprice("");//零差率标记	否	String	无需赋值
            head.setEnablemanid("");//启用人	否	String	无需赋值
            head.setGoodsno(StringUtils.isEmpty(purchaseMaterialHeadExtends.getGoodsNo()) ? "" : purchaseMaterialHeadExtends.getGoodsNo());//商品编码	否	String
            head.setSpecialno("");//贵细编号	否	String	无需赋值
            head.setGoodsname(StringUtils.isEmpty(goodsname) ? "" : goodsname.trim());//商品名称	否	String	取通用名
            head.setDefaultagtflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getDefaultAgtFlag()) ? "" : purchaseMaterialHeadExtends.getDefaultAgtFlag());//默认直调标记	否	String
            head.setTrademark("");//商标	否	String	无需赋值
            head.setSpecialdrug(StringUtils.isEmpty(purchaseMaterialHeadExtends.getSpecialDrug()) ? "" : purchaseMaterialHeadExtends.getSpecialDrug());//特殊药品	否	String
            head.setOtcflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getOtcProperties()) ? "" : purchaseMaterialHeadExtends.getOtcProperties());//otc处方属性	否	String	栏位与SRM一致传code
            head.setMedicinetype(StringUtils.isEmpty(purchaseMaterialHeadExtends.getMedicineType()) ? "" : purchaseMaterialHeadExtends.getMedicineType());//商品类型	否	String
            head.setCurrencyname(StringUtils.isEmpty(currencyname) ? "" : currencyname.trim());//币种名称	否	String	栏位与SRM一致传text
            head.setCheckbuyer("");//buyer审核	否	String		无需赋值
            head.setAllowzeroflag(StringUtils.isEmpty(purchaseMaterialHeadExtends.getAllowZeroFlag()) ? "" : purchaseMaterialHeadExtends.getAllowZeroFlag());//允许0库存	否	String	1-是，0-否
            // The trimmed unit code is sent as its unitCode dictionary text, or "" when there is
            // no match.
            if (StringUtils.isNotEmpty(goodsunit) && CollectionUtil.isNotEmpty(unitCode) && CollectionUtil.isNotEmpty(unitCodeMap) && Objects.nonNull(unitCodeMap.get(goodsunit))) {
                head.setGoodsunit(unitCodeMap.get(goodsunit).getText());//单位
            } else {
                head.setGoodsunit("");
            }
            head.setSrmid(purchaseMaterialHeadExtends.getHeadId());//商品主键	否	String
            // The approval status sent is always "3".
            head.setApprovestatus("3");//审核状态	否	String
            // The approver comes from one of two sources. If approved is true, it is the logged-in
            // user and the current time. Otherwise it is the history entry found earlier. When no
            // history was read, that variable is still the freshly constructed object, so the
            // second branch runs and sends empty id and date.
            if (approved) {
                head.setApprovedate(date == null ? "" : DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));//审核时间	否	String	2019-12-30
                head.setApprovememo("同意");//审核意见	否	String
                head.setApprovemanid(SysUtil.getLoginUser().getSubAccount().substring(CommonConstant.YES_1));//审核人	否	String
            } else if (Objects.nonNull(aduitHistoryVO)) {
                head.setApprovemanid(StringUtils.isEmpty(aduitHistoryVO.getId()) ? "" : aduitHistoryVO.getId().substring(CommonConstant.YES_1));//审核人	否	String
                head.setApprovedate(aduitHistoryVO.getEndDate() == null ? "" : DateUtils.formatDate(aduitHistoryVO.getEndDate(), "yyyy-MM-dd HH:mm:ss"));//审核时间	否	String	2019-12-30
                head.setApprovememo(aduitHistoryVO.getOpinion()); //审核意见	否	String
            } else {
                head.setApprovemanid("");  //审核人	否	String
                head.setApprovedate("");  //审核时间	否	String	2019-12-30
                head.setApprovememo("");   //审核意见	否	String
            }

            head.setSys_modifydate(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));//系统修改时间	否	String	2019-12-30
            head.setGoodsid(purchaseMaterialHeadExtends.getGoodsId() == null ? "" : purchaseMaterialHeadExtends.getGoodsId().toString());//商品id	否	String

            // Only unit rows with no ERP sequence id are sent, so rows already known to the ERP
            // are not pushed again.
            if (CollectionUtil.isNotEmpty(purchaseMaterialMeterUnitList)) {
                for (PurchaseMaterialUnit x : purchaseMaterialMeterUnitList) {
                    //只推送尚无ERP顺序号的单位
                    if ((x.getSeqId() == null || String.valueOf(x.getSeqId()).equals(""))) {
                        GoodsMasterDataResultVO.GoodsMasterDataItemVO vo = new GoodsMasterDataResultVO.GoodsMasterDataItemVO();
                        vo.setBaseflag(StringUtils.isEmpty(x.getBaseFlag()) ? "" : x.getBaseFlag());//基本包装	否	String
                        //ERP获取的是text数据
                        if (StringUtils.isNotEmpty(x.getObjectUnit()) && CollectionUtil.isNotEmpty(unitCode) && CollectionUtil.isNotEmpty(unitCodeMap) && Objects.nonNull(unitCodeMap.get(x.getObjectUnit()))) {
                            vo.setGoodsunit(unitCodeMap.get(x.getObjectUnit()).getText());//单位	否	String
                        } else {
                            vo.setGoodsunit("");
                        }
                        if (StringUtils.isNotEmpty(x.getSubGoodsUnit()) && CollectionUtil.isNotEmpty(unitCode) && CollectionUtil.isNotEmpty(unitCodeMap) && Objects.nonNull(unitCodeMap.get(x.getSubGoodsUnit()))) {
                            //ERP获取的是text数据
                            vo.setSubgoodsunit(unitCodeMap.get(x.getSubGoodsUnit()).getText());//计量单位	否	String
                        } else {
                            vo.setSubgoodsunit("");
                        }
                        vo.setSubgoodsqty(x.getSubGoodsQty() == null ? "" : x.getSubGoodsQty().toString());//转换率	否	String
                        vo.setBaseunitqty(x.getBaseUnitQty() == null ? "" : x.getBaseUnitQty().toString());//基本数量
                        vo.setGoodsunitweight(x.getGoodsUnitWeight() == null ? "" : x.getGoodsUnitWeight().toString());//毛重	否	String
                        vo.setGoodsunitvol(x.getGoodsUnitVol() == null ? "" : x.getGoodsUnitVol().toString());//体积	否	String
                        vo.setGoodsdtlflag(StringUtils.isEmpty(x.getGoodsDtlFlag()) ? "" : x.getGoodsDtlFlag());//零售分销标记	否	String
                        vo.setColorstring(StringUtils.isEmpty(x.getColorString()) ? "" : x.getColorString());//颜色	否	String
                        vo.setGoodslength(x.getGoodsLength() == null ? "" : x.getGoodsLength().toString());//长度	否	String
                        vo.setGoodswidth(x.getGoodsWidth() == null ? "" : x.getGoodsWidth().toString());//宽度	否	String
                        vo.setGoodsheight(x.getGoodsHeight() == null ? "" : x.getGoodsHeight().toString());//高度	否	String
                        vo.setGoodsunitid(StringUtils.isEmpty(x.getObjectUnit()) ? "" : x.getObjectUnit());//商品单位ID	否	String
                        vo.setSubgoodsunitid(StringUtils.isEmpty(x.getSubGoodsUnit()) ? "" : x.getSubGoodsUnit());//子商品单位ID	否	String
                        //ERP获取的是text数据
                        if (StringUtils.isNotEmpty(x.getGoodsUnitId()) && CollectionUtil.isNotEmpty(unitCode) && CollectionUtil.isNotEmpty(unitCodeMap) && Objects.nonNull(unitCodeMap.get(x.getGoodsUnitId()))) {
                            vo.setPackname(unitCodeMap.get(x.getGoodsUnitId()).getText());//包装	否	String
                        } else {
                            vo.setPackname("");
                        }
                        vo.setPacksize(x.getPackSize() == null ? "" : x.getPackSize().toString());//中包装	否	String
                        vo.setUsestatus("1");//商品状态	否	String
                        // The local unit id is sent as srmid_goodsdetail; the response echoes it
                        // back, and the write-back below matches on it.
                        vo.setSrmid_goodsdetail(StringUtils.isEmpty(x.getId()) ? "" : x.getId());//SRM商品子表主键id	否	String
                        vo.setGoodsdtlid(x.getGoodsDtlId() == null ? "" : x.getGoodsDtlId().toString());//商品子表id	否	String
                        vo.setErpseqid(x.getSeqId() == null ? "" : x.getSeqId().toString());//子表顺序号	否	String
                        item.add(vo);
                    }
                }
            }

            // Detail lines are attached even when empty, and the whole head is wrapped under the
            // "data" key expected by the interface.
            head.setDtlList(item);
            jsonObject.put("data", head);
            log.info("商品主数据信息变更审批推送ERP开始时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——请求参数：" + jsonObject.toString());
            object = interfaceUtilNew.callInterface(TenantContext.getTenant(), ErpInterfaceNameEnum.GOODS_MASTER_DATA.getValue(), jsonObject);
            log.info("商品主数据信息变更审批推送ERP结束时间:" + DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss") + "——返回结果：" + object.toString());
        } catch (Exception e) {
            log.error(":::商品主数据信息变更审批推送ERP接口异常:{}" + e.getMessage());
            object = null;
        }
        String status = "";
        String msg = "";
        // Success needs three things: a non-null response, an outer code "200" with a non-empty
        // result, and an inner result code "0". Any other combination stores status "2" with the
        // inner msg or the outer message.
        if (object != null) {
            status = object.getString("code");
            message = (String) object.getString("message");
            String result = object.getString("result");
            if ("200".equals(status) && StringUtils.isNotEmpty(result)) {
                String code = JSON.parseObject(result).getString("code");
                msg = JSON.parseObject(result).getString("msg");
                //成功
                if ("0".equals(code)) {
                    //回写ERP返回的商品id及子表id
                    String data = JSON.parseObject(result).getString("data");
                    GoodsMasterDataResultVO goodsMasterDataResultVO = JSON.parseObject(data, GoodsMasterDataResultVO.class);
                    if (Objects.nonNull(goodsMasterDataResultVO)) {
                        // An empty ERP goods id clears goodsId to null. fbk6 then mirrors it as
                        // text, which is "null" in that case.
                        purchaseMaterialHeadExtends.setGoodsId(StringUtils.isEmpty(goodsMasterDataResultVO.getGoodsid()) ? null : Integer.parseInt(goodsMasterDataResultVO.getGoodsid()));
                        purchaseMaterialHead.setFbk6(purchaseMaterialHeadExtends.getGoodsId() + "");
                        if (CollectionUtil.isNotEmpty(goodsMasterDataResultVO.getDtlList())) {
                            // Returned detail lines are grouped by the echoed local unit id. Each
                            // matching unit takes goodsDtlId and seqId from its first line, and
                            // units with no match keep their values.
                            Map<String, List<GoodsMasterDataResultVO.GoodsMasterDataItemVO>> collect = goodsMasterDataResultVO.getDtlList().stream().collect(Collectors.groupingBy(GoodsMasterDataResultVO.GoodsMasterDataItemVO::getSrmid_goodsdetail));
                            purchaseMaterialMeterUnitList.forEach(item -> {
                                if (CollectionUtil.isNotEmpty(collect) && CollectionUtil.isNotEmpty(collect.get(item.getId()))) {
                                    item.setGoodsDtlId(collect.get(item.getId()).get(0).getGoodsdtlid() == null ? null : Integer.parseInt(collect.get(item.getId()).get(0).getGoodsdtlid()));
                                    item.setSeqId(collect.get(item.getId()).get(0).getErpseqid() == null ? null : Integer.parseInt(collect.get(item.getId()).get(0).getErpseqid()));
                                }
                            });
                        }

                    }
                    byId.setInterfaceStatus("1");
                    byId.setInterfaceMessage(msg);
                } else {//ERP内部失败
                    byId.setInterfaceStatus("2");
                    byId.setInterfaceMessage("商品主数据信息变更审批推送ERP接口异常:" + msg);
                }
            } else {//接口连接失败
                byId.setInterfaceStatus("2");
                byId.setInterfaceMessage("商品主数据信息变更审批推送ERP接口异常:" + message);
            }
        } else {//返回为null 说明接口异常
            byId.setInterfaceStatus("2");
            byId.setInterfaceMessage("商品主数据信息变更审批推送ERP接口异常:" + message);
        }

        //更新接口信息
        this.updateById(byId);
        purchaseMaterialHead.setInterfaceStatus(byId.getInterfaceStatus());
        purchaseMaterialHead.setInterfaceMessage(byId.getInterfaceMessage());
        purchaseMaterialHeadService.updateById(purchaseMaterialHead);
        purchaseMaterialHeadExtendsService.updatePurchaseMaterialHeadExtends(purchaseMaterialHeadExtends);
        purchaseMaterialUnitService.updateBatchById(purchaseMaterialMeterUnitList);
    }

    /**
     * Deletes the change head by id, then its item rows; rejection records written by rejectedById
     * are not removed.
     */
    @Override
    public void delMain(String id) {
        baseMapper.deleteById(id);
        materialInfoChangeItemMapper.deleteByMainId(id);
    }

}

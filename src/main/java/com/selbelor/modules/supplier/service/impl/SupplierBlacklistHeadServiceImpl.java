/*
 * Manages supplier blacklist and freeze documents, each a head row tied to one supplier master
 * record plus strategy-range lines whose strategyRangeId points at that supplier's
 * SupplierMasterCustom1 rows. saveMain and updateMain persist a head with its lines. submit,
 * relieveSubmit and purchaseRelieveSubmit check the document's state and send it as JSON to the
 * workflow service under business type "supplierBlacklistAudit". blacklistOrFreeze and the two
 * relieve methods apply a result: they set head status, line flags and dates, copy the flags onto
 * the matching SupplierMasterCustom1 rows and, in some cases, change the master data status. Line
 * flags hold the string "1" when set, and most methods reload the document through getDataById.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierBlacklistBusinessTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierBlacklistItemStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierBlacklistStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierBlacklistTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierBlacklistHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeWorkFlowRpcService;
import com.selbelor.modules.supplier.service.SupplierBlacklistHeadService;
import com.selbelor.modules.supplier.service.SupplierBlacklistStrategyRangeItemService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierBlacklistHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 黑名单头信息
 */
@Service
public class SupplierBlacklistHeadServiceImpl
        extends BaseServiceImpl<SupplierBlacklistHeadMapper, SupplierBlacklistHead>
        implements SupplierBlacklistHeadService {

    /**
     * Line store: lines are deleted and reinserted by head id, batch-updated, and searched by
     * strategyRangeId and flag values.
     */
    @Resource
    private SupplierBlacklistStrategyRangeItemService supplierBlacklistStrategyRangeItemService;

    /**
     * Used only by saveMain, to get a document number from getNextCode under the key
     * "supplierBlackListNumber".
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Read to copy supplier fields onto a new head; blacklistOrFreeze and both relieve methods
     * write its status fields.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Receives every approval submission built in this class.
     */
    @Resource
    private SupplierInvokeWorkFlowRpcService supplierInvokeWorkFlowRpcService;

    @Autowired
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    /**
     * Supplier rows that lines point at through strategyRangeId; the apply and relieve methods
     * copy line flags and dates onto them.
     */
    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;

    /**
     * Creates a new document from caller data. The supplier is resolved first, because the head
     * takes most of its supplier fields from the stored master record, not from the caller. The
     * head is inserted before its lines, since insertData stamps each line with the head id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierBlacklistHead supplierBlacklistHead, List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList, List<PurchaseAttachmentDTO> supplierBlacklistAttachmentList) {
        // A blank supplier id is rejected before any lookup, so getById never runs with an empty
        // key.
        if (StrUtil.isBlank(supplierBlacklistHead.getSupplierId())) {
            throw new ELSBootException("供应商主数据id不能为空");
        }
        SupplierMasterData dbMasterData = supplierMasterDataService.getById(supplierBlacklistHead.getSupplierId());
        if (ObjectUtil.isEmpty(dbMasterData)) {
            throw new ELSBootException("找不到对应供应商主数据，请核查");
        }
        // Identity, audit, version and delete fields are cleared, so the insert always creates a
        // new row and never takes these values from the request.
        supplierBlacklistHead.setId(null);
        supplierBlacklistHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierBlacklistHead.setUpdateTime(null);
        supplierBlacklistHead.setUpdateBy(null);
        supplierBlacklistHead.setUpdateById(null);
        supplierBlacklistHead.setCreateTime(null);
        supplierBlacklistHead.setCreateBy(null);
        supplierBlacklistHead.setCreateById(null);
        supplierBlacklistHead.setCurrentById(null);
        supplierBlacklistHead.setDataVersion(null);
        supplierBlacklistHead.setDeleted(CommonConstant.DEL_FLAG_0);

        // setSupplierMasterData below also sets these supplier fields, so the master record's
        // values win whatever order the two steps run in.
        supplierBlacklistHead.setSupplierId(dbMasterData.getId());
        supplierBlacklistHead.setSupplierClassify(dbMasterData.getSupplierClassify());
        supplierBlacklistHead.setSupplierType(dbMasterData.getSupplierType());
        supplierBlacklistHead.setSupplierGroup(dbMasterData.getSupplierGroup());
        supplierBlacklistHead.setPerformanceLevel(dbMasterData.getPerformanceLevel());
        // A missing type defaults to BLACKLIST, so check and insertData later always compare lines
        // against a non-empty head type.
        supplierBlacklistHead.setSupplierBlacklistType(ObjectUtil.defaultIfEmpty(supplierBlacklistHead.getSupplierBlacklistType(), SupplierBlacklistTypeEnum.BLACKLIST.getValue()));
        this.setSupplierMasterData(supplierBlacklistHead, dbMasterData);
        // A number the caller supplies is kept; a new one is generated only when the field is
        // blank.
        if (StringUtils.isBlank(supplierBlacklistHead.getSupplierBlackListNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("supplierBlackListNumber", supplierBlacklistHead);
            supplierBlacklistHead.setSupplierBlackListNumber(nextCode);
        }

        // Every new document starts in NEW status. submit needs this status later and refuses to
        // send anything else to approval.
        supplierBlacklistHead.setSupplierBlackListStatus(SupplierBlacklistStatusEnum.NEW.getValue());
        baseMapper.insert(supplierBlacklistHead);
        super.setHeadDefaultValue(supplierBlacklistHead);
        insertData(supplierBlacklistHead, supplierBlacklistStrategyRangeItemList, supplierBlacklistAttachmentList);
    }

    /**
     * Overwrites the head's supplier fields with a snapshot of the given master record, so the
     * document keeps the supplier data as it stood when saved.
     */
    private void setSupplierMasterData(SupplierBlacklistHead supplierBlacklistHead, SupplierMasterData
            supplierMasterData) {
        supplierBlacklistHead.setSupplierId(supplierMasterData.getId());
        supplierBlacklistHead.setToElsAccount(supplierMasterData.getToElsAccount());
        supplierBlacklistHead.setSupplierClassify(supplierMasterData.getSupplierClassify());
        supplierBlacklistHead.setSupplierType(supplierMasterData.getSupplierType());
        supplierBlacklistHead.setSupplierName(supplierMasterData.getSupplierName());
        supplierBlacklistHead.setSupplierCode(supplierMasterData.getSupplierCode());
        supplierBlacklistHead.setSupplierStatus(supplierMasterData.getSupplierStatus());
        supplierBlacklistHead.setSourceType(supplierMasterData.getSourceType());
        supplierBlacklistHead.setSupplierLevel(supplierMasterData.getSupplierLevel());
        supplierBlacklistHead.setPerformanceLevel(supplierMasterData.getPerformanceLevel());
        supplierBlacklistHead.setAccountGroup(supplierMasterData.getAccountGroup());
        supplierBlacklistHead.setCurrency(supplierMasterData.getCurrency());
        supplierBlacklistHead.setFrozenFunction(supplierMasterData.getFrozenFunction());
        supplierBlacklistHead.setClient(supplierMasterData.getClient());
        supplierBlacklistHead.setAuthorizedBrand(supplierMasterData.getAuthorizedBrand());
        supplierBlacklistHead.setAccessCategory(supplierMasterData.getAccessCategory());
        supplierBlacklistHead.setStatus(supplierMasterData.getStatus());
        supplierBlacklistHead.setSupplierGroup(supplierMasterData.getSupplierGroup());
        supplierBlacklistHead.setPaymentClause(supplierMasterData.getPaymentClause());
        supplierBlacklistHead.setPaymentClauseDesc(supplierMasterData.getPaymentClauseDesc());
        supplierBlacklistHead.setCompanyCode(supplierMasterData.getCompanyCode());
    }

    /**
     * Saves an edited document by fully replacing its lines. The head update runs first and must
     * hit a row; then all stored lines for the head are deleted and the given list is inserted
     * again. An empty list therefore leaves the document with no lines.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierBlacklistHead supplierBlacklistHead, List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList, List<PurchaseAttachmentDTO> supplierBlacklistAttachmentList) {
        check(supplierBlacklistHead, supplierBlacklistStrategyRangeItemList);
        int count = baseMapper.updateById(supplierBlacklistHead);
        // A zero count means no row matched the update. Spring's Assert then throws
        // IllegalArgumentException, which is a RuntimeException, so the transaction rolls back
        // before any line is touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        supplierBlacklistStrategyRangeItemService.deleteByMainId(supplierBlacklistHead.getId());
        insertData(supplierBlacklistHead, supplierBlacklistStrategyRangeItemList, supplierBlacklistAttachmentList);
    }

    /**
     * Checks line flags against the head type. It is skipped when the type is blank; otherwise the
     * list must not be null. Example: a BLACKLIST head accepts a line with blacklist "1" and
     * frozen "0", but throws for any line with frozen "1".
     */
    private void check(SupplierBlacklistHead supplierBlacklistHead, List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList) {
        if (StrUtil.isBlank(supplierBlacklistHead.getSupplierBlacklistType())) {
            return;
        }
        supplierBlacklistStrategyRangeItemList.forEach(item -> {
            // No single line may be both blacklisted and frozen, whatever the head type.
            if ("1".equals(item.getBlacklist()) && "1".equals(item.getFrozen())) {
                throw new ELSBootException("黑名单行信息中【是否黑名单】和【是否冻结】不能同时为【是】，请核查");
            }
            if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(supplierBlacklistHead.getSupplierBlacklistType()) && "1".equals(item.getFrozen())) {
                throw new ELSBootException("黑名单行信息中存在和头信息黑名单类型不一致的行，请核查");
            }
            if (SupplierBlacklistTypeEnum.FROZEN.getValue().equals(supplierBlacklistHead.getSupplierBlacklistType()) && "1".equals(item.getBlacklist())) {
                throw new ELSBootException("黑名单行信息中存在和头信息黑名单类型不一致的行，请核查");
            }
        });
    }

    /**
     * Links each line to the head, resets its item status to NEW and keeps only the flag that
     * matches the head type; the other flag is set to null. Example: a FROZEN head with a line
     * having blacklist "1" and frozen "1" stores blacklist null, frozen "1" and line type FROZEN.
     * A null or empty list saves nothing, and the attachment list is not read here.
     */
    private void insertData(SupplierBlacklistHead supplierBlacklistHead, List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList, List<PurchaseAttachmentDTO> supplierBlacklistAttachmentList) {
        if (!CollectionUtils.isEmpty(supplierBlacklistStrategyRangeItemList)) {
            for (SupplierBlacklistStrategyRangeItem entity : supplierBlacklistStrategyRangeItemList) {
                entity.setHeadId(supplierBlacklistHead.getId());
                entity.setItemStatus(SupplierBlacklistItemStatusEnum.NEW.getValue());
                // The line's own type is set only when its matching flag is "1", so an unflagged
                // line keeps whatever type it had.
                if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(supplierBlacklistHead.getSupplierBlacklistType()) && "1".equals(entity.getBlacklist())) {
                    entity.setBlacklist("1");
                    entity.setSupplierBlacklistType(supplierBlacklistHead.getSupplierBlacklistType());
                } else {
                    entity.setBlacklist(null);
                }
                if (SupplierBlacklistTypeEnum.FROZEN.getValue().equals(supplierBlacklistHead.getSupplierBlacklistType()) && "1".equals(entity.getFrozen())) {
                    entity.setFrozen("1");
                    entity.setSupplierBlacklistType(supplierBlacklistHead.getSupplierBlacklistType());
                } else {
                    entity.setFrozen(null);
                }
                SysUtil.setSysParam(entity, supplierBlacklistHead);
            }
            // Inserts in batches of 2000 lines.
            supplierBlacklistStrategyRangeItemService.saveBatch(supplierBlacklistStrategyRangeItemList, 2000);
        }
    }

    /**
     * Deletes the lines before the head, inside one transaction, so a failure leaves both in
     * place.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        supplierBlacklistStrategyRangeItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id gets the same two deletes as deleteMain, all within one transaction for the
        // whole list.
        for (Serializable id : idList) {
            supplierBlacklistStrategyRangeItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Applies an approved blacklist or freeze. Head status follows the head type. Lines from this
     * approval round are marked approved and given the matching status, flag and start date, and
     * all other lines of the document are deleted. The supplier rows are then synced, and a
     * BLACKLIST-type document also marks the master record as blacklisted.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void blacklistOrFreeze(String id) {
        SupplierBlacklistHeadVO headVO = getDataById(id);
        if (ObjectUtil.isEmpty(headVO)) {
            throw new ELSBootException("找不到对应黑名单单据，请核查");
        }
        // Any type other than BLACKLIST, including FROZEN, results in head status FROZEN.
        headVO.setSupplierBlackListStatus(SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(headVO.getSupplierBlacklistType()) ? SupplierBlacklistStatusEnum.BLACKLIST.getValue() : SupplierBlacklistStatusEnum.FROZEN.getValue());
        updateById(headVO);
        List<SupplierBlacklistStrategyRangeItem> items = headVO.getSupplierBlacklistStrategyRangeItemList();
        Date date = new Date();
        if (CollUtil.isNotEmpty(items)) {
            // Keeps only lines whose type equals the head type and whose flowId equals the head's
            // flowId, meaning lines that belong to the flow being applied.
            items = items.stream().filter(i -> headVO.getSupplierBlacklistType().equals(i.getSupplierBlacklistType()) && i.getFlowId().equals(headVO.getFlowId())).collect(Collectors.toList());
            items.forEach(i -> {
                i.setApprove("1");
                if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(headVO.getSupplierBlacklistType())) {
                    i.setItemStatus(SupplierBlacklistItemStatusEnum.BLACKLIST.getValue());
                    i.setBlacklist("1");
                    i.setEffectiveDate(date);
                } else {
                    i.setItemStatus(SupplierBlacklistItemStatusEnum.FROZEN.getValue());
                    i.setFrozen("1");
                    i.setFrozenEffectiveDate(date);
                }
            });
            supplierBlacklistStrategyRangeItemService.updateBatchById(items);

            // Stored lines are read again to find those left out of this round. Example: a
            // document with three lines of which two matched keeps those two and deletes the
            // third.
            List<SupplierBlacklistStrategyRangeItem> dbItems = supplierBlacklistStrategyRangeItemService.selectByMainId(id);
            List<String> auditItemIds = items.stream().map(BaseEntity::getId).collect(Collectors.toList());
            dbItems.removeIf(dbItem -> auditItemIds.contains(dbItem.getId()));
            if (CollUtil.isNotEmpty(dbItems)) {
                List<String> deleteIds = dbItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
                supplierBlacklistStrategyRangeItemService.deleteBatchByIds(deleteIds);
            }

            List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.selectByMainId(headVO.getSupplierId());
            // Lines are keyed by strategyRangeId. If two lines share a key, the first one is kept.
            Map<String, SupplierBlacklistStrategyRangeItem> rangeItemMap = items.stream().collect(Collectors.toMap(SupplierBlacklistStrategyRangeItem::getStrategyRangeId, i -> i, (o, n) -> o));
            custom1s.forEach(custom1 -> {
                // Supplier rows with no line in this round keep their values. The batch update
                // below still writes every row of the supplier.
                if (!rangeItemMap.containsKey(custom1.getId())) {
                    return;
                }
                SupplierBlacklistStrategyRangeItem temp = rangeItemMap.get(custom1.getId());
                custom1.setBlacklist(temp.getBlacklist());
                custom1.setFrozen(temp.getFrozen());
                custom1.setEffectiveDate(temp.getEffectiveDate());
                custom1.setExpiryDate(temp.getExpiryDate());
                custom1.setFrozenEffectiveDate(temp.getFrozenEffectiveDate());
                custom1.setFrozenExpiryDate(temp.getFrozenExpiryDate());
            });
            supplierMasterCustom1Service.updateBatchById(custom1s);
        }
        // Only BLACKLIST documents change the master record. supplierStatus is always set; the
        // business type then picks one more field: PURCHASE sets the purchase status, EPIBOLY the
        // outsource status, and any other value, including null, the project status.
        if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(headVO.getSupplierBlacklistType())) {
            SupplierMasterData dbMasterData = supplierMasterDataService.getById(headVO.getSupplierId());
            dbMasterData.setSupplierStatus(SupplierStatusEnum.BLACKLIST.getValue());
            if (SupplierBlacklistBusinessTypeEnum.PURCHASE.getValue().equals(headVO.getSupplierBlacklistBusinessType())) {
                dbMasterData.setSupplierStatusPurchase(SupplierStatusEnum.BLACKLIST.getValue());
            } else if (SupplierBlacklistBusinessTypeEnum.EPIBOLY.getValue().equals(headVO.getSupplierBlacklistBusinessType())) {
                dbMasterData.setSupplierStatusOutsource(SupplierStatusEnum.BLACKLIST.getValue());
            } else {
                dbMasterData.setSupplierStatusProject(SupplierStatusEnum.BLACKLIST.getValue());
            }
            supplierMasterDataService.updateById(dbMasterData);
        }
    }

    /**
     * Starts approval for releasing a whole document. The document must be BLACKLIST or FROZEN and
     * not already in an approval. The reason is placed only on the in-memory copy, so it reaches
     * the workflow inside the JSON params and is not saved by this method.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void relieveSubmit(String id, String relieveReason) {
        SupplierBlacklistHeadVO headVO = getDataById(id);
        if (!Arrays.asList(SupplierBlacklistStatusEnum.BLACKLIST.getValue(), SupplierBlacklistStatusEnum.FROZEN.getValue()).contains(headVO.getSupplierBlackListStatus())) {
            throw new ELSBootException("只有状态为已拉黑或已冻结的单据才能进行解除操作");
        }

        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(headVO.getAuditStatus())) {
            throw new ELSBootException("当前单据已发起审批，请勿重复操作");
        }
        headVO.setRelieveReason(relieveReason);

        // The workflow receives the full reloaded document, all lines included, serialized with
        // fastjson.
        AuditInputParamDTO dto = new AuditInputParamDTO();
        dto.setBusinessId(headVO.getId());
        dto.setBusinessType("supplierBlacklistAudit");
        dto.setAuditSubject(headVO.getSupplierName() + "-黑名单管理-" + headVO.getSupplierBlackListNumber());
        dto.setParams(JSONObject.toJSONString(headVO));
        supplierInvokeWorkFlowRpcService.submit(dto);
    }

    /**
     * Saves the edited document and then sends it to approval. Changes on submitted lines are
     * merged into the stored lines, the stored lines are saved again through updateMain, and the
     * head is reloaded to check its status. Only lines flagged for the head type and not yet
     * finished in approval go into the payload.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void submit(SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
        if (ObjectUtil.isEmpty(supplierBlacklistHeadPage)) {
            throw new ELSBootException("单据不能为空");
        }
        if (StrUtil.isBlank(supplierBlacklistHeadPage.getId())) {
            throw new ELSBootException("id不能为空");
        }

        SupplierBlacklistHead head = new SupplierBlacklistHead();
        // Copies the page onto a plain head entity, because updateMain takes the entity type, not
        // the view object.
        BeanUtils.copyProperties(supplierBlacklistHeadPage, head);
        // Purchase documents must come with at least one line; other business types may have none.
        if (SupplierBlacklistBusinessTypeEnum.PURCHASE.getValue().equals(supplierBlacklistHeadPage.getSupplierBlacklistBusinessType()) && CollUtil.isEmpty(supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList())) {
            throw new ELSBootException("采购类供应商拉黑时行信息不能为空");
        }

        // Stored lines, not the submitted ones, are the list that updateMain saves, so lines the
        // caller added that are not stored are never written.
        List<SupplierBlacklistStrategyRangeItem> dbRangeItems = supplierBlacklistStrategyRangeItemService.selectByMainId(head.getId());
        if (CollUtil.isNotEmpty(supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList())) {
            // Submitted lines are keyed by their own id so they can be matched to stored lines. If
            // two share an id, the first one is kept.
            Map<String, SupplierBlacklistStrategyRangeItem> rangeItemMap = supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList().stream()
                    .collect(Collectors.toMap(BaseEntity::getId, s -> s, (o, n) -> o));

            List<String> custom1Ids = supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList()
                    .stream()
                    .map(SupplierBlacklistStrategyRangeItem::getStrategyRangeId)
                    .collect(Collectors.toList());
            // Supplier rows named by the submitted lines are loaded to reject any row that is
            // already flagged on the supplier record.
            List<SupplierMasterCustom1> custom1List = supplierMasterCustom1Service.lambdaQuery()
                    .in(SupplierMasterCustom1::getId, custom1Ids)
                    .list();
            custom1List.forEach(custom1 -> {
                if ("1".equals(custom1.getBlacklist()) || "1".equals(custom1.getFrozen())) {
                    throw new ELSBootException("供货范围行" + custom1.getFbk1() + "已经拉黑或冻结");
                }
            });
            // Only stored lines that also appear in the submission get the caller's remark and a
            // flag pair for the head type: blacklist "1" with frozen "0", or the reverse.
            // insertData later nulls the "0" flag.
            dbRangeItems.forEach(dbRangeItem -> {
                if (CollUtil.isNotEmpty(rangeItemMap) && rangeItemMap.containsKey(dbRangeItem.getId())) {
                    dbRangeItem.setRemark(rangeItemMap.get(dbRangeItem.getId()).getRemark());
                    if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(supplierBlacklistHeadPage.getSupplierBlacklistType())) {
                        dbRangeItem.setBlacklist("1");
                        dbRangeItem.setFrozen("0");
                    } else {
                        dbRangeItem.setBlacklist("0");
                        dbRangeItem.setFrozen("1");
                    }
                }
            });
        }

        // Called through the Spring bean rather than this, so the call goes through the proxy and
        // updateMain's own @Transactional handling applies.
        SpringContextUtils.getBean(SupplierBlacklistHeadService.class).updateMain(head, dbRangeItems, supplierBlacklistHeadPage.getPurchaseAttachmentList());

        // The head is read back after saving, so the status and audit checks use the stored
        // values.
        SupplierBlacklistHeadVO headVO = getDataById(supplierBlacklistHeadPage.getId());
        if (!SupplierBlacklistStatusEnum.NEW.getValue().equals(headVO.getSupplierBlackListStatus())) {
            throw new ELSBootException("只有状态为新建的单据才能进行拉黑操作");
        }
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(headVO.getAuditStatus())) {
            throw new ELSBootException("当前单据已发起审批，请勿请勿重复操作");
        }

        // Payload lines: a BLACKLIST head keeps lines with blacklist "1", any other type keeps
        // lines with frozen "1", and lines whose audit status is already finished are dropped.
        // Example: lines A (blacklist "1", not finished) and B (blacklist null) give only A.
        List<SupplierBlacklistStrategyRangeItem> flowRangeItems = dbRangeItems.stream().filter(i -> SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(headVO.getSupplierBlacklistType()) ? "1".equals(i.getBlacklist()) : "1".equals(i.getFrozen())).filter(i -> !AuditStatusEnum.AUDIT_FINISH.getValue().equals(i.getAuditStatus())).collect(Collectors.toList());
        headVO.setSupplierBlacklistStrategyRangeItemList(flowRangeItems);

        // Purchase documents must still have at least one line left for approval after this
        // filter.
        if (SupplierBlacklistBusinessTypeEnum.PURCHASE.getValue().equals(supplierBlacklistHeadPage.getSupplierBlacklistBusinessType()) && CollUtil.isEmpty(flowRangeItems)) {
            throw new ELSBootException("请填写需要拉黑或冻结的行信息");
        }
        // 提交审批
        AuditInputParamDTO dto = new AuditInputParamDTO();
        // Business id, business type and subject are built the same way as in relieveSubmit, so
        // both flows share one workflow type.
        dto.setBusinessId(headVO.getId());
        dto.setBusinessType("supplierBlacklistAudit");
        dto.setAuditSubject(headVO.getSupplierName() + "-黑名单管理-" + headVO.getSupplierBlackListNumber());
        dto.setParams(JSONObject.toJSONString(headVO));
        supplierInvokeWorkFlowRpcService.submit(dto);
    }

    /**
     * Starts approval for releasing chosen lines of a document. Every submitted line must be in
     * BLACKLIST or FROZEN item status, and the stored head must be BLACKLIST or FROZEN and not in
     * an approval.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void purchaseRelieveSubmit(SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
        if (ObjectUtil.isEmpty(supplierBlacklistHeadPage)) {
            throw new ELSBootException("单据不能为空");
        }
        if (StrUtil.isBlank(supplierBlacklistHeadPage.getId())) {
            throw new ELSBootException("id不能为空");
        }
        if (CollUtil.isEmpty(supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList())) {
            throw new ELSBootException("需要解除黑名单的行信息不能为空");
        }
        supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList().forEach(rangeItem -> {
            if (!Arrays.asList(SupplierBlacklistItemStatusEnum.BLACKLIST.getValue(), SupplierBlacklistItemStatusEnum.FROZEN.getValue()).contains(rangeItem.getItemStatus())) {
                throw new ELSBootException("只有已拉黑状或已冻结态的行信息能解除黑名单，请核查");
            }
        });


        // Status and audit checks read the stored head, not the caller's copy, so the caller
        // cannot get past them by sending its own status values.
        SupplierBlacklistHeadVO dbHeadVO = getDataById(supplierBlacklistHeadPage.getId());
        if (!Arrays.asList(SupplierBlacklistStatusEnum.BLACKLIST.getValue(), SupplierBlacklistStatusEnum.FROZEN.getValue()).contains(dbHeadVO.getSupplierBlackListStatus())) {
            throw new ELSBootException("只有状态为已拉黑或已冻结的单据才能进行解除操作");
        }

        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHeadVO.getAuditStatus())) {
            throw new ELSBootException("当前单据已发起审批，请勿请勿重复操作");
        }

        // 提交审批
        AuditInputParamDTO dto = new AuditInputParamDTO();
        dto.setBusinessId(dbHeadVO.getId());
        dto.setBusinessType("supplierBlacklistAudit");
        dto.setAuditSubject(dbHeadVO.getSupplierName() + "-黑名单管理-" + dbHeadVO.getSupplierBlackListNumber());
        // Unlike the other submissions, the params carry the caller's page with its chosen lines.
        // The subject still comes from the stored head.
        dto.setParams(JSONObject.toJSONString(supplierBlacklistHeadPage));
        supplierInvokeWorkFlowRpcService.submit(dto);
    }

    /**
     * Releases a whole document. The head becomes RELIEVE with the given reason. Lines of the
     * current flow are marked approved, given RELIEVE status, a flag of "0" and today as expiry
     * date. The master record's supplierStatus becomes POTENTIAL_SUPPLIER for either document
     * type.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void relieve(String id, String relieveReason) {
        SupplierBlacklistHeadVO headVO = getDataById(id);
        if (ObjectUtil.isEmpty(headVO)) {
            throw new ELSBootException("找不到对应黑名单单据，请核查");
        }
        headVO.setSupplierBlackListStatus(SupplierBlacklistStatusEnum.RELIEVE.getValue());
        headVO.setRelieveReason(relieveReason);
        updateById(headVO);
        List<SupplierBlacklistStrategyRangeItem> items = headVO.getSupplierBlacklistStrategyRangeItemList();
        Date date = new Date();
        if (CollUtil.isNotEmpty(items)) {
            // Uses the same type and flowId filter as blacklistOrFreeze, so only lines from the
            // current round are released.
            items = items.stream().filter(i -> headVO.getSupplierBlacklistType().equals(i.getSupplierBlacklistType()) && i.getFlowId().equals(headVO.getFlowId())).collect(Collectors.toList());
            items.forEach(i -> {
                i.setApprove("1");
                i.setItemStatus(SupplierBlacklistItemStatusEnum.RELIEVE.getValue());
                if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(headVO.getSupplierBlacklistType())) {
                    i.setBlacklist("0");
                    i.setExpiryDate(date);
                } else {
                    i.setFrozen("0");
                    i.setFrozenExpiryDate(date);
                }
            });
        }
        supplierBlacklistStrategyRangeItemService.updateBatchById(items);

        SupplierMasterData dbMasterData = supplierMasterDataService.getById(headVO.getSupplierId());
        dbMasterData.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        supplierMasterDataService.updateById(dbMasterData);
    }

    /**
     * Releases the lines of the current flow and syncs their flags and expiry dates to the
     * supplier rows. The head becomes RELIEVE only once no stored line is still in BLACKLIST or
     * FROZEN item status. The master record is reset only in that case, and only for BLACKLIST
     * documents.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void relieve(String id) {
        if (ObjectUtil.isEmpty(id)) {
            throw new ELSBootException("id不能为空，请核查");
        }
        SupplierBlacklistHeadVO dbHeadVO = getDataById(id);
        if (ObjectUtil.isEmpty(id)) {
            throw new ELSBootException("找不到对应黑名单单据，请核查");
        }
        List<SupplierBlacklistStrategyRangeItem> items = dbHeadVO.getSupplierBlacklistStrategyRangeItemList();
        Date date = new Date();
        if (CollUtil.isNotEmpty(items)) {
            items = items.stream().filter(i -> dbHeadVO.getSupplierBlacklistType().equals(i.getSupplierBlacklistType()) && i.getFlowId().equals(dbHeadVO.getFlowId())).collect(Collectors.toList());
            items.forEach(i -> {
                i.setApprove("1");
                i.setItemStatus(SupplierBlacklistStatusEnum.RELIEVE.getValue());
                if (SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(dbHeadVO.getSupplierBlacklistType())) {
                    i.setBlacklist("0");
                    i.setExpiryDate(date);
                } else {
                    i.setFrozen("0");
                    i.setFrozenExpiryDate(date);
                }
            });
            supplierBlacklistStrategyRangeItemService.updateBatchById(items);

            List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.selectByMainId(dbHeadVO.getSupplierId());
            // Lines are matched to supplier rows as in blacklistOrFreeze; when keys repeat, the
            // first line wins.
            Map<String, SupplierBlacklistStrategyRangeItem> rangeItemMap = items.stream().collect(Collectors.toMap(SupplierBlacklistStrategyRangeItem::getStrategyRangeId, i -> i, (o, n) -> o));
            custom1s.forEach(custom1 -> {
                if (!rangeItemMap.containsKey(custom1.getId())) {
                    return;
                }
                SupplierBlacklistStrategyRangeItem temp = rangeItemMap.get(custom1.getId());
                custom1.setBlacklist(temp.getBlacklist());
                custom1.setFrozen(temp.getFrozen());
                custom1.setEffectiveDate(temp.getEffectiveDate());
                custom1.setExpiryDate(temp.getExpiryDate());
                custom1.setFrozenEffectiveDate(temp.getFrozenEffectiveDate());
                custom1.setFrozenExpiryDate(temp.getFrozenExpiryDate());
            });
            supplierMasterCustom1Service.updateBatchById(custom1s);
        }


        // A new entity is used for the head update, so only the id, the stored reason and, when
        // the count below allows it, the status are set on it.
        SupplierBlacklistHead updateHead = new SupplierBlacklistHead();
        updateHead.setId(dbHeadVO.getId());
        updateHead.setRelieveReason(dbHeadVO.getRelieveReason());
        // Lines are counted from a fresh query after the batch update. Example: three blacklisted
        // lines with two released leaves a count of 1, so the head keeps its status.
        long countBlackedItem = supplierBlacklistStrategyRangeItemService.selectByMainId(dbHeadVO.getId()).stream().filter(i -> Arrays.asList(SupplierBlacklistItemStatusEnum.BLACKLIST.getValue(), SupplierBlacklistItemStatusEnum.FROZEN.getValue()).contains(i.getItemStatus())).count();
        if (countBlackedItem == 0) {
            updateHead.setSupplierBlackListStatus(SupplierBlacklistStatusEnum.RELIEVE.getValue());
        }
        updateById(updateHead);

        // The reset uses the same business-type mapping as blacklistOrFreeze, but writes
        // POTENTIAL_SUPPLIER instead of BLACKLIST.
        if (SupplierBlacklistStatusEnum.RELIEVE.getValue().equals(updateHead.getSupplierBlackListStatus()) && SupplierBlacklistTypeEnum.BLACKLIST.getValue().equals(dbHeadVO.getSupplierBlacklistType())) {
            SupplierMasterData dbMasterData = supplierMasterDataService.getById(dbHeadVO.getSupplierId());
            dbMasterData.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            if (SupplierBlacklistBusinessTypeEnum.PURCHASE.getValue().equals(dbHeadVO.getSupplierBlacklistBusinessType())) {
                dbMasterData.setSupplierStatusPurchase(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            } else if (SupplierBlacklistBusinessTypeEnum.EPIBOLY.getValue().equals(dbHeadVO.getSupplierBlacklistBusinessType())) {
                dbMasterData.setSupplierStatusOutsource(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            } else {
                dbMasterData.setSupplierStatusProject(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            }
            supplierMasterDataService.updateById(dbMasterData);
        }
    }

    /**
     * Builds the view object from the stored head plus every line with that head id. Spring's
     * copyProperties rejects a null source, so an unknown id fails here instead of returning an
     * empty view.
     */
    @Override
    public SupplierBlacklistHeadVO getDataById(String id) {
        SupplierBlacklistHeadVO headVO = new SupplierBlacklistHeadVO();
        SupplierBlacklistHead head = this.getById(id);
        BeanUtils.copyProperties(head, headVO);
        List<SupplierBlacklistStrategyRangeItem> items = supplierBlacklistStrategyRangeItemService.selectByMainId(id);
        headVO.setSupplierBlacklistStrategyRangeItemList(items);
        return headVO;
    }

    /**
     * Tells whether the supplier already has the given business type blacklisted, frozen or under
     * way. For PURCHASE the answer comes from the supplier's rows, for other types from the
     * document heads.
     */
    @Override
    public boolean isHaveNewOrBlacklist(String supplierId, String supplierBlacklistBusinessType) {
        if (SupplierBlacklistBusinessTypeEnum.PURCHASE.getValue().equals(supplierBlacklistBusinessType)) {
            List<SupplierMasterCustom1> custom1s = supplierMasterCustom1Service.selectByMainId(supplierId);
            // A purchase supplier with no rows is an error, not a false result.
            if (CollUtil.isEmpty(custom1s)) {
                throw new ELSBootException("供应商主数据缺少供货范围行信息，请先进行维护");
            }
            long count = custom1s.stream().filter(c -> "1".equals(c.getFrozen()) || "1".equals(c.getBlacklist())).count();
            // If every row is already flagged on the supplier record, the answer is true without
            // checking any lines.
            if (count == custom1s.size()) {
                return true;
            }

            List<String> custom1Ids = custom1s
                    .stream()
                    .map(BaseEntity::getId)
                    .collect(Collectors.toList());

            // Counts distinct rows that have at least one line, in any document, with blacklist or
            // frozen "1". Example: rows A to D where only B, C and D have such lines give 3, not
            // 4, so the result is false even if A is flagged on the record.
            List<String> strategyRangeIds = supplierBlacklistStrategyRangeItemService.lambdaQuery()
                    .in(SupplierBlacklistStrategyRangeItem::getStrategyRangeId, custom1Ids)
                    .and(q -> {
                        q.eq(SupplierBlacklistStrategyRangeItem::getBlacklist, "1")
                                .or()
                                .eq(SupplierBlacklistStrategyRangeItem::getFrozen, "1");
                    })
                    .list()
                    .stream()
                    .map(SupplierBlacklistStrategyRangeItem::getStrategyRangeId)
                    .distinct()
                    .collect(Collectors.toList());
            return strategyRangeIds.size() == custom1s.size();
        } else {
            // For other business types, one head for this supplier and type in BLACKLIST, FROZEN
            // or NEW status is enough to return true.
            Integer count = lambdaQuery()
                    .eq(SupplierBlacklistHead::getSupplierId, supplierId)
                    .eq(SupplierBlacklistHead::getSupplierBlacklistBusinessType, supplierBlacklistBusinessType)
                    .in(SupplierBlacklistHead::getSupplierBlackListStatus, Arrays.asList(SupplierBlacklistStatusEnum.BLACKLIST.getValue(),
                            SupplierBlacklistStatusEnum.FROZEN.getValue(), SupplierBlacklistStatusEnum.NEW.getValue()))
                    .count();
            return count.intValue() > 0;
        }
    }

    @Override
    public void notifySupplier(String id, String supplierBlackListStatus) {
        // Both arguments must be non-blank; otherwise the method returns before loading anything.
        if (!StrUtil.isAllNotBlank(id, supplierBlackListStatus)) {
            return;
        }
        SupplierBlacklistHeadVO supplierBlacklistHeadVO = getDataById(id);
        if(ObjectUtil.isEmpty(supplierBlacklistHeadVO)){
            return;
        }
        //如果这里单据的状态和传入的单据状态不符合，那么不进行更新操作。
        if(!supplierBlacklistHeadVO.getSupplierBlackListStatus().equals(supplierBlackListStatus)){
            return;
        }
    }

    /**
     * Lists the supplier's rows that are still open, as new unsaved lines ready to add to a
     * document. Rows flagged on the supplier record are left out, and so are rows that already
     * have a flagged line in approval. Null is returned when the supplier has no rows or all of
     * them are flagged; an empty list is returned when every remaining row is in approval.
     */
    @Override
    public List<SupplierBlacklistStrategyRangeItem> getStrategyRangeBySupplierId(String supplierId) {
        List<SupplierMasterCustom1> supplierMasterCustom1s = supplierMasterCustom1Service.selectByMainId(supplierId);
        if (CollUtil.isEmpty(supplierMasterCustom1s)) {
            return null;
        }
        List<SupplierBlacklistStrategyRangeItem> rangeItems = supplierMasterCustom1s
                .stream()
                .filter(custom1 -> !"1".equals(custom1.getBlacklist()) && !"1".equals(custom1.getFrozen()))
                .map(custom1 -> {
                    // Each line gets only its strategyRangeId and the values copied from the row's
                    // fbk fields; head id, flags and statuses are set later, when the document is
                    // saved.
                    SupplierBlacklistStrategyRangeItem rangeItem = new SupplierBlacklistStrategyRangeItem();
                    rangeItem.setStrategyRangeId(custom1.getId());
                    rangeItem.setStrategyRangeNumber(custom1.getFbk1());
                    rangeItem.setDescription(custom1.getFbk2());
                    rangeItem.setBrand(custom1.getFbk6());
                    rangeItem.setCountryOfOrigin(custom1.getFbk7());
                    rangeItem.setAgent(custom1.getFbk8());
                    rangeItem.setAgentAuthType(custom1.getFbk9());
                    rangeItem.setAuthInstructions(custom1.getFbk10());
                    return rangeItem;
                })
                .collect(Collectors.toList());
        if(CollUtil.isEmpty(rangeItems)){
            return null;
        }
        // 过滤掉处理中的行信息
        List<String> strategyRangeIds = rangeItems.stream()
                .map(SupplierBlacklistStrategyRangeItem::getStrategyRangeId)
                .distinct()
                .collect(Collectors.toList());
        // Rows count as in approval only when one of their lines is AUDIT_DOING and also flagged
        // blacklist or frozen "1".
        List<String> auditStrategyRangeIds = supplierBlacklistStrategyRangeItemService.lambdaQuery()
                .in(SupplierBlacklistStrategyRangeItem::getStrategyRangeId, strategyRangeIds)
                .eq(SupplierBlacklistStrategyRangeItem::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())
                .and(q -> {
                    q.eq(SupplierBlacklistStrategyRangeItem::getBlacklist, "1")
                            .or()
                            .eq(SupplierBlacklistStrategyRangeItem::getFrozen, "1");
                })
                .list()
                .stream()
                .map(SupplierBlacklistStrategyRangeItem::getStrategyRangeId)
                .distinct()
                .collect(Collectors.toList());
        // Example: rows A, B and C with B frozen give candidates A and C. If A has a flagged
        // AUDIT_DOING line, the result is [C].
        rangeItems.removeIf(i -> auditStrategyRangeIds.contains(i.getStrategyRangeId()));
        return rangeItems;
    }
}

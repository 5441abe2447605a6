/*
 * Maintains quota protocol documents, each made of one head row and item rows that point back to
 * it through headId. Creating and updating set the audit status from the publish status, store the
 * head, then insert the items through insertData, which gives each item a fresh id; updates first
 * require the item quotas to add up to 100. The delete methods remove a head together with the
 * items found by its id. submit and cancel load the stored head and write back only a new document
 * status, which submit works out from the current date. copyDocument clones a head and its items
 * under new ids and a new document number, while the open-API hooks group items by head id for
 * queries and delete by head ids.
 */
package com.selbelor.modules.quotaProcotol.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import com.selbelor.modules.quotaProcotol.mapper.PurchaseQuotaProtocolHeadMapper;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 配额协议主表
 */
@Service
public class PurchaseQuotaProtocolHeadServiceImpl extends BaseOpenServiceImpl<PurchaseQuotaProtocolHeadMapper, PurchaseQuotaProtocolHead, PurchaseQuotaProtocolHeadVO> implements PurchaseQuotaProtocolHeadService {

    /**
     * Child-row service; every method here that touches items goes through it and matches rows to
     * a head by headId.
     */
    @Autowired
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;

    /**
     * Creates a protocol in one transaction: the next code for the quotaProcotol rule becomes the
     * document number, the audit status is set from the publish status, and then the head and its
     * items are inserted. No quota-sum check runs here; only updateMain enforces the total of 100.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        purchaseQuotaProtocolHead.setDocumentNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("quotaProcotol", purchaseQuotaProtocolHead));
        // A publish status of "1" sends the document to approval starting at AUDIT_NEW; any other
        // value, null included, gives NO_AUDIT_REQUIRED.
        if("1".equals(purchaseQuotaProtocolHead.getPublishStatus())){
            purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The head is stored before its items because insertData copies the head's id into each
        // item's headId.
        this.save(purchaseQuotaProtocolHead);
        super.setHeadDefaultValue(purchaseQuotaProtocolHead);
        this.insertData(purchaseQuotaProtocolHead, purchaseQuotaProtocolItemList);
    }

    /**
     * Rewrites a protocol in one transaction: it updates the head, checks the quotas, then
     * replaces the whole item list.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        if("1".equals(purchaseQuotaProtocolHead.getPublishStatus())){
            purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // A count of 0 means no row matched the head's id; Assert.isTrue then throws
        // IllegalArgumentException, a RuntimeException, so the transaction rolls back and the
        // caller sees the translated message.
        int count = this.baseMapper.updateById(purchaseQuotaProtocolHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

        //判断明细行的配额数量总和是否等于100
        if (!CollectionUtils.isEmpty(purchaseQuotaProtocolItemList)) {
            // Adds up the quotas with null counted as zero: for example 60 and 40 pass, while 60
            // and null give 60 and fail. compareTo ignores scale, so 100.00 equals 100. An empty
            // or null list skips the check and leaves the protocol with no items.
            BigDecimal quotaSum = BigDecimal.ZERO;
            for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
                BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getQuota();
                quotaSum = quotaSum.add(quota);
            }
            BigDecimal oneHundred = new BigDecimal("100");
            if (oneHundred.compareTo(quotaSum) != 0) {
                throw new ELSBootException("配额协议行的配额数量之和必须等于100");
            }
        }
        // Items are replaced, not merged: every stored row for this head is deleted and the
        // incoming list is inserted again, so item ids change on each update.
        purchaseQuotaProtocolItemService.deleteByMainId(purchaseQuotaProtocolHead.getId());
        this.insertData(purchaseQuotaProtocolHead, purchaseQuotaProtocolItemList);
    }

    /**
     * Rejects a head when any stored head with the same material number has an effective date on
     * or after this head's effective date. A head with no effective date is not checked at all.
     */
    private void checkQuotaProcotolDate(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead) {
        if (purchaseQuotaProtocolHead.getEffectiveDate() == null) {
            return;
        }

        LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
        lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber, purchaseQuotaProtocolHead.getMaterialNumber());
        lambdaQueryWrapper.ge(PurchaseQuotaProtocolHead::getEffectiveDate, purchaseQuotaProtocolHead.getEffectiveDate());
        List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = this.list(lambdaQueryWrapper);
        if (!CollectionUtils.isEmpty(purchaseQuotaProtocolHeadList)) {
            throw new ELSBootException("物料编码:" + purchaseQuotaProtocolHead.getMaterialNumber() + "已经存在当前有效期内的配额协议");
        }
    }

    /**
     * Links each item to the head and lets SysUtil.setSysParam fill it from the head. The id is
     * assigned last, so each item is inserted as a new row whatever id it arrived with. saveBatch
     * writes the items in batches of 2000, and a null or empty list inserts nothing.
     */
    private void insertData(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        if (!CollectionUtils.isEmpty(purchaseQuotaProtocolItemList)) {
            for (PurchaseQuotaProtocolItem entity : purchaseQuotaProtocolItemList) {
                // 外键设置
                entity.setHeadId(purchaseQuotaProtocolHead.getId());
                SysUtil.setSysParam(entity, purchaseQuotaProtocolHead);
                entity.setId(IdWorker.getIdStr());
            }
            purchaseQuotaProtocolItemService.saveBatch(purchaseQuotaProtocolItemList, 2000);
        }
    }

    /**
     * Deletes the head's items before the head itself, both in one transaction.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        purchaseQuotaProtocolItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * Runs the same items-then-head delete for each id in turn; a runtime failure on any id also
     * rolls back the deletes already done for earlier ids.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseQuotaProtocolItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Sets the stored head's document status by comparing the current time with its effective and
     * expiry dates.
     */
    @Override
    public void submit(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
        if (dbPurchaseQuotaProtocolHead == null) {
            throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
        }
        // This fresh object carries only the id and the status, so under MyBatis-Plus's default
        // non-null update strategy updateById writes just the status column.
        PurchaseQuotaProtocolHead paramPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();
        paramPurchaseQuotaProcotolHead.setId(dbPurchaseQuotaProtocolHead.getId());
        // Both bounds are inclusive, so a time equal to either date counts as EFFECTIVE. A time
        // before the effective date gives UN_EFFECTIVE and a time after the expiry date gives
        // EXPIRE, so one branch always applies. A null date makes Date.compareTo throw
        // NullPointerException.
        if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getEffectiveDate()) >= 0 && new Date().compareTo(dbPurchaseQuotaProtocolHead.getExpiryDate()) <= 0) {
            paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
        } else if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getEffectiveDate()) < 0) {
            paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.UN_EFFECTIVE.getValue());
        } else if (new Date().compareTo(dbPurchaseQuotaProtocolHead.getExpiryDate()) > 0) {
            paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EXPIRE.getValue());
        }
        this.updateById(paramPurchaseQuotaProcotolHead);
    }

    /**
     * Marks the stored head CANCEL whatever its current status is, writing only the id and the
     * status.
     */
    @Override
    public void cancel(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
        if (dbPurchaseQuotaProtocolHead == null) {
            throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
        }
        PurchaseQuotaProtocolHead paramPurchaseQuotaProcotolHead = new PurchaseQuotaProtocolHead();
        paramPurchaseQuotaProcotolHead.setId(dbPurchaseQuotaProtocolHead.getId());
        paramPurchaseQuotaProcotolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.CANCEL.getValue());
        this.updateById(paramPurchaseQuotaProcotolHead);
    }

    /**
     * Creates a new document from a stored one: the head and each of its items are copied under
     * fresh ids, the copy starts as NEW with a newly drawn document number, and the creator and
     * updater become the current user's sub-account.
     */
    @Override
    public void copyDocument(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead, List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList) {
        // 先查询系统中的
        PurchaseQuotaProtocolHead dbPurchaseQuotaProtocolHead = this.getById(purchaseQuotaProtocolHead.getId());
        if (dbPurchaseQuotaProtocolHead == null) {
            throw new ELSBootException("系统中查询不到该单据，请仔细检查!");
        }
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItems = purchaseQuotaProtocolItemService.selectByMainId(purchaseQuotaProtocolHead.getId());
        PurchaseQuotaProtocolHead paramPurchaseQuotaProtocolHead = new PurchaseQuotaProtocolHead();
        BeanUtils.copyProperties(dbPurchaseQuotaProtocolHead, paramPurchaseQuotaProtocolHead);
        paramPurchaseQuotaProtocolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.NEW.getValue());
        paramPurchaseQuotaProtocolHead.setId(IdWorker.getIdStr());
        // The code rule is given the request object as its context, not the copy.
        paramPurchaseQuotaProtocolHead.setDocumentNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("quotaProcotol", purchaseQuotaProtocolHead));

        // The audit status follows the source document's publish status, using the same rule as
        // saveMain.
        if("1".equals(dbPurchaseQuotaProtocolHead.getPublishStatus())){
            paramPurchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            paramPurchaseQuotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        paramPurchaseQuotaProtocolHead.setCreateTime(new Date());
        paramPurchaseQuotaProtocolHead.setUpdateTime(new Date());
        paramPurchaseQuotaProtocolHead.setCreateBy(loginUser.getSubAccount());
        paramPurchaseQuotaProtocolHead.setUpdateBy(loginUser.getSubAccount());
        this.save(paramPurchaseQuotaProtocolHead);
        List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(purchaseQuotaProtocolItems)) {
            for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItems) {
                PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
                BeanUtils.copyProperties(purchaseQuotaProtocolItem, paramPurchaseQuotaProtocolItem);
                paramPurchaseQuotaProtocolItem.setId(IdWorker.getIdStr());
                // Each copied item takes the new head's id and document number, so it belongs only
                // to the copy and the source items stay unchanged.
                paramPurchaseQuotaProtocolItem.setHeadId(paramPurchaseQuotaProtocolHead.getId());
                paramPurchaseQuotaProtocolItem.setDocumentNumber(paramPurchaseQuotaProtocolHead.getDocumentNumber());
                paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
            }
            purchaseQuotaProtocolItemService.saveBatch(paramPurchaseQuotaProtocolItemList);
        }
    }

    /**
     * Builds open-API views for a list of heads using one IN query for all their items, then
     * groups those items by headId in memory. For heads A and B where only A has items a1 and a2,
     * A's view gets [a1, a2] and B's item list is null, because Map.get returns null for a missing
     * key.
     */
    @Override
    protected List<PurchaseQuotaProtocolHeadVO> queryDetailByOpenApi(List<PurchaseQuotaProtocolHead> headList) {
        List<String> headIds = headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        // 配额协议
        LambdaQueryWrapper<PurchaseQuotaProtocolItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseQuotaProtocolItem::getHeadId, headIds);
        List<PurchaseQuotaProtocolItem> purchaseMaterialItemList = purchaseQuotaProtocolItemService.list(wrapperItem);
        Map<String, List<PurchaseQuotaProtocolItem>> itemMap = purchaseMaterialItemList.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));

        List<PurchaseQuotaProtocolHeadVO> result = new ArrayList<>();
        for (PurchaseQuotaProtocolHead head : headList) {
            PurchaseQuotaProtocolHeadVO vo = new PurchaseQuotaProtocolHeadVO();
            BeanUtils.copyProperties(head, vo);
            vo.setPurchaseQuotaProtocolItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }

    /**
     * 删除配额协议信息
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        // All heads are removed in one batch by id before the items of each id are deleted one id
        // at a time.
        baseMapper.deleteBatchIds(headIds);
        for (String id : headIds) {
            purchaseQuotaProtocolItemService.deleteByMainId(id);
        }
    }
}

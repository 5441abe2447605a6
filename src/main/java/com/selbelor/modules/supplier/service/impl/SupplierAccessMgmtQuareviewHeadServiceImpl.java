/*
 * Saves, submits, deletes and transfers supplier qualification-review heads together with their
 * certification items. saveMain and updateMain write the head first and then pass the item list to
 * insertData. insertData sorts items into new, changed and removed rows and sets each item's
 * certificationStatus from its dates. submitMain checks the dates for some statuses, picks save or
 * update by id, then sends a message chosen by the head's status. shiftTo copies items into the
 * purchaser certificate library, a job method marks expired rows in three tables, and
 * queryExpiryData finds heads whose items expire within a given number of days.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.enumerate.CertificatedSourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtQuareviewStatusEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewItemService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewService;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtQuareviewHeadVO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the head table, built on the shared BaseServiceImpl. Item rows are linked to
 * a head through headId, so every write path stores the head before it touches its items.
 */
@Service
public class SupplierAccessMgmtQuareviewHeadServiceImpl extends BaseServiceImpl<SupplierAccessMgmtQuareviewHeadMapper, SupplierAccessMgmtQuareviewHead> implements SupplierAccessMgmtQuareviewHeadService {

    /**
     * Item-table service: loads items by head id, saves and updates them in batches of 2000, and
     * deletes them by ids or by head id.
     */
    @Autowired
    private SupplierAccessMgmtQuareviewItemService supplierAccessMgmtQuareviewItemService;
    /**
     * Service for the related review-record table, used only by shiftTo to flag rows whose
     * relation id matches a transferred item.
     */
    @Autowired
    private SupplierAccessMgmtQuareviewService supplierAccessMgmtQuareviewService;
    /**
     * Looks up the current tenant's enterprise record so saveMain can fill in the purchaser name.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;
    /**
     * Saves the transferred certificates in shiftTo and writes the bulk update in the expiry job.
     */
    @Autowired
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    /**
     * Used only by the expiry job to read expired purchaser certificates; the update of those rows
     * goes through the service above.
     */
    @Autowired
    private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    /**
     * Read and updated only by the expiry job, which flags expired supplier-side certificates.
     */
    @Autowired
    private SaleCertificatedInfoService saleCertificatedInfoService;

    /**
     * Creates a new head and its items in one transaction. It fills the status, purchaser name,
     * document number and business account, inserts the head, and then hands the items to
     * insertData, which needs the head's id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList) {
        // Clearing the id makes the call always insert a new head, even if the caller sent one,
        // and lets the insert assign a fresh id.
        supplierAccessMgmtQuareviewHead.setId(null);
        // 默认新建状态
        if (StrUtil.isBlank(supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
            supplierAccessMgmtQuareviewHead.setQuareviewStatus(SupplierAccessMgmtQuareviewStatusEnum.NEW.getValue());
        }
        // 获取采购方名称
        ElsEnterpriseInfoDTO info = invokeEnterpriseRpcService.getByElsAccount(TenantContext.getTenant());
        // If no enterprise record is found, purchaseName keeps whatever value the caller supplied.
        if (info != null) {
            supplierAccessMgmtQuareviewHead.setPurchaseName(info.getName());
        }
        // 生成资审信息的单据编号
        supplierAccessMgmtQuareviewHead.setQuareviewNumber(
                SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("accessMgmtQuareviewNumber", supplierAccessMgmtQuareviewHead)
        );
        // The business account is always the current tenant, overwriting any value from the
        // request.
        supplierAccessMgmtQuareviewHead.setBusAccount(TenantContext.getTenant());
        // The insert must come before insertData, because the id assigned here becomes the headId
        // of every new item and is also the key used to load old items.
        this.baseMapper.insert(supplierAccessMgmtQuareviewHead);
        super.setHeadDefaultValue(supplierAccessMgmtQuareviewHead);
        // For a new head, no stored items match the id yet, so every item with a blank id is
        // inserted and nothing is deleted.
        insertData(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewItemList);
    }

    /**
     * Updates an existing head by id and then reconciles its item rows. Both writes share one
     * transaction, so a failing item step also rolls back the head update.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList) {
        int count = this.baseMapper.updateById(supplierAccessMgmtQuareviewHead);
        // A count of 0 means no row was updated for this id. Assert.isTrue then throws an
        // IllegalArgumentException, a RuntimeException, so the transaction rolls back with a
        // translated message asking the user to refresh.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        insertData(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewItemList);
    }

    /**
     * Entry point for a submit. It validates item dates first, then stores through updateMain or
     * saveMain, and only after the data is stored sends a notification. Calling the other methods
     * through this runs them inside this method's transaction, so a failure in validation, storing
     * or messaging rolls back the whole submit.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void submitMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList) {
        //审核通过或未审核时校验日期
        if (
                SupplierAccessMgmtQuareviewStatusEnum.PASS.getValue().equals(supplierAccessMgmtQuareviewHead.getQuareviewStatus()) ||
                        SupplierAccessMgmtQuareviewStatusEnum.UN_CENSORED.getValue().equals(supplierAccessMgmtQuareviewHead.getQuareviewStatus())
        ) {
            // The date check runs only for the PASS and UN_CENSORED statuses. A submit with any
            // other status is stored without checking item dates.
            checkCertificationDate(supplierAccessMgmtQuareviewItemList);
        }
        // 有ID则更新，否则新增
        if (StrUtil.isNotBlank(supplierAccessMgmtQuareviewHead.getId())) {
            // A non-blank id means the head already exists. updateMain then fails if no row with
            // that id is left.
            this.updateMain(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewItemList);
        } else {
            this.saveMain(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewItemList);
        }
        //采购人提交后发消息给供应商
        if (StrUtil.isNotBlank(supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
            // After saveMain the head carries its newly assigned id, so the message below refers
            // to the stored record even on a first submit.
            if (SupplierAccessMgmtQuareviewStatusEnum.WAITE_REPLY.getValue().equals(
                    supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
                // On WAITE_REPLY the "purchaseSubmit" message goes to the supplier account
                // (toElsAccount), with the head id as the business key.
                super.sendMessage(supplierAccessMgmtQuareviewHead.getElsAccount(), "accessMgmtQuareview", "purchaseSubmit",
                        supplierAccessMgmtQuareviewHead.getId(), "accessMgmtQuareviewBusDataServiceImpl", Lists.newArrayList(supplierAccessMgmtQuareviewHead.getToElsAccount()));
            }
            //审核通过
            if (SupplierAccessMgmtQuareviewStatusEnum.PASS.getValue().equals(
                    supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
                // On PASS the "purchaseReviewPass" message goes to the head's own account
                // (elsAccount), not to the supplier.
                super.sendMessage(supplierAccessMgmtQuareviewHead.getElsAccount(), "accessMgmtQuareview", "purchaseReviewPass",
                        supplierAccessMgmtQuareviewHead.getId(), "accessMgmtQuareviewBusDataServiceImpl", Lists.newArrayList(supplierAccessMgmtQuareviewHead.getElsAccount()));
            }
        }
    }

    /**
     * Writes a status change and sends the message that matches the new stored status. It has no
     * transaction annotation of its own.
     */
    @Override
    public void updStatus(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead) {
        super.updateById(supplierAccessMgmtQuareviewHead);
        // The row is read back after the update, so the status and accounts used for messaging
        // come from the stored record rather than only from the fields the caller sent.
        supplierAccessMgmtQuareviewHead = this.baseMapper.selectById(supplierAccessMgmtQuareviewHead);
        //审核通过
        if (StrUtil.isNotBlank(supplierAccessMgmtQuareviewHead.getQuareviewStatus())
                && SupplierAccessMgmtQuareviewStatusEnum.PASS.getValue().equals(supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
            // PASS notifies the head's own account with "purchaseReviewPass", the same message
            // that submitMain sends.
            super.sendMessage(supplierAccessMgmtQuareviewHead.getElsAccount(), "accessMgmtQuareview", "purchaseReviewPass",
                    supplierAccessMgmtQuareviewHead.getId(), "accessMgmtQuareviewBusDataServiceImpl", Lists.newArrayList(supplierAccessMgmtQuareviewHead.getElsAccount()));
        }
        //退回
        if (StrUtil.isNotBlank(supplierAccessMgmtQuareviewHead.getQuareviewStatus())
                && SupplierAccessMgmtQuareviewStatusEnum.NO_PASS.getValue().equals(supplierAccessMgmtQuareviewHead.getQuareviewStatus())) {
            // NO_PASS sends "purchaseReviewReject" to the supplier account (toElsAccount).
            super.sendMessage(supplierAccessMgmtQuareviewHead.getElsAccount(), "accessMgmtQuareview", "purchaseReviewReject",
                    supplierAccessMgmtQuareviewHead.getId(), "accessMgmtQuareviewBusDataServiceImpl", Lists.newArrayList(supplierAccessMgmtQuareviewHead.getToElsAccount()));
        }
    }

    /**
     * Marks a head INVALID by updating it by id. Its items are left unchanged and no message is
     * sent.
     */
    @Override
    public void invalid(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead) {
        supplierAccessMgmtQuareviewHead.setQuareviewStatus(SupplierAccessMgmtQuareviewStatusEnum.INVALID.getValue());
        super.updateById(supplierAccessMgmtQuareviewHead);
    }

    /***
     * 提交时判断日期
     * @param supplierAccessMgmtQuareviewItemList
     */
    private void checkCertificationDate(List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList) {
        // Checks dates only for items whose limited flag is "1"; other items and an empty or null
        // list pass. Such an item needs both an effective and an expiry date, the expiry must be
        // strictly later than the effective date, and a certification date, if given, must not be
        // later than the effective date. Example: effective on day 10 and expiry on day 10 is
        // rejected because the dates are equal, and a certification date on day 11 with effective
        // day 10 is rejected. The first failing item throws an ELSBootException.
        if (!CollectionUtils.isEmpty(supplierAccessMgmtQuareviewItemList)) {
            // The dates are compared as epoch milliseconds. Both are reassigned for each limited
            // item before use, and certificationDate is reset to 0 so a missing date is never
            // taken from the previous item.
            long effectiveDate = 0;
            long expiryDate = 0;
            long certificationDate = 0;
            for (SupplierAccessMgmtQuareviewItem entity : supplierAccessMgmtQuareviewItemList) {
                //是否有有效期，1有，0没有 为有效期时
                if ("1".equals(entity.getLimited())) {
                    if (entity.getEffectiveDate() != null) {
                        effectiveDate = entity.getEffectiveDate().getTime();
                        if (entity.getExpiryDate() != null) {
                            expiryDate = entity.getExpiryDate().getTime();
                            certificationDate = 0;
                            if (entity.getCertificationDate() != null) {
                                certificationDate = entity.getCertificationDate().getTime();
                            }
                            if (effectiveDate > 0 && expiryDate == 0) {
                                throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBASrWKXBAlSW_45dd225c", "生效日期填了，失效日期必填！"));
                            }
                            if (effectiveDate == 0 && expiryDate > 0) {
                                throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBASrWbXBAlSW_5bb2dcf8", "失效日期填了，生效日期必填！"));
                            }
                            // Equality counts as a failure here, so an item can never be effective
                            // and expire at the same instant.
                            if (effectiveDate > 0 && expiryDate > 0) {
                                //生效日期大或等于失效日期
                                if (effectiveDate > expiryDate || effectiveDate == expiryDate) {
                                    throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWbXBAW_21db452a", "失效日期 必须大于 生效日期！"));
                                }
                            }
                            // The check is skipped when no certification date is set, because
                            // certificationDate stays at 0.
                            if (certificationDate > 0) {
                                //认证日期大于生效日期
                                if (certificationDate > effectiveDate) {
                                    throw new ELSBootException(I18nUtil.translate("i18n_alert_LiBAWlTXUSEUWbXBAW_2012a69b", "认证日期 必须小于或等于 生效日期！"));
                                }
                            }
                        } else {
                            // The missing-date checks are nested: a missing effective date is
                            // reported first, and the expiry date is checked only once the
                            // effective date is present.
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAxOLVW_e0d38940", "失效日期不能为空！"));
                        }
                    } else {
                        // The missing-date errors are raised before any date ordering is compared.
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOLVW_f027d72e", "生效日期不能为空！"));
                    }
                }
            }
        }
    }

    /**
     * 插入数据
     *
     * @param supplierAccessMgmtQuareviewHead
     * @param supplierAccessMgmtQuareviewItemList
     */
    public void insertData(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList) {

        // The tenant and login user are read once and used for every item. loginUser is
        // dereferenced for each existing item, so a login is required whenever the list holds
        // items with ids.
        String elsAccount = TenantContext.getTenant();
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // partitioningBy always returns both keys, so addList (items with blank ids) and otherList
        // (items with ids) are never null, only possibly empty. The item list itself must not be
        // null, since it is streamed directly.
        Map<Boolean, List<SupplierAccessMgmtQuareviewItem>> mapList = supplierAccessMgmtQuareviewItemList.parallelStream().collect(Collectors.partitioningBy(o -> StrUtil.isBlank(o.getId())));
        List<SupplierAccessMgmtQuareviewItem> addList = mapList.get(true);
        // Any stored item of this head whose id is missing from otherList ends up in deleteList.
        // Leaving an item out of the request therefore deletes it, and an empty request list
        // deletes all of the head's items.
        List<SupplierAccessMgmtQuareviewItem> otherList = mapList.get(false);

        // 获取旧的认证文件
        List<SupplierAccessMgmtQuareviewItem> oldList = supplierAccessMgmtQuareviewItemService.selectByMainId(supplierAccessMgmtQuareviewHead.getId());
        // 获取删除的list
        List<SupplierAccessMgmtQuareviewItem> deleteList = oldList.parallelStream().filter(vo -> !otherList.parallelStream().map(other -> other.getId()).collect(Collectors.toList()).contains(vo.getId())).collect(Collectors.toList());
        // New items: any id a client set is dropped, and each item is linked to the head and the
        // tenant before one batch insert.
        if (!CollectionUtils.isEmpty(addList)) {
            // The time is taken once, so every item in this pass is judged against the same
            // instant.
            long currentTimeMillis = System.currentTimeMillis();
            long effectiveDate = 0;
            long expiryDate = 0;
            for (SupplierAccessMgmtQuareviewItem entity : addList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(supplierAccessMgmtQuareviewHead.getId());
                // SysUtil.setSysParam receives both the item and the head before the tenant
                // account is set on the item.
                SysUtil.setSysParam(entity, supplierAccessMgmtQuareviewHead);
                entity.setElsAccount(elsAccount);
                // For limited items the status checks run in order and a later match overwrites an
                // earlier one. Example: effective last month and expiry next month gives "1";
                // effective tomorrow and expiry next year gives "0"; an expiry last week gives
                // "2". Missing dates count as 0, so a limited item with no expiry always ends up
                // "2".
                effectiveDate = 0;
                expiryDate = 0;
                if (entity.getEffectiveDate() != null) {
                    effectiveDate = entity.getEffectiveDate().getTime();
                }
                if (entity.getExpiryDate() != null) {
                    expiryDate = entity.getExpiryDate().getTime();
                }
                //是否有有效期，1有，0没有
                if ("1".equals(entity.getLimited())) {
                    //当前时间小于生效日期
                    if (currentTimeMillis < effectiveDate) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("0");
                    }
                    //当前时间大于生效日期且失效时间大于当前时间
                    if (currentTimeMillis > effectiveDate && expiryDate > currentTimeMillis) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("1");
                    }
                    //当前时间大于失效日期
                    if (currentTimeMillis > expiryDate) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("2");
                    }
                } else {
                    // Items with no limit are always "1". Missing dates are filled with the
                    // current moment and the same moment 100 years later, so the expiry job and
                    // the expiry-warning query never match them.
                    entity.setCertificationStatus("1");
                    if (entity.getEffectiveDate() == null) {
                        entity.setEffectiveDate(strToDate("yyyy-MM-dd", 0));
                    }
                    if (entity.getExpiryDate() == null) {
                        entity.setExpiryDate(strToDate("yyyy-MM-dd", 100));
                    }
                }
            }
            // All new items go in one saveBatch call with a batch size of 2000.
            this.supplierAccessMgmtQuareviewItemService.saveBatch(addList,2000);
        }
        // Existing items go through the same date and status rules as new ones, so each save also
        // recomputes their status from the current time.
        if (!CollectionUtils.isEmpty(otherList)) {
            long currentTimeMillis = System.currentTimeMillis();
            long effectiveDate = 0;
            long expiryDate = 0;
            for (SupplierAccessMgmtQuareviewItem entity : otherList) {
                entity.setHeadId(supplierAccessMgmtQuareviewHead.getId());
                // The updater is recorded as "elsAccount_subAccount" of the logged-in user, and
                // the update time is set to now.
                entity.setUpdateBy(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
                entity.setUpdateTime(new Date());
                effectiveDate = 0;
                expiryDate = 0;
                if (entity.getEffectiveDate() != null) {
                    effectiveDate = entity.getEffectiveDate().getTime();
                }
                if (entity.getExpiryDate() != null) {
                    expiryDate = entity.getExpiryDate().getTime();
                }
                //是否有有效期，1有，0没有
                if ("1".equals(entity.getLimited())) {
                    //当前时间小于生效日期
                    if (currentTimeMillis < effectiveDate) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("0");
                    }
                    //当前时间大于生效日期且失效时间大于当前时间
                    if (currentTimeMillis > effectiveDate && expiryDate > currentTimeMillis) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("1");
                    }
                    //当前时间大于失效日期
                    if (currentTimeMillis > expiryDate) {
                        //0-过期、1-正常、2-失效
                        entity.setCertificationStatus("2");
                    }
                } else {
                    entity.setCertificationStatus("1");
                    if (entity.getEffectiveDate() == null) {
                        entity.setEffectiveDate(strToDate("yyyy-MM-dd", 0));
                    }
                    if (entity.getExpiryDate() == null) {
                        entity.setExpiryDate(strToDate("yyyy-MM-dd", 100));
                    }
                }
            }
            // updateBatchById writes the items by their ids. An id that no longer exists in the
            // table updates no row.
            this.supplierAccessMgmtQuareviewItemService.updateBatchById(otherList,2000);
        }
        // 删除的list
        if (!CollectionUtils.isEmpty(deleteList)) {
            // The removed items are deleted by id in one call, after the inserts and updates
            // above.
            List<String> ids = deleteList.parallelStream().map(ParentEntity::getId).collect(Collectors.toList());
            this.supplierAccessMgmtQuareviewItemService.deleteByIds(ids);
        }
    }

    /**
     * Returns the current date and time shifted by num whole years; num 100 gives the same moment
     * a century ahead. The time of day is not truncated, and the pattern argument has no effect on
     * the result.
     */
    private Date strToDate(String pattern, int num) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.YEAR, num);
        Date y = c.getTime();
        return y;
    }

    /**
     * Deletes the items before the head, inside one transaction, so a failure leaves neither
     * change in place.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Items are removed by head id, so the request does not need to list them.
        supplierAccessMgmtQuareviewItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    /**
     * Deletes each listed head with its items in one transaction. An id that fails rolls back the
     * heads deleted before it in the same call.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is turned into a String for the item deletion and passed unchanged to deleteById
        // for the head.
        for (Serializable id : idList) {
            supplierAccessMgmtQuareviewItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Hands paging and filtering to the mapper's custom query.
     */
    @Override
    public IPage<SupplierAccessMgmtQuareviewHead> selectCustomPageList(Page<SupplierAccessMgmtQuareviewHead> page, QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper) {
        return this.baseMapper.selectCustomPageList(page, queryWrapper);
    }

    /**
     * 转到采购方认证库
     *
     * @param shiftCertificationVO
     */
    @Override
    public void shiftTo(ShiftCertificationVO shiftCertificationVO) {
        // 认证项接口集合
        List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList = shiftCertificationVO.getSupplierAccessMgmtQuareviewItemList();
        // 获取对应认证文件信息
        SupplierAccessMgmtQuareviewHead head = getById(shiftCertificationVO.getId());
        // Every item in the request becomes its own purchaser certificate record, stored through
        // purchaseCertificatedInfoService.saveMain. shiftTo has no @Transactional annotation, so
        // unless a caller's transaction covers it, certificates saved before a failure stay
        // stored. The head must exist, because its names and supplier account are read for each
        // item.
        for (SupplierAccessMgmtQuareviewItem item : supplierAccessMgmtQuareviewItemList) {
            // 是否转库
            item.setShiftTo("1");
            // 创建采购方新的认证库对象
            PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
            // 采购方账号
            certificatedInfo.setElsAccount(TenantContext.getTenant());
            // Buyer and supplier names come from the head, while the buyer account is the current
            // tenant rather than the head's stored account.
            certificatedInfo.setPurchaseName(head.getPurchaseName());
            // 供应商账号
            certificatedInfo.setToElsAccount(head.getToElsAccount());
            certificatedInfo.setSupplierName(head.getSupplierName());
            // 创建方账号
            certificatedInfo.setCreateAccount(TenantContext.getTenant());
            // 模板信息
            certificatedInfo.setTemplateAccount(shiftCertificationVO.getTemplateAccount());
            // Template identity comes from the request object, so every certificate made by one
            // call shares one template.
            certificatedInfo.setTemplateName(shiftCertificationVO.getTemplateName());
            certificatedInfo.setTemplateNumber(shiftCertificationVO.getTemplateNumber());
            certificatedInfo.setTemplateVersion(shiftCertificationVO.getTemplateVersion());
            // 来源认证项id
            certificatedInfo.setShiftToId(item.getId());
            // 认证机构
            certificatedInfo.setCertificationOrg(item.getCertificationOrg());
            // 认评现状
            certificatedInfo.setCertificationSta(item.getCertificationSta());
            // 证书编号
            certificatedInfo.setCertificationNo(item.getCertificationNo());
            // 证书名称
            certificatedInfo.setCertificationName(item.getCertificationName());
            // 认证日期
            certificatedInfo.setCertificationDate(item.getCertificationDate());
            // 认证内容(检验范围)
            certificatedInfo.setCertificationContent(item.getCertificationContent());
            // 生效日期
            certificatedInfo.setEffectiveDate(item.getEffectiveDate());
            // 失效日期
            certificatedInfo.setExpiryDate(item.getExpiryDate());
            // 数据来源方式
            certificatedInfo.setSourceType(CertificatedSourceTypeEnum.ACCESS_MGMT_QUAREVIEW.getValue());
            // 认证项现状：0-过期 1-正常 2-失效，仅正常时未失效
            if (StrUtil.isNotBlank(item.getCertificationStatus())) {
                // Maps the item status to the fail flag: "1" gives "0" (not failed); "0", "2" or a
                // blank status give "1". A non-blank value outside these three leaves fail unset.
                if ("0".equals(item.getCertificationStatus())) {
                    certificatedInfo.setFail("1");
                }
                if ("1".equals(item.getCertificationStatus())) {
                    certificatedInfo.setFail("0");
                }
                if ("2".equals(item.getCertificationStatus())) {
                    certificatedInfo.setFail("1");
                }
            } else {
                certificatedInfo.setFail("1");
            }
            // 发送状态
            certificatedInfo.setSendStatus("0");
            // 备注
            certificatedInfo.setRemark(item.getRemark());
            // 附件
            List<PurchaseAttachmentDTO> attachments = new ArrayList<>();
            // At most one attachment is carried over, reusing the item's attachment id. Without an
            // attachment id an empty list is passed.
            if (StrUtil.isNotBlank(item.getAttachmentId())) {
                PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
                attachmentDTO.setId(item.getAttachmentId());
                // 业务类型
                attachmentDTO.setBusinessType("supplierCertificatedInfo");
                // 附件名称
                attachmentDTO.setFileName(item.getAttachmentName());
                // 附件地址
                attachmentDTO.setFilePath(item.getAttachmentPath());
                // 保存方式
                attachmentDTO.setSaveType(item.getAttachmentSaveType());
                // 上传时间
                attachmentDTO.setUploadTime(item.getCreateTime());
                // 上传人账号
                attachmentDTO.setUploadElsAccount(item.getElsAccount());
                // 上传人子账号
                attachmentDTO.setUploadSubAccount(item.getCreateBy());
                attachments.add(attachmentDTO);
            }
            // Each certificate is saved separately, so N items lead to N saveMain calls.
            purchaseCertificatedInfoService.saveMain(certificatedInfo, attachments);
        }
        // 修改资审信息表转库
        List<String> ids = supplierAccessMgmtQuareviewItemList.parallelStream().map(ParentEntity::getId).collect(Collectors.toList());
        // Review records are found by relation id matching the transferred item ids and are
        // flagged as transferred as well.
        List<SupplierAccessMgmtQuareview> quareviewList = supplierAccessMgmtQuareviewService.selectByRelationIds(ids);
        for (SupplierAccessMgmtQuareview quareview : quareviewList) {
            quareview.setShiftTo("1");
        }
        // 修改认证项表转库
        if (!supplierAccessMgmtQuareviewItemList.isEmpty() && supplierAccessMgmtQuareviewItemList.size() > 0) {
            // The items are written back as the caller sent them, with shiftTo now "1".
            supplierAccessMgmtQuareviewItemService.updateBatchById(supplierAccessMgmtQuareviewItemList);
        }
        // 修改资审信息表转库
        if (!quareviewList.isEmpty() && quareviewList.size() > 0) {
            // The review records are saved only after all certificates have been created.
            supplierAccessMgmtQuareviewService.updateBatchById(quareviewList);
        }
    }

    /**
     * 将已过期的认证数据状态更新为失效
     */
    @Override
    public void updateCertificatedInfoStatusInJob() {
        // Scheduled clean-up: every purchaser certificate, supplier certificate and review item
        // whose expiry_date is before midnight today is marked failed or status "2". Example: an
        // item expiring yesterday is caught, while one expiring today is not caught until the next
        // day's run.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The cutoff is today's date followed by " 00:00:00", passed to the query as a string
        // value.
        String format = sdf.format(date) + " 00:00:00";
        QueryWrapper<PurchaseCertificatedInfo> certificatedInfoQueryWrapper = new QueryWrapper<>();
        // The query filters only on expiry date, so rows already marked failed are read and
        // written again on each run.
        certificatedInfoQueryWrapper.lt("expiry_date",format);
        List<PurchaseCertificatedInfo> purchaseCertificatedInfoList = purchaseCertificatedInfoMapper.selectList(certificatedInfoQueryWrapper);
        QueryWrapper<SaleCertificatedInfo> saleCertificatedInfoQueryWrapper = new QueryWrapper<>();
        saleCertificatedInfoQueryWrapper.lt("expiry_date",format);
        List<SaleCertificatedInfo> saleCertificatedInfoList = saleCertificatedInfoService.list(saleCertificatedInfoQueryWrapper);
        QueryWrapper<SupplierAccessMgmtQuareviewItem> itemQueryWrapper = new QueryWrapper<>();
        itemQueryWrapper.lt("expiry_date",format);
        List<SupplierAccessMgmtQuareviewItem> itemList = supplierAccessMgmtQuareviewItemService.list(itemQueryWrapper);
        // The flags are set in memory and written by the batch updates below, 2000 rows per batch.
        for(PurchaseCertificatedInfo info : purchaseCertificatedInfoList){
            info.setFail("1");
        }
        for(SaleCertificatedInfo info : saleCertificatedInfoList){
            info.setFail("1");
        }
        for(SupplierAccessMgmtQuareviewItem item : itemList){
            item.setCertificationStatus("2");
        }
        // Each table is written only when it has matches. This method has no @Transactional
        // annotation, so the three updates are separate writes unless a caller's transaction
        // covers them.
        if (!purchaseCertificatedInfoList.isEmpty() && purchaseCertificatedInfoList.size() > 0) {
            purchaseCertificatedInfoService.updateBatchById(purchaseCertificatedInfoList,2000);
        }
        if (!saleCertificatedInfoList.isEmpty() && saleCertificatedInfoList.size() > 0) {
            saleCertificatedInfoService.updateBatchById(saleCertificatedInfoList,2000);
        }
        if (!itemList.isEmpty() && itemList.size() > 0) {
            supplierAccessMgmtQuareviewItemService.updateBatchById(itemList,2000);
        }
    }

    /**
     * Loads one head by id and returns it as a JSON object with its dictionary codes translated.
     */
    @Override
    public JSONObject getAccessMgmtQuareviewById(String id) {
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = this.getById(id);
        // Hutool copies the head's matching properties into the view object that the dictionary
        // translation works on.
        SupplierAccessMgmtQuareviewHeadVO supplierAccessMgmtQuareviewHeadVO = BeanUtil.copyProperties(supplierAccessMgmtQuareviewHead, SupplierAccessMgmtQuareviewHeadVO.class);
        Result.ok(supplierAccessMgmtQuareviewHeadVO);
        // The translation service is fetched from the Spring context on each call and run with a
        // default DictTranslateAspectParam.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(supplierAccessMgmtQuareviewHeadVO, new DictTranslateAspectParam());
        return jsonObject;
    }

    /**
     * 认证项在今天起 alertDays 天内到期的认证单（到期预警）
     */
    @Override
    public List<SupplierAccessMgmtQuareviewHead> queryExpiryData(int alertDays) {
        // Finds heads with at least one item expiring between midnight today and the end of the
        // alertDays-th day after today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        // The upper bound is exclusive, so alertDays + 1 is added. Example: alertDays 7 gives
        // [today 00:00, today+8 00:00), covering items expiring today through the seventh day
        // after today. alertDays 0 covers only today, and -1 gives an empty range.
        calendar.add(Calendar.DAY_OF_MONTH, alertDays + 1);
        QueryWrapper<SupplierAccessMgmtQuareviewItem> itemQueryWrapper = new QueryWrapper<>();
        // distinct head_id returns each head once, even when several of its items fall in the
        // range.
        itemQueryWrapper.select("distinct head_id").ge("expiry_date", today).lt("expiry_date", calendar.getTime());
        List<String> headIds = supplierAccessMgmtQuareviewItemService.listObjs(itemQueryWrapper, String::valueOf);
        // With no matching items an empty list is returned directly, so listByIds is never called
        // with an empty id list.
        return headIds.isEmpty() ? new ArrayList<>() : this.listByIds(headIds);
    }

}

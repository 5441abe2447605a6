/*
 * Handles a supplier's sign-up for a tender subpackage: creating a draft, editing it, submitting
 * it for review, recording the buyer's approve or reject decision, deleting it, reading it back,
 * and copying sign-ups in bulk. Every write first loads the subpackage through buildParam, which
 * fills in derived fields, and usually checks the sign-up time window with checkSignUp.
 * saveOrUpdatePublish is the main entry point for a supplier: it calls add or edit, then submit,
 * then notifies project members. Attachments are stored by remote call and keyed by the sign-up
 * id, so the record must have its id before any attachment is written. Each review decision adds
 * an examine record, updates the project-supplier record, and sends a message to the supplier.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.mapper.TenderProjectSignUpMapper;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpRejectService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * @Description: 供应商报名信息
 */
@Service
public class TenderProjectSignUpServiceImpl extends BaseServiceImpl<TenderProjectSignUpMapper, TenderProjectSignUp> implements TenderProjectSignUpService {

    /**
     * Keeps the project-supplier record in step with this sign-up when it is submitted and when it
     * is reviewed.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Stores examine records, one for each review decision, linked to a sign-up through headId;
     * despite its name it holds passes as well as rejections.
     */
    @Autowired
    private TenderProjectSignUpRejectService tenderProjectSignUpRejectService;

    /**
     * Remote service that holds sale attachments; every attachment read and write here goes
     * through it, keyed by the sign-up id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Provides the subpackage row that buildParam and checkSignUp depend on for names, project id
     * and the sign-up window.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;

    /**
     * Used only by querySignInfo, to prefill a blank form from project data.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;


    /**
     * Runs the full submission checks: required fields, at least one attachment, the subpackage
     * exists, and the current time is inside the window. The record must already exist, so callers
     * insert it first through add or edit.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList) {
        // This account is set only for now; buildParam replaces elsAccount with the supplier
        // account a few lines later.
        LoginUser loginUser = SysUtil.getLoginUser();
        tenderProjectSignUp.setElsAccount(loginUser.getElsAccount());
        // 参数校验
        checkParam(tenderProjectSignUp);
        // Attachments are optional in add and edit, but a submission with none fails here.
        Assert.isTrue(CollectionUtil.isNotEmpty(attachmentList), I18nUtil.translate("i18n_field_sRBIxOLVW_25224d17", "报名附件不能为空!"));

        PurchaseTenderProjectSubpackageInfo subpackageInfo = buildParam(tenderProjectSignUp);

        checkSignUp(subpackageInfo);

        // The stored row is read again so that a missing id fails with a clear message before any
        // update is tried.
        TenderProjectSignUp projectSignUp = baseMapper.selectById(tenderProjectSignUp.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(projectSignUp), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        // The version comes from the stored row, not from the caller's object, so the update is
        // checked against what is in the database now.
        tenderProjectSignUp.setDataVersion(projectSignUp.getDataVersion());
        // updateById returns the number of rows written. A result of zero means nothing matched,
        // and the call fails with the stale-data message.
        int count = baseMapper.updateById(tenderProjectSignUp);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // 附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderProjectSignUp.getId());
        // Each element's headId is set on its own with no shared state, so running it in parallel
        // does not change the result.
        attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(tenderProjectSignUp.getId()));
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        // 保存归档表
        ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentList, tenderProjectSignUp.getId(), tenderProjectSignUp.getSubpackageId(), tenderProjectSignUp.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.SIGN_UP_PREFIX.getValue());

        // 记录项目供应商 或 更新
        tenderProjectSupplierService.saveOrUpdateBySign(tenderProjectSignUp);

        // An offline-sourced sign-up skips manual review. It moves straight to AUDIT_PASS through
        // updateStatus, which also writes an examine record, updates the project supplier and
        // messages the supplier.
        if (TenderProjectSourceTypeEnum.OFF_LINE.getValue().equals(tenderProjectSignUp.getSourceType())) {
            this.updateStatus(tenderProjectSignUp.getId(), TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue(), null);
        }
    }

    /**
     * Convenience overload that always checks the sign-up time window.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList) {
        add(tenderProjectSignUp, attachmentList, true);
    }

    /**
     * Inserts a new sign-up in status NEW. Passing isCheck as false skips only the time-window
     * check; the duplicate check and the subpackage lookup still run.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList, boolean isCheck) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // buildParam overwrites this with the supplier account.
        tenderProjectSignUp.setElsAccount(loginUser.getElsAccount());
        // 判断是否已报名
        List<TenderProjectSignUp> tenderProjectSignUps = baseMapper.selectBySubpackageId(tenderProjectSignUp.getSubpackageId(), tenderProjectSignUp.getSupplierAccount());
        // At most one sign-up is allowed per subpackage and supplier account; any existing row
        // blocks the insert.
        Assert.isTrue(CollectionUtil.isEmpty(tenderProjectSignUps), I18nUtil.translate("i18n_field_IMKsRVHWxqVBsRW_3b10bb63", "已存在报名信息，不可重复报名!"));

        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = buildParam(tenderProjectSignUp);

        if (isCheck) {
            checkSignUp(purchaseTenderProjectSubpackageInfo);
        }
        tenderProjectSignUp.setStatus(TenderProjectSignUpStatusEnum.NEW.getValue());
        // The attachment steps below use the id the record carries after this insert, so the
        // insert has to come first.
        baseMapper.insert(tenderProjectSignUp);

        // 附件
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Removes any attachments already stored under the id before the new list is written.
            invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderProjectSignUp.getId());
            attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(tenderProjectSignUp.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Updates an existing sign-up. Only NEW or AUDIT_REJECT records can be edited, and the status
     * is always set back to NEW, so a rejected sign-up becomes a draft again.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList) {
        TenderProjectSignUp projectSignUp = baseMapper.selectById(tenderProjectSignUp.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(projectSignUp), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        Assert.isTrue(TenderProjectSignUpStatusEnum.NEW.getValue().equals(projectSignUp.getStatus())
                || TenderProjectSignUpStatusEnum.AUDIT_REJECT.getValue().equals(projectSignUp.getStatus())
                , I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前状态不可修改！"));
        // The version is taken from the stored row before the update, as in submit.
        tenderProjectSignUp.setDataVersion(projectSignUp.getDataVersion());

        LoginUser loginUser = SysUtil.getLoginUser();
        tenderProjectSignUp.setElsAccount(loginUser.getElsAccount());

        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = buildParam(tenderProjectSignUp);

        checkSignUp(purchaseTenderProjectSubpackageInfo);
        tenderProjectSignUp.setStatus(TenderProjectSignUpStatusEnum.NEW.getValue());
        // Zero rows written means the record no longer matched, and the call fails.
        int count = baseMapper.updateById(tenderProjectSignUp);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // 附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderProjectSignUp.getId());
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(tenderProjectSignUp.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }
    }

    /**
     * Returns the current tenant's sign-up for a subpackage, with attachments, examine history and
     * busAccount set to the purchasing enterprise. If none exists yet, returns a VO prefilled from
     * project data so a new form can be shown.
     */
    @Override
    public TenderProjectSignUpVO querySignInfo(String subpackageId) {
        TenderProjectSignUpVO tenderProjectSignUpVO = new TenderProjectSignUpVO();
        LambdaQueryWrapper<TenderProjectSignUp> qw = new LambdaQueryWrapper<>();
        // The tenant from context is used as the supplier account, so each supplier sees only its
        // own sign-up.
        String elsAccount = TenantContext.getTenant();
        qw.eq(TenderProjectSignUp::getSubpackageId, subpackageId).eq(TenderProjectSignUp::getSupplierAccount, elsAccount);
        List<TenderProjectSignUp> tenderProjectSignUps = baseMapper.selectList(qw);
        if (CollectionUtil.isNotEmpty(tenderProjectSignUps)) {
            // Only the first match is used; add keeps one sign-up per subpackage and supplier.
            TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUps.get(0);
            BeanUtils.copyProperties(tenderProjectSignUp, tenderProjectSignUpVO);
            List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSignUp.getId());
            tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
            List<TenderProjectSignUpExamine> tenderProjectSignUpRejects = tenderProjectSignUpRejectService.selectByMainId(tenderProjectSignUp.getId());
            tenderProjectSignUpVO.setTenderProjectSignUpRejectList(tenderProjectSignUpRejects);
            tenderProjectSignUpVO.setBusAccount(tenderProjectSignUp.getPurchaseEnterpriseAccount());
            return tenderProjectSignUpVO;
        }
        // 项目信息
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(subpackageId);
        // If the project lookup returns null, an empty VO is returned rather than null.
        if (ObjectUtil.isNotNull(purchaseTenderProjectInfoVO)) {
            BeanUtils.copyProperties(purchaseTenderProjectInfoVO, tenderProjectSignUpVO);
            PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.getById(subpackageId);
            // The combination flag is taken from the subpackage's consortiumBidding setting.
            // checkParam later requires a combination name when this flag is "1".
            tenderProjectSignUpVO.setCombination(subpackageInfo.getConsortiumBidding());
        }
        return tenderProjectSignUpVO;
    }

    /**
     * Records a review decision on a sign-up. A rejection must include a reason. Every call adds a
     * new examine record, so repeated decisions build up a history rather than replacing one
     * another.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateStatus(String id, String status, String remark) {
        TenderProjectSignUp tenderProjectSignUp = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSignUp), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));
        if (TenderProjectSignUpStatusEnum.AUDIT_REJECT.getValue().equals(status)) {
            Assert.isTrue(StringUtils.hasText(remark), I18nUtil.translate("i18n_field_FKjWxOLVW_9b0a42e5", "拒绝原因不能为空!"));
        }
        TenderProjectSignUpExamine tenderProjectSignUpReject = new TenderProjectSignUpExamine();
        tenderProjectSignUpReject.setHeadId(tenderProjectSignUp.getId());
        tenderProjectSignUpReject.setRemark(remark);
        tenderProjectSignUpReject.setSubpackageId(tenderProjectSignUp.getSubpackageId());
        tenderProjectSignUpReject.setStatus(status);
        tenderProjectSignUpRejectService.save(tenderProjectSignUpReject);

        // The status is written without checking the previous status, so any status can be set
        // from any other.
        tenderProjectSignUp.setStatus(status);
        baseMapper.updateById(tenderProjectSignUp);

        // Passes the decision on to the project-supplier record for this subpackage and supplier.
        tenderProjectSupplierService.updateBySignUpExamine(tenderProjectSignUp.getSubpackageId(), tenderProjectSignUp.getSupplierAccount(), status);

        // 消息通知供应商
        StringBuilder urlParams = new StringBuilder();
        // Query string the message link uses to open this sign-up, e.g.
        // tenderProjectId=P1&subpackageId=S1&businessId=B1.
        urlParams.append("tenderProjectId=").append(tenderProjectSignUp.getTenderProjectId())
                .append("&subpackageId=").append(tenderProjectSignUp.getSubpackageId())
                .append("&businessId=").append(tenderProjectSignUp.getId());
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(tenderProjectSignUp.getSupplierAccount());
        // All fields of the sign-up are made available as message template parameters, plus a
        // translated result label below.
        Map<String, Object> params = FastJsonUtils.toMap(tenderProjectSignUp);
        // Any status other than AUDIT_REJECT, AUDIT_PASS included, is labelled as passed in the
        // message.
        if (TenderProjectSignUpStatusEnum.AUDIT_REJECT.getValue().equals(status)) {
            params.put("result", I18nUtil.translate("i18n_title_refuse", "拒绝"));
        } else {
            params.put("result", I18nUtil.translate("i18n_title_passed", "通过"));
        }
        sendMsg(TenantContext.getTenant() , toElsAccountList, params, urlParams.toString(), "tender", "tenderSupplierAduitSignUp");
    }

    /**
     * Passing null as the supplier account returns the sign-ups of every supplier for the
     * subpackage.
     */
    @Override
    public List<TenderProjectSignUp> selectBySubpackageId(String subpackageId) {
        return baseMapper.selectBySubpackageId(subpackageId, null);
    }

    /**
     * Same loading as querySignInfo but for a given supplier. It returns null instead of a
     * prefilled VO when no sign-up exists.
     */
    @Override
    public TenderProjectSignUpVO selectBySubpackageId(String subpackageId, String supplierAccount) {
        TenderProjectSignUpVO tenderProjectSignUpVO = new TenderProjectSignUpVO();
        List<TenderProjectSignUp> tenderProjectSignUps = baseMapper.selectBySubpackageId(subpackageId, supplierAccount);
        if (CollectionUtil.isNotEmpty(tenderProjectSignUps)) {
            TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUps.get(0);
            BeanUtils.copyProperties(tenderProjectSignUp, tenderProjectSignUpVO);
            List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSignUp.getId());
            tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
            List<TenderProjectSignUpExamine> tenderProjectSignUpRejects = tenderProjectSignUpRejectService.selectByMainId(tenderProjectSignUp.getId());
            tenderProjectSignUpVO.setTenderProjectSignUpRejectList(tenderProjectSignUpRejects);
            return tenderProjectSignUpVO;
        }
        return null;
    }

    /**
     * Only NEW drafts can be deleted. The sign-up row is the only thing deleted here; its
     * attachments and examine records are not touched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        TenderProjectSignUp tenderProjectSignUp = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSignUp), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));
        Assert.isTrue(TenderProjectSignUpStatusEnum.NEW.getValue().equals(tenderProjectSignUp.getStatus()), I18nUtil.translate("i18n_field_APzExqQGW_3ecb45d6", "当前状态不可删除!"));
        baseMapper.deleteById(id);
    }

    /**
     * Saves the sign-up and submits it. A blank id means a new insert through add, otherwise an
     * update through edit. After that, submit runs the stricter checks and writes status AUDIT_IN.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdatePublish(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList) {
        if (org.apache.commons.lang3.StringUtils.isBlank(tenderProjectSignUp.getId())) {
            // 新增
            add(tenderProjectSignUp, attachmentList);
        } else {
            // 修改
            edit(tenderProjectSignUp, attachmentList);
        }
        // Set after add or edit, which both write NEW, so that submit's update saves AUDIT_IN.
        // submit also deletes and reinserts the attachments that add or edit just wrote.
        tenderProjectSignUp.setStatus(TenderProjectSignUpStatusEnum.AUDIT_IN.getValue());
        // 报名
        submit(tenderProjectSignUp, attachmentList);

        // 消息通知项目成员
        StringBuilder urlParams = new StringBuilder();
        urlParams.append("tenderProjectId=").append(tenderProjectSignUp.getTenderProjectId())
                .append("&subpackageId=").append(tenderProjectSignUp.getSubpackageId())
                .append("&businessId=").append(tenderProjectSignUp.getId());
        // Every project member of the tender project is notified that a supplier has signed up.
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderProjectSignUp.getTenderProjectId());
        sendMsgToSubAccount(TenantContext.getTenant() , accountDTOList, tenderProjectSignUp, urlParams.toString(), "tender", "tenderSupplierSignUp");
    }

    /**
     * Loads the sign-ups for a list of main ids, with each one's examine records and attachments,
     * as VOs. Returns null, not an empty list, when nothing matches.
     */
    @Override
    public List<TenderProjectSignUpVO> selectByMainIds(List<String> oldIds) {
        List<TenderProjectSignUp> tenderProjectSignUps = baseMapper.selectByMainIds(oldIds);
        if (CollectionUtil.isEmpty(tenderProjectSignUps)) {
            return null;
        }
        List<String> signUpIds = tenderProjectSignUps.stream().map(TenderProjectSignUp::getId).collect(Collectors.toList());

        List<TenderProjectSignUpExamine> tenderProjectSignUpExamine = tenderProjectSignUpRejectService.selectByMainIds(signUpIds);
        // Examine records are grouped by headId, which is the sign-up id. A sign-up with no
        // records gets null from the map, so its reject list is null.
        Map<String, List<TenderProjectSignUpExamine>> SignUpExamineMaps = tenderProjectSignUpExamine.stream().collect(Collectors.groupingBy(TenderProjectSignUpExamine::getHeadId));
        List<TenderProjectSignUpVO> projectSignUpVOList = SysUtil.copyProperties(tenderProjectSignUps, TenderProjectSignUpVO.class);
        for (TenderProjectSignUpVO tenderProjectSignUpVO : projectSignUpVOList) {
            List<TenderProjectSignUpExamine> signUpExamines = SignUpExamineMaps.get(tenderProjectSignUpVO.getId());
            tenderProjectSignUpVO.setTenderProjectSignUpRejectList(signUpExamines);
            // One remote attachment call is made for each sign-up, so the number of calls grows
            // with the result size.
            List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSignUpVO.getId());
            tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
        }
        return projectSignUpVOList;
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount) {
        return baseMapper.queryTabsCount(elsAccount);
    }

    /**
     * Inserts copies of the given sign-ups along with their examine records and attachments.
     * Sign-ups keep their ids, while child rows have their ids cleared so new ones are created. An
     * empty or null input does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void dataVoSaveBatch(List<TenderProjectSignUpVO> newTenderProjectSignUpVOS) {
        if (CollectionUtil.isEmpty(newTenderProjectSignUpVOS)) {
            return;
        }
        List<TenderProjectSignUpExamine> tenderProjectSignUpRejectList = new ArrayList<>();
        List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
        // The copy keeps each VO's id, so the headId values set below point to the sign-ups being
        // inserted.
        ArrayList<TenderProjectSignUp> tenderProjectSignUps = SysUtil.copyProperties(newTenderProjectSignUpVOS, TenderProjectSignUp.class);
        newTenderProjectSignUpVOS.stream().forEach(itemVo -> {
            List<TenderProjectSignUpExamine> rejectList = itemVo.getTenderProjectSignUpRejectList();
            if (CollectionUtil.isNotEmpty(rejectList)) {
                rejectList.stream().forEach(item -> {
                    // Links each examine record to its sign-up and copies the subpackage id, as
                    // updateStatus does for new records.
                    item.setHeadId(itemVo.getId());
                    item.setId(null);
                    item.setSubpackageId(itemVo.getSubpackageId());
                });
                tenderProjectSignUpRejectList.addAll(rejectList);
            }
            List<SaleAttachmentDTO> saleAttachmentDTOS = itemVo.getAttachmentList();
            if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
                saleAttachmentDTOS.stream().forEach(item -> {
                    item.setHeadId(itemVo.getId());
                    item.setId(null);
                });
                attachmentList.addAll(saleAttachmentDTOS);
            }
        });
        // Parent rows are saved first, then the examine records, then the attachments over the
        // remote call.
        super.saveBatch(tenderProjectSignUps);
        tenderProjectSignUpRejectService.saveBatch(tenderProjectSignUpRejectList);
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
    }

    /**
     * Both comparisons are strict. With a window from 09:00 to 17:00, a call at exactly 09:00
     * fails as not yet open, 16:59 passes, and exactly 17:00 fails as closed.
     */
    private void checkSignUp(PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo) {
        // 报名时间检查
        Date nowDate = new Date();
        Assert.isTrue(nowDate.after(purchaseTenderProjectSubpackageInfo.getSignUpBeginTime()), I18nUtil.translate("i18n_field_sRKILuW_8ade2815", "报名时间未到!"));
        Assert.isTrue(nowDate.before(purchaseTenderProjectSubpackageInfo.getSignUpEndTime()), I18nUtil.translate("i18n_field_sRKIIyRW_ccff053d", "报名时间已截止!"));
    }

    /**
     * Checks the fields a submission needs. The combination name is required only when combination
     * is "1"; any other value, null included, skips that check.
     */
    private void checkParam(TenderProjectSignUp tenderProjectSignUp) {
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getTenderProjectNumber()), I18nUtil.translate("i18n_field_dIAyxOLVW_a6e5f3db", "项目编号不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getTenderProjectName()), I18nUtil.translate("i18n_field_dIRLxOLVW_eb0fa139", "项目名称不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getSubpackageId()), I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2", "分包不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getSubpackageName()), I18nUtil.translate("i18n_field_zsRLxOLVW_44e329cf", "分包名称不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04", "投标单位名称不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getPurchaseEnterpriseAccount()), I18nUtil.translate("i18n_field_YBtLeyxOLVW_e92a07c", "招标单位账号不能为空!"));
        if ("1".equals(tenderProjectSignUp.getCombination())) {
            Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getCombinationName()), I18nUtil.translate("i18n_field_KnDRLxOLVW_f8dad7ef", "联合体名称不能为空!"));
        }
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getContacts()), I18nUtil.translate("i18n_field_KHLxOLVW_eddf217e", "联系人不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSignUp.getContactsPhone()), I18nUtil.translate("i18n_field_KHLCExOLVW_da0049f6", "联系人电话不能为空!"));
    }

    /**
     * Loads the subpackage and fills in the sign-up's derived fields. The subpackage name and
     * project id always come from the stored subpackage, so values sent by the client are
     * replaced. Fails if the subpackage does not exist.
     */
    private PurchaseTenderProjectSubpackageInfo buildParam(TenderProjectSignUp tenderProjectSignUp) {
        // 校验分包信息
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(tenderProjectSignUp.getSubpackageId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectSubpackageInfo), I18nUtil.translate("i18n_field_dIVHxMKW_dc01fda7", "项目信息不存在!"));

        // elsAccount is set to the supplier account, which replaces the login account that the
        // callers set just before.
        tenderProjectSignUp.setElsAccount(tenderProjectSignUp.getSupplierAccount());
        tenderProjectSignUp.setSubpackageName(purchaseTenderProjectSubpackageInfo.getSubpackageName());
        // The subpackage's headId is the tender project id.
        tenderProjectSignUp.setTenderProjectId(purchaseTenderProjectSubpackageInfo.getHeadId());
        tenderProjectSignUp.setDeleted(CommonConstant.DEL_FLAG_0);
        return purchaseTenderProjectSubpackageInfo;
    }
}

/*
 * Manages promotion project heads and their plan items: saving drafts, submitting them with or
 * without workflow audit, deleting, cancelling, finishing, and loading a head with its children.
 * saveMain and submitMain set the submit and audit status from the popularize status and the
 * isNeedAudit flag. They fill in a missing number and then hand off to saveChange, which writes
 * the head and replaces its plan items. Save or submit with an existing id, cancel and finish all
 * go first through checkPrivilege, which rejects missing, other-tenant or under-audit heads.
 * submitMain calls the workflow service only after saveChange, so a new head already has its id.
 */
package com.selbelor.modules.popularize.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.modules.base.enumerate.PopularizeStatusEnum;
import com.selbelor.modules.popularize.exception.PopularizeProjectDataCheckException;
import com.selbelor.modules.popularize.mapper.PopularizeProjectHeadMapper;
import com.selbelor.modules.popularize.mapper.PopularizeProjectItemMapper;
import com.selbelor.modules.popularize.mapper.PopularizeTopManItemMapper;
import com.selbelor.modules.popularize.service.PopularizeProjectHeadService;
import com.selbelor.modules.popularize.vo.PopularizeProjectManagerVo;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PopularizeProjectHeadServiceImpl extends BaseServiceImpl<PopularizeProjectHeadMapper, PopularizeProjectHead> implements PopularizeProjectHeadService {


    @Autowired
    private PopularizeProjectItemMapper popularizeProjectItemMapper;

    @Autowired
    private PopularizeTopManItemMapper popularizeTopManItemMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private WorkflowAuditRpcService workflowAuditRpcService;


    @Override
    @Transactional
    public void saveMain(PopularizeProjectManagerVo popularizeProjectVo) {
        //判断id是否存在，若存在则校验记录是否存在，并校验是否能够修改

        PopularizeProjectHead popularizeProjectHead = popularizeProjectVo.getPopularizeProjectHead();
        //新增或更新状态及审核状态的校验
        String id = popularizeProjectHead.getId();
        // An existing id must pass checkPrivilege before anything is changed, so a head under
        // audit or owned by another tenant is never overwritten here.
        if (StringUtils.isNotBlank(id)) {
            checkPrivilege(id);
        } else {
            // A head created through this path is stored as not submitted ("0"); an existing head
            // keeps whatever submitStatus the caller sent.
            popularizeProjectHead.setSubmitStatus("0");

        }

        String newValue = PopularizeStatusEnum.NEW.getValue();
        boolean needAudit = "1".equals(popularizeProjectHead.getIsNeedAudit());

        // Audit status is re-derived only while the project is still NEW; for other statuses the
        // caller's auditStatus is saved unchanged.
        if (newValue.equals(popularizeProjectHead.getPopularizeStatus())) {
            if (needAudit) {
                popularizeProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                popularizeProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
        }


        if (StringUtils.isBlank(popularizeProjectHead.getPopularizeNumber())) {
            // Only a blank number triggers code generation, so resaving a head that already has a
            // number keeps it.
            String code = invokeBaseRpcService.getNextCode("popularizeProjectManagerNumber", popularizeProjectVo);
            popularizeProjectHead.setPopularizeNumber(code);
        }
        saveChange(popularizeProjectVo);
    }

    private final HashMap<String, String> statusCheck = new HashMap<String, String>(2) {{
        put(AuditStatusEnum.AUDIT_NEW.getValue(), "");
        put(AuditStatusEnum.AUDIT_REJECT.getValue(), "");
    }};

    /**
     * 提交/修改后提交的 都走这个接口
     *
     * @param popularizeProjectHead
     */
    @Override
    @Transactional
    public void submitMain(PopularizeProjectHead popularizeProjectHead) {
        // Submitting a brand-new head (blank id) skips checkPrivilege because there is no stored
        // record to check yet.
        String id = popularizeProjectHead.getId();
        if (StringUtils.isNotBlank(id)) {
            checkPrivilege(id);
        }
        popularizeProjectHead.setSubmitStatus("1");

        String newValue = PopularizeStatusEnum.NEW.getValue();
        String doingValue = PopularizeStatusEnum.DOING.getValue();
        boolean needAudit = "1".equals(popularizeProjectHead.getIsNeedAudit());
        boolean needToSubmitAudit = false;


        // For a NEW head, audit is either requested (status becomes AUDIT_DOING and the workflow
        // is called after saving) or skipped, in which case the head moves straight to DOING.
        if (newValue.equals(popularizeProjectHead.getPopularizeStatus())) {
            if (needAudit) {
                popularizeProjectHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                needToSubmitAudit = true;

            } else {
                popularizeProjectHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                //无需审核就直接转进行中
                popularizeProjectHead.setPopularizeStatus(doingValue);

                // Called with the incoming id before saveChange runs, so for a head that has no id
                // yet this receives a blank value.
                popularizeProjectItemMapper.updateBase(id);
            }
        }

        List<PopularizePlanItem> popularizePlanItem = popularizeProjectHead.getPopularizePlanItem();
        if (popularizePlanItem != null) {
            popularizePlanItem.stream().filter(item -> newValue.equals(item.getItemStatus())
                    && doingValue.equals(popularizeProjectHead.getPopularizeStatus())).forEach(
                    planItem -> {
                        planItem.setItemStatus(popularizeProjectHead.getPopularizeStatus());
                        //保存计划时间的基准值
                        planItem.setPlanEndTimeBase(planItem.getPlanEndTime());
                        planItem.setPlanStartTimeBase(planItem.getPlanStartTime());
                        planItem.setPlanProjectPeriodBase(planItem.getPlanProjectPeriod());
                    }
            );
        }

        if (StringUtils.isBlank(popularizeProjectHead.getPopularizeNumber())) {
            String code = invokeBaseRpcService.getNextCode("popularizeProjectManagerNumber", popularizeProjectHead);
            popularizeProjectHead.setPopularizeNumber(code);
        }

        // saveChange takes a VO, so the head and its plan item list are wrapped in a new one here.
        PopularizeProjectManagerVo popularizeProjectManagerVo = new PopularizeProjectManagerVo();
        popularizeProjectManagerVo.setPopularizeProjectHead(popularizeProjectHead);
        popularizeProjectManagerVo.setPopularizePlanItem(popularizeProjectHead.getPopularizePlanItem());

        saveChange(popularizeProjectManagerVo);
        //审批部分
        if (needToSubmitAudit) {
            // Runs after saveChange so the head's id and number are set before they are sent as
            // the business id and subject.
            submitAudit(popularizeProjectHead);
        }
    }

    /**
     * Writes the head and replaces its plan items; on update, all plan items and top-man items of
     * the head are deleted first and the plan items from the VO are inserted again.
     */
    private void saveChange(PopularizeProjectManagerVo popularizeProjectVo) {

        // The login user supplies both the tenant account stamped on head and items and the user
        // passed to the child deletes.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();

        PopularizeProjectHead popularizeProjectHead = popularizeProjectVo.getPopularizeProjectHead();
        initSysPram(popularizeProjectHead);
        super.setHeadDefaultValue(popularizeProjectHead);

        // Set after setHeadDefaultValue, so the head always ends up with the logged-in user's
        // account.
        popularizeProjectHead.setElsAccount(elsAccount);

        String headId = popularizeProjectHead.getId();

        if (StringUtils.isNotBlank(popularizeProjectHead.getId())) {
            super.updateById(popularizeProjectHead);

            popularizeProjectItemMapper.deleteByHeadId(headId, loginUser);
            popularizeTopManItemMapper.deleteByHeadId(headId, loginUser);
        } else {
            // For a new head the id is only known after save, so headId is read again for use as
            // the items' foreign key.
            super.save(popularizeProjectHead);
            headId = popularizeProjectHead.getId();
        }
        List<PopularizePlanItem> planItems = popularizeProjectVo.getPopularizePlanItem();
        // 遍历完所有明细后，在循环条件中批量插入
        for (int i = 0; planItems != null && planItems.size() > 0
                && (i < planItems.size() || popularizeProjectItemMapper.insertBatchSomeColumn(planItems) < -10); i++) {
            PopularizePlanItem item = planItems.get(i);
            // Clearing the id makes the reinserted rows get new ids instead of reusing those of
            // the rows just deleted.
            item.setId(null);
            item.setElsAccount(elsAccount);
            item.setHeadId(headId);
            initSysPram(item);
        }
    }


    @Override
    @Transactional
    public boolean delete(String headId) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Cast to the concrete mapper type to reach its deleteByHeadId method, which the generic
        // base mapper lacks.
        PopularizeProjectHeadMapper mapper = (PopularizeProjectHeadMapper) super.baseMapper;
        int i = mapper.deleteByHeadId(headId, loginUser);
        if (i > 0) {
            popularizeProjectItemMapper.deleteByHeadId(headId, loginUser);
            popularizeTopManItemMapper.deleteByHeadId(headId, loginUser);
            return true;
        } else {
            // This exception is unchecked (delete declares no throws), so the transaction is
            // rolled back when nothing was deleted.
            throw new PopularizeProjectDataCheckException.Error(I18nUtil.translate("", "头部ID" + headId + "删除失败，确认状态或id是否正确"));
        }

    }

    @Override
    public void cancel(String id) {
        // checkPrivilege returns the loaded head, so only its status is changed before the update
        // writes the whole row back.
        PopularizeProjectHead popularizeProjectHead = checkPrivilege(id);
        popularizeProjectHead.setPopularizeStatus(PopularizeStatusEnum.CANCELLED.getValue());
        int count = baseMapper.updateById(popularizeProjectHead);
        // A zero count means updateById changed no row, which is reported as stale data asking the
        // user to refresh.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void finish(String id) {
        // Same flow as cancel, but the head moves to FINISH.
        PopularizeProjectHead popularizeProjectHead = checkPrivilege(id);
        popularizeProjectHead.setPopularizeStatus(PopularizeStatusEnum.FINISH.getValue());
        int count = baseMapper.updateById(popularizeProjectHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    private void submitAudit(PopularizeProjectHead popularizeProjectHead) {
        AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
        //业务id
        auditInputParamVO.setBusinessId(popularizeProjectHead.getId());
        //流程id
        if (StringUtils.isNotBlank(popularizeProjectHead.getFlowId())) {
            // The stored flowId is passed as the root process instance; it must parse as a long or
            // Long.parseLong throws NumberFormatException.
            auditInputParamVO.setRootProcessInstanceId(Long.parseLong(popularizeProjectHead.getFlowId()));
        }
        //业务类型
        auditInputParamVO.setBusinessType("popularProjectManagerFlow");
        //审批主题
        auditInputParamVO.setAuditSubject("推广项目单据:" + popularizeProjectHead.getPopularizeNumber());
        //审批的业务参数
        auditInputParamVO.setParams(JSONObject.toJSONString(popularizeProjectHead));

        workflowAuditRpcService.submit(auditInputParamVO);
    }


    /**
     * 仅查询不加锁，校验记录是否存在、是否属于当前租户以及是否正在审批中
     *
     * @param id
     * @return
     */
    private PopularizeProjectHead checkPrivilege(String id) {
        // Check order matters: existence, then tenant, then audit state, so each failure gets its
        // own exception subtype and message.
        PopularizeProjectHead popularizeProjectHead = super.getById(id);
        if (popularizeProjectHead == null) {
            throw new PopularizeProjectDataCheckException.NotExist(I18nUtil.translate("", "头部ID" + id + "的记录不存在，请核对该记录是否被删除"));
        }
        if (!TenantContext.getTenant().equals(popularizeProjectHead.getElsAccount())) {
            throw new PopularizeProjectDataCheckException.NoPermission(I18nUtil.translate("", "您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作"));
        }
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(popularizeProjectHead.getAuditStatus())) {
            throw new PopularizeProjectDataCheckException.InvalidState(I18nUtil.translate("", "不能操作正在审批中的数据（" + id + "）"));
        }
        return popularizeProjectHead;
    }

    @Override
    public PopularizeProjectHead getById(Serializable id) {

        PopularizeProjectHead popularizeProjectVo = super.getById(id);
        if (popularizeProjectVo != null && TenantContext.getTenant().equals(popularizeProjectVo.getElsAccount()) && new Integer(0).equals(popularizeProjectVo.getDeleted())) {
            String headId = popularizeProjectVo.getId();

            QueryWrapper<PopularizePlanItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(PopularizePlanItem::getHeadId, headId);
            List<PopularizePlanItem> popularizePlanItems = popularizeProjectItemMapper.selectList(queryWrapper);
            popularizeProjectVo.setPopularizePlanItem(popularizePlanItems);

            // Top-man items are loaded by a dedicated mapper query that takes the head id and the
            // login user.
            List<PopularizeTopManOfCooperItem> popularizeTopManItems = popularizeTopManItemMapper.selectListFromTalentCooper(headId, SysUtil.getLoginUser());
            popularizeProjectVo.setPopularizeTopmanItem(popularizeTopManItems);

            return popularizeProjectVo;
        }
        return null;
    }

    /**
     * Stamps audit fields: the creator and creation time are filled only when still null, while
     * the updater, update time and deleted flag (0) are overwritten on every call.
     */
    private void initSysPram(BaseEntity entity) {
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        entity.setCreateBy(entity.getCreateBy() == null ? subAccount : entity.getCreateBy());
        entity.setCreateTime(entity.getCreateTime() == null ? new Date() : entity.getCreateTime());
        entity.setUpdateBy(subAccount);
        entity.setDeleted(0);
        entity.setUpdateTime(new Date());
    }
}

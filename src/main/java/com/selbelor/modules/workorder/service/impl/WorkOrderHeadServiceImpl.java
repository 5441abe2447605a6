/*
 * Stores support work orders and their message records, and reports each user action on them to a
 * remote service through panshiUtil.callPanshi. Save, update and delete change a head and all of
 * its records inside one transaction; an update replaces the whole record list. Submit, close,
 * check, urgency and scoring each build a JSON body, call a named remote interface, and take a
 * false "success" flag in the reply as failure, with the error text taken from "message". A reply
 * whose send fails is still stored, marked as failed, so that retryRecord can send it again later.
 */
package com.selbelor.modules.workorder.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PanshiUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import com.selbelor.modules.workorder.enumerate.ContentTypeEnum;
import com.selbelor.modules.workorder.enumerate.RecordSendStatusEnum;
import com.selbelor.modules.workorder.enumerate.WorkOrderStatusEnum;
import com.selbelor.modules.workorder.mapper.WorkOrderHeadMapper;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;
import com.selbelor.modules.workorder.service.WorkOrderRecordService;
import com.selbelor.modules.workorder.vo.CheckResultVO;
import com.selbelor.modules.workorder.vo.ReplyVO;
import com.selbelor.modules.workorder.vo.ScoreResultVO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 工单列表
 */
@Service
public class WorkOrderHeadServiceImpl extends BaseServiceImpl<WorkOrderHeadMapper, WorkOrderHead> implements WorkOrderHeadService {

    /**
     * Owns the child record rows; every head operation that changes records goes through it.
     */
    @Autowired
    private WorkOrderRecordService workOrderRecordService;
    /**
     * Sends requests to the remote service; each call takes an interface code and a JSON body and
     * returns a JSONObject with "success", "message" and, for submit, "result".
     */
    @Autowired
    private PanshiUtil panshiUtil;
    /**
     * Read from the jar manifest and sent as the app version on submit; it is null when the
     * package has no manifest implementation version.
     */
    private String version = getClass().getPackage().getImplementationVersion();

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(WorkOrderHead workOrderHead, List<WorkOrderRecord> workOrderRecordList) {
        // The current tenant becomes the submitter, and every new order starts in NEW status,
        // whatever the caller sent.
        workOrderHead.setSubmitAccount(TenantContext.getTenant());
        workOrderHead.setOrderStatus(WorkOrderStatusEnum.NEW.getValue());
        baseMapper.insert(workOrderHead);
        insertData(workOrderHead, workOrderRecordList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(WorkOrderHead workOrderHead, List<WorkOrderRecord> workOrderRecordList) {
        // A count of zero means no row matched the id (for example, another user has already
        // changed or removed it), and Assert then throws before any records are touched.
        int count = this.baseMapper.updateById(workOrderHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Records are replaced, not merged: all existing children are deleted, then the incoming
        // list is inserted, so a record left out of the list is lost.
        workOrderRecordService.deleteByMainId(workOrderHead.getId());
        insertData(workOrderHead, workOrderRecordList);
    }

    private void insertData(WorkOrderHead workOrderHead, List<WorkOrderRecord> workOrderRecordList) {
        // A null or empty list inserts nothing, so an update with no records leaves the head with
        // none.
        if (!CollectionUtils.isEmpty(workOrderRecordList)) {
            for (WorkOrderRecord entity : workOrderRecordList) {
                //外键设置
                entity.setHeadId(workOrderHead.getId());
                // Copies system parameters from the head onto each record, so the children carry
                // the same values as their parent.
                SysUtil.setSysParam(entity, workOrderHead);
            }
            // Saves the records in batches of 2000 rows.
            workOrderRecordService.saveBatch(workOrderRecordList, 2000);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Children are deleted before the head, so no record is left pointing at a missing head.
        workOrderRecordService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void submit(WorkOrderHead workOrderHead) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        workOrderHead.setElsAccount(TenantContext.getTenant());
        // Without a logged-in user, a fixed company name is used.
        workOrderHead.setCompanyName(loginUser != null ? loginUser.getEnterpriseName() : "示例科技");
        workOrderHead.setSubmitAccount(TenantContext.getTenant());
        workOrderHead.setSubmitTime(new Date());
        // Flags the order as sent to the remote service.
        workOrderHead.setSend("1");
        workOrderHead.setAppVersion(version);
        // A blank id means the order was never saved, so it gets a fresh id and is inserted first;
        // an order with an id is taken to exist already and is not written here.
        if (StrUtil.isBlank(workOrderHead.getId())) {
            workOrderHead.setId(IdWorker.getIdStr());
            baseMapper.insert(workOrderHead);
        }
        // The head is serialized as a whole, so every field that is set goes to "createWorkOrder",
        // along with the operator under "optBy".
        JSONObject body = JSON.parseObject(JSON.toJSONString(workOrderHead));
        body.put("optBy", getLoginSubAndName());
        JSONObject resultObj = panshiUtil.callPanshi("createWorkOrder", body);
        if (!resultObj.getBooleanValue("success")) {
            throw new ELSBootException("提交工单失败！" + resultObj.getString("message"));
        }
        // The "result" object from the remote reply is turned into a head and written back by its
        // id, so remote-assigned values replace the local ones.
        this.baseMapper.updateById(JSON.parseObject(resultObj.getJSONObject("result").toString(), WorkOrderHead.class));
    }

    /**
     * Builds the shared request body: the head id as "id", the head's current status, and the
     * record serialized under "record".
     */
    private JSONObject getRecordBody(String currentStatus, WorkOrderRecord record) {
        JSONObject body = new JSONObject();
        body.put("id", record.getHeadId());
        body.put("currentStatus", currentStatus);
        JSONObject recordObj = JSON.parseObject(JSON.toJSONString(record));
        body.put("record", recordObj);
        return body;
    }

    /**
     * Creates an unsaved record with a new id, content type OUR (our side's message), the current
     * tenant and creator, and the current time; callers decide whether and when to save it.
     */
    private WorkOrderRecord buidRecord(String headId, String content) {
        WorkOrderRecord record = new WorkOrderRecord();
        record.setId(IdWorker.getIdStr());
        record.setHeadId(headId);
        record.setContentType(ContentTypeEnum.OUR.getValue());
        record.setContent(content);
        record.setElsAccount(TenantContext.getTenant());
        record.setCreateBy(getLoginSubAndName());
        record.setCreateTime(new Date());
        return record;
    }

    /**
     * Never throws on a remote failure: it only marks the record SEND_FAILED with the remote
     * message, or SEND_SUCCESS, and leaves saving to the caller.
     */
    private void callInterface(String interfaceCode, String orderStatus, String projectId, WorkOrderRecord record) {
        JSONObject body = getRecordBody(orderStatus, record);
        JSONObject resultObj = panshiUtil.callPanshi(interfaceCode, body);
        if (!resultObj.getBooleanValue("success")) {
            log.error("callInterface_failed:" + resultObj.getString("message"));
            record.setSendStatus(RecordSendStatusEnum.SEND_FAILED.getValue());
            record.setErrorMsg(resultObj.getString("message"));
        } else {
            record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
        }
    }

    /**
     * 回复消息
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public WorkOrderRecord reply(ReplyVO replyVO) {
        WorkOrderHead workOrderHead = baseMapper.selectById(replyVO.getId());
        WorkOrderRecord record = buidRecord(workOrderHead.getId(), replyVO.getContent());
        record.setHeadId(replyVO.getId());
        record.setContentType(ContentTypeEnum.OUR.getValue());
        record.setContent(replyVO.getContent());
        // The send result is stored on the record, which is saved whichever way it went, so a
        // failed reply stays visible and can be resent.
        this.callInterface("sendRecord", workOrderHead.getOrderStatus(), workOrderHead.getProjectId(), record);
        workOrderRecordService.save(record);
        return record;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void close(ReplyVO replyVO) {
        WorkOrderHead workOrderHead = baseMapper.selectById(replyVO.getId());
        if (workOrderHead == null) {
            throw new ELSBootException("工单ID不存在！");
        }
        // Checks run in order: the id must exist, the order must not already be FINISHED, and the
        // caller must be in the submitting tenant and be its creator sub-account.
        if (WorkOrderStatusEnum.FINISHED.getValue().equals(workOrderHead.getOrderStatus())) {
            throw new ELSBootException("已经关闭的工单不能再操作！");
        }
        if (!TenantContext.getTenant().equals(workOrderHead.getSubmitAccount()) || !SysUtil.getLoginUser().getSubAccount().equals(workOrderHead.getCreateBy())) {
            throw new ELSBootException("只有提单人可以操作！");
        }
        // A fresh entity holding only id, status and completion time, so the update changes only
        // those fields.
        WorkOrderHead update = new WorkOrderHead();
        update.setId(replyVO.getId());
        update.setOrderStatus(WorkOrderStatusEnum.FINISHED.getValue());
        update.setCompleteTime(new Date());
        baseMapper.updateById(update);
        // The record text joins the operator, a fixed closing notice and the caller's remark,
        // separated by an HTML line break.
        WorkOrderRecord record = buidRecord(replyVO.getId(), getLoginSubAndName() + " 已将工单关闭！如有疑问请再次提交工单。<br>备注：" + replyVO.getContent());
        JSONObject body = getRecordBody(update.getOrderStatus(), record);
        body.put("optBy", getLoginSubAndName());
        // The local status is written before the remote call; the close record is saved only after
        // the remote side reports success.
        JSONObject resultObj = panshiUtil.callPanshi("closeWorkOrder", body);
        if (!resultObj.getBooleanValue("success")) {
            log.error("callInterface_failed:" + resultObj.getString("message"));
            throw new ELSBootException("关闭工单失败！" + resultObj.getString("message"));
        } else {
            record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
            workOrderRecordService.save(record);
        }
    }

    @Override
    public void retryRecord(WorkOrderRecord record) {
        WorkOrderHead head = baseMapper.selectById(record.getHeadId());
        this.callInterface("sendRecord", head.getOrderStatus(), head.getProjectId(), record);
        workOrderRecordService.updateById(record);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void check(CheckResultVO resultVO) {
        WorkOrderHead workOrderHead = baseMapper.selectById(resultVO.getId());
        if (workOrderHead == null) {
            throw new ELSBootException("工单ID不存在！");
        }
        if (WorkOrderStatusEnum.FINISHED.getValue().equals(workOrderHead.getOrderStatus())) {
            throw new ELSBootException("已经关闭的工单不能再操作！");
        }
        if (!TenantContext.getTenant().equals(workOrderHead.getSubmitAccount()) || !SysUtil.getLoginUser().getSubAccount().equals(workOrderHead.getCreateBy())) {
            throw new ELSBootException("只有提单人可以操作！");
        }
        WorkOrderHead update = new WorkOrderHead();
        String checkResult = "工单验证通过！";
        String orderStatus = WorkOrderStatusEnum.FINISHED.getValue();
        update.setCompleteTime(new Date());
        // Only "0" counts as a failed check: the order goes back to IN_PROGRESS with a null
        // completion time and the "not passed" text. Any other value, null included, closes it as
        // FINISHED with the current time.
        if ("0".equals(resultVO.getCheckResult())) {
            orderStatus = WorkOrderStatusEnum.IN_PROGRESS.getValue();
            checkResult = "工单验证不通过！";
            update.setCompleteTime(null);
        }
        update.setId(resultVO.getId());
        update.setOrderStatus(orderStatus);
        baseMapper.updateById(update);
        WorkOrderRecord record = buidRecord(resultVO.getId(), checkResult + "<br>备注：" + resultVO.getContent());
        JSONObject body = getRecordBody(update.getOrderStatus(), record);
        body.put("optBy", getLoginSubAndName());
        // As with close, the status update comes first and the check record is saved only when
        // "checkWorkOrder" succeeds.
        JSONObject resultObj = panshiUtil.callPanshi("checkWorkOrder", body);
        if (!resultObj.getBooleanValue("success")) {
            log.error("callInterface_failed:" + resultObj.getString("message"));
            throw new ELSBootException("工单验证提交失败！" + resultObj.getString("message"));
        } else {
            record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
            workOrderRecordService.save(record);
        }
    }

    @Override
    public void urgent(ReplyVO replyVO) {
        // Uses the id from the request as the head id without loading the head, so no existence or
        // ownership check runs.
        WorkOrderRecord record = buidRecord(replyVO.getId(), getLoginSubAndName() + "发起工单催办。<br>备注：" + replyVO.getContent());
        // An empty current status is sent, because no head is read here.
        JSONObject body = getRecordBody("", record);
        body.put("optBy", getLoginSubAndName());
        JSONObject resultObj = panshiUtil.callPanshi("urgentRequest", body);
        if (!resultObj.getBooleanValue("success")) {
            log.error("callInterface_failed:" + resultObj.getString("message"));
            throw new ELSBootException("工单催办失败！" + resultObj.getString("message"));
        } else {
            record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
            workOrderRecordService.save(record);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void score(ScoreResultVO resultVO) {
        WorkOrderHead workOrderHead = baseMapper.selectById(resultVO.getId());
        if (workOrderHead == null) {
            throw new ELSBootException("工单ID不存在！");
        }
        // A score flag of "1" marks an order as already rated, so each order can be rated only
        // once.
        if ("1".equals(workOrderHead.getScore())) {
            throw new ELSBootException("已经评分的工单不能再次评分！");
        }
        if (!TenantContext.getTenant().equals(workOrderHead.getSubmitAccount()) || !SysUtil.getLoginUser().getSubAccount().equals(workOrderHead.getCreateBy())) {
            throw new ELSBootException("只有提单人可以操作！");
        }
        WorkOrderHead update = new WorkOrderHead();
        // Copies the matching properties of the request onto the update entity, including the id
        // and the three ratings.
        BeanUtils.copyProperties(resultVO, update);
        // The request's remark goes into the record text, not onto the head, so it is cleared
        // before the update.
        update.setContent(null);
        update.setScore("1");
        baseMapper.updateById(update);
        StringBuilder builder = new StringBuilder();
        // Example: speed 5, quality 4 and attitude 5 give "处理速度：5 分<br>服务质量：4 分<br>服务态度：5
        // 分<br>备注：" followed by the remark.
        builder.append("处理速度：").append(resultVO.getProcessSpeed()).append(" 分<br>");
        builder.append("服务质量：").append(resultVO.getServiceQuality()).append(" 分<br>");
        builder.append("服务态度：").append(resultVO.getServiceAttitude()).append(" 分<br>");
        builder.append("备注：").append(resultVO.getContent());
        WorkOrderRecord record = buidRecord(workOrderHead.getId(), builder.toString());
        JSONObject body = getRecordBody(update.getOrderStatus(), record);
        // The three ratings are also sent as separate fields, next to the record that holds the
        // formatted text.
        body.put("processSpeed", resultVO.getProcessSpeed());
        body.put("serviceQuality", resultVO.getServiceQuality());
        body.put("serviceAttitude", resultVO.getServiceAttitude());
        body.put("optBy", getLoginSubAndName());
        JSONObject resultObj = panshiUtil.callPanshi("scoreWorkOrder", body);
        if (!resultObj.getBooleanValue("success")) {
            log.error("callInterface_failed:" + resultObj.getString("message"));
            throw new ELSBootException("工单评分提交失败！" + resultObj.getString("message"));
        } else {
            record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
            workOrderRecordService.save(record);
        }
    }

}

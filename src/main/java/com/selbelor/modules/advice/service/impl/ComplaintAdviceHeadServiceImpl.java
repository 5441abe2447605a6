/*
 * Manages complaint/advice heads and their conversation records, keeping the local rows in step
 * with a remote service reached through panshiUtil.callPanshi. saveMain, updateMain and deleteMain
 * touch only the local tables. submit, sendMsg, close and score each build a JSON body, call a
 * remote interface and then persist the result. buidRecord and getRecordBody shape every outgoing
 * record, callInterface turns a remote failure into a stored send status, and saveOperationRecord
 * appends to the operation log. Close and score require the caller to match the head's
 * submitAccount and createBy, which submit itself sets.
 */
package com.selbelor.modules.advice.service.impl;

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
import com.selbelor.modules.advice.entity.ComplaintAdviceHead;
import com.selbelor.modules.advice.entity.ComplaintAdviceOperateRecord;
import com.selbelor.modules.advice.entity.ComplaintAdviceRecord;
import com.selbelor.modules.advice.enumerate.AdviceOperationTypeEnum;
import com.selbelor.modules.advice.enumerate.AdviceStatusEnum;
import com.selbelor.modules.advice.mapper.ComplaintAdviceHeadMapper;
import com.selbelor.modules.advice.service.ComplaintAdviceHeadService;
import com.selbelor.modules.advice.service.ComplaintAdviceOperateRecordService;
import com.selbelor.modules.advice.service.ComplaintAdviceRecordService;
import com.selbelor.modules.advice.vo.OperateVO;
import com.selbelor.modules.workorder.enumerate.ContentTypeEnum;
import com.selbelor.modules.workorder.enumerate.RecordSendStatusEnum;
import com.selbelor.modules.workorder.vo.ScoreResultVO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class ComplaintAdviceHeadServiceImpl extends BaseServiceImpl<ComplaintAdviceHeadMapper, ComplaintAdviceHead> implements ComplaintAdviceHeadService {

	/**
	 * Child records are written through this service; operation-log entries go through the next
	 * one.
	 */
	@Autowired
	private ComplaintAdviceRecordService complaintAdviceRecordService;
	@Autowired
	private ComplaintAdviceOperateRecordService complaintAdviceOperateRecordService;
	@Autowired
	private PanshiUtil panshiUtil;

	/**
	 * Read from the jar manifest's Implementation-Version. It is null when the class is not loaded
	 * from a packaged jar that declares one, and it is copied onto every submitted head as
	 * appVersion.
	 */
	private String version = this.getClass().getPackage().getImplementationVersion();
	
	/**
	 * Every head created this way starts as NEW; only submit moves a head to IN_PROGRESS.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ComplaintAdviceHead complaintAdviceHead, List<ComplaintAdviceRecord> complaintAdviceRecordList) {
		complaintAdviceHead.setAdviceStatus(AdviceStatusEnum.NEW.getValue());
		this.baseMapper.insert(complaintAdviceHead);
		insertData(complaintAdviceHead, complaintAdviceRecordList);
	}

	/**
	 * updateById returns 0 when no row matched, so a head that was deleted meanwhile makes Assert
	 * throw before any child is touched. The children are then replaced wholesale, so an empty
	 * list leaves the head with none.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ComplaintAdviceHead complaintAdviceHead, List<ComplaintAdviceRecord> complaintAdviceRecordList) {
		int count = this.baseMapper.updateById(complaintAdviceHead);
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		complaintAdviceRecordService.deleteByMainId(complaintAdviceHead.getId());
		insertData(complaintAdviceHead, complaintAdviceRecordList);
	}

	/**
	 * A null or empty list writes nothing. Each record gets the head's id as its foreign key, and
	 * SysUtil.setSysParam receives the head as its source; the rows are then saved in batches of
	 * 2000.
	 */
	private void insertData(ComplaintAdviceHead complaintAdviceHead, List<ComplaintAdviceRecord> complaintAdviceRecordList) {
		if (!CollectionUtils.isEmpty(complaintAdviceRecordList)) {
			for (ComplaintAdviceRecord entity : complaintAdviceRecordList) {
				// 外键设置
				entity.setHeadId(complaintAdviceHead.getId());
				SysUtil.setSysParam(entity,complaintAdviceHead);
			}
			complaintAdviceRecordService.saveBatch(complaintAdviceRecordList, 2000);
		}
	}

	/**
	 * Children are removed before the head, inside one transaction, so a failure in either delete
	 * rolls back both.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		complaintAdviceRecordService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	/**
	 * A blank id inserts the head here; a head that already has an id is not inserted. Any head is
	 * written back only after the remote create succeeds.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void submit(ComplaintAdviceHead complaintAdviceHead) {
		complaintAdviceHead.setElsAccount(TenantContext.getTenant());
		complaintAdviceHead.setCompanyName(SysUtil.getLoginUser().getEnterpriseName());
		complaintAdviceHead.setSubmitAccount(TenantContext.getTenant());
		complaintAdviceHead.setSubmitSubAccount(getLoginSubAndName());
		complaintAdviceHead.setSubmitTime(new Date());
		complaintAdviceHead.setAppVersion(version);
		complaintAdviceHead.setCreateBy(SysUtil.getLoginUser().getSubAccount());
		complaintAdviceHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
		complaintAdviceHead.setAdviceStatus(AdviceStatusEnum.IN_PROGRESS.getValue());
		if (StrUtil.isBlank(complaintAdviceHead.getId())) {
			// 无ID时新增
			this.baseMapper.insert(complaintAdviceHead);
		}
		// The log entry is saved before the remote call. A failed call throws an unchecked
		// exception, which rolls back this entry and the insert.
		saveOperationRecord(complaintAdviceHead, AdviceOperationTypeEnum.SUBMIT.getValue(), "提交单据", null);
		// callPanshi
		JSONObject body = JSON.parseObject(JSON.toJSONString(complaintAdviceHead));
		body.put("optBy", getLoginSubAndName());
		JSONObject object = panshiUtil.callPanshi("createAdvice", body);
		// getBooleanValue yields false when "success" is absent, so a reply without that flag
		// counts as a failure.
		if (!object.getBooleanValue("success")) {
			throw new ELSBootException("提交单据失败！" + object.getString("message"));
		} else {
			// The remote "result" object is mapped onto a ComplaintAdviceHead and updated by its
			// id, so the values returned by the remote side overwrite the local ones.
			this.baseMapper.updateById(JSON.parseObject(object.getJSONObject("result").toString(), ComplaintAdviceHead.class));
		}
	}

	/**
	 * Builds one operation-log row from the head's identifying fields, the current user and the
	 * time; recipient is passed as null by every caller here.
	 */
	private void saveOperationRecord(ComplaintAdviceHead complaintAdviceHead, String optType, String content, String recipient) {
		ComplaintAdviceOperateRecord record = new ComplaintAdviceOperateRecord();
		record.setOperationPerson(getLoginSubAndName());
		record.setOperationTime(new Date());
		record.setOperationType(optType);
		record.setProjectName(complaintAdviceHead.getProjectName());
		record.setAdviceId(complaintAdviceHead.getId());
		record.setAdviceNumber(complaintAdviceHead.getAdviceNumber());
		record.setTitle(complaintAdviceHead.getTitle());
		record.setRemark(content);
		record.setRecipient(recipient);
		complaintAdviceOperateRecordService.save(record);
	}

	/**
	 * The id comes from IdWorker at once, so a record already has its id when it is serialized
	 * into a remote body, before it is ever saved.
	 */
	private ComplaintAdviceRecord buidRecord(String headId, String content) {
		ComplaintAdviceRecord record = new ComplaintAdviceRecord();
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
	 * Unlike submit, close and score, this never throws on a remote failure. It marks the record
	 * SEND_FAILED with the remote message, or SEND_SUCCESS otherwise, and the caller saves the
	 * record either way.
	 */
	private void callInterface(String interfaceCode, String adviceStatus, String projectId, ComplaintAdviceRecord record) {
		// callPanshi
		JSONObject body = getRecordBody(adviceStatus, record);
		JSONObject object = panshiUtil.callPanshi(interfaceCode, body);
		if (!object.getBooleanValue("success")) {
			log.error("confirmWorkOrder_failed:" + object.getString("message"));
			record.setSendStatus(RecordSendStatusEnum.SEND_FAILED.getValue());
			record.setErrorMsg(object.getString("message"));
		} else {
			record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
		}
	}

	/**
	 * Body shape: {"id": headId, "currentStatus": status, "record": {...}}. The record is
	 * round-tripped through JSON so that it nests as an object rather than a string.
	 */
	private JSONObject getRecordBody(String currentStatus, ComplaintAdviceRecord record) {
		JSONObject body = new JSONObject();
		body.put("id", record.getHeadId());
		body.put("currentStatus", currentStatus);
		JSONObject recordObj = JSON.parseObject(JSON.toJSONString(record));
		body.put("record", recordObj);
		return body;
	}

	/**
	 * The head must exist. The record is saved even when sending fails, keeping its SEND_FAILED
	 * status and error text so retryRecord can resend it later.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public ComplaintAdviceRecord sendMsg(OperateVO operateVO) {
		ComplaintAdviceHead adviceHead = this.baseMapper.selectById(operateVO.getId());
		if (adviceHead == null) {
			throw new ELSBootException("ID 不存在！");
		}
		ComplaintAdviceRecord record = buidRecord(adviceHead.getId(), operateVO.getContent());
		record.setHeadId(operateVO.getId());
		record.setContentType(ContentTypeEnum.OUR.getValue());
		record.setContent(operateVO.getContent());
		callInterface("sendAdviceRecord", adviceHead.getAdviceStatus(), adviceHead.getProjectId(), record);
		complaintAdviceRecordService.save(record);
		return record;
	}

	/**
	 * Resends a record that was already stored under the same id, then overwrites its send status
	 * and error message with the new outcome.
	 */
	@Override
	public ComplaintAdviceRecord retryRecord(ComplaintAdviceRecord record) {
		ComplaintAdviceHead adviceHead = this.baseMapper.selectById(record.getHeadId());
		if (adviceHead == null) {
			throw new ELSBootException("ID 不存在！");
		}
		callInterface("sendAdviceRecord", adviceHead.getAdviceStatus(), adviceHead.getProjectId(), record);
		complaintAdviceRecordService.updateById(record);
		return record;
	}

	/**
	 * The caller must match the head's submitAccount and its createBy sub-account, or the close is
	 * refused.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void close(OperateVO operateVO) {
		ComplaintAdviceHead adviceHead = this.baseMapper.selectById(operateVO.getId());
		if (adviceHead == null) {
			throw new ELSBootException("ID 不存在！");
		}
		if (!TenantContext.getTenant().equals(adviceHead.getSubmitAccount()) || !SysUtil.getLoginUser().getSubAccount().equals(adviceHead.getCreateBy())) {
			throw new ELSBootException("只有提单人可以操作！");
		}
		// A sparse entity that carries only the id, the status and the completion time, so
		// updateById changes just those columns.
		ComplaintAdviceHead update = new ComplaintAdviceHead();
		update.setId(operateVO.getId());
		update.setAdviceStatus(AdviceStatusEnum.CLOSE.getValue());
		update.setCompleteTime(new Date());
		this.baseMapper.updateById(update);
		saveOperationRecord(adviceHead, AdviceOperationTypeEnum.CLOSE.getValue(), operateVO.getContent(), null);
		ComplaintAdviceRecord record = buidRecord(adviceHead.getId(), getLoginSubAndName() + " 已将单据关闭！如有疑问请再次提交。<br>关单备注：" + operateVO.getContent());
		// callPanshi
		JSONObject body = getRecordBody(adviceHead.getAdviceStatus(), record);
		body.put("optBy", getLoginSubAndName());
		JSONObject object = panshiUtil.callPanshi("closeAdvice", body);
		// A failed remote close throws, which rolls back the status update and the log entry; the
		// closing message record is saved only after success.
		if (!object.getBooleanValue("success")) {
			log.error("callInterface_failed:" + object.getString("message"));
			throw new ELSBootException("关闭工单失败！" + object.getString("message"));
		} else {
			record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
		}
		complaintAdviceRecordService.save(record);
	}

	/**
	 * A head may be scored once only: score "1" marks it as done, and it is checked before
	 * ownership.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void score(ScoreResultVO resultVO) {
		ComplaintAdviceHead adviceHead = this.baseMapper.selectById(resultVO.getId());
		if (adviceHead == null) {
			throw new ELSBootException("ID 不存在！");
		}
		if ("1".equals(adviceHead.getScore())) {
			throw new ELSBootException("已经评分不能再次评分！");
		}
		if (!TenantContext.getTenant().equals(adviceHead.getSubmitAccount()) || !SysUtil.getLoginUser().getSubAccount().equals(adviceHead.getCreateBy())) {
			throw new ELSBootException("只有提单人可以操作！");
		}
		ComplaintAdviceHead update = new ComplaintAdviceHead();
		// Same-named properties, including the id, are copied from resultVO. content is then
		// cleared so the remark ends up only in the record text, not on the head.
		BeanUtils.copyProperties(resultVO,update);
		update.setContent(null);
		update.setScore("1");
		this.baseMapper.updateById(update);
		// For example, speeds 5, 4 and 5 with remark "ok" give "处理速度：5 分<br>服务质量：4 分<br>服务态度：5
		// 分<br>备注：ok".
		StringBuilder builder = new StringBuilder();
		builder.append("处理速度：").append(resultVO.getProcessSpeed()).append(" 分<br>");
		builder.append("服务质量：").append(resultVO.getServiceQuality()).append(" 分<br>");
		builder.append("服务态度：").append(resultVO.getServiceAttitude()).append(" 分<br>");
		builder.append("备注：").append(resultVO.getContent());
		ComplaintAdviceRecord record = buidRecord(adviceHead.getId(), builder.toString());
		// callPanshi
		JSONObject body = getRecordBody(adviceHead.getAdviceStatus(), record);
		body.put("processSpeed",resultVO.getProcessSpeed());
		body.put("serviceQuality",resultVO.getServiceQuality());
		body.put("serviceAttitude",resultVO.getServiceAttitude());
		// On failure the exception rolls back the score update; the record is saved only after a
		// successful call.
		JSONObject object = panshiUtil.callPanshi("scoreAdvice", body);
		if (!object.getBooleanValue("success")) {
			log.error("callInterface_failed:" + object.getString("message"));
			throw new ELSBootException("评分提交失败！" + object.getString("message"));
		} else {
			record.setSendStatus(RecordSendStatusEnum.SEND_SUCCESS.getValue());
		}
		complaintAdviceRecordService.save(record);
	}
}

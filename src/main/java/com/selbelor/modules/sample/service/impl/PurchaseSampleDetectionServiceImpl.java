/*
 * Stores sample-detection headers with their item rows and attachments, and submits them to a
 * remote approval flow. saveMain and updateMain both normalise the applicant and then hand off to
 * insertData, which stamps every item and attachment with the header's id before batch insertion.
 * updateMain first deletes the old items and attachments, so an update replaces them wholesale.
 * submitAudit builds a JSON payload, sends it through callSAPInterFace and, if the reply reports
 * no error, stores the returned flow id and an in-progress audit status.
 */
package com.selbelor.modules.sample.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;
import com.selbelor.modules.sample.mapper.PurchaseSampleDetectionItemMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleDetectionMapper;
import com.selbelor.modules.sample.service.PurchaseSampleDetectionService;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 抽样检测
 */
@Service
public class PurchaseSampleDetectionServiceImpl extends BaseServiceImpl<PurchaseSampleDetectionMapper, PurchaseSampleDetection> implements PurchaseSampleDetectionService {

	@Autowired
	private PurchaseSampleDetectionMapper purchaseSampleDetectionMapper;
	@Autowired
	private PurchaseSampleDetectionItemMapper purchaseSampleDetectionItemMapper;
	/**
	 * Used here to generate detection numbers and to insert and delete attachment records.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SrmCallInterfaceUtil srmCallInterfaceUtil;

	/**
	 * The header is inserted first because insertData copies its id onto every item and
	 * attachment; a RuntimeException anywhere rolls back the transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSampleDetection purchaseSampleDetection, List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// A number is generated only when the caller left it blank, so a supplied number is kept
		// as is.
		if (StringUtils.isBlank(purchaseSampleDetection.getSampleDetectionNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmSampleDetection", purchaseSampleDetection);
			purchaseSampleDetection.setSampleDetectionNumber(nextCode);
		}
		String application = purchaseSampleDetection.getApplicant();
		// An applicant such as "u01_Name" is cut at the first underscore and stored as "u01";
		// values without an underscore stay unchanged.
		if (StringUtils.isNotBlank(application) && application.contains("_")) {
			String[] arr = application.split("_");
			purchaseSampleDetection.setApplicant(arr[0]);
		}
		purchaseSampleDetectionMapper.insert(purchaseSampleDetection);
		super.setHeadDefaultValue(purchaseSampleDetection);
		insertData(purchaseSampleDetection, purchaseSampleDetectionItemList, purchaseAttachmentList);
	}

	/**
	 * Overwrites the header by id, then deletes all its items and attachments and reinserts the
	 * lists given, so rows left out of the lists are gone afterwards and a null or empty list
	 * leaves that child set empty.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSampleDetection purchaseSampleDetection, List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		String application = purchaseSampleDetection.getApplicant();
		if (StringUtils.isNotBlank(application) && application.contains("_")) {
			String[] arr = application.split("_");
			purchaseSampleDetection.setApplicant(arr[0]);
		}
		purchaseSampleDetectionMapper.updateById(purchaseSampleDetection);
		purchaseSampleDetectionItemMapper.deleteByMainId(purchaseSampleDetection.getId());
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSampleDetection.getId());
		insertData(purchaseSampleDetection, purchaseSampleDetectionItemList, purchaseAttachmentList);
	}

	/**
	 * The header must already carry its id and number, since both are copied onto each item; null
	 * or empty lists are skipped, so no batch insert runs without rows.
	 */
	private void insertData(PurchaseSampleDetection purchaseSampleDetection, List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		if (!CollectionUtils.isEmpty(purchaseSampleDetectionItemList)) {
			for (PurchaseSampleDetectionItem entity : purchaseSampleDetectionItemList) {
				//外键设置
				entity.setHeadId(purchaseSampleDetection.getId());
				entity.setSampleDetectionNumber(purchaseSampleDetection.getSampleDetectionNumber());
				SysUtil.setSysParam(entity, purchaseSampleDetection);
			}
			if (!purchaseSampleDetectionItemList.isEmpty()) {
				purchaseSampleDetectionItemMapper.insertBatchSomeColumn(purchaseSampleDetectionItemList);
			}
		}
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
				// Clearing the id makes every attachment a new row, even one resent by updateMain
				// after its old row was deleted, and each also gets a fresh relation id from
				// IdWorker.
				attachment.setId(null);
				attachment.setHeadId(purchaseSampleDetection.getId());
				attachment.setRelationId(IdWorker.getIdStr());
				attachment.setUploadElsAccount(purchaseSampleDetection.getElsAccount());
				attachment.setBusinessType("sampleDetection");
				attachment.setSendStatus("0");
				SysUtil.setSysParam(attachment, purchaseSampleDetection);
			}
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseSampleDetectionItemMapper.deleteByMainId(id);
		purchaseSampleDetectionMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// For each id, items, attachments and then the header are deleted; ids are handled as
		// Serializable and turned back into strings for the by-main-id calls.
		for (Serializable id : idList) {
			purchaseSampleDetectionItemMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseSampleDetectionMapper.deleteById(id);
		}
	}

	/**
	 * Sends the selected records as one approval request; an empty or unmatched id list does
	 * nothing.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitAudit(List<String> idList) {
		List<PurchaseSampleDetection> submitAuditLists = this.listByIds(idList);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		if (!submitAuditLists.isEmpty()) {
			// Only the first loaded record supplies the header fields and item rows sent, yet
			// every loaded record receives the resulting flow id and status below.
			PurchaseSampleDetection purchaseSampleDetection = submitAuditLists.get(0);
			Map<String, Object> all = new HashMap<>();
			List<Map<String, Object>> dt1 = new ArrayList<>();
			List<PurchaseSampleDetectionItem> itemList = this.purchaseSampleDetectionItemMapper.selectByMainId(purchaseSampleDetection.getId());
			if (!CollectionUtils.isEmpty(itemList)) {
				// Each item becomes one map in the dt1 list under the remote form's field keys;
				// null item values are left out by JSON.toJSONString by default.
				itemList.forEach(item -> {
					Map<String, Object> map = new HashMap<>();
					map.put("ypmc", item.getName());
					map.put("ypbm", item.getSampleCode());
					map.put("ypxh", item.getModel());
					map.put("ypsl", item.getQuantity());
					map.put("dw", item.getUnit());
					map.put("jcxmjyq", item.getDemand());
					map.put("bz", item.getRemark());
					dt1.add(map);
				});
			}
			Map<String, Object> details = new HashMap<>();
			details.put("dt1", dt1);
			all.put("details", details);
			all.put("formid", purchaseSampleDetection.getFormId());
			all.put("djlx", "W");
			all.put("origin", "SRM");
			// Four of these fields carry the logged-in user's sub-account, and the request date is
			// today's date in the yyyy-MM-dd form set above.
			all.put("createrid", SysUtil.getLoginUser().getSubAccount());
			all.put("sqrq", dateFormat.format(new Date()));
			all.put("szbm", SysUtil.getLoginUser().getSubAccount());
			all.put("szgs", SysUtil.getLoginUser().getSubAccount());
			all.put("sqr", SysUtil.getLoginUser().getSubAccount());
			all.put("wtdh", purchaseSampleDetection.getSampleDetectionNumber());
			all.put("sqrlxfs", purchaseSampleDetection.getFbk2());
			String requestJson = JSON.toJSONString(all);
			ReturnSRMBaseVO returnSRMBaseVO = this.callSAPInterFace(SrmInterfaceCodeEnum.SUBMIT_SAMPLE_DETECTION.getValue(), requestJson);
			// The reply's data string is parsed again as JSON; a code of 1 or an errorCode of
			// "002" throws with the returned message, which aborts before any record is updated.
			JSONObject jsonObject = JSON.parseObject(returnSRMBaseVO.getData());
			// 判断返回数据code
			Integer code = (Integer) jsonObject.get("code");
			if (null != code) {
				if (code == 1) {
					throw new RuntimeException("提交创建OA流程错误:" + (String) jsonObject.get("msg"));
				}
			}
			String errorCode = (String) jsonObject.get("errorCode");
			if (StringUtils.isNotBlank(errorCode) && errorCode.equals("002")) {
				throw new RuntimeException("提交创建OA流程错误:" + (String) jsonObject.get("msg"));
			}
			// Otherwise the data value is taken as the flow id and stored, with the in-progress
			// audit status, on each loaded record in one batch update.
			String data = (String) jsonObject.get("data");
			submitAuditLists.forEach(detection -> detection.setFlowId(data).setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue()));
			this.updateBatchById(submitAuditLists);
		}
	}

	/**
	 * Wraps the JSON in the request envelope with a fixed account value and the interface code as
	 * business type, and returns whatever srmCallInterface replies.
	 */
	private ReturnSRMBaseVO callSAPInterFace(String businessType, String json) {
		SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
		baseVO.setElsAccount("100000");
		baseVO.setBusinessType(businessType);
		baseVO.setData(json);
		return srmCallInterfaceUtil.srmCallInterface(baseVO);
	}
}

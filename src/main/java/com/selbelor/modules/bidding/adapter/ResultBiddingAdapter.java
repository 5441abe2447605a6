/*
 * Handles workflow callbacks for approval of a bidding result. Every callback first writes the
 * flow id, audit status and workflow type from the workflow output onto the bidding head. Start,
 * complete and reject then send bus messages, while cancel only records the status. On final
 * approval the result is published to suppliers and archived before the pass notice goes out.
 * Message bodies are built from the head and its items after dictionary translation. They go to
 * the submitter when the flow has ended or was rejected, and otherwise to each next approver.
 */
package com.selbelor.modules.bidding.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 招标结果审批 审批流回调
 */
@Component
public class ResultBiddingAdapter implements AuditOptCallBackService {

	@Autowired
	private PurchaseBiddingHeadService purchaseBiddingHeadService;
	
	@Autowired
	private PurchaseBiddingItemService purchaseBiddingItemService;
	
	@Autowired
	private BiddingSupplierService biddingSupplierService;
	
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;
	
	@Autowired
	private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;
	
	/**
	 * Status is stored before notifying, so message parameters read back from the head already see
	 * the new audit status. The operation code becomes "<bpmnType>_resultSubmitAudit" when the
	 * output's workflow type equals the BPMN value, and stays plain "resultSubmitAudit" otherwise.
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
		//更新审批状态信息
		this.updateAuditStatus(inputParamVO,outputParamVO);
		//发送通知
		String operataion = "resultSubmitAudit";
		if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
			operataion = outputParamVO.getBpmnType()+"_"+operataion;
		}
		this.sendMsg(inputParamVO,outputParamVO,operataion);
	}

	/**
	 * Only an AUDIT_FINISH status triggers publishing, archiving and the pass notice, in that
	 * order. Any other status means the flow moved on to a further step, so the next approvers get
	 * a submit-audit notice instead.
	 */
	public void completeCallBack(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
		//更新审批状态信息
		this.updateAuditStatus(inputParamVO,outputParamVO);
		//当审批状态为审批完成，以通过
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			String id = inputParamVO.getBusinessId();
			//发布给供应商
			biddingSupplierService.publish(id);
			//结果数据存档
			purchaseConfirmBiddingHisService.saveConfirmBidData(id);
			//发送通知
			this.sendMsg(inputParamVO,outputParamVO,"resultAuditPass");
		}else {
			//发送通知
			this.sendMsg(inputParamVO,outputParamVO,"resultSubmitAudit");
		}
	}
	
	/**
	 * Rejection always notifies the submitter, because sendMsg routes the "resultAuditReject" code
	 * to the submit user whatever the audit status is.
	 */
	public void rejectCallBack(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
		//更新审批状态信息
		this.updateAuditStatus(inputParamVO,outputParamVO);
		//发送通知
		this.sendMsg(inputParamVO,outputParamVO,"resultAuditReject");
	}
	
	/**
	 * Cancelling only records the new status; no message is sent.
	 */
	public void cancelCallBack(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
		//更新审批状态信息
		this.updateAuditStatus(inputParamVO,outputParamVO);
	}

	/**
	 * Returns null when no head exists for the id. Otherwise the head is copied into a view object
	 * with its item rows and passed through DictAspect so dictionary codes gain their text. It is
	 * then taken back as the JSONObject the cast expects.
	 */
	@Override
	public JSONObject getDataById(String id) {
		PurchaseBiddingHead head = purchaseBiddingHeadService.getById(id);
		if(head != null) {
			PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
			BeanUtils.copyProperties(head, headVO);
			//子表数据
			List<PurchaseBiddingItem> itemList  = purchaseBiddingItemService.selectByMainId(id);
			headVO.setPurchaseBiddingItemList(itemList);
			Result<?> result = Result.ok(headVO);
			DictAspect bean = SpringContextUtils.getBean(DictAspect.class);
			bean.parseDictText(result);
			JSONObject jsonObject =  (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}
	
	//更新审批状态
	private void updateAuditStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
		// A new head carrying only the id and the three flow fields is passed to updateById, so
		// the row is not loaded first.
		PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
		updateHead.setId(inputParamVO.getBusinessId());
		updateHead.setResultFlowId(outputParamVO.getProcessRootId());
		updateHead.setResultAuditStatus(outputParamVO.getAuditStatus());
		updateHead.setWorkFlowType(outputParamVO.getBpmnType());
		purchaseBiddingHeadService.updateById(updateHead);
	}
	
	//发送通知
	private void sendMsg(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String optType){
		  String elsAccount =  TenantContext.getTenant();
		  //审批结束，发送给申请人
		  if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || "resultAuditReject".equals(optType)) {
			   MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
			   MqUtil.sendBusMsg(elsAccount, "bidding", optType, msgParamsVO);
		  //审批未结束，发送给下一环节审批人
		  }else {
			  //下一环节审批人，集合是多个，给下面的审批人一个消息
			  List<String> accountList = outputParamVO.getNextAuditUserList();
			  for(String account : accountList) {
				  MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
				  MqUtil.sendBusMsg(elsAccount, "bidding", optType, msgParamsVO);
			  }
		  }
	}
	
	//消息参数组装
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<String,List<ElsSubAccountDTO>>();
		// The account string is split on underscores. Index 1 is the sub-account looked up here,
		// index 2 an optional task id and index 3 an optional process instance id, so
		// "x_1001_t9_p7" resolves sub-account 1001 with task t9 and instance p7. At least two
		// segments are required or this indexing throws.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		//参数处理
		//业务类型
	   	String businessType = inputParamVO.getBusinessType();
	   	//流程
		String flowId = outputParamVO.getProcessRootId();
		//主键
	   	String headId = inputParamVO.getBusinessId();
        //跳转审批中心链接URL
	   	String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,flowId,businessType,headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,flowId,businessType,headId);
	    //表单参数赋值
        PurchaseBiddingHead head = purchaseBiddingHeadService.getById(headId);
		PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
		BeanUtils.copyProperties(head, headVO);
		//子表数据
		List<PurchaseBiddingItem> itemList  = purchaseBiddingItemService.selectByMainId(headId);
		headVO.setPurchaseBiddingItemList(itemList);
		Result<?> result = Result.ok(headVO);
		DictAspect bean = SpringContextUtils.getBean(DictAspect.class);
		bean.parseDictText(result);
		JSONObject jsonObject =  (JSONObject) result.getResult();
		// Serialising the JSONObject and parsing it back yields a plain map that the extra keys
		// below are added to.
		Map<String,Object> paramMap =  (Map<String,Object>) JSON.parse(jsonObject.toString());
		//表单和特殊参数
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		//接收者参数
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("Id", inputParamVO.getBusinessId());
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// Task and instance ids are only added when the account string has that many segments;
		// "x_1001" carries just the three business keys.
		if (account.split("_").length > 2) {
			paramObj.put("taskId",  account.split("_")[2]);
		}
		if (account.split("_").length > 3) {
			paramObj.put("processInstanceId",account.split("_")[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}
	
}

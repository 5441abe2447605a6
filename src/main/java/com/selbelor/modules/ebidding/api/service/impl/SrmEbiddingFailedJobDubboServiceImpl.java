/*
 * Runs as a scheduled RPC job at a bidding's reply deadline. It reads a JSON parameter carrying
 * id, an optional tenantId and jobKey, then loads the bidding head under that tenant. If enough
 * replies came in, it moves the head to waiting-for-bidding; otherwise it hands the head to
 * failed(). In both cases it then deletes the scheduled job named by jobKey.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingHeadServiceImpl;

import lombok.extern.slf4j.Slf4j;

/**
 *竞价-流标
 */
@RpcService("srmEbiddingFailedJobServiceImpl")
@Slf4j
public class SrmEbiddingFailedJobDubboServiceImpl implements JobRpcService{

	/**
	 * A RuntimeException from the update or from failed() rolls the work back, and because it is
	 * thrown first, deleteJob is never reached.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void execute(String parameter) {
		log.info("竞价流标定时任务 SrmEbiddingFailedJobDubboServiceImpl 开始执行时间:"+ DateUtils.getTimestamp() + parameter);

		// An empty parameter or a missing id only logs and returns, so no status changes and the
		// job is not deleted.
		if(StrUtil.isEmpty(parameter)){
			log.error("parameter must not be null.");
			return;
		}
		//1.获取传送参数
		JSONObject paramObj = JSONObject.parseObject(parameter);
		String id = paramObj.getString("id");
		if(StrUtil.isEmpty(id)){
			log.error("parameter must contain id.");
			return;
		}
		// A blank or absent tenantId falls back to the fixed default, so {"id":"a1"} runs under
		// "100000".
		String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
		//2.获取竞价单头信息
		TenantContext.setTenant(tenantId);
		PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
		// A null reply count always leads to failed(). For example, 3 replies with 3 participants
		// sets WAIT_BIDDING, while 2 of 3 fails the bidding.
		PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(id);
		//3.执行
		if( dbHead.getReplyQuantity()!= null && dbHead.getReplyQuantity() >= dbHead.getParticipateQuantity()){
			//参与报价数量达到供应商数量 -待竞价
			dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
			purchaseEbiddingHeadService.updateById(dbHead);
		}else {
			//至截止时间报价不足 -流标
			purchaseEbiddingHeadService.failed(dbHead);
		}
		// jobKey is read only here and is used after either branch, so the job is removed whether
		// the bidding moved on or failed.
		String jobKey =  paramObj.getString("jobKey");
		//4.删除任务
		EbiddingJobUtil.deleteJob(jobKey);
		log.info("竞价流标定时任务 SrmEbiddingFailedJobDubboServiceImpl 执行完成时间:"+ DateUtils.getTimestamp() + parameter);
	}

}

/*
 * Rebuilds supplier (sale) menu permissions from persisted change-permission records, reached
 * through two routes. The inputReBuildSaleMenu consumer takes a message, lets PermissionService
 * turn it into MqMessagePersistenceDTO records and processes them. exec does the same for records
 * listed through the persistence RPC. Both routes share a Redis marker per record id so that a
 * record is not processed again while the marker exists, and both write the outcome back through
 * MqMessagePersistenceRpcApi.update. A daily cron job calls deleteLog on the same service.
 */
package com.selbelor.modules.system.listener;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.service.MqMessagePersistenceRpcApi;
import com.selbelor.modules.system.listener.schedule.DynamicScheduleJob;
import com.selbelor.modules.system.listener.schedule.PermissionScheduledBuilder;
import com.selbelor.modules.system.service.PermissionService;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Slf4j
@Component("rebuildSaleMenuListener")
@EnableScheduling
public class RebuildSaleMenuListener implements InitializingBean, DynamicScheduleJob {

	@Lazy
	@Resource
	private PermissionService permissionServiceImpl;

	@Lazy
	@Autowired
	private RedisUtil redisUtil;

	@Lazy
	@Resource(name = "permissionScheduledBuilder")
	private PermissionScheduledBuilder permissionScheduledBuilder;

	/**
	 * Key prefix for the per-record marker. The full key is this prefix plus the record id.
	 */
	private static final String JOBAUTHORIZE = "Srm:sale_jobauthorize:id:";

	/**
	 * A blank body is ignored. Otherwise the trace id is kept for the whole call and removed in
	 * the finally block. Any failure is logged and rethrown to the caller.
	 */
	@Bean("inputReBuildSaleMenu")
	public Consumer<String> receive() {
		return msgBody -> {
			try {
				if (StrUtil.isBlank(msgBody)) {
					return;
				}
				JSONObject body = JSONObject.parseObject(msgBody);
				try {
					String traceId = body.getString("traceId");
					if (CharSequenceUtil.isEmpty(traceId)) {
						// A message without traceId gets a generated one with a "JOBAUTHORIZE"
						// prefix, and that id is also written back into the body passed on.
						traceId = "JOBAUTHORIZE" + TraceIdUtil.generateJobTraceId();
						body.put("traceId", traceId);
					}
					//写入当前线程的上下文
					TraceIdHolder.set(traceId);
					log.info(":::接受到来自采购订单变更权限，更改销售权限的数据信息:{}", body);
					// The message body must contain an elsAccount array with at least one entry,
					// because the first entry is read for logging after the rebuild call.
					List<MqMessagePersistenceDTO> dtoList = permissionServiceImpl.rebuildSaleMenuByMsg(body);
					List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
					String purchase = elsAccountList.get(0);
					log.info("{}对采购:{}的供应商进行授权开始", traceId, purchase);
					run(dtoList);
					log.info("{}对采购:{}的供应商进行授权结束", traceId, purchase);
				} finally {
					TraceIdHolder.remove();
				}
			} catch (Exception e) {
				log.error(":::MQ重新构建销售菜单异常:{},error:{}", msgBody, e.getMessage());
				throw e;
			}
		};
	}


	/**
	 * Processes records one by one. Each record is marked, built, then reported. A messageData
	 * that fails JSON parsing throws out of the loop after its marker is already set.
	 */
	private void run(List<MqMessagePersistenceDTO> dtos) {
		for (MqMessagePersistenceDTO dto : dtos) {
			// A record whose marker still exists is skipped, whether the earlier attempt succeeded
			// or failed.
			boolean b = redisUtil.hasKey(JOBAUTHORIZE + dto.getId());
			if (b) {
				continue;
			}
			// The marker is written before the build with an expiry of 86400 (60*60*24), so a
			// failed record is not picked up again by run or exec until it expires.
			redisUtil.set(JOBAUTHORIZE + dto.getId(), dto.getId(), 60 * 60 * 24L);
			JSONObject body = JSONObject.parseObject(dto.getMessageData());
			try {
				String elsAccount = body.getString("elsAccount");
				List<String> toElsAccountList = body.getJSONArray("toElsAccountList").toJavaList(String.class);
				List<String> addList = body.getJSONArray("addList").toJavaList(String.class);
				List<String> deleteList = body.getJSONArray("deleteList").toJavaList(String.class);
				permissionServiceImpl.buildSaleMenu(toElsAccountList, elsAccount, addList, deleteList);
				dto.setSuccessFlag("1");
				dto.setUpdateTime(new Date());
			} catch (Exception e) {
				log.error(":::重新构建销售菜单异常:{},error:{}", e.getMessage());
				// A null errorTimes counts as 0. On the first failure it goes from 0 to 1 and
				// successFlag is left as it was. On a later failure, with errorTimes already at
				// least 1, successFlag becomes "0" and errorTimes stays the same.
				Integer errorTimes = ObjectUtil.defaultIfNull(dto.getErrorTimes(), 0);
				if (errorTimes >= 1) {
					//失败处理
					dto.setSuccessFlag("0");
				} else {
					dto.setErrorTimes(errorTimes + 1);
				}
				dto.setUpdateTime(new Date());
				dto.setErrorMessage(CharSequenceUtil.isEmpty(e.getMessage()) ? "重新构建销售菜单异常" : e.getMessage());
			}
			// The update is sent for every record that reaches this point, whether the build
			// succeeded or failed.
			SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).update(dto);
		}
	}


	/**
	 * Six-field Spring cron: second 0, minute 0, hour 2, every day.
	 */
	@Scheduled(cron = "0 0 2 ? * *")
	public void deleteChangePermissionScheduled() {
		SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).deleteLog(null);
	}

	@Override
	public void afterPropertiesSet() throws Exception {

	}

	/**
	 * Same per-record flow as run, for records listed with "permission" and "changePermission". In
	 * addition, it sets each record's own traceId when the record has one.
	 */
	@Override
	public void exec() {
		try {
			log.info("第一步:定时任务开始处理菜单授权, dealChangePermissionScheduled");
			List<MqMessagePersistenceDTO> dtos = SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).listToJob("permission", "changePermission");
			for (MqMessagePersistenceDTO dto : dtos) {
				boolean b = redisUtil.hasKey(JOBAUTHORIZE + dto.getId());
				if (b) {
					continue;
				}
				redisUtil.set(JOBAUTHORIZE + dto.getId(), dto.getId(), 60 * 60 * 24L);
				JSONObject body = JSONObject.parseObject(dto.getMessageData());
				try {
					String elsAccount = body.getString("elsAccount");
					List<String> toElsAccountList = body.getJSONArray("toElsAccountList").toJavaList(String.class);
					List<String> addList = body.getJSONArray("addList").toJavaList(String.class);
					List<String> deleteList = body.getJSONArray("deleteList").toJavaList(String.class);
					//写入当前线程的上线文
					String traceId = body.getString("traceId");
					if (CharSequenceUtil.isNotEmpty(traceId)) {
						TraceIdHolder.set(traceId);
					}
					permissionServiceImpl.buildSaleMenu(toElsAccountList, elsAccount, addList, deleteList);
					dto.setSuccessFlag("1");
					dto.setUpdateTime(new Date());
				} catch (Exception e) {
					log.error(":::重新构建销售菜单异常:{},error:{}", e.getMessage());
					Integer errorTimes = ObjectUtil.defaultIfNull(dto.getErrorTimes(), 0);
					if (errorTimes >= 1) {
						//失败处理
						dto.setSuccessFlag("0");
					} else {
						dto.setErrorTimes(errorTimes + 1);
					}
					dto.setUpdateTime(new Date());
					dto.setErrorMessage(CharSequenceUtil.isEmpty(e.getMessage()) ? "重新构建销售菜单异常" : e.getMessage());
				}
				SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).update(dto);
			}
		}finally {
			// The trace id is cleared once, after the whole loop, including when the loop exits
			// with an exception.
			TraceIdHolder.remove();
		}
	}

	@Override
	public String beanName() {
		// Returns the same name given to @Component on this class.
		return "rebuildSaleMenuListener";
	}
}

/*
 * Scheduled job that turns expired temporary suppliers of one tenant into potential suppliers and
 * freezes them. execute reads the tenant from the job parameter and selects the tenant's
 * non-deleted, non-potential C005 suppliers whose term date is before now. It submits one pool
 * task per supplier. Each task runs under a Redis lock keyed by the supplier id: it reloads the
 * record, sets its status to potential and copies it into a change record. It then calls
 * saveFrozenData, which builds one freeze entry per srmFreezeFunction dictionary item and writes
 * them back onto the master row.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("supplierMasterDataTermJobServiceImpl")
public class SupplierMasterDataTermJobBeanServiceImpl implements JobRpcService {

	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataTermJobBeanServiceImpl.class);
	/**
	 * Lock name shared by all tasks; it is paired with the supplier id, so each supplier is locked
	 * separately.
	 */
	private final String LOCK_PREFIX = "supplierMasterData_schedule_supplierMasterDataTermJob";
	private final long EXPIRE_TIME = 50000L;

	@Lazy
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Lazy
	@Autowired
	private SupplierMasterFrozenService supplierMasterFrozenService;

	@Lazy
	@Resource
	private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Runs the per-supplier tasks; execute returns without waiting for them to finish.
	 */
	@Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor srmPoolExecutor;

	@Autowired
	private RedisUtil redisUtil;

	@Override
	@Transactional
	public void execute(String parameter) {
		String elsAccount = "";
		JSONObject paramObj = JSONObject.parseObject(parameter);
		// elsAccount overrides tenantId when both are given; if neither is non-blank, the job logs
		// and exits before touching the context.
		if(StrUtil.isNotBlank(paramObj.getString("tenantId"))){
			elsAccount = paramObj.getString("tenantId");
		}
		if(StrUtil.isNotBlank(paramObj.getString("elsAccount"))){
			elsAccount = paramObj.getString("elsAccount");
		}
		if(StrUtil.isBlank(elsAccount)){
			log.error("parameter must contain elsAccount.");
			return;
		}
		TenantContext.setTenant(elsAccount);
		// Captured into a local so the pool tasks can set the same tenant on their own threads.
		String tenant = TenantContext.getTenant();
		try {
			log.info(":::供应商主数据定时去查询临时供应商是否已到期supplierMasterDataTermJob start");
			QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
			wrapper.eq("els_account",elsAccount);
			wrapper.eq("account_group", "C005");
			wrapper.ne("supplier_status", SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
			wrapper.lt("supplier_term_date", DateUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm:ss"));
			wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
			List<SupplierMasterData> list = supplierMasterDataService.list(wrapper);
			if(CollUtil.isNotEmpty(list) && list.size()>0){
				list.stream().forEach(item->{
					try {
						LoginUser loginUserTemp = SysUtil.getLoginUser();
						// With no login user on the calling thread, a default user for the tenant
						// with sub-account 1001 is built and bound here, then reused for every
						// later item.
						if(loginUserTemp == null ){
							loginUserTemp = new LoginUser();
							loginUserTemp.setElsAccount(tenant);
							loginUserTemp.setSubAccount("1001");
							LoginUserContext.setUser(loginUserTemp);
						}
						LoginUser loginUser = loginUserTemp;
						// Tasks run on pool threads, so their writes are outside this method's
						// transaction and their exceptions never reach the surrounding catch,
						// which only sees failures to submit.
						srmPoolExecutor.execute(()->{
							boolean locked = false;
							try {
								// If the lock for this id is not obtained, locked stays false and
								// the item is skipped in this run.
								locked = redisUtil.tryGetDistributedLock(LOCK_PREFIX, item.getId(), EXPIRE_TIME);
								if (locked) {
									// User and tenant are bound on the worker thread before the
									// service calls and cleared in finally.
									LoginUserContext.setUser(loginUser);
									TenantContext.setTenant(tenant);
									// 2、调用查询主数据接口
									SupplierMasterDataVO dataVO = supplierMasterDataService.getDataById(item.getId());
									// 状态置为潜在供应商
									dataVO.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
									// 3、复制主数据到变更单以及相关表信息
									supplierInfoChangeHeadService.saveMainToChangInfo(dataVO, Boolean.TRUE);
									// 5、自动冻结
									saveFrozenData(item);
								}
							} finally {
								LoginUserContext.clear();
								TenantContext.clear();
								// The lock is released only when this task acquired it.
								if (locked) {
									redisUtil.releaseDistributedLock(LOCK_PREFIX,item.getId());
								}
							}
						});
					} catch (Exception e) {
						log.error(":::供应商主数据定时去查询临时供应商是否已到期-供应商主数据推送ERP更新异常:{}",e.getMessage());
					}
				});
			}
			log.info(":::供应商主数据定时去查询临时供应商是否已到期supplierMasterDataTermJob end");
		} catch (Exception e) {
			log.info(Thread.currentThread().getName() + "供应商主数据定时去查询临时供应商是否已到期定时任务出现异常:", e);
			// The error is logged and rethrown, so the transaction rolls back and the caller sees
			// the failure.
			throw e;
		}
	}

	public void saveFrozenData(SupplierMasterData data){
		// Dictionary items for the current tenant name the functions to freeze; with none, nothing
		// is frozen.
		List<DictDTO> srmFreezeFunction = invokeBaseRpcService.queryDictItemsByCode("srmFreezeFunction", TenantContext.getTenant());
		if(CollUtil.isNotEmpty(srmFreezeFunction)){
			// 查询主数据
			SupplierMasterDataVO dataVO = supplierMasterDataService.getDataById(data.getId());
			// 冻结
			List<SupplierMasterFrozen> frozenList = new ArrayList<>();
			// Example: two dictionary items produce two entries, each with its item's value,
			// frozen status "1" and select-all "1".
			for (DictDTO dictDTO : srmFreezeFunction) {
				SupplierMasterFrozen frozen = new SupplierMasterFrozen();
				frozen.setFrozenFunction(dictDTO.getValue());
				// 默认值为：冻结
				frozen.setFrozenStatus("1");
				frozen.setIsSelectAll("1");
				frozen.setRemark("定时任务创建");
				frozenList.add(frozen);
			}
			// The entries are stored as JSON on the reloaded VO, which is then copied to an entity
			// for saveMainByMasterId.
			String frozenFunction = JSON.toJSONString(frozenList);
			dataVO.setFrozenFunction(frozenFunction);
			// 复制为主数据实体
			SupplierMasterData supplierMasterData = new SupplierMasterData();
			BeanUtils.copyProperties(dataVO, supplierMasterData);
			// 保存冻结记录
			List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService.saveMainByMasterId(supplierMasterData, dataVO);
			// If no freeze records were saved, the master row is left unchanged.
			if(supplierMasterFrozens.isEmpty()){
				return;
			}
			if(supplierMasterFrozens.size() > 0){
				// Partial update: only the id, the saved freeze records as JSON and the data
				// version loaded with the record are set.
				SupplierMasterData supplierMaster = new SupplierMasterData();
				supplierMaster.setId(supplierMasterData.getId());
				supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
				supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
				// 插入更新最新冻结记录
				supplierMasterDataService.updateById(supplierMaster);
			}
		}
	}
}

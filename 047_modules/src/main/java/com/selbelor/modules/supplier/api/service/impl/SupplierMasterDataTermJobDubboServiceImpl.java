/*
 * Scheduled job that finds one tenant's suppliers in account group C005 whose term date has
 * passed, switches each to potential-supplier status and freezes the functions listed in a
 * dictionary. execute resolves the tenant from the JSON parameter, queries the expired rows and
 * hands each row to a pooled thread. Each task takes a Redis lock for its supplier id, sets the
 * tenant and user thread-locals on the worker, saves the status change and then calls
 * saveFrozenData. saveFrozenData reads the tenant from that thread-local, so it only works after
 * the task has set it.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商主数据临时供应商是否已到期 SupplierMasterDataTermJobDubboServiceImpl
 */
@RpcService("supplierMasterDataTermJobServiceImpl")
@Slf4j
public class SupplierMasterDataTermJobDubboServiceImpl implements JobRpcService {

  //定义常量不能随意更改，否则会造成判定重复执行策略失效
  private final String LOCK_PREFIX = "supplierMasterData_schedule_supplierMasterDataTermJob";
  private final long EXPIRE_TIME = 50000; // 分布式锁过期时间50s

  @Lazy
  @Resource
  private SupplierMasterDataService supplierMasterDataService;

  @Lazy
  @Resource
  private SupplierMasterFrozenService supplierMasterFrozenService;

  @Lazy
  @Resource
  private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

  /**
   * Per-row work runs on this pool's threads, so each task has to set its own tenant and user
   * context.
   */
  @Resource(name = "srmPoolTaskExecutor")
  private ExecutorService srmPoolTaskExecutor;
  
  @Resource
  private RedisUtil redisUtil;

  /**
   * When both keys are non-blank, elsAccount wins over tenantId; for example
   * {"tenantId":"A","elsAccount":"B"} runs for B. A parameter with neither key logs an error and
   * returns without querying.
   */
  @Override
  @Transactional
  public void execute(String parameter) {
    String elsAccount = "";
    JSONObject paramObj = JSONObject.parseObject(parameter);
    if (StrUtil.isNotBlank(paramObj.getString("tenantId"))) {
      elsAccount = paramObj.getString("tenantId");
    }
    if (StrUtil.isNotBlank(paramObj.getString("elsAccount"))) {
      elsAccount = paramObj.getString("elsAccount");
    }
    if (StrUtil.isBlank(elsAccount)) {
      log.error("parameter must contain elsAccount.");
      return;
    }
    TenantContext.setTenant(elsAccount);
    TenantContext.getTenant();
    try {
     log.info(":::供应商主数据定时去查询临时供应商是否已到期supplierMasterDataTermJob start");
     // Selects rows of this account in group C005 that are not yet potential suppliers, are not
     // deleted, and whose term date is strictly before the current time formatted as "yyyy-MM-dd
     // HH:mm:ss".
     QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper();
     wrapper.eq("els_account",elsAccount);
     wrapper.eq("account_group", "C005");
     wrapper.ne("supplier_status", SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
     wrapper.lt("supplier_term_date", DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
     wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
     List<SupplierMasterData> list = supplierMasterDataService.list(wrapper);
     if(CollUtil.isNotEmpty(list) && list.size() >0){



        list.stream().forEach(masterData -> {
          try{
          String tenant = TenantContext.getTenant();
          LoginUserDTO loginUser = SysUtil.getLoginUser();
          // With no user in context, a default user for this tenant with sub-account "1001" is put
          // on the scheduling thread and captured for the task.
          if(loginUser == null){
            loginUser = new LoginUserDTO();
            loginUser.setElsAccount(tenant);
            loginUser.setSubAccount("1001");
            //用户为空时设置定时任务默认用户
            LoginUserContext.setUser(loginUser);
          }
          LoginUserDTO finalLoginUser = loginUser;
          srmPoolTaskExecutor.execute(()->{
            boolean locked = false;
            try {

              // The lock key combines the prefix with the supplier id and expires after 50 s. If
              // the lock is already held, this row is skipped in this run with no retry.
              locked = redisUtil.tryGetDistributedLock(LOCK_PREFIX,masterData.getId(), EXPIRE_TIME);
              if(locked){
                LoginUserContext.setUser(finalLoginUser);
                TenantContext.setTenant(tenant);

                SupplierMasterDataVO dataVO = supplierMasterDataService.getDataById(masterData.getId());
                dataVO.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
                supplierInfoChangeHeadService.saveMainToChangInfo(dataVO,Boolean.TRUE);
                // 数据冻结 当前临时供应商冻结所有功能点(固定)
                saveFrozenData(masterData);
              }
            } finally {
              // Clears thread-locals so pooled threads do not leak tenant or user into later
              // tasks; the lock is released only when this task acquired it.
              LoginUserContext.clear();
              TenantContext.clear();
              if (locked) {
                redisUtil.releaseDistributedLock(LOCK_PREFIX, masterData.getId());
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
      log.info(Thread.currentThread().getName()+"供应商主数据定时去查询临时供应商是否已到期定时任务出现异常:", e);
      throw e;
    }
  }


  /**
   * Does nothing when the srmFreezeFunction dictionary for the current tenant is empty. Otherwise
   * it builds one frozen entry per dictionary item, stores them as JSON on the reloaded record,
   * saves them through the frozen service and writes the returned entries back to the master row.
   */
  public void saveFrozenData(SupplierMasterData data){
    BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
    List<DictDTO> srmFreezeFunction = baseRpcService.queryDictItemsByCode("srmFreezeFunction", TenantContext.getTenant());
    if(CollUtil.isNotEmpty(srmFreezeFunction)){
      SupplierMasterDataVO dataVO = supplierMasterDataService.getDataById(data.getId());
      List<SupplierMasterFrozen> frozenList = new ArrayList<>();
      // One entry per dictionary value; for example, three items give three entries, each with
      // status "1" and isSelectAll "1".
      for (DictDTO dictDTO : srmFreezeFunction) {
        SupplierMasterFrozen frozen = new SupplierMasterFrozen();
        frozen.setFrozenFunction(dictDTO.getValue());
        frozen.setFrozenStatus("1");
        frozen.setIsSelectAll("1");
        frozen.setRemark("定时任务创建");
        frozenList.add(frozen);
      }
      String frozenFunction = JSON.toJSONString(frozenList);
      dataVO.setFrozenFunction(frozenFunction);
      SupplierMasterData supplierMasterData = new SupplierMasterData();
      BeanUtils.copyProperties(dataVO,supplierMasterData);

      List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService.saveMainByMasterId(supplierMasterData,dataVO);
      // The master row is only updated when the frozen service returns entries. The update object
      // carries just the id, the JSON of the returned entries and the data version from the
      // reloaded record.
      if(!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() >0){
        SupplierMasterData supplierMaster = new SupplierMasterData();
        supplierMaster.setId(supplierMasterData.getId());
        supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
        // 带上数据版本
        supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
        supplierMasterDataService.updateById(supplierMaster);
      }
    }
  }

}

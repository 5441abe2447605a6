/*
 * Produces contract numbers from a counter kept per tenant, order key, month and org type, held in
 * Redis and mirrored in the CodeGeneratorSerial table. getContractNum first gets a zero-padded
 * serial from getSerialNumer and then picks a layout by supplier type. Type A numbers are "W", the
 * year and month, the serial and a caller suffix. Type B numbers are a company code mapped from
 * orgType, the full date and the serial. getSerialNumer reads and writes the table under a Redis
 * lock named by the same string as the row's serial_key, and releases it in finally.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.common.util.SerialNumberUtil;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SerialNumberUtilImpl implements SerialNumberUtil {
  @Autowired
  private RedisUtil redisUtil;

  @Autowired
  private CodeGeneratorSerialService codeGeneratorSerialService;
  /**
   * 分布式锁超时时间
   */
  private final Long LOCK_TIME_OUT = 3000L;

  /**
   * 分布式锁等待时间
   */
  private final Long LOCK_WAIT_TIME = 3000L;

  /**
   * Any supplierType other than exactly "A" or "B", null included, throws, but only after
   * getSerialNumer has already run and written its row.
   */
  public String getContractNum(String orderKey, String supplierType, String orgType, String objStr) {
    String serialNumer = getSerialNumer(orgType, orderKey);
    if (StringUtils.equals(supplierType, "A")) {
      // 供应商类型为A类型供应商
      return generateSupplierTypeACode(objStr, serialNumer);
    } else if (StringUtils.equalsAny(supplierType, "B")) {
      // orgType feeds both the serial key and the company-code lookup, so each org type counts
      // separately.
      return generateSupplierTypeBCode(orgType, serialNumer);
    }
    throw new RuntimeException("合同需方类型未定义，无法生成订单编号！");
  }

  @Override
  public String getSerialNumer(String orgType, String orderKey) {

    LocalDate currentdate = LocalDate.now();
    int year = currentdate.getYear();
    int month = currentdate.getMonthValue();
    // The salt is also the owner value given to tryLockWithTimeout and releaseDistributedLock.
    String salt = ConvertUtils.randomGen(8);
    String elsAccount = TenantContext.getTenant();
    // The month is appended without zero padding, and the key changes each month, so every month
    // starts its own sequence.
    String redisKey = elsAccount + "_" + orderKey + "_" + year + month + "_" + orgType;
    // The counter key adds the salt, so it differs from the lock key and from the database
    // serial_key; its value picks the branch below.
    Long serialNoLongVal = redisUtil.incr("serial:" + redisKey + "_" + salt, 1L);
    String serialNo = String.valueOf(serialNoLongVal);

    try {
      // 获取分布式锁
      if (!redisUtil.tryLockWithTimeout(redisKey, salt, LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
        // A failed lock throws before any database access, and finally still calls release with
        // this salt.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
      }

      if (StringUtils.isEmpty(elsAccount)) {
        elsAccount = TenantContext.getTenant();
      }
      // 1、通过redis序列号生成流水号，通过serial_key关键字进行数据库中值查询
      QueryWrapper<CodeGeneratorSerial> queryWrapper = new QueryWrapper<>();
      queryWrapper.eq("serial_key", redisKey);
      queryWrapper.eq("els_account", elsAccount);
      // getOne filters on serial_key and els_account, so at most one row per key and tenant is
      // expected.
      CodeGeneratorSerial codeGeneratorSerial = codeGeneratorSerialService.getOne(queryWrapper);
      // Redis计数为1时以数据库中的流水值为准
      if (1L == serialNoLongVal) {
        // When the counter reads 1, the stored row wins: a stored 41 becomes 42 and is written
        // back, and the Redis counter is raised by 41 so it also reads 42.
        if (codeGeneratorSerial != null) {
          codeGeneratorSerial.setSerialValue(codeGeneratorSerial.getSerialValue() + 1);
          codeGeneratorSerialService.updateById(codeGeneratorSerial);
          // 将Redis计数同步为数据库中的流水值
          redisUtil.incr("serial:" + redisKey + "_" + salt, codeGeneratorSerial.getSerialValue() - 1L);
          // Both branches of this case set a lifetime of 87400 on the counter key.
          redisUtil.expire("serial:" + redisKey + "_" + salt, 87400L);
        } else {
          if (999L <= serialNoLongVal) {
            throw new RuntimeException("合同编号流水号已用完！");
          }
          // With no row yet, the sequence starts at 1 in a new row.
          codeGeneratorSerial = new CodeGeneratorSerial();
          codeGeneratorSerial.setSerialKey(redisKey);
          codeGeneratorSerial.setSerialValue(1);
          codeGeneratorSerial.setElsAccount(elsAccount);
          codeGeneratorSerialService.save(codeGeneratorSerial);
          redisUtil.expire("serial:" + redisKey + "_" + salt, 87400L);
        }
        // 设置序号为三位
        serialNo = String.format("%03d", codeGeneratorSerial.getSerialValue());
      } else {
        // Above 1, the Redis value wins and overwrites the stored value or seeds a new row;
        // intValue narrows it to the int column type.
        if (codeGeneratorSerial != null) {
          codeGeneratorSerial.setSerialValue(serialNoLongVal.intValue());
          codeGeneratorSerialService.updateById(codeGeneratorSerial);
        } else {
          codeGeneratorSerial = new CodeGeneratorSerial();
          codeGeneratorSerial.setSerialKey(redisKey);
          codeGeneratorSerial.setSerialValue(serialNoLongVal.intValue());
          codeGeneratorSerial.setElsAccount(elsAccount);
          codeGeneratorSerialService.save(codeGeneratorSerial);
        }
        // 设置序号为三位
        serialNo = String.format("%03d", serialNoLongVal);
      }

    } finally {
      // Runs on success and on any exception, including a failed lock.
      redisUtil.releaseDistributedLock(redisKey, salt);
    }
    // "%03d" pads to at least three digits, so 7 gives "007", while 1000 prints as "1000".
    return serialNo;
  }

  @Override
  public String generateSupplierTypeACode(String objStr, String serialNumer) {
    // 生成合同编号逻辑
    SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
    // With serial "007" and objStr "X", the result is "W", then the year and month, then "007X".
    String newNumber = "W" + format.format(new Date()) + serialNumer + objStr;

    return newNumber;
  }

  @Override
  public String generateSupplierTypeBCode(String orgType, String serialNumer) {
    // 生成合同编号逻辑
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    // XTCG and XTZZ share the prefix "XT" but keep separate counters; an orgType outside this list
    // leaves companyCode null, which concatenation renders as the text null.
    String companyCode = null;

    if (StringUtils.equals(orgType, "HXCG")) {
      companyCode = "CG";
    } else if (StringUtils.equals(orgType, "HYCG")) {
      companyCode = "HYCG";
    } else if (StringUtils.equals(orgType, "LMD")) {
      companyCode = "LMD";
    } else if (StringUtils.equals(orgType, "XTCG")) {
      companyCode = "XT";
    } else if (StringUtils.equals(orgType, "HXBJ")) {
      companyCode = "BJ";
    } else if (StringUtils.equals(orgType, "XTZZ")) {
      companyCode = "XT";
    } else if (StringUtils.equals(orgType, "AHCG")) {
      companyCode = "AHCG";
    } else if (StringUtils.equals(orgType, "DYWL")) {
      companyCode = "DYFST";
    } else if (StringUtils.equals(orgType, "DKCG")) {
      companyCode = "HZ";
    }
    String date = format.format(new Date());
    return companyCode + date + serialNumer;
  }
}

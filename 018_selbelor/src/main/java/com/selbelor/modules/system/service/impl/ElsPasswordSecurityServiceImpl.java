/*
 * Keeps per-account password security settings (complexity, minimum length, change interval,
 * failed-login threshold and lock minutes, repeat login, password-history depth) in the database,
 * caches them in Redis, and enforces them at login and password change. Failed logins are counted
 * in one Redis key per account and sub-account. setUpLoginErrorNum raises the count with a
 * time-to-live equal to the lock length, and verifyErrorLock compares it with the threshold, turns
 * it into a lock and records the lock on a private thread pool. Changing the lock length rescales
 * the time-to-live of the tenant's counters through refreshLockTime. Outside a "cloud" deployment
 * several checks read the purchase account's settings instead of the caller's.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.entity.ElsPasswordRecord;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubAccountLoginLockRecord;
import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;
import com.selbelor.modules.system.enums.i18n.I18nRecordOperaEnum;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.mapper.ElsPasswordRecordMapper;
import com.selbelor.modules.system.mapper.ElsPasswordSecurityMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountLoginLockRecordMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.util.PwVerifyUtil;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsPasswordSecurityServiceImpl extends BaseServiceImpl<ElsPasswordSecurityMapper, ElsPasswordSecurity> implements ElsPasswordSecurityService {

    @Resource
    ElsPasswordPolicyMapper pwPolicyMapper;
    @Resource
    ElsSubAccountMapper elsSubAccountMapper;
    @Resource
    ElsPasswordSecurityMapper elsPasswordSecurityMapper;
    @Resource
    ElsPasswordRecordMapper elsPasswordRecordMapper;
    @Autowired
    ElsSubAccountLoginLockRecordMapper elsSubAccountLoginLockRecordMapper;
    /**
     * Prefix of the cached settings entries; getByElsAccount stores one entry per requested
     * account under it with no expiry, so both write methods clear it.
     */
    private static final String REDIS_KEY = "srm:base:password:security:";
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Redis key of one sub-account's failed-login counter; refreshLockTime passes "*" as the
     * sub-account to turn it into a pattern matching every counter of a tenant.
     */
    private String getLoginErrorNumKey(String elsAccount, String elsSubAccount) {
        return "CACHE_LOGIN_ERROR_LOCK_" + elsAccount + "_" + elsSubAccount;
    }

    /**
     * Creates the settings row for an account and refuses a second one: the count on the account
     * must be zero, otherwise the already-exists message is raised before anything is written.
     * Only the fields copied below are taken from the request.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveElsPasswordSecurity(ElsPwSecuritySaveVo elsPwSecuritySaveVo) {
        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.eq(ElsPasswordSecurity::getElsAccount, elsPwSecuritySaveVo.getElsAccount());
        AssertI18nUtil.isTrue(baseMapper.selectCount(lambdaQueryWrapper) > 0, I18nRecordOperaEnum.I18N_RECORD_ALREADY_EXISTS);

        // 新增
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        elsPasswordSecurity.setComplexity(elsPwSecuritySaveVo.getComplexity());
        elsPasswordSecurity.setMinLength(elsPwSecuritySaveVo.getMinLength());
        elsPasswordSecurity.setModifyInterval(elsPwSecuritySaveVo.getModifyInterval());
        elsPasswordSecurity.setErrorLockTime(elsPwSecuritySaveVo.getErrorLockTime());
        elsPasswordSecurity.setErrorLock(elsPwSecuritySaveVo.getErrorLock());
        elsPasswordSecurity.setAllowRepeatLogin(elsPwSecuritySaveVo.getAllowRepeatLogin());
        Date now = new Date();
        elsPasswordSecurity.setCreateTime(now);
        elsPasswordSecurity.setUpdateTime(now);

        baseMapper.insert(elsPasswordSecurity);

        //清除缓存
        redisUtil.del(REDIS_KEY + TenantContext.getTenant());
    }

    /**
     * Updates a row matched by both id and account, raising the not-exists message when none
     * matches; the previous lock length is read first so running counters can be rescaled after
     * the write.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateElsPasswordSecurity(ElsPwSecurityEditVo elsPwSecurityEditVo) {
        // 编辑
        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.eq(ElsPasswordSecurity::getId, elsPwSecurityEditVo.getId())
                .eq(ElsPasswordSecurity::getElsAccount, elsPwSecurityEditVo.getElsAccount());
        lambdaQueryWrapper.orderByDesc(ElsPasswordSecurity::getUpdateTime);
        ElsPasswordSecurity one = baseMapper.selectOne(lambdaQueryWrapper);
        AssertI18nUtil.isTrue(null == one, I18nRecordOperaEnum.I18N_RECORD_NOT_EXISTS);
        Integer old = one.getErrorLockTime();
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        elsPasswordSecurity.setComplexity(elsPwSecurityEditVo.getComplexity());
        elsPasswordSecurity.setMinLength(elsPwSecurityEditVo.getMinLength());
        elsPasswordSecurity.setModifyInterval(elsPwSecurityEditVo.getModifyInterval());
        elsPasswordSecurity.setErrorLockTime(elsPwSecurityEditVo.getErrorLockTime());
        elsPasswordSecurity.setErrorLock(elsPwSecurityEditVo.getErrorLock());
        elsPasswordSecurity.setAllowRepeatLogin(elsPwSecurityEditVo.getAllowRepeatLogin());
        elsPasswordSecurity.setForcePwdHis(elsPwSecurityEditVo.getForcePwdHis());
        elsPasswordSecurity.setUpdateBy(elsPwSecurityEditVo.getUpdateBy());
        elsPasswordSecurity.setUpdateTime(new Date());
        elsPasswordSecurity.setId(elsPwSecurityEditVo.getId());
        baseMapper.updateById(elsPasswordSecurity);
        //清除缓存
        for (String k : redisUtil.getKeys(REDIS_KEY + "*")) {
            redisUtil.del(k);
        }

        // Counters are rescaled only when a previous lock length existed and the new one differs;
        // a change from a value to null also differs and is passed on as null.
        if (old != null && !old.equals(elsPasswordSecurity.getErrorLockTime())) {
            refreshLockTime(old, elsPasswordSecurity.getErrorLockTime());
        }
    }

    /**
     * Keeps the time already elapsed on each running counter and applies it to the new lock
     * length, so a lock ends at its start plus the new length. Counters are found by the pattern
     * built from the tenant in TenantContext.
     */
    @Async
    public void refreshLockTime(Integer old, Integer errorLockTime) {
        // Lengths are minutes converted to seconds; a null new length counts as zero minutes.
        long newTime = (long) ObjectUtil.defaultIfNull(errorLockTime, 0) * 60;
        long oldTime = old * 60L;

        Set<String> keys = redisUtil.getKeys(getLoginErrorNumKey(TenantContext.getTenant(), "*"));
        for (String k : keys) {
            // Remaining lifetime = new length minus time elapsed under the old length. Example:
            // old 30 min (1800 s), new 10 min (600 s), key with 1500 s left has run 300 s, so 600
            // − 300 = 300 s; a new length of 60 min would give 3300 s.
            long fastTime = newTime - (oldTime - redisUtil.getExpire(k));
            // Rewrites the same counter value with the new expiry. A non-positive result is
            // clamped to 1 s so the key still expires. A permanent new length keeps the counter
            // without expiry.
            if (errorLockTime != null && errorLockTime <= -1) {
                redisUtil.set(k, redisUtil.get(k));
            } else {
                redisUtil.set(k, redisUtil.get(k), fastTime > 0 ? fastTime : 1);
            }
        }
    }

    /**
     * Reads the settings view for exactly the given account; unlike the checks below it does not
     * switch to the purchase account.
     */
    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public ElsPasswordSecurityVo getElsPasswordSecurity(String elsAccount) {
        return baseMapper.getElsPasswordSecurity(elsAccount);
    }

    /**
     * Returns the result of PwVerifyUtil's interval check, or null when no interval is configured
     * for the governing account or no reference date is found.
     */
    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public String verifyModifyInterval(String elsAccount, String elsSubAccount) {
        // In a "cloud" deployment each account is governed by its own settings; any other
        // deployment uses the purchase account's settings for every account.
        String queryElsAccount = "cloud".equals(SysUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount();
        Integer modifyInterval = baseMapper.getModifyInterval(queryElsAccount);
        if (modifyInterval == null) {
            return null;
        }
        // The reference date is the update time of the sub-account's password policy row; a
        // sub-account without one is measured from its creation time instead.
        Date lastModifyDate = pwPolicyMapper.getPwPolicyUpdateTime(elsAccount, elsSubAccount);
        if (lastModifyDate == null) {
            ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
            ElsSubAccount one = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
                    .eq(ElsSubAccount::getElsAccount, elsAccount).eq(ElsSubAccount::getSubAccount, elsSubAccount));
            lastModifyDate = one.getCreateTime();
        }
        if (lastModifyDate != null) {
            return PwVerifyUtil.pwModifyIntervalVerify(lastModifyDate, modifyInterval);
        }
        return null;
    }

    /**
     * Checks the failed-login counter before a login is accepted and raises a lock message once
     * the threshold is reached; a threshold that is null or zero or less disables the check.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void verifyErrorLock(String elsAccount, String elsSubAccount) {
        String queryElsAccount = "cloud".equals(SysUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount();
        Integer errorLock = baseMapper.getErrorLock(queryElsAccount);
        if (errorLock == null || errorLock <= 0) {
            return;
        }

        String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);
        Object cacheErrorNum = redisUtil.get(loginErrorNumKey);
        boolean flag = cacheErrorNum != null && Integer.parseInt(cacheErrorNum.toString()) > errorLock;
        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(queryElsAccount);
        // With a timed lock configured (length set and not -1), a counter already past the
        // threshold that has no expiry, as written while the setting was permanent, is deleted;
        // the value read above is still used by the rest of this call.
        if (null != elsPasswordSecurity && null != elsPasswordSecurity.getErrorLockTime() && -1 != elsPasswordSecurity.getErrorLockTime()) {
            if (redisUtil.getExpire(loginErrorNumKey) == -1L && flag) {
                redisUtil.del(loginErrorNumKey);
            }
        }

        // Counts below the threshold pass; a count equal to the threshold is the failure that
        // triggers the lock, and a count above it means the account is already locked.
        if (cacheErrorNum == null || Integer.parseInt(cacheErrorNum.toString()) < errorLock) {
            return;
        }

        Integer errorLockTime = 0;
        Integer errorNum = Integer.parseInt(cacheErrorNum.toString());

        if (null != elsPasswordSecurity) {
            errorLockTime = elsPasswordSecurity.getErrorLockTime();
        }

        // Already locked: the message carries the threshold and, for a timed lock, its minutes; no
        // new record is written.
        if (errorNum > errorLock) {
            if (errorLockTime <= -1) {
                AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER, String.valueOf(errorLock));
            } else {
                AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK, String.valueOf(errorLock), errorLockTime.toString());
            }
        }

        //保存账号的锁定记录
        if (null != errorLockTime && errorLockTime != 0) {
            final Integer lockTime = errorLockTime;
            poolExecutor.execute(() -> {
                saveLoginLockRecord(elsAccount, elsSubAccount, lockTime);
            });

            // Raising the count to threshold + 1 moves the key into the already-locked branch, so
            // later calls raise the message without another record. Example: threshold 5, length
            // 30: a count of 5 records the lock, stores 6 with 1800 s to live and raises the
            // message; the next call sees 6 > 5.
            if (errorNum.equals(errorLock)) {
                errorNum = errorNum + 1;
            }
            if (errorLockTime <= -1) {
                redisUtil.set(loginErrorNumKey, errorNum);
                AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER, String.valueOf(cacheErrorNum));
            } else {
                redisUtil.set(loginErrorNumKey, errorNum, errorLockTime * 60L);
                AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK, String.valueOf(cacheErrorNum), errorLockTime.toString());
            }
        }
    }

    /**
     * One core thread growing to twice the processor count, extra threads retired after 60 s idle,
     * at most 200 waiting tasks; beyond that the default abort policy makes execute throw
     * RejectedExecutionException inside verifyErrorLock.
     */
    private final ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1,
            Runtime.getRuntime().availableProcessors() * 2, 60L, TimeUnit.SECONDS,
            new ArrayBlockingQueue(200), (r) -> {
        return new Thread(r, "User-LoginLock");
    });


    /**
     * Nothing is written when the sub-account cannot be found; otherwise it inserts a lock record
     * (account, user's real name, time, lock minutes) and stamps the same time as the last lock
     * time on the sub-account's password policy row, creating that row if there is none.
     */
    public void saveLoginLockRecord(String elsAccount, String elsSubAccount, Integer errorLockTime) {
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        ElsSubAccount userByAccount = elsSubAccountService.getByAccount(elsAccount, elsSubAccount);
        if (null == userByAccount) {
            return;
        }
        Date lockDate = DateUtil.date();

        // 写入锁定账号记录
        ElsSubAccountLoginLockRecord record = new ElsSubAccountLoginLockRecord();
        record.setElsSubAccount(elsSubAccount);
        record.setElsAccount(elsAccount);
        record.setUserName(userByAccount.getRealname());
        record.setLockDate(lockDate);
        record.setLockTime(errorLockTime);
        elsSubAccountLoginLockRecordMapper.insert(record);

        ElsPasswordPolicy elsPasswordPolicy = getElsPasswordPolicy(elsAccount, elsSubAccount);
        if (null == elsPasswordPolicy) {
            elsPasswordPolicy = new ElsPasswordPolicy();
            elsPasswordPolicy.setElsAccount(elsAccount);
            elsPasswordPolicy.setElsSubAccount(elsSubAccount);
        }
        elsPasswordPolicy.setLastErrorLockTime(lockDate);
        // A policy without id was just created above and is inserted; a loaded one is updated by
        // id.
        if (null == elsPasswordPolicy.getId()) {
            pwPolicyMapper.insert(elsPasswordPolicy);
        } else {
            pwPolicyMapper.updateById(elsPasswordPolicy);
        }

    }

    /**
     * Matches account and sub-account, newest update first, and returns the row from selectOne, or
     * null when none exists.
     */
    private ElsPasswordPolicy getElsPasswordPolicy(String elsAccount, String elsSubAccount) {
        LambdaQueryWrapper<ElsPasswordPolicy> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsPasswordPolicy::getElsAccount, elsAccount)
                .eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount);
        wrapper.orderByDesc(ElsPasswordPolicy::getUpdateTime);
        return pwPolicyMapper.selectOne(wrapper);
    }

    /**
     * Called per failed login to add one to the counter. Without any settings row the counter is
     * deleted. The key lives for the lock length in seconds, permanently for -1 or less, and 1
     * second when the length is 0 or null, so without a lock length failures do not accumulate.
     */
    @Override
    public void setUpLoginErrorNum(String elsAccount, String elsSubAccount) {
        String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);
        Object cacheErrorNum = redisUtil.get(loginErrorNumKey);
        String queryElsAccount = "cloud".equals(SysUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount();
        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(queryElsAccount);
        if (null == elsPasswordSecurity) {
            redisUtil.del(loginErrorNumKey);
            return;
        }
        Integer errorLockTime = (Integer) ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0);
        long time = errorLockTime * 60L;
        if (time == 0) {
            time = 1;
        }
        // The first failure starts the window: the key is set to 1 with the full lock length, e.g.
        // 30 minutes gives 1800 s.
        if (cacheErrorNum == null) {
            // 1.cacheErrorNum 为空

            if (errorLockTime <= -1) {
                // 1.1 永久设置1
                redisUtil.set(loginErrorNumKey, 1);
            } else {
                // 1.2 有过期时间 设置1
                redisUtil.set(loginErrorNumKey, 1, time);
            }
            return;
        }
        if (errorLockTime <= -1) {
            // 2.cacheErrorNum 不为空 永久锁定
            redisUtil.set(loginErrorNumKey, Integer.parseInt(cacheErrorNum.toString()) + 1);
        } else {
            // 3.cacheErrorNum 不为空 有锁定时间
            Integer num = Integer.parseInt(cacheErrorNum.toString()) + 1;
            // Later failures keep the key's remaining lifetime, so the window runs from the first
            // failure: a second failure with 1700 s left stores 2 with 1700 s.
            redisUtil.set(loginErrorNumKey, num, redisUtil.getExpire(loginErrorNumKey));
        }
    }

    /**
     * When the governing company setting "repeatLogin" has default value "1" nothing is done.
     * Otherwise the token stored for the account and sub-account is copied to a
     * "sys:token:repeat:" key named after the token, with an expiry of 1 given to expire; no
     * stored token means nothing to copy.
     */
    @Override
    public void setRepeatLoginToken(String elsAccount, String elsSubAccount) {
        //判断账号是否允许多人登录
        String queryElsAccount = "cloud".equals(SysUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount();
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        ElsCompanySetDTO companySet = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(queryElsAccount, "repeatLogin");
        if (companySet != null && "1".equals(companySet.getDefaultValue())) {
            // 允许多人登录
            return;
        }

        //将存在的token写入缓存中
        String loginToken = (String) redisUtil.get("sys:token:" + elsAccount + "_" + elsSubAccount);
        if (StrUtil.isBlank(loginToken)) {
            return;
        }
        redisUtil.set("sys:token:repeat:" + loginToken, loginToken);
        redisUtil.expire("sys:token:repeat:" + loginToken, 1);
    }

    /**
     * Rejects a new password equal to any of the last N stored ones, N being the forced-history
     * setting of elsAccount itself; a null or zero setting disables the check.
     */
    @Override
    public void verifyfForcePwdHis(String editType, String elsAccount, String subAccount, String password) {
        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(elsAccount);
        if (null != elsPasswordSecurity && null != elsPasswordSecurity.getForcePwdHis() && 0 != elsPasswordSecurity.getForcePwdHis()) {
            LambdaQueryWrapper<ElsPasswordRecord> lambdaQueryWrapper = Wrappers.lambdaQuery();
            lambdaQueryWrapper.eq(ElsPasswordRecord::getElsAccount, elsAccount)
                    .eq(ElsPasswordRecord::getElsSubAccount, subAccount)
                    .eq(ElsPasswordRecord::getDeleted, CommonConstant.DEL_FLAG_0)
                    .isNotNull(ElsPasswordRecord::getPassword)
                    .ne(ElsPasswordRecord::getPassword, "")
                    .isNotNull(ElsPasswordRecord::getSalt)
                    .ne(ElsPasswordRecord::getSalt, "");
            lambdaQueryWrapper.orderByDesc(ElsPasswordRecord::getUpdateTime);
            // All matching rows are fetched and the newest N kept in memory; e.g. N = 3 with 5
            // records compares against the 3 most recently updated. Only records with non-empty
            // password and salt take part.
            List<ElsPasswordRecord> records = elsPasswordRecordMapper.selectList(lambdaQueryWrapper)
                    .stream()
                    .limit(elsPasswordSecurity.getForcePwdHis())
                    .toList();
            for (ElsPasswordRecord record : records) {
                // The candidate is hashed with each record's own salt and the key
                // account_subAccount, then matched against the stored hash.
                String userpassword = PasswordUtil.encrypt(elsAccount + "_" + subAccount, password, record.getSalt());
                String syspassword = record.getPassword();
                if (syspassword.equals(userpassword)) {
                    // editType "1" raises the change-password message, "2" the reset message; any
                    // other value lets a match pass without an error.
                    if ("1".equals(editType)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APGRjwoxBnWRwovKiNcrwoKm_296fee8", "当前设置的密码不符合强制密码历史策略，修改密码失败。"));
                    }
                    if ("2".equals(editType)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APGRjwoxBnWRwovKiNsRwoKm_44a11c72", "当前设置的密码不符合强制密码历史策略，重置密码失败。"));
                    }
                }
            }
        }
    }

    /**
     * Resolves settings from Redis first, then the database: the account's own row, else the row
     * of the purchase account from ConfigUtil, else the row of account "100000" when that is not
     * already the purchase account. The first row of each unordered list is taken.
     */
    @Override
    public ElsPasswordSecurity getByElsAccount(String elsAccount) {
        ElsPasswordSecurity security = (ElsPasswordSecurity) redisUtil.get(REDIS_KEY + elsAccount);
        if (security != null) {
            return security;
        }
        security = null;

        List<ElsPasswordSecurity> list = this.list(new LambdaUpdateWrapper<ElsPasswordSecurity>()
                .eq(ElsPasswordSecurity::getElsAccount, elsAccount));
        if (!list.isEmpty()) {
            security = list.get(0);
        }
        //采购商配置的密码安全策略
        if (security == null) {
            list = this.list(new LambdaUpdateWrapper<ElsPasswordSecurity>()
                    .eq(ElsPasswordSecurity::getElsAccount, ConfigUtil.getPurchaseAccount()));
            if (!list.isEmpty()) {
                security = list.get(0);
            }
        }
        if (security == null && !"100000".equals(ConfigUtil.getPurchaseAccount())) {
            list = this.list(new LambdaUpdateWrapper<ElsPasswordSecurity>()
                    .eq(ElsPasswordSecurity::getElsAccount, "100000"));
            if (!list.isEmpty()) {
                security = list.get(0);
            }
        }

        // The resolved row is cached under the requested account's key with no expiry, even when
        // it came from a fallback account; a null result is not cached, so a miss queries the
        // database on every call.
        if (security != null) {
            redisUtil.set(REDIS_KEY + elsAccount, security);
        }

        return security;
    }
}

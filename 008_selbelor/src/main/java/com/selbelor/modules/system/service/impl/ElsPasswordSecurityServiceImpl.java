/*
 * Applies a tenant's password security settings: it stores and edits the settings row for each
 * account, checks whether a password is due for change, and enforces a login error lock kept in
 * Redis. The lock works as a pair. setUpLoginErrorNum counts each failed login under a per-user
 * key. verifyErrorLock reads that count before login and compares it with the configured
 * threshold; once the threshold is reached it extends the key's expiry to the lock time and queues
 * a lock record on a private thread pool. Editing the lock time rescales the expiry of the
 * tenant's existing counter keys. setRepeatLoginToken copies a user's cached login token into a
 * one-hour repeat key when repeat login is disallowed.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubAccountLoginLockRecord;
import com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum;
import com.selbelor.modules.system.enums.i18n.I18nRecordOperaEnum;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.mapper.ElsPasswordSecurityMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountLoginLockRecordMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.util.PwVerifyUtil;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class ElsPasswordSecurityServiceImpl extends BaseServiceImpl<ElsPasswordSecurityMapper, ElsPasswordSecurity> implements ElsPasswordSecurityService {
    @Resource
    ElsPasswordPolicyMapper pwPolicyMapper;
    @Resource
    ElsSubAccountMapper elsSubAccountMapper;
    /**
     * Used by verifyErrorLock and setUpLoginErrorNum to read the settings view, while
     * getElsPasswordSecurity itself goes through baseMapper.
     */
    @Resource
    ElsPasswordSecurityMapper elsPasswordSecurityMapper;
    @Autowired
    ElsSubAccountLoginLockRecordMapper elsSubAccountLoginLockRecordMapper;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Key of the failed-login counter, built from account then sub-account; refreshLockTime relies
     * on this order to find every counter of the current tenant with the prefix plus tenant plus
     * "_*".
     */
    private String getLoginErrorNumKey(String elsAccount,String elsSubAccount){
        return "CACHE_LOGIN_ERROR_LOCK_" + elsAccount + "_" + elsSubAccount;
    }

     /**登录锁类型线程池*/
     private ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
             1,
             Runtime.getRuntime().availableProcessors() * 2,
             60,
             TimeUnit.SECONDS,
             new ArrayBlockingQueue<>(200),
             r -> new Thread(r,"User-LoginLock")
     );

    /**
     * Only one settings row may exist per account; a second save fails the count assertion before
     * anything is inserted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveElsPasswordSecurity(ElsPwSecuritySaveVo elsPwSecuritySaveVo) {
        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.eq(ElsPasswordSecurity::getElsAccount, elsPwSecuritySaveVo.getElsAccount());
        Assert.isTrue(baseMapper.selectCount(lambdaQueryWrapper) <= 0, I18nUtil.translate(I18nRecordOperaEnum.I18N_RECORD_ALREADY_EXISTS));
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        elsPasswordSecurity.setComplexity(elsPwSecuritySaveVo.getComplexity())
                .setMinLength(elsPwSecuritySaveVo.getMinLength())
                .setModifyInterval(elsPwSecuritySaveVo.getModifyInterval())
                .setErrorLockTime(elsPwSecuritySaveVo.getErrorLockTime())
                .setErrorLock(elsPwSecuritySaveVo.getErrorLock())
                .setAllowRepeatLogin(elsPwSecuritySaveVo.getAllowRepeatLogin());
        Date now = new Date();
        elsPasswordSecurity.setCreateTime(now)
                .setUpdateTime(now);
        baseMapper.insert(elsPasswordSecurity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateElsPasswordSecurity(ElsPwSecurityEditVo elsPwSecurityEditVo) {
        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.eq(ElsPasswordSecurity::getId, elsPwSecurityEditVo.getId())
                .eq(ElsPasswordSecurity::getElsAccount, elsPwSecurityEditVo.getElsAccount());
        lambdaQueryWrapper.last(" limit 1");
        lambdaQueryWrapper.orderByDesc(ElsPasswordSecurity::getUpdateTime);
        ElsPasswordSecurity one = baseMapper.selectOne(lambdaQueryWrapper);
        AssertI18nUtil.isTrue(null == one, I18nRecordOperaEnum.I18N_RECORD_NOT_EXISTS);

        // The stored lock time is read before the update so the change can be compared afterwards;
        // a null old value skips the Redis refresh entirely.
        Integer old = one.getErrorLockTime();
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        elsPasswordSecurity.setComplexity(elsPwSecurityEditVo.getComplexity())
                .setMinLength(elsPwSecurityEditVo.getMinLength())
                .setModifyInterval(elsPwSecurityEditVo.getModifyInterval())
                .setErrorLockTime(elsPwSecurityEditVo.getErrorLockTime())
                .setErrorLock(elsPwSecurityEditVo.getErrorLock())
                .setAllowRepeatLogin(elsPwSecurityEditVo.getAllowRepeatLogin())
                .setUpdateBy(elsPwSecurityEditVo.getUpdateBy())
                .setUpdateTime(new Date())
                .setId(elsPwSecurityEditVo.getId());
        // updateById leaves columns that are null on the new entity untouched.
        baseMapper.updateById(elsPasswordSecurity);

        // 如果账户锁没有变化，就不变更redis中已有的登录锁时间设置
        if(old == null || old.equals(elsPasswordSecurity.getErrorLockTime())){ return; }
        // 更新登录错误锁过期时间
        refreshLockTime(old, elsPasswordSecurity.getErrorLockTime());
    }

    /**
     * Rescales the remaining expiry of every counter key of the tenant so that time already spent
     * locked still counts. Example: old 30 minutes (1800 s), new 60 minutes (3600 s), key with 600
     * s left: consumed 1200 s, so the new expiry is 3600 - 1200 = 2400 s.
     */
    @Async
    public void refreshLockTime(Integer old, Integer errorLockTime){
        // A null new lock time is treated as 0 minutes, which drives the computed expiry to at
        // most zero and so to the 1-second floor below.
        long newTime = ObjectUtil.defaultIfNull(errorLockTime, 0) * 60L;
        long oldTime = old * 60L;
        Set<String> keys = redisUtil.getKeys("CACHE_LOGIN_ERROR_LOCK_" + TenantContext.getTenant() + "_*");
        long fastTime;

        // 获取所有key的新的过期时间，并重新设置过期时间
        for(String k: keys){
            // 新的锁时间，减去已消耗的锁时间，就是剩下的锁时间
            fastTime = newTime - (oldTime - redisUtil.getExpire(k));
            // The value is rewritten with the new expiry; a result of zero or less becomes 1
            // second, so an expired lock drops almost at once rather than persisting.
            redisUtil.set(k, redisUtil.get(k), fastTime > 0 ? fastTime : 1);
        }
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public ElsPasswordSecurityVo getElsPasswordSecurity(String elsAccount) {
        return baseMapper.getElsPasswordSecurity(elsAccount);
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public String verifyModifyInterval(String elsAccount, String elsSubAccount) {
        // Returns null, meaning nothing to report, when the account has no interval configured or
        // no reference date can be found.
        Integer modifyInterval = baseMapper.getModifyInterval(elsAccount);
        if(modifyInterval == null){
            return null;
        }
        // The last policy update time serves as the last password change; a user who never changed
        // it is measured from account creation.
        Date lastModifyDate = pwPolicyMapper.getPwPolicyUpdateTime(elsAccount, elsSubAccount);
        if (lastModifyDate == null) {
            // 获取用户创建时间
            lastModifyDate = elsSubAccountMapper.getUserCreateDate(elsAccount, elsSubAccount);
        }
        if(lastModifyDate != null){
            return PwVerifyUtil.pwModifyIntervalVerify(lastModifyDate, modifyInterval);
        }

        return null;
    }

    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public void verifyErrorLock(String elsAccount, String elsSubAccount){
        // errorLock is the number of failures allowed; a null or non-positive value turns the
        // check off.
        Integer errorLock = baseMapper.getErrorLock(elsAccount);
        if (errorLock != null && errorLock > 0) {
            // 缓存中，连续输入错误密码错误次数
            String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);

            Object cacheErrorNum = redisUtil.get(loginErrorNumKey);//缓存中错误次数
            // flag is true only when the count has already passed the threshold, i.e. the lock was
            // applied on an earlier attempt.
            boolean flag = cacheErrorNum != null && Integer.parseInt(cacheErrorNum.toString()) > errorLock;

            //判断租户是否修改登录错误锁时间
            ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(elsAccount);
            // Drops a counter that was stored without expiry (expire -1) while the tenant's lock
            // time is no longer -1, so an old permanent lock does not outlive a switch to a timed
            // lock.
            if (
                null != elsPasswordSecurity && ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0) != -1 
                && redisUtil.getExpire(loginErrorNumKey) == -1 && flag
            ) {
                redisUtil.del(loginErrorNumKey);
            }
            // Example with threshold 3 and lock time 10: at count 3 the login is not yet refused
            // here; the count becomes 4 with a 600 s expiry and the lock message is raised; later
            // attempts see 4 > 3 and reach the branch below.
            if (cacheErrorNum != null && Integer.parseInt(cacheErrorNum.toString()) >= errorLock) {
                // 从数据库中动态获取错误几次后，锁定多少分钟
                Integer errorLockTime = 0;
                Integer errorNum = Integer.parseInt(cacheErrorNum.toString());
                if(null != elsPasswordSecurity){
                    errorLockTime = ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0);
                }

                if (errorNum > errorLock) {
                    // A lock time of -1 or less means a permanent lock, so the message without a
                    // duration is used.
                    if(errorLockTime <= -1){
                        // 永远锁定，解锁后第一次登录错误，继续锁定
                        AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER, String.valueOf(errorLock));
                    }else{
                        AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK, String.valueOf(errorLock), errorLockTime.toString());
                    }
                }
                    // 记录登录锁
                if(null == errorLockTime || errorLockTime == 0){
                    return;
                }
                // 登录锁情况，操作日志单独记录下
                Integer lockTime = errorLockTime;
                // The lock record is written on the pool thread, outside this read-only
                // transaction.
                poolExecutor.execute(() -> saveLoginLockRecord(elsAccount, elsSubAccount, lockTime));

                // 保存本次登录失败次数
                if(errorNum.equals(errorLock)){
                    // Raising the count past the threshold marks the lock as applied, so the next
                    // attempt takes the greater-than branch above.
                    errorNum += 1;
                }
                // 永远锁定
                if(errorLockTime <= -1){
                    redisUtil.set(loginErrorNumKey, errorNum);
                    AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER, String.valueOf(cacheErrorNum));
                }else{
                    // 没有永远锁定时的，处理 - 解锁后，第一次登录错误
                    redisUtil.set(loginErrorNumKey, errorNum, (long) errorLockTime * 60);
                    AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK, String.valueOf(cacheErrorNum), errorLockTime.toString());
                }

            }
        }
    }

    @Override
    public void setUpLoginErrorNum(String elsAccount, String elsSubAccount){
        // 缓存中，连续输入错误密码错误次数
        String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);
        Object cacheErrorNum = redisUtil.get(loginErrorNumKey);
        // Settings are read for the tenant in TenantContext, not for the elsAccount argument.
        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(TenantContext.getTenant());

        // 密码安全规则被删除了，就从缓存中删除，不限制登录
        if(null == elsPasswordSecurity){
            redisUtil.del(loginErrorNumKey);
            return;
        }

        // 从数据库中动态获取错误几次后，锁定多少分钟
        Integer errorLockTime = ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0);
        // -1为无限，其余按分钟计
        long time = errorLockTime * 60L;
        // A lock time of 0 would give an expiry of 0, so 1 second is used; each failure count then
        // lives only one second and never accumulates.
        if(time == 0){ time = 1; }

        if (cacheErrorNum == null) {
            // 错误第一次，保存缓存
            if(errorLockTime <= -1){
                // 无限锁定时，就不关注时间
                redisUtil.set(loginErrorNumKey, 1);
            }else{
                // The first failure sets the lock window; later failures within it keep the same
                // expiry instead of restarting it.
                redisUtil.set(loginErrorNumKey, 1, time);
            }
        } else {
            // 已有缓存，累加错误次数
            if(errorLockTime <= -1){
                // 永远锁定，直接计数，不用关注锁定时间
                redisUtil.set(loginErrorNumKey, Integer.parseInt(cacheErrorNum.toString()) + 1);
            }else{
                Integer num = Integer.parseInt(cacheErrorNum.toString()) + 1;
                // 保留剩余的过期时间
                redisUtil.set(loginErrorNumKey, num, redisUtil.getExpire(loginErrorNumKey));
            }
        }
    }

    /**
     * 保存登录锁数据
     * @param elsAccount
     */
    public void saveLoginLockRecord(String elsAccount, String elsSubAccount, Integer errorLockTime) {
        // 根据账号获取用户信息
        ElsSubAccount userByAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_" + elsSubAccount);
        if (null == userByAccount) { return; }

        // 数据库存数据
        Date lockDate = DateUtil.date();

        ElsSubAccountLoginLockRecord record = new ElsSubAccountLoginLockRecord();
        record.setElsSubAccount(elsSubAccount);
        record.setElsAccount(elsAccount);
        record.setUserName(userByAccount.getRealname());
        record.setLockDate(lockDate);
        record.setLockTime(errorLockTime);

        elsSubAccountLoginLockRecordMapper.insert(record);

        // The same lockDate is used for the history row and the policy, so both carry an identical
        // timestamp.
        ElsPasswordPolicy elsPasswordPolicy = getElsPasswordPolicy(elsAccount, elsSubAccount);
        if(null == elsPasswordPolicy){
            // 处理最小密码策略记录的时间
            elsPasswordPolicy = new ElsPasswordPolicy();
            elsPasswordPolicy.setElsAccount(elsAccount);
            elsPasswordPolicy.setElsSubAccount(elsSubAccount);
        }
        elsPasswordPolicy.setLastErrorLockTime(lockDate);
        // A policy without an id is new and is inserted; otherwise the newest existing row is
        // updated.
        if(null == elsPasswordPolicy.getId()){
            pwPolicyMapper.insert(elsPasswordPolicy);
        }else{
            pwPolicyMapper.updateById(elsPasswordPolicy);
        }
    }

    /**
     * MyBatis-Plus appends the last() text at the end of the SQL, after the ORDER BY, so this
     * returns the most recently updated policy for the user.
     */
    private ElsPasswordPolicy getElsPasswordPolicy(String elsAccount, String elsSubAccount) {
        LambdaQueryWrapper<ElsPasswordPolicy> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsPasswordPolicy::getElsAccount, elsAccount)
                .eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount)
                .last(" limit 1");
        wrapper.orderByDesc(ElsPasswordPolicy::getUpdateTime);
        return pwPolicyMapper.selectOne(wrapper);
    }

    /**
     * 设置用户重复登录的令牌
     * @param elsAccount 登录账号
     */
    @Override
    public void setRepeatLoginToken(String elsAccount, String elsSubAccount) {
        // A value of 1 or no value allows repeat login, so nothing is stored.
        Integer allowRepeatLogin = baseMapper.getAllowRepeatLogin(elsAccount);
        if(allowRepeatLogin == null || allowRepeatLogin == 1){
            return;
        }
        // 用户缓存的登录令牌
        String loginToken = (String) redisUtil.get("sys:token:" + elsAccount + "_" + elsSubAccount);
        // With no cached login token for the user there is nothing to mark.
        if(StringUtils.isBlank(loginToken)){ return; }
        // 要给这个TOKEN，设置对应的时间，才可以，不然是永久有效
        redisUtil.set("sys:token:repeat:" + loginToken, loginToken);
        redisUtil.expire("sys:token:repeat:" + loginToken, 3600);
    }
}

/*
 * Keeps each account's password-security settings and uses them to drive login lockout,
 * password-change intervals and repeat-login tokens. A failed-login counter per sub-account lives
 * in Redis under a key built from the account and sub-account. setUpLoginErrorNum raises that
 * counter after a failed login, and verifyErrorLock reads it to decide whether to block and to
 * extend the lock. The counter's TTL follows the configured lock minutes, with minus one or less
 * meaning no expiry, and updateElsPasswordSecurity re-times existing counters when that length
 * changes. Lock records and a sub-account's last lock time are written on a separate thread pool.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 密码安全信息表 服务实现类
 * </p>
 *
 */
@Service
public class ElsPasswordSecurityServiceImpl extends BaseServiceImpl<ElsPasswordSecurityMapper, ElsPasswordSecurity>
        implements ElsPasswordSecurityService {

    @Resource
    ElsPasswordPolicyMapper pwPolicyMapper;

    @Resource
    ElsSubAccountMapper elsSubAccountMapper;


    @Resource
    ElsPasswordSecurityMapper elsPasswordSecurityMapper;

    @Autowired
    ElsSubAccountLoginLockRecordMapper elsSubAccountLoginLockRecordMapper;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 登录失败登录次数缓存 ID key
     */
    private static final String CACHE_LOGIN_ERROR_LOCK_KEY = "CACHE_LOGIN_ERROR_LOCK_";


    /**
     * Runs lock-record writes off the login thread: one core thread, up to twice the processor
     * count, and a queue of 200. When the pool and queue are both full, the JDK default policy
     * throws RejectedExecutionException back to the caller.
     */
    private ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
            1, Runtime.getRuntime().availableProcessors() * 2, 60, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(200), r -> new Thread(r, "User-LoginLock"));

    /**
     * Builds the per-sub-account counter key, e.g. account 1001 and sub-account u1 give
     * CACHE_LOGIN_ERROR_LOCK_1001_u1.
     */
    private String getLoginErrorNumKey(String elsAccount, String elsSubAccount) {
        return CACHE_LOGIN_ERROR_LOCK_KEY + elsAccount + "_" + elsSubAccount;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveElsPasswordSecurity(ElsPwSecuritySaveVo elsPwSecuritySaveVo) {

        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper.eq(ElsPasswordSecurity::getElsAccount, elsPwSecuritySaveVo.getElsAccount());

        int count = this.baseMapper.selectCount(lambdaQueryWrapper);

        // The condition passed is that a row already exists for the account, paired with the
        // already-exists message, so each account is meant to hold a single settings row.
        AssertI18nUtil.isTrue(count > 0, I18nRecordOperaEnum.I18N_RECORD_ALREADY_EXISTS);

        // 将传输对象复制给数据对象
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        BeanUtils.copyProperties(elsPwSecuritySaveVo, elsPasswordSecurity);
        Date now = new Date();
        elsPasswordSecurity.setCreateTime(now)
                .setUpdateTime(now);

        this.baseMapper.insert(elsPasswordSecurity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateElsPasswordSecurity(ElsPwSecurityEditVo elsPwSecurityEditVo) {

        LambdaQueryWrapper<ElsPasswordSecurity> lambdaQueryWrapper = Wrappers.lambdaQuery();

        lambdaQueryWrapper.eq(ElsPasswordSecurity::getId, elsPwSecurityEditVo.getId())
                .eq(ElsPasswordSecurity::getElsAccount, elsPwSecurityEditVo.getElsAccount());
        lambdaQueryWrapper.last(" limit 1");
        lambdaQueryWrapper.orderByDesc(ElsPasswordSecurity::getUpdateTime);

        // Looks up by both id and account, so an id belonging to another account finds nothing.
        ElsPasswordSecurity one = this.baseMapper.selectOne(lambdaQueryWrapper);
        AssertI18nUtil.isTrue(null == one, I18nRecordOperaEnum.I18N_RECORD_NOT_EXISTS);
        // Keeps the previous lock minutes so they can be compared with the new value after the
        // update.
        Integer old=one.getErrorLockTime();
        ElsPasswordSecurity elsPasswordSecurity = new ElsPasswordSecurity();
        // Only these fields, plus the id, are set on the fresh entity passed to updateById.
        elsPasswordSecurity.setComplexity(elsPwSecurityEditVo.getComplexity())
                .setMinLength(elsPwSecurityEditVo.getMinLength())
                .setModifyInterval(elsPwSecurityEditVo.getModifyInterval())
                .setErrorLockTime(elsPwSecurityEditVo.getErrorLockTime())
                .setErrorLock(elsPwSecurityEditVo.getErrorLock())
                .setAllowRepeatLogin(elsPwSecurityEditVo.getAllowRepeatLogin())
                .setUpdateBy(elsPwSecurityEditVo.getUpdateBy())
                .setUpdateTime(new Date())
                .setId(elsPwSecurityEditVo.getId());

        this.baseMapper.updateById(elsPasswordSecurity);
        //锁定时长变更后调整已有锁定缓存的过期时间
        if (old!=null && !old.equals(elsPasswordSecurity.getErrorLockTime())){
            // Existing counters are re-timed only when an earlier value existed and differs. A
            // first-time setting leaves them alone.
            refreshLockTime(old, elsPasswordSecurity.getErrorLockTime());
        }
    }

    @Async
    public void refreshLockTime(Integer old,Integer errorLockTime){
        // Converts minutes to seconds and gives each key the new length minus the time already
        // spent. For example, old 10 minutes (600 s), new 5 (300 s) and 400 s remaining give 300 -
        // (600 - 400) = 100 s.
        long newTime = (long) ObjectUtil.defaultIfNull(errorLockTime, 0)*60L;//现版本
        long oldTime= old*60L;//上一个版本
        // Matches the counter keys of every sub-account of the current tenant, not of the account
        // named in the edited settings.
        String prefix = CACHE_LOGIN_ERROR_LOCK_KEY + TenantContext.getTenant() + "_*";
        Set<String> keys = redisUtil.getKeys(prefix);
        for (String k : keys){
            long now = redisUtil.getExpire(k);
            long fastTime= newTime-(oldTime-now);
            // A result of zero or less would not set a positive TTL, so it is clamped to 1 second
            // and the key expires almost at once. A permanent new length keeps the counter without
            // expiry.
            if (errorLockTime != null && errorLockTime <= -1) {
                redisUtil.set(k,redisUtil.get(k));
            } else {
                redisUtil.set(k,redisUtil.get(k),fastTime>0?fastTime:1);
            }
        }
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public ElsPasswordSecurityVo getElsPasswordSecurity(String elsAccount) {
        return this.baseMapper.getElsPasswordSecurity(elsAccount);
    }

    @Override
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    public String verifyModifyInterval(String elsAccount, String elsSubAccount) {

        // 获取密码修改间隔
        Integer modifyInterval = this.baseMapper.getModifyInterval(elsAccount);

        if (modifyInterval == null) {
            return null;
        }

        Date lastModifyDate = null;
        // 获取密码策略表中密码最后一次修改时间
        lastModifyDate = pwPolicyMapper.getPwPolicyUpdateTime(elsAccount, elsSubAccount);

        if (lastModifyDate == null) {
            // 密码策略表中没有，则获取子账号注册时间
            lastModifyDate = elsSubAccountMapper.getUserCreateDate(elsAccount, elsSubAccount);
        }

        if (lastModifyDate != null) {
            // 密码修改间隔验证
            return PwVerifyUtil.pwModifyIntervalVerify(lastModifyDate, modifyInterval);
        }

        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void verifyErrorLock(String elsAccount, String elsSubAccount) {
        Integer errorLock = this.baseMapper.getErrorLock(elsAccount);
        // A missing or non-positive failure limit turns lockout off entirely.
        if (null == errorLock || errorLock <= 0) {
            return;
        }
        String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);
        Object cacheErrorNum = redisUtil.get(loginErrorNumKey);

        // True once the counter has passed the limit, e.g. limit 3 and counter 4.
        boolean flag = cacheErrorNum != null && (Integer.parseInt(cacheErrorNum.toString()) > errorLock);
        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(elsAccount);
        //从永久换成时间 超过预设时间解锁
        if (null != elsPasswordSecurity && ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0) != -1 && (redisUtil.getExpire(loginErrorNumKey) == -1) && flag) {
            // A counter with no TTL, left by a permanent lock after the setting moved to a timed
            // lock, is removed, so the sub-account starts clean.
            redisUtil.del(loginErrorNumKey);
        }

        if (cacheErrorNum != null ) {
            // 判断 cacheErrorNum 登陆错误次数 是否大于 {@code errorLock} 设定值
            // 假设设定值 errorLock 为 3,则 登陆错误次数 大于 3 即第 4 次输错密码才会限制登陆
            // 故 cacheErrorNum >= errorLock 或 cacheErrorNum == errorLock + 1
            if (Integer.parseInt(cacheErrorNum.toString()) >= errorLock) {
                Integer errorLockTime=0;
                Integer errorNum;
                errorNum=Integer.parseInt(cacheErrorNum.toString());
                if (null != elsPasswordSecurity) {
                    // Lock minutes default to 0 when no settings row or value exists, and 0 skips
                    // the lock step below.
                    errorLockTime = ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0);
                }
                // The counter is already past the limit, so the lock message is raised, in its
                // permanent form for minutes of minus one or less.
                if (errorNum>errorLock){
                    if (errorLockTime<=-1){
                        AssertI18nUtil.isTrue(true, I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER, String.valueOf(errorLock));
                    }else{
                        AssertI18nUtil.isTrue(true,
                                I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK,
                                String.valueOf(errorLock),
                                errorLockTime.toString());
                    }
                }


                // Reached when the counter has hit the limit. The lock is recorded asynchronously
                // with the configured minutes, and the counter is then stored past the limit.
                if (null != errorLockTime && errorLockTime != 0) {
                    Integer lockTime=errorLockTime;
                    poolExecutor.execute(() -> saveLoginLockRecord(elsAccount,elsSubAccount,lockTime));
                        // Moves the counter from the limit to one past it. For example, limit 3
                        // and counter 3 become 4, so the next check takes the past-limit path.
                        if (errorNum.equals(errorLock)){
                            errorNum+=1;
                        }
                        if (errorLockTime<=-1){
                            redisUtil.set(loginErrorNumKey, errorNum);
                            AssertI18nUtil.isTrue(true,
                                    I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK_FOREVER,
                                    String.valueOf(cacheErrorNum));
                        }else{
                            // Restarts the lock window at the full configured length, e.g. 10
                            // minutes give a TTL of 600 s.
                            redisUtil.set(loginErrorNumKey, errorNum, errorLockTime*60L);
                            AssertI18nUtil.isTrue(true,
                                    I18nElsPwSecurityEnum.I18N_LOGIN_ERROR_LOCK,
                                    String.valueOf(cacheErrorNum),
                                    errorLockTime.toString());

                        }
                }
            }
        }
    }

    public void saveLoginLockRecord(String elsAccount,String elsSubAccount,Integer errorLockTime){
        // Finds the user by the account and sub-account joined with an underscore. With no match,
        // nothing is recorded.
        ElsSubAccount userByAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_" + elsSubAccount);
        if (null==userByAccount){
            return;
        }
        Date lockDate=  DateUtil.date();
        ElsSubAccountLoginLockRecord record = new ElsSubAccountLoginLockRecord();
        record.setElsSubAccount(elsSubAccount);
        record.setElsAccount(elsAccount);
        record.setUserName(userByAccount.getRealname());
        record.setLockDate(lockDate);
        record.setLockTime(errorLockTime);
        elsSubAccountLoginLockRecordMapper.insert(record);
        // Upserts the sub-account's policy row. The newest row by update time gets the lock date,
        // and if there is none a new row is built and inserted.
        ElsPasswordPolicy elsPasswordPolicy = getElsPasswordPolicy(elsAccount, elsSubAccount);
        if (null==elsPasswordPolicy){
            elsPasswordPolicy=new ElsPasswordPolicy();
            elsPasswordPolicy.setElsAccount(elsAccount);
            elsPasswordPolicy.setElsSubAccount(elsSubAccount);
        }
        elsPasswordPolicy.setLastErrorLockTime(lockDate);
        if (null==elsPasswordPolicy.getId()){
            pwPolicyMapper.insert(elsPasswordPolicy);
        }else{
            pwPolicyMapper.updateById(elsPasswordPolicy);
        }

    }

    private ElsPasswordPolicy getElsPasswordPolicy(String elsAccount, String elsSubAccount){
        LambdaQueryWrapper<ElsPasswordPolicy> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsPasswordPolicy::getElsAccount, elsAccount)
                .eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount);
        wrapper.last(" limit 1");
        wrapper.orderByDesc(ElsPasswordPolicy::getUpdateTime);
        ElsPasswordPolicy elsPasswordPolicy = pwPolicyMapper.selectOne(wrapper);
        return elsPasswordPolicy;
    }


    @Override
    public void setUpLoginErrorNum(String elsAccount, String elsSubAccount) {

        // The settings are read for the current tenant from TenantContext, while the key uses the
        // account passed in.
        String loginErrorNumKey = getLoginErrorNumKey(elsAccount, elsSubAccount);
        Object cacheErrorNum = redisUtil.get(loginErrorNumKey);

        ElsPasswordSecurityVo elsPasswordSecurity = elsPasswordSecurityMapper.getElsPasswordSecurity(TenantContext.getTenant());
        if (null == elsPasswordSecurity) {
            // With no settings row, any existing counter is dropped instead of being increased.
            redisUtil.del(loginErrorNumKey);
            return;
        }
        Integer errorLockTime = (Integer) ObjectUtil.defaultIfNull(elsPasswordSecurity.getErrorLockTime(), 0);
        long time = errorLockTime * 60L;
        if (time==0){
            // A lock length of 0 would give a TTL of 0 seconds, so it becomes 1 s and the counter
            // lapses almost at once.
            time=1L;
        }
        //key不存在初始化
        if (cacheErrorNum == null) {
            //永久
            if (errorLockTime<=-1){
                redisUtil.set(loginErrorNumKey, 1);
            }else{
                // The first failure starts the counter at 1 with a TTL of the full lock length.
                redisUtil.set(loginErrorNumKey, 1, time);
            }

        } else {
            //永久记录次数+1后不变
            if (errorLockTime<=-1){
                redisUtil.set(loginErrorNumKey, Integer.parseInt(cacheErrorNum.toString()) + 1);
            }else{
                //次数+1并保留剩余过期时间
                Integer num=Integer.parseInt(cacheErrorNum.toString()) + 1;
                // Re-sets the raised count with the key's current remaining TTL, so repeated
                // failures do not extend the window.
                redisUtil.set(loginErrorNumKey, num, redisUtil.getExpire(loginErrorNumKey));
            }
        }
    }

    @Override
    public void setRepeatLoginToken(String elsAccount, String elsSubAccount) {

        //验证是否赋值
        Integer allowRepeatLogin = this.baseMapper.getAllowRepeatLogin(elsAccount);
        // Only an explicit value other than 1 turns on the repeat-login marker. A null value or 1
        // leaves it off.
        if (null == allowRepeatLogin || allowRepeatLogin == 1) {
            return;
        }

        // Reads the sub-account's current login token. With no token, no marker is written.
        String userTokenKey = "sys:token:" + elsAccount + "_" + elsSubAccount;
        String loginToken = (String) redisUtil.get(userTokenKey);

        if (StringUtils.isBlank(loginToken)) {
            return;
        } else {

            //设置重复登陆token
            String repeatLoginTokenKey = "sys:token:repeat:" + loginToken;
            // Stores the token under a repeat-login key derived from the token itself, then gives
            // it a one-hour TTL, 60 x 60 = 3600 s.
            redisUtil.set(repeatLoginTokenKey, loginToken);

            redisUtil.expire(repeatLoginTokenKey, 60L * 60L);
        }

    }

}

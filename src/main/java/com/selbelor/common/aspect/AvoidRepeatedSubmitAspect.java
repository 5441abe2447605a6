/*
 * Blocks concurrent duplicate calls to methods marked AvoidRepeatedSubmit by holding a Redis lock
 * around each call. The advice picks the argument whose class matches the annotation, builds a key
 * from the current login user, the method and that argument's string fields, and hashes it with
 * MD5. Only one caller per key proceeds while the lock is held; others get an ELSBootException,
 * and the lock is released when the call ends.
 */
package com.selbelor.common.aspect;

import cn.hutool.crypto.SecureUtil;

import com.selbelor.common.aspect.annotation.AvoidRepeatedSubmit;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * 重复提交
 */
@Slf4j
@Component
@Aspect
@Order(0)
public class AvoidRepeatedSubmitAspect {
	/**
	 * 分隔
	 */
	private static final String SEGMENT_SYMBOL = "#";

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * 切面
	 */
	@Pointcut("@annotation(com.selbelor.common.aspect.annotation.AvoidRepeatedSubmit)")
	public void pointCut() {}

	/**
	 * 环绕通知
	 *
	 * @param point 连接点
	 * @return {@code Object}
	 * @throws Throwable 目标方法抛出的异常
	 */
	@Around("pointCut()")
	public Object around(ProceedingJoinPoint point) throws Throwable {
		MethodSignature signature = (MethodSignature) point.getSignature();
		Method method = signature.getMethod();
		AvoidRepeatedSubmit annotation = method.getAnnotation(AvoidRepeatedSubmit.class);
		if (annotation == null) {
			return point.proceed();
		}
		// Matching compares runtime classes exactly, so a subclass of the configured type is not
		// picked; the first match wins.
		Class<?> targetValue = annotation.value();
		Object targetObj = null;
		Object[] pointArgs = point.getArgs();
		for (Object pointArg : pointArgs) {
			if (pointArg.getClass() == targetValue) {
				targetObj = pointArg;
				break;
			}
		}
		String methodFullName = method.getDeclaringClass().getName() + SEGMENT_SYMBOL + method.getName();
		if (targetObj == null) {
			log.error("验证参数异常：{}", methodFullName);
			throw new ELSBootException("验证参数异常");
		}
		StringBuilder keyData = new StringBuilder();
		// Account and sub-account lead the key so identical submissions from different users lock
		// separately.
		LoginUser loginUser = SysUtil.getLoginUser();
		keyData.append(loginUser.getElsAccount())
				.append(SEGMENT_SYMBOL)
				.append(loginUser.getSubAccount())
				.append(SEGMENT_SYMBOL)
				.append(methodFullName)
				.append(SEGMENT_SYMBOL);

		// 取参数对象中前若干个字符串字段参与锁键计算
		Object finalTargetObj = targetObj;
		AtomicInteger fieldCounter = new AtomicInteger(0);
		ReflectionUtils.doWithFields(targetObj.getClass(), field -> {
			ReflectionUtils.makeAccessible(field);
			Object value = ReflectionUtils.getField(field, finalTargetObj);
			// The check runs before incrementing, so counts 0 through 15 pass and at most 16
			// string values join the key; null or non-string fields, inherited ones included, are
			// skipped without counting.
			if (fieldCounter.get() <= 15 && value instanceof String) {
				keyData.append(value);
				fieldCounter.incrementAndGet();
			}
		});
		// Hashing keeps the Redis key a fixed 32 hex characters however long the field values are.
		String lockKey = SecureUtil.md5(keyData.toString());
		boolean locked = false;
		try {
			// The key doubles as the lock value, which the release below passes again; 10 * 1000
			// gives 10000 as the expiry argument.
			locked = redisUtil.tryGetDistributedLock(lockKey, lockKey, 10 * 1000);
			if (locked) {
				return point.proceed();
			} else {
				log.error("重复提交，请稍后重试");
				throw new ELSBootException("重复提交，请稍后重试");
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// 仅释放本次请求持有的锁
			if (locked) {
				redisUtil.releaseDistributedLock(lockKey, lockKey);
			}
		}
	}
}

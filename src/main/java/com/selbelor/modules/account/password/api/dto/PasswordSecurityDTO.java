/*
 * Carries one password policy as six nullable values with plain accessors and value equality over
 * exactly those six. equals, hashCode and toString read through the getters, so a subclass that
 * overrides a getter changes all three, and canEqual lets such a subclass refuse equality. Fields
 * inherited from BaseDTO take no part in equality, hashing or the string form.
 */
package com.selbelor.modules.account.password.api.dto;

import com.selbelor.api.dto.BaseDTO;

public class PasswordSecurityDTO extends BaseDTO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1L;
    /**
     * 密码复杂度
     * 【1:仅字母；2:字母+数字；3:必须包含大写字母、小写字母、数字、特殊字符；4:必须包含大写字母、小写字母、数字；5:必须包含字母、数字，且不能是纯字母或纯数字】
     */
    private String complexity;
    /**
     *密码最小长度
     */
    private Integer minLength;
    /**
     * 密码修改间隔（天）
     */
    private Integer modifyInterval;
    /**
     * 密码错误锁定次数
     */
    private Integer errorLock;
    /**
     * 密码错误锁定时长（小时）
     */
    private Integer errorLockTime;
    /**
     * 忘记密码强制修改
     */
    private Integer forcePwdHis;


	/**
	 * 密码复杂度
	 * 【1:仅字母；2:字母+数字；3:必须包含大写字母、小写字母、数字、特殊字符；4:必须包含大写字母、小写字母、数字；5:必须包含字母、数字，且不能是纯字母或纯数字】
	 */
	public String getComplexity() {
		return complexity;
	}
	/**
	 *密码最小长度
	 */
	public Integer getMinLength() {
		return minLength;
	}
	/**
	 * 密码修改间隔（天）
	 */
	public Integer getModifyInterval() {
		return modifyInterval;
	}
	/**
	 * 密码错误锁定次数
	 */
	public Integer getErrorLock() {
		return errorLock;
	}
	/**
	 * 密码错误锁定时长（小时）
	 */
	public Integer getErrorLockTime() {
		return errorLockTime;
	}
	/**
	 * 忘记密码强制修改
	 */
	public Integer getForcePwdHis() {
		return forcePwdHis;
	}
	/**
	 * 密码复杂度
	 * 【1:仅字母；2:字母+数字；3:必须包含大写字母、小写字母、数字、特殊字符；4:必须包含大写字母、小写字母、数字；5:必须包含字母、数字，且不能是纯字母或纯数字】
	 */
	public void setComplexity(String complexity) {
		this.complexity = complexity;
	}
	/**
	 *密码最小长度
	 */
	public void setMinLength(Integer minLength) {
		// No setter checks its argument, so null, zero or negative numbers and any complexity
		// string are stored as given.
		this.minLength = minLength;
	}
	/**
	 * 密码修改间隔（天）
	 */
	public void setModifyInterval(Integer modifyInterval) {
		this.modifyInterval = modifyInterval;
	}
	/**
	 * 密码错误锁定次数
	 */
	public void setErrorLock(Integer errorLock) {
		this.errorLock = errorLock;
	}
	/**
	 * 密码错误锁定时长（小时）
	 */
	public void setErrorLockTime(Integer errorLockTime) {
		this.errorLockTime = errorLockTime;
	}
	/**
	 * 忘记密码强制修改
	 */
	public void setForcePwdHis(Integer forcePwdHis) {
		this.forcePwdHis = forcePwdHis;
	}

	@Override
	public String toString() {
		// A null field prints as the text null.
		return "PasswordSecurityDTO(complexity=" + this.getComplexity() + ", minLength=" + this.getMinLength() + ", modifyInterval=" + this.getModifyInterval() + ", errorLock=" + this.getErrorLock() + ", errorLockTime=" + this.getErrorLockTime() + ", forcePwdHis=" + this.getForcePwdHis() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false before any getter is read.
		if (!(o instanceof PasswordSecurityDTO)) return false;
		final PasswordSecurityDTO other = (PasswordSecurityDTO) o;
		// Asks the other object's canEqual, so a subclass that overrides canEqual to reject this
		// class keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$minLength = this.getMinLength();
		final Object other$minLength = other.getMinLength();
		// Each comparison is null-safe: two nulls count as equal, and a null against a value
		// counts as different.
		if (this$minLength == null ? other$minLength != null : !this$minLength.equals(other$minLength)) return false;
		final Object this$modifyInterval = this.getModifyInterval();
		final Object other$modifyInterval = other.getModifyInterval();
		if (this$modifyInterval == null ? other$modifyInterval != null : !this$modifyInterval.equals(other$modifyInterval)) return false;
		final Object this$errorLock = this.getErrorLock();
		final Object other$errorLock = other.getErrorLock();
		if (this$errorLock == null ? other$errorLock != null : !this$errorLock.equals(other$errorLock)) return false;
		final Object this$errorLockTime = this.getErrorLockTime();
		final Object other$errorLockTime = other.getErrorLockTime();
		if (this$errorLockTime == null ? other$errorLockTime != null : !this$errorLockTime.equals(other$errorLockTime)) return false;
		final Object this$forcePwdHis = this.getForcePwdHis();
		final Object other$forcePwdHis = other.getForcePwdHis();
		if (this$forcePwdHis == null ? other$forcePwdHis != null : !this$forcePwdHis.equals(other$forcePwdHis)) return false;
		final Object this$complexity = this.getComplexity();
		final Object other$complexity = other.getComplexity();
		if (this$complexity == null ? other$complexity != null : !this$complexity.equals(other$complexity)) return false;
		// Reached only when all six fields match; super.equals is never called.
		return true;
	}

	protected boolean canEqual(final Object other) {
		// True for any PasswordSecurityDTO, subclasses included, unless a subclass overrides it.
		return other instanceof PasswordSecurityDTO;
	}

	@Override
	public int hashCode() {
		// Combines the same six fields as equals, so equal objects always hash alike; a null field
		// contributes 43.
		final int PRIME = 59;
		int result = 1;
		final Object $minLength = this.getMinLength();
		// Each step computes result * 59 + value in int arithmetic, which wraps on overflow. With
		// every field null the steps give 102, 6061, 357642, 21100921 and 1244954382, and then
		// 73452308581 wraps to 437864549.
		result = result * PRIME + ($minLength == null ? 43 : $minLength.hashCode());
		final Object $modifyInterval = this.getModifyInterval();
		result = result * PRIME + ($modifyInterval == null ? 43 : $modifyInterval.hashCode());
		final Object $errorLock = this.getErrorLock();
		result = result * PRIME + ($errorLock == null ? 43 : $errorLock.hashCode());
		final Object $errorLockTime = this.getErrorLockTime();
		result = result * PRIME + ($errorLockTime == null ? 43 : $errorLockTime.hashCode());
		final Object $forcePwdHis = this.getForcePwdHis();
		result = result * PRIME + ($forcePwdHis == null ? 43 : $forcePwdHis.hashCode());
		final Object $complexity = this.getComplexity();
		result = result * PRIME + ($complexity == null ? 43 : $complexity.hashCode());
		return result;
	}

}

/*
 * Service contract for Member accounts. It covers enterprise checks and account creation from a
 * LoginModelExtent, membership and trial status lookups by user name and account code, operation
 * limits, automatic permission setup from a meal level and account template, and permission
 * removal. Demo appointment requests are also handled here. The three methods that return Result
 * report their outcome as a wrapped result and do not return an entity.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.member.entity.Member;
import com.selbelor.modules.member.vo.CheckModelVo;
import com.selbelor.modules.member.vo.CurrentMemberVo;
import com.selbelor.modules.member.vo.CurrentOptVo;
import com.selbelor.modules.member.vo.LoginModelExtent;

public interface MemberService extends IService<Member> {

	CheckModelVo checkEnterprise(LoginModelExtent loginModelExtent);

	Result<?> createElsAccount(LoginModelExtent loginModelExtent);

	CurrentMemberVo checkMember(String userName, String elsAccountCode);

	boolean isTrial(String userName, String elsAccountCode);

	CurrentOptVo getLimit(String userName);

	void autoSetPermission(String userName, String trialMealLevel, String accountTplPermission, String accountTplAccount, String fromSystem);

	Member getByElsAccount(String elsAccount);

	void deleteMemberPermission(String userName, String elsAccountCode);

	Result<?> appointDemo(LoginModelExtent loginModel);
}

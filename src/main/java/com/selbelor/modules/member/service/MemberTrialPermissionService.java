/*
 * Service contract for trial permissions: the generic IService methods plus a lookup that returns
 * one account's trial permission ids as a set.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberTrialPermission;

import java.util.Set;

/**
 * @Description: mcn_member_trial_permission
 */
public interface MemberTrialPermissionService extends IService<MemberTrialPermission> {

	Set<String> getTrialByElsAccount(String userName);
}

/*
 * Bundles one recruitment requirement head record with a tenant string, a login user and a token,
 * so the four travel together as one value with Lombok-generated accessors and constructors.
 */
package com.selbelor.modules.recruit.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.recruit.entity.BpRecruitApplyHead;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 招聘需求导入对象
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BpRecruitApplyDataImportVO {

	private BpRecruitApplyHead bpRecruitApplyHead;
	private String tenant;
	private LoginUser loginUser;
	private String token;
}

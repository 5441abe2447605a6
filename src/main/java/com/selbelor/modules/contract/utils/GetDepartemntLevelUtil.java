/*
 * Works out a level number for a purchase contract by counting the organisation units above the
 * department that owns it. getNextDivision finds the department code from the updater's
 * sub-account, or from the creator's employee record when there is no sub-account. It looks that
 * code up, first by id and then by the login account with type "dept", and passes the result to
 * getDivisionLevel. getDivisionLevel follows superExecutiveId links recursively and counts the
 * parents it passes. Every service is fetched from the Spring context on each call, so a running
 * application context is required.
 */
package com.selbelor.modules.contract.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.changeApply.enumerate.DepartmentLeaderEnum;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

public class GetDepartemntLevelUtil {
	public static int getNextDivision(PurchaseContractHead purchaseContractHead){
		QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
		// The updater id is matched against the sub-account primary key, so at most the one
		// matching account is loaded.
		queryWrapper.eq("id", purchaseContractHead.getUpdateById());
		//获取单据所在部门的信息
		ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
		ElsSubAccount elsSubAccount = elsSubAccountService.getOne(queryWrapper);
		String orgCode = "";
		if(elsSubAccount == null){
			//未找到更新人子账号时，取创建人的部门
			QueryWrapper<ElsEmployeInfo> QUERY =  new QueryWrapper<>();
			QUERY.eq("id", purchaseContractHead.getCreateById());
			ElsEmployeInfoService elsEmployeInfoService=SpringContextUtils.getBean(ElsEmployeInfoService.class);
			ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getOne(QUERY);
			orgCode=elsEmployeInfo.getDepartment();
		}else{
			orgCode = elsSubAccount.getOrgCode();
		}
		PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
		// The code is tried as an organisation id first; only when that finds nothing is it
		// treated as a department code under the current login's account.
		PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO =  purchaseOrganizationInfoRpcService.selectById(orgCode);
		if(null == purchaseOrganizationInfoDTO) {
			purchaseOrganizationInfoDTO =  purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(
					SysUtil.getLoginUser().getElsAccount(), "dept", orgCode);
		}

		int num = 0;
		// Counting starts at zero, so a department whose parent is missing or stops the walk gets
		// level 0.
		int level = getDivisionLevel(purchaseOrganizationInfoDTO, num);
		// When the contract creator's id equals the department's fbk1 value, the result is lowered
		// by one; for example, a count of 2 becomes 1.
		if(purchaseContractHead.getCreateById().equals(purchaseOrganizationInfoDTO.getFbk1())){
			level--;
		}
		return level;
	}
	/**
	 * 逐级查询上级部门，统计层级数
	 */
	public static int getDivisionLevel(PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO,int num){
		PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
		// Each call makes one lookup, for the parent of the unit passed in, so the recursion depth
		// equals the number of levels counted.
		PurchaseOrganizationInfoDTO purchaseOrganizationInfo = purchaseOrganizationInfoRpcService.selectById(purchaseOrganizationInfoDTO.getSuperExecutiveId());
		// The walk stops at a missing parent or at a parent whose fbk1 equals
		// DepartmentLeaderEnum.XH's id, and that parent is not counted. For example, D → P1 (other
		// fbk1) → P2 (XH) gives 1.
		if (purchaseOrganizationInfo!=null&&!purchaseOrganizationInfo.getFbk1().equals(DepartmentLeaderEnum.XH.getid())){
			num++;
			return getDivisionLevel(purchaseOrganizationInfo,num);
		}
		return num;
	}

}

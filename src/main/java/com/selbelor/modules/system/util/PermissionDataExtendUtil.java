/*
 * Prepares the data-permission filter for home-page to-do counts, for one account and business
 * type. initPermissionData reads the logged-in user's company settings, and continues only when
 * "dataPermissionShow" is "1" and the business type is listed in the comma-separated
 * "permissionScope". It then fetches the account's permission rows through the account RPC
 * service. When there are none, it builds a createBy rule over the account's subordinates. It
 * passes the result to PermissionDataUtil, PermissionFlagUtil and BusinessTypeUtil.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.BusinessTypeUtil;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class PermissionDataExtendUtil{

	private static final Logger log = LoggerFactory.getLogger(PermissionDataQueryUtil.class);

	@Resource
	@Lazy
	private InvokeAccountRpcService accountDubboService;

	/**
	 * @description:  初始化数据权限
	 * @return: void
	 */
	public void initPermissionData(String accountBusinessType) {
		log.info("首页待办工具类数据权限初始化:{}",accountBusinessType);
		// Null or blank input returns before any permission state is touched.
		if (StringUtils.isBlank(accountBusinessType)) {
			return;
		}
		// Expects "account-businessType", e.g. "A_B-T" gives account "A_B" and businessType "T";
		// input without '-' throws ArrayIndexOutOfBoundsException on the next line.
		String account=accountBusinessType.split("-")[0];
		String businessType=accountBusinessType.split("-")[1];
		boolean optFlag=false;
		LoginUser user = SysUtil.getLoginUser();
		String permissionScope=null;
		// With no logged-in user or no company settings, optFlag stays false and the check below
		// ends the method.
		if (user != null) {
			JSONObject companySet = user.getCompanySet();
			if (companySet != null) {
				String flag = companySet.getString("dataPermissionShow");
				permissionScope=companySet.getString("permissionScope");
				if ("1".equals(flag)) {
					//数据权限是否启用
					optFlag=true;
				}
			}

		}
		if(!optFlag||StrUtil.isBlank(permissionScope)){
			log.info("首页待办工具类数据权限初始化失败:账号为{}， optFlag为{}，permissionScope为{}",account,optFlag,permissionScope);
			return;
		}
		List<String> scopeList=StrUtil.split(permissionScope,",");

		// This is an exact entry match: scope "P,T" admits "T", but scope "TT" does not.
		if(!scopeList.contains(businessType)){
			return;
		}
		// The account is split on '_' into two RPC arguments, so "A_B" sends "A" and "B"; an
		// account without '_' throws here.
		List<PermissionDataDTO> dataList = accountDubboService.getPermissionDataList(account.split("_")[0], account.split("_")[1],businessType);
		if(dataList.isEmpty()){
			//对未设置数据权限的用户，查询下属
			List<String> list= accountDubboService.getAccountListByLeader(account.split("_")[0], account.split("_")[1]);
			// When no permission rows are configured, one createBy rule is added whose value is
			// the subordinate accounts joined by commas, e.g. ["u1","u2"] gives "u1,u2".
			PermissionDataDTO dataDTO=new PermissionDataDTO();
			dataDTO.setPermissionField("createBy");
			dataDTO.setPermissionValue(list.stream().collect(Collectors.joining(",")));
			dataList.add(dataDTO);

		}
		log.info("首页待办工具类数据权限已经初始化:账号为{}， dataList{}",account,JSONObject.toJSONString(dataList));
		// None of these three calls is made on any early return above.
		PermissionDataUtil.setData(dataList);
		PermissionFlagUtil.setPermissionFlag("1");
   		BusinessTypeUtil.setBusinessType(businessType);

	}

}

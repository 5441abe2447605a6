/*
 * Supplies sub-account rows of the current tenant to the shared Excel export framework, either as
 * a VO list (queryExportData, counted by queryExportDataCount) or as one JSON page (loadData).
 * Both data paths load accounts and copy them into ElsSubAccountVO. They then make one
 * organization RPC call and one role lookup for the whole batch and write the results into the VO
 * display fields.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * getBeanName returns this same string.
 */
@RpcService(value = "elsSubAccountExcelDataBatchQueryLoader")
public class AccountExportServiceImpl extends BaseExportService<ElsSubAccount, ElsSubAccountVO,ElsSubAccount> implements ExportDataLoaderService {

	@Autowired
	private ElsSubAccountService  elsSubAccountService;

	@Autowired
	private UserRoleService userRoleService;

	@Override
	public List<ElsSubAccountVO> queryExportData(QueryWrapper<ElsSubAccount> queryWrapper, ElsSubAccount param, Map<String, String[]> paramMap) {
		// Adds the current-tenant condition to the caller's wrapper, so the wrapper passed in is
		// changed in place.
		queryWrapper.lambda().eq(ElsSubAccount::getElsAccount, TenantContext.getTenant());
		List<ElsSubAccount> pageList = elsSubAccountService.list(queryWrapper);
		List<ElsSubAccountVO> result = Convert.toList(ElsSubAccountVO.class, pageList);
		// deptId holds comma-separated ids. The ids of every account are split, deduplicated and
		// sent in a single RPC call instead of one call per account.
		List<String> codes = result.stream().filter(x -> StrUtil.isNotEmpty(x.getDeptId())).flatMap(x -> Arrays.stream(x.getDeptId().split(","))).distinct().collect(Collectors.toList());
		Map<String, String> orgMap = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).listDeptOrganization(codes);
		// The role map is keyed by account id and is built from one lookup over all loaded
		// accounts.
		Map<String, String> roleMap = userRoleService.loadUserRole(pageList.stream().map(ElsSubAccount::getId).collect(Collectors.toList()));
		for (ElsSubAccountVO elsSubAccount : result) {
			String orgCode = elsSubAccount.getDeptId();
			if (StrUtil.isNotEmpty(orgCode)) {
				List<String> ids = Lists.newArrayList(orgCode.split(","));
				// Ids missing from orgMap are dropped. For example, deptId "d1,d2" with only d1
				// mapped to "Sales" gives "Sales", and if no id is mapped the text is an empty
				// string. Accounts with an empty deptId leave orgCode_dictText unset.
				String org = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
				elsSubAccount.setOrgCode_dictText(org);
			}
			// The display text and selectedroles both get the same roleMap value, which is null
			// when the account has no entry.
			elsSubAccount.setSelectedroles_dictText(roleMap.get(elsSubAccount.getId()));
			elsSubAccount.setSelectedroles(roleMap.get(elsSubAccount.getId()));
		}
		return result;
	}

	@Override
	public long queryExportDataCount(QueryWrapper<ElsSubAccount> queryWrapper, ElsSubAccount param, Map<String, String[]> paramMap) {
		queryWrapper.lambda().eq(ElsSubAccount::getElsAccount, TenantContext.getTenant());
		// Only the total of the page result is returned, counted with the tenant condition added
		// above.
		return elsSubAccountService.page(new Page<>(1, 0), queryWrapper).getTotal();
	}

	@Override
	public String getBusinessType() {
		return "ElsSubAccount";
	}

	@Override
	public String getBeanName() {
		return "elsSubAccountExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData( Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap ) {
		// In this paged variant the wrapper comes from builderWrapper over the entity and request
		// maps, and this method adds no tenant condition itself.
		Page<ElsSubAccount> page = new Page<>(pageNumber,pageSize);
		QueryWrapper<ElsSubAccount> queryWrapper = builderWrapper( entityMap, requestParamMap );
		List<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper).getRecords();
		List<ElsSubAccountVO> result = Convert.toList(ElsSubAccountVO.class, pageList);
		// Same organization and role enrichment as queryExportData, limited to the records of this
		// page.
		List<String> codes = result.stream().filter(x -> StrUtil.isNotEmpty(x.getDeptId())).flatMap(x -> Arrays.stream(x.getDeptId().split(","))).distinct().collect(Collectors.toList());
		Map<String, String> orgMap = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).listDeptOrganization(codes);
		Map<String, String> roleMap = userRoleService.loadUserRole(pageList.stream().map(ElsSubAccount::getId).collect(Collectors.toList()));
		for (ElsSubAccountVO elsSubAccount : result) {
			String orgCode = elsSubAccount.getDeptId();
			if (StrUtil.isNotEmpty(orgCode)) {
				List<String> ids = Lists.newArrayList(orgCode.split(","));
				String org = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
				elsSubAccount.setOrgCode_dictText(org);
			}
			elsSubAccount.setSelectedroles_dictText(roleMap.get(elsSubAccount.getId()));
			elsSubAccount.setSelectedroles(roleMap.get(elsSubAccount.getId()));
		}
		// The enriched page goes back to the caller as a fastjson string, not as objects.
		return JSON.toJSONString(result);
	}
}

/*
 * Supplies the rows for exporting demand pool items, the purchase request items past the new,
 * returned and cancelled stages. Three entry points build the same filter: queryExportData fetches
 * the whole list, queryExportDataCount counts it, and loadData fetches one page as JSON from a
 * wrapper built out of request maps. For users without the admin flag each adds a visibility rule
 * on tactics_object and tactics_entity, fed by the user's roles and purchase groups, which are
 * fetched over RPC on every call.
 */
package com.selbelor.modules.demand.excel;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 需求池明细导出 */
@Service("purchaseDemandPoolExportServiceImpl")
public class PurchaseDemandPoolExportServiceImpl extends BaseExportService<PurchaseRequestItem, PurchaseRequestItem,PurchaseRequestItem> implements ExportDataLoaderService {
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;
	
	@Override
	public List<PurchaseRequestItem> queryExportData(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem param, Map<String, String[]> paramMap) {
		// Drops items in status 0 (APPROVED), -1 (SEND_BACK) and -2 (CANCEL), and also the literal
		// 12, which has no constant in the item status enum.
		queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),PurchaseRequestStatusItemEnum.CANCEL.getValue(),"12"));
		// The visibility rule is skipped only when the admin flag is exactly "1"; a null or any
		// other flag applies it.
		if(!"1".equals(AdminFlagUtil.getAdminFlag())){
			LoginUser loginUser = SysUtil.getLoginUser();
			// Roles are looked up by tenant and sub-account, and orgs by user id; only orgs whose
			// category is purchaseGroup give codes for the group rule.
			Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
			List<SubAccountOrgDTO> subAccountOrgList = invokeAccountRpcService.getSubAccountOrgList(loginUser.getId());
			List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(o -> "purchaseGroup".equals(o.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

			// The ORs sit inside one and(...) so they form a parenthesised group that is ANDed
			// with the status filter; without it, any single OR would match rows in excluded
			// statuses.
			queryWrapper.and(i->{
				// like matches the sub-account anywhere inside tactics_entity, not only as the
				// whole value.
				i.or(person-> person.like("tactics_entity", loginUser.getSubAccount()).eq("tactics_object","person"));

				if (CollectionUtil.isNotEmpty(rolesSet)) {
					// Role codes become an anchored alternation, e.g. roles {buyer, audit} give
					// ^buyer_|^audit_, so an entity matches when it starts with a role code
					// followed by an underscore; the order follows Set iteration.
					i.or(role-> role.eq("tactics_object","role")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",rolesSet)+"_")
					);
				}

				// The test is on all orgs, not on the filtered group codes; if orgs exist but none
				// is a purchaseGroup, the join is empty and the pattern becomes ^_.
				if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
					i.or(role-> role.eq("tactics_object","group")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",userPurchaseGroupCodeList)+"_")
					);
				}

				// Items whose tactics_entity is null or empty are visible to every non-admin user.
				i.or(j-> j.isNull("tactics_entity").or().eq("tactics_entity",""));
			});
		}
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		return purchaseRequestItemService.list(queryWrapper);
	}

	/**
	 * Applies the same conditions as queryExportData; a change to one must also be made here and
	 * in loadData to keep the count and the rows in step.
	 */
	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseRequestItem> queryWrapper, PurchaseRequestItem map, Map<String, String[]> paramMap) {
		queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),PurchaseRequestStatusItemEnum.CANCEL.getValue(),"12"));
		if(!"1".equals(AdminFlagUtil.getAdminFlag())){
			LoginUser loginUser = SysUtil.getLoginUser();
			Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
			List<SubAccountOrgDTO> subAccountOrgList = invokeAccountRpcService.getSubAccountOrgList(loginUser.getId());
			List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(o -> "purchaseGroup".equals(o.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

			queryWrapper.and(i->{
				i.or(person-> person.like("tactics_entity", loginUser.getSubAccount()).eq("tactics_object","person"));

				if (CollectionUtil.isNotEmpty(rolesSet)) {
					i.or(role-> role.eq("tactics_object","role")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",rolesSet)+"_")
					);
				}

				if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
					i.or(role-> role.eq("tactics_object","group")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",userPurchaseGroupCodeList)+"_")
					);
				}

				i.or(j-> j.isNull("tactics_entity").or().eq("tactics_entity",""));
			});
		}
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		return purchaseRequestItemService.count(queryWrapper);
	}

	@Override
	public String getBusinessType() {
		return "purchaseDemandPoolList";
	}

	@Override
	public String getBeanName() {
		return "purchaseDemandPoolExportExcelDataBatchQueryLoader";
	}

	/*
	 * 加载数据
	 * @param pageNumber
	 * @param pageSize
	 * @param entityMap
	 * @return
	 */
	@Override
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		Page<PurchaseRequestItem> page = new Page<PurchaseRequestItem>(pageNumber, pageSize);
		// Unlike the two methods above, the wrapper comes from the inherited builderWrapper over
		// the entity and request parameter maps, and then gets the same status and visibility
		// conditions.
		QueryWrapper<PurchaseRequestItem> wrapper = builderWrapper(entityMap,requestParamMap);
		wrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(),PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),PurchaseRequestStatusItemEnum.CANCEL.getValue(),"12"));
		if(!"1".equals(AdminFlagUtil.getAdminFlag())){
			LoginUser loginUser = SysUtil.getLoginUser();
			Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
			List<SubAccountOrgDTO> subAccountOrgList = invokeAccountRpcService.getSubAccountOrgList(loginUser.getId());
			List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(o -> "purchaseGroup".equals(o.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

			wrapper.and(i->{
				i.or(person-> person.like("tactics_entity", loginUser.getSubAccount()).eq("tactics_object","person"));

				if (CollectionUtil.isNotEmpty(rolesSet)) {
					i.or(role-> role.eq("tactics_object","role")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",rolesSet)+"_")
					);
				}

				if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
					i.or(role-> role.eq("tactics_object","group")
							.apply("tactics_entity REGEXP {0}", "^"+String.join("_|^",userPurchaseGroupCodeList)+"_")
					);
				}

				i.or(j-> j.isNull("tactics_entity").or().eq("tactics_entity",""));
			});
		}
		wrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		// Only the page's records are serialized; the total and the other page data are not
		// returned.
		return JSON.toJSONString(purchaseRequestItemService.page(page, wrapper).getRecords());
	}
}

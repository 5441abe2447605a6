/*
 * Keeps a local table of organization members in step with the remote e-signature service, calling
 * it through fadadaCallUtil with a named operation for each action. add checks that the member is
 * not a duplicate, then resolves the tenant's personal record and organization. It creates the
 * member remotely and saves the returned member id and activation links. delete and disabled call
 * the remote service first, and only for rows that have a memberId, before changing the local row.
 * refreshOrgPsnList pulls the remote member list for one organization and makes the local rows for
 * that organization match it.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.dto.FadadaCreateMemberDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购商法大大人员信息
 */
@Service
public class PurchaseFadadaOrgPsnServiceImpl extends BaseServiceImpl<PurchaseFadadaOrgPsnMapper, PurchaseFadadaOrgPsn> implements PurchaseFadadaOrgPsnService {

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	/**
	 * Looked up in add by tenant and clientUserId to supply openUserId and the account type sent
	 * to the remote service.
	 */
	@Autowired
	private PurchaseFadadaPersonalMapper purchaseFadadaPersonalMapper;
	/**
	 * Supplies openCorpId in add, and is the organization loaded by id in refreshOrgPsnList.
	 */
	@Autowired
	private PurchaseFadadaOrgMapper purchaseFadadaOrgMapper;

	@Override
	public void add(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
		QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = new QueryWrapper<>();
		// Rejects a second member with the same clientUserId and clientCorpId pair; this query has
		// no els_account condition, unlike the two lookups below.
		queryWrapper.eq("client_user_id", purchaseFadadaOrgPsn.getClientUserId());
		queryWrapper.eq("client_corp_id", purchaseFadadaOrgPsn.getClientCorpId());
		if(!this.list(queryWrapper).isEmpty()){
			throw new ELSBootException(purchaseFadadaOrgPsn.getOrgName()+" 机构已经存在 "+purchaseFadadaOrgPsn.getMemberName());
		}

		// The current tenant scopes both the personal lookup and the organization lookup.
		String elsAccount = TenantContext.getTenant();
		QueryWrapper<PurchaseFadadaPersonal> purchaseFadadaPersonalQueryWrapper = new QueryWrapper();
		purchaseFadadaPersonalQueryWrapper.eq("els_account",elsAccount);
		purchaseFadadaPersonalQueryWrapper.eq("client_user_id",purchaseFadadaOrgPsn.getClientUserId());

		PurchaseFadadaPersonal personal = purchaseFadadaPersonalMapper.selectOne(purchaseFadadaPersonalQueryWrapper);
		if(personal==null){
			throw new ELSBootException("请选择员工");
		}

		// New members start enabled and inactive; active becomes "1" only if the remote response
		// reports memberStatus "activated".
		purchaseFadadaOrgPsn.setMemberStatus("enable");
		purchaseFadadaOrgPsn.setActive("0");
		purchaseFadadaOrgPsn.setOpenUserId(personal.getOpenUserId());

		QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper();
		purchaseFadadaOrgQueryWrapper.eq("els_account",elsAccount);
		purchaseFadadaOrgQueryWrapper.eq("client_corp_id",purchaseFadadaOrgPsn.getClientCorpId());

		PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectOne(purchaseFadadaOrgQueryWrapper);
		if(purchaseFadadaOrg==null){
			throw new ELSBootException("请选择机构");
		}
		purchaseFadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());

		// The request combines the member entity with the account type of the personal record
		// found above.
		FadadaCreateMemberDTO fadadaCreateMemberDTO = new FadadaCreateMemberDTO(purchaseFadadaOrgPsn, personal.getAccountType());
		String requestStr = JSONObject.toJSONString(fadadaCreateMemberDTO);
		JSONObject response =  fadadaCallUtil.call(requestStr, "fadada_create_member");
		JSONArray array =  response.getJSONArray("data");
		// Only the first entry of the response's data array is read for the member id and
		// activation links.
		JSONObject memberObject = JSONArray.parseObject(array.get(0).toString());
		purchaseFadadaOrgPsn.setMemberId(memberObject.getString("memberId"));
		purchaseFadadaOrgPsn.setMemberActiveUrl(memberObject.getString("memberActiveUrl"));
		purchaseFadadaOrgPsn.setMemberActiveEmbedUrl(memberObject.getString("memberActiveEmbedUrl"));

		if("activated".equals(memberObject.getString("memberStatus"))){
			purchaseFadadaOrgPsn.setActive("1");//已激活
		}
		// The row is saved only after the remote fields have been copied onto it.
		this.save(purchaseFadadaOrgPsn);
	}

	@Override	
	public void edit(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
		// A blank id sends the record through the full add path, including remote member creation;
		// otherwise only the local row is updated.
		if(StrUtil.isBlank(purchaseFadadaOrgPsn.getId())){
			this.add(purchaseFadadaOrgPsn);
		}else{
			int count = baseMapper.updateById(purchaseFadadaOrgPsn);
			// An update that touches zero rows makes Assert throw IllegalArgumentException with
			// the translated message.
			Assert.isTrue((count != 0), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}

	}

	@Override
	public void delete(String id) {
		PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = this.getById(id);
		// The remote delete is sent only when the row has a memberId; the local row is deleted in
		// both branches.
		if(StrUtil.isNotBlank(purchaseFadadaOrgPsn.getMemberId())){
			JSONObject request = new JSONObject();
			request.put("openCorpId", purchaseFadadaOrgPsn.getOpenCorpId());
			String[] memberIds = {purchaseFadadaOrgPsn.getMemberId()};
			request.put("memberIds", memberIds);
			fadadaCallUtil.call(request.toJSONString(), "fadada_delete_member");
			baseMapper.deleteById(id);
		}else{
			baseMapper.deleteById(id);
		}
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Each id goes through delete on its own, so every row with a memberId triggers its own
		// remote call.
		for(String id : idList){
			this.delete(id);
		}
	}

	@Override
	public void disabled(String id, String status){
		PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = this.getById(id);
		if(StrUtil.isNotBlank(purchaseFadadaOrgPsn.getMemberId())){
			JSONObject request = new JSONObject();
			request.put("openCorpId", purchaseFadadaOrgPsn.getOpenCorpId());
			String[] memberIds = {purchaseFadadaOrgPsn.getMemberId()};
			request.put("memberIds", memberIds);
			// The status is sent to the remote service exactly as given.
			request.put("memberStatus", status);
			fadadaCallUtil.call(request.toJSONString(), "fadada_set_member_status");
			purchaseFadadaOrgPsn.setMemberStatus(status);  // enable 启用  disabled 禁用
			// Locally, any status other than "enable" is stored as "disabled"; for example,
			// "disable" is sent remotely as "disable" but saved as "disabled". Rows without a
			// memberId are left untouched.
			if(!"enable".equals(status)){
				purchaseFadadaOrgPsn.setMemberStatus("disabled");
			}
			this.updateById(purchaseFadadaOrgPsn);
		}
	}
	@Override
	public void refreshOrgPsnList(String id) {
		//查询机构
		PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectById(id);
		// An unknown organization id does nothing.
		if(purchaseFadadaOrg!=null){
			//执行刷新操作
			JSONObject requestObject = new JSONObject();
			requestObject.put("openCorpId",purchaseFadadaOrg.getOpenCorpId());
			requestObject.put("currentAccount",purchaseFadadaOrg.getElsAccount());

			JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
			// Nothing changes locally unless the response carries a non-blank employeeInfos.
			if(StrUtil.isNotBlank(response.getString("employeeInfos"))){
				JSONArray employeeInfos = response.getJSONArray("employeeInfos");
				List<PurchaseFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
				List<String> existOrgPsnIds = new ArrayList<>();
				for(Object object:employeeInfos){
					JSONObject memberObject = JSONObject.parseObject(object.toString());
					// Matching properties of the remote member JSON become a new entity, with no
					// id yet.
					PurchaseFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, PurchaseFadadaOrgPsn.class);
					//查询已有人员主键id
					QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper();
					orgPsnQueryWrapper.eq("member_id",memberObject.getString("memberId"));
					orgPsnQueryWrapper.eq("open_corp_id",purchaseFadadaOrg.getOpenCorpId());
					orgPsnQueryWrapper.eq("els_account",purchaseFadadaOrg.getElsAccount());
					List<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnList = this.list(orgPsnQueryWrapper);
					// A stored row matched by memberId, openCorpId and tenant keeps its id, so
					// saveOrUpdateBatch updates that row instead of inserting. Its clientUserId
					// and openUserId are also carried over.
					if(!purchaseFadadaOrgPsnList.isEmpty()){
						fadadaOrgPsn.setClientUserId(purchaseFadadaOrgPsnList.get(0).getClientUserId());
						fadadaOrgPsn.setOpenUserId(purchaseFadadaOrgPsnList.get(0).getOpenUserId());
						fadadaOrgPsn.setId(purchaseFadadaOrgPsnList.get(0).getId());
						existOrgPsnIds.add(purchaseFadadaOrgPsnList.get(0).getId());
					}
					// Organization-level fields always come from the stored organization and
					// overwrite anything copied from the JSON.
					fadadaOrgPsn.setElsAccount(purchaseFadadaOrg.getElsAccount());
					fadadaOrgPsn.setClientCorpId(purchaseFadadaOrg.getClientCorpId());
					fadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
					fadadaOrgPsn.setOrgName(purchaseFadadaOrg.getCorpName());
					if("activated".equals(fadadaOrgPsn.getMemberStatus())){
						fadadaOrgPsn.setActive("1");
					}
					// The memberDeptIds and roleType arrays are flattened to strings with
					// arrayToString.
					fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
					fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
					fadadaOrgPsns.add(fadadaOrgPsn);
				}
				//入库操作
				if(fadadaOrgPsns.size()>0){
					// Removes the organization's rows that no remote member matched; if none
					// matched, every row of the organization is removed. Removal runs before the
					// batch save so new rows are not deleted. For example, with local rows A, B
					// and C, and remote members matching A and C plus a new D, B is deleted, A and
					// C are updated and D is inserted.
					QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper();orgPsnQueryWrapper.eq("open_corp_id",purchaseFadadaOrg.getOpenCorpId());
					orgPsnQueryWrapper.eq("els_account",purchaseFadadaOrg.getElsAccount());

					if(existOrgPsnIds.size()>0){
						orgPsnQueryWrapper.notIn("id",existOrgPsnIds);
					}
					this.remove(orgPsnQueryWrapper);
					this.saveOrUpdateBatch(fadadaOrgPsns);
				}
			}
		}
	}

}

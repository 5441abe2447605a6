/*
 * Keeps local organization-member rows in step with a remote e-signature service reached through
 * fadadaCallUtil, with every lookup scoped by account fields. add rejects a duplicate and loads
 * the member's personal account and organization to fill openUserId and openCorpId. It then
 * creates the member remotely and saves the returned member id and activation links; edit falls
 * back to add when no id is set. delete and disabled call the remote service only for rows that
 * have a memberId. refreshOrgPsnList replaces an organization's member rows with the remote member
 * list, reusing the ids of rows it already knows.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleFadadaOrgPsnServiceImpl extends BaseServiceImpl<SaleFadadaOrgPsnMapper, SaleFadadaOrgPsn> implements SaleFadadaOrgPsnService {

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	@Autowired
	private SaleFadadaPersonalMapper saleFadadaPersonalMapper;
	@Autowired
	private SaleFadadaOrgMapper saleFadadaOrgMapper;


	@Override
	public void add(SaleFadadaOrgPsn saleFadadaOrgPsn) {
		// The tenant account comes from the current TenantContext, not from the passed record, and
		// it scopes all three lookups below.
		String elsAccount = TenantContext.getTenant();
		// 检查这个机构的这个人是否已经存在
		QueryWrapper<SaleFadadaOrgPsn> queryWrapper =new QueryWrapper<>();
		// The duplicate key is tenant, client user, client corp and bus account together, so the
		// same user can still be added as a member of a different corp.
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("client_user_id",saleFadadaOrgPsn.getClientUserId());
		queryWrapper.eq("client_corp_id",saleFadadaOrgPsn.getClientCorpId());
		queryWrapper.eq("bus_account",saleFadadaOrgPsn.getBusAccount());
		List<SaleFadadaOrgPsn> list=this.list(queryWrapper);
		if(!list.isEmpty()){
			throw new ELSBootException(saleFadadaOrgPsn.getOrgName() + " 机构已经存在 " + saleFadadaOrgPsn.getMemberName());
		}
		// 获取员工的个人账户
		QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper =new QueryWrapper<>();
		saleFadadaPersonalQueryWrapper.eq("els_account",elsAccount);
		saleFadadaPersonalQueryWrapper.eq("bus_account",saleFadadaOrgPsn.getBusAccount());
		saleFadadaPersonalQueryWrapper.eq("client_user_id",saleFadadaOrgPsn.getClientUserId());
		SaleFadadaPersonal personal = saleFadadaPersonalMapper.selectOne(saleFadadaPersonalQueryWrapper);
		if(personal ==null){
			throw new ELSBootException("请选择员工");
		}
		// New members start enabled and inactive ("0"); active becomes "1" only if the remote
		// response reports "activated".
		saleFadadaOrgPsn.setMemberStatus("enable");
		saleFadadaOrgPsn.setActive("0");
		saleFadadaOrgPsn.setOpenUserId(personal.getOpenUserId());
		// 获取机构
		QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper =new QueryWrapper<>();
		saleFadadaOrgQueryWrapper.eq("els_account",elsAccount);
		saleFadadaOrgQueryWrapper.eq("bus_account",saleFadadaOrgPsn.getBusAccount());
		saleFadadaOrgQueryWrapper.eq("client_corp_id",saleFadadaOrgPsn.getClientCorpId());
		SaleFadadaOrg purchaseFadadaOrg = saleFadadaOrgMapper.selectOne(saleFadadaOrgQueryWrapper);
		if(purchaseFadadaOrg ==null){
			throw new ELSBootException("请选择机构");
		}
		// openCorpId is stored on the member so that delete and disabled can address the remote
		// organization without looking it up again.
		saleFadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
		
		
		// 组装参数
		FadadaCreateMemberDTO fadadaCreateMemberDTO = new FadadaCreateMemberDTO(saleFadadaOrgPsn,personal.getAccountType());
		// Serializing the DTO and parsing it back yields a mutable JSONObject, so currentAccount
		// can be added next to the DTO's fields.
		String requestStr = JSONObject.toJSONString(fadadaCreateMemberDTO);
		JSONObject requestObject = JSONObject.parseObject(requestStr);
		requestObject.put("currentAccount", saleFadadaOrgPsn.getBusAccount());
		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),"fadada_create_member");
		JSONArray array =response.getJSONArray("data");
		// Only the first element of the returned data array is read, matching the single member
		// sent in the request.
		JSONObject memberObject = JSONArray.parseObject(array.get(0).toString());
		saleFadadaOrgPsn.setMemberId(memberObject.getString("memberId"));
		saleFadadaOrgPsn.setMemberActiveUrl(memberObject.getString("memberActiveUrl"));
		saleFadadaOrgPsn.setMemberActiveEmbedUrl(memberObject.getString("memberActiveEmbedUrl"));
		if("activated".equals(memberObject.getString("memberStatus"))){
			saleFadadaOrgPsn.setActive("1");
		}
		// The row is written only after the remote call returns and its fields are copied, so a
		// failure in any earlier step leaves no local row.
		this.save(saleFadadaOrgPsn);

	}

	@Override
	public void edit(SaleFadadaOrgPsn saleFadadaOrgPsn) {
		// A blank id means a new record, which goes through add with its checks and remote
		// creation; otherwise the record is only updated locally.
		if (StrUtil.isNotBlank(saleFadadaOrgPsn.getId())) {
			// 编辑
			int count = this.baseMapper.updateById(saleFadadaOrgPsn);
			// updateById returns 0 when no row matched the id, and Assert then throws
			// IllegalArgumentException with the translated message.
			Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		} else {
			this.add(saleFadadaOrgPsn);
		}
		
	}

	@Override
	public void delete(String id) {
		SaleFadadaOrgPsn saleFadadaOrgPsn = getById(id);
		// A row without a memberId was never created remotely, so only the local row is removed.
		if (StrUtil.isNotBlank(saleFadadaOrgPsn.getMemberId())) {
			// 调用删除成员接口
			JSONObject request = new JSONObject();
			request.put("openCorpId", saleFadadaOrgPsn.getOpenCorpId());
			// 传参
			String [] memberIds={saleFadadaOrgPsn.getMemberId()};
			request.put("memberIds", memberIds);
			request.put("currentAccount", saleFadadaOrgPsn.getBusAccount());
			// The remote delete runs before the local one; if the call throws, the local row is
			// kept.
			fadadaCallUtil.call(request.toJSONString(),"fadada_delete_member");
			this.baseMapper.deleteById(id);
		}else{
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Ids go one at a time through delete, so each member gets its own remote call.
		for (String id : idList) {
			delete(id);
		}
	}

	@Override
	public void disabled(String id, String status) {
		SaleFadadaOrgPsn saleFadadaOrgPsn = getById(id);
		// Without a memberId, nothing happens, either remotely or locally.
		if (StrUtil.isNotBlank(saleFadadaOrgPsn.getMemberId())) {
			// 调用设置成员状态接口
			JSONObject request = new JSONObject();
			request.put("openCorpId", saleFadadaOrgPsn.getOpenCorpId());
			// 传参
			String [] memberIds={saleFadadaOrgPsn.getMemberId()};
			request.put("memberIds", memberIds);
			request.put("memberStatus", status);
			request.put("currentAccount", saleFadadaOrgPsn.getBusAccount());
			fadadaCallUtil.call(request.toJSONString(),"fadada_set_member_status");
			saleFadadaOrgPsn.setMemberStatus(status);
			// The status is sent to the remote service unchanged, but locally any value other than
			// "enable" is stored as "disabled" (for example, "disable" becomes "disabled").
			if (!"enable".equals(status)) {
				saleFadadaOrgPsn.setMemberStatus("disabled");
			}
			this.updateById(saleFadadaOrgPsn);
		}
	}

	@Override
	public void refreshOrgPsnList(String id) {
		// The id is an organization id, not a member id; an unknown id makes the whole refresh a
		// no-op.
		SaleFadadaOrg saleFadadaOrg= saleFadadaOrgMapper.selectById(id);
		if (saleFadadaOrg !=null) {
			JSONObject requestObject = new JSONObject();
			requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
			requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
			JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),"fadada_list_member");
			// A missing or blank employeeInfos leaves all local rows untouched.
			if (StrUtil.isNotBlank(response.getString("employeeInfos"))) {
				JSONArray employeeInfos = response.getJSONArray("employeeInfos");
				// 插入新的账户
				List<SaleFadadaOrgPsn> fadadaOrgPsns=new ArrayList<>();
				// 收集员工的id 用于对比
				List<String> existOrgPsnIds=new ArrayList<>();
				for (Object object : employeeInfos) {
					JSONObject memberObject = JSONObject.parseObject(object.toString());
					// Fields of the remote member JSON whose names match the entity are copied
					// onto a new entity.
					SaleFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, SaleFadadaOrgPsn.class);
					QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper=new QueryWrapper<>();
					orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
					orgPsnQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
					orgPsnQueryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
					// An existing local row is matched by member id, open corp id and the
					// organization's tenant; only the first match is used.
					List<SaleFadadaOrgPsn> saleFadadaOrgPsnList =this.list(orgPsnQueryWrapper);
					
					if (!saleFadadaOrgPsnList.isEmpty()) {
						// Carrying over the matched row's id makes saveOrUpdateBatch update that
						// row instead of inserting one, and recording the id keeps it out of the
						// delete below.
						fadadaOrgPsn.setClientUserId(saleFadadaOrgPsnList.get(0).getClientUserId());
						fadadaOrgPsn.setOpenUserId(saleFadadaOrgPsnList.get(0).getOpenUserId());
						fadadaOrgPsn.setId(saleFadadaOrgPsnList.get(0).getId());
						existOrgPsnIds.add(saleFadadaOrgPsnList.get(0).getId());
					}
					// Organization-level fields are always overwritten from the organization
					// record, whatever the remote member data held.
					fadadaOrgPsn.setElsAccount(saleFadadaOrg.getElsAccount());
					fadadaOrgPsn.setBusAccount(saleFadadaOrg.getBusAccount());
					fadadaOrgPsn.setCompanyName(saleFadadaOrg.getCompanyName());
					fadadaOrgPsn.setClientCorpId(saleFadadaOrg.getClientCorpId());
					fadadaOrgPsn.setOpenCorpId(saleFadadaOrg.getOpenCorpId());
					fadadaOrgPsn.setOrgName(saleFadadaOrg.getCorpName());
					if("activated".equals(fadadaOrgPsn.getMemberStatus())){
						 fadadaOrgPsn.setActive("1");
					}
					// The member's department ids and role types arrive as JSON arrays and are
					// flattened to strings by arrayToString.
					fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
					fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
					fadadaOrgPsns.add(fadadaOrgPsn);
				}
				if (fadadaOrgPsns.size()>0) {
					// 删除掉其他的与机构相关的数据  重新导入
					QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper=new QueryWrapper<>();
					orgPsnQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
					orgPsnQueryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
					
					// Example: local rows A, B, C and remote members matching A plus a new D give
					// existOrgPsnIds [A]; B and C are removed, A is updated and D is inserted. If
					// nothing matched, every row of the organization is removed.
					if(existOrgPsnIds.size()>0){
						orgPsnQueryWrapper.notIn("id", existOrgPsnIds);
					}
					// The remove must run before saveOrUpdateBatch, or the newly inserted rows
					// would match the delete condition.
					this.remove(orgPsnQueryWrapper);
					this.saveOrUpdateBatch(fadadaOrgPsns);
				}
			}
		}
	}

}

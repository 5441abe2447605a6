/*
 * Keeps personal real-name certification records for an e-signature integration and syncs them
 * with a remote service reached through an iPaaS gateway. Saving or updating a record first runs a
 * duplicate check, then writes the row, then re-queries the remote certification status into
 * realName as "1" or "0". Submitting certification stores the record, asks the remote side for an
 * auth page, and saves the returned URL and auth id; the callback later finds the row by that auth
 * id. Editing a company-linked person can also remove and re-add that person in the company's
 * remote staff list. Every remote call goes through getIPassResponse.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.mapper.SaleClPersonalInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClPersonalCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Slf4j
@Service
public class SaleClPersonalInfoServiceImpl extends BaseServiceImpl<SaleClPersonalInfoMapper, SaleClPersonalInfo>
		implements SaleClPersonalInfoService {
	/**
	 * These initializers run when the bean is constructed, so the config beans must already be
	 * obtainable from the context then; address and service keep the values read at that moment.
	 */
	Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

	/**
	 * Prefix of the callback URL sent in submitCertification.
	 */
	private String address = config.get("service.address");

	private Map<String, String> configMap= SpringContextUtils.getBean(IpaasConfig.class).getConfig();

	/**
	 * iPaaS service name passed on every remote call in getIPassResponse.
	 */
	private String service= configMap.get("service");
	
	/**
	 * Runs the duplicate check, stamps update time and user, writes by id, then refreshes realName
	 * from the remote status query.
	 */
	public void updateInfo(SaleClPersonalInfo saleClPersonalInfo) {
		this.check(saleClPersonalInfo);
		// 数据库修改
		saleClPersonalInfo.setUpdateTime(new Date());
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		String currentUser = sysUser.getSubAccount();
		saleClPersonalInfo.setUpdateBy(currentUser);
		baseMapper.updateById(saleClPersonalInfo);

		// getCertificationInfo reloads the row by id, so it must run after the update to see the
		// new contact; if the remote query fails, realName keeps its stored value.
		getCertificationInfo(saleClPersonalInfo.getId());
	}

	/**
	 * Same flow as updateInfo, but it inserts and stamps create time and user.
	 */
	public void saveInfo(SaleClPersonalInfo saleClPersonalInfo) {
		this.check(saleClPersonalInfo);
		// 数据库新增
		saleClPersonalInfo.setCreateTime(new Date());
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		String currentUser = sysUser.getSubAccount();
		saleClPersonalInfo.setCreateBy(currentUser);
		this.save(saleClPersonalInfo);

		// Relies on save having filled in the id of the new row.
		getCertificationInfo(saleClPersonalInfo.getId());

	}

	/**
	 * A blank id means a new record, so "" or null inserts and any other id updates.
	 */
	public void handleDb(SaleClPersonalInfo req) {
		if (StrUtil.isBlank(req.getId())) {
			this.saveInfo(req);
			return;
		}
		this.updateInfo(req);
	}

	@Override
	public void add(SaleClPersonalInfo saleClPersonalInfo) {
		this.saveInfo(saleClPersonalInfo);
	}

	/**
	 * 校验是否已存在联系方式、联系方式类型相同且公司id为空的记录
	 */
	private void checkNotCompanyIdPsn(SaleClPersonalInfo saleClPersonalInfo) {
		// The ne clause excludes the record's own row only when it has an id, so an update does
		// not clash with itself; null and "" company ids both count as no company; a match makes
		// Assert throw with the translated message.
		Assert.isTrue(0 == this.count(Wrappers.<SaleClPersonalInfo>lambdaQuery()
						.eq(SaleClPersonalInfo::getApplyContact, saleClPersonalInfo.getApplyContact())
						.eq(SaleClPersonalInfo::getApplyContactType, saleClPersonalInfo.getApplyContactType())
						.ne(StrUtil.isNotBlank(saleClPersonalInfo.getId()), ParentEntity::getId, saleClPersonalInfo.getId())
						.and(query -> query.isNull(SaleClPersonalInfo::getCompanyId).or()
								.eq(SaleClPersonalInfo::getCompanyId, ""))
				),
				I18nUtil.translate("i18n_field_IMKdeKHCKKHCKAcjL_8fb41031", "已存在相同联系方式、联系方式类型的人"));
	}

	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void edit(SaleClPersonalInfo saleClPersonalInfo) {
		// Loads the stored row before any change, so old keeps the previous contact, type and name
		// for the comparisons and the removal below.
		SaleClPersonalInfo old = this.getById(saleClPersonalInfo.getId());
		Assert.isTrue(!"ADMIN".equals(old.getRoleStr()), I18nUtil.translate("i18n_field_xOcrRvjjVH_b612843a", "不能修改管理员的信息"));
		// Sync is needed only for a company-linked record whose contact, contact type or user name
		// changed, e.g. same company with a new phone number gives true, and a company-less record
		// always gives false.
		boolean needSync = StrUtil.isNotBlank(saleClPersonalInfo.getCompanyId())
				&& (!saleClPersonalInfo.getApplyContact().equals(old.getApplyContact())
				|| !saleClPersonalInfo.getApplyContactType().equals(old.getApplyContactType())
				|| !saleClPersonalInfo.getApplyUserName().equals(old.getApplyUserName())
		);
		// The update, with its duplicate check, runs before any remote staff change, so a
		// duplicate stops the edit before the company's list is touched.
		this.updateInfo(saleClPersonalInfo);
		if (needSync) {
			// 公司需要从原来的人员列表中删除该手机号的人
			ClCompanyStaffVO delReq = new ClCompanyStaffVO();
			delReq.setCompanyId(saleClPersonalInfo.getCompanyId());
			ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
			body.setContact(old.getApplyContact());
			body.setContactType(old.getApplyContactType());
			delReq.setBody(body);
			Result<?> result = this.getIPassResponse(delReq, "remove-staff-company-personal", old.getPurchaseAccount());
			// A failed removal throws here, so the add step never runs after it.
			Assert.isTrue(result.isSuccess(), result.getMessage());

			// 公司需要再次添加这个人
			ClCompanyStaffVO addReq = new ClCompanyStaffVO();
			addReq.setCompanyId(saleClPersonalInfo.getCompanyId());
			ClCompanyStaffVO.Body addBody = new ClCompanyStaffVO.Body();
			// The re-added person carries the new name, contact and type.
			addBody.setUser(new ClCompanyCertificationVO.ApplicantInfo(saleClPersonalInfo.getApplyUserName(), saleClPersonalInfo.getApplyContact(), saleClPersonalInfo.getApplyContactType()));
			addReq.setBody(addBody);
			Result<?> addResult = this.getIPassResponse(addReq, "add-staff-company-personal", old.getPurchaseAccount());
			Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
		}
	}

	@Override
	public void delete(String id) {
		// Deletes only the local row; no remote call is made.
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 提交个人实名认证
	 *
	 * @param req 认证信息
	 */
	@Override
	public void submitCertification(SaleClPersonalInfo req) {
		// handleDb also runs the duplicate check and status query, and for a new record leaves the
		// generated id on req for the final update.
		req.setCertificationStartTime(new Date());
		this.handleDb(req);
		ClPersonalCertificationVO certificationInfo = SysUtil.copyProperties(req, ClPersonalCertificationVO.class);
		certificationInfo.setUsername(req.getApplyUserName());
		// Copied properties are then overridden with the applicant's name and contact pair, which
		// the remote request expects in these fields.
		certificationInfo.setUser(new ClPersonalCertificationVO.User(req.getApplyContact(), req.getApplyContactType()));

		certificationInfo.setCallbackUrl(address + "/els/contractLock/saleClPersonalInfo/noToken/callback/personal");
		ClResultAnalysisUtil.handleEmptyStr(certificationInfo);
		Result<?> response = this.getIPassResponse(certificationInfo, "get-auth-personal", req.getPurchaseAccount());
		if (!response.isSuccess()) {
			// Assert.isTrue(false, ...) always throws, so a failed request surfaces the remote
			// message and nothing more is saved.
			Assert.isTrue(false, response.getMessage());
			return;
		}
		// authId is what handleCallBackAuth later uses to find this row through selectByRequestId.
		JSONObject jsonObject = (JSONObject) response.getResult();
		req.setCertificationPageUrl(jsonObject.getString("authUrl"));
		req.setAuthId(jsonObject.getString("authId"));

		this.updateById(req);
	}

	/**
	 * 根据联系方式、联系方式类型 调用个人查询实名认证接口 查询实名认证状态
	 *
	 * @param id PersonalInfo Id
	 */
	@Override
	public void getCertificationInfo(String id) {
		// Queries by the row's contact and contact type under its purchase account; an
		// unsuccessful response leaves the row unchanged.
		SaleClPersonalInfo info = this.getById(id);
		ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
		ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
		base.setContact(info.getApplyContact());
		base.setContactType(info.getApplyContactType());
		clQueryCertificationVO.setBase(base);
		Result<?> response = this.getIPassResponse(clQueryCertificationVO, "query-auth-personal", info.getPurchaseAccount());
		if (!response.isSuccess()) {
			return;
		}
		JSONObject jsonObject = (JSONObject) response.getResult();
		// realname 为 true 表示已实名 返回 1
		Boolean realName = jsonObject.getBoolean("realName");
		// A missing or false realName stores "0", e.g. a result of {"realName":true} stores "1"
		// and {} stores "0".
		if (realName != null && realName) {
			info.setRealName("1");
		} else {
			info.setRealName("0");
		}
		this.updateById(info);
	}


	/**
	 * 个人认证回调
	 *
	 * @param contents 回调内容
	 */
	@Override
	public void handleCallBackAuth(String contents) {
		// Finds the row by the auth id that submitCertification stored.
		ClCallback.PersonalAuth personalAuth = JSON.parseObject(contents, ClCallback.PersonalAuth.class);
		SaleClPersonalInfo dbInfo = baseMapper.selectByRequestId(personalAuth.getAuthId());

		// Acts only when the row exists and the callback status is "1"; any other status or an
		// unknown auth id writes nothing.
		if (ObjectUtil.isNotNull(dbInfo) && "1".equals(personalAuth.getStatus())) {
			// 以个人查询实名认证接口的结果为准
			ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
			ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
			base.setContact(dbInfo.getApplyContact());
			base.setContactType(dbInfo.getApplyContactType());
			clQueryCertificationVO.setBase(base);
			Result<?> response = this.getIPassResponse(clQueryCertificationVO, "query-auth-personal", dbInfo.getPurchaseAccount());
			if (!response.isSuccess()) {
				return;
			}
			JSONObject jsonObject = (JSONObject) response.getResult();
			Boolean realName = jsonObject == null ? null : jsonObject.getBoolean("realName");
			// The row changes only when the query confirms real-name status, so a callback never
			// lowers realName.
			if (realName != null && realName) {
				// 成功状态为 1 存 1
				dbInfo.setRealName(personalAuth.getStatus());
				dbInfo.setUpdateTime(new Date());
				this.updateById(dbInfo);
			}
		}
	}


	@Override
	public void check(SaleClPersonalInfo saleClPersonalInfo) {
		// Without a company the uniqueness scope is company-less records; with a company it is the
		// same contact, type, company and els account, excluding the record's own id.
		if (StrUtil.isBlank(saleClPersonalInfo.getCompanyId())) {
			checkNotCompanyIdPsn(saleClPersonalInfo);
		} else {
			Assert.isTrue(0 == this.count(Wrappers.<SaleClPersonalInfo>lambdaQuery()
									.eq(SaleClPersonalInfo::getApplyContact, saleClPersonalInfo.getApplyContact())
									.eq(SaleClPersonalInfo::getApplyContactType, saleClPersonalInfo.getApplyContactType())
									.eq(SaleClPersonalInfo::getCompanyId, saleClPersonalInfo.getCompanyId())
									.eq(ParentEntity::getElsAccount, saleClPersonalInfo.getElsAccount())
									.ne(StrUtil.isNotBlank(saleClPersonalInfo.getId()), ParentEntity::getId, saleClPersonalInfo.getId())
							), I18nUtil.translate("i18n_field_MKdecRWKHCKWRCjL_7d1ddba3", "存在联系方式、联系方式类型、公司的人"));
		}
	}

	private Result<?> getIPassResponse(Object req, String iPassCode, String purchaseElsAccount) {
		// The fastjson round trip turns any request object into a JSONObject so currentAccount can
		// be added.
		JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(req));
		// Only the first comma-separated purchase account is sent, e.g. "A,B" gives "A"; a null
		// account throws NullPointerException.
		jsonObject.put("currentAccount", purchaseElsAccount.split(",")[0]);
		// The logical iPassCode is first resolved to the real interface code through the config
		// RPC service.
		JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
				.callIPaasInterface(jsonObject, service,
						SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode(iPassCode));

		return ClResultAnalysisUtil.analysisResult(object);

	}
}

/*
 * Binds purchase-side personnel to e-sign organizations, keeping a remote e-sign membership and a
 * local tenant-scoped record in step. Adding sends an add request through the gateway utility,
 * then inserts or updates the local row. When the remote side reports the person as already a
 * member, it removes and re-adds them. Removal calls the remote remove first and deletes the local
 * row only after the remote call succeeds, so a remote failure leaves local data untouched.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnRemoveRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3OrgPsnMapper;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 人员绑定-采购端
 */
@Service
public class PurchaseEsignV3OrgPsnServiceImpl extends BaseServiceImpl<PurchaseEsignV3OrgPsnMapper, PurchaseEsignV3OrgPsn> implements PurchaseEsignV3OrgPsnService {

	@Autowired
	private IpassUtil ipassUtil;

	@Autowired
	private PurchaseEsignV3PersonalService personalService;

	/**
	 * The person must already exist as a personal-authentication record, looked up by psnId;
	 * otherwise the assertion throws before any remote call.
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void add(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
		PurchaseEsignV3Personal personal = personalService.getById(purchaseEsignV3OrgPsn.getPsnId());
		Assert.notNull(personal, I18nUtil.translate("i18n_field_rjRxKmLLiSLiLeR_709c4b5e", "该员工不在个人认证中"));
		OrgPsnAdminRp rp = sendEsignAdd(purchaseEsignV3OrgPsn, personal.getPsnName());
		// The call is treated as failed only when the added list lacks the person's id and the
		// unadded list is non-empty; only the first unadded entry's reason is examined.
		if (!rp.getAddedMembers().contains(personal.getPsnId()) && CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
			// When the reason is exactly "user is already a member of the current enterprise", the
			// member is removed and re-added, for example to apply a changed role. A second
			// failure is rethrown with its reason.
			if ("用户已经是当前企业成员".equals(rp.getUnaddedMembers().get(0).getFailedReason())) {
				handleEsignRemove(purchaseEsignV3OrgPsn.getOrgCode(), purchaseEsignV3OrgPsn.getPsnCode());
				rp = sendEsignAdd(purchaseEsignV3OrgPsn, personal.getPsnName());
				if (!rp.getAddedMembers().contains(personal.getPsnId()) && CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
					throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
				}
			} else {
				throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
			}
		}
		// Upsert keyed on psnId, orgCode, current tenant and non-deleted flag "0". An existing row
		// only has its role overwritten; otherwise the incoming entity is inserted as given.
		PurchaseEsignV3OrgPsn orgPsn = baseMapper.selectOne(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().eq(PurchaseEsignV3OrgPsn::getPsnId, purchaseEsignV3OrgPsn.getPsnId()).eq(PurchaseEsignV3OrgPsn::getOrgCode, purchaseEsignV3OrgPsn.getOrgCode()).eq(PurchaseEsignV3OrgPsn::getElsAccount, TenantContext.getTenant()).eq(PurchaseEsignV3OrgPsn::getDeleted, "0"));
		if (ObjectUtil.isNotEmpty(orgPsn)) {
			orgPsn.setRole(purchaseEsignV3OrgPsn.getRole());
			baseMapper.updateById(orgPsn);
		} else {
			baseMapper.insert(purchaseEsignV3OrgPsn);
		}
	}

	/**
	 * Builds a single-member add request. The remote member id is the psnCode, not the local
	 * psnId. The response is returned without any checks, so callers must inspect added and
	 * unadded members.
	 */
	public OrgPsnAdminRp sendEsignAdd(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn, String psnName) {
		OrgPsnAdminRq.Members members = new OrgPsnAdminRq.Members();
		members.setPsnId(purchaseEsignV3OrgPsn.getPsnCode());
		members.setMemberName(psnName);
		members.setRole(purchaseEsignV3OrgPsn.getRole());
		OrgPsnAdminRq orgPsnAdminRq = OrgPsnAdminRq.builder()
				.base(new OrgPsnAdminRq.Base(purchaseEsignV3OrgPsn.getOrgCode()))
				.body(new OrgPsnAdminRq.Body(Arrays.asList(members))).build();
		OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnAdminRq, "e3-org-psn-add", OrgPsnAdminRp.class);
		return rp;
	}

	@Override
	public void edit(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
		int count = baseMapper.updateById(purchaseEsignV3OrgPsn);
		// A zero update count means no row matched the entity's id, and the assertion throws with
		// a refresh-and-resubmit message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, String orgId, boolean notAdmin, String sealId) {
		return baseMapper.pageVo(page, orgId, notAdmin, sealId);
	}

	@Override
	@SrmTransaction
	public void removeStaff(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
		PurchaseEsignV3OrgPsn pev = getById(purchaseEsignV3OrgPsn.getId());
		handleEsignRemove(pev.getOrgCode(), pev.getPsnCode());
		removeById(purchaseEsignV3OrgPsn.getId());
	}

	/**
	 * Succeeds silently only when deletedMembers contains psnCode. Otherwise it throws the first
	 * unadded member's reason, or a generic interface-error message when that list is empty.
	 */
	public void handleEsignRemove(String orgCode, String psnCode) {
		OrgPsnRemoveRq orgPsnRemoveRq = new OrgPsnRemoveRq();
		orgPsnRemoveRq.getBase().setOrgId(orgCode);
		orgPsnRemoveRq.getBase().setMemberPsnIds(psnCode);
		OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnRemoveRq, "e3-org-psn-remove", OrgPsnAdminRp.class);
		if (!rp.getDeletedMembers().contains(psnCode)) {
			if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
				throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
			} else {
				throw new ELSBootException(I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9", "E签宝接口异常，请联系管理员"));
			}
		}
	}
}

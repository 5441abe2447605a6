/*
 * Keeps a tenant's seal records and syncs them with a remote e-signature service through
 * IpassUtil. uploadToEsign hashes the seal image, asks the service for an upload URL, pushes the
 * bytes there, creates the seal with the returned file key, and stores the remote sealId with
 * status BE_AUDIT. processCallback later finds that record by the callback's sealId and lets the
 * action enum update it. When an audit passes, an org-admin authorization row is added.
 * getSignSeal and orgAuth read or extend seals by organization, resolving the admin through
 * SaleEsignV3OrgService.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.enums.SealsTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.FileRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsRp;
import com.selbelor.modules.electronsign.esignv3.dto.SealsRq;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.enums.SealAuthStatusEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealRoleEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.SaleEsignV3SealsMapper;
import com.selbelor.modules.electronsign.esignv3.service.EsignV3SealsAuthService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3SealsService;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.io.InputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.context.annotation.Lazy;

/**
 * 印章表
 * @Description: 印章表
 */
@Service
public class SaleEsignV3SealsServiceImpl extends BaseServiceImpl<SaleEsignV3SealsMapper, SaleEsignV3Seals> implements SaleEsignV3SealsService {

	private static final Logger log = LoggerFactory.getLogger(SaleEsignV3SealsServiceImpl.class);
	
	/**
	 * Injected lazily, so a proxy stands in until the first call instead of the bean being
	 * resolved at construction.
	 */
	@Lazy
	
	@Autowired
	private SaleEsignV3OrgService saleEsignV3OrgService;
	
	@Lazy
	
	@Autowired
	private EsignV3SealsAuthService esignV3SealsAuthService;
	
	@Autowired
	private IpassUtil ipassUtil;
	
	@Autowired
	private EsignV3Properties esignV3Properties;

	@Override
	public void add(SaleEsignV3Seals saleEsignV3Seals) {
		// The tenant always comes from TenantContext, overriding any elsAccount the caller set.
		saleEsignV3Seals.setElsAccount(TenantContext.getTenant());
		baseMapper.insert(saleEsignV3Seals);
	}

	@Override
	public void edit(SaleEsignV3Seals saleEsignV3Seals) {
		int count = baseMapper.updateById(saleEsignV3Seals);
		// A zero count means no row was updated, so the edit fails with an
		// IllegalArgumentException carrying the translated stale-data message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void auth(SealsAuthRq sealsAuthRq) {
		
	}


	@Override
	public void processCallback(JSONObject jsonObject) {
		CallBackDto.Seal callBackDto = jsonObject.toJavaObject(CallBackDto.Seal.class);
		// getByCode may yield no constant for an unknown action; processDb then returns without
		// changing anything.
		SealCallBackEnum sealCallBackEnum = SealCallBackEnum.getByCode(callBackDto.getAction());
		SaleEsignV3Seals saleEsignV3Seals = baseMapper.selectByRequestId(callBackDto.getSealId());
		// The record may not be visible yet when the callback arrives, so the lookup is retried.
		if (!ObjectUtil.isNotEmpty(saleEsignV3Seals)) {
			//1、等待数据入库
			try {
				// Runs for i = 0..4, i.e. five retries 5 s apart, blocking this thread up to 25 s.
				// If all fail, the method returns silently and the callback is dropped.
				for (int i = 0; i <= 4; i++) {
					//每次等待5秒后重新查询
					log.info("等待数据执行,{}次", i);
					Thread.sleep(5000);
					saleEsignV3Seals = baseMapper.selectByRequestId(callBackDto.getSealId());
					if (ObjectUtil.isNotEmpty(saleEsignV3Seals)) {
						processDb(saleEsignV3Seals, jsonObject, sealCallBackEnum);
						return;
					}
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		} else {
			processDb(saleEsignV3Seals, jsonObject, sealCallBackEnum);
		}
	}

	/**
	 * 上传到e签宝
	 *
	 * @param id
	 */
	@Override
	public void uploadToEsign(String id) {
		SaleEsignV3Seals seals = this.getById(id);
		String filePath = seals.getFilePath();
		Assert.notNull(filePath, "");
		// Each stream from the URL is consumed once, so the file is fetched three times: for the
		// MD5 here, for the size, and for the upload.
		InputStream inputStream = IpassUtil.getInputStreamFromUrl(filePath);
		byte[] bytes = IpassUtil.getFileMD5Bytes128(inputStream);
		// The same content MD5 goes both in the upload request and as the header of the byte
		// upload.
		String contentMD5 = IpassUtil.getFileContentMD5(bytes);
		FileRq fileRq = new FileRq();
		// The size is the length of a second full read of the file.
		fileRq.setFileSize(Long.valueOf(IoUtil.readBytes(IpassUtil.getInputStreamFromUrl(filePath)).length));
		fileRq.setContentMd5(contentMD5);
		// The name is the text after the last '/', e.g. ".../img/seal.png" gives "seal.png". With
		// no slash, -1 + 1 = 0 keeps the whole path.
		fileRq.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
		fileRq.setContentType("application/octet-stream");
		// Sent under the seal's busAccount; the reply supplies the upload URL and the fileKey used
		// below.
		FileRp fileRp = ipassUtil.sendRequestAndChangeElsAccountRequest(fileRq, "e3-upload-seals", seals.getBusAccount(), FileRp.class);
		//上传文件流
		try {
			inputStream = IpassUtil.getInputStreamFromUrl(filePath);
			byte[] push = IoUtil.readBytes(inputStream);
			FileHelper.streamUploadBytes(push,fileRp.getFileUploadUrl(), contentMD5, "application/octet-stream");
		} catch (Exception e) {
			// Any upload failure becomes an ELSBootException with a translated prefix, and the
			// seal is left unchanged.
			throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
		}
		SealsRq sealsRq = new SealsRq();
		// Same-named fields are copied from the entity before the image key from the upload reply
		// is set.
		BeanUtil.copyProperties(seals, sealsRq);
		sealsRq.setSealImageFileKey(fileRp.getFileKey());
		IpassUtil.setNullValue(sealsRq);
		// The seal type picks which remote operation creates the seal.
		SealsTypeEnum st = SealsTypeEnum.getByCode(seals.getSealType());
		SealsRp sealsRp = ipassUtil.sendRequestAndChangeElsAccountRequest(sealsRq, st.getIpassCode(), seals.getBusAccount(), SealsRp.class);
		seals.setSealId(sealsRp.getSealId());
		// BE_AUDIT holds until an audit callback changes the status through processDb.
		seals.setSealStatus(SealStatusEnum.BE_AUDIT.getCode());
		ipassUtil.callIpassCreateBack(seals.getBusAccount(), seals.getSealId(), esignV3Properties.getCallBackUrl() + "/esignv3/saleEsignV3Seals/noToken/callback", null);
		// Saved only after every remote call has succeeded, so a failure above leaves the stored
		// record as it was.
		this.updateById(seals);
	}

	/**
	 * 获取企业有权限的印章
	 *
	 * @param orgId
	 * @param psnId
	 * @return
	 */
	@Override
	public IPage<SaleEsignV3Seals> getSignSeal(Page<SaleEsignV3Seals> page, String orgId, String psnId, String sealType, String keyWord) {
		SaleEsignV3Org org = saleEsignV3OrgService.getByOrgId(orgId);
		Assert.notNull(org, I18nUtil.translate("i18n_field_VnKIdtRVH_3e1b20d0", "请核实对应机构信息"));
		//如果传入的参数是企业管理员，那么直接返回企业权限下的所有印章
		if (org.getPsnId().equals(psnId)) {
			return baseMapper.selectPage(page, Wrappers.<SaleEsignV3Seals>lambdaQuery().eq(SaleEsignV3Seals::getOrgId, orgId).eq(SaleEsignV3Seals::getSealStatus, "1"));
		}
		return baseMapper.getSignSeal(page, orgId, psnId, sealType, keyWord);
	}

	@Override
	public SaleEsignV3Seals orgAuth(SealsOrgAuthRq rq) {
		// With false as the second argument, getOne returns the first match instead of throwing
		// when several rows share the sealId.
		SaleEsignV3Seals saleEsignV3Seals = this.getOne(Wrappers.<SaleEsignV3Seals>lambdaQuery().eq(SaleEsignV3Seals::getSealId, rq.getSealId()), false);
		Assert.isTrue(ObjectUtil.isNotEmpty(saleEsignV3Seals), "saleEsignV3Seals is null");
		SaleEsignV3Org org = saleEsignV3OrgService.getByOrgId(saleEsignV3Seals.getOrgId());
		rq.setOrgId(saleEsignV3Seals.getOrgId());
		// The org admin is always sent as the transactor, whatever the caller supplied.
		rq.setTransactorPsnId(org.getPsnId());
		// Both dates are required and are sent as epoch milliseconds, while the entity keeps them
		// as Date values.
		rq.setEffectiveTime(rq.getEffectiveTimeDate().getTime());
		rq.setExpireTime(rq.getExpireTimeDate().getTime());
		JSONObject jsonObject = ipassUtil.sendRequestAndChangeElsAccountRequest(rq, "e3-seal-org-qqt-auth", saleEsignV3Seals.getBusAccount(), JSONObject.class);
		// The returned authorizationSignUrl is stored on the seal so it can be given to the
		// signer.
		saleEsignV3Seals.setAuthorizationSignUrl(jsonObject.getString("authorizationSignUrl"));
		saleEsignV3Seals.setEffectiveTime(rq.getEffectiveTimeDate());
		saleEsignV3Seals.setExpireTime(rq.getExpireTimeDate());
		this.updateById(saleEsignV3Seals);
		return saleEsignV3Seals;
	}

	/**
	 * 根据sealId获取对应的对象
	 *
	 * @param sealId
	 * @return
	 */
	@Override
	public SaleEsignV3Seals getBySealId(String sealId) {
		SaleEsignV3Seals saleEsignV3Seals = this.getOne(Wrappers.<SaleEsignV3Seals>lambdaQuery().eq(SaleEsignV3Seals::getSealId, sealId), false);
		return saleEsignV3Seals;
	}

	private void processDb(SaleEsignV3Seals saleEsignV3Seals, JSONObject jsonObject, SealCallBackEnum sealCallBackEnum) {
		// Callbacks whose action matched no enum constant are ignored.
		if (ObjectUtil.isEmpty(sealCallBackEnum)) {
			return;
		}
		// The enum applies the callback payload to the entity. The first argument is always null
		// here.
		sealCallBackEnum.processSeals(null, saleEsignV3Seals, jsonObject);
		// Only audit callbacks are saved here. Other actions change the entity in memory and
		// nothing else.
		if (sealCallBackEnum.equals(SealCallBackEnum.SEAL_AUDIT)) {
			this.updateById(saleEsignV3Seals);
			if (SealStatusEnum.PASS.getCode().equals(saleEsignV3Seals.getSealStatus())) {
				// The callback carries no tenant, so the seal's elsAccount is set for the
				// tenant-scoped queries and inserts below, then cleared afterward.
				TenantContext.setTenant(saleEsignV3Seals.getElsAccount());
				//为机构管理员补充印章授权记录
				//查询saleEsignV3Org中的psnId是否有记录
				SaleEsignV3Org saleEsignV3Org = saleEsignV3OrgService.getOne(Wrappers.<SaleEsignV3Org>lambdaQuery()
						.eq(SaleEsignV3Org::getOrgId, saleEsignV3Seals.getOrgId()), false);
				// An authorization row is added only when the org exists and names an admin psnId.
				if (ObjectUtil.isNotEmpty(saleEsignV3Org) && StrUtil.isNotBlank(saleEsignV3Org.getPsnId())) {
					// Unlike the two-argument getOne calls, this form throws if more than one row
					// matches.
					EsignV3SealsAuth esignV3SealsAuth = esignV3SealsAuthService.getOne(
							Wrappers.<EsignV3SealsAuth>lambdaQuery()
									.eq(EsignV3SealsAuth::getSealId, saleEsignV3Seals.getSealId())
									.eq(EsignV3SealsAuth::getOrgId, saleEsignV3Seals.getOrgId())
									.eq(EsignV3SealsAuth::getPsnId, saleEsignV3Org.getPsnId())
									.eq(EsignV3SealsAuth::getElsAccount, saleEsignV3Seals.getElsAccount()));
					// Inserting only when absent keeps repeated PASS callbacks from creating
					// duplicate authorization rows.
					if (ObjectUtil.isEmpty(esignV3SealsAuth)) {
						esignV3SealsAuth = new EsignV3SealsAuth();
						esignV3SealsAuth.setSealName(saleEsignV3Seals.getSealName());
						esignV3SealsAuth.setSealId(saleEsignV3Seals.getSealId());
						esignV3SealsAuth.setSealType(saleEsignV3Seals.getSealType());
						esignV3SealsAuth.setOrgName(saleEsignV3Seals.getOrgName());
						esignV3SealsAuth.setOrgId(saleEsignV3Seals.getOrgId());
						esignV3SealsAuth.setPsnId(saleEsignV3Org.getPsnId());
						esignV3SealsAuth.setPsnName(saleEsignV3Org.getPsnName());
						esignV3SealsAuth.setSubAccount(saleEsignV3Org.getSubAccount());
						// The admin starts as ORG_ADMIN with NOT_AUTH status on the SALE side.
						esignV3SealsAuth.setSealRole(SealRoleEnum.ORG_ADMIN.getCode());
						esignV3SealsAuth.setSealStatus(SealAuthStatusEnum.NOT_AUTH.getCode());
						esignV3SealsAuth.setRoleType(EsignRoleTypeEnum.SALE.getValue());
						esignV3SealsAuthService.save(esignV3SealsAuth);
					}
				}
				// Clearing stops the tenant from staying on this thread for later work.
				TenantContext.clear();
			}
		}
	}
}

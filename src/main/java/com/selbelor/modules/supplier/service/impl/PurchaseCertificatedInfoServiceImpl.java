/*
 * Keeps a buyer's certificate records for a supplier, along with their attachments. Saving and
 * updating first validate the date range and derive the fail flag, then replace the attachments
 * through the base RPC service. Sending copies the record into a sale-side record with the two
 * accounts swapped, and links the pair by relation ids. Deleting one record clears the shiftTo
 * mark on any standard head or access-review row it points to. A third-party import calls the
 * iPaaS service for enterprise info and then for certificates, and replaces stored records by the
 * ids returned.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.enumerate.CertificatedSourceTypeEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.PurchaseStandardHeadMapper;
import com.selbelor.modules.supplier.mapper.SaleCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtQuareviewMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购证书信息
 */
@Service
public class PurchaseCertificatedInfoServiceImpl extends BaseServiceImpl<PurchaseCertificatedInfoMapper, PurchaseCertificatedInfo> implements PurchaseCertificatedInfoService {
	
	@Autowired
	private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
	@Autowired
	private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;
	@Autowired
	private SaleCertificatedInfoMapper saleCertificatedInfoMapper;
	@Autowired
	private PurchaseStandardHeadMapper purchaseStandardHeadMapper;
	@Autowired
	private SupplierAccessMgmtQuareviewItemMapper supplierAccessMgmtQuareviewItemMapper;
	@Autowired
	private SupplierAccessMgmtQuareviewMapper supplierAccessMgmtQuareviewMapper;
	/**
	 * Handles attachment deletion and batch insertion for this record's attachments.
	 */
	@Autowired
	private SupplierInvokeBaseRpcService invokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		purchaseCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
		purchaseCertificatedInfo.setSendStatus("0");
		purchaseCertificatedInfo.setFail("0");
		// A blank source type defaults to SRM, whereas third-party imports set THIRD_SYSTEM
		// instead.
		if(StrUtil.isBlank(purchaseCertificatedInfo.getSourceType())) {
			purchaseCertificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
		}
		checkCertificationDate(purchaseCertificatedInfo);

		purchaseCertificatedInfo.setCreateAccount(TenantContext.getTenant());
		if (StrUtil.isBlank(purchaseCertificatedInfo.getPurchaseName())) {
			// Names missing on either side are filled from the enterprise service. When a lookup
			// returns null, the name stays blank.
			ElsEnterpriseInfoDTO enterpriseInfo = invokeEnterpriseRpcService.getByElsAccount(TenantContext.getTenant());
			if (enterpriseInfo != null) {
				purchaseCertificatedInfo.setPurchaseName(enterpriseInfo.getName());
			}
		}
		if (StrUtil.isBlank(purchaseCertificatedInfo.getSupplierName())) {
			ElsEnterpriseInfoDTO enterpriseInfo = invokeEnterpriseRpcService.getByElsAccount(purchaseCertificatedInfo.getToElsAccount());
			if (enterpriseInfo != null) {
				purchaseCertificatedInfo.setSupplierName(enterpriseInfo.getName());
			}
		}
		// The insert must come before insertData, because the attachments take this record's id as
		// their headId.
		purchaseCertificatedInfoMapper.insert(purchaseCertificatedInfo);
		//批量插入采购证书附件
		insertData(purchaseCertificatedInfo, purchaseAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		checkCertificationDate(purchaseCertificatedInfo);
		purchaseCertificatedInfoMapper.updateById(purchaseCertificatedInfo);
		
		//先删后加
		invokeBaseRpcService.deletePurchaseAttachment(purchaseCertificatedInfo.getId());
		insertData(purchaseCertificatedInfo, purchaseAttachmentList);
	}

	/**
	 * Each attachment gets a null id so a fresh one is assigned, takes the record id as headId,
	 * and gets its system fields from the record through SysUtil.setSysParam. A null list is
	 * skipped, and an empty list makes no RPC call.
	 */
	private void insertData(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList ){
		if (purchaseAttachmentList != null) {
			for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
				entity.setId(null);
				entity.setHeadId(purchaseCertificatedInfo.getId());
				SysUtil.setSysParam(entity, purchaseCertificatedInfo);
			}
			if (!purchaseAttachmentList.isEmpty()) {
				invokeBaseRpcService.insertPurchaseBatchSomeColumn(purchaseAttachmentList);
			}
		}
	}

	/**
	 * Missing dates count as 0 and turn the matching checks off. Example: with the effective date
	 * tomorrow and the expiry next year, fail becomes "1". With the effective date yesterday and
	 * the expiry next year, it becomes "0".
	 */
	private void checkCertificationDate(PurchaseCertificatedInfo entity) {
		long effectiveDate = 0L;
		long expiryDate = 0L;
		long certificationDate = 0L;
		long currentTimeMillis = System.currentTimeMillis();
		if (entity.getEffectiveDate() != null) {
			effectiveDate = entity.getEffectiveDate().getTime();
		}
		if (entity.getExpiryDate() != null) {
			expiryDate = entity.getExpiryDate().getTime();
		}
		if (entity.getCertificationDate() != null) {
			certificationDate = entity.getCertificationDate().getTime();
		}
		// Effective and expiry dates must be given together or not at all.
		if (effectiveDate > 0 && expiryDate == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBASrWKXBAlSW_45dd225c","生效日期填了，失效日期必填！"));
		}
		if (effectiveDate == 0 && expiryDate > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBASrWbXBAlSW_5bb2dcf8","失效日期填了，生效日期必填！"));
		}
		if (effectiveDate > 0 && expiryDate > 0) {
			// Equal dates are rejected as well, so the valid range is at least one millisecond
			// long.
			if (effectiveDate > expiryDate || effectiveDate == expiryDate) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWbXBAW_21db452a","失效日期 必须大于 生效日期！"));
			}
		}
		// The check applies only when an effective date is given, so a certification date without
		// an effective date is accepted.
		if (certificationDate > 0 && effectiveDate > 0 && certificationDate > effectiveDate) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LiBAWlTXUSEUWbXBAW_2012a69b","认证日期 必须小于或等于 生效日期！"));
		}
		// An expiry already in the past is rejected, so a saved record never carries one. With no
		// expiry date this check is skipped.
		if (currentTimeMillis > expiryDate && expiryDate > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWAPKIW_e61819d5","失效日期 必须大于 当前时间！"));
		}
		// An effective date still in the future marks the record failed. This never fires when the
		// effective date is missing (0).
		if (currentTimeMillis < effectiveDate) {
			entity.setFail("1");
		}
		//大于生效日期的时候, 在有效期内判定为0
		if (currentTimeMillis > effectiveDate) {
			//小于失效日期判定为 0
			if (expiryDate > currentTimeMillis) {
				// Reached only when now lies after the effective date and before the expiry. If
				// now equals the effective date exactly, neither branch changes fail.
				entity.setFail("0");
			}
		}
		//大于失效日期判定为1
		if (currentTimeMillis > expiryDate) {
			// With no expiry date, expiryDate stays 0, so this line also sets fail to "1" for
			// records saved without dates.
			entity.setFail("1");
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// shiftToId may refer to a standard head, a quality-review item or a quality review. Each
		// table is probed by that id, and any match has shiftTo reset to "0" before the
		// attachments and the record are deleted.
		PurchaseCertificatedInfo certificatedInfo = getById(id);
		if (StrUtil.isNotBlank(certificatedInfo.getShiftToId())) {
			PurchaseStandardHead head = purchaseStandardHeadMapper.selectById(certificatedInfo.getShiftToId());
			if (head != null) {
				head.setShiftTo("0");
				purchaseStandardHeadMapper.updateById(head);
			}
			SupplierAccessMgmtQuareviewItem quareviewItem = supplierAccessMgmtQuareviewItemMapper.selectById(certificatedInfo.getShiftToId());
			if (quareviewItem != null) {
				quareviewItem.setShiftTo("0");
				supplierAccessMgmtQuareviewItemMapper.updateById(quareviewItem);
			}
			SupplierAccessMgmtQuareview quareview = supplierAccessMgmtQuareviewMapper.selectById(certificatedInfo.getShiftToId());
			if (quareview != null) {
				quareview.setShiftTo("0");
				supplierAccessMgmtQuareviewMapper.updateById(quareview);
				// A quality review's relationId names an item that also carries the shiftTo mark,
				// so that item is reset too.
				if (StrUtil.isNotBlank(quareview.getRelationId())) {
					SupplierAccessMgmtQuareviewItem quareviewItemStu = supplierAccessMgmtQuareviewItemMapper.selectById(quareview.getRelationId());
					if (quareviewItemStu != null) {
						quareviewItemStu.setShiftTo("0");
						supplierAccessMgmtQuareviewItemMapper.updateById(quareviewItemStu);
					}
				}
			}
		}
		
		invokeBaseRpcService.deletePurchaseAttachment(id);
		purchaseCertificatedInfoMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Deletes the attachments and the record for each id. The shiftTo links that delMain
		// resets are left untouched here.
		for(Serializable id:idList) {
			invokeBaseRpcService.deletePurchaseAttachment(id.toString());
			purchaseCertificatedInfoMapper.deleteById(id);
		}
	}

	@Override
	public Result<?> certificatedInfo(String toElsAccount) {
		// Lists records owned by the current tenant for the given supplier. An empty list is still
		// returned as a success.
		String elsAccount = TenantContext.getTenant();
		List<PurchaseCertificatedInfo> certificatedInfos = purchaseCertificatedInfoMapper.getByAccount(elsAccount,toElsAccount);
		Result<List<PurchaseCertificatedInfo>> result = new Result<>();
		result.setResult(certificatedInfos);
		result.setSuccess(true);
		return result;
	}

	@Override
	public void send(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//修改单据状态、发布到供应商，需要校验有效期
		checkCertificationDate(purchaseCertificatedInfo);
		//发布状态-采购单头
		purchaseCertificatedInfo.setSendStatus("1");
		SaleCertificatedInfo certificatedInfo = new SaleCertificatedInfo();
		// The copy gets elsAccount and toElsAccount swapped so the supplier owns it, and its
		// relationId points back to the purchase record.
		BeanUtils.copyProperties(purchaseCertificatedInfo, certificatedInfo);
		certificatedInfo.setElsAccount(purchaseCertificatedInfo.getToElsAccount());
		certificatedInfo.setToElsAccount(purchaseCertificatedInfo.getElsAccount());
		certificatedInfo.setRelationId(purchaseCertificatedInfo.getId());
		// An existing sale row is looked up by the purchase record's id. When none is found, this
		// is treated as a first send.
		SaleCertificatedInfo info = saleCertificatedInfoMapper.selectById(purchaseCertificatedInfo.getId());
		if(info == null) {
			saleCertificatedInfoMapper.insert(certificatedInfo);
			/**
			 * 关联
			 */
			purchaseCertificatedInfo.setRelationId(certificatedInfo.getId());
			purchaseCertificatedInfoMapper.updateById(purchaseCertificatedInfo);
			//下发附件也要一起下发到供应商附件中去
			if (CollUtil.isNotEmpty(purchaseAttachmentList)) {
				// The attachment list is only checked for emptiness here. The DTO carries just the
				// purchase head id, the buyer account, and a map from the sale record id to the
				// supplier account.
				AttachmentSendDTO sendDTO = new AttachmentSendDTO();
				sendDTO.setHeadId(purchaseCertificatedInfo.getId());
				sendDTO.setElsAccount(purchaseCertificatedInfo.getElsAccount());
				Map<String, String> toSend = new HashMap<>();
				toSend.put(certificatedInfo.getId(), certificatedInfo.getElsAccount());
				sendDTO.setToSend(toSend);
				SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendDTO, true);
			}
		}else {
			// On a resend the sale row is updated in place under the found id, and attachments are
			// not sent again.
			certificatedInfo.setId(info.getId());
			saleCertificatedInfoMapper.updateById(certificatedInfo);
			purchaseCertificatedInfoMapper.updateById(purchaseCertificatedInfo);
		}
	}

	@Override
	public void loseEfficacy(String id) {
		// An unknown id does nothing. Otherwise fail is set to "1" and copied onto the linked sale
		// record, if one exists.
		PurchaseCertificatedInfo certificatedInfo = purchaseCertificatedInfoMapper.selectById(id);
		if (certificatedInfo != null) {
			//失效
			certificatedInfo.setFail("1");
			purchaseCertificatedInfoMapper.updateById(certificatedInfo);
			SaleCertificatedInfo saleCertificatedInfo = saleCertificatedInfoMapper.selectById(certificatedInfo.getRelationId());
			//未发布的证书没有对应的销售方记录
			if (saleCertificatedInfo != null) {
				saleCertificatedInfo.setFail(certificatedInfo.getFail());
				saleCertificatedInfoMapper.updateById(saleCertificatedInfo);
			}
		}
	}

	@Override
	public List<PurchaseCertificatedInfo> getPurchaseCertificatedListByToElsAccount(String elsAccount, String toElsAccount) {
		// Returns at most one record with a blank certificate number, followed by one record per
		// distinct certificate number.
		LambdaQueryWrapper<PurchaseCertificatedInfo> wrapper = new LambdaQueryWrapper<>();
		wrapper
				.eq(ParentEntity::getElsAccount, elsAccount)
				.eq(PurchaseCertificatedInfo::getToElsAccount, toElsAccount);
		List<PurchaseCertificatedInfo> purchaseCertificatedInfos = purchaseCertificatedInfoMapper.selectList(wrapper);
		if (CollUtil.isNotEmpty(purchaseCertificatedInfos)) {
			List<PurchaseCertificatedInfo> list = new ArrayList<>();

			// Ids are compared as strings in descending order, so of ids "3" and "5" the record
			// "5" is kept.
			Optional<PurchaseCertificatedInfo> emptyData = purchaseCertificatedInfos.stream().filter(x -> StrUtil.isBlank(x.getCertificationNo()))
					.sorted(Comparator.comparing(ParentEntity::getId,Comparator.reverseOrder())).findFirst();
			if (emptyData.isPresent()) {
				list.add(emptyData.get());
			}
			// Sorting by descending id before adding to the TreeSet matters: the set keeps the
			// first element for a duplicate key, so each number keeps its highest-id record. The
			// result is then ordered by certificate number.
			List<PurchaseCertificatedInfo> notEmptyInfoList = purchaseCertificatedInfos.stream().filter(x -> StrUtil.isNotBlank(x.getCertificationNo()))
					.sorted(Comparator.comparing(ParentEntity::getId,Comparator.reverseOrder()))
					.collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseCertificatedInfo::getCertificationNo))),
							ArrayList::new));
			list.addAll(notEmptyInfoList);
			return list;
		}

		// When no records match, the empty query result is returned as is.
		return purchaseCertificatedInfos;
	}

	@Override
	public void getCertificated(PurchaseCertificatedInfo purchaseCertificatedInfo) {
		// Makes two iPaaS calls in sequence, both keyed by purchaseName. Any non-success response
		// throws with the remote message or reason. When the total is 0, nothing is changed.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		JSONObject enterpriseResult = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
				.callIPaasInterface(getIpaaSData(purchaseCertificatedInfo.getPurchaseName(), "enterpriseInfo"), "valueAddedApplication",
						SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
		if(enterpriseResult.getBoolean("success")) {
			//转换成标准供应商信息实体类
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(enterpriseResult.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(purchaseCertificatedInfo.getPurchaseName(), "certificated"), "valueAddedApplication",
					SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("certificated"));
			// The code is compared as a string, so it must equal SC_OK_200 in text form.
			if((CommonConstant.SC_OK_200+"").equals(result.getString("code"))) {
				JSONObject firstResult = result.getJSONObject("data");
				JSONObject twoResult = firstResult.getJSONObject("result");
				// A nonzero error_code throws with the reason text the service returns.
				int error_code = firstResult.getInteger("error_code");
				String reason = firstResult.getString("reason");
				if(0==error_code) {
					int certificatedCount = twoResult.getIntValue("total");
					if(certificatedCount>0) {
						//证书对象数组
						JSONArray certificatedItems = twoResult.getJSONArray("items");
						List<PurchaseCertificatedInfo> purchaseCertificatedInfoList = new ArrayList<>();
						for (int i = 0; i < certificatedItems.size(); i++) {
							//每一个 证书信息 字符串对象
							JSONObject dataItem = certificatedItems.getJSONObject(i);
							JSONArray detail = dataItem.getJSONArray("detail");

							PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();

							certificatedInfo.setTemplateAccount(purchaseCertificatedInfo.getTemplateAccount());
							certificatedInfo.setTemplateNumber(purchaseCertificatedInfo.getTemplateNumber());
							certificatedInfo.setTemplateVersion(purchaseCertificatedInfo.getTemplateVersion());
							certificatedInfo.setTemplateName(purchaseCertificatedInfo.getTemplateName());

							// The id comes from the third-party item, which lets the
							// delete-then-save below replace earlier imports of the same
							// certificate.
							certificatedInfo.setId(dataItem.getString("id"));
							certificatedInfo.setCreateAccount(loginUser.getElsAccount());

							// The supplier account and name come from the enterprise lookup, while
							// the template fields come from the argument.
							certificatedInfo.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
							certificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());

							certificatedInfo.setCertificationName(dataItem.getString("certificateName"));
							certificatedInfo.setCertificationNo(dataItem.getString("certNo"));
							// These dates are not passed through checkCertificationDate, so fail
							// stays unset and past expiries are stored.
							certificatedInfo.setExpiryDate(dataItem.getDate("endDate"));
							certificatedInfo.setEffectiveDate(dataItem.getDate("startDate"));

							certificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
							certificatedInfo.setCreateBy(loginUser.getElsAccount());
							certificatedInfo.setCreateTime(new Date());
							certificatedInfo.setUpdateTime(new Date());
							certificatedInfo.setUpdateBy(loginUser.getElsAccount());
							certificatedInfo.setSourceType(CertificatedSourceTypeEnum.THIRD_SYSTEM.getValue());
							//扩展字段详情
							if (detail != null && detail.size() > 0) {
								// The detail array is stored as a JSON string, and only when it is
								// non-empty.
								certificatedInfo.setExtendFields(detail.toJSONString());
							}
							purchaseCertificatedInfoList.add(certificatedInfo);
						}
						if(CollectionUtil.isNotEmpty(purchaseCertificatedInfoList)) {
							List<String> ids = purchaseCertificatedInfoList.stream().map(ParentEntity::getId).collect(Collectors.toList());
							if (CollectionUtil.isNotEmpty(ids)) {
								// Existing rows with the imported ids are deleted before
								// saveBatch, so a repeated import overwrites instead of
								// duplicating.
								purchaseCertificatedInfoMapper.deleteBatchIds(ids);
							}
							saveBatch(purchaseCertificatedInfoList);
						}
					}
				}else {
					throw new ELSBootException(reason);
				}
			}else {
				throw new ELSBootException(result.getString("message"));
			}
		}else {
			throw new ELSBootException(enterpriseResult.getString("message"));
		}
	}

	/**
	 * Builds a payload of base, body and currentAccount. The "enterpriseInfo" type puts the name
	 * under keyword and fills fixed body flags, "certificated" puts it under name with an empty
	 * body, and any other type sends an empty base and body.
	 */
	private JSONObject getIpaaSData(String companyName, String type) {
		JSONObject data = new JSONObject();
		JSONObject base = new JSONObject();
		JSONObject body = new JSONObject();
		if ("enterpriseInfo".equals(type)) {
			base.put("keyword", companyName);

			body.put("channel", "6");
			body.put("auth", "1");
			body.put("phone", "");
			body.put("failIsCreateAccount", "1");
		} else if ("certificated".equals(type)) {
			base.put("name", companyName);
		}
		data.put("base", base);
		data.put("body", body);
		data.put("currentAccount", TenantContext.getTenant());
		return data;
	}
}

/*
 * Turns purchase or sale attachment DTOs into tender project archive attachment rows and replaces
 * earlier archive rows with them. Each public method copies the DTOs into
 * TenderProjectArchiveAttachmentInfo and stamps the project, subpackage and business type on each
 * row. It also adds the check, process and step flags from TenderFlagInjectionContext, fills blank
 * uploader accounts from the logged-in user, and looks up the uploader's company name through the
 * account RPC. Old rows are deleted before the new list is saved. Both beans are fetched from the
 * Spring context on each call rather than injected.
 */
package com.selbelor.modules.tender.archive.utils;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentInfo;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.service.TenderProjectArchiveAttachmentInfoService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public final class ArchiveUtil {

	private static final Logger log = LoggerFactory.getLogger(ArchiveUtil.class);

	private ArchiveUtil() {
		//to do nothings
	}
	
	/**
	 * Looks the archive service up from the Spring context on every call, so the static methods
	 * can reach it without field injection.
	 */
	private static TenderProjectArchiveAttachmentInfoService getArchiveService() {
		return SpringContextUtils.getBean(TenderProjectArchiveAttachmentInfoService.class);
	}
	
	/**
	 * 采购附件归档
	 *
	 * @param attachmentDTOList
	 * @param headId
	 * @param projectId
	 */
	public static void saveArchiveByPurchaseAttachmentDTO(List<PurchaseAttachmentDTO> attachmentDTOList, String headId, String subpackageId, String projectId, String businessType) {
		// A null or empty list returns before any bean lookup, RPC or deletion, so existing
		// archive rows are left untouched.
		if (CollectionUtils.isEmpty(attachmentDTOList)) {
			return;
		}

		try {
			InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
			TenderProjectArchiveAttachmentInfoService archiveService = getArchiveService();
			// Copies matching properties from each DTO, so the id and headId used for deletion
			// below, the file type and any upload accounts come from the DTO before the overrides
			// that follow.
			List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = 
					SysUtil.copyProperties(attachmentDTOList, TenderProjectArchiveAttachmentInfo.class);
			LoginUser user = SysUtil.getLoginUser();
			// Only the logged-in user's own account is requested, so a company name is filled only
			// for rows whose upload account matches an account the RPC returns; other rows keep
			// whatever name the copy gave them.
			List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(user.getElsAccount()));
			// Collectors.toMap throws on duplicate account keys; the catch below then passes it on
			// and nothing is saved.
			Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity()));
			// 数据设值
			archiveAttachmentInfoList.stream().forEach(archiveAttachmentInfo -> {
				archiveAttachmentInfo.setSubpackageId(subpackageId);
				archiveAttachmentInfo.setTenderProjectId(projectId);
				archiveAttachmentInfo.setBusinessType(businessType);
				// businessTypeConvert hands fileType back as given, so the copied file type is
				// kept.
				archiveAttachmentInfo.setFileType(businessTypeConvert(businessType, archiveAttachmentInfo.getFileType()));

				// These three flags are read from TenderFlagInjectionContext per row, so rows
				// carry whatever that context holds while this call runs.
				archiveAttachmentInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
				archiveAttachmentInfo.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
				archiveAttachmentInfo.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

				// A blank uploader account defaults to the current user, and the enterprise
				// account below mirrors it; e.g. a blank upload account with user account 1001
				// sets both to 1001 and takes the name from the tenant entry for 1001.
				if (StringUtils.isBlank(archiveAttachmentInfo.getUploadElsAccount()) && null != user) {
					archiveAttachmentInfo.setUploadElsAccount(user.getElsAccount());
				}
				if (StringUtils.isBlank(archiveAttachmentInfo.getUploadSubAccount()) && null != user) {
					archiveAttachmentInfo.setUploadSubAccount(user.getSubAccount());
				}

				archiveAttachmentInfo.setUploadEnterpriseAccount(archiveAttachmentInfo.getUploadElsAccount());
				ElsTenantDTO elsTenantDTO = tenantListMap.get(archiveAttachmentInfo.getUploadElsAccount());
				if (elsTenantDTO != null) {
					archiveAttachmentInfo.setUploadEnterpriseName(elsTenantDTO.getCompanyName());
				}
			});

			// 先删除旧数据
			if (TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue().equals(businessType)) {
				List<String> ids = archiveAttachmentInfoList.stream().map(BaseEntity::getId).collect(Collectors.toList());
				archiveService.deleteBatchByIds(ids);
			} else {
				List<String> headIds = archiveAttachmentInfoList.stream().map(TenderProjectArchiveAttachmentInfo::getHeadId).collect(Collectors.toList());
				archiveService.deleteByMainIds(headIds);
			}

			// 后新增数据
			archiveService.saveBatch(archiveAttachmentInfoList, 1000);

		} catch (Exception e) {
			// Any failure is logged with its stack trace and passed on to the caller.
			log.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 销售附件归档
	 *
	 * @param attachmentDTOList
	 * @param headId
	 * @param projectId
	 */
	public static void saveArchiveBySaleAttachmentDTO(List<SaleAttachmentDTO> attachmentDTOList, String headId, String subpackageId, String projectId, String businessType) {
		// Same flow as the purchase method, except that the empty check sits inside the try and
		// old rows are always deleted by head id, whatever the business type.
		try {
			if (CollectionUtils.isEmpty(attachmentDTOList)) {
				return;
			}

			InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
			TenderProjectArchiveAttachmentInfoService archiveService = getArchiveService();
			LoginUser user = SysUtil.getLoginUser();
			List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(user.getElsAccount()));
			// Duplicate account keys make toMap throw here as well, reaching the catch before
			// anything is deleted.
			Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity()));
			List<TenderProjectArchiveAttachmentInfo> archiveAttachmentInfoList = 
					SysUtil.copyProperties(attachmentDTOList, TenderProjectArchiveAttachmentInfo.class);
			// 数据设值
			archiveAttachmentInfoList.stream().forEach(archiveAttachmentInfo -> {
				archiveAttachmentInfo.setSubpackageId(subpackageId);
				archiveAttachmentInfo.setTenderProjectId(projectId);
				archiveAttachmentInfo.setBusinessType(businessType);
				archiveAttachmentInfo.setFileType(businessTypeConvert(businessType, archiveAttachmentInfo.getFileType()));

				archiveAttachmentInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
				archiveAttachmentInfo.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
				archiveAttachmentInfo.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

				if (StringUtils.isBlank(archiveAttachmentInfo.getUploadElsAccount()) && null != user) {
					archiveAttachmentInfo.setUploadElsAccount(user.getElsAccount());
				}
				if (StringUtils.isBlank(archiveAttachmentInfo.getUploadSubAccount()) && null != user) {
					archiveAttachmentInfo.setUploadSubAccount(user.getSubAccount());
				}
				archiveAttachmentInfo.setUploadEnterpriseAccount(archiveAttachmentInfo.getUploadElsAccount());
				ElsTenantDTO elsTenantDTO = tenantListMap.get(archiveAttachmentInfo.getUploadElsAccount());
				if (elsTenantDTO != null) {
					archiveAttachmentInfo.setUploadEnterpriseName(elsTenantDTO.getCompanyName());
				}
			});
			// 先删除旧数据

			List<String> headIds = archiveAttachmentInfoList.stream().map(TenderProjectArchiveAttachmentInfo::getHeadId).collect(Collectors.toList());
			// Head-id deletion runs for every business type here, unlike the purchase path's
			// id-based branch.
			archiveService.deleteByMainIds(headIds);

			// 后新增数据
			archiveService.saveBatch(archiveAttachmentInfoList, 1000);

		} catch (Exception e) {
			// Logs, then wraps the exception as a RuntimeException that keeps the original message
			// and cause.
			log.error(e.getMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 附件归档分类
	 *
	 * @param fileType
	 * @return
	 */
	private static String businessTypeConvert(String businessType, String fileType) {
		String businessTypeCn = fileType;
		return businessTypeCn;
	}


}

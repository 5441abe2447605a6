/*
 * Implements the base RPC interface as a Spring service by handing each call to one of seven
 * injected module services and returning the results as DTO types. Objects are converted to DTOs
 * in two ways: Spring's BeanUtils inside an explicit loop, or SysUtil.copyProperties on a whole
 * list. BeanUtils copies properties whose names match, so DTO fields with no counterpart stay at
 * their defaults. The class keeps no state beyond the injected services, and no method needs
 * another to be called first.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;
import com.selbelor.modules.language.service.ElsCompanyLanguageService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.service.ElsStatusLogService;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class BaseBeanServiceImpl implements BaseRpcService {

	/**
	 * Supplies the company settings that getCompanySetList converts.
	 */
	@Resource
	private ElsCompanySetService elsCompanySetService;

	@Resource
	private PurchaseAttachmentService purchaseAttachmentService;

	/**
	 * Backs the i18n lookups and both checkAndAdd overloads.
	 */
	@Resource
	private I18nService i18nService;

	/**
	 * Shared by both getNextCode overloads and getNextCodes.
	 */
	@Resource
	private CodeGeneratorService codeGeneratorService;

	@Resource
	private DictService dictService;

	@Resource
	private ElsStatusLogService elsStatusLogService;

	@Resource
	private ElsCompanyLanguageService elsCompanyLanguageService;

	@Override
	public String getI18nValue(String i18nKey, String defaultValue) {
		return i18nService.getI18nValue(i18nKey, defaultValue);
	}

	@Override
	public JSONObject findAllListCache(String tenant, String language) {
		return i18nService.findAllListCache(tenant, language);
	}

	@Override
	public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
		//查询结果
		List<ElsCompanySetVO> companySetList = elsCompanySetService.findList(elsAccount);

		List<ElsCompanySetDTO> resultList = new ArrayList<>();
		// One DTO is built per view object, in the service's order, so an account with no settings
		// yields an empty list rather than null.
		for(ElsCompanySetVO setVO : companySetList){
			ElsCompanySetDTO setDTO = new ElsCompanySetDTO();
			// Shallow copy by matching property names; properties that exist only on the DTO
			// remain unset.
			BeanUtils.copyProperties(setVO,setDTO);
			resultList.add(setDTO);
		}
		return resultList;
	}

	@Override
	public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String mainId) {
		List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(mainId);
		List<PurchaseAttachmentDTO> resultList = new ArrayList<>();
		// Same per-item conversion as getCompanySetList, applied to the attachment rows linked to
		// the given main record.
		for(PurchaseAttachment attachment : purchaseAttachmentList){
			PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
			BeanUtils.copyProperties(attachment,attachmentDTO);
			resultList.add(attachmentDTO);
		}
		return resultList;
	}

	@Override
	public String getNextCode(String codeType, Object businessObj) {
		return codeGeneratorService.getNextCode(codeType,businessObj);
	}

    /**
     * Differs from the two-argument overload only in that it passes elsAccount explicitly to the
     * generator.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj, String elsAccount) {
        return codeGeneratorService.getNextCode(codeType,businessObj,elsAccount);
    }

    @Override
	public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
		List<DictModel> dictModelsList =  dictService.queryDictItemsByCode(dictCode, elsAccount);
		// Converts the whole DictModel list in one call instead of the explicit loop used in the
		// methods above.
		return SysUtil.copyProperties(dictModelsList,DictDTO.class);
	}

    @Override
    public String checkAndAdd(String value) {
        return i18nService.checkAndAdd(value);
    }

    /**
     * List overload of checkAndAdd: the whole list goes to the service in a single call, and the
     * service's map is returned unchanged.
     */
    @Override
	public Map<String, String> checkAndAdd(List<String> value) {
		return i18nService.checkAndAdd(value);
	}

	@Override
	public List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts) {
		List<ElsCompanyLanguage> authLanguage = elsCompanyLanguageService.getAuthLanguage(elsAccounts);
		return SysUtil.copyProperties(authLanguage,ElsCompanyLanguageDTO.class);
	}

	@Override
	public void addStatusLog(String businessId, String status, String businessType, String operateType) {
		elsStatusLogService.addStatusLog(businessId, status, businessType, operateType);
	}

	@Override
	public List<ElsStatusLogDTO> listStatusLog(String businessId) {
		// Selects status-log rows whose business id equals the argument and sorts them by status
		// date ascending, so the earliest entry comes first; logs dated on days 3, 1 and 2 come
		// back as 1, 2, 3.
		List<ElsStatusLog> list = elsStatusLogService.lambdaQuery()
				.eq(ElsStatusLog::getBusinessId, businessId)
				.orderByAsc(ElsStatusLog::getStatusDate)
				.list();
		return SysUtil.copyProperties(list, ElsStatusLogDTO.class);
	}

	@Override
	public List<String> getNextCodes(String codeType, Object businessObj, int size) {
		// Asks for size codes in one call rather than calling getNextCode size times; the
		// generator's list is returned as it is.
		return codeGeneratorService.getNextCodes(codeType, businessObj, size);

	}
}

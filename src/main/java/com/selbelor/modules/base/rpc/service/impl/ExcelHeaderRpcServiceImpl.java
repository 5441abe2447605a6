/*
 * Resolves the Excel template header for a code under account "2745614", falling back to account
 * "100000", then loads that header's detail rows and returns them as DTOs. Duplicate headers, a
 * missing header or a header without rows each end in an ELSBootException with a translated
 * message.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.base.ExcelHeaderRpcService;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.service.ExcelHeaderService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class ExcelHeaderRpcServiceImpl implements ExcelHeaderRpcService {

	@Resource
	private ExcelHeaderService excelHeaderService;
	@Resource
	private ExcelDetailMapper excelDetailMapper;
	
	
	/**
	 * @return java.util.List<com.selbelor.modules.extend.api.dto.ExcelDetailDTO>
	 * @Description 根据excelCode获取excel模板行 先查账号2745614的模板，没有则查账号100000的。
	 * @param: [excelCode]
	 */
	@Override
	public List<ExcelDetailDTO> getExcelDetail(String excelCode) {
		LambdaQueryWrapper<ExcelHeader> queryWrapper = Wrappers.lambdaQuery();
		queryWrapper.eq(ExcelHeader::getElsAccount, "2745614").eq(ExcelHeader::getExcelCode, excelCode).orderByDesc(ExcelHeader::getUpdateTime);
		List<ExcelHeader> header = excelHeaderService.list(queryWrapper);
		// Two or more matches under the first account are treated as ambiguous and fail at once;
		// the fallback account is not tried.
		if(header.size()>1){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35", "存在多个Excel模板"));
		}
		// An empty first result leaves excelHeader null, which is what triggers the fallback
		// lookup.
		ExcelHeader excelHeader = header.isEmpty() ? null : header.get(0);
		if(excelHeader == null) {
			// The wrapper is reused, so its conditions must be cleared first; otherwise both
			// account equalities would be combined and the query could not match.
			queryWrapper.clear();
			queryWrapper.eq(ExcelHeader::getElsAccount, "100000").eq(ExcelHeader::getExcelCode, excelCode).orderByDesc(ExcelHeader::getUpdateTime);
			List<ExcelHeader> excelHeaders = excelHeaderService.list(queryWrapper);
			if(excelHeaders.isEmpty()) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置Excel模板"));
			}
			if(excelHeaders.size()>1){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35", "存在多个Excel模板"));
			}
			excelHeader = excelHeaders.get(0);
			Assert.isTrue(excelHeader!=null, I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置Excel模板"));
		}
		// Rows are fetched by the chosen header's id, and a header with no rows counts as an
		// unconfigured template.
		List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		if(CollectionUtils.isEmpty(excelDetailList)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置Excel模板行"));
		}
		return SysUtil.copyProperties(excelDetailList, ExcelDetailDTO.class);
	}
}

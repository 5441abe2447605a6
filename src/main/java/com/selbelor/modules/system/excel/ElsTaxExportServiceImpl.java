/*
 * Supplies tax records of one account to Excel export. queryExportData and queryExportDataCount
 * return the matching rows and their count for a wrapper, and loadData returns one page as a JSON
 * array. In a "cloud" deployment the account is an elsAccount request parameter when it is present
 * and not blank, and otherwise the current tenant; other deployments use the purchase account from
 * SysUtil.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.mapper.ElsTaxMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("elsTaxExportExcelDataBatchQueryLoader")
public class ElsTaxExportServiceImpl extends BaseExportService<ElsTax, ElsTax, ElsTax> implements ExportDataLoaderService {

@Autowired
private ElsTaxMapper elsTaxMapper;

@Override
public List<ElsTax> queryExportData(QueryWrapper<ElsTax> queryWrapper, ElsTax elsTax, Map<String, String[]> requestParamMap) {
	String elsAccount;
	if (SysUtil.getDeployWay().equals("cloud")) {
		// Only the first value of the parameter is used; an absent, empty or blank value falls
		// back to TenantContext.getTenant().
		elsAccount = (ObjectUtil.isNotEmpty(requestParamMap.get("elsAccount")) && StrUtil.isNotBlank(requestParamMap.get("elsAccount")[0])) ? requestParamMap.get("elsAccount")[0] : TenantContext.getTenant();
	} else {
		elsAccount = SysUtil.getPurchaseAccount();
	}
	// The condition is added to the caller's wrapper, so this call changes that wrapper.
	queryWrapper.lambda().eq(ElsTax::getElsAccount, elsAccount);
		return elsTaxMapper.selectList(queryWrapper);
	}

@Override
public long queryExportDataCount(QueryWrapper<ElsTax> queryWrapper, ElsTax elsTax, Map<String, String[]> requestParamMap) {
	String elsAccount;
	// The account is chosen the same way as in queryExportData, so the count matches the rows that
	// method returns for the same wrapper.
	if (SysUtil.getDeployWay().equals("cloud")) {
		elsAccount = (ObjectUtil.isNotEmpty(requestParamMap.get("elsAccount")) && StrUtil.isNotBlank(requestParamMap.get("elsAccount")[0])) ? requestParamMap.get("elsAccount")[0] : TenantContext.getTenant();
	} else {
		elsAccount = SysUtil.getPurchaseAccount();
	}
	queryWrapper.lambda().eq(ElsTax::getElsAccount, elsAccount);
		return elsTaxMapper.selectCount(queryWrapper);
	}

	public String getBusinessType() {
		return "elsTax";
	}

	public String getBeanName() {
		return "elsTaxExportExcelDataBatchQueryLoader";
	}

	/**
	 * pageNum and pageSize go straight into a Page, builderWrapper turns entityMap and the request
	 * parameters into conditions, and the account filter here always uses the current tenant.
	 */
	public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		Page<ElsTax> page = new Page<>(pageNum, pageSize);
		QueryWrapper<ElsTax> queryWrapper = builderWrapper(entityMap, requestParamMap);
		queryWrapper.lambda().eq(ElsTax::getElsAccount, TenantContext.getTenant());
		IPage<ElsTax> pageList = elsTaxMapper.selectPage(page, queryWrapper);
		List<ElsTax> dataList = pageList.getRecords();
		return JSON.toJSONString(dataList);
	}
}

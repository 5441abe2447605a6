/*
 * Maintains a data-permission field config header together with its item rows, with each public
 * call running in one transaction. saveMain and updateMain write the header first and then pass
 * the items to insertData, which stamps each item with the header id before batch-saving them. An
 * update replaces the items wholesale by deleting every row of the header and re-inserting the
 * supplied list. Deletion removes the items before the header.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;
import com.selbelor.modules.system.mapper.DataPermissionFieldConfigMapper;
import com.selbelor.modules.system.service.DataPermissionFieldConfigItemService;
import com.selbelor.modules.system.service.DataPermissionFieldConfigService;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class DataPermissionFieldConfigServiceImpl extends BaseServiceImpl<DataPermissionFieldConfigMapper, DataPermissionFieldConfig> implements DataPermissionFieldConfigService {

	@Resource
	private DataPermissionFieldConfigItemService dataPermissionFieldConfigItemService;
    @Resource
    private DictService dictService;
	@Resource
	private DictItemService dictItemService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(DataPermissionFieldConfig dataPermissionFieldConfig,
			List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList) {
		// A blank or null permission code is rejected before any query, so nothing is written.
		if (StrUtil.isBlank(dataPermissionFieldConfig.getPermissionCode())) {
			throw new ELSBootException("权限编码不能为空！");
		}
		// Permission codes must be unique across the table, so any existing row with the same code
		// aborts the save before the insert.
		long checkCount = this.count(new QueryWrapper<DataPermissionFieldConfig>()
				.eq("permission_code", dataPermissionFieldConfig.getPermissionCode()));
		if (checkCount > 0) {
			throw new ELSBootException("权限编码已经存在！");
		}
		// insertData reads the header id, so the header insert comes first and must leave the
		// generated id on the entity.
		this.baseMapper.insert(dataPermissionFieldConfig);
		insertData(dataPermissionFieldConfig, dataPermissionFieldConfigItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(DataPermissionFieldConfig dataPermissionFieldConfig,
			List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList) {
		// updateById returns 0 when no row matches the entity. The Assert then throws an
		// IllegalArgumentException, a RuntimeException, which rolls the transaction back before
		// the items are touched.
		int count = baseMapper.updateById(dataPermissionFieldConfig);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		dataPermissionFieldConfigItemService.deleteByMainId(dataPermissionFieldConfig.getId());
		//2.子表数据重新插入
		insertData(dataPermissionFieldConfig, dataPermissionFieldConfigItemList);
	}
	
	/**
	 * A null or empty list writes nothing, so an update with no items leaves the header with none.
	 * Items are saved in batches of up to 2000 rows.
	 */
	private void insertData(DataPermissionFieldConfig dataPermissionFieldConfig, List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList) {
		if(!CollectionUtils.isEmpty(dataPermissionFieldConfigItemList)) {
			for(DataPermissionFieldConfigItem entity:dataPermissionFieldConfigItemList) {
	    		//外键设置
				entity.setHeadId(dataPermissionFieldConfig.getId());
				//设置系统参数
				SysUtil.setSysParam(entity,dataPermissionFieldConfig);
			}
			dataPermissionFieldConfigItemService.saveBatch(dataPermissionFieldConfigItemList,2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items go first so no item is left pointing at a deleted header, and a RuntimeException
		// in either delete rolls both back.
		dataPermissionFieldConfigItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}


}

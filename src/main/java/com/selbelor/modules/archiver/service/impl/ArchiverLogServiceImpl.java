/*
 * Log row service made of thin wrappers over the mapper; only edit checks the mapper's result.
 */
package com.selbelor.modules.archiver.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.archiver.entity.ArchiverLog;
import com.selbelor.modules.archiver.mapper.ArchiverLogMapper;
import com.selbelor.modules.archiver.service.ArchiverLogService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 归档日志
 */
@Service
public class ArchiverLogServiceImpl extends BaseServiceImpl<ArchiverLogMapper, ArchiverLog> implements ArchiverLogService {

	@Override
	public void add(ArchiverLog archiverLog) {
		baseMapper.insert(archiverLog);
	}
	
	/**
	 * A zero update count, for example when the row was deleted meanwhile, fails the assert and
	 * throws IllegalArgumentException with the translated stale-data message.
	 */
	@Override
	public void edit(ArchiverLog archiverLog) {
		int count = baseMapper.updateById(archiverLog);
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Removes all the given ids in one mapper call rather than one at a time.
		baseMapper.deleteBatchIds(idList);
	}

    /**
     * Lookup and removal by main id delegate to the mapper's own methods.
     */
    @Override
    public List<ArchiverLog> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}

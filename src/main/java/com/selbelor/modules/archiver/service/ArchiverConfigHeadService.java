/*
 * Service contract for an archive configuration: a head record that owns a list of item rows,
 * which are saved, updated and deleted together. It also renders a shell archive script from a
 * template and runs the saved script. saveConfig builds the script before storing it, and
 * executeScript needs a head that is already saved with script content.
 */
package com.selbelor.modules.archiver.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.archiver.entity.ArchiverConfigHead;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;
import com.selbelor.modules.archiver.vo.ArchiverConfigHeadVO;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * 归档写入配置
 */
public interface ArchiverConfigHeadService extends IService<ArchiverConfigHead> {

	/**
	 * 添加一对多
	 */
	void saveMain(ArchiverConfigHead archiverConfigHead,List<ArchiverConfigItem> archiverConfigItemList) ;
	
	/**
	 * 修改一对多
	 */
	void updateMain(ArchiverConfigHead archiverConfigHead, List<ArchiverConfigItem> archiverConfigItemList);
	
	/**
	 * 删除一对多
	 */
	void deleteMain(String id) ;
	
	/**
	 * 批量删除一对多
	 */
	void deleteBatchMain(List<String> idList) ;

    @Transactional(rollbackFor = RuntimeException.class)
    void saveConfig(ArchiverConfigHeadVO archiverConfigHeadPage);

    @Transactional(rollbackFor = RuntimeException.class)
    void generateScript(ArchiverConfigHeadVO archiverConfigHeadPage);

    void executeScript(ArchiverConfigHeadVO archiverConfigHeadPage);
}

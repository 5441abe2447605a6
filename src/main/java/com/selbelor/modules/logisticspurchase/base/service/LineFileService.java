/*
 * Declares the project file service: IService CRUD plus save, update, delete by id or id list, and
 * freeze and thaw of one record by id.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;

import java.util.List;

/**
 * @Description: 项目文件维护
 */
public interface LineFileService extends IService<LineFile> {


    /**
     * 添加项目文件
     * @param lineFile
     */
    void saveLineFile(LineFile lineFile);


    void updateLineFile(LineFile lineFile);


    void delLineFile(String id);


    void delBatchLineFile(List<String> idList);


    void frozenLineFile(String id);


    void thawLineFile(String id);

}

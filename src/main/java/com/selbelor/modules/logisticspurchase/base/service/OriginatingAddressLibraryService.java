/*
 * Declares the originating address library service: IService CRUD plus save, update, delete by id
 * or id list, and freeze and thaw of an originating address record by id.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;

import java.util.List;

/**
 * @Description: 起运地址库
 */
public interface OriginatingAddressLibraryService extends IService<OriginatingAddressLibrary> {


    /**
     * 新增起运地址
     * @param originatingAddressLibrary
     */
    void saveOriginatingAddressLibrary(OriginatingAddressLibrary originatingAddressLibrary);


    void updateOriginatingAddressLibrary(OriginatingAddressLibrary originatingAddressLibrary);


    void delOriginatingAddressLibrary(String id);


    /**
     * Batch delete takes a list of ids, while freeze and thaw below act on one id at a time.
     */
    void delBatchOriginatingAddressLibrary(List<String> idList);


    void frozenOriginatingAddressLibrary(String id);


    void thawOriginatingAddressLibrary(String id);

}

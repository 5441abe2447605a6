/*
 * Declares the destination address library service. On top of IService's generic CRUD it adds save
 * and update of one record, delete by id or by id list, and freeze and thaw of a record by id.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;

import java.util.List;

/**
 * @Description: 到货地址库
 */
public interface DestinationAddressLibraryService extends IService<DestinationAddressLibrary> {


    /**
     * 新增到货地址
     * @param destinationAddressLibrary
     */
    void saveDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary);


    void updateDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary);


    void delDestinationAddressLibrary(String id);


    void delBatchDestinationAddressLibrary(List<String> idList);


    /**
     * Freeze and thaw each take one id; neither has a batch form, unlike delete.
     */
    void frozenDestinationAddressLibrary(String id);


    void thawDestinationAddressLibrary(String id);

}

/*
 * MyBatis-Plus service for tender supplier rows. It reads and deletes by head id, reads across
 * several head ids, and deletes by row ids.
 */
package com.selbelor.modules.newbidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.newbidding.entity.TenderSupplier;

import java.util.List;

/**
 * @Description: 招标供应商行
 */
public interface TenderSupplierService extends IService<TenderSupplier> {

    List<TenderSupplier> selectByMainId(String mainId);

    /**
     * 根据主表id批量删除详情数据
     * @param mainId//父id
     */
    void deleteByMainId(String mainId);

    /**
     * Has the same argument as selectByMainId, but its name points to a narrower set: the
     * suppliers published for that head.
     */
    List<TenderSupplier> selectPublishByMainId(String mainId);

    List<TenderSupplier> selectByMainIdList(List<String> mainIdList);

    void deleteByIds(List<String> ids);
}

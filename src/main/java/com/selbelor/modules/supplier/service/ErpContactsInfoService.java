/*
 * Extends the generic MyBatis-Plus IService for contact entities with create, update and delete
 * operations, plus a lookup that needs the name and the telephone to match together.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.ErpContactsInfo;

import java.util.List;

/**
 * @Description: 联系人service
 */
public interface ErpContactsInfoService extends IService<ErpContactsInfo> {

    /**
     * 新增联系人
     *
     * @param erpContactsInfo
     */
    public void add(ErpContactsInfo erpContactsInfo);

    /**
     * 修改联系人
     *
     * @param erpContactsInfo
     */
    public void edit(ErpContactsInfo erpContactsInfo);

    /**
     * 删除联系人
     *
     * @param id
     */
    public void delete(String id);

    /**
     * 批量删除联系人
     *
     * @param idList
     */
    public void deleteBatch(List<String> idList);

    /**
     * Returns every contact whose name and telephone both match, so the list may be empty or hold
     * several contacts.
     */
    public List<ErpContactsInfo> getByNameAndTelphone(String name, String telphone);
}

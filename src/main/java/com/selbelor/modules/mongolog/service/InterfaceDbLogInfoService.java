/*
 * Declares the relational-database side of interface call log records: MyBatis-Plus IService
 * operations plus add, edit, delete, batch delete, and a save-or-update and lookup keyed by log
 * info id.
 */
package com.selbelor.modules.mongolog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;

import java.util.List;

public interface InterfaceDbLogInfoService extends IService<InterfaceDbLogInfo> {

    void add(InterfaceDbLogInfo interfaceLogInfo);

    void edit(InterfaceDbLogInfo interfaceLogInfo);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void saveOrUpdateByLogInfoId(InterfaceDbLogInfo interfaceLogInfo);

    InterfaceDbLogInfo queryByLogInfoId(String logInfoId);

    void deleteById(String id);
}

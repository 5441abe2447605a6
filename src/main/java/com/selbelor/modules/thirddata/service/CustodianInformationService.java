/*
 * Declares the custodian record operations on top of MyBatis-Plus IService: add and edit of single
 * records, delete by one id or by a list of ids, and a JSON-driven sync that inserts or updates
 * records.
 */
package com.selbelor.modules.thirddata.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.thirddata.entity.CustodianInformation;

import java.util.List;

/**
 * @Description: 保管人基础信息表
 */
public interface CustodianInformationService extends IService<CustodianInformation> {

    void add(CustodianInformation custodianInformation);

    void edit(CustodianInformation custodianInformation);

    void delete(String id);

    void deleteBatch(List<String> idList);

    JSONObject syncCustodianInformationToSrm(JSONObject content);

}

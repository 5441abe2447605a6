/*
 * Service for supplier-side clarifications, on top of the MyBatis-Plus CRUD. It saves and updates
 * without attachment lists, deletes by id or id list, and returns one record as JSON.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import java.util.List;

/**
 * Service of SaleClarificationInfo.
 */
public interface SaleClarificationInfoService extends IService<SaleClarificationInfo> {

    void saveSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo);

    void updateSaleClarificationInfo(SaleClarificationInfo saleClarificationInfo);

    void delSaleClarificationInfo(String id);

    void delBatchSaleClarificationInfo(List<String> idList);

    JSONObject getDataById(String id);
}

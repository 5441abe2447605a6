/*
 * Declares a remote table-query contract with a single paged lookup, chosen by account and
 * business type.
 */
package com.selbelor.modules.barcode.api;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.Map;

/**
 * @desc 通用的表格提供rpc服务
 **/
public interface ElsTableRpcService {

    /**
     * Returns a raw IPage, so the contract does not fix the element type; params maps each name to
     * an array of values.
     */
    IPage selectListByBusinessType(String elsAccount,
                                   String businessType,
                                   Integer pageNo,
                                   Integer pageSize,
                                   String thirdId,
                                   Map<String,String[]> params);
}

/*
 * Contract for OA business records tied to a main record: fetch them by main id, or insert a list
 * in one batch.
 */
package com.selbelor.modules.extend.api.service.business;

import com.selbelor.modules.extend.api.dto.business.ElsOaBusinessDTO;

import java.util.List;

public interface ElsOaBusinessExtendService {


    /**
     * 根据主表ID查询
     *
     * @param mainId
     */
    List<ElsOaBusinessDTO> selectByMainId(String mainId);

    /**
     * 批量插入
     * @param list
     */
    void saveBatch(List<ElsOaBusinessDTO> list);
}

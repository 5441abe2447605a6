package com.selbelor.modules.base.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;

import java.util.List;

/**
 * 初始数据表服务：单据发布时保存的初始业务数据（按关联单据ID存取）。
 */
public interface ElsInitialTableRpcService {

    /**
     * 按关联单据ID取一条初始数据
     *
     * @param relationId 关联单据ID
     * @return 初始数据，没有时为 null
     */
    ElsInitialTableDTO selectOne(String relationId);

    /**
     * 新增初始数据
     *
     * @param initialTableDTO 初始数据
     */
    void add(ElsInitialTableDTO initialTableDTO);

    /**
     * 批量新增初始数据
     *
     * @param initialTableList 初始数据
     */
    void batchAddElsInitialTable(List<ElsInitialTableDTO> initialTableList);

    /**
     * 按关联单据ID分页取初始数据
     *
     * @param relationId 关联单据ID
     * @param pageNo     页码
     * @param pageSize   每页条数
     * @return 分页结果
     */
    Page<ElsInitialTableDTO> getInitTablePageByRelationId(String relationId, Integer pageNo, Integer pageSize);

    /**
     * 按关联单据ID取全部初始数据
     *
     * @param relationId 关联单据ID
     * @return 初始数据
     */
    List<ElsInitialTableDTO> getInitTableListByRelationId(String relationId);
}

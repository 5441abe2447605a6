package com.selbelor.modules.extend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.extend.entity.BusinessFieldExtend;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 业务扩展字段表 服务类
 * </p>
 */
public interface BusinessFieldExtendService extends IService<BusinessFieldExtend> {
    /**
     * 根据mainId删除扩展字段
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据mainId查询列表
     * @param mainId
     * @return
     */
    List<BusinessFieldExtend> selectByMainId(String mainId);

    /**
     * 新增 已处理的数据
     * @param extendObj
     * @param mainId
     */
    void addData(String extendObj, String mainId);

    /**
     * 更新 已处理的数据
     * @param extendObj
     * @param mainId
     */
    void updateData(String extendObj, String mainId);

    /**
     * 根据主数据id删除
     * @param mainId
     */
    void deleteData(String mainId);

    /**
     * 根据主数据id查询
     * @param mainId
     * @return
     */
    String selectDataByMainId(String mainId);

    /**
     * 新增 已处理的数据
     * @param extendMap
     * @param mainId
     */
    void addItemData(Map<String, String> extendMap, String mainId);

    /**
     * 根据主数据id查询行数据
     * @param mainId
     * @return
     */
    Map<String, String> selectItemDataByMainId(String mainId);
}

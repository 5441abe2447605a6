package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipProductControlCondition;

import java.util.List;

/**
 * QIP控制条件
 */
public interface QipProductControlConditionService extends IService<QipProductControlCondition> {

    /**
     * 新增
     */
    void saveQipProductControlCondition(QipProductControlCondition qipProductControlCondition);

    /**
     * 编辑
     */
    void updateQipProductControlCondition(QipProductControlCondition qipProductControlCondition);

    /**
     * 根据id删除
     */
    void delQipProductControlCondition(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipProductControlCondition(List<String> idList);

    /**
     * 查询主表下的全部行
     */
    List<QipProductControlCondition> selectByMainId(String mainId);
}

package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipProductAttribute;

import java.util.List;

/**
 * QIP产品属性
 */
public interface QipProductAttributeService extends IService<QipProductAttribute> {

    /**
     * 新增
     */
    void saveQipProductAttribute(QipProductAttribute qipProductAttribute);

    /**
     * 编辑
     */
    void updateQipProductAttribute(QipProductAttribute qipProductAttribute);

    /**
     * 根据id删除
     */
    void delQipProductAttribute(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipProductAttribute(List<String> idList);

    /**
     * 查询主表下的全部行
     */
    List<QipProductAttribute> selectByMainId(String mainId);
}

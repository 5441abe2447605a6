/*
 * MyBatis mapper for information change item rows: on top of ElsBaseMapper it declares a list
 * query and a boolean delete, each taking one id string.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;

import java.util.List;

/**
 * @Description: 商品信息变更申请行表
 */
public interface MaterialInfoChangeItemMapper extends ElsBaseMapper<MaterialInfoChangeItem> {


    boolean deleteByMainId(String mainId);

    List<MaterialInfoChangeItem> selectByMainId(String headId);
}

/*
 * MyBatis mapper for change rejection rows; the only statement beyond ElsBaseMapper returns the
 * list matching one main id string.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialInfoChangeRejection;

import java.util.List;

/**
 * @Description: 商品信息变更申请驳回表
 */
public interface MaterialInfoChangeRejectionMapper extends ElsBaseMapper<MaterialInfoChangeRejection> {


    List<MaterialInfoChangeRejection> selectByMainId(String mainId);
}

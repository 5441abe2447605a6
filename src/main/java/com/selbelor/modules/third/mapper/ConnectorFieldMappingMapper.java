package com.selbelor.modules.third.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 连接器字段映射
 */
public interface ConnectorFieldMappingMapper extends ElsBaseMapper<ConnectorFieldMapping> {

    /**
     * 根据主表id查询连接器字段映射关系
     *
     * @param mainId
     */
    List<ConnectorFieldMapping> selectByMainId(String mainId);

    /**
     * 根据接口型id删除连接器字段映射关系
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据主表id查询多个连接器字段映射关系
     *
     * @param list
     */
    List<ConnectorFieldMapping> selectByMainIds(@Param("mainIds") List<String> list);

}

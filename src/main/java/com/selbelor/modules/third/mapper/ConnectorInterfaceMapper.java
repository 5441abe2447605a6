package com.selbelor.modules.third.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.third.entity.ConnectorInterface;

import java.util.List;

/**
 * @Description: 连接接口集成
 */
public interface ConnectorInterfaceMapper extends ElsBaseMapper<ConnectorInterface> {

    /**
     * 根据配置型id查询连接接口集成
     * @param mainId
     */
    List<ConnectorInterface> selectByMainId(String mainId);

    /**
     * 根据配置型id删除连接接口集成
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

}

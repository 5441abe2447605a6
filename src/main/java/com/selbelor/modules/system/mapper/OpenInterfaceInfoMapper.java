package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;

import java.util.Collection;

/**
 * @Description: 开放接口信息
 */
public interface OpenInterfaceInfoMapper extends ElsBaseMapper<OpenInterfaceInfo> {

    /**
     * 按ID批量删除
     *
     * @param idList ID
     * @return 删除的行数
     */
    default int deleteByIds(Collection<String> idList) {
        // Hands the IDs to the inherited batch delete by primary key and returns the number of
        // rows it reports as affected.
        return deleteBatchIds(idList);
    }
}

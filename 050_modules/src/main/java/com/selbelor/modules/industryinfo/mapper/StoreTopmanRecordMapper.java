package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;

import java.util.List;

/**
 * 店铺topman详情表
 */
public interface StoreTopmanRecordMapper extends ElsBaseMapper<StoreTopmanRecord> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 外键，即所属主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<StoreTopmanRecord>
     */
    List<StoreTopmanRecord> selectByMainId(String mainId);


}

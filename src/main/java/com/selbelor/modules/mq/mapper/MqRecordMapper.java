package com.selbelor.modules.mq.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mq.entity.MqRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_mq_record
 */
public interface MqRecordMapper extends ElsBaseMapper<MqRecord> {

    /**
     * 物理删除一条记录（不经逻辑删除）
     */
    int physicalDeleteById(@Param("id") String id);

    /**
     * 物理删除多条记录
     */
    int physicalDeleteByIdList(@Param("idList") List<String> idList);
}

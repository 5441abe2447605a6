package com.selbelor.modules.btb.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;

import java.util.List;

/**
 * @Description: BpBtbServiceContent
 */
public interface BpBtbServiceContentMapper extends ElsBaseMapper<BpBtbServiceContent> {

    /**
     * 通过主表id删除子表数据
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     */
    List<BpBtbServiceContent> selectByMainId(String mainId);
}

package com.selbelor.modules.samplesend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;

/**
 * @Description: 达人寄样行信息
 */
public interface SampleTopMainItemMapper extends ElsBaseMapper<SampleTopMainItem> {

}

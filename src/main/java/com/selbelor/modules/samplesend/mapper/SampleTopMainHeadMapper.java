package com.selbelor.modules.samplesend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;

/**
 * @Description: 达人寄样头信息
 */
public interface SampleTopMainHeadMapper extends ElsBaseMapper<SampleTopMainHead> {

}

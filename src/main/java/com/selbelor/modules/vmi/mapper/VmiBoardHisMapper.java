package com.selbelor.modules.vmi.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.vmi.entity.VmiBoardHis;

/**
 * @Description: vmi看板维护历史表
 */
public interface VmiBoardHisMapper extends ElsBaseMapper<VmiBoardHis> {


}

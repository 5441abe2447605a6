package com.selbelor.modules.dingTalk.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.dingTalk.entity.DdFlowDaiBanInfo;

/**
 * 钉钉流程待办记录
 */
public interface DdFlowDaiBanInfoMapper extends BaseMapper<DdFlowDaiBanInfo> {
}

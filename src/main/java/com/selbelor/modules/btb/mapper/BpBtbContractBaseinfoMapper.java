package com.selbelor.modules.btb.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;

/**
 * @Description: B2B合同
 */
public interface BpBtbContractBaseinfoMapper extends ElsBaseMapper<BpBtbContractBaseinfo> {
}

/*
 * A service for head records that passes each call straight to the inherited baseMapper, with no
 * validation or extra logic. It covers insert, update by id, delete by one id, and delete by a
 * list of ids, and none of these methods returns a result.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.mapper.BpServerFeesHeadMapper;
import com.selbelor.modules.project.service.BpServerFeesHeadService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 服务费列表主表
 */
@Service
public class BpServerFeesHeadServiceImpl extends BaseServiceImpl<BpServerFeesHeadMapper, BpServerFeesHead> implements BpServerFeesHeadService {

	@Override
	public void saveBpServerFeesHead(BpServerFeesHead bpServerFeesHead) {
		baseMapper.insert(bpServerFeesHead);
	}

	@Override
	public void updateBpServerFeesHead(BpServerFeesHead bpServerFeesHead) {
		baseMapper.updateById(bpServerFeesHead);
	}

	@Override
	public void delBpServerFeesHead(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBpServerFeesHead(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
}

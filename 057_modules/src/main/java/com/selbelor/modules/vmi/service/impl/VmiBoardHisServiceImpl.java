/*
 * Saves, updates and deletes board history records by passing each call straight to the
 * MyBatis-Plus base mapper. The affected-row counts the mapper returns are discarded, so an update
 * or delete that matches nothing gives the caller no signal.
 */
package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiBoardHis;
import com.selbelor.modules.vmi.mapper.VmiBoardHisMapper;
import com.selbelor.modules.vmi.service.VmiBoardHisService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class VmiBoardHisServiceImpl extends ServiceImpl<VmiBoardHisMapper, VmiBoardHis> implements VmiBoardHisService {

    @Override
    public void saveVmiBoardHis(VmiBoardHis vmiBoardHis) {
        baseMapper.insert(vmiBoardHis);
    }

    @Override
    public void updateVmiBoardHis(VmiBoardHis vmiBoardHis) {
        baseMapper.updateById(vmiBoardHis);
    }

    @Override
    public void delVmiBoardHis(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Deletes all the given ids through one mapper call.
     */
    @Override
    public void delBatchVmiBoardHis(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}

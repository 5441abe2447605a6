/*
 * Saves, updates and deletes board records through the MyBatis-Plus base mapper. The save, update
 * and single or batch delete methods ignore the mapper's row counts, while deleteByAccount hands
 * its count back to the caller.
 */
package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.mapper.VmiBoardMapper;
import com.selbelor.modules.vmi.service.VmiBoardService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class VmiBoardServiceImpl extends ServiceImpl<VmiBoardMapper, VmiBoard> implements VmiBoardService {

    @Override
    public void saveVmiBoard(VmiBoard vmiBoard) {
        baseMapper.insert(vmiBoard);
    }

    @Override
    public void updateVmiBoard(VmiBoard vmiBoard) {
        baseMapper.updateById(vmiBoard);
    }

    @Override
    public void delVmiBoard(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchVmiBoard(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Passes account-wide deletion to the mapper's deleteByAccount and returns its int result
     * unchanged, so callers can check how many rows it reports.
     */
    @Override
    public int deleteByAccount(String elsAccount) {
        return baseMapper.deleteByAccount(elsAccount);
    }
}

package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.mapper.ProbeResultMapper;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Records of the collusion probes.
 */
@Service
public class ProbeResultServiceImpl extends ServiceImpl<ProbeResultMapper, ProbeResult> implements ProbeResultService {

    @Override
    public void add(ProbeResult probeResult) {
        save(probeResult);
    }

    @Override
    public void edit(ProbeResult probeResult) {
        updateById(probeResult);
    }

    @Override
    public void delete(String id) {
        removeById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        removeByIds(idList);
    }

    @Override
    public String processProbeResult(List<SupplierRelationFindResultVO> resultList) {
        if (resultList == null || resultList.isEmpty()) {
            return "";
        }
        return resultList.stream()
                .map(r -> r.getSourceName() + " - " + r.getToName() + " [" + r.getType() + "]: " + r.getResult())
                .collect(Collectors.joining("\n"));
    }
}

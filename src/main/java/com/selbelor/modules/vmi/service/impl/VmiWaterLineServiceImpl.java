/*
 * Stores supply water-line settings and keeps an audit trail of their limits. Update is the only
 * method here that writes history. It compares the incoming upper, downline and replenishment
 * point with the stored row, and if any differs it copies the stored row into a history record
 * before writing the new values. Save and the deletes touch the main table only.
 */
package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiWaterLine;
import com.selbelor.modules.vmi.entity.VmiWaterLineHistory;
import com.selbelor.modules.vmi.mapper.VmiWaterLineHistoryMapper;
import com.selbelor.modules.vmi.mapper.VmiWaterLineMapper;
import com.selbelor.modules.vmi.service.VmiWaterLineService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供货水位线设置
 */
@Service
public class VmiWaterLineServiceImpl extends ServiceImpl<VmiWaterLineMapper, VmiWaterLine> implements VmiWaterLineService {
    /**
     * Used both to fetch the version number for a history row and to insert it.
     */
    @Autowired
    private VmiWaterLineHistoryMapper vmiWaterLineHistoryMapper;
    private static String orgTable = "purchase_organization_info";
	private static String text = "org_desc";
	private static String value = "org_code";

    @Override
	public void saveVmiWaterLine(VmiWaterLine vmiWaterLine) {
        this.save(vmiWaterLine);
    }

    private void setFactoryNameAndStorageLocationName(VmiWaterLine vmiWaterLine) {

    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateVmiWaterLine(VmiWaterLine vmiWaterLine) {
        VmiWaterLine waterLine = getById(vmiWaterLine.getId());
        // History is written only when the stored upper, downline and replenishment point are all
        // non-null. An incoming null leaves that limit as stored, so it counts as unchanged.
        if (waterLine != null && waterLine.getStorageUpper() != null && waterLine.getStorageDownline() != null && waterLine.getReplenishmentPoints() != null) {
            int storageUpper = vmiWaterLine.getStorageUpper() == null ? 0 : waterLine.getStorageUpper().compareTo(vmiWaterLine.getStorageUpper());
            int storageDownline = vmiWaterLine.getStorageDownline() == null ? 0 : waterLine.getStorageDownline().compareTo(vmiWaterLine.getStorageDownline());
            int replenishmentPoints = vmiWaterLine.getReplenishmentPoints() == null ? 0 : waterLine.getReplenishmentPoints().compareTo(vmiWaterLine.getReplenishmentPoints());
            // Example: stored upper 100 and incoming 120 give a compareTo of -1, so a history row
            // holding upper 100 is written before the update.
            if (storageDownline != 0 || storageUpper != 0 || replenishmentPoints != 0) {
                VmiWaterLine vmiWaterLineHis = baseMapper.selectById(vmiWaterLine.getId());
                VmiWaterLineHistory entity = new VmiWaterLineHistory();
                BeanUtils.copyProperties(vmiWaterLineHis, entity);
                entity.setId(null);
                // The version comes from getMaxVersion, scoped to the stored row's account, target
                // account and factory.
                entity.setVersion(vmiWaterLineHistoryMapper.getMaxVersion(entity.getElsAccount(), entity.getToElsAccount(), entity.getFactory()));
                entity.setRelationId(vmiWaterLine.getId());
                vmiWaterLineHistoryMapper.insert(entity);
            }
        }
        // The update runs after the history insert, inside a transaction rolled back on
        // RuntimeException, so a failed update also discards the history row.
        baseMapper.updateById(vmiWaterLine);
    }

    @Override
	public void delVmiWaterLine(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiWaterLine(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

}

/*
 * Keeps the task trajectory of each tender subpackage as one row per node of the process model
 * that subpackage uses. createTenderTask groups model nodes by model id and builds a fresh row per
 * node per subpackage. It then deletes those subpackages' old rows before batch-saving the new
 * ones. finishTask later moves a single row to complete and view-only, and edit checks that its
 * update actually hit a row.
 */
package com.selbelor.modules.tender.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;
import com.selbelor.modules.tender.process.entity.TenderTaskTrajectory;
import com.selbelor.modules.tender.process.enumerate.TenderNodeStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderTaskTrajectoryStatusEnum;
import com.selbelor.modules.tender.process.mapper.TenderTaskTrajectoryMapper;
import com.selbelor.modules.tender.process.service.TenderProcessModelNodeService;
import com.selbelor.modules.tender.process.service.TenderTaskTrajectoryService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class TenderTaskTrajectoryServiceImpl extends BaseServiceImpl<TenderTaskTrajectoryMapper, TenderTaskTrajectory> implements TenderTaskTrajectoryService {

    /**
     * Supplies the process model nodes that createTenderTask turns into trajectory rows.
     */
    @Autowired
    private TenderProcessModelNodeService tenderProcessModelNodeService;

	@Override
	public void add(TenderTaskTrajectory tenderTaskTrajectory) {
		baseMapper.insert(tenderTaskTrajectory);
	}
	@Override
	public void edit(TenderTaskTrajectory tenderTaskTrajectory) {

        int count = baseMapper.updateById(tenderTaskTrajectory);
        // Zero updated rows, for instance when the id no longer exists, makes Assert.isTrue throw
        // IllegalArgumentException carrying the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
	    baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
	    baseMapper.deleteBatchIds(idList);
	}

    @Override
    public TenderTaskTrajectory finishTask(String tenderTaskId, String subpackageId){
        TenderTaskTrajectory tenderTaskTrajectory = super.getById(tenderTaskId);
        // An unknown id changes nothing and returns null, so callers must check the result.
        if(tenderTaskTrajectory == null){
            return null;
        }
        // Finishing sets two separate fields: the end status becomes COMPLETE and the node state
        // becomes ONLY_VIEW, in place of the RUNNING and DISABLED values that createTenderTask
        // assigns.
        tenderTaskTrajectory.setEndStatus(TenderTaskTrajectoryStatusEnum.COMPLETE.getValue());
        tenderTaskTrajectory.setStatus(Integer.valueOf(TenderNodeStateEnum.ONLY_VIEW.getValue()));
        // Unlike edit, the update count is not checked here; the modified entity itself is
        // returned.
        updateById(tenderTaskTrajectory);
        return tenderTaskTrajectory;
    }

    @Override
    public List<TenderTaskTrajectory> selectByMainId(String subpackageId) {
        LambdaQueryWrapper<TenderTaskTrajectory> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TenderTaskTrajectory::getSubpackageId,subpackageId);
        queryWrapper.eq(TenderTaskTrajectory::getDeleted, CommonConstant.DEL_FLAG_0);
        return list(queryWrapper);
    }

    @Override
    public void createTenderTask(List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList){
        // Rows are collected in memory first and written in one batch only after the old rows are
        // removed.
        List<TenderTaskTrajectory> tenderTaskTrajectoryList = new ArrayList<>();
        // 查出所有流程id
        List<String> modeIds = subpackageInfoList.parallelStream().map(PurchaseTenderProjectSubpackageInfo::getTenderProcessModelId).collect(Collectors.toList());
        // One query fetches the nodes of every model at once; modeIds may repeat when subpackages
        // share a model.
        List<TenderProcessModelNodeInfo> modelNodeInfoList = tenderProcessModelNodeService.selectByMainIds(modeIds);
        // 按流程id分组
        Map<String, List<TenderProcessModelNodeInfo>> modelNodeInfoListMap = modelNodeInfoList.parallelStream().collect(Collectors.groupingBy(TenderProcessModelNode::getHeadId));
        // Each subpackage gets its own copy of its model's nodes: two subpackages on a model with
        // 3 nodes yield 6 rows, differing in id and subpackage id.
        for (PurchaseTenderProjectSubpackageInfo subpackageInfo:subpackageInfoList){
            List<TenderProcessModelNodeInfo> nodeInfoList = modelNodeInfoListMap.get(subpackageInfo.getTenderProcessModelId());
            // A subpackage whose model has no nodes gets no new rows, yet its id is still in the
            // delete set built below, so its old rows are still removed.
            if (nodeInfoList == null){
                continue;
            }
            for (TenderProcessModelNodeInfo modelNodeInfo:nodeInfoList) {
                TenderTaskTrajectory tenderTaskTrajectory = new TenderTaskTrajectory();
                tenderTaskTrajectory.setId(IdWorker.getIdStr());
                tenderTaskTrajectory.setTenderProcId(modelNodeInfo.getHeadId());
                tenderTaskTrajectory.setSubpackageId(subpackageInfo.getId());
                tenderTaskTrajectory.setHeadId(subpackageInfo.getHeadId());
                tenderTaskTrajectory.setStatus(Integer.valueOf(TenderNodeStateEnum.DISABLED.getValue()));
                // The tenant account comes from TenantContext at call time, not from the
                // subpackage.
                tenderTaskTrajectory.setElsAccount(TenantContext.getTenant());
                tenderTaskTrajectory.setDeleted(CommonConstant.DEL_FLAG_0);
                tenderTaskTrajectory.setEndStatus(TenderTaskTrajectoryStatusEnum.RUNNING.getValue());
                tenderTaskTrajectory.setTenderNodeId(modelNodeInfo.getNodeId());
                tenderTaskTrajectoryList.add(tenderTaskTrajectory);
            }
        }
        // Deletion covers every input subpackage and runs before saveBatch, so calling again for
        // the same subpackages replaces their rows instead of duplicating them; the set drops
        // repeated ids, and saving runs in batches of 1000.
        Set<String> subpackageIds = subpackageInfoList.parallelStream().map(BaseEntity::getId).collect(Collectors.toSet());
        // 删除子包重新生成的任务节点
        baseMapper.deleteBySubPackageIds(subpackageIds);
        // 批量保存
        saveBatch(tenderTaskTrajectoryList,1000);
    }
}

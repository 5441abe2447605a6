/*
 * Keeps projects that were created from a contract in step with later events on that contract.
 * Each public method first selects every ProjectBaseInfo whose els_account and
 * parent_contract_baseinfo_id match the contract, then works on that project's receivable plan
 * rows. Collection sync writes the paid amount and date and recomputes the running total.
 * Invoicing sync writes the invoice amount and date. Project sync overwrites the project fields
 * and merges in the incoming plan rows. Plan rows are matched to the contract side through fbk1,
 * and each method runs in one transaction that rolls back on a RuntimeException.
 */
package com.selbelor.modules.project.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.project.dto.ProjectBaseInfoDTO;
import com.selbelor.modules.project.dto.ProjectReceivablesDTO;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectReceivables;
import com.selbelor.modules.project.mapper.ProjectBaseInfoMapper;
import com.selbelor.modules.project.service.ProjectBaseInfoApiService;
import com.selbelor.modules.project.service.ProjectReceivablesService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class ProjectBaseInfoApiServiceImpl implements ProjectBaseInfoApiService {

    /**
     * Used both to find the projects linked to a contract and to write back their cumulative
     * collected total in fbk1.
     */
    @Resource
    private ProjectBaseInfoMapper projectBaseInfoMapper;

    /**
     * Reads and writes the receivable plan rows that hang under a project.
     */
    @Resource
    private ProjectReceivablesService projectReceivablesService;


    /**
     * 收款信息同步
     * @param elsAccount
     * @param contractId
     * @param collectionPlanId
     * @param collectionDate
     * @param collectionAmount
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateCollectionInfo(String elsAccount, String contractId, String collectionPlanId, String collectionDate, BigDecimal collectionAmount) {
        // A contract may be linked to several projects, and each one is synced on its own; an
        // empty result means nothing happens and no error is raised.
        QueryWrapper<ProjectBaseInfo> wrapper = new QueryWrapper();
        wrapper.eq("els_account", elsAccount);
        wrapper.eq("parent_contract_baseinfo_id", contractId);
        List<ProjectBaseInfo> projectBaseInfos = projectBaseInfoMapper.selectList(wrapper);
        if (!projectBaseInfos.isEmpty()) {
            for (ProjectBaseInfo entity : projectBaseInfos) {
                // All plan rows of the project are loaded, not just the matching one, because the
                // other rows are needed for the running total below.
                List<ProjectReceivables> projectReceivables = projectReceivablesService.selectByMainId(entity.getId());
                //DTO和本地数据的编号是否一致
                ProjectReceivables matchedReceivables = null;
                for (ProjectReceivables item : projectReceivables) {
                    // collectionPlanId must be non-null since equals is called on it; rows with a
                    // null fbk1 simply never match, and only the first matching row is used
                    // because of the break.
                    if(collectionPlanId.equals(item.getFbk1())) {
                        matchedReceivables = item;
                        break;
                    }
                }
                //编号一致  更新本地数据
                if (matchedReceivables != null) {
                    //remove掉匹配上的数据  整体计算累计金额
                    projectReceivables.remove(matchedReceivables);
                    // fbk2 holds the collection date exactly as the caller sent it.
                    matchedReceivables.setFbk2(collectionDate);
                    // The amount replaces the row's previous actual amount rather than adding to
                    // it, so a repeated sync of the same plan does not double count.
                    matchedReceivables.setActualReceivablesAmount(collectionAmount);
                    //累计回款金额（修改时)  = 其他计划的实际已收款金额之和 + 当前修改的 收款金额
                    BigDecimal collectionTotal = BigDecimal.ZERO;
                    // The matched row was removed from the list just above, so this sums only the
                    // other plans, with null amounts counted as zero. Example: the other rows hold
                    // 100, null and 50, and the incoming amount is 30, so the total becomes 150 +
                    // 30 = 180.
                    for (ProjectReceivables item : projectReceivables) {
                        if (item.getActualReceivablesAmount() != null) {
                            collectionTotal = collectionTotal.add(item.getActualReceivablesAmount());
                        }
                    }
                    collectionTotal = collectionTotal.add(collectionAmount);
                    // The same total goes on the matched row and into the project's fbk1 as a
                    // string.
                    matchedReceivables.setAccumulativeReceivablesAmount(collectionTotal);
                    //项目基础信息  累计回款金额 （回款管理里累计合同金额之和）
                    entity.setFbk1(collectionTotal.toString());
                    // Both writes happen only when a plan row matched; if none matched, neither
                    // the plan rows nor the project are changed.
                    projectReceivablesService.updateById(matchedReceivables);
                    projectBaseInfoMapper.updateById(entity);
                }


            }
        }
    }

    /**
     * 立项-开票信息同步
     * @param elsAccount
     * @param contractId
     * @param collectionPlanId
     * @param invoicingDate
     * @param invoicingAmount
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateInvoicingInfo(String elsAccount, String contractId, String collectionPlanId, String invoicingDate, BigDecimal invoicingAmount) {
        QueryWrapper<ProjectBaseInfo> wrapper = new QueryWrapper();
        wrapper.eq("els_account", elsAccount);
        wrapper.eq("parent_contract_baseinfo_id", contractId);
        List<ProjectBaseInfo> projectBaseInfos = projectBaseInfoMapper.selectList(wrapper);
        if (!projectBaseInfos.isEmpty()) {
            for (ProjectBaseInfo entity : projectBaseInfos) {
                // Here the fbk1 match is done in the query, so every row under this project with
                // that plan id is overwritten, duplicates included.
                QueryWrapper<ProjectReceivables> queryWrapper = new QueryWrapper();
                queryWrapper.eq("project_id", entity.getId());
                queryWrapper.eq("fbk1", collectionPlanId);
                List<ProjectReceivables> list = projectReceivablesService.list(queryWrapper);

                if (!list.isEmpty()) {
                    for (ProjectReceivables entry : list) {
                        // Only the invoice amount and date (fbk3) change; unlike collection sync,
                        // no running total is recomputed.
                        entry.setDrawBillAmount(invoicingAmount);
                        entry.setFbk3(invoicingDate);
                    }
                    // One batch update per project, and only when at least one row matched.
                    projectReceivablesService.updateBatchById(list);
                }
            }
        }
    }

    /**
     * 合同基础信息立项回写项目基础信息
     * @param projectBaseInfoDTO
     * @param projectReceivablesDTOS
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateProjectInfo(ProjectBaseInfoDTO projectBaseInfoDTO, List<ProjectReceivablesDTO> projectReceivablesDTOS) {
        // The contract link and account come from the DTO itself, not from separate parameters.
        QueryWrapper<ProjectBaseInfo> wrapper = new QueryWrapper();
        wrapper.eq("els_account", projectBaseInfoDTO.getElsAccount());
        wrapper.eq("parent_contract_baseinfo_id", projectBaseInfoDTO.getParentContractBaseinfoId());
        List<ProjectBaseInfo> projectBaseInfos = projectBaseInfoMapper.selectList(wrapper);
        if (!projectBaseInfos.isEmpty()) {
            // Rows for every matched project are gathered here and written once after the loop.
            List<ProjectReceivables> projectReceivablesList=new ArrayList<>();
            for (ProjectBaseInfo entity : projectBaseInfos) {
                // Each matched project receives the same DTO values, keeping only its own id.
                ProjectBaseInfo updateBase = SysUtil.copyProperties(projectBaseInfoDTO, ProjectBaseInfo.class);
                updateBase.setId(entity.getId());
                // 保存数据
                projectBaseInfoMapper.updateById(updateBase);
                //收款信息卡的数据
                if (projectReceivablesDTOS != null && projectReceivablesDTOS.size() > 0) {
                    // Each incoming plan row is matched by fbk1 within this project, so the same
                    // DTO list is merged separately into every project.
                    for (ProjectReceivablesDTO item : projectReceivablesDTOS) {
                        QueryWrapper<ProjectReceivables> queryWrapper = new QueryWrapper();
                        queryWrapper.eq("project_id", entity.getId());
                        queryWrapper.eq("fbk1", item.getFbk1());
                        List<ProjectReceivables> list = projectReceivablesService.list(queryWrapper);

                        if (!list.isEmpty()) {
                            for (ProjectReceivables entry : list) {
                                // Existing rows take the incoming values but keep their invoice
                                // date (fbk3), invoice amount, collection date (fbk2) and actual
                                // received amount. Those are the fields the two sync methods above
                                // maintain, so this merge does not wipe them.
                                ProjectReceivables receivables = SysUtil.copyProperties(item, ProjectReceivables.class);
                                receivables.setId(entry.getId());
                                receivables.setFbk3(entry.getFbk3());
                                receivables.setDrawBillAmount(entry.getDrawBillAmount());
                                receivables.setFbk2(entry.getFbk2());
                                receivables.setActualReceivablesAmount(entry.getActualReceivablesAmount());
                                projectReceivablesList.add(receivables);
                            }
                        } else {
                            //新增
                            ProjectReceivables receivables = SysUtil.copyProperties(item, ProjectReceivables.class);
                            // With no match, a new row gets a fresh id and is bound to this
                            // project.
                            receivables.setId(IdWorker.getIdStr());
                            receivables.setProjectId(entity.getId());
                            projectReceivablesList.add(receivables);
                        }

                    }
                }

            }
            if(projectReceivablesList.size()>0){
                // Rows that carry an existing id are updated and rows with a freshly generated id
                // are inserted, all in one batch.
                projectReceivablesService.saveOrUpdateBatch(projectReceivablesList);
            }


        }

    }
}

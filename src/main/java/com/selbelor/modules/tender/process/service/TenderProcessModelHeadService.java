package com.selbelor.modules.tender.process.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.vo.TenderProcessModelHeadVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeAuditVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeGroupVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeInfoVO;

import java.util.List;

/**
 * Service for process model templates; each head owns a list of model node rows linking it to node
 * definitions.
 */
public interface TenderProcessModelHeadService extends IService<TenderProcessModelHead> {

    /**
     * 添加一对多
     *
     * @param tenderProcessModelHead
     * @param tenderProcessModelNodeList
     */
    void saveMain(TenderProcessModelHead tenderProcessModelHead, List<String> tenderProcessModelNodeList);

    /**
     * 修改一对多
     *
     * @param tenderProcessModelHead
     * @param tenderProcessModelNodeList
     */
    void updateMain(TenderProcessModelHead tenderProcessModelHead, List<String> tenderProcessModelNodeList);

    /**
     * 删除一对多
     *
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Loads heads by a list of ids; how an empty list behaves is left to the base mapper.
     */
    List<TenderProcessModelHead> selectBatchIds(List<String> processModelIdList);

    /**
     * 查询流程模板
     * @return
     */
    List<TenderProcessModelHeadVO> querryListDetail();

    /**
     * 查询审批流程 根据分标id
     * @param tenderProcessModelHead
     * @return
     */
    TenderProcessNodeGroupVO queryByGruop(TenderProcessModelHead tenderProcessModelHead);

    /**
     * 根据分包抽取节点
     * @param subpackageId 分包id
     * @param elsAccount 登录供应商编号
     * @return
     */
    List<TenderProcessNodeInfoVO> queryProcessNodeBySubpackageId(String subpackageId, String elsAccount);

    /**
     * 流程模板发布
     * @param headId 流程模板头id
     * @return
     */
    void publish(String headId);

    /**
     * 获取tab上的展示数量
     * @param elsAccount 登录账号
     * @param queryWrapper
     * @return
     */
    List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderEvaluationTemplateHead> queryWrapper);

    /**
     * 获取分标审批流程
     * @param subpackageId 分包id
     * @param bidSectionCode 分标编号
     * @param nodeId 当前节点id
     * @return
     */
    TenderProcessNodeAuditVO queryProcessNodeAuditBySubpackageId(String subpackageId, String bidSectionCode, String nodeId);
}

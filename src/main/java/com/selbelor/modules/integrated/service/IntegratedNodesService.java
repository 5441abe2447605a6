/*
 * Declares a MyBatis-Plus service for IntegratedNodes in which each node is saved, updated or
 * deleted together with its lists of IntegratedParamsHead and IntegratedParamsItem rows, and nodes
 * are read back as IntegratedNodesVO views.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedNodes;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;
import com.selbelor.modules.integrated.vo.IntegratedNodesVO;

import java.util.List;

/**
 * @Description: 综合业务节点定义表
 */
public interface IntegratedNodesService extends IService<IntegratedNodes> {

    /**
     * 添加一对多
     *
     */
    void saveMain(IntegratedNodes integratedNodes, List<IntegratedParamsHead> integratedParamsHeadList, List<IntegratedParamsItem> integratedParamsItemList);

    /**
     * 修改一对多
     *
     */
    void updateMain(IntegratedNodes integratedNodes, List<IntegratedParamsHead> integratedParamsHeadList, List<IntegratedParamsItem> integratedParamsItemList);

    /**
     * 删除一对多
     */
    void deleteMain(String id);

    /**
     * 批量删除一对多
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 获取综合业务办事页面所有单据信息
     *
     * @return
     */
    List<IntegratedNodesVO> getIntegratedNodes();

    /**
     * Overload of the no-argument getIntegratedNodes that returns the single view for the given id
     * rather than the full list.
     */
    IntegratedNodesVO getIntegratedNodes(String id);
}

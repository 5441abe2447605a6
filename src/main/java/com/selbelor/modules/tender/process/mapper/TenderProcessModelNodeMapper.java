/*
 * Mapper for the rows linking a process template head to its nodes, keyed by the head id that the
 * method names call mainId.
 */
package com.selbelor.modules.tender.process.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;

import java.util.List;

public interface TenderProcessModelNodeMapper extends ElsBaseMapper<TenderProcessModelNode> {
    boolean deleteByMainId(String mainId);

    List<TenderProcessModelNode> selectByMainId(String mainId);

    /**
     * The service calls these with template head ids (it passes tenderProcessModelIdList); it uses
     * selectNotJoinByMainIds and fills node details itself.
     */
    List<TenderProcessModelNodeInfo> selectByMainIds(List<String> nodeId);

    List<TenderProcessModelNodeInfo> selectNotJoinByMainIds(List<String> nodeId);

}

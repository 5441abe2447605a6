/*
 * Service over template-to-node link rows: lookup and delete by one head id, plus a batch lookup
 * returning link rows filled with their node definition fields.
 */
package com.selbelor.modules.tender.process.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;

import java.util.List;

public interface TenderProcessModelNodeService extends IService<TenderProcessModelNode> {

	List<TenderProcessModelNode> selectByMainId(String mainId);

    void deleteByMainId(String processModelHeadId);

    List<TenderProcessModelNodeInfo> selectByMainIds(List<String> tenderProcessModelIdList);

}

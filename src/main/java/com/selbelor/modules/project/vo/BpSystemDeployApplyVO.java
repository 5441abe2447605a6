package com.selbelor.modules.project.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import lombok.Data;

import java.util.List;

/**
 * @功能描述:应用系统部署申请单包含进度计划关系到前端的展示 EBP
 *
 */
@Data
public class BpSystemDeployApplyVO extends BpSystemDeployApply {
    //应用系统部署模块进度表
    private List<BpDeployModuleProgress> progressList;
    //财务附件
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}

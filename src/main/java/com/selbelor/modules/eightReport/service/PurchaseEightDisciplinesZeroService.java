package com.selbelor.modules.eightReport.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;

import java.util.List;

/**
 * Service for the 8D report head (D0) together with its team and step sections. The head's id is
 * the main id that each section service uses to select and delete its rows.
 */
public interface PurchaseEightDisciplinesZeroService extends BaseService<PurchaseEightDisciplinesZero> {

    /**
     * The team, Three, Five and Six sections come in as lists, and the Two, Four, Seven and Eight
     * sections as single rows. copy in the Eight service calls this with rows whose ids and
     * timestamps it has cleared. No attachment list is taken here.
     */
    void saveMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList, PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo, List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList, PurchaseEightDisciplinesFour purchaseEightDisciplinesFour, List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList, PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven, PurchaseEightDisciplinesEight purchaseEightDisciplinesEight);

    /**
     * Unlike saveMain, this also receives the attachment list, so attachments can only be written
     * through an update.
     */
    void updateMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList, PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo, List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList, PurchaseEightDisciplinesFour purchaseEightDisciplinesFour, List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList, List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList, PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven, PurchaseEightDisciplinesEight purchaseEightDisciplinesEight, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void reject(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, PurchaseEightDisciplinesZero viewPurchaseEightDisciplinesZero);

    void publish(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO);

    String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList);

    String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList);

    void close(String id);

    /**
     * deptIds comes in as one string, but a list of organisations is returned.
     */
    List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds);

    /**
     * 8D 报告及其各步骤数据、附件
     */
    PurchaseEightDisciplinesZeroVO queryById(String id);


    /**
     * 来料检验批（IQC）有不良时生成的 8D 报告（D0，来源为检验批号）；同一检验批只生成一次
     */
    void saveEightDisciplinesOfIqc(PurchaseIqcApproval purchaseIqcApproval);

}

/*
 * Service for PurchaseEightDisciplinesZero, the main entity, and for operations that span it and
 * its section entities. saveMain and updateMain take the main entity together with every section
 * in one call: team, three, five and six as lists, and two, four, seven and eight as single
 * objects. updateMain also takes the six and three slot entities and a PurchaseAttachmentDTO list.
 * The department methods chain: getDeptById yields organization DTOs, which getDeptName and
 * getDeptCode then reduce to one String each.
 */
package com.selbelor.modules.eightReportPoc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

/**
 * @Description: 8D0 - 8DReport-闭环信息收集活动-供应商
 */
public interface PurchaseEightDisciplinesZeroPocService extends IService<PurchaseEightDisciplinesZero> {

    

    /**
     * Takes no slot entities or attachments, so those can only be supplied through updateMain.
     */
    public void saveMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList,PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo,List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList,PurchaseEightDisciplinesFour purchaseEightDisciplinesFour,List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList,List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList,PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven,PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) ;

    public void updateMain(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList,PurchaseEightDisciplinesTwo purchaseEightDisciplinesTwo,List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList,PurchaseEightDisciplinesFour purchaseEightDisciplinesFour,List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList,List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList,PurchaseEightDisciplinesSeven purchaseEightDisciplinesSeven,PurchaseEightDisciplinesEight purchaseEightDisciplinesEight,PurchaseEightDisciplinesSixSlot purchaseEightDisciplinesSixSlot, PurchaseEightDisciplinesThreeSlot purchaseEightDisciplinesThreeSlot, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    public void delMain (String id);

    /**
     * List form of delMain, taking one id per entry.
     */
    public void delBatchMain (List<String> idList);

    /**
     * Receives the current entity and a second one named newZero, both of the main entity type.
     */
    void reject(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero, PurchaseEightDisciplinesZero newZero);


    /**
     * Takes the VO rather than the entity, as agree does.
     */
    void publish(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO);

    /**
     * Returns a list for a single deptId; that list is the input getDeptName and getDeptCode
     * expect.
     */
    List<PurchaseOrganizationInfoDTO> getDeptById(String deptId);

    String getDeptName(List<PurchaseOrganizationInfoDTO> organizationInfoList);

    /**
     * Same input as getDeptName, but yields a code String instead of a name.
     */
    String getDeptCode(List<PurchaseOrganizationInfoDTO> organizationInfoList);

    void agree(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO);
}

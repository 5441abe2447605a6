package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformItemVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformVo;

/**
 * Notices to the suppliers that did not win a subpackage.
 */
public interface BidWinningAffirmNoInformService extends IService<BidWinningAffirmNoInform> {

    /**
     * Returns the stored notice, so the caller gets its id.
     */
    BidWinningAffirmNoInform add(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo);

    BidWinningAffirmNoInform edit(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo);

    /**
     * Returns one notice view per subpackage, not a list.
     */
    BidWinningAffirmNoInformVo queryBySubpackageId(String subpackageId);

    void publish(BidWinningAffirmNoInformVo affirmNoInformVo);

    /**
     * Takes only the notice id, unlike publish, which takes the whole view.
     */
    void publishSucceed(String id);

    BidWinningAffirmNoInform queryById(String id);

    /**
     * Edits a single supplier line on its own, apart from its notice.
     */
    BidWinningAffirmNoInformItem editItem(BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem);

    BidWinningAffirmNoInformItemVO queryItemByItemId(String itemId);
}

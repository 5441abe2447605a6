package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import lombok.Data;

import java.util.List;

/**
 * The quote columns of one bid letter: the letter's id and name and its columns of the quote category.
 */
@Data
public class TenderFieldCategoryPriceVo {

    /**
     * Id of the bid letter that owns these columns.
     */
    private String id;

    private String title;

    /**
     * Only the columns of the quote category of this letter.
     */
    private List<CustomColumnModel> quoteColumnList;
}
